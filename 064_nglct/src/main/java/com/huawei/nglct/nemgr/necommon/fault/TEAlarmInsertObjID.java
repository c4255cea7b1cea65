/*
 * Extends a monitored-object ID (NE, slot, port, function-block type and path) with an alarm ID,
 * so one object raising two different alarms yields two distinct keys. equals and hashCode cover
 * all six values. getFbName turns the function-block type into a name through the configuration
 * data manager.
 */
package com.huawei.nglct.nemgr.necommon.fault;

import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.alarm.TEAlarmMonObjID;

public class TEAlarmInsertObjID extends TEAlarmMonObjID {

    private int alarmId;

    public TEAlarmInsertObjID(int m_ulNEID, int m_usSlotID, int m_usPortID, int m_usFBType,
        int m_usPathID, int alarmId) {
        this.m_ulNEID = m_ulNEID;
        this.m_usFBType = m_usFBType;
        this.m_usPathID = m_usPathID;
        this.m_usPortID = m_usPortID;
        this.m_usSlotID = m_usSlotID;
        this.alarmId = alarmId;
    }

    /**
     * Copies the five location fields from monObj and adds alarmId. Because the fields are ints,
     * later changes to monObj do not reach this object.
     */
    public TEAlarmInsertObjID(TEAlarmMonObjID monObj, int alarmId) {
        this.m_ulNEID = monObj.m_ulNEID;
        this.m_usFBType = monObj.m_usFBType;
        this.m_usPathID = monObj.m_usPathID;
        this.m_usPortID = monObj.m_usPortID;
        this.m_usSlotID = monObj.m_usSlotID;
        this.alarmId = alarmId;
    }

    public boolean equals(Object obj) {
        // Uses instanceof, so a subclass instance with the same six values also counts as equal.
        if (obj instanceof TEAlarmInsertObjID) {
            TEAlarmInsertObjID tmp = (TEAlarmInsertObjID) obj;
            return tmp.m_ulNEID == m_ulNEID && tmp.m_usSlotID == m_usSlotID
                && tmp.m_usPortID == m_usPortID && tmp.m_usPathID == m_usPathID
                && tmp.m_usFBType == m_usFBType && tmp.alarmId == alarmId;
        }
        else {
            return false;
        }
    }

    public int hashCode() {
        // Mixes the six values in the order equals checks them, multiplying by 37 at each step;
        // int overflow simply wraps around.
        int result = 17;
        result = 37 * result + this.m_ulNEID;
        result = 37 * result + this.m_usSlotID;
        result = 37 * result + this.m_usPortID;
        result = 37 * result + this.m_usFBType;
        result = 37 * result + this.m_usPathID;
        result = 37 * result + this.alarmId;
        return result;
    }

    public String getFbName() {
        return TEConfigurationDataMgr.getInstance().getFunBlockTypeName(m_usFBType);
    }

    public int getAlarmId() {
        return this.alarmId;
    }

    /**
     * setalarmId
     * 
     * @param alarmId alarmId
     */
    public void setAlarmId(int alarmId) {
        // alarmId feeds hashCode, so change it only on objects that are not held as keys in a
        // hashed collection.
        this.alarmId = alarmId;
    }

}
