/*
 * Static entry points that hand equipment descriptions to the TELoadPNPEquipmentDataMgr singleton,
 * such as NE records, NE type mappings, managed-object counts, installable board records and
 * dynamic cross-connect info. Every method is static synchronized, so calls through this class
 * lock the class object and run one at a time. That lock does not order them against code that
 * calls the manager directly.
 */
package sdinfo;

import com.huawei.nglct.datamgr.TELoadPNPEquipmentDataMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备安装约束填入桥
 */
public final class TEEquipmentDescription
{
    /**
     * The constructor is private so the class is used only through its static methods.
     */
    private TEEquipmentDescription()
    {
        
    }

    public synchronized static void AddInstallCPRecord(int neType, int shelf, int cpType, ArrayList<TECPOccupySlot> slotList) {
        TELoadPNPEquipmentDataMgr.getInstance().addInstallCPRecord(neType, shelf, cpType, slotList);
    }
    
    public synchronized static void AddInstallSlotList(int neType, int shelf, ArrayList<Integer> slotList) {
        
    }
    
    public synchronized static void AddMOCount(int neType, String moClassName, int count) {
        TELoadPNPEquipmentDataMgr.getInstance().addMOCount(neType, moClassName, count);
    }
    
    public synchronized static void AddNERecord(TEEquipmentRecord record) {
        TELoadPNPEquipmentDataMgr.getInstance().addNERecord(record);
    }
    
    public synchronized static void AddNETypeRecord(int xmlNeType, int efiNeType) {
        TELoadPNPEquipmentDataMgr.getInstance().addDevAndNeTypeMap(xmlNeType, efiNeType);
    }
    
    public synchronized static void AddNEVerRecord(int xmlNeType, int efiNeType, int verStartId, int verEndId) {
        TELoadPNPEquipmentDataMgr.getInstance().addSubrackTypesMap(xmlNeType, efiNeType);
    }
    
    public synchronized static void AddDefaultInstallCPsRecords(int neType, int shelf, int cpType, ArrayList<Integer> slotList) {
        
    }
 
    public synchronized static void AddDynXCInfo(int cpType, ArrayList<TEDynXCInfo> xcInfoList) {
        // Copies the caller's list into a new list sized to match, so the manager never holds the
        // caller's list. A null list throws NullPointerException here, and the cast throws
        // ClassCastException for any element that is not a TEDynXCInfo.
        List<TEDynXCInfo> dynXCItems = new ArrayList<TEDynXCInfo>(xcInfoList.size()); 
        for (Object object : xcInfoList) {
            dynXCItems.add((TEDynXCInfo)object);
            
        }
        TELoadPNPEquipmentDataMgr.getInstance().AddDynXCInfo(cpType, dynXCItems);
    }

}
