/*
 * Edits the tickets of one named lottery game in a Swing dialog and writes them to a database.
 * Each ticket is held in entries as a long mask and shown as one column of entryTable, which
 * buildTable fills and refreshTable places. The eight digit fields hold the numbers being edited,
 * and onAdd, onUpdate and onDelete change entries only after checking for repeated numbers and for
 * masks that contain one another. init asks loadGame whether the game already exists; onSave and
 * confirmClose repeat that check to choose between saveGame and insertGame. The static typeCodes
 * and typeNames arrays must be set before init runs, because loadGame and the info label index
 * them.
 */
package miravio;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

import app.dbmanager.DbConnection;
import ui.MessageBox;
import ui.PanelBorder;
import ui.StyledButton;

public class LottoTicketDialog extends JDialog {
  JPanel mainPanel = new JPanel();
  JPanel tablePanel = new JPanel();
  PanelBorder titleBorder;
  JScrollPane tableScroll = new JScrollPane();
  JPanel bottomPanel = new JPanel();
  DigitField firstDigit;
  DigitField secondDigit;
  DigitField thirdDigit;
  DigitField fourthDigit;
  DigitField fifthDigit;
  DigitField sixthDigit;
  DigitField seventhDigit;
  DigitField eighthDigit;
  /**
   * The eight digit fields in screen order, filled by init; loops over the fields go through this
   * array, so index i matches row i of tableData.
   */
  DigitField[] digitFields = new DigitField[8];
  /**
   * Text placed before the number in the bottom panel's border title by updateTitleCount.
   */
  String countPrefix = decryptString("");
  PanelBorder countBorder = new PanelBorder("");
  StyledButton addButton = new StyledButton(GameState.loadIcon(decryptString("")));
  StyledButton updateButton = new StyledButton(GameState.loadIcon(decryptString("")));
  StyledButton deleteButton = new StyledButton(GameState.loadIcon(decryptString("")));
  StyledButton clearButton = new StyledButton(GameState.loadIcon(decryptString("")));
  /**
   * Background given to digit fields that disableExtraDigits turns off.
   */
  private Color highlightColor = new Color(255, 248, 203);
  /**
   * Rows are number positions and columns are tickets: tableData[row][col] is the row-th number of
   * ticket col, or null when that ticket has fewer numbers.
   */
  Integer[][] tableData;
  String[] columnNames;
  EntryTable entryTable;
  /**
   * One Long mask per ticket, in table column order; this is what onSave writes and isModified
   * compares.
   */
  Vector entries = new Vector();
  /**
   * Copy of entries taken by snapshotEntries, compared by isModified to decide whether closing
   * should offer to save.
   */
  Vector savedEntries = new Vector();
  /**
   * Despite its name this holds the selected table column, that is the index into entries of the
   * selected ticket; -1 means none.
   */
  int selectedRow = -1;
  JLabel idLabel = new JLabel();
  JLabel infoLabel = new JLabel();
  DbConnection database = GameState.spritePrev.activeConnection;
  private int pickCount = 0;
  private String gameName = "";
  private String gameNote = "";
  /**
   * Set once in init by queryGameId and used as the key for every later read and write of this
   * game.
   */
  int gameId;
  int typeIndex = 0;
  /**
   * Written unchanged as the state value with every insert or update of the game.
   */
  int stateCode = 1;
  StyledButton saveButton = new StyledButton(GameState.loadIcon(decryptString("")));
  StyledButton cancelButton = new StyledButton(GameState.loadIcon(decryptString("")));
  /**
   * Becomes true only after a save path runs; read by callers through isConfirmed.
   */
  private boolean confirmed = false;
  /**
   * Static and parallel to typeNames: every constructor that receives the arrays replaces them for
   * all instances, and the Frame constructors depend on values set earlier.
   */
  protected static int[] typeCodes = null;
  protected static String[] typeNames = null;

    public LottoTicketDialog(Frame frame, String title, boolean modal,
                             String name, int digits, int typeIndex, String note, boolean isNew) {
    super(frame, title, modal);
    init(name, digits, typeIndex, note, isNew);
  }

    public LottoTicketDialog(JDialog parent, String title, boolean modal,
                             String name, int digits, int typeIndex, String note,
                             boolean isNew, int[] typeCodes, String[] typeNames) {
    super(parent, title, modal);
    this.typeCodes = typeCodes;
    this.typeNames = typeNames;
    init(name, digits, typeIndex, note, isNew);
  }

