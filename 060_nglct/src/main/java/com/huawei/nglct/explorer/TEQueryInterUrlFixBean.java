/*
 * Answers a query for each NE's internal communication address prefix. Numeric neid values are
 * collected from the input rows, and for each one whose process info is found, a row with neid and
 * urlfix is returned. The output always carries error code 0; NEs without process info are left
 * out rather than reported as errors.
 */
package com.huawei.nglct.explorer;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.jni.nelist.TEGetLogicNEIDService;
import com.huawei.nglct.nelist.TENEListInterface;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述 查询内部通信地址
 *
 */
public class TEQueryInterUrlFixBean implements TENEListInterface {
    @Override
    public Datainterface subFuncProcessed(SubFunc subFunc,
    		Datainterface inputData, String ipAddress) {
        
        List<Integer> neIDs = new ArrayList<Integer>();
        BussinessParams inputBussiness = inputData.getBussinessParams();
        int len = inputBussiness.getRowParamsCount();
        for(int i=0; i < len; i++){
            RowParams rowParams = inputBussiness.getRowParams(i);
            // Rows without a neid parameter, or with a value TEStringUtils does not accept as a
            // number, are skipped without any message.
            if(rowParams.getParam("neid") != null && 
                    TEStringUtils
                    .isNumber(rowParams.getParam("neid").getValue())){
                neIDs.add(Integer.valueOf(rowParams.getParam("neid").getValue()));
            }
        }
        
        Datainterface outputData = new Datainterface();
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
       
        // With no usable IDs the output has no business params set at all, unlike the case where
        // every ID lacks process info, which returns an empty business params object.
        if(neIDs.isEmpty()){
            return outputData;
        }

        BussinessParams buss = new BussinessParams();
        outputData.setBussinessParams(buss);
        
        // Duplicate neid values in the input give duplicate output rows.
        for(Integer neID:neIDs){
        	 String[] procInfo = TEGetLogicNEIDService.getProcInfo(neID);
             if(procInfo == null){
                 continue;
             }
             RowParams rowParams = new RowParams();
             rowParams.addParam("neid", String.valueOf(neID));
             // urlfix joins the first two process info entries with a slash, so the array needs at
             // least two elements; for example, entries X and 8080 give X/8080.
             rowParams.addParam("urlfix", procInfo[0]+"/"+procInfo[1]);
        	buss.addRowParams(rowParams);
        }
        
        return outputData;
    }

}
