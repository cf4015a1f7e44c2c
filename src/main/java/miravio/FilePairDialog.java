/*
 * Lets a user pick a source file and a destination folder, then copies the file into that folder
 * through a FileCopier that is kept between runs. initComponents builds a fixed-position Swing
 * layout and wires each button to an adapter that calls back into onSourceBrowse, onTargetBrowse,
 * onRun, onCancel or onHelp. loadSettings fills the destination from the first recent-files entry
 * when the dialog opens. onRun drives runPatch, which checks both fields, may apply a size limit,
 * asks before overwriting, copies and reports the result. Most fonts, labels and messages are
 * built by passing literals through decrypt.
 */
package miravio;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import app.dialogs.ItemInfo;
import app.dialogs.RecentFiles;
import ui.GroupTitleBorder;
import ui.MessageBox;
import ui.StyledButton;

public class FilePairDialog extends JDialog
{
    private JPanel mainPanel = new JPanel();
    /**
     * Titled border drawn around contentPanel, which holds the two path rows and the run button.
     */
    private GroupTitleBorder border = new GroupTitleBorder(decrypt(""));
    private static int margin = 6;
    private JPanel contentPanel = new JPanel();
    private JLabel sourceLabel = new JLabel();
    private JTextField sourceField = new JTextField();
    private JButton sourceBrowseButton = new JButton();
    private JLabel targetLabel = new JLabel();
    private JTextField targetField = new JTextField();
    private JButton targetBrowseButton = new JButton();
    private JButton runButton = new JButton();
    private StyledButton helpButton = new StyledButton(GameState.loadIcon(decrypt("")));
    private StyledButton cancelButton = new StyledButton(GameState.loadIcon(decrypt("")));
    /**
     * Created lazily on the first copy attempt and then re-pointed with setFiles on later runs, so
     * one instance serves the dialog's whole lifetime.
     */
    private FileCopier patchWorker;

    public FilePairDialog(Frame frame, String title, boolean modal)
    {
        super(frame, title, modal);
        // Exceptions from building the layout or reading the recent-files list are only printed,
        // so the dialog still opens, possibly with an empty destination field.
        try
        {
            this.initComponents();
            loadSettings();
            this.pack();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            System.out.println(ex.toString());
        }
        Dimension d = this.getToolkit().getScreenSize();
        // setBounds replaces the size chosen by pack with a fixed 580x320 window centred on the
        // screen; on a 1920x1080 screen the origin is (670, 380).
        this.setBounds((d.width - 580) / 2,(d.height - 320) / 2,580, 320);
        this.setResizable(false);
        this.validate();
    }

    public FilePairDialog()
    {
        // Builds a dialog with no owner frame, an empty title and no modality.
        this(null, "", false);
    }

