package com.huawei.nglct.bscfg.equipment;

/** 网元状态
 *<p/>功能描述: 网元状态
 */
public class TENEState
{
	/** 
	 * 网元ID
	 */
	public int neID;
	
	/**
	 * 网元状态
	 */
	public boolean bState;
}
