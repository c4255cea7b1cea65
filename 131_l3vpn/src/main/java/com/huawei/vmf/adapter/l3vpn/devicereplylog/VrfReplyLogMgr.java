package com.huawei.vmf.adapter.l3vpn.devicereplylog;

import com.huawei.vmf.netconf.devicereplylog.DeviceReplyLogMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers, under the "l3vpn" key, the VRF attribute paths whose device reply values are shown in
 * the device reply log.
 */
public class VrfReplyLogMgr
{
    public void addDispDeviceAttrPara()
    {
        // A new list per call; each entry is a full attribute path.
        List<String> dispDeviceAttrParaSet = new ArrayList<String>();
        dispDeviceAttrParaSet.add("/l3vpn/l3vpncomm/l3vpnInstances/l3vpnInstance/vrfName");
        dispDeviceAttrParaSet.add("/l3vpn/l3vpncomm/l3vpnInstances/l3vpnInstance/vrfDescription");
        dispDeviceAttrParaSet.add("/l3vpn/l3vpncomm/l3vpnInstances/l3vpnInstance/l3vpnIfs/l3vpnIf/ifName");
        // Registered under "l3vpn"; only these paths show device reply values.
        DeviceReplyLogMgr.getInstance().addDispDeviceAttrPara("l3vpn", dispDeviceAttrParaSet);
    }
}
