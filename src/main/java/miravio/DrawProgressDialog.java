package miravio;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import app.dbmanager.DbConnection;
import app.entry.FareCalculator;
import app.entry.HistoryEntry;
import app.entry.HistoryTable;
import app.dialogs.RecentFileDialog;
import ui.GroupTitleBorder;
import ui.MessageBox;
import ui.StyledButton;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.TitledBorder;

public class DrawProgressDialog extends JDialog
{

    private JPanel mainPanel = new JPanel();
    private JLabel titleLabel = new JLabel();
    private JPanel infoPanel = new JPanel();
    private GroupTitleBorder infoBorder;
    private JLabel drawDateLabel = new JLabel();
    private JLabel drawCountLabel = new JLabel();
    private JLabel prizeLabel = new JLabel();
    private JLabel timesLabel = new JLabel();
    private JButton settingsButton = new StyledButton(GameState.loadIcon(decode("")));
    private JButton startButton = new StyledButton(GameState.loadIcon(decode("")));
    private JButton resultsButton = new StyledButton(GameState.loadIcon(decode("")));
    private JPanel progressPanel = new JPanel();
    private TitledBorder progressBorder;
    private JLabel pagesLabel = new JLabel();
    private JLabel countLabel = new JLabel();
    private JLabel ratioLabel = new JLabel();
    private JProgressBar doneBar = new JProgressBar();
    private JProgressBar ratioBar = new JProgressBar();
    private JLabel doneRatioLabel = new JLabel();
    private JLabel elapsedLabel = new JLabel();
    private JLabel unitLabel = new JLabel();
    private JPanel resultPanel = new JPanel();
    private TitledBorder resultBorder;
    private JLabel leftIconLabel = new JLabel(new ImageIcon(GameState.getResourceUrl(decode(""))));
    private JLabel resultLabel = new JLabel();
    private JLabel rightIconLabel = new JLabel(new ImageIcon(GameState.getResourceUrl(decode(""))));
    private JLabel winLabel = new JLabel();
    private JLabel rightArrowLabel = new JLabel(new ImageIcon(GameState.getResourceUrl(decode(""))));
    private JLabel leftArrowLabel = new JLabel(new ImageIcon(GameState.getResourceUrl(decode(""))));
    private JButton stopButton = new StyledButton(GameState.loadIcon(decode("")));
    private JButton helpButton = new StyledButton(GameState.loadIcon(decode("")));
    private JButton closeButton = new StyledButton(GameState.loadIcon(decode("")));
    private JButton drawButton = new StyledButton(GameState.loadIcon(decode("")));
    private JButton numberPickerButton = new StyledButton(GameState.loadIcon(decode("")));
    private int drawCount = 0;
    private long elapsedMillis = 0L;
    private long totalCombinations = 1L;

    private Timer refreshTimer = null;

    private PatternSearcher drawWorker;
    private Thread workerThread;
    private double prizeRatio = 0.0d;
    private double prizeRatioSecond = 0.0D;

    private JTextField checkedPercentField = new JTextField();
    private JTextField hitPercentField = new JTextField();
    private JTextField hitCountField = new JTextField();
    private JTextField totalField = new JTextField();
    private JTextField drawNumberField = new JTextField();
    private JTextField prizeField = new JTextField();
    private JTextField prizeTotalField = new JTextField();
    private JTextField checkedCountField = new JTextField();
    private JTextField resultField = new JTextField();
    private JTextField winField = new JTextField();
    private int[][] numberBuckets = new int[50][2];
    private boolean firstRun = true;
    Vector ticketList = new Vector();
    int ticketCount = 0;
    int ticketSize = 0;
    DbConnection database = GameState.spritePrev.activeConnection;

    private int ticketRound = 0;

    public DrawProgressDialog(Frame frame, String title, boolean modal) {
        super(frame, title, modal);
        this.init();
    }

    public DrawProgressDialog(JDialog dialog, String title, boolean modal) {
        super(dialog, title, modal);
        this.init();
    }

    public DrawProgressDialog() {
        this((Frame)null, "", false);
    }

    private void init() {
        try {
            this.initLayout();
            this.pack();
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println(e.toString());
        }

        this.resetDisplay();
        Dimension screenSize = this.getToolkit().getScreenSize();
        int width = 765;
        int height = 510;
        this.setBounds((screenSize.width - width) / 2, 20 + (screenSize.height - height) / 2, width, height);
        this.setResizable(false);
        this.updateFocus();
    }

