/*
 * Groups a shelf mode, a subrack count and a set of subrack records; the set starts empty rather
 * than null.
 */
package com.huawei.nglct.po.embeddednemgrmo;

import java.util.HashSet;
import java.util.Set;

public class TENASubrackContainerMOPO {

	private int ShelfMode;

	private int SubrackCount;

	private Set<TENASubrackMOPO> SubrackVec = new HashSet<TENASubrackMOPO>();

	public int getShelfMode() {
		return ShelfMode;
	}

	public void setShelfMode(int shelfMode) {
		ShelfMode = shelfMode;
	}

	public int getSubrackCount() {
		return SubrackCount;
	}

	public void setSubrackCount(int subrackCount) {
		SubrackCount = subrackCount;
	}

	/**
	 * Returns the live set, so callers that add or remove elements change this container;
	 * SubrackCount is not updated by such changes.
	 */
	public Set<TENASubrackMOPO> getSubrackVec() {
		return SubrackVec;
	}

	/**
	 * Replaces the set reference outright, and null is stored as given.
	 */
	public void setSubrackVec(Set<TENASubrackMOPO> subrackVec) {
		SubrackVec = subrackVec;
	}

}
