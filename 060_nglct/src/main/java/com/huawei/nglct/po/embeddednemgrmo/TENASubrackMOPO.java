/*
 * Plain holder for one subrack's ID, type, and two strings, each reached through a getter and
 * setter.
 */
package com.huawei.nglct.po.embeddednemgrmo;

/**
 * No equals or hashCode is overridden, so a HashSet keeps two instances with identical values as
 * separate elements.
 */
public class TENASubrackMOPO {
	private int SubrackID;
	private long SubrackType;
	private String SubrackFIC;
	private String SubrackName;

	public int getSubrackID() {
		return SubrackID;
	}

	public void setSubrackID(int subrackID) {
		SubrackID = subrackID;
	}

	public long getSubrackType() {
		return SubrackType;
	}

	public void setSubrackType(long subrackType) {
		SubrackType = subrackType;
	}

	public String getSubrackFIC() {
		return SubrackFIC;
	}

	public void setSubrackFIC(String subrackFIC) {
		SubrackFIC = subrackFIC;
	}

	public String getSubrackName() {
		return SubrackName;
	}

	public void setSubrackName(String subrackName) {
		SubrackName = subrackName;
	}

}
