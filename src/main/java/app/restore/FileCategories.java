/*
 * Sorts files into per-extension buckets held in a caller-owned map, and maps a numeric scan type
 * to a localized title. Callers first run initCategories to create an empty list under every key,
 * then pass each file to categorizeFile, which appends it to the list whose key matches its
 * suffix. Keys absent from the map are skipped, so initialization must come first. Archive
 * suffixes use display-name keys such as "Zip Files", while every other suffix uses the extension
 * without its dot.
 */
package app.restore;

import android.content.Context;
import android.util.Log;

import com.mirilio.smart.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class FileCategories {

    /**
     * Suffixes are matched with a case-sensitive endsWith, so a name such as "IMG.JPG" lands in no
     * bucket.
     */
    public static List<String> archiveExtensions = Arrays.asList(
            ".apk",
            ".zip",
            ".vcf"
    );
    public static List<String> videoExtensions = Arrays.asList(
            ".3gp",
            ".mp4",
            ".mkv",
            ".webm"
    );
    public static List<String> imageExtensions = Arrays.asList(
            ".jpg",
            ".jpeg",
            ".png",
            ".bmp",
            ".gif"
    );
    public static List<String> audioExtensions = Arrays.asList(
            ".mp3",
            ".aac",
            ".amr",
            ".m4a",
            ".ogg",
            ".wav",
            ".flac"
    );
    public static List<String> documentExtensions = Arrays.asList(
            ".doc",
            ".docx",
            ".html",
            ".pdf",
            ".txt",
            ".xml",
            ".xlsx"
    );

    public static List<String> otherExtensions = Arrays.asList(
            ".js",
            ".css",
            ".dat",
            ".cache",
            ".nomedia",
            ".emptyshow"
    );

    /**
     * Checks the name against every list in turn. No listed suffix ends with another (e.g.
     * "a.docx" ends with ".docx" but not ".doc"), so each file is added to at most one list.
     */
    public static void categorizeFile(File file, HashMap<String, ArrayList<File>> categories) {
        ArrayList<File> arrayList;
        String fileName = file.getName();
        for (String extension : archiveExtensions) {
            String category;
            // Archive extensions are stored under display names rather than the bare extension
            int c;
            // The hash comparison is only a quick filter, and each branch confirms with equals. c
            // stays -1 for any extension other than the three archive ones.
            int hashCode = extension.hashCode();
            if (hashCode != 1467182) {
                if (hashCode != 1486955) {
                    if (hashCode == 1490995 && extension.equals(".zip")) {
                        c = 1;
                    } else {
                        c = -1;
                    }
                } else {
                    if (extension.equals(".vcf")) {
                        c = 2;
                    } else {
                        c = -1;
                    }
                }
            } else {
                if (extension.equals(".apk")) {
                    c = 0;
                } else {
                    c = -1;
                }
            }
            if (c == 0) {
                category = "Apk Files";
            } else if (c == 1) {
                category = "Zip Files";
            } else if (c != 2) {
                // This fallback keeps the dotted extension as the key, which initCategories never
                // creates, so a file reaching it would be dropped at the lookup below.
                category = extension;
            } else {
                category = "Vcf Files";
            }
            // A file is added only if its key was pre-created; otherwise the match is ignored.
            if (fileName.endsWith(extension) && (arrayList = categories.get(category)) != null) {
                arrayList.add(file);
            }
        }
        for (String extension : imageExtensions) {
            addFileIfExtensionMatches(file, extension, fileName, categories);
        }
        for (String extension : audioExtensions) {
            addFileIfExtensionMatches(file, extension, fileName, categories);
        }
        for (String extension : videoExtensions) {
            addFileIfExtensionMatches(file, extension, fileName, categories);
        }
        for (String extension : documentExtensions) {
            addFileIfExtensionMatches(file, extension, fileName, categories);
        }
        for (String extension : otherExtensions) {
            addFileIfExtensionMatches(file, extension, fileName, categories);
        }
    }

    /**
     * Strips the leading dot to form the key, e.g. ".mp3" becomes "mp3". On a match it returns the
     * updated bucket, or null when the key is absent. When the name does not match, it returns a
     * new empty list.
     */
    public static ArrayList addFileIfExtensionMatches(File file, String extension, String fileName, HashMap<String, ArrayList<File>> categories) {
        String key = extension.substring(1);
        Log.d("checkfun", key);
        ArrayList<File> fileList = new ArrayList<>();
        if (fileName.endsWith(extension)) {
            ArrayList<File> arrayList = categories.get(key);
            if (arrayList != null) {
                arrayList.add(file);
            }
            return arrayList;
        }
        return fileList;
    }

    /**
     * Puts a fresh empty list under every key categorizeFile can use, replacing any existing list
     * and the files it held.
     */
    public static void initCategories(HashMap<String, ArrayList<File>> categories) {
        List<String> arrayList = Arrays.asList(
                "Zip Files",
                "Apk Files",
                "Vcf Files",
                "mp3",
                "aac",
                "amr",
                "m4a",
                "ogg",
                "wav",
                "flac",
                "3gp",
                "mp4",
                "mkv",
                "webm",
                "jpg",
                "jpeg",
                "png",
                "bmp",
                "gif",
                "doc",
                "docx",
                "html",
                "pdf",
                "txt",
                "xml",
                "xlsx",
                "js",
                "css",
                "dat",
                "cache",
                "nomedia",
                "emptyshow"
        );
        for (String category : arrayList) {
            categories.put(category, new ArrayList<>());
        }
    }

    /**
     * Scan types 1 to 5 select the image, video, audio, document and all-files titles. Any other
     * value falls back to the app name string.
     */
    public static String getCategoryTitle(int scanType, Context context) {
        switch (scanType) {
            case 1:
                return context.getString(R.string.scan_image_file);
            case 2:
                return context.getString(R.string.scan_video_file);
            case 3:
                return context.getString(R.string.scan_audio_file);
            case 4:
                return context.getString(R.string.scan_doc_file);
            case 5:
                return context.getString(R.string.scan_all_file);
            default:
                return context.getString(R.string.app_name);
        }
    }
}
