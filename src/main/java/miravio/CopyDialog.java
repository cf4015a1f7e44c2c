/*
 * A dialog that copies a record file. The user picks a source file (typed, or chosen through a
 * file chooser), a destination from a catalog of recent locations, and a target name. onStart
 * checks these inputs and then hands them to a CombinationTask running on its own thread. A
 * one-second Swing Timer polls that task's progress into the progress bar and status label. The
 * catalog must be loaded by populateDestinations before findDestination can map a combo selection
 * back to a path, and setIdleState and setRunningState swap the Start and Cancel buttons in the
 * same screen slot.
 */
package miravio;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.Timer;

import app.dialog.FileChooserDialog;
import app.dialog.LookAndFeelConfigurator;
import app.dialog.PageFile;
import app.dialogs.ItemInfo;
import app.dialogs.RecentFiles;
import ui.Colors;
import ui.MessageBox;
import ui.NumberFormatter;
import ui.NumberSpinner;
import ui.StyledButton;

/**
 * This dialog copies files
 */
public class CopyDialog
    extends JDialog {

  //~ Instance fields --------------------------------------------------------------------------------------------------

  JLabel sourceLabel = new JLabel();
  JLabel destLabel = new JLabel();
  /**
   * Holds only catalog item names; findDestination maps the selected name back to its path by
   * exact string equality.
   */
  JComboBox destCombo = new JComboBox();
  JLabel targetLabel = new JLabel();
  JProgressBar progressBar = new JProgressBar();
  JLabel statusLabel = new JLabel();
  NumberSpinner sourceField = new NumberSpinner(true);
  NumberSpinner targetField = new NumberSpinner(false);
  JButton startButton = new StyledButton(GameState.loadIcon(decode("")));
  JButton cancelButton = new StyledButton(GameState.loadIcon(decode("")));
  JButton browseButton = new StyledButton(GameState.loadIcon(decode("")));
  JButton exitButton = new StyledButton(GameState.loadIcon(decode("")));
  JButton aboutButton = new JButton();
  String dialogTitle = decode("");
  /**
   * Built once from the constructor; findDestination and onStart dereference it, so it must be
   * loaded before any button can fire.
   */
  private RecentFiles catalog;
  private String statusText = new String();
  private String sourcePath = new String();
  private String fileName = new String();
  /**
   * Record count of the source PageFile, used as the progress bar maximum so progress values map
   * one-to-one onto bar positions.
   */
  private int totalSize = 0;
  /**
   * Created in initComponents and started only by onStart; onCancel and updateProgress stop it.
   */
  private Timer timer = null;
  /**
   * Stays null until the first Start; onWindowClosing treats null as no task ever started, and
   * onCancel relies on the Cancel button only being on screen after this is set.
   */
  private CombinationTask copier;
  private Thread worker;



  //~ Constructors -----------------------------------------------------------------------------------------------------

  public CopyDialog(Frame parent, String title, boolean modal) {
    // If initComponents throws, the trace is printed and construction still goes on to set the
    // title, catalog and bounds on whatever was built.
    super(parent, title, modal);
    try {
      initComponents();
      pack();
    } catch (Exception exception) {
      exception.printStackTrace();
    }
    setTitle(dialogTitle);
    populateDestinations();
    setResizable(false);
    // Centres the fixed 475x400 window, e.g. on a 1920x1080 screen x = (1920-475)/2 = 722 and y =
    // (1080-400)/2 = 340.
    Dimension dimension = getToolkit().getScreenSize();
    int width = 475;
    int height = 400;
    setBounds((dimension.width - width) / 2, (dimension.height - height) / 2, width, height);
    validate();
  }

  public CopyDialog() {
    // No owner, empty title and non-modal; the title is replaced by dialogTitle in the main
    // constructor anyway.
    this(null, "", false);
  }

  void initComponents()
                throws Exception {
    sourceLabel.setFont(new Font(decode(""), Font.BOLD, 12));
    sourceLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    sourceLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
    sourceLabel.setText(decode(""));
    sourceLabel.setBounds(new Rectangle(21, 18, 123, 22));
    sourceField.setBounds(new Rectangle(150, 17, 158, 25));
    sourceField.addKeyListener(new SourceKeyListener(this));
    // With a null layout every component is placed only by its setBounds call, so a component
    // without bounds would not be visible.
    getContentPane().setLayout(null);
    getContentPane().setBackground(Colors.background);
    destLabel.setFont(new Font(decode(""), Font.BOLD, 12));
    destLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    destLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
    destLabel.setText(decode(""));
    destLabel.setBounds(new Rectangle(88, 115, 123, 22));
    destCombo.setBounds(new Rectangle(218, 114, 158, 25));
    targetLabel.setFont(new Font(decode(""), Font.BOLD, 12));
    targetLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    targetLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
    targetLabel.setText(decode(""));
    targetLabel.setBounds(new Rectangle(14, 71, 197, 34));
    targetField.setBounds(new Rectangle(218, 78, 158, 25));
    targetField.addKeyListener(new TargetKeyListener(this));
    startButton.setBounds(new Rectangle(139, 165, 173, 33));
    startButton.addActionListener(new StartListener(this));
    // Placed over the same spot as startButton but not added to the pane here; setRunningState
    // swaps it in.
    cancelButton.setBounds(new Rectangle(139, 165, 170, 30));
    cancelButton.addActionListener(new CopyDialog_cancelButton_actionAdapter(this));
    progressBar.setBackground(Colors.progressBackground);
    progressBar.setRequestFocusEnabled(false);
    progressBar.setVerifyInputWhenFocusTarget(false);
    progressBar.setBounds(new Rectangle(47, 238, 379, 25));
    statusLabel.setFont(new Font(decode(""), Font.BOLD, 16));
    statusLabel.setRequestFocusEnabled(false);
    statusLabel.setBounds(new Rectangle(143, 281, 227, 29));
    browseButton.setBounds(new Rectangle(45, 340, 71, 18));
    browseButton.setBounds(new Rectangle(75, 310, 71, 18));
    browseButton.addActionListener(new BrowseListener(this));
    exitButton.setBounds(new Rectangle(288, 309, 74, 21));
    exitButton.addActionListener(new CopyDialog_exitButton_actionAdapter(this));
    aboutButton.setBounds(new Rectangle(314, 19, 90, 19));
    aboutButton.setFont(new Font(decode(""), Font.BOLD, 12));
    aboutButton.setForeground(Color.white);
    aboutButton.setBackground(new Color(0, 146, 64));
    aboutButton.setText(decode(""));
    aboutButton.addActionListener(new AboutListener(this));
    addWindowListener(new CopyDialog_this_windowAdapter(this));
    getContentPane().add(sourceLabel, null);
    getContentPane().add(sourceField, null);
    getContentPane().add(destCombo, null);
    getContentPane().add(destLabel, null);
    getContentPane().add(progressBar, null);
    getContentPane().add(statusLabel, null);
    getContentPane().add(browseButton, null);
    getContentPane().add(aboutButton, null);
    getContentPane().add(targetLabel, null);
    getContentPane().add(targetField, null);
    getContentPane().add(startButton, null);
    getContentPane().add(exitButton, null);

    // Fires once per second on the Swing event thread once started, passing this dialog to the
    // listener.
    timer = new Timer(1000, new CopyProgressTimerListener(this));
  }

  void onBrowse(ActionEvent e) {
    // Five slots are allocated but only indexes 0 to 3 are filled, leaving the last one null.
    Object param[] = new Object[5];
    param[0] = new Integer(2);
    // drive letter of the base path, followed by ':' and the separator
    param[1] = new String
               (new char[] {GameState.basePath.charAt(0),
                            ':',
                            GameState.getSeparator()});
    param[2] = new Integer(0);
    param[3] = "";

    // The wait cursor covers look-and-feel setup and chooser construction, and is reset before the
    // chooser is shown modally.
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    LookAndFeelConfigurator.setupLookAndFeel(3000);
    FileChooserDialog fileDialog = new FileChooserDialog(param);
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    File dir = fileDialog.getCurrentDirectory();
    String fn = dir.getName();
    // On approval only the first selected row is read, and its column 1 is taken as the full
    // source path.
    if (fileDialog.showOpenDialog(this) == fileDialog.APPROVE_OPTION) {
      Object [][] fileList = fileDialog.getRows();
      sourceField.setText(new String((String)(fileList[0][1])));
      sourcePath = new String((String)(fileList[0][1]));
      // Keeps the text after the last separator, e.g. "C:\data\a.pgf" gives "a.pgf"; with no
      // separator lastIndexOf returns -1 and the whole string is kept.
      fileName = sourcePath.substring
                 (sourcePath.lastIndexOf(GameState.getSeparator()) + 1, sourcePath.length());
      targetField.setText(fileName);
      PageFile pgf = new PageFile(sourcePath);
      // A preview count only; onStart reads the record count again from the source field before
      // copying.
      totalSize = pgf.getRecordCount();
    }
  }

  private void populateDestinations() {
    catalog = new RecentFiles(GameState.limit200);
    // Items are added in catalog order, so combo entries follow the catalog list.
    for (int k = 0; k < catalog.items.size(); ++k) {
      destCombo.addItem(((ItemInfo)
                         catalog.items.get(k)).name);
    }
  }

  void onClose(ActionEvent actionEvent) {
    dispose();
  }

  void onStart(ActionEvent actionEvent) {
    // Resolved before any validation; a selection matching no catalog name yields an empty path.
    String targetPath = findDestination(destCombo.getSelectedItem());
    String openFilePath = "";

    statusLabel.setText("");
    if (sourceField.getText().length() == 0) {
      MessageBox.showMessage(this, decode(""), dialogTitle);
      sourceField.requestFocus();
      return;
    }
    // The source text is passed through insertSeparator and written back to the field before the
    // existence check, so the check and the copy see the same text.
    sourceField.setText(insertSeparator(sourceField.getText()));
    if (!new File(normalizePath
                  (sourceField.getText()
                   + decode(""), false)).exists()) {
      MessageBox.showMessage(this, decode(""), dialogTitle);
      targetField.setText("");
      sourceField.setText("");
      sourceField.requestFocus();
      return;
    }
    if (targetField.getText().length() == 0) {
      MessageBox.showMessage(this, decode(""), dialogTitle);
      targetField.requestFocus();
      return;
    }
    if (!new File(targetPath).exists()) {
      MessageBox.showMessage(this,
                    decode("") + targetPath, dialogTitle);
      return;
    }
    openFilePath = GameState.joinPath(GameState.version, GameState.title);
    targetPath = GameState.joinPath(targetPath, targetField.getText());
    // The comparison ignores letter case, so a target that differs from the GameState
    // version/title path only in case is still refused.
    if ((targetPath.toUpperCase()).equalsIgnoreCase(openFilePath.toUpperCase())) {
      MessageBox.showMessage(this, decode(""),
                    dialogTitle);
      targetField.setText("");
      targetField.requestFocus();
      return;
    }
    // getTitle() is appended directly to the target path with no separator between them.
    File old = new File(targetPath + GameState.getTitle());
    if (old.exists()) {
      if (MessageBox.confirm(this, decode(""),
                       dialogTitle) == MessageBox.NO) {
        return;
      } else {
        // On confirmation the old file is deleted before copying; if the delete fails the copy is
        // abandoned.
        if (old.delete() == false) {
          MessageBox.showMessage(this, decode(""),
                        dialogTitle);
          return;
        }
      }
    }
    PageFile pgf = new PageFile(sourceField.getText());
    totalSize = pgf.getRecordCount();
    // The controls are locked before the timer and thread start, so a second Start cannot be
    // pressed while a copy is running.
    setRunningState();
    timer.start();
    progressBar.setMinimum(0);
    progressBar.setMaximum(totalSize);
    progressBar.setValue(0);
    copier = null;
    // A fresh task is created for each Start, and setup must run before the thread starts; the
    // source is normalized without a trailing separator and the destination is resolved again from
    // the combo.
    copier = new CombinationTask(this);
    copier.setup
        (normalizePath
         (sourceField.getText(), false),
         findDestination
         (destCombo.getSelectedItem()),
         targetField.getText());
    worker = null;
    // The copy runs off the event thread; the dialog only observes it through timer polling and
    // asks it to stop through stop().
    worker = new Thread(copier);
    worker.start();
  }

  //handler to inspect progress of file copy
  private void updateProgress() {
    double dd;
    // Reads progress that the worker thread is updating, and shows it both as the bar value and as
    // formatted text.
    int now = copier.getProgress();
    dd = (new Long(now)).doubleValue() * 100.00d
         / (new Long(totalSize)).doubleValue();
    progressBar.setValue(now);
    statusLabel.setText(decode("")
                         + NumberFormatter.format(now));
    // Repaints at once instead of waiting for the event queue to schedule a repaint.
    update(getGraphics());
    if (copier.isRunning()) {
      timer.stop();
      if (isShowing()) {
        MessageBox.showMessage(this, decode(""),
                      dialogTitle);
        setIdleState();
      }
    }
  }

  //look up the path of the selected destination in the catalog
  private String findDestination(Object selection) {
    String path = "";
    ItemInfo bm = new ItemInfo();
    boolean found = false;

    // The !found condition ends the loop at the first matching name; without a match bm is left
    // holding the last item examined, but its path is discarded.
    for (int i = 0; i < catalog.items.size() && !found; ++i) {
      bm = (ItemInfo) (catalog.items.get(i));
      if (bm.name.equals(selection)) {
        found = true;
      } else {
        found = false;
      }
    }
    if (found) {
      path = bm.path;
    } else {
      path = "";
    }
    return path;
  }

  /**
   * The task is asked to stop first, then the UI is restored and cleared, then polling is halted.
   */
  void onCancel(ActionEvent actionEvent) {
    copier.stop();
    setIdleState();
    progressBar.setValue(0);
    statusLabel.setText("");
    update(getGraphics());
    timer.stop();
    startButton.requestFocus();
  }

  void onSourceKey(KeyEvent keyEvent) {
    // Runs on every key event, so the field is checked after each keystroke.
    sourceField.validateInput(dialogTitle);
  }

  void onTargetKey(KeyEvent keyEvent) {
    targetField.validateInput(dialogTitle);
  }

  void onWindowClosing(WindowEvent windowEvent) {
    // allow immediate close if no task was started
    if (copier == null) {
      dispose();
      return;
    }
    // ask the task to stop
    if (!copier.isRunning()) {
      copier.stop();
    }
    // busy-wait until the task acknowledges
    while (!copier.isRunning()) {
    }
    // exit
    dispose();
  }

  void onAbout(ActionEvent e) {
    GameState.openPage(decode(""));
  }

  //show startup state for dialog
  private void setIdleState() {
    startButton.setEnabled(true);
    browseButton.setEnabled(true);
    aboutButton.setEnabled(true);
    destCombo.setEnabled(true);
    targetField.setEnabled(true);
    targetField.setBackground(Color.WHITE);
    sourceField.setEnabled(true);
    sourceField.setBackground(Color.WHITE);
    // Reverses the swap done by setRunningState, putting Start back in the shared slot.
    getContentPane().remove(cancelButton);
    getContentPane().add(startButton, null);
    startButton.requestFocus();
    update(getGraphics());
  }

//show running state for dialog
  private void setRunningState() {
    // Removing Start and adding Cancel in the same bounds makes Cancel appear in its place.
    getContentPane().remove(startButton);
    getContentPane().add(cancelButton, null);
    cancelButton.requestFocus();
    sourceField.setEnabled(false);
    sourceField.setBackground(Colors.disabledBackground);
    targetField.setEnabled(false);
    targetField.setBackground(Colors.disabledBackground);
    destCombo.setEnabled(false);
    startButton.setEnabled(false);
    browseButton.setEnabled(false);
    aboutButton.setEnabled(false);
    update(getGraphics());
  }

  //normalize path to use the OS separator, insert a separator if
  //the path has none, and optionally always have trailing directory
  //separator
  private static String normalizePath(String path, boolean
                                      trailingSeparatorNeeded) {
    String temp;

    // Both slash kinds become the platform separator, e.g. with '\' the input "C:/data\x" becomes
    // "C:\data\x".
    temp = path.replace('\\', GameState.getSeparator())
           .replace('/', GameState.getSeparator());
    if (temp.indexOf(""
                     + GameState.getSeparator()) == -1) {
      temp = insertSeparator(temp);
    }
    // Adds the separator only when it is missing, e.g. "C:\data" becomes "C:\data\" while
    // "C:\data\" is left as it is.
    if (trailingSeparatorNeeded
        && temp.charAt(temp.length() - 1)
                 != GameState.getSeparator()) {
      temp = temp + GameState.getSeparator();
    }
    return temp;
  }

  //insert a separator after the first character of the path
  private static String insertSeparator(String path) {
    String temp = path;
    String start = temp.substring(0, temp.indexOf("") + 1);
    String end = temp.substring(temp.indexOf("") + 1);

    // The result is always one character longer than the input.
    return start + GameState.getSeparator() + end;
  }

  /**
   * Static entry point that lets code outside the dialog trigger the private updateProgress on a
   * given dialog.
   */
  static void refreshProgress(CopyDialog d) {
    d.updateProgress();
    return;
  }

  /**
   * Each character is XORed with one of five constants picked by its position, so the output has
   * the same length as the input, and running decode twice returns the input because XOR undoes
   * itself.
   */
  private static String decode(String msg) {
    int i;
    int j;
    int k;
    int m;
    int q;
    int u;
    int w;
    char[] cA = msg.toCharArray();

    q = cA.length;
    for (i = 0; i < q; i++) {
      j = i;
      k = (int) cA[j];
      // The key cycles every five characters: position 5 uses the same constant as position 0.
      switch (i % 5) {
        case 0:
          m = (int) 0x57;
          break;
        case 1:
          m = (int) 0x2F;
          break;
        case 2:
          m = (int) 0x5C;
          break;
        case 3:
          m = (int) 0x15;
          break;
        default:
          m = (int) 0x51;
          break;
      }
      w = k ^ m;
      u = (char) (w);
      cA[j] = (char) u;
    }
    return new String(cA);
  }
}
