// Stand-in for the maker's outside package adjuntosdespacho, which can't be had.
// Only the members this program calls, written from its callers. The logo is a blank
// placeholder; the URLs point at this machine: the host is the system property app.host,
// localhost when it is not set.
package adjuntosdespacho;

import java.awt.image.BufferedImage;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class datos {

    public static Icon Logo() {
        return new ImageIcon(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB));
    }

    // The text of the about box is not available
    public static String ObtenerTextoACercaDe() {
        return "";
    }

    public static URL URLPortal() {
        try {
            return new URL("http://" + System.getProperty("app.host", "localhost") + "/");
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
    }

    // The page that takes an exported file: the portal, then the export type and the file path
    public static URL URLIntermedia(int exportType, String exportFilePath) {
        try {
            return new URL(URLPortal(), exportType + "/" + URLEncoder.encode(exportFilePath, "UTF-8"));
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }
}
