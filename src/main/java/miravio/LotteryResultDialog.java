/*
 * Shows a dialog that sums up a draw as a table of 7 rows and 4 columns, above a panel of count
 * and flag labels. The constructor stores two header strings and a mode, and jbInit places every
 * component at fixed coordinates. setupTable then fills the shared data array, builds a new JTable
 * in a new scroll pane, and sets the label texts from GameState's static counters and bit fields.
 * A window listener is registered, and this_windowOpened shows an error and closes the dialog when
 * GameState.round is zero.
 */
package miravio;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.JTableHeader;

import app.entry.FareCalculator;
import ui.GroupTitleBorder;
import ui.NumberFormatter;
import ui.StyledButton;

// 추첨 결과 테이블을 구성하는 다이얼로그 폼 클래스
public class LotteryResultDialog extends JDialog {
	// 패널 및 컴포넌트
	JPanel main_form = new JPanel();
	// 추첨 정보 구역
	JPanel jPanel1 = new JPanel();
	JLabel lottery_title = new JLabel();
	JLabel lottery_date = new JLabel();
	JLabel lottery_ticket = new JLabel();
	/**
	 * Labels 2, 4, 6 and 8 receive counts in settitletext, while 3, 5 and 7 keep the fixed texts
	 * set in jbInit.
	 */
	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JLabel jLabel4 = new JLabel();
	JLabel jLabel5 = new JLabel();
	JLabel jLabel6 = new JLabel();
	JLabel jLabel7 = new JLabel();
	JLabel jLabel8 = new JLabel();
	JLabel jLabel9 = new JLabel();
	JScrollPane jScrollPane1 = new JScrollPane();
	// 추첨 결과 테이블
	JTable table_form = new JTable();
	
	// 테이블에 들어갈 행의 텍스트 데이터
	String[][] data = new String[7][4];
	/**
	 * col1 and col2 become the first two column headers in setupTable.
	 */
	String col1 = "";
	String col2 = "";
	/**
	 * Selects which GameState row array fills columns 2 and 3 in fillRows, and which text
	 * modeTitle returns; the default constructor passes -1, for which modeTitle returns an empty
	 * string.
	 */
	int mode =0;
	/**
	 * jLabel9, jLabel12 and jLabel13 sit side by side and are filled by updateLabelVisibility;
	 * jLabel14 shows the round number.
	 */
	JLabel jLabel12 = new JLabel();
	JLabel jLabel13 = new JLabel();
	JLabel jLabel14 = new JLabel();
	JLabel jLabel15 = new JLabel();
	/**
	 * One formatter is shared by every cell and count, so all numbers pass through the same format
	 * and applyFont calls.
	 */
	NumberFormatter nformatter = new NumberFormatter();

	/**
	 * Only its mask fields are read, tested against GameState.spare and GameState.score.
	 */
	FareCalculator flag = new FareCalculator();
	/**
	 * Holds the six-part string built by buildSummary, which is why it is the widest label at 324
	 * pixels.
	 */
	JLabel jLabel16 = new JLabel();

	// 폼 틀 생성자
	public LotteryResultDialog(Dialog te, String title, boolean modal, String s1, String s2, int mode)
	{
		// Fields must be stored before jbInit and setupTable run, since setupTable reads col1,
		// col2 and mode.
		super(te, title, modal);
		this.col1 = s1;
		this.col2 = s2;
		this.mode = mode;
		// Any exception is printed and swallowed, leaving the dialog built only up to the failing
		// step.
		try {
		  jbInit();
		  pack();
		  // Runs after pack so that the table created here replaces the one laid out in jbInit.
		  this.setupTable();
		  Dimension frameSize = getToolkit().getScreenSize();
		  // Centres a fixed 400 by 360 window, e.g. on a 1920 by 1080 screen x = (1920 - 400) / 2
		  // = 760 and y = (1080 - 360) / 2 = 360.
		  setBounds((frameSize.width - 400) / 2, (frameSize.height - 360) / 2, 400, 360);           
		  setResizable(false);
		  validate();		  
		}
		catch(Exception ex) {
		  ex.printStackTrace();
		}
	}

