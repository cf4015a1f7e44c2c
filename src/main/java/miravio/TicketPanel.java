/*
 * Panel where the player picks numbers. A BoardPanel grid is laid out with absolute bounds beside
 * a one-number input field, clear and confirm buttons, and count and amount labels. Key, focus and
 * action adapters pass events to the handlers here. The input field marks numbers on the grid,
 * clear empties it and re-enables the parent DualPanel's info panel, and confirm hands the fixed
 * price to the grid and adopts its result as the selected amount. The panel must sit inside a
 * DualPanel, since several handlers cast the parent.
 */
package miravio;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import ui.NumberField;
import ui.NumberFormatter;
import ui.PanelBorder;
import ui.StyledButton;

/**
 * Panel that allows the player to pick numbers.
 *
 * Contains: a number grid, a single-number input field,
 * count and amount labels, and two buttons.
 */
public class TicketPanel extends JPanel {

    /**
     * XORs each character with one of five fixed keys, chosen by index modulo 5.
     */
    private static String decodeString(String encrypted) {
    char[] buffer = encrypted.toCharArray();
    int bufferLength = buffer.length;
    for (int index = 0; index < bufferLength; index++) {
        int posn = index;
        char chr = buffer[index];
        char key;
        switch (index % 5) {
            case 0:
                key = (char)127;
                break;
            case 1:
                key = (char)88;
                break;
            case 2:
                key = (char)79;
                break;
            case 3:
                key = (char)29;
                break;
            default:
                key = (char)26;
                break;
        }
        buffer[posn] = (char)(chr ^ key);
    }
    return new String(buffer);
}

    PanelBorder border;
    StyledButton confirmButton  = new StyledButton(GameState.loadIcon(decodeString("")));
    StyledButton clearButton    = new StyledButton(GameState.loadIcon(decodeString("")));
    JLabel  messageLabel = new JLabel();
    JLabel  iconLabel    = new JLabel();
    JLabel  countLabel  = new JLabel();
    JLabel  numberLabel   = new JLabel();
    JLabel  hintLabel      = new JLabel();
    JLabel  amountLabel = new JLabel();
    NumberField inputField    = new NumberField(2, 2, 49, 1);
    /**
     * Stays null until initComponents runs, so refreshAmount cannot run before it.
     */
    BoardPanel     numberGrid     = null;

    private int  ticketCount = 0;
    private long drawId = 0L;
    private long selectedAmount = 0L;
    /**
     * Parsed during field initialisation, before the constructor body, so a number format error
     * here is not caught by the constructor's try.
     */
    private long price = new Long(decodeString("")).longValue();
    private Toolkit toolkit;
    private int state = 0;

    public TicketPanel(int ticketCount, long drawId, long amount) {
        try {
            // These fields are set before initComponents because it passes ticketCount, drawId and
            // selectedAmount to the BoardPanel.
            this.ticketCount = ticketCount;
            this.drawId = drawId;
            setSelectedAmount(amount);
            initComponents();
            validate();
        } catch (Exception e) {
            // A failure is printed and the panel may be left only partly built.
            e.printStackTrace();
        }
    }

    private void initComponents() throws Exception {
        border = new PanelBorder(decodeString(""));
        // With no layout manager, every child below needs explicit bounds.
        setLayout(null);
        setBackground(new Color(228, 244, 210));
        setFont(new java.awt.Font(decodeString(""), 1, 12));
        setBorder(border);

            iconLabel.setIcon(new ImageIcon(GameState.getResourceUrl(decodeString(""))));
            iconLabel.setBounds(new Rectangle(262, 50, 67, 57));
            iconLabel.setRequestFocusEnabled(false);

        messageLabel.setFont(new java.awt.Font(decodeString(""), 1, 12));
        messageLabel.setHorizontalAlignment(SwingConstants.CENTER);
        messageLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        messageLabel.setText(decodeString(""));
        messageLabel.setBounds(new Rectangle(245, 122, 101, 35));
        messageLabel.setRequestFocusEnabled(false);

        countLabel.setFont(new java.awt.Font(decodeString(""), 1, 12));
        countLabel.setHorizontalAlignment(SwingConstants.LEFT);
        countLabel.setHorizontalTextPosition(SwingConstants.LEFT);
        countLabel.setText(decodeString(""));
        countLabel.setBounds(new Rectangle(20, 340, 150, 20));
        countLabel.setOpaque(false);
        countLabel.setRequestFocusEnabled(false);

        numberLabel.setFont(new java.awt.Font(decodeString(""), 1, 14));
        numberLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        numberLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        numberLabel.setBounds(new Rectangle(175, 340, 40, 20));
        numberLabel.setOpaque(false);
        numberLabel.setRequestFocusEnabled(false);

        hintLabel.setFont(new java.awt.Font(decodeString(""), 1, 12));
        hintLabel.setHorizontalAlignment(SwingConstants.LEFT);
        hintLabel.setHorizontalTextPosition(SwingConstants.LEFT);
        hintLabel.setText(decodeString(""));
        hintLabel.setBounds(new Rectangle(20, 355, 150, 20));
        hintLabel.setOpaque(false);
        hintLabel.setRequestFocusEnabled(false);

        amountLabel.setFont(new java.awt.Font(decodeString(""), 1, 14));
        amountLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        amountLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        amountLabel.setBounds(new Rectangle(115, 355, 100, 20));
        amountLabel.setOpaque(false);
        amountLabel.setRequestFocusEnabled(false);

        inputField.setColumns(2);
        inputField.setHorizontalAlignment(SwingConstants.CENTER);
        inputField.setBounds(new Rectangle(270, 150, 51, 29));
        inputField.setToolTipText(decodeString(""));
        inputField.setRequestFocusEnabled(true);
        // The focus order runs input field, then clear button, then confirm button; the grid's
        // table passes focus back to the input field.
        inputField.setNextFocusableComponent(clearButton);
        // Key and focus events on the input field go to onInputKey and onInputFocusLost.
        inputField.addKeyListener(new InputKeyListener(this));
        inputField.addFocusListener(new TicketPanel_inputField_focusAdapter(this));
        clearButton.setFont(new java.awt.Font(decodeString(""), 1, 12));
        clearButton.setBounds(new Rectangle(245, 214, 99, 28));
        clearButton.setRequestFocusEnabled(true);
        clearButton.setNextFocusableComponent(confirmButton);
        clearButton.addActionListener(new TicketPanel_clearButton_actionAdapter(this));
        confirmButton.setBounds(new Rectangle(245, 308, 99, 29));
        confirmButton.setFont(new java.awt.Font(decodeString(""), 1, 12));
        confirmButton.setRequestFocusEnabled(true);
        confirmButton.addKeyListener(new ConfirmKeyListener(this));
            confirmButton.addActionListener(new TicketPanel_confirmButton_actionAdapter(this));
        
        // The grid is given the panel's count and amount values and the number and amount labels.
        numberGrid = new BoardPanel(ticketCount, drawId, selectedAmount, true, numberLabel, amountLabel);
        numberGrid.setRequestFocusEnabled(true);
        // Focus settings go on the grid's inner table, which receives the keyboard events.
        numberGrid.table.setNextFocusableComponent(inputField);
        numberGrid.setLocation(25, 35);
        numberGrid.table.addKeyListener(new GridKeyListener(this));

        add(messageLabel, null);
        add(iconLabel, null);
        add(countLabel, null);
        add(hintLabel, null);
        add(numberLabel, null);
        add(amountLabel, null);
        add(numberGrid, null);
        add(inputField, null);
        add(clearButton, null);
        add(confirmButton, null);

        // Runs last, after the grid exists, because it reads the grid's marked count.
        refreshAmount();
    }

