/*
 * Stand-in for ConvenientBanner's renamed item click listener (a_2; a = item clicked).
 */
package com.bigkoo.convenientbanner.listener;

public interface a_2 {
    void a(int position);
}