	// 기본 생성자
	public LotteryResultDialog()
	{
	   // No owner, empty title, not modal, empty headers and mode -1.
	   this(null, "", false,"","",-1);
	}
	//
	// 폼의 컴포넌트 설정
	//
	void jbInit() throws Exception 
	{		 
		// With a null layout each component shows only where its setBounds places it, so every
		// added component needs bounds.
		main_form.setLayout(null);
		StyledButton jButton1 = new StyledButton(GameState.loadIcon(decrypt("")));
		jPanel1.setBackground(new Color(171, 203, 171));
		jPanel1.setFont(new java.awt.Font(decrypt(""), Font.BOLD, 14));
		jPanel1.setBounds(new Rectangle(40, 208, 234, 107));
		jPanel1.setLayout(null);	   
		GroupTitleBorder gtb = new GroupTitleBorder("");
		jButton1.setBounds(new Rectangle(290, 296, 63, 19));
		jButton1.addActionListener(new LotteryResultDialog_jButton1_actionAdapter(this));
		jPanel1.setBorder(gtb);
		main_form.setBackground(new Color(171, 203, 171));
		main_form.setFont(new java.awt.Font(decrypt(""), Font.PLAIN, 12));
		main_form.setBounds(new Rectangle(0, 0, 400, 350));
		lottery_title.setFont(new java.awt.Font(decrypt(""), Font.PLAIN, 12));
		lottery_title.setText(decrypt(""));
		lottery_title.setBounds(new Rectangle(6, 10, 115, 19));
		lottery_date.setFont(new java.awt.Font(decrypt(""), Font.PLAIN, 12));
		lottery_date.setText(decrypt(""));
		lottery_date.setBounds(new Rectangle(6, 29, 52, 19));
		lottery_ticket.setFont(new java.awt.Font(decrypt(""), Font.PLAIN, 12));
		lottery_ticket.setText(decrypt(""));
		lottery_ticket.setBounds(new Rectangle(6, 67, 92, 19));
		jLabel2.setFont(new java.awt.Font(decrypt(""), Font.PLAIN, 12));
		jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel2.setHorizontalTextPosition(SwingConstants.CENTER);
		jLabel2.setText(decrypt(""));
		jLabel2.setBounds(new Rectangle(99, 67, 19, 19));
		jLabel3.setFont(new java.awt.Font(decrypt(""), Font.PLAIN, 12));
		jLabel3.setText(decrypt(""));
		jLabel3.setBounds(new Rectangle(122, 67, 55, 19));
		jLabel4.setFont(new java.awt.Font(decrypt(""), Font.PLAIN, 12));
		jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel4.setText(decrypt(""));
		jLabel4.setBounds(new Rectangle(163, 67, 41, 19));
		jLabel5.setFont(new java.awt.Font(decrypt(""), Font.PLAIN, 12));
		jLabel5.setText(decrypt(""));
		jLabel5.setBounds(new Rectangle(6, 86, 92, 19));
		jLabel6.setFont(new java.awt.Font(decrypt(""), Font.PLAIN, 12));
		jLabel6.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel6.setText(decrypt(""));
		jLabel6.setBounds(new Rectangle(93, 86, 25, 19));
		jLabel7.setFont(new java.awt.Font(decrypt(""), Font.PLAIN, 12));
		jLabel7.setText(decrypt(""));
		jLabel7.setBounds(new Rectangle(117, 86, 49, 19));
		jLabel8.setFont(new java.awt.Font(decrypt(""), Font.PLAIN, 12));
		jLabel8.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel8.setText(decrypt(""));
		jLabel8.setBounds(new Rectangle(159, 86, 38, 19));
		this.getContentPane().setLayout(null);
		jScrollPane1.setFont(new java.awt.Font(decrypt(""), Font.PLAIN, 12));
		table_form.setFont(new java.awt.Font(decrypt(""), Font.BOLD, 12));
		jLabel9.setFont(new java.awt.Font(decrypt(""), Font.PLAIN, 12));
		jLabel9.setHorizontalAlignment(SwingConstants.LEFT);
		jLabel9.setBounds(new Rectangle(59, 29, 58, 19));
	    jLabel12.setBounds(new Rectangle(118, 29, 58, 19));
	    jLabel12.setFont(new java.awt.Font(decrypt(""), Font.PLAIN, 12));
	    jLabel12.setHorizontalAlignment(SwingConstants.LEFT);
	    jLabel13.setFont(new java.awt.Font(decrypt(""), Font.PLAIN, 12));
	    jLabel13.setHorizontalAlignment(SwingConstants.LEFT);
	    jLabel13.setBounds(new Rectangle(177, 29, 58, 19));
	    jLabel14.setFont(new java.awt.Font(decrypt(""), Font.PLAIN, 12));
	    jLabel14.setHorizontalAlignment(SwingConstants.LEFT);
	    jLabel14.setHorizontalTextPosition(SwingConstants.CENTER);
	    jLabel14.setBounds(new Rectangle(120, 10, 72, 19));
	    jLabel15.setFont(new java.awt.Font(decrypt(""), Font.PLAIN, 12));
	    jLabel15.setText(decrypt(""));
	    jLabel15.setBounds(new Rectangle(6, 48, 31, 19));
	    addWindowListener(new LotteryResultDialog_this_windowAdapter(this));
	    jLabel16.setFont(new java.awt.Font(decrypt(""), Font.PLAIN, 12));
	    jLabel16.setBounds(new Rectangle(42, 50, 324, 15));        
		
		jPanel1.add(lottery_title, null);
		jPanel1.add(lottery_date, null);
		jPanel1.add(jLabel9, null);
		jPanel1.add(jLabel12, null);
		jPanel1.add(jLabel13, null);
		jPanel1.add(jLabel14, null);
		jPanel1.add(lottery_ticket, null);
		jPanel1.add(jLabel2, null);
		jPanel1.add(jLabel3, null);
		jPanel1.add(jLabel4, null);
		jPanel1.add(jLabel5, null);
		jPanel1.add(jLabel6, null);
		jPanel1.add(jLabel7, null);
		jPanel1.add(jLabel8, null);      
		jPanel1.add(jLabel15, null);
		jPanel1.add(jLabel16, null); 
		main_form.add(jButton1, null);
		main_form.add(jScrollPane1, null);
		main_form.add(jPanel1, null);
		// This first table and its scroll pane are removed from main_form and replaced in
		// setupTable.
		jScrollPane1.getViewport().add(table_form, null);
		this.getContentPane().add(main_form, null);	   
	}
	///////////////////////////////////////////////////////////////////////////
	// 추첨 결과 테이블 구성 루틴
	//
	private void setupTable()
	{	   
		// Order matters: setdefault fills columns 0 and 1, fillRows columns 2 and 3, and
		// settitletext the labels; data must be complete before the JTable below is built from it.
		this.setdefault();
		this.fillRows(this.mode);
		this.settitletext();
		
		// Four headers, one for each of the four columns in data.
		String [] cols = {col1,col2,decrypt(""),decrypt("")};	   
		table_form = new JTable(data, cols);
		JTableHeader jh = table_form.getTableHeader();
		jh.resizeAndRepaint();
		jh.setResizingAllowed(false);
		jh.setReorderingAllowed(false);
		jh.setBackground(new Color(171, 203, 171));
		jh.setTable(table_form);
		table_form.setIntercellSpacing(new Dimension(6,6));
		table_form.setBackground(new Color(255, 248, 203));
		// Disabling the table makes it display only, with no selection or editing.
		table_form.setEnabled(false);
		table_form.setShowHorizontalLines(false);
		table_form.setRowHeight(20);
		// The scroll pane from jbInit is taken out of main_form so it does not stay under the new
		// one.
		if (jScrollPane1 != null) {
			main_form.remove(jScrollPane1);
		}	  
		jScrollPane1 = new JScrollPane();
		main_form.remove(jScrollPane1);		
		// The table area spans x 40 to 360 and y 13 to 179, above jPanel1 at y 208.
		jScrollPane1.setBounds(new Rectangle(40, 13, 320, 166));	    
		jScrollPane1.getViewport().add(table_form, null);
		jScrollPane1.getViewport().setVisible(true);
		main_form.add(jScrollPane1, null);	    
		main_form.validate();
	}	
	//
	// 폼 종료(닫기) 버튼 이벤트 핸들러
	//
	void jButton1_actionPerformed(ActionEvent e)
	{
		// Closes and releases the dialog.
		this.dispose();
	}
	/**
	 * Puts formatcol output in the first two columns of all 7 rows; columns 2 and 3 stay null
	 * unless fillRows matches the mode.
	 */
	private void setdefault() {
		data[0][0] = this.formatcol("");
		data[0][1] = this.formatcol("");
		data[1][0] = this.formatcol("");
		data[1][1] = this.formatcol("");
		data[2][0] = this.formatcol("");
		data[2][1] = this.formatcol("");
		data[3][0] = this.formatcol("");
		data[3][1] = this.formatcol("");
		data[4][0] = this.formatcol("");
		data[4][1] = this.formatcol("");
		data[5][0] = this.formatcol("");
		data[5][1] = this.formatcol("");
		data[6][0] = this.formatcol("");
		data[6][1] = this.formatcol("");
	}
	/**
	 * Branches are tested in order, so if two GameState constants were equal the first would win;
	 * the chosen array needs at least 7 rows of at least 2 values or indexing throws.
	 */
	private void fillRows(int mode) {
	    if (mode == GameState.colParity) {
        	for (int i=0 ; i<7; i++) {
		    	// Each value is formatted as a number, then wrapped with the dialog's current
		    	// font.
		    	this.data[i][2] = this.nformatter.applyFont(this.nformatter.format(GameState.rowsP[i][0]),this.getFont());
    		    this.data[i][3] = this.nformatter.applyFont(this.nformatter.format(GameState.rowsP[i][1]),this.getFont());	    
	    	}	    
    	} else if (mode == GameState.colSpecial) {
       	    for (int i=0 ; i<7; i++) {
		    	this.data[i][2] = this.nformatter.applyFont(this.nformatter.format(GameState.rowsS[i][0]),this.getFont());
    		    this.data[i][3] = this.nformatter.applyFont(this.nformatter.format(GameState.rowsS[i][1]),this.getFont());	    
	    	}	    
    	} else if (mode == GameState.colHigh) {
       	for (int i=0 ; i<7; i++) {
		    	this.data[i][2] = this.nformatter.applyFont(this.nformatter.format(GameState.rowsQ[i][0]),this.getFont());
       		this.data[i][3] = this.nformatter.applyFont(this.nformatter.format(GameState.rowsQ[i][1]),this.getFont());	    
	    	}	    
    	}
	}
	private void settitletext() {
    		// hitCount and bonusCount are shown as plain integers, while the other counts pass
    		// through nformatter.format.
    		this.jLabel2.setText(new Integer(GameState.hitCount).toString());
    		this.jLabel6.setText(new Integer(GameState.bonusCount).toString());
	    	this.jLabel4.setText(this.nformatter.format(GameState.matchCount));
	    	this.jLabel8.setText(this.nformatter.format(GameState.selectedCount));
		    this.jLabel14.setText(this.nformatter.format(GameState.round));
		    // Both helpers read GameState bit fields: score for the summary, spare for the three
		    // side-by-side labels.
		    this.buildSummary();
		    this.updateLabelVisibility();
	}
	
