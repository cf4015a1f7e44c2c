/*
 * A modal Swing dialog that opens a stored game's record archive and pages through its entries,
 * eight entries per page, with up to three pages shown side by side as tables. The constructors
 * lay out fixed-position components, then openGame resolves a path from the argument or from the
 * global GameState selection, asking the user to pick a game through RecordDialog when none is
 * set. It reads the header with ZipRecord, derives page counts in updatePageInfo, fills a 50-page
 * cache with loadPage and renders it with showPages. The scroll bar and the page field drive
 * onScroll, which serves pages from the cache or reloads it around the requested page. The global
 * selection is snapshotted before another game is chosen, and restoreState writes it back on
 * cancel or close.
 */
package miravio;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.table.JTableHeader;

import app.dialogs.RecordDetailDialog;
import app.dialogs.RecordDialog;
import app.dialogs.RecordFile;
import app.dialogs.BitWriter;
import app.dialogs.ZipRecord;
import app.dialogs.ZipDataStreams;
import ui.GroupTitleBorder;
import ui.MessageBox;
import ui.NumberFormatter;
import ui.StyledButton;

public class LotoPlayDialog extends JDialog {

  /**
   * Exceptions from layout or loading are only printed, so the dialog still opens at its fixed 687
   * by 510 size. It is made modal only after bounds are set.
   */
  public LotoPlayDialog(java.awt.Frame frame, String title, String path) {
    super(frame, title);
    try {
      initComponents();
      pack();
      openGame(path);
    } catch(Exception e) {
      e.printStackTrace();
    }
    getToolkit().getScreenSize();
    Dimension d = getToolkit().getScreenSize();
    int width = 687;
    int height = 510;
    // Centres the dialog with integer division: on a 1920 by 1080 screen x is (1920-687)/2 = 616
    // and y is (1080-510)/2 = 285.
    setBounds((d.width-width)/2, (d.height-height)/2, width, height);
    setResizable(false);
    validate();
    setModal(true);
    validate();
    this.update(this.getGraphics());
  }


  /**
   * Same set-up as the frame constructor, but owned by another dialog.
   */
  public LotoPlayDialog(javax.swing.JDialog parentDialog, String title, String path) {
    super(parentDialog, title);
    try {
      initComponents();
      pack();
      openGame(path);
    } catch(Exception e) {
      e.printStackTrace();
    }
    getToolkit().getScreenSize();
    Dimension d = getToolkit().getScreenSize();
    int width = 687;
    int height = 510;
    setBounds((d.width-width)/2, (d.height-height)/2, width, height);
    setResizable(false);
    this.validate();
    setModal(true);
    validate();
    this.update(this.getGraphics());
  }

  public LotoPlayDialog() {
    // A null path makes openGame fall back to the selection held in GameState.
    this((Frame)null, "", null);
  }

  //Component initialization