    void initComponents() throws Exception
    {
        // Both panels use absolute positioning, so every component needs the explicit setBounds
        // call it gets below.
        mainPanel.setLayout(null);
        this.getContentPane().setLayout(null);
        mainPanel.setBackground(new Color(171, 203, 171));
        mainPanel.setFont(new java.awt.Font(decrypt(""), 1, 12));
        mainPanel.setBounds(new java.awt.Rectangle(-1, 0, 632,335));
        contentPanel.setBackground(new Color(228, 244, 210));
        contentPanel.setFont(new java.awt.Font( decrypt(""), 1, 12));
        contentPanel.setBounds(new java.awt.Rectangle(38,21, 496,211));
        contentPanel.setLayout(null);
        contentPanel.setBorder(border);
        sourceLabel.setFont(new java.awt.Font( decrypt(""), 1, 12));
        sourceLabel.setRequestFocusEnabled(false);
        sourceLabel.setText(decrypt(""));
        sourceLabel.setBounds(new java.awt.Rectangle(19, 41, 82, 19));
        sourceField.setFont(new java.awt.Font( decrypt(""), 1, 12));
        // The focus chain set here runs sourceField, sourceBrowseButton, targetField,
        // targetBrowseButton, runButton, cancelButton; helpButton leads back to sourceField.
        sourceField.setNextFocusableComponent(sourceBrowseButton);
        sourceField.setBounds(new java.awt.Rectangle(111,41, 243, 19));
        sourceBrowseButton.setBackground(new Color(171, 203, 171));
        sourceBrowseButton.setBounds(new java.awt.Rectangle(364, 40, 103, 21));
        sourceBrowseButton.setFont(new java.awt.Font( decrypt(""), 1, 12));
        sourceBrowseButton.setNextFocusableComponent(targetField);
        sourceBrowseButton.setText(decrypt(""));
        // Each adapter forwards its ActionEvent to the matching on... method of this dialog.
        sourceBrowseButton.addActionListener(new FilePairDialog_sourceBrowseButton_actionAdapter(this));
        targetLabel.setFont(new java.awt.Font( decrypt(""), 1, 12));
        targetLabel.setRequestFocusEnabled(false);
        targetLabel.setText(decrypt(""));
        targetLabel.setBounds(new java.awt.Rectangle(20, 95, 202, 19));
        targetField.setBounds(new java.awt.Rectangle(217,95, 138, 19));
        targetField.setFont(new java.awt.Font( decrypt(""), 1, 12));
        targetField.setNextFocusableComponent(targetBrowseButton);
        targetBrowseButton.setText(decrypt(""));
        targetBrowseButton.addActionListener(new FilePairDialog_targetBrowseButton_actionAdapter(this));
        targetBrowseButton.setFont(new java.awt.Font( decrypt(""), 1, 12));
        targetBrowseButton.setNextFocusableComponent(runButton);
        targetBrowseButton.setBounds(new java.awt.Rectangle(364,94, 103, 21));
        targetBrowseButton.setBackground(new Color(171, 203, 171));
        runButton.setBackground(new Color(171, 203, 171));
        runButton.setBounds(new java.awt.Rectangle(201, 148, 103, 21));
        runButton.setFont(new java.awt.Font( decrypt(""), 1, 12));
        runButton.setNextFocusableComponent(cancelButton);
        runButton.setText(decrypt(""));
        runButton.addActionListener(new FilePairDialog_runButton_actionAdapter(this));
        cancelButton.setBounds(new java.awt.Rectangle(144, 252, 69, 21));
        cancelButton.addActionListener(new FilePairDialog_cancelButton_actionAdapter(this));
        helpButton.setBounds(new java.awt.Rectangle(339, 252, 72, 24));
        helpButton.setNextFocusableComponent(sourceField);
        helpButton.addActionListener(new FilePairDialog_helpButton_actionAdapter(this));
        this.getContentPane().add(mainPanel, null);
        mainPanel.add(contentPanel, null);
        contentPanel.add(sourceLabel, null);
        contentPanel.add(sourceField, null);
        contentPanel.add(sourceBrowseButton, null);
        contentPanel.add(targetLabel, null);
        contentPanel.add(targetField, null);
        contentPanel.add(targetBrowseButton, null);
        contentPanel.add(runButton, null);
        mainPanel.add(cancelButton, null);
        mainPanel.add(helpButton, null);
    }

    void onSourceBrowse(ActionEvent evt)
    {
        browseSourceFile();
    }

    private void browseSourceFile()
    {
        JFileChooser chooser = new JFileChooser();
        chooser.setVisible(true);
        ExtensionFileFilter filter = new ExtensionFileFilter();
        String temp = "";
        String newStr = "";
        // A non-empty source field becomes the chooser's starting directory. Otherwise the start
        // is the prefix of a system property up to and including the index returned by indexOf.
        if (!sourceField.getText().equals(newStr))
        {
            String path=sourceField.getText();
            chooser.setCurrentDirectory(new File(path));
        }
        else
        {
            temp = System.getProperty(decrypt(""));
            int posit = temp.indexOf("");
            chooser.setCurrentDirectory(new File(temp.substring(0, posit + 1)));
        }
        chooser.setFileFilter(filter);
        int result = chooser.showDialog(this, decrypt(""));
        // Only an approved choice changes the field. Cancel and any other result, such as an
        // error, leave the previous text untouched.
        switch (result)
        {
        case JFileChooser.APPROVE_OPTION:
            File file = chooser.getSelectedFile();
            sourceField.setText(file.getPath());
            // Moving the caret to 0 keeps the start of a long path visible in the narrow field.
            sourceField.setCaretPosition(0);
            sourceField.validate();
            break;
        case JFileChooser.CANCEL_OPTION:
            break;
        default:
            break;
        }
    }