    void initLayout() throws Exception {
        this.resultBorder = new TitledBorder("");
        this.infoBorder = new GroupTitleBorder(decode(""));
        this.progressBorder = new TitledBorder(BorderFactory.createBevelBorder(1, Color.white, Color.white, new Color(159, 170, 147), new Color(111, 118, 102)), decode(""));
        this.resultBorder = new TitledBorder(BorderFactory.createBevelBorder(1, Color.white, Color.white, new Color(159, 170, 147), new Color(111, 118, 102)), decode(""));
        this.progressBorder.setTitleFont(new Font(decode(""), 1, 14));
        this.resultBorder.setTitleFont(new Font(decode(""), 1, 14));
        this.mainPanel.setLayout(null);
        this.getContentPane().setBackground(new Color(171, 203, 171));
        this.addWindowListener(new DrawProgressDialog_this_windowAdapter(this));
        this.getContentPane().setLayout(null);
        this.mainPanel.setBackground(new Color(171, 203, 171));
        this.mainPanel.setRequestFocusEnabled(false);
        this.mainPanel.setBounds(new Rectangle(10, 10, 821, 545));
        this.titleLabel.setFont(new Font(decode(""), 1, 28));
        this.titleLabel.setForeground(new Color(0, 146, 64));
        this.titleLabel.setRequestFocusEnabled(false);
        this.titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.titleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        this.titleLabel.setText(decode(""));
        this.titleLabel.setBounds(new Rectangle(22, 0, 711, 34));
        this.infoPanel.setBackground(new Color(228, 244, 210));
        this.infoPanel.setFont(new Font(decode(""), 1, 14));
        this.infoPanel.setBorder(this.infoBorder);
        this.infoPanel.setRequestFocusEnabled(false);
        this.infoPanel.setBounds(new Rectangle(5, 38, 726, 148));
        this.infoPanel.setLayout(null);
        this.drawDateLabel.setRequestFocusEnabled(false);
        this.drawDateLabel.setText(decode(""));
        this.drawDateLabel.setBounds(new Rectangle(18, 25, 167, 24));
        this.drawNumberField.setBackground(new Color(255, 255, 179));
        this.drawNumberField.setEnabled(false);
        this.drawNumberField.setFont(new Font(decode(""), 1, 14));
        this.drawNumberField.setRequestFocusEnabled(false);
        this.drawNumberField.setDisabledTextColor(Color.black);
        this.drawNumberField.setEditable(false);
        this.drawNumberField.setHorizontalAlignment(SwingConstants.CENTER);
        this.drawNumberField.setBounds(new Rectangle(203, 25, 179, 24));
        this.drawCountLabel.setBounds(new Rectangle(484, 25, 147, 24));
        this.drawCountLabel.setRequestFocusEnabled(false);
        this.drawCountLabel.setText(decode(""));
        this.totalField.setBackground(new Color(255, 255, 179));
        this.totalField.setEnabled(false);
        this.totalField.setFont(new Font(decode(""), 1, 14));
        this.totalField.setRequestFocusEnabled(false);
        this.totalField.setDisabledTextColor(Color.black);
        this.totalField.setEditable(false);
        this.totalField.setHorizontalAlignment(SwingConstants.CENTER);
        this.totalField.setBounds(new Rectangle(648, 25, 60, 24));
        this.totalField.addActionListener(new DrawProgressDialog_totalField_actionAdapter(this));
        this.prizeLabel.setBounds(new Rectangle(18, 63, 177, 24));
        this.prizeLabel.setRequestFocusEnabled(false);
        this.prizeLabel.setToolTipText("");
        this.prizeLabel.setText(decode(""));
        this.prizeField.setBackground(new Color(255, 255, 179));
        this.prizeField.setEnabled(false);
        this.prizeField.setFont(new Font(decode(""), 0, 14));
        this.prizeField.setRequestFocusEnabled(false);
        this.prizeField.setDisabledTextColor(Color.black);
        this.prizeField.setEditable(false);
        this.prizeField.setHorizontalAlignment(SwingConstants.CENTER);
        this.prizeField.setBounds(new Rectangle(203, 63, 133, 24));
        this.timesLabel.setRequestFocusEnabled(false);
        this.timesLabel.setToolTipText("");
        this.timesLabel.setText(decode(""));
        this.timesLabel.setBounds(new Rectangle(375, 63, 29, 24));
        this.prizeTotalField.setBackground(new Color(255, 255, 179));
        this.prizeTotalField.setEnabled(false);
        this.prizeTotalField.setFont(new Font(decode(""), 0, 14));
        this.prizeTotalField.setRequestFocusEnabled(false);
        this.prizeTotalField.setDisabledTextColor(Color.black);
        this.prizeTotalField.setEditable(false);
        this.prizeTotalField.setHorizontalAlignment(SwingConstants.CENTER);
        this.prizeTotalField.setBounds(new Rectangle(453, 63, 255, 24));
        this.settingsButton.setBounds(new Rectangle(610, 105, 101, 29));
        this.settingsButton.setNextFocusableComponent(this.helpButton);
        this.settingsButton.setToolTipText(decode(""));
        this.settingsButton.addActionListener(new DrawProgressDialog_settingsButton_actionAdapter(this));
        this.startButton.setBounds(new Rectangle(610, 17, 101, 29));
        this.startButton.setNextFocusableComponent(this.resultsButton);
        this.startButton.setToolTipText(decode(""));
        this.startButton.addActionListener(new DrawProgressDialog_startButton_actionAdapter(this));
        this.resultsButton.setBounds(new Rectangle(610, 61, 101, 29));
        this.resultsButton.setNextFocusableComponent(this.settingsButton);
        this.resultsButton.setToolTipText(decode(""));
        this.resultsButton.addActionListener(new DrawProgressDialog_resultsButton_actionAdapter(this));
        this.progressPanel.setBackground(new Color(228, 244, 210));
        this.progressPanel.setBorder(this.progressBorder);
        this.progressPanel.setRequestFocusEnabled(false);
        this.progressPanel.setBounds(new Rectangle(5, 192, 726, 159));
        this.progressPanel.setLayout(null);
        this.pagesLabel.setRequestFocusEnabled(false);
        this.pagesLabel.setText(decode(""));
        this.pagesLabel.setBounds(new Rectangle(476, 30, 77, 17));
        this.countLabel.setRequestFocusEnabled(false);
        this.countLabel.setText(decode(""));
        this.countLabel.setBounds(new Rectangle(476, 65, 95, 17));
        this.ratioLabel.setFont(new Font(decode(""), 1, 12));
        this.ratioLabel.setRequestFocusEnabled(false);
        this.ratioLabel.setText(decode(""));
        this.ratioLabel.setBounds(new Rectangle(515, 98, 60, 23));
        this.checkedPercentField.setBackground(new Color(255, 255, 179));
        this.checkedPercentField.setEnabled(false);
        this.checkedPercentField.setFont(new Font(decode(""), 1, 14));
        this.checkedPercentField.setRequestFocusEnabled(false);
        this.checkedPercentField.setDisabledTextColor(Color.black);
        this.checkedPercentField.setEditable(false);
        this.checkedPercentField.setHorizontalAlignment(SwingConstants.CENTER);
        this.checkedPercentField.setBounds(new Rectangle(403, 30, 64, 17));
        this.hitPercentField.setBackground(new Color(255, 255, 179));
        this.hitPercentField.setEnabled(false);
        this.hitPercentField.setFont(new Font(decode(""), 1, 14));
        this.hitPercentField.setRequestFocusEnabled(false);
        this.hitPercentField.setDisabledTextColor(Color.black);
        this.hitPercentField.setEditable(false);
        this.hitPercentField.setHorizontalAlignment(SwingConstants.CENTER);
        this.hitPercentField.setBounds(new Rectangle(403, 65, 64, 17));
        this.hitCountField.setBackground(new Color(255, 255, 179));
        this.hitCountField.setEnabled(false);
        this.hitCountField.setFont(new Font(decode(""), 1, 14));
        this.hitCountField.setRequestFocusEnabled(false);
        this.hitCountField.setDisabledTextColor(Color.black);
        this.hitCountField.setEditable(false);
        this.hitCountField.setHorizontalAlignment(SwingConstants.CENTER);
        this.hitCountField.setBounds(new Rectangle(393, 98, 116, 23));
        this.hitCountField.addActionListener(new DrawProgressDialog_hitCountField_actionAdapter(this));
        this.doneBar.setBackground(new Color(255, 255, 179));
        this.doneBar.setEnabled(false);
        this.doneBar.setForeground(new Color(171, 203, 171));
        this.doneBar.setBorder(BorderFactory.createLoweredBevelBorder());
        this.doneBar.setRequestFocusEnabled(false);
        this.doneBar.setBounds(new Rectangle(17, 30, 380, 17));
        this.ratioBar.setBackground(new Color(255, 255, 179));
        this.ratioBar.setEnabled(false);
        this.ratioBar.setForeground(new Color(171, 203, 171));
        this.ratioBar.setBorder(BorderFactory.createLoweredBevelBorder());
        this.ratioBar.setRequestFocusEnabled(false);
        this.ratioBar.setBounds(new Rectangle(18, 65, 380, 17));
        this.doneRatioLabel.setFont(new Font(decode(""), 1, 12));
        this.doneRatioLabel.setRequestFocusEnabled(false);
        this.doneRatioLabel.setText(decode(""));
        this.doneRatioLabel.setBounds(new Rectangle(308, 98, 76, 23));
        this.elapsedLabel.setRequestFocusEnabled(false);
        this.elapsedLabel.setText(decode(""));
        this.elapsedLabel.setBounds(new Rectangle(20, 98, 80, 23));
        this.checkedCountField.setBackground(new Color(255, 255, 179));
        this.checkedCountField.setEnabled(false);
        this.checkedCountField.setFont(new Font(decode(""), 0, 14));
        this.checkedCountField.setRequestFocusEnabled(false);
        this.checkedCountField.setDisabledTextColor(Color.black);
        this.checkedCountField.setEditable(false);
        this.checkedCountField.setHorizontalAlignment(SwingConstants.CENTER);
        this.checkedCountField.setBounds(new Rectangle(111, 98, 105, 23));
        this.unitLabel.setRequestFocusEnabled(false);
        this.unitLabel.setText(decode(""));
        this.unitLabel.setBounds(new Rectangle(224, 98, 70, 23));
        this.resultPanel.setBackground(new Color(228, 244, 210));
        this.resultPanel.setBorder(this.resultBorder);
        this.resultPanel.setRequestFocusEnabled(false);
        this.resultPanel.setBounds(new Rectangle(6, 360, 726, 77));
        this.resultPanel.setLayout(null);
        this.leftIconLabel.setRequestFocusEnabled(false);
        this.leftIconLabel.setBounds(new Rectangle(95, 37, 20, 19));
        this.resultLabel.setRequestFocusEnabled(false);
        this.resultLabel.setText(decode(""));
        this.resultLabel.setBounds(new Rectangle(119, 35, 57, 23));
        this.resultField.setBackground(new Color(255, 255, 179));
        this.resultField.setEnabled(false);
        this.resultField.setFont(new Font(decode(""), 1, 14));
        this.resultField.setRequestFocusEnabled(false);
        this.resultField.setDisabledTextColor(Color.black);
        this.resultField.setEditable(false);
        this.resultField.setHorizontalAlignment(SwingConstants.CENTER);
        this.resultField.setBounds(new Rectangle(188, 35, 96, 23));
        this.rightIconLabel.setRequestFocusEnabled(false);
        this.rightIconLabel.setBounds(new Rectangle(292, 40, 8, 12));
        this.winLabel.setBounds(new Rectangle(425, 35, 57, 23));
        this.winLabel.setRequestFocusEnabled(false);
        this.winLabel.setText(decode(""));
        this.rightArrowLabel.setRequestFocusEnabled(false);
        this.rightArrowLabel.setBounds(new Rectangle(590, 40, 8, 12));
        this.leftArrowLabel.setRequestFocusEnabled(false);
        this.leftArrowLabel.setBounds(new Rectangle(401, 37, 20, 19));
        this.winField.setBounds(new Rectangle(484, 35, 96, 23));
        this.winField.setBackground(new Color(255, 255, 179));
        this.winField.setEnabled(false);
        this.winField.setFont(new Font(decode(""), 1, 14));
        this.winField.setRequestFocusEnabled(false);
        this.winField.setDisabledTextColor(Color.black);
        this.winField.setEditable(false);
        this.winField.setHorizontalAlignment(SwingConstants.CENTER);
        this.stopButton.setBounds(new Rectangle(250, 105, 106, 19));
        this.stopButton.addActionListener(new DrawProgressDialog_stopButton_actionAdapter(this));
        this.helpButton.setBounds(new Rectangle(277, 443, 66, 22));
        this.helpButton.setNextFocusableComponent(this.closeButton);
        this.helpButton.addActionListener(new DrawProgressDialog_helpButton_actionAdapter(this));
        this.closeButton.setBounds(new Rectangle(436, 443, 66, 22));
        this.closeButton.setNextFocusableComponent(this.drawButton);
        this.closeButton.addActionListener(new DrawProgressDialog_closeButton_actionAdapter(this));
        this.drawButton.setBounds(new Rectangle(200, 115, 172, 23));
        this.drawButton.setNextFocusableComponent(this.numberPickerButton);
        this.drawButton.setToolTipText(decode(""));
        this.drawButton.addActionListener(new DrawProgressDialog_drawButton_actionAdapter(this));
        this.numberPickerButton.setBounds(new Rectangle(570, 97, 101, 29));
        this.numberPickerButton.addActionListener(new DrawProgressDialog_numberPickerButton_actionAdapter(this));
        this.getContentPane().add(this.mainPanel, null);
        this.infoPanel.add(this.drawDateLabel, null);
        this.infoPanel.add(this.prizeLabel, null);
        this.infoPanel.add(this.drawButton, null);
        this.infoPanel.add(this.totalField, null);
        this.infoPanel.add(this.prizeTotalField, null);
        this.infoPanel.add(this.prizeField, null);
        this.infoPanel.add(this.timesLabel, null);
        this.infoPanel.add(this.drawNumberField, null);
        this.infoPanel.add(this.drawCountLabel, null);
        this.infoPanel.add(this.numberPickerButton, null);
        this.mainPanel.add(this.progressPanel, null);
        this.mainPanel.add(this.resultPanel, null);
        this.progressPanel.add(this.doneBar, null);
        this.progressPanel.add(this.ratioBar, null);
        this.progressPanel.add(this.doneRatioLabel, null);
        this.progressPanel.add(this.elapsedLabel, null);
        this.progressPanel.add(this.checkedCountField, null);
        this.progressPanel.add(this.unitLabel, null);
        this.progressPanel.add(this.hitCountField, null);
        this.progressPanel.add(this.ratioLabel, null);
        this.progressPanel.add(this.hitPercentField, null);
        this.progressPanel.add(this.countLabel, null);
        this.progressPanel.add(this.checkedPercentField, null);
        this.progressPanel.add(this.pagesLabel, null);
        this.progressPanel.add(this.startButton, null);
        this.progressPanel.add(this.resultsButton, null);
        this.progressPanel.add(this.settingsButton, null);
        this.mainPanel.add(this.closeButton, null);
        this.mainPanel.add(this.helpButton, null);
        this.resultPanel.add(this.winField, null);
        this.resultPanel.add(this.leftArrowLabel, null);
        this.resultPanel.add(this.rightArrowLabel, null);
        this.resultPanel.add(this.winLabel, null);
        this.resultPanel.add(this.resultField, null);
        this.resultPanel.add(this.resultLabel, null);
        this.resultPanel.add(this.leftIconLabel, null);
        this.resultPanel.add(this.rightIconLabel, null);
        this.mainPanel.add(this.infoPanel, null);
        this.mainPanel.add(this.titleLabel, null);
        this.refreshTimer = new Timer(1000, new DrawProgressDialog_refreshTimer_actionAdapter(this));
    }

