/*
 * Builds a fixed-size dialog for entering a ticket number, quantity, type and notes, placed with
 * absolute coordinates, whose extra buttons depend on the mode given at construction. Item codes
 * and names are read from the shared database connection into static arrays before the form is
 * built, and the type combo lists only codes below 100. The form switches between an editable
 * state (newEntry true, white fields) and a locked state that fillForm produces from a picked
 * record, a database lookup, a confirmed editor or an imported file; resetForm returns it to
 * editable. onSubmit validates the number and quantity and hands the form to LottoTicketDialog,
 * adding the imported numbers in batch mode, while onVerify runs a lookup and then two more
 * statements on the same Statement object.
 */
package miravio;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import app.dbmanager.DbConnection;
import app.dialog.FileChooserDialog;
import app.dialog.LookAndFeelConfigurator;
import app.dialog.PageFile;
import ui.Colors;
import ui.MessageBox;
import ui.StyledButton;

// ============================================================
// TICKET NUMBERS DIALOG
// ============================================================

public class TicketEntryDialog extends JDialog {

  // Declare component fields

  JPanel mainPanel = new JPanel();
  /**
   * Placed and added to the panel only in modes 1 and 2; mode 3 puts importButton in the same spot
   * instead.
   */
  StyledButton pickButton = new StyledButton(
      GameState.loadIcon(decodeText("")));

  // SECTION: ENTRY-DATA

  JLabel numberLabel = new JLabel();
  /**
   * Holds the ticket number; onNumberKey checks it one character at a time, and fillForm disables
   * it and paints it with highlightColor when the form is locked.
   */
  JTextField numberField = new JTextField();
  JLabel quantityLabel = new JLabel();
  /**
   * Has no initializer because the constructor builds it as a DigitField from minQuantity and
   * maxQuantity, and it must exist before buildLayout sets its bounds.
   */
  JTextField quantityField;
  JLabel notesLabel = new JLabel();
  /**
   * Positioned in every mode but added to the panel only in mode 1; mode 3 adds a separate local
   * button.
   */
  StyledButton infoButton = new StyledButton(GameState.loadIcon(decodeText("")));

  // Locked field color and allowed quantity range
  private Color highlightColor = new Color(255, 248, 203);
  /**
   * Inclusive bounds: isQuantityValid accepts 6 and 49 and rejects 5 and 50; the same pair goes to
   * DigitField and into the out-of-range message.
   */
  private int minQuantity = 6, maxQuantity = 49;

  JScrollPane notesScroll = new JScrollPane();
  JTextArea notesArea = new JTextArea();
  JLabel choiceLabel = new JLabel();
  /**
   * fillChoices replaces this instance with a new combo, so anything configured on it must happen
   * after the constructor's fillChoices call, as buildLayout does.
   */
  JComboBox choiceBox = new JComboBox();

  // Operation controls
  boolean batchMode = false, newEntry = true;

  // Button layout mode (1 normal, 2 verify, 3 import)
  int mode = 0;

  // SECTION: SUPERVISOR-CONTROLS
  StyledButton submitButton = new StyledButton(
      GameState.loadIcon(decodeText("")));
  StyledButton clearButton = new StyledButton(
      GameState.loadIcon(decodeText("")));
  StyledButton closeButton = new StyledButton(
      GameState.loadIcon(decodeText("")));
  StyledButton verifyButton = new StyledButton(
      GameState.loadIcon(decodeText("")));

  // Database connection
  DbConnection database = GameState.spritePrev.activeConnection;

  // SECTION: HELPER-CONTROLS
  StyledButton importButton = new StyledButton(GameState.loadIcon(decodeText("")));

  // Data management variables
  Vector ticketNumbers = new Vector();
  /**
   * Static, so every instance shares them; loadItems replaces both arrays on each construction,
   * and position n of itemNames names the code at position n of itemCodes.
   */
  protected static String[] itemNames = null;
  protected static int[] itemCodes = null;
  /**
   * One counter per slot up to GameState.maxSlots; countUsage zeroes and refills it on each
   * import, and onImport then scans it.
   */
  protected static int[] usageCounts = new int[GameState.maxSlots];

