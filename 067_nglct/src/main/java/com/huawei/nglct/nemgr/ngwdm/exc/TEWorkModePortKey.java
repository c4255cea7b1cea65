/*
 * Value key made of board type, board mode, port mode, port ID and an optional level. Its equals
 * and hashCode are built from all five fields, so it can key hash-based maps and sets.
 */
package com.huawei.nglct.nemgr.ngwdm.exc;

public class TEWorkModePortKey {
	private int bdType = -1;
	private int boardMode = -1;
	private int portMode = -1;
	private int portid = -1;
	
	/**
	 * Set only through the five-argument constructor and has no accessor. It stays -1 with the
	 * four-argument constructor, so a four-argument key never equals a key built with a level
	 * other than -1.
	 */
	private int level = -1;
	public TEWorkModePortKey(int bdType, int boardMode, int portMode,
			int portid) {
		super();
		this.bdType = bdType;
		this.boardMode = boardMode;
		this.portMode = portMode;
		this.portid = portid;
	}
	public TEWorkModePortKey(int bdType, int boardMode, int portMode,
			int portid, int level) {
		super();
		this.bdType = bdType;
		this.boardMode = boardMode;
		this.portMode = portMode;
		this.portid = portid;
		this.level = level;
	}
	public int getBdType() {
		return bdType;
	}
	public void setBdType(int bdType) {
		this.bdType = bdType;
	}
	public int getBoardMode() {
		return boardMode;
	}
	public void setBoardMode(int boardMode) {
		this.boardMode = boardMode;
	}
	public int getPortMode() {
		return portMode;
	}
	public void setPortMode(int portMode) {
		this.portMode = portMode;
	}
	public int getPortid() {
		return portid;
	}
	public void setPortid(int portid) {
		this.portid = portid;
	}
	/**
	 * Folds the five fields into one hash, multiplying by 31 at each step. The setters change
	 * fields used here, so a key changed while stored in a hash map or set will not be found under
	 * its new hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + bdType;
		result = prime * result + boardMode;
		result = prime * result + level;
		result = prime * result + portMode;
		result = prime * result + portid;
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
		TEWorkModePortKey other = (TEWorkModePortKey) obj;
		if (bdType != other.bdType)
			return false;
		if (boardMode != other.boardMode)
			return false;
		if (level != other.level)
			return false;
		if (portMode != other.portMode)
			return false;
		if (portid != other.portid)
			return false;
		return true;
	}

	
}