	/////////////////////////////////////////////////////////////////////////
	// 추첨 결과 테이블용 텍스트를 포매터를 거쳐 텍스트 모양으로 만듦
	//
	String formatcol(String v) 
	{
	   // Wraps the text with a fixed second argument and a plain 12-point font.
	   return this.nformatter.applyFont(v,decrypt(""), new java.awt.Font(decrypt(""), Font.PLAIN, 12));
	}
	
	/**
	 * Fills jLabel9, jLabel12 and jLabel13 left to right according to which of three masks are set
	 * in GameState.spare. For instance, with economyClass and firstClass set but not
	 * businessClass, jLabel9 and jLabel12 get texts and jLabel13 is cleared. A label that a branch
	 * does not assign keeps its earlier text.
	 */
	private void updateLabelVisibility() {
      if ((GameState.spare & this.flag.economyClass) != 0) {
      	this.jLabel9.setText(decrypt(""));
      	if ((GameState.spare & this.flag.businessClass) != 0) {
        	this.jLabel12.setText(decrypt(""));
        	if ((GameState.spare & this.flag.firstClass) != 0) {
            	  this.jLabel13.setText(decrypt(""));
	        } else {
	      		this.jLabel13.setText("");
         	}
		   } else {
			   if ((GameState.spare & this.flag.firstClass) != 0) {
        		 this.jLabel12.setText(decrypt(""));
        		 this.jLabel13.setText("");
      		 }
		   }		
	    } else {
		    if ((GameState.spare & this.flag.businessClass) != 0) {
      		this.jLabel9.setText(decrypt(""));
        		this.jLabel13.setText("");
        		if ((GameState.spare & this.flag.firstClass) != 0) {
        			this.jLabel12.setText(decrypt(""));
        		} else {
        			this.jLabel12.setText("");
        		}
        	 } else {
  		   	 	if ((GameState.spare & this.flag.firstClass) != 0) {
      				this.jLabel9.setText(decrypt(""));
        			this.jLabel12.setText("");
        			this.jLabel13.setText("");
  		   	 	}
	       }		   	 
      }	 		   	 
	}
	
