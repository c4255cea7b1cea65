/*
 * Acts as the single shared access point for equipment description data, forwarding each call to a
 * TEEquipmentDescriptionImpl held by the AbstractSDMgr base. Methods that add records cast and
 * write to the object returned by getTmp(), while lookups and conversions cast and read from
 * getImpl(), so loading and querying go through two separate accessors of the base manager.
 * createImpl returns a TEEquipmentDescriptionImpl, the type every forwarding method casts to. Only
 * getIFRelateODUSlot adds logic of its own, deriving an ODU slot from the slot relation of an NE
 * type.
 */
package com.huawei.nglct.bscfg.equipment;

import com.huawei.nglct.bscfg.installcp.TECPOccupySlot;
import com.huawei.trans.util.pnp.AbstractSDMgr;
import com.huawei.trans.util.pnp.AbstractSDMgrImpl;

import gnu.trove.list.array.TIntArrayList;
import gnu.trove.map.hash.TIntObjectHashMap;

import java.util.List;
import java.util.Map;

public class TEEquipmentDescription extends AbstractSDMgr<TEEquipmentDescriptionImpl>
{
	/**
	 * Built eagerly when the class loads; together with the private constructor this keeps one
	 * instance for all callers.
	 */
	private static final TEEquipmentDescription INSTANCE = new TEEquipmentDescription();
	
	private TEEquipmentDescription()
	{
	    
	}
	
	public static TEEquipmentDescription getInstance()
	{
		return INSTANCE;
	}
	
	@Override
	public AbstractSDMgrImpl createImpl()
	{
		// Returns a fresh implementation object on each call rather than reusing one.
		return new TEEquipmentDescriptionImpl();
	}
	
	public void addInstallCPDependcyRecord(int neType, int shelfType, TEInstallCPDependcyRecord record)
	{		
		((TEEquipmentDescriptionImpl)getTmp()).addInstallCPDependcyRecord(neType, shelfType, record);		
	}
	
	public void addInstallCPRecord(int neType, int shelfType, int cpType, List<TECPOccupySlot> record)
	{
		((TEEquipmentDescriptionImpl)getTmp()).addInstallCPRecord(neType, shelfType, cpType, record);
	}
	
	public void addInstallSlotList(int neType, int shelf, TIntArrayList slotList)
	{
		((TEEquipmentDescriptionImpl)getTmp()).addInstallSlotList(neType, shelf, slotList);
	}
	
	public void addMOCount(int neType, String moName, int count)
	{
		((TEEquipmentDescriptionImpl)getTmp()).addMOCount(neType, moName, count);
	}
	
	public void addNENMSlotMapRecord(int neType, int shelfType, int nmSlotID, int neSlotID, TIntArrayList cptypeList)
	{
		((TEEquipmentDescriptionImpl)getTmp()).addNENMSlotMapRecord(neType, shelfType, nmSlotID, neSlotID, cptypeList);
	}
	
	public void addNENMTypeMapRecord(int neType, int neCPType, int nmCPType)
	{
		((TEEquipmentDescriptionImpl)getTmp()).addNENMTypeMapRecord(neType, neCPType, nmCPType);
	}
	
	public void addNERecord(TEEquipmentRecord record)
	{
		((TEEquipmentDescriptionImpl)getTmp()).addNERecord(record);
	}
	
	public void addNEShelfRecord(int neType, int shelfType, String iconName, String shelfName)
	{
		((TEEquipmentDescriptionImpl)getTmp()).addNEShelfRecord(neType, shelfType, iconName, shelfName);
	}
	
	public void addNETypeRecord(int netype, int mapType)
	{
		((TEEquipmentDescriptionImpl)getTmp()).addNETypeRecord(netype, mapType);
	}
	
	public void addNEVerRecord(int netype, int shelf, int floorVer, int ceilVer)
	{
		((TEEquipmentDescriptionImpl)getTmp()).addNEVerRecord(netype, shelf, floorVer, ceilVer);
	}
	
	public void addOccupyCPRecord(int neType, int shelfType, int cpType, List<TECPOccupySlot> record)
	{
		((TEEquipmentDescriptionImpl)getTmp()).addOccupyCPRecord(neType, shelfType, cpType, record);
	}
	
	public int[] cpTypeNM2NEByNEID(int neid, int nmCPType)
	{
		return ((TEEquipmentDescriptionImpl)getImpl()).cpTypeNM2NEByNEID(neid, nmCPType);
	}
	
	/**
	 * get default NE version by netype
	 */
	public String getDefaultNEVer(int neType)
	{
		return ((TEEquipmentDescriptionImpl)getImpl()).getDefaultNEVer(neType);
	}
	
	public int[] getDefaultShelfSCCSlot(int neType)
	{
		return ((TEEquipmentDescriptionImpl)getImpl()).getDefaultShelfSCCSlot(neType);
	}
	
	public String getDeviceTypeName(int netype)
	{
		return ((TEEquipmentDescriptionImpl)getImpl()).getDeviceTypeName(netype);
	}
		
	public int getEquipmentClass(int neType)
	{
		return ((TEEquipmentDescriptionImpl)getImpl()).getEquipmentClass(neType);
	}
	
