/*
 * One configuration record: domain, primary key, subkey list and attribute name identify it, a
 * version range bounds it, and an int value list carries its data. compareTo orders records on
 * every field except the value list, so two records that differ only in values compare as 0.
 */
package com.huawei.nglct.mo;

import gnu.trove.list.array.TIntArrayList;

public class CfgData implements Comparable
{
	public CfgData() {
		m_iDomain = 0;
		m_iPrimaryKey = 0;
		m_iattribName = 0;
		m_vSubkey.clear();
		m_vValue.clear();
		m_minNeVer = 0;
		m_maxNeVer = 0;
	}

	public CfgData(int iDomain, int iPriKey, int iAttName, TIntArrayList objectID, TIntArrayList value, int minNeVer, int maxNeVer) {
		m_iDomain = iDomain;
		m_iPrimaryKey = iPriKey;
		m_iattribName= iAttName;
		// Both constructors that take lists copy their elements, so the record never shares
		// storage with objectID, value or another.
		m_vSubkey.add(objectID.toArray());
		m_vValue.add(value.toArray());
		m_minNeVer = minNeVer;
		m_maxNeVer = maxNeVer;
	}
	
	public CfgData(CfgData another) {
		m_iDomain = another.m_iDomain;
		m_iPrimaryKey = another.m_iPrimaryKey;
		m_iattribName = another.m_iattribName;
		m_vSubkey.add(another.m_vSubkey.toArray());
		m_vValue.add(another.m_vValue.toArray());
		m_minNeVer = another.m_minNeVer;
		m_maxNeVer = another.m_maxNeVer;
	}


	@Override
	public int compareTo(Object another) {
		// An argument that is not a CfgData fails this cast with ClassCastException.
		CfgData obj = (CfgData)another;
		
		if(m_iDomain != obj.m_iDomain) {
			return m_iDomain - obj.m_iDomain;
		}
		if(m_iPrimaryKey != obj.m_iPrimaryKey) {
			return m_iPrimaryKey - obj.m_iPrimaryKey;
		}
		// A shorter subkey list sorts first before any element is compared, e.g. [9] comes before
		// [1,2].
		if(m_vSubkey.size() != obj.m_vSubkey.size()) {
			return m_vSubkey.size() - obj.m_vSubkey.size();
		}
		for(int i = 0; i < m_vSubkey.size(); i++) {
			if(m_vSubkey.get(i) != obj.m_vSubkey.get(i)) {
				return m_vSubkey.get(i) - obj.m_vSubkey.get(i);
			}
		}
		if(m_iattribName != obj.m_iattribName ) {
			return m_iattribName - obj.m_iattribName;
		}
		// The minimum versions of the two records are compared, then their maximum versions.
		if(m_minNeVer != obj.m_minNeVer) {
			return Integer.compare(m_minNeVer, obj.m_minNeVer);
		}
		return Integer.compare(m_maxNeVer, obj.m_maxNeVer);
	}
	
	public int m_iDomain;
	public int m_iPrimaryKey;
	public int m_iattribName;
	public TIntArrayList m_vSubkey = new TIntArrayList();
	public TIntArrayList m_vValue = new TIntArrayList();
	public int m_minNeVer;
	public int m_maxNeVer;
	
}