    public LottoTicketDialog(JDialog parent, String title, boolean modal,
                             String name, int digits, int typeIndex, String note,
                             boolean isNew, int[] typeCodes, String[] typeNames,
                             Vector dbEntries) {
    super(parent, title, modal);
    this.typeCodes = typeCodes;
    this.typeNames = typeNames;
    // Entries handed in are used only for a new game; otherwise they are left for init to load
    // from the database.
    if (isNew)
      this.entries = dbEntries;
    init(name, digits, typeIndex, note, isNew);
  }

  public LottoTicketDialog() {
    // Passes a null frame and a zero digit count; init still looks up the game and reads
    // typeCodes, so the static arrays must already be set.
    this((Frame) null, "", false, "", 0, 0, "", false);
  }

  /**
   * Lays out all controls with absolute bounds on null layouts; it runs after init has created the
   * digit fields and built the table, since it configures those objects.
   */
  void initComponents() throws Exception {
    mainPanel.setLayout(null);
    mainPanel.setBackground(new Color(171, 203, 171));
    mainPanel.setFont(new java.awt.Font(decryptString(""), 1, 12));
    tablePanel.setBackground(new Color(228, 244, 210));
    tablePanel.setBorder(titleBorder);
    tablePanel.setBounds(new Rectangle(12, 5, 536, 275));
    tablePanel.setLayout(null);
    // Each digit field gets its own key adapter so that Enter can move focus to the next field.
    firstDigit.setHorizontalAlignment(SwingConstants.CENTER);
    firstDigit.setBounds(new Rectangle(14, 27, 44, 31));
    firstDigit.addKeyListener(new LottoTicketDialog_firstDigit_keyAdapter(this));
    secondDigit.setHorizontalAlignment(SwingConstants.CENTER);
    secondDigit.setBounds(new Rectangle(67, 27, 44, 31));
    secondDigit.addKeyListener(new LottoTicketDialog_secondDigit_keyAdapter(this));
    thirdDigit.setHorizontalAlignment(SwingConstants.CENTER);
    thirdDigit.setBounds(new Rectangle(119, 27, 44, 31));
    thirdDigit.addKeyListener(new LottoTicketDialog_thirdDigit_keyAdapter(this));
    fourthDigit.setHorizontalAlignment(SwingConstants.CENTER);
    fourthDigit.setBounds(new Rectangle(172, 27, 44, 31));
    fourthDigit.addKeyListener(new LottoTicketDialog_fourthDigit_keyAdapter(this));
    fifthDigit.setHorizontalAlignment(SwingConstants.CENTER);
    fifthDigit.setBounds(new Rectangle(224, 27, 44, 31));
    fifthDigit.addKeyListener(new LottoTicketDialog_fifthDigit_keyAdapter(this));
    sixthDigit.setHorizontalAlignment(SwingConstants.CENTER);
    sixthDigit.setBounds(new Rectangle(277, 27, 44, 31));
    sixthDigit.addKeyListener(new LottoTicketDialog_sixthDigit_keyAdapter(this));
    seventhDigit.setHorizontalAlignment(SwingConstants.CENTER);
    seventhDigit.setBounds(new Rectangle(329, 27, 44, 31));
    seventhDigit.addKeyListener(new LottoTicketDialog_seventhDigit_keyAdapter(this));
    eighthDigit.setHorizontalAlignment(SwingConstants.CENTER);
    eighthDigit.setBounds(new Rectangle(382, 27, 44, 31));
    eighthDigit.addKeyListener(new LottoTicketDialog_eighthDigit_keyAdapter(this));
    addButton.setBounds(new Rectangle(67, 70, 71, 36));
    addButton.setFont(new java.awt.Font(decryptString(""), 1, 12));
    addButton.addActionListener(new LottoTicketDialog_addButton_actionAdapter(this));
    updateButton.setBounds(new Rectangle(182, 70, 71, 36));
    updateButton.setFont(new java.awt.Font(decryptString(""), 1, 12));
    updateButton.addActionListener(new LottoTicketDialog_updateButton_actionAdapter(this));
    deleteButton.setBounds(new Rectangle(297, 70, 71, 36));
    deleteButton.setFont(new java.awt.Font(decryptString(""), 1, 12));
    deleteButton.addActionListener(new LottoTicketDialog_deleteButton_actionAdapter(this));
    clearButton.setBounds(new Rectangle(439, 32, 66, 18));
    clearButton.setFont(new java.awt.Font(decryptString(""), 1, 12));
    clearButton.addActionListener(new LottoTicketDialog_clearButton_actionAdapter(this));
    idLabel.setFont(new java.awt.Font(decryptString(""), 1, 12));
    idLabel.setBounds(new Rectangle(15, 28, 122, 25));
    saveButton.setBounds(new Rectangle(70, 440, 66, 18));
    saveButton.setFont(new java.awt.Font(decryptString(""), 1, 12));
    saveButton.addActionListener(new LottoTicketDialog_saveButton_actionAdapter(this));
    infoLabel.setFont(new java.awt.Font(decryptString(""), 1, 12));
    infoLabel.setBounds(new Rectangle(156, 28, 259, 25));
    cancelButton.setBounds(new Rectangle(415, 440, 66, 18));
    cancelButton.setFont(new java.awt.Font(decryptString(""), 1, 12));
    cancelButton.addActionListener(new LottoTicketDialog_cancelButton_actionAdapter(this));
    bottomPanel.setBackground(new Color(228, 244, 210));
    bottomPanel.setBorder(countBorder);
    bottomPanel.setBounds(new Rectangle(12, 296, 536, 126));
    bottomPanel.setLayout(null);
    // Opening the window focuses the first digit; closing it runs confirmClose.
    addWindowListener(new LottoTicketDialog_this_windowAdapter(this));
    getContentPane().add(mainPanel);
    mainPanel.add(tablePanel, null);
    tablePanel.add(tableScroll, null);
    tablePanel.add(infoLabel, null);
    tablePanel.add(idLabel, null);
    // The digit fields and the edit buttons sit in bottomPanel, while the ticket table lives in
    // tablePanel above it.
    bottomPanel.add(eighthDigit, null);
    bottomPanel.add(secondDigit, null);
    bottomPanel.add(thirdDigit, null);
    bottomPanel.add(firstDigit, null);
    bottomPanel.add(fourthDigit, null);
    bottomPanel.add(fifthDigit, null);
    bottomPanel.add(sixthDigit, null);
    bottomPanel.add(seventhDigit, null);
    bottomPanel.add(clearButton, null);
    bottomPanel.add(addButton, null);
    bottomPanel.add(updateButton, null);
    bottomPanel.add(deleteButton, null);
    mainPanel.add(saveButton, null);
    mainPanel.add(cancelButton, null);
    mainPanel.add(bottomPanel, null);
  }

