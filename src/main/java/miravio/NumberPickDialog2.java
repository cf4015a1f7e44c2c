/*
 * Lets the user edit up to five numeric ranges, each row a lower and an upper spinner, and stores
 * them as one ConstraintInfo record in GameState.session. On construction, computeRange derives
 * minValue and maxValue from the session id and its BitCounter, the spinners are built with those
 * limits, the null-layout form is assembled, and loadRecord fills the rows from the last matching
 * session entry. Focus-lost handlers clear values below minValue, and an upper spinner is also
 * cleared when validateAll rejects the form as a whole. Saving pulls filled rows up past blank
 * ones and rechecks order and overlap. It then writes or removes the record at GameState.indexV +
 * 2 and resets the config sizes when anything differs from what was loaded.
 */
package miravio;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import model.TicketModel;
import app.entry.FareCalculator;
import app.dialogs.ConstraintInfo;

/**
 * Holds the widgets, the row table and the range limits that every handler below reads; both
 * owner-typed constructors set all of it up once through initialize.
 */
public class NumberPickDialog2 extends JDialog
{
      JPanel mainPanel = new JPanel();
      BoardPanel boardPanel;
      TicketModel ticketModel;
      /**
       * Each button gets its icon from GameState.loadIcon; its listener and focus successor are
       * attached in initComponents.
       */
      JButton helpButton = new ui.StyledButton(GameState.loadIcon(decode("")));
      ui.StyledButton okButton = new ui.StyledButton(GameState.loadIcon(decode("")));
      ui.StyledButton cancelButton = new ui.StyledButton(GameState.loadIcon(decode("")));
      ui.StyledButton closeButton = new ui.StyledButton(GameState.loadIcon(decode("")));
      JPanel infoPanel = new JPanel();
      ui.GroupTitleBorder panelBorder;
      JLabel row0Label = new JLabel();
      JLabel row1Label = new JLabel();
      JLabel row3Label = new JLabel();
      JLabel row2Label = new JLabel();
      JLabel row4Label = new JLabel();
      ui.NumberSpinner firstField0;
      ui.NumberSpinner firstField1;
      ui.NumberSpinner firstField2;
      ui.NumberSpinner firstField3;
      ui.NumberSpinner firstField4;
      JLabel separator0 = new JLabel();
      ui.NumberSpinner secondField0;
      JLabel separator1 = new JLabel();
      ui.NumberSpinner secondField1;
      JLabel separator2 = new JLabel();
      ui.NumberSpinner secondField2;
      JLabel separator3 = new JLabel();
      ui.NumberSpinner secondField3;
      JLabel separator4 = new JLabel();
      ui.NumberSpinner secondField4;
      JLabel titleLabel = new JLabel();
      /**
       * Working copy of the record: loadRecord fills it from the session, save and collectValues
       * rebuild count and ranges from the field text, and save passes ranges to the session.
       */
      app.dialogs.ConstraintInfo info = new app.dialogs.ConstraintInfo();
      /**
       * Row table used by every loop: fields[row][0] is the lower-bound spinner and fields[row][1]
       * the upper-bound spinner of rows 0 to 4; initialize fills it from the ten named spinners.
       */
      ui.NumberSpinner[][] fields = new ui.NumberSpinner[5][2];
      /**
       * Values as loaded, with -1 for a blank side; save compares against them to decide whether
       * to reset the config sizes.
       */
      int[][] originalValues = new int[5][2];
      /**
       * Row count as loaded; a different count after editing also counts as a change in save.
       */
      int originalCount = 0;
      /**
       * Per-gap tallies from computeRange, indexed by gap size; confirmClear zeroes them.
       */
      int[] pairCounts = new int[GameState.maxSlots];
      /**
       * Smallest gap found by computeRange; it starts at 99 and stays there when fewer than two
       * qualifying bits are set, and isEntryInRange rejects anything below it.
       */
      int minValue = 99;
      /**
       * Largest spread found by computeRange; validateAll uses it for a blank upper bound and
       * collectValues rejects anything above it.
       */
      int maxValue = 0;
      int reserved1 = 0;
      int reserved2 = 0;
      /**
       * Decimal digit count of maxValue, passed to each spinner; for maxValue 10 it is 2.
       */
      int maxDigits = 0;
      ui.StyledButton clearButton = new ui.StyledButton(GameState.loadIcon(decode("")));

      /**
       * Calls initialize after the superclass has set owner, caption and modality, so all setup is
       * done before the caller gets the dialog.
       */
      public NumberPickDialog2(Frame owner, String caption, boolean makeModal)
      {
            super(owner, caption, makeModal);
            initialize();
      }

      public NumberPickDialog2(JDialog owner, String caption, boolean makeModal)
      {
            super(owner, caption, makeModal);
            initialize();
      }

      public NumberPickDialog2()
      {
            // The cast selects the Frame constructor, since a bare null would match both the Frame
            // and the JDialog overloads.
            this((Frame) null, "", false);
      }

