/*
 * Shows a fixed-layout dialog that picks a source record and a target folder, then copies the
 * record on a background thread while a Swing timer runs alongside. The constructor takes
 * snapshots of the shared GameState settings. chooseSourceFile overwrites those settings with the
 * picked record, and closing or cancelling copies a snapshot back. Starting goes from
 * onStartClick, through an optional overwrite confirmation, to startCopy, which sizes the progress
 * bar, starts a FileWriterTask thread and puts a stop button where the start button was. stopCopy
 * and stopCopyOnClose cancel the worker and stop the timer, and stopCopy also restores the idle
 * controls.
 */
package miravio;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.Timer;

import app.dialogs.BitWriter;
import app.dialogs.RecordDialog;
import app.dialogs.ZipRecord;
import ui.MessageBox;
import ui.StyledButton;

public class BackupDialog extends JDialog
{

    JPanel contentPanel = new JPanel();
    JLabel sourceLabel = new JLabel();
    JLabel targetLabel = new JLabel();
    JTextField sourceField = new JTextField();
    JTextField targetField = new JTextField();
    StyledButton browseButton = new StyledButton(GameState.loadIcon(decodeString("")));
    StyledButton helpButton = new StyledButton(GameState.loadIcon(decodeString("")));
    JButton targetBrowseButton = new JButton();
    JButton startButton = new StyledButton(GameState.loadIcon(decodeString("")));
    JButton stopButton = new StyledButton(GameState.loadIcon(decodeString("")));
    /**
     * Snapshot of GameState.config and GameState.session taken right after the components are
     * built; onWindowClosed copies it back.
     */
    ZipRecord originalOptions = new ZipRecord("");
    BitWriter originalFlags = new BitWriter();
    /**
     * This field and savedDirectory keep GameState.title and GameState.version as they were on
     * opening, and both onWindowClosed and onCancelClick restore them.
     */
    String savedFileName = "";
    String savedDirectory = "";
    String outputName = new String();
    /**
     * Folder the copy is written into; it starts as GameState.version and is replaced by a source
     * pick or a target-folder choice.
     */
    String selectedPath = new String();
    /**
     * Assigned in startCopy just before copyWorker, so a non-null copyWorker means this timer
     * exists too.
     */
    Timer progressTimer = null;
    FileWriterTask copyWorker;
    Thread copyThread;
    JProgressBar progressBar = new JProgressBar();
    JLabel statusLabel = new JLabel();
    StyledButton cancelButton = new StyledButton(GameState.loadIcon(decodeString("")));
    /**
     * Second snapshot, taken at the end of the constructor; onCancelClick restores from this one
     * rather than from originalOptions.
     */
    ZipRecord cancelOptions = new ZipRecord("");
    BitWriter cancelFlags = new BitWriter();
    private String title = decodeString("");