  void initComponents() throws Exception  {
    // Both containers use absolute positioning, so every child needs its own setBounds. Bounds of
    // topPanel's children are relative to topPanel, not to the dialog.
    topPanel.setLayout(null);
    getContentPane().setLayout(null);
    topPanel.setBackground(new Color(228, 244, 210));
    topPanel.setFont(new Font(decode(""), 1, 12));
    topPanel.setBorder(panelBorder);
    topPanel.setBounds(new Rectangle(29, 18, 629, 132));
    drawLabel.setFont(new Font(decode(""), 1, 12));
    drawLabel.setHorizontalTextPosition(SwingConstants.LEFT);
    drawLabel.setText(decode(""));
    drawLabel.setBounds(new Rectangle(19, 30, 81, 20));
    drawField.setBounds(new Rectangle(100, 30, 100, 20));
    drawField.setBackground(new Color(255, 248, 203));
    // The draw, count and total fields are disabled because they only display values set by
    // updatePageInfo.
    drawField.setEnabled(false);
    drawField.setFont(new Font(decode(""), 1, 12));
    drawField.setRequestFocusEnabled(false);
    drawField.setCaretPosition(0);
    amountLabel.setFont(new Font(decode(""), 1, 12));
    amountLabel.setHorizontalTextPosition(SwingConstants.LEFT);
    amountLabel.setText(decode(""));
    amountLabel.setBounds(new Rectangle(240, 30, 50, 20));
    countField.setBackground(new Color(255, 248, 203));
    countField.setEnabled(false);
    countField.setFont(new Font(decode(""), 1, 12));
    countField.setText(" ");
    countField.setHorizontalAlignment(SwingConstants.CENTER);
    countField.setBounds(new Rectangle(295, 30, 80, 20));
    totalField.setBounds(new Rectangle(480, 30, 80, 20));
    totalField.setBackground(new Color(255, 248, 203));
    totalField.setEnabled(false);
    totalField.setFont(new Font(decode(""), 1, 12));
    totalField.setHorizontalAlignment(SwingConstants.CENTER);
    priceLabel.setBounds(new Rectangle(415, 30, 60, 20));
    priceLabel.setFont(new Font(decode(""), 1, 12));
    priceLabel.setHorizontalTextPosition(SwingConstants.LEFT);
    priceLabel.setText(decode(""));
    cancelButton.setBounds(new Rectangle(78, 82, 105, 19));
    cancelButton.addActionListener(new CancelButtonListener(this));
    helpButton.setBounds(new Rectangle(300, 80, 201, 23));
    helpButton.addActionListener(new HelpButtonListener(this));
    reloadButton.setBounds(new Rectangle(505, 450, 66, 18));
    reloadButton.addActionListener(new ReloadButtonListener(this));
    infoButton.setBounds(new Rectangle(120, 450, 66, 18));
    infoButton.addActionListener(new InfoButtonListener(this));
    pageLabel.setBounds(new Rectangle(242, 375, 63, 20));
    pageLabel.setFont(new Font(decode(""), 1, 12));
    pageLabel.setHorizontalTextPosition(SwingConstants.LEFT);
    pageLabel.setText(decode(""));
    pageField.setFont(new Font(decode(""), 1, 12));
    // Tab from the page field moves focus to the info button.
    pageField.setNextFocusableComponent(infoButton);
    pageField.setText("");

    pageField.setBounds(new Rectangle(315, 375, 80, 20));
    pageField.addKeyListener(new PageFieldKeyListener(this));

    getContentPane().setBackground(new Color(171, 203, 171));
    this.setFont(new Font(decode(""), 1, 12));
    this.addWindowListener(new LotoPlayDialog_this_windowAdapter(this));
    header1.setFont(new Font(decode(""), 1, 12));
    header2.setFont(new Font(decode(""), 1, 12));
    header3.setFont(new Font(decode(""), 1, 12));

    // The bar's value is the zero-based number of the first page shown; onScroll shows it as value
    // + 1 in the page field.
    pageBar.setOrientation(JScrollBar.HORIZONTAL);
    pageBar.setBackground(new Color(228, 244, 210));
    pageBar.setBounds(new Rectangle(56, 412, 560, 18));
    pageBar.setVisible(true);
    pageBar.setVerifyInputWhenFocusTarget(false);
    pageBar.validate();
    pageBar.addAdjustmentListener(new PageBarListener(this));

    topPanel.add(drawField, null);
    topPanel.add(amountLabel, null);
    topPanel.add(countField, null);
    topPanel.add(priceLabel, null);
    topPanel.add(totalField, null);
    topPanel.add(drawLabel, null);
    topPanel.add(helpButton, null);
    topPanel.add(cancelButton, null);
    getContentPane().add(pageBar, null);
    getContentPane().add(pageLabel, null);
    getContentPane().add(reloadButton, null);
    getContentPane().add(pageField, null);
    getContentPane().add(infoButton, null);
    getContentPane().add(topPanel, null);
    getContentPane().validate();
    this.validate();
  }

