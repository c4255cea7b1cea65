/*
 * Records, for the element ID given at construction, which attributes were seen on which slots.
 * support stores each slot and attribute and accepts every call by returning true; getSupportAttrs
 * reports the collected attribute IDs, and getAllOperObjects turns each recorded slot into an
 * operation object through TEObjectMgr. Both readers reflect only the support calls made before
 * them.
 */
package com.huawei.nglct.gencfg.frame;

import gnu.trove.TIntArrayList;
import gnu.trove.TIntHashSet;
import gnu.trove.TIntObjectHashMap;

import java.util.ArrayList;

public class TECPDMAttrFilterListener {

	private TIntHashSet m_attrIDSet = new TIntHashSet(); // attrIDSet 为注册过的属性属在定义模块登记的属性集合
	private TIntHashSet m_cpSlots = new TIntHashSet(); // 集合中为已上报的有支持XML的槽位
	private TIntObjectHashMap<TIntHashSet> supportAttrMap = new TIntObjectHashMap<TIntHashSet>(); // 槽位上的XML支持的属性集合

	private int m_neID;

	public TECPDMAttrFilterListener(int neID, boolean loopFlag) {
		m_attrIDSet.clear();
		m_cpSlots.clear();
		supportAttrMap.clear();
		m_neID = neID;
	}

	// if return true,will handle the attribute
	public boolean support(int cmdCode, XMLEquipmentInfo equipInfo, int attrID, TIntArrayList attrIDList) {
		int slotID = equipInfo.m_slotID;
		// Adds to the slot's existing set or starts a new one; repeated attributes collapse
		// because sets are used.
		if (supportAttrMap.containsKey(slotID)) {
			((TIntHashSet) supportAttrMap.get(slotID)).add(attrID);
		} else {
			TIntHashSet attrSet = new TIntHashSet();
			attrSet.add(attrID);
			supportAttrMap.put(slotID, attrSet);
		}
		m_cpSlots.add(equipInfo.m_slotID);
		m_attrIDSet.add(attrID);
		return true;
	}

	public void getSupportAttrs(TIntArrayList attrIDs) {
		attrIDs.clear();
		// IDs come out in the hash set's iteration order, not the order support saw them.
		attrIDs.add(m_attrIDSet.toArray());
	}

	public void getAllOperObjects(ArrayList<TEObjectID> operObjects) {
		TIntArrayList slotVec = new TIntArrayList();
		slotVec.add(m_cpSlots.toArray());
		createCPsOperObjects(m_neID, slotVec, operObjects);
	}

	/**
	 * Creates one object per slot in cpList and appends it to operObjects without clearing that
	 * list first; the result is always 0.
	 */
	public int createCPsOperObjects(int neID, TIntArrayList cpList,
			ArrayList<TEObjectID> operObjects) {
		TEObjectMgr pObjMgr = TEObjectMgr.getInstance();
		TEObjectID operObject = null;
		int size = cpList.size();

		for (int i = 0; i < size; i++) {
			operObject = new TEObjectID();
			pObjMgr.createOperObj(operObject, 61442, neID,
					cpList.get(i), -1);
			operObjects.add(operObject);
		}
		return 0;
	}

}
