package com.huawei.vmf.adapter.alarm.common;

/**
 * Each constant selects the parser that loadAlarmDescFile uses for that file.
 */
public enum AlarmDescriptionFileType {
	EnumFile,//告警枚举解析文件
	VBInfoFile,//告警参数解析文件
	StaticInfoFile,//告警静态信息解析文件  	
	FBTypeObjectInfoFile,//由FBType到ObjectType对的解析文件
	HelpIdInfoFile,//告警ID对应的HELPID解析文件
	StaticRouteInfoFile;//告警静态路由信息解析文件
}
