/*
 * A user's profile: ids, name, mobile, head picture, two int type codes, business scope text,
 * three demand counts and a nested MakerBankBean. The top-level fields have getters only; in
 * MakerBankBean only balance has a setter.
 */
package com.norravex.wld.beans.response;

public class UserInfoResponse {
    private String id;
    private String makerId;
    private String name;
    private String mobile;
    private String headPic;
    private int type;
    private int storeType;
    private String businessScopeDesc;
    /**
     * The three demand counts are ints that default to 0, so an unfilled response reads as zero
     * demands in every group.
     */
    private int waitDemandCount;
    private int doingDemandCount;
    private int complatedDemandCount;
    /**
     * makerBank is null until filled, so getMakerBank returns null on a fresh instance.
     */
    private MakerBankBean makerBank;

    public UserInfoResponse() {
    }

    public String getId() {
        return id;
    }

    public String getMakerId() {
        return makerId;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getHeadPic() {
        return headPic;
    }

    public int getType() {
        return type;
    }

    public int getStoreType() {
        return storeType;
    }

    public String getBusinessScopeDesc() {
        return businessScopeDesc;
    }

    public int getWaitDemandCount() {
        return waitDemandCount;
    }

    public int getDoingDemandCount() {
        return doingDemandCount;
    }

    public int getComplatedDemandCount() {
        return complatedDemandCount;
    }

    public MakerBankBean getMakerBank() {
        return makerBank;
    }

    public static class MakerBankBean {
        /**
         * balance is a double; setBalance stores any value as given, with no rounding or sign
         * check.
         */
        private double balance;
        private String bankName;
        private String bankNo;

        public MakerBankBean() {
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankNo() {
            return bankNo;
        }
    }
}
