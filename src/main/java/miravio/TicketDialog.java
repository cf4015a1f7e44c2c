package miravio;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import model.TicketModel;
import app.entry.HistoryEntry;
import app.dialogs.RecordFile;
import app.entry.FareCalculator;
import app.entry.HistoryTable;
import app.dialogs.BitWriter;
import app.dialogs.RecentFileDialog;
import app.dialogs.ZipRecord;
import ui.MessageBox;
import ui.NumberFormatter;
import ui.Palette;
import ui.PanelBorder;
import ui.StyledButton;

public class TicketDialog extends JDialog {
  JLabel titleLabel = new JLabel();
  JPanel panel = new JPanel();
  PanelBorder panelBorder = new PanelBorder(unscramble(""));
  PanelBorder summaryBorder = new PanelBorder(unscramble(""));
  JCheckBox firstChoice = new IconCheckBox();
  JCheckBox secondChoice = new IconCheckBox();
  JCheckBox thirdChoice = new IconCheckBox();
  ButtonGroup choiceGroup = new ButtonGroup();
  JLabel hintLabel = new JLabel();
  JLabel firstLabel = new JLabel();
  JLabel secondLabel = new JLabel();
  JLabel thirdLabel = new JLabel();
  JTextField firstAmount = new JTextField();
  JTextField secondAmount = new JTextField();
  JTextField thirdAmount = new JTextField();
  JLabel firstUnit = new JLabel();
  JLabel firstIcon = new JLabel(new ImageIcon(GameState.getResourceUrl(unscramble(""))));
  JTextField firstTotal = new JTextField();
  JLabel secondUnit = new JLabel();
  JLabel secondIcon = new JLabel(new ImageIcon(GameState.getResourceUrl(unscramble(""))));
  JLabel thirdIcon = new JLabel(new ImageIcon(GameState.getResourceUrl(unscramble(""))));
  JTextField secondTotal = new JTextField();
  JLabel thirdUnit = new JLabel(new ImageIcon(GameState.getResourceUrl(unscramble(""))));
  JPanel summaryPanel = new JPanel();
  JButton buyButton = new StyledButton(GameState.loadIcon(unscramble("")));
  JButton backButton = new StyledButton(GameState.loadIcon(unscramble("")));
  JButton closeButton = new StyledButton(GameState.loadIcon(unscramble("")));
  JButton helpButton = new StyledButton(GameState.loadIcon(unscramble("")));
  BoardPanel drawPanel;
  TicketModel gridView;
  JLabel dateLabel = new JLabel();
  JLabel timeLabel = new JLabel();
  JLabel statusLabel = new JLabel();
  JLabel countLabel = new JLabel();
  private int drawCount = 0;
  private String[] prizeKeys = new String[3];
  private String selectedKey = "";
  private int selectedCode = 0;
  private double priceFirst = 0;
  private double priceSecond = 0;
  private double priceThird = 0;
  private RecordStore session = new RecordStore();
  private String title = unscramble("");

  public TicketDialog(Frame frame, String what, boolean flag) {
    super(frame, what, flag);
    setTitle(title);
    startup();
  }

  public TicketDialog() {
    this(null, "", false);
  }

