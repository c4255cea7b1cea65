/*
 * Collects a fixed set of slash-separated paths under the dcn root and passes them, with the key
 * "dcn", to the shared DeviceReplyLogMgr instance. The only method fills a new ArrayList in a set
 * order and makes one call at the end, so nothing is passed until every path is in the list. The
 * class has no fields, so separate calls share no state here. What a second call for the same key
 * does depends on DeviceReplyLogMgr.
 */
package com.huawei.trans.devicemgr.devicereplylog;

import com.huawei.vmf.netconf.devicereplylog.DeviceReplyLogMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields, so any instance gives the same result; an instance is needed only because the
 * method is not static.
 */
public class DcnReplyLogMgr {
    /**
     * Builds 42 paths in insertion order. No path repeats, and each starts with the same "dcn"
     * segment that is passed as the key.
     */
    public void addDispDeviceAttrPara(){
        List<String> disDeviceParaSet = new ArrayList<String>();
        // A single String variable is reassigned for every path. add stores the current value, and
        // Java strings are immutable, so later reassignments leave earlier entries unchanged.
        String disDeviceAttrPara = "/dcn/dcnAccessInterfaces/dcnAccessInterface/ifName";
        disDeviceParaSet.add(disDeviceAttrPara);
        disDeviceAttrPara = "/dcn/dcnAccessInterfaces/dcnAccessInterface/ipAddress";
        disDeviceParaSet.add(disDeviceAttrPara);
        disDeviceAttrPara = "/dcn/dcnAccessInterfaces/dcnAccessInterface/mask";
        disDeviceParaSet.add(disDeviceAttrPara);
        disDeviceAttrPara = "/dcn/dcnAccessInterfaces/dcnAccessInterface/vlan";
        disDeviceParaSet.add(disDeviceAttrPara);
        // The dcnTransparnetPorts pair is added source first, then destination. Each string is
        // passed exactly as written, so changing any segment changes the path that is handed over.
        disDeviceAttrPara = "/dcn/dcnTransparnetPorts/dcnTransparnetPort/ifNameSrc";
        disDeviceParaSet.add(disDeviceAttrPara);
        disDeviceAttrPara = "/dcn/dcnTransparnetPorts/dcnTransparnetPort/ifNameDst";
        disDeviceParaSet.add(disDeviceAttrPara);
        disDeviceAttrPara = "/dcn/dcnMaxBands/dcnMaxBand/ifName";
        disDeviceParaSet.add(disDeviceAttrPara);
        disDeviceAttrPara = "/dcn/dcnMaxBands/dcnMaxBand/maxBandwidth";
        disDeviceParaSet.add(disDeviceAttrPara);

        //dcn/dcnNes/dcnNe路由信息
        disDeviceAttrPara = "/dcn/dcnNes/dcnNe/dcnNeNhps/dcnNeNhp/nexthop";
        // In the routing group, the first three leaves sit one level deeper, under
        // dcnNeNhps/dcnNeNhp. The other five hang directly from dcnNe.
        disDeviceParaSet.add(disDeviceAttrPara);
        disDeviceAttrPara = "/dcn/dcnNes/dcnNe/dcnNeNhps/dcnNeNhp/dcnIfName";
        disDeviceParaSet.add(disDeviceAttrPara);
        disDeviceAttrPara = "/dcn/dcnNes/dcnNe/dcnNeNhps/dcnNeNhp/phyIfName";
        disDeviceParaSet.add(disDeviceAttrPara);
        disDeviceAttrPara = "/dcn/dcnNes/dcnNe/neId";
        disDeviceParaSet.add(disDeviceAttrPara);
        disDeviceAttrPara = "/dcn/dcnNes/dcnNe/neIp";
        disDeviceParaSet.add(disDeviceAttrPara);
        disDeviceAttrPara = "/dcn/dcnNes/dcnNe/protocolType";
        disDeviceParaSet.add(disDeviceAttrPara);
        disDeviceAttrPara = "/dcn/dcnNes/dcnNe/distance";
        disDeviceParaSet.add(disDeviceAttrPara);
        disDeviceAttrPara = "/dcn/dcnNes/dcnNe/lifeCycle";
        disDeviceParaSet.add(disDeviceAttrPara);

        //dcn/dcnInterfaces/dcnInterface接口信息
        disDeviceAttrPara = "/dcn/dcnInterfaces/dcnInterface/ifName";
        // ifName also appears under dcnAccessInterface, dcnMaxBand and dcnRemark. Only the full
        // path tells these entries apart, so the list holds no duplicate strings.
        disDeviceParaSet.add(disDeviceAttrPara);
        disDeviceAttrPara = "/dcn/dcnInterfaces/dcnInterface/ifType";
        disDeviceParaSet.add(disDeviceAttrPara);
        disDeviceAttrPara = "/dcn/dcnInterfaces/dcnInterface/ospfEnable";
        disDeviceParaSet.add(disDeviceAttrPara);
        disDeviceAttrPara = "/dcn/dcnInterfaces/dcnInterface/subNetId";
        disDeviceParaSet.add(disDeviceAttrPara);

        disDeviceAttrPara = "/dcn/dcnRemarks/dcnRemark/ifName";
        disDeviceParaSet.add(disDeviceAttrPara);
        disDeviceAttrPara = "/dcn/dcnRemarks/dcnRemark/dscpPriority";
        disDeviceParaSet.add(disDeviceAttrPara);

        // The eight dcnSite leaves hang directly from dcnSite. They have no plural/singular
        // container pair like the groups above, and neId and neIp here differ from the dcnNe
        // leaves of the same name.
        disDeviceAttrPara = "/dcn/dcnSite/neId";
        disDeviceParaSet.add(disDeviceAttrPara);
        disDeviceAttrPara = "/dcn/dcnSite/neIp";
        disDeviceParaSet.add(disDeviceAttrPara);
        disDeviceAttrPara = "/dcn/dcnSite/neIpMask";
        disDeviceParaSet.add(disDeviceAttrPara);
        disDeviceAttrPara = "/dcn/dcnSite/connectionMode";
        disDeviceParaSet.add(disDeviceAttrPara);
        disDeviceAttrPara = "/dcn/dcnSite/domain";
        disDeviceParaSet.add(disDeviceAttrPara);
        disDeviceAttrPara = "/dcn/dcnSite/lanAccess";
        disDeviceParaSet.add(disDeviceAttrPara);
        disDeviceAttrPara = "/dcn/dcnSite/nodeThreshold";
        disDeviceParaSet.add(disDeviceAttrPara);
        disDeviceAttrPara = "/dcn/dcnSite/gatewayIpAddress";
        disDeviceParaSet.add(disDeviceAttrPara);

        // The nmsServer, dcnBandwidth and dcnOspfGlobal groups that follow also use a single
        // container level.
        disDeviceAttrPara = "/dcn/nmsServer/reportFlag";
        disDeviceParaSet.add(disDeviceAttrPara);
        disDeviceAttrPara = "/dcn/nmsServer/nmsAddr1";
        disDeviceParaSet.add(disDeviceAttrPara);
        disDeviceAttrPara = "/dcn/nmsServer/nmsAddr2";
        disDeviceParaSet.add(disDeviceAttrPara);

        disDeviceAttrPara = "/dcn/dcnBandwidth/ethBandwidth";
        disDeviceParaSet.add(disDeviceAttrPara);
        disDeviceAttrPara = "/dcn/dcnBandwidth/ethVlan";
        disDeviceParaSet.add(disDeviceAttrPara);

        disDeviceAttrPara = "/dcn/dcnOspfGlobal/ospfHelloTimer";
        disDeviceParaSet.add(disDeviceAttrPara);
        disDeviceAttrPara = "/dcn/dcnOspfGlobal/ospfDeadTimer";
        disDeviceParaSet.add(disDeviceAttrPara);
        disDeviceAttrPara = "/dcn/dcnOspfGlobal/ospfRetransmitTimer";
        disDeviceParaSet.add(disDeviceAttrPara);
        disDeviceAttrPara = "/dcn/dcnOspfGlobal/ospfTransdelay";
        disDeviceParaSet.add(disDeviceAttrPara);

        // The last group returns to the plural/singular pair form and adds three leaves under
        // dcnPacketPriority.
        disDeviceAttrPara = "/dcn/dcnPacketPrioritys/dcnPacketPriority/packetType";
        disDeviceParaSet.add(disDeviceAttrPara);
        disDeviceAttrPara = "/dcn/dcnPacketPrioritys/dcnPacketPriority/appType";
        disDeviceParaSet.add(disDeviceAttrPara);
        disDeviceAttrPara = "/dcn/dcnPacketPrioritys/dcnPacketPriority/packetPriority";
        disDeviceParaSet.add(disDeviceAttrPara);

        // This is the single hand-off, made after the list is complete. To add a path, insert its
        // add call before this line.
        DeviceReplyLogMgr.getInstance().addDispDeviceAttrPara("dcn",disDeviceParaSet);
    }
}