    void onTotalFieldAction(ActionEvent event) {
    }

    void resetDisplay() {
        String typeText = new String(decode(""));
        this.drawNumberField.setText(GameState.title);
        this.drawNumberField.setCaretPosition(0);
        this.drawCount = (new BitCounter(GameState.session.getId())).numbers.size();
        this.totalCombinations = 1L;

        // number of 6-number combinations that can be drawn from the pool
        for (int i = this.drawCount; i > this.drawCount - 6; --i) {
            this.totalCombinations *= (long)i;
        }

        this.totalCombinations /= 720L;
        if (GameState.config.getComment().length() > 0) {
            if (this.loadTicketList()) {
                this.totalCombinations = this.ticketSize;
                int sourceType = GameState.config.getMethod();
                if (sourceType == 5) {
                    typeText = decode("");
                } else if (sourceType == 8) {
                    typeText = decode("");
                }
            } else {
                MessageBox.showMessage(this, decode(""), decode(""));
                this.dispose();
            }
        }

        if (this.drawCount != 0) {
            this.totalField.setText(this.formatInt(this.drawCount));
            this.prizeField.setText(this.formatLong(this.totalCombinations));
            this.prizeTotalField.setText(typeText);
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int year = calendar.get(1);
        HistoryTable economyTable = new HistoryTable(FareCalculator.economyClass, year, year);
        new HistoryEntry();
        if (economyTable.entries != null) {
            this.prizeRatio = ((HistoryEntry)economyTable.entries.lastElement()).rate7;
        }

        HistoryTable businessTable = new HistoryTable(FareCalculator.businessClass, year, year);
        if (businessTable.entries != null) {
            this.prizeRatioSecond = ((HistoryEntry)businessTable.entries.lastElement()).rate7;
        }

        this.doneBar.setValue(0);
        this.ratioBar.setValue(0);
        this.checkedPercentField.setText("");
        this.hitPercentField.setText("");
        this.checkedCountField.setText("");
        this.hitCountField.setText("");
        this.resultField.setText("");
        this.winField.setText("");
        this.drawButton.requestDefaultFocus();
    }

    private void updateFocus() {
        if (GameState.config.getComment().length() > 0) {
            this.drawButton.setNextFocusableComponent(this.numberPickerButton);
            this.numberPickerButton.setNextFocusableComponent(this.startButton);
        } else {
            this.infoPanel.remove(this.numberPickerButton);
            this.drawButton.setNextFocusableComponent(this.startButton);
        }

        this.drawButton.requestFocus();
        this.update(this.getGraphics());
    }

    private void refreshProgress() {
        long checked = this.drawWorker.getCheckedCount();
        long hits = this.drawWorker.getHitCount();
        this.doneBar.setValue((int)(checked * 100L / this.totalCombinations));
        this.ratioBar.setValue((int)(hits * 100L / this.totalCombinations));
        this.checkedPercentField.setText(this.formatDouble(checked * 100.0 / this.totalCombinations));
        this.hitPercentField.setText(this.formatDouble(hits * 100.0 / this.totalCombinations));
        this.checkedCountField.setText(this.formatLong(checked));
        this.hitCountField.setText(this.formatLong(hits));
        this.resultField.setText(this.formatDouble(this.prizeRatio * hits));
        this.winField.setText(this.formatDouble(this.prizeRatioSecond * hits));
        if (checked >= this.totalCombinations) {
            this.mainPanel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            this.refreshTimer.stop();
            long finalChecked = this.drawWorker.getCheckedCount();
            long finalHits = this.drawWorker.getHitCount();
            this.doneBar.setValue((int)(finalChecked * 100L / this.totalCombinations));
            this.ratioBar.setValue((int)(finalHits * 100L / this.totalCombinations));
            this.checkedPercentField.setText(this.formatDouble(finalChecked * 100.0F / this.totalCombinations));
            this.hitPercentField.setText(this.formatDouble(finalHits * 100.0F / this.totalCombinations));
            this.checkedCountField.setText(this.formatLong(finalChecked));
            this.hitCountField.setText(this.formatLong(finalHits));
            this.infoPanel.remove(this.stopButton);
            this.infoPanel.add(this.drawButton);
            this.drawWorker.copyStats(this.numberBuckets);
            this.recordWinners();
            this.enableControls();
            this.update(this.getGraphics());
        }

    }

    private String formatInt(int value) {
        NumberFormat format = NumberFormat.getInstance();
        format.setMaximumFractionDigits(0);
        format.setMinimumFractionDigits(0);
        return format.format(new Integer(value));
    }

    private String formatLong(long value) {
        NumberFormat format = NumberFormat.getInstance();
        format.setMaximumFractionDigits(0);
        format.setMinimumFractionDigits(0);
        return format.format(new Long(value));
    }

    String formatDouble(double value) {
        NumberFormat format = NumberFormat.getInstance();
        format.setMaximumFractionDigits(2);
        format.setMinimumFractionDigits(2);
        return format.format(new Float(value));
    }

    void onHitCountFieldAction(ActionEvent event) {
    }

    void onCloseAction(ActionEvent event) {
        this.dispose();
    }

    private void startDraw(boolean filtered) {
        this.doneBar.setValue(0);
        this.ratioBar.setValue(0);
        this.checkedPercentField.setText("");
        this.hitPercentField.setText("");
        this.checkedCountField.setText("");
        this.hitCountField.setText("");
        if (!GameState.isLocked()) {
            MessageBox.showMessage(this, MessageBox.messageText(1501), decode(""));
        } else {
            this.mainPanel.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            this.refreshTimer.start();
            this.drawWorker = null;
            this.drawWorker = new PatternSearcher();
            this.workerThread = null;
            this.workerThread = new Thread(this.drawWorker);
            this.drawWorker.setSaveResults(filtered);
            if (this.ticketList.size() > 0) {
                this.drawWorker.setPackedCodes(this.ticketList, this.ticketCount);
            }

            this.workerThread.start();
            this.infoPanel.remove(this.drawButton);
            this.infoPanel.add(this.stopButton);
            this.stopButton.requestFocus();
            this.infoPanel.validate();
            this.disableControls();
            this.update(this.getGraphics());
        }
    }

    private void stopDraw() {
        this.drawWorker.cancel();
        this.enableControls();
        this.infoPanel.remove(this.stopButton);
        this.infoPanel.add(this.drawButton);
        this.infoPanel.validate();
        this.update(this.getGraphics());
        this.mainPanel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        this.refreshTimer.stop();
        this.doneBar.setValue(0);
        this.ratioBar.setValue(0);
        this.checkedPercentField.setText("");
        this.hitPercentField.setText("");
        this.checkedCountField.setText("");
        this.hitCountField.setText("");
        this.resultField.setText("");
        this.winField.setText("");
        this.drawButton.requestFocus();
        this.update(this.getGraphics());
    }

    void onResultsAction(ActionEvent event) {
        this.showResults();
    }

    private void showResults() {
        (new ResultsDialog(null, decode(""), true, GameState.picks)).show();
    }

    void onSettingsAction(ActionEvent event) {
        HistoryDialog historyDialog = new HistoryDialog(null, decode(""), true);
        historyDialog.show();
        if (historyDialog.selectionMade == 1) {
            this.resetDisplay();
        }

    }

    private void onWindowOpened(WindowEvent event) {
        if (this.drawCount < 6) {
            MessageBox.showMessage(decode(""), decode(""));
            this.dispose();
        }

        if (GameState.config.getMethod() >= 2 && GameState.config.getMethod() <= 4) {
            MessageBox.showMessage(this, decode(""), decode(""));
            this.dispose();
        } else if (GameState.config.getMethod() == 7) {
            MessageBox.showMessage(this, decode(""), decode(""));
            this.dispose();
        }

    }

    void recordWinners() {
        int filledCount = 0;

        for (int bucket = 0; bucket < 50; ++bucket) {
            if (this.numberBuckets[bucket][0] > 0) {
                ++filledCount;
            }
        }

        if (filledCount != 0) {
            int[][] winners = new int[filledCount][2];
            int slot = 0;

            for (int pick = 0; pick < GameState.maxSlots; ++pick) {
                int[] firstRow = GameState.picks[pick];
                int[] secondRow = GameState.picks[pick];
                GameState.picks[pick][2] = 0;
                secondRow[1] = 0;
                firstRow[0] = 0;
            }

            for (int bucket = 1; bucket <= 49; ++bucket) {
                if (this.numberBuckets[bucket][0] != 0) {
                    GameState.picks[slot][0] = this.numberBuckets[bucket][0];
                    GameState.picks[slot][1] = this.numberBuckets[bucket][1];
                    ++slot;
                }
            }

        }
    }

    void onHistoryAction(ActionEvent event) {
        (new ResultDialog2(this, decode(""), true)).show();
    }

    void onDrawAction(ActionEvent event) {
        if (GameState.title.length() == 0) {
            if (MessageBox.confirm(this, decode(""), decode("")) == GameState.indexOne) {
                RecentFileDialog fileDialog = new RecentFileDialog(null, decode(""), GameState.limit200, true);
                fileDialog.show();
                GameState.version = fileDialog.selectedPath;
                GameState.title = fileDialog.fileName;
            }

            if (GameState.title.length() == 0) {
                MessageBox.showMessage(this, decode(""), decode(""));
                this.update(this.getGraphics());
                this.startDraw(false);
                return;
            }

            this.drawNumberField.setText(GameState.title);
            this.drawNumberField.setCaretPosition(0);
        }

        this.startDraw(true);
    }

    void onStopAction(ActionEvent event) {
        this.stopDraw();
    }

    void onStartAction(ActionEvent event) {
        this.startDraw(false);
    }

    void disableControls() {
        this.resultsButton.setEnabled(false);
        this.startButton.setEnabled(false);
        this.drawButton.setEnabled(false);
        this.settingsButton.setEnabled(false);
        this.closeButton.setEnabled(false);
    }

    void enableControls() {
        this.resultsButton.setEnabled(true);
        this.startButton.setEnabled(true);
        this.drawButton.setEnabled(true);
        this.settingsButton.setEnabled(true);
        this.closeButton.setEnabled(true);
    }

    void onHelpAction(ActionEvent event) {
        GameState.openPage(decode(""));
    }

    void onWindowClosing(WindowEvent event) {
        if (this.drawWorker != null) {
            this.drawWorker.cancel();
            if (this.refreshTimer.isRunning()) {
                this.refreshTimer.stop();
            }

            this.workerThread = null;
            this.drawWorker = null;
        }

    }

    private int queryTicketCount(String source) {
        String sql = (new StringBuffer()).append(decode("")).append(source.toUpperCase()).append(decode("")).toString();

        try {
            this.database.statement.execute(sql);
            this.database.statement.getResultSet();
            ResultSet resultSet = this.database.statement.getResultSet();
            if (!resultSet.next()) {
                return 0;
            } else {
                this.ticketSize = resultSet.getInt(decode(""));
                this.ticketCount = resultSet.getInt(decode(""));
                this.ticketRound = resultSet.getInt(decode(""));
                return resultSet.getInt(decode(""));
            }
        } catch (SQLException e) {
            System.out.println((new StringBuffer()).append(decode("")).append(e.getMessage()).toString());
            return 0;
        }
    }

    private boolean loadTicketList() {
        int i = 0;
        String source = GameState.config.getComment();
        if (source.length() == 0) {
            return false;
        } else {
            DbConnection db = GameState.spritePrev.activeConnection;
            int ticketKey = this.queryTicketCount(source);
            this.ticketList.clear();
            if (GameState.config.getMethod() == 5) {
                try {
                    String sql = (new StringBuffer()).append(decode("")).append((new Integer(ticketKey)).toString()).toString();
                    db.statement.execute(sql);
                    db.statement.getResultSet();
                    ResultSet resultSet = db.statement.getResultSet();

                    while (resultSet.next()) {
                        this.ticketList.addElement(new Long(resultSet.getLong(decode(""))));
                    }
                } catch (SQLException e) {
                    System.out.println((new StringBuffer()).append(decode("")).append(e.getMessage()).toString());
                    return false;
                }
            } else if (GameState.config.getMethod() == 8) {
                RecordStore recordStore = new RecordStore();
                if (recordStore.loadFromFile(GameState.config.getComment(), this.ticketRound) && recordStore.records.size() > 0) {
                    this.ticketList.clear();

                    for (int index = 0; index < recordStore.records.size(); ++index) {
                        this.ticketList.addElement(recordStore.records.elementAt(index));
                    }
                }
            }

            if (this.ticketList.size() != this.ticketCount) {
                MessageBox.showMessage(this, decode(""), decode(""));
                return false;
            } else {
                return true;
            }
        }
    }

    void onNumberPickerAction(ActionEvent event) {
        new NumberPickerDialog(this, "", true);
    }

    public void setTicketRound(int ticketRound) {
        this.ticketRound = ticketRound;
    }

    static void forwardWindowOpened(DrawProgressDialog dialog, WindowEvent event) {
        dialog.onWindowOpened(event);
    }

    static void forwardRefresh(DrawProgressDialog dialog) {
        dialog.refreshProgress();
    }

    // XOR-decodes an embedded string with a repeating five-character key
    private static String decode(String text) {
        char[] chars = text.toCharArray();
        int length = chars.length;

        for (int i = 0; i < length; ++i) {
            char current = chars[i];
            char key;
            switch (i % 5) {
                case 0:
                    key = 'Z';
                    break;
                case 1:
                    key = '^';
                    break;
                case 2:
                    key = '\u0003';
                    break;
                case 3:
                    key = 'y';
                    break;
                default:
                    key = '\t';
            }

            chars[i] = (char) (current ^ key);
        }

        return new String(chars);
    }
}
