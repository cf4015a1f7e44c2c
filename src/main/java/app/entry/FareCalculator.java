/*
 * Loads one fare record per route key from a database, then splits a share of its base price
 * across five classes using the rates in a history entry. queryByKeys or queryByDate builds a
 * statement into the sql field, fetch runs it and fills the public fields from the first row, and
 * fetch then calls distribute, which computes classShares and evens them out through
 * balanceShares. save updates the matching record or inserts a new one, and departureDate and
 * capacityOf answer schedule questions from a HistoryTable. All instances share one static
 * database session opened by the first constructor call.
 */
package app.entry;

import app.dbmanager.AppConfig;
import app.dbmanager.DbConnection;
import app.dbmanager.DbSession;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;

public class FareCalculator {

  /**
   * Day flags are distinct powers of two, so several days can be combined in one bit mask;
   * departureDate checks its whichDay argument against the values 4 to 64.
   */
  public static int mondayFlag = 1;
  public static int tuesdayFlag = 2;
  public static int wednesdayFlag = 4;
  public static int thursdayFlag = 8;
  public static int fridayFlag = 16;
  public static int saturdayFlag = 32;
  public static int sundayFlag = 64;

  /**
   * Class codes follow the same power-of-two pattern as the day flags.
   */
  public static int economyClass = 1;
  public static int businessClass = 2;
  public static int firstClass = 4;

  public int origin;
  public int destination;
  public int departure;
  public int weekday;
  /**
   * Seven per-day counts copied from the fetched row, indexes 0 to 6.
   */
  public int[] dailyCounts = new int[7];
  public int passengers;
  public double basePrice;
  public double extraCharge;
  /**
   * Five per-class weights; distribute divides each class's amount by its weight, and for classes
   * 0 to 3 a weight of zero means the class gets no share of its own.
   */
  public double[] classWeights = new double[5];
  /**
   * Per-class amounts written by distribute, then replaced as a whole by the balanced array from
   * balanceShares.
   */
  public double[] classShares = new double[5];
  public Date saleDate = new Date();

  /**
   * Static, so the session opened by the first constructor is reused by every later instance;
   * session is the active connection taken from it.
   */
  private static DbSession connection = null;
  private static DbConnection session;
  /**
   * Holds the statement built by the last query method; fetch runs whatever it holds, so a query
   * method must set it first.
   */
  String sql = new String();

  /**
   * Only the first call connects: it points AppConfig at the string from ConnectionConfig, so
   * setDsn must run before the first instance is built, and later changes to that string are not
   * seen by this class.
   */
  public FareCalculator() {
    if (connection == null) {
      AppConfig.setDataDir(ConnectionConfig.getDsn());
      connection = new DbSession(unscramble(""));
      if (connection != null)
        session = connection.activeConnection;
      else
        session = null;
    }
  }

  /**
   * Builds a lookup from the four key codes joined with fixed text pieces and loads the first
   * matching row; returns false without querying when no session exists.
   */
  public boolean queryByKeys(int originCode, int destinationCode, 
                             int departureCode, int weekdayCode) {
    if (connection == null)
      return false;

    int year = 0;
    sql = unscramble("");
    sql += new Integer(originCode).toString() 
                              + unscramble("");
    sql += new Integer(destinationCode).toString() 
                                 + unscramble("");
    sql += new Integer(departureCode).toString() 
                                + unscramble("");
    sql += new Integer(weekdayCode).toString();
    return fetch();
  }

  /**
   * Works like queryByKeys but is keyed on a date, whose text comes from java.sql.Date.toString.
   */
  public boolean queryByDate(java.sql.Date dateCode) {
    if (connection == null)
      return false;

    int year = 0;
    sql = unscramble("");
    sql += dateCode.toString() + "";
    return fetch();
  }

