/*
 * Contract for processors that rewrite one row of query output in place, addressed by element ID
 * and row index.
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00;

import com.huawei.nglct.common.datainterface.Datainterface;

public interface WdmInterfaceRowDataProcessorIF {

    int TIME_OUT = 60;
    int FILTER_MAX = Integer.MAX_VALUE;
    int FILTER_MIN = Integer.MIN_VALUE;
    /**
     * The decimal form of Integer.MAX_VALUE, which equals FILTER_MAX.
     */
    String INVAILIDVALUE = "2147483647";

    void specialProcessRowData(Datainterface outputData, int neid, int rowPosition);
}
