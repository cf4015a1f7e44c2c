/*
 * Shows game statistics read from GameState: labels in an info panel and a read-only table of 44
 * rows. Each constructor ends in initDialog, which lays out the fixed-position components, then
 * fills the labels, then builds the table, then centres the dialog at 580x470. Labels come from
 * GameState counters and from bits in GameState.spare and GameState.score. Table rows come from
 * GameState.rowsG. updateLabels must run after initComponents, because it appends to the text that
 * initComponents puts in flagsLabel.
 */
package miravio;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;

import app.entry.FareCalculator;
import ui.GroupTitleBorder;
import ui.NumberFormatter;
import ui.StyledButton;

/**
 * Dialog showing game statistics: summary labels and a table of
 * formatted values for each row.
 */
public class StatisticsDialog extends JDialog
{
  JPanel mainPanel = new JPanel();
  JLabel titleLabel = new JLabel();
  JLabel subtitleLabel = new JLabel();
  JPanel tablePanel = new JPanel();
  GroupTitleBorder tableBorder =
      new GroupTitleBorder(decode(""));
  GroupTitleBorder infoBorder = new GroupTitleBorder("");
  JPanel infoPanel = new JPanel();
  JLabel statusLabel = new JLabel();
  JLabel flagsLabel = new JLabel();
  JLabel firstStatLabel = new JLabel();
  JLabel secondStatLabel = new JLabel();
  StyledButton closeButton = new StyledButton(GameState.loadIcon(decode("")));  
  JLabel optionsLabel = new JLabel();

  /**
   * Fixed at 44 rows: column 0 holds a row label and columns 1 to 6 hold values from
   * GameState.rowsG, which therefore needs at least 44 rows of 6 entries.
   */
  String[][] rows = new String[44][7]; 
  /**
   * This instance is replaced in buildTable by a JTable built over rows.
   */
  JTable table = new JTable();
  JScrollPane tableScrollPane = new JScrollPane();

  public StatisticsDialog(Frame frame, String title, boolean modal)
  {
    super(frame, title, modal);
    initDialog();    
  }
  
  public StatisticsDialog(Dialog dialog, String title, boolean modal)
  {
    super(dialog, title, modal);
    initDialog();    
  }
  
  public StatisticsDialog(){
    // The cast picks the Frame constructor, since a bare null would match both the Frame and
    // Dialog overloads.
    this((Frame) null, "", false);
  }

  void initComponents()
     throws Exception{

    mainPanel.setLayout(null);
    mainPanel.setBackground(new Color(171, 203, 171));
    mainPanel.setBounds(new Rectangle( -1, 0, 600, 445));
    this.setFont(new Font(decode(""), 1, 12));
    getContentPane().setLayout(null);
    titleLabel.setFont(new Font(decode(""), 1, 12));
    titleLabel.setText(decode(""));
    titleLabel.setBounds(new Rectangle(32, 20, 527, 26));
    subtitleLabel.setFont(new Font(decode(""), 1, 12));
    subtitleLabel.setText(decode(""));
    subtitleLabel.setBounds(new Rectangle(32, 39, 449, 26));
    tablePanel.setBackground(new Color(228, 244, 210));
    tablePanel.setBounds(new Rectangle(35, 78, 517, 225));
    tablePanel.setLayout(null);
    tablePanel.setBorder(tableBorder);
    infoPanel.setBackground(new Color(171, 203, 171));
    infoPanel.setBorder(infoBorder);
    infoPanel.setBounds(new Rectangle(38, 315, 229, 115));
    infoPanel.setLayout(null);
    statusLabel.setFont(new Font(decode(""), 0, 12));
    statusLabel.setText(decode(""));
    statusLabel.setBounds(new Rectangle(11, 6, 218, 17));
    flagsLabel.setFont(new Font(decode(""), 0, 12));
    flagsLabel.setText(decode(""));
    flagsLabel.setBounds(new Rectangle(11, 46, 247, 17));  
    firstStatLabel.setFont(new Font(decode(""), 0, 12));
    firstStatLabel.setText(decode(""));
    firstStatLabel.setBounds(new Rectangle(11, 67, 199, 18));
    secondStatLabel.setFont(new Font(decode(""), 0, 12));
    secondStatLabel.setText(decode(""));
    secondStatLabel.setBounds(new Rectangle(11, 89, 199, 17));  
    closeButton.setBounds(new Rectangle(456, 381, 96, 52));
    closeButton.addActionListener(
        new StatisticsCloseListener(this));
    optionsLabel.setFont(new Font(decode(""), 0, 12));
    optionsLabel.setText(decode(""));
    optionsLabel.setBounds(new Rectangle(11, 27, 202, 14));
    table.setFont(new Font(decode(""), 0, 12));
    mainPanel.add(titleLabel, null);
    mainPanel.add(subtitleLabel, null);
    mainPanel.add(tablePanel, null);
    mainPanel.add(infoPanel, null);
    getContentPane().add(mainPanel, null);  
    infoPanel.add(statusLabel, null);
    infoPanel.add(firstStatLabel, null);
    infoPanel.add(secondStatLabel, null);
    infoPanel.add(flagsLabel, null);
    infoPanel.add(optionsLabel, null);  
    mainPanel.add(closeButton, null);  
  }
  
