/*
 * Stand-in for the support library's Fragment. It keeps the lifecycle state and runs each step
 * when its FragmentManager asks.
 */
package android.support.v4.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentActivity host;
    View view;
    ViewGroup container;
    private FragmentManager childManager;
    private Bundle arguments;
    boolean hidden;
    boolean resumed;
    private boolean userVisibleHint = true;

    public FragmentActivity getActivity() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public FragmentManager getChildFragmentManager() {
        if (childManager == null) {
            childManager = new FragmentManager(host, this);
        }
        return childManager;
    }

    public View getView() {
        return view;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisibleHint = isVisibleToUser;
    }

    public boolean getUserVisibleHint() {
        return userVisibleHint;
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public void onAttach(Context context) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    /**
     * These callbacks do nothing and check nothing here; in the support library they mark that
     * they ran, and its FragmentManager throws SuperNotCalledException when an override skips the
     * super call.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }
}
