/*
 * Keeps one send-alarm listener per NE ID in a static map and hands alarms to it. Every access
 * locks on the map, and a listener added for an NE replaces the previous one.
 */
package com.huawei.core.alarm.intersender.service;

import com.huawei.core.alarm.intersender.alarmsvrdata.AlarmSvrAlarmData;
import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.buffer.almbuffer.IAEData;

import java.util.HashMap;
import java.util.Map;

/**
 * 发送告警监控管理器
 *
 */
public class SendAlarmListenerMgr {
    private static Map<Integer, ISendAlarmListener> sendAlarmListenerMap = new HashMap<Integer, ISendAlarmListener>();

    /**
     * 添加发送告警监控器
     * 
     * @param neID
     * @param listener
     */
    public static void addSendAlarmListener(Integer neID,
            ISendAlarmListener listener) {
        synchronized (sendAlarmListenerMap) {
            sendAlarmListenerMap.put(neID, listener);
        }
    }

    /**
     * 移除发送告警监控器
     * 
     * @param neID
     */
    public static void removeSendAlarmListener(Integer neID) {
        synchronized (sendAlarmListenerMap) {
            if (sendAlarmListenerMap.containsKey(neID)) {
                sendAlarmListenerMap.remove(neID);
            }
        }
    }

    /**
     * 处理发送告警监控
     * 
     * @param aedata
     * @return
     */
    public static boolean processSendAlarmListener(IAEData aedata) {
        // A listener is called only when the data is an AEData whose NE has one and is also an
        // AlarmSvrAlarmData, and then the method returns true; every other case returns false. The
        // callback runs while the map lock is held, so add and remove wait for it.
        synchronized (sendAlarmListenerMap) {
            // Only an AEData has an NE; other data (a report put in through IAlarmSendService) has no listener.
            ISendAlarmListener listener =
                aedata instanceof AEData ? sendAlarmListenerMap.get(((AEData) aedata).getNeID()) : null;
            if (listener != null) {
                if (aedata instanceof AlarmSvrAlarmData) {
                    listener.processSendAlarm(aedata);
                    return true;
                }
            }
        }
        return false;
    }
}
