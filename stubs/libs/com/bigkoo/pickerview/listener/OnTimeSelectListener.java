// Stand-in for Android-PickerView's OnTimeSelectListener (not served by any registry): called on 确定.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