    private void browseTargetDirectory()
    {
        JFileChooser chooser = new JFileChooser();
        chooser.setVisible(true);
        String temp = "";
        String newStr = "";
        // The directory picker is a PathFileChooser limited to directories. Its starting directory
        // follows the same rule as the source chooser, using the target field's text.
        PathFileChooser fc = new PathFileChooser();
        if (!targetField.getText().equals(newStr))
        {
            String path=targetField.getText();
            fc.setCurrentDirectory(new File(path));
        }
        else
        {
            temp = System.getProperty(decrypt(""));
            int posit = temp.indexOf("");
            fc.setCurrentDirectory(new File(temp.substring(0, posit + 1)));
        }
        fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        int result = fc.showDialog(this, decrypt(""));
        switch (result)
        {
        case JFileChooser.APPROVE_OPTION:
            File file = fc.getSelectedFile();
            targetField.setText(file.getPath());
            targetField.validate();
            break;
        case JFileChooser.CANCEL_OPTION:
            break;
        default:
            break;
        }
    }

    void onTargetBrowse(ActionEvent evt)
    {
        browseTargetDirectory();
    }

    void onRun(ActionEvent evt)
    {
        // runPatch sets the wait cursor partway through and returns early on many paths, so the
        // default cursor is restored here once it returns, whichever way it exits.
        runPatch();
        mainPanel.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
    }

