/*
 * Dialog that asks for a file name and a destination folder, checks both, and records the chosen
 * folder. The folder is picked by name from a RecentFiles list. The constructor lays out
 * fixed-position components, fills the folder combo from RecentFiles and centers the window. Key
 * events on the name field go to a BothKeysHandler built with this dialog, while OK and Enter both
 * lead to submitFileName. On success the public fileName and folderPath fields hold the result and
 * the dialog disposes itself; Cancel clears both fields before closing.
 */
package miravio;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import app.dialogs.ItemInfo;
import app.dialogs.RecentFiles;
import ui.GroupTitleBorder;
import ui.MessageBox;
import ui.StyledButton;

public class FileNameDialog extends JDialog
{
	JPanel mainPanel = new JPanel();
	JTextField  nameField = new JTextField();
	JLabel      nameLabel = new JLabel();
	JLabel      folderLabel = new JLabel();
	JComboBox   folderCombo = new JComboBox();
	StyledButton helpButton = new StyledButton(GameState.loadIcon(xorDecode("")));
	StyledButton okButton = new StyledButton(GameState.loadIcon(xorDecode("")));
	StyledButton cancelButton = new StyledButton(GameState.loadIcon(xorDecode("")));
	StyledButton aboutButton = new StyledButton(GameState.loadIcon(xorDecode("")));

	/**
	 * Result fields read from outside; submitFileName sets them and onCancelPressed resets them.
	 */
	public String fileName = new String("");
	public String folderPath = new String("");

	JPanel groupPanel = new JPanel();
	JLabel iconLabel = new JLabel();
	GroupTitleBorder errorMessage = new GroupTitleBorder("");
	GroupTitleBorder warningMessage = new GroupTitleBorder("");

	Border etchedBorder;
	private String title = "";
	/**
	 * Limit passed to every RecentFiles instance this dialog creates, so the combo and the later
	 * name lookup read the same list.
	 */
	private int itemLimit = 200;

    public FileNameDialog(Frame parent, String title,
							int itemLimit,
							boolean modal)
    {
        super(parent, title, modal);

		this.itemLimit = itemLimit;

    	try
    	{
			buildLayout();

			// The same list is reloaded in submitFileName, so the name chosen in the combo is
			// looked up again there, not read from this instance.
			RecentFiles rf = new RecentFiles(itemLimit);
			int m = rf.items.size();

			// At construction time fileName still holds its field initializer, since nothing else
			// has assigned it yet.
			nameField.setText(fileName);

    		for (int i = 0; i < m; i++)
        	{
				ItemInfo curItem = new ItemInfo();
				curItem = (ItemInfo) rf.items.elementAt(i);
				folderCombo.addItem(curItem.name);
        	}
			
			pack();

			this.title = title;
			// Centers a fixed 680x200 window; on a 1920x1080 screen x = (1920-680)/2 = 620 and y =
			// (1080-200)/2 = 440.
			Dimension screenDim = this.getToolkit().getScreenSize();

			this.setBounds((screenDim.width - 680)/2,
						   (screenDim.height - 200)/2,
						   680, 200);
			this.setResizable(false);

    		validate();
			nameField.requestFocus();
    	}
    	catch(Exception ex)
    	{
    		ex.printStackTrace();
    		System.out.println(ex.toString());
    	}
    }

	public FileNameDialog()
	{
		this(null, "", 200, false);
	}

