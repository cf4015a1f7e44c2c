/*
 * A directory-only JFileChooser whose accessory panel gathers entries that become result rows when
 * the user approves. The argument-array constructor copies the caller's values into args1 and
 * picks a starting path, using PathLog's default when the given one is blank or does not exist. It
 * then builds the accessory and sets the shared static PathLog.dialogMode to 3000, while the
 * title/path constructor sets 2000. approveSelection branches on that mode, so the constructor
 * that ran last decides how approval behaves; callers read the outcome through getRows after the
 * dialog closes.
 */
package app.dialog;

import java.awt.Component;
import java.awt.Container;
import java.io.File;

import javax.swing.JFileChooser;

import ui.MessageBox;

public class FileChooserDialog extends JFileChooser {
	private FileChooserAccessory component = null;
	/**
	 * Filled by collectRows with one row per accessory entry: the code, the joined path and an
	 * optional third value; null until collectRows first runs.
	 */
	private Object[][] rows = null;
	private Object[] args1 = null; // arguments from user 
	private File selectedFile = null;
	private String path = "";
	/**
	 * Numeric code taken from args[0]; getTitle uses it to choose the dialog title.
	 */
	private int fileFlag = 0;

public FileChooserDialog(Object[] args){
	super();
	// args must hold at least five elements, because slot 4 is written below although only slots 0
	// to 3 come from the caller; args[0] must be an Integer, since the switch casts it.
	this.args1 = new Object[args.length];
	this.args1[0] = args[0];
	this.fileFlag = new Integer(this.args1[0].toString()).intValue();
	this.args1[1] = args[1].toString().toUpperCase();
	this.args1[2] = args[2];
	this.args1[3] = args[3];

	// A code outside 0 to 9 leaves args1[4] null.
	switch(((Integer)args[0]).intValue()){
		case(0): { this.args1[4]=""; break; }
		case(1): { this.args1[4]=unscramble(""); break; }
		case(2): { this.args1[4]=unscramble(""); break; }
		case(3): { this.args1[4]=unscramble(""); break; }
		case(4): { this.args1[4]=unscramble(""); break; }
		case(5): { this.args1[4]=unscramble(""); break; }
		case(6): { this.args1[4]=unscramble(""); break; }
		case(7): { this.args1[4]=unscramble(""); break; }
		case(8): { this.args1[4]=unscramble(""); break; }
		case(9): { this.args1[4]=unscramble(""); break; }
	}
	
	// A blank or nonexistent path falls back to PathLog's default, so selectedFile is assigned on
	// every path through this block.
	if(!args[1].equals("")) {
		path = args[1].toString();
		selectedFile = new File(path);
		if(!selectedFile.exists()) {
			path = PathLog.getDefaultPath();
			selectedFile = new File(path);
		}
	}
	else {
		path = PathLog.getDefaultPath();
		selectedFile = new File(path);
	}

	// Disables the first component in this chooser's tree whose class matches the one named by the
	// literal; a NoClassDefFoundError from loadClass is printed and construction continues.
	try{findAccessory(this).setEnabled(false);}catch(NoClassDefFoundError e){System.out.println(e);}		
	super.setFileView(null);
	
	super.setDialogTitle(getTitle());
	super.setDoubleBuffered(true);
	// Set the file selection mode
	super.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);		

	// enable control buttons
	super.setControlButtonsAreShown(true);

	// Initialize the accesory
	initAccessory();	

	// set selection
	if(path.lastIndexOf(unscramble("")) == path.length()-2) {
		super.setSelectedFile(selectedFile);
		super.setCurrentDirectory(selectedFile);
	}
	else {
		super.setSelectedFile(selectedFile);
	}
	PathLog.dialogMode = 3000;
}

/**
 * Mode 2000 approves as a plain JFileChooser does. Mode 3000 collects the accessory's entries
 * first; an empty result shows a message, resets the accessory and reselects the current
 * directory, leaving the dialog open. Any other mode ignores the approve action.
 */
public void approveSelection(){
	switch(PathLog.dialogMode){
		case 2000:
			super.approveSelection();
			break;
		case 3000:
			component.approveState = 1;
			collectRows();
			if(!hasSelection()) {
				File f = getCurrentDirectory();
				MessageBox.showMessage(unscramble(""), 
					unscramble(""));
				component.approveState = 0; // Another attempt
				setSelectedFile(f);				
				setCurrentDirectory(f);
			}
			else {
				// A selected name of three characters or fewer is also made the current directory
				// before approval.
				if(getSelectedFile().getName().length()<=3) {
					setCurrentDirectory(getSelectedFile());
				}
				super.approveSelection();
			}
			break;
		default:
			break;
	}
}



