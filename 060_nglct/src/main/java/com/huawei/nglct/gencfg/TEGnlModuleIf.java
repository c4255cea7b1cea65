/*
 * Base module interface for the general configuration services, built on ModuleInterface; every
 * method here returns null or 0 or does nothing.
 */
package com.huawei.nglct.gencfg;

import com.huawei.nglct.modulemgr.ModuleInterface;

import java.util.List;

public class TEGnlModuleIf extends ModuleInterface
{
    public XMLEquipmentInfoIf createEquipmentInfo(int neID, int slotID)
    {
        return null;
    }
    
    /**
     * TEGnlModuleIfImpl declares parseIntList with a TIntArrayList, which is an overload rather
     * than an override, so a call with a List<Integer> still reaches this empty body.
     */
    public void parseIntList(String strValue, List<Integer> result)
    {
        
    }
    
    public int parseVerFromTo(String strValue, int from, int to)
    {
        return 0;
    }
    
    public int transValueByWay(int way, XMLEquipmentInfoIf equipInfo, int inputVlaue)
    {
        return 0;
    }
    
    public int getGnlMarcoVar(String varName)
    {
        return 0;
    }
    
}
