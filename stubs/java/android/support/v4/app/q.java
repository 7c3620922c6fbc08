/*
 * Stand-in for the support library's Fragment, in the ProGuard-renamed form the app calls (q).
 * It keeps the lifecycle state and runs each step when its manager t asks; every short name calls
 * the ordinary one, so subclasses may override either.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class q {
    FragmentActivity host;
    View view;
    ViewGroup container;
    t manager;
    private t childManager;
    private Bundle arguments;
    boolean hidden;
    boolean resumed;
    private boolean userVisibleHint = true;

    /** The host activity. */
    public FragmentActivity j() {
        return host;
    }

    public Activity getActivity() {
        return host;
    }

    public Context E_() {
        return host;
    }

    public Context getContext() {
        return E_();
    }

    public void g(Bundle args) {
        arguments = args;
    }

    public void setArguments(Bundle args) {
        g(args);
    }

    public Bundle h() {
        return arguments;
    }

    public Bundle getArguments() {
        return h();
    }

    /** The child fragment manager. */
    public t m() {
        if (childManager == null) {
            childManager = new t(host, this);
        }
        return childManager;
    }

    public t getFragmentManager() {
        return manager;
    }

    public View getView() {
        return view;
    }

    public boolean isAdded() {
        return host != null;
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

    /** onAttach */
    public void a(Context context) {
        onAttach(context);
    }

    public void onAttach(Context context) {
    }

    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onActivityCreated */
    public void b(Bundle savedInstanceState) {
        onActivityCreated(savedInstanceState);
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    /** onStart */
    public void b() {
        onStart();
    }

    public void onStart() {
    }

    /** onResume */
    public void G_() {
        onResume();
    }

    public void onResume() {
    }

    /** onPause */
    public void B_() {
        onPause();
    }

    public void onPause() {
    }

    /** onDestroyView */
    public void f() {
        onDestroyView();
    }

    public void onDestroyView() {
    }

    /** onDestroy */
    public void s() {
        onDestroy();
    }

    public void onDestroy() {
    }
}
