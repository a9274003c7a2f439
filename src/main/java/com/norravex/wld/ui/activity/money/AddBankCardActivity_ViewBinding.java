/*
 * Looks up the three annotated view fields of AddBankCardActivity by id under a root view, and
 * sends clicks on the add button and on the choose-bank layout to its onClick(View). The
 * one-argument constructor uses the window's decor view as the root, so the content view must
 * already be set. unbind undoes every field and listener and may run only once.
 */
package com.norravex.wld.ui.activity.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.wld.R;
import com.norravex.wld.wigdet.BankCardNumEditText;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  /**
   * Kept so that unbind can remove the click listener again.
   */
  private View btnAddView;

  private View layoutChooseBankView;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.edBankCardNumber = Utils.findRequiredViewAsType(source, R.id.ed_bank_card_number, "field 'edBankCardNumber'", BankCardNumEditText.class);
    target.edBankCardOwerNamer = Utils.findRequiredViewAsType(source, R.id.ed_bank_card_ower_namer, "field 'edBankCardOwerNamer'", EditText.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
    btnAddView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_choose_bank, "method 'onClick'");
    layoutChooseBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankCardActivity target = this.target;
    // A second call throws rather than quietly succeeding, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edBankCardNumber = null;
    target.edBankCardOwerNamer = null;
    target.tvBankName = null;

    btnAddView.setOnClickListener(null);
    btnAddView = null;
    layoutChooseBankView.setOnClickListener(null);
    layoutChooseBankView = null;
  }
}
