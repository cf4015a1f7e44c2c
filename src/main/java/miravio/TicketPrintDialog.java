/*
 * Shows a small dialog where the user picks numbers, sees the chosen name and types a memo, then
 * prints a multi-page ticket sheet through an AWT PrintJob. The constructor saves copies of the
 * shared GameState values, and the window-closing handler writes them back, so picks made in the
 * dialog are undone when its window is closed. Printing runs printOrPrompt, then printTickets,
 * which fills the flags array and prints only the sections whose flag is nonzero, and ends with
 * drawResultBlock and printJob.end. All drawing shares the graphics, printJob, cursorX/cursorY and
 * pageNumber fields. Every page break disposes the current Graphics and calls startPage, which
 * takes the next page's Graphics, redraws the header and moves the cursor below it, so the drawing
 * helpers only work after startPage has run.
 */
package miravio;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.PrintJob;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import app.dialogs.ZipRecord;
import app.dialogs.BitWriter;
import app.dialogs.BoundInfo;
import app.dialogs.ConstraintInfo;
import app.dialogs.GroupInfo;
import app.dialogs.RangeInfo;
import app.dialogs.ResultSetC;

public class TicketPrintDialog extends JDialog {// создаем класс панели печати билетов
    private JPanel panel = new JPanel();
    private JLabel headerLabel = new JLabel();
    protected  JTextField nameField = new JTextField();
    /**
     * The three buttons carry icons whose paths are built by decodeString and loaded through
     * GameState.loadIcon; they show no text of their own.
     */
    private ui.StyledButton chooseButton = new ui.StyledButton(GameState.loadIcon(decodeString("")));
    private ui.StyledButton closeButton = new ui.StyledButton(GameState.loadIcon(decodeString("")));
    private ui.StyledButton printButton = new ui.StyledButton(GameState.loadIcon(decodeString("")));
    private  ZipRecord textModel = new  ZipRecord(""); //for restoring text
    private BitWriter resultModel = new BitWriter(); // for restoring result
    private String savedFirst = ""; //for restoring version
    private String savedSecond = ""; // and title
    private Graphics graphics;
    private PrintJob printJob;
    /**
     * Filled in printTickets from the current font height plus one pixel; it stays 0 until a print
     * starts, so every layout value built on it is only valid during printing.
     */
    private  int lineHeight = 0;
    private  int marginLeft = 50;
    private  int marginTop = 25;
    private int cellWidth = 60;
    private int padding = 10;
    private int rowGap = 10;
    /**
     * cursorX and cursorY form the pen position shared by all drawing methods; startPage and each
     * page break reset them to the margins.
     */
    private int cursorX = marginLeft;
    private int cursorY = marginTop;
    private ui.NumberFormatter formatter = new ui.NumberFormatter();
    private JLabel footerLabel = new JLabel();
    /**
     * Holds 16 slots. Slots 0 to 3 feed the narrow game columns, the GameState index slots feed
     * the tables, and slot 15 holds the ticket-group count. Each nonzero value is also read as a
     * bit pattern by the column drawers.
     */
    private int flags[] = new int[16]; // indicate if column is used
    /**
     * Seven row captions, one per mask in bitMasks below; drawColumn pairs them by index, so both
     * arrays must keep the same length.
     */
    private String rowLabels[] =
        { decodeString(""), decodeString(""), decodeString(""), decodeString(""), decodeString(""), decodeString(""), decodeString("") };
    private int bitMasks[] = { 1, 2, 4, 8, 16, 32, 64 };
    /**
     * Eleven captions paired by index with the eleven masks in columnBits; drawWideColumn draws
     * one row per entry, which is why wide columns are 12 lines tall.
     */
    private String columnLabels[] =
        { decodeString(""), decodeString(""), decodeString(""), decodeString(""), decodeString(""), decodeString(""), decodeString(""), decodeString(""), decodeString(""), decodeString(""), decodeString("") };
    private int columnBits[] = { 1, 2, 4, 8, 16, 32, 64, 128, 256, 512, 1024 };
    /**
     * Computed in printTickets so that seven columns and six half-padding gaps fill the width
     * between the two side margins.
     */
    private int columnWidth = 0; // calculated dynamically
    protected  JTextArea memoArea = new JTextArea();
    private String fontName = decodeString("");
    private int pageNumber = 0;  // number of pages created so far
    int pageWidth = 0;
    /**
     * Drawing that would pass this y value starts a new page; it is set from the page height
     * reported by the print job.
     */
    int pageBottom = 0; // page height - marginTop
    Dimension pageSize;
    /**
     * The four result objects are fetched from GameState.session once, when the dialog is built;
     * printTickets uses these references, not fresh ones.
     */
    private  app.dialogs.RangeInfo resultsA = GameState.session.getRangeInfo();
    private app.dialogs.ConstraintInfo resultsB = GameState.session.getConstraintInfo();
    private app.dialogs.ResultSetC resultsC = GameState.session.getResultSetC();
    private  app.dialogs.BoundInfo resultsD = GameState.session.getBoundInfo();

