/*
 * Wraps a list of DataListBean entries, each an id, a name and a choose flag.
 */
package com.norravex.wld.beans.response;

import java.util.List;

public class OrganizationResponse {
    private List<DataListBean> dataList;

    public OrganizationResponse() {
    }

    /**
     * Returns the stored list, not a copy, so changing an entry's choose flag through it is
     * visible to everyone holding this response.
     */
    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private String id;
        private String name;
        /**
         * choose starts false on a new entry; setChoose flips it.
         */
        private boolean choose;

        public DataListBean() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
