/*
 * Runs AntivirusScanTask directly, with no screen, over a fixed set of fake packages and checks
 * how it sorts them. The callback copies both result lists into result. The test waits until the
 * finish callback has filled result[0].
 */
package com.mirilio.smart.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.mirilio.smart.AppFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cleaner.core.prefs.AppSettings;
import app.model.AppInfoItem;
import app.tasks.AntivirusScanTask;

import java.util.Arrays;
import java.util.List;

/** What the antivirus scan lists: viruses by package name, dangerous apps by permission, never a whitelisted or system app. */
@RunWith(RobolectricTestRunner.class)
public class AppsRulesTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void virusByNameBeforeDangerousByPermission_skipsWhitelistedAndSystemApps() throws Exception {
        // VIRUS also requests SEND_SMS yet must show up only as a virus, so a name match wins over
        // the permission check.
        AppsJobsTest.install(AppsJobsTest.VIRUS, 0, "android.permission.SEND_SMS");
        AppsJobsTest.install("com.example.reader", 0, "android.permission.INTERNET", "android.permission.READ_SMS");
        AppsJobsTest.install("com.example.mic", 0, "android.permission.RECORD_AUDIO");
        // plain requests nothing and web only INTERNET; both are expected in neither list, as are
        // the whitelisted and the system app despite their SEND_SMS.
        AppsJobsTest.install("com.example.plain", 0);
        AppsJobsTest.install("com.example.web", 0, "android.permission.INTERNET");
        AppsJobsTest.install("com.example.white", 0, "android.permission.SEND_SMS");
        AppsJobsTest.install("com.example.system", ApplicationInfo.FLAG_SYSTEM, "android.permission.SEND_SMS");
        AppSettings.saveWhiteListVirus(Arrays.asList("com.example.white"));

        // Filled from the callback thread: index 0 gets the virus package names, index 1 the
        // dangerous ones.
        Object[] result = new Object[2];
        new AntivirusScanTask(app, new AntivirusScanTask.AntivirusScanCallback() {
            @Override
            public void onScanProgress(String appLabel, String virusCount, String dangerousCount, String progress) {
            }

            @Override
            public void onScanFinished(List<AppInfoItem> viruses, List<AppInfoItem> suspicious) {
                result[0] = AppsJobsTest.packages(viruses);
                result[1] = AppsJobsTest.packages(suspicious);
            }
        }).execute();
        AppFlow.waitFor(() -> result[0] != null);

        assertEquals(Arrays.asList(AppsJobsTest.VIRUS), result[0]);
        List<?> dangerous = (List<?>) result[1];
        // Only reader, with READ_SMS, and mic, with RECORD_AUDIO, remain; their order is not
        // asserted.
        assertEquals(2, dangerous.size());
        assertTrue(dangerous.containsAll(Arrays.asList("com.example.reader", "com.example.mic")));
    }
}
