/*
 * Wraps a set of network element attribute records and bases equality and hashing on that set
 * alone.
 */
package com.huawei.nglct.po.embeddednemgrmo;

import java.util.HashSet;
import java.util.Set;

/**
 * 
 * 内嵌网管无网元的网管的网元属性参数
 */
public class TENEAtrriContainerMOPO {

	//网元属性列表
	private Set<TENEAtrribMOPO> NEAtrribList = new HashSet<TENEAtrribMOPO>();

	public Set<TENEAtrribMOPO> getNEAtrribList() {
		return NEAtrribList;
	}

	public void setNEAtrribList(Set<TENEAtrribMOPO> nEAtrribList) {
		NEAtrribList = nEAtrribList;
	}

	@Override
	public int hashCode() {
		// The result is 31 * 1 plus the set's hash, so an empty HashSet (hash 0) gives 31 and a
		// null set also gives 31.
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((NEAtrribList == null) ? 0 : NEAtrribList.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// Set equality compares elements with their own equals; TENEAtrribMOPO keeps Object
		// identity, so two containers match only when they hold the same instances.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TENEAtrriContainerMOPO other = (TENEAtrriContainerMOPO) obj;
		if (NEAtrribList == null) {
			if (other.NEAtrribList != null)
				return false;
		} else if (!NEAtrribList.equals(other.NEAtrribList))
			return false;
		return true;
	}
	
}
