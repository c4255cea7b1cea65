/*
 * Plain holder for one PRBS query sample: when it happened, the bit error count and the PRBS LOS
 * count. Each is a long, set and read through its own accessor pair with no checks.
 */
package com.huawei.nglct.nemgr.marine.prbs;

/**
 * 由TEPRBSData的queryResult使用，包括误码数和时间
 */

public class TEPRBSNum {

    private long happenTime;// 时间

    private long errnum;// 查询得到的误码数

    private long prbslosNum;//记录PRBS的LOS个数

    public long getPrbslosNum() {
        return prbslosNum;
    }

    public void setPrbslosNum(long prbslosNum) {
        this.prbslosNum = prbslosNum;
    }

    /**
     * 设置当前误码产生的时间
     *
     * @param happenTime
     *            ： 当前误码产生的时间
     */
    public void setHappenTime(long happenTime) {
        this.happenTime = happenTime;
    }

    /**
     * 返回当前误码产生的时间
     *
     * @return : 当前误码产生的时间
     */
    public long getHappenTime() {
        return happenTime;
    }

    /**
     * 设置误码个数
     *
     * @param errnum
     *            ： 误码个数
     */
    public void setErrnum(long errnum) {
        this.errnum = errnum;
    }

    /**
     * 返回误码个数
     *
     * @return : 误码个数
     */
    public long getErrnum() {
        return errnum;
    }
}