	/**
	 * Returns nothing; the matching card types come back through the caller-supplied cpTypeList.
	 */
	public void getInstallCPTypeBySlot(int neType, int shelfType, int slotWithOutPrefix, TIntArrayList cpTypeList)
	{
		((TEEquipmentDescriptionImpl)getImpl()).getInstallCPTypeBySlot(neType, shelfType, slotWithOutPrefix, cpTypeList);
	}
	
	/**
	 * Results come back through the caller-supplied occupySlotList rather than a return value.
	 */
	public void getInstallSlotByCPType(int netype, int shelfType, int CPType, List<TECPOccupySlot> occupySlotList)
	{
		((TEEquipmentDescriptionImpl)getImpl()).getInstallSlotByCPType(netype, shelfType, CPType, occupySlotList);
	}
	
	public TIntArrayList getNEDomainList(int neType)
	{
		return ((TEEquipmentDescriptionImpl)getImpl()).getNEDomainList(neType);
	}
	
	/**
	 * Like getInstallCPTypeBySlot, this fills the caller's cpTypeList instead of returning a list.
	 */
	public void getOccupyCPTypeBySlot(int neType, int shelfType, int slotWithOutPrefix, TIntArrayList cpTypeList)
	{
		((TEEquipmentDescriptionImpl)getImpl()).getOccupyCPTypeBySlot(neType, shelfType, slotWithOutPrefix, cpTypeList);
	}
	
	public String getTopoTypeName(int netype)
	{
		return ((TEEquipmentDescriptionImpl)getImpl()).getTopoTypeName(netype);
	}
	
	public boolean isDeviceConfIntered(int neLogicType)
	{
		return ((TEEquipmentDescriptionImpl)getImpl()).isDeviceConfIntered(neLogicType);
	}
	
	public boolean isNECanBeUsedBYONE(int netype)
	{
		return ((TEEquipmentDescriptionImpl)getImpl()).isNECanBeUsedBYONE(netype);
	}
	
	public boolean isSupportSlaveShelf(int netype)
	{
		return ((TEEquipmentDescriptionImpl)getImpl()).isSupportSlaveShelf(netype);
	}
	
	/**
	 * check if version is valid
	 * @param netype : equipment type
	 * @param version: version to be checked
	 * @return : return true if it is valid, return false if it is invalid
	 */
	public boolean isVersionValid(int netype, int version)
	{
		return ((TEEquipmentDescriptionImpl)getImpl()).isVersionValid(netype, version);
	}
	
	public int slotIDE2Qx(int neType, int shelfType, int ems, int cpType)
	{
		return ((TEEquipmentDescriptionImpl)getImpl()).slotIDE2Qx(neType, shelfType, ems, cpType);
	}
	
	public int slotIDQx2E(int neType, int shelfType, int qx)
	{	
		return ((TEEquipmentDescriptionImpl)getImpl()).slotIDQx2E(neType, shelfType, qx);
	}
	
	public TIntObjectHashMap<TECPOccupySlot> getInstallCPsBySlot(int neType, int shelfType, int slotID, int softVer)
	{
		return ((TEEquipmentDescriptionImpl)getImpl()).getInstallCPsBySlot(neType, shelfType, slotID, softVer);
    }
	
	public TEEquipmentRecord getNERecord(int neType)
	{
		return ((TEEquipmentDescriptionImpl)getImpl()).getNERecord(neType);
	}
	
	public boolean isContainDomain(int netype, int SpeNEDomain)
	{
		return ((TEEquipmentDescriptionImpl)getImpl()).isContainDomain(netype, SpeNEDomain);
	}
	
	public String getTypeName(int netype)
	{
		return ((TEEquipmentDescriptionImpl)getImpl()).getTypeName(netype);
	}
	
	public int getSlotRelation(int netype)
	{
		return ((TEEquipmentDescriptionImpl)getImpl()).getSlotRelation(netype);
	}
	
	/**
	 * Derives the ODU slot paired with an IF port from the NE type's slot relation.
	 */
	public int getIFRelateODUSlot(int netype, int nSlotID, int nIfPortID)
	{
		int nOduGap = ((TEEquipmentDescriptionImpl)getImpl()).getSlotRelation(netype);
		// A gap of 0 means the IF and ODU cards share a slot, so the port number is ignored.
		if (0 == nOduGap)
		{
			return nSlotID;
		}
		
		// Each port after the first moves the result 20 slots further: slot 5 with gap 3 gives 8
		// for port 1 and 28 for port 2. Ports count from 1, since port 0 would subtract 20.
		return (nSlotID + nOduGap + (nIfPortID - 1) * 20);
	}
	
	public String getShelfName(int netype, int shelftype)
	{
		return ((TEEquipmentDescriptionImpl)getImpl()).getShelfName(netype, shelftype);
	}
	
	/**
	 * The records are keyed by NE type and shelf type, so TENEIconKey equality decides which entry
	 * a lookup finds.
	 */
	public Map<TENEIconKey, TEShelfRecord> getAllShelfRecord()
	{
		return ((TEEquipmentDescriptionImpl)getImpl()).getAllShelfRecord();
	}
}
