/*
 * Builds a fixed-size dialog with absolutely positioned components: a grid of buttons, a ticket
 * panel and labels, all drawn over a background image. The buttons' icons show which entry types
 * the shared GameState.session already holds. The constructor runs jbInit, then records the
 * session id, marks buttons from existing entries and centers the window. When the window opens,
 * thisWindowOpened checks the session id and GameState.config's method code and may close the
 * dialog at once. Each show method sets one button's icon, opens or builds a dialog, then calls
 * updateButtonIcons. Clearing and cancelling write back into GameState.config and the session's
 * entry list, which other code also reads.
 */
package miravio;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import app.entry.FareCalculator;
import model.TicketModel;
import ui.Colors;
import ui.MessageBox;
import ui.MessageDialog;
import ui.StyledButton;

/**
 * Extends JDialog so the owner frame, title and modality come from the constructor; every child
 * sits on one panel that uses a null layout.
 */
public class LottoMainDialog extends JDialog
{
  JPanel panel = new JPanel();
  JLabel titleLabel = new JLabel();
  /**
   * The fifteen grid buttons pass 0 as a second StyledButton argument, while the three footer
   * buttons below use the one-argument constructor.
   */
  JButton parityButton = new StyledButton(GameState.loadIcon(decodeText("")), 0);
  JButton digitSumButton = new StyledButton(GameState.loadIcon(decodeText("")), 0);
  JButton highLowButton = new StyledButton(GameState.loadIcon(decodeText("")), 0);
  JButton systemPickButton = new StyledButton(GameState.loadIcon(decodeText("")), 0);
  JButton tensButton = new StyledButton(GameState.loadIcon(decodeText("")), 0);
  JButton ticketListButton = new StyledButton(GameState.loadIcon(decodeText("")), 0);
  JButton unitsButton = new StyledButton(GameState.loadIcon(decodeText("")), 0);
  JButton rangeButton = new StyledButton(GameState.loadIcon(decodeText("")), 0);
  JButton drawButton = new StyledButton(GameState.loadIcon(decodeText("")), 0);
  JButton groupButton = new StyledButton(GameState.loadIcon(decodeText("")), 0);
  JButton diagonalButton = new StyledButton(GameState.loadIcon(decodeText("")), 0);
  JButton specialButton = new StyledButton(GameState.loadIcon(decodeText("")), 0);
  JButton claimButton = new StyledButton(GameState.loadIcon(decodeText("")), 0);
  JButton settingsButton = new StyledButton(GameState.loadIcon(decodeText("")), 0);
  JButton helpButton = new StyledButton(GameState.loadIcon(decodeText("")), 0);
  JButton openPageButton = new StyledButton(GameState.loadIcon(decodeText("")));
  JButton clearButton = new StyledButton(GameState.loadIcon(decodeText("")));
  JButton cancelButton = new StyledButton(GameState.loadIcon(decodeText("")));
  JLabel drawInfoLabel = new JLabel();
  JLabel prizeInfoLabel = new JLabel();
  JLabel ticketCountLabel = new JLabel();
  BoardPanel ticketListPanel;
  TicketModel ticketTableModel;
  FareCalculator styleSettings = new FareCalculator();
  /**
   * Stays 0 if jbInit throws, because the assignment in the constructor is then skipped;
   * thisWindowOpened treats 0 as a reason to show a message and close.
   */
  long sessionId = 0L;
  JLabel backgroundLabel = new JLabel();
  JLabel logoLabel = new JLabel();

