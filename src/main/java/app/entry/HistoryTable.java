package app.entry;

import app.dbmanager.AppConfig;
import app.dbmanager.DbConnection;
import app.dbmanager.DbSession;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

/**
 * Keeps the history rows for one key triple in memory, loads them through a database session
 * shared by every instance, and offers lookups that copy or return values from the stored rows.
 */
public class HistoryTable {
	/**
	 * Shared by all instances; it is created only when null, and saveEntry sets it back to null
	 * after closing, so the next constructor opens a new DbSession and replaces session.
	 */
	private static DbSession manager = null;
	private static DbConnection session;
	/**
	 * Holds HistoryEntry objects in result-set order; loadEntry and getLevel scan it from the end,
	 * so a later row wins over an earlier one.
	 */
	public Vector entries = new Vector();
	int firstKey = 0;
	int secondKey = 0;
	int thirdKey = 0;
	/**
	 * loadEntry copies the chosen row field by field into this single object, so callers read the
	 * result here rather than from a return value.
	 */
	public HistoryEntry currentEntry = new HistoryEntry();

	/**
	 * Builds the query text by appending key1, key2 and key3 as decimal strings between fixed
	 * fragments, runs it, and turns each result row into one HistoryEntry.
	 */
	public HistoryTable(int key1, int key2, int key3) {
		firstKey = key1;
		secondKey = key2;
		thirdKey = key3;
		if (manager == null) {
			// The data directory is set before the DbSession is built, because that step happens
			// only when the shared manager is missing.
			AppConfig.setDataDir(ConnectionConfig.getDsn());
			manager = new DbSession(decryptString(""));
			if (manager != null)
				session = manager.activeConnection;
			else
				session = null;
		}
		try {
			session.statement
					.execute(decryptString("") + new Integer(key1).toString() + decryptString("") + new Integer(key2).toString() + decryptString("") + new Integer(key3).toString() + decryptString(""));
			ResultSet entryCursor = session.statement.getResultSet();
			while (entryCursor.next()) {
				HistoryEntry tableEntry = new HistoryEntry();
				// Each column is read by name, with every name produced by decryptString.
				tableEntry.firstKey = entryCursor.getInt(decryptString(""));
				tableEntry.secondKey = entryCursor.getInt(decryptString(""));
				tableEntry.week = entryCursor.getInt(decryptString(""));
				tableEntry.rate7 = entryCursor.getDouble(decryptString(""));
				tableEntry.rate1 = entryCursor.getDouble(decryptString(""));
				tableEntry.rate2 = entryCursor.getDouble(decryptString(""));
				tableEntry.rate3 = entryCursor.getDouble(decryptString(""));
				tableEntry.rate4 = entryCursor.getDouble(decryptString(""));
				tableEntry.rate5 = entryCursor.getDouble(decryptString(""));
				tableEntry.rate6 = entryCursor.getDouble(decryptString(""));
				tableEntry.count = entryCursor.getInt(decryptString(""));
				tableEntry.level = entryCursor.getInt(decryptString(""));
				tableEntry.date = entryCursor.getDate(decryptString(""));
				entries.addElement(tableEntry);
			}
			// When the query returns no rows, one default HistoryEntry is added so entries is not
			// empty; getLevel then takes its size-one branch and returns that entry's level.
			if (entries.size() == 0) {
				HistoryEntry tableEntry = new HistoryEntry();
				entries.addElement(tableEntry);
			}
		} catch (SQLException e) {
			// On SQLException only a message is printed; entries keeps whatever rows were added
			// before the failure and may be empty.
			System.out.println(decryptString(""));
		}
	}

