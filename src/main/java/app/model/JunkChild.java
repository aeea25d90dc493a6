/*
 * Plain mutable holder; the caller toggles isChecked, and nothing here keeps it in step with the
 * owning JunkGroup.
 */
package app.model;

/** One junk file: its name, path and size, and whether it is checked for cleaning. */
public class JunkChild {
    public String name;
    public String path;
    public long size;
    public boolean isChecked;

    public JunkChild(String name, String path, long size, boolean isChecked) {
        this.name = name;
        this.path = path;
        this.size = size;
        this.isChecked = isChecked;
    }
}
