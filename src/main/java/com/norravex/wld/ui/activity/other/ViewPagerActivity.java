/*
 * Shows a swipeable, zoomable gallery of the image paths or URLs passed in the intent, starting at
 * a chosen page. Each page is a PhotoView built on demand in instantiateItem and loaded with
 * Glide, with a placeholder option from GlideOpitonsUtils. The image comes from a local File or
 * from the string itself, depending on the File extra. Tapping any image closes the gallery.
 */
package com.norravex.wld.ui.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.norravex.wld.R;
import com.norravex.wld.base.BaseActivity;
import com.norravex.wld.utils.GlideOpitonsUtils;

import java.io.File;
import java.util.ArrayList;

public class ViewPagerActivity extends BaseActivity {
    private ArrayList<String> imgsId;
    private int position;
    private boolean flag=true;
    private boolean isFile=false;
    private ViewPager mPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager);
        Intent intent = getIntent();
        // The images extra must be present, since getCount calls size on it. image_size holds the
        // index of the first page shown and defaults to 0.
        imgsId = intent.getStringArrayListExtra("images");
        position = intent.getIntExtra("image_size", 0);
        flag=intent.getBooleanExtra("status",true);
        // When File is true, each entry is read as a local file path.
        isFile=intent.getBooleanExtra("File",false);
        mPager = findViewById(R.id.pager);
        // 设置ViewPager页面之间的边距
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float density = metrics.density;
        // Converts 15 dp to pixels: a density of 2.0 gives 30.0, cast down to a 30 px gap between
        // pages.
        density= density * 15;
        int margin = (int) density;
        mPager.setPageMargin(margin);
        mPager.setAdapter(new PagerAdapter() {

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key is the PhotoView returned by instantiateItem, so a plain
                // identity check matches them.
                return view == object;
            }

            @Override
            public int getCount() {
                return imgsId.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position,
                    Object object) {
                // Removes a page the pager no longer keeps, undoing the addView in
                // instantiateItem.
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // 一个ImageView对象， 就是一个画板而已
                PhotoView image = new PhotoView(ViewPagerActivity.this);
                image.enable();// 启用图片缩放功能
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);// 填充样式, 假设缩放的时候, 手指之间的中心点没有图片,
                                                            // 强行移动到中心位置显示
                if (isFile){
                    Glide.with(ViewPagerActivity.this)
                            .load(new File(imgsId.get(position)))
                            .apply(GlideOpitonsUtils.setStatus(R.mipmap.icon_new_default_small)).into(image);
                }else {
                    if (flag){
                        Glide.with(ViewPagerActivity.this)
                                .load(imgsId.get(position))
                                .apply(GlideOpitonsUtils.setStatus(R.mipmap.icon_new_default_small)).into(image);
                    }else{
                        Glide.with(ViewPagerActivity.this)
                                .load(imgsId.get(position))
                                .apply(GlideOpitonsUtils.setStatus(R.mipmap.icon_new_default_small)).into(image);
                    }
                }
                // The page has to be in the container before it is returned, or the pager has
                // nothing to show at this position.
                container.addView(image);
                image.setOnClickListener(new View.OnClickListener() {
                    
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                return image;
            }
        });
        // Jumps to the requested start page only after the adapter is set, so the pager already
        // knows the page count.
        mPager.setCurrentItem(position);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

}
