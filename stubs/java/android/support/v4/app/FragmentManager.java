/*
 * Stand-in for the support library's FragmentManager. Each change runs at once, with no
 * transaction: add attaches the fragment, creates its view in the container and brings it to the
 * host's state; remove takes it down again, its own fragments first; show and hide switch the view
 * and tell the fragment.
 */
package android.support.v4.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    private final FragmentActivity host;
    private final Fragment parent;
    final List<Fragment> fragments = new ArrayList<>();

    FragmentManager(FragmentActivity host, Fragment parent) {
        this.host = host;
        this.parent = parent;
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    public void add(int containerId, Fragment fragment) {
        View root = parent == null ? host.getWindow().getDecorView() : parent.view;
        add((ViewGroup) root.findViewById(containerId), fragment);
    }

    public void add(ViewGroup container, Fragment fragment) {
        fragments.add(fragment);
        fragment.host = host;
        fragment.container = container;
        fragment.onAttach(host);
        fragment.view = fragment.onCreateView(LayoutInflater.from(host), container, null);
        if (fragment.view != null && container != null) {
            container.addView(fragment.view);
        }
        fragment.onActivityCreated(null);
        // onStart runs at once whatever state the host is in. The support library moves an added
        // fragment only up to its host's current state, so one added during the host's onCreate
        // starts together with the host.
        fragment.onStart();
        if (host.resumed && !fragment.hidden) {
            resume(fragment);
        }
    }

    public void remove(Fragment fragment) {
        if (!fragments.remove(fragment)) {
            return;
        }
        pause(fragment);
        fragment.getChildFragmentManager().destroyAll();
        fragment.onDestroyView();
        if (fragment.view != null && fragment.container != null) {
            fragment.container.removeView(fragment.view);
        }
        fragment.onDestroy();
        fragment.view = null;
    }

    public void show(Fragment fragment) {
        setHidden(fragment, false);
    }

    public void hide(Fragment fragment) {
        setHidden(fragment, true);
    }

    private void setHidden(Fragment fragment, boolean hidden) {
        if (fragment.hidden == hidden) {
            return;
        }
        fragment.hidden = hidden;
        if (fragment.view != null) {
            fragment.view.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
        fragment.onHiddenChanged(hidden);
    }

    void resumeAll() {
        for (Fragment fragment : new ArrayList<>(fragments)) {
            resume(fragment);
        }
    }

    void pauseAll() {
        for (Fragment fragment : new ArrayList<>(fragments)) {
            pause(fragment);
        }
    }

    void destroyAll() {
        for (Fragment fragment : new ArrayList<>(fragments)) {
            remove(fragment);
        }
    }

    private void resume(Fragment fragment) {
        if (!fragment.resumed) {
            fragment.resumed = true;
            fragment.onResume();
            if (fragment.getChildFragmentManager().fragments.size() > 0) {
                fragment.getChildFragmentManager().resumeAll();
            }
        }
    }

    private void pause(Fragment fragment) {
        if (fragment.resumed) {
            fragment.getChildFragmentManager().pauseAll();
            fragment.resumed = false;
            fragment.onPause();
        }
    }
}