    public BackupDialog(Frame frame, String s, boolean flag)
    {
        super(frame, s, flag);
        try
        {
            initComponents();
            pack();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        // Runs even if initComponents threw, because the catch above only prints the trace, so the
        // snapshots are always taken.
        originalOptions.copyFrom(GameState.config);
        originalFlags.copyFrom(GameState.session);
        savedDirectory = GameState.version;
        selectedPath = GameState.version;
        savedFileName = GameState.title;
        // The path fields are filled in only when a title is already set; otherwise they stay
        // blank until a record is picked.
        if(GameState.title.length() > 0)
        {
            sourceField.setText(GameState.joinPath(GameState.version, GameState.title));
            sourceField.setCaretPosition(0);
            targetField.setText(GameState.joinPath(GameState.version, (new StringBuffer()).append(GameState.title).append(decodeString("")).toString()));
        }
        setResizable(false);
        Dimension dimension = getToolkit().getScreenSize();
        // Centres a 480x320 window; on a 1920x1080 screen x = (1920-480)/2 = 720 and y =
        // (1080-320)/2 = 380.
        setBounds((dimension.width - 480) / 2, (dimension.height - 320) / 2, 480, 320);
        validate();
        browseButton.requestFocus();
        setTitle(title);
        update(getGraphics());
        // Nothing between the first snapshot and here changes GameState.config or session, so at
        // this point both snapshot pairs hold the same values.
        cancelOptions.copyFrom(GameState.config);
        cancelFlags.copyFrom(GameState.session);
    }

    public BackupDialog()
    {
        // No owner frame and not modal.
        this(null, "", false);
    }

    void initComponents()
        throws Exception
    {
        // With null layouts, each setBounds call below is the only thing that places a component.
        contentPanel.setLayout(null);
        getContentPane().setLayout(null);
        contentPanel.setBackground(new Color(171, 203, 171));
        // The panel is larger than the 480x320 dialog, so the part outside the window is clipped.
        contentPanel.setBounds(new Rectangle(-1, 1, 515, 497));
        getContentPane().setBackground(new Color(171, 203, 171));
        addWindowListener(new ClosedClosingForwarder(this));
        sourceLabel.setFont(new Font(decodeString(""), 1, 12));
        sourceLabel.setRequestFocusEnabled(false);
        sourceLabel.setToolTipText("");
        sourceLabel.setText(decodeString(""));
        sourceLabel.setBounds(new Rectangle(44, 33, 125, 22));
        targetLabel.setBounds(new Rectangle(44, 101, 125, 22));
        targetLabel.setText(decodeString(""));
        targetLabel.setToolTipText("");
        targetLabel.setFont(new Font(decodeString(""), 1, 12));
        targetLabel.setRequestFocusEnabled(false);
        sourceField.setToolTipText("");
        sourceField.setEditable(false);
        sourceField.setBackground(new Color(255, 255, 179));
        sourceField.setFont(new Font(decodeString(""), 1, 12));
        sourceField.setRequestFocusEnabled(false);
        targetField.setBackground(new Color(255, 255, 179));
        targetField.setFont(new Font(decodeString(""), 1, 12));
        targetField.setRequestFocusEnabled(false);
        targetField.setEditable(false);
        sourceField.setBounds(new Rectangle(182, 34, 245, 22));
        targetField.setBounds(new Rectangle(182, 100, 245, 22));
        browseButton.setBounds(new Rectangle(176, 68, 201, 22));
        // Focus moves browse, start, cancel, help, then back to browse.
        browseButton.setNextFocusableComponent(startButton);
        browseButton.setToolTipText("");
        browseButton.addActionListener(new BackupDialog_browseButton_actionAdapter(this));
        targetBrowseButton.setText(decodeString(""));
        targetBrowseButton.addActionListener(new BackupDialog_targetBrowseButton_actionAdapter(this));
        targetBrowseButton.setBounds(new Rectangle(440, 77, 94, 22));
        targetBrowseButton.setToolTipText("");
        startButton.setBounds(new Rectangle(182, 134, 135, 25));
        startButton.setDoubleBuffered(true);
        startButton.setNextFocusableComponent(cancelButton);
        startButton.addActionListener(new BackupDialog_startButton_actionAdapter(this));
        // Same rectangle as startButton; the two are swapped in and out of the panel so only one
        // shows at a time.
        stopButton.setBounds(new Rectangle(182, 134, 135, 25));
        stopButton.addActionListener(new BackupDialog_stopButton_actionAdapter(this));
        progressBar.setBackground(new Color(171, 203, 171));
        progressBar.setRequestFocusEnabled(false);
        progressBar.setBounds(new Rectangle(44, 175, 383, 34));
        statusLabel.setFont(new Font(decodeString(""), 1, 12));
        statusLabel.setHorizontalAlignment(SwingConstants.CENTER);
        statusLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        statusLabel.setBounds(new Rectangle(134, 220, 202, 23));
        cancelButton.setBounds(new Rectangle(129, 254, 72, 24));
        cancelButton.setNextFocusableComponent(helpButton);
        cancelButton.addActionListener(new BackupDialog_cancelButton_actionAdapter(this));
        helpButton.setBounds(new Rectangle(289, 254, 69, 21));
        helpButton.setNextFocusableComponent(browseButton);
        helpButton.addActionListener(new BackupDialog_helpButton_actionAdapter(this));
        getContentPane().add(contentPanel, null);
        contentPanel.add(sourceField, null);
        contentPanel.add(startButton, null);
        contentPanel.add(targetField, null);
        contentPanel.add(progressBar, null);
        contentPanel.add(statusLabel, null);
        contentPanel.add(browseButton, null);
        contentPanel.add(sourceLabel, null);
        contentPanel.add(targetLabel, null);
        contentPanel.add(helpButton, null);
        contentPanel.add(cancelButton, null);
    }

    /**
     * Restores the first snapshot, discarding any record picked while the dialog was open.
     */
    void onWindowClosed(WindowEvent windowevent)
    {
        GameState.version = savedDirectory;
        GameState.title = savedFileName;
        GameState.config.copyFrom(originalOptions);
        GameState.session.copyFrom(originalFlags);
    }

    void chooseSourceFile()
    {
        // Only a result of 1 applies the pick; any other result leaves the shared state and fields
        // untouched.
        RecordDialog recorddialog = new RecordDialog(this, 0, GameState.limit200, true);
        recorddialog.show();
        if(recorddialog.getResult() == 1)
        {
            GameState.title = recorddialog.selectedId;
            GameState.version = recorddialog.selectedPath;
            selectedPath = GameState.version;
            // startCopy later reads the copy size from the config copied in here.
            GameState.config.copyFrom(recorddialog.summary);
            GameState.session.copyFrom(recorddialog.stats);
            sourceField.setText(GameState.joinPath(GameState.version, GameState.title));
            sourceField.setCaretPosition(0);
            targetField.setText(GameState.joinPath(GameState.version, (new StringBuffer()).append(GameState.title).append(decodeString("")).toString()));
            // Progress and status are reset so nothing from an earlier copy shows against the new
            // source.
            progressBar.setValue(0);
            statusLabel.setText("");
        }
    }

    void chooseTargetFile(ActionEvent actionevent)
    {
        // Opens in the current GameState.version folder, or in the folder named by a system
        // property when that is empty.
        JFileChooser jfilechooser = new JFileChooser();
        if(GameState.version.length() > 0)
            jfilechooser.setCurrentDirectory(new File(GameState.version));
        else
            jfilechooser.setCurrentDirectory(new File(System.getProperty(decodeString(""))));
        // Mode 1 is DIRECTORIES_ONLY and type 1 is SAVE_DIALOG; a return of 0 below is
        // APPROVE_OPTION.
        jfilechooser.setFileSelectionMode(1);
        jfilechooser.setDialogTitle(decodeString(""));
        jfilechooser.setDialogType(1);
        if(jfilechooser.showSaveDialog(this) == 0)
        {
            selectedPath = jfilechooser.getSelectedFile().getPath();
            outputName = (new StringBuffer()).append(GameState.title).append(decodeString("")).toString();
            targetField.setText(GameState.joinPath(selectedPath, outputName));
        }
    }

    void startCopy()
    {
        // A size of zero or less shows a message and returns before any timer, thread or control
        // change is made.
        if(GameState.config.getSize() <= 0L)
        {
            new String();
            String s = decodeString("");
            String s1 = (new StringBuffer()).append(s).append(decodeString("")).toString();
            String s2 = (new StringBuffer()).append(s1).append(decodeString("")).toString();
            String s3 = (new StringBuffer()).append(s2).append(decodeString("")).toString();
            String s4 = (new StringBuffer()).append(s3).append(decodeString("")).toString();
            MessageBox.showMessage(this, (new StringBuffer()).append(s4).append(decodeString("")).toString(), title);
            return;
        }
        // A javax.swing.Timer fires its listener every 500 ms on the event dispatch thread while
        // the copy runs.
        progressTimer = new Timer(500, new BackupProgressTimerListener(this));
        progressTimer.start();
        progressBar.setMinimum(0);
        // intValue keeps the low 32 bits of the long, so the maximum equals the config size only
        // while that size fits in an int.
        progressBar.setMaximum((new Long(GameState.config.getSize())).intValue());
        progressBar.setValue(0);
        copyWorker = new FileWriterTask();
        copyThread = new Thread(copyWorker);
        // Configured before the thread starts so the worker already has its file name and folder
        // when it begins running.
        copyWorker.configure((new StringBuffer()).append(GameState.title).append(decodeString("")).toString(), selectedPath);
        sourceField.setText(GameState.joinPath(GameState.version, GameState.title));
        targetField.setText(GameState.joinPath(selectedPath, (new StringBuffer()).append(GameState.title).append(decodeString("")).toString()));
        copyThread.start();
        contentPanel.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        // The start button is removed and the stop button added at the same bounds; validate then
        // lays out the change.
        contentPanel.remove(startButton);
        startButton.setEnabled(false);
        cancelButton.setEnabled(false);
        browseButton.setEnabled(false);
        contentPanel.add(stopButton, null);
        contentPanel.validate();
        stopButton.requestFocus();
    }

    void onCancelClick(ActionEvent actionevent)
    {
        // Restores the second snapshot taken at the end of the constructor, then closes the
        // dialog.
        GameState.version = savedDirectory;
        GameState.title = savedFileName;
        GameState.config.copyFrom(cancelOptions);
        GameState.session.copyFrom(cancelFlags);
        dispose();
    }

    void stopCopyOnClose(WindowEvent windowevent)
    {
        // Acts only if a copy was ever started; the controls are not restored because the window
        // is closing.
        if(copyWorker != null)
        {
            copyWorker.cancel();
            if(progressTimer.isRunning())
                progressTimer.stop();
        }
    }

    /**
     * copyWorker is non-null here because the stop button is added to the panel only by startCopy.
     */
    void stopCopy()
    {
        copyWorker.cancel();
        if(progressTimer.isRunning())
            progressTimer.stop();
        contentPanel.remove(stopButton);
        contentPanel.add(startButton, null);
        startButton.setEnabled(true);
        startButton.requestFocus();
        cancelButton.setEnabled(true);
        browseButton.setEnabled(true);
        progressBar.setValue(0);
        statusLabel.setText("");
        // Repaints at once so the reset controls show before the cursor changes back.
        contentPanel.update(contentPanel.getGraphics());
        contentPanel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        startButton.setRequestFocusEnabled(true);
        startButton.requestFocus();
        update(getGraphics());
    }

    void onHelpClick(ActionEvent actionevent)
    {
        GameState.openPage(decodeString(""));
    }

    void onBrowseClick(ActionEvent actionevent)
    {
        chooseSourceFile();
    }

    void onStopClick(ActionEvent actionevent)
    {
        stopCopy();
    }

    void onStartClick(ActionEvent actionevent)
    {
        // If the target file already exists, the user is asked first, and a confirm result equal
        // to GameState.indexTwo abandons the start.
        if(new File(GameState.joinPath(selectedPath, (new StringBuffer()).append(GameState.title).append(decodeString("")).toString())).exists())
            if(MessageBox.confirm(this, (new StringBuffer()).append(decodeString("")).append(GameState.title).append(decodeString("")).append(decodeString("")).toString(), title) == GameState.indexTwo)
                return;
        startCopy();
    }

	/**
	 * Gives code outside the class read access to the private title.
	 */
	static String readTitle(BackupDialog dialogGrabber)
	{
		return dialogGrabber.title;
	}

	/**
	 * Each character is XORed with one of five keys chosen by its index mod 5, so index 12 uses
	 * the same key as indexes 2 and 7. The length never changes, and because XOR undoes itself,
	 * running the result through again gives back the input.
	 */
	private static String decodeString(String s) {
        // 将字符串转换为字符数组
        char[] charArray = s.toCharArray();
        // 遍历字符数组中的每个字符
        for (int i = 0, length = charArray.length; i < length; i++) {
            // 对每个字符进行异或操作，其中 i % 5 的取值范围是 {0, 1, 2, 3, 4}
            switch (i % 5) {
                case 0:
                    // 对索引 i 处的字符进行异或操作，异或操作的数值是 124
                    charArray[i] = (char) (charArray[i] ^ 124);
                    break;
                case 1:
                    // 对索引 i 处的字符进行异或操作，异或操作的数值是 25
                    charArray[i] = (char) (charArray[i] ^ 25);
                    break;
                case 2:
                    // 对索引 i 处的字符进行异或操作，异或操作的数值是 111
                    charArray[i] = (char) (charArray[i] ^ 111);
                    break;
                case 3:
                    // 对索引 i 处的字符进行异或操作，异或操作的数值是 30
                    charArray[i] = (char) (charArray[i] ^ 30);
                    break;
                default:
                    // 对索引 i 处的字符进行异或操作，异或操作的数值是 54
                    charArray[i] = (char) (charArray[i] ^ 54);
                    break;
            }
        }
        // 返回解码后的字符串
        return new String(charArray);
    }

}
