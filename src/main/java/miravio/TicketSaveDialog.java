/*
 * Lets the user save the game selected in a search grid under a new name, as a file built from the
 * selected description, the typed name and GameState.getTitle(). onConfirm checks the name field
 * and calls saveTicket. saveTicket reads a header and footer from the old record, copies its long
 * data into a new zip at the new path, then deletes the old file. validateInput limits typed names
 * to the characters isValidChar accepts. The Swing controls are built once in the constructor and
 * placed by absolute bounds.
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
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import app.dialogs.RecordFile;
import app.dialogs.ZipDataStreams;
import app.dialogs.BitWriter;
import app.dialogs.ZipRecord;
import app.dialogs.SearchPanel;
import ui.GroupTitleBorder;
import ui.MessageBox;
import ui.StyledButton;

public class TicketSaveDialog extends JDialog {
    private JPanel mainPanel;
    private JPanel contentPanel;
    /**
     * Source of both the selected value, used as the game name, and the selected description, used
     * as the directory part of every path.
     */
    private SearchPanel grid;
    private GroupTitleBorder border;
    private StyledButton helpButton;
    private StyledButton cancelButton;
    private JLabel nameLabel;
    private JTextField nameField;
    private JButton confirmButton;

    /**
     * Any exception from initComponents is only printed, so the dialog is still sized and shown.
     * The bounds replace the packed size with a fixed 534x440 window centered on screen: on a
     * 1920x1080 screen x = (1920-534)/2 = 693 and y = (1080-440)/2 = 320.
     */
    public TicketSaveDialog(Frame owner, String title, boolean modal) {
        super(owner, title, modal);
        this.mainPanel = new JPanel();
        this.contentPanel = new JPanel();
        this.border = new GroupTitleBorder(decodeString(""));
        this.helpButton = new StyledButton(GameState.loadIcon(decodeString("")));
        this.cancelButton = new StyledButton(GameState.loadIcon(decodeString("")));
        this.nameLabel = new JLabel();
        this.nameField = new JTextField();
        this.confirmButton = new JButton();
        try {
            this.initComponents();
            this.pack();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        final Dimension screenSize = this.getToolkit().getScreenSize();
        this.setBounds((screenSize.width - 534) / 2, (screenSize.height - 440) / 2, 534, 440);
        this.setResizable(false);
        this.validate();
    }

    public TicketSaveDialog() {
        this(null, "", false);
    }

    void initComponents() throws Exception {
        (this.grid = new SearchPanel(GameState.limit200, false)).setNextFocus(this.nameField);
        // A null layout means every child must receive explicit bounds, which each one does below.
        this.mainPanel.setLayout(null);
        this.mainPanel.setBackground(new Color(171, 203, 171));
        this.mainPanel.setBounds(new Rectangle(1, 0, 550, 477));
        this.getContentPane().setLayout(null);
        this.contentPanel.setBackground(new Color(228, 244, 210));
        this.contentPanel.setFont(new Font(decodeString(""), 1, 12));
        this.contentPanel.setBounds(new Rectangle(14, 12, 495, 344));
        this.contentPanel.setBorder(this.border);
        this.contentPanel.add(this.grid, null);
        this.contentPanel.setLayout(null);
        this.nameLabel.setFont(new Font(decodeString(""), 1, 12));
        this.nameLabel.setRequestFocusEnabled(false);
        this.nameLabel.setText(decodeString(""));
        this.nameLabel.setBounds(new Rectangle(28, 307, 183, 17));
        this.nameField.setFont(new Font(decodeString(""), 1, 12));
        this.nameField.setNextFocusableComponent(this.confirmButton);
        this.nameField.setBounds(new Rectangle(213, 304, 156, 22));
        // Each listener is given this dialog so it can call back into the handler methods here.
        this.nameField.addKeyListener(new SingleKeyRelease(this));
        this.confirmButton.setBackground(new Color(171, 210, 171));
        this.confirmButton.setBounds(new Rectangle(376, 302, 103, 22));
        this.confirmButton.setFont(new Font(decodeString(""), 1, 12));
        this.confirmButton.setNextFocusableComponent(this.cancelButton);
        this.confirmButton.setHorizontalTextPosition(SwingConstants.CENTER);
        this.confirmButton.setText(decodeString(""));
        this.confirmButton.addActionListener(new ConfirmButtonListener(this));
        this.cancelButton.setNextFocusableComponent(this.helpButton);
        this.cancelButton.addActionListener(new CancelButtonListener(this));
        this.helpButton.addActionListener(new HelpButtonListener(this));
        this.getContentPane().add(this.mainPanel, null);
        this.mainPanel.add(this.contentPanel, null);
        this.helpButton.setBounds(new Rectangle(370, 375, 66, 18));
        this.cancelButton.setBounds(new Rectangle(75, 375, 66, 18));
        this.mainPanel.add(this.cancelButton, null);
        this.mainPanel.add(this.helpButton, null);
        this.contentPanel.add(this.nameField, null);
        this.contentPanel.add(this.nameLabel, null);
        this.contentPanel.add(this.confirmButton, null);
    }

    void onCancel(final ActionEvent actionEvent) {
        this.dispose();
    }

    void onHelp(final ActionEvent actionEvent) {
        GameState.openPage(decodeString(""));
    }

    void onConfirm(final ActionEvent actionEvent) {
        // An empty name never reaches saveTicket. The user gets focus back in the field and a
        // message instead.
        if (this.nameField.getText().length() != 0) {
            this.saveTicket();
            this.grid.refreshTable();
            // Resets the wait cursor that saveTicket sets, whichever return path saveTicket took.
            this.mainPanel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
        else {
            this.nameField.requestFocus();
            MessageBox.showMessage(this, decodeString(""), decodeString(""));
        }
    }

    private void saveTicket() {
        this.mainPanel.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        final String selectedDraw = this.getSelectedDraw();
        final String selectedGame = this.getSelectedGame();
        // A null value means no grid row is selected. The method stops before any path is built.
        if (selectedGame == null) {
            MessageBox.showMessage(this, decodeString(""), decodeString(""));
            return;
        }
        final String text = this.nameField.getText();
        final File file = new File(GameState.joinPath(selectedDraw, text) + GameState.getTitle());
        if (file.exists()) {
            String substring = text;
            // Long names are shortened for the message only. A 60-character name shows as its
            // first 44 characters plus a suffix. The file check above still used the full name.
            if (substring.length() > 47) {
                substring = substring.substring(0, 44) + decodeString("");
            }
            MessageBox.showMessage(this, decodeString("") + substring + decodeString(""), decodeString(""));
            this.nameField.setText("");
            this.nameField.requestFocus();
            return;
        }
        // When the selected game matches the global title, the shared title and config are renamed
        // too, so global state follows the renamed file.
        if (selectedGame.compareTo(GameState.title) == 0) {
            GameState.title = text;
            GameState.config.setName(text);
            GameState.config.updateModifiedDate();
        }
        final RecordFile recordFile = new RecordFile(selectedDraw, selectedGame);
        final ZipRecord resultHeader = new ZipRecord(selectedGame);
        final BitWriter resultFooter = new BitWriter();
        final ZipDataStreams recordStreams = new ZipDataStreams();
        final File file2 = new File(GameState.joinPath(selectedDraw, selectedGame) + GameState.getTitle());
        // If the selected game's file is absent, nothing is written and no message is shown.
        if (file2.exists()) {
            try {
                // Two entry names are tried in turn for the header. If neither opens, the header
                // keeps its fresh state and is still renamed and written.
                InputStream inputStream = recordFile.openStream(decodeString(""));
                if (inputStream == null) {
                    inputStream = recordFile.openStream(decodeString(""));
                }
                ObjectInputStream objectInputStream = null;
                if (inputStream != null) {
                    objectInputStream = new ObjectInputStream(inputStream);
                }
                if (objectInputStream != null) {
                    resultHeader.readFrom(objectInputStream);
                }
                resultHeader.setName(text);
                resultHeader.updateModifiedDate();
                inputStream = recordFile.openStream(decodeString(""));
                final ObjectInputStream objectInputStream2 = (inputStream == null) ? null : new ObjectInputStream(inputStream);
                if (objectInputStream2 != null) {
                    resultFooter.readFrom(objectInputStream2);
                }
                final ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(GameState.joinPath(selectedDraw, text) + GameState.getTitle()));
                // The long data is copied only when the header reports a compressed size above
                // zero.
                if (resultHeader.getCompressedSize() > 0L) {
                    final ZipFile obj = new ZipFile(file2);
                    if (recordStreams.openInput(obj)) {
                        final long[] array = new long[5000];
                        recordStreams.beginWrite(zipOutputStream);
                        int n = 5000;
                        // The loop keeps going only while the previous read filled all 5000 slots,
                        // and each chunk's count is written as read. For 12000 longs the reads
                        // return 5000, 5000 and 2000, and the loop ends after writing the 2000.
                        while (n == 5000) {
                            n = recordStreams.readLongsAfterSkip(array, 0, 5000);
                            recordStreams.writeLongs(array, n);
                        }
                        recordStreams.flush();
                    }
                    if (obj != null) {
                        obj.close();
                    }
                }
                // The header and footer go into the new zip after the copied data.
                resultHeader.writeTo(zipOutputStream);
                resultFooter.writeTo(zipOutputStream);
                zipOutputStream.close();
                recordFile.finalize();
                recordFile.close();
                // The old file is deleted only after the new zip is closed. An IOException
                // anywhere earlier jumps to the catch and leaves the old file in place.
                file2.delete();
                Object file3 = null;
                MessageBox.showMessage(this, decodeString(""), decodeString(""));
                this.nameField.setText("");
                this.grid.searchField.setText("");
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    String getSelectedGame() {
        return this.grid.getSelectedValue();
    }

    String getSelectedDraw() {
        return this.grid.getSelectedDescription();
    }

    /**
     * Only the character just before the caret is checked, which matches one typed key at a time.
     * For text "ab$c" with the caret at 3, '$' fails isValidChar and the field becomes "ab" + "c"
     * = "abc".
     */
    void validateInput(final KeyEvent keyEvent) {
        final String text = this.nameField.getText();
        keyEvent.getKeyCode();
        if (text.length() > 0) {
            final char[] charArray = text.toCharArray();
            final int caretPosition = this.nameField.getCaretPosition();
            if (caretPosition > 0 && !this.isValidChar(charArray[caretPosition - 1])) {
                MessageBox.showMessage(this, decodeString(""), decodeString(""));
                this.nameField.setText(text.substring(0, caretPosition - 1) + text.substring(caretPosition, text.length()));
            }
        }
    }

    /**
     * Accepts ASCII digits and letters, lowercase and uppercase n with tilde, hyphen and
     * underscore. Every other character, including space and dot, is rejected.
     */
    boolean isValidChar(final char c) {
        return (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || c == '\u00f1' || c == '\u00d1' || c == '-' || c == '_';
    }

    /**
     * Character.isLetter accepts any Unicode letter, a wider set than isValidChar allows.
     */
    private boolean isLetterChar(final char c) {
        return Character.isLetter(c);
    }

    private boolean isDigitChar(final char c) {
        return Character.isDigit(c);
    }

    // XOR-decodes an obfuscated string constant with a repeating 5-value key
    private static String decodeString(final String str) {
        // Each character is XORed with the key value at its index modulo 5, so index 7 uses 62.
        // XOR with the same key is its own inverse, so applying the method twice returns the
        // input.
        final char[] charArray = str.toCharArray();
        for (int length = charArray.length, i = 0; i < length; ++i) {
            charArray[i] ^= new long[] { 30L, 107L, 62L, 89L, 32L }[i % 5];
        }
        return new String(charArray);
    }
}
