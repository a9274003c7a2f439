/*
 * Base view contract: a toast from text or a string resource, progress show and hide, and access
 * to a Context.
 */
package com.norravex.wld.base;

import android.content.Context;

public interface IBaseView {

    void showToast(String msg);

    void showToast(int msgId);

    void showProgress();

    void hideProgress();

    Context getContext();
}
