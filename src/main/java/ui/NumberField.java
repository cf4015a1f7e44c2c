/*
 * Puts a NumberSpinner text field and, optionally, up and down StyledButtons into one panel. With
 * the buttons, clicks and arrow keys step the value by one within minimum..maximum. The owner,
 * when it is an ActionListener or KeyListener, also hears the clicks and the field's keys. Without
 * the buttons, the panel only hosts the spinner, and handleKey hands every key to the spinner's
 * digit filter. Key, focus, font and alignment calls are forwarded to the text field, so callers
 * can treat the panel as the field itself.
 */
package ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPanel;

public class NumberField extends JPanel implements ActionListener {

    public NumberSpinner textField;
    public JButton upButton;
    public JButton downButton;

    private int minimum;
    private int maximum;
    private Object owner;

    // a number field with up and down buttons; the owner hears the buttons and the field's keys
    public NumberField(int min, int max, Object owner, Icon upIcon, Icon downIcon) {
        minimum = min;
        maximum = max;
        this.owner = owner;
        // The spinner gets zero lengths and bounds, so its own handleKey strips non-digits but
        // neither truncates nor range-checks; here the limits come from minimum and maximum
        // instead.
        textField = new NumberSpinner(0, 0, 0, 0);
        upButton = new StyledButton(upIcon);
        downButton = new StyledButton(downIcon);
        upButton.addActionListener(this);
        downButton.addActionListener(this);
        if (owner instanceof KeyListener) textField.addKeyListener((KeyListener) owner);
        JPanel buttons = new JPanel(new GridLayout(2, 1));
        // The preferred width of 16 keeps the button column narrow. The zero height does not
        // matter because BorderLayout stretches the EAST region to the panel's height.
        buttons.setPreferredSize(new Dimension(16, 0));
        buttons.add(upButton);
        buttons.add(downButton);
        setLayout(new BorderLayout());
        add(textField, BorderLayout.CENTER);
        add(buttons, BorderLayout.EAST);
        setSize(60, 24);
    }

    // a plain number field
    public NumberField(int maxLength, int minLength, int maxValue, int minValue) {
        // This form leaves upButton and downButton null and minimum and maximum at 0, so handleKey
        // always falls through to the spinner and actionPerformed is never wired to a button.
        textField = new NumberSpinner(maxLength, minLength, maxValue, minValue);
        setLayout(new BorderLayout());
        add(textField, BorderLayout.CENTER);
    }

    public void actionPerformed(ActionEvent e) {
        // Any source other than upButton counts as down. The step runs before the owner is told,
        // so the owner reads the new value.
        step(e.getSource() == upButton ? 1 : -1);
        if (owner instanceof ActionListener) ((ActionListener) owner).actionPerformed(e);
    }

    private void step(int by) {
        // An empty field starts from minimum, so with minimum 1 the first up click gives 2, and a
        // down click gives 0, which is rejected. parseInt throws NumberFormatException on text
        // that is not a whole number.
        int value = textField.getText().length() == 0 ? minimum : Integer.parseInt(textField.getText());
        value += by;
        // Out-of-range results leave the text as it was instead of clamping it: with range 1..10,
        // up from 10 computes 11 and nothing changes.
        if (value >= minimum && value <= maximum) textField.setText(String.valueOf(value));
    }

    public void handleKey(KeyEvent e) {
        // Arrow keys step only when buttons exist and the field holds text. Every other key, and
        // arrows on an empty field, go to the spinner's filter.
        if (upButton != null && e.getKeyCode() == KeyEvent.VK_UP && textField.getText().length() > 0) {
            step(1);
        } else if (upButton != null && e.getKeyCode() == KeyEvent.VK_DOWN && textField.getText().length() > 0) {
            step(-1);
        } else {
            textField.handleKey(e);
        }
    }

    public String getValue() {
        return textField.getText();
    }

    public void setValue(int value) {
        textField.setText(String.valueOf(value));
    }

    public void setValue(String value) {
        textField.setText(value);
    }

    public void setColumns(int columns) {
        textField.setColumns(columns);
    }

    public void setHorizontalAlignment(int alignment) {
        textField.setHorizontalAlignment(alignment);
    }

    public void setFont(Font font) {
        super.setFont(font);
        // textField is still null when setFont is reached during JPanel construction, before the
        // fields here are assigned, hence the check.
        if (textField != null) textField.setFont(font);
    }

    // keys, focus and focus order belong to the text field
    public void addKeyListener(KeyListener listener) {
        textField.addKeyListener(listener);
    }

    public void addFocusListener(FocusListener listener) {
        textField.addFocusListener(listener);
    }

    public void requestFocus() {
        textField.requestFocus();
    }

    public void setNextFocusableComponent(Component next) {
        textField.setNextFocusableComponent(next);
    }
}
