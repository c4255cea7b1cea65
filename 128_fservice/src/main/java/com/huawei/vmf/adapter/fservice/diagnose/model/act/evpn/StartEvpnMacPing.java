/*
 * Holds the settings of a ping test toward a destination MAC address: test name and index, access
 * type with an EVPN name or bridge-domain ID, source address, packet count, interval, timeout and
 * reply mode. Every field is a boxed type, so each stays null until its setter runs. The string
 * constants give the key each field is published under, and the two nested classes list the codes
 * accessType and replyMode accept. Unlike the VPWS test classes, it does not override equals or
 * hashCode, so comparison is whatever the parent defines.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model.act.evpn;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * Triggers a PING test on the ethernet VPN MAC.
 */
public class StartEvpnMacPing extends VmfMO {
    private static final long serialVersionUID = 341007566252291592L;

    /**
     * 测试名称
     */
    private String testName;

    /**
     * 测试编号
     */
    private Long testIndex;

    /**
     * 访问类型: 0: VPN实例 1: 桥域
     */
    private Integer accessType;

    /**
     * 专属业务VPN实例的名字
     */
    private String evpnName;

    /**
     * 桥域ID
     */
    private Integer bdId;

    /**
     * 目的Mac地址
     */
    private String macAddress;

    /**
     * 源地址
     */
    private String sourceAddress;

    /**
     * 检测包个数
     */
    private Long packetCount;

    /**
     * 发包间隔
     */
    private Integer interval;

    /**
     * 超时时间
     */
    private Integer timeout;

    /**
     * 回复模式: (1)不回复; (2)UDP报文; (3)路由报文; (4)LSP VCCV控制字
     */
    private Integer replyMode;

    /**
     * Reports DGNTL no matter which fields are set.
     */
    public FeatureName getFeatureName() {
        return FeatureName.DGNTL;
    }

    /**
     * obtain attribute name in json result
     */
    public static final String TEST_NAME = "testName";
    /**
     * These key strings are written out by hand rather than taken from the field names, so
     * renaming a field leaves its key unchanged.
     */
    public static final String TSET_INDEX = "testIndex";
    public static final String ACCESS_TYPE = "accessType";
    public static final String EVPN_NAME = "evpnName";
    public static final String BD_ID = "bdId";
    public static final String DESTION_MAC = "mac";
    public static final String SOURCE_ADDESS = "sourceAddress";
    public static final String PACKET_COUNT = "packetCount";
    public static final String INTERVAL = "interval";
    public static final String PACKET_SIZE = "packetSize";
    public static final String TIME_OUT = "timeout";
    public static final String REPLY_MODE = "replyMode";

    /**
     * Codes for replyMode; the constants and the field are Integer objects, so compare with
     * Objects.equals, e.g. Objects.equals(replyMode, REPLY_MODE_ENUM.UDP) is true only when
     * replyMode holds 2 and is false while it is null.
     */
    public static final class REPLY_MODE_ENUM {
        public static final Integer NO_REPLY = 1;

        public static final Integer UDP = 2;

        public static final Integer ROUTER_ALERT = 3;

        public static final Integer LEVEL_CONTROL_CHANNEL = 4;
    }

    /**
     * Codes for accessType; a null accessType, the state before setAccessType is called, equals
     * neither code.
     */
    public static final class ACCESS_TYPE_ENUM {
        public static final Integer VPN_INSTANCE = 0;

        public static final Integer BRIDGE_DOMAIN = 1;
    }

    public String getTestName() {
        return testName;
    }

    public Long getTestIndex() {
        return testIndex;
    }

    public Integer getAccessType() {
        return accessType;
    }

    public String getEvpnName() {
        return evpnName;
    }

    public Integer getBdId() {
        return bdId;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getSourceAddress() {
        return sourceAddress;
    }

    public Long getPacketCount() {
        return packetCount;
    }

    public Integer getInterval() {
        return interval;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public Integer getReplyMode() {
        return replyMode;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setTestIndex(Long testIndex) {
        this.testIndex = testIndex;
    }

    public void setAccessType(Integer accessType) {
        this.accessType = accessType;
    }

    public void setEvpnName(String evpnName) {
        this.evpnName = evpnName;
    }

    public void setBdId(Integer bdId) {
        this.bdId = bdId;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setSourceAddress(String sourceAddress) {
        this.sourceAddress = sourceAddress;
    }

    public void setPacketCount(Long packetCount) {
        this.packetCount = packetCount;
    }

    public void setInterval(Integer interval) {
        this.interval = interval;
    }

    /**
     * Timeout and interval are Integer here but Long in the VPWS test classes, so values moved
     * between them need conversion.
     */
    public void setTimeout(Integer timeout) {
        this.timeout = timeout;
    }

    public void setReplyMode(Integer replyMode) {
        this.replyMode = replyMode;
    }

}
