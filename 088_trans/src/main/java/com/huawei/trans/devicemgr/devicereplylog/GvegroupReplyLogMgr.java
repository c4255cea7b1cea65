/*
 * Lists seven gveGroupInstance paths under gvegroup and passes them with the key "gvegroup" to the
 * shared DeviceReplyLogMgr instance.
 */
package com.huawei.trans.devicemgr.devicereplylog;

import com.huawei.vmf.netconf.devicereplylog.DeviceReplyLogMgr;

import java.util.ArrayList;
import java.util.List;

public class GvegroupReplyLogMgr {
    public void addDispDeviceAttrPara(){
        List<String> dispDeviceAttrParas = new ArrayList<String>();
        String dispDeviceAttrPara = "/gvegroup/gveGroupInstances/gveGroupInstance/veGroupId";
        dispDeviceAttrParas.add(dispDeviceAttrPara);

        // After veGroupId come three l2ve leaves (interface id, port number, description), then
        // the same three for l3ve, so both sides are added in the same order.
        dispDeviceAttrPara = "/gvegroup/gveGroupInstances/gveGroupInstance/l2veIfId";
        dispDeviceAttrParas.add(dispDeviceAttrPara);

        dispDeviceAttrPara = "/gvegroup/gveGroupInstances/gveGroupInstance/l2vePortNum";
        dispDeviceAttrParas.add(dispDeviceAttrPara);

        dispDeviceAttrPara = "/gvegroup/gveGroupInstances/gveGroupInstance/l2veDescription";
        dispDeviceAttrParas.add(dispDeviceAttrPara);

        dispDeviceAttrPara = "/gvegroup/gveGroupInstances/gveGroupInstance/l3veIfId";
        dispDeviceAttrParas.add(dispDeviceAttrPara);

        dispDeviceAttrPara = "/gvegroup/gveGroupInstances/gveGroupInstance/l3vePortNum";
        dispDeviceAttrParas.add(dispDeviceAttrPara);

        dispDeviceAttrPara = "/gvegroup/gveGroupInstances/gveGroupInstance/l3veDescription";
        dispDeviceAttrParas.add(dispDeviceAttrPara);

        // One call with the complete list. The key matches the first segment of every path.
        DeviceReplyLogMgr.getInstance().addDispDeviceAttrPara("gvegroup",dispDeviceAttrParas);
    }
}
