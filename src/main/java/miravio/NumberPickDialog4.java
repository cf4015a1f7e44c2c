/*
 * A modal Swing dialog for entering up to ten numeric ranges, each a low and high pair tied to a
 * 1-based round index, and storing them in the session record whose type is gameData.indexT + 2.
 * setupDialog builds the components, computes the permitted bounds into sumTotals from a
 * BitCounter built from the session id, and preloads any saved ranges. Moving roundScrollBar
 * drives setRound, which commits the current from/to text through commitRange before showing the
 * target round. selectedRanges, rangeCount, sumTotals and the editing flag are shared by nearly
 * every handler. gameProcess commits the pending input, saves through saveChanges and disposes the
 * dialog.
 */
package miravio;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.JTableHeader;

import app.entry.FareCalculator;
import model.TicketModel;
import ui.GroupTitleBorder;
import ui.MessageDialog;
import ui.NumberSpinner;
import ui.StyledButton;

public class NumberPickDialog4 extends JDialog {

	/**
	 * 번호 범위 선택 다이얼로그
	 * */

	/**
	 * field declaration
	 * */

    JPanel mainPanel = new JPanel(); 
    /**
     * Holds the round, range and scroll controls; its border title comes from decodeString.
     */
    JPanel boardPanel = new JPanel();
    GroupTitleBorder boardBorder = new GroupTitleBorder(decodeString(""));

    JLabel roundLabel = new JLabel();
    /**
     * Round currently being edited; handlers parse its text with new Integer, so most of them skip
     * their work while the text is empty.
     */
    NumberSpinner roundField = new NumberSpinner(2, 1, 10, 1);
    /**
     * Disabled display of rangeCount; setRoundRequest also reads it back as the upper limit for a
     * typed round.
     */
    NumberSpinner totalRoundsField = new NumberSpinner(2, 1, 10, 1);
    JLabel slashLabel = new JLabel();
    JLabel fromLabel = new JLabel();
    /**
     * Low end of the current range; commitRange treats empty text here as sumTotals[0].
     */
    NumberSpinner fromField = new NumberSpinner(3, 1, 279, 21);
    NumberSpinner toField = new NumberSpinner(3, 1, 279, 21);// 범위 a~ b중 b가 입력될 필드
    JLabel toLabel = new JLabel();

    JLabel timesLabel = new JLabel();
    /**
     * Its value is the target round, and every value change, including programmatic setValue
     * calls, runs setRound; getFocusOnScroll can replace this instance with a fresh one.
     */
    JScrollBar roundScrollBar = new JScrollBar(); //회 설정 스크롤 바
    JLabel roundsLabel = new JLabel();

    /**
     * Button wiring in initComponents follows the handlers, not these names: addButton closes,
     * deleteButton removes the current range, checkButton saves and closes, nextButton clears all,
     * previousButton opens a page, backButton starts a game and playButton advances the round.
     */
    JButton addButton = new StyledButton(GameState.loadIcon(decodeString("")));
    JButton deleteButton = new StyledButton(GameState.loadIcon(decodeString("")));
    JButton checkButton = new StyledButton(GameState.loadIcon(decodeString("")));
    JButton nextButton = new StyledButton(GameState.loadIcon(decodeString("")));
    JButton previousButton = new StyledButton(GameState.loadIcon(decodeString("")));

    
    JButton backButton = new StyledButton(GameState.loadIcon(decodeString("")));
    JButton playButton = new StyledButton(GameState.loadIcon(decodeString("")));
    JLabel titleLabel = new JLabel();

    BoardPanel historyPanel;
    TicketModel gridModel;
    JScrollPane tableScroll = new JScrollPane();
    /**
     * Headers for the two-column record table: row label and formatted range.
     */
    String[] columnNames = {decodeString(""), decodeString("")};
    /**
     * Backing array of the record table; refreshTable overwrites it in place, so its 10 rows match
     * the 10 rows of selectedRanges.
     */
    String [][] tableData = new String[10][2];
	EntryTable recordTable = new EntryTable(tableData,  columnNames);

    FareCalculator settings = new FareCalculator();

    GameState gameData = new GameState();

    /**
     * Set to true by resetInputs when a range is rejected; getFocusOnScroll rebuilds the scroll
     * bar when it sees true, and gameProcess stays open instead of saving.
     */
    boolean editing = false;

    /**
     * Session id captured in setupDialog; if it is still 0 when the window opens, remove shows a
     * message and disposes the dialog.
     */
    long drawId = 0L; //추첨 식별자

	/**
	 * Built from drawId in setupDialog; computeTotals reads its count() for the position of the
	 * last six numbers.
	 */
	BitCounter drawRecord = null;

    /**
     * Row i holds the low and high values for round i + 1; a row whose low value is 0 counts as
     * empty, and removeRange keeps the filled rows packed at the top.
     */
    int [][] selectedRanges = new int[10][2]; //선택된 범위선택
    /**
     * Not kept equal to countRanges at all times: showRound can raise it by one to open a blank
     * slot for a new round, and it is resynchronised at many points.
     */
    int rangeCount = 0; //선택된 범위의 갯수
    /**
     * Permitted bounds: a committed range needs low >= sumTotals[0] and high <= sumTotals[1];
     * computeTotals adds to these values without clearing them first.
     */
    int [] sumTotals = {0, 0}; //앞 6개 값의 합과 뒤 6개 값의 합
    /**
     * Row labels, indexed by table row, that refreshTable puts in the first column.
     */
    String [] labels = {decodeString(""), decodeString(""), decodeString(""), decodeString(""), decodeString(""), decodeString(""), decodeString(""), decodeString(""), decodeString(""), decodeString("")}; //범위 정하기를 한 상태에서의 레이블

    /**
	 * Constructor
	 * */

