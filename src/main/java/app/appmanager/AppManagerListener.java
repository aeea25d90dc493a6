/*
 * Wraps the app manager activity as the app list's item listener, storing only that reference.
 */
package app.appmanager;

import com.mirilio.smart.screen.appManager.AppManagerActivity;

import app.adapter.AppManagerList;

public class AppManagerListener implements AppManagerList.ItemListener {
  public final AppManagerActivity activity;

  public AppManagerListener(AppManagerActivity activity) {
    this.activity = activity;
  }
}
