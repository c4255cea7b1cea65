/*
 * Runs the cancel-search command for dispersion compensation through the base handler, and
 * unregisters the NE from TEScanStateReport only when the reply's error code parses to exactly 0.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.tdc;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;

import java.util.ArrayList;

/**
 * TL1发现 搜索色散补偿 取消搜索
 */
public class TETDCStopSearchBean extends TETL1NEExplorerBean
{
    /**
     * @see com.huawei.nglct.tl1.TETL1NEExplorerBean#handleMessage(int, ArrayList, SubFunc, ArrayList)
     */
    public void handleMessage(int neid, ArrayList tl1OperList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        super.handleMessage(neid, tl1OperList, subfunc, filterErrorCodeList);
        int faultcode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        // Stricter than the start bean, which also registers on code 1; here a code of 1 leaves
        // the NE registered.
        if (faultcode == 0)
        {
        	TEScanStateReport.unregister(neid);
        }
    }

}
