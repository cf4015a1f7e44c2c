/*
 * Shows the entries kept in GameState.history and lets the user restore one of them into the
 * current game. The history vector holds pairs: a ZipRecord header at each even index and a
 * BitWriter at the following odd index, so each table row maps to two elements. The constructor
 * clears the history when its last header names a different game than GameState.config, disposes
 * at once if nothing is left, and otherwise builds the table and shrinks the dialog to fit it. A
 * mouse selection or Enter asks for confirmation, copies the chosen pair into GameState.config and
 * GameState.session, and closes the dialog.
 */
package miravio;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.JTableHeader;

import app.dialogs.BitWriter;
import app.dialogs.ZipRecord;
import ui.Colors;
import ui.MessageBox;
import ui.NumberFormatter;
import ui.StyledButton;

public class HistoryDialog 
    extends JDialog {
  
  JPanel mainPanel = new JPanel();
  StyledButton helpButton = new StyledButton(GameState.loadIcon(decode("")));
  StyledButton cancelButton = new StyledButton(GameState.loadIcon(decode(""))); 
  EntryTable historyTable = null;
  /**
   * Set to 1 only after a confirmed restore in onRowSelected or onKeyPressed; it stays 0 when the
   * dialog closes any other way.
   */
  int selectionMade = 0; 
  public HistoryDialog(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    
    try {  
      initComponents();  
      pack();  
    }  
    catch(Exception e) {  
      e.printStackTrace();  
    }

    int width = 490; 
    int height = 450;
    Dimension dimension = getToolkit().getScreenSize();  
    // First placement uses the fixed 490x450 size, centred horizontally and shifted 20 px below
    // vertical centre; on a 1280-wide screen x = (1280 - 490) / 2 = 395.
    setBounds((dimension.width - width) / 2,  
        20 +       (dimension.height - height) / 2, width, height);
    setResizable(false);

    update(getGraphics());

    //validate history
    int len = GameState.history.size();
    if(len > 0) {
      new String();
      // The header of the last pair sits at len - 2; if its name differs from the current config
      // name, the whole history is dropped.
      if(((ZipRecord)GameState.history.elementAt(len - 2)).getName().compareTo(GameState.config.getName()) != 0)
      {
        GameState.history.removeAllElements();
      }
    }
    // Returning here skips buildTable, so historyTable stays null for a dialog that was disposed
    // with no history.
    if(GameState.history.size() == 0) {   
      dispose();  
      return;
    }

    buildTable();
    Rectangle tr = historyTable.getBounds();
    Rectangle cr = cancelButton.getBounds();
    Rectangle ir = helpButton.getBounds();
    
    //recalculate height depending on table rows
    int extraHeight = 140;
    // The dialog height follows the table: 140 px over its height, with both buttons 75 px below
    // its bottom edge; for tr.y = 0 and tr.height = 60 the height becomes 200 and the buttons move
    // to y = 135.
    height = tr.height + extraHeight;
    cr.y = tr.y + tr.height + 75;
    ir.y = tr.y + tr.height + 75;

    cancelButton.setBounds(cr);
    helpButton.setBounds(ir);

    //set new dialog size
    setBounds((dimension.width - width) / 2,
        20 + (dimension.height - height) / 2, width, height);
    update(getGraphics());  
  }  

  public HistoryDialog() {
    this(null, "", false);
  }

  void initComponents() throws Exception {
    mainPanel.setLayout(null);
    getContentPane().setLayout(null);
    mainPanel.setBackground(new Color(171, 203, 171));
    mainPanel.setBounds(new Rectangle(0, 0, 550, 457));
    setForeground(new Color(171, 203, 171));

    this.addWindowListener(
         new HistoryWindowListener(this));
   
    helpButton.setBounds(new Rectangle(149, 388, 68, 25));
    helpButton.addActionListener(
        new HistoryHelpListener(this));
    
    cancelButton.setBounds(new Rectangle(267, 388, 68, 25));
    cancelButton.addActionListener(
        new HistoryCancelListener(this));

    mainPanel.add(helpButton, null);
    mainPanel.add(cancelButton, null);  
    getContentPane().add(mainPanel, null);  
  }


  //
  // Builds history table from items
  //
  void buildTable() {

    // Each row consumes one header/data pair, so a history of 6 elements gives 3 rows.
    int len = GameState.history.size() / 2;
    if(len == 0)
      return;

    String[] colNames ={
        decode(""), decode(""), decode("")};
    String[][] rows = new String[len][3];

    for(int i = 0; i < len; i++) {
      // Only the even-index ZipRecord headers feed the table; the odd-index BitWriter data is read
      // only when a row is restored.
      ZipRecord  rh = (ZipRecord) GameState.history.elementAt(i * 2);
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(rh.getModifiedDate());
      SimpleDateFormat sdf = new SimpleDateFormat(decode(""));
      rows[i][0] = sdf.format(calendar.getTime());

      NumberFormatter nf = new NumberFormatter();
      // Column 1 shows the header's compressed size and column 2 its size, both formatted and
      // styled with the dialog font.
      rows[i][1] = nf.applyFont(NumberFormatter.format(rh.getCompressedSize()),
                                                   getFont());
      rows[i][2] = nf.applyFont(NumberFormatter.format(rh.getSize()),
      getFont());  
      
    }
    historyTable = new EntryTable(rows, colNames);
    JTableHeader jth = historyTable.getTableHeader();
    jth.setBackground(Colors.headerBackground);
    jth.setResizingAllowed(false);
    historyTable.addMouseListener(
        new TableMouseListener(this));  
    historyTable.addKeyListener(
        new HistoryKeyListener(this));
    JScrollPane jsp = new JScrollPane();  
    // The scroll pane is one 20 px line taller than the rows, for the header, plus 5 px; 3 rows
    // give (3 + 1) * 20 + 5 = 85 px.
    jsp.setBounds(new Rectangle(69, 35, 346, (len + 1) * 20 + 5));  
    jsp.getViewport().add(historyTable, null);    
    mainPanel.add(jsp, null);  
    // Preselecting the first row lets Enter restore it at once; len is at least 1 here, so row 0
    // exists.
    historyTable.setRowSelectionInterval(0, 0);  
    mainPanel.validate();
    helpButton.requestFocus();  
  }  

  void onCancel(ActionEvent e) {
    dispose();
  }

  //
  // Selection made reaction
  //
  void onRowSelected(MouseEvent e) {

    ZipRecord hh = null;
    BitWriter fh = null;
    int row = historyTable.getSelectedRow();
    
    hh = (ZipRecord)
        GameState.history.elementAt(row * 2);
    fh = (BitWriter)
      GameState.history.elementAt(row * 2 + 1);

    // The chosen header is stamped with the current config name before it is copied into
    // GameState.config.
    hh.setName(GameState.config.getName());

    int response = MessageBox.confirm(this,
        decode(""),
        decode(""));

    // Only the confirm result equal to GameState.indexOne restores the entry; any other answer
    // leaves the dialog open.
    if(response == GameState.indexOne) {
      GameState.config.copyFrom(hh);
      GameState.session.copyFrom(fh);
      // The -1 sizes are the same marker SavedFileDialog writes when the current game file is
      // deleted.
      GameState.config.setCompressedSize(-1L);
      GameState.config.setSize(-1L);
      GameState.clearCounts();
      selectionMade = 1;
      dispose();
    }
  }

  //
  // Handles key events
  //
  void onKeyPressed(KeyEvent e) {

    // Tab moves focus to the help button; since Tab is not Enter, the method then returns below.
    if(e.getKeyCode() == KeyEvent.VK_TAB)
      helpButton.requestFocus();

    ZipRecord hh = null;
    BitWriter fh = null;

    if(e.getKeyCode() != KeyEvent.VK_ENTER)
      return;

    int row = historyTable.getSelectedRow();
    // Enter with no selected row does nothing, which keeps the row * 2 lookups from using index
    // -1.
    if(row < 0)
      return;

    hh = (ZipRecord) GameState.history.elementAt(row * 2);
    fh = (BitWriter) GameState.history.elementAt(row * 2 + 1);
    hh.setName(GameState.config.getName());

    int response = MessageBox.confirm(this,
        decode(""),
        decode(""));

    if(response == GameState.indexOne) {
      GameState.config.copyFrom(hh);
      GameState.session.copyFrom(fh);
      GameState.config.setCompressedSize(-1L);
      GameState.config.setSize(-1L);
      GameState.clearCounts();
      selectionMade = 1;
      dispose();
    }
  }
  
  //
  //Test the history and close dialog if necessary
  // 

  void onWindowOpened(WindowEvent e) {

    // Covers a dialog opened with an empty history: the user gets a message before it closes.
    if(GameState.history.size() == 0) {
      MessageBox.showMessage(this,
          decode(""), decode(""));
      dispose();
    }
    
  }


  void onHelp(ActionEvent e) {
    GameState.openPage(decode(""));
  }

 /**
  * XORs every character with a key that repeats every five positions (108, 74, 91, 67, 123), so
  * position 7 uses 7 % 5 = 2, key 91; applying it twice returns the input.
  */
 private static String decode(String s) {
  char[] c = s.toCharArray();
  int length = c.length;

  for (int i = 0; i < length; i++) {
    int j = i % 5;
    c[i] = (char) ((int) c[i] ^
      (j == 0 ? 108 :
       j == 1 ? 74 :
       j == 2 ? 91 :
       j == 3 ? 67 :
       123)
    );
  }
  return new String(c);
}
}