  public TicketPrintDialog(Frame frame, String title, boolean modal) {//строим диалоговое окно
    super(frame,title, modal);
    // A failure while building the components is only printed, and the dialog is still sized and
    // shown with whatever was added.
    try {
      initComponents();
      pack();
    }
    catch(Exception exception) {
      exception.printStackTrace();
    }
    Dimension dim = getToolkit().getScreenSize();
    // Centers a dialog 490 pixels wide on the screen. With a 1280x1024 screen the left edge is
    // (1280-490)/2 = 395 and the top is (1024-200)/2 = 412.
    setBounds((dim.width - 490) / 2, (dim.height - 200) / 2, 490, 220);
    setResizable(false);
    chooseButton.requestFocus();
    validate(); // to display all components
    // The version, title, config and session are copied here, before the user can change anything,
    // so that onWindowClosing can put them back.
    savedFirst = GameState.version;
    savedSecond = GameState.title;
    textModel.copyFrom(GameState.config); // save text
    resultModel.copyFrom(GameState.session); // save result
    // The name field is filled from the saved config only when a title already exists; otherwise
    // it stays empty until numbers are chosen, and printOrPrompt refuses to print while it is
    // empty.
    if(GameState.title.length() > 0) {
       nameField.setText(textModel.getName());
       nameField. setCaretPosition(0);
    }
  }
  public TicketPrintDialog() { //конструктор по умолчанию
    this(null, "", false);
  }
  //Component initialization
  void initComponents()
      throws Exception {
    // Null layouts on both the panel and the content pane mean every component below must get
    // explicit bounds, or it will not appear.
    panel.setLayout(null);
    getContentPane().setLayout(null);
    panel.setBackground(new Color(171, 203, 171));
    panel. setBounds(new Rectangle(-1, 0, 490, 299));
    this.setFont(new Font(fontName, 1, 12));
    this. addWindowListener(new ClosedForwarder(this));
    headerLabel.setFont(new Font(fontName, 1, 12));
    headerLabel.setRequestFocusEnabled(false);
    headerLabel.setText(decodeString(""));
    headerLabel.setBounds(new Rectangle(24, 27, 89, 25));
    nameField.setBackground(new Color(255, 248, 203));
    // The name field is disabled and cannot take focus, so it can only be changed through the
    // choose button.
    nameField.setEnabled(false);
    nameField.setFont(new Font(fontName, 1, 12));
    nameField.setRequestFocusEnabled(false);
    nameField.setBounds(new Rectangle(110, 25, 330, 25));
    chooseButton.setBounds(new Rectangle(68, 129, 134, 64));
    // The three buttons form a focus cycle: choose, then print, then close, then back to choose.
    chooseButton.setNextFocusableComponent(printButton);
    chooseButton.addActionListener(new TicketPrintDialog_chooseButton_actionAdapter(this));
    printButton.setBounds(new Rectangle(299, 138, 96, 48));
    printButton.setNextFocusableComponent(closeButton);
    printButton.addActionListener(new TicketPrintDialog_printButton_actionAdapter(this));
    closeButton.setBounds(new Rectangle(172, 62, 207, 28));
    closeButton.setNextFocusableComponent(chooseButton);
    closeButton.addActionListener(new TicketPrintDialog_closeButton_actionAdapter(this));
    footerLabel.setFont(new Font(fontName, 1, 12));
    footerLabel.setText(decodeString(""));
    footerLabel.setBounds(new Rectangle(42, 102, 41, 24));
    memoArea.setFont(new Font(fontName, 1, 12));
    memoArea.setBorder(BorderFactory.createLoweredBevelBorder());
    memoArea.setWrapStyleWord(true);
    memoArea.setLineWrap(true);
    memoArea.setRows(2);
    memoArea.setBounds(new Rectangle(81, 96, 387, 40));
    // The key listener enforces the memo length limit in onMemoKeyReleased.
    memoArea.addKeyListener(new TicketPrintDialog_memoArea_keyAdapter(this));
    panel.add(headerLabel, null);
    panel.add(nameField, null);
    panel.add(closeButton, null);
    panel.add(footerLabel, null);
    panel.add(printButton, null);
    panel.add(chooseButton, null);
    panel.add(memoArea, null);
    getContentPane().add(panel, null);
  }
void onChooseClick(ActionEvent e) {
    chooseNumbers();
}
private void chooseNumbers() {//выбор чисел для игры
    // Opens the record dialog with this dialog as owner. Only a result of 1 refreshes the name
    // field, from GameState.config, which that dialog is expected to have updated.
    app.dialogs.RecordDialog dlg =
        new app.dialogs.RecordDialog(this, 0, GameState.limit200,true);
     dlg.show();
    if(dlg.getResult() == 1) {
        nameField.setText(GameState.config.getName());
    }
}

void onWindowClosing(WindowEvent e) { // restore original state on close
  // Writes back the four values saved by the constructor, undoing any selection made while the
  // dialog was open.
  GameState.version = savedFirst;
  GameState.title = savedSecond;
  GameState.config.copyFrom(textModel);
  GameState.session.copyFrom(resultModel);
}

void onCloseClick(ActionEvent e) {
    dispose();
}
void onPrintClick(ActionEvent e) {
    printOrPrompt();
}
/**
 * Builds one string per entry of the BitCounter made from the session id. The array length comes
 * from count(), and each element is the toString of the matching entry in its numbers vector.
 */
private String[] getTicketNumbers() {//номера билетов для печати
  long mask = GameState.session.getId();
  BitCounter b = new BitCounter(mask);
  String[] Array = new String[b.count()];
  for(int i = 0; i < Array.length; i++)
      Array[i] = b.numbers.elementAt(i).toString();
  return Array;
}
//**************************** PRINT FUNCTION HERE ********************************
protected void printTickets() { // основная часть печати
  // A fresh Frame is used only as the owner that getPrintJob requires; the job title comes from
  // decodeString.
  Frame f = new Frame(); //for creating print job with job name
  f.getToolkit();
  printJob = Toolkit.getDefaultToolkit().getPrintJob(f,decodeString(""), null);
  // getPrintJob returns null when the print dialog is cancelled, and then nothing is drawn or
  // sent.
  if(printJob == null ) return;
  // startPage must run before any layout math, because it obtains the Graphics whose font metrics
  // set lineHeight below.
  startPage();
  for(int i = 0; i < flags.length; i++)
    flags[i] = 0;
  // Each slot first takes the session value whose type equals its index plus 2, as found by
  // lookupValue. The assignments that follow override chosen slots, so their order matters: the
  // result objects have the last word for their own indexes.
  for(int i = 0; i < flags.length; i++)
    flags[i] = lookupValue(i);
  if(GameState.session.getTicketGroup() !=  null)
    flags[15] = GameState.session.getTicketGroup().getTicketCount();
  if(resultsA != null) flags[GameState.indexT] = resultsA.getFlags();
  if(resultsB != null) flags[GameState.indexV] = resultsB.type;
  if(resultsC != null) flags[GameState.indexW] = resultsC.getFlags();
  if(resultsD != null) flags[GameState.indexY] = resultsD.getFlags();

  boolean first = false; // indicate what header printed
  boolean second = false; // second row of columns started
  boolean prnViaBox = false; // first row of columns printed
  pageSize = printJob.getPageDimension();
  pageWidth = pageSize.width;
  pageBottom =  pageSize.height - marginTop;// bottom of the page
  // The font active here is the 8-point bold font that startPage leaves set, so lineHeight is
  // measured for that size.
  lineHeight = graphics.getFontMetrics().getHeight() + 1;
  // Worked example: for a page 612 wide, (612 - 5*6 - 50*2) / 7 = 482 / 7 = 68 pixels per column.
  columnWidth = (pageWidth - (padding/2) * 6 - marginLeft * 2)/7;// width of the column
  String[] gameLabels = { decodeString(""), decodeString(""), decodeString(""), decodeString("") };
    // Each nonzero game slot among the first four gets one narrow column, placed left to right
    // with a half-padding gap, so with a 68-pixel column each step moves cursorX by 73. The
    // section title is printed only before the first box on the page.
    for(int i = 0; i < gameLabels.length; i++) {
       if(flags[i] != 0) {
          if(first == false) {
            graphics.setFont(new Font(fontName, 1, 10));
            graphics.drawString(decodeString(""), cursorX, cursorY);
            graphics.setFont(new Font(fontName, 1, 8));
            cursorY += rowGap;
            first = true;
          }

          drawColumn(gameLabels[i], flags[i], cursorX, cursorY);
          prnViaBox = true;
          cursorX += columnWidth + padding/2;
        }
    }

    // This table is two columns plus half a padding wide and eight lines tall. Each row shows a
    // pair of range values from resultsB, and a value of -1 gives an empty box.
    if(flags[GameState.indexV] != 0) {
       prnViaBox = true;
       if(first == false) {
            graphics.setFont(new Font(fontName, 1, 10));
            graphics.drawString(decodeString(""), cursorX, cursorY);
            graphics.setFont(new Font(fontName, 1, 8));
            cursorY += rowGap;
            first = true;
       }
       graphics.drawRect(cursorX, cursorY, columnWidth * 2 + padding/2, lineHeight * 8);
       graphics.setFont(new Font(fontName, 1, 7));
       graphics.drawString(decodeString(""),cursorX + padding, cursorY + lineHeight/2);
       graphics.drawString(decodeString(""),cursorX + padding, cursorY + lineHeight);
       graphics.drawString(decodeString(""), cursorX + padding, cursorY + lineHeight * 2);

       for(int i = 0;i < 4; i++ ) {
          graphics.drawString( decodeString(""), cursorX + padding, cursorY + lineHeight * (i + 3) );
       }
       String str  = decodeString("");
       // sW is the width of the row caption, so every row's first box starts right after the
       // caption text.
       int sW = graphics.getFontMetrics().charsWidth(str.toCharArray(),0,str.length());

       for(int i = 0; i < resultsB.ranges.length; i++) {
          if( resultsB.ranges[i][0] != -1) {
              drawLabeledBox( new Integer(resultsB.ranges[i][0]).toString(),  cursorX + padding + sW, cursorY + lineHeight * (i + 2));
          }
          else {
             drawLabeledBox( "", cursorX + padding + sW,  cursorY + lineHeight * (i + 2) );
          }

          str = decodeString("");
          graphics.drawString(str ,cursorX + padding + sW + 15, cursorY + lineHeight * (i + 2));
          // sP is the width of the text drawn between the two boxes, used to place the second box
          // in each row.
          int sP = graphics.getFontMetrics().charsWidth(str.toCharArray(),0,str.length());
       // second rect
          if( resultsB.ranges[i][1] != -1) {
              drawLabeledBox( new Integer(resultsB.ranges[i][1]).toString(),  cursorX + padding + sW + 13 + sP, cursorY + lineHeight * (i + 2));
          }
          else {
             drawLabeledBox( "", cursorX+ padding + sW + 13 + sP, cursorY + lineHeight * (i + 2) );
          }
       }
       cursorX += columnWidth * 2 + padding;
    }

    // Exact numbers table
    if(flags[GameState.indexT] != 0) {
      prnViaBox = true;
      if(first == false) {
            graphics.setFont(new Font(fontName, 1, 10));
            graphics.drawString(decodeString(""), cursorX, cursorY);
            cursorY += rowGap;
            first = true;
      }

      graphics.drawRect(cursorX, cursorY, columnWidth * 2 + padding/2, lineHeight * 8);
      graphics.setFont(new Font(fontName, 1, 7));
      graphics.drawString( decodeString(""), cursorX + padding/2, cursorY + lineHeight/2);
      graphics.drawString( decodeString(""), cursorX + padding/2, cursorY+ lineHeight );
      String str = decodeString("");
      String[] chos = { decodeString(""), decodeString(""), decodeString(""), decodeString(""), decodeString("") };
      String[] wins = { decodeString(""), decodeString(""), decodeString(""), decodeString(""), decodeString("") };

      // The column offsets use the width of the last label, wins[4], as a fixed width for all five
      // rows, so the boxes line up vertically.
      int sW = graphics.getFontMetrics().charsWidth(wins[4].toCharArray(),0, wins[4].length());
      int sP = graphics.getFontMetrics().charsWidth( str.toCharArray(),0, str.length());

      String kK = decodeString("") + wins[4];

      int sK = graphics.getFontMetrics().charsWidth( kK.toCharArray(), 0, kK.length() );
      for(int i = 0; i < 5; i++) {
        graphics.drawString(chos[i],cursorX + 2, cursorY + lineHeight * (i + 2));
        if( resultsA.counts[i][0] != 0)
              drawLabeledBox( new Integer(resultsA.counts[i][0]).toString(), cursorX + 2 + sW + 2, cursorY + lineHeight * (i + 2));
        else
            drawLabeledBox( "", cursorX + 2 + sW + 2, cursorY + lineHeight * (i + 2));
        graphics.drawString(str, cursorX + 2 + sW + 15, cursorY + lineHeight * (i + 2));
        if(resultsA.counts[i][1] != 0)
              drawLabeledBox( new Integer(resultsA.counts[i][1]).toString(), cursorX + 2 + sW + 15 + sP, cursorY + lineHeight * (i + 2));
        else
            drawLabeledBox( "", cursorX + 2 + sW + 15 + sP, cursorY + lineHeight * (i + 2));
        graphics.drawString(decodeString("") + wins[i], cursorX + sW + 15 + 15 + sP, cursorY + lineHeight * (i + 2));
        if( resultsA.counts[i + 5][0] != 0)
              drawLabeledBox( new Integer(resultsA.counts[i + 5][0]).toString(), cursorX + sW + 15 + 11 + sP + sK, cursorY + lineHeight * (i + 2));
        else
            drawLabeledBox( "", cursorX + sW + 15 + 11 + sP + sK, cursorY + lineHeight * (i + 2));
        graphics.drawString(str, cursorX + sW + 30 + 9 + sP + sK, cursorY + lineHeight * (i + 2));
        if(resultsA.counts[i + 5][1] != 0)
              drawLabeledBox( new Integer(resultsA.counts[i + 5][1]).toString(), cursorX + sW + 30 + 9 + sP + sP + sK, cursorY + lineHeight * (i + 2));
        else
              drawLabeledBox( "", cursorX + sW + 30 + 9 + sP + sP + sK, cursorY + lineHeight * (i + 2));
      }
      cursorX += columnWidth * 2 + padding;
  }

  //print Unlimited Wins groups
  graphics.setFont(new Font(fontName, 1, 7));
  String title[] = { decodeString(""), decodeString(""), decodeString(""), decodeString(""), decodeString(""), decodeString("") };
  // The caption centering in drawWideColumn starts from the width of the last column label; each
  // caption is padded from that width up to the column width.
  int sW = graphics.getFontMetrics().charsWidth(columnLabels[10].toCharArray(),0, columnLabels[10].length());
  // The wide columns follow the boxes already printed. When the first row already holds boxes and
  // no wide column has started yet, the cursor wraps to the left margin and drops below the
  // eight-line boxes plus half a line.
  for( int i = GameState.colTens; i <  GameState.indexT; i++) {
    if(flags[i] != 0) {
       if(first == false) {
            graphics.setFont(new Font(fontName, 1, 10));
            graphics.drawString(decodeString(""), cursorX, cursorY);
            graphics.setFont(new Font(fontName, 1, 8));
            cursorY += rowGap;
            first = true;
       }
       else if(prnViaBox == true && second == false){
         cursorX = marginLeft;
         cursorY = cursorY + lineHeight * 8 + lineHeight/2; // on next row
       }
       second = true;
       // The caption index is shifted by 4 from the slot index, so slot 4 uses title[0].
       drawWideColumn( title[i - 4], flags[i], cursorX, cursorY, sW);
       cursorX += columnWidth + padding/2;
    }
  }
   // This slot gets one more wide column, placed with the same wrapping rule as the loop above.
   if(flags[GameState.indexU] != 0) {
       if(first == false) {
            graphics.setFont(new Font(fontName, 1, 10));
            graphics.drawString(decodeString(""), cursorX, cursorY);
            graphics.setFont(new Font(fontName, 1, 8));
            cursorY += rowGap;
            first = true;
       }
       else if(prnViaBox == true && second == false) {
         cursorX = marginLeft;
         cursorY = cursorY + lineHeight * 8 + lineHeight/2;
       }
       second = true;
       drawWideColumn( decodeString(""), flags[GameState.indexU], cursorX, cursorY, sW);
       cursorX += columnWidth + padding/2;
   }
   //six numbers jackpot
   if(flags[GameState.indexY] != 0) {
       cursorX = marginLeft;
       // The drop depends on what was printed above. Wide columns are 12 lines tall, so 13.5 lines
       // are skipped; plain boxes are 8 lines tall, so 9.5 are skipped. With a lineHeight of 12
       // these come to 162 or 114 pixels.
       if(second == true)
             cursorY += lineHeight * 12 + lineHeight + lineHeight/2;
       else if(first == true) cursorY += lineHeight * 8 + lineHeight + lineHeight/2;
       // needsNewPage measures all jackpot rows in advance using the same wrapping rules as the
       // drawing loop below; when it asks for a break, the current page is numbered, closed and
       // replaced before the title is drawn.
       if(needsNewPage( cursorX,cursorY) ) {
          ++pageNumber;
          graphics.setFont(new Font(fontName, 1, 7));
          int cX = pageWidth - marginLeft - columnWidth - padding * 3;
          graphics.drawString(decodeString("") + pageNumber, cX, pageBottom - marginTop - lineHeight);
          graphics.dispose();
          cursorX = marginLeft;
          cursorY = marginTop;
          startPage();
       }
       graphics.setFont(new Font(fontName, 1, 10));
       graphics.drawString( decodeString(""),cursorX, cursorY);
       graphics.setFont(new Font(fontName, 1, 7));
       cursorY += rowGap;
       // bot holds the top edge of the frame that will enclose the rows; after each page break it
       // moves to the top of the continued rows.
       int bot =  cursorY; // top of the frame
       graphics.setFont(new Font(fontName,1, 7));
       graphics.drawString(decodeString(""), cursorX + padding, cursorY + lineHeight/2);
       graphics.setFont(new Font(fontName, 0, 7));
       cursorY += lineHeight * 3/2;
       String part = "";
       // Each row prints its number, the set members of its BitCounter and then a summary built
       // from the typeMasks bits of that row.
       for(int i = 0; i < resultsD.rowCount; i++) { // multiple rows
           BitCounter b = new BitCounter(resultsD.rows[i]);
           String str = decodeString("");
           for(int j = 0; j < 7; j++) {
              // Every bit j set in the row's type mask adds its index j to the summary, followed
              // by a separator. For a mask of 5, bits 0 and 2 add 0 and 2.
              if( (resultsD.typeMasks[i] & bitMasks[j]) != 0)
                str += j + decodeString("");
           }
           // Drops the last two characters of the summary, then replaces the part found by
           // lastIndexOf with a different joiner. This removes the two characters after that match
           // position.
           str = str.substring(0, str.length() - 2);
           int l = str.lastIndexOf("");
           if( l != -1)
              str = str.substring(0, l) +  decodeString("") + str.substring(l + 2, str.length());
           part = "";
           // One-digit row numbers get a leading space, so row 3 prints as " 3" and lines up with
           // row 12.
           if(i + 1 < 10)// number in front of the line
                part += " " + new Integer(i + 1).toString();
           else part += i + 1;
           part += decodeString("");
           double kW = graphics.getFontMetrics().charsWidth(part.toCharArray(),0, part.length());
	   // A row that would start below pageBottom closes the frame on this page through finishPage
	   // and continues on a new page.
	   if(cursorY > pageBottom) { //next page here
              finishPage( bot);
              bot = cursorY -  lineHeight/2; // set top for frame on new page
           }
           graphics.drawString(part, cursorX + padding, cursorY);
           double nW = cursorX + padding + kW;
           for(int j = 0; j < b.count(); j++) {
	      String sT = b.numbers.elementAt(j).toString() + "";
              if(j == b.count() - 1) sT = sT.substring(0, sT.length() - 1);
              double lW = graphics.getFontMetrics().charsWidth(sT.toCharArray(), 0, sT.length());
              // Numbers are placed one at a time while they end before the usable width, which is
              // seven columns plus gaps minus one padding (496 with 68-pixel columns). A number
              // that would pass it moves down half a line and restarts just after the row label.
              if((nW + lW)  < columnWidth * 7 + (padding/2) * 6 - padding)
              {
                graphics.drawString(sT, new Double(nW).intValue(), cursorY);
	        nW += lW;
              }
              else {
                  cursorY += lineHeight/2;
		  double cW = cursorX + padding + kW;
                  if(cursorY > pageBottom) { //next page here
                     finishPage( bot);
                     bot = cursorY - lineHeight/2; // set top for frame on new page
                  }
                  graphics.drawString(sT, new Double(cW).intValue(), cursorY);
                  nW = cW + lW;
              }
           }
           part =  decodeString("") + str;
           // If the whole summary fits after the last number it is drawn at once; otherwise its
           // first 11 characters are placed as one unit and the rest one character at a time, each
           // wrapping the same way. That split requires the summary to have at least 11
           // characters.
           if( nW + graphics.getFontMetrics().charsWidth(part.toCharArray(), 0, part.length()) < columnWidth * 7 + (padding/2) * 6 - padding)
           {
                graphics.drawString( decodeString("") + str, new Double(nW).intValue(), cursorY);
           }
           else {
                 String pS = part.substring(0, 11);
	         double pW = graphics.getFontMetrics().charsWidth(pS.toCharArray(), 0, pS.length());
                 double tW;
                 if((nW + pW)  < columnWidth * 7 + (padding/2) * 6 - padding)
                 {
                   graphics.drawString(pS, new Double(nW).intValue(), cursorY);
		   tW = nW + pW;
                 }
                 else {
                   cursorY += lineHeight/2;
		   double cW = cursorX + padding + kW;
                   if(cursorY > pageBottom) { //next page here
                      finishPage( bot);
                      bot = cursorY - lineHeight/2; // set top for frame on new page
                   }
                   graphics.drawString(pS, new Double(cW).intValue(), cursorY);
                   tW = cW + pW;
                 }
                 pS = part.substring(11,part.length());
                 for(int j = 0; j < pS.length(); j++) {
                     String sC = pS.substring(j, j + 1);
                     double sC_W = graphics.getFontMetrics().charsWidth(sC.toCharArray(), 0, sC.length());
                     if( tW + sC_W  < columnWidth * 7 + (padding/2) * 6 - padding)
                     {
                       graphics.drawString(sC,  new Double(tW).intValue(),cursorY);
  	               tW += sC_W;
                     }
                     else {
                        cursorY += lineHeight/2;
                        double cW = cursorX + padding + kW;
                        if(cursorY > pageBottom) { //next page here
                          finishPage( bot);
                          bot = cursorY - lineHeight/2; // set top for frame on new page
                       }
                       graphics.drawString(sC, new Double(cW).intValue(), cursorY);
                       tW = cW + sC_W;
                   }
                 }
           }
           cursorY += lineHeight/2 ;
       }
       // Closes the frame around the rows printed on the current page, from bot down to half a
       // line below the last row.
       graphics.drawRect(cursorX, bot, columnWidth * 7 + (padding/2) * 6, cursorY - bot + lineHeight/2);
   }

   // C table - 7 numbers unlimited wins
   if(flags[GameState.indexW] != 0) {
       // This table needs room for both the rows on the left and a nine-line count table on the
       // right; how it starts depends on whether the jackpot table was printed just above it.
       boolean sameFrame = true; // cleared when the table runs over a page break
       cursorX = marginLeft;
       boolean isInsideRow = false;
       if(flags[GameState.indexY] == 0) {
           if(second == true)
                 cursorY += lineHeight * 12 + lineHeight + lineHeight/2;
           else if(first == true)  cursorY += lineHeight * 8 + lineHeight + lineHeight/2;
       }
       else {
           // When the jackpot table was printed, this table follows it with only a small gap and
           // no title of its own.
           isInsideRow = true;
           cursorY += rowGap + lineHeight/2;
       }
       int lines = 0;
       // A first pass estimates the height: rows longer than 70 characters count as two
       // half-lines, all others as one.
       for(int i = 0; i < resultsC.rowCount; i++) {
           BitCounter b = new BitCounter(resultsC.rows[i]);
           String numbers = "";
           for(int j = 0; j < b.count(); j++) {
              numbers += b.numbers.elementAt(j).toString() + "";
           }
           if(numbers.substring(0, numbers.length() - 1).length() > 70) lines += 2;
           else lines++;
       }
       // Worked example: 20 short rows with a lineHeight of 12 give (20+1)*12/2 = 126. That is
       // below 9*12 = 108? No, so it stays 126. Ten rows give 66, which is raised to the 108
       // minimum. The cursor position is then added to get the projected bottom.
       int bH = ( lines + 1) * lineHeight/2; // height of rectangle to draw
       if(bH < lineHeight * 9) bH = lineHeight * 9 ;
       bH += cursorY;
       int bot =   pageSize.height - marginTop;
       int dH = lineHeight * 9; // second rectangle
       // When the projected bottom plus a line runs past the page, a new page is started if
       // isPageFull reports false or if even the fixed count table plus two lines would not fit.
       // The title is then printed at the top of the new page.
       if(bH + lineHeight > bot) {
           if(!isPageFull( bH, cursorY) || (cursorY + dH + lineHeight*2) > bot) {
	      ++pageNumber;
              graphics.setFont(new Font(fontName, 1, 7));
              int cX = pageWidth - marginLeft - columnWidth - padding * 3;
              graphics.drawString(decodeString("") + pageNumber, cX, bot - marginTop - lineHeight);
              graphics.dispose();
              cursorX = marginLeft;
              cursorY = marginTop;
              startPage();
              graphics.setFont(new Font(fontName, 1, 10));
              graphics.drawString(decodeString(""),cursorX, cursorY);
              graphics.setFont(new Font(fontName, 1, 7));
              cursorY += rowGap;
           }
       }
       else if(isInsideRow == false) {
            // draw title
            graphics.setFont(new Font(fontName, 1, 10));
            graphics.drawString(decodeString(""),cursorX, cursorY);
            cursorY += rowGap;
       }

       // top is the upper edge of the left frame; page breaks inside the row loop move it to the
       // continued rows.
       int top = cursorY;
       graphics.setFont(new Font(fontName, 1, 7));
       graphics.drawString( decodeString(""), cursorX + padding, cursorY + lineHeight/2);
       cursorY += lineHeight;

       graphics.setFont(new Font(fontName, 0, 7));
       String szInfo = decodeString("");
       int fW = graphics.getFontMetrics().charsWidth(szInfo.toCharArray(), 0, szInfo.length());
       // With a 612-wide page and 68-pixel columns, the count table starts at 612 - 50 - 68 - 30 =
       // 464, inside the right part of the frame.
       int tableX = pageWidth - marginLeft - columnWidth - padding * 3; // draw on right side of the page
       graphics.drawRect(tableX, top + lineHeight, fW + 2,dH);
       graphics.drawString(szInfo, tableX, top + lineHeight + lineHeight/2);
       graphics.drawString(decodeString(""), tableX + padding/2, top + lineHeight * 2+ lineHeight/2);

       String str = decodeString("");
       int sP = graphics.getFontMetrics().charsWidth(str.toCharArray(), 0, str.length()); // fixed size
       graphics.drawString(decodeString(""), tableX + padding + sP, top + lineHeight * 2 + lineHeight/2);
       graphics.drawString(decodeString(""), tableX + padding + padding/2 + sP + 13, top +lineHeight * 2+ lineHeight/2);

       // Seven count rows are labelled by their index; each pair from resultsC.counts shows an
       // empty box when the value is -1.
       for(int j = 0; j < 7; j++) {
            graphics.drawString( j + decodeString(""), tableX + padding/2, top + lineHeight * (j + 3) + lineHeight/2);
            if(resultsC.counts[j][0] != -1)
              drawLabeledBox( new Integer(resultsC.counts[j][0]).toString(), tableX + padding + sP, top + lineHeight * (j + 3) + lineHeight/2);
            else drawLabeledBox( "", tableX + padding + sP, top + lineHeight * (j + 3) + lineHeight/2);
            if(resultsC.counts[j][1] != -1)
              drawLabeledBox( new Integer(resultsC.counts[j][1]).toString(), tableX + padding + padding/2 + sP + 13, top +lineHeight * (j + 3) + lineHeight/2);
            else drawLabeledBox( "", tableX + padding + padding/2 + sP + 13, top +lineHeight * (j + 3) + lineHeight/2);
       }
     // long rows are split over two lines
     for(int i = 0; i < resultsC.rowCount; i++) {
           BitCounter b = new BitCounter(resultsC.rows[i]);
           String numbers = "";
           for(int j = 0; j < b.count(); j++) {
              numbers += b.numbers.elementAt(j).toString() + "";
           }
	   // Cuts the last character of the joined numbers before measuring and drawing.
	   numbers = numbers.substring(0, numbers.length() - 1);
           String part = "";
           if(i + 1 < 10)// number in front of the line
                part += " " + new Integer(i + 1).toString();
           else part += i + 1;
           part += decodeString("");
           int kW = graphics.getFontMetrics().charsWidth(part.toCharArray(), 0, part.length());
           // Rows longer than 70 characters are split at the last match of the search string
           // within their first 70 characters. The second part is indented by the row label width
           // kW so it lines up under the numbers.
           if(numbers.length() > 70) {
               cursorY += lineHeight/2;
               int nL = numbers.substring(0,70).lastIndexOf("");
	       // Each half-line step checks for the page bottom; on a break the frame closes through
	       // finishPage, and sameFrame is cleared so the final frame only wraps the rows on the
	       // last page.
	       if(cursorY > bot) {
                  finishPage( top);
                  top = cursorY -  lineHeight/2;
		  sameFrame = false;
	       }
               graphics.drawString(part + numbers.substring(0, nL), cursorX + padding, cursorY);
               cursorY += lineHeight/2;
	       if(cursorY > bot) {
                  finishPage(top);
                  top = cursorY -  lineHeight/2;
		  sameFrame = false;
	       }
               graphics.drawString(numbers.substring(nL, numbers.length()), cursorX + padding + kW, cursorY);
           }
           else {
             cursorY += lineHeight/2 ;
	     if(cursorY > bot) {
                finishPage( top);
                top =  cursorY -  lineHeight/2; // new row will be at the top
		sameFrame = false;
	     }
             graphics.drawString( part + numbers, cursorX + padding, cursorY);
          }
       }
       bH = cursorY - top +  lineHeight/2;
       // When the table stayed on one page, the frame is at least as tall as the nine-line count
       // table plus two lines. If the rows are shorter, the frame keeps that height and the cursor
       // is pushed to its bottom so that later output does not overlap it.
       if(sameFrame) {
         if(bH > dH + lineHeight*2){
            graphics.drawRect( cursorX, top, columnWidth * 7 + (padding/2) * 6, cursorY - top + lineHeight/2);
	    cursorY += lineHeight/2;
         }
         else {
           graphics.drawRect( cursorX, top, columnWidth * 7 + (padding/2) * 6, dH + lineHeight*2);
           if(cursorY < top + dH + lineHeight*2 ) cursorY = top + dH + lineHeight*2;
         }
       }
       else {
         graphics.drawRect( cursorX, top, columnWidth * 7 + (padding/2) * 6, cursorY - top + lineHeight/2);
         cursorY += lineHeight/2;
       }
   }
   // The result block is given the current cursor plus a gap as its top, along with the row flags
   // it needs to work out its own spacing.
   if(flags[15] != 0)
       drawResultBlock(marginLeft, cursorY + rowGap, GameState.session.getTicketGroup(), second, first);
   // Disposing the last page's Graphics and then calling end sends the finished job to the
   // printer.
   graphics.dispose();
   printJob.end();

}//end of print

// starts a new page and prints its header
private void startPage() {
  // Names longer than 25 characters are cut to 23 and given a suffix, so the printed name stays
  // within the header box.
  String name = nameField.getText();
  if(name.length() > 25) name = name.substring(0, 23) + decodeString(""); // signal of truncation
  String numbers[] = getTicketNumbers();
  String count = new Integer(numbers.length).toString();
  // The ticket numbers are recomputed and placed on the grid for every page, so each page repeats
  // the same header.
  String[][] pastePoint = toGrid(numbers);
  String userText = memoArea.getText();
  double resolution = printJob.getPageResolution();
  printJob.getPageDimension();
  // Each getGraphics call on an AWT PrintJob starts a new page, so this is what actually begins
  // the page.
  graphics = printJob.getGraphics();
  cursorX = marginLeft;
  cursorY = marginTop;
  graphics.setFont(new Font(fontName, 1, 14));
  String str = decodeString("");
  int labelStrWidth = graphics.getFontMetrics().charsWidth(str.toCharArray(), 0, str.length());
  graphics.drawString(str, cursorX, cursorY);
  graphics.drawString(decodeString(""), cursorX + cellWidth +  labelStrWidth, cursorY);
  graphics.setFont(new Font(fontName, 1, 8));
  int cellHeight = graphics.getFontMetrics().getHeight() + 1;
  String BM = decodeString("");
  // The width of the measured string sets the width of the grid box below; titleWidth is measured
  // from an empty string and is subtracted from that width.
  int boxTopMargin =  graphics.getFontMetrics().charsWidth(BM.toCharArray(), 0, BM.toCharArray().length);
  str =  decodeString("");
  int strStrWidth = graphics.getFontMetrics().charsWidth(str.toCharArray(), 0, str.length());
  String title = "";
  int titleWidth = graphics.getFontMetrics().charsWidth(title.toCharArray(), 0, title.length());
  String title1 = decodeString("");
  graphics.setFont(new Font(fontName, 1, 10));
  int sK = graphics.getFontMetrics().charsWidth(title1.toCharArray(), 0, title1.length());
  cursorY += rowGap + cellHeight/2;
  cursorX += padding * 2;
  graphics.drawString(title1,  cursorX + (boxTopMargin - sK)/2, cursorY);
  graphics.setFont(new Font(fontName, 1, 8));
  cursorY += cellHeight/2;
  graphics.drawRect(cursorX , cursorY, boxTopMargin - titleWidth, cellHeight * 10 + cellHeight/2);
   // Draws the 10 by 5 grid from toGrid. Column j is offset by j times the width of a measured
   // string, and row i sits i+1 cell heights below the box top.
   for(int i = 0; i < 10; i++)
    for(int j = 0; j < 5; j++)
       graphics.drawString(pastePoint[i][j], strStrWidth * j + cursorX, cellHeight * (i + 1) + cursorY);

  graphics.setFont(new Font(fontName, 1, 10));
  cursorX += cellWidth * 3;
  graphics.drawRect(cursorX , cursorY, cellWidth * 5, cellHeight * 9 + cellHeight/2);
  int boxWidth = cellWidth * 5;
  graphics.drawRect(cursorX + 3 , cursorY + 3, cellWidth * 5 - 6, cellHeight);
  cursorX +=  padding * 2;
  graphics.drawString(decodeString(""), cursorX , cursorY + cellHeight);
  graphics.setFont(new Font(fontName, 1, 8));
  cursorY += rowGap * 3;
  graphics.drawString(decodeString(""), cursorX, cursorY);
   cursorY += rowGap;
  str = decodeString("");
  graphics.drawString(str, cursorX, cursorY);
  labelStrWidth = graphics.getFontMetrics().charsWidth(str.toCharArray(), 0, str.length());

  cursorY += rowGap;
  graphics.drawString(decodeString(""), cursorX , cursorY);
  graphics.setFont(new Font(fontName, 1, 10));
  cursorX += padding + labelStrWidth;  // label len
  // After the three labels are drawn one row gap apart, the cursor moves right past the widest
  // label and back up two rows, so the name and count line up with their labels.
  cursorY -= rowGap * 2;
  graphics.drawString(name , cursorX , cursorY);
  cursorY += rowGap;
  graphics.drawString(count , cursorX , cursorY);
  cursorY += rowGap;
   // print jackpot
  if(GameState.config.getSize() != -1L)
      graphics.drawString(formatter.format(GameState.config.getSize()), cursorX , cursorY);
  else
      graphics.drawString(decodeString(""), cursorX , cursorY);
  graphics.drawLine(cursorX - padding * 3 - labelStrWidth,cursorY + rowGap, cursorX - labelStrWidth - padding * 3 + boxWidth,cursorY + rowGap );
  cursorY += rowGap * 2;
  // The method label is read from GameState.labels at the config's method index, which must be a
  // valid index into that array.
  graphics.drawString(GameState.labels[GameState.config.getMethod()], cursorX , cursorY);
  graphics.setFont(new Font(fontName, 1, 8));
  cursorX -= + padding + labelStrWidth;
  graphics.drawString(decodeString(""), cursorX, cursorY);
  graphics.drawRect(cursorX - padding * 2 + 3, cursorY + cellHeight, boxWidth - 6, cellHeight * 2 + 2);

  cursorY += cellHeight * 2;
  // Memos longer than 55 characters are broken into two lines at the last space within the first
  // 55. For a 60-character memo with a space at index 40, line one is characters 0 to 39 and line
  // two starts at 41. With no space, both lines split at 55.
  if(userText.length() > 55) {// number of characters for two lines
    int length = userText.substring(0, 55).lastIndexOf(" ") ; // split on space
    int rest = length + 1;
    if(length == -1) { length = 55; rest = 55; } // no spaces exist
    graphics.drawString(userText.substring(0, length), cursorX, cursorY);
    cursorY += rowGap;
    graphics.drawString(userText.substring(rest, userText.length()), cursorX, cursorY);
    cursorY += rowGap * 2;
  }
  else { graphics.drawString(userText, cursorX, cursorY);  cursorY += rowGap * 3; }
  cursorX -= cellWidth * 2;
  // The caption chosen here depends on whether the session has more than one entry.
  if(GameState.session.entries.size() > 1)
      graphics.drawString(decodeString(""), cursorX, cursorY);
  else  graphics.drawString(decodeString(""), cursorX, cursorY);
  cursorY += rowGap * 2;
  // The cursor is left at the left margin below the header, which is where every section and every
  // continued frame starts.
  cursorX = marginLeft;
}
    // places ticket numbers into a 10 x 5 grid by their digits
    private String[][] toGrid(String[] Array) {
	// Every cell starts as an empty string, so unused grid cells print nothing.
	String[][] matrix = new String[10][5];
        for(int i = 0; i < matrix.length; i++)
	  for(int j = 0; j < 5; j++)
	        matrix[i][j] = "";
        // Two-digit numbers go to row = second digit and column = first digit, so "37" lands in
        // matrix[7][3]. A single digit goes to column 0 at its own row, so "5" becomes " 5" in
        // matrix[5][0]. A first digit of 5 or more falls outside the five columns.
        for(int i = 0; i < Array.length; i++) {
           int firstDigit = 0;  // zero by default
           int row;
           if(Array[i].length() > 1) {
		firstDigit = new Integer(Array[i].substring(0,1));
		row = new Integer(Array[i].substring(1, 2));
           }
           else row = new Integer(Array[i]);
           // The padding is written back into the caller's array as well as into the grid.
           if(Array[i].length() == 1)
                  Array[i] = " " + Array[i];
           matrix[row][firstDigit] = Array[i];
         }
       return matrix;
    }
    private  void drawEmptyBox(int x, int y) { // synchronize start of box with pure text
      // The box is drawn 6 pixels above the baseline y, so it sits level with text drawn at the
      // same y.
      graphics.drawRect( x, y - 6, 10, 5);
    }
    //one checked box
    private void drawCheckedBox(int x, int y) {// synchronize start of box with pure text
     graphics.drawRect(x, y - 6, 10, 5);
     // The two diagonals fill the box with a cross to mark a checked row.
     graphics.drawLine(x + 2,y - 5, x + 8,y - 1);
     graphics.drawLine(x + 2,y - 1, x + 8,y - 5);
    }
    // box of fixed width 13 with a caption
    private void drawLabeledBox(String caption, int x, int y) {
      // The box is always 13 wide. Captions shorter than three characters are padded with spaces
      // to the box width; longer ones are drawn one pixel in.
      graphics.drawRect(x, y - 6,13 , 7);
// center string within a box
     int labelWidth = graphics.getFontMetrics().charsWidth(caption.toCharArray(),0, caption.length());
     if(caption.length() < 3)
         graphics.drawString(padText( labelWidth,13, caption), x, y);
      else graphics.drawString(caption, x + 1 , y);
    }
    // finds the value in the session whose column matches the given position
    protected int lookupValue(int bitPosition) {
        // The search starts at entry 1, so entry 0 is never matched. Slot 3, for example, returns
        // the value of the first entry whose type is 5, and 0 when there is none.
        for(int j = 1; j < GameState.session.entries.size(); j++)
            if(GameState.session.typeAt( j) == bitPosition + 2)
              return GameState.session.valueAt( j);
        return 0;
    }
    // column with a caption and one box per row, checked by the bit pattern
    protected void drawColumn( String gameLabel, int pattern, int x, int y) {
      // The column is eight lines tall: one line for the centered caption and seven rows, one per
      // mask in bitMasks.
      graphics.drawRect(x, y, columnWidth, lineHeight * 8); // all rows including title
    //center game label string
      graphics.setFont(new Font(fontName, 1, 7));
      int labelWidth = graphics.getFontMetrics().charsWidth(gameLabel.toCharArray(),0, gameLabel.length());
      graphics.drawString(padText(labelWidth, columnWidth, gameLabel), x, y + lineHeight/2);
      y = y + lineHeight;
      graphics.setFont(new Font(fontName, 1, 8));
      for( int j = 0; j < rowLabels.length; j++) {
         graphics.drawString(rowLabels[j],  x + columnWidth/3, y + j * lineHeight + lineHeight/2);
      }
      // Each row's box is checked when the pattern has that row's bit. A pattern of 6 checks rows
      // 1 and 2. The box x comes from cursorX rather than x; callers pass cursorX as x, so the two
      // match.
      for(int j = 0; j < bitMasks.length; j++) {
         if( (pattern & bitMasks[j]) != 0)
            this.drawCheckedBox( cursorX + columnWidth/3 + padding*2, y + j * lineHeight + lineHeight/2);
         else
              drawEmptyBox(  cursorX + columnWidth/3 + padding*2,y + j * lineHeight + lineHeight/2);
      }
    }
    // x,y point to row top, width is used to center the caption
    private void drawWideColumn( String gameLabel, int pattern, int x, int y,int width) {
      // widestLabel grows while the labels are drawn, so by the time the boxes are placed it holds
      // the widest label and all boxes share one x.
      int widestLabel = 0;
      graphics.drawRect(x, y, columnWidth, lineHeight * 12); // all rows including title
      graphics.setFont(new Font(fontName, 1, 7));
      graphics.getFontMetrics().charsWidth(gameLabel.toCharArray(),0, gameLabel.length());
      // Centering starts from the width passed by the caller rather than from this caption's own
      // width.
      graphics.drawString(padText(width, columnWidth, gameLabel), x, y + lineHeight/2);
      y = y + lineHeight;
      graphics.setFont(new Font(fontName, 1, 8));
      for( int j = 0; j < columnLabels.length; j++) {
           int strWidth = graphics.getFontMetrics().charsWidth(columnLabels[j].toCharArray(),0, columnLabels[j].length());
           if( strWidth > widestLabel) widestLabel = strWidth;
           graphics.drawString(columnLabels[j],  x + 2, y + j * lineHeight + lineHeight/2);
      }
      // Each of the 11 rows is checked when its bit is set in the pattern. A pattern of 1025
      // checks rows 0 and 10.
      for(int j = 0; j < columnBits.length; j++) {
         if( (pattern & columnBits[j]) != 0)
            this.drawCheckedBox( x - 1 + widestLabel, y + j * lineHeight + lineHeight/2);
         else
              drawEmptyBox( x - 1 + widestLabel, y + j * lineHeight + lineHeight/2);
      }
    }

