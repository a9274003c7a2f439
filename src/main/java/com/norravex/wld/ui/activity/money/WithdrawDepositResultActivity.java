/*
 * Shows the outcome of a payment or withdrawal and decides what its single button does. initView
 * reads an int status from the launching intent and picks the text, button label and icon for one
 * of three outcomes. onClick later switches on the same stored status, so the two switches must
 * stay in step. For a payment or a successful withdrawal the button closes the screen; for a
 * failed withdrawal it starts a phone call once the CALL_PHONE permission is granted.
 */
package com.norravex.wld.ui.activity.money;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norravex.wld.R;
import com.norravex.wld.base.BaseToolbarActivity;
import com.norravex.wld.constant.ConstantInt;
import com.norravex.wld.utils.ToastUtils;
import com.norravex.wld.wigdet.CommonShapeButton;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WithdrawDepositResultActivity extends BaseToolbarActivity {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.btn_next)
    CommonShapeButton btnNext;
    @BindView(R.id.tv_des)
    TextView tvDes;
    /**
     * Set once in initView and read later by onClick.
     */
    private int status;

    @Override
    protected int getContentResId() {
        return R.layout.activity_withdraw_deposit_result;
    }

    @Override
    public void initView() {
        setTitle("结果");
        // Defaults to 0 when the extra is absent. A status that matches none of the cases leaves
        // the layout's own text and icon in place, and the button then does nothing.
        status = getIntent().getIntExtra("status", 0);
        switch (status) {
            case ConstantInt.PAYSUCCES:
                tvStatus.setText("支付成功");
                btnNext.setText("返回");
                img.setImageResource(R.mipmap.icon_success);
                break;
            case ConstantInt.WITHDRAWDEPOSIT_SUCCES:
                // Only the two withdrawal cases set tvDes; the payment case keeps whatever text
                // the layout gives it.
                tvStatus.setText("已成功发起提现");
                tvDes.setText("预计3~7个工作日内发放至个人账户");
                btnNext.setText("返回");
                img.setImageResource(R.mipmap.icon_success);
                break;
            case ConstantInt.WITHDRAWDEPOSIT_FAIL:
                tvStatus.setText("提现失败");
                tvDes.setText("请联系客服");
                btnNext.setText("联系客服");
                img.setImageResource(R.mipmap.icon_failed);
                break;
        }
    }

    @Override
    public void initModel() {

    }

    @OnClick({R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                switch (status) {
                    case ConstantInt.PAYSUCCES:
                        finish();
                        break;
                    case ConstantInt.WITHDRAWDEPOSIT_SUCCES:
                        finish();
                        break;
                    case ConstantInt.WITHDRAWDEPOSIT_FAIL:
                        // Only the failure outcome leads to dialing.
                        call();
                        break;
                }
                break;
        }
    }

    // Asks for the call permission, then dials customer service
    private void call() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits one Boolean for the single requested permission. The call starts
        // only when that value is true, since ACTION_CALL needs CALL_PHONE.
        rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean granted) {
                if (granted) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:4000000000"));
                    startActivity(intent);
                } else {
                    // A denied request shows a toast and places no call; asking again takes
                    // another tap.
                    ToastUtils.longToast("申请的权限被拒绝了！");
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
