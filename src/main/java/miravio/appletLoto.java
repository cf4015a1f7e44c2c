/*
 * Starts the program as a browser applet. init derives a path from the code base URL, sets three
 * UIManager colour keys to white, and opens a MainFrame window with that path. Settings come from
 * applet parameters, or from system properties when useSystemProperties is set.
 */
package miravio;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;

import javax.swing.UIManager;

public class appletLoto extends Applet {
  boolean useSystemProperties = false;
  MainFrame window = null;
  //get a parameter value
  public String getSetting(String key, String defaultValue) {
    // Returns defaultValue when the chosen source has no value for key.
    return useSystemProperties ? System.getProperty(key, defaultValue) :
        (null != getParameter(key) ? getParameter(key) : defaultValue);
  }
  //Construct the applet
  public appletLoto() {
  }
  //Initialise the applet
  public void init()
  {
      // Every character except a slash is copied, and a slash adds nothing. The result is the URL
      // path without slashes, so /games/loto/ becomes gamesloto.
      char[] chars=getCodeBase().getPath().toCharArray();
      String path=new String();
      for (int i=0;i<chars.length;i++)
        {
        if(chars[i]=='/') {
            if (i==0) {  }
            else {
                if (i==chars.length-1) {  }
                else { path=path+""; }
            }
        }
        else { path=path+chars[i]; }
      }
      // The keys are set before MainFrame is built so that Swing components created afterwards
      // pick up these defaults.
      UIManager.put(decodeString(""), Color.WHITE);
      UIManager.put(decodeString(""), Color.WHITE);
      UIManager.put(decodeString(""), Color.WHITE);
      window = new MainFrame(this,path);
      window.setVisible(true);
  }
  //Start the applet
  public void start() {
  }
  //Stop the applet
  public void stop() {
  }
  //Destroy the applet
  public void destroy() {
  }
  //Get Applet information
  public String getAppletInfo() {
    return decodeString("");
  }
  //Get parameter info
  public String[][] getParameterInfo() {
    return null;
  }
  //Paint the applet
  public void paint(Graphics g) {
      // The applet area itself shows only a fixed text at 25,25, and the interface runs in the
      // separate window.
      g.drawString(decodeString(""), 25, 25);
  }
/**
 * XORs each character with one of five fixed keys chosen by position modulo 5. Applying it twice
 * gives back the input.
 */
private static String decodeString(String encoded) {
    char[] ch = encoded.toCharArray();
    int chlen = ch.length;
    for (int i = 0; i < chlen; i++) {
        final int tmp;
        switch (i % 5) {
        case 0:
            tmp = 40;
            break;
        case 1:
            tmp = 45;
            break;
        case 2:
            tmp = 45;
            break;
        case 3:
            tmp = 64;
            break;
        default:
            tmp = 38;
            break;
        }
        ch[i] = (char) (ch[i] ^ tmp);
    }
    return new String(ch);
}
}
