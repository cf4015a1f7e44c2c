/*
 * A small fixed-size popup that shows a title with an icon and five text lines on two rows, placed
 * relative to a given point. The constructor stores the strings and the two icon numbers, then
 * jbInit builds absolutely placed labels; the dialog is sized and set modal or modeless but not
 * shown here. A click passed through DismissListener to onMouseClick disposes it.
 */
package miravio;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class ResultDialog extends JDialog {

	private String titleText = "";
	private String line01 = "", line02 = "", line03 = "", line04 = "", line05 = "";
	/**
	 * icon and alt together choose the icon resource in jbInit, with alt's digits first.
	 */
	private int icon = 0;
	private int alt = 0;
	

	public ResultDialog(JPanel owner, String title[], Point p, int i, int j, boolean m) {
		super();
		// When both numbers are zero or below, the dialog is disposed at once and nothing is
		// built.
		if (i <= 0 && j <= 0) {
			dispose();
			return;
		}
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		
		try {
			// title needs at least six entries, the title and then lines one to five; a shorter
			// array throws here, the error is printed, and the dialog is still sized and placed
			// with no content.
			titleText = title[0];
			line01 = title[1];
			line02 = title[2];
			line03 = title[3];
			line04 = title[4];
			line05 = title[5];
			alt = j;
			icon = i;

			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		pack();
		setSize(new Dimension(220,100));
		// Places the dialog 60 px right of and 165 px below the point, dropping any fractional
		// part of the coordinates.
		setLocation(new Double(p.getX()).intValue()+60, new Double(p.getY()).intValue()+165);
		setModal(m);
	}
	
    // Restores an obfuscated string literal by XOR with a repeating five-value key.
    private static String decode(String s){
        char c[] = s.toCharArray();
        int j = c.length;
        for(int i = 0; i < j; i++){
            int k;
            switch(i % 5){
            case 0:
                k = 107;
                break;

            case 1:
                k = 99;
                break;

            case 2:
                k = 83;
                break;

            case 3:
                k = 33;
                break;

            default:
                k = 78;
                break;
            }
            c[i]^=k;
        }
        return new String(c);
    }

	private void jbInit() throws Exception {
		// For example, alt 1 and icon 3 give "13", which is placed between a fixed prefix and
		// suffix to name the resource.
		String iconCode = new StringBuffer().append(new Integer(alt).toString()).append(new Integer(icon).toString()).toString();
	    // This local ImageIcon hides the int field of the same name from here on; the field was
	    // already read into iconCode.
	    ImageIcon icon = new ImageIcon(GameState.getResourceUrl(new StringBuffer().append(decode("")).append(iconCode).append(decode("")).toString()));

		JLabel dialogLabel = new JLabel(titleText, icon, SwingConstants.CENTER);
		dialogLabel.setBackground(new Color(255, 248, 203));
		dialogLabel.setFont(new Font(decode(""), Font.BOLD, 14));
		dialogLabel.setForeground(new Color(0, 146, 64));
		dialogLabel.setHorizontalAlignment(SwingConstants.LEFT);
		dialogLabel.setHorizontalTextPosition(SwingConstants.LEFT);
		// Label widths grow with text length, 12 px per character for the title and 10 px for the
		// lines, so a 10-character title gets 120 px.
		dialogLabel.setBounds(new Rectangle(10, 5, titleText.length()*12, 27));

		JLabel messageLabel01 = new JLabel();
		messageLabel01.setText(line01);
		messageLabel01.setBackground(new Color(255, 248, 203));
		messageLabel01.setFont(new Font(decode(""), Font.BOLD, 12));
		messageLabel01.setForeground(Color.blue);
		messageLabel01.setHorizontalAlignment(SwingConstants.LEFT);
		messageLabel01.setHorizontalTextPosition(SwingConstants.LEFT);
		// The first row has line01 at x 10 and line02 at x 110; the second row uses the same
		// columns for line03 and line04.
		messageLabel01.setBounds(new Rectangle(10, 30, line01.length()*10, 21));

		JLabel messageLabel02 = new JLabel();
		messageLabel02.setText(line02);
		messageLabel02.setBackground(new Color(255, 248, 203));
		messageLabel02.setFont(new Font(decode(""), Font.BOLD, 14));
		messageLabel02.setForeground(Color.blue);
		messageLabel02.setHorizontalAlignment(SwingConstants.LEFT);
		messageLabel02.setHorizontalTextPosition(SwingConstants.LEFT);
		messageLabel02.setBounds(new Rectangle(110, 30, line02.length()*10, 21));

		JLabel messageLabel03 = new JLabel();
		messageLabel03.setText(line05);
		messageLabel03.setBackground(new Color(255, 248, 203));
		messageLabel03.setFont(new Font(decode(""), Font.BOLD, 12));
		messageLabel03.setForeground(Color.blue);
		messageLabel03.setHorizontalAlignment(SwingConstants.LEFT);
		messageLabel03.setHorizontalTextPosition(SwingConstants.LEFT);
		// line05 follows the first row's text: with line01 and line02 of 6 and 4 characters it
		// starts at x 100.
		messageLabel03.setBounds(new Rectangle(line01.length()*10+line02.length()*10, 30, line05.length()*10, 21));
		
		JLabel messageLabel04 = new JLabel();
		messageLabel04.setText(line03);
		messageLabel04.setBackground(new Color(255, 248, 203));
		messageLabel04.setFont(new Font(decode(""), Font.BOLD, 12));
		messageLabel04.setForeground(Color.blue);
		messageLabel04.setHorizontalAlignment(SwingConstants.LEFT);
		messageLabel04.setHorizontalTextPosition(SwingConstants.LEFT);
		messageLabel04.setBounds(new Rectangle(10, 50, line03.length()*10, 21));

		JLabel messageLabel05 = new JLabel();
		messageLabel05.setText(line04);
		messageLabel05.setBackground(new Color(255, 248, 203));
		messageLabel05.setFont(new Font(decode(""), Font.BOLD, 14));
		messageLabel05.setForeground(Color.blue);
		messageLabel05.setHorizontalAlignment(SwingConstants.LEFT);
		messageLabel05.setHorizontalTextPosition(SwingConstants.LEFT);
		messageLabel05.setBounds(new Rectangle(110, 50, line04.length()*10, 21));

		JLabel messageLabel06 = new JLabel();
		messageLabel06.setText(line05);
		messageLabel06.setBackground(new Color(255, 248, 203));
		messageLabel06.setFont(new Font(decode(""), Font.BOLD, 12));
		messageLabel06.setForeground(Color.blue);
		messageLabel06.setHorizontalAlignment(SwingConstants.LEFT);
		messageLabel06.setHorizontalTextPosition(SwingConstants.LEFT);
		// line05 is shown again on the second row, placed after the combined widths of line01 and
		// line04.
		messageLabel06.setBounds(new Rectangle(line01.length()*10+line04.length()*10, 50, line05.length()*10, 21));
		getContentPane().setLayout(null);
        addMouseListener(new DismissListener(this));
		getContentPane().add(dialogLabel, null);
		getContentPane().add(messageLabel01, null);
		getContentPane().add(messageLabel02, null);
		getContentPane().add(messageLabel03, null);
		getContentPane().add(messageLabel04, null);
		getContentPane().add(messageLabel05, null);
		getContentPane().add(messageLabel06, null);
		getContentPane().setBackground(new Color(255, 248, 203));
		setResizable(false);

	}

	/**
	 * Disposes the dialog; DismissListener is registered on it in jbInit.
	 */
	void onMouseClick(MouseEvent e) {
		this.dispose();
	}
	
	
}