  void buildLayout() throws Exception {
    titleLabel.setFont(new Font(unscramble(""), 1, 12));
    titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
    titleLabel.setText(unscramble(""));
    titleLabel.setBounds(new Rectangle(35, 45, 112, 25));
    new app.entry.FareCalculator();
    gridView = new TicketModel(app.entry.FareCalculator.economyClass);
    gridView.setRowHeight(19);
    gridView.setColumns(1);
    gridView.setWidth(112);
    gridView.setHeight(269);
    drawPanel = new BoardPanel(app.entry.FareCalculator.economyClass, 0L, GameState.session.getId(), false, null, null);
    drawPanel.setLayout(null);
    drawPanel.setBounds(new Rectangle(35, 70, 112, 190));
    setFont(new Font(unscramble(""), 1, 12));
    getContentPane().setLayout(null);
    getContentPane().setBackground(Palette.panelColor);
    panel.setFont(new Font(unscramble(""), 1, 12));
    panel.setBounds(new Rectangle(185, 66, 526, 192));
    panel.setLayout(null);
    panel.setBorder(panelBorder);
    panel.setBackground(Palette.panelColor);
    firstChoice.setHorizontalTextPosition(SwingConstants.LEFT);
    firstChoice.setText(unscramble(""));
    firstChoice.setBounds(new Rectangle(44, 32, 213, 22));
    firstChoice.addActionListener(new FirstChoiceActionAdapter(this));
    firstChoice.addKeyListener(new FirstChoiceKeyAdapter(this));
    firstChoice.setSelected(true);
    firstChoice.setBackground(Palette.panelColor);
    firstChoice.setFont(new Font(unscramble(""), 1, 12));
    secondChoice.setFont(new Font(unscramble(""), 1, 12));
    secondChoice.setBackground(Palette.panelColor);
    secondChoice.setBounds(new Rectangle(44, 72, 213, 22));
    secondChoice.addActionListener(new SecondChoiceActionAdapter(this));
    secondChoice.addKeyListener(new SecondChoiceKeyAdapter(this));
    secondChoice.setText(unscramble(""));
    secondChoice.setHorizontalTextPosition(SwingConstants.LEFT);
    thirdChoice.setFont(new Font(unscramble(""), 1, 12));
    thirdChoice.setBackground(Palette.panelColor);
    thirdChoice.setBounds(new Rectangle(44, 112, 213, 22));
    thirdChoice.addActionListener(new ThirdChoiceActionAdapter(this));
    thirdChoice.addKeyListener(new ThirdChoiceKeyAdapter(this));
    thirdChoice.setText(unscramble(""));
    thirdChoice.setHorizontalTextPosition(SwingConstants.LEFT);
    hintLabel.setFont(new Font(unscramble(""), 1, 9));
    hintLabel.setText(unscramble(""));
    hintLabel.setBounds(new Rectangle(96, 167, 334, 20));
    firstLabel.setFont(new Font(unscramble(""), 1, 12));
    firstLabel.setText(unscramble(""));
    firstLabel.setBounds(new Rectangle(279, 32, 131, 22));
    secondLabel.setBounds(new Rectangle(279, 72, 131, 22));
    secondLabel.setText(unscramble(""));
    secondLabel.setFont(new Font(unscramble(""), 1, 12));
    thirdLabel.setBounds(new Rectangle(279, 112, 131, 22));
    thirdLabel.setText(unscramble(""));
    thirdLabel.setFont(new Font(unscramble(""), 1, 12));
    firstAmount.setBounds(new Rectangle(415, 32, 53, 22));
    firstAmount.setBackground(Palette.fieldColor);
    firstAmount.setEnabled(false);
    firstAmount.setFont(new Font(unscramble(""), 1, 12));
    firstAmount.setEditable(false);
    firstAmount.setHorizontalAlignment(SwingConstants.CENTER);
    secondAmount.setEditable(false);
    secondAmount.setHorizontalAlignment(SwingConstants.CENTER);
    secondAmount.setEnabled(false);
    secondAmount.setFont(new Font(unscramble(""), 1, 12));
    secondAmount.setBackground(Palette.fieldColor);
    secondAmount.setBounds(new Rectangle(415, 72, 53, 22));
    thirdAmount.setEditable(false);
    thirdAmount.setHorizontalAlignment(SwingConstants.CENTER);
    thirdAmount.setEnabled(false);
    thirdAmount.setFont(new Font(unscramble(""), 1, 12));
    thirdAmount.setBackground(Palette.fieldColor);
    thirdAmount.setBounds(new Rectangle(415, 112, 53, 22));
    firstUnit.setBounds(new Rectangle(457, 34, 57, 23));
    firstUnit.setFont(new Font(unscramble(""), 1, 12));
    firstUnit.setRequestFocusEnabled(false);
    firstUnit.setText(unscramble(""));
    firstIcon.setBounds(new Rectangle(296, 39, 8, 12));
    firstTotal.setBackground(Palette.fieldColor);
    firstTotal.setEnabled(false);
    firstTotal.setFont(new Font(unscramble(""), 1, 14));
    firstTotal.setRequestFocusEnabled(false);
    firstTotal.setDisabledTextColor(Color.black);
    firstTotal.setEditable(false);
    firstTotal.setHorizontalAlignment(SwingConstants.CENTER);
    firstTotal.setBounds(new Rectangle(192, 34, 96, 23));
    secondUnit.setFont(new Font(unscramble(""), 1, 12));
    secondUnit.setRequestFocusEnabled(false);
    secondUnit.setText(unscramble(""));
    secondUnit.setBounds(new Rectangle(123, 34, 57, 23));
    secondIcon.setBounds(new Rectangle(433, 34, 20, 23));
    thirdIcon.setBounds(new Rectangle(99, 34, 20, 23));
    secondTotal.setBounds(new Rectangle(516, 34, 96, 23));
    secondTotal.setBackground(Palette.fieldColor);
    secondTotal.setEnabled(false);
    secondTotal.setFont(new Font(unscramble(""), 1, 14));
    secondTotal.setRequestFocusEnabled(false);
    secondTotal.setDisabledTextColor(Color.black);
    secondTotal.setEditable(false);
    secondTotal.setHorizontalAlignment(SwingConstants.CENTER);
    thirdUnit.setBounds(new Rectangle(622, 39, 8, 12));
    summaryPanel.setBackground(new Color(228, 244, 210));
    summaryPanel.setBounds(new Rectangle(32, 304, 679, 76));
    summaryPanel.setLayout(null);
    summaryPanel.setBorder(summaryBorder);
    buyButton.setBounds(new Rectangle(66, 397, 147, 22));
    buyButton.addActionListener(new BuyButtonAdapter(this));
    backButton.setBounds(new Rectangle(341, 398, 69, 21));
    backButton.addActionListener(new BackButtonAdapter(this));
    closeButton.setBounds(new Rectangle(596, 398, 69, 21));
    closeButton.addActionListener(new CloseButtonAdapter(this));
    dateLabel.setFont(new Font(unscramble(""), 1, 9));
    dateLabel.setText(unscramble(""));
    dateLabel.setBounds(new Rectangle(581, 23, 103, 15));
    timeLabel.setBounds(new Rectangle(581, 38, 103, 15));
    timeLabel.setText(unscramble(""));
    timeLabel.setFont(new Font(unscramble(""), 1, 9));
    helpButton.setBounds(new Rectangle(678, 23, 33, 28));
    helpButton.setToolTipText(unscramble(""));
    helpButton.addActionListener(new HelpButtonAdapter(this));
    statusLabel.setFont(new Font(unscramble(""), 1, 10));
    statusLabel.setText(unscramble(""));
    statusLabel.setBounds(new Rectangle(35, 266, 99, 26));
    countLabel.setBounds(new Rectangle(137, 266, 43, 26));
    countLabel.setText(new StringBuffer().append("").append(drawCount).toString());
    countLabel.setBounds(new Rectangle(137, 266, 43, 26));
    panel.add(hintLabel, null);
    panel.add(firstAmount, null);
    panel.add(firstChoice, null);
    panel.add(secondChoice, null);
    panel.add(thirdChoice, null);
    panel.add(firstLabel, null);
    panel.add(secondLabel, null);
    panel.add(thirdLabel, null);
    panel.add(thirdAmount, null);
    panel.add(secondAmount, null);
    getContentPane().add(timeLabel, null);
    getContentPane().add(dateLabel, null);
    getContentPane().add(closeButton, null);
    getContentPane().add(buyButton, null);
    getContentPane().add(backButton, null);
    getContentPane().add(summaryPanel, null);
    summaryPanel.add(thirdIcon, null);
    summaryPanel.add(secondUnit, null);
    summaryPanel.add(firstTotal, null);
    summaryPanel.add(firstIcon, null);
    summaryPanel.add(secondTotal, null);
    summaryPanel.add(firstUnit, null);
    summaryPanel.add(secondIcon, null);
    summaryPanel.add(thirdUnit, null);
    getContentPane().add(titleLabel, null);
    getContentPane().add(drawPanel, null);
    getContentPane().add(helpButton, null);
    getContentPane().add(statusLabel, null);
    getContentPane().add(countLabel, null);
    getContentPane().add(panel, null);
  }

