/*
 * Gathers the parameters of a StartLteLb action for the MPLSTPOAM feature: the megName instance, a
 * peerIp target, count, timeout, ttl, packet size, reply mode, interval, exp and a session ID. The
 * fields are boxed and stay null until set, and the setters store values as given without range or
 * code checks. Every field except strSessionID has a key constant spelled like the field.
 */
package com.huawei.vmf.adapter.fservice.tpoam.action;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class StartLteLb extends VmfMO
{
    private static final long serialVersionUID = 6093328885094704391L;

    public static final String MEG_NAME = "megName";

    public static final String COUNT = "count";

    public static final String TIME_OUT = "timeout";

    public static final String TTL = "ttl";

    public static final String PACKETSIZE = "packetSize";

    public static final String PEERIP = "peerIp";

    public static final String MODE = "mode";

    public static final String INTERVAL = "interval";

    /**
     * This class does not restrict the exp value; TestSend lists codes 0 to 7 and 255 for its own
     * exp.
     */
    public static final String EXP = "exp";

    public final static class MODE_ENUM
    {
        private static final long serialVersionUID = 1L;

        /**
         * Mode codes start at 1, so 0 matches neither NO_REPLY nor REPLY.
         */
        public static final Integer NO_REPLY = 1;

        public static final Integer REPLY = 2;
    }

    /**
     * 支持不同发送间隔的LB检测，支持100ms、1000ms和10000ms。
     */
    public final static class INTERVAL_ENUM
    {
        private static final long serialVersionUID = 1L;

        /**
         * Uses the same 1 to 3 numbering as StartLb: 1 is 100 ms and 3 is 10000 ms.
         */
        public static final Integer INTERVAL100MS = 1;

        public static final Integer INTERVAL1000MS = 2;

        public static final Integer INTERVAL10000MS = 3;
    }

    // VS用于区分实例的属性 范围：取值范围为实际部署网元的名称 默认值：无
    private String megName;

    private Long count;

    /**
     * This is an Integer here, while count is Long and StartLb holds timeout as Long.
     */
    private Integer timeout;

    private Integer ttl;

    private Integer packetSize;

    /**
     * Stored as plain text; nothing here checks that it is a valid address.
     */
    private String peerIp;

    /**
     * Expects a MODE_ENUM code, 1 or 2.
     */
    private Integer mode;

    /**
     * Expects an INTERVAL_ENUM code, not milliseconds.
     */
    private Integer interval;

    private Integer exp;

    /**
     * Has no key constant and is filled only through setStrSessionID.
     */
    private String strSessionID;

    // 返回此MO描述的特性
    public FeatureName getFeatureName()
    {
        return FeatureName.MPLSTPOAM;
    }

    public String getMegName()
    {
        return megName;
    }

    public Long getCount()
    {
        return count;
    }

    public Integer getTimeout()
    {
        return timeout;
    }

    public Integer getTtl()
    {
        return ttl;
    }

    public Integer getPacketSize()
    {
        return packetSize;
    }

    public String getPeerIp()
    {
        return peerIp;
    }

    public Integer getMode()
    {
        return mode;
    }

    public Integer getInterval()
    {
        return interval;
    }

    public Integer getExp()
    {
        return exp;
    }

    public String getStrSessionID()
    {
        return strSessionID;
    }

    public void setMegName(String megName)
    {
        this.megName = megName;
    }

    public void setCount(Long count)
    {
        this.count = count;
    }

    public void setTimeout(Integer timeout)
    {
        this.timeout = timeout;
    }

    public void setTtl(Integer ttl)
    {
        this.ttl = ttl;
    }

    public void setPacketSize(Integer packetSize)
    {
        this.packetSize = packetSize;
    }

    public void setPeerIp(String peerIp)
    {
        this.peerIp = peerIp;
    }

    public void setMode(Integer mode)
    {
        this.mode = mode;
    }

    public void setInterval(Integer interval)
    {
        this.interval = interval;
    }

    public void setExp(Integer exp)
    {
        this.exp = exp;
    }

    public void setStrSessionID(String strSessionID)
    {
        this.strSessionID = strSessionID;
    }

}