  // =============== STATE ===============
  private JPanel                topPanel = new JPanel();
  private JLabel                drawLabel = new JLabel();
  private JTextField            drawField = new JTextField();
  private JLabel                amountLabel = new JLabel();
  private JTextField            countField = new JTextField();
  private JTextField            totalField = new JTextField();
  private JTextField            pageField = new JTextField();
  private JLabel                priceLabel = new JLabel();
  private JLabel                pageLabel = new JLabel();
  private StyledButton        cancelButton =
    new StyledButton(GameState.loadIcon(decode("")));
  private StyledButton        helpButton =
    new StyledButton(GameState.loadIcon(decode("")));
  private StyledButton        reloadButton =
    new StyledButton(GameState.loadIcon(decode("")));
  private StyledButton        infoButton =
    new StyledButton(GameState.loadIcon(decode("")));


  /**
   * Set either from GameState or by parsePath. onInfo passes them on to the detail dialog.
   */
  private String           gameCode = "", gameDir = new String("");
  private RecordFile              gameFile = null;
  private ZipRecord           pageIndex = null;
  private ZipDataStreams          recordReader = null;
  /**
   * dataStream supplies the header read by pageIndex. indexStream is only required to be non-null
   * before loading goes on.
   */
  private ObjectInputStream   dataStream = null, indexStream = null;
  /**
   * Row count of each cached page, taken from pageIndex.level. Each column holds one entry's
   * numbers.
   */
  private int                 rowsPerPage = 0;
  private String[][]          cellBuffer = null;

  private Long    totalPages = null;

  /**
   * Cache indexed as [cache page][row][entry column]: 50 pages of eight entries each.
   */
  private String[][][]   pageData = null;
  /**
   * Absolute page number held in cache slot 0. showPages adds it to the slot index to number the
   * headers.
   */
  private int        pageOffset = 0;
  /**
   * Buffer for one cache fill: 400 ids, which is 50 pages times 8 entries.
   */
  private long[]     recordIds = new long[400];
  /**
   * True once the user agreed at opening to replace an existing selection. It stops
   * onWindowClosing from overwriting that snapshot.
   */
  private boolean    hasSession = false;
  /**
   * Cleared when the user declines a prompt or the picker. onWindowClosing then disposes the
   * dialog instead of showing the empty view.
   */
  private boolean    proceed = true;
  /**
   * Set by onWindowClosing. chooseGame shows its empty-game message only after this is set.
   */
  private boolean    closing = false;

  private JScrollPane scroll1 = null;
  private JScrollPane scroll2 = null;
  private JScrollPane scroll3 = null;

  private JTable table1 = new JTable();
  private JTable table2 = new JTable();
  private JTable table3 = new JTable();

  private JLabel     header1 = new JLabel();
  private JLabel     header2 = new JLabel();
  private JLabel     header3 = new JLabel();

  private GroupTitleBorder panelBorder = new GroupTitleBorder(decode(""));

  private JScrollBar          pageBar = new JScrollBar();

  private Border frameBorder;

  // Global selection saved so it can be restored when the dialog closes

  private String savedGameDir = "";
  /**
   * Snapshot of the global selection that restoreState writes back. It is filled only when
   * openGame, chooseGame's callers or onWindowClosing take it.
   */
  private String savedGameCode = "";

  /**
   * The header snapshot is built from the empty code at field set-up. Only copyFrom gives it real
   * content.
   */
  private ZipRecord savedHeader =  new ZipRecord(savedGameCode);
  private BitWriter savedState = new BitWriter();

  // Splits the path into the game directory and the game code
  public void parsePath(String path) {
    // When the first search finds a position, gameDir gets the text before it and gameCode the
    // text after it, up to the position of the second search. Otherwise only gameCode is set, from
    // the start of the path, and gameDir keeps its earlier value.
    int lastIndexOf = path.lastIndexOf("");
    if(lastIndexOf != -1) {
      int indexOf = path.indexOf("");
      gameCode = new String(path.substring(lastIndexOf + 1, indexOf));
      gameDir = new String(path.substring(0, lastIndexOf));
    } else {
      int indexOf = path.indexOf("");
      gameCode = new String(path.substring(0, indexOf));
    }
  }