  private void startup() {
    if (GameState.session.getId() == 0L &&
      MessageBox.confirm(this, unscramble(""), title) == MessageBox.YES)
        new LottoTicketDialog2(this, 1, 0L, GameState.session.getId(), true).show();
    if (GameState.session.getId() == 0L)
        return;
    drawCount = new BitCounter(GameState.session.getId()).count();
    if (drawCount < 10) {
      MessageBox.showMessage(this, unscramble(""), title);
      return;
    }
    session.verifyEnabled = true;
    loadHistory();
    try {
      buildLayout();
      pack();
    } catch (Exception exception1) {
        exception1.printStackTrace();
    }
    choiceGroup.add(firstChoice);
    choiceGroup.add(secondChoice);
    choiceGroup.add(thirdChoice);
    loadRates();
    refreshChoices();
    Dimension dimension = getToolkit().getScreenSize();
    setBounds((dimension.width - 758) / 2, (dimension.height - 465) / 2, 758, 465);
    setResizable(false);
    validate();
    show();
  }

  private void loadHistory() {
    Object[][] obj = (Object[][])null;
    int[] ai = new int[1];
    ai[0] = 0;
    String sql = session.formatMessage(400, ai);
    new NumberFormatter();
    try {
      session.database.statement.executeQuery(sql);
      ResultSet resultset = session.database.statement.getResultSet();
      RecordStore store = session;
      RecordStore.rows = new Vector<Object[]>();
      while (resultset.next()) {
        Object[] obj1 = new Object[4];
        obj1[0] = resultset.getString(2);
        obj1[1] = (new Integer(resultset.getInt(3))).toString();
        obj1[2] = new Integer(resultset.getInt(5));
        obj1[3] = new Integer(resultset.getInt(6));
        int prize = ((Integer)obj1[2]).intValue();
        int round = ((Integer)obj1[3]).intValue();
        if (prize > 0)
            switch(round) {
            case 101:
              thirdAmount.setText((new StringBuffer()).append("").append(NumberFormatter.format(prize)).toString());
              prizeKeys[0] = (String)obj1[0];
              break;
            case 102:
              secondAmount.setText((new StringBuffer()).append("").append(NumberFormatter.format(prize)).toString());
              prizeKeys[1] = (String)obj1[0];
              break;
            case 103:
              firstAmount.setText((new StringBuffer()).append("").append(NumberFormatter.format(prize)).toString());
              prizeKeys[2] = (String)obj1[0];
              break;
            }
        RecordStore storeRef = session;
        RecordStore.rows.addElement(obj1);
      }
    } catch (SQLException exception1) {
        exception1.printStackTrace();
    }
  }