    /**
	 *  주 Frame 의 모달 다이얼로그 생성
	 * */
    public NumberPickDialog4(Frame parent, String title, boolean modal) {
        super(parent, title, modal);
        // Builds components, loads the draw data and saved ranges, then sizes and centres the
        // window.
        setupDialog();
    }

    /**
	 *  모달 다이얼로그에 대한 모달 다이얼로그  생성
	 * */
    public NumberPickDialog4(JDialog parent, String title, boolean modal){
        super(parent, title, true);
        // Same setup as the Frame-owned constructor, for a dialog owned by another dialog.
        setupDialog();
    }

    /**
	 * Default constructor
	 * */
    public NumberPickDialog4() {
        // No owner, empty title, non-modal.
        this((Frame)null, "", false);
    }

    /**
	 * Component initialization
	 * */
    void initComponents() throws Exception {

    	 // Null layouts throughout: every component is placed by the absolute Rectangle given to
    	 // setBounds.
    	 getContentPane().setLayout(null);
    	 
        mainPanel.setBackground( new Color(171, 203, 171)); 
        mainPanel.setFont(new Font(decodeString(""), Font.BOLD, 12));
        mainPanel.setBounds(new Rectangle(0, 2, 654, 369));
        mainPanel.setLayout(null);
        getContentPane().setBackground(new Color(171, 203, 171));
        setFont(new Font(decodeString(""), Font.BOLD, 12));

        // 창 이벤트 처리
        addWindowListener(
	        new java.awt.event.WindowAdapter() {
	            public void windowOpened(WindowEvent e) {
	                // Runs the drawId check as soon as the window is shown.
	                remove(e);
	            }
	        }
        );

        // 각 컴포넌트 속성 지정
        boardPanel.setBackground( new Color(228, 244, 210));
        boardPanel.setFont(new Font(decodeString(""), Font.BOLD, 12));
        boardPanel.setBounds(new Rectangle(183, 51, 255, 178));
        boardPanel.setLayout(null);
        boardPanel.setBorder(boardBorder);
        // Explicit focus chain through setNextFocusableComponent, set component by component
        // below.
        boardPanel.setNextFocusableComponent(nextButton);

        roundLabel.setFont(new Font(decodeString(""), Font.BOLD, 12));
        roundLabel.setText(decodeString(""));
        roundLabel.setBounds(new Rectangle(11, 26, 98, 24));

        slashLabel.setFont(new Font(decodeString(""), Font.BOLD, 12));
        slashLabel.setHorizontalAlignment(SwingConstants.CENTER);
        slashLabel.setText(decodeString(""));
        slashLabel.setBounds(new Rectangle(156, 26, 24, 24));

        fromLabel.setFont(new Font(decodeString(""), Font.BOLD, 12));
        fromLabel.setText(decodeString(""));
        fromLabel.setBounds(new Rectangle(10, 69, 44, 24));

        fromField.setFont(new Font(decodeString(""), Font.BOLD, 12));
        fromField.setNextFocusableComponent(toField);
        fromField.setHorizontalAlignment(SwingConstants.CENTER);
        fromField.setBounds(new Rectangle(58, 70, 48, 24));
        // 이벤트 처리
        fromField.addKeyListener(
            new java.awt.event.KeyAdapter() {
                public void keyTyped(KeyEvent e) {
                   // Called for every typed key; setLowend decides whether the key reaches the
                   // spinner at all.
                   setLowend(e);
                }
            }
        );

        toField.setFont(new Font(decodeString(""), Font.BOLD, 12));
        toField.setNextFocusableComponent(backButton);
        toField.setHorizontalAlignment(SwingConstants.CENTER);
        toField.setBounds(new Rectangle(161, 69, 48, 24));
        // 이벤트 처리
        toField.addKeyListener(
            new java.awt.event.KeyAdapter() {

                public void keyTyped(KeyEvent e) {
                   setHighend(e);
                }
            }
        );

        toLabel.setFont(new Font(decodeString(""), Font.BOLD, 12));
        toLabel.setText(decodeString(""));
        toLabel.setBounds(new Rectangle(114, 69, 45, 24));

        timesLabel.setFont(new Font(decodeString(""), Font.BOLD, 12));
        timesLabel.setText(decodeString(""));
        timesLabel.setBounds(new Rectangle(49, 113, 48, 19));

        // With the default visible extent of 10, the reachable values of this bar run from 1 to 20
        // - 10 = 10, one per round, and setValue clamps anything outside that span.
        roundScrollBar.setOrientation(JScrollBar.HORIZONTAL);
        roundScrollBar.setRequestFocusEnabled(true);
        roundScrollBar.setVerifyInputWhenFocusTarget(false);
        roundScrollBar.setMaximum(20);
        roundScrollBar.setMinimum(1);
        roundScrollBar.setBounds(new Rectangle(104, 113, 31, 19));

        // 이벤트 처리
        roundScrollBar.addFocusListener(
            new java.awt.event.FocusAdapter() {
                public void focusGained(FocusEvent e) {
                    // getFocusOnScroll always moves focus on to fromField, so the bar never keeps
                    // focus.
                    getFocusOnScroll(e);
                }
            }
        );

        // 이벤트 처리
        roundScrollBar.addAdjustmentListener(
            new java.awt.event.AdjustmentListener() {
                public void adjustmentValueChanged(AdjustmentEvent e) {
                    // Each value change commits or navigates rounds through setRound.
                    setRound(e);
                }
            }
        );

        roundsLabel.setFont(new Font(decodeString(""), Font.BOLD, 12));
        roundsLabel.setText(decodeString(""));
        roundsLabel.setBounds(new Rectangle(147, 113, 54, 18));

        titleLabel.setFont(new Font(decodeString(""), Font.BOLD, 12));
        titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        titleLabel.setText(decodeString(""));
        titleLabel.setBounds(new Rectangle(35, 11, 112, 32));

        // Table and its scroll pane are display-only; they cannot be focused or edited.
        tableScroll.setEnabled(false);
        tableScroll.setFont(new Font(decodeString(""), Font.BOLD, 12));
        tableScroll.setRequestFocusEnabled(false);
        tableScroll.setBounds(new Rectangle(490, 48, 147, 185));

        recordTable.setBackground(new Color(255, 248, 203));
        recordTable.setEnabled(false);
        recordTable.setFont(new Font(decodeString(""), Font.BOLD, 12));
        recordTable.setAutoscrolls(false);
        recordTable.setNextFocusableComponent(addButton);
        recordTable.setRequestFocusEnabled(false);
        recordTable.setVerifyInputWhenFocusTarget(false);
        recordTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        recordTable.setCellSelectionEnabled(true);
        recordTable.setRowHeight(16);
        recordTable.setRowMargin(1);
        recordTable.setShowHorizontalLines(false);
        recordTable.setShowVerticalLines(false);

        // deleteButton removes only the range of the round shown in roundField.
        deleteButton.addActionListener(
	        new java.awt.event.ActionListener() {
	            public void actionPerformed(ActionEvent e) {
	                clearSelections(e);
	            }
	        }
        );

        nextButton.setNextFocusableComponent(addButton);
        // 이벤트 처리

        nextButton.addActionListener(
	        new java.awt.event.ActionListener() {

	            public void actionPerformed(ActionEvent e) {
	                // nextButton clears every range after a confirmation.
	                onClickRemoveAll(e);
	            }
	        }
        );

        addButton.setNextFocusableComponent(deleteButton);
        // 이벤트 처리

        addButton.addActionListener(
	        new java.awt.event.ActionListener() {
	            public void actionPerformed(ActionEvent e) {
	                // addButton disposes without calling saveChanges, so unsaved edits are
	                // dropped.
	                closeDialog(e);
	            }
	        }
        );

        deleteButton.setNextFocusableComponent(playButton);
        checkButton.setNextFocusableComponent(roundField);
        // 이벤트 처리

        checkButton.addActionListener(
	        new java.awt.event.ActionListener() {
	            public void actionPerformed(ActionEvent e) {
	                // checkButton commits pending input, saves and closes through gameProcess.
	                showData(e);
	            }
	        }
        );

        roundField.setFont(new Font(decodeString(""), Font.BOLD, 12));
        roundField.setNextFocusableComponent(fromField);
        // Starts empty, so round-dependent handlers do nothing until the user types a round.
        roundField.setText("");
        roundField.setHorizontalAlignment(SwingConstants.CENTER);
        // 이벤트 처리

        roundField.addKeyListener(
	        new java.awt.event.KeyAdapter() {
	            public void keyTyped(KeyEvent e) {
	                // Typed rounds are checked against rangeCount in setRoundRequest.
	                setRoundRequest(e);
	            }
	        }
        );

        totalRoundsField.setBackground(new Color(255, 248, 203));
        // Display only; updated from rangeCount by the handlers.
        totalRoundsField.setEnabled(false);
        totalRoundsField.setFont(new Font(decodeString(""), Font.BOLD, 12));
        totalRoundsField.setNextFocusableComponent(fromField);
        totalRoundsField.setRequestFocusEnabled(false);
        totalRoundsField.setText("");
        totalRoundsField.setHorizontalAlignment(SwingConstants.CENTER);

        previousButton.setNextFocusableComponent(nextButton);
        // 이벤트 처리
        previousButton.addActionListener(
	        new java.awt.event.ActionListener() {
	            public void actionPerformed(ActionEvent e) {
	                // previousButton opens a page through GameState.openPage.
	                linkHelp(e);
	            }
	        }
        );
        backButton.addActionListener(
	        new java.awt.event.ActionListener() {
	            public void actionPerformed(ActionEvent e) {

	                // backButton starts a game through startGame.
	                returnResult(e);
	            }
	        }
        );

        backButton.setNextFocusableComponent(previousButton);
        playButton.setNextFocusableComponent(checkButton);
        // 이벤트 처리

        playButton.addActionListener(
	        new java.awt.event.ActionListener() {

	            public void actionPerformed(ActionEvent e) {
	                // playButton moves to the next round, which commits the current range through
	                // setRound.
	                advanceBoard(e);
	            }
	        }
        );

        getContentPane().add(mainPanel, null);

        roundField.setBounds(new Rectangle(115, 26, 36, 24));
        totalRoundsField.setBounds(new Rectangle(186, 27, 36, 24));

        previousButton.setBounds(new Rectangle(143, 144, 66, 18));
        nextButton.setBounds(new Rectangle(448, 69, 30, 142));
        addButton.setBounds(new Rectangle(77, 263, 66, 18));
        deleteButton.setBounds(new Rectangle(212, 263, 66, 18));
        checkButton.setBounds(new Rectangle(535, 263, 66, 18));
        backButton.setBounds(new Rectangle(42, 144, 66, 18));
        playButton.setBounds(new Rectangle(347, 260, 118, 31));

        JTableHeader header= recordTable. getTableHeader();

        // Header is fixed: columns cannot be resized or reordered.
        header.resizeAndRepaint();
        header.setResizingAllowed(false);
        header.setReorderingAllowed(false);
        header.setBackground(new Color(171, 203, 171));
        header.setTable(recordTable);

        boardPanel.add(roundLabel, null);
        boardPanel.add(roundField, null);
        boardPanel.add(slashLabel, null);
        boardPanel.add(totalRoundsField, null);
        boardPanel.add(timesLabel, null);
        boardPanel.add(roundsLabel, null);
        boardPanel.add(fromLabel, null);
        boardPanel.add(toLabel, null);
        boardPanel.add(toField, null); //범위 a~ b중 b가 입력될 필드
        boardPanel.add(previousButton, null);
        boardPanel.add(backButton, null);
        boardPanel.add(roundScrollBar, null);
        boardPanel.add(fromField, null);//범위 a~ b중 a가 입력될 필드

        mainPanel.add(nextButton, null);
        mainPanel.add(addButton, null);
        mainPanel.add(deleteButton);
        mainPanel.add(checkButton, null);
        mainPanel.add(titleLabel, null);
        mainPanel.add(boardPanel, null); // 설정영역 그리기

        gridModel = new TicketModel(settings.economyClass);
        gridModel.setRowHeight(19);
        gridModel.setColumns(1);
        gridModel.setWidth(112);
        gridModel.setHeight(269);

        // Built with the session id current at construction time.
        historyPanel = new BoardPanel(settings.economyClass, 0L, gameData.session.getId(), false, null, null);
        historyPanel.setLayout(null);
        historyPanel.setBounds(new Rectangle(35, 48, 112, 190));
        mainPanel.add(historyPanel, null);

        mainPanel.add(tableScroll, null);
        mainPanel.add(playButton, null);
        // The record table is shown inside the scroll pane's viewport.
        tableScroll.getViewport().add(recordTable, null);
    }

