/*
 * Gathers the static helpers the dialogs call for paths, icons, help pages and message boxes, most
 * of them passing straight through to GameState or MessageBox. The data path kept here is set by
 * initialize and read back by dataDir.
 */
package app.dialogs;

import java.applet.AppletContext;
import java.awt.Component;
import java.net.URL;

import javax.swing.ImageIcon;

import miravio.GameState;
import ui.MessageBox;

/**
 * Static helpers of the dialogs: paths, icons, help pages and messages.
 */
public class DialogUtil
{
    // Names of the file kinds, by header method 0..8; the names are hidden strings
    public static String[] labels = { "", "", "", "", "", "", "", "", "" };
    public static String[] typeNames = { "", "", "", "", "", "", "", "", "" };

    /**
     * Equal to MessageBox.YES, so a showConfirm result equal to it means the yes answer.
     */
    public static int CONFIRMED = MessageBox.YES;

    static String dataPath = "";


    public static void initialize(String path)
    {
        dataPath = path;
    }

    public static String dataDir()
    {
        return dataPath;
    }

    public static void setBasePath(String path)
    {
        // Kept by GameState rather than in dataPath; the two paths are stored separately.
        GameState.setBasePath(path);
    }

    public static void setAppletContext(AppletContext context)
    {
        // Written straight into a public static field of GameState, which is shared by everything
        // that reads it.
        GameState.appletContext = context;
    }

    /**
     * Extension of the result files.
     */
    public static String getExtension()
    {
        return GameState.getTitle();
    }

    public static String joinPath(String path, String name)
    {
        return GameState.joinPath(path, name);
    }

    public static ImageIcon getIcon(String fileName)
    {
        return GameState.loadIcon(fileName);
    }

    public static URL imageResource(String fileName)
    {
        return GameState.getResourceUrl(fileName);
    }

    public static void showHelp(String pageName)
    {
        GameState.openPage(pageName);
    }

    public static void showMessage(Component parent, String message, String title)
    {
        MessageBox.showMessage(parent, message, title);
    }

    public static void showWarning(String message, String title)
    {
        // Passes no parent component, unlike showMessage and showConfirm.
        MessageBox.showWarning(null, message, title);
    }

    public static int showConfirm(Component parent, String message, String title)
    {
        return MessageBox.confirm(parent, message, title);
    }
}