  public LottoMainDialog(Frame frame, String title, boolean modal)
  {
    super(frame, title, modal);
    // Any exception from the steps inside is printed and swallowed, so construction still sizes
    // and validates a possibly half-built dialog.
    try
    {
      jbInit();
      // Read after jbInit, which separately fetches the same session id from GameState.session
      // when it builds the ticket panel.
      this.sessionId = currentSessionId();
      new BitCounter(this.sessionId);
      updateButtonIcons();
      pack();
    }
    catch (Exception exception) {
      exception.printStackTrace();
      System.out.println(exception.toString());
    }
    Dimension screenSize = getToolkit().getScreenSize();
    // Centering uses a height of 400 while the height set is 450; on a 1280 by 1024 screen this
    // gives x = (1280 - 758) / 2 = 261 and y = (1024 - 400) / 2 = 312.
    setBounds((screenSize.width - 758) / 2, (screenSize.height - 400) / 2, 758, 450);
    // With null layouts nothing reflows on resize, so a fixed size keeps every absolute position
    // where jbInit put it.
    setResizable(false);
    validate();
  }

  /**
   * Builds an ownerless, modeless dialog with an empty title.
   */
  public LottoMainDialog() {
    this(null, "", false);
  }

  void jbInit() throws Exception
  {
    // A null layout on both the panel and the content pane means every component needs explicit
    // bounds; the 800 by 600 panel is larger than the 758 by 450 window, so its right and bottom
    // edges are clipped.
    this.panel.setLayout(null);
    getContentPane().setLayout(null);
    this.panel.setBackground(new Color(208, 234, 221));
    this.panel.setFont(new Font(decodeText(""), 1, 30));
    this.panel.setBounds(new Rectangle(0, 0, 800, 600));

    this.titleLabel.setFont(new Font(decodeText(""), 1, 12));
    this.titleLabel.setRequestFocusEnabled(false);
    this.titleLabel.setText(decodeText(""));
    this.titleLabel.setBounds(new Rectangle(225, 45, 455, 25));
    this.titleLabel.setForeground(Colors.textColor);
    this.titleLabel.setIcon(new ImageIcon(GameState.getResourceUrl(decodeText(""))));

    // The first grid uses columns at x 220, 390 and 560 with 145-wide buttons, in rows at y 70, 95
    // and 120.
    this.parityButton.setBounds(new Rectangle(220, 70, 145, 25));

    // The setNextFocusableComponent calls form one cycle through all eighteen buttons, row by row
    // and left to right: parity, highLow, tens, units, digitSum, systemPick, ticketList, range,
    // group, draw, diagonal, special, claim, help, settings, openPage, cancel, clear, and back to
    // parity.
    this.parityButton.setNextFocusableComponent(this.highLowButton);
    this.parityButton.addActionListener(new LottoMainDialog_parityButton_actionAdapter(this));

    this.digitSumButton.setBounds(new Rectangle(390, 95, 145, 25));

    this.digitSumButton.setNextFocusableComponent(this.systemPickButton);
    this.digitSumButton.addActionListener(new LottoMainDialog_digitSumButton_actionAdapter(this));

    this.highLowButton.setBounds(new Rectangle(390, 70, 145, 25));

    this.highLowButton.setNextFocusableComponent(this.tensButton);
    this.highLowButton.addActionListener(new LottoMainDialog_highLowButton_actionAdapter(this));

    this.systemPickButton.setBounds(new Rectangle(560, 95, 145, 25));

    this.systemPickButton.setNextFocusableComponent(this.ticketListButton);
    this.systemPickButton.addActionListener(new LottoMainDialog_systemPickButton_actionAdapter(this));

    this.tensButton.setBounds(new Rectangle(560, 70, 145, 25));

    this.tensButton.setNextFocusableComponent(this.unitsButton);
    this.tensButton.addActionListener(new LottoMainDialog_tensButton_actionAdapter(this));

    this.ticketListButton.setBounds(new Rectangle(220, 120, 145, 25));

    this.ticketListButton.setNextFocusableComponent(this.rangeButton);
    this.ticketListButton.addActionListener(new LottoMainDialog_ticketListButton_actionAdapter(this));

    this.unitsButton.setBounds(new Rectangle(220, 95, 145, 25));

    this.unitsButton.setNextFocusableComponent(this.digitSumButton);
    this.unitsButton.addActionListener(new LottoMainDialog_unitsButton_actionAdapter(this));

    this.rangeButton.setBounds(new Rectangle(390, 120, 145, 25));

    this.rangeButton.setNextFocusableComponent(this.groupButton);
    this.rangeButton.addActionListener(new LottoMainDialog_rangeButton_actionAdapter(this));


    // Heads the second group, whose 165-wide buttons sit in rows at y 190 and 215.
    this.drawInfoLabel.setBounds(new Rectangle(225, 165, 455, 28));
    this.drawInfoLabel.setText(decodeText(""));
    this.drawInfoLabel.setFont(new Font(decodeText(""), 1, 12));
    this.drawInfoLabel.setRequestFocusEnabled(false);
    this.drawInfoLabel.setIcon(GameState.loadIcon(decodeText("")));
    this.drawInfoLabel.setForeground(Colors.textColor);


    this.drawButton.setBounds(new Rectangle(390, 190, 165, 25));

    this.drawButton.setNextFocusableComponent(this.diagonalButton);
    this.drawButton.addActionListener(new LottoMainDialog_drawButton_actionAdapter(this));

    this.groupButton.setBounds(new Rectangle(220, 190, 165, 25));

    this.groupButton.setNextFocusableComponent(this.drawButton);
    this.groupButton.addActionListener(new LottoMainDialog_groupButton_actionAdapter(this));

    this.diagonalButton.setBounds(new Rectangle(220, 215, 165, 25));

    this.diagonalButton.setNextFocusableComponent(this.specialButton);
    this.diagonalButton.addActionListener(new LottoMainDialog_diagonalButton_actionAdapter(this));

    this.specialButton.setBounds(new Rectangle(390, 215, 165, 25));

    this.specialButton.setNextFocusableComponent(this.claimButton);
    this.specialButton.addActionListener(new LottoMainDialog_specialButton_actionAdapter(this));

    // Heads the third group, a single row at y 290.
    this.prizeInfoLabel.setFont(new Font(decodeText(""), 1, 12));
    this.prizeInfoLabel.setRequestFocusEnabled(false);
    this.prizeInfoLabel.setText(decodeText(""));
    this.prizeInfoLabel.setBounds(new Rectangle(225, 265, 455, 28));
    this.prizeInfoLabel.setIcon(GameState.loadIcon(decodeText("")));
    this.prizeInfoLabel.setForeground(Colors.textColor);


    this.claimButton.setBounds(new Rectangle(220, 290, 165, 25));

    this.claimButton.setNextFocusableComponent(this.helpButton);
    this.claimButton.addActionListener(new LottoMainDialog_claimButton_actionAdapter(this));

    this.settingsButton.setBounds(new Rectangle(562, 290, 165, 25));

    this.settingsButton.setNextFocusableComponent(this.openPageButton);
    this.settingsButton.addActionListener(new LottoMainDialog_settingsButton_actionAdapter(this));

    this.helpButton.setBounds(new Rectangle(390, 290, 165, 25));

    this.helpButton.setNextFocusableComponent(this.settingsButton);
    this.helpButton.addActionListener(new LottoMainDialog_helpButton_actionAdapter(this));

    // The footer row at y 362 uses shorter, 18-pixel-high buttons.
    this.openPageButton.setBounds(new Rectangle(226, 362, 66, 18));

    this.openPageButton.setNextFocusableComponent(this.cancelButton);
    this.openPageButton.addActionListener(new LottoMainDialog_openPageButton_actionAdapter(this));

    this.clearButton.setBounds(new Rectangle(608, 362, 66, 18));

    // Closes the focus cycle by pointing the last footer button back at the first grid button.
    this.clearButton.setNextFocusableComponent(this.parityButton);
    this.clearButton.addActionListener(new LottoMainDialog_clearButton_actionAdapter(this));

    this.cancelButton.setBounds(new Rectangle(401, 362, 97, 18));

    this.cancelButton.setNextFocusableComponent(this.clearButton);
    this.cancelButton.addActionListener(new LottoMainDialog_cancelButton_actionAdapter(this));


    this.ticketCountLabel.setFont(new Font(decodeText(""), 1, 12));
    this.ticketCountLabel.setRequestFocusEnabled(false);
    this.ticketCountLabel.setHorizontalAlignment(SwingConstants.CENTER);
    this.ticketCountLabel.setText(decodeText(""));
    this.ticketCountLabel.setBounds(new Rectangle(35, 54, 112, 28));

    addWindowListener(new LottoMainDialog_this_windowAdapter(this));
    getContentPane().setBackground(new Color(208, 234, 221));
    this.backgroundLabel.setBounds(new Rectangle(0, 0, 800, 600));
    this.backgroundLabel.setRequestFocusEnabled(false);
    this.backgroundLabel.setVerifyInputWhenFocusTarget(false);
    this.backgroundLabel.setIcon(new ImageIcon(GameState.getResourceUrl(decodeText(""))));
    this.logoLabel.setBounds(new Rectangle(191, 19, 550, 330));
    this.logoLabel.setRequestFocusEnabled(false);
    this.logoLabel.setVerifyInputWhenFocusTarget(false);
    this.logoLabel.setIcon(new ImageIcon(GameState.getResourceUrl(decodeText(""))));
    // With a null layout Swing paints components added earlier above those added later, so the
    // title stays on top and the background label, added last, lies beneath everything.
    this.panel.add(this.titleLabel, null);
    // Configured with 19-pixel rows, one column, and a 112 by 269 size, using the same
    // FareCalculator.economyClass as the ticket panel.
    this.ticketTableModel = new TicketModel(FareCalculator.economyClass);
    this.ticketTableModel.setRowHeight(19);
    this.ticketTableModel.setColumns(1);
    this.ticketTableModel.setWidth(112);
    this.ticketTableModel.setHeight(269);

    // Takes the session id straight from GameState.session rather than from the sessionId field,
    // which is assigned only after jbInit returns.
    this.ticketListPanel = 
      new BoardPanel(FareCalculator.economyClass, 0L, GameState.session.getId(), false, null, null);
    this.ticketListPanel.setLayout(null);
    // Placed at y 85, just below ticketCountLabel, which spans y 54 to 82 in the same 112-wide
    // column.
    this.ticketListPanel.setBounds(new Rectangle(35, 85, 112, 190));
    this.panel.add(this.ticketListPanel, null);
    this.panel.add(this.ticketCountLabel, null);
    this.panel.add(this.tensButton, null);
    this.panel.add(this.unitsButton, null);
    this.panel.add(this.ticketListButton, null);
    this.panel.add(this.highLowButton, null);
    this.panel.add(this.digitSumButton, null);
    this.panel.add(this.rangeButton, null);
    this.panel.add(this.systemPickButton, null);
    this.panel.add(this.parityButton, null);
    this.panel.add(this.prizeInfoLabel, null);
    this.panel.add(this.helpButton, null);
    this.panel.add(this.claimButton, null);
    this.panel.add(this.settingsButton, null);
    this.panel.add(this.drawButton, null);
    this.panel.add(this.drawInfoLabel, null);
    this.panel.add(this.groupButton, null);
    this.panel.add(this.diagonalButton, null);
    this.panel.add(this.specialButton, null);
    // The logo spans y 19 to 349; it is added before the footer buttons, and does not cover them
    // because their row starts at y 362.
    this.panel.add(this.logoLabel, null);
    this.panel.add(this.clearButton, null);
    this.panel.add(this.openPageButton, null);
    this.panel.add(this.cancelButton, null);
    this.panel.add(this.backgroundLabel, null);


    getContentPane().add(this.panel, null);
  }