    /**
	 * Close the dialog
	 * */
    void closeDialog(ActionEvent e) {
        // Closes without saving.
        dispose();
    }

    /**
	 * On window opened
	 * */

    void remove(WindowEvent e) {


           // A zero id from the session aborts the dialog after a modal message; focus is still
           // requested on fromField afterwards.
           if (drawId == 0L) {
                (new MessageDialog(this, decodeString(""), decodeString(""), true)).showMessage();
                dispose();
        }

        fromField.requestFocus();
    }

    /**
	 * Get the draw ID
	 * */
    private long getDrawId() {
        // Reads the id from the shared session each time it is called.
        return gameData.session.getId();
    }

    /**
	 * Count saved ranges
	 * */
    protected int countSavedRanges() {

        // Scans session entries from index 1, so entry 0 is never checked, and returns the count
        // stored in the first entry whose type equals indexT + 2; 0 when no entry matches.
        int count = 0;
        for (int i = 1; i < gameData.session.entries.size(); i++) {
            if ((gameData.session.typeAt(i) == gameData.indexT + 2)) {
                count = gameData.session.countAt(i);
                return count;
            }
        }
        return count;
    }

    /**
	 * Load saved ranges
	 * */
    protected int [][] loadSavedRanges() {
        // Same scan as countSavedRanges; returns the stored range array of the first matching
        // entry, or a fresh 10 by 2 array of zeros when none matches.
        int [][] ranges = new int [10][2];
        for (int i = 1; i < gameData.session.entries.size(); i++) {
            if ((gameData.session.typeAt(i) == gameData.indexT + 2)) {
                ranges = gameData.session.rangesAt(i);
                return ranges;
            }
        }
        return ranges;
    }

