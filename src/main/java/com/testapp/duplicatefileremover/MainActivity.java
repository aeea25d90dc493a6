/*
 * Lets the user pick a file type, then scans external storage for that type on a background
 * thread. The list it shows holds every duplicate after the first of each set, all checked.
 * Scanning walks the tree into the extension lists kept by FileCategories, groups the files by
 * length and compares bytes against each group's first file. The copies field and the list rows
 * share one order, which deleteChecked relies on to map checked positions to files before it
 * returns to the main screen.
 */
package com.testapp.duplicatefileremover;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mirilio.smart.R;

import app.cleaner.core.base.FeatureHostActivity;
import app.restore.FileCategories;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Deep clean: finds files of one type that have the same bytes and deletes the chosen copies, the
 * first file of each set staying.
 */
public class MainActivity extends FeatureHostActivity {
    public TextView tvToolbar;
    public TextView tvStatus;
    public LinearLayout llFileTypes;
    public ListView lvDuplicates;
    public Button btnDelete;
    /** The copies on the list; the first file of each set is not among them. */
    public List<File> copies = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duplicate_files);
        tvToolbar = findViewById(R.id.tv_toolbar);
        tvStatus = findViewById(R.id.tv_status);
        llFileTypes = findViewById(R.id.ll_file_types);
        lvDuplicates = findViewById(R.id.lv_duplicates);
        btnDelete = findViewById(R.id.btn_delete);
        tvToolbar.setText(R.string.feature_deep_clean);
        // Types 1 to 5 get one button each. A click passes scan to askStoragePermission as its
        // callback instead of scanning at once.
        for (int type = 1; type <= 5; type++) {
            Button button = new Button(this);
            button.setText(FileCategories.getCategoryTitle(type, this));
            // An effectively final copy of the loop variable, for the lambda to capture.
            int fileType = type;
            button.setOnClickListener(v -> {
                try {
                    askStoragePermission(() -> {
                        scan(fileType);
                        return null;
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            llFileTypes.addView(button);
        }
        btnDelete.setOnClickListener(v -> deleteChecked());
    }

    public void scan(int type) {
        tvToolbar.setText(FileCategories.getCategoryTitle(type, this));
        llFileTypes.setVisibility(View.GONE);
        tvStatus.setText(R.string.duplicate_scanning);
        // Reading and comparing files can be slow, so the work runs off the main thread and only
        // the result goes back through runOnUiThread.
        new Thread(() -> {
            List<List<File>> sets = findDuplicates(filesOfType(Environment.getExternalStorageDirectory(), type));
            runOnUiThread(() -> showDuplicates(sets));
        }).start();
    }

    /** The files under root in the lists FileCategories keeps for the type (1 image ... 4 document, 5 all). */
    public static List<File> filesOfType(File root, int type) {
        // initCategories fills the map with lists keyed by extension. The lookup below drops the
        // first character of each entry, so an entry ".jpg" would look up "jpg".
        HashMap<String, ArrayList<File>> categories = new HashMap<>();
        FileCategories.initCategories(categories);
        categorize(root, categories);
        List<String> extensions = type == 1 ? FileCategories.imageExtensions
                : type == 2 ? FileCategories.videoExtensions
                : type == 3 ? FileCategories.audioExtensions
                : type == 4 ? FileCategories.documentExtensions : null;
        // LinkedHashSet drops a file listed under two keys while keeping scan order, and that
        // order decides which copy counts as the first.
        Set<File> files = new LinkedHashSet<>();
        if (extensions == null) {
            for (ArrayList<File> list : categories.values()) {
                files.addAll(list);
            }
        } else {
            for (String extension : extensions) {
                files.addAll(categories.get(extension.substring(1)));
            }
        }
        return new ArrayList<>(files);
    }

    public static void categorize(File dir, HashMap<String, ArrayList<File>> categories) {
        // listFiles returns null for an unreadable directory or an I/O error, and that branch then
        // just ends.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Recurses into subdirectories depth first, so files come out in directory-walk
                // order.
                categorize(file, categories);
            } else {
                FileCategories.categorizeFile(file, categories);
            }
        }
    }

    /** Sets of two or more files with the same size and the same bytes. */
    public static List<List<File>> findDuplicates(List<File> files) {
        // Files are bucketed by length first, so bytes are only compared between files of equal
        // size. Each bucket holds the sets of identical content found so far.
        Map<Long, List<List<File>>> bySize = new HashMap<>();
        List<List<File>> duplicates = new ArrayList<>();
        for (File file : files) {
            List<List<File>> sets = bySize.get(file.length());
            if (sets == null) {
                sets = new ArrayList<>();
                bySize.put(file.length(), sets);
            }
            List<File> match = null;
            for (List<File> set : sets) {
                // Comparing with a set's first file is enough, because every member already
                // matched that file byte for byte.
                if (sameBytes(set.get(0), file)) {
                    match = set;
                    break;
                }
            }
            if (match == null) {
                match = new ArrayList<>();
                sets.add(match);
            }
            match.add(file);
            // A set joins the result once, when its second file arrives. Later files go into the
            // same list object, so the result sees them too; e.g. three equal files a, b, c give
            // one set [a, b, c].
            if (match.size() == 2) {
                duplicates.add(match);
            }
        }
        return duplicates;
    }

    public static boolean sameBytes(File first, File second) {
        try (InputStream a = new BufferedInputStream(new FileInputStream(first));
             InputStream b = new BufferedInputStream(new FileInputStream(second))) {
            int c;
            // Reads both streams one byte at a time until a byte differs or both reach -1
            // together.
            do {
                c = a.read();
                if (c != b.read()) {
                    return false;
                }
            } while (c != -1);
            return true;
        } catch (IOException e) {
            // An unreadable file counts as different, so it starts a set of its own and never
            // shows as a copy.
            return false;
        }
    }

    public void showDuplicates(List<List<File>> sets) {
        copies.clear();
        List<String> paths = new ArrayList<>();
        for (List<File> set : sets) {
            // subList(1, size) skips the first file of each set, so that file is never offered for
            // deletion.
            for (File copy : set.subList(1, set.size())) {
                copies.add(copy);
                paths.add(copy.getAbsolutePath());
            }
        }
        lvDuplicates.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, paths));
        // Every copy starts checked, so Delete removes them all unless the user unticks some.
        for (int i = 0; i < copies.size(); i++) {
            lvDuplicates.setItemChecked(i, true);
        }
        if (copies.isEmpty()) {
            tvStatus.setText(R.string.duplicate_none);
        } else {
            tvStatus.setText(getString(R.string.duplicate_found, copies.size()));
        }
        // The button shows even when nothing was found; pressing it then deletes nothing and just
        // returns to the main screen.
        btnDelete.setVisibility(View.VISIBLE);
    }

    /** Deletes the checked copies, then shows the deep clean result on the main screen. */
    public void deleteChecked() {
        // Checked positions index both the adapter rows and copies, since showDuplicates filled
        // them in the same order.
        SparseBooleanArray checked = lvDuplicates.getCheckedItemPositions();
        for (int i = 0; i < copies.size(); i++) {
            if (checked.get(i)) {
                copies.get(i).delete();
            }
        }
        Intent intent = new Intent(this, com.mirilio.smart.screen.main.MainActivity.class);
        // CLEAR_TOP returns to a main screen already on the back stack instead of stacking a new
        // one, and finish removes this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("result deep clean data", true);
        startActivity(intent);
        finish();
    }
}