  protected boolean openGame(String path) {
    try{
      // With no path given, the directory, code and full path are all built from the current
      // global selection.
      if(path == null || path.length() == 0) {
        if(path == null) path = new String();
        gameDir = GameState.version;
        gameCode = GameState.title;
        path = GameState.joinPath(gameDir, gameCode) + GameState.getTitle();

      }
      // Prompts only when neither this dialog nor GameState names a game. A session id of 0 goes
      // straight to the picker. Any other id first asks whether to replace the current selection.
      if(("".equals(gameDir) || "".equals(gameCode)) && "".equals(GameState.title)) {
        if(GameState.session.getId() == 0) {
          RecordDialog dlg = new RecordDialog( this, 0, GameState.limit200, true);
          dlg.show();
          // A result of 1 means the user accepted. The chosen id, path, summary and stats then
          // become the global selection, and the path is rebuilt from them.
          if(dlg.getResult() == 1) {
            GameState.title = dlg.selectedId;
            GameState.version = dlg.selectedPath;
            GameState.config.copyFrom(dlg.summary);
            GameState.session.copyFrom(dlg.stats);
            path = GameState.joinPath(GameState.version, GameState.title) + GameState.getTitle();
            pageField.setVisible(true);
            pageLabel.setVisible(true);
            pageBar.setVisible(true);
          }
          else proceed = false;
        }
        else {
          // Before chooseGame replaces the selection, the current one is snapshotted so cancel or
          // close can restore it.
          if(MessageBox.confirm(this,
                                            decode(""),
                                            decode("")) == GameState.indexOne) {
            hasSession = true;
            savedGameDir = GameState.version;
            savedGameCode = GameState.title;
            savedHeader.copyFrom(GameState.config);
            savedState.copyFrom(GameState.session);
            chooseGame();
          } else proceed = false;
        }
      }
      // Loads only when the path holds more than the title suffix and a global selection exists.
      if(path.compareTo(GameState.getTitle()) != 0 && !"".equals(GameState.version) && !"".equals(GameState.title)) {
        parsePath(path);

        // Any file left from an earlier load is closed before a new RecordFile is built for the
        // parsed directory and code.
        if(gameFile != null) {
          gameFile.close();
          gameFile.finalize();
        }
        gameFile = new RecordFile(gameDir, gameCode);
        pageIndex = new ZipRecord(gameCode);
        File inFile = new File(path);
        if(inFile.exists()) {
          // The first stream name that opens supplies dataStream. The second name is tried only
          // when the first returns null.
          if(gameFile.openStream(decode("")) != null) {
            dataStream = new ObjectInputStream(gameFile.openStream(decode("")));
          } else if(gameFile.openStream(decode("")) != null) {
            dataStream = new ObjectInputStream(gameFile.openStream(decode("")));
          }

          if(gameFile.openStream(decode("")) != null)
            indexStream = new ObjectInputStream(gameFile.openStream(decode("")));
          // Both streams are required. The header is read before updatePageInfo, because the page
          // count comes from the header size.
          if(dataStream != null && indexStream != null) {
            pageIndex.readFrom(dataStream);
            updatePageInfo();

            if(totalPages.intValue() > 0) {
              // Each page's rows hold the numbers of one entry, so the header level sets the row
              // count of every cached page.
              rowsPerPage = pageIndex.level;

              if(recordReader != null) {
                recordReader = null;
              }
              recordReader = new ZipDataStreams();
              recordReader.openInput(gameFile.archive);

              // a cache of 50 pages, each of rowsPerPage rows and 8 columns
              pageData = new String[50][rowsPerPage][8];

              pageOffset = 0;
              // Fills the cache from entry 0, which makes slot 0 page 1.
              loadPage(0);
              // With fewer than three pages, tables from an earlier game are removed first,
              // because showPages only replaces the slots it fills.
              if (totalPages.intValue() >= 3) {
                // do nothing
              } else clearTables();

              this.showPages(pageOffset);
              // JScrollBar's default visible amount is 10, so a maximum of totalPages + 7 caps the
              // value at totalPages - 3. For 20 pages the highest value is 17, which shows pages
              // 18 to 20.
              if(totalPages >= 3) this.pageBar.setMaximum(totalPages.intValue() + 7);
            }
            else {
              // An empty archive hides paging and clears the tables but still refreshes the
              // counters.
              pageField.setVisible(false);
              pageLabel.setVisible(false);
              pageBar.setVisible(false);
              clearTables();
              // Update counters
              updatePageInfo();
            }
          }
        } else {
          // If the file is missing, the user may pick another game. The selection is snapshotted
          // first so restoreState can undo the change.
          if(MessageBox.confirm(this,
                                         decode(""),
                                         decode("")) == GameState.indexOne) {
            savedGameDir = GameState.version;
            savedGameCode = GameState.title;
            savedHeader.copyFrom(GameState.config);
            savedState.copyFrom(GameState.session);

            chooseGame();
          } else proceed = false;
        }

      }

    }catch (Exception e){
      e.printStackTrace();
    }

    // Returns true on every path, including when an exception was printed.
    return true;
  }

