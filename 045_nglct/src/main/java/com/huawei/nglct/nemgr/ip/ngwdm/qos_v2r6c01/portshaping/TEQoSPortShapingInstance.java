/*
 * Holds one port queue's shaping settings as strings, each starting as "" and all set together by
 * the constructor. TEQoSQueryPortShapingBean builds one instance per reply row and caches it in
 * TEQoSPortShapingData, keyed by queue ID under its NE, slot and port. TEQoSSetShapingParamsBean
 * later changes cached instances through the setters once a write has succeeded. Reads from memory
 * therefore show the latest written values, without a new query to the NE.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.qos_v2r6c01.portshaping;

/**
 * 描述:Qos流量整形实例信息 <br>
 * 功能:1.存放实例信息
 */
public class TEQoSPortShapingInstance {
    /**
     * 定义了实例的类变量，端口队列ID
     */
    private String portQueueId = "";

    /**
     * 定义了实例的类变量，使能
     */
    private String enable = "";

    /**
     * 定义了实例的类变量，承诺信息速率
     */
    private String cir = "";

    /**
     * 定义了实例的类变量，入方向承诺突发大小
     */
    private String dcbs = "";

    /**
     * 定义了实例的类变量，峰值信息速率
     */
    private String pir = "";

    /**
     * 定义了实例的类变量，Dequeue限速包大小
     */
    private String dmbs = "";

    /**
     * 定义了实例的类变量，QOS端口队列保留带宽
     */
    private String reservebuff = "";

    /**
     * 定义了实例的类变量，QOS端口队列共享带宽
     */
    private String sharebuff = "";

    /**
     * 
     * 构造函数，初始化类属性
     * @param portQueueId 端口队列ID
     * @param enable 使能
     * @param cir 承诺信息速率
     * @param dcbs 入方向承诺突发大小
     * @param pir 峰值信息速率
     * @param dmbs Dequeue限速包大小
     * @param reservebuff QOS端口队列保留带宽
     * @param sharebuff QOS端口队列共享带宽
     */
    public TEQoSPortShapingInstance(String portQueueId, String enable, String cir, String dcbs, String pir,
            String dmbs, String reservebuff, String sharebuff) {
        // Values are stored exactly as passed, so a null argument replaces the "" default with
        // null.
        this.portQueueId = portQueueId;
        this.enable = enable;
        this.cir = cir;
        this.dcbs = dcbs;
        this.pir = pir;
        this.dmbs = dmbs;
        this.reservebuff = reservebuff;
        this.sharebuff = sharebuff;
    }

    public String getCir() {
        return cir;
    }

    public String getDcbs() {
        return dcbs;
    }

    public String getDmbs() {
        return dmbs;
    }

    public String getEnable() {
        return enable;
    }

    /**
     * In the memory query this is emitted as "reservebuff" next to "sharebuff", and both may hold
     * values that were never present in the reply row.
     */
    public String getReservebuff() {
        return reservebuff;
    }

    /**
     * Called only together with setSharebuff, and only when the successful write carried a
     * reservebuff part.
     */
    public void setReservebuff(String reservebuff) {
        this.reservebuff = reservebuff;
    }

    public String getSharebuff() {
        return sharebuff;
    }

    public void setSharebuff(String sharebuff) {
        this.sharebuff = sharebuff;
    }

    public String getPir() {
        return pir;
    }

    /**
     * The cache keys each instance by the queue ID passed separately to addQueue; the query bean
     * passes this same value to both.
     */
    public String getPortQueueId() {
        return portQueueId;
    }

    /**
     * The set bean calls this only when the write carried cir, and then also overwrites dcbs, pir
     * and dmbs from the same input.
     */
    public void setCir(String cir) {
        this.cir = cir;
    }

    public void setDcbs(String dcbs) {
        this.dcbs = dcbs;
    }

    public void setDmbs(String dmbs) {
        this.dmbs = dmbs;
    }

    /**
     * Applied on its own whenever the successful write carried an enable part, independent of the
     * rate and buffer groups.
     */
    public void setEnable(String enable) {
        this.enable = enable;
    }

    public void setPir(String pir) {
        this.pir = pir;
    }

    public void setPortQueueId(String portQueueId) {
        this.portQueueId = portQueueId;
    }

}