  // ============================================================
  // CONSTRUCTOR
  // ============================================================

  public TicketEntryDialog(Frame frame, String title,
      boolean modal, int mode) {

    super(frame, title, modal);

    // Has to run first because fillChoices reads itemNames and itemCodes, and onPick, onVerify and
    // onSubmit map codes and names through them.
    loadItems();

    this.quantityField = new DigitField(this.minQuantity,
        this.maxQuantity);

    // Creates the combo that buildLayout positions and adds, so it must come before buildLayout.
    fillChoices();

    // Set before buildLayout, whose switch reads it to pick the mode-specific buttons.
    this.mode = mode;

    // A layout failure is only printed; the dialog is still sized and the constructor returns
    // normally.
    try {
      this.buildLayout();
      this.pack();
    } catch (Exception e) {
      e.printStackTrace();
    }

    Dimension screen = getToolkit().getScreenSize();
    // Overrides the size chosen by pack and centres a 485x375 window; on a 1280x1024 screen this
    // gives x = (1280-485)/2 = 397 and y = (1024-375)/2 = 324.
    this.setBounds((screen.width - 485) / 2, (screen.height - 375) / 2, 485, 375);
    this.setResizable(false);

    this.validate();
  }

  // No-args constructor
  public TicketEntryDialog() {
    // Mode 0 matches no case in buildLayout's switch, so only the submit, clear and close buttons
    // are added.
    this(null, "", false, 0);
  }

  // ============================================================
  // LAYOUT
  // ============================================================

