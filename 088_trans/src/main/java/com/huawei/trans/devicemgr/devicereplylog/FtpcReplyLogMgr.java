/*
 * Passes two ftpClient paths, the source IPv4 address and then the source interface name, with the
 * key "ftpc" to the shared DeviceReplyLogMgr instance.
 */
package com.huawei.trans.devicemgr.devicereplylog;

import com.huawei.vmf.netconf.devicereplylog.DeviceReplyLogMgr;

import java.util.ArrayList;
import java.util.List;

public class FtpcReplyLogMgr {
    public void addDispDeviceAttrPara(){
        List<String> dispDeviceAttrsParaSet = new ArrayList<String>();
        String disDeviceAttrPara = "/ftpc/ftpClient/sourceIpv4Address";
        dispDeviceAttrsParaSet.add(disDeviceAttrPara);

        disDeviceAttrPara = "/ftpc/ftpClient/sourceInterfaceName";
        dispDeviceAttrsParaSet.add(disDeviceAttrPara);

        // The list is passed only after both adds.
        DeviceReplyLogMgr.getInstance().addDispDeviceAttrPara("ftpc",dispDeviceAttrsParaSet);
    }
}
