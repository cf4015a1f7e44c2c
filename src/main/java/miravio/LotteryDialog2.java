/*
 * Shows a dialog that runs a background statistics pass over a record file and fills a
 * fixed-position grid of read-only text fields with the minimum and maximum tables and cumulative
 * percentages it produces. Pressing start validates and opens the record file, clears the grid,
 * swaps the start button for a stop button and launches a PairStatsWorker on its own thread, while
 * a one-second Swing timer polls it. Each poll copies the worker's current tables into the grid
 * through updateResults and advances the progress bar. When the worker reports finished, the
 * buttons and close behavior are restored and the timer stops. Closing the window is ignored while
 * a worker is still running.
 */
package miravio;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.awt.geom.Line2D;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.WindowConstants;
import javax.swing.border.Border;

import ui.StyledButton;
import app.dialogs.RecordFile;

public class LotteryDialog2 extends JDialog {

  /**
   * Swing timer created per run in startSimulation and stopped by updateProgress once the worker
   * reports finished.
   */
  private Timer timer = null;
  /**
   * Worker of the current run; null before the first start, and set back to null when the dialog
   * is closed after a finished run.
   */
  private PairStatsWorker worker;
  private Thread workerThread;

  /**
   * Upper-triangular grids: row i only has cells for columns j from i to 3, so the other entries
   * stay null. field holds minimum values and field2 holds maximum values beside them.
   */
  JTextField[][] field =new JTextField[4][4];
  JTextField[][] field2 =new JTextField[4][4];
  /**
   * One cumulative-percentage cell per grid row, placed at the left edge.
   */
  JTextField[] field3 = new JTextField[4];
  JLabel label11 = new JLabel(),
         label12 = new JLabel(),
         label13 = new JLabel(),
         label14 = new JLabel(),
         label23 = new JLabel();
  JProgressBar progress = new JProgressBar();
  StyledButton stopButton = new StyledButton(GameState.loadIcon(decode("")));
  /**
   * Set by requestStop so that the poll which later sees the worker finished shows a message and
   * disposes the dialog.
   */
  boolean bExit = false;

  JButton helpButton =new StyledButton(GameState.loadIcon(decode("")));

  Border border1;
  JLabel label5 =new JLabel();
  Border border2;
  JLabel label6 = new JLabel(),
         label7 = new JLabel(),
         label8 = new JLabel(),
         label9 = new JLabel();
  String strT = decode("");
  JButton startButton=new StyledButton(GameState.loadIcon(decode("")));
  StyledButton closeButton=new StyledButton(GameState.loadIcon(decode("")));
  JTextField field5 = new JTextField();
  JLabel jAnniuZiBiao =new JLabel();
  JLabel jLianji=new JLabel();
  JLabel jInfo = new JLabel();

  //--- other ----
  private String filePrefix = "";  // record-file prefix
  private String detailPath = "";
  private int totalDraws;
  private RecordFile recordFile;