  void onCancel(ActionEvent actionevent) {
    dispose();
  }

  private void loadRates() {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(new Date());
    int i = calendar.get(1);
    HistoryTable historytable = new HistoryTable(FareCalculator.economyClass, i, i);
    new HistoryEntry();
    if (historytable.entries != null)
        priceFirst = ((HistoryEntry)historytable.entries.lastElement()).rate7;
    HistoryTable historytable1 = new HistoryTable(FareCalculator.businessClass, i, i);
    if (historytable1.entries != null)
        priceSecond = ((HistoryEntry)historytable1.entries.lastElement()).rate7;
    HistoryTable historytable2 = new HistoryTable(FareCalculator.firstClass, i, i);
    if (historytable2.entries != null)
        priceThird = ((HistoryEntry)historytable2.entries.lastElement()).rate7;
  }

  private void updateTotals() {
    int i = 0;
    if (firstChoice.isSelected()) {
      i = parseCount(firstAmount.getText());
      firstAmount.setDisabledTextColor(Color.BLACK);
      secondAmount.setDisabledTextColor(Color.GRAY);
      thirdAmount.setDisabledTextColor(Color.GRAY);
      selectedKey = prizeKeys[2];
      selectedCode = 103;
    } else
    if (secondChoice.isSelected()) {
      i = parseCount(secondAmount.getText());
      firstAmount.setDisabledTextColor(Color.GRAY);
      secondAmount.setDisabledTextColor(Color.BLACK);
      thirdAmount.setDisabledTextColor(Color.GRAY);
      selectedKey = prizeKeys[1];
      selectedCode = 102;
    } else
    if (thirdChoice.isSelected()) {
      i = parseCount(thirdAmount.getText());
      firstAmount.setDisabledTextColor(Color.GRAY);
      secondAmount.setDisabledTextColor(Color.GRAY);
      thirdAmount.setDisabledTextColor(Color.BLACK);
      selectedKey = prizeKeys[0];
      selectedCode = 101;
    }
    firstTotal.setText(NumberFormatter.format(priceFirst * (double)i, 2));
    secondTotal.setText(NumberFormatter.format(priceSecond * (double)i, 2));
    update(getGraphics());
  }

