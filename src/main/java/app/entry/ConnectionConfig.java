/*
 * Holds one static data-source string that FareCalculator and FareQuery read before first
 * connecting.
 */
package app.entry;

public class ConnectionConfig {
  private static String dsn = "";

  public ConnectionConfig() {
  }

  protected static String getDsn() {
    return dsn;
  }

  public static void setDsn(String db) {
    dsn = db;
  }
}
