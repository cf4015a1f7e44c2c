/*
 * A fixed-layout window where the user picks a numeric file code and a flag from two radio groups,
 * then opens FileChooserDialog with the browse button. The radio handlers only update fileType and
 * altFlag. collectArguments packs those, together with the title and access field texts, into args
 * just before the dialog is built. After approval, the first result row's path is split into
 * folder and name and written to the text fields; the folder also goes back into titleField, so it
 * becomes the starting path of the next browse. Cancelling or an empty result clears the fields.
 */
package app.dialog;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class MainFrame extends JFrame {

	JButton browseButton = new JButton();
	JButton exitButton = new JButton();
	JLabel pathLabel = new JLabel();
	JLabel titleLabel = new JLabel();
	JLabel nameLabel = new JLabel();
	JLabel accessLabel = new JLabel();
	JRadioButton delimAButton = new JRadioButton();
	JRadioButton jRadioButton8 = new JRadioButton(); 
	JRadioButton jRadioButton9 = new JRadioButton();
	JRadioButton jRadioButton10 = new JRadioButton();
	JRadioButton delimDButton = new JRadioButton();
	JRadioButton delimBButton = new JRadioButton();
	JRadioButton jRadioButton12 = new JRadioButton();
	JRadioButton jRadioButton13 = new JRadioButton();
	JRadioButton delimCButton = new JRadioButton();
	JRadioButton jRadioButton15 = new JRadioButton();
	JRadioButton jRadioButton16 = new JRadioButton();
	JRadioButton jRadioButton17 = new JRadioButton();
	JTextField fileNameField = new JTextField();
	JTextField titleField = new JTextField();
	JTextField folderField = new JTextField();
	JTextField accessField = new JTextField();
	ButtonGroup radioGroup1 = null;
	ButtonGroup delimGroup = null;

	// settings

	private static String TITLE_TEXT = unscramble("");

	/**
	 * Static, so the last chosen folder and name are shared by every MainFrame; titleField is
	 * seeded from path when the components are built.
	 */
	private static String path="";
	private static String name="";
	/**
	 * Rebuilt by collectArguments before each dialog opens; slot 4 stays null, and the dialog
	 * fills that slot in its own copy.
	 */
	Object[] args;
	/**
	 * Code 0 to 9 set by the first radio group's handlers and sent as args[0].
	 */
	int fileType = 0;
	/**
	 * 0 or 1 from the second radio group, sent as args[2].
	 */
	int altFlag = 0;
	
	TitledBorder border1;
	JTextField jTextField1 = new JTextField();
	JLabel jLabel1 = new JLabel();
	
	/**
	 * Components are built before centering, because getSize reads the size that initComponents
	 * sets; if that step fails, the error is printed and the frame still opens. On a 1920x1080
	 * screen the 400x341 frame is placed at ((1920-400)/2, (1080-341)/2) = (760, 369), with
	 * integer division dropping the half.
	 */
	public MainFrame() {
		super();
		try {
			initComponents();
		}catch (Exception e) {
			e.printStackTrace();
		}
		Dimension dim = getSize();
		this.getLocation();
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		this.setLocation(((int)(screen.getWidth())-dim.width)/2, ((int)(screen.getHeight())-dim.height)/2);
	}

	/**
	 * Runs for the browse button. args are rebuilt from the current radio and field state on each
	 * click, and the look and feel is set before the chooser is constructed, since Swing
	 * components take their UI delegate when they are created.
	 */
	void browseButton_mouseClicked(MouseEvent e) {
		PathLog.setPath(TITLE_TEXT);
		collectArguments();

		// Look And Feel
		LookAndFeelConfigurator.setupLookAndFeel(3000);

		// dialog
		FileChooserDialog chooser = new FileChooserDialog(args);

		// Show the dialog: modal...
		if(chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION ) {
			// showOpenDialog blocks until the dialog closes; getRows then commits the accessory
			// and returns the rows collected during approval.
			Object[][] o = chooser.getRows();
			// Prints each row's code, joined path and third value to standard output, each after a
			// label from a literal.
			for(int i=0; i<o.length; i++){
				System.out.println(unscramble("")+o[i][0]);
				System.out.println(unscramble("")+o[i][1]);
				System.out.println(unscramble("")+o[i][2]);
			}
			if(o.length > 0) {
				// Only the first row fills the fields, even when several are returned.
				path = o[0][1].toString();
				// Cuts at the literal's last occurrence: the name is everything after it, and the
				// folder is everything up to and including it. For a 20-character path with that
				// occurrence at index 11, the name is characters 12 to 19 and the folder is
				// characters 0 to 11.
				name = path.substring(path.lastIndexOf("")+1);
				path = path.substring(0, path.lastIndexOf("")+1);
				folderField.setText(path);
				jTextField1.setText(name);
				// Column 2 of the first row must be non-null here, since toString is called on it.
				fileNameField.setText(o[0][2].toString());

				// Writing the folder back to titleField makes it args[1], the dialog's starting
				// path, on the next browse.
				titleField.setText(path);
			}
			else {
				// An approved dialog with no rows clears the three result fields, as cancelling
				// does below; titleField keeps its previous value.
				folderField.setText("");
				jTextField1.setText("");
				fileNameField.setText("");
			}
		}
		else {
			folderField.setText("");
			jTextField1.setText("");
			fileNameField.setText("");
		}

	}

	/**
	 * Disposes the window and ends the JVM with status 0. No default close operation is set, so
	 * the window's close box only hides the frame, and this handler is the place where the program
	 * exits.
	 */
	void exitButton_mouseClicked(MouseEvent e) {
		this.dispose();
		System.exit(0);
	}

	/**
	 * Each first-group handler sets fileType to its button's code. The codes don't follow
	 * field-name order: jRadioButton8 gives 6 and jRadioButton17 gives 9, for example.
	 */
	void jRadioButton9_actionPerformed(ActionEvent e) {
		jRadioButton9.requestFocus();
		fileType = 0;
	}

	void delimBButton_actionPerformed(ActionEvent e) {
		delimBButton.requestFocus();
		fileType = 1;
	}

	void jRadioButton10_actionPerformed(ActionEvent e) {
		jRadioButton10.requestFocus();
		fileType = 2;
	}	
	
	void jRadioButton15_actionPerformed(ActionEvent e) {
		jRadioButton15.requestFocus();
		fileType = 3;
	}

	void jRadioButton17_actionPerformed(ActionEvent e) {
		jRadioButton17.requestFocus();
		fileType = 9;
	}

	void jRadioButton16_actionPerformed(ActionEvent e) {
		jRadioButton16.requestFocus();
		fileType = 8;
	}

	void delimAButton_actionPerformed(ActionEvent e) {
		delimAButton.requestFocus();
		fileType = 4;
	}

	void delimCButton_actionPerformed(ActionEvent e) {
		delimCButton.requestFocus();
		fileType = 5;
	}
	
	void jRadioButton8_actionPerformed(ActionEvent e) {
		jRadioButton8.requestFocus();
		fileType = 6;
	}
	
	void jRadioButton12_actionPerformed(ActionEvent e) {
		jRadioButton12.requestFocus();
		fileType = 7;
	}


	/**
	 * The second group's two handlers set altFlag to 0 or 1.
	 */
	void jRadioButton13_actionPerformed(ActionEvent e) {
		jRadioButton13.requestFocus();
		altFlag = 0;
	}

	void delimDButton_actionPerformed(ActionEvent e) {
		delimDButton.requestFocus();
		altFlag = 1;
	}

	public static void main(String[] args) {
		MainFrame frame1 = new MainFrame();		
		frame1.show();
	}

	private void initComponents() throws Exception {
		
		border1 = new TitledBorder("");
		// With a null layout, every component is placed by the setBounds calls below; the frame is
		// not resizable, so those fixed coordinates stay valid.
		this.getContentPane().setLayout(null);
		this.setSize(new Dimension(400, 341));
		this.setResizable(false);
		exitButton.setBackground(SystemColor.desktop);
		exitButton.setBounds(new Rectangle(14, 145, 367, 49));
		exitButton.setText(unscramble(""));
		exitButton.addMouseListener(
			new ExitButtonListener(this));
			
		browseButton.setBounds(new Rectangle(14, 287, 367, 24));
		browseButton.setText(unscramble(""));
		browseButton.addMouseListener(
			new BrowseButtonListener(this));
		
		nameLabel.setText(unscramble(""));
		nameLabel.setBounds(new Rectangle(16, 207, 77, 17));
		folderField.setBounds(new Rectangle(100, 205, 280, 21));

		pathLabel.setBounds(new Rectangle(16, 260, 53, 17));
		pathLabel.setText(unscramble(""));
		fileNameField.setBounds(new Rectangle(100, 258, 280, 21));

		titleLabel.setText(unscramble(""));
		titleLabel.setBounds(new Rectangle(237, 12, 96, 17));
		titleField.setBounds(new Rectangle(236, 31, 144, 17));
		titleField.setText(path);
		accessLabel.setBounds(new Rectangle(137, 116, 120, 17));
		accessLabel.setText(unscramble(""));
		accessField.setBounds(new Rectangle(255, 116, 125, 17));
		jTextField1.setBounds(new Rectangle(100, 232, 280, 21));
		
		
		jLabel1.setText(
		unscramble(""));
		
		jLabel1.setBounds(new Rectangle(16, 233, 79, 17));
		// initialize
		radioGroup1 = new ButtonGroup();

		jRadioButton9.setText(unscramble(""));
		jRadioButton9.setBounds(new Rectangle(22, 12, 93, 25));
		jRadioButton9.addActionListener(
			new MainFrame_jRadioButton9_actionAdapter(this));
		delimBButton.setText(unscramble(""));
		delimBButton.setBounds(new Rectangle(22, 32, 96, 25));
		delimBButton.addActionListener(
			new MainFrame_delimBButton_actionAdapter(this));
		delimAButton.setText(unscramble(""));
		delimAButton.setBounds(new Rectangle(22, 96, 107, 25));
		delimAButton.addActionListener(
			new MainFrame_delimAButton_actionAdapter(this));
		jRadioButton15.setText(unscramble(""));
		jRadioButton15.setBounds(new Rectangle(22, 75, 65, 25));
		jRadioButton15.addActionListener(
			new MainFrame_jRadioButton15_actionAdapter(this));
		jRadioButton10.setText(unscramble(""));
		jRadioButton10.setBounds(new Rectangle(22, 54, 93, 25));
		jRadioButton10.addActionListener(
			new MainFrame_jRadioButton10_actionAdapter(this));
		delimCButton.setBounds(new Rectangle(120, 13, 78, 25));
		delimCButton.setToolTipText("");
		delimCButton.setText(unscramble(""));
		delimCButton.addActionListener(
			new MainFrame_delimCButton_actionAdapter(this));
		// Four buttons of radioGroup1 start selected, but ButtonGroup.add deselects a selected
		// button once the group already has a selection. jRadioButton8, added first of the four,
		// is therefore the one left selected.
		jRadioButton8.setSelected(true);
		jRadioButton8.setBounds(new Rectangle(23, 116, 85, 25));
		jRadioButton8.setToolTipText("");
		jRadioButton8.setText(unscramble(""));
		jRadioButton8.addActionListener(
			new MainFrame_jRadioButton8_actionAdapter(this));
		jRadioButton12.setSelected(true);
		jRadioButton12.setBounds(new Rectangle(120, 32, 84, 25));
		jRadioButton12.setToolTipText("");
		jRadioButton12.setText(unscramble(""));
		jRadioButton12.addActionListener(
			new MainFrame_jRadioButton12_actionAdapter(this));
		jRadioButton16.setSelected(true);
		jRadioButton16.setBounds(new Rectangle(120, 52, 84, 25));
		jRadioButton16.setText(unscramble(""));
		jRadioButton16.addActionListener(
			new MainFrame_jRadioButton16_actionAdapter(this));
		jRadioButton17.setSelected(true);
		jRadioButton17.setBounds(new Rectangle(120, 75, 65, 25));
		jRadioButton17.setText(unscramble(""));
		jRadioButton17.addActionListener(
			new MainFrame_jRadioButton17_actionAdapter(this));
		radioGroup1.add(jRadioButton9);
		radioGroup1.add(delimBButton);
		radioGroup1.add(delimAButton);
		radioGroup1.add(jRadioButton15);
		radioGroup1.add(jRadioButton10);
		radioGroup1.add(delimCButton);
		radioGroup1.add(jRadioButton8);
		radioGroup1.add(jRadioButton12);
		radioGroup1.add(jRadioButton16);
		radioGroup1.add(jRadioButton17);
		
		jRadioButton13.setText(unscramble(""));
		jRadioButton13.setBounds(new Rectangle(254, 55, 90, 25));
		// jRadioButton13 starts selected, matching altFlag's initial value of 0.
		jRadioButton13.setSelected(true);
		jRadioButton13.addActionListener(
			new MainFrame_jRadioButton13_actionAdapter(this));
		delimDButton.setBounds(new Rectangle(254, 80, 90, 25));
		delimDButton.setText(unscramble(""));
		delimDButton.addActionListener(
			new MainFrame_delimDButton_actionAdapter(this));
		
		//initialize
		delimGroup = new ButtonGroup();
		delimGroup.add(jRadioButton13);
		delimGroup.add(delimDButton);

		jRadioButton8.requestFocus();
		
		this.getContentPane().add(titleField, null);
		this.getContentPane().add(accessField, null);
		this.getContentPane().add(accessLabel, null);
		this.getContentPane().add(exitButton, null);
		this.getContentPane().add(nameLabel, null);
		this.getContentPane().add(folderField, null);
		this.getContentPane().add(browseButton, null);
		this.getContentPane().add(fileNameField, null);
		this.getContentPane().add(pathLabel, null);
		this.getContentPane().add(jTextField1, null);
		this.getContentPane().add(jLabel1, null);
				
		this.getContentPane().add(jRadioButton9, null);
		this.getContentPane().add(jRadioButton8, null);
		this.getContentPane().add(delimAButton, null);
		this.getContentPane().add(jRadioButton15, null);
		this.getContentPane().add(jRadioButton10, null);
		this.getContentPane().add(delimBButton, null);
		this.getContentPane().add(titleLabel, null);
		this.getContentPane().add(delimDButton, null);
		this.getContentPane().add(jRadioButton13, null);
		this.getContentPane().add(jRadioButton12, null);
		this.getContentPane().add(delimCButton, null);
		this.getContentPane().add(jRadioButton16, null);
		this.getContentPane().add(jRadioButton17, null);
	}


	/**
	 * Must run before FileChooserDialog is built. The dialog casts args[0] to Integer, uses
	 * args[1] as the starting path, and writes slot 4 of a copy sized from this array, which needs
	 * the five-element length.
	 */
	private void collectArguments(){
		args = new Object[5];
		args[0] = new Integer(fileType);
		args[1] = titleField.getText();
		args[2] = new Integer(altFlag);
		args[3] = accessField.getText();		
	}


	/**
	 * Uses the same XOR scheme as the dialog's method with a different five-value key: index 3,
	 * for example, is XORed with 0x7D, and running it twice restores the input.
	 */
	private static String unscramble(String s) {
		char[] ac = s.toCharArray();
		for (int i=0, len = ac.length; i<len; i++) {
			int dec;
			switch(i%5){
				case 0: dec=0x14; break;
				case 1: dec=0x59; break;
				case 2: dec=0x15; break;
				case 3: dec=0x7D; break;
				default: dec=0x66; break; 
			}
			ac[i]^=dec; 
		}
		return new String(ac);
	}
}
