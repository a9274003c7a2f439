/*
 * Binds the person-center screen's views into the fields of a PersonCenterFragment and sends
 * clicks on five layouts to that fragment's single onClick method. The constructor finds each view
 * in the source tree by resource id and casts it to the field's type. For each clickable view it
 * keeps a reference of its own, so the listener can be removed later. unbind reverses the work: it
 * nulls every bound field on the fragment, detaches each stored listener and clears the target, so
 * a second call fails.
 */
package com.norravex.wld.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.wld.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonCenterFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private PersonCenterFragment target;

  /**
   * Views that carry click listeners are held here, apart from the fragment's fields, so unbind
   * can still reach them to detach their listeners after the fragment's fields are cleared.
   */
  private View messageLayoutView;

  private View layoutMoneyView;

  private View layoutAuthView;

  private View layoutSetView;

  /**
   * The final-statement layout has no field on the fragment, so this is the only reference to it
   * that unbind can use.
   */
  private View layoutFinalStatementView;

  @UiThread
  public PersonCenterFragment_ViewBinding(final PersonCenterFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is missing from source or
    // the view has another type. The layout must therefore contain every one of these ids.
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", ImageView.class);
    target.tvMsgNumber = Utils.findRequiredViewAsType(source, R.id.tv_msg_number, "field 'tvMsgNumber'", TextView.class);
    // A clickable view is looked up once as a plain View and then cast for the field, so the same
    // object serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.message_layout, "field 'messageLayout' and method 'onClick'");
    target.messageLayout = Utils.castView(view, R.id.message_layout, "field 'messageLayout'", RelativeLayout.class);
    messageLayoutView = view;
    // Every listener forwards to the same onClick, which has to tell the layouts apart by the
    // clicked view's id. The debouncing wrapper limits rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvWaitCount = Utils.findRequiredViewAsType(source, R.id.tv_wait_count, "field 'tvWaitCount'", TextView.class);
    target.tvDoingCount = Utils.findRequiredViewAsType(source, R.id.tv_doing_count, "field 'tvDoingCount'", TextView.class);
    target.tvFinshCount = Utils.findRequiredViewAsType(source, R.id.tv_finsh_count, "field 'tvFinshCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_money, "field 'layoutMoney' and method 'onClick'");
    target.layoutMoney = Utils.castView(view, R.id.layout_money, "field 'layoutMoney'", LinearLayout.class);
    layoutMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_auth, "field 'layoutAuth' and method 'onClick'");
    target.layoutAuth = Utils.castView(view, R.id.layout_auth, "field 'layoutAuth'", LinearLayout.class);
    layoutAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutCompany = Utils.findRequiredViewAsType(source, R.id.layout_company, "field 'layoutCompany'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_set, "field 'layoutSet' and method 'onClick'");
    target.layoutSet = Utils.castView(view, R.id.layout_set, "field 'layoutSet'", LinearLayout.class);
    layoutSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    // Only a listener is attached here. The fragment has no field for this layout, so nothing is
    // assigned to it here or nulled for it in unbind.
    view = Utils.findRequiredView(source, R.id.layout_final_statement, "method 'onClick'");
    layoutFinalStatementView = view;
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
    // The target is copied to a local so the fragment's fields can still be cleared after
    // this.target is nulled. The null check makes a second unbind throw IllegalStateException
    // instead of failing on the cleared view references.
    PersonCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
    target.tvMsgNumber = null;
    target.messageLayout = null;
    target.tvName = null;
    target.tvLabel = null;
    target.imgHead = null;
    target.tvWaitCount = null;
    target.tvDoingCount = null;
    target.tvFinshCount = null;
    target.layoutMoney = null;
    target.layoutAuth = null;
    target.layoutCompany = null;
    target.layoutSet = null;
    target.layoutTitle = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture the fragment.
    messageLayoutView.setOnClickListener(null);
    messageLayoutView = null;
    layoutMoneyView.setOnClickListener(null);
    layoutMoneyView = null;
    layoutAuthView.setOnClickListener(null);
    layoutAuthView = null;
    layoutSetView.setOnClickListener(null);
    layoutSetView = null;
    layoutFinalStatementView.setOnClickListener(null);
    layoutFinalStatementView = null;
  }
}
