/*
 * Builds a centred column in code with a rocket image and a white label. startScan shows the view
 * and shakes the image up and down without end, setContent renders HTML into the label, and
 * finishScan hides the view. PinChargerView extends this class and only replaces the image.
 */
package com.mirilio.smart.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirilio.smart.R;

/**
 * Phone boost scan: a rocket that shakes while the apps are scanned, with the current app below it.
 */
public class RocketScanView extends LinearLayout {

    public ImageView imScanning;
    public TextView tvContent;

    public RocketScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        imScanning = new ImageView(context);
        imScanning.setImageResource(R.drawable.ic_boost_rocket);
        addView(imScanning);
        tvContent = new TextView(context);
        tvContent.setTextColor(Color.WHITE);
        addView(tvContent);
    }

    public void startScan() {
        setVisibility(View.VISIBLE);
        // Moves from 20 px above its place to 20 px below, reversing every 300 ms, so one full
        // shake takes 600 ms.
        Animation shake = new TranslateAnimation(0, 0, -20, 20);
        shake.setDuration(300);
        shake.setRepeatMode(Animation.REVERSE);
        shake.setRepeatCount(Animation.INFINITE);
        imScanning.startAnimation(shake);
    }

    public void setContent(String html) {
        // Html.fromHtml lets callers style parts of the line with tags, such as bold names.
        tvContent.setText(Html.fromHtml(html));
    }

    public void finishScan() {
        setVisibility(View.GONE);
    }
}
