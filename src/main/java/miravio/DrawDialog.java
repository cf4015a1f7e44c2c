/*
 * A Swing dialog that asks for a year and a range of draw numbers, sends them to a server and
 * passes the reply stream to a background loader while a progress bar reports progress.
 * Construction lays out fixed-position widgets and fills the year with today's year and the start
 * draw with a suggestion from the local database; it then centers the dialog and shows it. OK
 * checks the fields, opens the connection through openStream, and startLoading starts a DrawLoader
 * thread and a one-second Swing Timer. The static accessors at the end, setProgress and the
 * message methods are package-visible so that other classes can work with the dialog's state.
 * Cancel stops the loader and the timer if they exist, and then disposes the dialog.
 */
package miravio;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.WindowConstants;

import app.dbmanager.DbConnection;
import ui.Colors;
import ui.GroupTitleBorder;
import ui.MessageBox;
import ui.NumberSpinner;
import ui.StyledButton;

public class DrawDialog extends JDialog {

  
  private boolean busy = false;
  /**
   * Stays true until startLoading runs; setIdle lets other classes change it.
   */
  private boolean idle = true;


  private final static String emptyText = "";


  /**
   * Set only through setProgressValue and read through getProgress; it is separate from the value
   * the bar displays.
   */
  private int progress = 0;
  private String message = "";


  private StyledButton helpButton = new StyledButton(GameState.loadIcon(decode("")));
  private StyledButton okButton = new StyledButton(GameState.loadIcon(decode("")));
  private StyledButton cancelButton = new StyledButton(GameState.loadIcon(decode("")));

  JPanel panel = new JPanel();
  GroupTitleBorder panelBorder;

  JLabel loadingIcon = new JLabel();


  /**
   * The worker, its thread and the timer stay null until the first successful OK, which is why
   * onCancel checks worker before stopping the timer.
   */
  private DrawLoader worker = null;
  private Thread workerThread = null;
  private Timer progressTimer = null;


  JLabel titleLabel = new JLabel();
  JLabel fromLabel = new JLabel();
  JLabel toLabel = new JLabel();


  NumberSpinner yearField = new NumberSpinner(4, 1, 2100, 1940);
  NumberSpinner fromField = new NumberSpinner(2, 1, 55, 1);
  NumberSpinner toField = new NumberSpinner(2, 1, 55, 1);


  String titleText = decode("");


  JProgressBar progressBar = new JProgressBar();
  /**
   * Read once at construction; nextDrawNumber queries through it while the layout is still being
   * built, so it must already be usable by then.
   */
  private DbConnection database = GameState.spriteBack.activeConnection;
  JLabel statusLabel = new JLabel();

    // Restores an obfuscated string literal by XOR with a repeating five-value key.
    private static String decode(String s)
    {
        char ac[];
        int j = (ac = s.toCharArray()).length;
        for(int i = 0; i < j; i++){
            int k;
            switch(i % 5){
            case 0:
                k = 87;
				break;
            case 1:
                k = 45;
				break;
            case 2:
                k = 29;
				break;
            case 3:
                k = 77;
				break;
            default:
                k = 48;
				break;
            }
            ac[i] ^= k;
        }

        return new String(ac);
    }

  public DrawDialog(Frame frame, boolean modal) {
    super(frame);
    init(modal);
  }


  public DrawDialog(Dialog dialog, boolean modal) {
    super(dialog);
    init(modal);
  }


  public int getProgress() {
    return progress;
  }


