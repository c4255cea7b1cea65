/*
 * Turns the reply to an ELAN service query into output rows. handleMessage reads only the first
 * operation, empties the caller's list and adds one row per output with the service index, ID,
 * name and port count. A non-zero fault code on any output switches the overall error and ends the
 * result with a single error row.
 */
package com.huawei.nglct.nemgr.ip.ptn.snooping;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEGetElanServiceBean  extends TENEExplorerBean
{

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        RowParams rowparam = null;
        Param param = null;
        //设置大错误
        ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(0);
        outputData.setErrorMessage(bigErr);
        Operation tmpOper = (Operation)operationList.get(0);
        // The list is emptied after its first element is taken, so any further operations are
        // dropped and the caller is left with an empty list.
        operationList.clear();
        Output[] outputArr = tmpOper.getOutput();
        int len = outputArr.length;
        for (int i = 0; i < len; i ++)
        {
            Output output = outputArr[i];
            Fault[] faultArr = output.getFault();
            int len2 = faultArr.length;
            // Every fault of an output is checked before that output's row is built; an output
            // with an empty fault array goes straight to the row.
            for (int j = 0; j < len2; j ++)
            {
                Fault fault = faultArr[j];
                // The code text must be a number, or parseInt throws NumberFormatException out of
                // this method.
                int code = Integer.parseInt(fault.getCode());
                if (0 != code)
                {
                    //出错
                    //设置大错误
                    bigErr = TEErrorResourceUtil.getErrorMessage(2);
                    // The first non-zero fault replaces the default error with code 2 and stops
                    // processing; rows already added for earlier outputs stay in the result.
                    outputData.setErrorMessage(bigErr);
                    
                    RowErrors rowError = new RowErrors();
                    
                  //错误对象的名字
                    Param errorParam = new Param("errorBbj",
                         neid + "Query Elan Service");
                    rowError.addParam(errorParam);
                    // The row-level message is looked up by NE and fault code, unlike the overall
                    // error, which uses fixed codes.
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));
                    
                    RowParams rParam = new RowParams();
                    rParam.addRowErrors(rowError);
                    outputData.getBussinessParams().addRowParams(rParam);
                    
                    return;
                }
            } 
            
            rowparam = new RowParams();
            String serviceIndex = output.getPartValue("serviceIndex");
            param = new Param("serviceIndex", serviceIndex);
            // The row built here is added to outputData, one row per successful output.
            rowparam.addParam(param);
            
            String serviceID = output.getPartValue("serviceID");
            param = new Param("serviceID", serviceID);
            rowparam.addParam(param);
            
            String serviceName = output.getPartValue("serviceName");
            param = new Param("serviceName", serviceName);
            rowparam.addParam(param);
            
            String portCount = output.getPartValue("portCount");
            param = new Param("portCount", portCount);
            rowparam.addParam(param);
            outputData.getBussinessParams().addRowParams(rowparam);
        }
    }

    /**
     * Returns false, reporting that this query needs no operation log.
     */
    @Override
    public boolean isNeedOperationlog()
    {
        return false;
    }

    
}
