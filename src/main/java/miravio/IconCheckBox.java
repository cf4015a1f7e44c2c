/*
 * Check box whose three Swing state icons (unselected, selected and disabled) are each loaded once
 * in the constructor from a resource URL resolved by GameState.getResourceUrl.
 */
package miravio;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;

public class IconCheckBox extends JCheckBox {
  public IconCheckBox() {
    setIcon(new ImageIcon(GameState.getResourceUrl(decrypt(""))));
    setSelectedIcon(new ImageIcon(GameState.getResourceUrl(decrypt(""))));
    setDisabledIcon(new ImageIcon(GameState.getResourceUrl(decrypt(""))));
  }
  
  // Reverses the position-dependent XOR applied to embedded strings.
  private static String decrypt(String value) {
    char[] chars = value.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      // The key repeats every five characters by position, and XOR with the same key twice gives
      // back the original character.
      switch (i % 5) {
        case 0:
          key = 33;
          break;
        case 1:
          key = 70;
          break;
        case 2:
          key = 103;
          break;
        case 3:
          key = 20;
          break;
        default:
          key = 85;
          break;
      } 
      chars[i] = (char)(chars[i] ^ key);
    } 
    return new String(chars);
  }
}
