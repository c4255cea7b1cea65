/*
 * An alarm record whose parameters come from varbind values.
 */
package com.huawei.core.alarm.intersender.alarmdata;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AlarmData;
import com.huawei.vmf.adapter.fservice.fm.model.Vbinfo;

import java.util.Collection;

public class AuxiliaryAlarmData extends AlarmData {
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
