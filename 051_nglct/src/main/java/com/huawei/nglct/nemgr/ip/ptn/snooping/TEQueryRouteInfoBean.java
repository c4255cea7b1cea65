/*
 * Adds a serviceID to each row of a snooping route query. After a successful conversion of the
 * device reply, it reuses the operation list to send one ELAN info query with indexID "0". It then
 * copies each returned serviceID onto every row with a matching indexID, and a failed send or any
 * non-zero fault in the first output replaces the result with an error.
 */
package com.huawei.nglct.nemgr.ip.ptn.snooping;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * snooping查看路由信息
 * 查询ELAN信息，按indexID为每行补充serviceID
 */
public class TEQueryRouteInfoBean extends  TENEExplorerBean
{
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        outputData = TEDataConverter.convertToDatainterface(neid,subfunc,operationList);

        if(0 == Integer.parseInt(outputData.getErrorMessage().getErrorcode()))
        {

            // The list is emptied so that sendMessage sends only the new ELAN query.
            operationList.clear();
            RowParams[] rowparams = outputData.getBussinessParams().getRowParams();
            Operation operObj = TECreateObjectFactory.getOperation(neid,
                                                                           "NSCMD_SERVICE_GET_ELANINFO");    
            Input input = operObj.getInput();
            input.setPartValue("indexID","0" );
            operationList.add(operObj);
            // A non-zero send result becomes the error message and the rows are left without
            // serviceID.
            int result = sendMessage(neid);
            
            if(0 != result)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                return;
            }
            Operation tmpOperation = (Operation)operationList.get(0);
            Output[] output = tmpOperation.getOutput();
            // Only the first output's faults are checked, and any non-zero code sets generic error
            // 1.
            Fault[] faultArr = output[0].getFault();
            
            int len2 = faultArr.length;
            for(int j = 0;j < len2;j ++)
            {
                
                Fault faultObj = faultArr[j];
                int code = Integer.parseInt(faultObj.getCode());
                if(code != 0) 
                {
                    ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(1);
                    outputData.setErrorMessage(bigErr);
                    return;
                }
            }
            int len = output.length;
            for(int i = 0;i < len;i ++)
            {
                String indexID = output[i].getPartValue("indexID");
                int lenOut = rowparams.length;
                for(int j = 0;j < lenOut;j ++)
                {
                    // Rows without indexID are skipped. Every row sharing a matching indexID gets
                    // the serviceID, and rows with no match get none.
                    if(rowparams[j].getParam("indexID") != null && 
                            indexID.equals(rowparams[j].getParam("indexID").getValue()))
                    {
                        rowparams[j].addParam("serviceID",output[i].getPartValue("serviceID"));                   
                    }
                }
            }
        }
    }
}
