package com.mirilio.smart.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirilio.smart.R;

/**
 * Smart charge screen: a battery picture and the line telling what is being analyzed.
 */
public class PinChargerView extends LinearLayout {

    public TextView tvContent;

    public PinChargerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        ImageView battery = new ImageView(context);
        battery.setImageResource(R.drawable.ic_boost_battery);
        addView(battery);
        tvContent = new TextView(context);
        tvContent.setTextColor(0xFFFFFFFF);
        addView(tvContent);
    }

    public void setContent(String html) {
        tvContent.setText(Html.fromHtml(html));
    }
}
