/*
 * Builds Glide request options that show one drawable both while loading and on failure; the
 * no-argument form uses a default small icon.
 */
package com.norravex.wld.utils;

import com.bumptech.glide.request.RequestOptions;
import com.norravex.wld.R;

public class GlideOpitonsUtils {

    public static RequestOptions setHeadPic(int placeholder) {
        return setStatus(placeholder);
    }

    public static RequestOptions setStatus() {
        return setStatus(R.mipmap.icon_new_default_small);
    }

    public static RequestOptions setStatus(int placeholder) {
        return new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder);
    }
}
