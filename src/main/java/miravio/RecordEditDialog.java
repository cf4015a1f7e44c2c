/*
 * Lets the user browse, add, edit and delete DrawEntry rows held in a RecordStore2, showing each
 * row's name, note text and marked bits in a BoardPanel. The navigation buttons move index, and
 * showCurrent loads the row at that position. Add and edit hide the list buttons, show confirm and
 * cancel buttons, and set editing. Confirming writes a new DrawEntry into store.rows whose status
 * is the mode. Deleting moves the row into store.items with status 3. The store's addRecord,
 * saveRecord and removeRecord run only in applyChanges, which closeDialog calls when no edit is
 * open.
 */
package miravio;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import ui.GroupTitleBorder;
import ui.MessageBox;
import ui.StyledButton;

/**
 * Builds its layout with absolute bounds on null layouts, so every component position is
 * hard-coded. It needs no layout manager to stay consistent.
 */
public class RecordEditDialog extends JDialog {
  /**
   * Set to 1 by closeDialog and to 0 by cancel; callers read it through getResult after the dialog
   * closes.
   */
  private int result = 0;

  /**
   * Owner id passed straight to the BoardPanel constructor and not used elsewhere in this class.
   */
  private int chairId = 0;
  private int mode = 0;       // editing mode: add=1, edit=2, delete=3
  /**
   * Position in store.rows of the row on screen. Deleting the last remaining row sets it to -1.
   */
  private int index = 0;
  /**
   * Name of the row at index when the window opens; getValue returns it.
   */
  private String selectedName = "";

  private RecordStore2 store = null;
  /**
   * Shared scratch reference: isDeletedAt, saveRecord, deleteRecord and applyChanges all overwrite
   * it. showCurrent depends on isDeletedAt having just stored the row at index here.
   */
  private DrawEntry current = null;
  /**
   * True between startAdd or startEdit and a successful confirm or cancel. closeDialog checks it
   * to decide whether to apply changes or ask first.
   */
  private boolean editing = false;

  JLabel hintLabel = new JLabel();
  JLabel countLabel = new JLabel();  // count of bits marked
  GroupTitleBorder panelBorder = null;
  GroupTitleBorder listBorder = null;
  Border panelLineBorder = null;
  Border whiteLineBorder = null;
  StyledButton saveButton = new StyledButton(GameState.loadIcon(decode("")));
  StyledButton helpButton = new StyledButton(GameState.loadIcon(decode("")));
  JButton homeButton = new JButton();
  JButton prevButton = new JButton();
  JButton nextButton = new JButton();
  JButton lastButton = new JButton();
  JButton addButton = new JButton();
  JButton editButton = new JButton();
  JButton deleteButton = new JButton();
  JButton confirmButton = new JButton();
  JButton cancelEditButton = new JButton();
  /**
   * The background of content and panel uses the same RGB values as panelColor.
   */
  Color fieldColor = new Color(228, 244, 210);
  Color panelColor = new Color(171, 203, 171);
  Color buttonColor = new Color(0, 146, 64);
  BoardPanel itemPanel = null;

  JLabel nameLabel = new JLabel();
  JLabel noteLabel = new JLabel();
  JTextField nameField = new JTextField();
  JTextArea noteArea = new FocusFreeTextArea(this);
  JScrollPane scrollPane = new JScrollPane();
  JPanel mainPanel = new JPanel();
  JPanel listPanel = new JPanel();

  /**
   * Bit mask of allowed slots, built up in loadRecord with one bit per slot below
   * GameState.maxSlots.
   */
  private long allowedFlags = 0;

  /**
   * The window-event mask is enabled before initialize so the window listener added in
   * initComponents receives open and close events.
   */
  public RecordEditDialog(Frame parent, int owner, boolean modal, int startIndex) {
    super(parent);
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    initialize(owner, modal, startIndex);
  }

  public RecordEditDialog(Dialog parent, int owner, boolean modal, int startIndex) {
    super(parent);
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    initialize(owner, modal, startIndex);
  }

  /**
   * Same setup as the other constructors but with no parent window.
   */
  public RecordEditDialog(int owner, boolean modal, int startIndex) {
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    initialize(owner, modal, startIndex);
  }

