/*
 * Routes an alarm description file to the loader for its type. Enum files go to AlarmEnumParser,
 * VB info files to AlarmVBParser, static route files to AlarmStaticRouteInfo, and static-info,
 * FBType-to-object-type and help-ID files to AlarmStaticInfo.
 */
package com.huawei.vmf.adapter.alarm.common;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AlarmDescriptionLoad {

  private static Logger logger = LoggerFactory.getLogger(AlarmDescriptionLoad.class);
	  /**
     * 
     * 功能描述:告警数据描述文件载入<br>
     * 功能详细描述: 根据传入的类型，选择对应的告警文件解析类载入并解析文件<br>
     * 
     * 
     * @param fileType 文件类型
     * @param fileName 文件名
     */
  public static void loadAlarmDescFile(AlarmDescriptionFileType fileType, String fileName){
		
		// A null fileType makes this switch throw NullPointerException; the default branch only
		// logs.
		switch (fileType) {
		case EnumFile:
			//根据文件类型，判断哪个告警文件分析类对此类文件进行分析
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
