/*
 * Carries the SRv6 settings for one deployable device: encapsulation source address and TTL,
 * on/off switches for SRv6, TE and TE-FRR, an EndX delay timer, a proxy peer SID, and path MTU
 * values. All state is plain fields with getters and setters, and device identity comes from
 * DeployableMO. Every field is a boxed type, so null marks a value that was never set, which is
 * distinct from false or 0. The class defines no equals or hashCode, so equality is whatever
 * DeployableMO provides and these settings take no part in it.
 */
package com.huawei.vmf.adapter.fservice.segripv6.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * <p>Description：Srv6Site </p>
 */
public class Srv6Site extends DeployableMO {

    /**
     * Each constant below holds the exact name of the field it matches, down to the TTL suffix in
     * ENCAP_SRC_ADDR_TTL.
     */
    public static final String ENCAP_SRC_ADDR = "encapSrcAddr";

    public static final String ENCAP_SRC_ADDR_TTL = "encapSrcAddrTTL";

    public static final String SRV6_ENABLE = "srv6Enable";

    public static final String TE_ENABLE = "teEnable";

    public static final String TE_FRR_ENABLE = "teFrrEnable";

    public static final String ENDX_DELAY_TIME = "endxDelayTime";

    public static final String PROXY_PEER_SID = "proxyPeerSid";

    public static final String PATH_MTU = "pathMtu";

    public static final String PATH_MTU_RESERVED = "pathMtuReserved";

    private static final long serialVersionUID = -3592031910346480968L;

    /**
     * 封装源地址--IPv6
     */
    private String encapSrcAddr;

    /**
     * 封装源地址TTL
     */
    private Integer encapSrcAddrTTL;

    /**
     * srv6总开关模式
     */
    private Boolean srv6Enable;

    /**
     * TE使能标识：true为使能，false为去使能
     */
    private Boolean teEnable;

    /**
     * TE-FRR使能标识：true为使能，false为去使能
     */
    private Boolean teFrrEnable;

    /**
     * EndX Active计时器
     */
    private Integer endxDelayTime;

    /**
     * 代理对端的SID
     */
    private Integer proxyPeerSid;

    /**
     * Path-mtu
     */
    private Integer pathMtu;

    /**
     * Path Mtu占用的字节数
     */
    private Integer pathMtuReserved;

    /**
     * The setters store values exactly as given, with no format or range check, so for example a
     * non-IPv6 string or a negative MTU is accepted here.
     */
    public String getEncapSrcAddr() {
        return encapSrcAddr;
    }

    public void setEncapSrcAddr(String encapSrcAddr) {
        this.encapSrcAddr = encapSrcAddr;
    }

    public Integer getEncapSrcAddrTTL() {
        return encapSrcAddrTTL;
    }

    public void setEncapSrcAddrTTL(Integer encapSrcAddrTTL) {
        this.encapSrcAddrTTL = encapSrcAddrTTL;
    }

    public Boolean getSrv6Enable() {
        return srv6Enable;
    }

    public void setSrv6Enable(Boolean srv6Enable) {
        this.srv6Enable = srv6Enable;
    }

    public Boolean getTeEnable() {
        return teEnable;
    }

    public void setTeEnable(Boolean teEnable) {
        this.teEnable = teEnable;
    }

    public Boolean getTeFrrEnable() {
        return teFrrEnable;
    }

    public void setTeFrrEnable(Boolean teFrrEnable) {
        this.teFrrEnable = teFrrEnable;
    }

    public Integer getEndxDelayTime() {
        return endxDelayTime;
    }

    public void setEndxDelayTime(Integer endxDelayTime) {
        this.endxDelayTime = endxDelayTime;
    }

    public Integer getProxyPeerSid() {
        return proxyPeerSid;
    }

    public void setProxyPeerSid(Integer proxyPeerSid) {
        this.proxyPeerSid = proxyPeerSid;
    }

    public Integer getPathMtu() {
        return pathMtu;
    }

    public void setPathMtu(Integer pathMtu) {
        this.pathMtu = pathMtu;
    }

    public Integer getPathMtuReserved() {
        return pathMtuReserved;
    }

    public void setPathMtuReserved(Integer pathMtuReserved) {
        this.pathMtuReserved = pathMtuReserved;
    }

    /**
     * Prints devID and vrID from the parent, then every field in declaration order, with unset
     * fields shown as null.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName()).append(" [");
        builder.append("devID=").append(this.getDevID()).append(", vrID=").append(this.getVrID());
        builder.append(", encapSrcAddr=").append(this.encapSrcAddr);
        builder.append(", encapSrcAddrTTL=").append(this.encapSrcAddrTTL);
        builder.append(", srv6Enable=").append(this.srv6Enable);
        builder.append(", teEnable=").append(this.teEnable);
        builder.append(", teFrrEnable=").append(this.teFrrEnable);
        builder.append(", endxDelayTime=").append(this.endxDelayTime);
        builder.append(", proxyPeerSid=").append(this.proxyPeerSid);
        builder.append(", pathMtu=").append(this.pathMtu);
        builder.append(", pathMtuReserved=").append(this.pathMtuReserved);
        builder.append(']');
        return builder.toString();
    }

    /**
     * Returns the same SEGRIPV6 feature as Srv6Opcode, which puts both models under one feature.
     */
    public FeatureName getFeatureName() {
        return FeatureName.SEGRIPV6;
    }
}
