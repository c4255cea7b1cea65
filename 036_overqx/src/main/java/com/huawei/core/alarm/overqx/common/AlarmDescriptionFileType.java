package com.huawei.core.alarm.overqx.common;

/**
 * Enumeration of alarm file type
 */
public enum AlarmDescriptionFileType
{
    /**
     * Each constant selects one loader branch in AlarmDescriptionLoad.loadAlarmDescFile.
     */
    EnumFile, 
    VBInfoFile, 
    StaticInfoFile, 
    FBTypeObjectInfoFile, 
    HelpIdInfoFile,
    StaticRouteInfoFile;
}
