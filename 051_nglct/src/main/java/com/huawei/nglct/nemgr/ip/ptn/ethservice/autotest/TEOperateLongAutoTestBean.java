/*
 * Caches the test data for a service after the network element accepts a long-test command. The
 * reply is converted into outputData. On error code "0", testflag and serviceIndex are read from
 * the first input row. Only flag 1 acts: it queries the element and stores the result with test
 * type 1 and process 1. Unlike the short-test bean, this one never removes cache entries.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.autotest;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.functions.SubFunc;

import java.util.ArrayList;

public class TEOperateLongAutoTestBean extends TECommonWriteLogBean
{

    @Override
    public void handleMessage(int neId, ArrayList operationList, SubFunc subfunc,
            ArrayList filterErrorCodeList)
    {
        // 解析返回消息得到outputdata结构
        outputData = TEDataConverter.convertToDatainterface(neId, subfunc, operationList, filterErrorCodeList);
        
        // A non-zero error code leaves the cache as it is.
        if(outputData.getErrorMessage().getErrorcode().equals(String.valueOf(0))){
            BussinessParams bussinessParam = inputData.getBussinessParams();
            if(bussinessParam.getRowParamsCount() <= 0){
                return;
            }
            int test_flag =Integer.parseInt(bussinessParam.getRowParams(0).getParam("testflag").getValue());
            String serviceIndex =bussinessParam.getRowParams(0).getParam("serviceIndex").getValue();
            // Any other flag value, including 0, leaves the cache unchanged here.
            if(test_flag ==1){
                TEAutoTestData testdata = TEAutoTestUtils.queryTestDataFromNE(neId, serviceIndex);
                if(testdata ==null){
                    return;
                }
                // Type 1 and process 1 mark the entry as a long test, whereas
                // TEOperateAutoTestBean stores type 0 and process 0.
                testdata.setTestType(1);
                testdata.setProcess(1);
                TEAutoTestCache.getInstance().addServiceCahce(neId, serviceIndex, testdata);
            }
        }
    }
}
