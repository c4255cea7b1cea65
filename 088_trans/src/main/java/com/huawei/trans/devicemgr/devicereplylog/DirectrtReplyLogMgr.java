/*
 * Builds six directrt paths, three under drtracklag and three under drtrackvrrp, and passes them
 * with the key "directrt" to the shared DeviceReplyLogMgr instance.
 */
package com.huawei.trans.devicemgr.devicereplylog;

import com.huawei.vmf.netconf.devicereplylog.DeviceReplyLogMgr;

import java.util.ArrayList;
import java.util.List;

public class DirectrtReplyLogMgr {
    public void addDispDeviceAttrPara(){
        List<String> deviceAttrSet = new ArrayList<String>();

        // Both groups end in ifName and costChange leaves. Only the full path tells them apart.
        String deviceAttrStr = "/directrt/directrtrgm/drtracklags/drtracklag/ifName";
        deviceAttrSet.add(deviceAttrStr);

        deviceAttrStr = "/directrt/directrtrgm/drtracklags/drtracklag/lagIfName";
        deviceAttrSet.add(deviceAttrStr);

        deviceAttrStr = "/directrt/directrtrgm/drtracklags/drtracklag/costChange";
        deviceAttrSet.add(deviceAttrStr);

        deviceAttrStr = "/directrt/directrtrgm/drtrackvrrps/drtrackvrrp/ifName";
        deviceAttrSet.add(deviceAttrStr);

        deviceAttrStr = "/directrt/directrtrgm/drtrackvrrps/drtrackvrrp/trackVrrpId";
        deviceAttrSet.add(deviceAttrStr);

        deviceAttrStr = "/directrt/directrtrgm/drtrackvrrps/drtrackvrrp/costChange";
        deviceAttrSet.add(deviceAttrStr);

        // Called once, after all six adds. The key equals the first segment of every path.
        DeviceReplyLogMgr.getInstance().addDispDeviceAttrPara("directrt",deviceAttrSet);
    }
}