  void buildLayout() throws Exception {

    // mainPanel
    // SECTION: ENTRY-DATA
    mainPanel.setLayout(null);
    mainPanel.setBackground(new Color(171, 203, 171));
    mainPanel.setFont(new java.awt.Font(decodeText(""), 1, 12));
    mainPanel.setBounds(new Rectangle(0, 0, 485, 418));

    // numberLabel

    numberLabel.setFont(new java.awt.Font(decodeText(""), 1, 12));
    numberLabel.setHorizontalAlignment(SwingConstants.LEFT);
    numberLabel.setText(decodeText(""));
    numberLabel.setBounds(new Rectangle(27, 38, 138, 24));
    numberField.setBounds(new Rectangle(175, 36, 167, 28));
    numberField.addKeyListener(new TicketEntryDialog_numberField_keyAdapter(this));

    // quantityLabel
    quantityLabel.setFont(new java.awt.Font(decodeText(""), 1, 12));
    quantityLabel.setHorizontalAlignment(SwingConstants.LEFT);
    quantityLabel.setText(decodeText(""));
    quantityLabel.setBounds(new Rectangle(27, 90, 138, 24));
    quantityField.setBounds(new Rectangle(175, 88, 50, 28));

    // notesLabel
    notesLabel.setFont(new java.awt.Font(decodeText(""), 1, 12));
    notesLabel.setHorizontalAlignment(SwingConstants.LEFT);
    notesLabel.setText(decodeText(""));
    notesLabel.setBounds(new Rectangle(27, 194, 138, 24));

    // Registered in every mode, even though the button reaches the panel only in modes 1 and 2.
    pickButton.addActionListener(new PickListener(this));

    // infoButton

    infoButton.addActionListener(new InfoListener(this));
    infoButton.setBounds(new Rectangle(10, 293, 115, 18));

    // Add buttons based on the layout mode (normal, verify or import)

    switch (mode) {

      // Normal

      case 1:
        pickButton.setBounds(new Rectangle(355, 36, 83, 25));
        mainPanel.add(infoButton, null);
        mainPanel.add(pickButton, null);
        break;

      // Verify

      case 2:
        pickButton.setBounds(new Rectangle(355, 36, 83, 25));
        this.verifyButton.setBounds(new Rectangle(55, 293, 66, 19));
        this.verifyButton.addActionListener(new VerifyListener(this));
        mainPanel.add(verifyButton, null);
        mainPanel.add(pickButton, null);
        break;

      // Import

      case 3:
        // In import mode the number and count come from a file, so both text fields start disabled
        // and grey.
        this.importButton.setBounds(new Rectangle(355, 36, 83, 25));
        this.importButton.addActionListener(new ImportListener(this));

        quantityField.setEditable(false);
        quantityField.setEnabled(false);
        quantityField.setBackground(Colors.disabledBackground);
        numberField.setEditable(false);
        numberField.setEnabled(false);
        numberField.setBackground(Colors.disabledBackground);

        mainPanel.add(importButton, null);

        // This local variable hides the infoButton field; it gets its own InfoButtonListener and
        // sits at a slightly different x than the field's button, which is not added in this mode.
        StyledButton infoButton = new StyledButton(GameState.loadIcon(decodeText("")));
        infoButton.addActionListener(new InfoButtonListener(this));
        infoButton.setBounds(new Rectangle(56, 293, 66, 18));
        mainPanel.add(infoButton, null);

      // Mode 3 has no break and falls into this case, which only breaks.
      default:
        break;
    }

    // notesScroll
    notesScroll.setBounds(new Rectangle(175, 194, 268, 67));

    notesArea.setFont(new java.awt.Font(decodeText(""), 0, 12));
    notesArea.setBorder(BorderFactory.createBevelBorder(
        BevelBorder.RAISED, Color.white, Color.white,
        new Color(178, 178, 178), new Color(124, 124, 124)));

    notesArea.setColumns(37);
    // Line and word wrapping keep long notes inside the fixed 268-pixel width of notesScroll.
    notesArea.setLineWrap(true);
    notesArea.setWrapStyleWord(true);

    // Tab handling for the notes area

    notesArea.addKeyListener(new TicketEntryDialog_notesArea_keyAdapter(this));

    // choiceLabel
    choiceLabel.setFont(new java.awt.Font(decodeText(""), 1, 12));
    choiceLabel.setHorizontalAlignment(SwingConstants.LEFT);
    choiceLabel.setText(decodeText(""));
    choiceLabel.setBounds(new Rectangle(27, 142, 134, 24));
    choiceBox.setBounds(new Rectangle(175, 141, 167, 26));
    submitButton.setBounds(new Rectangle(148, 293, 102, 19));

    submitButton.setFont(new java.awt.Font(decodeText(""), 1, 12));
    submitButton.addActionListener(new ResetListener(this));

    clearButton.setBounds(new Rectangle(275, 293, 66, 19));

    clearButton.setFont(new java.awt.Font(decodeText(""), 1, 12));
    clearButton.addActionListener(new ClearListener(this));
    // The content pane also uses no layout manager, so mainPanel and every child depend on the
    // setBounds calls above.
    this.getContentPane().setLayout(null);
    closeButton.setBounds(new Rectangle(367, 293, 66, 19));
    closeButton.addActionListener(
        new TicketEntryDialog_closeButton_actionAdapter(this));

    this.getContentPane().add(mainPanel, null);

    mainPanel.add(notesScroll, null);

    // The notes area sits in the scroll pane's viewport rather than on the panel, so only
    // notesScroll needs bounds.
    notesScroll.getViewport().add(notesArea, null);

    mainPanel.add(numberLabel, null);
    mainPanel.add(quantityLabel, null);
    mainPanel.add(choiceLabel, null);
    mainPanel.add(numberField, null);
    mainPanel.add(quantityField, null);
    mainPanel.add(choiceBox, null);
    mainPanel.add(notesLabel, null);

    // Add supervision buttons (shared across all modes)

    mainPanel.add(submitButton, null);
    mainPanel.add(clearButton, null);

    mainPanel.add(closeButton, null);
  }

  // ============================================================
  // HANDLERS
  // ============================================================

  // Collect record, show Selector dialog

