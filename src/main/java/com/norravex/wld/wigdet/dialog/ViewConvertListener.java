/*
 * Callback that fills a NiceDialog's inflated views through the ViewHolder.
 */
package com.norravex.wld.wigdet.dialog;

public abstract class ViewConvertListener {

    protected abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