/**
 * No accessory is built here, so getRows and collectRows must not be called on an instance made by
 * this constructor; mode 2000 lets approveSelection pass straight through.
 */
public FileChooserDialog(String title, String path){
	super();
	selectedFile = new File(path);		
	super.setCurrentDirectory(selectedFile);
	// Set the file selection mode
	super.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
	// set dialog title
	super.setDialogTitle(title);		
	super.setDoubleBuffered(true);
	PathLog.dialogMode = 2000;
}


/**
 * Commits the accessory again and returns the rows from the last collectRows, which
 * approveSelection runs in mode 3000.
 */
public Object[][] getRows(){
	component.commit();
	return rows;
}


private void initAccessory(){

	component = new FileChooserAccessory(this, args1);
	setAccessory(component);		
}


/**
 * Refreshes and commits the accessory before reading its entries, then rebuilds rows from scratch.
 * Each entry needs at least two elements; a third, when present, goes to column 2, which otherwise
 * stays null.
 */
public void collectRows() {
	component.update();	
	component.commit();
	Object[][] data = component.getEntries();
	rows = new Object[data.length][3];
	String dir = "";
	File currentDir = getCurrentDirectory();
	currentDir.getAbsolutePath();
	currentDir.getPath();
	
	for(int i=0; i<data.length; i++){
		rows[i][0] = args1[0]; // int code
		String prefix = data[i][0].toString();
		// If the literal last occurs at the prefix's final character, the two parts are appended
		// directly; otherwise the literal is placed between them.
		if(prefix.lastIndexOf("")==prefix.length()-1) {
			rows[i][1] = new StringBuffer().append(data[i][0].toString()).append(data[i][1].toString()).toString(); 
		}
		else {
			rows[i][1] = new StringBuffer().append(data[i][0]).append("").append(data[i][1]).toString(); 
		}
		if(data[i].length>2) { 
			rows[i][2] = data[i][2];
		}
	}
}



/**
 * Checks only the first row's joined path; later rows are ignored.
 */
public boolean hasSelection() {
		if(		(rows != null) && (rows.length>0) && 
				(!rows[0][1].equals("")) ) {
			return true;
		}
		return false;
}


private String getTitle()	{
	String title="";
	switch(fileFlag) {
		case(0) : { title = unscramble(""); break;}
		case(1) : { title = unscramble(""); break;}
		case(2) : { title = unscramble(""); break;}
		case(3) : { title = unscramble(""); break;}

		case(4) : { title = unscramble(""); break;}
		case(5) : { title = unscramble(""); break;}
		case(6) : { title = unscramble(""); break;}
		case(7) : { title = unscramble(""); break;}

		case(8) : { title = unscramble(""); break;}
		case(9) : { title = unscramble(""); break;}
	}
	return title;
}


/**
 * Depth-first search that returns the first component, this one included, whose class is exactly
 * searchedClass, so subclasses don't match; returns null when nothing matches. The class is loaded
 * on first use and then cached.
 */
private Component findAccessory(Component cp) { 
 if(cp.getClass() == (searchedClass != null ? searchedClass : (searchedClass = loadClass(unscramble(""))) )) {
	 cp.getAccessibleContext().removePropertyChangeListener(null);
  return cp; 
 }
 Component res = null, cpnts[];
 if (cp instanceof Container) 
   for(int i=0,n=(cpnts=((Container)cp).getComponents()).length; i<n; i++) 
    if( (res=findAccessory(cpnts[i])) != null ) return res;
 return null;
}


/**
 * Cached by findAccessory after the first load and shared by all instances.
 */
static Class searchedClass;

/**
 * Turns a missing class into NoClassDefFoundError, which the constructor catches.
 */
static Class loadClass(String s){
	try{return Class.forName(s);}catch(ClassNotFoundException e){throw new NoClassDefFoundError(e.getMessage());}
}


/**
 * XORs each character with one of five values chosen by index modulo 5; for example, index 7 uses
 * 0x1B. Because XOR undoes itself, applying the method twice returns the input.
 */
private static String unscramble(String s) {
	 char[] ac = s.toCharArray();
	 for (int i=0, len = ac.length; i<len; i++) {
		 int dec;
		 switch(i%5){
		 	case 0: dec=0x01; break;
		 	case 1: dec=0x1A; break;
		 	case 2: dec=0x1B; break;
		 	case 3: dec=0x2B; break;
		 	default: dec=0x36; break;
		 }
		 ac[i]^=dec; 
	 }
	 return new String(ac);
}
}
