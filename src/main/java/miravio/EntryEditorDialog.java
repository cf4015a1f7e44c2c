/*
 * Shows a Swing dialog for browsing and editing a list of entries, each with a name, a path and
 * notes, held in a RecentFiles store chosen by an index. The left table lists each entry's name
 * and path. Selecting a row copies the matching store item into currentEntry and into the detail
 * fields. New and Edit switch to an edit mode that disables the table and Cancel, adds save,
 * discard and clear buttons to the detail panel and sets the mode string. Save then checks the
 * fields, writes through RecentFiles, rebuilds the table and returns to list mode. Delete asks
 * what to do with the entry's folder on disk before removing the entry, and every display text is
 * passed through decodeText.
 */
package miravio;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import app.dialogs.ItemInfo;
import app.dialogs.RecentFiles;
import ui.Colors;
import ui.GroupTitleBorder;
import ui.MessageBox;
import ui.NameFileFilter;
import ui.StyledButton;

// *****************************************************
// ***          DIALOG THAT DISPLAYS EACH RECORD
// *****************************************************
public class EntryEditorDialog extends JDialog {
  //*** Attributes
  private int result = 0;
  /**
   * Store index handed to every new RecentFiles; the store is rebuilt from it on each refresh,
   * delete and save rather than kept in memory.
   */
  private int entryIndex = 0;
  /**
   * Replaced by refreshTable, so after each refresh it matches the rows shown in entryTable, in
   * the same order.
   */
  private RecentFiles entryStore = null;
  /**
   * Set when an edit mode is entered; saveEntry and clearFields compare it with decoded texts to
   * pick their branch.
   */
  private String mode = "";
  /**
   * Shared scratch entry: findAndLoad copies the selected item into it, the key handlers update
   * it, and saveEntry fills or replaces it before adding or updating.
   */
  private ItemInfo currentEntry = new ItemInfo();
  GroupTitleBorder topBorder = null;
  GroupTitleBorder bottomBorder = null;
  Color paleColor = new Color(241, 255, 247);
  Color greenColor = new Color(0, 146, 64);
  Color lightGreenColor = new Color(228, 244, 210);
  Color greyGreenColor = new Color(171, 203, 171);
  JButton browseButton = new JButton();
  /**
   * Each styled button gets an icon that GameState.loadIcon loads from a decoded resource name.
   */
  StyledButton helpButton = new StyledButton(GameState.loadIcon(decodeText("")));
  StyledButton cancelButton = new StyledButton(GameState.loadIcon(decodeText("")));
  StyledButton newButton = new StyledButton(GameState.loadIcon(decodeText("")));
  StyledButton editButton = new StyledButton(GameState.loadIcon(decodeText("")));
  StyledButton deleteButton = new StyledButton(GameState.loadIcon(decodeText("")));
  StyledButton saveButton = new StyledButton(GameState.loadIcon(decodeText("")));
  StyledButton discardButton = new StyledButton(GameState.loadIcon(decodeText("")));
  StyledButton clearButton = new StyledButton(GameState.loadIcon(decodeText("")));
  JPanel listPanel = new JPanel();
  JPanel detailPanel = new JPanel();
  JLabel headerLabel = null;
  JLabel keyLabel = new JLabel();
  JLabel pathLabel = new JLabel();
  JLabel noteLabel = new JLabel();
  //*** Components
  JScrollPane tableScroll = new JScrollPane();
  JScrollPane noteScroll = new JScrollPane();
  /**
   * Stays null until refreshTable runs inside buildLayout; each later refresh replaces it with a
   * new table.
   */
  EntryTable entryTable = null;
  /**
   * The note area is built with a reference back to this dialog.
   */
  JTextArea noteArea = new NoteTextArea(this);
  JTextField pathField = new JTextField();
  JTextField nameField = new JTextField();

  //*** Class constructor
  public EntryEditorDialog(Frame frame, int index, boolean modal) {
    // Calls the owner-only JDialog constructor, so modality is not set here; setUp sets it after
    // layout.
    super(frame);
    // Enables window events before setUp registers the window listener, so activation and closing
    // reach the handlers below.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    setUp(index, modal);
  }

  // *****************************************************
  // ***      LISTENERS AND FORWARDERS
  // *****************************************************
  void onTableClick(MouseEvent event) {
    // Columns 0 and 1 hold the name and path, as refreshTable builds them; together they are the
    // key findAndLoad matches on.
    loadEntryFields(entryTable.getValueAt(entryTable.getSelectedRow(), 0)
        .toString(),
        entryTable.getValueAt(entryTable.getSelectedRow(), 1).toString());
  }

  /**
   * Moves the selection by hand for Up and Down and sends focus onward for Tab, then shows the
   * newly selected row.
   */
  void onTableKey(KeyEvent event) {
    int keyCode = event.getKeyCode();
    int rowNum = entryTable.getSelectedRow();
    switch (keyCode) {
      case KeyEvent.VK_TAB:
        entryTable.transferFocus();
        break;
      case KeyEvent.VK_UP:
        // Up on row 0 reselects row 0, so the selection stops at the top; with no selection (row
        // -1) neither branch runs.
        if (rowNum > 0) {
          entryTable.setRowSelectionInterval(rowNum - 1, rowNum - 1);
        } else if (rowNum == 0) {
          entryTable.setRowSelectionInterval(rowNum, rowNum);
        }
        loadEntryFields(entryTable.getValueAt(entryTable.getSelectedRow(), 0)
            .toString(),
            entryTable.getValueAt(entryTable.getSelectedRow(), 1).toString());
        break;
      case KeyEvent.VK_DOWN:
        // Down on the last row reselects it; for example with 5 rows and row 4 selected, the
        // selection stays on row 4.
        if (rowNum < (entryTable.getRowCount() - 1)) {
          entryTable.setRowSelectionInterval(rowNum + 1, rowNum + 1);
        } else {
          entryTable.setRowSelectionInterval(rowNum, rowNum);
        }
        loadEntryFields(entryTable.getValueAt(entryTable.getSelectedRow(), 0)
            .toString(),
            entryTable.getValueAt(entryTable.getSelectedRow(), 1).toString());
        break;
    }
  }