    // pads text with spaces on both sides until it is at least boxLen wide
    private String padText( int width, int boxLen, String s) {
	// Adds one space on each side and measures again until the text is at least boxLen wide. Text
	// that is already that wide comes back unchanged, so drawing the result at the box's left edge
	// centers it.
	while(width < boxLen) {
          s = " " + s + " ";
          width = graphics.getFontMetrics().charsWidth(s.toCharArray(),0, s.length());
        }
        return s;
    }

    private void printOrPrompt() {
       // A chosen name is required. With one, a session id of 0 still blocks printing with a
       // warning; without one, a warning is shown and focus moves to the close button.
       if (nameField.getText().length() > 0) {
         if(GameState.session.getId() == 0L ) {
             ui.MessageBox.showWarning(this, decodeString("")
                                  , decodeString(""));
             return;
         }
         printTickets();
       }
       else {
             ui.MessageBox.showWarning(this, decodeString("")
                                  , decodeString("") );
             closeButton.requestFocus();
       }

    }

void onMemoKeyReleased(KeyEvent e) { // limit memo to 100 characters
   String s = memoArea.getText();
   // Runs after each key is released, so pasted text is trimmed to the first 100 characters as
   // soon as a key is let go.
   if(s.length() >  100) memoArea.setText(s.substring(0,100));
}

