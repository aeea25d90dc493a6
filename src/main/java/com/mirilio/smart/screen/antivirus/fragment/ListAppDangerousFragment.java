/*
 * Reuses ListAppVirusFragment's show with its own layout, the activity's suspiciousApps and the
 * dangerous title and count strings. click handles its toolbar: back pops the fragment back stack,
 * and any other routed view finishes the whole antivirus activity.
 */
package com.mirilio.smart.screen.antivirus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mirilio.smart.R;
import com.mirilio.smart.screen.antivirus.AntivirusActivity;

/** The apps that request dangerous permissions. Back closes the list, skip all closes the scan. */
public class ListAppDangerousFragment extends ListAppVirusFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return show(inflater.inflate(R.layout.fragment_list_app_dangerous, container, false),
                ((AntivirusActivity) requireActivity()).suspiciousApps, R.string.antivirus_dangerous_title, R.string.antivirus_dangerous_count);
    }

    public void click(View v) {
        if (v.getId() == R.id.im_back_toolbar) {
            // Pops the top back-stack entry of the parent fragment manager, leaving the activity
            // open.
            getParentFragmentManager().popBackStack();
        } else {
            requireActivity().finish();
        }
    }
}
