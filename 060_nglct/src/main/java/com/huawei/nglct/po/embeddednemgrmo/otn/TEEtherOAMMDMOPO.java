/*
 * Holds one MD record (index, level, name type code and name), each set through a plain setter
 * without checks. The ints start at 0 and the name at null, and equals and hashCode come from
 * Object.
 */
package com.huawei.nglct.po.embeddednemgrmo.otn;

/**
 * 内嵌网元TEEtherOAMMDMO对象
 *
 */
public class TEEtherOAMMDMOPO {
    
    /**
     * MD编号
     */
    private int MDIndex;
    
    /**
     * 等级
     */
    private int MDLevel;
    
    /**
     * MD名称类型
     */
    private int MDType;
    
    /**
     * 名称
     */
    private String MDName;

	public int getMDIndex() {
		return MDIndex;
	}

	public void setMDIndex(int mDIndex) {
		MDIndex = mDIndex;
	}

	public int getMDLevel() {
		return MDLevel;
	}

	public void setMDLevel(int mDLevel) {
		MDLevel = mDLevel;
	}

	public int getMDType() {
		return MDType;
	}

	public void setMDType(int mDType) {
		MDType = mDType;
	}

	public String getMDName() {
		return MDName;
	}

	public void setMDName(String mDName) {
		MDName = mDName;
	}

	/**
	 * Fields print in alphabetical order, with a null name shown as null.
	 */
	@Override
	public String toString()
	{
		return "TEEtherOAMMDMOPO [MDIndex=" + MDIndex + ", MDLevel=" + MDLevel + ", MDName=" + MDName
				+ ", MDType=" + MDType + "]";
	}

}