  private long currentSessionId() { return GameState.session.getId(); }

  void closeActionPerformed(ActionEvent event)
  {
    dispose();
  }

  void thisWindowOpened(WindowEvent event) {
    // The checks run in this order and only the first match acts: session id 0, method 2 to 4,
    // method 5, method 8, then method 7.
    if (this.sessionId == 0L)
    {
      new MessageDialog(this, decodeText(""), 
        decodeText(""), true).showMessage();

      dispose();
    } else if (isSecondTierState())
    {
      MessageBox.showMessage(this, 
        MessageBox.messageText(1502), 
        decodeText(""));

      dispose();
    } else if (isRejectedState()) {
      // A YES answer closes the dialog; any other answer resets the config and leaves the dialog
      // open without moving focus.
      if (MessageBox.confirm(this, 
        decodeText(""), 
        decodeText("")) == MessageBox.YES)
      {
        dispose();
      }
      else {
        // Sets both sizes to -1, the method code back to 1 and the comment to empty; the code 8
        // branch below repeats these steps.
        GameState.config.compressedSize = -1L;
        GameState.config.size = -1L;

        GameState.config.setMethod(1);
        GameState.config.setComment("");
      }
    } else if (isClaimableState()) {
      if (MessageBox.confirm(this, 
        decodeText(""), 
        decodeText("")) == MessageBox.YES)
      {
        dispose();
      }
      else {
        GameState.config.compressedSize = -1L;
        GameState.config.size = -1L;

        GameState.config.setMethod(1);
        GameState.config.setComment("");
      }
    } else if (isJackpotState()) {
      MessageBox.showMessage(this, 
        decodeText(""), 
        decodeText(""));

      dispose();
    } else {
      // Focus goes to parityButton only when no check matched; it is the first button in the focus
      // cycle.
      this.parityButton.requestFocus();
    }
  }

