/*
 * Value object built from a port ID, port type, fbType and ttpIDList, with equals and hashCode
 * over all four so it can serve as a hash key.
 */
package com.huawei.nglct.mo;

import gnu.trove.list.array.TIntArrayList;

public class TECPFb {
	public TECPFb(){
		portID = 0;
		portType = 0;
		fbType = 0;
		ttpIDList.clear();
	}
	
	/**
	 * The copy shares ttpIDList with the source, so adding an ID through either object shows in
	 * both.
	 */
	public TECPFb(TECPFb another) {
		portID = another.portID;
		portType =  another.portType;
		fbType = another.fbType;
		ttpIDList =another.ttpIDList;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + fbType;
		result = prime * result + portID;
		result = prime * result + portType;
		// The list's hash follows its contents, so changing ttpIDList while the object sits in a
		// HashSet or as a HashMap key leaves it in a bucket that no longer matches.
		result = prime * result
				+ ((ttpIDList == null) ? 0 : ttpIDList.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TECPFb other = (TECPFb) obj;
		if (fbType != other.fbType)
			return false;
		if (portID != other.portID)
			return false;
		if (portType != other.portType)
			return false;
		if (ttpIDList == null) {
			if (other.ttpIDList != null)
				return false;
		} else if (!ttpIDList.equals(other.ttpIDList))
			return false;
		return true;
	}

	public int portID;
	public int portType;
	public int fbType;
	public TIntArrayList ttpIDList = new TIntArrayList();
}