  private void initComponents() throws Exception {
    // set dialog and layout
    this.setTitle(decode(""));
    // The adapter routes window events to onWindowOpened and onWindowClosing.
    this.addWindowListener(new DialogWindowAdapter(this));
    this.getContentPane().setLayout(null);
    this.getContentPane().setBackground(new Color(171, 203, 171));
    this.setResizable(false);

    // set border
    panelBorder = new GroupTitleBorder(null);
    listBorder = new GroupTitleBorder(decode(""));
    panelLineBorder = BorderFactory.createLineBorder(new Color(171, 203, 171), 2);
    whiteLineBorder = BorderFactory.createLineBorder(Color.white, 1);

    // The save and help buttons sit on the content pane below mainPanel, not inside it.
    saveButton.setBounds(new Rectangle(170, 364, 67, 22));
    saveButton.setNextFocusableComponent(helpButton);
    saveButton.addActionListener(new SaveButtonListener(this));
    helpButton.setBounds(new Rectangle(383, 364, 67, 22));
    helpButton.setNextFocusableComponent(nameField);
    helpButton.addActionListener(new CancelButtonListener(this));

    // main panel
    itemPanel = new BoardPanel(chairId, 0L, 0L, true, countLabel, null);
    itemPanel.setLocation(15, 15);
    mainPanel.setLayout(null);
    mainPanel.setBounds(new Rectangle(13, 10, 587, 344));
    mainPanel.setBackground(fieldColor);
    mainPanel.setBorder(panelBorder);
    nameLabel.setFont(new Font(decode(""), 1, 12));
    nameLabel.setRequestFocusEnabled(false);
    nameLabel.setText(decode(""));
    nameLabel.setBounds(new Rectangle(10, 22, 55, 18));
    nameField.setNextFocusableComponent(noteArea);
    nameField.setBounds(new Rectangle(88, 23, 229, 21));
    nameField.addKeyListener(new NameFieldKeyListener(this));
    noteLabel.setFont(new Font(decode(""), 1, 12));
    noteLabel.setRequestFocusEnabled(false);
    noteLabel.setText(decode(""));
    noteLabel.setBounds(new Rectangle(10, 49, 74, 18));
    hintLabel.setFont(new Font(decode(""), 1, 12));
    hintLabel.setHorizontalAlignment(SwingConstants.LEFT);
    hintLabel.setHorizontalTextPosition(SwingConstants.LEFT);
    hintLabel.setText(decode(""));
    hintLabel.setBounds(new Rectangle(20, 320, 150, 20));
    hintLabel.setOpaque(false);
    hintLabel.setRequestFocusEnabled(false);
    countLabel.setFont(new Font(decode(""), 1, 14));
    countLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    countLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    countLabel.setBounds(new Rectangle(150, 320, 40, 20));
    countLabel.setOpaque(false);
    countLabel.setRequestFocusEnabled(false);
    noteArea.setLineWrap(true);
    noteArea.setWrapStyleWord(true);
    noteArea.addMouseListener(new NoteAreaMouseListener(this));
    noteArea.addKeyListener(new NoteAreaKeyListener(this));
    scrollPane.getViewport().setBackground(Color.white);
    scrollPane.setBounds(new Rectangle(88, 51, 229, 149));
    scrollPane.getViewport().add(noteArea, null); // note box
    homeButton.setBounds(new Rectangle(36, 217, 63, 18));
    homeButton.setFont(new Font(decode(""), 1, 8));
    homeButton.setText(decode(""));
    homeButton.setBackground(buttonColor);
    homeButton.setForeground(Color.white);
    homeButton.setNextFocusableComponent(prevButton);
    homeButton.addActionListener(new HomeButtonListener(this));
    lastButton.setText(decode(""));
    lastButton.setFont(new Font(decode(""), 1, 8));
    lastButton.setBounds(new Rectangle(231, 217, 63, 18));
    lastButton.setBackground(buttonColor);
    lastButton.setForeground(Color.white);
    lastButton.setNextFocusableComponent(addButton);
    lastButton.addActionListener(new LastButtonListener(this));
    prevButton.setText(decode(""));
    prevButton.setFont(new Font(decode(""), 1, 8));
    prevButton.setBounds(new Rectangle(100, 217, 63, 18));
    prevButton.setBackground(buttonColor);
    prevButton.setForeground(Color.white);
    prevButton.setNextFocusableComponent(nextButton);
    prevButton.addActionListener(new PrevButtonListener(this));
    nextButton.setText(decode(""));
    nextButton.setFont(new Font(decode(""), 1, 8));
    nextButton.setBounds(new Rectangle(163, 217, 69, 18));
    nextButton.setBackground(buttonColor);
    nextButton.setForeground(Color.white);
    nextButton.setNextFocusableComponent(lastButton);
    // The next button is wired to a FirstButtonListener; the listener classes are not part of this
    // file, so check which handler each one calls before renaming anything.
    nextButton.addActionListener(new FirstButtonListener(this));
    // The add button and the confirm button share the same bounds. The delete and cancel-edit
    // buttons share the same x position. showListButtons and showConfirmButtons swap which of each
    // pair is visible.
    addButton.setBounds(new Rectangle(288, 284, 78, 20));
    addButton.setFont(new Font(decode(""), 1, 12));
    addButton.setText(decode(""));
    addButton.setBackground(buttonColor);
    addButton.setForeground(Color.white);
    addButton.setNextFocusableComponent(editButton);
    addButton.addActionListener(new AddButtonListener(this));
    editButton.setText(decode(""));
    editButton.setFont(new Font(decode(""), 1, 12));
    editButton.setBounds(new Rectangle(366, 284, 88, 20));
    editButton.setBackground(buttonColor);
    editButton.setForeground(Color.white);
    editButton.setNextFocusableComponent(deleteButton);
    editButton.addActionListener(new EditButtonListener(this));
    deleteButton.setText(decode(""));
    deleteButton.setFont(new Font(decode(""), 1, 12));
    deleteButton.setBounds(new Rectangle(454, 284, 78, 20));
    deleteButton.setBackground(buttonColor);
    deleteButton.setForeground(Color.white);
    deleteButton.setNextFocusableComponent(saveButton);
    deleteButton.addActionListener(new DeleteButtonListener(this));
    confirmButton.setForeground(Color.white);
    confirmButton.setBackground(buttonColor);
    confirmButton.setText(decode(""));
    confirmButton.setFont(new Font(decode(""), 1, 12));
    confirmButton.setBounds(new Rectangle(288, 284, 78, 20));
    confirmButton.setVisible(false);
    confirmButton.setNextFocusableComponent(cancelEditButton);
    confirmButton.addActionListener(new ConfirmButtonListener(this));
    cancelEditButton.setForeground(Color.white);
    cancelEditButton.setBackground(buttonColor);
    cancelEditButton.setText(decode(""));
    cancelEditButton.setFont(new Font(decode(""), 1, 12));
    cancelEditButton.setBounds(new Rectangle(454, 284, 85, 20));
    cancelEditButton.setVisible(false);
    // The focus chain runs from the last visible mode button to saveButton, then helpButton, then
    // nameField.
    cancelEditButton.setNextFocusableComponent(saveButton);
    cancelEditButton.addActionListener(new CancelEditButtonListener(this));
    listPanel.setLayout(null);
    listPanel.setBounds(new Rectangle(249, 14, 325, 252));
    listPanel.setBackground(panelColor);
    listPanel.setBorder(listBorder);
    listPanel.add(noteLabel, null);
    listPanel.add(scrollPane, null);
    listPanel.add(nameField, null);
    listPanel.add(nameLabel, null);
    listPanel.add(homeButton, null);
    listPanel.add(prevButton, null);
    listPanel.add(nextButton, null);
    listPanel.add(lastButton, null);
    mainPanel.add(itemPanel, null);
    mainPanel.add(hintLabel, null);
    mainPanel.add(countLabel, null);
    mainPanel.add(confirmButton, null);
    mainPanel.add(cancelEditButton, null);
    mainPanel.add(addButton, null);
    mainPanel.add(editButton, null);
    mainPanel.add(deleteButton, null);
    mainPanel.add(listPanel, null);

    this.getContentPane().add(mainPanel, null);
    this.getContentPane().add(helpButton, null);
    this.getContentPane().add(saveButton, null);

    // store is still null up to this point. refreshList creates it, so no handler that touches
    // store may run before initComponents finishes.
    refreshList();
  }

