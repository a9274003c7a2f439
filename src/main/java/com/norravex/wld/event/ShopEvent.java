/*
 * Carries a list of organization entries. getList returns the same list reference the constructor
 * received, so any change a receiver makes is visible to the sender.
 */
package com.norravex.wld.event;

import com.norravex.wld.beans.response.OrganizationResponse;

import java.util.ArrayList;

/**
 * 门店信息
 */
public class ShopEvent {

    private ArrayList<OrganizationResponse.DataListBean> mList;

    public ShopEvent(ArrayList<OrganizationResponse.DataListBean> list ) {
        this.mList = list;
    }

    public ArrayList<OrganizationResponse.DataListBean> getList() {
        return mList;
    }
}
