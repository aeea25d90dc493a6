/*
 * Shows one list of scanned apps taken from AntivirusActivity. onCreateView inflates the virus
 * layout and passes the activity's virusApps with the virus strings to show, which the dangerous
 * subclass reuses with other arguments. show binds the views, fills the toolbar and count text,
 * and sets a VirusAdapter whose VirusListAdapterListener gets this fragment.
 */
package com.mirilio.smart.screen.antivirus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.mirilio.smart.R;
import com.mirilio.smart.adapter.VirusAdapter;
import com.mirilio.smart.screen.antivirus.AntivirusActivity;

import app.antivirus.fragment.VirusListAdapterListener;
import app.model.AppInfoItem;

import java.util.List;

/** The apps found to be viruses, each with an uninstall button. */
public class ListAppVirusFragment extends Fragment {
    public ImageView imBackToolbar;
    public TextView tvToolbar;
    public RecyclerView rcvApp;
    public TextView tvTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast ties this fragment to AntivirusActivity; any other host throws
        // ClassCastException.
        return show(inflater.inflate(R.layout.fragment_list_app_virus, container, false),
                ((AntivirusActivity) requireActivity()).virusApps, R.string.antivirus_virus_title, R.string.antivirus_virus_count);
    }

    /** Binds the view, then shows the title, the count and the apps. */
    public View show(View view, List<AppInfoItem> apps, int title, int count) {
        // The view fields stay null until this binding, so it must come before any of them is
        // used.
        ButterKnife.bind(this, view);
        tvToolbar.setText(title);
        // count is a format resource; with 3 apps its placeholder reads 3.
        tvTitle.setText(getString(count, apps.size()));
        rcvApp.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvApp.setAdapter(new VirusAdapter(apps, new VirusListAdapterListener(this)));
        return view;
    }
}
