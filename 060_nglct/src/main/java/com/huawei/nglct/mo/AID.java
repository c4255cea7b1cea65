/*
 * Holds a type, a slot ID and an int location list; the no-argument constructor sets type and slot
 * to 0xFF and leaves the list empty.
 */
package com.huawei.nglct.mo;

import gnu.trove.list.array.TIntArrayList;

public class AID
{
    public AID() {
    	m_nType = 0xFF;
    	m_slotID = 0xFF;
    }
    
    public AID(AID aid) {
    	m_nType = aid.m_nType;
    	m_slotID = aid.m_slotID;
    	// The copy shares the source's location list, so later changes through either object
    	// appear in both.
    	m_vecLocation = aid.m_vecLocation;
    }
    
    public AID(int nType, int slotID) {
    	m_nType = nType;
    	m_slotID = slotID;
    	m_vecLocation.clear();
    }
    
    public AID(int nType, int slotID, TIntArrayList vecLocation) {
    	m_nType = nType;
    	m_slotID = slotID;
    	// Copies the elements of vecLocation, so later edits to the argument do not reach this
    	// object; setData and setLocation also copy, after clearing.
    	m_vecLocation.add(vecLocation.toArray());
    }
    
    public void setData(int nType, int slotID, TIntArrayList vecLocation) {
    	m_vecLocation.clear();
    	m_nType = nType;
    	m_slotID = slotID;
    	m_vecLocation.add(vecLocation.toArray());
    }
    
    public void setLocation(TIntArrayList vecLocation) {
    	m_vecLocation.clear();
    	m_vecLocation.add(vecLocation.toArray());
    }
    
    public TIntArrayList getLocation() {
    	return m_vecLocation;
    }
    
    /**
     * An out-of-range index yields 0, which cannot be told apart from a stored 0.
     */
    public int getLocationItem(int index) {
    	if (index < 0 || index >= m_vecLocation.size()) {
    		return 0;
    	}
    	return m_vecLocation.get(index);
    }
    
	public int m_nType; // 0xFF 无效值
	public int m_slotID; // 0xFF 无效值
	public TIntArrayList m_vecLocation = new TIntArrayList();
}
