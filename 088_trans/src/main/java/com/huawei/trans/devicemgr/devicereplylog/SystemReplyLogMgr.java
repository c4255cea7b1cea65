/*
 * Registers 18 attribute paths, all leaves of /system/systemInfo, with the shared
 * DeviceReplyLogMgr instance under the key "system", using one call per invocation.
 */
package com.huawei.trans.devicemgr.devicereplylog;

import com.huawei.vmf.netconf.devicereplylog.DeviceReplyLogMgr;

import java.util.ArrayList;
import java.util.List;

public class SystemReplyLogMgr {
	
	public void addDispDeviceAttrPara() {
		// Every path sits under the single systemInfo container, so none has a list-entry segment.
		// The leaves run from sysName and the descriptive fields through the platform, product and
		// patch versions to esn, mac, lsRole and authenFlag.
		List<String> dispDeviceAttrParas = new ArrayList<String>();
        dispDeviceAttrParas.add("/system/systemInfo/sysName");
        dispDeviceAttrParas.add("/system/systemInfo/characterSet");
        dispDeviceAttrParas.add("/system/systemInfo/sysContact");
        dispDeviceAttrParas.add("/system/systemInfo/sysLocation");
        dispDeviceAttrParas.add("/system/systemInfo/sysDesc");
        dispDeviceAttrParas.add("/system/systemInfo/sysObjectId");
        dispDeviceAttrParas.add("/system/systemInfo/sysGmtTime");
        dispDeviceAttrParas.add("/system/systemInfo/sysUpTime");
        dispDeviceAttrParas.add("/system/systemInfo/sysService");
        dispDeviceAttrParas.add("/system/systemInfo/platformName");
        dispDeviceAttrParas.add("/system/systemInfo/platformVer");
        dispDeviceAttrParas.add("/system/systemInfo/productName");
        dispDeviceAttrParas.add("/system/systemInfo/productVer");
        dispDeviceAttrParas.add("/system/systemInfo/patchVer");
        dispDeviceAttrParas.add("/system/systemInfo/esn");
        dispDeviceAttrParas.add("/system/systemInfo/mac");
        dispDeviceAttrParas.add("/system/systemInfo/lsRole");
        dispDeviceAttrParas.add("/system/systemInfo/authenFlag");
        // Registration happens once, after the list is complete, and each call to the method
        // builds and passes a new list.
        DeviceReplyLogMgr.getInstance().addDispDeviceAttrPara("system", dispDeviceAttrParas);
	}
}
