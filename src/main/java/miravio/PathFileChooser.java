/*
 * A file chooser that keeps the absolute path of the file the user approved.
 */
package miravio;

import javax.swing.JFileChooser;

public class PathFileChooser extends JFileChooser {
    String selectedPath = new String();

    public PathFileChooser() {
        super();
    }

    @Override
    public void approveSelection() {
        // selectedPath stays empty until the user approves a file.
        selectedPath = this.getSelectedFile().getAbsolutePath();
        super.approveSelection();
    }
}