  private void updateLabels(){
    
    // Starts from the flags label's current text and appends one piece for each of the low three
    // bits of GameState.spare; spare = 5 (binary 101) appends the first and third pieces.
    String s = new String(flagsLabel.getText());
    String t = new String();
    String u = new String();
    String v = new String();
    String w = new String();
    
    if((GameState.spare & 0x1) != 0)
      s += decode("");
    if((GameState.spare & 0x2) != 0)
      s += decode("");
    if((GameState.spare & 0x4) != 0)
      s += decode("");
      
    flagsLabel.setText(s);  
    t = NumberFormatter.format(GameState.bonusCount);
    w = NumberFormatter.format(GameState.selectedCount);
    // The first stat line combines bonusCount with selectedCount, and the second combines hitCount
    // with matchCount.
    firstStatLabel.setText(decode("") + t + decode("") + w);
    t = NumberFormatter.format(GameState.hitCount);
    w = NumberFormatter.format(GameState.matchCount);
    secondStatLabel.setText(decode("") + t + decode("") + w);
    t = NumberFormatter.format(GameState.round);
    // The status label shows the formatted GameState.round.
    statusLabel.setText(decode("") + t);
    s = buildOptionsText();
    optionsLabel.setText(decode("") + s);
  }
  
  /**
   * Tests six FareCalculator flags in GameState.score in a fixed order, Tuesday through Sunday,
   * appending one of two texts for each. The result always has six pieces, one per flag, whether
   * the bit is set or not.
   */
  private String buildOptionsText(){
    
    FareCalculator fc = new FareCalculator();
    String s = "";
    
    if((GameState.score & FareCalculator.tuesdayFlag) != 0)
      s += decode("");
    else
      s += decode("");
    if((GameState.score & FareCalculator.wednesdayFlag) != 0)
      s += decode("");
    else
      s += decode("");
    if((GameState.score & FareCalculator.thursdayFlag) != 0)
      s += decode("");
    else
      s += decode("");
    if((GameState.score & FareCalculator.fridayFlag) != 0)
      s += decode("");
    else
      s += decode("");
    if((GameState.score & FareCalculator.saturdayFlag) != 0)
      s += decode("");
    else
      s += decode("");  
    if((GameState.score & FareCalculator.sundayFlag) != 0)
      s += decode("");
    else
      s += decode("");     
    return s;
  }
  
  private void buildTable(){
    
    fillRows();
    String[] colNames = {
      decode(""), decode(""), decode(""),
      decode(""), decode(""), decode(""),
      decode("")};
    // The table is built over the rows array with seven column names, one per column.
    table = new JTable(rows, colNames);
    
    JTableHeader jth = table.getTableHeader();
    jth.resizeAndRepaint();
    jth.setResizingAllowed(false);
    jth.setReorderingAllowed(false);  
    jth.setBackground(new Color(171, 203, 171));  
    jth.setTable(table);
    table.setIntercellSpacing(new Dimension(6, 6));
    table.setBackground(new Color(255, 248, 203));
    // Disabling the table makes it display-only: rows can be neither selected nor edited.
    table.setEnabled(false);
    table.setShowHorizontalLines(false);
    table.setRowHeight(20);  
    // The scroll pane sits inside tablePanel's border; rows past its 185 px height are reached by
    // scrolling.
    tableScrollPane.setBounds(new Rectangle(20, 25, 480, 185));
    tableScrollPane.getViewport().add(table, null);
    tableScrollPane.getViewport().setVisible(true);  
    tablePanel.add(tableScrollPane, null);
    tablePanel.validate();
  }

  private void fillRows() {

    NumberFormatter nf = new NumberFormatter();
    //fill the row label and the six value columns
    for(int i = 0; i < rows.length; i++) {
      // Row labels carry the index, running from 0 to 43.
      rows[i][0] = decode("") + i + decode("");
        for(int j = 0; j < 6; j++) {
        // Value j of rowsG row i goes to column j + 1, formatted and styled with the dialog font.
        rows[i][j + 1] = nf.applyFont(NumberFormatter.format(GameState.
            rowsG[i][j]), decode(""), this.getFont());
      }
    }
  }

  /**
   * Labels and table are filled after initComponents; if initComponents throws, the exception is
   * printed and filling still goes ahead.
   */
  private void initDialog(){

    try {
      initComponents();
      pack();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
    updateLabels();      
    buildTable();
    closeButton.requestFocus();
    Dimension dimension = getToolkit().getScreenSize();

    // Centred at a fixed 580x470; a 1280x1024 screen places it at (350, 277).
    setBounds((dimension.width - 580) / 2,
              (dimension.height - 470) / 2,
              580,
              470);

    this.setResizable(false);
    this.validate();
    }

  void onClose(ActionEvent e)
  {
    dispose();
  }

  /**
   * Closing the window disposes the dialog, the same as the close button does.
   */
  void onWindowClosing(WindowEvent e)
  {
    dispose();
  }

 /**
  * XORs every character with a key that repeats every five positions (55, 80, 123, 40, 21);
  * position 9 uses 9 % 5 = 4, key 21, and a second pass restores the input.
  */
 private static String decode(String s) {
  char[] c = s.toCharArray();
  int length = c.length;

  for (int i = 0; i < length; i++) {
    int j = i % 5;
    c[i] = (char) ((int) c[i] ^
      (j == 0 ? 55 :
       j == 1 ? 80 :
       j == 2 ? 123 :
       j == 3 ? 40 :
       21)
    );
  }
  return new String(c);
}
}