  /**
   * Each ActionPerformed method only delegates to one show method; the pairings by name, such as
   * resultsActionPerformed to showResultsDialog, decide which button's icon changes.
   */
  void parityActionPerformed(ActionEvent event)
  {
    showParityDialog();
  }

  void highLowActionPerformed(ActionEvent event) {
    showHighLowDialog();
  }

  void tensActionPerformed(ActionEvent event)
  {
    showTensDialog();
  }

  void digitSumActionPerformed(ActionEvent event)
  {
    showDigitSumDialog();
  }

  void resultsActionPerformed(ActionEvent event) {
    showResultsDialog();
  }

  void rulesActionPerformed(ActionEvent event)
  {
    showRulesDialog();
  }

  void unitsActionPerformed(ActionEvent event)
  {
    showUnitsDialog();
  }

  void rangeActionPerformed(ActionEvent event)
  {
    showRangeDialog();
  }

  void checkTicketActionPerformed(ActionEvent event)
  {
    showCheckTicketDialog();
  }

  void groupActionPerformed(ActionEvent event)
  {
    showGroupDialog();
  }

  void diagonalActionPerformed(ActionEvent event)
  {
    showDiagonalDialog();
  }

  void specialActionPerformed(ActionEvent event)
  {
    showSpecialDialog();
  }

