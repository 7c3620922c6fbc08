/*
 * The single call that starts loading the rank screen's tabs.
 */
package com.galvator.shoppingguide.page.rank.presenter;

public interface SnapUpNewPresenter {
    void start();
}
