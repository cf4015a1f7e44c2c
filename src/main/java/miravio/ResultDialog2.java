/*
 * Shows a summary dialog for the current GameState session. The constructors run initialize, which
 * builds a fixed-position layout, centres a 635x520 window and then calls populateResults.
 * populateResults reads the session entries and GameState.slots into rowData, sorts the rows and
 * fills the summary fields. If any slot is non-zero, fillTable turns rowData into a JTable and
 * resizes the dialog to fit it. The window, close and save listeners reach the private handlers
 * through the static handle methods.
 */
package miravio;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.JTableHeader;

import ui.MessageBox;
import ui.NumberFormatter;
import ui.StyledButton;

/**
 * Every component uses absolute bounds, so any size or position change has to be made by hand in
 * buildLayout and fillTable.
 */
public class ResultDialog2 extends JDialog {

    //  The major divisions in the dialog view.
    private JPanel mainPanel = new JPanel();
    private JPanel statsPanel = new JPanel();
    private JLabel drawIdLabel = new JLabel();
    private JTextField drawIdField = new JTextField();
    private JLabel countLabel = new JLabel();
    private JTextField countField = new JTextField();
    private JTextField totalField = new JTextField();
    private JLabel totalLabel = new JLabel();
    private JTextField remainderField = new JTextField();
    private JLabel remainderLabel = new JLabel();
    private StyledButton closeButton =
	new StyledButton(GameState.loadIcon(decryptString("")));
    private JScrollPane tableScrollPane = new JScrollPane();
    private JTable resultTable = new JTable();
    private StyledButton saveButton = 
	new StyledButton(GameState.loadIcon(decryptString("")));

    // Data for the table cells.
    private int[][] rowData = new int[50][4];

    /*  Temporary storage area where the session's entries are accumulated
     *  prior to sorting them into the final tabular arrangement.
     */
    private int[][] prizeFlags = new int[50][3];
    /**
     * Used as the dialog title and as the caption of the closing message, replacing the title
     * passed to the constructor.
     */
    private String title = decryptString("");

    /**
     *  Constructs a result dialog box with the given title.
     */
    public ResultDialog2(Frame parent, String title, boolean modal) {
	super(parent, title, modal);
	initialize();
    }

    /**
     *  Construct a result dialog box relative to the given dialog box.
     */
    public ResultDialog2(JDialog parent, String title, boolean modal) {
	super(parent, title, modal);
	initialize();
    }

    /*  Initialize the contents of this dialog box before it's shown
     *  to the user.
     */
    private void initialize() {
	try {
	    buildLayout();
	    pack();
	}
	catch(Exception ex) {
	    ex.printStackTrace();
	}
	 
	//  Initially position the dialog box to the screen center.
	Dimension dim = getToolkit().getScreenSize();
	// This first size is only provisional; fillTable sets the bounds again to fit the table.
	setBounds((dim.width - 635)/2, (dim.height - 520)/2, 635, 520);
	setResizable(false);
	setTitle(title);
	validate();

	// This must run after buildLayout because fillTable adds the scroll pane to mainPanel and
	// moves the buttons that buildLayout created.
	populateResults();

	closeButton.requestFocus();
    }   

    public ResultDialog2() {
	this((Frame)null, "", false);
    }