      void initialize()
      {
            // -1 marks a blank side, the same encoding loadRecord and save use, so a dialog with
            // no stored record compares as all blank.
            for (int i = 0; i < 5; i++)
            {
                  originalValues[i][0] = -1;
                  originalValues[i][1] = -1;
            }
            originalCount = 0;
            // Must run before the spinners are created, because their constructor takes maxDigits,
            // maxValue and minValue as computed here.
            computeRange();
            firstField0 = new ui.NumberSpinner(maxDigits, 1, maxValue, minValue);
            firstField1 = new ui.NumberSpinner(maxDigits, 1, maxValue, minValue);
            firstField2 = new ui.NumberSpinner(maxDigits, 1, maxValue, minValue);
            firstField3 = new ui.NumberSpinner(maxDigits, 1, maxValue, minValue);
            firstField4 = new ui.NumberSpinner(maxDigits, 1, maxValue, minValue);
            secondField0 = new ui.NumberSpinner(maxDigits, 1, maxValue, minValue);
            secondField1 = new ui.NumberSpinner(maxDigits, 1, maxValue, minValue);
            secondField2 = new ui.NumberSpinner(maxDigits, 1, maxValue, minValue);
            secondField3 = new ui.NumberSpinner(maxDigits, 1, maxValue, minValue);
            secondField4 = new ui.NumberSpinner(maxDigits, 1, maxValue, minValue);
            // Pairs each row's two spinners so later loops can reach them by row and side instead
            // of by name.
            fields[0][0] = firstField0;
            fields[1][0] = firstField1;
            fields[2][0] = firstField2;
            fields[3][0] = firstField3;
            fields[4][0] = firstField4;
            fields[0][1] = secondField0;
            fields[1][1] = secondField1;
            fields[2][1] = secondField2;
            fields[3][1] = secondField3;
            fields[4][1] = secondField4;
            // Layout failures are printed and swallowed; the dialog is still sized and loaded
            // afterwards.
            try
            {
                  initComponents();
                  pack();
            }
            catch (Exception ex)
            {
                  ex.printStackTrace();
            }
            // The origin is taken from a 540 by 210 box: on a 1920 by 1080 screen it is (690,
            // 435), and the dialog is then given a size of 550 by 310.
            Dimension d = getToolkit().getScreenSize();
            setBounds((d.width - 540) / 2, (d.height - 210) / 2, 550, 310);
            setResizable(false);
            validate();
            // Runs after layout because it writes the loaded values into the spinners created
            // above.
            loadRecord();
            validate();
      }

