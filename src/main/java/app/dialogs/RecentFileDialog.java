/*
 * Dialog that collects a file name and a folder picked by name from a stored recent-entries list,
 * leaving the outcome in the public fields fileName and selectedPath. The constructor lays out an
 * absolutely positioned form and fills the combo box from a RecentFiles load. OK and Enter both
 * run confirmSelection, which checks the name and the chosen entry, resolves the entry's path
 * through a fresh RecentFiles load, and builds the target file from that path, the name and
 * DialogUtil's extension. An existing target needs confirmation and is deleted before the choice
 * is recorded and the dialog closes. Cancel clears both results.
 */
package app.dialogs;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import ui.PanelBorder;
import ui.StyledButton;

public class RecentFileDialog extends JDialog
{
    JPanel                          contentPanel = new JPanel();
    JTextField                      nameField = new JTextField();
    JLabel                          nameLabel = new JLabel();
    JLabel                          folderLabel = new JLabel();
    JComboBox                       recentBox = new JComboBox();
    StyledButton                    helpButton = new StyledButton(DialogUtil.getIcon(unmaskLabel("")));
    StyledButton                    cancelButton = new StyledButton(DialogUtil.getIcon(unmaskLabel("")));
    StyledButton                    okButton = new StyledButton(DialogUtil.getIcon(unmaskLabel("")));
       /**
        * Set from the name field as soon as it is non-empty, before the folder checks, so it can
        * hold text while the dialog stays open; cancel resets it to empty.
        */
       public String                   fileName = new String("");
       /**
        * Path of the recent entry whose name equals the selected combo item; empty after cancel or
        * when no entry matched.
        */
       public String                   selectedPath = new String("");
       JPanel                          innerPanel = new JPanel();
       JLabel                          iconLabel = new JLabel();
       PanelBorder                     infoLabel = new PanelBorder("");
       PanelBorder                     statusLabel = new PanelBorder("");
       Border                          etchedBorder;
       private String                  dialogTitle = "";
       /**
        * Handed to every RecentFiles instance, which appends its decimal text to the statements it
        * runs, so different limits read different stored lists.
        */
       private int                     listLimit = 200;

      /**
       * Any exception during setup is printed and swallowed, so the dialog object still exists but
       * may be only partly built.
       */
      public RecentFileDialog(Frame dlgFrame, String dialogCaption, int itemLimit, boolean modal)
      {
        super(dlgFrame,dialogCaption,modal);
        listLimit = itemLimit;
        try
           {
            initComponents();
            // The combo box lists item names in the order RecentFiles loaded them; RecentFiles
            // upper-cases names, so the combo text is upper-case too.
            RecentFiles rFiles = new RecentFiles(listLimit);
            int limit = rFiles.items.size();
            // fileName is still empty here, so the name field starts blank.
            nameField.setText(fileName);
            for (int idx = 0; idx < limit; ++idx)
            {
              ItemInfo item = new ItemInfo();
                       item = (ItemInfo)rFiles.items.elementAt(idx);
                       recentBox.addItem(item.name);
            }
            pack();
            // Used as the caption of every message and confirm box this dialog shows.
            dialogTitle  = dialogCaption;
            Dimension d  = getToolkit().getScreenSize();
            // Centers a fixed 555x200 window; on a 1280x1024 screen the corner lands at
            // ((1280-555)/2, (1024-200)/2) = (362, 412).
            setBounds( (d.width-555)/2,(d.height-200)/2,555,200);
            setResizable(false);
            validate();
            nameField.requestFocus();
         }
         catch (Exception s)
         {
             s.printStackTrace();
             System.out.println(s.toString());
         }
      }
      /**
       * No owner frame, empty caption, a limit of 200 and non-modal.
       */
      public RecentFileDialog()
      {
          this(null,"" ,200, false);
      }