  /**
   * Latest tables received from the worker, indexed [i][j] with i from 3 to 6 and j from 3 to i;
   * counts is indexed 3 to 6 as well.
   */
  int[][] minTable;
  int[][] maxTable;
  int[] counts;
  //-------------------------------------------------------------------------
  public LotteryDialog2(JDialog p,String subtitle,boolean bModalDialog,int totalDraws, String filePrefix,String detailFile) {
    // The remaining fields must be stored before initComponents runs, because label14's text is
    // built from filePrefix.
    super(p, bModalDialog);
    this.totalDraws = totalDraws;
    this.detailPath = detailFile;
    this.filePrefix = filePrefix;


    // A failure while building the components is only printed, so the dialog is still sized and
    // centered, but possibly without its title.
    try {
      initComponents();
      strT = strT + " " + subtitle;
      setTitle(strT);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    Dimension screenSize =  this.getToolkit().getScreenSize();
    int nWidth = 520;
    int nHeight = 450;
    // Centers a fixed 520 by 450 window; on a 1920 by 1080 screen, x = (1920 - 520) / 2 = 700 and
    // y = (1080 - 450) / 2 = 315.
    int x = (screenSize.width - nWidth ) / 2 ;
    int y = (screenSize.height - nHeight) / 2;
    setBounds(x, y, nWidth,nHeight);
    validate();


  }


   private void initComponents() throws Exception {
     int t1,t2;
     int yy=80;
     int y_delt=45;
     int x_delt=90;
     int texbox_width=38; //text-box size
     int texbox_height=21;//text-box size
     int xx=132;
     // With a null layout, every component is positioned by the absolute setBounds rectangles
     // below, and the dialog is also made non-resizable.
     getContentPane().setLayout(null);
     border2=BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.white,1),BorderFactory.createEmptyBorder(2,2,2,2));
     t2=0;
     t1=0;
     int i_anniuzu=141;
    // Row i sits at y = 80 + 45 * i, and column j sits at x = 132 + 90 * (3 - j), with the
    // matching field2 cell 40 pixels to its right. For example, i = 0 and j = 3 gives a min cell
    // at (132, 80) and a max cell at (172, 80), while i = 3 only creates j = 3, at (132, 215).
    for(int i=0;i<4;i++)
    {
     for(int j=3;j>=i;j--)
     {

      field[i][j] = new JTextField();
      field[i][j].setBackground(ui.Colors.fieldBackground);
      field[i][j].setFont(new java.awt.Font(decode(""), 1, 10));
      field[i][j].setEditable(false);
      field[i][j].setEnabled(false);
      field[i][j].setDisabledTextColor(Color.black);
      field[i][j].setHorizontalAlignment(SwingConstants.CENTER);
      field[i][j].setBorder(border2);
      field[i][j].setBounds(new Rectangle(xx+x_delt*(3-j), yy+i*y_delt, texbox_width, texbox_height));

      field2[i][j] = new JTextField();
      field2[i][j].setBackground(ui.Colors.fieldBackground);
      field2[i][j].setFont(new java.awt.Font(decode(""), 1, 10));
      field2[i][j].setEditable(false);
      field2[i][j].setEnabled(false);
      field2[i][j].setDisabledTextColor(Color.black);
      field2[i][j].setHorizontalAlignment(SwingConstants.CENTER);
      field2[i][j].setBorder(border2);
      t2=texbox_width+2;
      field2[i][j].setBounds(new Rectangle(xx+t2+x_delt*(3-j),yy+i*y_delt, texbox_width, texbox_height));
      getContentPane().add(field[i][j], null);
      getContentPane().add(field2[i][j], null);
     }
      field3[i] = new JTextField();
      field3[i].setBackground(ui.Colors.fieldBackground);
      field3[i].setFont(new java.awt.Font(decode(""), 1, 10));
      field3[i].setEditable(false);
      field3[i].setEnabled(false);
      field3[i].setDisabledTextColor(Color.black);
      field3[i].setHorizontalAlignment(SwingConstants.CENTER);
      field3[i].setBorder(border2);
      field3[i].setBounds(new Rectangle(38,yy+i*y_delt,texbox_width,texbox_height));
      getContentPane().add(field3[i],null);
    }
     label23.setBounds(new Rectangle(i_anniuzu-61 , yy, 35, 15));
     label23.setText("");
     label23.setHorizontalAlignment(SwingConstants.CENTER);
     label23.setFont(new java.awt.Font(decode(""), 1, 12));
     progress.setBounds(new Rectangle(60, 330, 400, 20));
     progress.setMinimum(0);
     progress.setMaximum(100);
     progress.setVisible(false);
     // The start and stop buttons share the same position; startSimulation and updateProgress add
     // one and remove the other rather than showing both.
     startButton.setBounds(new Rectangle(i_anniuzu+189,yy+130, 149, 32));  // start button
     stopButton.setBounds(new Rectangle(i_anniuzu+189,yy+130, 132, 28)); //  stop button
     stopButton.addActionListener(new LotteryDialog2_stopButton_actionAdapter(this));
     getContentPane().setBackground(new Color(223, 222, 200));
     label5.setBackground(new Color(255, 248, 203));
     label5.setFont(new java.awt.Font(decode(""), 1, 12));
     label5.setBorder(border2);
     label5.setOpaque(true);
     label5.setHorizontalAlignment(SwingConstants.CENTER);
     label5.setText(decode(""));
     label5.setBounds(new Rectangle(xx, yy-45, 77, 20));
     label8.setBounds(new Rectangle(xx+90, yy-45, 77, 20));
     label8.setBackground(new Color(255, 248, 203));
     label8.setFont(new java.awt.Font(decode(""), 1, 12));
     label8.setBorder(border2);
     label8.setOpaque(true);
     label8.setHorizontalAlignment(SwingConstants.CENTER);
     label8.setText(decode(""));
     label9.setBounds(new Rectangle(xx+90*2, yy-45, 77, 20));
     label9.setBackground(new Color(255, 248, 203));
     label9.setFont(new java.awt.Font(decode(""), 1, 12));
     label9.setBorder(border2);
     label9.setOpaque(true);
     label9.setHorizontalAlignment(SwingConstants.CENTER);
     label9.setText(decode(""));
     label7.setBounds(new Rectangle(xx+90*3, yy-45, 77, 20));
     label7.setBackground(new Color(255, 248, 203));
     label7.setFont(new java.awt.Font(decode(""), 1, 12));
     label7.setBorder(border2);
     label7.setOpaque(true);
     label7.setHorizontalAlignment(SwingConstants.CENTER);
     label7.setText(decode(""));
     label6.setBackground(new Color(255, 248, 203));
     label6.setFont(new java.awt.Font(decode(""), 1, 12));
     label6.setBorder(border2);
     label6.setOpaque(true);
     label6.setHorizontalAlignment(SwingConstants.CENTER);
     label6.setText(decode(""));
     label6.setBounds(new Rectangle(35, yy-45, 84, 20));
     label11.setFont(new java.awt.Font(decode(""), 1, 12));
     label11.setHorizontalAlignment(SwingConstants.CENTER);
     label11.setText("");
     label11.setBounds(new Rectangle(80, yy+45, 35, 15));
     label12.setFont(new java.awt.Font(decode(""), 1, 12));
     label12.setHorizontalAlignment(SwingConstants.CENTER);
     label12.setText("");
     label12.setBounds(new Rectangle(80, yy+45*2, 35, 15));
     label13.setFont(new java.awt.Font(decode(""), 1, 12));
     label13.setHorizontalAlignment(SwingConstants.CENTER);
     label13.setText("");

