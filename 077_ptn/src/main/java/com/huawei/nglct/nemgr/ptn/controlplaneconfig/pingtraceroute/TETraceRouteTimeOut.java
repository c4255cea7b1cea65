package com.huawei.nglct.nemgr.ptn.controlplaneconfig.pingtraceroute;

import com.huawei.nglct.util.string.TEConvertUtil;

/**
 * traceroute超时信息
 */

public class TETraceRouteTimeOut {
    /**
     * 协议包含的服务实例标识。
     */
    private String serviceIndex;

    /**
     * 协议的目的IP地址。
     */
    private String destipAddress;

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
     * @return neid
     */
    public int getNeid() {
        return neid;
    }

    /**
     * 获得serviceIndex
     * @return serviceIndex
     */
    public String getServiceIndex() {
        return serviceIndex;
    }

    /**
     * 设置serviceIndex
     * @param serviceIndex 服务实例
     */
    public void setServiceIndex(String serviceIndex) {
        this.serviceIndex = serviceIndex;
    }

    /**
     * 得到目的ip地址
     * @return ip
     */
    public String getDestipAddress() {
        return destipAddress;
    }

    /**
     * 设置目的ip地址
     * @param destipAddress ip地址
     */
    public void setDestipAddress(String destipAddress) {
        // Converted from hex the same way as the other events, so the bean can match it against
        // the dotted address it was given.
        this.destipAddress = TEConvertUtil.ipToString(Long.valueOf(destipAddress.trim(), 16)); /* SUPPRESS CHECKSTYLE MagicNumber */
    }

    /**
     * tostring
     * @return 字符串
     */
    @Override
    public String toString() {
        // Relies on the bean having loaded resourceUtil first, like the other event types.
        StringBuilder res = new StringBuilder("");
        //输出{“tracerouteouttime”: Traceroute超时显示,}
        res.append("----").append(TETraceRouteBean.resourceUtil.getString("tracerouteouttime"))
                .append("----").append("\n");

        //输出{“destipaddress”: 目的IP地址,}
        res.append(TETraceRouteBean.resourceUtil.getString("destipaddress")).append("       ")
                .append(destipAddress).append("\n\n");
        return res.toString();
    }
}
