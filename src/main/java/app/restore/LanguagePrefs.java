/*
 * Stores the chosen language index in the private "data_app" preferences file through a lazily
 * created shared instance.
 */
package app.restore;

import android.content.Context;
import android.content.SharedPreferences;

public class LanguagePrefs {
    public static LanguagePrefs instance;
    public SharedPreferences.Editor editor;
    public SharedPreferences preferences;

    public LanguagePrefs(Context context) {
        this.preferences = context.getSharedPreferences("data_app", Context.MODE_PRIVATE);
        this.editor = this.preferences.edit();
    }

    /**
     * The first caller's context builds the instance, and later calls ignore their argument.
     */
    public static LanguagePrefs getInstance(Context context) {
        if (instance == null) {
            instance = new LanguagePrefs(context);
        }
        return instance;
    }

    public int getLanguageIndex() {
        // Returns 2 until an index has been saved.
        return this.preferences.getInt("languageindex", 2);
    }

    public void setLanguageIndex(int i) {
        this.editor.putInt("languageindex", i);
        // commit writes the value to storage before returning.
        this.editor.commit();
    }
}
