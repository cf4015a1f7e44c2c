/*
 * Keeps, in static fields shared by the whole program, the folder and name of the last file read,
 * which getDefaultPath joins into the chooser's start path, along with the look-and-feel version
 * and the chooser mode.
 */
package app.dialog;

import java.io.File;

/**
 * Remembers the last file read (its path and name), the look-and-feel version and the mode
 * of the file chooser.
 */
public class PathLog {

  static String path = "";

  static String fileName = "";

  /**
   * Version given to LookAndFeelConfigurator.
   */
  public static int version = 0;

  /**
   * Mode of the file chooser (2000 or 3000).
   */
  public static int dialogMode = 0;

  public static void setPath(String p) {
    path = p;
  }

  public static void setFileName(String name) {
    fileName = name;
  }

  public static void setVersion(int v) {
    version = v;
  }

  /**
   * The last file read, where the file chooser starts.
   */
  public static String getDefaultPath() {
    return new File(path, fileName).getPath();
  }
}
