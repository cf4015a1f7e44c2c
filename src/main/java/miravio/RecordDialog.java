/*
 * A Swing dialog that loads a record file chosen through a picker, shows its name, size and a page
 * count derived from that size, and exports it in one of two formats before opening the result as
 * a document through the applet context. It reads and writes the shared GameState fields version,
 * title, config and session. openFile and chooseFile replace those fields with the picked record,
 * while a snapshot kept in savedFolder, savedName, savedIndex and savedState is written back by
 * restoreState when the window closes or after a successful export. The constructor builds the
 * layout and runs openFile before the window is shown. onWindowOpened then takes the snapshot,
 * unless a prompt already took it, and disposes the dialog when the user cancelled.
 */
package miravio;

import adjuntosdespacho.datos;

import app.archive.HashedExporter;
import app.dialogs.RecordFile;
import app.dialogs.BitWriter;
import app.dialogs.ZipRecord;
import app.dialogs.RecordDetailDialog;
import app.dialogs.ZipDataStreams;
import ui.Colors;
import ui.GroupTitleBorder;
import ui.MessageBox;
import ui.NumberFormatter;
import ui.StyledButton;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.net.URL;

import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

/**
 * Holds one open record at a time; the source file is closed again at the end of every openFile
 * call, while dataStream and indexStream stay open in fields.
 */
public class RecordDialog extends JDialog {

  JPanel contentPanel = new JPanel();

  private JPanel fieldsPanel = new JPanel();
  private GroupTitleBorder border = new GroupTitleBorder(decode(""));

  StyledButton openButton = new StyledButton(GameState.loadIcon(decode("")));
  JLabel pageCountLabel = new JLabel();
  JTextField pageCountField = new JTextField();
  JLabel fileNameLabel = new JLabel();
  JTextField fileNameField = new JTextField();
  JLabel sizeLabel = new JLabel();
  JTextField sizeField = new JTextField();

  StyledButton infoButton = new StyledButton(GameState.loadIcon(decode("")));
  StyledButton exportButton = new StyledButton(GameState.loadIcon(decode("")));
  StyledButton helpButton = new StyledButton(GameState.loadIcon(decode("")));

  /**
   * Set from GameState or by parsePath; openFile treats an empty value in either field as no
   * record selected yet.
   */
  private String fileName = "";
  private String folder = new String("");

  /**
   * Replaced on each openFile that reaches a valid path, and closed both there and in
   * restoreState.
   */
  private RecordFile openSource = null;
  /**
   * Stays null until openFile reaches a valid path; onWindowOpened and onExport read null as
   * nothing loaded.
   */
  private ZipRecord index = null;

  private ZipDataStreams bookmarks = null;
  private ObjectInputStream dataStream = null, indexStream = null;

  private int pageIndex = 0; // no used
  /**
   * Written only by updateFields as the size divided by 8, rounded up; bookmarks are created only
   * when it is positive.
   */
  private long pageCount = 0;

  /**
   * Set when the user agreed at the first openFile prompt, so onWindowOpened keeps the snapshot
   * taken there instead of overwriting it.
   */
  private boolean restoredFromPrompt = false;
  /**
   * Cleared whenever the user declines a prompt or cancels the picker; onWindowOpened then
   * disposes the dialog.
   */
  private boolean canContinue = true;
  /**
   * Set by onWindowOpened, so chooseFile shows its empty-record message only once the dialog is
   * visible, not while the constructor is running.
   */
  private boolean opened = false;
  /**
   * Snapshot of GameState taken before any picker changes it; restoreState copies it back.
   */
  private String savedFolder = "", savedName = "";
  private ZipRecord savedIndex = new ZipRecord(savedName);
  private BitWriter savedState = new BitWriter();

  /**
   * The first radio maps to export format 0 and the second to format 1 in onExport.
   */
  ButtonGroup radioGroup = new ButtonGroup();
  JRadioButton firstRadio = new JRadioButton();
  JRadioButton secondRadio = new JRadioButton();
  JLabel optionLabel = new JLabel();

