/*
 * Routes an alarm description file path to the static loader for its type. Enum files go to
 * AlarmEnumParser and route files to AlarmStaticRouteInfo. The static-info, type-mapping and
 * help-id files go to separate AlarmStaticInfo loaders. Nothing is returned, and a type without a
 * case only logs an error.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason.alarm;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *<p/>
 *功能描述:加载告警描述文件
 */
public class AlarmDescriptionLoad {

    private static Logger logger = LoggerFactory.getLogger(AlarmDescriptionLoad.class);
    public static void loadAlarmDescFile(AlarmDescriptionFileType fileType, String fileName) {

        // A null fileType throws NullPointerException at the switch; VBInfoFile has no case and
        // reaches the default branch.
        switch (fileType) {
            case EnumFile:
                AlarmEnumParser.loadAlarmVBFormat(fileName);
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
        }
    }
}