     label13.setBounds(new Rectangle(80, yy+45*3, 35, 15));
     label14.setFont(new java.awt.Font(decode(""), 0, 12));
     label14.setText(decode("")+filePrefix);
     label14.setBounds(new Rectangle(37, 14, 530, 13));
     closeButton.addActionListener(new LotteryDialog2_closeButton_actionAdapter(this));
     startButton.addActionListener(new LotteryDialog2_startButton_actionAdapter(this));
     // Forwards window events to this dialog; onWindowClosing decides whether a close request is
     // honored.
     addWindowListener(new ClosingForwarder(this));
     field5.setBounds(new Rectangle(i_anniuzu+38, yy+199, texbox_width, texbox_height));
     field5.setBackground(ui.Colors.fieldBackground);
     field5.setEnabled(false);
     field5.setFont(new java.awt.Font(decode(""), 1, 10));
     field5.setEditable(false);
     field5.setHorizontalAlignment(SwingConstants.CENTER);
     field5.setBorder(border2);
     field5.setDisabledTextColor(Color.black);
     jAnniuZiBiao.setBounds(new Rectangle(228, yy+202, 35, 15));
     jAnniuZiBiao.setText("");
     jAnniuZiBiao.setHorizontalAlignment(SwingConstants.CENTER);
     jAnniuZiBiao.setFont(new java.awt.Font(decode(""), 1, 12));
     jLianji.setBounds(new Rectangle(38, 279, 132, texbox_height));
     jLianji.setText(decode(""));
     jLianji.setHorizontalAlignment(SwingConstants.LEFT);
     jLianji.setOpaque(true);
     jLianji.setToolTipText("");
     jLianji.setBorder(border2);
     jLianji.setFont(new java.awt.Font(decode(""), 1, 12));
     jLianji.setBackground(new Color(255, 248, 203));
     helpButton.setBounds(new Rectangle(i_anniuzu+239, 373, i_anniuzu-75, yy-62));
     helpButton.addActionListener(new LotteryDialog2_helpButton_actionAdapter(this));
     closeButton.setBounds(new Rectangle(70, 373, 66, 18));
     jInfo.setFont(new java.awt.Font(decode(""), 0, 11));
     jInfo.setText(decode(""));
     jInfo.setBounds(new Rectangle(42, 252, 271, 20));
     getContentPane().add(label23,  null);
     getContentPane().add(progress,  null);
     getContentPane().add(label5, null);
     getContentPane().add(label8, null);
     getContentPane().add(label9, null);
     getContentPane().add(label7, null);
     getContentPane().add(label6, null);
     getContentPane().add(label11, null);
     getContentPane().add(label12, null);
     getContentPane().add(label13, null);
     getContentPane().setBackground(ui.Colors.background);
     setResizable(false);
     getContentPane().add(startButton,  null);
     getContentPane().add(label14,  null);
     getContentPane().add(helpButton,  null);
     getContentPane().add(closeButton,null);
     getContentPane().add(jAnniuZiBiao,  null);
     getContentPane().add(jLianji,  null);
     getContentPane().add(field5, null);
     getContentPane().add(jInfo, null);

   }
   //-------------------------------------------------------------------------

  private void startSimulation() {
    String indexer;
    // make sure path+filename is not empty
    if (filePrefix.length() == 0 || detailPath.length() == 0) {
      ui.MessageBox.showMessage(decode(""), strT);
      dispose();
      return;
    }

    // open input file
    indexer = decode("") + totalDraws;
    // A RecordFile left from an earlier start is closed and released before a new one replaces it.
    if (recordFile != null) {
      recordFile.close();  // in case we are retrying
      recordFile.finalize();
      recordFile = null;
    }
    recordFile = new RecordFile(detailPath, filePrefix +  indexer);
    // An empty record (size zero or less) is treated like an open failure: the file is released, a
    // message is shown and the dialog is disposed.
    if (recordFile.open()) {
      if (recordFile.getRecord().getSize() <= 0) {
        recordFile.close();
        recordFile.finalize();
        ui.MessageBox.showMessage(decode(""),
                        strT);
        dispose();
        return;
      }
    }
    else {
      ui.MessageBox.showMessage(decode(""),
                      strT);
      recordFile.close();
      recordFile.finalize();
      dispose();
      return;
    }

    // init grid
    resetGrid();

    // While the worker runs, the close button is disabled and the window's close box does nothing,
    // so the dialog cannot be disposed under a live worker thread.
    closeButton.setEnabled(false);
    stopButton.setEnabled(true);
    getContentPane().remove(startButton);
    getContentPane().add(stopButton,  null);
    progress.setVisible(true);
    this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    worker = null;
    worker = new PairStatsWorker(this, totalDraws, filePrefix,detailPath);
    workerThread = null;
    workerThread=new Thread(worker);
    // The timer is started before the worker thread; each tick is handled by the timer adapter on
    // the Swing event thread.
    timer=new Timer(1000,new LotteryDialog2_timer_actionAdapter(this));
    timer.start();
    workerThread.start();
  }
  //-------------------------------------------------------------------------
  void updateResults(int[][] minTable_,int[][] maxTable_,int[] counts_,int k) {
    minTable = minTable_;
    counts=counts_;
    maxTable = maxTable_;

    int sum = 0;
    double percentTotal = 0;
    for (int i=6;i >= 3;i--) {
      sum += counts[i];
      // If k is 0 and sum is positive, the double division gives infinity, which the clamp below
      // turns into 100.
      double percent = (sum * 100.00) / k;
      if (percent > 0 && percent < 0.01) {
        // minimum percent is 0.01
        percent = 0.01;
      }
      if (percent > 100.00) {
        // percent cannot exceed 100
        percent = 100.00;
      }

      // A row whose own count is zero keeps its previous text, even when the running total above
      // it is non-zero.
      if (counts[i] >0) {
        field3[6-i].setText(ui.NumberFormatter.format(percent,2));
      }

      if (i == 6) {
        // total percentage
        percentTotal = sum * 6 * 100.0 / k;
        if (percentTotal <= 100.00)
          field5.setText(ui.NumberFormatter.format(percentTotal,2));
        else
          field5.setText(decode(""));
      }

      // Cell [i][j] of the tables maps to grid cell [6 - i][6 - j]. Because j never exceeds i, the
      // column index 6 - j is never below the row index 6 - i, so only non-null triangle cells are
      // written.
      for (int j = 3;j <= i;j++) {
        // Entries equal to 99999999 are replaced with 0 in the array passed in, so the caller's
        // table is modified as well.
        if (minTable[i][j] == 99999999) {
          minTable[i][j] = 0;
        }
        // Cells where both minimum and maximum are zero are skipped and keep whatever text they
        // had.
        if (minTable[i][j]==0 && (maxTable[i][j]==0))
          continue;
        field[6-i][6-j].setText(ui.NumberFormatter.format(minTable[i][j]));
        field2[6-i][6-j].setText(ui.NumberFormatter.format(maxTable[i][j]));
      }

    }
  }
  //-------------------------------------------------------------------------
  private void updateProgress() {
    // Called on each timer tick through refresh. The finished branch publishes the final tables,
    // then restores the start button, close button and close behavior, and stops the timer.
    if (worker != null && worker.isFinished()) {
      // All done
      updateResults(worker.getMinTable(),worker.getMaxTable(),worker.getCounts(),worker.getProcessed());
      // Progress is processed * 100 / total as a double, truncated to int; 37 of 120 gives 30.83,
      // which shows as 30.
      double percent = (new Integer(worker.getProcessed()).doubleValue() * 100.0) / (new Integer(worker.getTotalSize()).doubleValue());
      progress.setValue(new Double( percent ).intValue());
      progress.setVisible(false);
      progress.setValue(0);
      getContentPane().remove(stopButton);
      getContentPane().add(startButton,  null);
      closeButton.setEnabled(true);
      this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
      update(this.getGraphics());
      timer.stop();

      // bExit is only set by requestStop, so a stopped run closes the dialog after the message,
      // while a run that completes normally leaves it open.
      if (bExit == true) {
        // an exit was requested!
        ui.MessageBox.showMessage(this, decode(""), decode(""));
        this.dispose();
      }
      stopButton.setEnabled(false);
    }
    else if (worker != null) {
      // not done
      updateResults(worker.getMinTable(),worker.getMaxTable(),worker.getCounts(),worker.getProcessed());
      // Intermediate results are pushed every tick, so the grid fills in gradually while the
      // worker runs.
      double percent = (new Integer(worker.getProcessed()).doubleValue() * 100.0) / (new Integer(worker.getTotalSize()).doubleValue());
      progress.setValue(new Double( percent ).intValue());
    }
    update(this.getGraphics());
  }
  //-------------------------------------------------------------------------
  void requestStop(ActionEvent arg1) {
    // Cancelling only asks the worker to stop; the dialog stays open until a later poll sees it
    // finished.
    worker.cancel();
    bExit = true;
  }
  //-------------------------------------------------------------------------
  void closeIfDone(ActionEvent arg1) {
    // With no worker the dialog closes at once. With a running worker the click is ignored; the
    // button is disabled during a run anyway.
    if (worker != null) {
      if (worker.isFinished()) {
        worker = null;
        this.dispose();
      }
    }
    else {
      this.dispose();
    }
  }
  //-------------------------------------------------------------------------
  void onWindowClosing(WindowEvent e) {
    // When no worker exists, nothing is done here and the dialog's default close operation
    // applies.
    if (worker != null) {
      if (worker.isFinished()) {
        // ok to exit
        worker = null;
        this.dispose();
      }
      // else ignore!
    }
  }
  //-------------------------------------------------------------------------
  void onStart(ActionEvent arg1) {
    startSimulation();
  }
  /**
   * Draws a horizontal line from (40, 290) to (430, 290) in the border color.
   */
  public void drawSeparator(final Graphics g)
  {
    System.out.println(decode(""));
    int x1=40;
    int y1=290;
    int x2=430;
    int y2=290;
    Graphics2D g2=(Graphics2D)g;
    g2.setColor(ui.Colors.border);
    Line2D.Double line=new Line2D.Double(x1,y1,x2,y2);
    g2.draw(line);
    update(this.getGraphics());
  }
  //-------------------------------------------------------------------------
  private void resetGrid() {
    progress.setValue(0);
    for (int i=0;i<field.length;i++) {
      for (int j=0;j<field[i].length;j++) {
        if (field[i][j]!=null) {
          field[i][j].setText("");
        }
        if (field2[i][j]!=null)
          field2[i][j].setText("");
      }
      field3[i].setText("");
    }

    field5.setText("");
  }
  //-------------------------------------------------------------------------
  void showHelp(ActionEvent e) {
    GameState.openPage(decode(""));
  }
  /**
   * Static entry point used to trigger a poll of the running worker.
   */
  static void refresh(LotteryDialog2 dlg) {
    dlg.updateProgress();
  }

  /**
   * Each character is XORed with a key chosen by its position modulo 5, so the key pattern repeats
   * every five characters. Applying the method twice returns the original text.
   */
  private static String decode(String source) {
         char[] array = source.toCharArray();
         int len = array.length;
         for (int i=0; i<len; i++) {
                 int key = 0;
                 switch(i % 5)                                                           {
                 case 0 : key = '`'; break;
                 case 1 : key = 'N'; break;
                 case 2 : key = 'x'; break;
                 case 3 : key = 'e'; break;
                 default : key = 'd';
                 }
                 array[i] = (char)(array[i] ^ key);
         }
         return new String(array);
  }





}
