/*
 * Contract for post-processing one row of WDM interface output in place, plus shared constants: a
 * timeout of 60, the int range bounds, and the largest int as text.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.wdminterface;

import com.huawei.nglct.common.datainterface.Datainterface;

public interface TEWdmInterfaceRowDataProcessorIF 
{
    public static final int TIME_OUT = 60;
    public final static int FILTER_MAX = 2147483647;
    public final static int FILTER_MIN = -2147483648;
    public final static String INVAILIDVALUE = "2147483647";
    
    /**
     * 对指定行的数据做特殊处理
     * @param OutputData 输出数据
     * @param neid 网元ID
     * @param i 行号
     */
    public void specialProcessRowData(Datainterface OutputData, int neid, int i);
    
}