  /**
   * Reads only the first row of the result into the public fields and, when a row exists,
   * recomputes the class shares from it.
   */
  boolean fetch() {
    boolean found = false;
    try {
      // The returned set is not kept here; getResultSet on the same statement returns the result
      // of this execution.
      session.statement.executeQuery(sql);
      ResultSet rs = session.statement.getResultSet();
      if ( rs.next() == true) {
        found = true;
        origin = rs.getInt(unscramble(""));
        destination = rs.getInt(unscramble(""));
        departure = rs.getInt(unscramble(""));
        weekday = rs.getInt(unscramble(""));
        dailyCounts[0] = rs.getInt(unscramble(""));
        dailyCounts[1] = rs.getInt(unscramble(""));
        dailyCounts[2] = rs.getInt(unscramble(""));
        dailyCounts[3] = rs.getInt(unscramble(""));
        dailyCounts[4] = rs.getInt(unscramble(""));
        dailyCounts[5] = rs.getInt(unscramble(""));
        dailyCounts[6] = rs.getInt(unscramble(""));
        classWeights[0] = rs.getDouble(unscramble(""));
        classWeights[1] = rs.getDouble(unscramble(""));
        classWeights[2] = rs.getDouble(unscramble(""));
        classWeights[3] = rs.getDouble(unscramble(""));
        classWeights[4] = rs.getDouble(unscramble(""));
        passengers = rs.getInt(unscramble(""));
        basePrice = rs.getDouble(unscramble(""));
        extraCharge = rs.getDouble(unscramble(""));
        saleDate = rs.getDate(unscramble(""));
        // distribute reads basePrice and extraCharge, which are assigned just above, so this call
        // must stay after them; its false result is ignored, which leaves the shares zeroed when
        // no history entry loads.
        distribute(origin, destination, departure, 
                                        classWeights);
      }
      else
        found = false;

      rs.close();
    } catch (SQLException e1) {
      System.out.println(unscramble(""));
    }
    return found;
  }

  /**
   * Sets the route keys, copies the five weights and zeroes the shares, then loads the history
   * entry for the route and departure; returns false before touching the shares if weights is not
   * five long, and with the shares zeroed if no entry loads.
   */
  boolean distribute(int originCode, int destinationCode, 
                     int departureCode, double[] weights) {
    double initialValue = 0.0;
    origin = originCode;
    destination = destinationCode;
    departure = departureCode;

    if (weights.length != 5)
      return false;

    for (int i = 0; i < 5; i++) {
      classWeights[i] = weights[i];
      classShares[i] = 0.0;
    }

    HistoryTable history = new HistoryTable(origin, 
                                            destination, destination);
    if (history.loadEntry(origin, destination, departure) != true)
      return false;

    // The pool to split is 45 percent of basePrice when the entry count is 1, else 55 percent; for
    // example a base price of 200 with a count of 2 gives 110.
    double availableShare = 0.0;
    if (history.currentEntry.count == 1)
      availableShare = 
                   new Double(basePrice).doubleValue() * 0.45;
    else
      availableShare = 
                    new Double(basePrice).doubleValue() * 0.55;

    // Class 4 takes the fixed charge if one is set, else its percentage
    if (history.currentEntry.rate6 == 0.0) {
      // Example: a pool of 110, rate5 of 10 and weight 2 give 110 * 0.10 / 2 = 5.5 per unit of
      // weight.
      classShares[4] = availableShare * 
        (history.currentEntry.rate5 / 100.0)
        / classWeights[4];
    }
    else {
      classShares[4] = history.currentEntry.rate6;
      // The fixed charge is taken out of the pool once per unit of weight before the other classes
      // split it: a charge of 20 with weight 2 leaves 110 - 40 = 70.
      availableShare -= history.currentEntry.rate6 
                        * classWeights[4];
    }

    // A class without weight passes its percentage on to the next class
    if (classWeights[0] != 0.0)
      classShares[0] = (availableShare * 
        (history.currentEntry.rate1 / 100.0 ) 
                        + new Double(extraCharge).doubleValue()) 
                        / classWeights[0];
    // Unlike class 0, which adds extraCharge to its percentage before dividing, class 1 takes only
    // its percentage of the pool.
    if (classWeights[1] != 0.0)
      classShares[1] = availableShare 
                        * (history.currentEntry.rate2 / 100.0) 
                        / classWeights[1];
    // Class 2 also takes class 1's percentage when class 1 has no weight; a pool of 70 with rate2
    // 20, rate3 10 and weight 2 gives (7 + 14) / 2 = 10.5.
    if (classWeights[2] != 0.0) {
      if (classWeights[1] != 0.0)
        classShares[2] = availableShare 
                          * (history.currentEntry.rate3 / 100.0) 
                          / classWeights[2]; 
      else
        classShares[2] = (availableShare 
         * (history.currentEntry.rate3 / 100.0)
                                 + availableShare 
                        * (history.currentEntry.rate2 / 100.0)) 
                                 / classWeights[2];
    }
    // Class 3 likewise takes class 2's percentage when class 2 has no weight; only one step is
    // carried, so rate2 never reaches class 3.
    if (classWeights[3] != 0.0) { 
      if (classWeights[2] != 0.0)
        classShares[3] = availableShare 
                          * (history.currentEntry.rate4 / 100.0)
                          / classWeights[3]; 
      else
        classShares[3] = (availableShare 
        * (history.currentEntry.rate4 / 100.0) 
                                 + availableShare 
                          * (history.currentEntry.rate3 / 100.0)) 
                                 / classWeights[3];
    }
    // Balancing runs last, once every class share is set, so it compares final values.
    balanceShares(availableShare);

    return true;
  }

