/*
 * Reuses RocketScanView's column and shaking scan, swapping only the rocket image for a battery
 * picture once the parent constructor has built imScanning.
 */
package com.mirilio.smart.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.mirilio.smart.R;

/**
 * Smart charge screen: a battery picture and the line telling what is being analyzed.
 */
public class PinChargerView extends RocketScanView {

    public PinChargerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imScanning.setImageResource(R.drawable.ic_boost_battery);
    }
}