  void onAddClick(ActionEvent event) {
    enterAddMode();
  }

  void onNoteEditClick(ActionEvent event) {
    enterNoteEditMode();
  }

  void onDeleteClick(ActionEvent event) {
    deleteEntry();
  }

  void onBrowseClick(ActionEvent event) {
    chooseDirectory();
  }

  void onSaveClick(ActionEvent event) {
    saveEntry();
  }

  void onDiscardClick(ActionEvent event) {
    exitEditMode();
  }

  void onClearClick(ActionEvent event) {
    clearFields();
  }

  void onCancelClick(ActionEvent event) {
    cancelDialog();
  }

  void onHelpClick(ActionEvent event) {
    openHelp();
  }

  /**
   * Filters what is typed into the name field, keeping only letters, digits and the characters \ /
   * _ - : and the dot.
   */
  void onNameKeyTyped(KeyEvent event) {
    // Nothing is checked while the field is empty.
    if (!nameField.getText().equals("")) {
      //check for any modifier key
      int keyCode = event.getKeyCode();
      // Skips action keys, modifiers, Escape, Enter, Backspace, Delete and undefined key codes, so
      // only keys that insert a character are filtered.
      if (!event.isActionKey() && keyCode != KeyEvent.VK_ESCAPE && keyCode
          != KeyEvent.VK_SHIFT && keyCode != KeyEvent.VK_CONTROL && keyCode !=
          KeyEvent.VK_UNDEFINED && keyCode != KeyEvent.VK_ALT && keyCode !=
          KeyEvent.VK_BACK_SPACE && keyCode != KeyEvent.VK_ENTER && keyCode !=
          KeyEvent.VK_DELETE) {
        int position = nameField.getCaretPosition();
        char keyEntry;
        keyEntry = event.getKeyChar();
        // Letters are tested with Character.isLetterOrDigit, so accented and other Unicode letters
        // pass as well as A to Z.
        if (isLetterOrDigitChar(keyEntry) || keyEntry == '\\' || keyEntry ==
            '/' || keyEntry == '_' || keyEntry == '-' || keyEntry == ':' ||
            keyEntry == '.') {
          currentEntry.path = nameField.getText();
        } else {
          // drop the character that is not allowed
          String currName = nameField.getText();
          // Removes the character just left of the caret; for example with text "AB#" and the
          // caret at 3 the field becomes "AB".
          String newName = currName.substring(0, position - 1) + currName.substring(position, currName.length());
          nameField.setText(newName);
        }
      }
    }
  }

  /**
   * Works like onNameKeyTyped for the path field, except that the dot is not among the allowed
   * characters.
   */
  void onPathKeyTyped(KeyEvent event) {
    if (!pathField.getText().equals("")) {
      //check for any modifier key
      int keyCode = event.getKeyCode();
      if (!event.isActionKey() && keyCode != KeyEvent.VK_ESCAPE && keyCode
          != KeyEvent.VK_SHIFT && keyCode != KeyEvent.VK_CONTROL && keyCode !=
          KeyEvent.VK_UNDEFINED && keyCode != KeyEvent.VK_ALT && keyCode !=
          KeyEvent.VK_BACK_SPACE && keyCode != KeyEvent.VK_ENTER && keyCode !=
          KeyEvent.VK_DELETE) {
        char keyEntry;
        keyEntry = event.getKeyChar();
        int position = pathField.getCaretPosition();
        if (isLetterOrDigitChar(keyEntry) || keyEntry == '\\' || keyEntry ==
            '/' || keyEntry == '_' || keyEntry == '-' || keyEntry == ':') {
          currentEntry.path = pathField.getText();
        } else {
          // drop the character that is not allowed
          String currPath = pathField.getText();
          // Drops the character just before the caret, the same way as in the name field.
          String newPath = currPath.substring(0, position - 1) + currPath.substring(position, currPath.length());
          pathField.setText(newPath);
        }
      }
    }
  }

  /**
   * On Tab, trims leading and trailing whitespace from the note, which removes a tab that was
   * typed into the text.
   */
  void onNoteKeyPressed(KeyEvent event) {
    if (event.getKeyCode() == KeyEvent.VK_TAB) {
      if (noteArea.getText().length() != noteArea.getText().trim().length()) {
        noteArea.setText(noteArea.getText().trim());
      }
    }
    // Copies the note text into currentEntry on every key press; saveEntry later sends
    // currentEntry.notes through updateField.
    currentEntry.notes = noteArea.getText();
  }

  void onNoteKeyTab(KeyEvent event) {
    if (event.getKeyCode() == KeyEvent.VK_TAB) {
      // Tab leaves the note area instead of being typed into it.
      noteArea.transferFocus();
    }
  }

  void onWindowActivated(WindowEvent event) {
    // Focus goes to the table each time the window is activated, so the arrow keys in onTableKey
    // work at once.
    entryTable.requestFocus();
  }

  void onWindowClosing(WindowEvent event) {
    // Closing from the window frame goes through cancelDialog, so it is ignored while an edit mode
    // has disabled Cancel.
    cancelDialog();
  }

  // *****************************************************
  // ***                 OTHER METHODS
  // *****************************************************
  /** Returns an indication of how the dialog was dismissed. */
  public int getResult() {
    // This class only ever sets result to 0, in cancelDialog.
    return result;
  }

