/*
 * Event parameter carrying an NE's id, its equipment type, and its old and new version numbers.
 */
package com.huawei.nglct.bscfg.equipment;

import com.huawei.nglct.core.event.TEEventParam;

public class TENEVerChgEvtPrm extends TEEventParam
{
	/**
	 * 网元ID
	 */
	public int m_neID;
	
	/**
	 * 网元类型
	 */
	public int m_eEquipType;
	
	/**
	 * 原来版本
	 */
	public int m_oldVER;
	
	/**
	 * 新的版本
	 */
	public int m_newVER;
}
