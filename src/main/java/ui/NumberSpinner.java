/*
 * Serves as a JTextField with two uses, chosen by the constructor. As a number entry, handleKey
 * rewrites the text to digits after each key and clears values outside the limits with a message.
 * As a path or file-name entry, validateInput removes the character just typed when the text stops
 * being a valid path. The boolean constructor leaves all number limits at zero, which turns their
 * checks off.
 */
package ui;

import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.InvalidPathException;
import java.nio.file.Paths;

import javax.swing.JTextField;

public class NumberSpinner extends JTextField {

    public int maxLength;
    public int minLength;
    public int maxValue;
    public int minValue;
    public int lowerLimit;
    public int upperLimit;

    // path field (true) or file name field (false)
    private boolean pathField;

    public NumberSpinner(int maxLength, int minLength, int maxValue, int minValue) {
        this.maxLength = maxLength;
        this.minLength = minLength;
        this.maxValue = maxValue;
        this.minValue = minValue;
        lowerLimit = minValue;
        upperLimit = maxValue;
    }

    public NumberSpinner(boolean pathField) {
        this.pathField = pathField;
    }

    // keeps digits only, at most maxLength of them, and clears a value out of minValue..maxValue
    public void handleKey(KeyEvent e) {
        String text = getText();
        StringBuffer digits = new StringBuffer();
        for (int i = 0; i < text.length(); i++) {
            if (Character.isDigit(text.charAt(i))) digits.append(text.charAt(i));
        }
        // A maxLength of 0 means no cap. Longer input is cut from the right, so typing 1234 with
        // maxLength 3 leaves 123.
        if (maxLength > 0 && digits.length() > maxLength) digits.setLength(maxLength);
        // setText runs only when something changed, so text that is already valid keeps its caret.
        if (!digits.toString().equals(text)) setText(digits.toString());
        if (maxValue > 0 && digits.length() > 0) {
            int value = Integer.parseInt(digits.toString());
            // The minimum applies only once the text has reached maxLength, so partial entries are
            // allowed while typing, whereas a value above maxValue is rejected at any length. With
            // maxLength 2, minValue 10 and maxValue 49: "5" stays, "50" clears, and "05" clears.
            if (value > maxValue || (digits.length() >= maxLength && value < minValue)) {
                MessageBox.showMessage(this, "", "");
                setText("");
                requestFocus();
            }
        }
    }

    // drops the character before the caret when the text is no valid path (or, for a name, holds a separator)
    public void validateInput(String title) {
        String text = getText();
        // A name field rejects any text containing the platform separator. A path field allows
        // separators and relies on Paths.get alone.
        boolean valid = pathField || text.indexOf(File.separatorChar) < 0;
        try {
            Paths.get(text);
        } catch (InvalidPathException e) {
            valid = false;
        }
        if (!valid) {
            int pos = getCaretPosition();
            // A caret at 0 would make substring(0, -1) throw, so the first character is removed
            // instead. Empty text always passes both checks, so text has at least one character
            // here.
            if (pos == 0) pos = 1;
            setText(text.substring(0, pos - 1) + text.substring(pos));
            MessageBox.showMessage(this, "", title);
            requestFocus();
        }
    }
}