      /**
       * Builds a fixed form: rows sit at y 26, 64, 102, 139 and 177 in infoPanel, with the lower
       * spinner at x 121, a separator at x 156 and the upper spinner at x 185, while the buttons
       * run along the bottom of mainPanel.
       */
      void initComponents()
            throws Exception
      {
            separator0.setRequestFocusEnabled(false);
            separator0.setHorizontalAlignment(SwingConstants.CENTER);
            separator0.setText("");
            separator0.setBounds(new Rectangle(156, 26, 20, 17));
            // Tab order runs from a row's lower to its upper spinner, then to the next row's lower
            // one; the last upper spinner hands off to helpButton, which leads on to ok, cancel,
            // clear and close.
            secondField0.setNextFocusableComponent(firstField1);
            secondField0.setBounds(new Rectangle(185, 26, 30, 17));
            secondField0.addFocusListener(new NumberPickDialog2_secondField0_focusLostAdapter(this));
            secondField0.addFocusListener(new NumberPickDialog2_secondField0_focusGainedAdapter(this));
            secondField0.addKeyListener(new NumberPickDialog2_secondField0_keyAdapter(this));
            separator1.setBounds(new Rectangle(156, 64, 20, 17));
            separator1.setText("");
            separator1.setRequestFocusEnabled(false);
            separator1.setHorizontalAlignment(SwingConstants.CENTER);
            secondField1.setNextFocusableComponent(firstField2);
            secondField1.setBounds(new Rectangle(185, 64, 30, 17));
            secondField1.addFocusListener(new NumberPickDialog2_secondField1_focusAdapter(this));
            secondField1.addKeyListener(new NumberPickDialog2_secondField1_keyAdapter(this));
            separator2.setBounds(new Rectangle(156, 102, 20, 17));
            separator2.setText("");
            separator2.setRequestFocusEnabled(false);
            separator2.setHorizontalAlignment(SwingConstants.CENTER);
            secondField2.setNextFocusableComponent(firstField3);
            secondField2.setBounds(new Rectangle(185, 102, 30, 17));
            secondField2.addFocusListener(new NumberPickDialog2_secondField2_focusAdapter(this));
            secondField2.addKeyListener(new NumberPickDialog2_secondField2_keyAdapter(this));
            separator3.setBounds(new Rectangle(156, 139, 20, 17));
            separator3.setText("");
            separator3.setRequestFocusEnabled(false);
            separator3.setHorizontalAlignment(SwingConstants.CENTER);
            secondField3.setNextFocusableComponent(firstField4);
            secondField3.setBounds(new Rectangle(185, 139, 30, 17));
            secondField3.addFocusListener(new NumberPickDialog2_secondField3_focusAdapter(this));
            secondField3.addKeyListener(new NumberPickDialog2_secondField3_keyAdapter(this));
            separator4.setBounds(new Rectangle(158, 177, 20, 20));
            separator4.setText("");
            separator4.setRequestFocusEnabled(false);
            separator4.setHorizontalAlignment(SwingConstants.CENTER);
            secondField4.setNextFocusableComponent(helpButton);
            secondField4.setBounds(new Rectangle(185, 177, 30, 17));
            secondField4.addFocusListener(new NumberPickDialog2_secondField4_focusAdapter(this));
            secondField4.addKeyListener(new NumberPickDialog2_secondField4_keyAdapter(this));
            mainPanel.setBackground(new Color(0xab, 0xcb, 0xab));
            infoPanel.setBackground(new Color(0xe4, 0xf4, 0xd2));
            getContentPane().setBackground(new Color(0xab, 0xcb, 0xab));
            addWindowListener(new NumberPickDialog2_this_windowAdapter(this));
            titleLabel.setFont(new Font(decode(""), Font.BOLD, 12));
            titleLabel.setRequestFocusEnabled(false);
            titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
            titleLabel.setText(decode(""));
            titleLabel.setBounds(new Rectangle(14, 7, 159, 23));
            row0Label.setRequestFocusEnabled(false);
            row1Label.setRequestFocusEnabled(false);
            row2Label.setRequestFocusEnabled(false);
            row3Label.setRequestFocusEnabled(false);
            row4Label.setRequestFocusEnabled(false);
            firstField0.setNextFocusableComponent(secondField0);
            firstField0.addFocusListener(new NumberPickDialog2_firstField0_focusLostAdapter(this));
            firstField0.addFocusListener(new NumberPickDialog2_firstField0_focusGainedAdapter(this));
            firstField0.addKeyListener(new NumberPickDialog2_firstField0_keyAdapter(this));
            firstField1.setNextFocusableComponent(secondField1);
            firstField1.addFocusListener(new NumberPickDialog2_firstField1_focusAdapter(this));
            firstField1.addKeyListener(new NumberPickDialog2_firstField1_keyAdapter(this));
            firstField2.setNextFocusableComponent(secondField2);
            firstField2.addFocusListener(new NumberPickDialog2_firstField2_focusAdapter(this));
            firstField2.addKeyListener(new NumberPickDialog2_firstField2_keyAdapter(this));
            firstField3.setNextFocusableComponent(secondField3);
            firstField3.addFocusListener(new NumberPickDialog2_firstField3_focusAdapter(this));
            firstField3.addKeyListener(new NumberPickDialog2_firstField3_keyAdapter(this));
            firstField4.setNextFocusableComponent(secondField4);
            firstField4.addFocusListener(new NumberPickDialog2_firstField4_focusAdapter(this));
            firstField4.addKeyListener(new NumberPickDialog2_firstField4_keyAdapter(this));
            okButton.setNextFocusableComponent(cancelButton);
            okButton.addActionListener(new OkButtonListener(this));
            cancelButton.setNextFocusableComponent(clearButton);
            cancelButton.addActionListener(new CancelButtonListener(this));
            closeButton.addActionListener(new CloseButtonListener(this));
            clearButton.setNextFocusableComponent(closeButton);
            clearButton.addActionListener(new ClearButtonListener(this));
            helpButton.addActionListener(new HelpButtonListener(this));
            helpButton.setNextFocusableComponent(okButton);
            infoPanel.add(firstField0, null);
            infoPanel.add(firstField1, null);
            infoPanel.add(firstField2, null);
            infoPanel.add(firstField3, null);
            infoPanel.add(secondField0, null);
            infoPanel.add(separator1, null);
            infoPanel.add(secondField1, null);
            infoPanel.add(separator2, null);
            infoPanel.add(secondField2, null);
            infoPanel.add(separator3, null);
            infoPanel.add(secondField3, null);
            infoPanel.add(secondField4, null);
            infoPanel.add(separator0, null);
            infoPanel.add(row0Label, null);
            infoPanel.add(row1Label, null);
            infoPanel.add(row2Label, null);
            infoPanel.add(row3Label, null);
            infoPanel.add(firstField4, null);
            infoPanel.add(separator4, null);
            infoPanel.add(row4Label, null);
            mainPanel.add(closeButton, null);
            mainPanel.add(okButton, null);
            ticketModel = new TicketModel(FareCalculator.economyClass);
            panelBorder = new ui.GroupTitleBorder(decode(""));
            ticketModel.setRowHeight(19);
            ticketModel.setColumns(1);
            ticketModel.setWidth(112);
            ticketModel.setHeight(269);
            // The board panel is built from FareCalculator.economyClass and the current session id
            // and sits at 35,40 on the left of mainPanel, beside infoPanel at 224,10.
            boardPanel = new BoardPanel(FareCalculator.economyClass, 0L, GameState.session.getId(), false,
                  null, null);
            boardPanel.setLayout(null);
            boardPanel.setBounds(new Rectangle(35, 40, 112, 190));
            mainPanel.add(boardPanel, null);
            mainPanel.add(infoPanel, null);
            // With null layouts on the content pane, mainPanel and infoPanel, every component
            // needs explicit bounds; one that never gets setBounds stays zero-sized and invisible.
            getContentPane().setLayout(null);
            mainPanel.setBounds(new Rectangle(8, 0, 511, 356));
            okButton.setBounds(new Rectangle(18, 243, 66, 18));
            cancelButton.setBounds(new Rectangle(138, 243, 66, 18));
            closeButton.setBounds(new Rectangle(417, 243, 66, 18));
            clearButton.setBounds(new Rectangle(263, 242, 106, 19));
            helpButton.setBounds(new Rectangle(459, 33, 42, 154));
            infoPanel.setBorder(panelBorder);
            infoPanel.setBounds(new Rectangle(224, 10, 225, 220));
            infoPanel.setLayout(null);
            row0Label.setText(decode(""));
            row0Label.setBounds(new Rectangle(11, 26, 110, 17));
            row1Label.setBounds(new Rectangle(11, 64, 110, 17));
            row1Label.setText(decode(""));
            row3Label.setText(decode(""));
            row3Label.setBounds(new Rectangle(11, 139, 110, 17));
            row2Label.setText(decode(""));
            row2Label.setBounds(new Rectangle(11, 102, 110, 17));
            row4Label.setText(decode(""));
            row4Label.setBounds(new Rectangle(11, 177, 110, 20));
            firstField0.setBounds(new Rectangle(121, 26, 30, 17));
            firstField1.setBounds(new Rectangle(121, 64, 30, 17));
            firstField2.setBounds(new Rectangle(121, 102, 30, 17));
            firstField3.setBounds(new Rectangle(121, 139, 30, 17));
            firstField4.setBounds(new Rectangle(121, 177, 30, 17));
            mainPanel.setLayout(null);
            infoPanel.add(separator1, null);
            infoPanel.add(secondField1, null);
            infoPanel.add(separator2, null);
            infoPanel.add(secondField2, null);
            infoPanel.add(separator3, null);
            infoPanel.add(secondField3, null);
            infoPanel.add(separator4, null);
            infoPanel.add(secondField4, null);
            getContentPane().add(mainPanel, null);
            mainPanel.add(cancelButton, null);
            mainPanel.add(clearButton, null);
            mainPanel.add(helpButton, null);
            mainPanel.add(titleLabel, null);
      }

