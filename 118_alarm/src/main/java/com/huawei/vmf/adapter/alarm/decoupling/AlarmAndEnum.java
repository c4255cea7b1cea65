/*
 * Pairs an AlarmInfo with an EnumInfo and gives the pair value equality over both parts, so it can
 * serve as a map key or set element.
 */
package com.huawei.vmf.adapter.alarm.decoupling;

/**
 * @Class name: AlarmAndEnum
 */
public class AlarmAndEnum {

    /**
     * alarminfo object
     */
    private AlarmInfo alarmInfo;

    /**
     * enuminfo object
     */
    private EnumInfo enumInfo;

    /**
     * Combines both parts' hashes, treating null as 0. AlarmInfo's own hash covers only its
     * alarmOID and isHWEquipment, so pairs that differ only in other alarm fields hash and compare
     * alike.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result =
                prime * result + ((alarmInfo == null) ? 0 : alarmInfo.hashCode());
        result = prime * result + ((enumInfo == null) ? 0 : enumInfo.hashCode());
        return result;
    }

    /**
     * Two nulls in the same position count as equal; a non-null part is compared with its own
     * equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        AlarmAndEnum other = (AlarmAndEnum) obj;
        if (alarmInfo == null) {
            if (other.alarmInfo != null)
                return false;
        } else if (!alarmInfo.equals(other.alarmInfo))
            return false;
        if (enumInfo == null) {
            if (other.enumInfo != null)
                return false;
        } else if (!enumInfo.equals(other.enumInfo))
            return false;
        return true;
    }

    /**
     * construct method.
     */
    public AlarmAndEnum() {

    }

    /**
     * construct method.
     * 
     * @param alarmInfo alarminfo
     * @param enumInfo enuminfo
     */
    public AlarmAndEnum(AlarmInfo alarmInfo, EnumInfo enumInfo) {
        this.alarmInfo = alarmInfo;
        this.enumInfo = enumInfo;
    }

    public AlarmInfo getAlarmInfo() {
        return alarmInfo;
    }

    public EnumInfo getEnumInfo() {
        return enumInfo;
    }

    /**
     * Replacing a part after the pair is placed in a hash-based collection changes its hash, and
     * the entry can then no longer be found.
     */
    public void setAlarmInfo(AlarmInfo alarmInfo) {
        this.alarmInfo = alarmInfo;
    }

    public void setEnumInfo(EnumInfo enumInfo) {
        this.enumInfo = enumInfo;
    }

}
