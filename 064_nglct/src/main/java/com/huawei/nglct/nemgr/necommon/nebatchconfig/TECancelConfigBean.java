/*
 * Handles a cancel request by raising the stop flag on the import thread most recently stored in
 * TENEExcelMMLConfigBean.exportThread, then returning a fresh Datainterface carrying the message
 * for error code 0.
 */
package com.huawei.nglct.nemgr.necommon.nebatchconfig;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

/**
 * The Bean used to handle cancel import operation
 */
public class TECancelConfigBean extends TENEExplorerBean
{

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, 
    		Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        outputData = new Datainterface();     
        // The field stays null until the first import starts, so a cancel before that only returns
        // the reply.
        if (TENEExcelMMLConfigBean.exportThread != null)
        {
            TENEExcelMMLConfigBean.exportThread.stop = true;
        }
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return outputData;
    }
    
}