  void onPick(ActionEvent event) {
    // Declare selection data
    String dialogTitle = "";
    int itemCode = 0;
    String ticketName = "";
    String quantity = "";

    // Open the PlayDialog and get the chosen record
    PlayDialog ticketSelector = new PlayDialog(this, true);
    // A null or empty table leaves the form exactly as it was.
    Hashtable ticketData = ticketSelector.getRecords();

    // Fill the form if a record was selected
    if (ticketData != null && !ticketData.isEmpty()) {
      ticketName = ticketData.get(decodeText("")).toString();
      // The code is parsed from the value's string form, so any stored value whose toString is a
      // decimal integer works.
      itemCode = new Integer(
          ticketData.get(decodeText("")).toString()).intValue();
      quantity = ticketData.get(decodeText("")).toString();
      String notes = ticketData.get(decodeText("")).toString();

      // A loaded record is neither new nor part of an import, so a later onSubmit skips loadGame
      // and opens the editor.
      this.newEntry = false;
      this.batchMode = false;

      // Set combo selection to item type, using the supplied +itemCode
      int n = 0, codeIndex = 0;
      // The scan has no early exit: the last matching index wins, and codeIndex stays 0 when
      // nothing matches; codes {3,7,7} with code 7 give index 2.
      while (n < itemCodes.length) {
        if (itemCodes[n] == itemCode) {
          codeIndex = n;
        }
        n++;
      }

      // Fill form
      fillForm(ticketName, quantity, codeIndex, notes);
    }
  }

  // Validate the form and open the ticket editor

  void onSubmit(ActionEvent event) {
    // The number is checked before the quantity, so only one message appears per attempt and focus
    // goes to the first failing field.
    if (!this.hasNumber()) {
      MessageBox.showMessage(this,
          decodeText(""),
          decodeText(""));
      numberField.requestFocus();
    } else if (!isQuantityValid()) {
      // Non-empty text that reached this branch is out of range, so the range message is shown and
      // the field cleared; empty text gets the missing-value message.
      if (quantityField.getText().length() > 0) {
        MessageBox.showMessage(decodeText("") +
            this.minQuantity + decodeText("") + this.maxQuantity + "", decodeText(""));
        quantityField.setText("");
      } else {
        MessageBox.showMessage(this,
            decodeText(""),
            decodeText(""));
      }

      quantityField.requestFocus();
    } else {
      // Built before it is known whether loadGame succeeds; the combo's selected index is passed,
      // not an itemCodes index, together with both static arrays.
      LottoTicketDialog ticketEditor = new LottoTicketDialog(this, "", true,
          numberField.getText(), (new Integer(quantityField.getText())).intValue(),
          choiceBox.getSelectedIndex(), notesArea.getText(), this.batchMode,
          itemCodes, itemNames);

      if (this.newEntry) {
        // Only new entries try loadGame; on success the form is locked with the editor's pick
        // count and type, and batchMode is cleared so the editor is shown below.
        if (ticketEditor.loadGame(numberField.getText())) {
          // Update form and show completion message
          this.batchMode = false;
          MessageBox.showMessage(this,
              decodeText("") +
                  ticketEditor.getPickCount() + decodeText("") +
                  itemNames[ticketEditor.getTypeIndex()] +
                  decodeText(""), "");
          fillForm(numberField.getText(),
              (new Integer(ticketEditor.getPickCount())).toString(),
              ticketEditor.getTypeIndex(), notesArea.getText());
          this.newEntry = false;
        } else {
          // When loading fails during an import, the editor is rebuilt with ticketNumbers so it
          // receives the imported list.
          if (this.batchMode) {
            ticketEditor = new LottoTicketDialog(this, "", true, numberField.getText(),
                (new Integer(quantityField.getText())).intValue(),
                choiceBox.getSelectedIndex(), notesArea.getText(), this.batchMode,
                itemCodes, itemNames, ticketNumbers);
          }
        }
      }

      // Show the editor, or let it close itself in batch mode
      if (!this.batchMode) {
        // Non-batch submissions open the editor; batch submissions go straight to confirmClose,
        // and both paths reach the isConfirmed check.
        ticketEditor.show();
      } else {
        ticketEditor.confirmClose();
      }

      // Lock the form once the editor confirmed
      if (ticketEditor.isConfirmed()) {
        // Confirmation ends batch mode and locks the form with the editor's final count and type,
        // so a later submit treats it as an existing entry.
        this.batchMode = false;
        fillForm(numberField.getText(),
            (new Integer(ticketEditor.getPickCount())).toString(),
            ticketEditor.getTypeIndex(), notesArea.getText());
        this.newEntry = false;
      }
    }
  }

