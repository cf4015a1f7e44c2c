/*
 * Builds a fixed-layout dialog with seven pick buttons, each opening its own picker dialog, plus
 * help, reset and exit buttons. The constructor reads the session id from its GameState, sets the
 * button icons from the session's entries and centres the window. When the window opens,
 * onWindowOpened reads the session id and the method value in the static GameState.config to
 * decide whether to close, ask for confirmation or focus the first button. After each picker
 * closes, refreshButtonIcons rescans the session entries, and resetGame trims the entries back to
 * the first one.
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

public class GameDialog extends JDialog {
  JPanel mainPanel = new JPanel();
  JLabel backgroundLabel = new JLabel();

  /**
   * The seven pick buttons share one starting icon. refreshButtonIcons and resetGame later replace
   * it based on the entry types in the session.
   */
  JButton buttonOne = new ui.StyledButton(GameState.loadIcon(decodeString("")), 0);
  JButton buttonTwo = new ui.StyledButton(GameState.loadIcon(decodeString("")), 0);
  JButton buttonThree = new ui.StyledButton(GameState.loadIcon(decodeString("")), 0);
  JButton buttonFour = new ui.StyledButton(GameState.loadIcon(decodeString("")), 0);
  JButton buttonFive = new ui.StyledButton(GameState.loadIcon(decodeString("")), 0);
  JButton buttonSix = new ui.StyledButton(GameState.loadIcon(decodeString("")), 0);
  JButton buttonSeven = new ui.StyledButton(GameState.loadIcon(decodeString("")), 0);

  JButton buttonHelp = new ui.StyledButton(GameState.loadIcon(decodeString("")));
  JButton buttonReset = new ui.StyledButton(GameState.loadIcon(decodeString("")));
  JButton buttonExit = new ui.StyledButton(GameState.loadIcon(decodeString("")));

  JLabel statusLabel = new JLabel();
  JLabel boardLabel = new JLabel();
  BoardPanel ticketPanel;
  TicketModel ticketModel;

  FareCalculator drawInfo = new FareCalculator();
  GameState gameState = new GameState();
  /**
   * Stays 0 until the constructor copies the session id. onWindowOpened treats 0 as "no session"
   * and closes the dialog.
   */
  long sessionId = 0;
  boolean[] selectionFlags = new boolean[] {false,false,false,false,false,false,false,false,false,false,false,false,false,false,false};
  /**
   * Title for the message boxes in onWindowOpened and resetGame. The jackpot confirmation uses its
   * own title.
   */
  private String dialogTitle = decodeString("");

  JLabel prizeLabelOne = new JLabel();
  JLabel prizeLabelTwo = new JLabel();
  JLabel prizeLabelThree = new JLabel();

  /**
   * Any exception from setup, the session id read or the icon refresh is printed and swallowed.
   * The window is still sized, made non-resizable and validated, so a failed setup can leave a
   * partly built dialog on screen.
   */
  public GameDialog(Frame parent, String title, boolean modal) {
    super(parent, title, modal);
    try {
      initComponents();
      sessionId = getSessionId();
      new BitCounter(sessionId);
      refreshButtonIcons();
      pack();
    } catch (Exception ex) {
      ex.printStackTrace();
      System.out.println(ex.toString());
    }
    // Ustalenie położenia okna na ekranie
    Dimension windowSize = new Dimension(710, 420);
    Dimension screenSize = getToolkit().getScreenSize();
    // Centres the window on the screen. For example, on a 1920x1080 screen the corner is x = (1920
    // - 710) / 2 = 605 and y = (1080 - 420) / 2 = 330.
    setBounds( (screenSize.width - windowSize.width) / 2,
               (screenSize.height - windowSize.height) / 2,
               windowSize.width,
               windowSize.height);

    screenSize = getToolkit().getScreenSize();
    setResizable(false);
    validate();
  }

  public GameDialog() {
    // Gives a dialog with no owner, an empty title and no modality.
    this(null, "", false);
  }

  // Tworzenie i rozmieszczenie składowych
  void initComponents() throws Exception {
    // With a null layout every component needs an explicit setBounds, or it has zero size and does
    // not show.
    mainPanel.setLayout(null);
    getContentPane().setLayout(null);
    mainPanel.setBackground(new Color(208, 234, 221));
    mainPanel.setFont(new Font(decodeString(""), Font.BOLD, 30));
    mainPanel.setBounds(new Rectangle(0, 0, 758, 450));
    backgroundLabel.setBounds(new Rectangle(0, 0, 758, 450));
    backgroundLabel.setRequestFocusEnabled(false);
    backgroundLabel.setVerifyInputWhenFocusTarget(false);
    backgroundLabel.setIcon(new ImageIcon(GameState.getResourceUrl(decodeString(""))));
    boardLabel.setBounds(new Rectangle(185, 15, 550, 330));
    boardLabel.setRequestFocusEnabled(false);
    boardLabel.setVerifyInputWhenFocusTarget(false);
    boardLabel.setIcon(new ImageIcon(GameState.getResourceUrl(decodeString(""))));
    buttonOne.setBounds(new Rectangle(240, 70, 165, 25));
    // The focus chain runs One, Two, Three, Four, Five, Six, Seven, Help, Exit, Reset and then
    // back to One, forming a closed cycle.
    buttonOne.setNextFocusableComponent(buttonTwo);
    // Each button gets its own adapter object, which receives this dialog.
    buttonOne.addActionListener(new GameDialog_buttonOne_actionAdapter(this));
    buttonTwo.setBounds(new Rectangle(400, 85, 165, 25));
    buttonTwo.setNextFocusableComponent(buttonThree);
    buttonTwo.addActionListener(new GameDialog_buttonTwo_actionAdapter(this));
    buttonThree.setBounds(new Rectangle(240, 100, 165, 25));
    buttonThree.setNextFocusableComponent(buttonFour);
    buttonThree.addActionListener(new GameDialog_buttonThree_actionAdapter(this));
    buttonFour.setBounds(new Rectangle(400, 115, 165, 25));
    buttonFour.setNextFocusableComponent(buttonFive);
    buttonFour.addActionListener(new GameDialog_buttonFour_actionAdapter(this));
    buttonFive.setBounds(new Rectangle(240, 130, 165, 25));
    buttonFive.setNextFocusableComponent(buttonSix);
    buttonFive.addActionListener(new GameDialog_buttonFive_actionAdapter(this));
    buttonSix.setBounds(new Rectangle(250, 200, 165, 25));
    buttonSix.setNextFocusableComponent(buttonSeven);
    buttonSix.addActionListener(new GameDialog_buttonSix_actionAdapter(this));
    buttonSeven.setBounds(new Rectangle(250, 275, 165, 25));
    buttonSeven.setNextFocusableComponent(buttonHelp);
    buttonSeven.addActionListener(new GameDialog_buttonSeven_actionAdapter(this));
    statusLabel.setFont(new Font(decodeString(""), Font.BOLD, 12));
    statusLabel.setRequestFocusEnabled(false);
    statusLabel.setHorizontalAlignment(SwingConstants.CENTER);
    statusLabel.setText(decodeString(""));
    statusLabel.setBounds(new Rectangle(33, 52, 112, 28));
    buttonHelp.setBounds(new Rectangle(225, 350, 66, 18));
    buttonHelp.setNextFocusableComponent(buttonExit);
    buttonHelp.addActionListener(new GameDialog_buttonHelp_actionAdapter(this));
    buttonReset.setBounds(new Rectangle(540, 350, 66, 18));
    buttonReset.setNextFocusableComponent(buttonOne);
    buttonReset.addActionListener(new GameDialog_buttonReset_actionAdapter(this));
    buttonExit.setBounds(new Rectangle(367, 350, 97, 18));
    buttonExit.setNextFocusableComponent(buttonReset);
    buttonExit.addActionListener(new GameDialog_buttonExit_actionAdapter(this));
    this.addWindowListener(new GameDialog_windowAdapter(this));
    getContentPane().setBackground(new Color(208, 234, 221));
    // The model and the panel below are both built from FareCalculator.economyClass. The panel
    // also takes the current session id.
    ticketModel = new TicketModel(FareCalculator.economyClass);
    // Ustalenie właściwości biletu
    ticketModel.setRowHeight(19);
    ticketModel.setColumns(1);
    ticketModel.setWidth(112);
    ticketModel.setHeight(269);
    // The panel is placed at 112x190 pixels, while the model is given a height of 269.
    ticketPanel = new BoardPanel(FareCalculator.economyClass, 0L, gameState.session.getId(), false, null, null);
    ticketPanel.setLayout(null);
    ticketPanel.setBounds(new Rectangle(35, 90, 112, 190));
    prizeLabelOne.setFont(new Font(decodeString(""), Font.BOLD, 12));
    prizeLabelOne.setText(decodeString(""));
    prizeLabelOne.setBounds(new Rectangle(235, 43, 341, 27));
    prizeLabelOne.setForeground(ui.Colors.textColor);
    prizeLabelOne.setIcon(GameState.loadIcon(decodeString("")));
    prizeLabelTwo.setFont(new Font(decodeString(""), Font.BOLD, 12));
    prizeLabelTwo.setText(decodeString(""));
    prizeLabelTwo.setBounds(new Rectangle(235, 173, 341, 27));
    prizeLabelTwo.setForeground(ui.Colors.textColor);
    prizeLabelTwo.setIcon(GameState.loadIcon(decodeString("")));
    prizeLabelThree.setFont(new Font(decodeString(""), Font.BOLD, 12));
    prizeLabelThree.setText(decodeString(""));
    prizeLabelThree.setBounds(new Rectangle(235, 245, 341, 27));
    prizeLabelThree.setForeground(ui.Colors.textColor);
    prizeLabelThree.setIcon(GameState.loadIcon(decodeString("")));
    mainPanel.add(statusLabel, null);
    mainPanel.add(ticketPanel, null);
    mainPanel.add(prizeLabelOne, null);
    mainPanel.add(buttonOne, null);
    mainPanel.add(buttonFive, null);
    mainPanel.add(buttonThree, null);
    mainPanel.add(buttonFour, null);
    mainPanel.add(buttonTwo, null);
    mainPanel.add(prizeLabelTwo, null);
    mainPanel.add(buttonSix, null);
    mainPanel.add(buttonSeven, null);
    mainPanel.add(prizeLabelThree, null);
    mainPanel.add(boardLabel, null);
    mainPanel.add(buttonReset, null);
    mainPanel.add(buttonExit, null);
    mainPanel.add(buttonHelp, null);
    // Swing paints components added earlier on top of those added later. The background label is
    // therefore added last so it sits behind every other control, and the board label goes just
    // before the bottom buttons.
    mainPanel.add(backgroundLabel, null);
    getContentPane().add(mainPanel, null);
  }

    private long getSessionId(){
      return gameState.session.getId();
      }

  /**
   * Disposes the dialog without touching GameState.config, unlike onExitClick.
   */
  void closeDialog(ActionEvent e) {
    dispose();
  }

  // Sprawdzenie stanu gry przy otwieraniu okna
  void onWindowOpened(WindowEvent e) {
    // The checks run in a fixed order: missing session, method 2 to 4, method 5, then method 8. A
    // later check runs only when every earlier one fails. For example, method 3 shows a message
    // and closes. Method 1, or any value not tested, such as 6, focuses buttonOne.
    if (sessionId == 0) {
      ui.MessageBox.showMessage(this, decodeString(""), dialogTitle);
      dispose();
    } else if (isPartialWin()) {
      ui.MessageBox.showMessage(this, decodeString(""), dialogTitle);
      dispose();
    }
    else if (isFullWin()) {
      // Answering NO closes the dialog. Any other answer resets the shared config and keeps the
      // dialog open for new picks.
      if (ui.MessageBox.confirm(this, decodeString(""), dialogTitle) ==
          ui.MessageBox.NO) {
        dispose();
      }
      else {
        // Sets both sizes to -1, the method to 1 and the comment to empty. Method 1 is outside
        // every value the open checks test.
        GameState.config.compressedSize = -1;
        GameState.config.size = -1;
        GameState.config.setMethod(1);
        GameState.config.setComment("");
      }
    }
    else if (isJackpot()) {
      if (ui.MessageBox.confirm(this, decodeString(""), decodeString("")) ==
          ui.MessageBox.NO) {
        dispose();
      }
      else {
        GameState.config.compressedSize = -1;
        GameState.config.size = -1;
        GameState.config.setMethod(1);
        GameState.config.setComment("");
      }
    }
    else {
      buttonOne.requestFocus();
    }
  }

  // Zamykanie okna
  void onExitClick(ActionEvent e) {
    // Resets the shared config before closing. Method 1 is not one of the values tested in
    // onWindowOpened (2 to 4, 5 and 8).
    GameState.config.setMethod(1);
    GameState.config.setComment("");
    dispose();
  }

  /**
   * Sets icons only for buttons whose type code appears among the entries. The codes map as
   * follows: 2 to One, 3 to Two, 6 to Three, 7 to Four, 11 to Five, 5 to Six, and 16 or 17 to
   * Seven. Other codes are ignored, and duplicates just set the same icon again. Buttons with no
   * matching entry keep their current icon, which is why resetGame sets all seven icons first. For
   * example, entries of types 2 and 16 update only buttonOne and buttonSeven.
   */
  private void refreshButtonIcons() {
      for (int i = 0; i < gameState.session.entries.size(); i++) {
          switch (gameState.session.typeAt(i)) {
          case 2:
              buttonOne.setIcon(GameState.loadIcon(decodeString("")));
              break;
          case 3:
              buttonTwo.setIcon(GameState.loadIcon(decodeString("")));
              break;
          case 6:
              buttonThree.setIcon(GameState.loadIcon(decodeString("")));
              break;
          case 7:
              buttonFour.setIcon(GameState.loadIcon(decodeString("")));
              break;
          case 11:
              buttonFive.setIcon(GameState.loadIcon(decodeString("")));
              break;
          case 5:
              buttonSix.setIcon(GameState.loadIcon(decodeString("")));
              break;
          case 16:
          case 17:
              buttonSeven.setIcon(GameState.loadIcon(decodeString("")));
              break;
          default:
              break;
          }
    }
  }

  // Pokazywanie okien typowania
  void onButtonOneClick(ActionEvent e) {
      showDialogOne();
  }

  /**
   * The icon is set before the picker opens. Because the picker is modal, show() blocks until it
   * closes. The refresh that follows then overwrites the icon only if some entry's type maps to
   * this button.
   */
  void showDialogOne() {
      buttonOne.setIcon(GameState.loadIcon(decodeString("")));
      // The last argument picks the GameState column the picker works on. Buttons One, Two and Six
      // use NumberPickDialog, Three, Four and Five use NumberPickDialog3, and Seven uses
      // NumberEntryDialog.
      NumberPickDialog dialog = new NumberPickDialog(this, decodeString(""), true, decodeString(""), decodeString(""), GameState.colParity);
      dialog.show();
      refreshButtonIcons();
  }

  void onButtonTwoClick(ActionEvent e) {
      showDialogTwo();
  }

  void showDialogTwo() {
      buttonTwo.setIcon(GameState.loadIcon(decodeString("")));
      NumberPickDialog dialog = new NumberPickDialog(this, decodeString(""), true, decodeString(""), decodeString(""), GameState.colHigh);
      dialog.show();
      refreshButtonIcons();
  }

  void onButtonThreeClick(ActionEvent e) {
      showDialogThree();
  }

  void showDialogThree() {
      buttonThree.setIcon(GameState.loadIcon(decodeString("")));
      // Same pattern as showDialogOne, but with the NumberPickDialog3 picker on the colTens
      // column.
      NumberPickDialog3 dialog = new NumberPickDialog3(this, decodeString(""), true, decodeString(""), decodeString(""), GameState.colTens);
      dialog.show();
      refreshButtonIcons();
  }
    void onButtonFourClick(ActionEvent e) {
        showDialogFour();
    }

  void showDialogFour() {
      buttonFour.setIcon(GameState.loadIcon(decodeString("")));
      // Same pattern on the colUnits column.
      NumberPickDialog3 dialog = new NumberPickDialog3(this, decodeString(""), true, decodeString(""),
              decodeString(""), GameState.colUnits);
      dialog.show();
      refreshButtonIcons();
  }

  void onButtonFiveClick(ActionEvent e) {
      showDialogFive();
  }

  void showDialogFive() {
      buttonFive.setIcon(GameState.loadIcon(decodeString("")));
      // Same pattern on GameState.indexS.
      NumberPickDialog3 dialog = new NumberPickDialog3(this, decodeString(""), true, decodeString(""), decodeString(""), GameState.indexS);
      dialog.show();
      refreshButtonIcons();
  }

  void onButtonSixClick(ActionEvent e) {
      showDialogSix();
  }

  void showDialogSix() {
      buttonSix.setIcon(GameState.loadIcon(decodeString("")));
      // Same pattern as showDialogOne, on the colSpecial column.
      NumberPickDialog dialog = new NumberPickDialog(this, decodeString(""), true, decodeString(""), decodeString(""), GameState.colSpecial);
      dialog.show();
      refreshButtonIcons();
  }

  void onButtonSevenClick(ActionEvent e) {
      showDialogSeven();
  }

  void showDialogSeven() {
      buttonSeven.setIcon(GameState.loadIcon(decodeString("")));
      // Takes no column argument, unlike the other six pickers.
      NumberEntryDialog dialog = new NumberEntryDialog(this, decodeString(""), true);
      dialog.show();
      refreshButtonIcons();
  }

  void onHelpClick(ActionEvent e) {
    // Opens a page through GameState.openPage.
    GameState.openPage(decodeString(""));
  }

  void onResetClick(ActionEvent e) {
    resetGame();
  }

  private void resetGame() {
      // A reset happens only when there is more than the first entry. With one entry or none, a
      // message is shown and nothing changes.
      if (gameState.session.entries.size() > 1) {
          if (ui.MessageBox.confirm(this, decodeString(""),
                  dialogTitle) == ui.MessageBox.YES) {
              // Removing index 1 repeatedly shifts the later entries down, so only the first entry
              // survives. For example, four entries take three removals.
              while (gameState.session.entries.size() > 1) {
                  gameState.session.entries.remove(1);
              }
              // Clears the sizes the same way as the confirmed win paths, but leaves the method
              // and comment unchanged.
              GameState.config.compressedSize = -1;
              GameState.config.size = -1;
              // Sets all seven icons first, because the refresh that follows only sets icons and
              // never clears them. With only the first entry left, the refresh changes at most one
              // button.
              buttonOne.setIcon(GameState.loadIcon(decodeString("")));
              buttonTwo.setIcon(GameState.loadIcon(decodeString("")));
              buttonThree.setIcon(GameState.loadIcon(decodeString("")));
              buttonFour.setIcon(GameState.loadIcon(decodeString("")));
              buttonFive.setIcon(GameState.loadIcon(decodeString("")));
              buttonSix.setIcon(GameState.loadIcon(decodeString("")));
              buttonSeven.setIcon(GameState.loadIcon(decodeString("")));
              refreshButtonIcons();
          }
      }
      else
          ui.MessageBox.showMessage(this, decodeString(""),
                  dialogTitle);
  }

  private boolean isPartialWin() {
    // True only for method values 2, 3 and 4.
    int i = GameState.config.getMethod();
    if (i > 1 && i < 5)
      return true;
    else
      return false;
  }

  private boolean isFullWin() {
    // True only for method value 5.
    if (GameState.config.getMethod() == 5)
      return true;
    else
      return false;
  }

  private boolean isJackpot() {
    // True only for method value 8.
    if (GameState.config.getMethod() == 8)
      return true;
    else
      return false;
  }

  // Odszyfrowanie napisu: XOR z cyklicznym kluczem o długości 5
  private static String decodeString(String text) {
    // XORs each character with a key chosen by its position mod 5: 63, 66, 18, 66, 32. For
    // example, position 7 gives 7 % 5 = 2, so the key is 18. Applying the function twice returns
    // the input, and the output always has the same length as the input.
    char[] result = text.toCharArray();
    int jump = 0;
    int i, len;
    for (i = 0, len = result.length; i < len; i++) {
      switch (i % 5) {
        case 0:
          jump = 63;
          break;
        case 1:
          jump = 66;
          break;
        case 2:
          jump = 18;
          break;
        case 3:
          jump = 66;
          break;
        default:
          jump = 32;
          break;
      }
      result[i] ^= jump;
    }
    return new String(result);
  }

}
