/*
 * Decides which entries a Swing file chooser lists: every directory passes, and a file passes only
 * when the text after its last dot, lower-cased, equals one fixed suffix.
 */
package miravio;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class ExtensionFileFilter extends FileFilter {
  static final String extension = "";
  
  public boolean accept(File file) {
    if (file.isDirectory())
      return true; 
    String name = file.getName();
    int dot = name.lastIndexOf('.');
    // dot > 0 rejects names whose only dot is the first character, such as ".rc", and the upper
    // bound rejects a trailing dot; for "Map.DAT" dot is 3 and the suffix becomes "dat".
    if (dot > 0 && dot < name.length() - 1) {
      String suffix = name.substring(dot + 1).toLowerCase();
      return decrypt("").equals(suffix);
    } 
    return false;
  }
  
  // Reverses the position-dependent XOR applied to embedded strings.
  private static String decrypt(String value) {
    char[] chars = value.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 2;
          break;
        case 1:
          key = 61;
          break;
        case 2:
          key = 72;
          break;
        case 3:
          key = 117;
          break;
        default:
          key = 56;
          break;
      } 
      chars[i] = (char)(chars[i] ^ key);
    } 
    return new String(chars);
  }
  
  public String getDescription() {
    return decrypt("");
  }
}
