/*
 * Builds the tools tab from two FunctionAdapter lists and an antivirus entry. Both adapters report
 * clicks back to this fragment, so a feature tapped in either list is logged and then opened
 * through the host in single-run mode.
 */
package com.mirilio.smart.screen.main.tool;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mirilio.smart.R;
import com.mirilio.smart.adapter.FunctionAdapter;
import com.mirilio.smart.screen.antivirus.AntivirusActivity;

import app.analytics.AnalyticsLogger;
import app.cleaner.core.base.FeatureHostFragment;
import app.cleaner.core.optimizer.analysis.AnalysisResultType;
import app.cleaner.core.optimizer.analysis.AnalysisResultType.FeatureCategory;
import app.optimizer.RunMode;

/**
 * Tools tab: the feature functions and the tools, each opening its feature, and the antivirus scan.
 */
public class FragmentTool extends FeatureHostFragment implements FunctionAdapter.OnFeatureClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tool, container, false);
        // Both lists use the vertical mode and differ only in which AnalysisResultType category
        // list they show.
        FunctionAdapter functionAdapter = new FunctionAdapter(AnalysisResultType.functionCategories, AnalysisResultType.Mode.VERTICAL);
        functionAdapter.listener = this;
        ((RecyclerView) v.findViewById(R.id.rcv_function)).setAdapter(functionAdapter);
        FunctionAdapter toolAdapter = new FunctionAdapter(AnalysisResultType.toolCategories, AnalysisResultType.Mode.VERTICAL);
        toolAdapter.listener = this;
        ((RecyclerView) v.findViewById(R.id.rcv_tool)).setAdapter(toolAdapter);
        // The antivirus entry starts its activity directly. It skips the logging and the host
        // feature path that the two lists go through.
        v.findViewById(R.id.ll_antivirus).setOnClickListener(view ->
                startActivity(new Intent(getActivity(), AntivirusActivity.class)));
        return v;
    }

    @Override
    public void onFeatureClick(FeatureCategory category) {
        AnalyticsLogger.logTapEvents(category);
        // Every feature opened from this tab runs in Single mode.
        openFeatureFromHost(category, RunMode.Single);
    }
}