  /**
   * The steps run in order: resolve the game id, load an existing game or take the passed values,
   * create the digit fields with pickCount, build the table, then lay out the components.
   */
  private void init(String name, int digits, int gameTypeIndex, String note, boolean isNew) {
    gameName = name;
    // Looked up before loadGame, so a name not yet in the database still receives an id for the
    // later insert.
    gameId = queryGameId(gameName);
    gameNote = note;
    // When the game exists, the stored digit count and type override the arguments, and isNew is
    // forced to false so a snapshot is taken.
    if (loadGame(name)) {
      isNew = false;
      loadEntries();
    }
    else {
      pickCount = digits;
      typeIndex = gameTypeIndex;
    }
    titleBorder = new PanelBorder(decryptString("") + gameName);
    // Every field receives the same pickCount, whether or not disableExtraDigits later turns it
    // off.
    firstDigit = new DigitField(1, pickCount);
    secondDigit = new DigitField(1, pickCount);
    thirdDigit = new DigitField(1, pickCount);
    fourthDigit = new DigitField(1, pickCount);
    fifthDigit = new DigitField(1, pickCount);
    sixthDigit = new DigitField(1, pickCount);
    seventhDigit = new DigitField(1, pickCount);
    eighthDigit = new DigitField(1, pickCount);
    digitFields[0] = firstDigit;
    digitFields[1] = secondDigit;
    digitFields[2] = thirdDigit;
    digitFields[3] = fourthDigit;
    digitFields[4] = fifthDigit;
    digitFields[5] = sixthDigit;
    digitFields[6] = seventhDigit;
    digitFields[7] = eighthDigit;
    disableExtraDigits(pickCount);
    // For a new game savedEntries stays empty, so any ticket added counts as a change when the
    // dialog closes.
    if (!isNew) snapshotEntries();
    buildTable(entries);
    refreshTable();
    try {
      initComponents();
      pack();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    idLabel.setText(decryptString("") + pickCount);
    // Type codes above 100 take the first label text and all others the second; both append the
    // type's name.
    if (typeCodes[typeIndex] > 100)
      infoLabel.setText(decryptString("") + typeNames[typeIndex]);
    else
      infoLabel.setText(decryptString("") + typeNames[typeIndex]);
    setTitle(decryptString(""));
    Dimension screenSize = getToolkit().getScreenSize();
    // Centres a fixed 565 by 500 dialog on the screen, overriding the size that pack chose.
    setBounds( (screenSize.width - 565) / 2, (screenSize.height - 500) / 2, 565, 500);
    setResizable(false);
    validate();
  }

  /**
   * Replaces the scroll pane with a fresh one sized to the current table, then adds new mouse and
   * key listeners to the table so that clicks and keys reload the digit fields.
   */
  private void refreshTable() {
    if (tableScroll != null)
      tablePanel.remove(tableScroll);
    tableScroll = new JScrollPane();
    tablePanel.remove(tableScroll);
    if (entryTable != null) {
      tableScroll.getViewport().setBackground(entryTable.getBackground());
      // Beyond 25 tickets the width is capped at 505 and the pane scrolls; otherwise each column
      // gets 20 pixels, so 10 tickets with 6 rows of height 16 give 204 by (6+1)*16+5 = 117.
      if (entryTable.getColumnCount() > 25) {
        tableScroll.setBounds(new Rectangle(15, 60, 505,
                                2 + (entryTable.getRowCount() + 2) * entryTable.getRowHeight()));
      }
      else {
        tableScroll.setBounds(new Rectangle(15,
                                            60, entryTable.getColumnCount() * 20 + 4,
                                            (entryTable.getRowCount() + 1) * entryTable.getRowHeight() + 5));
      }
      tableScroll.getViewport().add(entryTable, null);
      tableScroll.getViewport().setVisible(true);
      tablePanel.add(tableScroll, null);
      tablePanel.validate();
      entryTable.addMouseListener(new LottoTicketDialog_entryTable_mouseAdapter(this));
      entryTable.addKeyListener(new CommandKeysRelease(this));
    }
    // With nothing selected the counter shows the position that the next added ticket would take.
    updateTitleCount(entries.size() + 1);
  }

  /**
   * The missing breaks are what make this work: 6 digits fall through and disable fields 6 and 7,
   * 7 digits disable only field 7, and any other count leaves all eight enabled.
   */
  private void disableExtraDigits(int digits) {
    switch (digits) {
      case 6:
        digitFields[6].setEnabled(false);
        digitFields[6].setBackground(highlightColor);
      case 7:
        digitFields[7].setEnabled(false);
        digitFields[7].setBackground(highlightColor);
    }
  }

  /**
   * An empty list leaves entryTable null, which onUpdate, onDelete and loadSelectedNumbers all
   * check for.
   */
  private void buildTable(Vector v) {
    entryTable = null;
    columnNames = new String[v.size()];
    if (v.size() == 0)
      tableData = new Integer[0][v.size()];
    else {
      fillColumnNumbers();
      fillTableData(v);
      entryTable = new EntryTable(tableData, columnNames);
    }
  }

  private void fillColumnNumbers() {
    for (int i = 0; i < columnNames.length; i++)
      columnNames[i] = new Integer(i + 1).toString();
  }

  /**
   * Returns the largest number count among the masks, which becomes the table's row count.
   */
  private int maxRowCount(long[] numsets) {
    BitCounter n;
    int max = 0;
    for (int i = 0; i < numsets.length; i++) {
      n = new BitCounter(numsets[i]);
      if (max < n.count())
        max = n.count();
    }
    return max;
  }

  /**
   * Turns each Long mask back into its numbers through BitCounter and writes them down that
   * ticket's column; shorter tickets leave null cells at the bottom.
   */
  private void fillTableData(Vector v) {
    BitCounter n;
    long[] numsets = new long[v.size()];
    for (int i = 0; i < v.size(); i++)
      numsets[i] = ( (Long) v.get(i)).longValue();
    tableData = new Integer[maxRowCount(numsets)][v.size()];
    for (int col = 0; col < v.size(); col++) {
      n = new BitCounter(numsets[col]);
      for (int row = 0; row < n.numbers.size(); row++)
        tableData[row][col] = (Integer) n.numbers.elementAt(row);
    }
  }

  private void handleTableMouse(MouseEvent e) {
    loadSelectedNumbers();
    updateTitleCount(entryTable.getSelectedColumn() + 1);
  }

  private void handleTableKey(KeyEvent e) {
    loadSelectedNumbers();
    updateTitleCount(entryTable.getSelectedColumn() + 1);
  }

  /**
   * With a table but no selection it selects the first column, then clears all eight fields and
   * copies the selected ticket's numbers into them top to bottom.
   */
  private void loadSelectedNumbers() {
    if (entryTable != null) {
      if (entryTable.getSelectedColumn() < 0)
        entryTable.setColumnSelectionInterval(0, 0);
      selectedRow = entryTable.getSelectedColumn();
    }

    for (int i = 0; i < digitFields.length; i++)
      digitFields[i].setText("");
    if (selectedRow >= 0) {
      for (int row = 0; row < tableData.length; row++) {
        if (tableData[row][selectedRow] != null)
          digitFields[row].setText(tableData[row][selectedRow].toString());
      }
    }
  }

  /**
   * Adds the typed numbers as a new ticket after three gates: at least six fields filled, no
   * repeats, and no ticket whose mask contains or is contained by the new one.
   */
  void onAdd(ActionEvent e) {
    if (!hasSixNumbers()) {
      MessageBox.showMessage(this,
                            decryptString(""),
                            decryptString(""));
    }
    else if (checkDuplicates()) {
      BitCounter n;
      // Empty fields are skipped, so the mask is built only from the numbers actually entered.
      Vector v = new Vector();
      for (int i = 0; i < digitFields.length; i++)
        if (digitFields[i].getText().length() > 0)
          v.addElement(new Integer(digitFields[i].getText()));
      n = new BitCounter(v);
      if (checkConflicts(n.mask, decryptString(""), false)) {
        entries.addElement(new Long(n.mask));
        buildTable(entries);
        refreshTable();
        // After the rebuild the selection moves back to the first column and the fields show that
        // ticket.
        loadSelectedNumbers();
      }
    }
  }

  /**
   * True once six or more of the eight fields hold text; disabled fields count only if they hold
   * text.
   */
  private boolean hasSixNumbers() {
    if (countFilledDigits() >= 6)
      return true;
    else
      return false;
  }

  private int countFilledDigits() {
    int filledDigits = 0;
    for (int i = 0; i < digitFields.length; i++)
      if (digitFields[i].getText().length() > 0)
        filledDigits++;
    return filledDigits;
  }

  /**
   * Replaces the selected ticket in place, keeping its column position, after the same checks as
   * onAdd plus a check that a column is selected.
   */
  void onUpdate(ActionEvent e) {
    if (entryTable == null)
      MessageBox.showMessage(this, decryptString(""),
                            decryptString(""));
    else if (!hasSixNumbers())
      MessageBox.showMessage(this,
                            decryptString(""),
                            decryptString(""));
    else if (entryTable.getSelectedColumn() < 0)
      MessageBox.showMessage(this, decryptString(""),
                            decryptString(""));
    else if (checkDuplicates()) {
      BitCounter n;
      Vector v = new Vector();
      for (int i = 0; i < digitFields.length; i++)
        if (digitFields[i].getText().length() > 0)
          v.addElement(new Integer(digitFields[i].getText()));
      n = new BitCounter(v);
      // Passing true makes checkConflicts skip the selected column, so the ticket is not compared
      // with its own old value.
      if (checkConflicts(n.mask, decryptString(""), true)) {
        // selectedRow was last set from the table selection by loadSelectedNumbers.
        entries.removeElementAt(selectedRow);
        entries.insertElementAt(new Long(n.mask), selectedRow);
        buildTable(entries);
        refreshTable();
        loadSelectedNumbers();
      }
    }
  }

  /**
   * Removes the selected ticket; the gap closes, so later tickets each move one column left.
   */
  void onDelete(ActionEvent e) {
    if (entryTable == null) {
      MessageBox.showMessage(this, decryptString(""),
                            decryptString(""));
    }
    else if (selectedRow < 0)
      MessageBox.showMessage(this, decryptString(""), decryptString(""));
    else {
      entries.removeElementAt(selectedRow);
      buildTable(entries);
      refreshTable();
      loadSelectedNumbers();
    }
  }

  void onClear(ActionEvent e) {
    if (countFilledDigits() < 1)
      MessageBox.showMessage(this, decryptString(""),
                            decryptString(""));
    else {
      for (int i = 0; i < digitFields.length; i++)
        digitFields[i].setText("");
    }
  }

  /**
   * Compares every pair of fields; for each equal pair it clears the later field, keeping the
   * earlier one, and records the value for the message. It returns false if any repeat was found,
   * so the caller stops.
   */
  private boolean checkDuplicates() {
    String dupflag = "";
    for (int i = 0; i < digitFields.length; i++)
      for (int dup = i + 1; dup < digitFields.length; dup++)
        if (digitFields[i].getText().length() > 0 && digitFields[dup].getText().length() > 0)
          if (new Integer(digitFields[i].getText()).equals(new Integer(digitFields[dup].getText()))) {
            dupflag += new Integer(digitFields[i].getText()).toString() + "";
            digitFields[dup].setText("");
          }
    if (dupflag.length() > 0) {
      MessageBox.showMessage(this,
                            decryptString("") + dupflag.substring(0, dupflag.length() - 1), "");
      return false;
    }
    return true;
  }

  // A ticket conflicts with another when one number mask contains the other.
  private boolean checkConflicts(long V, String title, boolean update) {
    int conflictingColumn = 0;
    long sup = 0;
    for (int i = 0; i < entries.size(); i++) {
      sup = ( (Long) entries.get(i)).longValue();
      // With update false the skip index is entries.size()+1, which no loop index reaches, so
      // every ticket is compared.
      if (i == (update ? entryTable.getSelectedColumn() : entries.size() + 1))
        continue;
      // Catches subset in either direction: if V holds 1 to 6 and sup holds 1 to 7, then sup & V
      // equals V; identical masks also match. The message shows the 1-based position of the
      // clashing ticket.
      if (((sup & V) == V) || ((sup & V) == sup)) {
        MessageBox.showMessage(this,
                              decryptString("") +
                              (i + 1) +
                              decryptString(""), title);
        return false;
      }
    }
    return true;
  }

  /**
   * With no tickets it only shows a message and the dialog stays open; otherwise it writes the
   * game and closes.
   */
  void onSave(ActionEvent e) {
    if (entries.size() < 1) {
      MessageBox.showMessage(this, decryptString(""),
                            decryptString(""));
      return;
    }
    // For an existing game confirmed is set even though saveGame reports no result; for a new game
    // it reflects whether insertGame succeeded.
    if (loadGame(gameName)) {
      saveGame(gameId, gameName, pickCount, entries.size(),
               computeCombinationCount(), typeCodes[typeIndex], stateCode, gameNote);
      if (GameState.config.getComment().length() > 0) {}
      confirmed = true;
    }
    else
      confirmed = insertGame(gameId, gameName, pickCount, entries.size(),
                 computeCombinationCount(), typeCodes[typeIndex], stateCode, gameNote);
    dispose();
  }

  /**
   * Sums, over every ticket, the number of six-number combinations its numbers form.
   */
  private int computeCombinationCount() {
    int combinationCount = 0;
    BitCounter n;
    for (int i = 0; i < entries.size(); i++) {
      n = new BitCounter( ( (Long) entries.get(i)).longValue());
      combinationCount += combinations(n.count());
    }
    return combinationCount;
  }

  /**
   * Computes a!/(6!(a-6)!), with (a-6) raised to 1 when smaller: 8 numbers give 40320/(720*2) =
   * 28, and 6 give 720/720 = 1.
   */
  private int combinations(int a) {
    int nfact = factorial(a);
    int mfact = 0;
    int nmfact = a - 6;
    if (nmfact < 1)
      nmfact = 1;
    mfact = factorial(6) * factorial(nmfact);
    return nfact / mfact;
  }

  private int factorial(int n) {
    int result = 1;
    for (int i = 1; i <= n; i++)
      result *= (i);
    return result;
  }

  /**
   * Looks up the id for the upper-cased name with a bound parameter; when no row matches it
   * returns queryNextGameId() plus one, and on an SQL error it returns 0.
   */
  private int queryGameId(String gameId) {
    String query = decryptString("") +
        "?" + decryptString("");
    try {
      PreparedStatement select = database.statement.getConnection().prepareStatement(query);
      select.setString(1, gameId.toUpperCase());
      ResultSet rs = select.executeQuery();
      if (rs.next())
        return rs.getInt(decryptString(""));
      else
        return queryNextGameId() + 1;
    }
    catch (SQLException ex) {
      System.out.println(decryptString("") + ex.getMessage());
    }
    return 0;
  }

  /**
   * Reads a single integer from the first result row, returning 0 when there is no row or the
   * query fails.
   */
  private int queryNextGameId() {
    String query;
    try {
      query = decryptString("");
      database.statement.execute(query);
      database.statement.getResultSet();
      ResultSet rs = database.statement.getResultSet();
      if (rs.next())
        return rs.getInt(decryptString(""));
    }
    catch (SQLException ex) {
      System.out.println(decryptString("") + ex.getMessage());
    }
    return 0;
  }

  /**
   * Builds the insert with the numbers written into the text and binds the upper-cased name and
   * the note as parameters. Only if that succeeds are the tickets written through insertEntries.
   */
  private boolean insertGame(int gameId, String gameName, int digits, int rows,
                          int combinations, int typecode, int stateCode, String note) {
    String query, qargs;
    query = query = decryptString("");
    qargs = query + new Integer(gameId).toString();
    qargs = qargs + decryptString("") + "?";
    qargs = qargs + "" + new Integer(digits).toString();
    qargs = qargs + "" + new Integer(rows).toString();
    qargs = qargs + "" + new Integer(combinations).toString();
    qargs = qargs + "" + new Integer(typecode).toString();
    qargs = qargs + "" + new Integer(stateCode).toString();
    qargs = qargs + decryptString("") + "?" + decryptString("");
    try {
      PreparedStatement insert = database.statement.getConnection().prepareStatement(qargs);
      insert.setString(1, gameName.toUpperCase());
      insert.setString(2, note);
      insert.execute();
      database.statement.getResultSet();
      database.statement.getResultSet();
    }
    catch (SQLException ex) {
      System.out.println(decryptString("") + ex.getMessage());
      return false;
    }
    insertEntries(gameId);
    return true;
  }

  /**
   * Runs the update first; only when it succeeds does deleteGame run, and deleteGame goes on to
   * write the tickets again.
   */
  private void saveGame(int gameId, String gameName, int digits, int rows,
                        int combinations, int typecode, int stateCode, String note) {
    if (updateGame(gameId, gameName, digits, rows,
                   combinations, typecode, stateCode, note))
      deleteGame(gameId);
    return;
  }

  /**
   * Binds the note first and the upper-cased name second, so the order of the placeholders in the
   * text must match those two calls.
   */
  private boolean updateGame(int gameId, String gameName, int digits,
                             int rows, int combinations, int typecode,
                             int stateCode, String note) {
    try {
      String query = decryptString("");
      query += (decryptString("") + new Integer(digits).toString());
      query += (decryptString("") + new Integer(rows).toString());
      query += (decryptString("") +
                new Integer(combinations).toString());
      query += (decryptString("") + new Integer(typecode).toString());
      query += (decryptString("") + new Integer(stateCode).toString());
      query += (decryptString("") + "?");
      query += (decryptString("") + new Integer(gameId).toString());
      query += decryptString("") + "?" + decryptString("");
      PreparedStatement update = database.statement.getConnection().prepareStatement(query);
      update.setString(1, note);
      update.setString(2, gameName.toUpperCase());
      update.executeUpdate();
      return true;
    }
    catch (SQLException ex) {
      System.out.println(decryptString("") + ex.getMessage());
    }
    return false;
  }

  /**
   * Runs a statement keyed by gameId and, if it succeeds, re-inserts every current entry.
   */
  private void deleteGame(int gameId) {
    try {
      String query = decryptString("") +
                     new Integer(gameId).toString();
      database.statement.execute(query);
      insertEntries(gameId);
    }
    catch (SQLException ex) {
      System.out.println(decryptString("") + ex.getMessage());
    }
  }

  /**
   * Writes each ticket with its own statement; a failure is printed and the loop carries on, so
   * some tickets can be written while others are not.
   */
  private void insertEntries(int gameId) {
    String query, qargs;
    for (int i = 0; i < entries.size(); i++) {
      query = decryptString("") +
              new Integer(gameId).toString();
      qargs = query + "" + ( (Long) entries.get(i)) + "";
      try {
        database.statement.execute(qargs);
        database.statement.getResultSet();
      }
      catch (SQLException ex) {
        System.out.println(decryptString("") + ex.getMessage());
      }
    }
  }

  /**
   * Doubles as an existence check: it returns true if a row matches the upper-cased name and, as a
   * side effect, overwrites pickCount and typeIndex from that row. If several type codes match,
   * the last index wins; if none does, typeIndex is left unchanged.
   */
  protected boolean loadGame(String gameName) {
    String query = decryptString("") +
        gameName.toUpperCase() + decryptString("");
    try {
      database.statement.execute(query);
      ResultSet rs = database.statement.getResultSet();
      if (rs.next()) {
        pickCount = rs.getInt(decryptString(""));
        int checkTypeCode = rs.getInt(decryptString(""));
        for (int i = 0; i < typeCodes.length; i++)
          if (typeCodes[i] == checkTypeCode)
            typeIndex = i;
        return true;
      }
    }
    catch (SQLException ex) {
      System.out.println(decryptString("") + ex.getMessage());
    }
    return false;
  }

  protected int getPickCount() {
    return pickCount;
  }

  protected int getTypeIndex() {
    return typeIndex;
  }

  /**
   * Appends the stored masks to entries without clearing it first.
   */
  private void loadEntries() {
    try {
      String query = decryptString("") +
                     new Integer(gameId).toString();
      database.statement.execute(query);
      database.statement.getResultSet();
      ResultSet rs = database.statement.getResultSet();
      while (rs.next()) {
        entries.addElement(new Long(rs.getLong(decryptString(""))));
      }
    }
    catch (SQLException ex) {
      System.out.println(decryptString("") + ex.getMessage());
    }
  }

  /**
   * Offers to save unsaved changes, then closes in every case.
   */
  void onCancel(ActionEvent e) {
    confirmClose();
    dispose();
  }

  /**
   * Sets the counter border text and repaints at once through the dialog's current graphics.
   */
  private void updateTitleCount(int rows) {
    countBorder.setTitle(countPrefix + rows);
    this.update(getGraphics());
  }

  private void snapshotEntries() {
    if (savedEntries.size() > 0)
      savedEntries.removeAllElements();
    for (int i = 0; i < entries.size(); i++)
      savedEntries.addElement(entries.get(i));
  }

  /**
   * Compares the tickets with savedEntries by position and value, so reordering the same tickets
   * counts as a change.
   */
  private boolean isModified() {
    if (savedEntries.size() != entries.size())
      return true;
    for (int i = 0; i < entries.size(); i++)
      if (!entries.get(i).equals(savedEntries.get(i)))
        return true;
    return false;
  }

  /**
   * Enter moves focus to the second field; the handlers below continue the chain, and the last one
   * hands focus to the clear button.
   */
  void focusGameOnEnter(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER)
      secondDigit.requestFocus();
  }

