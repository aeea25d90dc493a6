/*
 * Checks in isolation the rules the clean jobs depend on. FileCategories must file each known
 * extension into exactly one category that initCategories creates. MainActivity.findDuplicates
 * must compare content and not only size. A scan that finds nothing must show the no-junk view.
 * Files for the duplicate check live in a TemporaryFolder that JUnit creates fresh for each test
 * and removes afterwards.
 */
package com.mirilio.smart.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.mirilio.smart.AppFlow;
import com.mirilio.smart.screen.allatix.AllaTixActivity;
import com.testapp.duplicatefileremover.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.restore.FileCategories;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** The rules the clean jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class CleanRulesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void everyExtensionLandsInOneCategoryThatInitCreates() {
        List<String> extensions = new ArrayList<>();
        for (List<String> list : Arrays.asList(FileCategories.archiveExtensions, FileCategories.imageExtensions,
                FileCategories.audioExtensions, FileCategories.videoExtensions,
                FileCategories.documentExtensions, FileCategories.otherExtensions)) {
            extensions.addAll(list);
        }
        for (String extension : extensions) {
            // A fresh map is built for each extension so that an earlier pass cannot mask the
            // count. A sum of 0 means no category took the extension, and 2 means two did. The
            // extension itself is the failure message.
            HashMap<String, ArrayList<File>> categories = new HashMap<>();
            FileCategories.initCategories(categories);
            FileCategories.categorizeFile(new File("file" + extension), categories);
            int found = 0;
            for (ArrayList<File> files : categories.values()) {
                found += files.size();
            }
            assertEquals(extension, 1, found);
        }
        HashMap<String, ArrayList<File>> categories = new HashMap<>();
        FileCategories.initCategories(categories);
        // The "Apk Files" category is checked by its key, apart from the loop over the six lists.
        FileCategories.categorizeFile(new File("setup.apk"), categories);
        assertEquals(1, categories.get("Apk Files").size());
    }

    @Test
    public void sameSizeButOtherBytesIsNoDuplicate() throws Exception {
        File a = write("a.jpg", "abcd");
        File b = write("b.jpg", "abcd");
        File c = write("c.jpg", "abce");
        File d = write("d.jpg", "abc");
        // a and b have equal content, c has the same size with a different last byte, and d is one
        // byte shorter. Given in the order a, c, d, b, the only set comes back as [a, b], in input
        // order.
        List<List<File>> sets = MainActivity.findDuplicates(Arrays.asList(a, c, d, b));
        assertEquals(1, sets.size());
        assertEquals(Arrays.asList(a, b), sets.get(0));
    }

    @Test
    public void nothingFoundShowsNoJunk() throws Exception {
        // This test writes no files, so the scan in Single launch mode has nothing to report.
        AllaTixActivity junk = Robolectric.buildActivity(AllaTixActivity.class,
                new Intent().putExtra("function_launch_mode", "Single")).setup().get();
        AppFlow.waitFor(() -> junk.mViewLoading.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, junk.mTvNoJunk.getVisibility());
        assertTrue(junk.junkGroups.isEmpty());
    }

    File write(String name, String text) throws Exception {
        // newFile creates an empty file in the per-test folder, and CleanJobsTest.write then fills
        // it with the text's bytes.
        return CleanJobsTest.write(folder.newFile(name), text.getBytes());
    }
}