  // Fills the page cache starting at the given entry offset
  public boolean loadPage(int Offset) {
    // The input is reopened on every call before the ids are read.
    recordReader.openInput(gameFile.archive);

    if(recordIds.length > 0) {
      recordIds = null;
      recordIds = new long[400];
    }
    // Reads up to 400 ids starting at the given entry offset. The returned count marks which cache
    // columns hold real entries.
    int NrOfEntries = recordReader.readLongsAfterSkip(recordIds, Offset, 400);

    for(int offset = 0; offset < 50; offset++) {
      for(int idx = 0; idx < 8; idx++) {
        // Entry number is page * 8 + column. With 13 entries read, page 0 fills all eight columns,
        // page 1 fills columns 0 to 4 and blanks 5 to 7, and pages 2 to 49 are fully blank.
        if(offset*8+idx < NrOfEntries) {
          BitCounter Cart = new BitCounter(recordIds[offset*8+idx]);
          // Each number decoded from the id fills one row of that entry's column, in order.
          for(int i=0; i<Cart.numbers.size(); i++) {
            pageData[offset][i][idx] =
              ((Integer)Cart.numbers.elementAt(i)).toString();
          }
        }
        else {
          // Every row of a slot with no entry is blanked, so text from an earlier load does not
          // show through.
          for(int i = 0; i < pageData[offset].length; i++) {
            pageData[offset][i][idx]	= "";
          }
        }
      }
    }
    return true;
  }

  public boolean updatePageInfo() {
    new NumberFormatter();
    // Does nothing and returns false until the data stream is open.
    if(dataStream != null) {
      drawField.setText( pageIndex.getName() );
      drawField.setCaretPosition(0);
      long size = pageIndex.getSize();
      // A size of -1 counts as no entries.
      if (size == -1) size = 0;
      // eight entries make one page
      if(size % 8 > 0) {
        // Pages are the ceiling of size / 8. A size of 17 gives 2 full pages plus one partial
        // page, so 3 pages.
        totalPages = new Long((size / 8) + 1);
      } else totalPages = new Long(size / 8);
      countField.setText(NumberFormatter.format(totalPages.longValue()));
      totalField.setText(NumberFormatter.format(size));
      this.validate();

      // Up to three pages fit on screen at once, so paging controls appear only from four pages
      // up.
      if (totalPages.intValue() < 4) {
        pageBar.setVisible(false);
        pageField.setVisible(false);
        pageLabel.setVisible(false);
      } else {
        pageBar.setVisible(true);
        pageField.setVisible(true);
        pageLabel.setVisible(true);
      }
      return true;
    }
    return false;
  }