    //Component initialization
	void buildLayout() throws Exception
	{
		etchedBorder = BorderFactory.createEtchedBorder(
			new Color(244,0,244),
			new Color(119,0,119));

		// Null layouts mean every component is placed only by the absolute bounds set below.
		mainPanel.setLayout(null);
		this.getContentPane().setLayout(null);
		// The colour works out to RGB (171, 203, 171); the content pane is given the same value
		// further down.
		mainPanel.setBackground(new Color(205 - 34, 235 - 32, 205 - 34));
		
		mainPanel.setBounds(new Rectangle(0, 0, 680, 200));

		// Style 1 is Font.BOLD.
		nameField.setFont(new java.awt.Font(xorDecode(""), 1, 12));
		nameField.setBounds(new Rectangle(173, 12, 289, 22));
		nameField.addKeyListener(
			new BothKeysHandler(this));

		nameLabel.setFont(new java.awt.Font(xorDecode(""), 1, 12));
		nameLabel.setToolTipText("");

		nameLabel.setHorizontalAlignment(SwingConstants.LEFT);
		nameLabel.setHorizontalTextPosition(SwingConstants.LEFT);
		nameLabel.setText(xorDecode(""));
		nameLabel.setBounds(new Rectangle(11, 16, 153, 20));

		folderLabel.setFont(new java.awt.Font(xorDecode(""), 1, 12));
		folderLabel.setHorizontalAlignment(SwingConstants.LEFT);
		folderLabel.setText(xorDecode(""));
		folderLabel.setBounds(new Rectangle(11, 67, 112, 20));
		
		iconLabel.setBounds(new Rectangle(125, 67, 31, 20));
		iconLabel.setIcon(GameState.loadIcon(xorDecode("")));

		folderCombo.setBounds(new Rectangle(173, 63, 289, 22));
		folderCombo.setFont(new java.awt.Font(xorDecode(""), 1, 12));

		cancelButton.setBounds(new Rectangle(400, 136, 66, 18));
		cancelButton.setRequestFocusEnabled(false);
		cancelButton.addActionListener(
							new FileNameDialog_cancelButton_actionAdapter(this));

		okButton.setBounds(new Rectangle(240, 136, 66, 18));
		okButton.setRequestFocusEnabled(false);
		okButton.addActionListener(
							new FileNameDialog_okButton_actionAdapter(this));

		helpButton.setBounds(new Rectangle(84, 136, 66, 18));
		helpButton.setRequestFocusEnabled(false);
		helpButton.addActionListener(
							new FileNameDialog_helpButton_actionAdapter(this));

		this.getContentPane().setBackground(new Color(205 - 34, 235 - 32, 205 - 34));

		groupPanel.setBackground(new Color(205 + 23, 235 + 9, 205 + 5));
		groupPanel.setBorder(BorderFactory.createEtchedBorder());
		groupPanel.setBounds(new Rectangle(20, 15, 476, 103));

		aboutButton.setBounds(new Rectangle(520, 40, 127, 51));
		aboutButton.addActionListener(
							new FileNameDialog_aboutButton_actionAdapter(this));

		groupPanel.add(folderCombo, null);
		groupPanel.add(nameLabel, null);
		groupPanel.add(folderLabel, null);
		groupPanel.setLayout(null);
		groupPanel.add(nameField, null);
		groupPanel.add(iconLabel, null);

		mainPanel.add(cancelButton, null);
		mainPanel.add(helpButton, null);
		mainPanel.add(okButton, null);
		mainPanel.add(aboutButton, null);
		mainPanel.add(groupPanel, null);

		this.getContentPane().add(mainPanel, null);

	}
 
	/**
	 * Runs on key events while the name field has focus. If the text is over 50 characters, it
	 * drops the last character and warns; for example, 51 characters become 50. Otherwise it
	 * strips one invalid character next to the caret.
	 */
	void validateInput(KeyEvent e)
	{
		if (nameField.hasFocus() == false)
			return;

		String m_dest = new String("");
		String m = nameField.getText();

		int i = 0;
		int j = m.length();

        if (j > 50)
        {
			m = m.substring(0, j-1);
			nameField.setText(m);
			this.getToolkit().beep();

			MessageBox.showMessage(this, xorDecode(""), title);
			return;
       	}
		else if (j < 1)
			return;

       	m_dest = removeInvalidCharAt(m, nameField.getCaretPosition());

       	// A changed string means a character was removed, so the user is warned and the field is
       	// overwritten.
       	if (m_dest.compareTo(m) != 0)
       	{
			this.getToolkit().beep();

			MessageBox.showMessage(this, xorDecode(""), title);
			nameField.setText(m_dest);
       	}
	}
	
	/**
	 * Enter in the focused name field submits, the same as pressing OK.
	 */
	void handleEnterKey(KeyEvent e)
	{
		if (nameField.hasFocus() == false)
			return;

		if (e.getKeyCode() == KeyEvent.VK_ENTER)
		{
			submitFileName();
			return;
   		}
			
		return;
	}