  /**
   * Updates the record for the four keys if queryByKeys finds one, else inserts a new one; returns
   * true only when the database reports at least one changed row, and false on zero rows or an
   * SQLException. passCounts needs at least seven values and fareCounts at least five.
   */
  public boolean save(int originCode, int destinationCode, 
                      int departureCode, int weekdayCode, 
                      int[] passCounts, double[] fareCounts, 
                      double baseFare, double fuelCosts, 
                      int nPassengers, java.sql.Date dateCode) {
    String newRec = new String();
    // The lookup also overwrites the public fields and recomputes the shares as a side effect.
    if ( queryByKeys(originCode, destinationCode, 
                     departureCode, weekdayCode)) {
      // Update form: every value is set, and the four key codes come last to select the row.
      newRec = unscramble("");
      newRec += unscramble("") 
                              + new Integer(passCounts[0]).toString();
      newRec += unscramble("") 
                              + new Integer(passCounts[1]).toString();
      newRec += unscramble("") 
                              + new Integer(passCounts[2]).toString();
      newRec += unscramble("") 
                              + new Integer(passCounts[3]).toString();
      newRec += unscramble("") 
                              + new Integer(passCounts[4]).toString();
      newRec += unscramble("") 
                              + new Integer(passCounts[5]).toString();
      newRec += unscramble("") 
                              + new Integer(passCounts[6]).toString();
      newRec += unscramble("") 
                              + new Double(fareCounts[0]).toString();
      newRec += unscramble("") 
                              + new Double(fareCounts[1]).toString();
      newRec += unscramble("") 
                              + new Double(fareCounts[2]).toString();
      newRec += unscramble("") 
                              + new Double(fareCounts[3]).toString();
      newRec += unscramble("") 
                              + new Double(fareCounts[4]).toString();
      newRec += unscramble("") 
                              + new Integer(nPassengers).toString();
      newRec += unscramble("") 
                              + new Double(baseFare).toString();
      newRec += unscramble("") 
                              + new Double(fuelCosts).toString();
      newRec += unscramble("") 
                              + dateCode + "";
      newRec += unscramble("") 
                              + new Integer(originCode).toString();
      newRec += unscramble("") 
                              + new Integer(destinationCode).toString();
      newRec += unscramble("") 
                              + new Integer(departureCode).toString();
      newRec += unscramble("") 
                              + new Integer(weekdayCode).toString();
    }
    else {
      // Insert form: values go in by position in this order, starting with destination, departure,
      // weekday and origin.
      newRec = unscramble("");
      newRec += new Integer(destinationCode).toString();
      newRec += "" + new Integer(departureCode).toString();
      newRec += "" + new Integer(weekdayCode).toString();
      newRec += "" + new Integer(originCode).toString();
      newRec += "" + new Integer(passCounts[0]).toString();
      newRec += "" + new Integer(passCounts[1]).toString();
      newRec += "" + new Integer(passCounts[2]).toString();
      newRec += "" + new Integer(passCounts[3]).toString();
      newRec += "" + new Integer(passCounts[4]).toString();
      newRec += "" + new Integer(passCounts[5]).toString();
      newRec += "" + new Integer(passCounts[6]).toString();
      newRec += "" + new Double(fareCounts[0]).toString();
      newRec += "" + new Double(fareCounts[1]).toString();
      newRec += "" + new Double(fareCounts[2]).toString();
      newRec += "" + new Double(fareCounts[3]).toString();
      newRec += "" + new Double(fareCounts[4]).toString();
      newRec += "" + new Integer(nPassengers).toString();
      newRec += "" + new Double(baseFare).toString();
      newRec += "" + new Double(fuelCosts).toString();
      newRec += unscramble("") 
                                  + dateCode + unscramble("");
    }
    try {
      if (session.statement.executeUpdate(newRec) != 0)
        return true;
      else
        return false;
    } catch (SQLException e1) {
      return false;
    }
  }