    // result block with numbered rows and a type table on the right
    private void drawResultBlock(int x, int y, app.dialogs.GroupInfo info, boolean second, boolean first) {
        String szLabelD = decodeString("");
        int wD = graphics.getFontMetrics().charsWidth(szLabelD.toCharArray(),0, szLabelD.length());

        String szLabelB = decodeString("");
        int wB = graphics.getFontMetrics().charsWidth(szLabelB.toCharArray(),0, szLabelB.length());

        String szLabelC = "";
        int wC = graphics.getFontMetrics().charsWidth(szLabelC.toCharArray(),0, szLabelC.length());
        int fontSize = 8;
        // The block spans the full width of seven columns and gaps, like the tables above it.
        int width = columnWidth * 7 + (padding/2) * 6;
	// The height is one line per ticket plus 1.5 lines, with a minimum of 11.5 lines. Five tickets
	// give 6.5 lines, which is raised to 11.5.
	int height = info.getTicketCount() * lineHeight + lineHeight  + lineHeight/2;
        if(height < lineHeight * 11) height = lineHeight * 11 + lineHeight/2;
        // When neither the jackpot table nor table C was printed, this block does its own spacing
        // below the columns, prints a title, and ignores the y passed in.
        if(flags[GameState.indexY] == 0 && flags[GameState.indexW] == 0) {
	    if(second == true) cursorY +=lineHeight * 12 + lineHeight + lineHeight/2;
            else if(first == true) cursorY += lineHeight * 8 + lineHeight + lineHeight/2;
	    cursorX = marginLeft;
            graphics.setFont(new Font(fontName, 1, 10));
            graphics.drawString(decodeString(""),cursorX, cursorY);
	    cursorY += rowGap;
            y = cursorY;
        }
	// If the frame would run past pageBottom, the current page is numbered and closed, a fresh
	// page is started, and the block moves to its top left.
	if(y - (fontSize - 1) + height > pageBottom) { //determine if on next page
            	 ++pageNumber;
            	 graphics.setFont(new Font(fontName, 1, 7));
            	 int cX = pageWidth - marginLeft - columnWidth - padding * 3;
            	 graphics.drawString(decodeString("") + pageNumber, cX, pageBottom - marginTop - lineHeight);
            	 graphics.dispose();
            	 cursorX = marginLeft;
            	 cursorY = marginTop;
            	 startPage();
            	 graphics.setFont(new Font(fontName, 1, 10));
            	 graphics.drawString(decodeString(""), cursorX, cursorY);
            	 cursorY += rowGap;
            	 y = cursorY;
		 x = cursorX; // turn back on left margin
	}
        graphics.setFont(new Font(fontName, 1, 7));
        // This block is always the last output, so it numbers the final page here.
        ++pageNumber;
        graphics.drawString(decodeString("") + pageNumber ,pageWidth - marginLeft - columnWidth- padding * 3,pageBottom - marginTop - lineHeight);
	y += (fontSize - 1);
        graphics.setFont(new Font(fontName, 0, fontSize));
        graphics.drawRect(x, y - (fontSize - 1), width, height);
        // The right-side table is five columns of width wD, and align is its left edge, set one
        // padding in from the block's right border.
        int boxWidth = wD * 5;
        int align = x + (width - boxWidth - padding); // left edge of the right block
        graphics.setFont(new Font(fontName, 1, fontSize));
        graphics.drawString(decodeString(""),x + wD,y);
        fontSize--;
	graphics.setFont(new Font(fontName, 0, fontSize));
        int rowTop = y + lineHeight;
	String str = decodeString("");
	int sK = graphics.getFontMetrics().charsWidth(str.toCharArray(), 0, str.length()) + wD + wB;
 	long[] cArray = info.getTickets();

	// Each ticket row prints its number, then its members at fixed steps of wD. A number that
	// would reach align wraps half a line down and back to the start of the number area. The last
	// number is drawn after the same check, outside the loop.
	for(int i = 0; i < info.getTicketCount(); i++) {
            int rowY = rowTop + lineHeight * i;
            if(i + 1 < 10)
   		graphics.drawString(" " + (i + 1) + str + " ", x + wB, rowY);
            else graphics.drawString( (i + 1) + str + " ", x + wB, rowY);
            int nX = x + sK;
            BitCounter counter = new BitCounter(cArray[i]);
	    String[] Array = new String[counter.count()];
            for(int j = 0; j < Array.length; j++)
                 Array[j] = ((Integer)(counter.numbers.elementAt(j))).toString();
	     for(int j = 0 ; j < Array.length - 1; j++) {
                if( nX + wD >  align )
		{
		  rowY += lineHeight/2;
                  nX = x + sK;
		}
                graphics.drawString( Array[j] + "", nX,  rowY);
                nX += wD;
            }
            if( nX + wD > align )
	    {
		  rowY += lineHeight/2;
		  nX = x + sK;
	    }
            graphics.drawString(  Array[Array.length - 1], nX,  rowY);
        }
	// The rows used a font one point smaller; the size goes back to 8 for the headers of the
	// right-side table.
	fontSize++;
        graphics.setFont(new Font(fontName, 0, fontSize));
        int headerY = rowTop - lineHeight;
	String szBuffer = decodeString("");
	int bW = graphics.getFontMetrics().charsWidth(szBuffer.toCharArray(), 0, szBuffer.length());
	graphics.drawString(szBuffer, align +  Math.abs( wD * 5 - bW)/2, headerY);
        headerY += lineHeight;// next line
	szBuffer = decodeString("");
	bW = graphics.getFontMetrics().charsWidth(szBuffer.toCharArray(), 0, szBuffer.length());
        graphics.drawString(szBuffer , align +  Math.abs( wD * 5 - bW)/2, headerY);
        headerY += lineHeight;// next line
	szBuffer = decodeString("");
        graphics.setFont(new Font(fontName, 1, fontSize)); // bold title
	bW = graphics.getFontMetrics().charsWidth(szBuffer.toCharArray(), 0, szBuffer.length());
        graphics.drawString( szBuffer, align + Math.abs( boxWidth - bW)/2 + wC, headerY);
//print labels separately
	graphics.setFont(new Font(fontName, 0, fontSize));
	headerY += lineHeight;
	// The table frame is eight lines tall, with a line under the header row and four dividers that
	// make five columns of width wD.
	graphics.drawRect(align,headerY - (fontSize - 1) ,boxWidth ,lineHeight * 8);
        graphics.drawLine(align,headerY - (fontSize - 1) + lineHeight, align + boxWidth, headerY - (fontSize - 1) + lineHeight);
	for(int i = 0; i < 4; i++)
             graphics.drawLine(align + wD * (i + 1), headerY - (fontSize - 1), align + wD * (i + 1), headerY - (fontSize - 1) + lineHeight * 8);

	graphics.drawString(decodeString(""), align, headerY);
        graphics.drawString(decodeString(""), align + wD, headerY);
        graphics.drawString(decodeString(""), align + 2 * wD, headerY);
	graphics.drawString(decodeString(""), align + 3 * wD, headerY);
	graphics.drawString(decodeString(""), align + 4 * wD, headerY);
	int markY = headerY + lineHeight;
	byte arr[] = { 1, 2, 4, 8, 16, 32, 64 };
	byte[] pack = info.getValues();
	int markX = align;
	// Each byte of info.getValues is one column. Every bit i set in it prints i on row i, so a
	// byte of 5 prints " 0" on row 0 and " 2" on row 2 of that column.
	for(int j = 0; j < pack.length; j++)
	{
	    for(int i = 0;i < arr.length; i++)
		if( (pack[j] & arr[i]) != 0 )
		graphics.drawString( " " + i, markX, markY + i *lineHeight);
	    markX += wD;
	}
        // Moves the shared cursor past the block plus one line.
        cursorY += height + lineHeight;
    }
    // page break check before printing jackpot numbers
    private boolean needsNewPage(int x, int y) {
  	// Repeats the jackpot row layout without drawing, counting one line per row plus one for each
  	// wrap of a number, the summary prefix or a summary character. It must apply the same width
  	// limit as printTickets to match it.
  	int newPage =  pageSize.height - marginTop;
	int lines = 0;

	for(int i = 0; i < resultsD.rowCount; i++) {//multiple rows
           BitCounter b = new BitCounter(resultsD.rows[i]);
           String part;
           String str = decodeString("");
           for(int j = 0; j < 7; j++) {
              if( (resultsD.typeMasks[i] & bitMasks[j]) != 0)
                 str += j + decodeString("");
           }
           str = str.substring(0, str.length() - 2);
           int l = str.lastIndexOf("");
           if( l != -1)
              str = str.substring(0, l) + decodeString("") + str.substring(l + 2, str.length());
           part = "";
           if(i + 1 < 10)// number in front of the line
                part += " " + new Integer(i + 1).toString();
           else part += i + 1;
           part += decodeString("");
           double kW = graphics.getFontMetrics().charsWidth(part.toCharArray(), 0, part.length());
           double cW = x + padding + kW;
           for(int j = 0; j < b.count(); j++) { // line length correction
              part = b.numbers.elementAt(j).toString() + "";
              if(j == b.count() - 1) part = part.substring(0, part.length() - 1);
           	double l1 = graphics.getFontMetrics().charsWidth(part.toCharArray(), 0, part.length());
	  	if( cW + l1 < columnWidth * 7 + (padding/2) * 6 - padding)
                 cW += l1;
                else {
                  lines++;
                  cW = x + padding + kW + l1;
                }
           }
           part =  decodeString("") + str;
           if(!(cW + graphics.getFontMetrics().charsWidth(part.toCharArray(), 0, part.length()) < columnWidth * 7 + (padding/2) * 6 - padding)) {
                String pS = part.substring(0, 11);
	        double pW = graphics.getFontMetrics().charsWidth(pS.toCharArray(), 0, pS.length());
                double tW;
                if( cW + pW  < columnWidth * 7 + (padding/2) * 6 - padding)
                { tW = cW + pW; }
                else {
                  lines++;
                  tW =  x + padding + kW + pW;
                }
                pS = part.substring(11,part.length());
                for(int j = 0; j < pS.length(); j++) {
                     String sC = pS.substring(j, j + 1);
                     double sC_W =  graphics.getFontMetrics().charsWidth(sC.toCharArray(), 0, sC.length());
                     if( tW + sC_W  < columnWidth * 7 + (padding/2) * 6 - padding)
                	tW += sC_W;
                     else {
                         lines++;
                         tW =  x + padding + kW + sC_W;
                     }
                }
           }
	   lines++;// next row
	}
        // The projected bottom is y plus half a line per counted line plus one; with 10 lines, a
        // lineHeight of 12 and y of 300, it is 300 + 66 = 366.
        int limit = (lines + 1) * lineHeight/2 + y;
	// A break is requested only when the projected bottom plus a line passes the page and
	// isPageFull reports false for that bottom.
	if(limit + lineHeight > newPage && !isPageFull(limit, cursorY)) return true;
        else return false;
    }

