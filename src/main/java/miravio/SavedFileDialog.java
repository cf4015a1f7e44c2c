/*
 * Lets the user delete saved files listed by a SearchPanel that sits inside a bordered list panel,
 * with delete, close and help buttons around it. The delete handler reads the selected folder and
 * file names from the search panel and confirms each file on its own. For every confirmed file, it
 * builds the on-disk path by appending GameState.getTitle() to folder and name. If that file is
 * the current game, it resets the game's stored sizes; it then deletes the file if present and
 * refreshes the listing. The selectedFile field holds the file being handled during each pass of
 * that loop.
 */
package miravio;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JPanel;

import app.dialogs.SearchPanel;
import ui.GroupTitleBorder;
import ui.MessageBox;
import ui.StyledButton;

/**
 * Dialog for selecting and deleting saved game files.
 *
 * Lets the user browse saved entries, select one or more files,
 * and delete them with confirmation.
 */
public class SavedFileDialog
    extends JDialog {

  SearchPanel searchPanel; //file search panel
  JPanel mainPanel =  new JPanel();
  JPanel listPanel =  new JPanel();
  GroupTitleBorder border = new GroupTitleBorder(decode(""));
  StyledButton deleteButton = new StyledButton(GameState.loadIcon(decode("")));
  StyledButton closeButton =  new StyledButton(GameState.loadIcon(decode("")));
  StyledButton helpButton = new StyledButton(GameState.loadIcon(decode("")));
  /**
   * Reset to null after every confirmed file, whether or not the delete ran.
   */
  File selectedFile; //used for deleting a file

  public SavedFileDialog(Frame frame, String title, boolean modal) {

    super(frame, title, modal);
    try {
      initComponents();
      pack();
    }
    catch(Exception ex) {
      ex.printStackTrace();
      System.out.println(ex.toString());
    }

    Dimension screenSize = getToolkit().getScreenSize();
    // The dialog is centred at a fixed 527x420; on a 1024x768 screen it sits at (248, 174).
    setBounds((screenSize.width - 527) / 2, (screenSize.height - 420) / 2, 527, 420);
    setResizable(false);
    validate();
  }

  public SavedFileDialog() {
    this(null, "", false);
  }

  void initComponents() throws Exception {

    // The search panel passes focus on to the delete button, and the chain continues delete,
    // close, help.
    searchPanel = new SearchPanel(GameState.limit200, true);
    searchPanel.setNextFocus(deleteButton);
    mainPanel.setLayout(null);
    getContentPane().setLayout(null);
    mainPanel.setBackground(new Color(171, 203, 171));
    mainPanel.setFont(new Font(decode(""), 1, 12));
    mainPanel.setBounds(new Rectangle(0, 0, 534, 456));
    searchPanel.setLayout(null);
    listPanel.setBackground(new Color(228, 244, 210));
    listPanel.setBounds(new Rectangle(15, 11, 495, 330));
    listPanel.setLayout(null);
    listPanel.setBorder(border);

    deleteButton.setBounds(new Rectangle(195, 296, 70, 25));
    deleteButton.setNextFocusableComponent(closeButton);
    deleteButton.addActionListener(
        new SavedFileDeleteListener(this));
    closeButton.setBounds(new Rectangle(70, 360, 66, 18));
    closeButton.setNextFocusableComponent(helpButton);
    closeButton.addActionListener(
        new SavedFileCloseListener(this));
    helpButton.setBounds(new Rectangle(375, 360, 66, 18));
    helpButton.addActionListener(
        new SavedFileHelpListener(this));

    getContentPane().add(mainPanel, null);
    mainPanel.add(listPanel, null);
    listPanel.add(searchPanel, null);
    listPanel.add(deleteButton, null);
    mainPanel.add(helpButton, null);
    mainPanel.add(closeButton, null);
    validate();
  }

  //
  // delete a saved file
  //
  void onDeleteClicked(ActionEvent e) {

    deleteSelected();
  }

  //
  // Deletes the saved file
  //
  void deleteSelected() {

    String folder = getSelectedFolder();

    // A folder with no files ends the call without any message.
    if(!searchPanel.hasFiles(folder))
      return;

    String[] files = getSelectedFiles();
    // A null array and an empty array each get their own message before returning.
    if(files == null) {
      MessageBox.showMessage(this,
          decode(""), decode(""));
      return;
    }
    if(files.length == 0) {
      MessageBox.showMessage(this,
          decode(""), decode(""));
      return;
    }

    for(int i = 0; i < files.length; i++) {
      // The file on disk carries the GameState.getTitle() text after the joined folder and name.
      selectedFile = new File(GameState.joinPath(folder, files[i]) + GameState.getTitle());

      String displayName = files[i];
      // Names over 45 characters are cut to their first 40 characters plus a suffix, so a
      // 50-character name shows 40 of them.
      if(files[i].length() > 45)
        displayName = files[i].substring(0, 40) + decode("");

      // Each file is confirmed separately; declining one skips only that file and the loop moves
      // on.
      if(MessageBox.confirm(this,
          decode("") + displayName + "" + decode(""),
          decode("")) == GameState.indexOne) {

        try {
          //reset the position if the current file is being deleted
          if(GameState.joinPath(folder,
              files[i]).toUpperCase().compareTo(
              GameState.joinPath(GameState.version, GameState.title).toUpperCase())  == 0) {

            GameState.config.setCompressedSize(-1L);
            GameState.config.setSize(-1L);
          }

          // The delete button is disabled while the file is removed, and the search text is
          // cleared.
          if(selectedFile.exists()) {
            deleteButton.setEnabled(false);
            selectedFile.delete();
            selectedFile = null;
            searchPanel.searchField.setText("");
          }
        }
        catch(SecurityException ex) {
          ex.printStackTrace();
          System.out.println(ex.toString());
        }

        // The listing is refreshed after every confirmed file, so later names in the loop are
        // still the ones read before any deletion.
        searchPanel.refreshTable();
        selectedFile = null;
        deleteButton.setEnabled(true);
      }
    }
  }

  //
  // returns the selected name
  //
  String getSelectedName() {
    return searchPanel.getSelectedValue();
  }

  //
  // retrieves the folder
  //
  String getSelectedFolder() {

    return searchPanel.getSelectedDescription();
  }

  //
  // close the dialog
  //
  void onClose(ActionEvent e) {
    dispose();
  }

  //
  // Returns the selected files
  //
  String[] getSelectedFiles() {
    return searchPanel.getSelectedValues();
  }

  void onHelp(ActionEvent e) {
    GameState.openPage(decode(""));
  }

 /**
  * XORs every character with a key that repeats every five positions (79, 70, 105, 43, 95);
  * position 6 uses 6 % 5 = 1, key 70, and a second pass restores the input.
  */
 private static String decode(String s) {
  char[] c = s.toCharArray();
  int length = c.length;

  for (int i = 0; i < length; i++) {
    int j = i % 5;
    c[i] = (char) ((int) c[i] ^
      (j == 0 ? 79 :
       j == 1 ? 70 :
       j == 2 ? 105 :
       j == 3 ? 43 :
       95)
    );
  }
  return new String(c);
}
}