    /**
	 * Full refresh
	 * */
    private void refreshTable(int selectedRanges[][]) {
        // Clears every table row first so rows freed by a removal do not keep old text.
        for (int i = 0; i < tableData.length; i++) {
            for (int j = 0; j < 2; j++) {
                tableData[i][j] = null;
            }
        }
        // Fills only the first rangeCount rows, which relies on filled ranges being packed at the
        // top of selectedRanges.
        for (int i = 0; i < rangeCount; i++) {
            tableData[i][0] = labels[i];
            tableData[i][1] = formatRange(selectedRanges[i][0], selectedRanges[i][1]);
        }
        recordTable.setRowHeight(16);
        recordTable.setRowMargin(1);
        recordTable.setBackground(new Color(255, 248, 203));
        recordTable.setFont(new Font(decodeString(""), Font.BOLD, 12));
        recordTable.setShowHorizontalLines(false);
        recordTable.setShowVerticalLines(false);
        // Styling and header settings are reapplied and the table is re-added to the viewport
        // after each refresh.
        JTableHeader header= recordTable. getTableHeader();

        header.resizeAndRepaint();
        header.setResizingAllowed(false);
        header.setReorderingAllowed(false);
        header.setBackground(new Color(171, 203, 171));
        header.setTable(recordTable); // 테이블 재정의
        tableScroll.getViewport().add(recordTable);
    }

    /**
	 * Return formatted range
	 * */
    private String formatRange(int x, int y) {
        // Joins low, a decoded separator and high; for 5 and 12 the result is "5", then the
        // separator, then "12".
        return new StringBuffer().append((new Integer(x)).toString()).append(decodeString("")).append((new Integer(y)).toString()).toString();
    }

    /**
	 * Compute the sums of the first six and the last six values of the BitCounter
	 * */
    private void computeTotals(BitCounter drawRecord) {
        // Adds the first six entries of the given record's numbers, each parsed from its toString
        // text, into sumTotals[0].
        for (int i = 0; i < 6; i++) {
            Object n = drawRecord.numbers.elementAt(i);
            sumTotals[0] = sumTotals[0] +((new Integer(n.toString())).intValue());
        }
        // 개수는 필드의 추첨기록에서 구함
        int maxValue = this.drawRecord.count();
        for (int i = maxValue - 1; i > (maxValue - 7); i--) {
            Object n = drawRecord.numbers.elementAt(i);
            sumTotals[1] = sumTotals[1] +((new Integer(n.toString())).intValue());
        }

    }