    private void runPatch()
    {
        int i = 0;
        String strDestPath = targetField.getText();
        String strPatches = "";
        String strFiles = "";
        String filename = "";
        String srcFilename = "";
        String destFilename = "";
        // An empty source field skips everything and jumps to the message and focus change at the
        // end.
        if (sourceField.getText().length() > 0)
        {
            srcFilename = sourceField.getText();
            srcFilename = fileNameOf(srcFilename);
            // The name taken from the source path is rejected unless the decrypted search string
            // appears in it after position 0. The message shows the name cut to its first 44
            // characters plus a suffix when it is over 47, so a 60-character name shows 44
            // characters.
            if (!(srcFilename.lastIndexOf(decrypt("")) > 0))
            {
                filename = srcFilename;
                if (srcFilename.length() > 47)
                    filename = srcFilename.substring(0, 44) + decrypt("");
                MessageBox.showMessage(this, decrypt("") + filename + decrypt("") + decrypt(""), decrypt(""));

                sourceField.setText("");
                sourceField.requestFocus();
                return;
            }
            // An empty destination goes to the final else branch, which shows a message and
            // focuses the destination field.
            if (strDestPath.compareTo("") != 0)
            {
                // A destination directory that does not exist is reported with its path cut to 47
                // characters plus a suffix when longer than 50, and the field is cleared.
                if (!(new File(strDestPath)).exists())
                {
                    destFilename = strDestPath;
                    if (destFilename.length() > 50)
                        destFilename = destFilename.substring(0, 47) + decrypt("");
                    MessageBox.showMessage(this, decrypt("") + destFilename, decrypt(""));
                    targetField.setText("");
                    targetField.requestFocus();
                }
                else
                {
                    String strSrcPathName = sourceField.getText();
                    // The target file is the destination directory joined with the source file's
                    // name, so the copy keeps the original name.
                    String strDestFilename = GameState.joinPath(strDestPath, srcFilename);

                    mainPanel.setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));

                    // The size limit applies only when the first two characters of the target path
                    // match a decrypted prefix. A 1,500,000-byte source is about 1464.8 KB, over
                    // 1413.12, so it is refused before anything is copied.
                    if ((strDestFilename.substring(0, 2)).compareTo( decrypt("")) == 0)
                    {
                        long length = (new File(strSrcPathName)).length();
                        if ((new Long(length)).floatValue() / 1024F > 1413.12)
                        {
                            MessageBox.showMessage(this, decrypt(""), decrypt(""));
                            return;
                        }
                    }
                    if (patchWorker == null)
                        patchWorker = new FileCopier(strSrcPathName, strDestFilename);
                    else
                        patchWorker.setFiles(strSrcPathName, strDestFilename);

                    // The existence check runs after setFiles, so it tests the path just entered
                    // rather than one from an earlier run.
                    if (!patchWorker.sourceExists())
                    {
                        filename = srcFilename;
                        if (srcFilename.length() > 47)
                            filename = srcFilename.substring(0, 44) + decrypt("");
                        MessageBox.showMessage(this, decrypt("") + filename + decrypt("") + decrypt(""), decrypt(""));

                        sourceField.setText("");
                        sourceField.requestFocus();
                        return;
                    }

                    if (patchWorker.targetExists())
                    {
                        // Source and target are compared ignoring case. When they name the same
                        // file the copy is refused, since the file would be copied onto itself.
                        if (strSrcPathName.toUpperCase().compareTo(strDestFilename.toUpperCase()) == 0)
                        {
                            MessageBox.showMessage(this, decrypt(""), decrypt(""));

                            return;
                        }
                        filename = srcFilename;
                        destFilename = strDestPath;
                        if (srcFilename.length() > 48)
                            filename = srcFilename.substring(0, 45) + decrypt("");
                        if (destFilename.length() > 48)
                            destFilename = destFilename.substring(0, 45) + decrypt("");
                        // Both names are cut to 45 characters plus a suffix when longer than 48
                        // before the overwrite question is shown.
                        i = MessageBox.confirm(this, decrypt("") + filename + "" + decrypt("") + destFilename + decrypt(""), decrypt(""));

                        // Copies only when confirm returns a value equal to GameState.indexOne.
                        // Any other answer cancels and moves focus to the destination browse
                        // button.
                        if (i == GameState.indexOne)
                        {
                            if (patchWorker.copy())
                                strPatches = strPatches + srcFilename.substring(0, srcFilename.length() - 4);
                            else
                                MessageBox.showMessage(this, decrypt(""), decrypt(""));
                        }
                        else
                            targetBrowseButton.requestFocus();
                    }
                    else
                    if (patchWorker.copy())
                        strPatches = strPatches + srcFilename.substring(0, srcFilename.length() - 4);
                    else
                        MessageBox.showMessage(this, decrypt(""), decrypt(""));
                }
                // strPatches is non-empty only after a successful copy, so the summary appears
                // once per successful run and never after a refusal or failure.
                if (strPatches.length() > 0)
                {
                    strFiles = "";
                    destFilename = strPatches;
                    filename = strDestPath;
                    if (destFilename.length() > 47)
                        destFilename = destFilename.substring(0, 44) + decrypt("");
                    if (filename.length() > 50)
                        filename = filename.substring(0, 47) + decrypt("");
                    MessageBox.showMessage(this, strFiles + decrypt("") + destFilename + decrypt("") + decrypt("") + filename, decrypt(""));
                }
            }
            else
            {
                MessageBox.showMessage(this, decrypt(""), decrypt(""));
                targetField.requestFocus();
            }
        }
        else
        {
            MessageBox.showMessage(this, decrypt(""), decrypt(""));
            sourceField.requestFocus();
        }
    }

    /**
     * Returns the text after the last match of the search string when that match lies beyond index
     * 0, trying two checks in turn. If neither check matches, the path comes back unchanged.
     */
    private String fileNameOf(String pathname)
    {
        String filename = "";
        if (pathname.lastIndexOf("") > 0)
        {	
			filename = pathname.substring(pathname.lastIndexOf("") + 1,pathname.length());
			return filename;
		}
		if (pathname.lastIndexOf("")>0)       
		{
			filename = pathname.substring(pathname.lastIndexOf("") + 1,pathname.length());
			return filename;
		}
		else  
			return pathname;
	}

    void onCancel(ActionEvent evt)
    {
        this.dispose();
    }

    void loadSettings()
    {
        // The recent-files list is built with GameState.limit200, and its first entry supplies the
        // starting destination. The code expects an entry at index 0, and any exception from
        // reading it is caught by the constructor.
        RecentFiles recent = null;
        recent = new RecentFiles(GameState.limit200);

        ItemInfo data = new ItemInfo();
        data = (ItemInfo)recent.items.elementAt(0);
        targetField.setText(data.path);
    }

    void onHelp(ActionEvent evt)
    {
        // Help is opened through GameState.openPage rather than inside this dialog.
        GameState.openPage(decrypt(""));

    }

    /**
     * XORs each character with a key that repeats every five positions: 0x72, 0x6A, 0x07, 0x4B,
     * 0x59. Position 7, for example, uses 7 % 5 = 2, so its key is 0x07. Because XOR undoes
     * itself, applying the method twice returns the input, and the output always has the same
     * length as the input.
     */
    private static String decrypt(String str)
	{
		char x[] = str.toCharArray();
		int y = x.length;
		
		
		for (int i = 0; i < y; i++)
		{
			x[i]^= (i % 5 == 0 ? 0x72 : (i % 5 == 1 ? 0x6A : (i % 5 == 2 ? 0x07 : (i % 5 == 3 ? 0x4B :  0x59))));
			
		}	
		return new String(x);	
		
	}

}
