/*
 * Callbacks delivering a list of ADResponse items, or a failure that passes no message.
 */
package com.norravex.wld.mvp.view;

import com.norravex.wld.beans.response.ADResponse;

import java.util.List;

public interface IAdView {
    void succesAdInfo(List<ADResponse> adResponses);
    void failedAdInfo();
}