  // Shows up to three cached pages side by side, starting at the given cache index
  public boolean showPages(final int startRow) {
    String[] heads = new String[]{ "", "", "", "", "", "", "", ""};
    // startRow is a cache slot, checked against the total page count. Each of the three panes is
    // rebuilt only when its page exists. The header number is pageOffset + startRow + k: with
    // pageOffset 100 and startRow 5 the headers read 106, 107 and 108.
    if(startRow < totalPages.intValue()) {
      // A new table over the cached rows is built on each call. Tables are disabled and their
      // headers are fixed, so they are display only.
      this.table1 = new JTable(pageData[startRow], heads);
      JTableHeader tHead = table1.getTableHeader();
      tHead.setResizingAllowed(false);
      tHead.setReorderingAllowed(false);
      tHead.setBackground(new Color(171, 203, 171));
      tHead.setTable(table1);

      table1.setIntercellSpacing(new Dimension(6, 6));
      table1.setBackground(new Color(255, 248, 203));
      table1.setEnabled(false);
      table1.setRowHeight(20);

      // clearing or init first
      if (scroll1 != null) getContentPane().remove(scroll1);

      scroll1 = new JScrollPane();
      getContentPane().remove(scroll1);
      scroll1.setBounds(new Rectangle(37, 200, 187, 145));
      scroll1.getViewport().add(table1, null);
      scroll1.getViewport().setVisible(true);

      getContentPane().add(scroll1, null);
      getContentPane().validate();
      header1.setHorizontalAlignment(JLabel.CENTER);
      header1.setHorizontalTextPosition(JLabel.CENTER);
      header1.setText(decode("") + (pageOffset+startRow+1));
      header1.setVisible(true);
      header1.setBounds(new Rectangle(37, 176, 187, 20));

      getContentPane().add(header1, null);
      this.validate();
    }
    if(startRow + 1 < totalPages.intValue()) {
      this.table2 = new JTable(pageData[startRow + 1], heads);
      JTableHeader tHead = table2.getTableHeader();
      tHead.setResizingAllowed(false);
      tHead.setReorderingAllowed(false);
      tHead.setBackground(new Color(171, 203, 171));
      tHead.setTable(table2);

      table2.setIntercellSpacing(new Dimension(6, 6));
      table2.setBackground(new Color(255, 248, 203));
      table2.setEnabled(false);
      table2.setRowHeight(20);
      // clearing or init first
      if (scroll2 != null) getContentPane().remove(scroll2);
      scroll2 = new JScrollPane();
      getContentPane().remove(scroll2);
      scroll2.setBounds(new Rectangle(240, 200, 187, 145));
      scroll2.getViewport().add(table2, null);
      scroll2.getViewport().setVisible(true);

      getContentPane().add(scroll2, null);
      getContentPane().validate();
      header2.setHorizontalAlignment(JLabel.CENTER);
      header2.setHorizontalTextPosition(JLabel.CENTER);
      header2.setText(decode("") + (pageOffset+startRow+2));
      header2.setVisible(true);
      header2.setBounds(new Rectangle(240, 176, 187, 20));

      getContentPane().add(header2, null);
      this.validate();
    }
    if(startRow + 2 < totalPages.intValue()) {
      this.table3 = new JTable(pageData[startRow + 2], heads);
      JTableHeader tHead = table3.getTableHeader();
      tHead.setResizingAllowed(false);
      tHead.setReorderingAllowed(false);
      tHead.setBackground(new Color(171, 203, 171));
      tHead.setTable(table3);

      table3.setIntercellSpacing(new Dimension(6, 6));
      table3.setBackground(new Color(255, 248, 203));
      table3.setEnabled(false);
      table3.setRowHeight(20);
      // clearing or init first
      if (scroll3 != null) getContentPane().remove(scroll3);
      scroll3 = new JScrollPane();

      scroll3.setBounds(new Rectangle(443, 200, 187, 145));
      scroll3.getViewport().add(table3, null);
      scroll3.getViewport().setVisible(true);

      getContentPane().add(scroll3, null);
      getContentPane().validate();
      header3.setHorizontalAlignment(JLabel.CENTER);
      header3.setHorizontalTextPosition(JLabel.CENTER);
      header3.setText(decode("") + (pageOffset + startRow + 3));
      header3.setVisible(true);
      header3.setBounds(new Rectangle(443, 176, 187, 20));

      getContentPane().add(header3, null);
      this.validate();
    }
    return true;
  };

  // =============== HANDLERS ===============
  void onCancel(ActionEvent e) {
    // Puts back the saved global selection and closes the file before disposing.
    restoreState();
    dispose();
  }