  /**
   * Layout failures are only printed, so the dialog is still sized, centered and shown; the fixed
   * 400×380 size replaces whatever size pack computed.
   */
  private void init(boolean modal) {
    try {
      buildLayout();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
    pack();
    setSize(new Dimension(400, 380));
    progressBar.setVisible(false);
    Dimension dlgSize = getSize();
    getLocation();
    Dimension frmSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Centers the dialog on the screen: a 1920×1080 screen gives the position (760, 350).
    setLocation((((int)frmSize.getWidth()) - dlgSize.width) / 2, (((int)frmSize.getHeight()) - dlgSize.height) / 2);
    setModal(modal);
    setTitle(titleText);
  // Modality is set before this call, so with modal true it blocks until the dialog closes and the
  // constructor returns only afterwards.
  show();
  }


  private void buildLayout() throws Exception {
    panelBorder = new GroupTitleBorder(emptyText);
    titleLabel.setFont(new Font(decode(""), Font.BOLD, 12));
    titleLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    titleLabel.setText(decode(""));
    titleLabel.setBounds(new Rectangle(88, 15, 80, 26));
    // With a null layout every widget sits at the absolute bounds set here; the bounds of widgets
    // added to panel are relative to panel.
    getContentPane().setLayout(null);
    getContentPane().setBackground(new Color(171, 203, 171));
    // The close box does nothing; in this class only onCancel disposes the dialog.
    setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    setFont(new Font(decode(""), Font.BOLD, 12));
    setResizable(false);
    addWindowListener(new OpenedForwarder(this));
    okButton.setBounds(new Rectangle(157, 320, 71, 18));
    okButton.addActionListener(new OkButtonListener(this));
    cancelButton.setBounds(new Rectangle(290, 320, 71, 18));
    cancelButton.addActionListener(new CancelButtonListener(this));
    panel.setBackground(new Color(228, 244, 210));
    panel.setBorder(panelBorder);
    panel.setBounds(new Rectangle(20, 63, 345, 115));
    panel.setLayout(null);
    loadingIcon.setIcon(new ImageIcon(GameState.getResourceUrl(decode(""))));
    loadingIcon.setBounds(new Rectangle(91, 180, 200, 91));
    helpButton.setBounds(new Rectangle(25, 320, 71, 18));
    helpButton.addActionListener(new DrawDialog_helpButton_actionAdapter(this));
    fromLabel.setFont(new Font(decode(""), Font.BOLD, 12));
    fromLabel.setHorizontalAlignment(SwingConstants.LEFT);
    fromLabel.setText(decode(""));
    fromLabel.setBounds(new Rectangle(19, 65, 80, 26));
    toLabel.setFont(new Font(decode(""), Font.BOLD, 12));
    toLabel.setText(decode(""));
    toLabel.setBounds(new Rectangle(189, 65, 80, 26));
    yearField.setHorizontalAlignment(SwingConstants.CENTER);
    yearField.setBounds(new Rectangle(176, 15, 77, 26));
    yearField.addKeyListener(new DrawDialog_yearField_keyAdapter(this));
    fromField.setHorizontalAlignment(SwingConstants.CENTER);
    fromField.setBounds(new Rectangle(104, 65, 48, 26));
    fromField.addKeyListener(new DrawDialog_fromField_keyAdapter(this));
    toField.setHorizontalAlignment(SwingConstants.CENTER);
    toField.setBounds(new Rectangle(266, 65, 48, 26));
    toField.addKeyListener(new DrawDialog_toField_keyAdapter(this));
    yearField.setText(currentYear());
    // Order matters: the suggestion query reads yearField's text, so the year has to be filled in
    // first.
    fromField.setText(nextDrawNumber());
    progressBar.setBounds(new Rectangle(21, 283, 356, 23));
    progressBar.setMinimum(0);
    progressBar.setString(emptyText);
    progressBar.setStringPainted(true);
    progressBar.setBackground(Colors.progressBackground);
    progressBar.setMaximum(100);
    statusLabel.setFont(new Font(decode(""), Font.BOLD, 9));
    statusLabel.setText(decode(""));
    statusLabel.setBounds(new Rectangle(25, 24, 341, 26));
    getContentPane().add(panel, null);
    panel.add(toField, null);
    panel.add(fromLabel, null);
    panel.add(fromField, null);
    panel.add(toLabel, null);
    panel.add(yearField, null);
    panel.add(titleLabel, null);
    getContentPane().add(statusLabel, null);
    getContentPane().add(progressBar, null);
    getContentPane().add(helpButton, null);
    getContentPane().add(okButton, null);
    getContentPane().add(cancelButton, null);
  }


  /**
   * Formats today's date with the stored pattern and parses the characters from index 6 to the end
   * as the year, so the pattern must put the year there; the round trip through int drops any
   * leading zeros.
   */
  private String currentYear() {
    String formattedDate = new SimpleDateFormat(decode("")).format(new java.util.Date()).toString();
    int year = new Integer(formattedDate.substring(6, formattedDate.length())).intValue();
    return new Integer(year).toString();
  }


  // Suggests the draw number to start from, based on the rows already stored for the selected year,
  // capped at the maximum of the "from" field.
  private String nextDrawNumber() {
    // Expects rows with equal draw numbers to be adjacent and ascending; counter holds how many
    // rows the current draw has so far.
    ResultSet rs;
    String statement = decode("") + yearField.getText() + decode("");
    int draw = 0, rowDraw = 0, suggestedDraw = 0, maxDraw = 0;
    int counter = 0, last = 0, i = 0;
    boolean exception = false;
    try {
      rs = database.statement.executeQuery(statement);
      if(rs.next()) {
        draw = rs.getInt(decode(""));
        counter++;
        while(rs.next()) {
          rowDraw = rs.getInt(decode(""));
          if(rowDraw != draw) {
            // A draw with fewer than six rows counts as incomplete and is suggested again; for
            // example, draw 4 with 3 rows followed by draw 5 returns "4", capped at the field's
            // maximum.
            if(counter < 6) {
              rs.close();
              suggestedDraw = draw;
              maxDraw = fromField.maxValue;
              if(suggestedDraw > maxDraw) suggestedDraw = maxDraw;
              return new Integer(suggestedDraw).toString();
            }
            counter = 1;
            // A gap is filled first: draw 1 followed by draw 3 returns "2", and this path skips
            // the cap.
            if((rowDraw - draw) > 1) {
              suggestedDraw = draw + 1;
              return new Integer(suggestedDraw).toString();
            }
            draw = rowDraw;
          }
          else {
            counter++;
          }
        }
        // The suggestion moves past the final draw only when that draw has exactly seven rows:
        // draw 9 with 7 rows gives "10", with 6 rows "9"; either result is then capped.
        if(counter == 7)
          draw += 1;
        suggestedDraw = draw;
        maxDraw = fromField.maxValue;
        if(suggestedDraw > maxDraw) suggestedDraw = maxDraw;
        return new Integer(suggestedDraw).toString();
      }
      else
        return emptyText;
    }
    catch(SQLException ex) {
      // A query failure is printed and leaves the from field empty, the same result as a year with
      // no rows.
      System.out.println(decode("") + ex.getMessage());
      return emptyText;
    }
    
  }


  /**
   * Checks the inputs and opens the server stream before switching to loading mode; each failure
   * shows a message and returns, so the dialog stays ready for another try.
   */
  private void onOk() {
    ObjectInputStream ois = null;
    int year = -1;
    // An empty from field means 1 and an empty to field means -1, and -1 turns off the order check
    // below.
    int from = 1;
    int to = -1;
    String message = emptyText;
    String title = titleText;
    if(yearField.getText().length() == 0) {
      message = decode("");
      MessageBox.showMessage(message, title);
      yearField.requestFocus();
      return;
    }
    if(fromField.getText().length() > 0)
      from = new Integer(fromField.getText()).intValue();
    if(toField.getText().length() > 0)
      to = new Integer(toField.getText()).intValue();
    // For example, from 10 to 5 is rejected, but from 10 with to left empty passes.
    if(to < from && to > -1) {
      message = decode("");
      MessageBox.showMessage(this, message, title);
      return;
    }
    year = new Integer((String)yearField.getText()).intValue();
    ois = openStream(year, from, to);
    if(ois == null)  {
      message = decode("");
      MessageBox.showMessage(this, message, title);
      return;
    }
    getContentPane().add(loadingIcon, null);
    // Paints at once so the loading image appears before the work starts.
    getContentPane().update(getContentPane().getGraphics());
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    // The draw count is to minus from: 3 to 10 gives 7, and an empty to gives -1 minus from.
    startLoading(ois, to - from);
  }


  /**
   * Writes year, from and to as three ints, in that order, through an object stream, then returns
   * an object stream over the reply. The output is closed before getInputStream so the request is
   * complete first. The ObjectInputStream constructor reads the stream header, so it waits for the
   * reply to begin. Any URL or I/O failure is printed and returns null.
   */
  private ObjectInputStream openStream(int year, int from, int to) {
    ObjectOutputStream oos;
    URL url;
    URLConnection connection;
    String urlString = "", postParams = "";
    try {
      // Resets the bar and its text before connecting.
      setProgress(0);
      urlString = buildServiceUrl();
      // The service address is placed between two fixed pieces of text to form the full URL.
      postParams = decode("") + urlString + decode("");
      url = new URL(postParams);
      connection = url.openConnection();
      connection.setDoInput(true);
      connection.setDoOutput(true);
      oos = new ObjectOutputStream(connection.getOutputStream());
      oos.writeInt(year);
      oos.writeInt(from);
      oos.writeInt(to);
      oos.flush();
      oos.close();
      return new ObjectInputStream(connection.getInputStream());
    }
    catch(MalformedURLException mue) {
      System.out.println(mue.toString());
      return null;
    }
    catch(IOException ioe) {
      System.out.println(ioe.toString());
      return null;
    }
  }


  /**
   * Keeps GameState.basePath up to the index found for the search text, appends the service name,
   * and lets UrlBuilder produce the final address.
   */
  private String buildServiceUrl() {
    String basePath = new String(GameState.basePath.substring(0, GameState.basePath.indexOf("")));
    String serviceName = basePath + decode("");
    UrlBuilder helper = new UrlBuilder(serviceName);
    String url = helper.build();
    return url;
  }


  /**
   * Disables OK and Help so a second load cannot start, while Cancel stays enabled; each call
   * creates a fresh loader, thread and one-second timer. configure runs before the thread starts
   * so the loader already has the stream and count when it begins, and idle turns false last.
   */
  private void startLoading(ObjectInputStream ois, int draws) {
    okButton.setEnabled(false);
    helpButton.setEnabled(false);
    progressBar.setVisible(true);
    update(getGraphics());
    progressTimer = new Timer(1000, new ProgressTimerListener(this));
    worker = null;
    worker = new DrawLoader();
    workerThread = null;
    workerThread = new Thread(worker);
    progressTimer.start();
    worker.configure(this, ois, draws);
    workerThread.start();
    idle = false;
  }


  /**
   * Each of these package-visible message methods shows one fixed text under the dialog title.
   */
  void showConnectionError() {
    MessageBox.showMessage(this, decode(""), titleText);
  }


  void showStreamError() {
    MessageBox.showMessage(this, decode(""), titleText);
  }


  void showDataError() {
    MessageBox.showMessage(this, decode(""), titleText);
  }


  // A negative value selects the third status text and is shown as its absolute value.
  void setProgress(int value) {
    int barValue = 0;
    // Zero shows the first text with an empty bar; a positive value shows the second text, so 40
    // fills 40 of the bar's 0–100 range.
    if(value == 0) {
      progressBar.setString(decode(""));
      barValue = 0;
    }
    else if(value > 0) {
      progressBar.setString(decode(""));
      barValue = value ;
    }
    else {
      barValue = value * -1;
      progressBar.setString(decode(""));
    }
    progressBar.setValue(barValue);
    // Repaints immediately instead of waiting for the event queue.
    update(getGraphics());
  }

  void onYearKey(KeyEvent e) {
    yearField.handleKey(e);
  }
  void onFromKey(KeyEvent e) {
    fromField.handleKey(e);
  }
  void onToKey(KeyEvent e) {
    toField.handleKey(e);
  }

  void onOkAction(ActionEvent e) {
    onOk();
  }


  /**
   * Cancel stays enabled while loading, so this is how a running load is stopped; dispose runs
   * whether or not a load was ever started.
   */
  void onCancel(ActionEvent e) {
    if (worker != null) {
      worker.cancel();
      progressTimer.stop();
    }
    dispose();
  }


  void onHelp(ActionEvent e) {
    GameState.openPage(decode(""));
  }

  void onWindowOpened(WindowEvent e) {
    helpButton.requestFocus();
  }




  /**
   * These static accessors take the dialog as a parameter and give other classes in the package
   * access to private fields.
   */
  static Timer getProgressTimer(DrawDialog d) {
    return d.progressTimer;
  }


  /**
   * Returns its argument so the call can be used inside an expression.
   */
  static boolean setIdle(DrawDialog d, boolean arg) {
    d.idle = arg;
    return arg;
  }


  static int setProgressValue(DrawDialog d, int i) {
    d.progress = i;
    return i;
  }


  static StyledButton getHelpButton(DrawDialog d) {
    return d.helpButton;
  }


  static StyledButton getOkButton(DrawDialog d) {
    return d.okButton;
  }


  static DrawLoader getWorker(DrawDialog d) {
    return d.worker;
  }

}