  void onWindowClosing(WindowEvent e) { closeDialog(); }

  /**
   * Selects the add button first. The row lookup is guarded by size because index stays 0 on an
   * empty store.
   */
  void onWindowOpened(WindowEvent e) {
    addButton.requestFocus();
    if (store.rows.size() > 0) {
      selectedName = ((DrawEntry)store.rows.get(index)).name;
    }
  }

  void onTabKeyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_TAB) { noteArea.transferFocus(); }
  }

  /**
   * Strips leading and trailing whitespace from the note when Tab is released, but only if the
   * text would change, to avoid a needless setText.
   */
  void onTrimKeyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_TAB) {
      if (noteArea.getText().length() != noteArea.getText().trim().length()) {
        noteArea.setText(noteArea.getText().trim());
      }
    }
  }

  void onCloseAction(ActionEvent e) { closeDialog(); }
  void onHelpAction(ActionEvent e) { showHelp(); }
  void onAddAction(ActionEvent e) { startAdd(); }
  void onEditAction(ActionEvent e) { startEdit(); }
  void onDeleteAction(ActionEvent e) { deleteRecord(); }
  void onConfirmAction(ActionEvent e) { confirmEdit(mode); }
  void onCancelEditAction(ActionEvent e) { cancelEdit(); }
  void onFirstAction(ActionEvent e) { moveToFirst(); }
  /**
   * The guard repeats the button's enabled state so a stray action on a disabled button cannot
   * jump to the end.
   */
  void onLastAction(ActionEvent e) { if (lastButton.isEnabled()) { moveToLast(); } }
  void onPreviousAction(ActionEvent e) { moveToPrevious(); }
  void onNextAction(ActionEvent e) { moveToNext(); }

  public int getResult() { return result; }
  public int getIndex() { return index; }
  public void setIndex(int index) { this.index = index; }
  public Object getValue() { return selectedName; }

  private void closeWindow() { dispose(); }

  /**
   * A startIndex of -1 means no preselection and maps to 0. Any other value is used as given,
   * without a range check against store.rows.
   */
  private void initialize(int owner, boolean modal, int startIndex) {
    try {
      chairId = owner;
      if (startIndex == -1) {
        index = 0;
      } else {
        index = startIndex;
      }
      // A failure while building components is only printed, so the dialog is still sized and
      // shown even if partly built.
      initComponents();
    } catch (Exception e) {
      e.printStackTrace();
    }
    pack();
    // pack is followed by a fixed size, so the final size is always 620 by 425. On a 1920 by 1080
    // screen the window lands at x (1920-620)/2 = 650 and y (1080-425)/2+20 = 327+20 = 347.
    this.setSize(new Dimension(620, 425));
    Dimension size = this.getSize();
    this.getLocation();
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    this.setLocation(((int)screenSize.getWidth() - size.width) / 2,
                     ((int)screenSize.getHeight() - size.height) / 2 + 20);
    this.setModal(modal);
  }

  private void cancel() {
    result = 0;
    store.disconnect();
    closeWindow();
  }

  /**
   * With no open edit, pending changes are written and result becomes 1. During an edit the user
   * must confirm first. If they do, the dialog closes with result 1 without calling applyChanges,
   * and the unconfirmed fields are dropped.
   */
  private void closeDialog() {
    if (!editing) {
      applyChanges();
      result = 1;
      closeWindow();
    } else {
      if (MessageBox.confirm(this,
                             decode(""),
                             decode("")
          ) == GameState.indexOne) {
        result = 1;
        closeWindow();
      }
    }
  }

  private void showHelp() { GameState.openPage(decode("")); }

  /**
   * Mode 1 enables the name field as well as the board and note, because a new row needs a name.
   */
  private void startAdd() {
    clearFields();
    setEditable(true);
    showConfirmButtons();
    disableNavButtons();

    mode = 1;
    editing = true;
    nameField.requestFocus();
  }

  /**
   * Edit passes false so the name stays read-only. saveRecord still copies the name from the
   * field, which showCurrent loaded from the row.
   */
  private void startEdit() {
    setEditable(false);
    showConfirmButtons();
    disableNavButtons();

    mode = 2;
    editing = true;
    noteArea.requestFocus();
  }

  /**
   * The row is not removed from the store here. It is tagged with status 3 and queued in
   * store.items, so applyChanges can remove it by name when the dialog closes.
   */
  private void deleteRecord() {
    int i = 0;
    if (store.rows.size() > 0) {
      if (MessageBox.confirm(this,
                             decode(""),
                             decode("")
          ) == GameState.indexOne) {
        if (index >= 0) {
          mode = 3;

          // mark the removed record as deleted and keep it for applyChanges
          current = (DrawEntry)store.rows.get(index);
          current.status = mode;
          store.items.addElement(current);

          store.rows.remove(index);
          if (store.rows.size() == 0) {
            selectedName = decode("");
            index = -1;
          } else if (store.rows.size() > 0) {
            // If the deleted row was last, the index steps back by one. For example, with 3 rows
            // at index 2, removing it leaves 2 rows and index becomes 1.
            if (index == store.rows.size()) {
              index--;
            }
          }

          if (index >= 0) {
            adjustIndex();
            showCurrent();
          } else if (store.rows.size() == 0) {
            clearFields();
            disableNavButtons();
            disableEditing();
            editButton.setEnabled(false);
            deleteButton.setEnabled(false);
            addButton.requestFocus();
          } else {
            index = 0;
            showCurrent();
          }
        }
      }
    } else {
      MessageBox.showMessage(this, decode(""), decode(""));
    }
  }

  /**
   * In add mode a row is saved only when both a name and at least one marked bit are present. Each
   * failing case shows a message, focuses the missing input and restores editing to true so
   * closing still asks first. Edit mode saves without checks.
   */
  private void confirmEdit(int editMode) {
    editing = false;

    // Any mode other than 1 or 2 saves nothing, but editing stays false.
    switch (editMode) {
      case 1:
        if (!nameField.getText().equals("")
            || itemPanel.getMarkedBits() != 0L) {
          if (nameField.getText().equals("")) {
            MessageBox.showMessage(this,
                                   decode(""),
                                   decode(""));
            nameField.requestFocus();
            editing = true;
          } else if (itemPanel.getMarkedBits() == 0L) {
            MessageBox.showMessage(this,
                                   decode(""),
                                   decode(""));
            itemPanel.table.requestFocus();
            editing = true;
          } else {
            saveRecord();
            disableEditing();
            showListButtons();
            updateNavButtons(store.rows.size());
          }
        } else {
          MessageBox.showMessage(this,
                                 decode(""),
                                 decode(""));
          nameField.requestFocus();
          editing = true;
        }
        break;

      case 2:
        saveRecord();
        disableEditing();
        showListButtons();
        updateNavButtons(store.rows.size());
        break;
    }

    addButton.requestFocus();
  }

  /**
   * refreshList reloads the row at the current index, which redisplays the unchanged record after
   * the fields were cleared.
   */
  private void cancelEdit() {
    clearFields();
    disableEditing();
    showListButtons();
    refreshList();
    editing = false;
    addButton.requestFocus();
  }

  /**
   * Only enables controls. Disabling is left to disableEditing, so the name field keeps whatever
   * state it had when withName is false.
   */
  private void setEditable(boolean withName) {
    itemPanel.table.setEnabled(true);
    noteArea.setEnabled(true);
    if (withName) {
      nameField.setEnabled(true);
    }
  }

  private void disableEditing() {
    itemPanel.table.setEnabled(false);
    noteArea.setEnabled(false);
    nameField.setEnabled(false);
  }

  /**
   * Enables only the buttons that lead somewhere. With 2 rows at index 0 only next is enabled.
   * With 3 rows at index 1 all four are enabled. With 3 rows at index 2 only home and prev are
   * enabled. Fewer than 2 rows leaves all four disabled.
   */
  private void updateNavButtons(int recordCount) {
    disableNavButtons();
    if (recordCount >= 2) {
      if (index == 0 && recordCount == 2) {
        nextButton.setEnabled(true);
      } else if (index == 0 && recordCount > 2) {
        nextButton.setEnabled(true);
        lastButton.setEnabled(true);
      } else if (index + 1 == recordCount && recordCount == 2) {
        prevButton.setEnabled(true);
      } else if (index + 1 == recordCount && recordCount > 2) {
        homeButton.setEnabled(true);
        prevButton.setEnabled(true);
      } else if (index > 0 && index < recordCount && recordCount > 2) {
        homeButton.setEnabled(true);
        lastButton.setEnabled(true);
        prevButton.setEnabled(true);
        nextButton.setEnabled(true);
      }
    }
  }

  private void disableNavButtons() {
    homeButton.setEnabled(false);
    prevButton.setEnabled(false);
    nextButton.setEnabled(false);
    lastButton.setEnabled(false);
  }

  private void showListButtons() {
    addButton.setVisible(true);
    editButton.setVisible(true);
    deleteButton.setVisible(true);
    editButton.setEnabled(true);
    deleteButton.setEnabled(true);
    confirmButton.setVisible(false);
    cancelEditButton.setVisible(false);
  }

  private void showConfirmButtons() {
    addButton.setVisible(false);
    editButton.setVisible(false);
    deleteButton.setVisible(false);
    confirmButton.setVisible(true);
    cancelEditButton.setVisible(true);
  }

  private void clearFields() {
    nameField.setText("");
    noteArea.setText("");
    itemPanel.clearMarks();
    countLabel.setText("");
  }

  /**
   * Sets one bit per slot below GameState.maxSlots and ORs it into the allowedFlags field. Flags
   * outside that mask are cut from the record itself before display. For example, with 4 slots the
   * mask is 15, so flags 19 become 3 and a message is shown.
   */
  private void loadRecord(DrawEntry record) {
    for (int k = 0; k < GameState.maxSlots; k++) {
      allowedFlags |= (1L << k);
    }

    if (record != null) {
      nameField.setText(record.name);
      noteArea.setText(record.value);
      itemPanel.clearMarks();
      if (record.flags != (record.flags & allowedFlags)) {
        record.flags = record.flags & allowedFlags;
        MessageBox.showMessage(this,
                               decode(""),
                               decode(""));
      }
      itemPanel.restoreMarks(record.flags);
      // The count shown is whatever the board reports after restoring, not a count computed here.
      countLabel.setText(new Integer(itemPanel.getMarkedCount()).toString());
    }
  }

  /**
   * Creates the store on the first call only. Later calls, such as from cancelEdit, reuse it and
   * its pending rows and items.
   */
  private void refreshList() {
    if (store == null) {
      store = new RecordStore2();
    }

    if (store.rows.size() == 0) {
      disableEditing();
      disableNavButtons();
      editButton.setEnabled(false);
      deleteButton.setEnabled(false);
    } else if (store.rows.size() > 0) {
      showListButtons();
      disableEditing();
      showCurrent();
    }
  }

  /**
   * Always builds a new DrawEntry rather than changing the shown one, and tags it with the current
   * mode. applyChanges later treats status 1 as an add and status 2 as a save.
   */
  private void saveRecord() {
    current = new DrawEntry();
    current.name = nameField.getText();
    current.value = noteArea.getText();
    current.flags = itemPanel.getMarkedBits();
    current.status = mode;
    if (mode == 1) {
      store.rows.addElement(current);
    } else if (mode == 2) {
      store.rows.setElementAt(current, index);
    }
  }

  /**
   * After moving, focus goes to the first enabled button that still leads onward, falling back to
   * add when none does.
   */
  private void moveToFirst() {
    index = 0;
    adjustIndex();
    showCurrent();

    if (nextButton.isEnabled()) {
      nextButton.requestFocus();
    } else if (lastButton.isEnabled()) {
      lastButton.requestFocus();
    } else {
      addButton.requestFocus();
    }
  }

  private void moveToLast() {
    index = store.rows.size() - 1;
    adjustIndex();
    showCurrent();

    if (homeButton.isEnabled()) {
      homeButton.requestFocus();
    } else if (prevButton.isEnabled()) {
      prevButton.requestFocus();
    } else {
      addButton.requestFocus();
    }
  }

  /**
   * Stays at 0 instead of going negative, so pressing previous on the first row only reloads it.
   */
  private void moveToPrevious() {
    if (index >= 1) {
      index--;
    }
    adjustIndex();
    showCurrent();

    if (prevButton.isEnabled()) {
      prevButton.requestFocus();
    } else if (nextButton.isEnabled()) {
      nextButton.requestFocus();
    } else {
      addButton.requestFocus();
    }
  }

  /**
   * Never goes past the last row. Focus prefers next and last, then home and prev, then add.
   */
  private void moveToNext() {
    if (index < store.rows.size() - 1) {
      index++;
    }
    adjustIndex();
    showCurrent();

    if (nextButton.isEnabled()) {
      nextButton.requestFocus();
    } else if (lastButton.isEnabled()) {
      lastButton.requestFocus();
    } else if (homeButton.isEnabled()) {
      homeButton.requestFocus();
    } else if (prevButton.isEnabled()) {
      prevButton.requestFocus();
    } else {
      addButton.requestFocus();
    }
  }

  /**
   * isDeletedAt fills current with the row at index as a side effect, and loadRecord relies on
   * that. Reordering these calls would show a stale row.
   */
  private void showCurrent() {
    if (!isDeletedAt(index)) {
      loadRecord(current);
      updateNavButtons(store.rows.size());
    }
  }

  /**
   * Searches backward from index for a row whose status is not 3. Only if that search runs below 0
   * does it search forward, and it keeps index unchanged if nothing is found.
   */
  private void adjustIndex() {
    int tempIndex = index;
    while (isDeletedAt(tempIndex)) {
      tempIndex--;   // try 'previous' value
    }
    if (tempIndex >= 0) {
      index = tempIndex;
    } else {
      tempIndex = index;
      while (isDeletedAt(tempIndex)) {
        tempIndex++;   // try 'next' value
      }
      if (tempIndex < store.rows.size()) {
        index = tempIndex;
      }
    }
  }

  /**
   * Any negative position counts as not deleted and leaves current untouched.
   */
  private boolean isDeletedAt(int i) {
    if (i >= 0) {
      current = (DrawEntry)store.rows.get(i);
      return (current.status == 3);
    }
    return false;
  }

  /**
   * Deletions are applied first, by name through removeRecord. Then every row still in store.rows
   * with status 1 is added and every row with status 2 is saved. Rows with any other status are
   * left alone.
   */
  private void applyChanges() {
    // delete records
    if (store.items != null && store.items.size() > 0) {
      while (store.items.size() > 0) {
        current = (DrawEntry)store.items.get(0);
        if (current.status == 3) {
          store.removeRecord(current.name);
          store.items.remove(current);
        }
      }
    }

    if (store.rows != null && store.rows.size() > 0) {
      for (int i = 0; i < store.rows.size(); i++) {
        current = (DrawEntry)store.rows.get(i);
        if (current.status == 1) {
          store.addRecord(current);                 // add new record
        } else if (current.status == 2) {
          store.saveRecord(current);                // save changes
        }
      }
    }
  }

  /**
   * For non-control keys, removes the character just before the caret unless it is a letter,
   * digit, underscore or hyphen. For example, text ab$ with the caret at 3 and key $ becomes ab
   * with the caret at 2.
   */
  void onKeyTyped(KeyEvent e) {
    // enforce tab order in name and notes fields
    if (e.getKeyCode() == KeyEvent.VK_TAB) {
      noteArea.requestFocus();
      return;
    }

    String newSaveName = nameField.getText();
    int code = e.getKeyCode();

    // check if input is allowed; trim if necessary
    if (e.isActionKey() || code == KeyEvent.VK_ESCAPE
        || code == KeyEvent.VK_SHIFT || code == KeyEvent.VK_CONTROL
        || code == KeyEvent.VK_UNDEFINED || code == KeyEvent.VK_ALT
        || code == KeyEvent.VK_BACK_SPACE || code == KeyEvent.VK_ENTER
        || code == KeyEvent.VK_DELETE) {
      return;
    } else {
      if (newSaveName.length() > 0) {
        newSaveName.toCharArray();
        int locate = nameField.getCaretPosition();
        char key = e.getKeyChar();
        if (!isLetter(key) && !isDigit(key) && key != '_' && key != '-') {
          nameField.setText(new StringBuffer()
                    .append(newSaveName.substring(0, locate - 1))
                    .append(newSaveName.substring(locate, newSaveName.length()))
                    .toString());
          nameField.setCaretPosition(locate - 1);
        }
      }
    }
  }

  private boolean isLetter(char key) { return Character.isLetter(key); }
  private boolean isDigit(char key) { return Character.isDigit(key); }
  void onMouseClicked(MouseEvent e) { noteArea.requestFocus(); }

  /**
   * Each character is XORed with a mask chosen by its position modulo 5, so position 7 uses the
   * mask for 2. Because XOR undoes itself, running the result through decode again gives back the
   * input.
   */
  private static String decode(String s) {
    // XOR each character with a key that repeats every five positions
    char ret[] = s.toCharArray();
    int len = ret.length;
    for (int i = 0; i < len; i++) {
      int mask;
      switch (i % 5) {
        case 0:
          mask = 0x0d;
          break;
        case 1:
          mask = 0x28;
          break;
        case 2:
          mask = 0x20;
          break;
        case 3:
          mask = 0x4f;
          break;
        default:
          mask = 0x0a;
          break;
      }
      ret[i] = (char) (ret[i] ^ mask);
    }
    return new String(ret);
  }
}
