/*
 * Registers two leaves of each osGrpInfo entry, osGrpName and boardID, with DeviceReplyLogMgr
 * under the key "sem", which matches the paths' first segment.
 */
package com.huawei.trans.devicemgr.devicereplylog;

import com.huawei.vmf.netconf.devicereplylog.DeviceReplyLogMgr;

import java.util.ArrayList;
import java.util.List;

public class SemReplyLogMgr
{
    public void addDispDeviceAttrPara()
    {
        List<String> disDeviceAttrSet = new ArrayList<String>();
        disDeviceAttrSet.add("/sem/osGrpInfos/osGrpInfo/osGrpName");
        disDeviceAttrSet.add("/sem/osGrpInfos/osGrpInfo/boardID");
        
        DeviceReplyLogMgr.getInstance().addDispDeviceAttrPara("sem", disDeviceAttrSet);
    }
}
