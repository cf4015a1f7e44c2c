/*
 * Plain data holder made only of public fields; its empty constructor leaves every number at zero
 * and date null.
 */
package app.entry;

import java.util.Date;

/**
 * One row of the history table: three keys, seven rates, a count, a level and a date.
 */
public class HistoryEntry {
	public int firstKey;
	public int secondKey;
	public int week;
	public double rate1;
	public double rate2;
	public double rate3;
	public double rate4;
	public double rate5;
	public double rate6;
	public double rate7;
	public int count;
	public int level;
	public Date date;

	public HistoryEntry() {
	}
}