  // Check that the quantity lies within the allowed range

  private boolean isQuantityValid() {
    // Empty text is invalid; with the bounds 6..49, "12" returns true and "50" returns false.
    if (quantityField.getText().length() > 0) {
      int n = -1;
      n = (new Integer(quantityField.getText())).intValue();

      if (n >= this.minQuantity && n <= this.maxQuantity) {
        return true;
      } else {
        return false;
      }
    } else {
      return false;
    }
  }

  private boolean hasNumber() {
    // Only checks that something was typed; character rules are applied by onNumberKey while
    // typing and by hasValidChars in onVerify.
    if (this.numberField.getText().length() > 0) {
      return true;
    } else {
      return false;
    }
  }

  // Remove the character before the caret unless it is a letter,
  // digit, 'ñ', '-' or '_'.

  void onNumberKey(KeyEvent event) {
    String inputValue = numberField.getText();
    int keyCode = event.getKeyCode();

    if (inputValue.length() > 0) {
      char[] chars = inputValue.toCharArray();
      int caret = this.numberField.getCaretPosition();

      // Only the character just before the caret is examined; with text "AB#" and caret 3,
      // chars[2] is '#', so the text becomes "AB".
      if (caret > 0 && !this.isValidChar((char) chars[caret - 1])) {
        MessageBox.showMessage(this, decodeText(""),
            decodeText(""));
        this.numberField.setText(
            inputValue.substring(0, caret - 1) +
                inputValue.substring(caret, inputValue.length()));
      }
    }
  }

  // Tab moves focus out of the notes area; a second handler trims it.

  void onNotesKey(KeyEvent event) {
    switch (event.getKeyCode()) {
      case KeyEvent.VK_TAB:
        // transferFocus hands focus to the next component in the focus cycle.
        notesArea.transferFocus();
        break;
    }
  }

  void trimNotesOnTab(KeyEvent event) {
    switch (event.getKeyCode()) {
      case KeyEvent.VK_TAB:
        // The text is replaced only when trimming changes its length, so "  hi " becomes "hi"
        // while "hi" is left untouched.
        if (notesArea.getText().length() != notesArea.getText().trim().length()) {
          notesArea.setText(notesArea.getText().trim());
        }
        break;
    }
  }

  private boolean hasValidChars(String text) {
    // Returns false at the first character isValidChar rejects; true means every character passed.
    for (int i = 0; i < text.length(); i++) {
      if (!this.isValidChar(text.charAt(i))) {
        return false;
      }
    }
    return true;
  }

  private boolean isValidChar(char c) {
    // Accepts ASCII letters and digits plus ñ, Ñ, '-' and '_'; other accented letters such as 'É',
    // spaces and other punctuation such as '#' are rejected.
    if ((c >= '0' && c <= '9') ||
        (c >= 'A' && c <= 'Z') ||
        (c >= 'a' && c <= 'z') ||
        c == 'ñ' || c == 'Ñ' ||
        c == '-' || c == '_') {
      return true;
    } else {
      return false;
    }
  }

  // Load combo with game tokens (<100)

  private void fillChoices() {
    choiceBox = new JComboBox();

    // Only codes below 100 are listed, so combo positions can differ from array positions: codes
    // {5,150,7} give a combo holding names 0 and 2, and combo index 1 matches array index 2.
    for (int n = 0; n < itemNames.length; n++) {
      if (itemCodes[n] < 100) {
        choiceBox.addItem(itemNames[n]);
      }
    }
  }

  // Reset form

  void onClear(ActionEvent event) {
    this.resetForm();
  }

  // Fill controls with current data

  private void fillForm(String ticketNumber, String quantity, int codeIndex, String notes) {

    // Locks number and quantity by disabling them with highlightColor; the notes stay editable and
    // are always overwritten.
    numberField.setEnabled(false);
    numberField.setBackground(this.highlightColor);
    numberField.setText(ticketNumber);
    quantityField.setEnabled(false);
    quantityField.setBackground(this.highlightColor);
    quantityField.setText(quantity);

    // Outside batch mode the type is also selected and locked; an import leaves the combo enabled
    // at whatever resetForm selected.
    if (!this.batchMode) {
      // Selects by name, so codeIndex has to be an index into itemNames, not a combo position.
      choiceBox.setSelectedItem(itemNames[codeIndex]);
      choiceBox.setEnabled(false);
    }

    notesArea.setText(notes);
  }

