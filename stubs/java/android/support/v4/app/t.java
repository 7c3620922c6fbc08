/*
 * Stand-in for the support library's FragmentManager (renamed t). Each change runs at once: add
 * attaches the fragment, creates its view in the container and brings it to the host's state;
 * remove takes it down again, its own fragments first; show and hide switch the view and tell the
 * fragment.
 */
package android.support.v4.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class t {
    private final FragmentActivity host;
    private final q parent;
    final List<q> fragments = new ArrayList<>();

    t(FragmentActivity host, q parent) {
        this.host = host;
        this.parent = parent;
    }

    public List<q> getFragments() {
        return fragments;
    }

    public void add(int containerId, q fragment) {
        View root = parent == null ? host.getWindow().getDecorView() : parent.view;
        add((ViewGroup) root.findViewById(containerId), fragment);
    }

    public void add(ViewGroup container, q fragment) {
        fragments.add(fragment);
        fragment.host = host;
        fragment.manager = this;
        fragment.container = container;
        fragment.a(host);
        fragment.view = fragment.a(LayoutInflater.from(host), container, null);
        if (fragment.view != null && container != null) {
            container.addView(fragment.view);
        }
        fragment.b((android.os.Bundle) null);
        fragment.b();
        if (host.resumed && !fragment.hidden) {
            resume(fragment);
        }
    }

    public void remove(q fragment) {
        if (!fragments.remove(fragment)) {
            return;
        }
        pause(fragment);
        fragment.m().destroyAll();
        fragment.f();
        if (fragment.view != null && fragment.container != null) {
            fragment.container.removeView(fragment.view);
        }
        fragment.s();
        fragment.view = null;
    }

    public void show(q fragment) {
        setHidden(fragment, false);
    }

    public void hide(q fragment) {
        setHidden(fragment, true);
    }

    private void setHidden(q fragment, boolean hidden) {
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
        for (q fragment : new ArrayList<>(fragments)) {
            resume(fragment);
        }
    }

    void pauseAll() {
        for (q fragment : new ArrayList<>(fragments)) {
            pause(fragment);
        }
    }

    void destroyAll() {
        for (q fragment : new ArrayList<>(fragments)) {
            remove(fragment);
        }
    }

    private void resume(q fragment) {
        if (!fragment.resumed) {
            fragment.resumed = true;
            fragment.G_();
            if (fragment.m().fragments.size() > 0) {
                fragment.m().resumeAll();
            }
        }
    }

    private void pause(q fragment) {
        if (fragment.resumed) {
            fragment.m().pauseAll();
            fragment.resumed = false;
            fragment.B_();
        }
    }
}
