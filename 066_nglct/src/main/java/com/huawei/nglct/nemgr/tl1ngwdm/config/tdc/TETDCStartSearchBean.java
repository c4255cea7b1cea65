/*
 * Runs the start-search command for dispersion compensation through the base handler, then reads
 * the reply's error code as an integer and registers the NE with TEScanStateReport when that code
 * allows it.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.tdc;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;

import java.util.ArrayList;

/**
 * TL1发现 搜索色散补偿 开始搜索
 */
public class TETDCStartSearchBean extends TETL1NEExplorerBean
{
    /**
     * @see com.huawei.nglct.tl1.TETL1NEExplorerBean#handleMessage(int, ArrayList, SubFunc, ArrayList)
     */
    public void handleMessage(int neid, ArrayList tl1OperList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        super.handleMessage(neid, tl1OperList, subfunc, filterErrorCodeList);
        int faultcode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        // Codes 0 and 1 both register the NE, as does any negative code; a code that is not an
        // integer throws NumberFormatException on the line above.
        if (faultcode < 2)
        {
        	TEScanStateReport.register(neid);
        }
    }

}
