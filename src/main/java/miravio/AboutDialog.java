/*
 * Builds and shows a fixed-size, centered about dialog whose labels and text areas are placed at
 * absolute pixel positions on a green panel. The constructor lays out the components through
 * initComponents, then sizes and centers the window; the two other constructors delegate to it and
 * only add modality. Every displayed string and font name passes through decodeString first. The
 * OK button and the window's close box both end in closeDialog, which disposes the window.
 */
package miravio;

import adjuntosdespacho.datos;
import ui.StyledButton;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class AboutDialog extends JDialog implements ActionListener {

  JPanel contentPanel = new JPanel();
  JLabel iconLabel = new JLabel();
  JLabel versionLabel = new JLabel();
  /**
   * The version text is held in a field so that initComponents can copy it into versionLabel.
   */
  String versionText = decodeString("");
  JLabel nameLabel = new JLabel();
  JLabel detailLabel = new JLabel();
  JTextArea descriptionArea = new JTextArea();
  JTextArea infoArea = new JTextArea();
  JLabel captionLabel = new JLabel();
  JButton okButton = new StyledButton(GameState.loadIcon(decodeString("")));
  JLabel titleLabel = new JLabel();

  public AboutDialog(Frame frame) {
    super(frame);
    // Enabling window events lets processWindowEvent see the close request and dispose the dialog.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try {
      // A failure during layout is only printed, so the dialog still opens with whatever
      // components were set up.
      initComponents();
    } catch(Exception ex) {
      ex.printStackTrace();
    }
    pack();
    setResizable(false);
    okButton.requestFocus();
    // The fixed 505x480 size replaces the size that pack computed; on a 1920x1080 screen the
    // origin is ((1920-505)/2, (1080-480)/2) = (707, 300).
    Dimension localdim = this.getToolkit().getScreenSize();
    int intWidth = 505;
    int intHeight = 480;
    
    this.setBounds((localdim.width - intWidth)/2, (localdim.height - intHeight)/2, intWidth, intHeight);
  }

  public AboutDialog(Frame frame, String title, boolean modal) {
    this(frame);
    setModal(modal);
  }

  public AboutDialog(Dialog dialog, String title, boolean modal) {
    // The owning dialog's frame is looked up so that the single Frame-based constructor can do all
    // of the setup.
    this(JOptionPane.getFrameForComponent(dialog));
    setModal(modal);
  }


  private void initComponents() throws Exception {
    this.setTitle(decodeString(""));
    // With no layout manager, each component shows only at the Rectangle it is given below.
    this.getContentPane().setLayout(null);
    this.getContentPane().setBackground(new Color(171, 203, 171));
    this.setResizable(false);


    contentPanel.setLayout(null);
    contentPanel.setBackground(new Color(171, 203, 171));
    contentPanel.setRequestFocusEnabled(false);
    contentPanel.setBounds(new Rectangle(0, 0, 500, 500));



    iconLabel.setBackground(new Color(171, 203, 171));
    iconLabel.setRequestFocusEnabled(false);
    String strIconPath = decodeString("");
    iconLabel.setIcon(new ImageIcon(GameState.getResourceUrl(strIconPath)));
    iconLabel.setBounds(new Rectangle(15, 8, 469, 73));


    // In these Font calls the style argument 0 is plain and 1 is bold.
    versionLabel.setFont(new java.awt.Font(decodeString(""), 0, 12));
    versionLabel.setRequestFocusEnabled(false);
    versionLabel.setBounds(new Rectangle(18, 82, 270, 29));
    versionLabel.setText(this.versionText);

    nameLabel.setFont(new java.awt.Font(decodeString(""), 1, 14));
    nameLabel.setRequestFocusEnabled(false);
    nameLabel.setToolTipText("");
    nameLabel.setText(decodeString(""));
    nameLabel.setBounds(new Rectangle(16, 130, 498, 28));

    detailLabel.setFont(new java.awt.Font(decodeString(""), 1, 14));
    detailLabel.setRequestFocusEnabled(false);
    detailLabel.setText(decodeString(""));
    detailLabel.setBounds(new Rectangle(16, 151, 480, 22));

    descriptionArea.setFont(new java.awt.Font(decodeString(""), 1, 12));
    descriptionArea.setRequestFocusEnabled(false);
    descriptionArea.setEditable(false);

    descriptionArea.setText(
decodeString(""));
    descriptionArea.setLineWrap(true);
    descriptionArea.setWrapStyleWord(true);
    descriptionArea.setBounds(new Rectangle(15, 180, 471, 130));


    infoArea.setBackground(new Color(228, 244, 210));
    infoArea.setFont(new java.awt.Font(decodeString(""), 0, 12));
    infoArea.setRequestFocusEnabled(false);
    infoArea.setEditable(false);
    infoArea.setText(
decodeString(""));

    infoArea.setBounds(new Rectangle(15, 324, 471, 72));

    captionLabel.setFont(new java.awt.Font(decodeString(""), 1, 12));
    captionLabel.setRequestFocusEnabled(false);
    captionLabel.setText(decodeString(""));
    captionLabel.setBounds(new Rectangle(20, 325, 105, 15));

    // The button sits below infoArea, whose bottom edge is at 324+72 = 396.
    okButton.setBounds(new Rectangle(200, 410, 69, 21));
    // Pointing focus traversal back at the button keeps the keyboard focus on it.
    okButton.setNextFocusableComponent(okButton);
    okButton.addActionListener(this);

    titleLabel.setFont(new java.awt.Font(decodeString(""), 1, 17));
    titleLabel.setText(datos.ObtenerTextoACercaDe());
    titleLabel.setBounds(new Rectangle(18, 99, 468, 30));

    this.getContentPane().add(contentPanel, null);
    contentPanel.add(iconLabel, null);
    contentPanel.add(versionLabel, null);
    contentPanel.add(titleLabel);
    contentPanel.add(descriptionArea, null);
    contentPanel.add(nameLabel, null);
    contentPanel.add(detailLabel, null);
    contentPanel.add(captionLabel, null);
    contentPanel.add(infoArea, null);
    contentPanel.add(okButton, null);
    contentPanel.add(iconLabel, null);
  }


  protected void processWindowEvent(WindowEvent e) {
    // Disposing on WINDOW_CLOSING releases the dialog before the superclass applies its default
    // close handling.
    if(e.getID() == WindowEvent.WINDOW_CLOSING) {
      closeDialog();
    }
    super.processWindowEvent(e);
  }


  void closeDialog() {
    this.dispose();
  }


  public void actionPerformed(ActionEvent e) {
    if(e.getSource() == okButton) {
      closeDialog();
    }
  }

      // XOR-decodes an encoded string literal with a repeating five-value key
      private static String decodeString(String input) {
        char[] chars = input.toCharArray();

        for (int i = 0, len = chars.length; i < len; i++)
            chars[i] ^= i % 5 == 0 ? 0x5f : i % 5 == 1 ? 0x6c : i % 5 == 2 ? 0x5f : i % 5 == 3 ? 0x1d : 0x13;
        return new String(chars);
    }

}
