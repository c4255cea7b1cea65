/*
 * Holds the JSON reply of PlatUserUtil.getUserIteID, which reads only iteID from it; totalNum and
 * timestamp are only stored and returned through their accessors.
 */
package com.huawei.u2020.u2020ipcommon.cbb.user;

/**
 * userMo.
 */
public class UserMo {

    /**
     * iteID.
     */
    private Integer iteID;

    /**
     * 总的ne个数.
     */
    private Integer totalNum;

    /**
     * 时间戳.
     */
    private Long timestamp;

    public Integer getIteID() {
        return iteID;
    }

    public void setIteID(Integer iteID) {
        this.iteID = iteID;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
