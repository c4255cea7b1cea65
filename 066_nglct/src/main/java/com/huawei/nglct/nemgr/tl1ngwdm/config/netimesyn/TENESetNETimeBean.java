/*
 * Writes the operation log for setting an NE's time, passing an empty string instead of a text
 * built from the input, while still recording NE, sub-function, user, address and output.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.netimesyn;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1LogUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;

public class TENESetNETimeBean extends TETL1NEExplorerBean
{
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
        String user, String ipAddress, Datainterface outputData)
    {
        TETL1LogUtil.writeLog(neid, subfunc, "",
            user, ipAddress, outputData);
    }
}