      /**
       * Scans every session entry and copies any whose class is exactly ConstraintInfo; a subclass
       * does not match. If several match, the last one wins because each overwrites info and
       * originalValues. With no match the rows stay blank and originalValues stays at -1.
       */
      void loadRecord()
      {
            int i, j;
            app.dialogs.ConstraintInfo wi;
            for (i = 0; i < GameState.session.entries.size(); i++)
            {
                  if (GameState.session.entries.elementAt(i).getClass() != (new app.dialogs.ConstraintInfo())
                        .getClass())
                        continue;
                  wi = (app.dialogs.ConstraintInfo) GameState.session.entries.elementAt(i);
                  info.type = wi.type;
                  info.count = wi.count;
                  originalCount = wi.count;
                  for (j = 0; j < 5; j++)
                  {
                        info.ranges[j][0] = wi.ranges[j][0];
                        info.ranges[j][1] = wi.ranges[j][1];
                        originalValues[j][0] = wi.ranges[j][0];
                        originalValues[j][1] = wi.ranges[j][1];
                        // -1 stands for a blank side and becomes empty text; any other value is
                        // shown as its decimal string.
                        if (info.ranges[j][0] != -1)
                              fields[j][0].setText(new Integer(info.ranges[j][0]).toString());
                        else
                              fields[j][0].setText("");
                        if (info.ranges[j][1] != -1)
                              fields[j][1].setText(new Integer(info.ranges[j][1]).toString());
                        else
                              fields[j][1].setText("");
                  }
            }
      }

      /**
       * Save handler; all the work is in save.
       */
      void onSaveAction(ActionEvent achtungEvent)
      {
            save();
      }

      /**
       * The order matters. Rows are first tidied by fixFirstValue and fixSecondValue, then
       * validateAll checks the whole set, and only then is info rebuilt from the text. A
       * validation failure returns with the dialog still open and focus on the offending spinner.
       */
      void save()
      {
            int i, countFlag = 0;
            info.count = 0;
            // Only rows with some text are tidied; tidying can move a row into a blank earlier
            // row, and later iterations then read the already shifted fields.
            for (i = 0; i <= 4; i++)
            {
                  if ((fields[i][0].getText().length() != 0)
                        || (fields[i][1].getText().length() != 0))
                  {
                        fixFirstValue(i);
                        fixSecondValue(i);
                  }
            }
            if (!validateAll())
                  return;
            // A row counts when either side has text, and a blank side is stored as -1. After the
            // compaction above, rows 3-5, blank and 8-blank end up as {3,5}, {8,-1} and then -1
            // pairs, with count 2.
            for (i = 0; i < 5; i++)
            {
                  info.ranges[i][1] = info.ranges[i][0] = -1;
                  if ((fields[i][0].getText().length() > 0)
                        || (fields[i][1].getText().length() > 0))
                  {
                        info.count++;
                        if (fields[i][0].getText().length() > 0)
                              info.ranges[i][0] = (new Integer(fields[i][0].getText())).intValue();
                        if (fields[i][1].getText().length() > 0)
                              info.ranges[i][1] = (new Integer(fields[i][1].getText())).intValue();
                  }
            }
            // With at least one row the record is written at slot GameState.indexV + 2; with none
            // it is removed from that slot, so blanking every row and saving deletes it.
            if (info.count > 0)
            {
                  GameState.session.putGame(GameState.indexV + 2, info.count, info.ranges);
            }
            else
                  GameState.session.removeRecord(GameState.indexV + 2);
            // Any difference in row count or in a single bound from what loadRecord read sets both
            // config sizes to -1; a save with no difference leaves them as they were.
            boolean fHasChanged = false;
            if (originalCount != info.count)
                  fHasChanged = true;
            for (i = 0; i < 5; i++)
            {
                  if ((originalValues[i][0] != info.ranges[i][0])
                        || (originalValues[i][1] != info.ranges[i][1]))
                        fHasChanged = true;
            }
            if (fHasChanged)
            {
                  GameState.config.setCompressedSize(-1L);
                  GameState.config.setSize(-1L);
            }
            dispose();
      }

      /**
       * Discards edits; nothing is written to info or the session.
       */
      void onCancelAction(ActionEvent e)
      {
            dispose();
      }

      /**
       * With session id 0 a message is shown and the dialog is disposed; otherwise focus goes back
       * to the first lower-bound spinner and no dispose is called here.
       */
      void onWindowClosing(WindowEvent e)
      {
            if (GameState.session.getId() == 0)
            {
                  ui.MessageBox
                        .showMessage(
                              this,
                              decode(""),
                              "");
                  dispose();
            }
            else
                  firstField0.requestFocus();
      }

      /**
       * Enter is not passed to the spinner; other keys go to its handleKey, and digit key codes
       * also call isDigitAllowed.
       */
      void onKeyFirst0(KeyEvent e)
      {
            if (e.getKeyCode() == KeyEvent.VK_ENTER)
                  return;
            fields[0][0].handleKey(e);
            if ((e.getKeyCode() >= KeyEvent.VK_0) && (e.getKeyCode() <= KeyEvent.VK_9))
                  isDigitAllowed();
      }

      /**
       * Upper-bound keys go to handleKey without the digit check; Enter is held back here as well.
       */
      void onKeySecond0(KeyEvent e)
      {
            if (e.getKeyCode() == KeyEvent.VK_ENTER)
                  return;
            fields[0][1].handleKey(e);
      }

