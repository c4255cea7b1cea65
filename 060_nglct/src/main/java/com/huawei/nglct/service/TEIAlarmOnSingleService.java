package com.huawei.nglct.service;

import com.huawei.nglct.nelist.TEAlarm;

import java.util.List;

/**
 * Current and history alarm access for a single NE.
 */
public interface TEIAlarmOnSingleService {
    /**
     * get current alarm of single NE
     *
     * @param neId NE ID
     * @return resault object of operation
     */
    List<TEAlarm> getCurrentAlarmOfV8NE(int neId);

    /**
     * clear alarm ofNE
     *
     * @param neId NE ID
     * @param alarmList alarm list to be deleted
     * @return result object of operation
     */
    int[] clearAlarm(int neId, int[] alarmList);

    /**
     * get history alarm of V8 NE
     *
     * @param neId NE ID
     * @return history alarm list
     */
    List<TEAlarm> getHistoryAlarmOfV8NE(int neId);

}
