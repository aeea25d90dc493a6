package app.ixvito;

import b.r.e.n;

import com.mirilio.smart.screen.ixviTo.NotificationCleanActivity;

public class NotificationCleanLayoutParams extends n.g_2 {
  public final NotificationCleanActivity activity;

  /**
   * Width and height go straight to the superclass; the activity is only stored.
   */
  public NotificationCleanLayoutParams(NotificationCleanActivity activity, int width, int height) {
    super(width, height);
    this.activity = activity;
  }
}