    /**
	 * Set round number from field entry
	 * */
    void setRoundRequest(KeyEvent e) {
        // The key goes to the spinner first, so the checks below see the text after the key.
        roundField.handleKey(e);
        if (roundField.getText().compareTo("") == 0) {
            roundField.setText("");
        }

        if (roundField.getText().length() != 0) {
            // Resynchronises rangeCount with the filled rows before the typed round is compared
            // with it.
            if(countRanges() != rangeCount) {
                rangeCount = countRanges();
            }
            int roundValue = (new Integer(roundField.getText())).intValue();
            int totalValue = (new Integer(rangeCount)).intValue();


            // A round beyond the filled ones is replaced by the totalRoundsField value: with 3
            // ranges, typing 5 puts 3 back.
            if (roundValue > totalValue) {
                totalValue = (new Integer(totalRoundsField.getText())).intValue();
                roundField.setText((new Integer(totalValue)).toString());

            }
            else {
                showRound(roundValue);
                // Moving the bar fires setRound, which handles any pending range input.
                roundScrollBar.setValue(roundValue);
            }
        }
    }

    /**
	 * Validate input in From Field
	 * */
    void setLowend(KeyEvent e) {

        // The check runs on the text before the current key is applied.
        if (fromField.getText().length() > 0) {
            if ((fromField.getText().length() == 1) && (fromField.getText().equals(""))) {
                fromField.setText("");
                return;
            }
            // A leading zero is stripped and the current key is swallowed instead of passed on:
            // "07" becomes "7".
            if (fromField.getText().charAt(0) == '0') {
                fromField.setText(fromField.getText().substring(1, fromField.getText().length()));
                return;
            }
        }
        // Only keys that pass the checks above reach the spinner.
        fromField.handleKey(e);
    }

    /**
	 * Check overlap with existing ranges
	 * */
    private boolean overlapsExisting(int high, int low, int ignore) {
        // Parameters are in high, low order; ignore is the 0-based row being edited, so a range
        // never conflicts with its own old value.
        boolean overlap = false;
        for (int i = 0; i < selectedRanges.length; i++) {
            if (selectedRanges[i][0] != 0) {
                // When the new low is at or above this row's low, a new low at or below this row's
                // high overlaps; with bounds inclusive, [20,25] overlaps [10,20].
                if (low >= selectedRanges[i][0]) {
                    if ((high <= selectedRanges[i][1]) || (low <= selectedRanges[i][1])){
                        // 기존 범위에 걸친 경우
                        if (i != ignore) {
                            overlap = true;
                            return overlap;
                        }
                    }
                }
                else {
                    if ((low <= selectedRanges[i][0])) {
                        // When the new low is below this row's low, this condition reduces to high
                        // >= the row's low: [5,12] overlaps [10,20], while [5,9] does not.
                        if ((high >= selectedRanges[i][0]) && (high <= selectedRanges[i][1]) || (high >= selectedRanges[i][1]))   {
                            // 기존 범위에 걸친 경우
                            if (i != ignore) {
                                overlap = true;
                                return overlap;
                            }
                        }
                    }
                }
            }
        }
        return overlap;
    }

    /**
	 * Get scrolling from focus
	 * */
    void getFocusOnScroll(FocusEvent e) {
        // 번호 포커스로 이동시 수정
        if (editing) {

            // Read before the bar is replaced so the new bar can be moved back to the current
            // round.
            int   n = (new Integer(roundField.getText())).intValue();
            boardPanel.remove(roundScrollBar);
            // The replacement bar gets the same range, bounds and listeners as the one built in
            // initComponents.
            roundScrollBar = new JScrollBar();
            roundScrollBar.setOrientation(JScrollBar.HORIZONTAL);
            roundScrollBar.setRequestFocusEnabled(true);
            roundScrollBar.setVerifyInputWhenFocusTarget(false);
            roundScrollBar.setMaximum(20);
            roundScrollBar.setMinimum(1);
            roundScrollBar.setBounds(new Rectangle(104, 113, 31, 19));
            // 이벤트 처리
            roundScrollBar.addFocusListener(
	            new java.awt.event.FocusAdapter() {
	                public void focusGained(FocusEvent e) {
	                    getFocusOnScroll(e);
	                }
	            }
            );
            // 이벤트 처리
            roundScrollBar.addAdjustmentListener(
	            new java.awt.event.AdjustmentListener() {
	                public void adjustmentValueChanged(AdjustmentEvent e) {
	                    setRound(e);
	                }
	            }
            );
            boardPanel.add(roundScrollBar, null);
            // Lays out the panel again so the new bar is shown.
            validate();
            editing = false;
            // editing is cleared before setValue, so the setRound fired by the new bar runs
            // normally; a fresh bar sits at 1, so no event fires when n is 1.
            roundScrollBar.setValue(n);
        }
        fromField.requestFocus();
    }

    /**
	 * Set round number
	 * */
    void setRound(AdjustmentEvent e) {
        if (roundField.getText().length() != 0) {

            // p is the round being left and t is the round the bar moved to.
            int p = (new Integer(roundField.getText())).intValue(); //가장 최근의 인덱스
            int t = roundScrollBar.getValue(); // 변동값

            // With both range fields empty there is nothing to commit, so the code only navigates.
            if ((fromField.getText().length() == 0) && (toField.getText().length() == 0)) {
            //범위가 모두 입력되지 않은 경우
                if (p <= t) {

                    // Forward moves are walked back one step at a time, each step firing setRound
                    // again: from round 2, a move to 4 sets 3, then 2, then stops, so an empty
                    // round cannot be skipped past.
                    if (p < t) {
                        roundScrollBar.setValue(t-1);
                    }
                    return;
                }

                // Backward moves are allowed and show the stored range of round t.
                rangeCount = countRanges(); // rangeCount 지정
                roundField.setText((new Integer(t)).toString());
                showRound(t);
            }
            else {
                // Ensures at least one slot exists before the first range is committed.
                if (rangeCount == 0) {
                    rangeCount++;
                }
                // commitRange moves the bar back on rejection, so only a successful commit
                // switches the display to round t.
                if (commitRange(p) == true) {
                    rangeCount = countRanges(); // rangeCount 지정
                    roundField.setText((new Integer(t)).toString());
                    showRound(t);
                }
            }
        }
        // Focus returns to fromField after every bar change.
        fromField.requestFocus(); //포커스 주어야 함

    }