    void onConfirm(ActionEvent e) {
        submit();
    }
    
    void onTabKey(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_TAB) {
            // Focus moves to the info panel only while it is not locked; otherwise Tab does
            // nothing more here.
            if (((DualPanel)(TicketPanel.this).getParent()).infoPanel.isLocked() == false) {
                ((DualPanel)(TicketPanel.this).getParent()).infoPanel.focusInput();
            }
        }
    }

    void onClear(ActionEvent e) {
        clearAll();
    }

    void onInputKey(KeyEvent e) {
        // The field handles the key first, so its value includes the key just typed.
        inputField.handleKey(e);
        if (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_SPACE) {
            // Enter or Space marks the typed number on the grid. The labels then show the marked
            // count and the formatted result of countCombinations for that count, or go blank when
            // nothing is marked.
            numberGrid.mark(inputField.getValue(), true);
            if (numberGrid.getMarkedCount() > 0) {
                numberLabel.setText(new Integer(numberGrid.getMarkedCount()).toString());
                NumberFormatter formatter = new NumberFormatter();
                amountLabel.setText(formatter.format(new Long(numberGrid.countCombinations(numberGrid.getMarkedCount())).longValue()));
            } else if (numberGrid.getMarkedCount() == 0) {
                numberLabel.setText("");
                amountLabel.setText("");
            }
            // Emptied so the next number can be typed straight away.
            inputField.setValue("");
        }
    }

    void onInputFocusLost(FocusEvent e) {
        // A partly typed number is dropped when the field loses focus.
        inputField.setValue("");
    }

    void onClearKey(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_TAB) {
            // Tab on the clear button sends focus back to the input field.
            inputField.requestFocus();
        }
    }
    
    /**
     * Recalculate the amount and count labels from the current grid state,
     * as long as an amount is selected.
     */
    public void refreshAmount() {
        // With no positive selected amount the labels keep their current text, which clearAll
        // leaves blank.
        if (selectedAmount > 0) {
            int selected = numberGrid.getMarkedCount();
            numberLabel.setText(new Integer(selected).toString());
            NumberFormatter formatter = new NumberFormatter();
            amountLabel.setText(formatter.format(new Long(numberGrid.countCombinations(numberGrid.getMarkedCount())).longValue()));
        }
    }

    public void setSelectedAmount(long amount) {
        this.selectedAmount = amount;
    }

    private boolean isDigit(char ch) {
        return Character.isDigit(ch);
    }

    /**
     * Clears the grid; once it is empty, also resets the input and labels
     * and re-enables the peer panel.
     */
    private void clearAll() {
        // Resets happen only if the grid reports no marks after clearing.
        numberGrid.clearMarks();
        if (numberGrid.getMarkedCount() == 0) {
            inputField.setValue("");
            numberLabel.setText("");
            amountLabel.setText("");
            // A zero amount makes refreshAmount skip the labels until the next submit.
            setSelectedAmount(0);
            ((DualPanel)this.getParent()).infoPanel.enableFields(true);
        }
    }

    /**
     * Passes the price to the grid, takes over its total amount and refreshes the labels.
     */
    private void submit() {
        // The grid works from the price and then reports getMarkedBits, which becomes the selected
        // amount.
        numberGrid.restoreMarks(price);
        setSelectedAmount(numberGrid.getMarkedBits());
        // Labels update only when that amount is positive.
        refreshAmount();
    }
}
