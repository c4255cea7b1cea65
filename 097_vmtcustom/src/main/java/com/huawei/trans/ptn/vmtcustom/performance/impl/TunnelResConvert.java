/*
 * Inherits EthernetResConvert's conversion and only reports the static tunnel node name.
 */
package com.huawei.trans.ptn.vmtcustom.performance.impl;

public class TunnelResConvert extends EthernetResConvert {
    @Override
    public String supportFuncNodeName() {
        return "staticTunnel]mpls]/mpls/mplsTe/staticTunnels/staticTunnel";
    }
}
