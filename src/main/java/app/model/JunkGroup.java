/*
 * Groups JunkChild entries and sums their sizes once, in the constructor.
 */
package app.model;

import java.util.List;

/** One kind of junk (APK files, caches, downloads, large files) with its files and their total size. */
public class JunkGroup {
    public String name;
    public List<JunkChild> children;
    public long totalSize;
    public boolean isChecked;

    public JunkGroup(String name, List<JunkChild> children, boolean isChecked) {
        this.name = name;
        this.children = children;
        this.isChecked = isChecked;
        for (JunkChild child : children) {
            // totalSize is fixed here, so adding to or removing from children later does not
            // change it.
            totalSize += child.size;
        }
    }
}
