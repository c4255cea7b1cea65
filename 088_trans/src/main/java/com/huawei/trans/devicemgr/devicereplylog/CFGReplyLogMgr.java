/*
 * Files two cfg attribute paths with the shared DeviceReplyLogMgr singleton under the key "cfg".
 */
package com.huawei.trans.devicemgr.devicereplylog;

import com.huawei.vmf.netconf.devicereplylog.DeviceReplyLogMgr;

import java.util.ArrayList;
import java.util.List;

public class CFGReplyLogMgr {

    public void addDispDeviceAttrPara() {
        List<String> dispDeviceAttrParaSet = new ArrayList<String>();
        dispDeviceAttrParaSet.add("/cfg/configInitExt/initType");
        dispDeviceAttrParaSet.add("/cfg/configInitResult/result");
        // The key matches the first segment of both paths.
        DeviceReplyLogMgr.getInstance().addDispDeviceAttrPara("cfg", dispDeviceAttrParaSet);
    }

}
