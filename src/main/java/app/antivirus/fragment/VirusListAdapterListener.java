/*
 * Holds the virus list fragment as the virus adapter's listener; the class declares no methods of
 * its own.
 */
package app.antivirus.fragment;

import com.mirilio.smart.adapter.VirusAdapter;
import com.mirilio.smart.screen.antivirus.fragment.ListAppVirusFragment;

public class VirusListAdapterListener implements VirusAdapter.AdapterListener {
  public final ListAppVirusFragment fragment;

  public VirusListAdapterListener(ListAppVirusFragment fragment) {
    this.fragment = fragment;
  }
}