  void settingsActionPerformed(ActionEvent event)
  {
    showSettingsDialog();
  }

  void helpActionPerformed(ActionEvent event)
  {
    showHelpDialog();
  }

  void lotteryTicketActionPerformed(ActionEvent event)
  {
    showLotteryTicketDialog();
  }

  /**
   * Resets the method code and comment but, unlike the window-open and clear paths, leaves
   * compressedSize and size unchanged.
   */
  void cancelActionPerformed(ActionEvent event)
  {
    GameState.config.setMethod(1);
    GameState.config.setComment("");

    dispose();
  }

  // Marks the button of every entry type already present in the session.
  private void updateButtonIcons()
  {
    // Reads typeAt(i) for every index of the session's entries and only sets icons, never unsets
    // them; for entry types 2 and 15, parityButton and settingsButton get their marked icons and
    // every other button keeps its current icon.
    for (int i = 0; i < GameState.session.entries.size(); i++) {
      // Types with no case here, such as 4, change no icon.
      switch (GameState.session.typeAt(i)) {
      case 10:
        this.diagonalButton.setIcon(GameState.loadIcon(decodeText("")));

        break;
      case 5:
        this.specialButton.setIcon(GameState.loadIcon(decodeText("")));

        break;
      case 18:
      // Types 18 and 15 both mark settingsButton.
      case 15:
        this.settingsButton.setIcon(GameState.loadIcon(decodeText("")));

        break;
      case 3:
        this.highLowButton.setIcon(GameState.loadIcon(decodeText("")));

        break;
      case 19:
        this.helpButton.setIcon(GameState.loadIcon(decodeText("")));

        break;
      case 12:
        this.rangeButton.setIcon(GameState.loadIcon(decodeText("")));

        break;
      case 2:
        this.parityButton.setIcon(GameState.loadIcon(decodeText("")));

        break;
      case 17:
      // Types 17 and 16 both mark claimButton.
      case 16:
        this.claimButton.setIcon(GameState.loadIcon(decodeText("")));

        break;
      case 6:
        this.tensButton.setIcon(GameState.loadIcon(decodeText("")));

        break;
      case 8:
        this.digitSumButton.setIcon(GameState.loadIcon(decodeText("")));

        break;
      case 14:
        this.ticketListButton.setIcon(GameState.loadIcon(decodeText("")));

        break;
      case 7:
        this.unitsButton.setIcon(GameState.loadIcon(decodeText("")));

        break;
      case 13:
        this.drawButton.setIcon(GameState.loadIcon(decodeText("")));

        break;
      case 11:
        this.systemPickButton.setIcon(GameState.loadIcon(decodeText("")));

        break;
      case 9:
        this.groupButton.setIcon(GameState.loadIcon(decodeText("")));
      }
    }
  }

