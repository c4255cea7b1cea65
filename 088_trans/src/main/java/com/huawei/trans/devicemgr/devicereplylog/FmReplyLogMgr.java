/*
 * Gathers 44 fault-management paths under the fm root into a new list and passes the list once,
 * with the key "fm", to the shared DeviceReplyLogMgr instance. Paths for one container are not
 * always next to each other. Host leaves appear at the start and again later, and the vbinfo
 * leaves of active and history alarms are added apart from their parent alarm leaves. Because the
 * list is ordered, its order follows these add calls rather than the tree. The class keeps no
 * state between calls.
 */
package com.huawei.trans.devicemgr.devicereplylog;

import com.huawei.vmf.netconf.devicereplylog.DeviceReplyLogMgr;

import java.util.ArrayList;
import java.util.List;

public class FmReplyLogMgr {
    /**
     * Each call allocates a fresh list, so repeated calls pass separate lists with the same 44
     * entries.
     */
    public void addDispDeviceAttrPara(){
        List<String> dispDeviceAttrParaList = new ArrayList<String>();

        // The one String variable is reassigned before each add. Entries already added are
        // unaffected, because Java strings are immutable.
        String dispDeviceAttrPara = "/fm/hosts/host/alarmTargets/alarmTarget/alarmName";
        dispDeviceAttrParaList.add(dispDeviceAttrPara);

        dispDeviceAttrPara = "/fm/hosts/host/alarmTargets/alarmTarget/reportEnable";
        dispDeviceAttrParaList.add(dispDeviceAttrPara);

        // There are six globalParam leaves, all direct children of globalParam with no list level.
        dispDeviceAttrPara = "/fm/globalParam/suppressEnable";
        dispDeviceAttrParaList.add(dispDeviceAttrPara);
        dispDeviceAttrPara = "/fm/globalParam/correlationEnable";
        dispDeviceAttrParaList.add(dispDeviceAttrPara);
        dispDeviceAttrPara = "/fm/globalParam/inverseMode";
        dispDeviceAttrParaList.add(dispDeviceAttrPara);
        dispDeviceAttrPara = "/fm/globalParam/hisRecMode";
        dispDeviceAttrParaList.add(dispDeviceAttrPara);
        dispDeviceAttrPara = "/fm/globalParam/causeSuppressTime";
        dispDeviceAttrParaList.add(dispDeviceAttrPara);
        dispDeviceAttrPara = "/fm/globalParam/clearSuppressTime";
        dispDeviceAttrParaList.add(dispDeviceAttrPara);

        // alarmName occurs under alarmTarget, alarmCfg, historyAlarm and activeAlarm. Each full
        // path is distinct, so no string repeats in the list.
        dispDeviceAttrPara = "/fm/alarmCfgs/alarmCfg/alarmName";
        dispDeviceAttrParaList.add(dispDeviceAttrPara);
        dispDeviceAttrPara = "/fm/alarmCfgs/alarmCfg/moduleName";
        dispDeviceAttrParaList.add(dispDeviceAttrPara);
        dispDeviceAttrPara = "/fm/alarmCfgs/alarmCfg/level";
        dispDeviceAttrParaList.add(dispDeviceAttrPara);
        dispDeviceAttrPara = "/fm/alarmCfgs/alarmCfg/monState";
        dispDeviceAttrParaList.add(dispDeviceAttrPara);
        dispDeviceAttrPara = "/fm/alarmCfgs/alarmCfg/lastChangedTime";
        dispDeviceAttrParaList.add(dispDeviceAttrPara);

        dispDeviceAttrPara = "/fm/alarmStas/alarmSta/level";
        dispDeviceAttrParaList.add(dispDeviceAttrPara);
        dispDeviceAttrPara = "/fm/alarmStas/alarmSta/count";
        dispDeviceAttrParaList.add(dispDeviceAttrPara);

        // The object-instance leaves nest one level below alarmCfg. They are added after the
        // alarmSta pair rather than together with the other alarmCfg leaves.
        dispDeviceAttrPara = "/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance/objType";
        dispDeviceAttrParaList.add(dispDeviceAttrPara);
        dispDeviceAttrPara = "/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance/objInstance";
        dispDeviceAttrParaList.add(dispDeviceAttrPara);
        dispDeviceAttrPara = "/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance/objMonState";
        dispDeviceAttrParaList.add(dispDeviceAttrPara);

        // These are the eight history-alarm leaves; the matching history vbinfo leaves are added
        // at the very end of the method.
        dispDeviceAttrPara = "/fm/historyAlarms/historyAlarm/alarmSequence";
        dispDeviceAttrParaList.add(dispDeviceAttrPara);
        dispDeviceAttrPara = "/fm/historyAlarms/historyAlarm/alarmName";
        dispDeviceAttrParaList.add(dispDeviceAttrPara);
        dispDeviceAttrPara = "/fm/historyAlarms/historyAlarm/alarmId";
        dispDeviceAttrParaList.add(dispDeviceAttrPara);
        dispDeviceAttrPara = "/fm/historyAlarms/historyAlarm/level";
        dispDeviceAttrParaList.add(dispDeviceAttrPara);
        dispDeviceAttrPara = "/fm/historyAlarms/historyAlarm/generatedTime";
        dispDeviceAttrParaList.add(dispDeviceAttrPara);
        dispDeviceAttrPara = "/fm/historyAlarms/historyAlarm/clearedTime";
        dispDeviceAttrParaList.add(dispDeviceAttrPara);
        dispDeviceAttrPara = "/fm/historyAlarms/historyAlarm/reason";
        dispDeviceAttrParaList.add(dispDeviceAttrPara);
        dispDeviceAttrPara = "/fm/historyAlarms/historyAlarm/objType";
        dispDeviceAttrParaList.add(dispDeviceAttrPara);

        // The active-alarm vbinfo leaves are added before the active-alarm leaves themselves.
        dispDeviceAttrPara = "/fm/activeAlarms/activeAlarm/vbinfos/vbinfo/index";
        dispDeviceAttrParaList.add(dispDeviceAttrPara);
        dispDeviceAttrPara = "/fm/activeAlarms/activeAlarm/vbinfos/vbinfo/value";
        dispDeviceAttrParaList.add(dispDeviceAttrPara);

        // This is the second run of host leaves. It completes the host container, whose
        // alarmTarget pair was added at the top.
        dispDeviceAttrPara = "/fm/hosts/host/targetHostName";
        dispDeviceAttrParaList.add(dispDeviceAttrPara);
        dispDeviceAttrPara = "/fm/hosts/host/enableRepNonRootAlm";
        dispDeviceAttrParaList.add(dispDeviceAttrPara);
        dispDeviceAttrPara = "/fm/hosts/host/almReportType";
        dispDeviceAttrParaList.add(dispDeviceAttrPara);

        // There are nine active-alarm leaves. Compared with historyAlarm, they have sequence,
        // rootKindFlag and rootAlarmSequence in place of alarmSequence and clearedTime.
        dispDeviceAttrPara = "/fm/activeAlarms/activeAlarm/sequence";
        dispDeviceAttrParaList.add(dispDeviceAttrPara);
        dispDeviceAttrPara = "/fm/activeAlarms/activeAlarm/alarmName";
        dispDeviceAttrParaList.add(dispDeviceAttrPara);
        dispDeviceAttrPara = "/fm/activeAlarms/activeAlarm/alarmId";
        dispDeviceAttrParaList.add(dispDeviceAttrPara);
        dispDeviceAttrPara = "/fm/activeAlarms/activeAlarm/level";
        dispDeviceAttrParaList.add(dispDeviceAttrPara);
        dispDeviceAttrPara = "/fm/activeAlarms/activeAlarm/generatedTime";
        dispDeviceAttrParaList.add(dispDeviceAttrPara);
        dispDeviceAttrPara = "/fm/activeAlarms/activeAlarm/rootKindFlag";
        dispDeviceAttrParaList.add(dispDeviceAttrPara);
        dispDeviceAttrPara = "/fm/activeAlarms/activeAlarm/rootAlarmSequence";
        dispDeviceAttrParaList.add(dispDeviceAttrPara);
        dispDeviceAttrPara = "/fm/activeAlarms/activeAlarm/reason";
        dispDeviceAttrParaList.add(dispDeviceAttrPara);
        dispDeviceAttrPara = "/fm/activeAlarms/activeAlarm/objType";
        dispDeviceAttrParaList.add(dispDeviceAttrPara);

        dispDeviceAttrPara = "/fm/inversePorts/inversePort/portPosition";
        dispDeviceAttrParaList.add(dispDeviceAttrPara);

        dispDeviceAttrPara = "/fm/inversePorts/inversePort/state";
        dispDeviceAttrParaList.add(dispDeviceAttrPara);

        // The last entries are index and value under historyAlarm vbinfo, mirroring the
        // activeAlarm pair added earlier.
        dispDeviceAttrPara = "/fm/historyAlarms/historyAlarm/vbinfos/vbinfo/index";
        dispDeviceAttrParaList.add(dispDeviceAttrPara);

        dispDeviceAttrPara = "/fm/historyAlarms/historyAlarm/vbinfos/vbinfo/value";
        dispDeviceAttrParaList.add(dispDeviceAttrPara);

        // The list is handed over after it is complete. The key "fm" is the first segment of every
        // path.
        DeviceReplyLogMgr.getInstance().addDispDeviceAttrPara("fm",dispDeviceAttrParaList);
    }
}
