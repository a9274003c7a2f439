/*
 * Binds each device entry of an install task to one row. The row shows a numbered label, the
 * device name and number, an online badge that appears only when a device number exists, and a
 * nested two-column grid of pictures. Clicks on the row's buttons, camera, upload, delete, number
 * field and type field go to the BaseQuickAdapter child-click callback. Taps inside the nested
 * grid are forwarded to the listener given to setListener, along with the row position. That
 * listener is called directly by the nested callbacks, so set it before pictures can be tapped.
 */
package com.norravex.wld.mvp.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.wld.R;
import com.norravex.wld.beans.response.InstallTaskInfoRespon;
import com.norravex.wld.mvp.listener.OnAdapterItemListener;
import com.norravex.wld.mvp.listener.OnRecyTwoItemClickListener;
import com.norravex.wld.utils.TextEmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class InstallTaskAdapter extends BaseQuickAdapter<InstallTaskInfoRespon.DetailsBean, BaseViewHolder> {
    private boolean isEdit = false;
    private Context mContext;
    private AddImgAdapter adapter;
    /**
     * Receives clicks from the nested picture grid as (outer row position, picture index).
     */
    private OnAdapterItemListener mListener;

    public InstallTaskAdapter(int layoutResId, Context context) {
        super(layoutResId);
        mContext = context;
    }

    public void setListener(OnAdapterItemListener mListener) {
        this.mListener = mListener;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    protected void convert(BaseViewHolder helper, InstallTaskInfoRespon.DetailsBean item) {
        // The label counts from 1, so adapter position 0 shows 设备1 and position 2 shows 设备3.
        helper.setText(R.id.tv_serial_number, "设备" + (helper.getAdapterPosition() + 1));
        helper.setText(R.id.tv_equipment_type, TextEmptyUtils.isEmpty(item.getDeviceName()));
        helper.setText(R.id.edit_equipment_number, TextEmptyUtils.isEmpty(item.getDeviceNo()));
        // With no device number the badge is hidden. Otherwise it shows red 未上线 when offline and
        // blue 已上线 when online. Visibility is set in both branches so a recycled row never keeps
        // the previous item's badge.
        if (TextUtils.isEmpty(item.getDeviceNo())) {
            helper.setVisible(R.id.tv_status, false);
        } else {
            helper.setVisible(R.id.tv_status, true);
            if (!item.isOnline()) {
                helper.setText(R.id.tv_status, "未上线");
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color_F04848));
            } else {
                helper.setText(R.id.tv_status, "已上线");
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color_3779e8));
            }

        }

        // Each registered id is reported to the adapter's child-click listener, so the host can
        // tell which control was hit in which row.
        helper.addOnClickListener(R.id.btn_showImg);
        helper.addOnClickListener(R.id.btn_change);
        helper.addOnClickListener(R.id.img_camera);
        helper.addOnClickListener(R.id.img_uplaod);
        helper.addOnClickListener(R.id.edit_equipment_number);
        helper.addOnClickListener(R.id.img_delete);
        helper.addOnClickListener(R.id.tv_equipment_type);
        // The layout position is captured here and closed over by the nested callbacks, so picture
        // clicks name the outer row they belong to.
        initRecyclerView(helper.getView(R.id.recycler_view), item.getPicturesDesc(), helper.getLayoutPosition());

    }

    /**
     * Every bind builds a new grid manager and AddImgAdapter for the row's RecyclerView, replacing
     * what the recycled view held. A null picture list is replaced by an empty one before it
     * reaches AddImgAdapter.
     */
    private void initRecyclerView(RecyclerView view, List<String> list, int position) {
        if (list == null) {
            list = new ArrayList<>();
        }
        view.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new AddImgAdapter(mContext, list, false);
        view.setAdapter(adapter);
        adapter.setListener(new OnRecyTwoItemClickListener() {

            @Override
            public void onItemViewClick(int itemPosition) {
                // Both callbacks pass the outer row first and the picture index second, matching
                // the two methods on OnAdapterItemListener.
                mListener.onItemRcyclerViewDeleteLsitener(position, itemPosition);
            }

            @Override
            public void onItemClick(int itemPosition) {
                mListener.onItemRecyclerViewListener(position, itemPosition);
            }
        });
    }


}
