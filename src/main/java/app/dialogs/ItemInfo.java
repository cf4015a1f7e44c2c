/*
 * Mutable item record; name, path and notes start as empty strings, not null.
 */
package app.dialogs;

public class ItemInfo
{
  public String name = new String("");
  public String path = new String("");
  public String notes = new String("");
  public int rank = 0;
}