  private boolean isDigitKey(char acaracter){
    return Character.isDigit(acaracter);
  }




  void onWindowClosing(WindowEvent event) {
    closing = true;
    // Takes a snapshot only if none exists yet and no selection swap happened at opening, so an
    // earlier snapshot is never overwritten.
    if (savedGameCode.compareTo("") == 0 && hasSession == false) {
      savedGameDir = GameState.version;
      savedGameCode = GameState.title;
      savedHeader.copyFrom(GameState.config);
      savedState.copyFrom(GameState.session);
    }
    // When nothing usable is loaded, a declined prompt closes the dialog. Otherwise the view is
    // cleared, a message is shown and focus moves to the help button.
    if(GameState.config.getSize() == 0 || GameState.config.getSize() == -1 || pageIndex == null) {
      if (proceed == false) {
        dispose();
      } else {
        pageField.setVisible(false);
        pageLabel.setVisible(false);
        pageBar.setVisible(false);
        clearTables();
        drawField.setText(GameState.title);
        drawField.setCaretPosition(0);
        MessageBox.showMessage(this, decode(""),
                                   decode(""));
        helpButton.requestFocus();
      }
    } else {
      // With a game loaded, focus goes to the page field for keyboard paging.
      pageField.requestFocus();
    }
  }
  void onWindowOpened(WindowEvent event) {
  }

  void onWindowClose(WindowEvent event) {
    restoreState();
  }

  private void restoreState() {
    // Writes back whichever snapshot was taken last. If none was taken, the initial empty values
    // and fresh objects are written instead.
    GameState.version = savedGameDir;
    GameState.title = savedGameCode;
    GameState.session.copyFrom(savedState);
    GameState.config.copyFrom(savedHeader);
    if(gameFile != null) {
      gameFile.close();
      gameFile.finalize();
    }
  }

