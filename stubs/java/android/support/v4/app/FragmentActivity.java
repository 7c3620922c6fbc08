/*
 * Stand-in for the support library's FragmentActivity: an Activity whose fragment manager (t,
 * reached by the renamed n_()) follows the activity's resume, pause and destroy.
 */
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    private final t fragments = new t(this, null);
    boolean resumed;

    public t n_() {
        return fragments;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        fragments.resumeAll();
    }

    @Override
    protected void onPause() {
        fragments.pauseAll();
        resumed = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        fragments.destroyAll();
        super.onDestroy();
    }
}
