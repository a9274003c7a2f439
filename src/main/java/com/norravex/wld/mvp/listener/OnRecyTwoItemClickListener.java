/*
 * Two callbacks, each receiving only a list item position.
 */
package com.norravex.wld.mvp.listener;

public interface OnRecyTwoItemClickListener {
    void onItemViewClick(int position);

    void onItemClick(int position);
}
