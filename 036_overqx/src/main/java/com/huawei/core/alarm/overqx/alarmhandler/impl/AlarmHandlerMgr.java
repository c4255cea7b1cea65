/*
 * Process-wide registry of alarm handlers, reached through the single INSTANCE and keyed by an
 * alarm id together with a start flag. Handlers are added and removed one at a time and looked up
 * by the same pair. A key's entry disappears once its last handler is removed.
 */
package com.huawei.core.alarm.overqx.alarmhandler.impl;

import com.huawei.core.alarm.overqx.alarmhandler.IAlarmHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class AlarmHandlerMgr {

    private AlarmHandlerMgr() {
    }

    private static final AlarmHandlerMgr INSTANCE = new AlarmHandlerMgr();

    public static AlarmHandlerMgr getInstance() {
        return INSTANCE;
    }

    /**
     * Map key pairing an alarm id with the start flag. alarmID must not be null, since hashCode
     * unboxes it and equals calls a method on it.
     */
    class AlarmHandlerKey {
        Integer alarmID;
        boolean isStart;

        @Override
        public int hashCode() {
            // Example: id 100 with isStart true hashes to 31*(31+100)+1 = 4062.
            final int prime = 31;
            int result = 1;
            result = prime * result + alarmID.intValue();
            result = prime * result + (isStart ? 1 : 0);
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            AlarmHandlerKey other = (AlarmHandlerKey) obj;
            if (alarmID.equals(other.alarmID) == false) {
                return false;
            }
            if (isStart != other.isStart) {
                return false;
            }
            return true;
        }

        AlarmHandlerKey(Integer alarmID, boolean isStart) {
            this.alarmID = alarmID;
            this.isStart = isStart;
        }
    }

    Map<AlarmHandlerKey, List<IAlarmHandler>> alarmHandlerMap = new HashMap<>();

    public void registerAlarmHandler(Integer almID, boolean isStart, IAlarmHandler handler) {
        AlarmHandlerKey key = new AlarmHandlerKey(almID, isStart);
        List<IAlarmHandler> handlers = alarmHandlerMap.get(key);
        if (handlers == null) {
            handlers = new Vector<IAlarmHandler>();
            alarmHandlerMap.put(key, handlers);
        }
        // Duplicates are kept, so registering one handler twice makes it appear twice in the list.
        handlers.add(handler);
    }

    public void unregisterAlarmHandler(Integer almID, boolean isStart, IAlarmHandler handler) {
        AlarmHandlerKey key = new AlarmHandlerKey(almID, isStart);
        List<IAlarmHandler> handlers = alarmHandlerMap.get(key);
        if (handlers != null) {
            // Removes one occurrence; a list left empty is dropped from the map.
            handlers.remove(handler);
            if (handlers.isEmpty()) {
                alarmHandlerMap.remove(key);
            }
        }
    }

    /**
     * Returns null, not an empty list, when nothing is registered for the pair; otherwise it
     * returns the stored list itself.
     */
    public List<IAlarmHandler> getAlarmHandler(Integer almID, boolean isStart) {
        return alarmHandlerMap.get(new AlarmHandlerKey(almID, isStart));
    }

}