    /**
	 * Validate input in To Field
	 * */
    void setHighend(KeyEvent e) {
        // Mirrors setLowend for the high end: leading zeros are stripped and that key is
        // swallowed.
        if (toField.getText().length() > 0) {
            if ((toField.getText().length() == 1) && (toField.getText().equals(""))) {
                toField.setText("");
                return;
            }
            if (toField.getText().charAt(0) == '0') {
                toField.setText(toField.getText().substring(1, toField.getText().length()));
                return;
            }
        }
        toField.handleKey(e);
    }

    /**
	 * Increment round number
	 * */
    void advanceBoard(ActionEvent e) {
        // Does nothing until a round has been typed.
        if (roundField.getText().length() != 0) {
            int cr = (new Integer(roundField.getText())).intValue();
            if(cr != 10) {
                // The new value fires setRound, which commits the current range and moves to the
                // next round.
                roundScrollBar.setValue(cr + 1);
            }
            else {

                // Round 10 is the bar's highest value and setting an unchanged value fires no
                // event, so stepping down and back up makes setRound run for round 10.
                roundScrollBar.setValue(cr -1);
                roundScrollBar.setValue(cr);

            }
        }

    }

    /**
	 * Reset input fields
	 * */
    private void resetInputs() {
        (new MessageDialog(this, decodeString(""), decodeString(""), true)).showMessage();

        // Clears both range fields after a modal message, and sets editing so getFocusOnScroll and
        // gameProcess react to the rejection.
        toField.setText("");
        fromField.setText("");
        editing = true;
    }

    /**
	 * Commit one set range
	 * */
    private boolean commitRange(int r) {
        // Defaults to the permitted bounds, so an empty field takes its bound: with bounds 21 and
        // 255, from "30" and an empty to field give [30,255].
        int low = sumTotals[0];
        int high = sumTotals[1];
        if (fromField.getText().length() == 0 && toField.getText().length() == 0) {
            // 값이 두 개 모두 입력되지 않은 경우
            // 선택 범위 리셋

            resetInputs();
            rangeCount = countRanges();
            totalRoundsField.setText((new Integer(rangeCount)).toString());
            roundField.setText((new Integer(rangeCount)).toString());
            showRound(rangeCount);
            return false;
        }

        if (fromField.getText().length() != 0) {
            low = (new Integer(fromField.getText())).intValue();
        }
        if (toField.getText().length() != 0) {
            high = (new Integer(toField.getText())).intValue();
        }

        if (low <= high) {
            // Checks overlap with every other round, skipping row r - 1, the row being edited.
            if (overlapsExisting(high, low, r - 1)) { //기존의 범위와 겹치는가?를 검사
               resetInputs();
               // Each rejection moves the bar back to the round in roundField, which keeps the
               // user on the failed round.
               roundScrollBar.setValue((new Integer(roundField.getText())).intValue());
                return false;
            }
            // 기존 범위와 겹치지 않는 경우, 아래의 조건 검사
            if (low >= sumTotals[0]) {
                if (high <= sumTotals[1]) {
                    // 이 범위가 성립된 경우
                    int vr = (new Integer(roundField.getText())).intValue();
                    selectedRanges[vr - 1][0] = low;
                    selectedRanges[vr - 1][1] = high;
                }
                else {
                    resetInputs();
                    roundScrollBar.setValue((new Integer(roundField.getText())).intValue());
                    return false;
                }
            }
            else {
                resetInputs();
                roundScrollBar.setValue((new Integer(roundField.getText())).intValue());
                return false;
         }
        }
        else {
            resetInputs();
            roundScrollBar.setValue((new Integer(roundField.getText())).intValue());
            return false;
        }

        // Only an accepted range refreshes the table.
        refreshTable(selectedRanges);
        validate();
        return true;
    }

    /**
	 * Show range items given round number
	 * */
    private void showRound(int round) {
        // round is 1-based; within rangeCount it shows the stored pair if that row is filled.
        if (round <= rangeCount) {
            if (selectedRanges[round - 1][0] != 0) {
                fromField.setText((new Integer(selectedRanges[round - 1][0])).toString());
                toField.setText((new Integer(selectedRanges[round - 1][1])).toString());
                totalRoundsField.setText((new Integer(rangeCount)).toString());
            }
        }
        else {
            // Past the last slot it opens one new blank slot while fewer than 10 exist: with 3
            // ranges, showing round 4 makes rangeCount 4 and clears the fields.
            if(rangeCount <= 9) {
                if(round > rangeCount) {
                    rangeCount++;
                }
                totalRoundsField.setText((new Integer(rangeCount)).toString());
                fromField.setText("");
                toField.setText("");
            }
            else {
                int vs = rangeCount;
            }
        }

    }

    /**
	 * Count existing ranges
	 * */
    protected int countRanges() {
        // Counts every row whose low value is non-zero, wherever it sits in the array.
        int id = 0;
        for (int i = 0; i < selectedRanges.length; i++) {
            if (selectedRanges[i][0] != 0) {
                id++;
            }
        }
        return id;

    }

    /**
	 * Handle click on clear-selection button
	 * */
    void clearSelections(ActionEvent e) {
        // Works on the round shown in roundField.
        removeSelectedRange();
    }