  private int parseCount(String query) {
    try {
      return NumberFormat.getInstance().parse(query).intValue();
    } catch (ParseException parseexception) {
      parseexception.printStackTrace();
      System.out.println(parseexception.toString());
      return 0;
    }
  }

  void onFirstSelected(ActionEvent actionevent) {
    updateTotals();
  }

  void onFirstKey(KeyEvent keyevent) {
    if (keyevent.getKeyCode() == KeyEvent.VK_ENTER) {
      firstChoice.setSelected(true);
      secondChoice.setSelected(false);
      thirdChoice.setSelected(false);
      updateTotals();
    }
  }

  void onSecondSelected(ActionEvent actionevent) {
    updateTotals();
  }

  void onSecondKey(KeyEvent keyevent) {
    if (keyevent.getKeyCode() == KeyEvent.VK_ENTER) {
      secondChoice.setSelected(true);
      firstChoice.setSelected(false);
      thirdChoice.setSelected(false);
      updateTotals();
    }
  }

  void onThirdSelected(ActionEvent actionevent) {
    updateTotals();
  }

  void onThirdKey(KeyEvent keyevent) {
    if (keyevent.getKeyCode() == KeyEvent.VK_ENTER) {
      thirdChoice.setSelected(true);
      secondChoice.setSelected(false);
      firstChoice.setSelected(false);
      updateTotals();
    }
  }

  private void refreshChoices() {
    if (prizeKeys[2] == null) {
      firstChoice.setEnabled(false);
      firstAmount.setText("");
    }
    if (prizeKeys[1] == null) {
      secondChoice.setEnabled(false);
      secondAmount.setText("");
    }
    if (prizeKeys[0] == null) {
      thirdChoice.setEnabled(false);
      thirdAmount.setText("");
    }
    if (firstChoice.isEnabled())
      firstChoice.setSelected(true);
    else
    if (secondChoice.isEnabled())
      secondChoice.setSelected(true);
    else
    if (thirdChoice.isEnabled())
      thirdChoice.setSelected(true);
    updateTotals();
  }

  void showInfo(ActionEvent actionevent) {
    new LotteryDialog4(this, true, false, false);
  }

