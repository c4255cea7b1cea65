/*
 * Groups the version range of a logical object with its list of alarm-report batches. getAlarmList
 * flattens the alarm IDs of every batch into one new list, in batch order and with duplicates
 * kept. The batch list starts out empty but can be replaced through the setter.
 */
package com.huawei.nglct.nelist.model.alarm;

import com.huawei.nglct.mo.VerRange;

import java.util.ArrayList;
import java.util.List;

/**
 * 该结构用于存放业务性能告警列表
 * 
 */
public class TEServiceAlarm {

    /**
     * 逻辑对象版本信息
     */
    private VerRange verRange = null;

    /**
     * 告警列表
     */
    private List<TEServiceAlarmFBInfo> alarmFbList = new ArrayList<TEServiceAlarmFBInfo>();

    public VerRange getVerRange() {
        return this.verRange;
    }

    public void setVerRange(VerRange verRange) {
        this.verRange = verRange;
    }

    public List<TEServiceAlarmFBInfo> getAlarmFbList() {
        return alarmFbList;
    }

    /**
     * The list is stored as given; passing null makes getAlarmList throw NullPointerException.
     */
    public void setAlarmFbList(List<TEServiceAlarmFBInfo> list) {
        alarmFbList = list;
    }

    /**
     * 业务性能告警列表中的告警ID拼合形成一个新list
     * @return 告警ID列表
     */
    public List<Integer> getAlarmList() {

        List<Integer> list = new ArrayList<Integer>();
        TEServiceAlarmFBInfo alarmFb = null;
        int len = this.alarmFbList.size();
        for (int i = 0; i < len; i++) {
            alarmFb = this.alarmFbList.get(i);
            // Batches with a null ID list are skipped, but a null batch entry would throw here.
            if(null != alarmFb.getAlarmIDList())
            {
                list.addAll(alarmFb.getAlarmIDList());
            }
            
        }

        return list;

    }
}