  /**
   * Returns the date of the chosen weekday in the given week, counted from the stored date of the
   * route's history entry, as day, month and year joined into one string; returns an empty string
   * if no entry loads.
   */
  public String departureDate(int originCode, int destinationCode, 
                              int week, int whichDay) {
    HistoryTable history = new HistoryTable(originCode, 
                                            destinationCode, destinationCode);
    if (history.loadEntry(originCode, destinationCode, week) 
                                                    != true)
      return "";

    Calendar calc = Calendar.getInstance();
    calc.setTime(history.currentEntry.date);
    int currentMonth = calc.get(Calendar.MONTH);
    // Calendar numbers days from SUNDAY = 1 to SATURDAY = 7.
    int currentDay = calc.get(Calendar.DAY_OF_WEEK);
    int targetDay = currentDay;

    // Codes 4 to 64 map to Tuesday to Saturday; any other code keeps the stored date's own
    // weekday.
    switch (whichDay) {
      case 4: targetDay = Calendar.TUESDAY; break;
      case 8: targetDay = Calendar.WEDNESDAY; break;
      case 16: targetDay = Calendar.THURSDAY; break;
      case 32: targetDay = Calendar.FRIDAY; break;
      case 64: targetDay = Calendar.SATURDAY; break;
    }

    // Moves forward or back within the same Sunday-to-Saturday week to the target day, then by
    // whole weeks for the gap to the entry's week. Example: a stored Monday (2) in week 10, code
    // 16 (Thursday, 5) and week 12 give +3 days, then +14 days.
    if (currentDay < targetDay)
      calc.add(Calendar.DATE, targetDay - currentDay);
    else
      calc.add(Calendar.DATE, 
                     (currentDay - targetDay) * -1);
    calc.add(Calendar.DATE, 
                     (week - history.currentEntry.week) * 7);

    String dateStr = new String();
    dateStr = new Integer(calc.get(Calendar.DAY_OF_MONTH)).toString() 
                                                             + "";
    // Calendar months start at 0, hence the added 1.
    dateStr += new Integer(1 + calc.get(Calendar.MONTH)).toString() 
                                                        + "";
    dateStr += new Integer(calc.get(Calendar.YEAR)).toString();
    return dateStr;
  }

