package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.common.datainterface.Datainterface;

/**
 * WDM特殊属性值处理接口
 * 
 *
 */
public interface WdmInterfaceRowDataProcessorIF
{
    public static final int TIME_OUT = 60;
    
    /**
     * Largest signed 32-bit value; row values above it are treated as wrapped negatives.
     */
    public static final int FILTER_MAX = 0x7FFFFFFF;
	public static final int FILTER_MIN = 0x80000000;
	/**
	 * Text form of FILTER_MAX.
	 */
	public static final String INVAILIDVALUE = "2147483647";

	/**
	 * 特殊处理Row
	 * @param outputData 某条记录
	 * @param neid 网元ID
	 * @param rowposition row下标
	 */
	public void specialProcessRowData(Datainterface outputData, int neid, int rowposition);
}
