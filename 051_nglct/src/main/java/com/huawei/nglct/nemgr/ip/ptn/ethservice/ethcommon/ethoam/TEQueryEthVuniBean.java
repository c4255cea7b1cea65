/*
 * Explorer bean whose business call returns nothing; handleMessage alone converts the returned
 * operation list into outputData, filtering error codes.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.ethoam;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

public class TEQueryEthVuniBean extends TENEExplorerBean
{

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {        
        // Always returns null; results reach callers only through outputData set in handleMessage.
        return null; 
    }
    
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {      
            // Applies this bean's filter error code list during conversion.
            outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, this.getFilterErrorCodeList());         
    }
}
