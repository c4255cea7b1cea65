/*
 * Registers 24 tunnel-management attribute paths, all starting with /tnlm, with the shared
 * DeviceReplyLogMgr instance under the key "tnlm". The method builds a new list on each call and
 * passes it in a single call at the end. The class keeps no state.
 */
package com.huawei.trans.devicemgr.devicereplylog;

import com.huawei.vmf.netconf.devicereplylog.DeviceReplyLogMgr;

import java.util.ArrayList;
import java.util.List;

public class TnlmReplyLogMgr {
	
	public void addDispDeviceAttrPara() {

        // Entries are not grouped by container: tunnelPolicys paths appear at the start, in the
        // middle and at the end. The order sent to the manager therefore interleaves containers,
        // and it is kept exactly as added.
        List<String> dispDeviceAttrParaList = new ArrayList<String>();

        // tnlm tunnel
        dispDeviceAttrParaList.add("/tnlm/tunnelPolicys/tunnelPolicy/tnlSelSeqs/tnlSelSeq/loadBalanceNum");
        // selTnlType1 to selTnlType3 sit beside loadBalanceNum in the same tnlSelSeq entry, giving
        // four leaves for one selection sequence.
        dispDeviceAttrParaList.add("/tnlm/tunnelPolicys/tunnelPolicy/tnlSelSeqs/tnlSelSeq/selTnlType1");
        dispDeviceAttrParaList.add("/tnlm/tunnelPolicys/tunnelPolicy/tnlSelSeqs/tnlSelSeq/selTnlType2");
        dispDeviceAttrParaList.add("/tnlm/tunnelPolicys/tunnelPolicy/tnlSelSeqs/tnlSelSeq/selTnlType3");
        dispDeviceAttrParaList.add("/tnlm/tunnelProtocols/tunnelProtocol/ifName");
        dispDeviceAttrParaList.add("/tnlm/tunnelProtocols/tunnelProtocol/tunnelType");
        // tnlStatisticss, with its doubled s, is passed unchanged like every other segment. Its
        // entries pair a tunnelType with a tunnelNum.
        dispDeviceAttrParaList.add("/tnlm/tnlStatisticss/tnlStatistics/tunnelType");
        dispDeviceAttrParaList.add("/tnlm/tnlStatisticss/tnlStatistics/tunnelNum");
        // The deepest path, reaching tunnelName five segments below tunnelPolicy through a
        // tpNexthop entry and a tpTunnel entry.
        dispDeviceAttrParaList.add("/tnlm/tunnelPolicys/tunnelPolicy/tpNexthops/tpNexthop/tpTunnels/tpTunnel/tunnelName");
        dispDeviceAttrParaList.add("/tnlm/subTnlPolicys/subTnlPolicy/tnlPolicyName");
        dispDeviceAttrParaList.add("/tnlm/subTnlPolicys/subTnlPolicy/tnlPolicyExist");
        dispDeviceAttrParaList.add("/tnlm/subTnlPolicys/subTnlPolicy/tpSubCount");
        // Six leaves per tunnelInfo entry, from tunnelID and tunnelName through type, destination
        // and status to tunnelCost.
        dispDeviceAttrParaList.add("/tnlm/tunnelInfos/tunnelInfo/tunnelID");
        dispDeviceAttrParaList.add("/tnlm/tunnelInfos/tunnelInfo/tunnelName");
        dispDeviceAttrParaList.add("/tnlm/tunnelInfos/tunnelInfo/tunnelType");
        dispDeviceAttrParaList.add("/tnlm/tunnelInfos/tunnelInfo/destination");
        dispDeviceAttrParaList.add("/tnlm/tunnelInfos/tunnelInfo/tunnelStatus");
        dispDeviceAttrParaList.add("/tnlm/tunnelInfos/tunnelInfo/tunnelCost");
        dispDeviceAttrParaList.add("/tnlm/tunnelPolicys/tunnelPolicy/tpNexthops/tpNexthop/nexthopIPaddr");
        dispDeviceAttrParaList.add("/tnlm/tunnelPolicys/tunnelPolicy/tpNexthops/tpNexthop/downSwitch");
        dispDeviceAttrParaList.add("/tnlm/tunnelPolicys/tunnelPolicy/tpNexthops/tpNexthop/ignoreDestCheck");
        dispDeviceAttrParaList.add("/tnlm/tunnelPolicys/tunnelPolicy/tnlPolicyName");
        dispDeviceAttrParaList.add("/tnlm/tunnelPolicys/tunnelPolicy/description");
        dispDeviceAttrParaList.add("/tnlm/tunnelPolicys/tunnelPolicy/tnlPolicyType");
        // The key "tnlm" matches the first segment of every path in the list.
        DeviceReplyLogMgr.getInstance().addDispDeviceAttrPara("tnlm", dispDeviceAttrParaList);
    }
}
