/*
 * A modal-capable dialog that runs a result search for the chosen game record in one of three
 * modes (3, 4 or 5), shows its progress, and lets the user open the result file afterwards. The
 * constructor snapshots the shared GameState title, directory, config and session. chooseGame
 * replaces them with the picked record. startRun copies pickCounter into GameState.config and
 * launches a SequenceSearchTask on its own thread, with a one-second Swing Timer alongside it.
 * finishRun and releaseResources cancel the worker and copy the snapshots back, so changes made
 * while the dialog is open do not outlive it.
 */
package miravio;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.Timer;

import ui.MessageBox;
import ui.NumberFormatter;
import ui.StyledButton;
import app.dialogs.BitWriter;
import app.dialogs.ZipRecord;
import app.dialogs.RecordDialog;

/**
 * نافذة تشغيل توليد النتائج بحسب النمط المختار (3 أو 4 أو 5) مع عرض التقدم،
 * ويمكن عرض ملف النتائج بعد إنشائه
 */
public class LotteryDialog3 extends JDialog {

	/**
	 * Root panel with a null layout; the top, mode and progress panels and the close and help
	 * buttons are placed in it by absolute bounds.
	 */
	JPanel contentPanel = new JPanel(); 
	JLabel titleLabel = new JLabel();
	JTextField gameField = new JTextField();
	StyledButton chooseButton = new StyledButton(GameState.loadIcon(decodeString("")));
	StyledButton startButton = new StyledButton(GameState.loadIcon(decodeString("")));
	/**
	 * Stays null until startRun creates a new timer for each run; finishRun and releaseResources
	 * stop it.
	 */
	Timer progressTimer = null;
	/**
	 * Created fresh by every startRun and cancelled by finishRun or releaseResources;
	 * releaseResources uses null here to mean no run was ever started.
	 */
	SequenceSearchTask worker;
	Thread workerThread;
	JLabel statusLabel = new JLabel(); 
	/**
	 * Copy of GameState.config taken in the constructor; finishRun and releaseResources copy it
	 * back so the global config returns to its state from before the dialog opened.
	 */
	ZipRecord savedCounter;
	/**
	 * Copy of GameState.session taken in the constructor and restored at the same points as
	 * savedCounter.
	 */
	BitWriter savedSettings;
	/**
	 * Config of the currently selected game; startRun copies it into GameState.config before
	 * checking the size, so a game picked in chooseGame is what actually runs.
	 */
	ZipRecord pickCounter;
	/**
	 * Title and directory as they were at construction; only releaseResources writes them back, so
	 * finishRun alone keeps the values chosen in chooseGame.
	 */
	String savedGameName = new String(GameState.title);
	String savedGameDir = new String(GameState.version);
	ButtonGroup modeGroup = new ButtonGroup();
	JRadioButton mode3Button = new JRadioButton();
	/**
	 * Set from the config size in the constructor and in chooseGame.
	 */
	long maxValue = 0;
	/**
	 * Config size shown in countField, or 0 when the constructor finds a negative size.
	 */
	long currentCount = 0;
	/**
	 * Current mode, 3, 4 or 5; the select methods set it, it is appended as a digit to the result
	 * file name, and startRun passes it to worker.configure.
	 */
	int drawMode = 3;
	JLabel fieldLabel = new JLabel();
	JTextField countField = new JTextField();
	JLabel seedLabel = new JLabel();
	JTextField fileNameField = new JTextField();
	JTextField elapsedField = new JTextField();
	JLabel elapsedLabel = new JLabel();
	JPanel topPanel = new JPanel();
	JPanel modePanel = new JPanel();
	JRadioButton mode4Button = new JRadioButton();
	JRadioButton mode5Button = new JRadioButton();
	StyledButton viewButton = new StyledButton(GameState.loadIcon(decodeString("")));
	StyledButton showFileButton = new StyledButton(GameState.loadIcon(decodeString("")));
	JPanel progressPanel = new JPanel();
	JProgressBar firstProgress = new JProgressBar();
	JLabel firstProgressLabel = new JLabel();
	JProgressBar secondProgress = new JProgressBar();
	JLabel secondProgressLabel = new JLabel();
	JTextField processedPercentField = new JTextField();
	JLabel firstUnitLabel = new JLabel();
	JLabel secondUnitLabel = new JLabel();
	JTextField foundPercentField = new JTextField();
	JTextField processedField = new JTextField();
	JLabel pageLabel = new JLabel();
	JLabel dateLabel = new JLabel();
	JLabel extraLabel = new JLabel();
	JLabel totalLabel = new JLabel();
	JTextField totalField = new JTextField();
	StyledButton closeButton = new StyledButton(GameState.loadIcon(decodeString("")));
	StyledButton helpButton = new StyledButton(GameState.loadIcon(decodeString("")));

