/*
 * An alarm-server alarm record whose parameters come from varbind values.
 */
package com.huawei.core.alarm.intersender.alarmdata;

import com.huawei.core.alarm.intersender.alarmsvrdata.AlarmSvrAlarmData;
import com.huawei.vmf.adapter.fservice.fm.model.Vbinfo;

import java.util.Collection;

public class ActiveAlarmData extends AlarmSvrAlarmData {
    /**
     * Appends each Vbinfo value as a parameter in iteration order; a null collection adds nothing.
     */
    public void setVBInfo(Collection<Vbinfo> vbInfos) {
        if (vbInfos != null) {
            for (Vbinfo vb : vbInfos) {
                addParam(vb.getValue());
            }
        }
    }

}