    void buildLayout() throws Exception {
	mainPanel.setLayout(null);

	//  Lay out the main view in its default location.
	getContentPane().setLayout(null);
	mainPanel.setBackground(new Color(171, 203, 171));
	mainPanel.setBounds(new Rectangle(10, 10, 623, 557));
	getContentPane().setBackground(new Color(171, 203, 171));
	addWindowListener(new ResultDialog2_this_windowAdapter(this));

	statsPanel.setBackground(new Color(228, 244, 210));
	statsPanel.setBorder(BorderFactory.createLineBorder(Color.black));
	statsPanel.setRequestFocusEnabled(false);
	statsPanel.setBounds(new Rectangle(11, 9, 595, 140));
	statsPanel.setLayout(null);

	drawIdLabel.setFont(new Font(decryptString(""), 1, 12));
	drawIdLabel.setRequestFocusEnabled(false);
	drawIdLabel.setText(decryptString(""));
	drawIdLabel.setBounds(new Rectangle(135, 15, 63, 19));
	drawIdField.setBackground(new Color(255, 255, 179));
	drawIdField.setFont(new Font(decryptString(""), 1, 12));
	drawIdField.setRequestFocusEnabled(false);
	drawIdField.setEditable(false);
	drawIdField.setHorizontalAlignment(SwingConstants.CENTER);
	drawIdField.setBounds(new Rectangle(206, 15, 256, 19));
	countLabel.setBounds(new Rectangle(20, 57, 106, 19));
	countLabel.setText(decryptString(""));
	countLabel.setFont(new Font(decryptString(""), 1, 12));
	countLabel.setRequestFocusEnabled(false);
	countField.setBackground(new Color(255, 255, 179));
	countField.setFont(new Font(decryptString(""), 1, 12));
	countField.setRequestFocusEnabled(false);
	countField.setEditable(false);
	countField.setHorizontalAlignment(SwingConstants.CENTER);
	countField.setBounds(new Rectangle(135, 57, 99, 19));
	totalField.setBackground(new Color(255, 255, 179));
	totalField.setFont(new Font(decryptString(""), 1, 12));
	totalField.setRequestFocusEnabled(false);
	totalField.setEditable(false);
	totalField.setHorizontalAlignment(SwingConstants.CENTER);
	totalField.setBounds(new Rectangle(469, 58, 99, 19));
	totalLabel.setFont(new Font(decryptString(""), 1, 12));
	totalLabel.setRequestFocusEnabled(false);
	totalLabel.setText(decryptString(""));
	totalLabel.setBounds(new Rectangle(271, 57, 199, 19));
	remainderField.setBackground(new Color(255, 255, 179));
	remainderField.setFont(new Font(decryptString(""), 1, 12));
	remainderField.setRequestFocusEnabled(false);
	remainderField.setEditable(false);
	remainderField.setHorizontalAlignment(SwingConstants.CENTER);
	remainderField.setBounds(new Rectangle(369, 105, 99, 19));
	remainderLabel.setBounds(new Rectangle(129, 105, 231, 19));
	remainderLabel.setText(decryptString(""));
	remainderLabel.setFont(new Font(decryptString(""), 1, 12));
	remainderLabel.setRequestFocusEnabled(false);
	closeButton.setBounds(new Rectangle(186, 454, 63, 18));
	closeButton.setNextFocusableComponent(saveButton);
	closeButton.addActionListener(new CloseButtonListener(this));
	saveButton.setBounds(new Rectangle(340, 454, 63, 18));
	saveButton.setNextFocusableComponent(closeButton);
	saveButton.addActionListener(new SaveButtonListener(this));
	tableScrollPane.setRequestFocusEnabled(false);
	getContentPane().add(mainPanel, null);
	mainPanel.add(statsPanel, null);
	statsPanel.add(countLabel, null);
	statsPanel.add(countField, null);
	statsPanel.add(totalLabel, null);
	statsPanel.add(totalField, null);
	statsPanel.add(remainderField, null);
	statsPanel.add(remainderLabel, null);
	statsPanel.add(drawIdField, null);
	statsPanel.add(drawIdLabel, null);
	mainPanel.add(saveButton, null);
	mainPanel.add(closeButton, null);
    }