  /**
   * Any exception from layout or loading is only printed, so the dialog is still sized and
   * centred. An empty path makes openFile build the path from GameState.
   */
  public RecordDialog(Frame frame, String title, boolean modal, String path) {
    super(frame, title, modal);
    try {
      this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
      buildLayout();
      pack();
      openFile(path);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    this.setTitle(decode(""));

    // Centrado de la ventana.
    Dimension frameSize = this.getToolkit().getScreenSize();

    // Centres a fixed 710 by 290 window; on a 1920 by 1080 screen x is (1920-710)/2 = 605 and y is
    // (1080-290)/2 = 395.
    this.setBounds( (frameSize.width - 710) / 2, (frameSize.height - 290) / 2, 710, 290);
    this.setResizable(false);
    this.validate();
    this.update(this.getGraphics());
  } // __eob

  /**
   * Uses a fresh owner frame, no modality and an empty path, so the record comes from GameState.
   */
  public RecordDialog() {
    this(new Frame(), decode(""), false, "");
  } // __eob

  /**
   * Shows the picker modally; a result of 1 copies the selection into GameState and reloads, any
   * other result clears canContinue. An IOException from closing old streams is printed and the
   * reload is skipped.
   */
  private void chooseFile() {
    try {
      app.dialogs.RecordDialog dialog = new app.dialogs.RecordDialog(this, 0,
        GameState.limit200, true);
      dialog.show();

      if (dialog.getResult() == 1) {
        GameState.title = dialog.selectedId;
        GameState.version = dialog.selectedPath;
        GameState.config.copyFrom(dialog.summary);
        GameState.session.copyFrom(dialog.stats);

        // The old streams are closed before openFile may assign new ones.
        if (dataStream != null) {
          dataStream.close();
        }
        if (indexStream != null) {
          indexStream.close();
        }
        openFile(GameState.joinPath(GameState.version, GameState.title) + GameState.getTitle());

        // A size of 0 or -1 counts as an empty record.
        if ( (GameState.config.getSize() == 0 || GameState.config.getSize() == -1) && opened) {
          MessageBox.showMessage(this, decode(""), this.getTitle());
        }
      }
      else {
        canContinue = false;
      }
    }
    catch (IOException ex) {
      ex.printStackTrace();
    }
  } // __eob

  /**
   * Resolves the path, asks for a record when none is known, then opens the data and index
   * streams, reads the index and fills the fields. Every exception is printed, and the result is
   * true in every case.
   */
  protected boolean openFile(String path) {
    try {
      // A null or empty path is rebuilt from GameState version and title plus the suffix from
      // GameState.getTitle().
      if (path == null || path.length() == 0) {
        if (path == null) {

          path = new String();
        }
        folder = GameState.version;
        fileName = GameState.title;
        path = GameState.joinPath(folder, fileName) + GameState.getTitle();
      }

      // With an explicit path these fields still hold earlier values, which are empty on the first
      // call, so this block can run even then.
      if ("".equals(folder) || "".equals(fileName)) {
        if ("".equals(GameState.title)) {
          // A session id of 0 opens the picker without asking; any other id asks the user first.
          if (GameState.session.getId() == 0) {
            app.dialogs.RecordDialog dialog = new app.dialogs.RecordDialog(this, 0,
              GameState.limit200, true);
            dialog.show();
            if (dialog.getResult() == 1) {
              GameState.title = dialog.selectedId;
              GameState.version = dialog.selectedPath;
              GameState.config.copyFrom(dialog.summary);
              GameState.session.copyFrom(dialog.stats);
              path = GameState.joinPath(GameState.version, GameState.title) + GameState.getTitle();
            }
            else {
              canContinue = false;
            }
          }
          else {
            int response = MessageBox.confirm(this,
              decode(""),
              this.getTitle());
            if (response == GameState.indexOne) {
              // The snapshot is taken before chooseFile overwrites GameState, and the flag stops
              // onWindowOpened from replacing it.
              restoredFromPrompt = true;
              savedFolder = GameState.version;
              savedName = GameState.title;
              savedIndex.copyFrom(GameState.config);
              savedState.copyFrom(GameState.session);
              chooseFile();
            }
            else {
              canContinue = false;
            }
          }
        }
      }

      // A path equal to the bare suffix means it was built from an empty version and title, so
      // nothing is opened.
      if (path.compareTo(GameState.getTitle()) != 0 && !"".equals(GameState.version) &&
        !"".equals(GameState.title)) {

        // Runs inside the try, so a path without the end marker throws here and is only printed.
        parsePath(path);

        if (openSource != null) {

          // The previous source is closed before a new one replaces it.
          openSource.close(); openSource.finalize();

        }

        openSource = new RecordFile(folder, fileName);
        index = new ZipRecord(fileName);

        if (new File(path).exists()) {
          // Two entries are tried for the data stream in order, the second only when the first
          // returns null; the index stream is opened separately.
          if (openSource.openStream(decode("")) != null) {
            dataStream = new
              ObjectInputStream(openSource.openStream(decode("")));
          }
          else
          if (openSource.openStream(decode("")) != null) {
            dataStream = new
              ObjectInputStream(openSource.openStream(decode("")));
          }
          if (openSource.openStream(decode("")) != null) {
            indexStream = new
              ObjectInputStream(openSource.openStream(decode("")));
          }

          // The index header is read only when both streams opened. With only a data stream, the
          // fields are filled from the new, unread ZipRecord.
          if (dataStream != null && indexStream != null) { // cargo nombre y paginas desde indice

            index.readFrom(dataStream);
            updateFields();
            if (pageCount > 0) {
              // Bookmarks are rebuilt on every load that has at least one page.
              if (bookmarks != null) {bookmarks = null; }
              bookmarks = new ZipDataStreams();
              bookmarks.openInput(openSource.archive);
            }
          }
          else {
            if (dataStream != null) {

              updateFields();

            }
          }
        }
        else {
          // A missing file gets the same prompt and snapshot as above, but without setting
          // restoredFromPrompt.
          int response = MessageBox.confirm(this,
            decode(""),
            this.getTitle());
          if (response == GameState.indexOne) {
            savedFolder = GameState.version;
            savedName = GameState.title;
            savedIndex.copyFrom(GameState.config);
            savedState.copyFrom(GameState.session);
            chooseFile();
          }
          else {
            canContinue = false;
          }
        }
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }

    // Runs after success or failure, so the source is never left open between calls.
    if (openSource != null) {

      openSource.close();

      openSource.finalize();

    }

    return true;
  } // __eob

  /**
   * Takes the folder from before the last separator and the file name from after it up to the
   * first end marker. Without a separator only fileName changes and folder keeps its old value. A
   * missing end marker makes substring throw.
   */
  public void parsePath(String path) {
    int folderIndex = path.lastIndexOf("");
    if (folderIndex != -1) {
      int endIndex = path.indexOf("");
      fileName = new String(path.substring(folderIndex + 1, endIndex));
      folder = new String(path.substring(0, folderIndex));
    }
    else {
      int endIndex = path.indexOf("");
      fileName = new String(path.substring(0, endIndex));
    }
  } // __eob

  /**
   * Both panels use null layouts, so every component is placed by its own setBounds and nothing
   * moves on resize.
   */
  private void buildLayout() throws Exception {
    this.contentPanel.setLayout(null);
    this.getContentPane().setLayout(null);
    this.contentPanel.setFont(new Font(decode(""), Font.BOLD, 12));
    this.contentPanel.setBounds(new Rectangle(0, 0, 710, 490));
    this.contentPanel.setBackground(Colors.background);
    this.getContentPane().setBackground(Colors.background);
    this.fieldsPanel.setBackground(new Color(228, 244, 210));
    this.fieldsPanel.setFont(new Font(decode(""), Font.BOLD, 12));
    this.fieldsPanel.setBorder(border);
    this.fieldsPanel.setBounds(new Rectangle(31, 9, 640, 195));

    this.fieldsPanel.setLayout(null);

    this.openButton.setBounds(new Rectangle(360, 50, 188, 22));
    this.openButton.setText("");
    // Each listener adapter is built with this dialog.
    openButton.addActionListener(new RecordDialog_openButton_actionAdapter(this));

    this.pageCountLabel.setFont(new Font(decode(""), Font.BOLD, 12));
    this.pageCountLabel.setRequestFocusEnabled(false);
    this.pageCountLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    this.pageCountLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
    this.pageCountLabel.setText(decode(""));
    this.pageCountLabel.setBounds(new Rectangle(26, 70, 82, 23));

    this.pageCountField.setBackground(new Color(255, 248, 203));
    // The three text fields are disabled because only updateFields writes them.
    this.pageCountField.setEnabled(false);
    this.pageCountField.setFont(new Font(decode(""), Font.BOLD, 12));
    this.pageCountField.setRequestFocusEnabled(false);
    this.pageCountField.setToolTipText("");
    this.pageCountField.setText("");
    this.pageCountField.setHorizontalAlignment(JTextField.CENTER);
    this.pageCountField.setBounds(new Rectangle(111, 70, 84, 23));

    this.fileNameLabel.setFont(new Font(decode(""), Font.BOLD, 12));
    this.fileNameLabel.setRequestFocusEnabled(false);
    this.fileNameLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    this.fileNameLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
    this.fileNameLabel.setText(decode(""));
    this.fileNameLabel.setBounds(new Rectangle(26, 24, 82, 23));

    this.fileNameField.setBackground(new Color(255, 248, 203));
    this.fileNameField.setEnabled(false);
    this.fileNameField.setFont(new Font(decode(""), Font.BOLD, 12));
    this.fileNameField.setRequestFocusEnabled(false);
    this.fileNameField.setToolTipText("");
    this.fileNameField.setText("");
    this.fileNameField.setBounds(new Rectangle(111, 24, 154, 23));

    this.sizeLabel.setFont(new Font(decode(""), Font.BOLD, 12));
    this.sizeLabel.setRequestFocusEnabled(false);
    this.sizeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    this.sizeLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
    this.sizeLabel.setText(decode(""));
    this.sizeLabel.setBounds(new Rectangle(26, 116, 82, 23));

    this.sizeField.setBackground(new Color(255, 248, 203));
    this.sizeField.setEnabled(false);
    this.sizeField.setFont(new Font(decode(""), Font.BOLD, 12));
    this.sizeField.setRequestFocusEnabled(false);
    this.sizeField.setText("");
    this.sizeField.setHorizontalAlignment(JTextField.CENTER);
    this.sizeField.setBounds(new Rectangle(111, 116, 87, 23));

    this.infoButton.setBounds(new Rectangle(402, 100, 105, 18));
    this.infoButton.setText("");
    infoButton.addActionListener(new RecordDialog_infoButton_actionAdapter(this));
    // Export and help sit on contentPanel below the group box, not inside fieldsPanel.
    this.exportButton.setBounds(new Rectangle(200, 220, 66, 18));
    this.exportButton.addActionListener(new RecordDialog_exportButton_actionAdapter(this));
    this.helpButton.setBounds(new Rectangle(400, 220, 66, 18));
    this.helpButton.addActionListener(new RecordDialog_helpButton_actionAdapter(this));

    this.firstRadio.setBackground(new Color(228, 244, 210));
    this.firstRadio.setFont(new Font(decode(""), Font.BOLD, 12));
    this.firstRadio.setText(decode(""));
    this.firstRadio.setBounds(new Rectangle(185, 160, 80, 25));

    this.secondRadio.setBackground(new Color(228, 244, 210));
    this.secondRadio.setFont(new Font(decode(""), Font.BOLD, 12));
    this.secondRadio.setText(decode(""));
    this.secondRadio.setBounds(new Rectangle(270, 160, 80, 25));

    this.optionLabel.setFont(new Font(decode(""), Font.BOLD, 12));
    this.optionLabel.setText(decode(""));
    this.optionLabel.setBounds(new Rectangle(50, 160, 125, 25));

    fieldsPanel.add(this.openButton);
    fieldsPanel.add(pageCountLabel);
    fieldsPanel.add(pageCountField);
    fieldsPanel.add(fileNameLabel);
    fieldsPanel.add(fileNameField);
    fieldsPanel.add(sizeLabel);
    fieldsPanel.add(this.sizeField);
    fieldsPanel.add(this.infoButton);
    fieldsPanel.add(this.firstRadio);
    fieldsPanel.add(this.secondRadio);
    fieldsPanel.add(this.optionLabel);
    this.contentPanel.add(fieldsPanel);
    this.getContentPane().add(contentPanel);
    contentPanel.add(this.exportButton);
    contentPanel.add(helpButton);

    this.addWindowListener(new RecordDialog_this_windowAdapter(this));

    // settings to radio buttons
    this.radioGroup.add(this.secondRadio);
    this.radioGroup.add(this.firstRadio);
    // Selecting the first radio by default makes onExport use format 0 unless the user changes it.
    this.firstRadio.setSelected(true);
  } // __eob

  /**
   * Closing discards the picked record by putting GameState back to the snapshot.
   */
  void onWindowClosing(WindowEvent e) {
    restoreState();
  } // __eob

  /**
   * If no snapshot was ever taken, this writes the initial empty name and folder and the fresh
   * ZipRecord and BitWriter into GameState.
   */
  private void restoreState() {
    GameState.version = savedFolder;
    GameState.title = savedName;
    GameState.session.copyFrom(savedState);
    GameState.config.copyFrom(savedIndex);
    if(openSource != null) {
      openSource.close();openSource.finalize(); }
  } // __eob

  /**
   * Takes the snapshot only if none exists yet. When nothing usable was loaded, it disposes the
   * dialog if the user cancelled, and otherwise explains and moves focus to the open button.
   */
  void onWindowOpened(WindowEvent e) {
    opened = true;
    if (savedName.compareTo("") == 0 && !restoredFromPrompt) {
      savedFolder = GameState.version;
      savedName = GameState.title;
      savedIndex.copyFrom(GameState.config);
      savedState.copyFrom(GameState.session);
    }
    if (GameState.config.getSize() == 0 || GameState.config.getSize() == -1 || index == null) {
      if (!canContinue) {
        this.dispose(); // liberar recursos
      }
      else {
        MessageBox.showMessage(this,
          decode(""),
                            this.getTitle());
        openButton.requestFocus();
      }
    }
  } // __eob

  /**
   * Refuses to export when no index is loaded or its size is 0 or less. Otherwise it chooses the
   * format from the radios, asks before replacing an existing output, and on success restores
   * GameState, closes and shows the result.
   */
  public void onExport(ActionEvent e) {
    boolean deleteFile = true;
    if (index == null || index.getSize() <= 0) {
      MessageBox.showMessage(this,
        decode("") + (index == null ? "" : index.name) + decode(""),
            this.getTitle());
      return;
    }

    exportButton.setEnabled(false);
    this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    // fileExists is never read in this method.
    int fileExists = -1;
    int resultFormat = -1;
    if (this.firstRadio.isSelected()) {
      resultFormat = 0;
    }
    else {
      resultFormat = 1;
    }

    HashedExporter exporter = new HashedExporter(GameState.version, GameState.title,
      GameState.getTitle(), resultFormat);

    // An existing target blocks the export unless the user answers YES and deleteFile reports
    // success.
    if (exporter.fileExists()) {
      deleteFile = false;

      if (MessageBox.confirm(this,
        decode("") +
        GameState.joinPath(GameState.version, GameState.title) +
        exporter.fileSuffix + decode(""),
        this.getTitle()) == MessageBox.YES) {

        deleteFile = exporter.deleteFile();
      }
    }

    if (deleteFile) { // continuara si no existe el archivo o elimino el existente.
      // For example, export returning 0 takes the success branch; any other value shows the error
      // and leaves the dialog open.
      if (exporter.export() != 0) { // corto la ejecucion por que el exportador trabajo mal.

        MessageBox.showMessage(this, decode(""),
                            this.getTitle());

      } else {

        // Restoring must happen here because dispose fires windowClosed rather than windowClosing,
        // so onWindowClosing would not put GameState back.
        restoreState();
        this.dispose();

        URL url = datos.URLIntermedia(exporter.getType(), exporter.getFilePath());
        GameState.appletContext.showDocument(url, decode(""));
      }
    }

    // Reached on every path past the first guard, including after dispose, so the button and
    // cursor never stay in the busy state.
    exportButton.setEnabled(true);
    this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  } // __eob

  public void onOpen(ActionEvent e) {
    chooseFile();
  } // __eob

  public void onShowInfo(ActionEvent e) {
    new RecordDetailDialog(this, folder, fileName, true).show();
  } // __eob

  public void onHelp(ActionEvent e) {
    GameState.openPage(decode(""));
  } // __eob

  /**
   * Returns false without touching the fields when no data stream is open. Otherwise it shows the
   * index name, its size and the page count, where an unknown size of -1 is shown as 0.
   */
  public boolean updateFields() {
    long indexSize = 0;
    NumberFormatter formatter = new NumberFormatter();

    if (dataStream != null) {
      this.fileNameField.setText(index.getName());
      this.fileNameField.setCaretPosition(0);
      indexSize = index.getSize();
      if (indexSize == -1) {
        indexSize = 0;
      }
    }
    else
      return false;

    // Rounds up to whole pages of 8: a size of 20 gives 20/8 = 2 and a remainder of 4, so 3 pages,
    // while 16 gives exactly 2.
    if (indexSize % 8 > 0) {
      pageCount = new Long(indexSize / 8 + 1);
    }
    else {
      pageCount = new Long(indexSize / 8);
    }
    pageCountField.setText(NumberFormatter.format(pageCount));
    sizeField.setText(NumberFormatter.format(indexSize));
    validate();

    return true;
  } // __eob

  // XOR with a repeating five-value key
  private static String decode(String str) {
    // Position i uses the key for i mod 5, so characters 0 and 5 share one key; applying the
    // method twice returns the input.
    char[] chars = str.toCharArray();
    int length = chars.length;
    for (int i = 0; i < length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 15;
          break;
        case 1:
          key = 75;
          break;
        case 2:
          key = 24;
          break;
        case 3:
          key = 63;
          break;
        default:
          key = 62;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars);
  } // __eob

}
