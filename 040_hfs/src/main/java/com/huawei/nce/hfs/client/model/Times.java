/*
 * Mutable counters for a transfer: failures, total attempts and half successes. They are set
 * through the constructor or setters, and nothing checks their values or ties them together.
 */
package com.huawei.nce.hfs.client.model;

/**
 * 传输状态对象
 */
public class Times {
    // 失败次数
    private int failTimes;

    // 总次数
    private int totalTimes;

    // 半成功
    private int halfTimes;

    /**
     * The arguments come in the order fail, total, half. All three are int, so swapped arguments
     * still compile. Nothing enforces failTimes + halfTimes <= totalTimes or rejects negative
     * counts.
     */
    public Times(int failTimes, int totalTimes, int halfTimes) {
        this.failTimes = failTimes;
        this.totalTimes = totalTimes;
        this.halfTimes = halfTimes;
    }

    /**
     * 设置失败次数
     *
     * @param failTimes
     *            失败次数
     */

    public void setFailTimes(int failTimes) {
        this.failTimes = failTimes;
    }

    public int getFailTimes() {
        return failTimes;
    }

    /**
     * 设置半成功的个数
     *
     * @param halfTimes
     *            半成功个数
     */
    public void setHalfTimes(int halfTimes) {
        this.halfTimes = halfTimes;
    }

    public int getHalfTimes() {
        return halfTimes;
    }

    /**
     * 设置总次数
     *
     * @param totalTimes
     *            总次数
     */
    public void setTotalTimes(int totalTimes) {
        this.totalTimes = totalTimes;
    }

    public int getTotalTimes() {
        return totalTimes;
    }
}
