/*
 * Gathers 39 paths under lmsp and passes them with the key "lmsp" to the shared DeviceReplyLogMgr
 * instance. The paths cover two group kinds, mclmspgroup and lmspgroup, plus the port lists nested
 * in each. Group-level leaves for both kinds are added first, then the port leaves for
 * mclmspgroup, then those for lmspgroup. The list is created on each call and passed in one call
 * after the last add, and the class holds no fields.
 */
package com.huawei.trans.devicemgr.devicereplylog;

import com.huawei.vmf.netconf.devicereplylog.DeviceReplyLogMgr;

import java.util.ArrayList;
import java.util.List;

public class LmspReplyLogMgr {
    public void addDispDeviceAttrPara(){
        List<String> attrParaSet = new ArrayList<String>();
        // There are sixteen mclmspgroup leaves. peerGroupID, icbPathId, neType, activeState and
        // deployState have no counterpart in the lmspgroup set below.
        String attrPara = "/lmsp/mclmspgroups/mclmspgroup/groupID";
        attrParaSet.add(attrPara);

        attrPara = "/lmsp/mclmspgroups/mclmspgroup/peerGroupID";
        attrParaSet.add(attrPara);

        attrPara = "/lmsp/mclmspgroups/mclmspgroup/icbPathId";
        attrParaSet.add(attrPara);

        attrPara = "/lmsp/mclmspgroups/mclmspgroup/neType";
        attrParaSet.add(attrPara);

        attrPara = "/lmsp/mclmspgroups/mclmspgroup/protectType";
        attrParaSet.add(attrPara);

        attrPara = "/lmsp/mclmspgroups/mclmspgroup/switchMode";
        attrParaSet.add(attrPara);

        attrPara = "/lmsp/mclmspgroups/mclmspgroup/wtrMode";
        attrParaSet.add(attrPara);

        attrPara = "/lmsp/mclmspgroups/mclmspgroup/wtrTime";
        attrParaSet.add(attrPara);

        attrPara = "/lmsp/mclmspgroups/mclmspgroup/sdEnableFlag";
        attrParaSet.add(attrPara);

        attrPara = "/lmsp/mclmspgroups/mclmspgroup/protocolTpye";
        attrParaSet.add(attrPara);

        attrPara = "/lmsp/mclmspgroups/mclmspgroup/sfsdPriFlag";
        attrParaSet.add(attrPara);

        attrPara = "/lmsp/mclmspgroups/mclmspgroup/switchModeFlag";
        attrParaSet.add(attrPara);

        attrPara = "/lmsp/mclmspgroups/mclmspgroup/activeState";
        attrParaSet.add(attrPara);

        attrPara = "/lmsp/mclmspgroups/mclmspgroup/deployState";
        attrParaSet.add(attrPara);

        attrPara = "/lmsp/mclmspgroups/mclmspgroup/activeFlag";
        attrParaSet.add(attrPara);

        attrPara = "/lmsp/mclmspgroups/mclmspgroup/startFlag";
        attrParaSet.add(attrPara);

        // There are twelve lmspgroup leaves. protocolState appears here but not among the
        // mclmspgroup group-level leaves.
        attrPara = "/lmsp/lmspgroups/lmspgroup/groupID";
        attrParaSet.add(attrPara);

        attrPara = "/lmsp/lmspgroups/lmspgroup/protectType";
        attrParaSet.add(attrPara);

        attrPara = "/lmsp/lmspgroups/lmspgroup/switchMode";
        attrParaSet.add(attrPara);

        attrPara = "/lmsp/lmspgroups/lmspgroup/wtrMode";
        attrParaSet.add(attrPara);

        attrPara = "/lmsp/lmspgroups/lmspgroup/wtrTime";
        attrParaSet.add(attrPara);

        attrPara = "/lmsp/lmspgroups/lmspgroup/sdEnableFlag";
        attrParaSet.add(attrPara);

        attrPara = "/lmsp/lmspgroups/lmspgroup/protocolType";
        attrParaSet.add(attrPara);

        attrPara = "/lmsp/lmspgroups/lmspgroup/protocolState";
        attrParaSet.add(attrPara);

        attrPara = "/lmsp/lmspgroups/lmspgroup/sfsdPriFlag";
        attrParaSet.add(attrPara);

        attrPara = "/lmsp/lmspgroups/lmspgroup/switchModeFlag";
        attrParaSet.add(attrPara);

        attrPara = "/lmsp/lmspgroups/lmspgroup/activeFlag";
        attrParaSet.add(attrPara);

        attrPara = "/lmsp/lmspgroups/lmspgroup/startFlag";
        attrParaSet.add(attrPara);

        // Six mclmspPort leaves nest under mclmspgroup/mclmspPorts, and these include a port-level
        // protocolState.
        attrPara = "/lmsp/mclmspgroups/mclmspgroup/mclmspPorts/mclmspPort/protectType";
        attrParaSet.add(attrPara);

        attrPara = "/lmsp/mclmspgroups/mclmspgroup/mclmspPorts/mclmspPort/ifName";
        attrParaSet.add(attrPara);

        attrPara = "/lmsp/mclmspgroups/mclmspgroup/mclmspPorts/mclmspPort/protocolState";
        attrParaSet.add(attrPara);

        attrPara = "/lmsp/mclmspgroups/mclmspgroup/mclmspPorts/mclmspPort/switchState";
        attrParaSet.add(attrPara);

        attrPara = "/lmsp/mclmspgroups/mclmspgroup/mclmspPorts/mclmspPort/protectedPath";
        attrParaSet.add(attrPara);

        attrPara = "/lmsp/mclmspgroups/mclmspgroup/mclmspPorts/mclmspPort/lrIndi";
        attrParaSet.add(attrPara);

        // There are five lmspPort leaves: the same as mclmspPort, without protocolState.
        attrPara = "/lmsp/lmspgroups/lmspgroup/lmspPorts/lmspPort/protectType";
        attrParaSet.add(attrPara);

        attrPara = "/lmsp/lmspgroups/lmspgroup/lmspPorts/lmspPort/ifName";
        attrParaSet.add(attrPara);

        attrPara = "/lmsp/lmspgroups/lmspgroup/lmspPorts/lmspPort/switchState";
        attrParaSet.add(attrPara);

        attrPara = "/lmsp/lmspgroups/lmspgroup/lmspPorts/lmspPort/protectedPath";
        attrParaSet.add(attrPara);

        attrPara = "/lmsp/lmspgroups/lmspgroup/lmspPorts/lmspPort/lrIndi";
        attrParaSet.add(attrPara);

        // This is the single hand-off. The key "lmsp" is the first segment of every path, and both
        // groupID strings stay distinct through their parent containers.
        DeviceReplyLogMgr.getInstance().addDispDeviceAttrPara("lmsp",attrParaSet);
    }
}
