/*
 * Equipment context interface: setAttr fills it from element and slot ids, and the getters read it
 * back.
 */
package com.huawei.nglct.gencfg;

public interface XMLEquipmentInfoIf
{

    int setAttr(int neID, int slotID);
    
    int getNEType();

    int getNEID();
    
    int getSlotID();

    int getCPType();
    
    int getNEVer();

    int getCPVer();
    
    int getPMUType();

    int getTTPID();
    
    
    
}
