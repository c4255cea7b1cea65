/*
 * Lists the kinds of alarm description file that AlarmDescriptionLoad.loadAlarmDescFile switches
 * on.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason.alarm;

/**
 * 告警描述文件的类型
 * 其中StaticRouteInfoFile用于加载AlarmStaticRouteInfo文件。
 */
public enum AlarmDescriptionFileType {
    EnumFile,
    VBInfoFile,
    StaticInfoFile,
    FBTypeObjectInfoFile,
    HelpIdInfoFile,
    StaticRouteInfoFile
}
