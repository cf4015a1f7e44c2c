/*
 * Lets the user set the order of a set of numbers. The top one-row table shows the numbers a
 * BitCounter yields for the session id, and each click on one of its columns appends that number
 * to the bottom table, skipping numbers already picked. Confirm writes the picked order into the
 * shared GameState.scratch array, or writes the natural order when nothing was picked.
 * Construction first checks GameState; if the check fails nothing is built or shown. Otherwise it
 * lays out the panels, builds the top table, restores any earlier custom order from scratch, then
 * centres and shows the dialog. The analysis and details buttons query the database, keyed by the
 * config comment, and open result dialogs.
 */
package miravio;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.table.TableColumnModel;

import ui.GroupTitleBorder;
import ui.MessageBox;
import ui.NumberFormatter;
import ui.StyledButton;

/**
 * Uses absolute positioning throughout, so every child is placed with setBounds rather than by a
 * layout manager.
 */
public class NumberPickerDialog extends JDialog
{
  JPanel mainPanel = new JPanel();
  /**
   * One-row table of candidate numbers, replaced by a new instance on each buildMainTable call.
   */
  EntryTable mainTable;
  TableColumnModel mainColumnModel = null;
  /**
   * Assigned column by column through setColumnRenderer to mark numbers already picked in the top
   * table.
   */
  ColoredCellRenderer cellRenderer = null;

  /**
   * Stays null until the first pick. Each later pick replaces it with a table one column wider.
   */
  EntryTable selectedTable;

  /**
   * Read once when the field initializers run, before the constructor body, so reset rebuilds from
   * this value and not from a later session id.
   */
  long savedKey = GameState.session.getId();
  /**
   * Shared by both table builders: fillHeaderNumbers labels whatever array is current, so after
   * buildSelectedTable it is sized to the bottom table.
   */
  String headers[];

  StyledButton resetButton = new StyledButton(GameState.loadIcon(xorDecode("")));
  StyledButton confirmButton = new StyledButton(GameState.loadIcon(xorDecode("")));
  StyledButton analysisButton = new StyledButton(GameState.loadIcon(xorDecode("")));
  StyledButton closeButton = new StyledButton(GameState.loadIcon(xorDecode("")));
  StyledButton helpButton = new StyledButton(GameState.loadIcon(xorDecode("")));
  StyledButton detailsButton = new StyledButton(GameState.loadIcon(xorDecode("")));

  /**
   * Single row of numbers as strings; column i holds the i-th number from the BitCounter.
   */
  String mainRows[][];
  JPanel topPanel = new JPanel();
  GroupTitleBorder topBorder = new GroupTitleBorder(xorDecode(""));
  GroupTitleBorder bottomBorder = new GroupTitleBorder(xorDecode(""));

  JScrollPane mainScroll = new JScrollPane();
  private Color highlightColor = new Color(255, 248, 203);
  JLabel titleLabel = new JLabel();
  JLabel subtitleLabel = new JLabel();
  JLabel countLabel = new JLabel();
  /**
   * Initial status text, shown again by onReset.
   */
  String message = xorDecode("");

  JPanel bottomPanel = new JPanel();
  /**
   * Mirrors the bottom table's single row. canAddSelected and onConfirm read it, so it must stay
   * in step with selectedTable.
   */
  String selectedRows[][];
  JScrollPane selectedScroll = new JScrollPane();

  JLabel selectedTitleLabel = new JLabel();
  JLabel selectedSubtitleLabel = new JLabel();
  JLabel statusLabel = new JLabel();
  private String noDataMessage = xorDecode("");

  public NumberPickerDialog(Frame frame, String title, boolean modal)
  {
    super(frame, title, modal);
    initialize();
  }

  public NumberPickerDialog(JDialog dialog, String title, boolean modal)
  {
    super(dialog, title, modal);
    initialize();
  }

  /**
   * Delegates with no owner frame, an empty title and a non-modal dialog.
   */
  public NumberPickerDialog()
  {
    this((Frame) null, "", false);
  }

