/*
 * Gson wrapper that stores a list as an object with one list field.
 */
package app.cleaner.core.model;

import java.util.List;

/**
 * A list of package names in the JSON form the settings store.
 */
public class StringList {
    public List<String> list;

    public StringList(List<String> list) {
        this.list = list;
    }
}
