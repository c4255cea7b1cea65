/*
 * Converts the replies of the VB MAC capacity query into outputData, then adjusts either the rows
 * or the errors, depending on the first fault code of the first reply. When that code is 0, 0x7000
 * is subtracted from each row's vbport and a macrealcapacity of "-1" is shown as "/". Otherwise
 * repeated error codes are thinned out of the last row. getFilterErrorCodeList returns a new list
 * of the two codes 38662 and 38900.
 */
package com.huawei.nglct.nemgr.ip.sdh.ethlanservice;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryVBMACCapacityBean extends TENEExplorerBean {
    
    /**
     * Equals 28672, so a vbport of 28673 is shown as "1".
     */
    private final static int VBPORT_FLG = 0x7000;
    
    /** 此报错码表示查询结果为空 */
    private static final int QUERYRESULT_EMPTY = 38662;
    
    private static final int QUERYRESULT_VLAN_EMPTY = 38900;
    
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList errList = new ArrayList();
        errList.add(Integer.valueOf(QUERYRESULT_EMPTY));
        errList.add(Integer.valueOf(QUERYRESULT_VLAN_EMPTY));
        return errList;
    }
    
    public void handleMessage(int neid,
                ArrayList operationList, SubFunc subfunc,
                ArrayList filterErrorCodeList)
    {   
        outputData = TEDataConverter.convertToDatainterface(neid, 
                         subfunc, operationList, filterErrorCodeList);
        
        Operation operation = (Operation)operationList.get(0);
        
        Output output = operation.getOutput(0);
        
        // Only the first fault of the first output of the first operation decides between
        // reformatting rows and filtering errors.
        int faultCode = Integer.parseInt(output.getFault(0).getCode());
        
        if (faultCode ==0)
        {
            int rowlen = outputData.getBussinessParams().getRowParamsCount();
            
            if(rowlen > 0)
            {
                for (int i = 0;i<rowlen;i++)
                {
                    RowParams rowdata = outputData.getBussinessParams().getRowParams(i);
                    
                    int vbport = Integer.parseInt(rowdata.getParam("vbport").getValue());
                    
                    rowdata.getParam("vbport").setValue(String.valueOf(vbport - VBPORT_FLG));
                    
                    // The capacity parameter may be missing from a row, so it is checked before
                    // its "-1" value is replaced.
                    if (rowdata.getParam("macrealcapacity")!=null)
                    {
                        if(rowdata.getParam("macrealcapacity").getValue().equals("-1"))
                        {
                            rowdata.getParam("macrealcapacity").setValue("/");
                        }
                    }
                                        
                }
            }
        }
        else
        {
            DistinctErrorCodeItemFilter(this.outputData);
        }
    }
    
    public void DistinctErrorCodeItemFilter(Datainterface output)
    {

        int Paramscount = output.getBussinessParams().getRowParamsCount();
        // At least one row is needed; only the errors of the last row are filtered, e.g. index 2
        // when there are 3 rows.
        RowParams rowParams = output.getBussinessParams().getRowParams()[Paramscount - 1];
        RowErrors[] rowErrors = rowParams.getRowErrors();
        
        int len = rowErrors.length;
        RowErrors tmp_rowerrors = null;
        RowErrors tmp_rowerrors_1 = null;

        // 去掉错误码重复的行错误
        for(int i = 0; i < len; i++)
        {
            tmp_rowerrors = rowErrors[i];
    
            // Each error is compared with those after it in the array, scanning from the end. A
            // later error with the same code is removed from the row and len shrinks by one, so
            // with codes A, A, B the second A is removed and A, B remain.
            for(int j = len - 1; j > i ; j--)
            {
                tmp_rowerrors_1 = rowErrors[j];
                if(tmp_rowerrors.getErrorMessage().getErrorcode().equals(
                tmp_rowerrors_1.getErrorMessage().getErrorcode()))
                {
            
                    rowParams.removeRowErrors(rowErrors[j]);
                    len--;   
                }
            }
        }
    }
}
