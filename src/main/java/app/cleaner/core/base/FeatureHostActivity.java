/*
 * Base activity for feature screens: it routes a FeatureCategory to the screen that serves it, and
 * puts some routes behind a runtime or special-settings permission. Each ask method stores the
 * follow-up action as the only entry in pendingCallables. It runs that action at once when the
 * permission is already held; otherwise it shows DialogAskPermission, whose action opens the
 * matching settings page under a request code. onActivityResult and onRequestPermissionsResult
 * check the grant for that code and then run the stored action. Instances register in
 * CleanMasterApp.activities between onCreate and onDestroy, and setContentView pads the layout
 * under the status bar and wires the toolbar back button.
 */
package app.cleaner.core.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mirilio.smart.CleanMasterApp;
import com.mirilio.smart.R;
import com.mirilio.smart.dialog.DialogAskPermission;
import com.mirilio.smart.lock.activities.main.SplashLockActivity;
import com.mirilio.smart.screen.appManager.AppManagerActivity;
import com.mirilio.smart.screen.ixviTo.NotificationCleanActivity;
import com.mirilio.smart.screen.ixviTo.NotificationCleanGuildActivity;
import com.mirilio.smart.screen.ixviTo.NotificationCleanSettingActivity;
import com.mirilio.smart.screen.zalmenia.ZalmeNiaActivity;
import com.mirilio.smart.screen.guildPermission.GuildPermissionActivity;
import com.mirilio.smart.screen.allatix.AllaTixActivity;
import com.mirilio.smart.screen.braviro.BraviRoActivity;
import com.mirilio.smart.screen.result.ResultActivity;
import com.mirilio.smart.screen.veltaTec.VeltaTecActivity;
import com.mirilio.smart.service.NotificationListener;
import com.mirilio.smart.util.AppUtils;
import com.testapp.duplicatefileremover.MainActivity;