  void initComponents()
  throws Exception
  {
    mainPanel.setLayout(null);
    mainPanel.setBackground(new Color(171, 203, 171));
    // Font style 1 is Font.BOLD; the same style is used for every labelled component.
    mainPanel.setFont(new Font(xorDecode(""), 1, 12));
    resetButton.setBounds(new Rectangle(446, 118, 69, 21));
    resetButton.setFont(new Font(xorDecode(""), 1, 12));
    resetButton.addActionListener(new NumberPickerDialog_resetButton_actionAdapter(this));
    confirmButton.setBounds(new Rectangle(187, 310, 69, 21));
    confirmButton.setFont(new Font(xorDecode(""), 1, 12));
    confirmButton.addActionListener(new NumberPickerDialog_confirmButton_actionAdapter(this));
    topPanel.setBackground(new Color(228, 244, 210));
    topPanel.setBorder(topBorder);
    topPanel.setBounds(new Rectangle(22, 8, 573, 163));
    topPanel.setLayout(null);
    titleLabel.setFont(new Font(xorDecode(""), 1, 12));
    titleLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    titleLabel.setText(xorDecode(""));
    titleLabel.setBounds(new Rectangle(37, 31, 77, 21));
    countLabel.setFont(new Font(xorDecode(""), 1, 12));
    countLabel.setForeground(Color.red);
    countLabel.setText("");
    countLabel.setBounds(new Rectangle(409, 90, 77, 21));
    subtitleLabel.setFont(new Font(xorDecode(""), 1, 12));
    subtitleLabel.setToolTipText("");
    subtitleLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    subtitleLabel.setText(xorDecode(""));
    subtitleLabel.setBounds(new Rectangle(37, 47, 77, 21));
    analysisButton.setBounds(new Rectangle(318, 118, 101, 21));
    analysisButton.addActionListener(new NumberPickerDialog_analysisButton_actionAdapter(this));
    bottomPanel.setBackground(new Color(228, 244, 210));
    bottomPanel.setBorder(bottomBorder);
    bottomPanel.setBounds(new Rectangle(23, 186, 573, 110));
    bottomPanel.setLayout(null);
    selectedTitleLabel.setFont(new Font(xorDecode(""), 1, 12));
    selectedTitleLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    selectedTitleLabel.setHorizontalTextPosition(SwingConstants.LEADING);
    selectedTitleLabel.setText(xorDecode(""));
    selectedTitleLabel.setBounds(new Rectangle(37, 31, 77, 21));
    selectedSubtitleLabel.setFont(new Font(xorDecode(""), 1, 12));
    selectedSubtitleLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    selectedSubtitleLabel.setText(xorDecode(""));
    selectedSubtitleLabel.setBounds(new Rectangle(37, 47, 77, 21));
    closeButton.setBounds(new Rectangle(317, 310, 69, 21));
    closeButton.addActionListener(new NumberPickerDialog_closeButton_actionAdapter(this));
    helpButton.setBounds(new Rectangle(446, 310, 69, 21));
    helpButton.addActionListener(new NumberPickerDialog_helpButton_actionAdapter(this));
    detailsButton.setBounds(new Rectangle(150, 118, 141, 21));
    detailsButton.addActionListener(new NumberPickerDialog_detailsButton_actionAdapter(this));
    statusLabel.setFont(new Font(xorDecode(""), 1, 12));
    statusLabel.setText(message);
    statusLabel.setBounds(new Rectangle(136, 89, 271, 22));
    getContentPane().add(mainPanel);
    // The top panel holds the candidate table and its controls, and the bottom panel holds the
    // picked order; the dialog-wide buttons sit directly on mainPanel.
    topPanel.add(mainScroll, null);
    topPanel.add(titleLabel, null);
    topPanel.add(subtitleLabel, null);
    topPanel.add(resetButton, null);
    topPanel.add(detailsButton, null);
    topPanel.add(analysisButton, null);
    topPanel.add(statusLabel, null);
    topPanel.add(countLabel,  null);
    bottomPanel.add(selectedScroll, null);
    bottomPanel.add(selectedTitleLabel, null);
    bottomPanel.add(selectedSubtitleLabel, null);
    mainPanel.add(helpButton, null);
    mainPanel.add(confirmButton, null);
    mainPanel.add(closeButton, null);
    mainPanel.add(bottomPanel, null);
    mainPanel.add(topPanel, null);
  }

  private void initialize()
  {
    // When the check fails the dialog is never laid out or shown.
    if(checkPrerequisites()) {
      try {
        initComponents();
        pack();
      }
      catch(Exception e)           {
        // A layout failure is only printed, and setup continues with whatever was built.
        e.printStackTrace();
      }
      setTitle(xorDecode(""));
      // The top table and its column model must exist before restoreSavedSelection, which sets
      // renderers on its columns.
      buildMainTable();
      refreshMainTable();

      restoreSavedSelection();

      Dimension screenSize = getToolkit().getScreenSize();
      // Centres by formula; on a 1280x800 screen, x = (1280-620)/2 = 330 and y = (800-260)/2 =
      // 270.
      setBounds((screenSize.width-620)/2,(screenSize.height-260)/2,620,370);
      setResizable(false);
      validate();
      // For a modal dialog this call blocks until the dialog is closed.
      show();
    }
  }

