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

import app.model.AppInfoItem;

import java.util.List;

/** The apps that request dangerous permissions. Back closes the list, skip all closes the scan. */
public class ListAppDangerousFragment extends Fragment {
    public ImageView imBackToolbar;
    public TextView tvToolbar;
    public RecyclerView rcvApp;
    public TextView tvTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_app_dangerous, container, false);
        ButterKnife.bind(this, view);
        List<AppInfoItem> apps = ((AntivirusActivity) requireActivity()).suspiciousApps;
        tvToolbar.setText(R.string.antivirus_dangerous_title);
        tvTitle.setText(getString(R.string.antivirus_dangerous_count, apps.size()));
        rcvApp.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvApp.setAdapter(new VirusAdapter(apps, new VirusAdapter.AdapterListener() {
        }));
        return view;
    }

    public void click(View v) {
        if (v.getId() == R.id.im_back_toolbar) {
            getParentFragmentManager().popBackStack();
        } else {
            requireActivity().finish();
        }
    }
}
