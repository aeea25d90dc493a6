/*
 * Saves a pattern as the digit string built by patternToString, and checks a later attempt by
 * building the same string and comparing the two. hasPattern is false until a pattern has been
 * saved, and checkPattern fails whenever hasPattern is false.
 */
package app.lib.core.lock.pattern;

import com.mirilio.smart.lock.widget.LockPatternView;

import app.lib.core.lock.util.LockPreferences;

import java.util.List;

/**
 * Keeps the unlock pattern (cell indexes 0..8 in drawing order) in the lock preferences and checks
 * drawn patterns against it.
 */
public class PatternChecker {
    public static final String KEY_PATTERN = "lock_pattern";

    public static String patternToString(List<LockPatternView.Cell> pattern) {
        StringBuilder builder = new StringBuilder();
        for (LockPatternView.Cell cell : pattern) {
            // Each cell's index is row * 3 + column, so drawing (0,0), (1,1), (2,2) gives "048".
            builder.append(cell.row * 3 + cell.column);
        }
        return builder.toString();
    }

    public boolean hasPattern() {
        return !LockPreferences.getInstance().preferences.getString(KEY_PATTERN, "").isEmpty();
    }

    public boolean checkPattern(List<LockPatternView.Cell> pattern) {
        return hasPattern() && LockPreferences.getInstance().preferences.getString(KEY_PATTERN, "").equals(patternToString(pattern));
    }

    public void savePattern(List<LockPatternView.Cell> pattern) {
        // Overwrites any previously saved pattern.
        LockPreferences.getInstance().preferences.edit().putString(KEY_PATTERN, patternToString(pattern)).apply();
    }
}