    private boolean isPageFull(int reachedBottom, int bottom) {
	int need = (reachedBottom - bottom);
	// Reports full when the given bottom plus thirteen row gaps and three lines passes pageBottom.
	// With a rowGap of 10 and a lineHeight of 12, that is 166 pixels of required space.
	if(reachedBottom + 13 * rowGap + 3 * lineHeight > pageBottom) return true;
	return false;
    }
    // closes the frame on the current page and continues on a new one
    private void finishPage(int y) {
      // Draws the frame from y down to half a line below the current row, then numbers, disposes
      // and replaces the page. It leaves a plain 7-point font for the rows that continue.
      graphics.drawRect( cursorX, y, columnWidth * 7 + (padding/2) * 6, cursorY - y + lineHeight/2);
      ++pageNumber;
      graphics.setFont(new Font(fontName, 1, 7));
      int cX = pageWidth - marginLeft - columnWidth - padding * 3;
      graphics.drawString(decodeString("") + pageNumber, cX, pageBottom - marginTop - lineHeight);
      graphics.dispose();
      cursorX = marginLeft;
      cursorY = marginTop;
      startPage();
      graphics.setFont(new Font(fontName, 0, 7));
  }

  // XOR-decodes a string constant with a five-value key
  private static String decodeString(String value) {
      char[] chars = value.toCharArray();

      int valueLength = chars.length;
      for (int i = 0; i < valueLength; i++)
      {
          // The key cycles with the index, so characters 0, 5, 10 and so on share one value, and
          // character 7 uses the value for remainder 2. Applying the same XOR twice gives back the
          // input.
          int mask = i % 5 == 0 ? 105 : i % 5 == 1 ? 125 : i % 5 == 2 ? 119 : i % 5 == 3 ? 77 : 99;
          chars[i] ^= mask;
      }
      return new String(chars);
  }
}