	/**
	 * Checks only the character just before the caret. If it is not an ASCII letter, a digit, '-',
	 * '_' or code point 241 or 209, it is cut out. For example, "ab*c" with the caret at 3 gives
	 * "abc". A caret at 0 leaves the text unchanged.
	 */
	String removeInvalidCharAt(String m, int selectionStart)
	{
       	char cCurrent = ' ';
       	int k = m.length();
       	String str1 = new String(m);
       	String str2 = null;
           
       	if (selectionStart == 0)
       		return str1;
       	cCurrent = m.charAt(selectionStart - 1);
       
       	if ((cCurrent >= '0' && cCurrent <= '9')
       		|| (cCurrent >= 'A' && cCurrent <= 'Z')
       		|| (cCurrent >= 'a' && cCurrent <= 'z')
       		|| cCurrent == 241
       		|| cCurrent == 209
       		|| cCurrent == '-'
       		|| cCurrent == '_')
           		return str1;

		str2 = m.substring(0, selectionStart - 1);
		str2 += m.substring(selectionStart, k);
		
		return str2;
	}

	/**
	 * Validates the name, then the folder. It resolves the folder's path through RecentFiles,
	 * checks that the directory exists, and handles an existing target before recording the folder
	 * and closing.
	 */
	private void submitFileName()
	{
		String m = new String("");
		
       	m = nameField.getText();

		if (m.length() == 0)
		{
			MessageBox.showMessage(this, xorDecode(""), title);
			return;
		}

		// fileName is set before the folder checks, so it keeps the typed name even when a later
		// check returns early.
		this.fileName = m;

       	m = (String) folderCombo.getSelectedItem();
		
		if (m == null || m.length() == 0)
		{
			MessageBox.showMessage(this, xorDecode(""), title);
			return;
		}

		folderPath = "";

       	RecentFiles rf = new RecentFiles(itemLimit);
       	int k = rf.items.size();
		int n;

   		// Only the first entry whose name matches exactly supplies the path.
   		for (n = 0; n < k; n++)
       	{
			ItemInfo curItem = new ItemInfo();
			curItem = (ItemInfo) rf.items.elementAt(n);

			if (curItem.name.compareTo(m) == 0)
			{
				folderPath = curItem.path;
				break;
			}
       	}

		// No matching entry leaves folderPath empty, which is reported here.
		if (folderPath.length() == 0)
		{
			MessageBox.showMessage(this, xorDecode(""), title);
			return;
     	}

       	File folderObject = new File(folderPath);

   		if (folderObject.exists() == true &&
			folderObject.isDirectory() == true)
		{
       		File fileObject = null;

			if (folderPath.charAt(folderPath.length() - 1) != '\\')
				folderPath += "";

       		// The target path joins the folder, the typed name and the value of
       		// GameState.getTitle().
       		fileObject = new File(folderPath + (String) nameField.getText() + GameState.getTitle());
       		if (fileObject.exists() == true)
       		{
   		
       			// An existing directory with that name cannot be replaced, so the dialog stays
       			// open.
       			if (fileObject.isDirectory() == true)
       			{
					MessageBox.showMessage(this, xorDecode(""), title);
				    
       				return;
       			}
       			else  		
       			{
					// An existing file is deleted only if the user confirms; then the selection is
					// recorded and the dialog closes.
					if (MessageBox.confirm(this, xorDecode("") + nameField.getText()
										+ xorDecode(""), title) == MessageBox.YES)
					{
						fileObject.delete();
						rf.recordSelection(m);
						this.dispose();
					}

				    nameField.requestFocus();
					return;
				}
       		}
       	}
       	else
       	{
			MessageBox.showMessage(this, xorDecode(""), title);
			return;
		}
       	
		// Reached when the target does not exist yet.
		rf.recordSelection(m);
		this.dispose();
    }

    void onOkPressed(ActionEvent e)
    {
        this.submitFileName();
    }
    
    /**
     * Clearing both result fields tells the caller that nothing was chosen.
     */
    void onCancelPressed(ActionEvent e)
    {
    	folderPath = "";
    	fileName = "";
        this.dispose();
    }

    void onHelpPressed(ActionEvent e)
    {
		GameState.openPage(xorDecode(""));
	}

	void onAboutPressed(ActionEvent ae)
	{
		AboutDialog af = 
        	new AboutDialog(this,
        					xorDecode(""),
        					true);
		// show() on a modal dialog blocks until the About dialog closes.
		af.show();
	}

	/**
	 * XORs each character with a five-value key that cycles by index, so applying it twice returns
	 * the input.
	 */
	private static String xorDecode(String text)
		{
		char[] chars = text.toCharArray();
		int index;
		int count = chars.length;
		for (index = 0; index < count; index++)
			chars[index] ^= new int[] {53, 63, 20, 57, 19}[index % 5];
		return new String(chars);
		}
}