  /**
   * The icon is set before the dialog opens; show() on a modal JDialog blocks until it closes, and
   * updateButtonIcons afterwards overrides this icon only if the session holds an entry type
   * mapped to this button.
   */
  void showParityDialog()
  {
    this.parityButton.setIcon(GameState.loadIcon(decodeText("")));

    NumberPickDialog dialog = new NumberPickDialog(this, decodeText(""), true, decodeText(""), decodeText(""), GameState.colParity);
    dialog.show();

    updateButtonIcons();
  }

  void showHighLowDialog()
  {
    this.highLowButton.setIcon(GameState.loadIcon(decodeText("")));

    NumberPickDialog dialog = new NumberPickDialog(this, decodeText(""), true, decodeText(""), decodeText(""), GameState.colHigh);
    dialog.show();

    updateButtonIcons();
  }

  void showTensDialog() {
    this.tensButton.setIcon(GameState.loadIcon(decodeText("")));

    // The three-digit-style variant receives a GameState column value in the same argument
    // position as NumberPickDialog.
    NumberPickDialog3 dialog = new NumberPickDialog3(this, decodeText(""), true, decodeText(""), decodeText(""), GameState.colTens);
    dialog.show();

    updateButtonIcons();
  }

  void showUnitsDialog() {
    this.unitsButton.setIcon(GameState.loadIcon(decodeText("")));

    NumberPickDialog3 dialog = new NumberPickDialog3(this, decodeText(""), true, decodeText(""), decodeText(""), GameState.colUnits);
    dialog.show();

    updateButtonIcons();
  }

  void showDigitSumDialog() {
    this.digitSumButton.setIcon(GameState.loadIcon(decodeText("")));

    NumberPickDialog3 dialog = new NumberPickDialog3(this, decodeText(""), true, decodeText(""), decodeText(""), GameState.colDigitSum);
    dialog.show();

    updateButtonIcons();
  }