    /*  Compute the summary values from the current session and fill
     *  the table with them.
     */
    private void populateResults() {
    	// Entry 0 of the session is skipped, so nrows counts entries from index 1 onward.
    	int i, j, k, ticks;
    	int ndx, count;
    	int nrows = (GameState.session.entries.size()-1);
    	int ntix = (new BitCounter(GameState.session.getId())).numbers.size();
    
    	if (nrows <= 0)
    		return;
    	// Builds ntix*(ntix-1)*...*(ntix-5)/720, the number of ways to choose 6 of ntix; for
    	// example ntix=10 gives 151200/720 = 210.
    	double fix = 1;
    	for (ndx=0; ndx<6; ndx++) {
    		fix *= (double)(ntix-ndx);
    	}
    	fix = fix/720;
    	float fIx = new Double(fix).floatValue();
    	for (ndx=0; ndx<50; ndx++) {
    		rowData[ndx][1] = rowData[ndx][2] = rowData[ndx][3] = 0;
    		rowData[ndx][0] = 0;
    	}
    	// Marks each category present in the session and copies its slot count; the type is
    	// shifted down by 2, and 16 folds into 13 and 15 into 14, so type 18 gives category 13.
    	for (ndx=1; ndx<GameState.session.entries.size(); ndx++) {
    		i = GameState.session.typeAt(ndx)-2;
    		if (i == 16)
    			i = 13;
    		if (i == 15)
    			i = 14;
    		prizeFlags[i][0] = i;
    		prizeFlags[i][1] = GameState.slots[i];
    		prizeFlags[i][2] = 1;
    	}
    	// Order in which the flagged categories are copied into the rows.
    	int[] prizeOrder = {};
    	// Only flagged categories are copied, packed from row 0 in the order prizeOrder lists
    	// them.
    	for (ndx = count = 0; ndx<prizeOrder.length; ndx++) {
    		if (prizeFlags[prizeOrder[ndx]][2] != 0) {
    			rowData[count][0] = prizeFlags[prizeOrder[ndx]][0];
    			rowData[count][2] = prizeFlags[prizeOrder[ndx]][1];
    			count++;
    		}
    	}
    	// Chains the rows: row 0 starts from the truncated combination count and each later row
    	// starts from the previous row's column 2; for example, 210 with slot values 40 and 5
    	// gives rows (210, 40, 170) and (40, 5, 35).
    	rowData[0][1] = new Float(fIx).intValue();
    	for (ndx=0; ndx<nrows-1; ndx++) {
    		rowData[ndx][3] = rowData[ndx][1]-rowData[ndx][2];
    		rowData[ndx+1][1] = rowData[ndx][2];
    	}
    	rowData[nrows-1][3] = rowData[nrows-1][1]-rowData[nrows-1][2];
    
    	// Sort the rows by their third column in descending order.
    	for (j=1; j!=0; ) {
    		for (j=ndx=0; ndx<nrows-1; ndx++)
    			if (rowData[ndx][2] < rowData[ndx+1][2]) {
    				j = 1;
    				i = rowData[ndx][0];
    				count = rowData[ndx][1];
    				k = rowData[ndx][2];
    				ticks = rowData[ndx][3];
    				rowData[ndx][0] = rowData[ndx+1][0];
    				rowData[ndx][1] = rowData[ndx+1][1];
    				rowData[ndx][2] = rowData[ndx+1][2];
    				rowData[ndx][3] = rowData[ndx+1][3];
    				rowData[ndx+1][0] = i;
    				rowData[ndx+1][1] = count;
    				rowData[ndx+1][2] = k;
    				rowData[ndx+1][3] = ticks;
    			}
    	}
    	i = new Float(fIx).intValue();
    	// After sorting, the last row holds the smallest column-2 value, which goes in the total
    	// field; the remainder is the combination count minus that value.
    	ndx = rowData[nrows-1][2];
    	drawIdField.setText(GameState.config.getName());
    	drawIdField.setCaretPosition(0);
    	countField.setText(NumberFormatter.format(i));
    	totalField.setText(NumberFormatter.format(ndx));
    	remainderField.setText(NumberFormatter.format(i-ndx));
    
    	// The table is built only when some slot is non-zero; otherwise the dialog keeps its
    	// initial size and shows only the summary fields.
    	for (ndx=i=0; ndx<GameState.maxSlots; ndx++)
    		i += GameState.slots[ndx];
    	if (i > 0)
    		fillTable(nrows, rowData);
    }

