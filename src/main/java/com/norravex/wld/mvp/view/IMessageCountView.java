/*
 * A single callback that passes an int count; no failure callback is declared.
 */
package com.norravex.wld.mvp.view;

public interface IMessageCountView {
    void succesCount(int count);
}