      void onKeyFirst1(KeyEvent e)
      {
            if (e.getKeyCode() == KeyEvent.VK_ENTER)
                  return;
            fields[1][0].handleKey(e);
            if ((e.getKeyCode() >= KeyEvent.VK_0) && (e.getKeyCode() <= KeyEvent.VK_9))
                  isDigitAllowed();
      }

      void onKeySecond1(KeyEvent e)
      {
            if (e.getKeyCode() == KeyEvent.VK_ENTER)
                  return;
            fields[1][1].handleKey(e);
      }

      void onKeyFirst2(KeyEvent e)
      {
            if (e.getKeyCode() == KeyEvent.VK_ENTER)
                  return;
            fields[2][0].handleKey(e);
            if ((e.getKeyCode() >= KeyEvent.VK_0) && (e.getKeyCode() <= KeyEvent.VK_9))
                  isDigitAllowed();
      }

      void onKeySecond2(KeyEvent e)
      {
            if (e.getKeyCode() == KeyEvent.VK_ENTER)
                  return;
            fields[2][1].handleKey(e);
      }

      void onKeyFirst3(KeyEvent e)
      {
            if (e.getKeyCode() == KeyEvent.VK_ENTER)
                  return;
            fields[3][0].handleKey(e);
            if ((e.getKeyCode() >= KeyEvent.VK_0) && (e.getKeyCode() <= KeyEvent.VK_9))
                  isDigitAllowed();
      }

      void onKeySecond3(KeyEvent e)
      {
            if (e.getKeyCode() == KeyEvent.VK_ENTER)
                  return;
            fields[3][1].handleKey(e);
      }

      void onKeyFirst4(KeyEvent e)
      {
            if (e.getKeyCode() == KeyEvent.VK_ENTER)
                  return;
            fields[4][0].handleKey(e);
            if ((e.getKeyCode() >= KeyEvent.VK_0) && (e.getKeyCode() <= KeyEvent.VK_9))
                  isDigitAllowed();
      }

      void onKeySecond4(KeyEvent e)
      {
            if (e.getKeyCode() == KeyEvent.VK_ENTER)
                  return;
            fields[4][1].handleKey(e);
      }

      /**
       * Each of the ten focus-gained handlers passes only its row index, so a row's lower and
       * upper spinners reach onFocusGained identically.
       */
      void onFocusSecond0(FocusEvent e)
      {
            onFocusGained(0, e);
      }

      void onFocusSecond1(FocusEvent e)
      {
            onFocusGained(1, e);
      }

      void onFocusSecond2(FocusEvent e)
      {
            onFocusGained(2, e);
      }

      void onFocusSecond3(FocusEvent e)
      {
            onFocusGained(3, e);
      }

      void onFocusSecond4(FocusEvent e)
      {
            onFocusGained(4, e);
      }

      void onFocusFirst0(FocusEvent e)
      {
            onFocusGained(0, e);
      }

      void onFocusFirst1(FocusEvent e)
      {
            onFocusGained(1, e);
      }

      void onFocusFirst2(FocusEvent e)
      {
            onFocusGained(2, e);
      }

      void onFocusFirst3(FocusEvent e)
      {
            onFocusGained(3, e);
      }

      void onFocusFirst4(FocusEvent e)
      {
            onFocusGained(4, e);
      }

      /**
       * The body is empty, so gaining focus changes no field or state.
       */
      void onFocusGained(int indexOfCombination, FocusEvent e)
      {
      }

      /**
       * Enter moves from a row's lower spinner to its upper one.
       */
      void moveFromFirst0(KeyEvent e)
      {
            if (e.getKeyCode() == KeyEvent.VK_ENTER)
                  secondField0.requestFocus();
      }

      void moveFromFirst1(KeyEvent e)
      {
            if (e.getKeyCode() == KeyEvent.VK_ENTER)
                  secondField1.requestFocus();
      }

      void moveFromFirst2(KeyEvent e)
      {
            if (e.getKeyCode() == KeyEvent.VK_ENTER)
                  secondField2.requestFocus();
      }

      void moveFromFirst3(KeyEvent e)
      {
            if (e.getKeyCode() == KeyEvent.VK_ENTER)
                  secondField3.requestFocus();
      }

      void moveFromFirst4(KeyEvent e)
      {
            if (e.getKeyCode() == KeyEvent.VK_ENTER)
                  secondField4.requestFocus();
      }

      /**
       * Enter on an upper spinner moves to the next row's lower spinner.
       */
      void moveFromSecond0(KeyEvent e)
      {
            if (e.getKeyCode() == KeyEvent.VK_ENTER)
                  firstField1.requestFocus();
      }

      void moveFromSecond1(KeyEvent e)
      {
            if (e.getKeyCode() == KeyEvent.VK_ENTER)
                  firstField2.requestFocus();
      }

      void moveFromSecond2(KeyEvent e)
      {
            if (e.getKeyCode() == KeyEvent.VK_ENTER)
                  firstField3.requestFocus();
      }

      void moveFromSecond3(KeyEvent e)
      {
            if (e.getKeyCode() == KeyEvent.VK_ENTER)
                  firstField4.requestFocus();
      }

      /**
       * The last row wraps round to row 0, so repeated Enter cycles through all ten spinners.
       */
      void moveFromSecond4(KeyEvent e)
      {
            if (e.getKeyCode() == KeyEvent.VK_ENTER)
                  firstField0.requestFocus();
      }

