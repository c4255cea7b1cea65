package com.huawei.vmf.qat.devicemgr.devinfo;

//命令是在线命令还是离线命令 ONLINE OFFLINE
public enum SessionType {
	/**离线*/
	OFFLINE,
	/**在线*/
	ONLINE,
	/**告警*/
	ALARM,
}