  private void buildMainTable()
  {
    mainTable = null;
    BitCounter counter =
      new BitCounter(savedKey);
    // Example: if the counter lists 3, 7 and 12, headers become "1","2","3" and the row becomes
    // {"3","7","12"}.
    headers = new String[counter.count()];
    mainRows = new String[1][headers.length];
    for(int i=0; i<headers.length; i++) {
      mainRows[0][i] = counter.numbers.elementAt(i).toString();
    }
    fillHeaderNumbers();
      mainTable = new EntryTable(
        mainRows,headers);
    cellRenderer =
      new ColoredCellRenderer(0,highlightColor,
      mainTable);
    mainColumnModel = mainTable.getColumnModel();
  }

  /**
   * Builds from selectedRows, so the caller must first fill that array with size columns.
   */
  private void buildSelectedTable(int size)
  {
    selectedTable = null;
    headers = null;
    headers = new String[size];
    fillHeaderNumbers();
    selectedTable = new EntryTable(
      selectedRows,headers);
      selectedTable.setBackground(highlightColor);
  }

  private void fillHeaderNumbers()
  {
    for(int i=0; i<headers.length; i++) {
      // Labels are one-based column positions, not the numbers themselves.
      headers[i] = new Integer(i + 1).toString();
    }
  }

  private void refreshMainTable()
  {
    if(mainScroll != null) {
      topPanel.remove(mainScroll);
    }
    // A fresh scroll pane replaces the old one on each refresh.
    mainScroll = new JScrollPane();
    topPanel.remove(mainScroll);
    if(mainTable != null) {
      // The viewport is as wide as the column count times the first column's preferred width,
      // capped at 20 columns. Example: width 30 with 25 columns gives 600. The height is the row
      // height times (rows + 2).
      if(mainTable.getColumnCount() <= 20) {
        mainScroll.setBounds(120, 30,
          mainTable.getColumnModel().getColumn(0).getPreferredWidth()*
            mainTable.getColumnCount(),
          mainTable.getRowHeight(0)*
            (mainTable.getRowCount()+2));
      }
      else {
        mainScroll.setBounds(120, 30,
          mainTable.getColumnModel().getColumn(0).getPreferredWidth()*20,
          mainTable.getRowHeight(0)*
            (mainTable.getRowCount()+2));
      }
      mainScroll.getViewport().setBackground(mainTable.getBackground());
      mainScroll.getViewport().add(mainTable,null);
      mainScroll.getViewport().setVisible(true);
      topPanel.add(mainScroll,null);
      topPanel.validate();
      // In the shown callers a newly built table always comes before this call, so each table gets
      // one listener.
      mainTable.addMouseListener(new NumberPickerDialog_mainTable_mouseAdapter(this));
    }
    // Forces an immediate repaint instead of waiting for the event queue.
    update(getGraphics());
  }

  private void onTableClick(MouseEvent evt)
  {
    // Does nothing when the clicked number was already picked.
    if(!canAddSelected())
      return;

    selectedRows = null;
    int columnCount = 0;
    if(selectedTable != null) {
      // Copies the current bottom row and appends the clicked value. Example: {"7","3"} plus a
      // click on "12" gives {"7","3","12"} and columnCount 3.
      selectedRows = new String[1][
        selectedTable.getColumnCount()+1];
      columnCount = selectedTable.getColumnCount() + 1;
      for(int i=0; i<selectedTable.getColumnCount(); i++) {
        selectedRows[0][i] =
          selectedTable.getValueAt(0,i).toString();
      }
      selectedRows[0][
        selectedTable.getColumnCount()] =
          mainTable.getValueAt(0,mainTable.getSelectedColumn()).toString();
    }
    else {
      selectedRows = new String[1][1];
      columnCount = 1;
      selectedRows[0][0] =
        mainTable.getValueAt(0,mainTable.getSelectedColumn()).toString();
    }
    // Marks the clicked column in the top table as picked.
    setColumnRenderer(mainTable.getSelectedColumn());
    buildSelectedTable(columnCount);
    refreshSelectedTable();
  }

