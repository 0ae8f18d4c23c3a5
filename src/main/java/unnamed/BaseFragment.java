/*
 * Base fragment that keeps the attached activity, turns on the options menu and sets titles. A
 * title goes to the activity and, for an AppCompatBaseActivity host, to its action bar helper as
 * well. The title is always stored, but it is pushed to the screen only while the fragment is
 * attached.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

public class BaseFragment extends Fragment {
    protected Activity activity;
    private String title = null;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * True only while the fragment is added and an activity is present; title updates are skipped
     * otherwise.
     */
    public final boolean isActivityReady() {
        return isAdded() && getActivity() != null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public final void setActionBarTitle(String title) {
        ActionBarHelper actionBarHelper;
        this.title = title;
        if (isActivityReady()) {
            this.activity.setTitle(this.title);
            // The helper may be null, in which case only the activity title changes.
            if ((this.activity instanceof AppCompatBaseActivity) && (actionBarHelper = ((AppCompatBaseActivity) this.activity).getActionBarHelperProvider().getActionBarHelper()) != null) {
                actionBarHelper.setTitle(this.title);
            }
        }
    }

    public final void setDefaultTitle() {
        // Stores the default gallery title and applies it through the same path as a custom title.
        this.title = getString(R.string.gallery_default_title);
        setActionBarTitle(this.title);
    }
}
