/*
 * Turns the form's entries into five Ticket objects and shows their combined numbers in the
 * results grid of the enclosing DualPanel. Tickets 0 to 2 take min/max hit pairs from six
 * spinners, ticket 3 takes a pick count, and ticket 4 takes a stored list entry from the combo.
 * evalEntries reads each field and compares it with lastValues to decide whether a ticket's marks
 * must be reset, pushes the value into the ticket, and copies the ticket's picked mask back to the
 * grid through enterTicket. processEntries then applies the grid's marked numbers to every ticket
 * and opens ResultDialog4. The panel must be added to a DualPanel before any of these run, because
 * getParent() is cast to that type.
 */
package miravio;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import ui.GroupTitleBorder;
import ui.NumberSpinner;
import ui.ClockHelper;
import ui.StyledButton;
import ui.MessageBox;

/**
 * The ticket arrays, the formated and validated flags, cboCount and lastValues are static, so
 * every instance of this panel reads and writes the same copies; a new panel picks up whatever an
 * earlier one left behind.
 */
public class LottoPickPanel extends JPanel {

  /**
   * Multiplied by the number of years since BASE_YEAR to give the upper bound of nsDraw and
   * nsGame6; for a year 20 after BASE_YEAR that is 20 * 55 = 1100.
   */
  private static final int GAME_CAPACITY_PER_YEAR = 55;
  private static final int BASE_YEAR = 1985;
  /**
   * One ticket per input group: indices 0 to 2 for the three min/max pairs, 3 for the pick count
   * and 4 for the list entry.
   */
  private static final int GAME_COUNT = 5;
  /**
   * Sizes lastValues: seven slots for the spinner texts, in field order, plus one for the list
   * entry.
   */
  private static final int NUMBER_SLOT_COUNT = 8;

  /**
   * Null until createGames or restoreTickets fills it, and set back to null by clearTickets(true);
   * every method that indexes it assumes GAME_COUNT elements.
   */
  private static Ticket tabGames[] = null;
  /**
   * Snapshot written by backupTickets and read back by restoreTickets; the array is allocated once
   * and then reused for later snapshots.
   */
  private static Ticket[] tabGamesSave = null;
  /**
   * Source of the names shown in cboList and of the flags returned by getEntryBitset; rebuilt
   * after the record edit dialog confirms.
   */
  private RecordStore2 listEntries = null;
  /**
   * Moved by populateVector and isEntryMatching; getEntryBitset reads its flags right after a
   * match, so those two calls must stay adjacent.
   */
  private DrawEntry currentEntry = new DrawEntry();
  private Vector vtEntryNames = null;
  /**
   * True while tabGamesSave holds a snapshot that has not been restored yet; it stops a second
   * backupTickets call from overwriting that snapshot.
   */
  private boolean emptyGames = false;
  /**
   * formated is true once the current field values have been evaluated, and processEntries refuses
   * to run while it is false; validated records whether the last check left the GameState counters
   * filled. Both start false, formated through the default value of a static boolean.
   */
  private static boolean formated, validated = false;
  /**
   * Pattern bits loaded by checkDraw and passed to every Ticket constructor.
   */
  private long draw = 0;
  /**
   * Item count of cboList at the end of the last populateCombo call; the item listener compares
   * against it to detect a list that is still being rebuilt.
   */
  private static int cboCount = 0;
  Border rect;
  // Values last written to the tickets; index 7 holds the selected list entry.
  public static String[] lastValues = new String[NUMBER_SLOT_COUNT];
  TitledBorder dateBorder, numbersBorder, entryBorder;
  GroupTitleBorder panelBorder;
  Color borderColor = new Color(0, 146, 64);
  Color backgroundColor = new Color(228, 244, 210);
  Color secondaryColor = new Color(171, 203, 171);
  JLabel lblDraw = new JLabel();
  JLabel lblGames = new JLabel();
  JButton btnPrinterStat = null;
  NumberSpinner nsGames = new NumberSpinner(2, 1, 49, 1);
  JComboBox cboList = null;
  JPanel extraNumbers = new JPanel();
  JLabel lastDraw = new JLabel();
  JLabel previousDraw = new JLabel();
  JLabel nextDraw = new JLabel();
  JLabel formerDraw = new JLabel();
  NumberSpinner firstNumberA = new NumberSpinner(2, 1, 49, 1);
  NumberSpinner secondNumberA = new NumberSpinner(2, 1, 49, 1);
  JPanel specialNumbers = new JPanel();
  JLabel previousDrawB = new JLabel();
  JLabel formerDrawB = new JLabel();
  JLabel firstDrawB = new JLabel();
  JLabel secondDrawB = new JLabel();
  NumberSpinner firstNumberB = new NumberSpinner(2, 1, 49, 1);
  NumberSpinner secondNumberB = new NumberSpinner(2, 1, 49, 1);
  JPanel drawInfo = new JPanel();
  JLabel lblDrawInfo = new JLabel();
  JLabel previousDrawInfo = new JLabel();
  JLabel infoC = new JLabel();
  JLabel infoB = new JLabel();
  /**
   * Upper bound for the two draw spinners, computed once when the field is initialised.
   */
  int selectRound = (new Integer(new ClockHelper().getYear()).intValue() - BASE_YEAR) * GAME_CAPACITY_PER_YEAR;
  NumberSpinner nsDraw = new NumberSpinner(4, 1, selectRound, 1);
  NumberSpinner nsGame6 = new NumberSpinner(4, 1, selectRound, 1);
  /**
   * The three button icons are loaded during field initialisation, before the constructor body and
   * buildComponents run.
   */
  StyledButton btnSelectDays = new StyledButton(GameState.loadIcon(xorDecode("")));
  StyledButton btnConfirm = new StyledButton(GameState.loadIcon(xorDecode("")));
  StyledButton btnCancel = new StyledButton(GameState.loadIcon(xorDecode("")));
  /**
   * Passed to each Ticket that createGames builds.
   */
  JDialog owner;