      /**
       * Clears the lower bound when it exceeds the upper bound, then pulls the row up into any run
       * of blank rows above it. A blank side reads as 255 here, so with a blank upper bound the
       * lower one is kept unless it is above 255, and '7' over '4' clears the '7'.
       */
      void fixFirstValue(int combinationIndex)
      {
            int i, first = 0, last = 0;
            String value = new String();
            String s1 = new String();
            s1 = fields[combinationIndex][0].getText();
            s1 = fields[combinationIndex][1].getText();
            s1 = fields[combinationIndex][0].getText();
            value = fields[combinationIndex][1].getText();
            if (fields[combinationIndex][0].getText().length() > 0)
                  first = (new Integer(fields[combinationIndex][0].getText()))
                        .intValue();
            else
                  first = 255;
            if (fields[combinationIndex][1].getText().length() > 0)
                  last = (new Integer(fields[combinationIndex][1].getText()))
                        .intValue();
            else
                  last = 255;
            // last is either 255 or a parsed number, so this test only skips an upper bound of 0
            // or less.
            if (last > 0)
                  if (first > last)
                  {
                        fields[combinationIndex][0].setText("");
                  }
            i = combinationIndex;
            // Row 0 has nothing above it to move into.
            if (i == 0)
                  return;
            // Walks upward while the row above is fully blank, moving both values up one row per
            // step and clearing the source. With rows 0 and 1 blank and row 2 holding 3-5, two
            // steps leave 3-5 in row 0 and focus on its lower spinner.
            while ((i >= 1)
                  && (fields[i - 1][0].getText().length() == 0)
                  && (fields[i - 1][1].getText().length() == 0))
            {
                  fields[i - 1][0].setText(fields[i][0].getText());
                  fields[i - 1][1].setText(fields[i][1].getText());
                  fields[i][0].setText("");
                  fields[i][1].setText("");
                  i--;
                  fields[i][0].requestFocus();
            }
      }

      /**
       * Clears the upper bound when the lower one is greater, but compares only when the upper
       * text is longer than the lower text; a blank lower counts as 0 and never clears anything.
       * For example, '9' and '12' compares 9 with 12 and keeps both. The same upward compaction as
       * in fixFirstValue follows, leaving focus on the moved upper spinner.
       */
      void fixSecondValue(int combinationIndex)
      {
            int i, first = 0, last = 0;
            String s1 = new String();
            String s2 = new String();
            String s3 = fields[combinationIndex][0].getText();
            String s4 = fields[combinationIndex][1].getText();
            if (s3.length() < s4.length())
            {
                  last = (new Integer(fields[combinationIndex][1].getText()))
                        .intValue();
                  if (fields[combinationIndex][0].getText().length() > 0)
                        first = (new Integer(fields[combinationIndex][0].getText()))
                              .intValue();
                  else
                        first = 0;
                  if ((first > 0) && (first > last))
                        fields[combinationIndex][1].setText("");
            }
            i = combinationIndex;
            if (i == 0)
                  return;
            while ((i >= 1)
                  && (fields[i - 1][0].getText().length() == 0)
                  && (fields[i - 1][1].getText().length() == 0))
            {
                  fields[i - 1][0].setText(fields[i][0].getText());
                  fields[i - 1][1].setText(fields[i][1].getText());
                  fields[i][0].setText("");
                  fields[i][1].setText("");
                  i--;
                  fields[i][1].requestFocus();
            }
      }

      /**
       * Derives the spinner limits from the session id. minValue is the smallest number of bit
       * positions strictly between two set bits of the id. For example, bits 3, 5 and 9 set give
       * gaps 1, 5 and 3, so minValue is 1 and pairCounts[1], [3] and [5] each become 1.
       */
      void computeRange()
      {
            int i, j;
            minValue = 99;
            maxValue = 0;
            long num = GameState.session.getId();
            for (i = 0; i < GameState.maxSlots; i++)
                  pairCounts[i] = 0;
            // Bit 0 is never considered, since i starts at 1.
            for (i = 1; i < GameState.maxSlots - 1; i++)
                  for (j = i + 1; j < GameState.maxSlots; j++)
                        if (((num & (1L << i)) != 0) && ((num & (1L << j)) != 0))
                        {
                              pairCounts[j - i - 1]++;
                              if (j - i - 1 < minValue)
                                    minValue = j - i - 1;
                        }
            // maxValue is the largest of numbers[k + size - 5] minus numbers[k] minus 1 for k from
            // 0 to 4, where size is count(). Numbers 2,4,7,11,15,20,26 with count 7 give 4, 6, 7,
            // 8 and 10, so maxValue is 10. count() must be at least 5 and numbers must hold that
            // many elements, or elementAt throws.
            BitCounter bn2 = new BitCounter(GameState.session.getId());
            int diff, prev;
            prev = 0;
            int iSize = bn2.count();
            for (i = 0; i < 5; i++)
            {
                  diff = (new Integer(bn2.numbers.elementAt(iSize - 5 + i).toString()))
                        .intValue()
                        - (new Integer(bn2.numbers.elementAt(i).toString())).intValue() - 1;
                  if (maxValue < diff)
                        maxValue = diff;
            }
            // Digit count of maxValue as text: 10 gives 2, and it is 1 when maxValue stays 0.
            maxDigits = (new Integer(maxValue)).toString().length();
      }

      /**
       * Returns true on every call, so the check in validateAll never stops a save.
       */
      boolean isDigitAllowed()
      {
            return true;
      }

