/*
 * Drives the junk clean and the deep clean end to end under Robolectric. Each test writes files
 * onto the emulated external storage and starts the app through AppFlow. It then taps into the
 * feature screen, waits for its scan, changes the selection and runs the clean. Finally it checks
 * which files survive and that a ResultActivity start carries the feature's key. CleanRulesTest
 * also calls write, and tap has to lay the list out before it can find a row.
 */
package com.mirilio.smart.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.mirilio.smart.AppFlow;
import com.mirilio.smart.R;
import com.mirilio.smart.screen.allatix.AllaTixActivity;
import com.mirilio.smart.screen.main.MainActivity;
import com.mirilio.smart.screen.result.ResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cleaner.core.optimizer.analysis.AnalysisResultType.FeatureCategory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.time.Duration;

/** Junk clean and deep clean, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class CleanJobsTest {
    File root;

    @Before
    public void setUp() {
        // Both storage permissions are granted before any activity starts, because the scans read
        // and delete under root.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        root = Environment.getExternalStorageDirectory();
    }

    /**
     * The parent directories are created first so that nested paths such as Android/data/... can
     * be written. All bytes are written and the stream is closed before the same File is returned.
     */
    static File write(File file, byte[] bytes) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    static void tap(RecyclerView list, int position) {
        // A RecyclerView creates view holders only during layout, so the list is measured and laid
        // out at a fixed 1080 by 1920 first. Without this, findViewHolderForAdapterPosition
        // returns null and the click throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppFlow.idle();
    }

    static void click(View row) {
        ((CheckBox) row.findViewById(R.id.cb_junk)).performClick();
    }

    @Test
    public void junkCleanDeletesExactlyTheCheckedFiles() throws Exception {
        // The sizes keep every selection total distinct: APK 100, cache 200, downloads 300 and 10.
        // notes.txt, 50 bytes, belongs to no junk group and must survive.
        File apk = write(new File(root, "old/app.apk"), new byte[100]);
        File cache = write(new File(root, "Android/data/com.other/cache/c.tmp"), new byte[200]);
        File download = write(new File(root, "Download/doc.pdf"), new byte[300]);
        File download2 = write(new File(root, "Download/b.txt"), new byte[10]);
        File large = new File(root, "Movies/big.mp4");
        large.getParentFile().mkdirs();
        // setLength makes the movie exactly LARGE_FILE_SIZE bytes without writing any content,
        // which is enough to land it in the large files group.
        try (RandomAccessFile file = new RandomAccessFile(large, "rw")) {
            file.setLength(AllaTixActivity.LARGE_FILE_SIZE);
        }
        File other = write(new File(root, "notes.txt"), new byte[50]);

        MainActivity main = AppFlow.startApp();
        tap(main.findViewById(R.id.rcv_home_vertical), 0); // Junk Files
        AllaTixActivity junk = AppFlow.follow(main, AllaTixActivity.class);
        AppFlow.waitFor(() -> junk.mViewLoading.getVisibility() == View.GONE);

        assertEquals(4, junk.junkGroups.size()); // APK files, caches, downloads, large files
        // 300 is the APK's 100 plus the cache's 200.
        assertEquals(300, junk.selectedSize); // APK files and caches start checked
        // getChildView builds a fresh row for group 0, child 0, bound to the adapter's state.
        // Clicking its checkbox therefore toggles the same item the activity totals.
        click(junk.junkAdapter.getChildView(0, 0, true, null, junk.junkListView)); // uncheck the APK
        // Removing the APK's 100 leaves 200, and group 0 loses its check once its only child is
        // unchecked.
        assertEquals(200, junk.selectedSize);
        assertFalse(junk.junkGroups.get(0).isChecked);
        // Checking doc.pdf adds 300, and checking its whole group must not add it again. The total
        // is 200 + 300 + 10 = 510, not 810.
        click(junk.junkAdapter.getChildView(2, 0, false, null, junk.junkListView)); // one download,
        click(junk.junkAdapter.getGroupView(2, false, null, junk.junkListView)); // then all: counted once
        assertEquals(510, junk.selectedSize);
        // Clicking a group header expands it without checking it, so big.mp4 stays unselected.
        junk.junkAdapter.getGroupView(3, false, null, junk.junkListView).performClick();
        assertTrue(junk.junkListView.isGroupExpanded(3));

        junk.mBtnCleanUp.performClick();
        // Three seconds of clock lets the timed delete and the next screen start finish before the
        // file checks.
        AppFlow.idle(Duration.ofSeconds(3));
        // Only the checked items go: the unchecked APK, the unchecked large file and the unlisted
        // notes.txt remain.
        assertTrue(apk.exists());
        assertFalse(cache.exists());
        assertFalse(download.exists() || download2.exists());
        assertTrue(large.exists());
        assertTrue(other.exists());
        Intent result = AppFlow.nextStarted(junk, ResultActivity.class);
        // The default of 0 matches no category key, so a missing extra fails the check.
        assertEquals(FeatureCategory.JUNK_FILES.key, result.getIntExtra("data open result screen", 0));
    }

    @Test
    public void deepCleanKeepsOneCopyAndOpensTheResult() throws Exception {
        // All three files are four bytes long, and only a.jpg and b.jpg share their content, so
        // exactly one duplicate set exists.
        File first = write(new File(root, "DCIM/a.jpg"), "same".getBytes());
        File copy = write(new File(root, "Pictures/b.jpg"), "same".getBytes());
        File other = write(new File(root, "c.jpg"), "diff".getBytes());

        MainActivity main = AppFlow.startApp();
        main.mBottomNavigationView.setSelectedItemId(R.id.navigation_tools);
        AppFlow.idle();
        tap(main.findViewById(R.id.rcv_tool), 0); // Deep Clean
        com.testapp.duplicatefileremover.MainActivity deep =
                AppFlow.follow(main, com.testapp.duplicatefileremover.MainActivity.class);
        deep.llFileTypes.getChildAt(0).performClick(); // image files
        // The scan starts from the file-type row, and btnDelete turns visible once it has
        // finished.
        AppFlow.waitFor(() -> deep.btnDelete.getVisibility() == View.VISIBLE);
        assertEquals(1, deep.copies.size());

        deep.btnDelete.performClick();
        // The != holds only when exactly one of the two copies remains, so keeping both or
        // deleting both fails.
        assertTrue(first.exists() != copy.exists());
        assertTrue(other.exists());
        // After the delete the deep clean screen returns to MainActivity, which then starts
        // ResultActivity itself.
        MainActivity home = AppFlow.follow(deep, MainActivity.class);
        Intent result = AppFlow.nextStarted(home, ResultActivity.class);
        assertEquals(FeatureCategory.DEEP_CLEAN.key, result.getIntExtra("data open result screen", 0));
    }
}