  /**
   * Sets systemPickButton's icon and passes GameState.indexS, not a col value, to the dialog.
   */
  void showResultsDialog() {
    this.systemPickButton.setIcon(GameState.loadIcon(decodeText("")));

    NumberPickDialog3 dialog = new NumberPickDialog3(this, decodeText(""), true, decodeText(""), decodeText(""), GameState.indexS);
    dialog.show();

    updateButtonIcons();
  }

  /**
   * Sets ticketListButton's icon; NumberPickDialog2 gets only the owner, a title and the modal
   * flag.
   */
  void showRulesDialog() {
    this.ticketListButton.setIcon(GameState.loadIcon(decodeText("")));

    NumberPickDialog2 dialog = new NumberPickDialog2(this, decodeText(""), true);
    dialog.show();

    updateButtonIcons();
  }

  /**
   * Sets rangeButton's icon and opens NumberPickDialog4, which also takes only an owner, a title
   * and the modal flag.
   */
  void showRangeDialog() {
    this.rangeButton.setIcon(GameState.loadIcon(decodeText("")));

    NumberPickDialog4 dialog = new NumberPickDialog4(this, decodeText(""), true);
    dialog.show();

    updateButtonIcons();
  }

  /**
   * Sets drawButton's icon and passes GameState.indexU to the dialog.
   */
  void showCheckTicketDialog() {
    this.drawButton.setIcon(GameState.loadIcon(decodeText("")));

    NumberPickDialog3 dialog = new NumberPickDialog3(this, decodeText(""), true, decodeText(""), decodeText(""), GameState.indexU);
    dialog.show();

    updateButtonIcons();
  }

  void showGroupDialog() {
    this.groupButton.setIcon(GameState.loadIcon(decodeText("")));

    NumberPickDialog3 dialog = new NumberPickDialog3(this, decodeText(""), true, decodeText(""), decodeText(""), GameState.colGroup);
    dialog.show();

    updateButtonIcons();
  }

  void showDiagonalDialog() {
    this.diagonalButton.setIcon(GameState.loadIcon(decodeText("")));

    NumberPickDialog3 dialog = new NumberPickDialog3(this, decodeText(""), true, decodeText(""), decodeText(""), GameState.colDiagonal);
    dialog.show();

    updateButtonIcons();
  }

  void showSpecialDialog() {
    this.specialButton.setIcon(GameState.loadIcon(decodeText("")));

    NumberPickDialog dialog = new NumberPickDialog(this, decodeText(""), true, decodeText(""), decodeText(""), GameState.colSpecial);
    dialog.show();

    updateButtonIcons();
  }

  /**
   * Sets claimButton's icon, not settingsButton's, before opening NumberEntryDialog.
   */
  void showSettingsDialog() {
    this.claimButton.setIcon(GameState.loadIcon(decodeText("")));

    NumberEntryDialog dialog = new NumberEntryDialog(this, decodeText(""), true);
    dialog.show();

    updateButtonIcons();
  }

  /**
   * Sets settingsButton's icon before opening TicketDialog2.
   */
  void showHelpDialog() {
    this.settingsButton.setIcon(GameState.loadIcon(decodeText("")));

    TicketDialog2 dialog = new TicketDialog2(this, decodeText(""), true);
    dialog.show();

    updateButtonIcons();
  }

  /**
   * Sets helpButton's icon and builds a LotteryTicketDialog from the session; updateButtonIcons
   * runs as soon as that constructor returns.
   */
  void showLotteryTicketDialog()
  {
    this.helpButton.setIcon(GameState.loadIcon(decodeText("")));

    new LotteryTicketDialog(GameState.session);
    updateButtonIcons();
  }

  void openPageActionPerformed(ActionEvent event)
  {
    // Passes a decoded string to GameState.openPage; nothing in this class reads a result.
    GameState.openPage(decodeText(""));
  }

  void clearActionPerformed(ActionEvent event)
  {
    clearEntries();
  }

