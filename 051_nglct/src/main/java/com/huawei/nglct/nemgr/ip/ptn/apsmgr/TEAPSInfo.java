/*
 * Holds one APS entry with its four tunnels (working in/out and protection in/out) and copies them
 * into a RowParams row. Instances sort by apsId through compareTo.
 */
package com.huawei.nglct.nemgr.ip.ptn.apsmgr;

import com.huawei.nglct.common.datainterface.RowParams;

/**
 * APS对象封装
 */
public class TEAPSInfo implements Comparable<TEAPSInfo> {
    // n*n aps的id
    int apsId = 0;
    // 工作链路入tunnel
    TETunnelInfo wInTunnel = null;
    // 工作链路出tunnel
    TETunnelInfo wOutTunnel = null;
    // 保护链路入tunnel
    TETunnelInfo pInTunnel = null;
    // 保护链路出tunnel
    TETunnelInfo pOutTunnel = null;

    /**
     * 对象封装成rowParams
     * @param rowParams rowParams对象
     */
    public void setParams(RowParams rowParams) {
        // 工作链路入tunnel
        rowParams.getParam("wintunnelid").setValue(String.valueOf(this.wInTunnel.tunnelId));
        rowParams.getParam("wintunneltype").setValue(String.valueOf(this.wInTunnel.tunnelType));
        // The direction fields are added with addParam, while every other field is written through
        // getParam(...).setValue. The row is therefore expected to already hold those other named
        // params, and all four tunnels must be set before this call.
        rowParams.addParam("wintunneldirection", String.valueOf(this.wInTunnel.direction));
        rowParams.getParam("wintunnelname").setValue(String.valueOf(this.wInTunnel.tunnelName));
        rowParams.getParam("winingressid").setValue(String.valueOf(this.wInTunnel.srcNode));
        rowParams.getParam("winegressid").setValue(String.valueOf(this.wInTunnel.snkNode));
        // 工作链路出tunnel
        rowParams.getParam("wouttunnelid").setValue(String.valueOf(this.wOutTunnel.tunnelId));
        rowParams.getParam("wouttunneltype").setValue(String.valueOf(this.wOutTunnel.tunnelType));
        rowParams.addParam("wouttunneldirection", String.valueOf(this.wOutTunnel.direction));
        rowParams.getParam("wouttunnelname").setValue(String.valueOf(this.wOutTunnel.tunnelName));
        rowParams.getParam("woutingressid").setValue(String.valueOf(this.wOutTunnel.srcNode));
        rowParams.getParam("woutegressid").setValue(String.valueOf(this.wOutTunnel.snkNode));
        // 保护链路入tunnel
        rowParams.getParam("pintunnelid").setValue(String.valueOf(this.pInTunnel.tunnelId));
        rowParams.getParam("pintunneltype").setValue(String.valueOf(this.pInTunnel.tunnelType));
        rowParams.addParam("pintunneldirection", String.valueOf(this.pInTunnel.direction));
        rowParams.getParam("pintunnelname").setValue(String.valueOf(this.pInTunnel.tunnelName));
        rowParams.getParam("piningressid").setValue(String.valueOf(this.pInTunnel.srcNode));
        rowParams.getParam("pinegressid").setValue(String.valueOf(this.pInTunnel.snkNode));
        // 保护链路出tunnel
        rowParams.getParam("pouttunnelid").setValue(String.valueOf(this.pOutTunnel.tunnelId));
        rowParams.getParam("pouttunneltype").setValue(String.valueOf(this.pOutTunnel.tunnelType));
        rowParams.addParam("pouttunneldirection", String.valueOf(this.pOutTunnel.direction));
        rowParams.getParam("pouttunnelname").setValue(String.valueOf(this.pOutTunnel.tunnelName));
        rowParams.getParam("poutingressid").setValue(String.valueOf(this.pOutTunnel.srcNode));
        rowParams.getParam("poutegressid").setValue(String.valueOf(this.pOutTunnel.snkNode));

        // 判断是否可以编辑
        if (this.wInTunnel.tunnelType == TEAPSConsts.IP_TUNNEL ||
                this.wInTunnel.tunnelType == TEAPSConsts.GRE_TUNNEL) {
            // ismodify depends on the working-in tunnel alone. Type 3 (IP) or 4 (GRE) gives "0",
            // while an MPLS working tunnel of type 1 gives "1".
            rowParams.getParam("ismodify").setValue("0");
        } else {
            rowParams.getParam("ismodify").setValue("1");
        }
    }

    @Override
    public int compareTo(TEAPSInfo o) {
        // Orders ascending by apsId through subtraction; for example, ids 3 and 5 give -2, so 3
        // sorts first.
        return this.apsId - o.apsId;
    }
}