  /** Starts up the popup dialog. */
  private void setUp(int index, boolean modal) {
    try {
      entryIndex = index;
      // Loads the store for the given index and syncs it with the database; if that leaves no
      // items, the entries saved to file are restored.
      entryStore = new RecentFiles(entryIndex);
      entryStore.syncWithDatabase();
      if (entryStore.items.size() == 0) {
        // nothing loaded, restore the stored entries
        entryStore.restoreFromFile();
      }
      buildLayout();
    } catch (Exception ex) {
      // Any failure while loading or building is only printed; the dialog is still sized, centered
      // and given its modality.
      ex.printStackTrace();
    }
    pack();
    // The fixed size set after pack overrides the packed size, since the content pane uses
    // absolute bounds.
    setSize(new Dimension(723, 450));
    //*** Center this dialog
    Dimension dlgSize = getSize();
    getLocation();
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Centers on the screen; for example on a 1920 by 1080 screen the 723 by 450 dialog is placed
    // at (598, 315).
    setLocation( (screenSize.width - dlgSize.width) / 2,
                (screenSize.height - dlgSize.height) / 2);
    setModal(modal);
  }

  /** Builds up the popup dialog. */
  private void buildLayout() throws Exception {
    // ---- basic settings ----
    topBorder = new GroupTitleBorder(decodeText(""));
    bottomBorder = new GroupTitleBorder(decodeText(""));
    this.setTitle(decodeText(""));
    // register WindowListener with this object
    addWindowListener(new EntryEditorDialog_this_windowAdapter(this));
    // With no layout manager every component needs the explicit bounds set below.
    getContentPane().setLayout(null);
    // EntryEditorDialog background color
    getContentPane().setBackground(greyGreenColor);
    setResizable(false);

    helpButton.setBounds(new Rectangle(388, 392, 66, 18));
    helpButton.addActionListener(new AddButtonListener(this));

    cancelButton.setBounds(new Rectangle(203, 392, 66, 18));
    cancelButton.setBorder(null);
    cancelButton.setOpaque(false);
    cancelButton.addActionListener(new EntryEditorDialog_cancelButton_actionAdapter(this));
    // ---- create and paint the header ----
    headerLabel = new JLabel(decodeText(""), new ImageIcon(GameState.
        getResourceUrl(decodeText(""))), JLabel.CENTER);
    // header background (green1)
    headerLabel.setBackground(lightGreenColor);
    headerLabel.setFont(new java.awt.Font(decodeText(""), 1, 12));
    headerLabel.setOpaque(true);
    headerLabel.setHorizontalAlignment(SwingConstants.LEFT);
    headerLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    headerLabel.setIconTextGap(10);
    headerLabel.setBounds(new Rectangle(15, 40, 279, 25));
    headerLabel.setVerticalTextPosition(SwingConstants.CENTER);
    headerLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
    // Must run before selecting the first row, because refreshTable is what creates entryTable.
    refreshTable();
    // ---- select the first record ----
    if (entryTable.getRowCount() > 0) {
      // Selects and shows the first entry; with an empty table Edit and Delete are disabled
      // instead, since they act on the selected row.
      entryTable.setRowSelectionInterval(0, 0);
      loadEntryFields(entryTable.getValueAt(entryTable.getSelectedRow(), 0)
          .toString(),
          entryTable.getValueAt(entryTable.getSelectedRow(), 1).toString());
    } else if (entryTable.getRowCount() == 0) {
      editButton.setEnabled(false);
      deleteButton.setEnabled(false);
    }
    listPanel.setBackground(lightGreenColor);
    listPanel.setBorder(topBorder);
    listPanel.setBounds(new Rectangle(18, 24, 313, 343));
    listPanel.setLayout(null);
    // Bounds are relative to listPanel, where New, Edit and Delete are added below.
    newButton.setBounds(new Rectangle(11, 302, 78, 30));
    newButton.addActionListener(new NewButtonListener(this));
    editButton.setBounds(new Rectangle(111, 302, 78, 30));
    editButton.addActionListener(new EditButtonListener(this));
    deleteButton.setBounds(new Rectangle(211, 302, 78, 30));
    deleteButton.addActionListener(new DeleteButtonListener(this));

    // ---- create and configure a panel for displaying fields ----
    detailPanel.setBackground(lightGreenColor);
    detailPanel.setBorder(bottomBorder);
    detailPanel.setBounds(new Rectangle(341, 24, 357, 343));
    detailPanel.setLayout(null);
    // Labels and fields start disabled; the edit modes enable them.
    keyLabel.setEnabled(false);
    keyLabel.setFont(new java.awt.Font(decodeText(""), 1, 12));
    keyLabel.setRequestFocusEnabled(false);
    keyLabel.setText(decodeText(""));
    keyLabel.setBounds(new Rectangle(20, 42, 56, 17));
    pathLabel.setBounds(new Rectangle(20, 80, 68, 17));
    pathLabel.setText(decodeText(""));
    pathLabel.setEnabled(false);
    pathLabel.setFont(new java.awt.Font(decodeText(""), 1, 12));
    pathLabel.setRequestFocusEnabled(false);
    noteLabel.setBounds(new Rectangle(20, 119, 74, 17));
    noteLabel.setText(decodeText(""));
    noteLabel.setEnabled(false);
    noteLabel.setFont(new java.awt.Font(decodeText(""), 1, 12));
    noteLabel.setRequestFocusEnabled(false);
    noteArea.setEnabled(false);
    noteArea.setLineWrap(true);
    noteArea.setWrapStyleWord(true);
    noteArea.addKeyListener(new EntryEditorDialog_noteArea_keyAdapter(this));
    noteScroll.getViewport().setBackground(Color.white);
    noteScroll.setBounds(new Rectangle(98, 123, 246, 149));
    nameField.setEnabled(false);
    nameField.setBounds(new Rectangle(98, 42, 146, 23));
    nameField.addKeyListener(new EntryEditorDialog_nameField_keyAdapter(this));
    browseButton.setBounds(new Rectangle(249, 77, 95, 22));
    browseButton.setFont(new java.awt.Font(decodeText(""), 1, 12));
    browseButton.setBackground(greenColor);
    browseButton.setForeground(Color.white);
    browseButton.setHorizontalTextPosition(SwingConstants.CENTER);
    browseButton.setText(decodeText(""));
    browseButton.addActionListener(new BrowseButtonListener(this));
    pathField.setEnabled(false);
    pathField.setBounds(new Rectangle(98, 77, 149, 23));
    pathField.addKeyListener(new PathKeyListener(this));
    // The save, discard and clear listeners are attached here, but the buttons join detailPanel
    // only when an edit mode starts, and browseButton only in enterAddMode.
    saveButton.addActionListener(new EntryEditorDialog_saveButton_actionAdapter(this));
    discardButton.addActionListener(new DiscardButtonListener(this));
    clearButton.addActionListener(new ConfirmButtonListener(this));
    noteScroll.getViewport().setBackground(Color.white);
    noteScroll.setBounds(new Rectangle(98, 123, 246, 149));
    // Putting the note area into the scroll pane's viewport makes long notes scroll inside the
    // bounds set above.
    noteScroll.getViewport().add(noteArea, null);
    saveButton.setBounds(new Rectangle(25, 303, 66, 18));
    discardButton.setBounds(new Rectangle(124, 303, 66, 18));
    clearButton.setBounds(new Rectangle(225, 302, 102, 19));
    // ---- add table to table holder ----
    listPanel.add(tableScroll, null);
    listPanel.add(deleteButton, null);
    listPanel.add(newButton, null);
    listPanel.add(headerLabel, null);
    listPanel.add(editButton, null);
    detailPanel.add(keyLabel, null);
    detailPanel.add(noteLabel, null);
    detailPanel.add(pathLabel, null);
    detailPanel.add(pathField, null);
    detailPanel.add(nameField, null);
    detailPanel.add(noteScroll, null);
    getContentPane().add(helpButton, null);
    getContentPane().add(cancelButton, null);
    getContentPane().add(listPanel, null);
    getContentPane().add(detailPanel, null);
  }

