/*
 * Search states: setLoading and hideLodaing, then results as DataListBean items, noData, or a
 * message through errorData.
 */
package com.norravex.wld.mvp.view;

import com.norravex.wld.beans.response.OrganizationResponse;

import java.util.List;

public interface IOrganizationSearchView {
    void setLoading();
    void hideLodaing();
    void loadData(List<OrganizationResponse.DataListBean> organizationResponses);
    void noData();
    void errorData(String message);
}