	/**
	 * Tests six masks in a fixed order, tuesdayFlag through sundayFlag, and appends one of two
	 * texts for each, so the label always gets six pieces in that order.
	 */
	private void buildSummary() {
		String s = "";
		if ((GameState.score & this.flag.tuesdayFlag)!= 0) s = s + decrypt("");
		else s = s + decrypt("");
		if ((GameState.score & this.flag.wednesdayFlag)!= 0) s = s + decrypt("");
		else s = s + decrypt("");
		if ((GameState.score & this.flag.thursdayFlag)!= 0) s = s + decrypt("");
		else s = s + decrypt("");		
		if ((GameState.score & this.flag.fridayFlag)!= 0) s = s + decrypt("");
		else s = s + decrypt("");
		if ((GameState.score & this.flag.saturdayFlag)!= 0) s = s + decrypt("");
		else s = s + decrypt("");		
		if ((GameState.score & this.flag.sundayFlag)!= 0) s = s + decrypt("");
		else s = s + decrypt("");								
		this.jLabel16.setText(s);
		
	}

	/**
	 * showMessageDialog blocks until the user closes it, so dispose runs only afterwards; the
	 * title is a fixed prefix plus modeTitle.
	 */
	void this_windowOpened(WindowEvent e) {
		if (GameState.round == 0) {
	        JOptionPane.showMessageDialog(
  		    this,
        	decrypt(""),
        	decrypt("") + this.modeTitle(),
        	JOptionPane.ERROR_MESSAGE
    	    );
          	this.dispose();
   	    }		
	}
	
	/**
	 * Only modes 0, 1 and 3 have a title; any other value, such as -1 from the default
	 * constructor, yields an empty string.
	 */
	private String modeTitle() {
		switch(this.mode) {
		  case 0: return decrypt("");
		  case 1: return decrypt("");
		  case 3: return decrypt("");
		  default: return "";		  
		}	
	}
	
	// 위치에 따라 순환하는 키로 각 문자를 XOR하여 복원
	private static String decrypt(String s) {
		char[] chars = s.toCharArray();
		int len = chars.length;
		// The key byte depends on the position modulo 5, so it repeats every five characters, and
		// since XOR with the same key twice restores a char, one routine both encodes and decodes.
		for(int i = 0; i < len; i++) {
			chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 10 : i % 5 == 1 ? 29 : i % 5 == 2 ? 42 : i % 5 == 3 ? 22 : 123));
		}
		return new String(chars);
	}	
	
}
