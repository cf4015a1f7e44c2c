/*
 * Parses, completes and steps dates written day/month/year with a four-digit year, all through one
 * strict formatter, for key handlers on text fields.
 */
package ui;

import java.awt.event.KeyEvent;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JTextField;

public class ClockHelper {

    // day/month/year, as the date fields take it
    private SimpleDateFormat format = new SimpleDateFormat("d/M/yyyy");

    public ClockHelper() {
        // Strict parsing refuses out-of-range parts such as 32/1/2024 instead of rolling them
        // over.
        format.setLenient(false);
    }

    public int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public String currentDateText() {
        return format.format(new Date());
    }

    // a whole date with a four-digit year, or null
    private Date parse(String text) {
        ParsePosition pos = new ParsePosition(0);
        Date date = format.parse(text, pos);
        if (date == null || pos.getIndex() != text.length()) return null;
        // Requires four characters after the last slash: 1/2/2024 gives 8 - 3 = 5, while 1/2/24
        // gives 3 and is refused.
        if (text.length() - text.lastIndexOf('/') != 5) return null;
        return date;
    }

    public boolean isValidDate(String text) {
        return parse(text) != null;
    }

    // a day and month followed by the separator get the current year
    public boolean completeDate(String text, int caretPos, JTextField field) {
        if (!text.endsWith("/")) return false;
        String date = text + getYear();
        if (!isValidDate(date)) return false;
        field.setText(date);
        return true;
    }

    // up or down moves the day, month or year under the caret by one
    public String stepDate(String date, int caretPos, int keyCode) {
        int firstSlash = date.indexOf('/');
        int secondSlash = date.indexOf('/', firstSlash + 1);
        int part = Calendar.YEAR;
        // A caret at or before the first slash picks the day, up to the second slash the month,
        // and after it the year.
        if (caretPos <= firstSlash) part = Calendar.DAY_OF_MONTH;
        else if (caretPos <= secondSlash) part = Calendar.MONTH;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parse(date));
        // date must already pass isValidDate; adding carries over, so day up on 31/3/2024 gives
        // 1/4/2024, and any key but VK_UP steps down.
        calendar.add(part, keyCode == KeyEvent.VK_UP ? 1 : -1);
        return format.format(calendar.getTime());
    }
}
