/*
 * Shows a fixed-layout, read-only detail view of one row of values: six single-line fields in two
 * columns of three, a wrapping notes area, and one button. Each constructor stores the row and
 * calls configure, which builds the layout, copies the row's elements into the fields, centres the
 * window and, unless told otherwise, shows it. Each label text, font name, title and the button
 * icon name is a literal passed through this class's own decrypt. closeDialog resets result and
 * disposes the window.
 */
package miravio;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import ui.Colors;
import ui.GroupTitleBorder;
import ui.StyledButton;

/**
 * The dialog used to show ticket details.
 */
public class TicketDetailDialog extends JDialog
 {

        /**
         * Result code of the dialog
         */
        private int result=0;

        /**
         * Row data
         */
        private Object[] rowData=null;
        
        
        /**
         * okButton's icon is loaded while the fields initialise, before the constructor stores
         * rowData.
         */
        StyledButton okButton=new StyledButton(GameState.loadIcon(decrypt("")));
        /**
         * Left and Right name the two columns of labels and fields, and First, Second and Third
         * name the rows, placed at y 40, 66 and 94 inside detailPanel.
         */
        JLabel rightLabelThird=new JLabel();
        JLabel rightLabelFirst=new JLabel();
        JLabel rightLabelSecond=new JLabel();
        JLabel notesLabel=new JLabel();
        JLabel leftLabelThird=new JLabel();
        JLabel leftLabelFirst=new JLabel();
        JLabel leftLabelSecond=new JLabel();
        JPanel detailPanel=new JPanel();
        JTextField rightFieldThird =new JTextField();
        JTextField rightFieldFirst =new JTextField();
        JTextField rightFieldSecond =new JTextField();
        JTextField leftFieldThird =new JTextField();
        JTextField leftFieldFirst =new JTextField();
        JTextField leftFieldSecond =new JTextField();
        /**
         * notesArea is a NotesArea built with this dialog; it shows rowData element 7 in a scroll
         * pane below the grid.
         */
        JTextArea notesArea=new NotesArea(this);
        JScrollPane notesScrollPane=new JScrollPane();



        /**
         * With addModality true, show blocks inside configure until the dialog is hidden, so the
         * constructor returns only after the dialog closes.
         */
        public TicketDetailDialog( Dialog parent, boolean addModality, Object[] data )
         {
                super(parent, addModality);
                rowData=data;
                configure(addModality, true);
        }



        public TicketDetailDialog( Frame parent, boolean addModality, Object[] data )
         {
                super(parent, addModality);
                rowData=data;
                configure(addModality, true);
        }


        public TicketDetailDialog( boolean addModality, Object[] anothData )
         {
                super((Frame)null, addModality);
                rowData=anothData;
                configure(addModality, true);
        }



        /**
         * bloodsteel is passed as makeVisibleToo; false leaves the dialog built and centred but
         * not shown.
         */
        public TicketDetailDialog( boolean addModality, Object[] anotherData, boolean bloodsteel )
         {
                super((Frame)null, addModality);
                rowData=anotherData;
                configure(addModality, bloodsteel);
        }



        /**
         * Closes through closeDialog, which sets result before disposing.
         */
        void onCloseAction( ActionEvent e )
         {
                closeDialog();
        }

        /**
         * Gives keyboard focus to okButton, the dialog's only button.
         */
        void onWindowOpened( WindowEvent e )
         {
                okButton.requestFocus();
        }



        /**
         * closeDialog is the only code here that assigns result, and it writes 0.
         */
        public int getResult()
         {
                return result;
        }



        private void configure( boolean addModality, boolean makeVisibleToo )
         {
                try
                 {
                        // Layout comes before filling here, which works because the components
                        // already exist as fields. An exception stops the rest of the try block
                        // and is printed, and the dialog is still centred and, if requested,
                        // shown.
                        buildLayout();
                        fillFields();
                }
                catch (Exception exception)
                 {
                        exception.printStackTrace();
                }

                Dimension frameSize=getSize();
                getLocation();
                Dimension desktopSize=Toolkit.getDefaultToolkit().getScreenSize();
                // Centres the dialog from the 586 by 334 size set in buildLayout, using integer
                // halving: on a 1920 by 1080 screen the corner lands at (667, 373).
                setLocation((int)(desktopSize.getWidth()-frameSize.width)/2, (int)(desktopSize.getHeight()-frameSize.height)/2);
                setModal(addModality);
                if (makeVisibleToo)
                 {
                        show();
                }
        }



        private void buildLayout() throws Exception
         {
                // A null layout means every component is placed only by its setBounds rectangle,
                // so layout changes mean editing these literal coordinates.
                getContentPane().setLayout(null);
                getContentPane().setBackground(Colors.background);
                setBackground(Colors.background);
                setTitle(decrypt(""));
                setSize(new Dimension(586, 334));
                addWindowListener(new TicketDetailDialog_this_windowAdapter(this));
                setResizable(false);
                detailPanel.setBorder(new GroupTitleBorder(decrypt("")));
                // Children of detailPanel use coordinates relative to the panel's corner at (10,
                // 14), and all of them fit inside its 560 by 245 area.
                detailPanel.setBounds(new Rectangle(10, 14, 560, 245));
                detailPanel.setBackground(Colors.background);
                detailPanel.setLayout(null);
                okButton.setBounds(new Rectangle(248, 267, 70, 20));
                okButton.addActionListener(new CloseActionListener(this));
                rightLabelThird.setBounds(new Rectangle(315, 96, 60, 17));
                rightLabelThird.setFont(new Font(decrypt(""), Font.BOLD, 12));
                rightLabelThird.setRequestFocusEnabled(false);
                rightLabelThird.setText(decrypt(""));
                rightLabelFirst.setBounds(new Rectangle(315, 42, 91, 17));
                rightLabelFirst.setFont(new Font(decrypt(""), Font.BOLD, 12));
                rightLabelFirst.setRequestFocusEnabled(false);
                rightLabelFirst.setText(decrypt(""));
                rightLabelSecond.setBounds(new Rectangle(315, 68, 60, 17));
                rightLabelSecond.setFont(new Font(decrypt(""), Font.BOLD, 12));
                rightLabelSecond.setRequestFocusEnabled(false);
                rightLabelSecond.setText(decrypt(""));
                notesLabel.setBounds(new Rectangle(25, 122, 78, 17));
                notesLabel.setFont(new Font(decrypt(""), Font.BOLD, 12));
                notesLabel.setRequestFocusEnabled(false);
                notesLabel.setText(decrypt(""));
                leftLabelThird.setBounds(new Rectangle(25, 96, 125, 17));
                leftLabelThird.setFont(new Font(decrypt(""), Font.BOLD, 12));
                leftLabelThird.setRequestFocusEnabled(false);
                leftLabelThird.setText(decrypt(""));
                leftLabelFirst.setBounds(new Rectangle(25, 42, 60, 17));
                leftLabelFirst.setFont(new Font(decrypt(""), Font.BOLD, 12));
                leftLabelFirst.setRequestFocusEnabled(false);
                leftLabelFirst.setText(decrypt(""));
                leftLabelSecond.setBounds(new Rectangle(25, 68, 32, 17));
                leftLabelSecond.setFont(new Font(decrypt(""), Font.BOLD, 12));
                leftLabelSecond.setRequestFocusEnabled(false);
                leftLabelSecond.setText(decrypt(""));
                notesScrollPane.getViewport().setBackground(Color.white);
                // The notes pane spans nearly the full panel width below the three field rows,
                // starting at y 144 under notesLabel at y 122.
                notesScrollPane.setBounds(new Rectangle(23, 144, 512, 80));
                leftFieldFirst.setHorizontalAlignment(SwingConstants.CENTER);
                rightFieldFirst.setHorizontalAlignment(SwingConstants.CENTER);
                leftFieldSecond.setHorizontalAlignment(SwingConstants.CENTER);
                rightFieldSecond.setHorizontalAlignment(SwingConstants.CENTER);
                rightFieldThird.setHorizontalAlignment(SwingConstants.CENTER);
                leftFieldThird.setHorizontalAlignment(SwingConstants.CENTER);
                // notesArea wraps at word boundaries, so long notes grow downward and scroll
                // vertically in the 80-pixel-high pane instead of widening.
                notesScrollPane.getViewport().add(notesArea, null);
                notesArea.setFont(new Font(decrypt(""), Font.BOLD, 12));
                notesArea.setLineWrap(true);
                notesArea.setWrapStyleWord(true);
                notesArea.setEditable(false);
                notesArea.setBackground(Colors.fieldBackground);
                // Every field is non-editable and refuses focus requests, so okButton is the only
                // focus target in the dialog.
                rightFieldThird.setBounds(new Rectangle(419, 94, 117, 20));
                rightFieldThird.setEditable(false);
                rightFieldThird.setRequestFocusEnabled(false);
                rightFieldThird.setBackground(Colors.fieldBackground);
                rightFieldThird.setFont(new Font(decrypt(""), Font.BOLD, 12));
                rightFieldFirst.setBounds(new Rectangle(419, 40, 117, 20));
                rightFieldFirst.setEditable(false);
                rightFieldFirst.setRequestFocusEnabled(false);
                rightFieldFirst.setBackground(Colors.fieldBackground);
                rightFieldFirst.setFont(new Font(decrypt(""), Font.BOLD, 12));
                rightFieldSecond.setBounds(new Rectangle(419, 66, 117, 20));
                rightFieldSecond.setEditable(false);
                rightFieldSecond.setRequestFocusEnabled(false);
                rightFieldSecond.setBackground(Colors.fieldBackground);
                rightFieldSecond.setFont(new Font(decrypt(""), Font.BOLD, 12));
                leftFieldThird.setBounds(new Rectangle(151, 94, 117, 20));
                leftFieldThird.setEditable(false);
                leftFieldThird.setRequestFocusEnabled(false);
                leftFieldThird.setBackground(Colors.fieldBackground);
                leftFieldThird.setFont(new Font(decrypt(""), Font.BOLD, 12));
                leftFieldFirst.setBounds(new Rectangle(151, 40, 117, 20));
                leftFieldFirst.setEditable(false);
                leftFieldFirst.setRequestFocusEnabled(false);
                leftFieldFirst.setBackground(Colors.fieldBackground);
                leftFieldFirst.setFont(new Font(decrypt(""), Font.BOLD, 12));
                leftFieldSecond.setBounds(new Rectangle(151, 66, 117, 20));
                leftFieldSecond.setEditable(false);
                leftFieldSecond.setRequestFocusEnabled(false);
                leftFieldSecond.setBackground(Colors.fieldBackground);
                leftFieldSecond.setFont(new Font(decrypt(""), Font.BOLD, 12));
                detailPanel.add(rightLabelThird, null);
                detailPanel.add(rightLabelFirst, null);
                detailPanel.add(rightLabelSecond, null);
                detailPanel.add(notesLabel, null);
                detailPanel.add(leftLabelThird, null);
                detailPanel.add(leftLabelFirst, null);
                detailPanel.add(leftLabelSecond, null);
                detailPanel.add(notesScrollPane, null);
                detailPanel.add(rightFieldThird, null);
                detailPanel.add(rightFieldFirst, null);
                detailPanel.add(rightFieldSecond, null);
                detailPanel.add(leftFieldThird, null);
                detailPanel.add(leftFieldFirst, null);
                detailPanel.add(leftFieldSecond, null);
                // Only detailPanel and okButton go directly on the content pane; every other
                // component is a child of detailPanel.
                getContentPane().add(detailPanel, null);
                getContentPane().add(okButton, null);
        }



        /**
         * Fill the fields
         */
        private void fillFields()
         {
                // rowData needs at least nine elements: indexes 1 to 4 and 6 to 8 are read, and 0
                // and 5 are not. The second left field takes element 6, and the third left field
                // takes element 8.
                leftFieldFirst.setText(rowData[1].toString());
                rightFieldFirst.setText(rowData[2].toString());
                rightFieldSecond.setText(rowData[3].toString());
                rightFieldThird.setText(rowData[4].toString());
                leftFieldThird.setText(rowData[8].toString());
                leftFieldSecond.setText(rowData[6].toString());
                // toString is called on every element read, so a null at any of these indexes
                // throws NullPointerException, which is printed by the catch in configure.
                notesArea.setText(rowData[7].toString());
        }



        /**
         * Close the dialog
         */
        private void closeDialog()
         {
                // dispose releases the window, which also ends a modal show that is blocking in
                // configure.
                result=0;
                dispose();
        }
        
        private static String decrypt(String encrypted)
			  {
			  	// Uses the same position-keyed XOR as ResultsDialog2 but with its own five key
			  	// values, so the same input gives different output in the two classes. The output
			  	// always has the input's length.
			  	char chars[] = encrypted.toCharArray();
			  	for (int i = 0, n = chars.length; i < n; ++i)
			  	{
			  		int key;
			  		switch (i % 5)
			  		{
			  			// For a nonnegative i, i % 5 is always 0 to 4, so the default label only
			  			// satisfies Java's rule that key be definitely assigned before use.
			  			default:
			  			case 0:
			  				key = 0x3E;
			  				break;
			  			case 1:
			  				key = 0x47;
			  				break;
			  			case 2:
			  				key = 0x29;
			  				break;
			  			case 3:
			  				key = 0x6F;
			  				break;
			  			case 4:
			  				key = 0x50;
			  				break;
			  		}
			  		chars[i] ^= key;
			  	}
			  	return new String(chars);
			  }
}
