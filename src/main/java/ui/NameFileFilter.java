/*
 * Accepts directory entries whose lowercased name starts with the name prefix and ends with the
 * extension. Both are lowered once at construction, and each candidate is lowered on every call.
 */
package ui;

import java.io.File;
import java.io.FilenameFilter;

public class NameFileFilter implements FilenameFilter {

    private String name;
    private String extension;

    public NameFileFilter(String name, String extension) {
        this.name = name.toLowerCase();
        this.extension = extension.toLowerCase();
    }

    // names that end with the extension and, when a name is given, start with it
    public boolean accept(File dir, String fileName) {
        String lower = fileName.toLowerCase();
        // For name "draw" and extension ".zip", "Draws1.ZIP" lowers to "draws1.zip" and passes.
        return lower.endsWith(extension) && lower.startsWith(name);
    }
}
