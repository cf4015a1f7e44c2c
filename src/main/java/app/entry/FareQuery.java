/*
 * Reads and writes one fare record keyed by origin, destination and departure codes. find builds a
 * statement into sql and fetch loads the first matching row into the package-private fields; save
 * runs find to choose between an update and an insert. It opens its own static session, separate
 * from FareCalculator's, on the first constructor call.
 */
package app.entry;

import app.dbmanager.AppConfig;
import app.dbmanager.DbConnection;
import app.dbmanager.DbSession;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

public class FareQuery {

  /**
   * Shared by all instances of this class; only the first constructor call opens it.
   */
  private static DbSession connection = null;
  private static DbConnection session;
  /**
   * Holds the statement built by find; fetch runs whatever it holds.
   */
  String sql = new String();

  /**
   * Filled only by fetch, so they keep their earlier values when no row matches.
   */
  int seatsTotal = 0;
  int seatsSold = 0;
  int seatsHeld = 0;
  double[] rates = new double[5];
  double baseFare = 0;
  double surcharge = 0;
  int period = 0;
  int quota = 0;
  Date travelDate = new Date();

  public FareQuery() {
    if (connection == null) {
      // setDsn must run before the first instance is built, since later instances skip this step.
      AppConfig.setDataDir(ConnectionConfig.getDsn());
      connection = new DbSession(unscramble(""));
      if (connection != null)
        session = connection.activeConnection;
      else
        session = null;
    }
  }

  /**
   * Returns false without querying when no session exists; otherwise the result of fetch.
   */
  public boolean find(int originCode, 
                 int destinationCode, int departureCode) {
    if (connection == null)
      return false;

    sql = unscramble("");
    sql += new Integer(originCode).toString() 
                               + unscramble("");
    sql += new Integer(destinationCode).toString() 
                                  + unscramble("");
    sql += new Integer(departureCode).toString();
    return fetch();
  }

  /**
   * Only the first row is read; on SQLException a message is printed and found keeps the value it
   * had when the failure happened.
   */
  boolean fetch() {
    boolean found = false;
    try {
      session.statement.executeQuery(sql);
      ResultSet rs = session.statement.getResultSet();
      if ( rs.next() == true) {
        found = true;
        seatsTotal = rs.getInt(unscramble(""));
        seatsSold = rs.getInt(unscramble(""));
        seatsHeld = rs.getInt(unscramble(""));
        quota = rs.getInt(unscramble(""));
        rates[0] = rs.getDouble(unscramble(""));
        rates[1] = rs.getDouble(unscramble(""));
        rates[2] = rs.getDouble(unscramble(""));
        rates[3] = rs.getDouble(unscramble(""));
        rates[4] = rs.getDouble(unscramble(""));
        baseFare = rs.getDouble(unscramble(""));
        surcharge = rs.getDouble(unscramble(""));
        period = rs.getInt(unscramble(""));
        quota = rs.getInt(unscramble(""));
        travelDate = rs.getDate(unscramble(""));
      }
      else
        found = false;

      rs.close();
    } catch (SQLException e) {
      System.out.println(unscramble(""));
    }
    return found;
  }

  /**
   * Returns true only for a nonzero update count, false on zero rows or an SQLException; fares
   * needs at least five values.
   */
  public boolean save(int originCode, int destinationCode, 
                int departureCode, double[] fares, double base, 
                double fuel, int rep_period, int rep_quota, 
                java.sql.Date tDate) {
    String newRec = new String();
    // find also reloads the fields as a side effect.
    if ( find(originCode, destinationCode, departureCode)) {
      // Update form: the three key codes come last to select the row.
      newRec = unscramble("");
      newRec += unscramble("") 
                              + new Double(fares[0]).toString();
      newRec += unscramble("") 
                              + new Double(fares[1]).toString();
      newRec += unscramble("") 
                              + new Double(fares[2]).toString();
      newRec += unscramble("") 
                              + new Double(fares[3]).toString();
      newRec += unscramble("") 
                              + new Double(fares[4]).toString();
      newRec += unscramble("") 
                              + new Double(base).toString();
      newRec += unscramble("") 
                              + new Double(fuel).toString();
      newRec += unscramble("") 
                              + new Integer(rep_period).toString();
      newRec += unscramble("") 
                              + new Integer(rep_quota).toString();
      newRec += unscramble("") 
                              + tDate + "";
      newRec += unscramble("") 
                              + new Integer(originCode).toString();
      newRec += unscramble("") 
                              + new Integer(destinationCode).toString();
      newRec += unscramble("") 
                              + new Integer(departureCode).toString();
    }
    else {
      // Insert form: values go in by position, starting with origin, destination and departure.
      newRec = unscramble("");
      newRec += new Integer(originCode).toString();
      newRec += "" + new Integer(destinationCode).toString();
      newRec += "" + new Integer(departureCode).toString();
      newRec += "" + new Double(fares[0]).toString();
      newRec += "" + new Double(fares[1]).toString();
      newRec += "" + new Double(fares[2]).toString();
      newRec += "" + new Double(fares[3]).toString();
      newRec += "" + new Double(fares[4]).toString();
      newRec += "" + new Double(base).toString();
      newRec += "" + new Double(fuel).toString();
      newRec += "" + new Integer(rep_period).toString();
      newRec += "" + new Integer(rep_quota).toString();
      newRec += unscramble("") 
                                 + tDate + unscramble("");
    }
    try {
      if (session.statement.executeUpdate(newRec) != 0)
        return true;
      else
        return false;
    } catch (SQLException e) {
      return false;
    }
  }

  /**
   * Uses the same XOR scheme as FareCalculator but with its own five-value key, so its strings are
   * read only through this routine.
   */
  private static String unscramble(String source) {
    char[] arr = source.toCharArray();
    int s = arr.length;

    for (int i = 0; i < s; i++) {
      char b = arr[i];
      int k;
      switch(i % 5){
        case 0: k = 124; break;
        case 1: k = 13; break;
        case 2: k = 6; break;
        case 3: k = 99; break;
        case 4: k = 63; break;
        default: k = 0;
      }
      b ^= k;
      arr[i] = b;
    }
    return new String(arr);
  }
}