    /*  Build a table row for each category with its formatted values.
     */
    private void fillTable(int nrows, int[][] vals) {
	// Rows and columns match rowData; column 0 gets a text label and the other columns get
	// formatted numbers.
	String[][] formattedVals = new String[nrows][4];
	NumberFormatter fmt = new NumberFormatter();

	for(int i = 0; i < nrows; i++) {
	    formattedVals[i][1] =
		fmt.applyFont(NumberFormatter.format(vals[i][1]),
		    new Font(decryptString(""), 1, 12));
	    formattedVals[i][2] = fmt.applyFont(NumberFormatter.format(vals[i][2]),
		new Font(decryptString(""), 1, 12));
	    formattedVals[i][3] = fmt.applyFont(NumberFormatter.format(vals[i][3]),
		new Font(decryptString(""), 1, 12));
	    // Category indices 13 and 16 share one label, as do 14 and 15. Values outside 0 to 17
	    // leave the cell null.
	    switch(vals[i][0]) {
	    case 0:
		formattedVals[i][0] = decryptString("");
		break;
	    case 1:
		formattedVals[i][0] = decryptString("");
		break;
	    case 2:
		formattedVals[i][0] = decryptString("");
		break;
	    case 3:
		formattedVals[i][0] = decryptString("");
		break;
	    case 4:
		formattedVals[i][0] = decryptString("");
		break;
	    case 5:
		formattedVals[i][0] = decryptString("");
		break;
	    case 6:
		formattedVals[i][0] = decryptString("");
		break;
	    case 7:
		formattedVals[i][0] = decryptString("");
		break;
	    case 8:
		formattedVals[i][0] = decryptString("");
		break;
	    case 9:
		formattedVals[i][0] = decryptString("");
		break;
	    case 10:
		formattedVals[i][0] = decryptString("");
		break;
	    case 11:
		formattedVals[i][0] = decryptString("");
		break;
	    case 12:
		formattedVals[i][0] = decryptString("");
		break;
	    case 13: case 16:
		formattedVals[i][0] = decryptString("");
		break;
	    case 14: case 15:
		formattedVals[i][0] = decryptString("");
		break;
	    case 17:
		formattedVals[i][0] = decryptString("");
		break;
	    }
	}
	String st[] = { decryptString(""), decryptString(""),
	    decryptString(""), decryptString("") };
    
	// Replaces the empty table created with the field; the header is set up on this new instance.
	resultTable = new JTable(formattedVals, st);

	//  Format the table header.
	JTableHeader header = resultTable.getTableHeader();
	header.resizeAndRepaint();
	header.setResizingAllowed(false);
	header.setReorderingAllowed(false);
	header.setBackground(new Color(171, 203, 171));
	header.setTable(resultTable);

	//  Set the content table appearance.
	resultTable.setIntercellSpacing(new Dimension(6, 6));
	resultTable.setBackground(new Color(255, 248, 203));
	resultTable.setEnabled(false);
	resultTable.setShowHorizontalLines(false);
	resultTable.setRowHeight(20);

	//  By default, position the table near top of the Dialog view.
	if(tableScrollPane != null)
	    mainPanel.remove(tableScrollPane);
	tableScrollPane = new JScrollPane();
	mainPanel.remove(tableScrollPane);
	// Allows 20 pixels per row plus one row for the header, matching setRowHeight(20); 6 more
	// pixels cover the scroll pane border.
	int tableHeight = (nrows + 1)*20;
	tableScrollPane.setBounds(new Rectangle(65, 170, 500, tableHeight + 6));
	tableScrollPane.getViewport().add(resultTable, null);
	tableScrollPane.getViewport().setVisible(true);
	mainPanel.add(tableScrollPane, null);

	//  Reposition the dialog size and the close button to contain the table.
	tableHeight += 200;
	Rectangle r = tableScrollPane.getBounds();
	// Places the buttons 20 pixels below the table. For nrows=3 the pane is 86 high at y=170, so
	// the buttons sit at y=276 and the dialog is 80+275 = 355 high.
	int bottomEnd = r.y + r.height + 20;
	closeButton.setBounds(new Rectangle(186, bottomEnd, 66, 18));
	saveButton.setBounds(new Rectangle(340, bottomEnd, 66, 18));
	tableHeight += 75;
	Dimension dim = getToolkit().getScreenSize();
	setBounds((dim.width - 635)/2, (dim.height - tableHeight)/2, 635, tableHeight);
	setResizable(false);
	validate();
	mainPanel.validate();
    }

    //  Close the dialog.
    private void closeDialog(ActionEvent e) {
	dispose();
    }

    /**
     * Handles closing the window: when there are session entries and a non-zero slot among the
     * first 50, it returns early; otherwise it shows a message and disposes the dialog.
     */
    private void onWindowClosing(WindowEvent e) {

	/*  Show a message and close the dialog box when there are
	 *  no results to display.
	 */
	int nrows = GameState.session.entries.size() - 1;
	int total = 0;

	for(int i = 0; i < 50; i++)
	    total += GameState.slots[i];
	if(nrows > 0 && total != 0)
	    return;
	MessageBox.showMessage(this, decryptString(""), title);
	dispose();
    }

    private void onSave(ActionEvent e) {
	GameState.openPage(decryptString(""));
    }

    /**
     * The three static methods are entry points that forward to the private handlers, for the
     * listener objects registered in buildLayout.
     */
    static void handleWindowEvent(ResultDialog2 dialog, WindowEvent e) {
	dialog.onWindowClosing(e);
    }

    static void handleClose(ResultDialog2 dialog, ActionEvent e) {
	dialog.closeDialog(e);
    }

    static void handleSave(ResultDialog2 dialog, ActionEvent e) {
	dialog.onSave(e);
    }

    /**
     * XORs each character with a key picked by its position modulo 5, so the keys repeat every
     * five characters. Since XOR is its own inverse, running the result through again restores the
     * input, and the output has the same length as the input.
     */
    private static String decryptString(String s)
    {
        char chars[] = s.toCharArray();
        int limit = chars.length;
        
        for(int count = 0; count < limit; count++)
        {
            char c = chars[count];
            int j;
            switch(count % 5)
            {
            case 0:
                j = 114;
                break;

            case 4:
                j = 73;
                break;

            case 2:
                j = 1;
                break;

            case 3:
                j = 8;
                break;

            default:
                j = 113;
                break;
            }
            chars[count] = (char)(c ^ j);
        }
        
        return new String(chars);
    }
}
