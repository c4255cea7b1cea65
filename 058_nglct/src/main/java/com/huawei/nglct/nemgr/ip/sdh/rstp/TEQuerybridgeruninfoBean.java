/*
 * Query bean that changes only how the operation log is written.
 */
package com.huawei.nglct.nemgr.ip.sdh.rstp;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;

public class TEQuerybridgeruninfoBean  extends TENEExplorerBean {

    /**
     * Sets the operation text to the sub-function's description for this NE, then writes the full
     * log with the request and response data.
     */
    public void writeLog(int neid, SubFunc subfunc,
    		              Datainterface inputData, String user,String ipAddress,
    		               Datainterface outputData)
     {
         TEOperationLogUtility.setOperaStr(subfunc.getSubFuncDes(neid));
         TEOperationLogUtility.writeAllLog(neid, subfunc, inputData, user,ipAddress,
                                       outputData);
     }
}
