/*
 * Holds one maintenance association record: the MD index, its own index within that MD, and its
 * name. Numbers default to 0 and the name to null.
 */
package com.huawei.nglct.po.embeddednemgrmo.otn;

/**
 * 内嵌网元TEEtherOAMMA对象
 *
 */
public class TEEtherOAMMAMOPO {
	
    /**
     * MD编号
     */
    private int MDIndex;
    
    /**
     * 本MD下本MA Index（本地唯一）
     */
    private int MAIndex;
    
    /**
     * ma Name
     */
    private String MAName;

	public int getMDIndex() {
		return MDIndex;
	}

	public void setMDIndex(int mDIndex) {
		MDIndex = mDIndex;
	}

	public int getMAIndex() {
		return MAIndex;
	}

	public void setMAIndex(int mAIndex) {
		MAIndex = mAIndex;
	}

	public String getMAName() {
		return MAName;
	}

	public void setMAName(String mAName) {
		MAName = mAName;
	}

	/**
	 * Prints a null name as the text null; equality stays by identity, since equals is not
	 * overridden.
	 */
	@Override
	public String toString()
	{
		return "TEEtherOAMMAMOPO [MAIndex=" + MAIndex + ", MAName=" + MAName + ", MDIndex=" + MDIndex
				+ "]";
	}
	 
}
