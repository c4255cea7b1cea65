/*
 * Gathers the parameters of a StartLteLt action for the MPLSTPOAM feature: the megName instance,
 * peerIp, reply mode, ttl, exp, timeout, packet size and a session ID. Unlike StartLteLb, it
 * carries no count or interval. All fields are boxed, null until set and stored unchecked, and
 * strSessionID is the only one without a key constant.
 */
package com.huawei.vmf.adapter.fservice.tpoam.action;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class StartLteLt extends VmfMO
{
    private static final long serialVersionUID = -2183182926465044758L;

    public static final String MEG_NAME = "megName";

    public static final String PEERIP = "peerIp";

    public static final String MODE = "mode";

    public static final String TTL = "ttl";

    public static final String EXP = "exp";

    public static final String TIME_OUT = "timeout";

    public static final String PACKETSIZE = "packetSize";

    public final static class MODE_ENUM
    {
        private static final long serialVersionUID = 1L;

        /**
         * These are the same codes as StartLteLb.MODE_ENUM, 1 for NO_REPLY and 2 for REPLY, but
         * they are declared separately, so a change to one does not reach the other.
         */
        public static final Integer NO_REPLY = 1;

        public static final Integer REPLY = 2;
    }

    // VS用于区分实例的属性 范围：取值范围为实际部署网元的名称 默认值：无
    private String megName;

    /**
     * This is an Integer, as in StartLteLb, unlike the Long timeout of StartLb.
     */
    private Integer timeout;

    private Integer ttl;

    private Integer packetSize;

    private String peerIp;

    /**
     * Expects a MODE_ENUM code; 0 or any value above 2 matches no constant.
     */
    private Integer mode;

    private Integer exp;

    /**
     * Has no key constant and is filled only through its setter.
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

    public void setExp(Integer exp)
    {
        this.exp = exp;
    }

    public void setStrSessionID(String strSessionID)
    {
        this.strSessionID = strSessionID;
    }

}