	/**
	 * Chooses between two statements by checking whether a loaded entry has the same firstKey,
	 * secondKey and week as ent, ignoring the rates, count, level and date, then executes the
	 * result and closes the shared session.
	 */
	public void saveEntry(HistoryEntry ent) {
		boolean exists = false;
		String insertString = new String();
		for (int i = 0; i < entries.size(); i++) {
			HistoryEntry e = (HistoryEntry) entries.elementAt(i);
			if (e.firstKey == ent.firstKey && e.secondKey == ent.secondKey && e.week == ent.week) {
				exists = true;
				break;
			}
		}
		// With no session the method returns without writing anything or printing a message.
		if (session == null) return;
		try {
			if (exists) {
				// The first branch writes rate1 to rate6, then rate7, count and level, then the
				// date, and ends with firstKey, secondKey and week.
				insertString = decryptString("") + decryptString("") + new Double(ent.rate1).toString() + "" + decryptString("") + new Double(ent.rate2).toString() + "" + decryptString("") + new Double(ent.rate3).toString() + "" + decryptString("") + new Double(ent.rate4).toString() + "" + decryptString("") + new Double(ent.rate5).toString() + "" + decryptString("") + new Double(ent.rate6).toString() + "" + decryptString("") + new Double(ent.rate7).toString() + "" + decryptString("") + new Integer(ent.count).toString() + "" + decryptString("") + new Integer(ent.level).toString() + "" + decryptString("");
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(ent.date);
				insertString = insertString + new Integer(calendar.get(Calendar.YEAR)).toString() + "";
				if (calendar.get(Calendar.MONTH) == 0) insertString = insertString + decryptString("");
				if (calendar.get(Calendar.MONTH) == 1) insertString = insertString + decryptString("");
				if (calendar.get(Calendar.MONTH) == 2) insertString = insertString + decryptString("");
				if (calendar.get(Calendar.MONTH) == 3) insertString = insertString + decryptString("");
				if (calendar.get(Calendar.MONTH) == 4) insertString = insertString + decryptString("");
				if (calendar.get(Calendar.MONTH) == 5) insertString = insertString + decryptString("");
				if (calendar.get(Calendar.MONTH) == 6) insertString = insertString + decryptString("");
				if (calendar.get(Calendar.MONTH) == 7) insertString = insertString + decryptString("");
				if (calendar.get(Calendar.MONTH) == 8) insertString = insertString + decryptString("");
				if (calendar.get(Calendar.MONTH) == 9) insertString = insertString + decryptString("");
				if (calendar.get(Calendar.MONTH) == 10) insertString = insertString + decryptString("");
				if (calendar.get(Calendar.MONTH) == 11) insertString = insertString + decryptString("");
				// The day is appended as a plain number, so the 5th becomes "5", not "05".
				insertString = insertString + new Integer(calendar.get(Calendar.DAY_OF_MONTH)).toString() + "";
				insertString = insertString + decryptString("") + new Integer(ent.firstKey).toString() + decryptString("") + decryptString("") + new Integer(ent.secondKey).toString() + decryptString("") + decryptString("") + new Integer(ent.week).toString();
			} else {
				// The second branch starts with firstKey, secondKey and week, followed by rate1 to
				// rate7, count, level and then the date, built the same way as in the first
				// branch.
				insertString = decryptString("") + new Integer(ent.firstKey).toString() + "" + new Integer(ent.secondKey).toString() + "" + new Integer(ent.week).toString() + "" + new Double(ent.rate1).toString() + "" + new Double(ent.rate2).toString() + "" + new Double(ent.rate3).toString() + "" + new Double(ent.rate4).toString() + "" + new Double(ent.rate5).toString() + "" + new Double(ent.rate6).toString() + "" + new Double(ent.rate7).toString() + "" + new Integer(ent.count).toString() + "" + new Integer(ent.level).toString() + "";
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(ent.date);
				insertString = insertString + "" + new Integer(calendar.get(Calendar.YEAR)).toString() + "";
				if (calendar.get(Calendar.MONTH) == 0) insertString = insertString + decryptString("");
				if (calendar.get(Calendar.MONTH) == 1) insertString = insertString + decryptString("");
				if (calendar.get(Calendar.MONTH) == 2) insertString = insertString + decryptString("");
				if (calendar.get(Calendar.MONTH) == 3) insertString = insertString + decryptString("");
				if (calendar.get(Calendar.MONTH) == 4) insertString = insertString + decryptString("");
				if (calendar.get(Calendar.MONTH) == 5) insertString = insertString + decryptString("");
				if (calendar.get(Calendar.MONTH) == 6) insertString = insertString + decryptString("");
				if (calendar.get(Calendar.MONTH) == 7) insertString = insertString + decryptString("");
				if (calendar.get(Calendar.MONTH) == 8) insertString = insertString + decryptString("");
				if (calendar.get(Calendar.MONTH) == 9) insertString = insertString + decryptString("");
				if (calendar.get(Calendar.MONTH) == 10) insertString = insertString + decryptString("");
				if (calendar.get(Calendar.MONTH) == 11) insertString = insertString + decryptString("");
				insertString = insertString + new Integer(calendar.get(Calendar.DAY_OF_MONTH)).toString() + decryptString("");
			}
			session.statement.executeUpdate(insertString);
			session.statement.execute(decryptString(""));
			// Closing here ends the session for every instance, because session and manager are
			// static.
			session.close();
			manager = null;
		} catch (SQLException e) {
			System.out.println(decryptString(""));
		}
	}

