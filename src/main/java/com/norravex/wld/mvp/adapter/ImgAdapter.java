/*
 * Binds each string to a single image view, loading it through Glide with GlideOpitonsUtils
 * options built on the small default icon. FinshInstallTaskAdapter uses it for its nested picture
 * grids.
 */
package com.norravex.wld.mvp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.wld.R;
import com.norravex.wld.utils.GlideOpitonsUtils;

public class ImgAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;

    /**
     * The context is kept for Glide.with; when it is an Activity, Glide ties the loads to that
     * Activity's lifecycle.
     */
    public ImgAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(mContext).load(item)
                .apply(GlideOpitonsUtils.setHeadPic(R.mipmap.icon_new_default_small))
                .into((ImageView) helper.getView(R.id.img));
    }
}