  // Close window. Action canceled

  void onClose(ActionEvent event) {
    this.dispose();
  }

  // Info shown depending on the layout mode

  void onInfo(ActionEvent event) {
    // Each mode opens its own page; mode 0 opens nothing.
    if (mode == 1) {
      GameState.openPage(decodeText(""));
    } else if (mode == 2) {
      GameState.openPage(decodeText(""));
    } else if (mode == 3) {
      GameState.openPage(decodeText(""));
    }
  }

  // Look up the entered number in the database

  void onVerify(ActionEvent event) {
    // An empty number stops here, before any database work.
    if (!this.hasNumber()) {
      MessageBox.showMessage(decodeText(""),
          decodeText(""));
      return;
    }

    String ticketNumber = "";
    String selectCommand = "";
    int typeIndex = 0;
    int itemCode = 0;
    int codeIndex = 0;

    // Build the query for the entered number
    ticketNumber = numberField.getText().toUpperCase();
    // The number is upper-cased before both the check and the query; 'ñ' becomes 'Ñ', which
    // isValidChar also allows.
    if (!this.hasValidChars(ticketNumber)) {
      MessageBox.showMessage(this, decodeText(""),
          decodeText(""));
      numberField.requestFocus();
      return;
    }
    selectCommand = decodeText("") +
        ticketNumber +
        decodeText("");

    try {
      // Execute selectCommand
      database.statement.execute(selectCommand);
      // The result comes from the shared Statement; under JDBC, the next execute on that Statement
      // closes this ResultSet.
      java.sql.ResultSet results = database.statement.getResultSet();
      if (results.next()) { // Record found
        itemCode = results.getInt(decodeText(""));

        int n = 0;
        // Same last-match mapping as onPick, defaulting to index 0 when no code matches.
        while (n < itemCodes.length) {
          if (itemCodes[n] == itemCode) {
            codeIndex = n;
          }
          n++;
        }
        // Fill form
        this.fillForm(ticketNumber,
            (new Integer(results.getInt(decodeText(""))))
                .toString(),
            codeIndex, results.getString(decodeText("")));

        // Ask for confirmation, then run both statements
        if (MessageBox.confirm(decodeText("") +
            ticketNumber + decodeText(""), decodeText("")) == MessageBox.YES) {
          // Both column reads are evaluated as arguments before checkNumber runs its own execute
          // on the shared Statement, which would close results; && means registerName runs only if
          // checkNumber succeeded.
          if (this.checkNumber(results.getInt(decodeText(""))) && this.registerName(ticketNumber)) {
            // Complete process, show status, reset
            MessageBox.showMessage(decodeText(""),
                decodeText(""));
            // The reset happens only when both statements succeed; otherwise the form stays locked
            // with the looked-up values.
            this.resetForm();
          }
        }
      } else { // Number not on database
        // No matching row: the form stays editable and focus returns to the number field.
        MessageBox.showMessage(decodeText("") +
            ticketNumber + "", decodeText(""));
        numberField.requestFocus();
      }
    } catch (SQLException sqle) {
      // SQL errors are only printed; the form keeps whatever state it had reached, possibly
      // already locked by fillForm.
      System.out.println(
          decodeText("") +
              sqle.getMessage());
    }
  }

  // Run the statement for the given code; true if it succeeded

  private boolean checkNumber(int ticketNumber) {
    // found is always true when returned; success means only that execute raised no SQLException,
    // however many rows it touched.
    boolean found = false;
    String selectCommand = "";

    try {
      selectCommand = decodeText("") +
          (new Integer(ticketNumber)).toString();

      database.statement.execute(selectCommand);

      found = true;
      return found;
    } catch (SQLException sqle) {
      System.out.println(
          decodeText("") +
              sqle.getMessage());
      return false;
    }
  }

