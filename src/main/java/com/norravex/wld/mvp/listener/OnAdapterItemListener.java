/*
 * Two callbacks, each receiving a list position and an integer id.
 */
package com.norravex.wld.mvp.listener;

public interface OnAdapterItemListener {
    public void onItemRecyclerViewListener(int position,int id);
    public void onItemRcyclerViewDeleteLsitener(int position, int id);
}
