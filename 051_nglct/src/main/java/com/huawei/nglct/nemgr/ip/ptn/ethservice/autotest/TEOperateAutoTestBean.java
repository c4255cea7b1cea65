/*
 * Updates the shared autotest cache after the network element answers a start or stop autotest
 * command. The reply is converted into outputData. If the error code is "0", testflag and
 * serviceIndex are read from the first input row. Flag 0 removes that service from the cache. Flag
 * 1 queries the current test data from the element and caches it with test type 0 and process 0.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.autotest;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.functions.SubFunc;

import java.util.ArrayList;

public class TEOperateAutoTestBean extends TECommonWriteLogBean
{

    @Override
    public void handleMessage(int neId, ArrayList operationList, SubFunc subfunc,
            ArrayList filterErrorCodeList)
    {
        // 解析返回消息得到outputdata结构
        outputData = TEDataConverter.convertToDatainterface(neId, subfunc, operationList, filterErrorCodeList);
        
        // The error code is compared as the string "0"; any other code leaves the cache untouched.
        if(outputData.getErrorMessage().getErrorcode().equals(String.valueOf(0))){
            BussinessParams bussiness = inputData.getBussinessParams();
            if(bussiness.getRowParamsCount() <= 0){
                return;
            }
            // Only the first row is read; a testflag that is not an integer makes parseInt throw
            // NumberFormatException, and values other than 0 and 1 change nothing.
            int testflag =Integer.parseInt(bussiness.getRowParams(0).getParam("testflag").getValue());
            String serviceIndex =bussiness.getRowParams(0).getParam("serviceIndex").getValue();
            if(testflag ==0){
                TEAutoTestCache.getInstance().delServiceCahce(neId,  serviceIndex);
            }else if(testflag ==1){
                TEAutoTestData testdata = TEAutoTestUtils.queryTestDataFromNE(neId, serviceIndex);
                // If the element returns no data, nothing is cached for this service.
                if(testdata ==null){
                    return;
                }
                testdata.setTestType(0);
                testdata.setProcess(0);
                TEAutoTestCache.getInstance().addServiceCahce(neId, serviceIndex, testdata);
            }
        }
    }
}