	/**
	 * Shares startButton's position; startRun swaps it in while a run is active and finishRun
	 * swaps it back out.
	 */
	StyledButton stopButton = new StyledButton(GameState.loadIcon(decodeString("")));


// ****************************************************************************



    public LotteryDialog3(Frame parent, String title, boolean modal) {

        // Builds the components first, then sizes and centres the window, then reads GameState to
        // fill the fields and take the snapshots.
        super(parent, title, modal);

        // A failure in jbInit is only printed, so the dialog is still built and shown with
        // whatever components were set up before the exception.
        try
        {
            jbInit();
            pack();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        // Centres a fixed 770x525 window; for a 1280x800 screen, x = (1280-770)/2 = 255 and y =
        // (800-525)/2 = 137 by integer division.
        Dimension screenSize = getToolkit().getScreenSize();
        setBounds((screenSize.width - 770) / 2, (screenSize.height - 525) / 2, 770, 525);
        setResizable(false);

        startButton.requestFocus();
        validate();
        gameField.setText(GameState.title);
        gameField.setCaretPosition(0);
        currentCount = GameState.config.getSize();
        // A negative size shows a decoded text instead of a number, and currentCount falls back to
        // 0.
        if (GameState.config.getSize() >= 0) countField.setText(NumberFormatter.format(GameState.config.getSize()));
        else {
            countField.setText(decodeString(""));
            currentCount = 0;
        }
        String fileName = new String();
        // The result file name is the game title, a decoded suffix and the mode digit; the same
        // three-part rule recurs in chooseGame, startRun and the select methods.
        fileName = GameState.title + decodeString("");
        fileName += new Integer(drawMode).toString();
        // The field is filled only when the built name is not exactly 6 characters long; otherwise
        // it keeps its previous text.
        if (fileName.length() != 6) fileNameField.setText(fileName);

        // pickCounter starts as a copy of the current config, so startRun works even if no other
        // game is chosen.
        pickCounter = new ZipRecord("");
        pickCounter.copyFrom(GameState.config);

        // The snapshots must be taken here, before chooseGame can overwrite GameState, or closing
        // the dialog could not restore the prior state.
        savedCounter = new ZipRecord("");
        savedSettings = new BitWriter();
        savedCounter.copyFrom(GameState.config);
        savedSettings.copyFrom(GameState.session);
        maxValue = GameState.config.getSize();
    }

    /**
     * Convenience constructor with no parent, an empty title and a non-modal window.
     */
    public LotteryDialog3() {
        this(null, "", false);
    }

    /**
     * Every container uses a null layout, so each component needs explicit bounds, and those
     * bounds are relative to the panel it is added to.
     */
    void jbInit() throws Exception {
        contentPanel.setLayout(null);
        this.getContentPane().setLayout(null);

// ***********************************

        contentPanel.setBackground(new Color(171, 203, 171));
        contentPanel.setBounds(new Rectangle(-3, 10, 815, 514));
        titleLabel.setFont(new java.awt.Font(decodeString(""), 1, 12));
        titleLabel.setRequestFocusEnabled(false);
        titleLabel.setText(decodeString(""));
        titleLabel.setBounds(new Rectangle(21, 16, 139, 18));
        gameField.setBackground(new Color(255, 255, 179));
        gameField.setRequestFocusEnabled(false);
        gameField.setToolTipText("");
        gameField.setEditable(false);
        gameField.setBounds(new Rectangle(157, 16, 186, 18));
        chooseButton.setBounds(new Rectangle(516, 16, 201, 22));
        // Tab order forms a loop: chooseButton, mode3Button, mode4Button, mode5Button,
        // startButton, closeButton, helpButton and back to chooseButton.
        chooseButton.setNextFocusableComponent(mode3Button);
        chooseButton.addActionListener(new LotteryDialog3_chooseButton_actionAdapter(this));
        startButton.setBounds(new Rectangle(347, 33, 115, 47));
        startButton.setFont(new java.awt.Font(decodeString(""), 1, 20));
        startButton.setNextFocusableComponent(closeButton);
        startButton.addActionListener(new LotteryDialog3_startButton_actionAdapter(this));
        statusLabel.setBounds(new Rectangle(453, 245, 82, 20));
        // Window open, closing and closed events are passed on through this listener object.
        this.addWindowListener(new WindowStateForwarder(this));

        mode3Button.setText(decodeString(""));
        mode3Button.setBounds(new Rectangle(6, 14, 293, 25));
        mode3Button.addKeyListener(new LotteryDialog3_mode3Button_keyAdapter(this));
        mode3Button.addActionListener(new LotteryDialog3_mode3Button_actionAdapter(this));
        mode3Button.setBackground(new Color(228, 244, 210));
        mode3Button.setFont(new java.awt.Font(decodeString(""), 1, 12));
        mode3Button.setNextFocusableComponent(mode4Button);
        mode3Button.setHorizontalAlignment(SwingConstants.CENTER);
        mode3Button.setHorizontalTextPosition(SwingConstants.LEFT);
        // Mode 3 starts selected to match the initial drawMode of 3. The radio buttons are never
        // added to modeGroup, so the select methods clear the other two buttons by hand.
        mode3Button.setSelected(true);
        fieldLabel.setBounds(new Rectangle(351, 16, 63, 18));
        fieldLabel.setText(decodeString(""));
        fieldLabel.setFont(new java.awt.Font(decodeString(""), 1, 12));
        fieldLabel.setRequestFocusEnabled(false);
        countField.setBackground(new Color(255, 255, 179));
        countField.setRequestFocusEnabled(false);
        countField.setEditable(false);
        countField.setHorizontalAlignment(SwingConstants.CENTER);
        countField.setBounds(new Rectangle(422, 16, 77, 18));
        seedLabel.setBounds(new Rectangle(17, 48, 187, 18));
        seedLabel.setText(decodeString(""));
        seedLabel.setFont(new java.awt.Font(decodeString(""), 1, 12));
        seedLabel.setRequestFocusEnabled(false);
        fileNameField.setBounds(new Rectangle(211, 48, 186, 18));
        fileNameField.setBackground(new Color(255, 255, 179));
        fileNameField.setRequestFocusEnabled(false);
        fileNameField.setToolTipText("");
        fileNameField.setEditable(false);
        elapsedField.setBackground(new Color(255, 255, 179));
        elapsedField.setRequestFocusEnabled(false);
        elapsedField.setEditable(false);
        elapsedField.setHorizontalAlignment(SwingConstants.CENTER);
        elapsedField.setBounds(new Rectangle(530, 48, 77, 18));
        elapsedLabel.setFont(new java.awt.Font(decodeString(""), 1, 12));
        elapsedLabel.setRequestFocusEnabled(false);
        elapsedLabel.setText(decodeString(""));
        elapsedLabel.setBounds(new Rectangle(404, 48, 122, 18));
        topPanel.setBackground(new Color(228, 244, 210));
        topPanel.setBorder(BorderFactory.createLineBorder(Color.black));
        topPanel.setRequestFocusEnabled(false);
        topPanel.setBounds(new Rectangle(20, 5, 728, 85));
        topPanel.setLayout(null);
        modePanel.setBackground(new Color(228, 244, 210));
        modePanel.setBorder(BorderFactory.createLineBorder(Color.black));
        modePanel.setRequestFocusEnabled(false);
        modePanel.setBounds(new Rectangle(20, 112, 728, 126));
        modePanel.setLayout(null);
         mode4Button.setSelected(false);
        mode4Button.setHorizontalTextPosition(SwingConstants.LEFT);
        mode4Button.setHorizontalAlignment(SwingConstants.CENTER);
        mode4Button.setBackground(new Color(228, 244, 210));
        mode4Button.setFont(new java.awt.Font(decodeString(""), 1, 12));
        mode4Button.setNextFocusableComponent(mode5Button);
        mode4Button.addActionListener(new LotteryDialog3_mode4Button_actionAdapter(this));
        mode4Button.setBounds(new Rectangle(6, 50, 293, 25));
        mode4Button.addKeyListener(new LotteryDialog3_mode4Button_keyAdapter(this));
        mode4Button.setText(decodeString(""));
        mode5Button.setSelected(false);
        mode5Button.setHorizontalTextPosition(SwingConstants.LEFT);
        mode5Button.setHorizontalAlignment(SwingConstants.CENTER);
        mode5Button.setBackground(new Color(228, 244, 210));
        mode5Button.setFont(new java.awt.Font(decodeString(""), 1, 12));
        mode5Button.setNextFocusableComponent(startButton);
        mode5Button.addActionListener(new LotteryDialog3_mode5Button_actionAdapter(this));
        mode5Button.setBounds(new Rectangle(6, 86, 293, 25));
        mode5Button.addKeyListener(new LotteryDialog3_mode5Button_keyAdapter(this));
        mode5Button.setText(decodeString(""));
        viewButton.setBounds(new Rectangle(575, 22, 100, 29));
        // Both result buttons start disabled; refreshViewButtons enables them only when the result
        // file for the current mode exists.
        viewButton.setEnabled(false);
        viewButton.addActionListener(new LotteryDialog3_viewButton_actionAdapter(this));
        showFileButton.setBounds(new Rectangle(575, 72, 100, 29));
        showFileButton.setEnabled(false);
        showFileButton.addActionListener(new LotteryDialog3_showFileButton_actionAdapter(this));
        progressPanel.setBackground(new Color(228, 244, 210));
        progressPanel.setBorder(BorderFactory.createLineBorder(Color.black));
        progressPanel.setRequestFocusEnabled(false);
        progressPanel.setBounds(new Rectangle(20, 268, 728, 169));
        progressPanel.setLayout(null);
        firstProgress.setBackground(new Color(228, 244, 210));
        firstProgress.setRequestFocusEnabled(false);
        firstProgress.setBounds(new Rectangle(151, 31, 484, 22));
        firstProgressLabel.setFont(new java.awt.Font(decodeString(""), 1, 12));
        firstProgressLabel.setRequestFocusEnabled(false);
        firstProgressLabel.setText(decodeString(""));
        firstProgressLabel.setBounds(new Rectangle(18, 31, 128, 22));
        secondProgress.setBackground(new Color(228, 244, 210));
        secondProgress.setRequestFocusEnabled(false);
        secondProgress.setBounds(new Rectangle(154, 76, 484, 22));
        secondProgressLabel.setBounds(new Rectangle(21, 76, 128, 22));
        secondProgressLabel.setText(decodeString(""));
        secondProgressLabel.setFont(new java.awt.Font(decodeString(""), 1, 12));
        secondProgressLabel.setRequestFocusEnabled(false);
        processedPercentField.setBackground(new Color(255, 255, 179));
        processedPercentField.setRequestFocusEnabled(false);
        processedPercentField.setToolTipText("");
        processedPercentField.setEditable(false);
        processedPercentField.setHorizontalAlignment(SwingConstants.CENTER);
        processedPercentField.setBounds(new Rectangle(646, 31, 47, 22));
        firstUnitLabel.setFont(new java.awt.Font(decodeString(""), 1, 12));
        firstUnitLabel.setRequestFocusEnabled(false);
        firstUnitLabel.setHorizontalAlignment(SwingConstants.CENTER);
        firstUnitLabel.setText("");
        firstUnitLabel.setBounds(new Rectangle(695, 31, 22, 22));
        secondUnitLabel.setBounds(new Rectangle(695, 76, 22, 22));
        secondUnitLabel.setText("");
        secondUnitLabel.setHorizontalAlignment(SwingConstants.CENTER);
        secondUnitLabel.setFont(new java.awt.Font(decodeString(""), 1, 12));
        secondUnitLabel.setRequestFocusEnabled(false);
        foundPercentField.setBounds(new Rectangle(646, 76, 47, 22));
        foundPercentField.setBackground(new Color(255, 255, 179));
        foundPercentField.setRequestFocusEnabled(false);
        foundPercentField.setToolTipText("");
        foundPercentField.setEditable(false);
        foundPercentField.setHorizontalAlignment(SwingConstants.CENTER);
        processedField.setBackground(new Color(255, 255, 179));
        processedField.setRequestFocusEnabled(false);
        processedField.setEditable(false);
        processedField.setHorizontalAlignment(SwingConstants.CENTER);
        processedField.setBounds(new Rectangle(99, 118, 97, 18));
        pageLabel.setBounds(new Rectangle(23, 116, 72, 18));
        pageLabel.setText(decodeString(""));
        pageLabel.setFont(new java.awt.Font(decodeString(""), 1, 12));
        pageLabel.setRequestFocusEnabled(false);
        dateLabel.setFont(new java.awt.Font(decodeString(""), 1, 12));
        dateLabel.setRequestFocusEnabled(false);
        dateLabel.setText(decodeString(""));
        dateLabel.setBounds(new Rectangle(209, 117, 72, 18));
        extraLabel.setFont(new java.awt.Font(decodeString(""), 1, 12));
        extraLabel.setRequestFocusEnabled(false);
        extraLabel.setText(decodeString(""));
        extraLabel.setBounds(new Rectangle(343, 117, 170, 18));
        totalLabel.setBounds(new Rectangle(631, 117, 72, 18));
        totalLabel.setText(decodeString(""));
        totalLabel.setFont(new java.awt.Font(decodeString(""), 1, 12));
        totalLabel.setRequestFocusEnabled(false);
        totalField.setBackground(new Color(255, 255, 179));
        totalField.setRequestFocusEnabled(false);
        totalField.setEditable(false);
        totalField.setHorizontalAlignment(SwingConstants.CENTER);
        totalField.setBounds(new Rectangle(514, 117, 97, 18));
        this.getContentPane().setBackground(new Color(171, 203, 171));
        closeButton.setBounds(new Rectangle(150, 452, 66, 18));
        closeButton.setNextFocusableComponent(helpButton);
        closeButton.addActionListener(new LotteryDialog3_closeButton_actionAdapter(this));
        helpButton.setBounds(new Rectangle(520, 452, 66, 18));
        helpButton.setNextFocusableComponent(chooseButton);
        helpButton.addActionListener(new LotteryDialog3_helpButton_actionAdapter(this));

// ***********************************

        this.getContentPane().add(contentPanel, null);  //additions of the main elements ..
        contentPanel.add(statusLabel, null);
        contentPanel.add(topPanel, null);
        topPanel.add(gameField, null);
        topPanel.add(titleLabel, null);
        topPanel.add(fieldLabel, null);
        topPanel.add(countField, null);
        topPanel.add(chooseButton, null);
        topPanel.add(seedLabel, null);
        topPanel.add(fileNameField, null);
        topPanel.add(elapsedLabel, null);
        topPanel.add(elapsedField, null);
        contentPanel.add(modePanel, null);
        modePanel.add(mode3Button, null);
        modePanel.add(mode4Button, null);
        modePanel.add(mode5Button, null);
        // startButton lives inside modePanel, which is where startRun and finishRun swap it with
        // stopButton.
        modePanel.add(startButton, null);
        contentPanel.add(progressPanel, null);
        progressPanel.add(firstProgress, null);
        progressPanel.add(firstProgressLabel, null);
        progressPanel.add(secondProgress, null);
        progressPanel.add(secondProgressLabel, null);
        progressPanel.add(processedPercentField, null);
        progressPanel.add(foundPercentField, null);
        progressPanel.add(pageLabel, null);
        progressPanel.add(processedField, null);
        progressPanel.add(dateLabel, null);
        progressPanel.add(extraLabel, null);
        progressPanel.add(totalLabel, null);
        progressPanel.add(totalField, null);
        progressPanel.add(firstUnitLabel, null);
        progressPanel.add(secondUnitLabel, null);
        contentPanel.add(helpButton, null);
        contentPanel.add(closeButton, null);
        modePanel.add(viewButton, null);
        modePanel.add(showFileButton, null);
    }


// ******************************************************************************


    void onChooseGame(ActionEvent e) {
        chooseGame();
    }

    private void chooseGame() {
        // The chooser is modal, so show blocks here until it closes; a result of 1 means a record
        // was picked, and its id, path, summary and stats replace the shared GameState values.
        RecordDialog dialog = new RecordDialog(this, 0, GameState.limit200, true);
        dialog.show();
        validate();
        if (dialog.getResult() == 1) {
            GameState.title = dialog.selectedId;
            GameState.version = dialog.selectedPath;
            GameState.config.copyFrom(dialog.summary);
            GameState.session.copyFrom(dialog.stats);
        }
        // With an empty title the fields are not refreshed. GameState may still have been
        // overwritten above when the chooser returned 1.
        if (GameState.title.length() == 0) return;
        gameField.setText(GameState.title);
        gameField.setCaretPosition(0);
        countField.setText(NumberFormatter.format(GameState.config.getSize()));
        String fileName = new String();
        fileName = GameState.title + decodeString("");
        fileName += new Integer(drawMode).toString();
        fileNameField.setText(fileName);
        // pickCounter follows the newly chosen config so the next startRun uses it.
        pickCounter.copyFrom(GameState.config);
        maxValue = GameState.config.getSize();
    }


// ******************************************************************************


    private void startRun() {
        String fileName = new String();
        fileName = GameState.title + decodeString("");
        fileName += new Integer(drawMode).toString();
        String location = GameState.joinPath(GameState.version, fileName);
        // If the result file already exists, any answer other than GameState.indexOne aborts
        // before anything has changed.
        if (new File(location + decodeString("")).exists())
            if (MessageBox.confirm(this, decodeString(""), decodeString("")) != GameState.indexOne) return;
        GameState.config.copyFrom(pickCounter);
        // A size of zero or less shows a multi-part message and returns before any button is
        // disabled, so the dialog stays idle.
        if (GameState.config.getSize() <= 0)
        {
            String msg = new String();
            msg += decodeString("");
            msg += decodeString("");
            msg += decodeString("");
            msg += decodeString("");
            msg += decodeString("");
            MessageBox.showMessage(this, msg +  decodeString(""), decodeString(""));
            return;
        }
        helpButton.setEnabled(false);
        closeButton.setEnabled(false);
        chooseButton.setEnabled(false);
        viewButton.setEnabled(false);
        showFileButton.setEnabled(false);
        // stopButton takes startButton's bounds and font inside modePanel; finishRun reverses the
        // swap.
        modePanel.remove(startButton);
        stopButton.setBounds(new Rectangle(347, 33, 114, 47));
        stopButton.setFont(new java.awt.Font(decodeString(""), 1, 20));
        stopButton.addActionListener(new LotteryDialog3_stopButton_actionAdapter(this));
        modePanel.add(stopButton, null);
        stopButton.requestFocus();
        firstProgress.setValue(0);
        secondProgress.setValue(0);
        elapsedField.setText("");
        totalField.setText("");
        processedField.setText("");
        foundPercentField.setText("");
        processedPercentField.setText("");
        // Fires every 1000 ms on the Swing event thread through the adapter, for as long as the
        // run is active.
        progressTimer = new Timer(1000, new LotteryDialog3_progressTimer_actionAdapter(this));
        progressTimer.start();
        firstProgress.setMinimum(0);
        // Both bars span 0 to the config size, converted from long to int.
        firstProgress.setMaximum(new Long(GameState.config.getSize()).intValue());
        firstProgress.setValue(0);
        secondProgress.setMinimum(0);
        secondProgress.setMaximum(new Long(GameState.config.getSize()).intValue());
        secondProgress.setValue(0);
        worker = null;
        workerThread = null;
        worker = new SequenceSearchTask();
        workerThread = new Thread(worker);
        // The worker is configured with title, directory and mode before its thread starts, so the
        // thread sees those settings from its first step.
        worker.configure(GameState.title, GameState.version, drawMode);
        workerThread.start();
        // Forces an immediate repaint so the swapped buttons and cleared fields appear at once.
        update(getGraphics());
    }

    void onFinishRun(ActionEvent e) {
        finishRun();
    }

    /**
     * Reverses startRun: it re-enables the controls, puts startButton back, cancels the worker,
     * clears the progress display, stops the timer and restores the config and session snapshots.
     * viewButton and showFileButton stay disabled until a mode is selected again.
     */
    private void finishRun() {
        helpButton.setEnabled(true);
        closeButton.setEnabled(true);
        chooseButton.setEnabled(true);
        modePanel.remove(stopButton);
        modePanel.add(startButton, null);
        modePanel.validate();
        startButton.requestFocus();
        getFocusOwner().requestFocus();
        // Assumes a run was started; worker and progressTimer are set only by startRun.
        worker.cancel();
        firstProgress.setValue(0);
        secondProgress.setValue(0);
        elapsedField.setText("");
        totalField.setText("");
        processedField.setText("");
        foundPercentField.setText("");
        processedPercentField.setText("");
        update(getGraphics());
        progressTimer.stop();
        // Title and directory are not restored here, so the game chosen in this dialog stays
        // selected after a run ends.
        GameState.config.copyFrom(savedCounter);
        GameState.session.copyFrom(savedSettings);
    }


// ******************************************************************************


    void onWindowClosing(WindowEvent e) {
        releaseResources();
    }

    void onWindowClosed(WindowEvent e) {
        releaseResources();
    }

    /**
     * Restores all four snapshotted GameState values every time, even if no run was started.
     */
    private void releaseResources() {
        GameState.config.copyFrom(savedCounter);
        GameState.session.copyFrom(savedSettings);
        GameState.title = savedGameName;
        GameState.version = savedGameDir;
        // A non-null worker means startRun reached the point of creating the timer, so
        // progressTimer is also non-null here.
        if (worker != null) {
            worker.cancel();
            if (progressTimer.isRunning()) progressTimer.stop();
            workerThread = null;
            worker = null;
            // Asks the JVM to run finalizers and collect garbage after the references to the
            // worker and thread are dropped.
            System.runFinalization();
            System.gc();
        }
    }


// ******************************************************************************    
    


    void onMode3(ActionEvent e) {
        selectMode3();
    }

    /**
     * Enter or Space on the focused radio button selects mode 3, the same as a click.
     */
    void onMode3Key(KeyEvent e) {
        if (e.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER || e.getKeyCode() == java.awt.event.KeyEvent.VK_SPACE)
            selectMode3();
    }

    /**
     * Each select method sets its own button, clears the other two, stores the mode, rebuilds the
     * file name with the new digit and refreshes the result buttons.
     */
    private void selectMode3() {
        mode3Button.setSelected(true);
        mode4Button.setSelected(false);
        mode5Button.setSelected(false);
        drawMode = 3;
        String fileName = new String();
        fileName = GameState.title + decodeString("");
        fileName += new Integer(drawMode).toString();
        if (fileName.length() != 6) fileNameField.setText(fileName);
        refreshViewButtons();
    }


// ******************************************************************************


    void onMode4(ActionEvent e) {
        selectMode4();
    }

    /**
     * Same key handling as mode 3: only Enter and Space act.
     */
    void onMode4Key(KeyEvent e) {
        if (e.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER || e.getKeyCode() == java.awt.event.KeyEvent.VK_SPACE)
            selectMode4();
    }

    private void selectMode4() {
        mode4Button.setSelected(true);
        mode3Button.setSelected(false);
        mode5Button.setSelected(false);
        drawMode = 4;
        String fileName = new String();
        fileName = GameState.title + decodeString("");
        fileName += new Integer(drawMode).toString();
        if (fileName.length() != 6) fileNameField.setText(fileName);
        refreshViewButtons();
    }


// ******************************************************************************


    void onMode5(ActionEvent e) {
        selectMode5();
    }

    /**
     * Same key handling as mode 3: only Enter and Space act.
     */
    void onMode5Key(KeyEvent e) {
        if (e.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER || e.getKeyCode() == java.awt.event.KeyEvent.VK_SPACE)
            selectMode5();
    }

    private void selectMode5() {
        mode5Button.setSelected(true);
        mode4Button.setSelected(false);
        mode3Button.setSelected(false);
        drawMode = 5;
        String fileName = new String();
        fileName = GameState.title + decodeString("");
        fileName += new Integer(drawMode).toString();
        if (fileName.length() != 6) fileNameField.setText(fileName);
        refreshViewButtons();
    }


// ******************************************************************************


    private void refreshViewButtons() {
        if (new File(GameState.joinPath(GameState.version, fileNameField.getText()) + GameState.getTitle()).exists()) {
            viewButton.setEnabled(true);
            showFileButton.setEnabled(true);
        } else {
            viewButton.setEnabled(false);
            showFileButton.setEnabled(false);
        }
    }

    /**
     * Restores the GameState snapshots before disposing the window.
     */
    void onCancel(ActionEvent e) {
        releaseResources();
        dispose();
    }

    void onWindowOpened(WindowEvent e) {
        // Shows a decoded notice when the config method is 2, 3 or 4.
        if (GameState.config.getMethod() >= 2 && GameState.config.getMethod() <= 4) {
            MessageBox.showMessage(this, decodeString(""), "");
        }
    }

    void onHelp(ActionEvent e) {
        GameState.openPage(decodeString(""));
    }

    /**
     * Opens the results dialog for the shown file name, the current mode and the current game
     * title and directory.
     */
    void onShowResults(ActionEvent e) {
        new LotteryDialog2(this, fileNameField.getText(), true, drawMode, GameState.title, GameState.version).show();
    }

    /**
     * Opens the player dialog on the full path built the same way as in refreshViewButtons.
     */
    void onShowFile(ActionEvent e) {
        new LotoPlayDialog(this, decodeString(""), GameState.joinPath(GameState.version, fileNameField.getText()) + GameState.getTitle()).show();
    }

    void onStart(ActionEvent e) {
        // A run starts only when GameState.isLocked() returns true; otherwise the text for message
        // 1501 is shown.
        if (GameState.isLocked()) startRun();
        else MessageBox.showMessage(this, MessageBox.messageText(1501), decodeString(""));
    }

	// Strings are stored XOR-masked with a repeating five-value key.
	private static String decodeString(String text) {
        char[] chars = text.toCharArray();
        int length = chars.length;
        for (int i = 0; i < length; i++) {
            char ch = chars[i];
            int key;
            // The key slot is the character's index modulo 5; for example, index 7 uses slot 2
            // (key 13) and index 10 wraps back to slot 0 (key 116).
            switch (i % 5) {
                case 0:
                    key = 116;
                    break;
                case 1:
                    key = 63;
                    break;
                case 2:
                    key = 13;
                    break;
                case 3:
                    key = 112;
                    break;
                default:
                    key = 92;
                    break;
            }
            // XOR of two values below 65536 stays inside the char range, and applying the same key
            // again returns the original character.
            chars[i] = (char) (ch ^ key);
        }
        return new String(chars);
    }
}