  /** Closes the popup dialog. */
  private void close() {
    dispose();
  }

  /** Reloads the entries and rebuilds the table. */
  private void refreshTable() {
    // Reads the store again and rebuilds the table from it, one row per item with name and path,
    // in store order.
    entryStore = new RecentFiles(entryIndex);
    String[] columns = {
        decodeText(""),
        decodeText("")};
    Object[][] dataRow = new Object[entryStore.items.size()][columns.length];
    // This local shadows the field, so building the rows leaves the dialog's currentEntry
    // untouched.
    ItemInfo currentEntry = new ItemInfo();
    for (int i = 0; i < entryStore.items.size(); i++) {
      currentEntry = (ItemInfo)entryStore.items.get(i);
      dataRow[i][0] = currentEntry.name;
      dataRow[i][1] = currentEntry.path;
    }
    entryTable = new EntryTable(dataRow, columns);
    // change the background colour of the table header
    entryTable.getTableHeader().setBackground(Colors.headerBackground);
    // Setting the action map to null drops the table's built-in key actions, which is why
    // onTableKey moves the selection itself.
    entryTable.setActionMap(null);
    // Listeners must be added to each new table, since the previous table and its listeners are
    // dropped.
    entryTable.addMouseListener(new EntryEditorDialog_entryTable_mouseAdapter(this));
    entryTable.addKeyListener(new EntryEditorDialog_entryTable_keyAdapter(this));
    // set background color of scroll pane
    tableScroll.getViewport().setBackground(paleColor);
    tableScroll.setBounds(new Rectangle(13, 61, 278, 222));
    //*** Add the table to a pane
    tableScroll.getViewport().add(entryTable, null);
  }

  /** Extracts informative strings from current row */
  private void loadEntryFields(String name, String path) {
    // Does nothing while the table is disabled, so selection changes during an edit mode cannot
    // overwrite the fields being edited.
    if (entryTable.isEnabled() && entryTable.getSelectedRowCount() > 0) {
      if (findAndLoad(name, path, entryStore) == true) {
        nameField.setText(currentEntry.name);
        // Carets go back to 0 so the start of a long name or path is visible.
        nameField.setCaretPosition(0);
        pathField.setText(currentEntry.path);
        pathField.setCaretPosition(0);
        noteArea.setText(currentEntry.notes);
      }
    }
  }

  // ***********************************
  // *** folder selection from system ***
  // ***********************************
  private void chooseDirectory() {
    String newPath = "";
    PathFileChooser jc = new PathFileChooser();
    // With an empty path field the chooser starts in a folder cut from a system property;
    // otherwise it starts in the folder typed in the field.
    if (pathField.getText().equals("")) {
      String currPath = System.getProperty(decodeText(""));
      int index = currPath.indexOf("");
      jc.setCurrentDirectory(new File(currPath.substring(0, index + 1)));
    }
    // start from the folder already entered
    else {
      String temp = pathField.getText();
      jc.setCurrentDirectory(new File(temp));
    }
    jc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    int res = jc.showDialog(this, decodeText(""));
    // Only an approved choice changes the path field; cancelling leaves it as it was.
    if (res == JFileChooser.APPROVE_OPTION) {
      File selected = jc.getSelectedFile();
      pathField.setText(selected.getPath());
      pathField.validate();
    }
  }

  private void showPathRequired() {
    // Either warns, then clears and focuses the path field, or sends focus on to the notes.
    if (pathField.getText().indexOf("") != 1) {
      MessageBox.showMessage(this,
                      decodeText(""),
                      decodeText(""));
      pathField.requestFocus();
      pathField.setText("");
    } else {
      noteArea.requestFocus();
    }
  }