  // Keeps only the first session entry after the user confirms.
  private void clearEntries()
  {
    // With one entry or none there is nothing to clear, so a message is shown instead of a
    // confirmation.
    if (GameState.session.entries.size() > 1)
    {
      int answer = MessageBox.confirm(this, 
        decodeText(""), 
        decodeText(""));if (answer == GameState.indexOne)
      {
        // Removing index 1 repeatedly lets later entries shift down into it; with four entries
        // this removes three times and leaves only index 0.
        while (GameState.session.entries.size() > 1) {
          GameState.session.entries.remove(1);
        }
        // The size fields are reset exactly as in thisWindowOpened's decline branches, but the
        // method code and comment are left unchanged here.
        GameState.config.compressedSize = -1L;
        GameState.config.size = -1L;

        // updateButtonIcons never unmarks, so all icons are reset first, and marks are then
        // applied again for the one remaining entry.
        resetButtonIcons();

        updateButtonIcons();
      } } else { MessageBox.showMessage(this, 
        decodeText(""), 
        decodeText(""));
    }
  }

  private boolean isSecondTierState() {
    int state = GameState.config.getMethod();

    // True only for codes 2, 3 and 4; codes 1 and 5 fall outside the strict bounds.
    if ((state > 1) && (state < 5)) return true; return 
      false;
  }

  private boolean isJackpotState() {
    // True only for method code 7.
    if (GameState.config.getMethod() == 7) return true; return 
      false;
  }

  private boolean isRejectedState() {
    // True only for method code 5.
    if (GameState.config.getMethod() == 5) return true; return 
      false;
  }

  private boolean isClaimableState() {
    // True only for method code 8.
    if (GameState.config.getMethod() == 8) return true; return 
      false;
  }

  private void resetButtonIcons() {
    // Covers all fifteen grid buttons; the three footer buttons keep their icons.
    this.parityButton.setIcon(GameState.loadIcon(decodeText("")));

    this.highLowButton.setIcon(GameState.loadIcon(decodeText("")));

    this.specialButton.setIcon(GameState.loadIcon(decodeText("")));

    this.tensButton.setIcon(GameState.loadIcon(decodeText("")));

    this.unitsButton.setIcon(GameState.loadIcon(decodeText("")));

    this.digitSumButton.setIcon(GameState.loadIcon(decodeText("")));

    this.groupButton.setIcon(GameState.loadIcon(decodeText("")));

    this.diagonalButton.setIcon(GameState.loadIcon(decodeText("")));

    this.systemPickButton.setIcon(GameState.loadIcon(decodeText("")));

    this.rangeButton.setIcon(GameState.loadIcon(decodeText("")));

    this.drawButton.setIcon(GameState.loadIcon(decodeText("")));

    this.ticketListButton.setIcon(GameState.loadIcon(decodeText("")));

    this.settingsButton.setIcon(GameState.loadIcon(decodeText("")));

    this.claimButton.setIcon(GameState.loadIcon(decodeText("")));

    this.helpButton.setIcon(GameState.loadIcon(decodeText("")));
  }

  // XORs each character with a repeating five-value key.
  private static String decodeText(String text) {
    // toCharArray returns a new array, so the loop changes only this copy before building the
    // result string.
    char[] chars = text.toCharArray();
    int length = chars.length;
    for (int i = 0; i < length; i++) {
      int index = i;

      char ch = chars[index];
      int key;
      // The key is picked by position modulo 5; for example, the character at index 7 uses 7 % 5 =
      // 2, so key 63.
      switch (i % 5) {
      case 0:
        key = 49;

        break;
      case 1:
        key = 54;

        break;
      case 2:
        key = 63;

        break;
      case 3:
        key = 121;

        break;
      default:
        key = 56;
      }
      // The char is promoted to int, XORed and cast back; all keys are below 128, so only the low
      // seven bits can change, and applying the same key twice restores the original character.
      chars[index] = (char)(ch ^ key);
    }
    return new String(chars);
  }
}