      /**
       * Both panels use null layouts, so every component is placed only by its setBounds call; the
       * focus chain runs name field, combo, help, cancel, OK and back to the name field.
       */
      void initComponents() throws Exception
      {
          etchedBorder = BorderFactory.createEtchedBorder(new Color(244,0,244),new Color(119,0,119));
          contentPanel.setLayout(null);
          getContentPane().setLayout(null);
          contentPanel.setBackground(new Color(171, 203,171));
          contentPanel.setBounds(new Rectangle(17, 0, 687, 200));
          nameField.setFont(new Font(unmaskLabel(""),Font.BOLD, 12));
          nameField.setNextFocusableComponent(recentBox);
          nameField.setBounds(new Rectangle(173,12,289,22));
          nameField.addKeyListener(new BoardKeyListener(this));
          nameLabel.setFont(new Font(unmaskLabel(""),Font.BOLD, 12));
          nameLabel.setToolTipText("");
          nameLabel.setHorizontalAlignment(SwingConstants.LEFT);
          nameLabel.setHorizontalTextPosition(SwingConstants.LEFT);
          nameLabel.setText(unmaskLabel(""));
          nameLabel.setBounds(new Rectangle(11, 16, 153, 20));
          folderLabel.setFont(new Font(unmaskLabel(""), Font.BOLD, 12));
          folderLabel.setHorizontalAlignment(SwingConstants.LEFT);
          folderLabel.setText(unmaskLabel(""));
          folderLabel.setBounds(new Rectangle(11, 67, 112, 20));
          iconLabel.setBounds(new Rectangle(125, 67,31, 20));
          iconLabel.setIcon(new ImageIcon(DialogUtil.imageResource(unmaskLabel(""))));
          recentBox.setBounds(new Rectangle(173, 63, 289, 22));
          recentBox.setFont(new Font(unmaskLabel(""),Font.BOLD, 12));
          recentBox.setNextFocusableComponent(helpButton);
          okButton.setBounds(new Rectangle(368, 133, 66, 18));
          // Clicking a button does not pull focus away, which keeps the hasFocus checks in the key
          // handlers meaningful.
          okButton.setRequestFocusEnabled(false);
          okButton.addActionListener(new OkListener(this));
          okButton.setNextFocusableComponent(nameField);
          cancelButton.setBounds(new Rectangle(226, 133, 66, 18));
          cancelButton.setNextFocusableComponent(okButton);
          cancelButton.setRequestFocusEnabled(false);
          cancelButton.addActionListener(new CancelListener(this));
          helpButton.setBounds(new Rectangle(84, 133, 66, 18));
          helpButton.setNextFocusableComponent(cancelButton);
          helpButton.setRequestFocusEnabled(false);
          helpButton.addActionListener(new HelpListener(this));
          getContentPane().setBackground(new Color(171, 203, 171));
          innerPanel.setBackground(new Color(228, 244, 210));
          innerPanel.setBorder(BorderFactory.createEtchedBorder());
          innerPanel.setBounds(new Rectangle(20, 15, 476, 103));
          innerPanel.add(recentBox);
          innerPanel.add(nameLabel);
          innerPanel.add(folderLabel);
          // Switching to a null layout after the adds is harmless because the children are placed
          // by their bounds, not by the layout.
          innerPanel.setLayout(null);
          innerPanel.add(nameField, null);
          innerPanel.add(iconLabel);
          contentPanel.add(helpButton, null);
          contentPanel.add(cancelButton, null);
          contentPanel.add(okButton, null);
          contentPanel.add(innerPanel);
          getContentPane().add(contentPanel, null);
      }
      /**
       * Runs only while the name field has focus and trims input in two ways: an over-long text
       * loses its last character, otherwise the character just before the caret is dropped if it
       * is not allowed.
       */
      void filterInput(KeyEvent e)
      {
          if (nameField.hasFocus()==false) return;
          String s = new String("");
          String t = nameField.getText();
          String u = "";
          int c = 0;
          int p = t.length();
          // Only one character is cut per call, so a 51-character text becomes 50, followed by a
          // beep and a message.
          if (p>50)
           {
               u = t.substring(0,p-1);
               nameField.setText(u);
               getToolkit().beep();
               DialogUtil.showMessage(this,unmaskLabel(""), dialogTitle);
               return;
           }
           if (p<1)  return;
           c = nameField.getCaretPosition();
           // With the caret at 0 there is no character before it, and removeInvalidCharAt would
           // index position -1.
           if (c<1)  return;
           s = new String(removeInvalidCharAt(t,c));
           // A nonzero comparison means a character was removed, which is the only case that warns
           // and rewrites the field.
           int k = s.compareTo(t);
           if (k!=0)
            {
                getToolkit().beep();
                DialogUtil.showMessage(this,unmaskLabel(""), dialogTitle);
                nameField.setText(s);
            }
         }

        void onEnterPressed(KeyEvent e)
        {
          if (nameField.hasFocus()==false) return;
          int k   = e.getKeyCode();
          // Key code 10 is KeyEvent.VK_ENTER.
          if (k==10)
             confirmSelection();
          }

        // Removes the character before theIndex unless it is a letter, digit, '-' or '_'.
        String removeInvalidCharAt(String theString, int theIndex)
        {
            int      x = 0;
            int      y = 0;
            char     c = ' ';
            String s = "";
            String s2 = "";
            x = theString.length();
            // Requires 1 <= theIndex <= length; for "ab$c" with theIndex 3 the '$' is dropped,
            // giving "ab" + "c" = "abc".
            c = theString.charAt(theIndex-1);
            String t = new String(theString);
            if (!((c>='0' &&  c<=	'9') ||

                  (c>='A' &&	c<=	'Z') ||
                  (c>='a' &&	c<=	'z') ||

                   c=='\u00f1' || c=='\u00d1' || c=='-' || c=='_'))
                  {
                   s = theString.substring(0,theIndex-1);
                   s2 = theString.substring(theIndex,x);
                   t = new StringBuffer().append(s).append(s2).toString();
                  }
                   return t;
        }