  // ***************************
  // ***    UTILITY METHODS    ***
  // ***************************
  /** Looks up an entry by name and path and copies it into the current entry. */
  private boolean findAndLoad(String name, String path, RecentFiles entryStore) {
    boolean success = false;
    int i = 0;
    // The store must hold at least one item, since item 0 is read before the loop.
    ItemInfo entry = (ItemInfo)entryStore.items.get(i);
    if (name.equals(entry.name) && path.equals(entry.path)) {
      success = true;
    }
    // Linear search on name and path together; for example with items A, B, C and a match on C, i
    // goes 0, 1, 2 and stops.
    while ( (i < entryStore.items.size()) && (!success)) {
      i++;
      if (i < entryStore.items.size()) {
        entry = (ItemInfo)entryStore.items.get(i);
        if (name.equals(entry.name) && path.equals(entry.path)) {
          success = true;
        }
      }
    }
    if (success) {
      // Copies the values into the existing currentEntry rather than replacing the object; on a
      // miss its text fields are set to empty.
      currentEntry.name = entry.name;
      currentEntry.path = entry.path;
      currentEntry.notes = entry.notes;
    } else {
      currentEntry.name = "";
      currentEntry.path = "";
      currentEntry.notes = "";
    }
    return success;
  }

  /** Returns the index of the entry with the given name, or 0 if there is none. */
  private int findIndex(String message, RecentFiles entryStore) {
    // Matches on name only and returns the first hit; item 0 must exist, as in findAndLoad.
    boolean success = false;
    int i = 0;
    int index = 0;
    ItemInfo entry = (ItemInfo)entryStore.items.get(i);
    if (message.equals(entry.name)) {
      success = true;
    }
    while ( (i < entryStore.items.size()) && (!success)) {
      i++;
      if (i < entryStore.items.size()) {
        entry = (ItemInfo)entryStore.items.get(i);
        if (message.equals(entry.name)) {
          success = true;
          index = i;
        }
      }
    }
    if (success) {
      return index;
    } else {
      // A missing name gives 0, the same as a match on the first item, so callers select the first
      // row in both cases.
      return 0;
    }
  }

  /** Selects the last row and shows its fields. */
  private void selectLastRow() {
    int rowNum = entryTable.getRowCount();
    try {
      // On an empty table the row is -1; the IllegalArgumentException is printed rather than
      // thrown.
      entryTable.setRowSelectionInterval(rowNum - 1, rowNum - 1);
    } catch (IllegalArgumentException ex) {
      System.out.println(ex.getMessage());
    }
    loadEntryFields(entryTable.getValueAt(entryTable.getSelectedRow(), 0)
                    .toString(),
                    entryTable.getValueAt(entryTable.getSelectedRow(), 1)
                    .toString());
  }

  /** Selects the row of the entry with the given name and shows its fields. */
  private void selectByKey(String aKey) {
    // The store index is used as the table row, which holds because refreshTable builds the rows
    // in store order.
    int newRow = findIndex(aKey, entryStore);
    try {
      entryTable.setRowSelectionInterval(newRow, newRow);
    } catch (IllegalArgumentException ex) {
      System.out.println(ex.getMessage());
    }
    loadEntryFields(entryTable.getValueAt(entryTable.getSelectedRow(), 0)
                    .toString(),
                    entryTable.getValueAt(entryTable.getSelectedRow(), 1)
                    .toString());
  }

  /** Selects the given row and shows its fields. */
  private void selectRow(int oldRow) {
    try {
      // A row outside the table is printed as an error and the current selection is kept.
      entryTable.setRowSelectionInterval(oldRow, oldRow);
    } catch (IllegalArgumentException ex) {
      System.out.println(ex.getMessage());
    }
    loadEntryFields(entryTable.getValueAt(entryTable.getSelectedRow(), 0)
                    .toString(),
                    entryTable.getValueAt(entryTable.getSelectedRow(), 1)
                    .toString());
  }

  /** Deletes the given files of a folder */
  private void deleteFiles(String path, String[] fileArray) {
    // guard to cancel enumeration of files
    boolean keepEnumerating = true;
    // File.delete results are ignored here; removeEntry lists the folder again afterwards to find
    // files that were left behind.
    for (int i = 0; i < fileArray.length && keepEnumerating; i++) {
      new File(path + "" + fileArray[i]).delete();
    }
  }

