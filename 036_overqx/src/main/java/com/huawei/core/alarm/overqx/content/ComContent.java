/*
 * Pairs a decoded instance parameter with an alarm ID into a value used as a buffer entry, with
 * equality, hashing and ordering all based on both parts. It can be built from raw values, from an
 * alarm object or as a copy of another content.
 */
package com.huawei.core.alarm.overqx.content;

import com.huawei.core.alarm.overqx.common.AlarmStaticInfo;
import com.huawei.core.alarm.overqx.mo.AlarmBaseMO;
import com.huawei.core.alarm.overqx.parser.hwitut.convert.InstanceConvert;
import com.huawei.trans.common.util.InstancePara;

/**
 * 普通缓存的content
 *
 */

public class ComContent implements Comparable<Object> {

    public InstancePara obj;

    public int alarmID;



    public ComContent() {
        super();
    }

    public ComContent(InstancePara obj, int alarmID) {
        super();
        this.obj = obj;
        this.alarmID = alarmID;
    }

    /**
     * Derives both fields from the alarm: the instance is decoded from it and the ID is looked up
     * by its alarm name.
     */
    public ComContent(AlarmBaseMO alarm){
        this.obj = InstanceConvert.decode(alarm);
        this.alarmID =AlarmStaticInfo.getAlarmIDByName(alarm.getAlarmName());
    }



    /**
     * Copies the reference to obj, so both contents share one InstancePara.
     */
    public ComContent(ComContent comContent){
        this.obj = comContent.obj;
        this.alarmID = comContent.alarmID;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (getClass() != o.getClass()){
            return false;
        }

        ComContent content = (ComContent) o;
        if(obj.equals(content.obj) && alarmID == content.alarmID){
            return true;
        }
        else{
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = (obj == null) ? 0 : obj.hashCode();
        result = 31 * result + alarmID;
        return result;
    }

    @Override
    public int compareTo(Object o) {
        // Orders by obj first through InstancePara.compareTo, then by ID difference; with equal
        // obj and IDs 7 and 3 the result is 4.
        ComContent content = (ComContent)o;
        if(obj.equals(content.obj) == false){
            return obj.compareTo(content.obj);
        }

        if(alarmID != content.alarmID){
            return alarmID-content.alarmID;
        }

        return 0;

    }
}
