/*
 * Shows a fixed-size, centred dialog for marking lottery numbers on the grid inside a DualPanel,
 * with buttons to submit, reset or open a rules page. When the window opens, it compares the
 * session id and the GameState counters with static copies kept from the last submit, clears the
 * panel's tickets when they differ, and may close at once for some config methods. Submitting
 * needs at least six marks, or none, in which case a stored value is restored as the selection.
 * finishTicket records the selection in the static savedTicketId and the static snapshot, sets
 * confirmed, and pushes a changed ticket to the session. Because those fields are static, their
 * values carry over to later instances of the dialog.
 */
package miravio;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import ui.MessageBox;
import ui.StyledButton;

public class LottoTicketDialog2
        extends JDialog
{
  StyledButton submitButton = new StyledButton(GameState.loadIcon(xorDecode("")));
  StyledButton resetButton = new StyledButton(GameState.loadIcon(xorDecode("")));
  StyledButton helpButton = new StyledButton(GameState.loadIcon(xorDecode("")));
  JLabel titleLabel = new JLabel();
  /**
   * Same RGB as the content pane background set in initLayout, so the game panel blends with the
   * dialog.
   */
  Color backgroundColor = new Color(171, 203, 171);
  Color accentColor = new Color(0, 146, 64);
  private DualPanel gamePanel = null;
  /**
   * Static, so it outlives this instance; the next dialog compares it with the session id on
   * opening.
   */
  private static long savedTicketId = 0L;
  /**
   * Captured from the session when the window opens; finishTicket compares it with the marked bits
   * to detect a changed ticket.
   */
  private long currentTicketId = 0L;
  /**
   * Set to 1 by finishTicket and to 0 by toggleSelection; callers read it through getConfirmed
   * once the dialog closes.
   */
  private int confirmed = 0;
  /**
   * Static slots in a fixed order: round, bonusCount, selectedCount, hitCount, matchCount;
   * saveState and hasStateChanged must use the same order.
   */
  private static int[] stateSnapshot = new int[5];
  
  public LottoTicketDialog2(Frame owner, int option, long firstValue, long secondValue, boolean modal)
  {
    super(owner);
    // 64 is AWTEvent.WINDOW_EVENT_MASK, enabling window events for this dialog.
    enableEvents(64L);
    setup(option, firstValue, secondValue, modal);
  }
  
  public LottoTicketDialog2(JDialog owner, int option, long firstValue, long secondValue, boolean modal)
  {
    super(owner);
    enableEvents(64L);
    setup(option, firstValue, secondValue, modal);
  }
  
  private void initLayout(int option, long firstValue, long secondValue)
    throws Exception
  {
    setTitle(xorDecode(""));
    // With a null layout every component is placed by the hard-coded bounds below, so moving one
    // means editing its rectangle.
    getContentPane().setLayout(null);
    getContentPane().setBackground(new Color(171, 203, 171));
    setResizable(false);
    addWindowListener(new LottoTicketDialog2_this_windowAdapter(this));
    this.titleLabel.setFont(new Font(xorDecode(""), 1, 18));
    this.titleLabel.setForeground(this.accentColor);
    this.titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
    this.titleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    this.titleLabel.setText(xorDecode(""));
    this.titleLabel.setBounds(new Rectangle(235, 5, 330, 21));
    this.gamePanel = new DualPanel(this, option, firstValue, secondValue);
    this.gamePanel.setBounds(new Rectangle(5, 31, 775, 385));
    this.gamePanel.setBackground(this.backgroundColor);
    this.submitButton.setBounds(new Rectangle(100, 430, 67, 22));
    // Tab order runs submit, reset, help, then the number grid's table, which exists only once
    // gamePanel has been built above.
    this.submitButton.setNextFocusableComponent(this.resetButton);
    this.submitButton.addActionListener(new SubmitButtonListener(this));
    this.resetButton.setBounds(new Rectangle(348, 430, 67, 22));
    this.resetButton.setNextFocusableComponent(this.helpButton);
    this.resetButton.addActionListener(new ResetButtonListener(this));
    this.helpButton.setBounds(new Rectangle(537, 430, 67, 22));
    this.helpButton.setNextFocusableComponent(this.gamePanel.resultsPanel.numberGrid.table);
    this.helpButton.addActionListener(new HelpButtonListener(this));
    getContentPane().add(this.titleLabel, null);
    getContentPane().add(this.gamePanel, null);
    getContentPane().add(this.submitButton, null);
    getContentPane().add(this.resetButton, null);
    getContentPane().add(this.helpButton, null);
  }
  
  void onWindowOpened(WindowEvent event)
  {
    this.gamePanel.resultsPanel.inputField.requestFocus();
    this.currentTicketId = GameState.session.getId();
    // Example: on the first opening savedTicketId is 0, so any session id other than 0 differs and
    // all tickets are cleared; when the ids match, the panel is cleared only if the counters moved
    // since the last save.
    if ((this.currentTicketId == 0L) || (savedTicketId != this.currentTicketId))
    {
      this.gamePanel.infoPanel.clearTickets(true);
    }
    else if (hasStateChanged())
    {
      this.gamePanel.infoPanel.clear();
    }
    // checkGameState may dispose the dialog, yet saveState still runs because dispose does not end
    // this method.
    checkGameState();
    saveState();
  }
  
  void onWindowClosed(WindowEvent event) {}
  
  void onSubmit(ActionEvent event)
  {
    onSubmitSelection();
  }
  
  void onReset(ActionEvent event)
  {
    toggleSelection();
  }
  
  void onHelp(ActionEvent event)
  {
    onRules();
  }
  
  public long getSavedTicketId()
  {
    return savedTicketId;
  }
  
  public int getConfirmed()
  {
    return this.confirmed;
  }
  
  private void closeDialog()
  {
    dispose();
  }
  
  private void setup(int option, long firstValue, long secondValue, boolean modal)
  {
    try
    {
      // Exceptions from layout are only printed, so the dialog is still sized and shown with
      // whatever was built.
      initLayout(option, firstValue, secondValue);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    pack();
    // The fixed size replaces the packed size; centring then uses it, e.g. on a 1920x1080 screen x
    // = (1920-780)/2 = 570 and y = (1080-490)/2 = 295.
    setSize(new Dimension(780, 490));
    Dimension size = getSize();
    getLocation();
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    int screenWidth = (int)screenSize.getWidth();
    int screenHeight = (int)screenSize.getHeight();
    int x = (screenWidth - size.width) / 2;
    int y = (screenHeight - size.height) / 2;
    setLocation(x, y);
    setModal(modal);
  }
  
  private void checkGameState()
  {
    // Methods 2 to 4 and 7 show a message and close the dialog during opening; any other method
    // lets the panel enter games.
    if ((GameState.config.getMethod() >= 2) && (GameState.config.getMethod() <= 4))
    {
      MessageBox.showMessage(this, 
        MessageBox.messageText(1502), 
        xorDecode(""));
      closeDialog();
    }
    else if (GameState.config.getMethod() == 7)
    {
      MessageBox.showMessage(this, 
        xorDecode(""), 
        xorDecode(""));
      closeDialog();
    }
    else
    {
      this.gamePanel.infoPanel.enterGames();
    }
  }
  
  private long getSelectedTicket()
  {
    // The marked numbers come back as bits of a long, which also serves as the ticket id compared
    // in finishTicket.
    return this.gamePanel.resultsPanel.numberGrid.getMarkedBits();
  }
  
  private int countSelections(long ticket)
  {
    // The selection count is the number of entries BitCounter gathers into its numbers list.
    return new BitCounter(ticket).numbers.size();
  }
  
  // True when the game counters differ from the last saved snapshot.
  private boolean hasStateChanged()
  {
    return (GameState.round != stateSnapshot[0]) || (GameState.bonusCount != stateSnapshot[1]) || (GameState.selectedCount != stateSnapshot[2]) || (GameState.hitCount != stateSnapshot[3]) || (GameState.matchCount != stateSnapshot[4]);
  }
  
  private void onSubmitSelection()
  {
    // Example: four marks fall into the 1 to 5 branch, show a message and keep the dialog open
    // with focus on the grid.
    if (countSelections(getSelectedTicket()) >= 6)
    {
      // A confirmation is asked only when the info panel is checked and not pending; any answer
      // other than GameState.indexOne leaves the dialog open.
      if ((!this.gamePanel.infoPanel.isChecked()) || (this.gamePanel.infoPanel.isPending()))
      {
        // With the first combo entry selected, lastValues[7] is reset and the game refreshed
        // before finishing; both branches do the same.
        if (this.gamePanel.infoPanel.cboList.getSelectedIndex() == 0)
        {
          LottoPickPanel.lastValues[7] = xorDecode("");
          this.gamePanel.infoPanel.refreshGame(4);
        }
        finishTicket();
      }
      else if (MessageBox.confirm(this, 
        xorDecode(""), 
        xorDecode("")) == GameState.indexOne)
      {
        if (this.gamePanel.infoPanel.cboList.getSelectedIndex() == 0)
        {
          LottoPickPanel.lastValues[7] = xorDecode("");
          this.gamePanel.infoPanel.refreshGame(4);
        }
        finishTicket();
      }
    }
    else if ((countSelections(getSelectedTicket()) > 0) && (countSelections(getSelectedTicket()) < 6))
    {
      MessageBox.showMessage(this, 
        xorDecode(""), 
        xorDecode(""));
      this.gamePanel.resultsPanel.numberGrid.table.requestFocus();
    }
    else if (countSelections(getSelectedTicket()) == 0)
    {
      // With no marks, a stored value is parsed, restored onto the grid and the amount refreshed,
      // and that selection is submitted.
      long l = new Long(xorDecode("")).longValue();
      this.gamePanel.resultsPanel.numberGrid.restoreMarks(l);
      this.gamePanel.resultsPanel.setSelectedAmount(l);
      this.gamePanel.resultsPanel.refreshAmount();
      finishTicket();
    }
  }
  
  private void finishTicket()
  {
    if (this.currentTicketId != getSelectedTicket())
    {
      // Only for methods 5 and 8 does a changed ticket matter here; other methods go straight to
      // saving.
      if ((GameState.config.getMethod() == 5) || (GameState.config.getMethod() == 8)) {
        if (new BitCounter(this.currentTicketId).count() != new BitCounter(getSelectedTicket()).count())
        {
          // Answering NO returns before anything is saved, so the dialog stays open with the old
          // ticket in place.
          if (MessageBox.confirm(this, 
            xorDecode(""), 
            xorDecode("")) == MessageBox.NO) {
            return;
          }
          // A ticket with a different bit count drops back to method 1 with an empty comment; an
          // equal count only clears scratch.
          GameState.config.setMethod(1);
          GameState.config.setComment("");
          GameState.scratch = null;
        }
        else
        {
          GameState.scratch = null;
        }
      }
    }
    this.gamePanel.infoPanel.setFinished(true);
    // The snapshot is taken before the static id is updated, so the next opening sees matching
    // counters for this ticket.
    saveState();
    savedTicketId = getSelectedTicket();
    this.confirmed = 1;
    this.gamePanel.infoPanel.insertDraw(savedTicketId);
    // Only a changed ticket updates the session id, shows the result and resets both sizes to -1.
    if (this.currentTicketId != savedTicketId)
    {
      GameState.session.setId(savedTicketId);
      new ResultChecker().showResult();
      GameState.config.setCompressedSize(-1L);
      GameState.config.setSize(-1L);
    }
    closeDialog();
  }
  
  private void toggleSelection()
  {
    this.confirmed = 0;
    // Pending tickets are restored; otherwise fields are cleared and marked finished, and the
    // dialog closes either way.
    if (this.gamePanel.infoPanel.isPending())
    {
      this.gamePanel.infoPanel.restoreTickets();
    }
    else
    {
      this.gamePanel.infoPanel.clearFields();
      this.gamePanel.infoPanel.setFinished(true);
    }
    closeDialog();
  }
  
  private void onRules()
  {
    GameState.openPage(xorDecode(""));
  }
  
  private boolean hasSnapshot()
  {
    return (stateSnapshot[0] != 0) && (stateSnapshot[1] != 0) && (stateSnapshot[2] != 0) && (stateSnapshot[3] != 0) && (stateSnapshot[4] != 0);
  }
  
  private void saveState()
  {
    stateSnapshot[0] = GameState.round;
    stateSnapshot[1] = GameState.bonusCount;
    stateSnapshot[2] = GameState.selectedCount;
    stateSnapshot[3] = GameState.hitCount;
    stateSnapshot[4] = GameState.matchCount;
  }
  
  // Decodes a string encoded with a repeating five-value XOR key.
  private static String xorDecode(String value)
  {
    // Each character is XORed with a key picked by its index modulo 5; XOR undoes itself, so the
    // same routine encodes, and the result keeps the input's length.
    char[] chars = value.toCharArray();
    int length = chars.length;
    for (int i = 0; i < length; i++)
    {
      int index = i;char ch = chars[index];int k;
      switch (i % 5)
      {
      case 0: 
        k = 96;
        break;
      case 1: 
        k = 33;
        break;
      case 2: 
        k = 19;
        break;
      case 3: 
        k = 64;
        break;
      default: 
        k = 119;
      }
      int key = k;ch = (char) (ch ^ key);chars[index] = ch;
    }
    return new String(chars);
  }
}