      /**
       * Runs three checks in order, each moving focus to the offending spinner and returning
       * false: an upper bound below its lower bound in any row up to the last filled one, the
       * isDigitAllowed hook, and overlap between a row's range and the union of all earlier rows.
       * An all-blank form returns true.
       */
      boolean validateAll()
      {
            int lastNonEmptyIndex = -1;
            // Finds the highest row with any text; setting i to 0 lets the loop's decrement end it
            // after the first hit.
            for (int i = 4; i >= 0; i--)
                  if ((fields[i][0].getText().length() > 0)
                        || (fields[i][1].getText().length() > 0))
                  {
                        lastNonEmptyIndex = i;
                        i = 0;
                  }
            if (lastNonEmptyIndex == -1)
                  return true;
            for (int i = 0; i <= lastNonEmptyIndex; i++)
            {
                  int lv = -1;
                  int hv = -1;
                  // A blank lower bound stays -1, so a row with only an upper bound passes, and a
                  // blank upper bound is exempt through the hv != -1 test.
                  if (fields[i][0].getText().length() > 0)
                        lv = (new Integer(fields[i][0].getText())).intValue();
                  if (fields[i][1].getText().length() > 0)
                        hv = (new Integer(fields[i][1].getText())).intValue();
                  if ((hv < lv) && (hv != -1))
                  {
                        fields[i][1].requestFocus();
                        return false;
                  }
            }
            if (!isDigitAllowed())
                  return false;
            // mask gains one earlier row per iteration and is never reset, so row i is tested
            // against rows 0 to i-1 together.
            long mask = 0L;
            for (int i = 1; i <= lastNonEmptyIndex; i++)
            {
                  long newMask = 0L;
                  int lv = 0, hv = 0, j;
                  // For the current row a blank lower means 0 and a blank or zero upper means
                  // maxValue; each value j in between sets bit j.
                  if (fields[i][0].getText().length() > 0)
                        lv = (new Integer(fields[i][0].getText())).intValue();
                  if (fields[i][1].getText().length() > 0)
                        hv = (new Integer(fields[i][1].getText())).intValue();
                  if (hv == 0)
                        hv = maxValue;
                  for (j = lv; j <= hv; j++)
                        newMask |= (long) (1L << j);
                  lv = hv = 0;
                  if (fields[i - 1][0].getText().length() > 0)
                        lv = (new Integer(fields[i - 1][0].getText())).intValue();
                  if (fields[i - 1][1].getText().length() > 0)
                        hv = (new Integer(fields[i - 1][1].getText())).intValue();
                  // For the earlier row only a blank upper bound means maxValue; a typed 0 stays
                  // 0.
                  if ((hv == 0) && (fields[i - 1][1].getText().length() == 0))
                        hv = maxValue;
                  for (j = lv; j <= hv; j++)
                        mask |= (long) (1L << j);
                  // Any shared bit is an overlap. With maxValue 10, row 0 at 2-4 and row 1 at 4-6
                  // share bit 4 and fail, while row 1 at 5 with a blank upper bound covers 5 to 10
                  // and passes.
                  if ((mask & newMask) != 0)
                  {
                        fields[i][0].requestFocus();
                        return false;
                  }
            }
            return true;
      }

      /**
       * Lower-bound focus loss checks only isEntryInRange; a value below minValue is cleared and
       * focus is pulled back to the same spinner.
       */
      void onFocusLostFirst4(FocusEvent arg0)
      {
            if (!isEntryInRange(4, 0))
            {
                  firstField4.setText("");
                  firstField4.requestFocus();
            }
      }

      void onFocusLostFirst3(FocusEvent arg0)
      {
            if (!isEntryInRange(3, 0))
            {
                  firstField3.setText("");
                  firstField3.requestFocus();
            }
      }

      void onFocusLostFirst2(FocusEvent arg0)
      {
            if (!isEntryInRange(2, 0))
            {
                  firstField2.setText("");
                  firstField2.requestFocus();
            }
      }

      void onFocusLostFirst1(FocusEvent arg0)
      {
            if (!isEntryInRange(1, 0))
            {
                  firstField1.setText("");
                  firstField1.requestFocus();
            }
      }

      void onFocusLostFirst0(FocusEvent arg0)
      {
            if (!isEntryInRange(0, 0))
            {
                  firstField0.setText("");
                  firstField0.requestFocus();
            }
      }

      /**
       * Blank passes; otherwise only the lower limit is enforced. With minValue 2, '1' fails and
       * any larger number passes whatever maxValue is.
       */
      boolean isEntryInRange(int iCombination, int iSpinner)
      {
            if (fields[iCombination][iSpinner].getText().length() == 0)
                  return true;
            if ((new Integer(fields[iCombination][iSpinner].getText()))
                  .intValue() < minValue)
                  return false;
            return true;
      }

      /**
       * Upper-bound focus loss also runs validateAll over every row, so an order or overlap
       * problem anywhere in the form clears this row's upper spinner and keeps focus on it.
       */
      void onFocusLostSecond4(FocusEvent e)
      {
            if ((validateAll() == false)
                  || (isEntryInRange(4, 1) == false))
            {
                  secondField4.setText("");
                  secondField4.requestFocus();
            }
      }

      void onFocusLostSecond3(FocusEvent e)
      {
            if ((validateAll() == false)
                  || (isEntryInRange(3, 1) == false))
            {
                  secondField3.setText("");
                  secondField3.requestFocus();
            }
      }

      void onFocusLostSecond2(FocusEvent e)
      {
            if ((validateAll() == false)
                  || (isEntryInRange(2, 1) == false))
            {
                  secondField2.setText("");
                  secondField2.requestFocus();
            }
      }

      void onFocusLostSecond1(FocusEvent e)
      {
            if ((validateAll() == false)
                  || (isEntryInRange(1, 1) == false))
            {
                  secondField1.setText("");
                  secondField1.requestFocus();
            }
      }

      void onFocusLostSecond0(FocusEvent e)
      {
            if ((validateAll() == false)
                  || (isEntryInRange(0, 1) == false))
            {
                  secondField0.setText("");
                  secondField0.requestFocus();
            }
      }

