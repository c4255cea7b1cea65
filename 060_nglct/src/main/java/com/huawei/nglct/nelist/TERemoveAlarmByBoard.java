package com.huawei.nglct.nelist;

/**
 * Interface between domains in Embedded Environment. Interface Realize Domain, should complete the
 * realize this interface
 */
public interface TERemoveAlarmByBoard {

    /**
     * Remove the alarm of logic port and logic board according to the shhelf and slot Id.
     * 
     * @param neID int
     * @param shelfSlotId int ,this can be shleid/slotid
     */
    void removeAlarm(int neID, int shelfSlotId);

    /**
     * Remove the resources of the logic port according to the shelfid and slotId.
     * 
     * @param neID int
     * @param shelfID int
     * @param slotID int
     */
    void removeLogicPortBySlot(int neID, int shelfID, int slotID);
}
