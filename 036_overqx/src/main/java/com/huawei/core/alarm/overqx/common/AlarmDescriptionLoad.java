/*
 * Sends a load request to the parser for the given kind of alarm description file. Each parser
 * fills its own static tables, so the getters of AlarmEnumParser, AlarmVBParser, AlarmStaticInfo
 * and AlarmStaticRouteInfo return data only after the matching file has been loaded here.
 */
package com.huawei.core.alarm.overqx.common;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Alarm description loading entrance
 */
public class AlarmDescriptionLoad
{
    private static Logger logger = LoggerFactory.getLogger(AlarmDescriptionLoad.class);
    
    public AlarmDescriptionLoad()
    {}
    
    public static void loadAlarmDescFile(AlarmDescriptionFileType fileType, String fileName)
    {
        // Each of the six AlarmDescriptionFileType constants has a case here; a null fileType
        // throws before any branch runs.
        switch(fileType)
        {
        case EnumFile:
            AlarmEnumParser.loadAlarmVBFormat(fileName);
            break;
        case VBInfoFile:
            AlarmVBParser.loadAlarmVBFormat(fileName);
            break;
        case StaticInfoFile:
            AlarmStaticInfo.loadAlarmStaticInfo(fileName);
            break;
        case StaticRouteInfoFile:
            AlarmStaticRouteInfo.loadAlarmStaticInfo(fileName);
            break;
        case FBTypeObjectInfoFile:
            AlarmStaticInfo.loadFBTypeToObjType(fileName);
            break;
        case HelpIdInfoFile:
            AlarmStaticInfo.loadAlarmHelpId(fileName);
            break;
        default:
            logger.error("not support file type");
            break;
        }
    }
}
