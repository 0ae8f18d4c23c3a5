/*
 * A thin wrapper whose every method passes straight to the platform ActionBar it was built with.
 */
package unnamed;

import android.app.ActionBar;

/**
 * Wraps the activity's platform action bar, which is the installed Toolbar after setSupportActionBar.
 */
public final class ActionBarHelper {
    /**
     * Package-visible so AppCompatBaseActivity can check whether a cached helper still wraps the
     * current bar.
     */
    final ActionBar actionBar;

    ActionBarHelper(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public final void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        this.actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public final void show() {
        this.actionBar.show();
    }

    public final void setTitle(CharSequence title) {
        this.actionBar.setTitle(title);
    }
}