  // Run the statement for the given number; true if it succeeded

  private boolean registerName(String ticketNumber) {
    String selectCommand = "";

    try {
      // The number is upper-cased again here, so callers may pass it in any case.
      selectCommand = decodeText("") +
          ticketNumber.toUpperCase() + decodeText("");

      database.statement.execute(selectCommand);

      return true;
    } catch (SQLException sqle) {
      System.out.println(
          decodeText("") +
              sqle.getMessage());
      return false;
    }
  }

  // Clear display controls

  private void resetForm() {
    // Restores the editable state that fillForm sets up; batchMode is left unchanged, which
    // onImport relies on when it calls this right after setting it.
    numberField.setText("");
    numberField.setEnabled(true);
    numberField.setBackground(Color.white);

    choiceBox.setEnabled(true);
    choiceBox.setSelectedIndex(0);

    quantityField.setText("");
    quantityField.setEnabled(true);
    quantityField.setBackground(Color.white);

    notesArea.setText("");
    this.newEntry = true;
  }

  // Import a list of numbers from a file.

  void onImport(ActionEvent event) {

    // Maximum number of records per file; a longer file is rejected with a message that includes
    // this limit.
    int objectCount = 400;

    // Prepare the file chooser
    LookAndFeelConfigurator.setupLookAndFeel(3000);

    // Create dialog object
    Object[] dialogInfo = new Object[5];

    dialogInfo[0] = new Integer(2);
    // Only the first character of GameState.basePath is used, followed by a fixed suffix.
    dialogInfo[1] = "" + GameState.basePath.substring(0, 1) +
        decodeText("");
    dialogInfo[2] = new Integer(0);
    dialogInfo[3] = "";

    // Get file name from FileChooserDialog

    FileChooserDialog fileSelector = new FileChooserDialog(dialogInfo);

    // Process file if selected

    if (fileSelector.showOpenDialog(this) == 0) {
      // Only a return of 0 gets here; the chosen path is read from row 0, column 1 of getRows and
      // upper-cased.
      String upperCaseName = new String((String) fileSelector.getRows()[0][1])
          .toUpperCase();
      String fileName = upperCaseName.substring(
          upperCaseName.lastIndexOf("") + 1,
          upperCaseName.length());
      String selectCommand = "";
      int count = 0;
      String errorMessage = "";

      // Check number of records
      PageFile listFile = new PageFile(upperCaseName);
      // The size check comes before any record is read, so a rejected file leaves ticketNumbers
      // and the form untouched.
      if (listFile.getRecordCount() > objectCount) {
        MessageBox.showMessage(
            decodeText("") + fileName +
                decodeText("")
                + objectCount + decodeText(""), decodeText(""));
      } else {
        // Load vector
        ticketNumbers = null;
        // A new Vector replaces the previous import's list, so numbers never carry over between
        // imports.
        ticketNumbers = new Vector();

        // PageFile records start at 1, hence numRecord + 1; each record is wrapped in a Long
        // because countUsage unboxes Longs.
        for (int numRecord = 0; numRecord < listFile.getRecordCount(); numRecord++) {
          // Read record (records are numbered from 1)
          ticketNumbers.addElement(
              new Long(listFile.readMask(numRecord + 1)));
        }

        // Count how often each number appears
        countUsage(ticketNumbers);

        // Scan the counts and derive the pick count
        for (int n = 0; n < usageCounts.length; n++) {
          // ++count runs only for slots with a nonzero count, so count is the number of used slots
          // up to n, and it drops below n once a gap appears. Slots 1..6 used give count 6 and
          // pass; slots 1 and 3 used fail at n=3 (2<3); a first used slot at n≥2 fails with count
          // 1 and sets errorMessage. Failure zeroes count and sets n to the length, which ends the
          // loop.
          if (usageCounts[n] >= 1 && ++count < n) {
            if (n > 1 && count == 1) {
              errorMessage = decodeText("");
            }
            count = 0;
            n = usageCounts.length;
          }
        }

        // count 0 means either no slot was used or the scan stopped at a gap; errorMessage is
        // appended only when the first used slot came too late.
        if (count == 0) {
          if (errorMessage.length() > 0) {
            MessageBox.showMessage(
                decodeText("") +
                    fileName + decodeText("") + errorMessage, decodeText(""));
          } else {
            MessageBox.showMessage(
                decodeText("") +
                    fileName + decodeText(""), decodeText(""));
          }
        } else {
          // Switch to batch mode
          this.batchMode = true;

          // Show the imported list in the form
          this.resetForm();
          // The file name goes into the number field and the used-slot count into the quantity
          // field; because batchMode is true, fillForm leaves the combo enabled at index 0.
          this.fillForm(fileName, "" + count, 0, "");
        }
      }
    }
  }

