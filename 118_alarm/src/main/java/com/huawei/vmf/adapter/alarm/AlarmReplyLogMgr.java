/*
 * Registers the device attribute paths of the "fm" (fault management) module that the device reply
 * log should display. Activator.start() calls addDispDeviceAttrPara once during startup.
 */
package com.huawei.vmf.adapter.alarm;

import com.huawei.vmf.netconf.devicereplylog.DeviceReplyLogMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state, so each instance only builds and hands over a list.
 */
public class AlarmReplyLogMgr {

	/**
	 * 注册fm模块需要显示的设备属性路径
	 */
	public void addDispDeviceAttrPara(){
	    // A new list is built on each call and handed over to DeviceReplyLogMgr.
	    List<String> dispDeviceAttrParaSet = new ArrayList<String>();

	    // Global alarm parameters: suppression times, correlation, history recording and
	    // suppression switches.
	    dispDeviceAttrParaSet.add("/fm/globalParam/causeSuppressTime");
	    dispDeviceAttrParaSet.add("/fm/globalParam/clearSuppressTime");
	    dispDeviceAttrParaSet.add("/fm/globalParam/correlationEnable");
	    dispDeviceAttrParaSet.add("/fm/globalParam/hisRecMode");
	    dispDeviceAttrParaSet.add("/fm/globalParam/inverseMode");
	    dispDeviceAttrParaSet.add("/fm/globalParam/suppressEnable");
	    dispDeviceAttrParaSet.add("/fm/alarmCfgs/alarmCfg/alarmName");
	    dispDeviceAttrParaSet.add("/fm/alarmCfgs/alarmCfg/level");
	    // Fields of each history alarm entry, including its nested variable-binding index and
	    // value.
	    dispDeviceAttrParaSet.add("/fm/historyAlarms/historyAlarm/alarmSequence");
	    dispDeviceAttrParaSet.add("/fm/historyAlarms/historyAlarm/alarmName");
	    dispDeviceAttrParaSet.add("/fm/historyAlarms/historyAlarm/alarmId");
	    dispDeviceAttrParaSet.add("/fm/historyAlarms/historyAlarm/level");
	    dispDeviceAttrParaSet.add("/fm/historyAlarms/historyAlarm/generatedTime");
	    dispDeviceAttrParaSet.add("/fm/historyAlarms/historyAlarm/clearedTime");
	    dispDeviceAttrParaSet.add("/fm/historyAlarms/historyAlarm/reason");
	    dispDeviceAttrParaSet.add("/fm/historyAlarms/historyAlarm/objType");
	    dispDeviceAttrParaSet.add("/fm/historyAlarms/historyAlarm/vbinfos");
	    dispDeviceAttrParaSet.add("/fm/historyAlarms/historyAlarm/vbinfos/vbinfo/index");
	    dispDeviceAttrParaSet.add("/fm/historyAlarms/historyAlarm/vbinfos/vbinfo/value");
        // Monitoring state of each alarm configuration and of each of its object instances.
        dispDeviceAttrParaSet.add("/fm/alarmCfgs/alarmCfg/monState");
        dispDeviceAttrParaSet.add("/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance/objType");
        dispDeviceAttrParaSet.add("/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance/objInstance");
        dispDeviceAttrParaSet.add("/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance/objMonState");


	    // All the paths are registered under the single module key "fm".
	    DeviceReplyLogMgr.getInstance().addDispDeviceAttrPara("fm", dispDeviceAttrParaSet);
	}

}