	/**
	 * Returns true only after a match has been copied into currentEntry; currentEntry is zeroed
	 * only when entries is empty, and in every other false case it keeps its previous values.
	 */
	public boolean loadEntry(int key1, int key2, int key3) {
		int size = entries.size();
		if (size == 0) {
			currentEntry.firstKey = 0;
			currentEntry.secondKey = 0;
			currentEntry.week = 0;
			currentEntry.level = 0;
			currentEntry.rate1 = 0.0;
			currentEntry.rate2 = 0.0;
			currentEntry.rate3 = 0.0;
			currentEntry.rate4 = 0.0;
			currentEntry.rate5 = 0.0;
			currentEntry.rate6 = 0.0;
			currentEntry.rate7 = 0.0;
			currentEntry.count = 0;
			// The reset entry gets the current time, not a zero date.
			currentEntry.date = new Date();
			return false;
		}
		// Only the first element's firstKey is compared, so the search relies on every row sharing
		// that key.
		if (((HistoryEntry) entries.elementAt(0)).firstKey != key1)
			return false;
		for (int i = size - 1; i >= 0; i--) {
			HistoryEntry match = (HistoryEntry) entries.elementAt(i);
			// key3 acts as an upper bound on week; with weeks 1, 3, 5 stored in that order and
			// key3 = 4, the backward scan skips week 5 and returns week 3.
			if (match.secondKey == key2 && match.week <= key3) {
				currentEntry.firstKey = match.firstKey;
				currentEntry.secondKey = match.secondKey;
				currentEntry.week = match.week;
				currentEntry.level = match.level;
				currentEntry.rate1 = match.rate1;
				currentEntry.rate2 = match.rate2;
				currentEntry.rate3 = match.rate3;
				currentEntry.rate4 = match.rate4;
				currentEntry.rate5 = match.rate5;
				currentEntry.rate6 = match.rate6;
				currentEntry.rate7 = match.rate7;
				currentEntry.count = match.count;
				currentEntry.date = match.date;
				return true;
			}
		}
		return false;
	}

	/**
	 * Uses the same backward search as loadEntry but returns only the level, and returns 0 in
	 * place of false.
	 */
	public int getLevel(int key1, int key2, int key3) {
		int size = entries.size();
		if (size == 0) return 0;
		if (((HistoryEntry) entries.elementAt(0)).firstKey != key1) 
			return 0;
		// A single entry, including the default one added by the constructor, returns its level
		// without checking key2 or key3.
		if (size == 1) 
			return ((HistoryEntry) entries.elementAt(0)).level;
		// When more than one entry exists, a key3 of 0 returns 0 without searching, even if some
		// row has week 0.
		if (key3 == 0)
			return 0;
		for (int i = size - 1; i >= 0; i--) {
			HistoryEntry match = (HistoryEntry) entries.elementAt(i);
			if (match.secondKey == key2 && match.week <= key3) return match.level;
		}
		return 0;
	}

  // Decodes a string stored XOR-encoded with a repeating five-value key.
  private static String decryptString(String encoded) {
    char[] buffer = encoded.toCharArray();
    int length = buffer.length;
    for (int index = 0; index < length; index++) {
      int keyValue;
      // The position modulo 5 picks the key value, so positions 0, 5 and 10 share a value;
      // applying the method twice restores the input.
      switch (index % 5) {
        case 0: keyValue = 11; break;
        case 1: keyValue = 84; break;
        case 2: keyValue = 12; break;
        case 3: keyValue = 84; break;
        default: keyValue = 99; break;
      }
      buffer[index] = (char)(buffer[index] ^ keyValue);
    }
    return new String(buffer);
  }
}