  // Load item codes and names from the database into the static arrays

  private static void loadItems() {
    String queryResult = "";
    int arraySize = 0;
    String selectCommand = "";

    // Without GameState.spritePrev nothing is queried, and both arrays keep their previous values.
    if (GameState.spritePrev != null) {
      try {

        // Count the items
        selectCommand = decodeText("");

        // The first query must return the item count in column 1; the arrays are sized from it, so
        // a count of zero leaves empty arrays and skips the second query.
        GameState.spritePrev.activeConnection.statement.execute(selectCommand);
        GameState.spritePrev.activeConnection.statement.getResultSet();

        java.sql.ResultSet keysResultSet = GameState.spritePrev.activeConnection.
            statement.getResultSet();
        if (keysResultSet.next()) {
          arraySize = keysResultSet.getInt(1);
        }

        itemNames = new String[arraySize];
        itemCodes = new int[arraySize];

        // Read codes and names if there is at least one
        if (arraySize > 0) {

          selectCommand = decodeText("");

          // The second query supplies the code in column 1 and the name in column 2; n fills both
          // arrays in row order, which keeps them aligned.
          GameState.spritePrev.activeConnection.statement.execute(selectCommand);
          java.sql.ResultSet keysResultSet2 = GameState.spritePrev.activeConnection.statement.getResultSet();

          int n = 0;
          while (keysResultSet2.next()) {
            itemCodes[n] = keysResultSet2.getInt(1);
            itemNames[n] = keysResultSet2.getString(2);
            n++;
          }
        }
      } catch (SQLException sqle) {
        // A failure is only printed; arrays created before the error stay in place, possibly
        // partly filled.
        System.out.println(
            decodeText("") +
                sqle.getMessage());
      }
    }
  }

  // Fill usageCounts from the bits of the supplied numbers

  private static void countUsage(Vector numbers) {

    Vector bits;

    // Reset counts
    for (int n = 0; n < usageCounts.length; n++) {
      // usageCounts is static, so it is zeroed first to make each import count from scratch.
      usageCounts[n] = 0;
    }

    // Count every bit set in each number
    for (int n = 0; n < numbers.size(); n++) {
      // Each value in BitCounter's numbers list is used as an index into usageCounts, and that
      // counter is raised by one; a value listed for three of the numbers ends at 3.
      bits = (new BitCounter(((Long) numbers.get(n)).longValue()))
          .numbers;

      for (int y = 0; y < bits.size(); y++) {
        usageCounts[(new Integer(bits.get(y).toString())).intValue()]++;
      }
    }
  }

  // ============================================================
  // HELPER INTERNO
  // ============================================================

  // Decodes a string with a rotating five-value XOR key
  private static String decodeText(String encryptedText) {
    // Each char is XORed with a value chosen by its position mod 5: position 7 uses case 2 (108)
    // and position 5 uses case 0 (126). Running it twice returns the input, since XOR with the
    // same value cancels out.
    char[] buffer = encryptedText.toCharArray();
    int length = buffer.length;
    for (int i = 0; i < length; i++) {
      switch (i % 5) {
        case 0:
          buffer[i] ^= 126;
          break;
        case 1:
          buffer[i] ^= 54;
          break;
        case 2:
          buffer[i] ^= 108;
          break;
        case 3:
          buffer[i] ^= 108;
          break;
        case 4:
          buffer[i] ^= 13;
          break;
      }
    }
    return new String(buffer);
  }
}