    /**
	 * Remove the range of the given round
	 * */
    private void removeRange(int round) {
        // round is 1-based; nothing is removed when no slots are counted.
        if (rangeCount == 0) {
            return;
        }
        if (round < 10) {
            // Later rows shift up one place to close the gap; the loop stops one row before the
            // end, so the last row keeps its old value until the row at rangeCount - 1 is zeroed
            // below.
            for (int i= round - 1; i < selectedRanges.length - 1; i++) {
                selectedRanges[i][0] = selectedRanges[i + 1][0];
                selectedRanges[i][1] = selectedRanges[i + 1][1];
            }
            // With 10 filled rows and round 2 removed, rows 2 to 9 move up and row 9 is then
            // zeroed, leaving 9 ranges.
            selectedRanges[rangeCount -1][0] = 0;
            selectedRanges[rangeCount -1][1] = 0;
        }
        else {
             // Round 10 has no later rows, so its row is only zeroed.
             selectedRanges[round -1][0] = 0;
            selectedRanges[round -1][1] = 0;
        }
        // rangeCount always matches the filled rows when this method returns.
        rangeCount = countRanges();
    }

    /**
	 * Save ranges if they differ from the saved ones
	 * */
    private boolean saveChanges() {

        boolean changed = false;
        // rangeCount is briefly the saved count so it can be compared with the current filled
        // rows.
        rangeCount = countSavedRanges();
        if (rangeCount != countRanges()) {
            // Both config sizes are set to -1 whenever changed ranges are written.
            gameData.config.compressedSize = -1L;
            gameData.config.size = -1L;
            int [][] ranges = copyRanges();
            rangeCount = countRanges();
            // With no ranges left, the session record is removed instead of stored empty.
            if (rangeCount == 0) {
                gameData.session.removeRecord(gameData.indexT + 2);
            }
            else {
                // This branch stores a copy made by copyRanges.
                gameData.session.putGame(gameData.indexT + 2, rangeCount, ranges);
            }
            changed = true;
            return changed;
        }
        int [][] savedRanges = loadSavedRanges();
        // Same count as saved, so rows are compared one by one; the first difference writes the
        // live selectedRanges array.
        for (int i = 0; i < selectedRanges.length; i++) {
            if ((selectedRanges[i][0] != savedRanges[i][0]) || (selectedRanges[i][1] != savedRanges[i][1])) {
                changed = true;
                gameData.config.compressedSize = -1L;
                gameData.config.size = -1L;
                rangeCount = countRanges();
                if (rangeCount == 0) {
                    gameData.session.removeRecord(gameData.indexT + 2);
                }
                else {
                    gameData.session.putGame(gameData.indexT + 2, rangeCount, selectedRanges);
                }
                return changed;
            }
        }
        // Returns false when every row matches the saved ranges.
        return changed;
    }

    /**
	 * Handle OK button
	 * */
    void showData(ActionEvent e) {
        // Commits, saves and closes through gameProcess.
        gameProcess();
    }

    /**
	 * Evaluate result
	 * */
    protected int evaluateResult() {

        // Returns 0 when there are no saved ranges or none are dropped, 1 when some are dropped, 2
        // when all are dropped.
        int returnCode = 0;
        int count = countSavedRanges();
        if (count != 0) {
            long attributes = getDrawId();
            BitCounter draw = new BitCounter(attributes);
            // Bounds are cleared first because computeTotals only adds to them.
            sumTotals[0] = 0;
            sumTotals[1] = 0;
            computeTotals(draw);
            for (int i = 0; i < 10; i++) {
                if (selectedRanges[i][0] != 0) {
                    // removeRange shifts the next row into row i, so the loop re-checks the new
                    // occupant and stops when the row becomes empty.
                    while ((selectedRanges[i][0] < sumTotals[0]) || (selectedRanges[i][1] > sumTotals[1])) {
                        removeRange(i + 1);
                        if (selectedRanges[i][0] == 0) {
                            break;
                        }
                    }
                }
            }
            if (rangeCount == 0) {
                returnCode = 2; //모든 범위 제외
            }
            else if (rangeCount < count) {
                returnCode = 1; //일부 범위 제외
            }
        }
        return returnCode;
    }

    /**
	 * Create the DialogBox
	 * */
    private void setupDialog() {
        // initComponents must run first so the handlers and fields used below exist.
        try {
            initComponents();
            drawId = getDrawId();
            drawRecord = new BitCounter(drawId);
            // Bounds are set before any range can be committed or loaded.
            computeTotals(drawRecord);
            rangeCount = countSavedRanges();
            if (rangeCount != 0) {
                // 기존 설정값 있는 경우
                selectedRanges = loadSavedRanges();
                refreshTable(selectedRanges);
                roundField.setText("");
                totalRoundsField.setText((new Integer(rangeCount)).toString());
                fromField.setText((new Integer(selectedRanges[0][0])).toString());
                toField.setText((new Integer(selectedRanges[0][1])).toString());
            }
            // Any exception during setup is printed and swallowed; the window is still sized and
            // shown.
            pack();
        }
        catch(Exception ex) {
            ex.printStackTrace();
             System.out.println(ex.toString());
       }

		//화면 정렬
        Dimension d = getToolkit().getScreenSize();
        // setBounds after pack fixes the window at 670 by 350; on a 1920 by 1080 screen it lands
        // at x = 625 and y = 405.
        this.setBounds((d.width - 670) / 2, (d.height - 270) / 2, 670, 350);
        setResizable(false);
        validate();
    }

    /**
	 * Handle start button
	 * */
    void returnResult(ActionEvent e) {
        // Opens the statistics dialog or the filter dialog through startGame.
        startGame();

    }

    /**
	 * Remove one selected range
	 * */
    void removeSelectedRange() {
        // The same round index is shown afterwards, which now holds the shifted next range or a
        // blank slot.
        if (roundField.getText().length() != 0) {
            int vi = (new Integer(roundField.getText())).intValue();
            removeRange(vi);
            totalRoundsField.setText((new Integer(rangeCount)).toString());
            refreshTable(selectedRanges);
            showRound(vi);
        }
    }

