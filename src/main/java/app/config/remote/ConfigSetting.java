/*
 * Base for typed settings keyed by name; getValue and setValue throw NullPointerException unless a
 * subclass overrides them.
 */
package app.config.remote;

public class ConfigSetting<T> {
    public String key;
    public ConfigSetting(String key) {
        this.key = key;
    }
    public T getValue() {
        throw null;
    }

    public void setValue(T value) {
        throw null;
    }
}