  private void refreshSelectedTable()
  {
    if(selectedScroll != null) {
      bottomPanel.remove(selectedScroll);
    }
    selectedScroll = new JScrollPane();
    bottomPanel.remove(selectedScroll);
    JScrollBar scrollBar = null;
    if(selectedTable != null) {

      if(selectedTable.getColumnCount() <= 20) {
        selectedScroll.setBounds(120,30,
          selectedTable.getColumnModel().
            getColumn(0).getPreferredWidth()*
            selectedTable.getColumnCount(),
          selectedTable.getRowHeight(0)*
            (selectedTable.getRowCount()+2));
      }
      else {
        selectedScroll.setBounds(120,30,
          selectedTable.getColumnModel().
            getColumn(0).getPreferredWidth()*20,
          selectedTable.getRowHeight(0)*
            (selectedTable.getRowCount()+2));
      }
      selectedScroll.getViewport().setBackground(highlightColor);
      selectedScroll.getViewport().add(selectedTable,null);
      selectedScroll.getViewport().setVisible(true);

      // Sets the maximum to 20 per column and the value past that maximum; JScrollBar clamps it,
      // so the view ends at the right edge, where the newest pick is.
      scrollBar = selectedScroll.getHorizontalScrollBar();
      scrollBar.setMaximum(selectedTable.getColumnCount()*20);
      scrollBar.setValue(scrollBar.getMaximum()+10);

      bottomPanel.add(selectedScroll,null);
      bottomPanel.validate();

      // While picks remain, the count label shows the position of the next pick. Example: top 6
      // columns, bottom 2 gives "3". Once both tables have the same width, both labels are
      // cleared.
      if(selectedTable.getColumnCount() <
          mainTable.getColumnCount()) {
          countLabel.setText(new Integer(
          selectedTable.getColumnCount()+1).toString());
      }
      else {
        statusLabel.setText("");
        countLabel.setText("");
      }
    }
    else {
        // Reached after a reset, so no position is shown.
        countLabel.setText("");
    }
    update(getGraphics());
  }

  /**
   * Returns true when nothing is picked yet. Otherwise it builds a BitCounter from the picked
   * values and refuses the clicked number if its bit is set in that mask. Example: picks 3 and 7
   * with a click on 7 test bit 7, which is set, so the result is false.
   */
  private boolean canAddSelected()
  {
    if(selectedTable != null) {
      Vector values = new Vector();
      for(int i=0; i<selectedTable.getColumnCount(); i++) {
        values.addElement(new Integer(selectedRows[0][i]));
      }
      BitCounter counter = new BitCounter(values);
      if((counter.mask &
          (1L<<(new Integer(
            mainRows[0][mainTable.getSelectedColumn()]).intValue()))) != 0) {
        return false;
      }
    }
    return true;
  }

  void onReset(ActionEvent evt)
  {
    // The selection is cleared before refreshing so the bottom table empties and the count label
    // resets. Rebuilding the top table also drops the per-column renderers.
    selectedTable = null;
    selectedRows = null;
    refreshSelectedTable();
    buildMainTable();
    refreshMainTable();
    statusLabel.setText(message);
  }

  void onConfirm(ActionEvent evt)
  {
    if(selectedTable != null) {
      // Accepts only once every number has been placed; otherwise a message is shown and the
      // dialog stays open.
      if(selectedTable.getColumnCount() !=
            mainTable.getColumnCount()) {
        MessageBox.showMessage(xorDecode(""),
          xorDecode(""));
      }
      else {
        // Writes into the existing GameState.scratch array rather than allocating a new one.
        for(int i=0; i<selectedTable.getColumnCount(); i++) {
          GameState.scratch[i] = new Integer(
            selectedRows[0][i]);
        }
        dispose();
      }
    }
    else {
      // With no picks, scratch is rebuilt in the natural order of the current session id.
      GameState.scratch = null;
      BitCounter counter = new BitCounter(
        GameState.session.getId());
      GameState.scratch = new int[counter.count()];
      for(int i=0; i<counter.count(); i++) {
        GameState.scratch[i] =
          ((Integer)counter.numbers.elementAt(i)).intValue();
      }
      dispose();
    }
  }

