/*
 * Holds the explanation of one alarm: its group and alarm IDs, name, reason ID, reason text,
 * clearing advice and meaning. It is built either from the two IDs, optionally with a name, or by
 * reading a sequence of named column values. equals and hashCode use groupID and alarmID alone, so
 * two explanations of the same alarm with different text count as one key in hashed collections.
 * Fields that are not supplied keep -1 or the empty string.
 */
package com.huawei.nglct.nemgr.necommon.fault;

import com.huawei.network.intf.plat.AsnNBQryAlmExpOptionalColumnValue;
import com.huawei.network.intf.plat.AsnNBQryAlmExpOptionalRespStrcSeqOf;

import java.util.Enumeration;

/**
 * 告警解释信息
 */
public class TEAlarmExpInfo {

    private int groupID = -1;

    private int alarmID = -1;

    private String alarmName = "";

    private int reasonID = -1;

    private String reason = "";

    private String advice = "";

    private String meaning = "";

    public TEAlarmExpInfo(int groupID, int alarmID){
        this.groupID = groupID;
        this.alarmID = alarmID;
    }

    public TEAlarmExpInfo(int groupID, int alarmID, String alarmName){
        this.groupID = groupID;
        this.alarmID = alarmID;
        this.alarmName = alarmName;
    }

    /**
     * Walks every column once. Names match case-sensitively, unknown names are skipped, and a
     * repeated name keeps its last value. A non-numeric value for GroupID, AlarmID or ReasonID
     * throws NumberFormatException out of the constructor, so no object is built.
     */
    public TEAlarmExpInfo(AsnNBQryAlmExpOptionalRespStrcSeqOf almExplist) {
        Enumeration<AsnNBQryAlmExpOptionalColumnValue> e = almExplist.elements();
        AsnNBQryAlmExpOptionalColumnValue columnObj = null;
        String columnName = null;
        String columnValue = null;
        while (e.hasMoreElements()) {
            columnObj = e.nextElement();
            columnName = new String(columnObj.strColumnName);
            columnValue = new String(columnObj.strValue);
            if (columnName.equals("GroupID")) {
                this.groupID = Integer.parseInt(columnValue);
            }
            else if (columnName.equals("AlarmID")) {
                this.alarmID = Integer.parseInt(columnValue);
            }
            else if (columnName.equals("AlarmName")) {
                this.alarmName = columnValue;
            }
            else if (columnName.equals("ReasonID")) {
                this.reasonID = Integer.parseInt(columnValue);
            }
            else if (columnName.equals("Explain")) {
                this.reason = columnValue;
            }
            else if (columnName.equals("ClearAdvice")) {
                this.advice = columnValue;
            }
            else if (columnName.equals("Meaning")) {
                this.meaning = columnValue;
            }
        }
    }

    public boolean equals(Object obj) {
        if (obj instanceof TEAlarmExpInfo) {
            TEAlarmExpInfo tmp = (TEAlarmExpInfo) obj;
            return (tmp.groupID == this.groupID && tmp.alarmID == this.alarmID);
        }
        return false;
    }

    public int hashCode() {
        // For example, groupID 1 and alarmID 2 give 17*37+1 = 630, then 630*37+2 = 23312.
        int result = 17;
        result = 37 * result + this.groupID;
        result = 37 * result + this.alarmID;
        return result;
    }

    public String toString() {
        // An object built only from IDs 1 and 2 gives "groupID=1, alarmID=2, alarmName=,
        // reasonID=-1, reason=, advice=, meaning=".
        StringBuffer buf = new StringBuffer();
        buf.append("groupID=").append(groupID).append(", ");
        buf.append("alarmID=").append(alarmID).append(", ");
        buf.append("alarmName=").append(alarmName).append(", ");
        buf.append("reasonID=").append(reasonID).append(", ");
        buf.append("reason=").append(reason).append(", ");
        buf.append("advice=").append(advice).append(", ");
        buf.append("meaning=").append(meaning);
        return buf.toString();
    }

    public int getGroupID() {
        return groupID;
    }

    public int getAlarmID() {
        return alarmID;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public int getReasonID() {
        return reasonID;
    }

    public String getReason() {
        return reason;
    }

    public String getAdvice() {
        return advice;
    }

    public String getMeaning() {
        return meaning;
    }

    /**
     * groupID and alarmID feed hashCode, so change them only on objects that are not held as keys
     * in a hashed collection.
     */
    public void setGroupID(int groupID) {
        this.groupID = groupID;
    }

    public void setAlarmID(int alarmID) {
        this.alarmID = alarmID;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public void setReasonID(int reasonID) {
        this.reasonID = reasonID;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }
}