  /**
   * Any exception from building the components is printed and swallowed, which can leave the panel
   * partly laid out.
   */
  public LottoPickPanel(JDialog owner) {
    this.owner = owner;
    try {
      buildComponents();
      validate();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  void btnSubmitActionPerformed(ActionEvent e) {
    processEntries();
  }

  void btnSaveActionPerformed(ActionEvent e) {
    evalEntries();
  }

  /**
   * Resets every ticket's marks from the grid but keeps the tabGames array, empties all fields and
   * lastValues, and marks the form as needing a new evaluation.
   */
  void btnClearActionPerformed(ActionEvent e) {
    clearTickets(false);
    formated = false;
  }

  /**
   * Each key release is forwarded to the spinner's own handler and clears formated, so
   * processEntries demands a fresh evaluation after any edit; the other spinners' key handlers
   * follow the same pattern.
   */
  void firstNumberA_keyReleased(KeyEvent e) {
    firstNumberA.handleKey(e);
    formated = false;
  }

  /**
   * Clicking a hit field while the GameState counters are not all set asks the user to run the
   * filter dialog first; the other mouse handlers do the same.
   */
  void firstNumberA_mouseClicked(MouseEvent e) {
    if (!isFilled()) {
      check();
    }
  }

  void secondNumberA_keyReleased(KeyEvent e) {
    secondNumberA.handleKey(e);
    formated = false;
  }

  void secondNumberA_mouseClicked(MouseEvent e) {
    if (!isFilled()) {
      check();
    }
  }

  void firstNumberB_keyReleased(KeyEvent e) {
    firstNumberB.handleKey(e);
    formated = false;
  }

  void firstNumberB_mouseClicked(MouseEvent e) {
    if (!isFilled()) {
      check();
    }
  }

  void secondNumberB_keyReleased(KeyEvent e) {
    secondNumberB.handleKey(e);
    formated = false;
  }

  void secondNumberB_mouseClicked(MouseEvent e) {
    if (!isFilled()) {
      check();
    }
  }

  void nsDraw_keyReleased(KeyEvent e) {
    nsDraw.handleKey(e);
    formated = false;
  }

  void nsDraw_mouseClicked(MouseEvent e) {
    if (!isFilled()) {
      check();
    }
  }

  void nsGame6_keyReleased(KeyEvent e) {
    nsGame6.handleKey(e);
    formated = false;
  }

  void nsGame6_mouseClicked(MouseEvent e) {
    if (!isFilled()) {
      check();
    }
  }

  void nsGames_keyReleased(KeyEvent e) {
    nsGames.handleKey(e);
    formated = false;
  }

  /**
   * When the list is enabled and holds cboCount items, a selection that differs from the last
   * evaluated entry in lastValues[7] clears formated. When the list is disabled or its item count
   * differs from cboCount, formated is set to true instead.
   */
  void cboList_itemStateChanged(ItemEvent e) {
    if ((cboList != null) && (lastValues != null)) {
      if (cboList.isEnabled() && (cboList.getItemCount() == cboCount)) {
        if (cboList.getItemCount() != cboCount || !cboList.getSelectedItem().toString().equals(lastValues[7])) {
          formated = false;
        }
      }
      else {
        formated = true;
      }
    }
  }

  /**
   * Opens the record editor and rebuilds the combo if the user confirms there.
   */
  void btnSelectDays_actionPerformed(ActionEvent e) {
    showRecordEditDialog();
  }

  /**
   * refreshGame does nothing while tabGames is null, so this also works before any ticket exists.
   * Passing true discards the tickets so that the next createGames builds new ones.
   */
  public void clearTickets(boolean clear) {
    for (int i = 0; i < GAME_COUNT; i++) {
      refreshGame(i);
    }
    if (clear) {
      tabGames = null;
    }
    clearFields();
    clearLastEntered();
  }

  /**
   * The loop stops at length - 2, so with five tickets only indices 0 to 2, the min/max tickets,
   * are refreshed. Only the six hit fields are emptied, and validated can be set to true here but
   * is never set to false.
   */
  public void clear() {
    if (tabGames != null) {
      for (int i = 0; i < tabGames.length - 2; i++) {
        refreshGame(i);
      }
      clearGameFields();
    }
    if (isFilled()) {
      validated = true;
    }
  }

  public void clearFields() {
    clearGameFields();
    clearRest();
  }

  /**
   * Takes a snapshot first so restoreTickets can undo later edits, then shows each ticket value in
   * its field, with 0 shown as an empty field. With tabGames null every spinner is emptied, but
   * the combo keeps its current selection.
   */
  public void enterGames() {
    backupTickets();
    if ((tabGames == null) || (tabGames[0].getMinHits() == 0)) {
      firstNumberA.setText("");
    }
    else {
      firstNumberA.setText(new Integer(tabGames[0].getMinHits()).toString());
    }
    if ((tabGames == null) || (tabGames[0].getMaxHits() == 0)) {
      secondNumberA.setText("");
    }
    else {
      secondNumberA.setText(new Integer(tabGames[0].getMaxHits()).toString());
    }
    if ((tabGames == null) || (tabGames[1].getMinHits() == 0)) {
      firstNumberB.setText("");
    }
    else {
      firstNumberB.setText(new Integer(tabGames[1].getMinHits()).toString());
    }
    if ((tabGames == null) || (tabGames[1].getMaxHits() == 0)) {
      secondNumberB.setText("");
    }
    else {
      secondNumberB.setText(new Integer(tabGames[1].getMaxHits()).toString());
    }
    if ((tabGames == null) || (tabGames[2].getMinHits() == 0)) {
      nsDraw.setText("");
    }
    else {
      nsDraw.setText(new Integer(tabGames[2].getMinHits()).toString());
    }
    if ((tabGames == null) || (tabGames[2].getMaxHits() == 0)) {
      nsGame6.setText("");
    }
    else {
      nsGame6.setText(new Integer(tabGames[2].getMaxHits()).toString());
    }
    if ((tabGames == null) || (tabGames[3].getPickCount() == 0)) {
      nsGames.setText("");
    }
    else {
      nsGames.setText(new Integer(tabGames[3].getPickCount()).toString());
    }
    // The combo is reselected from lastValues[7] only when ticket 4 carries a non-zero bonus
    // count, meaning a list entry was applied.
    if ((tabGames != null) && (tabGames[4].getBonusCount() != 0)) {
      cboList.setSelectedItem(lastValues[7]);
    }
  }

  /**
   * nsGames is not touched; includeList decides whether cboList is locked as well.
   */
  public void disableFields(boolean includeList) {
    firstNumberA.setEnabled(false);
    secondNumberA.setEnabled(false);
    firstNumberB.setEnabled(false);
    secondNumberB.setEnabled(false);
    nsDraw.setEnabled(false);
    nsGame6.setEnabled(false);
    if (includeList) {
      cboList.setEnabled(false);
    }
  }

  public void enableFields(boolean includeList) {
    firstNumberA.setEnabled(true);
    secondNumberA.setEnabled(true);
    firstNumberB.setEnabled(true);
    secondNumberB.setEnabled(true);
    nsDraw.setEnabled(true);
    nsGame6.setEnabled(true);
    if (includeList) {
      cboList.setEnabled(true);
    }
  }

  public Ticket[] getTabGames() {
    return tabGames;
  }

  /**
   * All four GameState counters must be non-zero; a single zero counts as not filled and makes the
   * mouse handlers call check.
   */
  public boolean isFilled() {
    return (GameState.bonusCount != 0) && (GameState.selectedCount != 0) && (GameState.hitCount != 0) && (GameState.matchCount != 0);
  }

  /**
   * Writes the same bitmask into every ticket; nothing happens while tabGames is null.
   */
  public void insertDraw(long id) {
    if (tabGames != null)
      for (int i = 0; i < tabGames.length; i++)
        tabGames[i].setBitmask(id);
  }

  /**
   * Index 0 of cboList is the placeholder that populateCombo always adds first, so only a later
   * index counts as a choice.
   */
  public boolean isChecked() {
    return !firstNumberA.getText().equals("") || !secondNumberA.getText().equals("") || !firstNumberB.getText().equals("") ||
      !secondNumberB.getText().equals("") || !nsDraw.getText().equals("") || !nsGame6.getText().equals("") ||
      !nsGames.getText().equals("") || (cboList.getSelectedIndex() > 0);
  }

  /**
   * Returns formated, which is true only after an evaluation or setFinished(true), and not the
   * reverse.
   */
  public boolean isPending() {
    return formated;
  }

  public void setFinished(boolean b) {
    formated = b;
  }

  /**
   * firstNumberA stands in for the group, since disableFields and enableFields always switch the
   * six hit spinners together.
   */
  public boolean isLocked() {
    return !firstNumberA.isEnabled();
  }

  public void focusInput() {
    firstNumberA.requestFocus();
  }

  /**
   * Uses absolute positioning (null layout), so every component needs the explicit bounds set
   * below. In the TitledBorder calls, 0, 0 are the default justification and title position and
   * font style 1 is bold. listEntries must exist before populateCombo runs, because that method
   * reads its rows and is also where cboList is first created.
   */
  private void buildComponents() throws Exception {
    rect = BorderFactory.createLineBorder(borderColor, 2);
    dateBorder = new javax.swing.border.TitledBorder(rect, xorDecode(""), 0, 0, new Font(xorDecode(""), 1, 12), borderColor);
    numbersBorder = new javax.swing.border.TitledBorder(rect, xorDecode(""), 0, 0, new Font(xorDecode(""), 1, 12), borderColor);
    entryBorder = new javax.swing.border.TitledBorder(rect, xorDecode(""), 0, 0, new Font(xorDecode(""), 1, 12), borderColor);
    panelBorder = new GroupTitleBorder(xorDecode(""));
    setLayout(null);
    setBackground(backgroundColor);
    setBorder(panelBorder);
    lblDraw.setHorizontalTextPosition(SwingConstants.CENTER);
    lblDraw.setHorizontalAlignment(SwingConstants.LEFT);
    lblDraw.setFont(new Font(xorDecode(""), Font.PLAIN, 14));
    lblDraw.setRequestFocusEnabled(false);
    lblDraw.setText(xorDecode(""));
    lblDraw.setBounds(new Rectangle(152, 308, 74, 27));
    lblGames.setHorizontalTextPosition(SwingConstants.CENTER);
    lblGames.setHorizontalAlignment(SwingConstants.LEFT);
    lblGames.setFont(new Font(xorDecode(""), Font.PLAIN, 14));
    lblGames.setRequestFocusEnabled(false);
    lblGames.setText(xorDecode(""));
    lblGames.setBounds(new Rectangle(20, 308, 65, 27));
    nsGames.setBounds(new Rectangle(91, 311, 44, 21));
    nsGames.setNextFocusableComponent(cboList);
    nsGames.setHorizontalAlignment(SwingConstants.CENTER);
    nsGames.addKeyListener(new LottoPickPanel_nsGames_keyAdapter(this));
    extraNumbers.setBackground(backgroundColor);
    extraNumbers.setFont(new Font(xorDecode(""), 1, 12));
    extraNumbers.setBorder(dateBorder);
    extraNumbers.setBounds(new Rectangle(10, 29, 317, 80));
    extraNumbers.setLayout(null);
    lastDraw.setBounds(new Rectangle(101, 19, 154, 27));
    lastDraw.setText(xorDecode(""));
    lastDraw.setFont(new Font(xorDecode(""), Font.PLAIN, 14));
    lastDraw.setRequestFocusEnabled(false);
    lastDraw.setHorizontalAlignment(SwingConstants.LEFT);
    lastDraw.setHorizontalTextPosition(SwingConstants.CENTER);
    previousDraw.setHorizontalTextPosition(SwingConstants.CENTER);
    previousDraw.setHorizontalAlignment(SwingConstants.LEFT);
    previousDraw.setFont(new Font(xorDecode(""), Font.PLAIN, 14));
    previousDraw.setRequestFocusEnabled(false);
    previousDraw.setToolTipText("");
    previousDraw.setText(xorDecode(""));
    previousDraw.setBounds(new Rectangle(101, 44, 176, 27));
    nextDraw.setFont(new Font(xorDecode(""), Font.PLAIN, 14));
    nextDraw.setRequestFocusEnabled(false);
    nextDraw.setHorizontalAlignment(SwingConstants.LEFT);
    nextDraw.setHorizontalTextPosition(SwingConstants.CENTER);
    nextDraw.setText(xorDecode(""));
    nextDraw.setBounds(new Rectangle(12, 19, 29, 27));
    formerDraw.setBounds(new Rectangle(12, 44, 29, 27));
    formerDraw.setText(xorDecode(""));
    formerDraw.setHorizontalTextPosition(SwingConstants.CENTER);
    formerDraw.setHorizontalAlignment(SwingConstants.LEFT);
    formerDraw.setFont(new Font(xorDecode(""), Font.PLAIN, 14));
    formerDraw.setRequestFocusEnabled(false);
    firstNumberA.setNextFocusableComponent(secondNumberA);
    firstNumberA.setHorizontalAlignment(SwingConstants.CENTER);
    firstNumberA.setBounds(new Rectangle(48, 22, 44, 21));
    firstNumberA.addMouseListener(new LottoPickPanel_firstNumberA_mouseAdapter(this));
    firstNumberA.addKeyListener(new LottoPickPanel_firstNumberA_keyAdapter(this));
    secondNumberA.setBounds(new Rectangle(48, 47, 44, 21));
    secondNumberA.addMouseListener(new LottoPickPanel_secondNumberA_mouseAdapter(this));
    secondNumberA.setNextFocusableComponent(firstNumberB);
    secondNumberA.setHorizontalAlignment(SwingConstants.CENTER);
    secondNumberA.addKeyListener(new LottoPickPanel_secondNumberA_keyAdapter(this));
    specialNumbers.setBackground(backgroundColor);
    specialNumbers.setBorder(numbersBorder);
    specialNumbers.setBounds(new Rectangle(11, 117, 317, 80));
    specialNumbers.setLayout(null);
    previousDrawB.setBounds(new Rectangle(12, 19, 29, 27));
    previousDrawB.setText(xorDecode(""));
    previousDrawB.setHorizontalTextPosition(SwingConstants.CENTER);
    previousDrawB.setHorizontalAlignment(SwingConstants.LEFT);
    previousDrawB.setFont(new Font(xorDecode(""), Font.PLAIN, 14));
    previousDrawB.setRequestFocusEnabled(false);
    formerDrawB.setBounds(new Rectangle(12, 44, 29, 27));
    formerDrawB.setText(xorDecode(""));
    formerDrawB.setHorizontalTextPosition(SwingConstants.CENTER);
    formerDrawB.setHorizontalAlignment(SwingConstants.LEFT);
    formerDrawB.setFont(new Font(xorDecode(""), Font.PLAIN, 14));
    formerDrawB.setRequestFocusEnabled(false);
    secondDrawB.setHorizontalTextPosition(SwingConstants.CENTER);
    secondDrawB.setHorizontalAlignment(SwingConstants.LEFT);
    secondDrawB.setFont(new Font(xorDecode(""), Font.PLAIN, 14));
    secondDrawB.setRequestFocusEnabled(false);
    secondDrawB.setText(xorDecode(""));
    secondDrawB.setBounds(new Rectangle(99, 44, 228, 27));
    secondNumberB.setBounds(new Rectangle(46, 47, 44, 21));
    secondNumberB.addMouseListener(new LottoPickPanel_secondNumberB_mouseAdapter(this));
    secondNumberB.setNextFocusableComponent(btnSelectDays);
    secondNumberB.setHorizontalAlignment(SwingConstants.CENTER);
    secondNumberB.addKeyListener(new LottoPickPanel_secondNumberB_keyAdapter(this));
    firstDrawB.setText(xorDecode(""));
    firstDrawB.setHorizontalTextPosition(SwingConstants.CENTER);
    firstDrawB.setHorizontalAlignment(SwingConstants.LEFT);
    firstDrawB.setFont(new Font(xorDecode(""), Font.PLAIN, 14));
    firstDrawB.setRequestFocusEnabled(false);
    firstDrawB.setBounds(new Rectangle(99, 19, 212, 27));
    firstNumberB.setBounds(new Rectangle(46, 22, 44, 21));
    firstNumberB.addMouseListener(new LottoPickPanel_firstNumberB_mouseAdapter(this));
    firstNumberB.setNextFocusableComponent(secondNumberB);
    firstNumberB.setHorizontalAlignment(SwingConstants.CENTER);
    firstNumberB.addKeyListener(new LottoPickPanel_firstNumberB_keyAdapter(this));
    drawInfo.setBackground(backgroundColor);
    drawInfo.setBorder(entryBorder);
    drawInfo.setBounds(new Rectangle(11, 207, 359, 80));
    drawInfo.setLayout(null);
    nsGame6.setBounds(new Rectangle(230, 45, 44, 21));
    nsGame6.setNextFocusableComponent(nsGames);
    nsGame6.setHorizontalAlignment(SwingConstants.CENTER);
    nsGame6.addKeyListener(new LottoPickPanel_nsGame6_keyAdapter(this));
    nsGame6.addMouseListener(new LottoPickPanel_nsGame6_mouseAdapter(this));
    nsDraw.setNextFocusableComponent(nsGame6);
    nsDraw.setHorizontalAlignment(SwingConstants.CENTER);
    nsDraw.setBounds(new Rectangle(230, 21, 44, 21));
    nsDraw.addMouseListener(new LottoPickPanel_nsDraw_mouseAdapter(this));
    nsDraw.addKeyListener(new LottoPickPanel_nsDraw_keyAdapter(this));
    lblDrawInfo.setBounds(new Rectangle(9, 18, 191, 27));
    lblDrawInfo.setText(xorDecode(""));
    lblDrawInfo.setHorizontalTextPosition(SwingConstants.CENTER);
    lblDrawInfo.setHorizontalAlignment(SwingConstants.LEFT);
    lblDrawInfo.setFont(new Font(xorDecode(""), Font.PLAIN, 14));
    lblDrawInfo.setRequestFocusEnabled(false);
    previousDrawInfo.setBounds(new Rectangle(9, 42, 218, 27));
    previousDrawInfo.setText(xorDecode(""));
    previousDrawInfo.setHorizontalTextPosition(SwingConstants.CENTER);
    previousDrawInfo.setHorizontalAlignment(SwingConstants.LEFT);
    previousDrawInfo.setFont(new Font(xorDecode(""), Font.PLAIN, 14));
    previousDrawInfo.setRequestFocusEnabled(false);
    infoB.setHorizontalTextPosition(SwingConstants.CENTER);
    infoB.setHorizontalAlignment(SwingConstants.LEFT);
    infoB.setFont(new Font(xorDecode(""), Font.PLAIN, 14));
    infoB.setRequestFocusEnabled(false);
    infoB.setText(xorDecode(""));
    infoB.setBounds(new Rectangle(283, 42, 54, 27));
    infoC.setHorizontalTextPosition(SwingConstants.CENTER);
    infoC.setHorizontalAlignment(SwingConstants.LEFT);
    infoC.setFont(new Font(xorDecode(""), Font.PLAIN, 14));
    infoC.setRequestFocusEnabled(false);
    infoC.setText(xorDecode(""));
    infoC.setBounds(new Rectangle(283, 18, 61, 27));
    listEntries = new RecordStore2();
    // Because lastValues is static, a panel built after an evaluation reopens with the list entry
    // that was chosen last.
    if ((lastValues[7] != null) && !lastValues[7].equals("")) {
      populateCombo(lastValues[7]);
    } else {
      populateCombo(xorDecode(""));
    }
    btnSelectDays.setBounds(new Rectangle(335, 40, 30, 142));
    btnSelectDays.setNextFocusableComponent(nsDraw);
    btnSelectDays.addActionListener(new LottoPickPanel_btnSelectDays_actionAdapter(this));
    btnPrinterStat = new StyledButton(GameState.loadIcon(xorDecode("")));
    btnPrinterStat.setNextFocusableComponent(btnConfirm);
    btnPrinterStat.setBounds(new Rectangle(330, 305, 40, 25));
    btnPrinterStat.setRequestFocusEnabled(true);
    btnPrinterStat.setToolTipText(xorDecode(""));
    btnPrinterStat.addActionListener(new LottoPickPanel_btnPrinterStatAction_actionAdapter(this));
    btnConfirm.addActionListener(new LottoPickPanel_btnConfirm_actionAdapter(this));
    btnCancel.addActionListener(new LottoPickPanel_btnCancel_actionAdapter(this));
    btnConfirm.setNextFocusableComponent(btnCancel);
    // The item listener is attached only after populateCombo has filled the list, so the items
    // added during construction do not reach cboList_itemStateChanged.
    cboList.addItemListener(new LottoPickPanel_cboList_itemListener(this));
    extraNumbers.add(firstNumberA, null);
    extraNumbers.add(lastDraw, null);
    extraNumbers.add(nextDraw, null);
    extraNumbers.add(secondNumberA, null);
    extraNumbers.add(previousDraw, null);
    extraNumbers.add(formerDraw, null);
    specialNumbers.add(firstNumberB, null);
    specialNumbers.add(firstDrawB, null);
    specialNumbers.add(previousDrawB, null);
    specialNumbers.add(formerDrawB, null);
    specialNumbers.add(secondNumberB, null);
    specialNumbers.add(secondDrawB, null);
    btnConfirm.setBounds(new Rectangle(102, 344, 79, 27));
    btnCancel.setBounds(new Rectangle(195, 344, 106, 27));
    drawInfo.add(nsGame6, null);
    drawInfo.add(infoB, null);
    drawInfo.add(lblDrawInfo, null);
    drawInfo.add(nsDraw, null);
    drawInfo.add(infoC, null);
    drawInfo.add(previousDrawInfo, null);
    add(extraNumbers, null);
    add(specialNumbers, null);
    add(btnCancel, null);
    add(btnConfirm, null);
    add(btnPrinterStat, null);
    add(lblGames, null);
    add(nsGames, null);
    add(lblDraw, null);
    add(drawInfo, null);
    add(btnSelectDays, null);
    add(cboList, null);
  }

  /**
   * checkDraw runs first so that new tickets get the current pattern bits. On the first call five
   * tickets numbered 1 to 5 are built and seeded with the grid's marked bits. Later calls keep the
   * tickets and only reload tickets 0 to 2 (GAME_COUNT - 2 = 3) from GameState.results, sorting
   * ticket 0 with mode 1 and ticket 1 with mode 2.
   */
  private void createGames() {
    checkDraw();
    if (tabGames == null) {
      tabGames = new Ticket[GAME_COUNT];
      for (int i = 0; i < GAME_COUNT; i++) {
        tabGames[i] = new Ticket(owner, i + 1, draw, false);
        tabGames[i].setBitmask(getCurrentDrawNumber());
      }
    }
    else {
      for (int i = 0; i < GAME_COUNT - 2; i++) {
        tabGames[i].loadGrid(GameState.results);
        if (((i + 1) == 1) || ((i + 1) == 2)) {
          tabGames[i].sortBy(i + 1);
        }
      }
    }
  }

  /**
   * Reads the pattern bits of the parent's grid; when no pattern is set (0), it falls back to a
   * long parsed from a constant.
   */
  private void checkDraw() {
    draw = ((DualPanel) getParent()).resultsPanel.numberGrid.getPatternBits();
    if (draw == 0) {
      draw = new Long(xorDecode("")).longValue();
    }
  }

  /**
   * Refuses to run when nothing is entered, or when entries exist but have not been evaluated
   * since the last edit (formated false). It then turns the grid's marked bits into a number list,
   * applies that list to every ticket and opens the result dialog with both.
   */
  private void processEntries() {
    if (!isChecked()) {
      MessageBox.showMessage((Frame) null, (xorDecode("")), (xorDecode("")));
      return;
    }
    else if (isChecked() && !formated) {
      MessageBox.showMessage((Frame) null, (xorDecode("")), (xorDecode("")));
      return;
    }
    Vector vtEntry = getEntry();
    enterEntries(vtEntry);
    new ResultDialog4(1, true, tabGames, vtEntry).show();
  }

  public void check() {
    // Goes on only when the confirmation returns GameState.indexOne; on any other answer validated
    // keeps its previous value.
    if (MessageBox.confirm((Frame) null, (xorDecode("")), (xorDecode(""))) != GameState.indexOne) {
      return;
    }
    // validated is recomputed after the filter dialog closes, from whatever counters that dialog
    // left in GameState.
    new DrawFilterDialog((xorDecode(""))).show();
    if (isFilled()) {
      validated = true;
    }
    else {
      validated = false;
    }
  }

  /**
   * True when any of the six min/max spinners has text; it decides whether evalEntries processes
   * tickets 0 to 2.
   */
  private boolean isFilled1() {
    return !firstNumberA.getText().equals("") || !secondNumberA.getText().equals("") || !firstNumberB.getText().equals("") ||
      !secondNumberB.getText().equals("") || !nsDraw.getText().equals("") || !nsGame6.getText().equals("");
  }

  /**
   * True when a pick count is typed or a real list entry (index above 0) is selected; it decides
   * whether evalEntries processes tickets 3 and 4.
   */
  private boolean isFilled2() {
    return !nsGames.getText().equals("") || (cboList.getSelectedIndex() > 0);
  }

  private void clearGameFields() {
    firstNumberA.setText("");
    secondNumberA.setText("");
    firstNumberB.setText("");
    secondNumberB.setText("");
    nsDraw.setText("");
    nsGame6.setText("");
  }

  private void clearRest() {
    nsGames.setText("");
    cboList.setSelectedIndex(0);
  }

  /**
   * Pushes the field values into the tickets and mirrors each changed ticket onto the grid. It
   * ends by recording the field texts in lastValues, so the next call can tell which fields
   * changed. With nothing entered it only shows one of two messages, chosen by whether the grid
   * has marks.
   */
  private void evalEntries() {
    String game = "";
    long draw = 0;
    if (isChecked()) {
      // Makes sure tabGames exists; every branch below indexes it directly.
      createGames();
      // Set before any field is processed, so the form counts as evaluated even if a field below
      // is rejected and emptied.
      formated = true;
      getCurrentDrawNumber();
      if (isFilled1()) {
        // If the counters are missing, the user is asked to fill them; after a successful check
        // createGames runs again, which now reloads the grids of tickets 0 to 2 instead of
        // building new tickets.
        if (!isFilled()) {
          check();
          if (validated) {
            createGames();
          }
        }
        else {
          validated = true;
        }
        if (tabGames[0] != null) {
          String number = firstNumberA.getText();
          // Each min/max field follows one pattern: an empty field, or an unvalidated state,
          // stores 0 in the ticket and empties the field. A value that differs from lastValues
          // first clears that side's marks (0 for min, 1 for max) and reseeds the ticket from the
          // grid. For example, with lastValues[0] "3" and the field "4", marks are cleared before
          // setMinHits(4), while an unchanged "3" keeps them.
          if (!number.equals("") && validated) {
            if (!number.equals(lastValues[0])) {
              tabGames[0].clearMarks(0);
              tabGames[0].setBitmask(((DualPanel) getParent()).resultsPanel.numberGrid.getMarkedBits());
            }
            tabGames[0].setMinHits(new Integer(number).intValue());
            tabGames[0].applyLimits();
            enterTicket(tabGames[0]);
          }
          else {
            tabGames[0].setMinHits(0);
            firstNumberA.setText("");
          }
          String numberB = secondNumberA.getText();
          if (!numberB.equals("") && validated) {
            if (!numberB.equals(lastValues[1])) {
              tabGames[0].clearMarks(1);
              tabGames[0].setBitmask(((DualPanel) getParent()).resultsPanel.numberGrid.getMarkedBits());
            }
            tabGames[0].setMaxHits(new Integer(numberB).intValue());
            tabGames[0].applyLimits();
            enterTicket(tabGames[0]);
          }
          else {
            tabGames[0].setMaxHits(0);
            secondNumberA.setText("");
          }
        }
        if (tabGames[1] != null) {
          String number = firstNumberB.getText();
          if (!number.equals("") && validated) {
            if (!number.equals(lastValues[2])) {
              tabGames[1].clearMarks(0);
              tabGames[1].setBitmask(((DualPanel) getParent()).resultsPanel.numberGrid.getMarkedBits());
            }
            tabGames[1].setMinHits(new Integer(number).intValue());
            tabGames[1].applyLimits();
            enterTicket(tabGames[1]);
          }
          else {
            tabGames[1].setMinHits(0);
            firstNumberB.setText("");
          }
          String numberB = secondNumberB.getText();
          if (!numberB.equals("") && validated) {
            if (!numberB.equals(lastValues[3])) {
              tabGames[1].clearMarks(1);
              tabGames[1].setBitmask(((DualPanel) getParent()).resultsPanel.numberGrid.getMarkedBits());
            }
            tabGames[1].setMaxHits(new Integer(numberB).intValue());
            tabGames[1].applyLimits();
            enterTicket(tabGames[1]);
          }
          else {
            tabGames[1].setMaxHits(0);
            secondNumberB.setText("");
          }
        }
        if (tabGames[2] != null) {
          String number = nsDraw.getText();
          if (!number.equals("") && validated) {
            if (!number.equals(lastValues[4])) {
              tabGames[2].clearMarks(0);
              tabGames[2].setBitmask(((DualPanel) getParent()).resultsPanel.numberGrid.getMarkedBits());
            }
            // Ticket 2 is capped by GameState.round and uses enforceLimits rather than
            // applyLimits. A value above the cap is rejected with a message and an emptied,
            // refocused field, and the ticket keeps its previous value.
            if (new Integer(number).intValue() <= GameState.round) {
              tabGames[2].setMinHits(new Integer(number).intValue());
              tabGames[2].enforceLimits();
              enterTicket(tabGames[2]);
            }
            else {
              MessageBox.showMessage((Frame) null, (xorDecode("")), (xorDecode("")));
              nsDraw.requestFocus();
              nsDraw.setText("");
            }
          }
          else {
            tabGames[2].setMinHits(0);
            nsDraw.setText("");
          }
          String numberB = nsGame6.getText();
          if (!numberB.equals("") && validated) {
            if (!numberB.equals(lastValues[5])) {
              tabGames[2].clearMarks(1);
              tabGames[2].setBitmask(((DualPanel) getParent()).resultsPanel.numberGrid.getMarkedBits());
            }
            if (new Integer(numberB).intValue() <= GameState.round) {
              tabGames[2].setMaxHits(new Integer(numberB).intValue());
              tabGames[2].enforceLimits();
              enterTicket(tabGames[2]);
            }
            else {
              MessageBox.showMessage((Frame) null, (xorDecode("")), (xorDecode("")));
              nsGame6.requestFocus();
              nsGame6.setText("");
            }
          }
          else {
            tabGames[2].setMaxHits(0);
            nsGame6.setText("");
          }
        }
      }
      // Unlike the hit pairs, tickets 3 and 4 are processed without checking validated.
      if (isFilled2()) {
        if (tabGames[3] != null) {
          String number = nsGames.getText();
          if (!number.equals("")) {
            if (!number.equals(lastValues[6])) {
              tabGames[3].clearMarks(0);
              tabGames[3].setBitmask(((DualPanel) getParent()).resultsPanel.numberGrid.getMarkedBits());
            }
            // A new automatic pick happens only when the count actually changes, so evaluating
            // again with the same count keeps the earlier picks and leaves the grid alone.
            if (tabGames[3].getPickCount() != new Integer(number).intValue()) {
              tabGames[3].setPickCount((new Integer(number).intValue()));
              tabGames[3].autoPick();
              enterTicket(tabGames[3]);
            }
          }
          else {
            tabGames[3].setPickCount(0);
          }
        }
        // Ticket 4 is skipped while the list is disabled, which populateCombo does when no stored
        // entries exist.
        if ((tabGames[4] != null) && (cboList.isEnabled())) {
          if (!cboList.getSelectedItem().toString().equals(lastValues[7])) {
            tabGames[4].clearMarks(0);
            tabGames[4].setBitmask(((DualPanel) getParent()).resultsPanel.numberGrid.getMarkedBits());
          }
          tabGames[4].setTitle(cboList.getSelectedItem().toString());
          // The bonus count is the combo index, so the placeholder gives 0, which enterGames later
          // reads as "no entry applied".
          tabGames[4].setBonusCount(cboList.getSelectedIndex());
          tabGames[4].setSkipCount(0);
          // The skip count is reset and then set to the size of the number list BitCounter builds
          // from the selected entry's bitset; a placeholder or unmatched name gives a bitset of 0.
          tabGames[4].setSkipCount(new BitCounter(getEntryBitset()).numbers.size());
          tabGames[4].markFromMask(getEntryBitset());
          enterTicket(tabGames[4]);
        }
      }
      // Snapshots the field texts, not the ticket values, as the baseline that the next evaluation
      // compares against.
      storeLastValues(false);
    }
    else if ((((DualPanel) getParent()).resultsPanel.numberGrid.getMarkedBits() != 0) && !isChecked()) {
      MessageBox.showMessage((Frame) null, (xorDecode("")), (xorDecode("")));
    }
    else if ((((DualPanel) getParent()).resultsPanel.numberGrid.getMarkedBits() == 0) && !isChecked()) {
      MessageBox.showMessage((Frame) null, (xorDecode("")), (xorDecode("")));
    }
  }

  /**
   * Clears the row's marks with mode 2 (the field handlers use 0 and 1 for the min and max sides)
   * and reseeds the ticket from the grid's current marks.
   */
  public void refreshGame(int row) {
    if (tabGames != null) {
      tabGames[row].clearMarks(2);
      tabGames[row].setBitmask(((DualPanel) getParent()).resultsPanel.numberGrid.getMarkedBits());
    }
  }

  /**
   * With backup true the values come from the tickets, as after restoreTickets, and formated is
   * set because the fields then match the tickets; a ticket value of 0 is stored as "0", while
   * enterGames shows that value as an empty field. With backup false the texts are copied from the
   * fields exactly as shown.
   */
  private void storeLastValues(boolean backup) {
    if (backup) {
      formated = true;
      lastValues[0] = (new Integer(tabGames[0].getMinHits())).toString();
      lastValues[1] = (new Integer(tabGames[0].getMaxHits())).toString();
      lastValues[2] = (new Integer(tabGames[1].getMinHits())).toString();
      lastValues[3] = (new Integer(tabGames[1].getMaxHits())).toString();
      lastValues[4] = (new Integer(tabGames[2].getMinHits())).toString();
      lastValues[5] = (new Integer(tabGames[2].getMaxHits())).toString();
      lastValues[6] = (new Integer(tabGames[3].getPickCount())).toString();
      lastValues[7] = tabGames[4].getTitle();
    }
    else {
      lastValues[0] = firstNumberA.getText();
      lastValues[1] = secondNumberA.getText();
      lastValues[2] = firstNumberB.getText();
      lastValues[3] = secondNumberB.getText();
      lastValues[4] = nsDraw.getText();
      lastValues[5] = nsGame6.getText();
      lastValues[6] = nsGames.getText();
      lastValues[7] = cboList.getSelectedItem().toString();
    }
  }

  /**
   * Despite the name, returns the grid's marked bits, not the pattern bits that checkDraw reads.
   */
  private long getCurrentDrawNumber() {
    return ((DualPanel) getParent()).resultsPanel.numberGrid.getMarkedBits();
  }

  private void enterTicket(Ticket ticket) {
    // The ticket's picked mask becomes the grid's marks and the selected amount, and the amount
    // display is refreshed afterwards.
    long id = ticket.getPickedMask();
    ((DualPanel) getParent()).resultsPanel.numberGrid.restoreMarks(id);
    ((DualPanel) getParent()).resultsPanel.setSelectedAmount(id);
    ((DualPanel) getParent()).resultsPanel.refreshAmount();
  }

  /**
   * Copies each ticket into a fresh Ticket through copyFrom, so later edits to tabGames do not
   * change the snapshot. Nothing is copied when no tickets exist or when a snapshot is already
   * pending.
   */
  public void backupTickets() {
    checkDraw();
    if ((tabGames != null) && !emptyGames) {
      if (tabGamesSave == null)
        tabGamesSave = new Ticket[GAME_COUNT];
      for (int i = 0; i < tabGames.length; i++) {
        tabGamesSave[i] = new Ticket(1, 5, draw, false);
        tabGamesSave[i].copyFrom(tabGames[i]);
      }
      emptyGames = true;
    }
  }

  /**
   * Copies the snapshot back into new Ticket objects and rebuilds lastValues from them. With no
   * snapshot ever taken, all tickets and fields are cleared instead. emptyGames is reset in every
   * case, so one snapshot can be restored only once.
   */
  public void restoreTickets() {
    checkDraw();
    if ((tabGamesSave != null) && emptyGames) {
      if (tabGames == null)
        tabGames = new Ticket[GAME_COUNT];
      for (int i = 0; i < tabGamesSave.length; i++) {
        tabGames[i] = new Ticket(1, 5, draw, false);
        tabGames[i].copyFrom(tabGamesSave[i]);
      }
      storeLastValues(true);
    }
    else if (tabGamesSave == null) {
      clearTickets(true);
    }
    emptyGames = false;
  }

  /**
   * Builds the number list from the grid's currently marked bits, at the moment processEntries
   * runs.
   */
  private Vector getEntry() {
    Vector vt = new BitCounter(((DualPanel) getParent()).resultsPanel.numberGrid.getMarkedBits()).numbers;
    return vt;
  }

  /**
   * Focus moves to the printer button before the dialog opens. The editor receives the selected
   * index minus one, so the placeholder or an empty list gives -1.
   */
  private void showRecordEditDialog() {
    btnPrinterStat.requestFocus();
    int rounds = 0;
    if (cboList.getItemCount() > 0) {
      rounds = cboList.getSelectedIndex();
    }
    RecordEditDialog editHistoryDialog = new RecordEditDialog(1, true, rounds - 1);
    editHistoryDialog.show();
    // Only a result of 1 reloads the store and rebuilds the list. With the placeholder chosen
    // before, the default item is reselected; otherwise the name the dialog returns is selected.
    if (editHistoryDialog.getResult() == 1) {
      listEntries = null;
      listEntries = new RecordStore2();
      cboList.removeAllItems();
      if (rounds == 0) {
        populateCombo(xorDecode(""));
      }
      else {
        populateCombo(editHistoryDialog.getValue());
      }
    }
  }

  /**
   * Tickets 0 to 2 apply the entry only to the side that is set: a min value alone uses mode 1, a
   * max value alone uses mode 0, and both set or both zero use both modes. For example min 3 and
   * max 0 calls applyEntry(vtEntry, 1) once. Tickets 3 and 4 always use mode 1.
   */
  private void enterEntries(Vector vtEntry) {
    for (int i = 0; i < tabGames.length; i++) {
      switch (i) {
      case 0:
      case 1:
      case 2:
        if ((tabGames[i].getMinHits() > 0) && (tabGames[i].getMaxHits() == 0)) {
          tabGames[i].applyEntry(vtEntry, 1);
        }
        else if ((tabGames[i].getMaxHits() > 0) && (tabGames[i].getMinHits() == 0)) {
          tabGames[i].applyEntry(vtEntry, 0);
        }
        else {
          tabGames[i].applyEntry(vtEntry, 1);
          tabGames[i].applyEntry(vtEntry, 0);
        }
        break;
      case 3:
      case 4:
        tabGames[i].applyEntry(vtEntry, 1);
        break;
      }
    }
  }

  /**
   * Rebuilds the name list from scratch on each call; as a side effect currentEntry is left on the
   * last stored record.
   */
  private void populateVector(Vector vtStored) {
    vtEntryNames = new Vector();
    if (vtStored.size() > 0) {
      for (int i = 0; i < vtStored.size(); i++) {
        currentEntry = (DrawEntry) (vtStored.get(i));
        vtEntryNames.addElement(currentEntry.name);
      }
    }
  }

  /**
   * Adds items without removing old ones, so callers must start from an empty combo, as
   * buildComponents and showRecordEditDialog do. The placeholder is always item 0, followed by the
   * stored names.
   */
  private void populateCombo(Object selected) {
    populateVector(listEntries.rows);
    if (cboList == null) {
      cboList = new JComboBox();
    }
    if (vtEntryNames.size() == 0) {
      cboList.setEnabled(false);
    }
    else {
      cboList.setEnabled(true);
    }
    cboList.addItem(xorDecode(""));
    for (int i = 0; i < vtEntryNames.size(); i++) {
      cboList.addItem(vtEntryNames.get(i));
    }
    cboList.setMinimumSize(new Dimension(121, 20));
    cboList.setPreferredSize(new Dimension(125, 20));
    cboList.setBounds(new Rectangle(228, 311, 94, 21));
    cboList.setNextFocusableComponent(btnPrinterStat);
    cboList.setToolTipText(xorDecode(""));
    // A disabled list keeps the placeholder selected and ignores the requested item.
    if (cboList.isEnabled()) {
      cboList.setSelectedItem(selected);
    }
    // Updated last so that cboCount holds the final item count the listener compares against.
    cboCount = cboList.getItemCount();
  }

  /**
   * Returns the flags of the entry whose name matches the selection, or 0 for the placeholder or
   * when no name matches; it depends on isEntryMatching leaving currentEntry on the match.
   */
  private long getEntryBitset() {
    String entryName = "";
    long bitset = 0;
    entryName = cboList.getSelectedItem().toString();
    if (!entryName.equals(xorDecode("")) && isEntryMatching(entryName)) {
      bitset = currentEntry.flags;
    }
    return bitset;
  }

  // Walks the stored records; currentEntry is left on the one named entryName.
  private boolean isEntryMatching(String entryName) {
    // The search starts at the first record and moves one record at a time until the name matches.
    int i = 0;
    currentEntry = (DrawEntry) (listEntries.rows.get(i));
    while (!currentEntry.name.equals(entryName) && (i < listEntries.rows.size())) {
      i++;
      currentEntry = (DrawEntry) (listEntries.rows.get(i));
    }
    // The result is true when the loop stopped on a matching record before reaching the end of the
    // list.
    if (i < listEntries.rows.size()) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * Sets all eight slots to empty strings, so the next evaluation treats every non-empty field as
   * changed.
   */
  private void clearLastEntered() {
    for (int i = 0; i < lastValues.length; i++) {
      lastValues[i] = "";
    }
  }

  // Reverses the repeating five-key XOR applied to the string literals.
  private static String xorDecode(String s) {
    // The key depends only on the character's position modulo 5; for example index 7 gives 7 % 5 =
    // 2 and key 93. Because XOR undoes itself, running the result through again returns the input,
    // and the output always has the same length as the input.
    char[] buffer = s.toCharArray();
    for (int i = 0, len = buffer.length; i < len; i++) {
      int key;
      switch (i % 5) {
      case 0: {
        key = 108;
        break;
      }
      case 1: {
        key = 6;
        break;
      }
      case 2: {
        key = 93;
        break;
      }
      case 3: {
        key = 32;
        break;
      }
      default:
        key = 115;
      }
      buffer[i] = (char) (buffer[i] ^ key);
    }
    return new String(buffer);
  }
}
