/*
 * Shows one ItemInfo's name, path and notes read-only, laid out at fixed positions, and closes
 * through its OK button. The constructor stores the item, builds the components through
 * initComponents, then sizes the dialog, places it and sets its modality. A window adapter gives
 * OK the focus once the window opens. Title, label texts, fonts and the icon come from decode
 * applied to string literals.
 */
package app.dialogs;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import ui.Palette;
import ui.StyledButton;

public class DetailDialog extends JDialog implements ActionListener
{
  private int clicks=0;
  private ItemInfo item=null;
  StyledButton okButton=new StyledButton(DialogUtil.getIcon(decode("")));
  JLabel nameLabel=new JLabel();
  JLabel pathLabel=new JLabel();
  JLabel notesLabel=new JLabel();
  JTextField nameField=new JTextField();
  JTextField pathField=new JTextField();
  JTextArea notesArea=new JTextArea();
  JScrollPane notesScroll=new JScrollPane();

  /**
   * bln is passed to setModal last; with true, a later show call blocks the caller until the
   * dialog is disposed.
   */
  public DetailDialog(Dialog frame,ItemInfo item,boolean bln)
  {
    super(frame);
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    this.item=item;
    // initComponents reads the item's fields, so a null item throws there. The exception is
    // printed and construction goes on, leaving the dialog without children, because they are only
    // added at the end of initComponents.
    try
    {
      initComponents();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    pack();
    setSize(new Dimension(420,220));

    Dimension dim=getSize();
    Point point=getLocation();
    Dimension screenDim=Toolkit.getDefaultToolkit().getScreenSize();

    // Centers the dialog on the screen, then shifts it right by a third of its current x and down
    // by a sixth of its current y. Example: a 1920 by 1080 screen and a location of (90, 60) give
    // x = (1920-420)/2+30 = 780 and y = (1080-220)/2+10 = 440.
    setLocation(((int)screenDim.getWidth()-dim.width)/2+(int)point.x/3,((int)screenDim.getHeight()-dim.height)/2+(int)point.y/6);
    setModal(bln);
  }
  /**
   * The content pane has a null layout, so each Rectangle is a component's final place inside the
   * fixed 420 by 220 size. The two fields and the notes area are disabled or non-editable and only
   * display the item.
   */
  private void initComponents() throws Exception
  {
    setTitle(decode(""));
    addWindowListener(new DetailDialogWindowAdapter(this));
    getContentPane().setLayout(null);
    getContentPane().setBackground(new Color(228,244,210));
    setResizable(false);
    okButton.setBounds(new Rectangle(28,141,67,22));
    // With OK as its own next focusable component, Tab keeps focus on the button.
    okButton.setNextFocusableComponent(okButton);
    okButton.addActionListener(new DetailDialogActionListener(this));
    nameLabel.setFont(new Font(decode(""),Font.BOLD,12));
    nameLabel.setRequestFocusEnabled(false);
    nameLabel.setText(decode(""));
    nameLabel.setBounds(new Rectangle(20,26,54,23));
    pathLabel.setFont(new Font(decode(""),Font.BOLD,12));
    pathLabel.setRequestFocusEnabled(false);
    pathLabel.setText(decode(""));
    pathLabel.setBounds(new Rectangle(20,57,74,23));
    notesLabel.setBounds(new Rectangle(20,87,74,23));
    notesLabel.setText(decode(""));
    notesLabel.setFont(new Font(decode(""),Font.BOLD,12));
    notesLabel.setRequestFocusEnabled(false);
    nameField.setEnabled(false);
    nameField.setRequestFocusEnabled(false);
    nameField.setEditable(false);
    nameField.setBounds(new Rectangle(131,26,248,22));
    nameField.setText(item.name);
    nameField.setBackground(Palette.fieldColor);
    pathField.setBounds(new Rectangle(131,57,248,22));
    pathField.setEnabled(false);
    pathField.setRequestFocusEnabled(false);
    pathField.setEditable(false);
    pathField.setText(item.path);
    pathField.setBackground(Palette.fieldColor);
    notesArea.setBorder(null);
    notesArea.setRequestFocusEnabled(false);
    notesArea.setEditable(false);
    notesArea.setLineWrap(true);
    notesArea.setWrapStyleWord(true);
    notesArea.setText(item.notes);
    notesScroll.setBorder(BorderFactory.createLoweredBevelBorder());
    notesScroll.setBounds(new Rectangle(131,93,248,71));
    notesScroll.getViewport().add(notesArea,null);
    getContentPane().add(nameField,null);
    getContentPane().add(nameLabel,null);
    getContentPane().add(pathField,null);
    getContentPane().add(pathLabel,null);
    getContentPane().add(notesLabel,null);
    getContentPane().add(notesScroll,null);
    getContentPane().add(okButton,null);
  }
  /**
   * Closes only when OK already holds focus. Otherwise it just moves focus to OK, so an activation
   * while focus is elsewhere needs a second one to close.
   */
  void onOkAction(ActionEvent e)
  {
    if(okButton.hasFocus())
    {
      clicks=0;
      closeDialog();
    }
    okButton.requestFocus();
  }
  void onWindowOpened(WindowEvent e)
  {
    okButton.requestFocus();
  }
  void closeDialog()
  {
    dispose();
  }
  /**
   * Closes for any action event from OK, without the focus check that onOkAction makes.
   */
  public void actionPerformed(ActionEvent e)
  {
    if(e.getSource()==okButton)
    {
      closeDialog();
    }
  }

  // Decodes an XOR-obfuscated string literal.
  static private String decode(String s)
  {
    // Each character is XORed with one of five key characters chosen by its index mod 5, so index
    // 7 uses the key from case 2. Running the result through decode again restores the input.
    char[] ac = s.toCharArray();
    for(int i=0,j=ac.length; i<j; ++i)
    {
      char c = ac[i];
      char c1;
      switch(i%5)
      {
        case 0:
            c1 = 'X';
        break;

        case 1:
            c1 = 'T';
        break;

        case 2:
            c1 = '\026';
        break;

        case 3:
            c1 = '\f';
        break;

        default:
            c1 = '_';
        break;
      }
      ac[i] = (char)(c ^ c1);
    }
    return new String(ac);
  }
}
