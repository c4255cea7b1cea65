/*
 * Singleton that holds, for each operation description string, the alarm IDs read from
 * alarm_filter.xml. getInstance builds the map and runs the interpreter, which calls back into
 * getInstance().addAlarmFilter for each entry; isContainAlarm then answers membership queries
 * against that map.
 */
package com.huawei.nglct.cbb.alarm;

import com.huawei.nglct.cbb.alarm.xml.TESDAlarmFilterInterpreter;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;

public class TEAlmFilterMgr {

    private static TEAlmFilterMgr instance;

    /**
     * A Hashtable, so putting a null key or a null list throws NullPointerException.
     */
    private Map<AlarmFilterKey, List<Integer>> alarmFilter;

    private TEAlmFilterMgr() {

    }

    private void initialize() {
        // Assigned before parsing because the interpreter re-enters getInstance during
        // interpretXMLTag; since the map is already non-null, that inner call skips initialize
        // instead of recursing.
        alarmFilter = new Hashtable<AlarmFilterKey, List<Integer>>();
        TESDAlarmFilterInterpreter pAlarmInterpreter = new TESDAlarmFilterInterpreter();
        String fileName = TEResourceManager.getPath()
                + File.separator
                + "core" + File.separator + "conf"
                + File.separator + "xml"
                + File.separator + "alarm" + File.separator
                + "alarm_filter.xml";
        // If the file yields no document, the map stays empty and every isContainAlarm call
        // returns false.
        Document doc = TEParseXMLFile.parseFile(fileName);
        // 对doc进行合法性判断
        if (null != doc) {
            pAlarmInterpreter.interpretXMLTag(doc);
        }

    }

    public static synchronized TEAlmFilterMgr getInstance() {
        if (null == instance) {
            instance = new TEAlmFilterMgr();
        }

        // Loading is triggered by a null map, not by a new instance.
        if (null == instance.alarmFilter) {
            instance.initialize();
        }

        return instance;
    }

    public void addAlarmFilter(String functionDes, List<Integer> alarmIDs) {
        AlarmFilterKey key = new AlarmFilterKey();
        key.operaType = functionDes;

        // A second call with the same functionDes replaces the earlier list.
        alarmFilter.put(key, alarmIDs);

    }

    public boolean isContainAlarm(String functionDes, int alarmID) {
        AlarmFilterKey key = new AlarmFilterKey();
        key.operaType = functionDes;

        if (alarmFilter.containsKey(key)) {
            List<Integer> alarms = alarmFilter.get(key);
            if (null != alarms) {
                // alarmID is boxed to Integer, so contains compares by value.
                if (alarms.contains(alarmID)) {
                    return true;
                }
            }
        }

        return false;
    }

}