  void onConfirm(ActionEvent actionevent) {
    if (!canProceed(selectedKey))
        return;
    if (!verifyPrizeFile(selectedKey, selectedCode))
        return;
    GameState.config.setMethod(8);
    GameState.config.setComment(selectedKey);
    switch(checkSaveFile()) {
    case 0:
      RecentFileDialog recentfiledialog1 = new RecentFileDialog(null, unscramble(""), GameState.limit200, true);
      recentfiledialog1.show();
      GameState.version = recentfiledialog1.selectedPath;
      GameState.title = recentfiledialog1.fileName;
      if (GameState.title.length() == 0) {
        MessageBox.showMessage(this, unscramble(""), title);
        return;
      }
      break;

    case 2:
    case 3:
      if (MessageBox.confirm(this, unscramble(""), title) == MessageBox.NO) {
        RecentFileDialog recentfiledialog2 = new RecentFileDialog(null, unscramble(""), GameState.limit200, true);
        recentfiledialog2.show();
        long l = GameState.session.getId();
        String s = GameState.config.getComment();
        if (recentfiledialog2.selectedPath.length() <= 0 || recentfiledialog2.fileName.length() <= 0)
          return;
        GameState.version = recentfiledialog2.selectedPath;
        GameState.title = recentfiledialog2.fileName;
        GameState.config = new ZipRecord(GameState.title);
        GameState.config.setMethod(8);
        GameState.config.setComment(s);
        GameState.session = new BitWriter();
        GameState.session.setId(l);
        GameState.scratch = null;
        GameState.startTime = GameState.config.getSize();
        GameState.clearCounts();
      }
      break;
    }
    GameState.clearCounts();
    DrawProgressDialog drawprogressdialog = new DrawProgressDialog(this, "", true);
    drawprogressdialog.setTicketRound(selectedCode);
    drawprogressdialog.show();
    dispose();
  }

  private boolean canProceed(String key) {
    boolean flag = true;
    if ((new ModeSelector()).getState() == ModeSelector.STATE_MULTI) {
      if (MessageBox.confirm(this, unscramble(""), title) == MessageBox.YES) {
        long l = GameState.session.getId();
        GameState.session.entries.removeAllElements();
        GameState.session.setId(l);
        GameState.config.compressedSize = -1L;
        GameState.config.size = -1L;
      } else {
        flag = false;
      }
    }
    return flag;
  }

  private int checkSaveFile() {
    if (GameState.title.length() > 0 && GameState.version.length() > 0) {
      File file1 = new File((new StringBuffer()).append(GameState.joinPath(GameState.version, GameState.title)).append(GameState.getTitle()).toString());
      if (!file1.exists())
        return 1;
      RecordFile appframe = new RecordFile(GameState.version, GameState.title);
      appframe.open();
      int i = -1;
      if (appframe.getRecord().getMethod() == GameState.config.getMethod()) {
        appframe.getRecord().getComment();
        GameState.config.getComment();
        if (appframe.getRecord().getComment().trim().equalsIgnoreCase(GameState.config.getComment().trim()))
        {
          i = 2;
        } else
        {
          i = 3;
        }
      } else
      {
        i = 3;
      }
      appframe.close();
      appframe.finalize();
      return i;
    } else
    {
      return 0;
    }
  }

  protected boolean verifyPrizeFile(String key, int prizeType) {
    boolean flag = true;
    String fullPath = (new StringBuffer()).append(GameState.basePath).append(unscramble("")).toString();
    switch (prizeType) {
      case 101:
        fullPath = (new StringBuffer()).append(fullPath).append(unscramble("")).toString();
        break;
      case 102:
        fullPath = (new StringBuffer()).append(fullPath).append(unscramble("")).toString();
        break;
      case 103:
        fullPath = (new StringBuffer()).append(fullPath).append(unscramble("")).toString();
        break;
    }
    File file1 = new File((new StringBuffer()).append(fullPath).append(key).append(GameState.getTitle()).toString());
    if (!file1.exists()) {
      flag = false;
      MessageBox.showMessage(this, unscramble(""), title);
      GameState.config.setCompressedSize(-1L);
      GameState.config.setSize(-1L);
    } else
    {
      flag = true;
    }
    return flag;
  }

  void onHelp(ActionEvent actionevent) {
    GameState.openPage(unscramble(""));
  }

  // Decodes a string XOR-ed with a repeating five-value key.
  private static String unscramble(String s) {
    char[] data = s.toCharArray();
    int n = data.length;
    for (int i = 0; i < n; i++) {
      int key;
      switch (i % 5) {
        case 0 -> key = 17;
        case 1 -> key = 66;
        case 2 -> key = 100;
        case 3 -> key = 59;
        default -> key = 52;
      }
      data[i] = (char) (data[i] ^ key);
    }
    return new String(data);
  }
}
