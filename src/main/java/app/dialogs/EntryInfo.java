/*
 * Plain data holder with public name, size and date fields and no behaviour.
 */
package app.dialogs;

/**
 * One row of a result file list: its name, record count and date.
 */
public class EntryInfo
{
  public String name = new String("");
  public long size = 0;
  public String date = new String("");
}