  /**  Delete record-folder from the list and from disk */
  private void removeEntry(File path, RecentFiles entryStore) {
    // The selected row's name is both the text in the prompt and the key for removeByName.
    String Row = entryTable.getValueAt(entryTable.getSelectedRow(), 0).toString();
    int ans =
        MessageBox.confirm(this, decodeText("") + Row + decodeText(""),
                                           decodeText(""));
    // This answer stops the whole removal, leaving the entry and the folder untouched.
    if (ans == GameState.indexTwo) {
      return;
    }
    // list the folder's files that match the filter
    String[] fileArray = path.list(new NameFileFilter("", GameState.getTitle()));
    if (fileArray == null) {
      // folder cannot be listed
      ans =
          MessageBox.confirm(this, decodeText(""),
                                             decodeText(""));
      // For an unlistable folder only the entry is removed, and only after this confirmation.
      if (ans == GameState.indexOne) {
        entryStore.removeByName(Row);
      }
    } else if (fileArray.length == 0) {
      // folder doesnt contain any matching files
      if (path.list().length == 0) {
        // folder is empty
        ans =
            MessageBox.confirm(this, decodeText(""),
                                               decodeText(""));
        if (ans == GameState.indexOne) {
          // For an empty folder, the entry is removed after a confirmed delete only if the folder
          // was really deleted; any other answer removes the entry and keeps the folder.
          if (path.delete() == true) {
            // folder deleted, remove the entry
            entryStore.removeByName(Row);
          } else {
            // folder not deleted, keep the entry
            System.out.println(decodeText(""));
          }
        } else if (ans != GameState.indexOne) {
          // delete entry even if folder isnt physically deleted
          entryStore.removeByName(Row);
        }
      } else {
        // folder has no matching files but it contains other files
        MessageBox.showMessage(this, decodeText(""),
                                             decodeText(""));
        // A folder holding only non-matching files is kept, and the entry is removed after the
        // message.
        entryStore.removeByName(Row);
      }
    } else if (fileArray.length > 0) {
      // folder contains matching files
      ans =
          MessageBox.confirm(this, decodeText(""),
                                             decodeText(""));
      if (ans == GameState.indexOne) {
        // Deletes the matching files, then lists the folder again: leftovers mean a message,
        // otherwise the user may delete the now empty folder too.
        deleteFiles(path.getPath(), fileArray);
        if (path.list().length > 0) {
          // some files could not be deleted
          MessageBox.showMessage(this, decodeText(""),
                                               decodeText(""));
        } else {
          // records' files are deleted, now delete physical folder
          ans =
              MessageBox.confirm(this, decodeText(""),
                                                 decodeText(""));
          if (ans == GameState.indexOne) {
            path.delete();
          }
        }
        // Once the matching files were offered for deletion, the entry is removed whatever the
        // folder's outcome.
        entryStore.removeByName(Row);
      } else {
        entryStore.removeByName(Row);
        return;
      }
    }
  }

  private boolean isUpperCaseLetter(int keyCodeValue) {
    // True for key codes VK_A to VK_Z.
    if ( (keyCodeValue >= KeyEvent.VK_A && keyCodeValue <= KeyEvent.VK_Z) ||
        (keyCodeValue >= 65 && keyCodeValue <= 90)) {
      return true;
    } else {
      return false;
    }
  }

  private boolean isLetterOrDigitChar(char c) {
    Character ch = new Character(c);
    // Uses Character.isLetterOrDigit, so any Unicode letter or digit passes, not only ASCII.
    return ch.isLetterOrDigit(c);
  }

  private boolean isDigit(int keyCodeValue) {
    // Covers the main keyboard digit codes VK_0 to VK_9; numeric keypad codes are outside this
    // range.
    if (keyCodeValue >= KeyEvent.VK_0 && keyCodeValue <= KeyEvent.VK_9) {
      return true;
    } else {
      return false;
    }
  }

  private boolean acceptAnyChar(char c) {
    return true;
  }

  /** Clears record fields ready for adding a new record   */
  private void resetEntry() {
    // Clears the rank as well as the text fields, so a new entry starts with rank 0.
    currentEntry.rank = 0;
    currentEntry.name = "";
    currentEntry.notes = "";
    currentEntry.path = "";
  }

  /** Enters edit mode ready for adding a new record */
  private void enterAddMode() {
    // Select, enable or disable GUI components each time that mode changes
    browseButton.setEnabled(true);
    // Turns on the edit buttons and adds them to detailPanel, where they are not placed in list
    // mode.
    saveButton.setEnabled(true);
    discardButton.setEnabled(true);
    clearButton.setEnabled(true);
    // add BrowseButton to detailPanel
    detailPanel.add(browseButton, null);
    detailPanel.add(saveButton, null);
    detailPanel.add(discardButton, null);
    detailPanel.add(clearButton, null);
    // ---- enable fields-----
    keyLabel.setEnabled(true);
    // Clears and enables all three fields, since a new entry starts blank.
    nameField.setEnabled(true);
    nameField.setText("");
    pathLabel.setEnabled(true);
    pathField.setEnabled(true);
    pathField.setText("");
    noteLabel.setEnabled(true);
    noteArea.setEnabled(true);
    noteArea.setText("");
    // ---- disable selection ----
    entryTable.setEnabled(false);
    // ---- hide buttons ----
    newButton.setVisible(false);
    editButton.setVisible(false);
    deleteButton.setVisible(false);
    // ---- select components each time that mode changes----
    newButton.setEnabled(false);
    editButton.setEnabled(false);
    deleteButton.setEnabled(false);
    detailPanel.remove(newButton);
    // Cancel is disabled, and with it closing the window, until the edit ends.
    cancelButton.setEnabled(false);
    // Repaints at once with the current graphics instead of waiting for a queued repaint.
    update(getGraphics());
    mode = decodeText("");
    // Clears currentEntry after the fields, so no value from the previously selected entry reaches
    // saveEntry.
    resetEntry();
    nameField.requestFocus();
  }

  /** Enters edit mode ready for entering a note */
  private void enterNoteEditMode() {
    // Only the notes become editable; the name and path fields keep the selected entry's values,
    // which saveEntry reads back.
    saveButton.setEnabled(true);
    discardButton.setEnabled(true);
    clearButton.setEnabled(true);
    // add buttons to detailPanel
    detailPanel.add(saveButton, null);
    detailPanel.add(discardButton, null);
    detailPanel.add(clearButton, null);
    // ---- enable fields ----
    noteLabel.setEnabled(true);
    noteArea.setEnabled(true);
    // ---- disable selection ----
    entryTable.setEnabled(false);
    // ---- hide buttons ----
    newButton.setVisible(false);
    editButton.setVisible(false);
    deleteButton.setVisible(false);
    // ---- select components each time that mode changes----
    newButton.setEnabled(false);
    editButton.setEnabled(false);
    deleteButton.setEnabled(false);
    cancelButton.setEnabled(false);
    // ---- repaint the fields panel ----
    validate();
    update(getGraphics());
    mode = decodeText("");
    noteArea.requestFocus();
  }

