/*
 * Holds the configuration of one OWSP protection group: its ID, the channel and sub-channel it
 * uses, the west and east slot IDs, and per-direction values. Span IDs are stored for two
 * directions, and delay times and channel statuses for four. The per-direction setters take a
 * 0-based index, and the array getters return the stored arrays themselves, so a caller's writes
 * into them change this object.
 */
package com.huawei.nglct.nemgr.ngwdm.owsp;

public class TEOWSPInstance {
    // owsp保护组ID
    private String owspID = null;
    // 所用通道ID
    private String channelID = null;
    // 所用子通道ID
    private String subChannelID = null;
    // 夹层板件ID西向
    private String wSlotID = null;
    // 夹层板件ID东向
    private String eSlotID = null;
    // 跨段ID
    private String[] spanIDArr = null;
    // 延迟时间
    private String[] delayTimeArr = null;
    // 通道状态
    private String[] channelStatusArr = null;

    /**
     * Arrays are allocated here at fixed sizes and never resized, so valid indexes are 0-1 for
     * spans and 0-3 for delays and statuses.
     */
    public TEOWSPInstance(String owspID) {
        this.owspID = owspID;
        // 两个方向跨段ID
        this.spanIDArr = new String[2];
        // 四个方向延迟时间
        this.delayTimeArr = new String[4];
        // 四个方向通道状态
        this.channelStatusArr = new String[4];
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public void setESlotID(String eSlotID) {
        this.eSlotID = eSlotID;
    }

    public void setOwspID(String owspID) {
        this.owspID = owspID;
    }

    public void setSubChannelID(String subChannelID) {
        this.subChannelID = subChannelID;
    }

    public void setWSlotID(String wSlotID) {
        this.wSlotID = wSlotID;
    }

    /**
     * Index is 0-based; 2 or more throws ArrayIndexOutOfBoundsException.
     */
    public void setSpanId(int svcDirection, String spanID) {
        this.spanIDArr[svcDirection] = spanID;
    }

    /**
     * Callers with a 1-based service direction must subtract 1 first; 4 maps to index 3.
     */
    public void setDelayTime(int svcDirection, String delayTime) {
        this.delayTimeArr[svcDirection] = delayTime;
    }

    public void setChannelStatus(int svcDirection, String channelStatus) {
        this.channelStatusArr[svcDirection] = channelStatus;
    }

    public String getChannelID() {
        return this.channelID;
    }

    public String getESlotID() {
        return this.eSlotID;
    }

    public String getOwspID() {
        return this.owspID;
    }

    public String getSubChannelID() {
        return this.subChannelID;
    }

    public String getWSlotID() {
        return this.wSlotID;
    }

    /**
     * Returns the internal array, not a copy; unset directions are null.
     */
    public String[] getChannelStatusArr() {
        return this.channelStatusArr;
    }

    public String[] getDelayTimeArr() {
        return this.delayTimeArr;
    }

    public String[] getSpanIDArr() {
        return this.spanIDArr;
    }

}
