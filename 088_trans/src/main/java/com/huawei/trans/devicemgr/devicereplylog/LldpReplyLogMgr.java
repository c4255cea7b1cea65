/*
 * Builds 16 lldp link-detection paths and passes them with the key "lldp" to the shared
 * DeviceReplyLogMgr instance. There is one system-level enable leaf under linkdetectSys, and the
 * other fifteen are linkdetectNeighbor leaves. The list is made fresh on each call and passed
 * once, after the last add, and the class keeps no state.
 */
package com.huawei.trans.devicemgr.devicereplylog;

import com.huawei.vmf.netconf.devicereplylog.DeviceReplyLogMgr;

import java.util.ArrayList;
import java.util.List;

public class LldpReplyLogMgr {
    public void addDispDeviceAttrPara(){
        List<String> dispDeviceAttrSet = new ArrayList<String>();
        String dispPara = "/lldp/linkdetect/linkdetectSys/linkdetectEnable";
        dispDeviceAttrSet.add(dispPara);

        // Neighbor leaves come in tx and rx forms for the interface name, VLAN-or-VC12 id, VC4 id
        // and port type. The list order follows these add calls, not the tx/rx pairing.
        dispPara = "/lldp/linkdetect/linkdetectNeighbors/linkdetectNeighbor/ifName";
        dispDeviceAttrSet.add(dispPara);

        dispPara = "/lldp/linkdetect/linkdetectNeighbors/linkdetectNeighbor/rxNeId";
        dispDeviceAttrSet.add(dispPara);

        dispPara = "/lldp/linkdetect/linkdetectNeighbors/linkdetectNeighbor/txNeId";
        dispDeviceAttrSet.add(dispPara);

        dispPara = "/lldp/linkdetect/linkdetectNeighbors/linkdetectNeighbor/txIfName";
        dispDeviceAttrSet.add(dispPara);

        dispPara = "/lldp/linkdetect/linkdetectNeighbors/linkdetectNeighbor/txVlanOrVc12Id";
        dispDeviceAttrSet.add(dispPara);

        dispPara = "/lldp/linkdetect/linkdetectNeighbors/linkdetectNeighbor/txVc4Id";
        dispDeviceAttrSet.add(dispPara);

        dispPara = "/lldp/linkdetect/linkdetectNeighbors/linkdetectNeighbor/rxIfName";
        dispDeviceAttrSet.add(dispPara);

        dispPara = "/lldp/linkdetect/linkdetectNeighbors/linkdetectNeighbor/rxVlanOrVc12Id";
        dispDeviceAttrSet.add(dispPara);

        dispPara = "/lldp/linkdetect/linkdetectNeighbors/linkdetectNeighbor/rxVc4Id";
        dispDeviceAttrSet.add(dispPara);

        // Slot, card and port ids are listed only for the rx side. A separate slotId leaf with no
        // rx or tx prefix is added last.
        dispPara = "/lldp/linkdetect/linkdetectNeighbors/linkdetectNeighbor/rxSlotId";
        dispDeviceAttrSet.add(dispPara);

        dispPara = "/lldp/linkdetect/linkdetectNeighbors/linkdetectNeighbor/rxCardId";
        dispDeviceAttrSet.add(dispPara);

        dispPara = "/lldp/linkdetect/linkdetectNeighbors/linkdetectNeighbor/rxPortId";
        dispDeviceAttrSet.add(dispPara);

        dispPara = "/lldp/linkdetect/linkdetectNeighbors/linkdetectNeighbor/rxPortType";
        dispDeviceAttrSet.add(dispPara);

        dispPara = "/lldp/linkdetect/linkdetectNeighbors/linkdetectNeighbor/txPortType";
        dispDeviceAttrSet.add(dispPara);

        dispPara = "/lldp/linkdetect/linkdetectNeighbors/linkdetectNeighbor/slotId";
        dispDeviceAttrSet.add(dispPara);

        // Passes the list with the key "lldp", which matches the first segment of every path.
        DeviceReplyLogMgr.getInstance().addDispDeviceAttrPara("lldp",dispDeviceAttrSet);
    }
}