  /** Deletes a single record */
  private void deleteEntry() {
    // --- delete entry ----
    int selectedRow = 0;
    // Counts entries in a freshly loaded store, so the check uses the stored data rather than the
    // table.
    RecentFiles entries = new RecentFiles(entryIndex);
    if (entries.items.size() == 1) {
      // cannot delete only record
      MessageBox.showMessage(this,
                      decodeText(""),
                      decodeText(""));
    } else if (entries.items.size() == 2) {
      // With two entries, after removal the one left is read back; if its rank is 0 it is passed
      // to recordSelection by name.
      int index = 0;
      String path = entryTable.getValueAt(entryTable.getSelectedRow(), 1).toString();
      File pFile = new File(path);
      selectedRow = entryTable.getSelectedRow();
      removeEntry(pFile, entries);
      RecentFiles oneEntry = new RecentFiles(entryIndex);
      index = ( (ItemInfo)oneEntry.items.get(0)).rank;
      if (index == 0) {
        // reset the remaining entry
        oneEntry.recordSelection(((ItemInfo)oneEntry.items.get(0)).name);
      }
    } else {
      // With more than two entries the selected one is removed with no further step.
      String path = entryTable.getValueAt(entryTable.getSelectedRow(), 1).toString();
      File pFile = new File(path);
      selectedRow = entryTable.getSelectedRow();
      removeEntry(pFile, entries);
    }
    // Rebuilds the table from the store so the rows reflect whatever removeEntry actually did.
    refreshTable();
    // ---- enable selection of a row depending on total number of rows ----
    if (entryTable.getRowCount() > 0) {
      // Example: with 4 rows and row 3 deleted, 3 rows remain and selectedRow 3 equals the count,
      // so row 2 is selected; deleting row 1 selects the row that moved into index 1.
      if (selectedRow == entryTable.getRowCount()) {
        // when last row was deleted select new last row
        selectLastRow();
      } else {
        // row x was deleted, select the row that took its place
        selectRow(selectedRow);
      }
    } else {
      // With no rows left the fields are cleared and the actions that need a selected row are
      // disabled.
      nameField.setText("");
      pathField.setText("");
      noteArea.setText("");
      editButton.setEnabled(false);
      deleteButton.setEnabled(false);
    }
    entryTable.requestFocus();
    update(getGraphics());
  }

  private void openHelp() {
    // Opens a page named by a decoded text through GameState.openPage.
    GameState.openPage(decodeText(""));
  }

  private void saveEntry() {
    // Both fields are uppercased before any check, so stored names and paths are always uppercase.
    currentEntry.path = pathField.getText().toUpperCase();
    currentEntry.name = nameField.getText().toUpperCase();
    if (!currentEntry.name.equals("") && !currentEntry.path.equals("")) {
      // With both fields filled, GameState.joinPath combines them into the stored path.
      currentEntry.path = GameState.joinPath(currentEntry.path, currentEntry.name);
    } else {
      // assuming path was entered in name field
      if (currentEntry.name.equals("")) {
        // With an empty name, a path of 3 characters or fewer is rejected and focus goes to the
        // name field.
        if (currentEntry.path.length() <= 3) {
          MessageBox.showMessage(this,
                          decodeText(""),
                          decodeText(""));
          nameField.requestFocus();
          return;
        } else {
          // Otherwise the path text is parsed by GameState.parsePath into a new ItemInfo, which
          // replaces the currentEntry object.
          currentEntry = GameState.parsePath(currentEntry.path);
        }
      }
      // assuming path was entered in path field
      else if (currentEntry.path.equals("") && currentEntry.name.length() > 4 && currentEntry.name.indexOf("") != -1) {
        // With an empty path, a name longer than 4 characters that passes the indexOf test is
        // parsed the same way.
        currentEntry = GameState.parsePath(currentEntry.name);
      }
    }
    int msg = -1;
    // A fresh store is used so addEntry and updateField work on the stored entries.
    RecentFiles entries = new RecentFiles(entryIndex);
    if (currentEntry.path.indexOf("") == -1) {
      MessageBox.showMessage(this,
                      decodeText(""),
                      decodeText(""));
      pathField.requestFocus();
      pathField.setText("");
    } else {
      if (mode.equals(decodeText(""))) {
        // The branch that adds an entry first makes sure its folder exists, creating any missing
        // parent folders with mkdirs.
        File dir = new File(currentEntry.path);
        boolean ok = true;
        if (!dir.exists()) {
          ok = dir.mkdirs();
        }
        if (ok == true) {
          applyEntryAction(entries, dir);
        } else {
          MessageBox.showMessage(this,
                          decodeText(""),
                          decodeText(""));
          // When the folder cannot be created, how the name field ends decides whether the name
          // field or the path field is cleared and focused.
          if (nameField.getText().length() > 0 &&  nameField.getText().lastIndexOf("") == (nameField.getText().length() - 1)) {
            nameField.setText("");
            nameField.requestFocus();
          } else {
            pathField.setText("");
            pathField.requestFocus();
          }
        }
        // Tries to show the last row, where refreshTable places an entry just added to the end of
        // the store.
        if (entryTable.getRowCount() > 0) {
          selectLastRow();
        } else {
          pathField.setText("");
          pathField.requestFocus();
        }
      }
      // otherwise update the notes of the entry
      else if (mode.equals(decodeText("")) && !currentEntry.name.equals("")) {
        // Only the notes are written for the named entry; the row is then found again by name,
        // which findIndex matches on.
        entries.updateField(currentEntry.name, currentEntry.notes);
        refreshTable();
        selectByKey(currentEntry.name);
        showListMode();
      }
      // Whichever branch ran, the table is enabled again and takes focus.
      entryTable.setEnabled(true);
      entryTable.requestFocus();
      validate();
      update(getGraphics());
    }
  }