  /**
   * Compares scratch with the natural order. Any difference means a custom order was saved before,
   * so it is shown as the bottom table and every top column is marked. Example: natural {3,7,12}
   * against scratch {12,3,7} gives diffCount 3, so the order is restored.
   */
  private void restoreSavedSelection()
  {
    // check if selection was made
    BitCounter counter =
      new BitCounter(GameState.session.getId());
    int diffCount = 0;
    for(int i=0; i<counter.count(); i++) {
      if(
        ((Integer)counter.numbers.get(i)).intValue() !=
        GameState.scratch[i]) {
        diffCount++;
      }
    }
    if(diffCount > 0) {
      selectedRows = new String[1][counter.count()];
      int columnCount = 0;
      for(int i=0; i<counter.count(); i++) {
        selectedRows[0][i] =
          new Integer(GameState.scratch[i]).toString();
        columnCount++;
      }
      buildSelectedTable(columnCount);
      refreshSelectedTable();
      // headers now has the bottom table's length, which equals counter.count().
      for(int i=0; i<headers.length; i++) {
        setColumnRenderer(i);
      }
      titleLabel.setText(xorDecode(""));
      subtitleLabel.setText(xorDecode(""));
    }
  }

  private void setColumnRenderer(int column)
  {
    mainColumnModel.getColumn(column).setCellRenderer(cellRenderer);
  }

  void onClose(ActionEvent evt)
  {
    dispose();
  }

  void onShowAnalysis(ActionEvent evt)
  {
    Vector svec = new Vector();

    // Only methods 5 and 8 load data; checkPrerequisites refuses the others before the dialog
    // opens.
    if(GameState.config.getMethod() == 5) {
      loadDrawNumbers(svec);
    }
    else if(GameState.config.getMethod() == 8) {
      loadRecommendedNumbers(svec);
    }

    // countNumberFrequency casts each element to Long, so both loaders must supply Long keys.
    int frequency[] = countNumberFrequency(svec);

    Object drawResult[] = loadDrawResult();

    ResultsDialog2 result =
      new ResultsDialog2(this,true,drawResult,frequency);
  }

  /**
   * Expands each key through a BitCounter and counts every number, using the number itself as the
   * index. Example: keys yielding {1,4} and {4,9} give frequency[4]=2 and
   * frequency[1]=frequency[9]=1. Numbers must therefore be below GameState.maxSlots.
   */
  protected int[] countNumberFrequency(Vector svec)
  {
    Object drawResult[] = null;

    // initialize frequency
    int frequency[] = new int[GameState.maxSlots];
    for(int i=0; i<frequency.length; i++) {
      frequency[i] = 0;
    }

    // count frequency
    for(int i=0; i<svec.size(); i++) {
      BitCounter counter =
        new BitCounter(((Long)(svec.get(i))).longValue());
      for(int j=0; j<counter.numbers.size(); j++) {
        frequency[new Integer(counter.numbers.get(j).toString()).intValue()] += 1;
      }
    }

    return frequency;
  }

  void onShowDetails(ActionEvent evt)
  {
    String filename = GameState.config.getComment()+
      xorDecode("");
    // Falls back to the detail dialog when the file is absent or cannot be opened.
    if(!openResultFileIfExists(filename)) {
      Object drawResult[] = loadDrawResult();
      TicketDetailDialog result =
        new TicketDetailDialog(this,true,drawResult);
    }
  }

  void onShowHelp(ActionEvent evt)
  {
    GameState.openPage(xorDecode(""));
  }

  /**
   * Refuses a zero session id and any method other than 5 or 8, clearing scratch in both cases.
   */
  private boolean checkPrerequisites()
  {
    if(GameState.session.getId() == 0L) {
      MessageBox.showMessage(xorDecode(""),
                                   noDataMessage);
      GameState.scratch = null;
      return false;
    }
    if(GameState.config.getMethod() != 5 &&
        GameState.config.getMethod() != 8) {
      MessageBox.showMessage(xorDecode(""),
                                   noDataMessage);
      GameState.scratch = null;
      return false;
    }
    // Seeds scratch with the natural order when it is empty, so restoreSavedSelection finds no
    // difference and shows no custom order.
    if(GameState.scratch == null && savedKey > 0) {
      BitCounter counter =
        new BitCounter(savedKey);
      GameState.scratch = new int[counter.count()];
      for(int i=0; i<counter.count(); i++) {
        GameState.scratch[i] =
          ((Integer)counter.numbers.elementAt(i)).intValue();
      }
    }
    return true;
  }

