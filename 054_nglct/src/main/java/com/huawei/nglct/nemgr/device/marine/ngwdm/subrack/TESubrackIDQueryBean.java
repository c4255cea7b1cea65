package com.huawei.nglct.nemgr.device.marine.ngwdm.subrack;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

/**
 * The query subrack id bean.
 * 
 */
public class TESubrackIDQueryBean extends TENEExplorerBean
{

    /**
     * Deal with the business.
     * 
     * @param neid neid
     * @param subFunc subfunction information
     * @param inputData data interface
     * @param memeryData data interface
     * @param user String
     * @param ipAddress String
     * @return Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData,String user,String ipAddress)
    {

        // Plain delegation. The override exists only alongside handleMessage below.
        return super.performBussinessProcess(neid, subFunc,
            inputData, memeryData, user,ipAddress);
    }

    /**
     * Deal with the return message of operations.
     * 
     * @param neid neid
     * @param operationList execuated operations
     * @param subfunc subfunction information
     * 
     */
    public void handleMessage(int neid, ArrayList operationList,
        SubFunc subfunc)
    {
        // Replaces outputData with a conversion of the raw operation results. This skips the
        // superclass handling.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
            operationList);
    }

}
