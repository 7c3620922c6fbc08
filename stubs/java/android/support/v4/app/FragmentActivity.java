/*
 * Stand-in for the support library's FragmentActivity: an Activity whose fragment manager
 * follows the activity's resume, pause and destroy.
 */
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    private final FragmentManager fragments = new FragmentManager(this, null);
    boolean resumed;

    public FragmentManager getSupportFragmentManager() {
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