  /**
   * Returns true only when the file exists and showDocument was reached without a malformed URL or
   * a NullPointerException. A null appletContext raises the latter, so the caller opens its dialog
   * instead.
   */
  private static boolean openResultFileIfExists(String fileName)
  {
    String folderPath = GameState.basePath+xorDecode("");
    String filePath = folderPath+fileName;
    if(new File(filePath).exists()) {
      String urlText = xorDecode("")+filePath;
      try {
				URL url = new URL(urlText);
        GameState.appletContext.showDocument(
          url,xorDecode(""));
      }
      catch(MalformedURLException e) {
        System.out.println(xorDecode("")+urlText);
        return false;
      }
      catch(NullPointerException e) {
        System.out.println(xorDecode(""));
        return false;
      }
      return true;
    }
    return false;
  }

  /**
   * Returns nine slots, all null when the query has no row or fails. Only the first row is read;
   * columns 1 and 3 to 7 become strings of ints, and columns 2, 8 and 9 are kept as strings.
   */
  private Object[] loadDrawResult()
  {
    Object drawResult[] = new Object[9];
    String sql;
    sql = xorDecode("") +
      GameState.config.getComment().toUpperCase() +
      xorDecode("");
    try {
      GameState.spritePrev.activeConnection.statement.execute(sql);
      ResultSet rs = GameState.spritePrev.activeConnection.statement.getResultSet();
      if(rs.next()) {
        new NumberFormatter();
        drawResult[0] =
          new Integer(rs.getInt(1)).toString();
        drawResult[1] = rs.getString(2);
        drawResult[2] =
          new Integer(rs.getInt(3)).toString();
        drawResult[3] =
          new Integer(rs.getInt(4)).toString();
        drawResult[4] =
          new Integer(rs.getInt(5)).toString();
        drawResult[5] =
          new Integer(rs.getInt(6)).toString();
        drawResult[6] =
          new Integer(rs.getInt(7)).toString();
        drawResult[7] = rs.getString(8);
        drawResult[8] = rs.getString(9);
      }
    }
    catch(SQLException e) {
      e.printStackTrace();
    }
    return drawResult;
  }

  private void loadDrawNumbers(Vector svec)
  {
    // Clears the vector first, then adds one Long per result row.
    svec.removeAllElements();

    // build sql
    String sql = xorDecode("") +
      GameState.config.getComment().toUpperCase() +
      "";
    try {
      GameState.spritePrev.activeConnection.statement.execute(sql);
      ResultSet rs =
        GameState.spritePrev.activeConnection.statement.getResultSet();
      while(rs.next()) {
        svec.addElement(new Long(rs.getLong(xorDecode(""))));
      }
    }
    catch(SQLException e) {
      e.printStackTrace();
    }
  }

  private void loadRecommendedNumbers(Vector svec)
  {
    // The first query only yields a store index (0 when there is no row). The records themselves
    // come from a file named by the config comment.
    String sql = xorDecode("") +
      GameState.config.getComment().toUpperCase() +
      xorDecode("");
    try {
      GameState.spritePrev.activeConnection.statement.execute(sql);
      ResultSet rs = GameState.spritePrev.activeConnection.statement.getResultSet();
      int storeIndex = 0;
      if(rs.next()) {
        storeIndex = rs.getInt(xorDecode(""));
      }

      RecordStore store = new RecordStore();
      if(store.loadFromFile(GameState.config.getComment(),
            storeIndex)) {
        // The records are appended to svec without clearing it, so the caller passes an empty
        // vector.
        if(store.records.size() > 0) {
          for(int i=0; i<store.records.size(); i++) {
            svec.addElement(store.records.elementAt(i));
          }
        }
      }
    }
    catch(SQLException e) {
      e.printStackTrace();
    }
  }

  /**
   * Static entry point that lets code outside the instance reach the private onTableClick.
   */
  static void dispatchMouseClick(NumberPickerDialog dialog, MouseEvent event)
  {
    dialog.onTableClick(event);
  }

/**
 * XORs each character with one of five fixed values chosen by index mod 5 (index 7 uses the third
 * value). Applying it twice returns the input.
 */
private static String xorDecode(String s) {
  char[] c = s.toCharArray();
  int l = c.length;
   for (int i=0; i<l; i++)
     c[i] ^= ((i%5) == 0 ? 105 : ((i%5) == 1 ? 56 : ((i%5) == 2 ? 59 : ((i%5) == 3 ? 110 : 16))));
return new String(c);
  }
}