      /**
       * Clear handler; the work is in confirmClear.
       */
      void onClearAction(ActionEvent achtungEvent)
      {
            confirmClear();
      }

      /**
       * Asks only when some text exists. On confirmation, meaning a result equal to
       * GameState.indexOne, it blanks all ten spinners and zeroes pairCounts, which stay zero
       * until computeRange runs again. info and the session record are untouched until save.
       */
      void confirmClear()
      {
            int i, cnt = 0;
            for (i = 0; i < 5; i++)
                  cnt += fields[i][0].getText().length()
                        + fields[i][1].getText().length();
            if (cnt == 0)
                  return;
            if (ui.MessageBox.confirm(
                  this,
                  decode(""),
                  decode("")) == GameState.indexOne)
            {
                  for (i = 0; i < 5; i++)
                  {
                        fields[i][0].setText("");
                        fields[i][1].setText("");
                  }
                  for (i = 0; i < GameState.maxSlots; i++)
                        pairCounts[i] = 0;
            }
      }

      /**
       * Rebuilds info from the text while enforcing minValue to maxValue on both sides. An
       * out-of-range value blanks the whole row, yet the row still counts in info.count, with -1
       * bounds.
       */
      int collectValues()
      {
            int ret = 0;
            int i;
            int[] incorrect = new int[5];
            int validCount = 0;
            incorrect[0] = incorrect[1] = incorrect[2] = incorrect[3] = incorrect[4] = 0;
            info.count = 0;
            for (i = 0; i < 5; i++)
            {
                  info.ranges[i][1] = info.ranges[i][0] = -1;
                  if ((fields[i][0].getText().length() > 0)
                        || (fields[i][1].getText().length() > 0))
                  {
                        if (fields[i][0].getText().length() > 0)
                              if ((new Integer(fields[i][0].getText()).intValue() < minValue)
                                    || (new Integer(fields[i][0].getText()).intValue() > maxValue))
                              {
                                    incorrect[i] = 2;
                                    fields[i][0].setText("");
                                    fields[i][1].setText("");
                              }
                        if (fields[i][1].getText().length() > 0)
                              if ((new Integer(fields[i][1].getText()).intValue() > maxValue)
                                    || (new Integer(fields[i][1].getText()).intValue() < minValue))
                              {
                                    incorrect[i] = 2;
                                    fields[i][1].setText("");
                                    fields[i][0].setText("");
                              }
                        info.count++;
                        if (fields[i][0].getText().length() > 0)
                              info.ranges[i][0] = (new Integer(fields[i][0].getText())).intValue();
                        if (fields[i][1].getText().length() > 0)
                              info.ranges[i][1] = (new Integer(fields[i][1].getText())).intValue();
                  }
            }
            validCount = info.count;
            int incorrectCount = 0;
            for (i = 0; i < 5; i++)
                  if (incorrect[i] > 0)
                        incorrectCount++;
            // Returns 2 when every counted row was out of range, which includes the case of no
            // rows at all, since 0 >= 0. For example, three filled rows with one out of range
            // return 1, with all three out of range return 2, and with none out of range return 0.
            if (incorrectCount >= validCount)
                  return 2;
            if (incorrectCount > 0)
                  return 1;
            return 0;
      }

      void onHelpAction(ActionEvent achtungEvent)
      {
            {
                  // Opens a page through GameState.openPage.
                  GameState.openPage(decode(""));
            }
      }

      void onEntryAction(ActionEvent achtungEvent)
      {
            showEntryDialog();
      }

      /**
       * If any of the six GameState counters is zero, the user is asked first. On yes, a modal
       * DrawFilterDialog runs, and the statistics dialog follows only if it left resultReady false
       * and score is nonzero. With all six nonzero the statistics dialog opens directly; declining
       * shows nothing.
       */
      private void showEntryDialog()
      {
            if ((GameState.score == 0) || (GameState.spare == 0)
                  || (GameState.hitCount == 0) || (GameState.bonusCount == 0) 
                  || (GameState.selectedCount == 0)
                  || (GameState.matchCount == 0))
            {
                  if (askConfirm())
                  {
                        DrawFilterDialog dsd = new DrawFilterDialog(this,
                              decode(""), true);
                        // show on a modal dialog blocks until it closes, so resultReady and score
                        // are read after the user has finished with it.
                        dsd.show();
                        if ((dsd.resultReady == false) && (GameState.score != 0))
                              showResultDialog();
                  }
            }
            else
                  showResultDialog();
      }

      private void showResultDialog()
      {
            // Opens a modal statistics dialog owned by this dialog.
            new StatisticsDialog(this, decode(""), true).show();
      }

      private boolean askConfirm()
      {
            // True only when MessageBox.confirm returns GameState.indexOne; any other answer gives
            // false.
            if (ui.MessageBox.confirm(
                  this,
                  decode(""),
                  decode("")) == GameState.indexOne)
                  return true;
            return false;
      }

      // Restores an obfuscated string literal by XOR-ing each char with a rotating key.
      private static String decode(String s)
      {
            char[] chars = s.toCharArray();
            int length = chars.length;
            for (int i = 0; i < length; i++)
            {
                  int key;
                  // The key is chosen by position modulo 5, so characters 0 and 5 share a key. XOR
                  // with the same key undoes itself, so applying decode twice returns the input
                  // unchanged.
                  switch (i % 5)
                  {
                        case 0:
                              key = 96;
                              break;
                        case 1:
                              key = 47;
                              break;
                        case 2:
                              key = 48;
                              break;
                        case 3:
                              key = 45;
                              break;
                        default:
                              key = 62;
                              break;
                  }
                  chars[i] = (char) (chars[i] ^ key);
            }
            return new String(chars);
      }
}
