/*
 * Shows a strip of picked image thumbnails followed by an add tile while there are fewer than
 * seven images. Taps on a thumbnail, on the add tile, or on a delete icon are forwarded by
 * position to the OnRecyTwoItemClickListener set through setListener. isFile decides whether each
 * entry is loaded with Glide as a local File or passed to Glide as the raw string.
 */
package com.norravex.wld.mvp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.norravex.wld.R;
import com.norravex.wld.mvp.listener.OnRecyTwoItemClickListener;
import com.norravex.wld.utils.GlideOpitonsUtils;

import java.io.File;
import java.util.List;

public class AddImgAdapter extends RecyclerView.Adapter<AddImgAdapter.MyViewHolder> {

    private Context mContext;

    /**
     * The list is held by reference, not copied. The caller edits this same list and must notify
     * the adapter afterwards so that the count and the bindings are recomputed.
     */
    private List<String> imgList;

    /**
     * Stays null until setListener is called, and the click handlers use it without a check, so it
     * must be set before any tile is tapped.
     */
    private OnRecyTwoItemClickListener listener;

    /**
     * Defaults to true, so the two-argument constructor treats every entry as a local file path;
     * the three-argument constructor can switch to loading strings directly.
     */
    private boolean isFile = true;

    public AddImgAdapter(Context context, List<String> imgList) {
        mContext = context;
        this.imgList = imgList;
    }

    public AddImgAdapter(Context context, List<String> imgList, boolean isFile) {
        mContext = context;
        this.imgList = imgList;
        this.isFile = isFile;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, final int i) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_upload, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // The count is the number of images plus one add tile, capped at 7. For example, 3 images
        // give 4 items, 6 images give 7 items with the last being the add tile, and 7 or more
        // images give 7 items with no add tile.
        if (imgList.size() > 6) {
            return 7;
        }
        return imgList.size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // Handlers are reattached on every bind and capture this bind's position. Both thumbnails
        // and the add tile report through onItemClick, so the receiver can tell them apart by
        // comparing the position with the list size.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(position);
            }
        });

        holder.deleteIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemViewClick(position);
            }
        });

        // With an empty list the only item is at position 0, which is the add tile; the
        // position==size branch below would give the same result.
        if (imgList.size() == 0) {
            holder.deleteIm.setVisibility(View.INVISIBLE);
            holder.imageView.setImageResource(R.mipmap.icon_upload);
        } else if (imgList.size() > 6) {
            holder.deleteIm.setVisibility(View.VISIBLE);
            // Wrapping the entry in File makes Glide read it from disk; otherwise the string is
            // handed to Glide unchanged.
            if (isFile) {
                Glide.with(mContext).load(new File(imgList.get(position)))
                        .apply(GlideOpitonsUtils.setHeadPic(R.mipmap.icon_upload)).into(holder.imageView);
            } else {
                Glide.with(mContext).load(imgList.get(position))
                        .apply(GlideOpitonsUtils.setHeadPic(R.mipmap.icon_upload)).into(holder.imageView);
            }

        } else if (position == imgList.size()) {
            // 最后一项为添加按钮
            holder.deleteIm.setVisibility(View.INVISIBLE);
            holder.imageView.setImageResource(R.mipmap.icon_upload);
        } else {
            // Any position below the list size is an ordinary thumbnail: the delete icon is shown
            // and the same file-or-string loading applies.
            holder.deleteIm.setVisibility(View.VISIBLE);
            if (isFile) {
                Glide.with(mContext).load(new File(imgList.get(position)))
                        .apply(GlideOpitonsUtils.setHeadPic(R.mipmap.icon_upload)).into(holder.imageView);
            } else {
                Glide.with(mContext).load(imgList.get(position))
                        .apply(GlideOpitonsUtils.setHeadPic(R.mipmap.icon_upload)).into(holder.imageView);
            }
        }


    }

    /**
     * Caches the thumbnail and delete views of item_upload so that binding does not call
     * findViewById each time.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        ImageView deleteIm;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_uplaod);
            deleteIm = itemView.findViewById(R.id.img_delete);
        }
    }

    /**
     * The click handlers read this field at tap time, so a replacement takes effect at once, even
     * for rows that are already bound.
     */
    public void setListener(OnRecyTwoItemClickListener listener) {
        this.listener = listener;
    }
}