  private void chooseGame() {
    try {
      RecordDialog dlg = new RecordDialog( this, 0, GameState.limit200, true);
      dlg.show();
      // On accept, the new selection is stored globally, paging is hidden, the old streams are
      // closed and the bar is reset before openGame reloads. openGame may in turn call back here
      // if the new file is missing.
      if(dlg.getResult() == 1) {
        GameState.title = dlg.selectedId;
        GameState.version = dlg.selectedPath;
        GameState.config.copyFrom(dlg.summary);
        GameState.session.copyFrom(dlg.stats);

        pageField.setVisible(false);
        pageLabel.setVisible(false);
        pageBar.setVisible(false);
        pageField.requestFocus();
        if(dataStream != null) dataStream.close();
        if(indexStream != null) indexStream.close();
        pageBar.setValue(0);
        String path = GameState.joinPath(GameState.version, GameState.title) + GameState.getTitle();
        openGame(path);

        // The empty-game message appears only while the window is closing and the chosen game has
        // no size.
        if((GameState.config.getSize() == 0 || GameState.config.getSize() == -1)
           && (closing == true))
          MessageBox.showMessage(this, decode(""),
                                     decode(""));

      } else proceed = false;
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  void onReload(ActionEvent e) {
    // Reload opens the same picker as a swap, replacing the global selection without a new
    // snapshot.
    this.chooseGame();
  }
  void onInfo(ActionEvent e) {
    // Uses the directory and code of the game that was last parsed.
    RecordDetailDialog dlg = new RecordDetailDialog( this, gameDir, gameCode, true);
    dlg.show();
  }


  // Called when the page scroll bar moves; reloads the cache when the pages leave it
  void onScroll(AdjustmentEvent e) {
    // Value is the zero-based first visible page. All three pages must lie within slots pageOffset
    // to pageOffset + 49 to be served from the cache.
    int Value = this.pageBar.getValue();
    new NumberFormatter();
    if(Value + 2 < totalPages.intValue()) {
      if(Value >= pageOffset && Value + 2 <= pageOffset + 50 - 1) {
        this.showPages(Value - pageOffset);
      } else {
        // Otherwise the cache is refilled from entry Value * 8, and Value becomes slot 0. With
        // pageOffset 0 and Value 48, page 50 lies outside the cache, so it reloads from entry 384
        // and shows pages 49 to 51.
        loadPage(Value * 8);
        pageOffset = Value;
        this.showPages(0);
      }
    } else {
      // load the last 50 pages and show the final three
      loadPage((totalPages.intValue() - 50) * 8);
      pageOffset = totalPages.intValue() - 50;
      this.showPages(47);
    }
    // The field shows the page number one-based.
    this.pageField.setText("" + (Value + 1));
  }

  private int toInt(String string) {
    return new Integer(Integer.parseInt(string)).intValue();
  }

  void onPageKey(KeyEvent e) {
    int pos = 0;
    String string = new String(pageField.getText());
    // An empty field is ignored, so Enter never parses an empty string.
    if(string.length() == 0) return;

    int code = e.getKeyCode();
    if(isDigitKey(e.getKeyChar())) {
      // The text has already changed when this runs. A typed number above the page count clears
      // the field: with 30 pages, typing 45 empties it.
      if( new Integer(pageField.getText()).intValue() <= totalPages.intValue() )
        pageField.setText(string);
      else
        pageField.setText("");
    } else if(code == KeyEvent.VK_BACK_SPACE || code == KeyEvent.VK_ENTER ||
              code == KeyEvent.VK_LEFT || code == KeyEvent.VK_RIGHT ||
              code == KeyEvent.VK_UP || code == KeyEvent.VK_DOWN) {
      // navigation and editing keys keep the text
    } else {
      // Any key other than a digit or the listed editing and arrow keys clears the field.
      pageField.setText("");
    }

    switch(e.getKeyCode()) {
    case KeyEvent.VK_BACK_SPACE:
      // pos stays 0, so this puts back the captured text unchanged.
      pageField.setText(string.substring(pos, string.length()));
      break;
    case KeyEvent.VK_RIGHT:
    case KeyEvent.VK_UP:
      {
        int value = this.pageBar.getValue();
        // Setting the bar's value fires its adjustment listeners, the same path a mouse drag
        // takes.
        this.pageBar.setValue(value + 1);
        break;
      }
    case KeyEvent.VK_LEFT:
    case KeyEvent.VK_DOWN:
      {
        int value = this.pageBar.getValue();
        // Stops at page 0 and shows the previous one-based value.
        if((value - 1) >= 0) {
          this.pageBar.setValue(value - 1);
          pageField.setText(""+value);
        }
        break;
      }
    case KeyEvent.VK_ENTER:
      // Converts the typed one-based page to the bar's zero-based value. Entering 12 sets 11,
      // which shows pages 12 to 14.
      this.pageBar.setValue(new Integer(string).intValue() - 1);
      break;
    default:
      break;
    }
  }

  void onHelp(ActionEvent e) {
    GameState.openPage(decode(""));
  }

  void clearTables() {
    // Removes panes and headers only once they have been created. The scroll fields stay non-null
    // afterwards.
    if (scroll1 != null) {
      getContentPane().remove(scroll1);
      getContentPane().remove(header1);
    }
    if (scroll2 != null) {
      getContentPane().remove(scroll2);
      getContentPane().remove(header2);
    }
    if (scroll3 != null) {
      getContentPane().remove(scroll3);
      getContentPane().remove(header3);
    }
    // Repaints at once, so removed tables vanish without waiting for the next paint cycle.
    update(getGraphics());
  }

  // XOR with a repeating five-value key
  private static String decode(String s) {
    // Each character is XORed with a key chosen by its position modulo 5. Position 3 uses 96, and
    // position 5 wraps back to 7. XOR is its own inverse, so the same call both encodes and
    // decodes.
    char[] chars = s.toCharArray();
    int length = chars.length;
    for (int i = 0; i < length; i++) {
      int key;
      switch (i % 5) {
      case 0:
        key = 7;
        break;
      case 1:
        key = 20;
        break;
      case 2:
        key = 28;
        break;
      case 3:
        key = 96;
        break;
      default:
        key = 27;
        break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars);
  }
}
