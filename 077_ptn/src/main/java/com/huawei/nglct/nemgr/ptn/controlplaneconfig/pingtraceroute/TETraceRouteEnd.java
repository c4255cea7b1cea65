/*
 * Holds the destination of one traceroute end notification for one element. TETraceRouteProcess
 * creates one per output entry of the event. TETraceRouteBean.add matches it by element id and
 * address, appends its text, and takes its presence as the signal that the run has finished.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.pingtraceroute;

import com.huawei.nglct.util.string.TEConvertUtil;

/**
 * 接受NSEVT_PTN_ROUTE_TRACEROUTE_END 事件消息
 */
public class TETraceRouteEnd {
    /**
     * 协议包含的服务实例标识。
     */
    private String serviceIndex;

    /**
     * 协议的目的IP地址。
     */
    private String destipAddress;

    /**
     * 网元ID。
     */
    private int neid;

    /**
     * 设置neid
     * @param neid 网元id
     */
    public void setNeid(int neid) {
        this.neid = neid;
    }

    /**
     * 获取neid
     * @return 网元id
     */
    public int getNeid() {
        return neid;
    }

    /**
     * 获取ServiceIndex
     * @return serviceIndex
     */
    public String getServiceIndex() {
        return serviceIndex;
    }

    /**
     * 设置ServiceIndex
     *
     * @param serviceIndex serviceindex
     */
    public void setServiceIndex(String serviceIndex) {
        this.serviceIndex = serviceIndex;
    }

    /**
     * 获取目的ip地址
     * @return ip
     */
    public String getDestipAddress() {
        return destipAddress;
    }

    /**
     * 设置目的ip地址
     * @param destipAddress ip
     */
    public void setDestipAddress(String destipAddress) {
        // The value arrives as hex text: it is trimmed and parsed base 16, so " 0A000001 " gives
        // 167772161, which ipToString turns into the stored string. Non-hex text throws
        // NumberFormatException.
        this.destipAddress = TEConvertUtil.ipToString(Long.valueOf(destipAddress.trim(), 16));
    }

    @Override
    public String toString() {
        // The labels come from TETraceRouteBean.resourceUtil, so a bean request must have loaded
        // it first.
        StringBuilder res = new StringBuilder("");
        //输出{“tracerouteend”: Traceroute结束显示,}
        res.append("----").append(TETraceRouteBean.resourceUtil.getString("tracerouteend"))
                .append("----").append("\n");
        //输出{“destipaddress”: 目的IP地址,}
        res.append(TETraceRouteBean.resourceUtil.getString("destipaddress")).append("       ")
                .append(destipAddress).append("\n\n");
        return res.toString();
    }
}