  private void applyEntryAction(RecentFiles entries, File path) {
    int msg;
    // addEntry returns -1 when the entry was added; 0, 1 and 2 each get their own message, and any
    // other code does nothing.
    msg = entries.addEntry(currentEntry);
    if (msg != -1) {
      switch (msg) {
        case 0:
          MessageBox.showMessage(this,
                          decodeText(""),
                          decodeText(""));
          // File.delete removes a folder only if it is empty, so an existing folder with contents
          // is kept.
          path.delete();
          break;
        case 1:
          MessageBox.showMessage(this,
                          decodeText(""),
                          decodeText(""));
          // Code 1 also clears and focuses the name field so a different name can be entered.
          nameField.setText("");
          nameField.requestFocus();
          path.delete();
          break;
        case 2:
          MessageBox.showMessage(this,
                          decodeText(""),
                          decodeText(""));
          path.delete();
          break;
      }
    } else if (msg == -1) {
      // Only a successful add rebuilds the table and leaves edit mode; on errors edit mode stays
      // on so the user can correct the input.
      refreshTable();
      showListMode();
    }
  }

  /** Leaves edit mode and returns to list mode */
  private void exitEditMode() {
    // The table is enabled first because loadEntryFields below ignores calls while it is disabled.
    entryTable.setEnabled(true);
    entryTable.requestFocus();
    // ---- disable and clear fields ----
    browseButton.setEnabled(false);
    saveButton.setEnabled(false);
    discardButton.setEnabled(false);
    clearButton.setEnabled(false);
    // remove edit buttons from detailPanel
    detailPanel.remove(browseButton);
    detailPanel.remove(saveButton);
    detailPanel.remove(discardButton);
    detailPanel.remove(clearButton);
    keyLabel.setEnabled(false);
    nameField.setEnabled(false);
    nameField.setText("");
    pathLabel.setEnabled(false);
    pathField.setEnabled(false);
    pathField.setText("");
    noteLabel.setEnabled(false);
    noteArea.setEnabled(false);
    noteArea.setText("");
    // ---- show buttons ----
    newButton.setVisible(true);
    editButton.setVisible(true);
    deleteButton.setVisible(true);
    // ---- select components each time that mode changes----
    newButton.setEnabled(true);
    editButton.setEnabled(true);
    deleteButton.setEnabled(true);
    cancelButton.setEnabled(true);
    // ---- if the table is not empty, show the selected row again ----
    if (entryTable.getRowCount() > 0) {
      // Refills the fields from the selected row, dropping unsaved edits; this needs a row to be
      // selected.
      loadEntryFields(entryTable.getValueAt(entryTable.getSelectedRow(), 0)
                      .toString(),
                      entryTable.getValueAt(entryTable.getSelectedRow(), 1)
                      .toString());
    }
    entryTable.requestFocus();
    // repaint the fields panel
    validate();
    update(getGraphics());
  }

  private void clearFields() {
    // One mode value clears only the note, the other clears all three fields and focuses the name
    // field.
    if (mode.equals(decodeText(""))) {
      //empty one field
      noteArea.setText("");
      //move focus to appropriate field
      noteArea.requestFocus();
    } else if (mode.equals(decodeText(""))) {
      //empty all fields
      nameField.setText("");
      noteArea.setText("");
      pathField.setText("");
      nameField.requestFocus();
    }
  }

  /** Cancels editing and closes the popup dialog. */
  private void cancelDialog() {
    // Cancel is disabled during edit modes, so a cancel or window close then does nothing.
    if (cancelButton.isEnabled()) {
      // The result is set before dispose so that getResult reports 0.
      result = 0;
      close();
    }
  }

  /** Returns to list mode, keeping the field contents */
  private void showListMode() {
    // Leaves edit mode like exitEditMode but keeps the field text, so the entry just saved stays
    // visible.
    entryTable.setEnabled(true);
    entryTable.requestFocus();
    // ---- disable fields ----
    browseButton.setEnabled(false);
    saveButton.setEnabled(false);
    discardButton.setEnabled(false);
    clearButton.setEnabled(false);
    // remove edit buttons from detailPanel
    detailPanel.remove(browseButton);
    detailPanel.remove(saveButton);
    detailPanel.remove(discardButton);
    detailPanel.remove(clearButton);
    keyLabel.setEnabled(false);
    nameField.setEnabled(false);
    pathLabel.setEnabled(false);
    pathField.setEnabled(false);
    noteLabel.setEnabled(false);
    noteArea.setEnabled(false);
    // ---- show buttons ----
    entryTable.setEnabled(true);
    newButton.setVisible(true);
    editButton.setVisible(true);
    deleteButton.setVisible(true);
    newButton.setEnabled(true);
    editButton.setEnabled(true);
    deleteButton.setEnabled(true);
    // ---- select components each time that mode changes----
    editButton.setEnabled(true);
    deleteButton.setEnabled(true);
    cancelButton.setEnabled(true);
    entryTable.requestFocus();
    validate();
    update(getGraphics());
  }

  // decodes the dialog's stored texts
  private static String decodeText(String key) {
    // Works on a copy of the characters, so the argument is left unchanged.
    char chars[] = key.toCharArray();
    char ch;
    for (int n = 0, nSize = chars.length; n < nSize; ++n) {
      ch = chars[n];
      // XORs each character with a key that cycles by position modulo 5 through 29, 78, 3, 112,
      // 91; for example position 7 gives 7 % 5 = 2 and uses 3. XOR undoes itself, so the same
      // function also encodes.
      ch ^= (n % 5 == 0) ? 29 : ( (n % 5 == 1) ? 78 : ( (n % 5 == 2) ? 3 :
          ( (n % 5 == 3) ? 112 : 91)));
      chars[n] = ch;
    }
    return new String(chars);
  }
}