  void focusSecondOnEnter(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER)
      thirdDigit.requestFocus();
  }

  void focusThirdOnEnter(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER)
      fourthDigit.requestFocus();
  }

  void focusFourthOnEnter(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER)
      fifthDigit.requestFocus();
  }

  void focusFifthOnEnter(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER)
      sixthDigit.requestFocus();
  }

  void focusSixthOnEnter(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER)
      seventhDigit.requestFocus();
  }

  void focusSeventhOnEnter(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER)
      eighthDigit.requestFocus();
  }

  void focusEighthOnEnter(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER)
      clearButton.requestFocus();
  }

  void onWindowOpened(WindowEvent e) {
    firstDigit.requestFocus();
  }

  protected boolean isConfirmed() {
    return confirmed;
  }

  void onWindowClosing(WindowEvent e) {
    confirmClose();
  }

  /**
   * Does nothing unless the tickets changed. It then asks for confirmation and either updates the
   * existing game or inserts a new one named in the prompt, so declining leaves the database
   * untouched.
   */
  public void confirmClose() {
    if (isModified()) {
      if (loadGame(gameName)) {
        if (MessageBox.confirm(this, decryptString(""),
                         decryptString("")) == MessageBox.YES) {
          confirmed = true;
          saveGame(gameId, gameName, pickCount, entries.size(),
                   computeCombinationCount(), typeCodes[typeIndex], stateCode, gameNote);
        }
      }
      else {
        if (MessageBox.confirm(this, decryptString("") + gameName + decryptString(""),
                         decryptString("")) == MessageBox.YES) {
          confirmed = insertGame(gameId, gameName, pickCount, entries.size(),
                     computeCombinationCount(), typeCodes[typeIndex], stateCode, gameNote);
        }
      }
    }
  }

  /**
   * Tab moves focus into the ticket table.
   */
  void focusTableOnTab(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_TAB)
      entryTable.requestFocus();
  }

  // Lets the table listeners reach the private table handlers.
  static void forwardTableMouse(LottoTicketDialog dialog, MouseEvent e) {
    dialog.handleTableMouse(e);
  }

  static void forwardTableKey(LottoTicketDialog dialog, KeyEvent e) {
    dialog.handleTableKey(e);
  }

    /**
     * XORs each character with a key value chosen by its position modulo 5 and returns a string of
     * the same length; the XOR means that running the result through again gives back the input.
     */
    private static String decryptString(String string) {
        char[] characters = string.toCharArray();
        for (int i = 0, l = characters.length; i < l; ++i) {
            int position = i;
            char a = characters[position];
            int b;
            switch (i%5) {
                case 0: b =   9; break;
                case 1: b =  93; break;
                case 2: b =  57; break;
                case 3: b =  95; break;
                default:b =  52;
            }
            characters[position] = (char) (a ^ b);
        }
        String result = new String(characters);
        return result;
    }

}
