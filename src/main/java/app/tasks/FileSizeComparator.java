package app.tasks;

import java.io.File;
import java.util.Comparator;

/**
 * Sorts files by length, largest first.
 */
public class FileSizeComparator implements Comparator {

    @Override
    public int compare(Object fileObject1, Object fileObject2) {

        File file1 = (File) fileObject1;
        File file2 = (File) fileObject2;

        int difference;
        // Lengths over Integer.MAX_VALUE are compared as longs, so the int subtraction below only
        // ever sees lengths that fit.
        if (file1.length() > Integer.MAX_VALUE || file2.length() > Integer.MAX_VALUE)
            difference = Long.compare(file2.length(), file1.length());
        else
            difference = (int) (file2.length() - file1.length());

        return difference;
    }
}