  /**
   * Returns 0 when the route has no history entries or the first entry has another first key. A
   * single entry answers for any week; with more entries week 0 gives 0, otherwise the list is
   * scanned from its last element back and the first entry for this destination whose week is not
   * after the requested one supplies the level.
   */
  public int capacityOf(int originCode, int destinationCode, int week) {
    HistoryTable history = new HistoryTable(originCode, 
                                            destinationCode, destinationCode);
    int eNbr = history.entries.size();
    if (eNbr == 0)
      return 0;
    HistoryEntry myEntry = (HistoryEntry) history.entries.elementAt(0);
    if (myEntry.firstKey != originCode)
      return 0;
    else if (eNbr == 1)
      return myEntry.level;
    else if (week == 0)
      return 0;

    for (int i = eNbr - 1; i >= 0; i--) {
      myEntry = (HistoryEntry) history.entries.elementAt(i);
      if (myEntry.secondKey == destinationCode) {
        if (myEntry.week <= week)
          return myEntry.level;
      }
    }
    return 0;
  }

  // Averages neighbouring shares until no share exceeds the one before it
  private void balanceShares(double avail) {
    int nextClass = 0;
    // Works on a copy and assigns it to classShares only at the end, so classShares ends up
    // holding a new array object.
    double[] checkShares = new double[classShares.length];
    for (int i = 0; i < classShares.length; i++)
      checkShares[i] = classShares[i];

    int unbalanced = findUnbalanced(checkShares);
    double avgPrice = 0.0;
    while (unbalanced > -1) {
      // findUnbalanced returns only pairs for which this test holds. Each average is weighted, so
      // share times weight summed over the pair stays the same: shares 10 and 14 with weights 1
      // and 3 both become (10 + 42) / 4 = 13.
      if ((checkShares[unbalanced + 1] > checkShares[unbalanced]) 
          && checkShares[unbalanced] != 0.0) {
        avgPrice = (checkShares[unbalanced] 
                    * classWeights[unbalanced] 
                    + checkShares[unbalanced + 1] 
                    * classWeights[unbalanced + 1]) 
                    / (classWeights[unbalanced] 
                       + classWeights[unbalanced + 1]);
        checkShares[unbalanced] = avgPrice;
        checkShares[unbalanced + 1] = avgPrice;
        // When the pair starts at class 0 or 1 and the next class still exceeds the new average,
        // all three are averaged the same way.
        if (unbalanced < 2)
          if (checkShares[unbalanced + 2] > checkShares[unbalanced]) {
            avgPrice = (checkShares[unbalanced] * classWeights[unbalanced] 
                       + checkShares[unbalanced + 1] * classWeights[unbalanced + 1] 
                       + checkShares[unbalanced + 2] * classWeights[unbalanced + 2]) 
                       / (classWeights[unbalanced] 
                          + classWeights[unbalanced + 1] 
                          + classWeights[unbalanced + 2]);
            checkShares[unbalanced] = avgPrice;
            checkShares[unbalanced + 1] = avgPrice;
            checkShares[unbalanced + 2] = avgPrice;
          }
        // The scan restarts from class 0, since averaging raises the lower share and can lift it
        // above the share before it.
        unbalanced = findUnbalanced(checkShares);
      }
    }
    classShares = checkShares;
  }

  /**
   * Returns the first index i whose next share is larger while share i is nonzero, or -1. With
   * five shares i runs from 0 to 2, so only pairs up to classes 2 and 3 are compared, and a zero
   * share never counts as unbalanced.
   */
  private int findUnbalanced(double[] checkShares) {
    for (int i = 0; i < checkShares.length - 2; i++) {
      if (checkShares[i + 1] > checkShares[i]
          && checkShares[i] != 0.0) {
        return i;
      }
    }
    return -1;
  }

  /**
   * XORs each character with a key that repeats every five positions; applying it twice restores
   * the input, so one routine serves both directions.
   */
  private static String unscramble(String source) {
    char[] arr = source.toCharArray();
    int s = arr.length;

    for (int i = 0; i < s; i++) {
      char b = arr[i];
      int k;
      switch(i % 5){
        case 0: k = 36; break;
        case 1: k = 81; break;
        case 2: k = 53; break;
        case 3: k = 85; break;
        case 4: k = 110; break;
        default: k = 0;
      }
      b ^= k;
      arr[i] = b;
    }
    return new String(arr);
  }
}
