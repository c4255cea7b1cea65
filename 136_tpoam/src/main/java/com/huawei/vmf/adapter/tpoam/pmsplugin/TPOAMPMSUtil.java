/*
 * Holds constants for PMS resource reporting. TPOAMSectionRes stamps MAIN_TYPE_ID, SUB_TYPE_ID and
 * the mib_index extension key on each section resource, and it accepts only that type pair.
 */
package com.huawei.vmf.adapter.tpoam.pmsplugin;

public class TPOAMPMSUtil
{
	/**
	 * PTN与PMS定义的主类型值
	 */
	public static final int MAIN_TYPE_ID = 7;
	
	/**
	 * PTN与PMS定义的子类型值
	 */
	public static final int SUB_TYPE_ID = 25;
	
	/**
	 * PTN与PMS定义的资源类型名称
	 */
	public static final String RESOURCE_TYPE_NAME = "PTN SECTION";
	
	/**
	 * PTN与PMS定义的扩展属性名称
	 */
	public static final String EXTEND_ATRRIBUTER_ID = "mib_index";
	
	public static final int RES_TYPE_ID = 30046;
	
    /**
     * PTN定义的主机对象类型
     */
    public static final int HOST_OBJECT_TYPE_ID = 275;
}
