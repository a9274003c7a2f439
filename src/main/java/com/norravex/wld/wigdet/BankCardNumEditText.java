/*
 * An AppCompatEditText subtype whose three constructors only forward to the superclass; it adds no
 * behaviour, so layouts use it exactly like a plain edit text.
 */
package com.norravex.wld.wigdet;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * 银行卡号输入框
 */
public class BankCardNumEditText extends AppCompatEditText {

    public BankCardNumEditText(Context context) {
        super(context);
    }

    public BankCardNumEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BankCardNumEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