    /**
	 * Remove all ranges
	 * */
    void clearAll() {
        // Only asks when at least one range exists, and stops if the user declines.
        if (countRanges() > 0) {
            if (!confirmClear()){
                return;
            }
            for (int i = 0; i < selectedRanges.length; i++) {
                for (int j = 0; j < 2; j++) {
                    selectedRanges[i][j] = 0;
                }
            }
            rangeCount = countRanges();
            refreshTable(selectedRanges);
            // Fields are cleared before the bar moves, so any setRound fired by setValue takes the
            // empty-input branch and commits nothing.
            fromField.setText("");
            toField.setText("");
            // Clamped to the bar minimum of 1, so no event fires if the bar already sits at 1.
            roundScrollBar.setValue(0);
            // With no slots left, showRound(1) opens one blank slot.
            showRound(1);
            // Clearing the round leaves the round-dependent handlers idle until a new round is
            // typed.
            roundField.setText("");
        }
    }

    /**
	 * Handle clear action
	 * */
    void onClickRemoveAll(ActionEvent e) {
        // Confirms and then clears every range through clearAll.
        clearAll();
    }

    /**
	 * Confirm clearing of all ranges
	 * */
    private boolean confirmClear() {
        MessageDialog m = new MessageDialog(this, decodeString(""), decodeString(""), true);
        m.showConfirm();
        // Only an answer equal to yesValue counts as confirmation.
        if (m.result == m.yesValue){
            return true;
        }
        return false;
    }

    /**
	 * Copy ranges
	 * */
    private int [][] copyRanges() {
        // Element-by-element copy, so later edits to selectedRanges do not reach the returned
        // array.
        int [][] ranges = new int[10][2];
        for (int i = 0; i < selectedRanges.length; i++) {
            for (int j = 0; j < 2; j++) {
                ranges[i][j] = selectedRanges[i][j];
            }
        }
        return ranges;
    }

    /**
	 * Move the scroll bar to the next round before saving
	 * */
    private void advanceRound() {
         // Requires a non-empty roundField; gameProcess checks this before calling.
         int cr = (new Integer(roundField.getText())).intValue(); 
        if(cr != 10) {
            // The bar move fires setRound, which commits the pending fields; at round 10 it moves
            // to 9 instead, since 11 would clamp to 10 and fire nothing.
            roundScrollBar.setValue(cr + 1);
        }
        else {
            roundScrollBar.setValue(cr -1 );
        }
    }

    /**
	 * Handle the link button
	 * */
    void linkHelp(ActionEvent e) {
        // Opens a page given by a decoded string through GameState.openPage.
        GameState.openPage(decodeString(""));
    }

    /**
	 * Save and close
	 * */

    void gameProcess() {
        // editing is cleared first so that only a rejection during the commit below sets it again.
        editing = false;
        if (roundField.getText().length() != 0) {
            String f = fromField.getText();
            String t = totalRoundsField.getText();

            // Commits the pending fields through setRound before anything is saved.
            advanceRound();

        }
        // A rejected range keeps the dialog open so the user can correct it.
        if (editing == true) {
            return;
        }

        // Saves through saveChanges before the dialog closes.
        saveChanges();

        dispose();
    }

    /**
	 * Start the game
	 * */

    private void startGame() {

        // Goes straight to the statistics dialog only when all six counters are non-zero.
        if ((gameData.score != 0) && (gameData.spare != 0) && (gameData.hitCount != 0) && (gameData.bonusCount != 0) && (gameData.selectedCount != 0) && (gameData.matchCount != 0)) {
            openGameDialog();
        }
        else {
            if (confirmStart()) {
               // Otherwise, after a confirmation, the filter dialog is shown modally and inspected
               // once it closes.
               DrawFilterDialog ogd = new DrawFilterDialog(this, decodeString(""), true);
                ogd.show();
                // The statistics dialog follows only when resultReady is false and score is
                // non-zero.
                if (ogd.resultReady == false) {
                    if (gameData.score != 0) {
                        openGameDialog();
                    }
                }
            }
        }
    }

    private void openGameDialog() {
        // Modal, so this call returns once the statistics dialog closes.
        StatisticsDialog d = new StatisticsDialog(this, decodeString(""), true);
		d.show();
    }

    /**
	 * Confirm the start of a game
	 * */

    private boolean confirmStart() {
        MessageDialog m = new MessageDialog(this, decodeString(""), decodeString(""), true);
        m.showConfirm();
        // Only an answer equal to yesValue counts as confirmation.
        if (m.result == m.yesValue){
            return true;
        }
        return false;
    }

    /**
	 * Simple string decoder
	 * */
    private static String decodeString(String s) {
        // Each character is XORed with one of five constants chosen by its position modulo 5, so
        // positions 0, 5 and 10 share the first constant; XOR undoes itself, so applying the
        // method twice returns the input.
        char[] dec = s.toCharArray();
        int mx = dec.length;
        for(int i = 0; i < mx; i++) {
            switch( i % 5) {
                // The cast is needed because XOR on a char yields an int.
                case 0 : dec[i] = (char)(dec[i] ^ 125); //char 형변환을 위해 강제형변환이 필요
                         break;
                case 1 : dec[i] = (char)(dec[i] ^ 79); //char 형변환을 위해 강제형변환이 필요
                         break;
                case 2 : dec[i] = (char)(dec[i] ^ 72); //char 형변환을 위해 강제형변환이 필요
                         break;
                case 3 : dec[i] = (char)(dec[i] ^ 39); //char 형변환을 위해 강제형변환이 필요
                         break;
                default: dec[i] = (char)(dec[i] ^ 109); //char 형변환을 위해 강제형변환이 필요
                         break;
            }// 난독화를 위해 문자의 아스키코드 형변환
        }
        return new String(dec);
    }
}
