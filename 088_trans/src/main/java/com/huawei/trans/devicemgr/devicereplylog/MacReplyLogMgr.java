/*
 * Builds 28 paths in four vsi-related groups under mac and passes them, with the key "mac", to the
 * shared DeviceReplyLogMgr instance in one call after the last add. Each group is added in one
 * unbroken run, in this order: vsiSuppress, vsiMacLimit, vsiTotalNumber, then vsiFdb. A new list
 * is made on each call, and the class keeps no fields, so calls share nothing here.
 */
package com.huawei.trans.devicemgr.devicereplylog;

import com.huawei.vmf.netconf.devicereplylog.DeviceReplyLogMgr;

import java.util.ArrayList;
import java.util.List;

public class MacReplyLogMgr {
    public void addDispDeviceAttrPara(){
        List<String> dispDeviceAttrParas = new ArrayList<String>();
        // There are ten vsiSuppress leaves. Each of broadcast, unicast and multicast is followed
        // directly by its Percent leaf.
        String dispDeviceAttrPara = "/mac/vsiSuppresss/vsiSuppress/vsiName";
        dispDeviceAttrParas.add(dispDeviceAttrPara);

        dispDeviceAttrPara = "/mac/vsiSuppresss/vsiSuppress/subIfName";
        dispDeviceAttrParas.add(dispDeviceAttrPara);

        dispDeviceAttrPara = "/mac/vsiSuppresss/vsiSuppress/isEnable";
        dispDeviceAttrParas.add(dispDeviceAttrPara);

        dispDeviceAttrPara = "/mac/vsiSuppresss/vsiSuppress/suppressType";
        dispDeviceAttrParas.add(dispDeviceAttrPara);

        dispDeviceAttrPara = "/mac/vsiSuppresss/vsiSuppress/broadcast";
        dispDeviceAttrParas.add(dispDeviceAttrPara);

        dispDeviceAttrPara = "/mac/vsiSuppresss/vsiSuppress/broadcastPercent";
        dispDeviceAttrParas.add(dispDeviceAttrPara);

        dispDeviceAttrPara = "/mac/vsiSuppresss/vsiSuppress/unicast";
        dispDeviceAttrParas.add(dispDeviceAttrPara);

        dispDeviceAttrPara = "/mac/vsiSuppresss/vsiSuppress/unicastPercent";
        dispDeviceAttrParas.add(dispDeviceAttrPara);

        dispDeviceAttrPara = "/mac/vsiSuppresss/vsiSuppress/multicast";
        dispDeviceAttrParas.add(dispDeviceAttrPara);

        dispDeviceAttrPara = "/mac/vsiSuppresss/vsiSuppress/multicastPercent";
        dispDeviceAttrParas.add(dispDeviceAttrPara);

        // vsiName starts each of the four groups. The different parent containers keep the four
        // strings distinct, so the list holds no duplicates.
        dispDeviceAttrPara = "/mac/vsiMacLimits/vsiMacLimit/vsiName";
        dispDeviceAttrParas.add(dispDeviceAttrPara);

        dispDeviceAttrPara = "/mac/vsiMacLimits/vsiMacLimit/maximum";
        dispDeviceAttrParas.add(dispDeviceAttrPara);

        dispDeviceAttrPara = "/mac/vsiMacLimits/vsiMacLimit/upThreshold";
        dispDeviceAttrParas.add(dispDeviceAttrPara);

        dispDeviceAttrPara = "/mac/vsiMacLimits/vsiMacLimit/downThreshold";
        dispDeviceAttrParas.add(dispDeviceAttrPara);

        // vsiTotalNumber has four leaves and shares the slotId and macType leaf names with vsiFdb
        // below; only the full path separates them.
        dispDeviceAttrPara = "/mac/vsiTotalNumbers/vsiTotalNumber/vsiName";
        dispDeviceAttrParas.add(dispDeviceAttrPara);

        dispDeviceAttrPara = "/mac/vsiTotalNumbers/vsiTotalNumber/slotId";
        dispDeviceAttrParas.add(dispDeviceAttrPara);

        dispDeviceAttrPara = "/mac/vsiTotalNumbers/vsiTotalNumber/macType";
        dispDeviceAttrParas.add(dispDeviceAttrPara);

        dispDeviceAttrPara = "/mac/vsiTotalNumbers/vsiTotalNumber/number";
        dispDeviceAttrParas.add(dispDeviceAttrPara);

        // There are ten vsiFdb leaves, from vsiName, slotId and vlanid through macAddress and
        // macType to outIfType, outIfName, pwId, pwEncap and peerIp.
        dispDeviceAttrPara = "/mac/vsiFdbs/vsiFdb/vsiName";
        dispDeviceAttrParas.add(dispDeviceAttrPara);

        dispDeviceAttrPara = "/mac/vsiFdbs/vsiFdb/slotId";
        dispDeviceAttrParas.add(dispDeviceAttrPara);

        dispDeviceAttrPara = "/mac/vsiFdbs/vsiFdb/vlanid";
        dispDeviceAttrParas.add(dispDeviceAttrPara);

        dispDeviceAttrPara = "/mac/vsiFdbs/vsiFdb/macAddress";
        dispDeviceAttrParas.add(dispDeviceAttrPara);

        dispDeviceAttrPara = "/mac/vsiFdbs/vsiFdb/macType";
        dispDeviceAttrParas.add(dispDeviceAttrPara);

        dispDeviceAttrPara = "/mac/vsiFdbs/vsiFdb/outIfType";
        dispDeviceAttrParas.add(dispDeviceAttrPara);

        dispDeviceAttrPara = "/mac/vsiFdbs/vsiFdb/outIfName";
        dispDeviceAttrParas.add(dispDeviceAttrPara);

        dispDeviceAttrPara = "/mac/vsiFdbs/vsiFdb/pwId";
        dispDeviceAttrParas.add(dispDeviceAttrPara);

        dispDeviceAttrPara = "/mac/vsiFdbs/vsiFdb/pwEncap";
        dispDeviceAttrParas.add(dispDeviceAttrPara);

        dispDeviceAttrPara = "/mac/vsiFdbs/vsiFdb/peerIp";
        dispDeviceAttrParas.add(dispDeviceAttrPara);

        // The key "mac" matches the first segment of every path. To add a path, insert its add
        // call before this line.
        DeviceReplyLogMgr.getInstance().addDispDeviceAttrPara("mac",dispDeviceAttrParas);
    }
}