      /**
       * Each failed check shows a message and returns with the dialog still open; only a
       * successful record of the selection disposes it.
       */
      private void confirmSelection()
      {
       int       opt;
       String s = new String("");
       String t = nameField.getText();
       if (t.length()==0)
       {
           DialogUtil.showMessage( this,
                                   unmaskLabel(""),
                                   dialogTitle);
           return;
       }
       fileName = t;
       // Null when the combo box has no items, so both null and empty count as no selection.
       t = (String)recentBox.getSelectedItem();
       if (t == null || t.length()==0)
          {
              DialogUtil.showMessage( this,
                                      unmaskLabel(""),
                                      dialogTitle);
              return;
          }
       selectedPath = "";
       // Reloads the list so the path lookup uses current stored data; names are compared exactly
       // and the first match wins.
       RecentFiles rFiles = new RecentFiles(listLimit);
       int j = rFiles.items.size();
       for (int it = 0; it < j; ++it)
       {
          ItemInfo item = new ItemInfo();
                   item = (ItemInfo)rFiles.items.elementAt(it);
                   if ((item.name.compareTo(t)==0))
                   {
                       selectedPath = item.path;
                       break;
                   }
         }
       if (selectedPath.length()==0)
        {
            DialogUtil.showMessage(this, unmaskLabel(""),dialogTitle);
            return;
        }
        else
        {
             File e = new File(selectedPath);
             // The stored path must exist and be a directory, or the dialog stays open.
             if (e.exists()==false || e.isDirectory()!=true)
             {
                 DialogUtil.showMessage( this,unmaskLabel(""),dialogTitle);return;
             }
             File f  = null;
             char    c = selectedPath.charAt(selectedPath.length()-1);
             if (c!='\\')
                 selectedPath = new StringBuffer().append(selectedPath).append("").toString();
                 // Target is the resolved path, then the name field text, then DialogUtil's
                 // extension, joined with no extra separator.
                 f = new File(new StringBuffer().append(selectedPath).append(nameField.getText()).append(DialogUtil.getExtension()).toString());
                 if (f.exists()==true)
                 {
                     // An existing directory with the target's name is refused outright.
                     if  (f.isDirectory()==true)
                     {
                         DialogUtil.showMessage(this,unmaskLabel(""),
                                                 dialogTitle);
                         return;
                     }
                     opt=(DialogUtil.showConfirm(
                                 this,new StringBuffer().append(unmaskLabel("")).append(nameField.getText()).append(unmaskLabel("")).toString(),
                                 dialogTitle));
                      // On confirmation the old file is deleted, the combo selection is recorded
                      // and the dialog closes; otherwise focus returns to the name field and the
                      // dialog stays open.
                      if (opt==DialogUtil.CONFIRMED)
                          {
                             f.delete();
                             rFiles.recordSelection(t);
                             dispose();
                           }
                           nameField.requestFocus();
                           return;
                    }
                    // No file at the target yet, so the selection is recorded and the dialog
                    // closes without asking.
                    rFiles.recordSelection(t);
                    dispose();
            }
      }

          void onOkAction(ActionEvent e)
          {
              confirmSelection();
           }

          /**
           * Clears both results so a caller reading them after the dialog closes sees empty
           * strings.
           */
          void onCancelAction(ActionEvent e)
          {
             selectedPath = "";
             fileName = "";
             dispose();
          }

          void onHelpAction(ActionEvent e)
          {
             DialogUtil.showHelp(unmaskLabel(""));
          }

          // Decodes a masked string literal.
          private static final String unmaskLabel(String initialvalue)
          {
              char  ch;
              char[]  oc = initialvalue.toCharArray();
              for (int i = 0, max = oc.length; i < max; ++i)
              {
                  ch = oc[i];
                  // Same positional XOR scheme as elsewhere, with its own five key characters;
                  // applying it twice gives back the input.
                  switch (i % 5)
                  {
                      case 0: ch ^= 'p';  break;
                      case 1: ch ^= 'P';  break;
                      case 2: ch ^= 'j';  break;
                      case 3: ch ^= '\u0014';  break;
                      default:    ch ^= ':';  break;
                  }
                  oc[i] = ch;
              }        initialvalue = new String(oc);
              return initialvalue;
          }
 }