import app.analytics.AnalyticsLogger;
import app.analytics.AnalyticsEvent;
import app.optimizer.RunMode;
import app.cleaner.core.optimizer.analysis.AnalysisResultType;
import app.cleaner.core.optimizer.analysis.AnalysisResultType.FeatureCategory;
import app.cleaner.core.prefs.AppSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class FeatureHostActivity extends AppCompatActivity {
   /**
    * Set by setContentView from im_back_toolbar; stays null when the layout has no such view, and
    * then no click listener is attached.
    */
   public ImageView backButton;
   /**
    * Follow-up actions waiting on a permission result; every ask method clears it before adding
    * its own, so right after any ask call it holds exactly one action.
    */
   public List<Callable<Void>> pendingCallables = new ArrayList<>();

   /**
    * Adds the fragment on top of R.id.layout_fragment instead of replacing what is there, and
    * records the transaction on the back stack under a null name so Back pops it with the reverse
    * slide.
    */
   public void showFragmentWithBackStack(Fragment fragment, String tag) {
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      // throw null raises a NullPointerException, so a missing manager ends the call before any
      // transaction is started.
      if(fragmentManager == null) {
         throw null;
      }
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      // slide animations for enter, exit, pop enter and pop exit
      transaction.setCustomAnimations(R.anim.pull_in_right, R.anim.push_out_left,
            R.anim.pull_in_left, R.anim.push_out_right);
      if(!transaction.isAddToBackStackAllowed()) {
         throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
      }
      transaction.addToBackStack(null);
      transaction.add(R.id.layout_fragment, fragment, tag);
      transaction.commit();
   }

   /**
    * Runs callable once read and write storage are both granted; otherwise it requests them under
    * code 111, and the answer arrives in onRequestPermissionsResult.
    */
   public void askStoragePermission(Callable<Void> callable) throws Exception {
      this.pendingCallables.clear();
      this.pendingCallables.add(callable);
      Log.i("demo_perm", "ask permission storage");
      // Before API 23 these permissions are granted at install time, so the action runs straight
      // away.
      if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
         callable.call();
         return;
      }

      if(ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
         // The flag is read before it is set so the acceptance event is logged only the first time
         // the grant is seen; later calls find it already true.
         boolean alreadyAccepted = AppSettings.preferences.getBoolean("usage_permission_accepted", false);
         AppSettings.setEnabled("usage_permission_accepted", true);
         if(!alreadyAccepted) {
            AnalyticsLogger.logEvent(AnalyticsEvent.ACCEPTED_PERMISSION_USAGE_SETTING);
         }

         callable.call();
      } else {
         AnalyticsLogger.logEvent(AnalyticsEvent.ASK_PERMISSION_STORAGE);
         String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
         // A grant reported under 111 makes onRequestPermissionsResult run pendingCallables and
         // then clear it.
         ActivityCompat.requestPermissions(this, permissions, 111);
      }
   }

   /**
    * Callable-shaped no-op that NullCallable forwards to.
    */
   public static Void noop() throws Exception {
      return null;
   }

   /**
    * Picks the screen from the live listener: with no instance, or with an empty item list, the
    * settings screen opens; only a non-empty list leads to NotificationCleanActivity. It returns
    * null so launchFeature can pass it as a Callable<Void> method reference.
    */
   public Void openNotificationClean() throws Exception {
      NotificationListener listener = NotificationListener.instance;
      Intent intent;
      if(listener != null) {
         if(listener.notificationItems.isEmpty()) {
            intent = new Intent(this, NotificationCleanSettingActivity.class);
         } else {
            intent = new Intent(this, NotificationCleanActivity.class);
         }
      } else {
         intent = new Intent(this, NotificationCleanSettingActivity.class);
      }

      this.startActivity(intent);
      return null;
   }

   /**
    * Returns the first enabled category in categories order, or DEEP_CLEAN when none is enabled.
    */
   public FeatureCategory findEnabledFeature() {
      for(FeatureCategory category : AnalysisResultType.categories) {
         if(AppSettings.isFeatureEnabled(category)) {
            return category;
         }
      }

      return FeatureCategory.DEEP_CLEAN;
   }

   /**
    * Below API 22, or with the listener already enabled, the action runs now; otherwise the
    * dialog's action opens listener settings under request code 114 and shows the guide over it.
    */
   public void askNotificationListenerPermission(Callable<Void> callable) throws Exception {
      this.pendingCallables.clear();
      this.pendingCallables.add(callable);
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && !AppUtils.isNotificationListenerEnabled(this)) {
         AnalyticsLogger.logEvent(AnalyticsEvent.ASK_PERMISSION_NOTIFICATION_SETTING);
         DialogAskPermission.newInstance("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", () -> {
            this.startActivityForResult(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), 114);
            GuildPermissionActivity.showGuide(this, "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
         }).show(this.getSupportFragmentManager(), DialogAskPermission.class.getName());
      } else {
         callable.call();
      }
   }

   /**
    * Usage access flow under request code 112; below API 21 the action runs without asking.
    */
   public void askUsageAccessPermission(Callable<Void> callable) throws Exception {
      this.pendingCallables.clear();
      this.pendingCallables.add(callable);
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !AppUtils.hasUsageAccess(this)) {
         AnalyticsLogger.logEvent(AnalyticsEvent.ASK_PERMISSION_USAGE_SETTING);
         DialogAskPermission.newInstance("android.settings.USAGE_ACCESS_SETTINGS", () -> {
            this.startActivityForResult(new Intent("android.settings.USAGE_ACCESS_SETTINGS"), 112);
            GuildPermissionActivity.showGuide(this, "android.settings.USAGE_ACCESS_SETTINGS");
         }).show(this.getSupportFragmentManager(), DialogAskPermission.class.getName());
      } else {
         callable.call();
      }
   }

   /**
    * Only AppUtils.canWriteSettings decides here, with no version check; the intent carries
    * package:<own package> so the page opens for this app, and the result comes back under 115.
    */
   public void askWriteSettingsPermission(Callable<Void> callable) throws Exception {
      this.pendingCallables.clear();
      this.pendingCallables.add(callable);
      if(!AppUtils.canWriteSettings(this)) {
         AnalyticsLogger.logEvent(AnalyticsEvent.ASK_PERMISSION_WRITE_SETTING);
         DialogAskPermission.newInstance("android.settings.action.MANAGE_WRITE_SETTINGS", () -> {
            Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
            intent.setData(Uri.parse("package:" + this.getPackageName()));
            this.startActivityForResult(intent, 115);
            GuildPermissionActivity.showGuide(this, "android.settings.action.MANAGE_WRITE_SETTINGS");
         }).show(this.getSupportFragmentManager(), DialogAskPermission.class.getName());
      } else {
         callable.call();
      }
   }

   /**
    * Runs each stored action in order, logging and swallowing its exception so one failure does
    * not stop the rest; the list is not cleared here.
    */
   public void runPendingCallables() {
      for(Callable<Void> callable : this.pendingCallables) {
         Log.i("demo_perm", "call callable");

         try {
            callable.call();
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }

   /**
    * Overlay flow under request code 113; before API 23, or with overlays already allowed, the
    * action runs at once.
    */
   public void askOverlayPermission(Callable<Void> callable) throws Exception {
      this.pendingCallables.clear();
      this.pendingCallables.add(callable);
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
         AnalyticsLogger.logEvent(AnalyticsEvent.ASK_PERMISSION_DRAW_ON_SCREEN);
         DialogAskPermission.newInstance("android.settings.action.MANAGE_OVERLAY_PERMISSION", () -> {
            this.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                  Uri.parse("package:" + this.getPackageName())), 113);
            GuildPermissionActivity.showGuide(this, "android.settings.action.MANAGE_OVERLAY_PERMISSION");
         }).show(this.getSupportFragmentManager(), DialogAskPermission.class.getName());
      } else {
         callable.call();
      }
   }

   /**
    * Calls the base finish directly, so an override of finish in a subclass is skipped; final
    * stops subclasses from changing this.
    */
   public final void finishNow() {
      super.finish();
   }

   /**
    * Each case either starts its screen directly or wraps the start in a permission request; mode
    * is passed on only by JUNK_FILES, as an extra, and by the BraviRoActivity branch.
    */
   public void launchFeature(FeatureCategory category, RunMode mode) {
      Intent intent;
      // dispatch on the ordinal of the feature category
      switch(category) {
      case JUNK_FILES:
         try {
            // The lambda becomes the pending action and runs once storage permission is held; the
            // mode travels as its enum name under function_launch_mode.
            this.askStoragePermission(() -> {
               Intent junkIntent = new Intent(this, AllaTixActivity.class);
               junkIntent.putExtra("function_launch_mode", mode.name());
               this.startActivity(junkIntent);
               return null;
            });
         } catch (Exception ignored) {
            // dropped silently
         }
         return;
      case CPU_COOLER:
      case PHONE_BOOST:
      case POWER_SAVING:
         // An enabled category starts BraviRoActivity; a disabled one goes straight to the result
         // screen, and the mode is dropped.
         if(AppSettings.isFeatureEnabled(category)) {
            BraviRoActivity.launch(this, category, mode);
            return;
         }
         this.openResultScreen(category);
         return;
      case GAME_BOOSTER:
      case GAME_BOOSTER_MAIN:
         intent = new Intent(this, ZalmeNiaActivity.class);
         this.startActivity(intent);
         return;
      case APP_LOCK:
         try {
            this.askUsageAccessPermission(() -> {
               this.startActivity(new Intent(this, SplashLockActivity.class));
               return null;
            });
         } catch (Exception ignored) {
            // dropped silently
         }
         return;
      case SMART_CHARGE:
         try {
            // Two-step chain: once usage access is held, the outer action checks write settings.
            // If that is missing, askWriteSettingsPermission replaces the pending action with the
            // inner one, so VeltaTecActivity starts after the 115 result.
            this.askUsageAccessPermission(() -> {
               if(AppUtils.canWriteSettings(this)) {
                  this.startActivity(new Intent(this, VeltaTecActivity.class));
               } else {
                  this.askWriteSettingsPermission(() -> {
                     this.startActivity(new Intent(this, VeltaTecActivity.class));
                     return null;
                  });
               }
               return null;
            });
         } catch (Exception e) {
            e.printStackTrace();
         }
         return;
      case DEEP_CLEAN:
         intent = new Intent(this, MainActivity.class);
         this.startActivity(intent);
         return;
      case APP_UNINSTALL:
         intent = new Intent(this, AppManagerActivity.class);
         this.startActivity(intent);
         return;
      case NOTIFICATION_MANAGER:
         // The guide screen takes priority; the listener permission is asked only when AppSettings
         // says the guide is not due.
         if(AppSettings.shouldShowGuide(category)) {
            intent = new Intent(this, NotificationCleanGuildActivity.class);
            this.startActivity(intent);
            return;
         }
         try {
            this.askNotificationListenerPermission(this::openNotificationClean);
         } catch (Exception e) {
            e.printStackTrace();
         }
         return;
      default:
         return;
      }
   }

   /**
    * Request codes map to permissions: 112 usage access, 113 overlay, 114 notification listener,
    * 115 write settings. An early return when the check fails runs nothing, so coming back without
    * granting leaves the action waiting in pendingCallables.
    */
   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      AnalyticsEvent event;
      switch(requestCode) {
      case 112:
         if(!AppUtils.hasUsageAccess(this)) {
            return;
         }

         event = AnalyticsEvent.ACCEPTED_PERMISSION_USAGE_SETTING;
         break;
      case 113:
         // The overlay and write-settings checks exist only from API 23, so older versions return
         // without running anything.
         if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !Settings.canDrawOverlays(this)) {
            return;
         }

         event = AnalyticsEvent.ACCEPTED_PERMISSION_DRAW_ON_SCREEN;
         break;
      case 114:
         if(!AppUtils.isNotificationListenerEnabled(this)) {
            return;
         }

         event = AnalyticsEvent.ACCEPTED_PERMISSION_NOTIFICATION_SETTING;
         break;
      case 115:
         if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !Settings.System.canWrite(this)) {
            return;
         }

         event = AnalyticsEvent.ACCEPTED_PERMISSION_WRITE_SETTING;
         break;
      default:
         return;
      }

      AnalyticsLogger.logEvent(event);
      this.runPendingCallables();
   }

   /**
    * Registers this activity in CleanMasterApp.activities; throw null raises a
    * NullPointerException before the add when the app instance is not set.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if(CleanMasterApp.instance == null) {
         throw null;
      }
      CleanMasterApp.activities.add(this);
   }

   /**
    * Removes the entry added in onCreate, behind the same null check on the app instance.
    */
   @Override
   public void onDestroy() {
      super.onDestroy();
      if(CleanMasterApp.instance == null) {
         throw null;
      }
      CleanMasterApp.activities.remove(this);
   }

   /**
    * Code 111 comes from askStoragePermission, and 118 is accepted as well. Only grantResults[0]
    * is checked, which for the storage request is READ_EXTERNAL_STORAGE; an empty array from a
    * cancelled request runs nothing.
    */
   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      Log.i("demo_perm", "on request permission result");
      if((requestCode == 111 || requestCode == 118) && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
         this.runPendingCallables();
         this.pendingCallables.clear();
      }

   }

   /**
    * Unlike the ask methods, this stores no pending action and uses startActivity, so nothing
    * comes back to onActivityResult.
    */
   public void openAccessibilitySettings() {
      DialogAskPermission.newInstance("android.settings.ACCESSIBILITY_SETTINGS", () -> {
         this.startActivity(new Intent("android.settings.ACCESSIBILITY_SETTINGS"));
         GuildPermissionActivity.showGuide(this, "android.settings.ACCESSIBILITY_SETTINGS");
      }).show(this.getSupportFragmentManager(), DialogAskPermission.class.getName());
   }

   /**
    * The category key travels under "data open result screen"; a null category opens
    * ResultActivity without that extra.
    */
   public void openResultScreen(FeatureCategory category) {
      Intent intent = new Intent(this, ResultActivity.class);
      if(category != null) {
         intent.putExtra("data open result screen", category.key);
      }

      this.startActivity(intent);
   }

   public void openResultScreenWithMode(FeatureCategory category, RunMode mode) {
      Intent intent = new Intent(this, ResultActivity.class);
      if(category != null) {
         intent.putExtra("data open result screen", category.key);
      }

      // A single mode adds no launch-mode extra; any other mode adds mode.name() under
      // function_launch_mode, the same key launchFeature uses for JUNK_FILES.
      if(!mode.isSingle()) {
         intent.putExtra("function_launch_mode", mode.name());
      }

      this.startActivity(intent);
   }

   /**
    * Overridden so that setup runs right after the layout is inflated, since findViewById finds
    * nothing before that.
    */
   @Override
   public void setContentView(int layoutResId) {
      this.getDelegate().setContentView(layoutResId);
      this.backButton = this.findViewById(R.id.im_back_toolbar);
      View paddingView = this.findViewById(R.id.layout_padding);
      if(paddingView != null) {
         // keep the layout below the status bar
         if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && AppUtils.getStatusBarHeight(this) > 0) {
            paddingView.setPadding(0, AppUtils.getStatusBarHeight(this), 0, 0);
         }

         AppUtils.setTransparentStatusBar(this);
      }

      ImageView back = this.backButton;
      if(back != null) {
         // The toolbar arrow acts like the system Back key.
         back.setOnClickListener(view -> this.onBackPressed());
      }

   }
}
