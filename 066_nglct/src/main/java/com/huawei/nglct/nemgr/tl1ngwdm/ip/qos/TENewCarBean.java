/*
 * Creates a CAR through the parent bean's TL1 handling, then annotates the resulting errors. The
 * carid and slotid from the first input row are copied into every error entry of the last output
 * row, so each reported error carries the identifiers that were requested. If the input lacks a
 * value, or its value is null, "UNKNOWN" is written instead.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.qos;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;

import java.util.ArrayList;

public class TENewCarBean extends TECARUtilBean
{
    public void handleMessage(int neid, ArrayList tl1OperList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // The parent's handling runs first, so addErrorParams reads outputData as that handling
        // left it.
        super.handleMessage(neid, tl1OperList, subfunc, filterErrorCodeList);
        addErrorParams(inputData, outputData, neid);
    }
    
    /**    
     * 将入参中的carid和slotid补充到最后一行的错误信息中
     * 
     * @param inputData
     * @param outputData
     * @param neid
     */
    public void addErrorParams(Datainterface inputData, Datainterface outputData, int neid)
    {
        RowParams rowparams = null;
        Param param = null;
        RowErrors rowerror = null;
        if(outputData == null ||outputData.getBussinessParams() == null)
            return;
        // 获取新界面的数据对象
        if(inputData == null)
            return;
        // 获取错线信息
        int rowCount = outputData.getBussinessParams().getRowParamsCount();
        // With no output rows there is no last row to annotate. Returning here also avoids calling
        // getRowParams(-1).
        if (rowCount == 0)
            return;
        
        // Only the last output row is examined. Errors on earlier rows get no carid or slotid.
        rowparams = outputData.getBussinessParams().getRowParams(rowCount-1);
        // 入参中carid的值
        RowParams inputRow = inputData.getBussinessParams().getRowParams(0);
        String carIdStr = "UNKNOWN";
        String slotIdStr = "UNKNOWN";
        if(inputRow != null )
        {
            param = inputRow.getParam("carid");
            if (param != null && param.getValue() != null)
                carIdStr = param.getValue();
            
            param = inputRow.getParam("slotid");
            if (param != null && param.getValue() != null)
                slotIdStr = param.getValue();
        }
        
        int size = rowparams.getRowErrorsCount();
        
        // 获取并设置入参中的carid以及slotid
        for (int i = 0; i < size; i++)
        {
            rowerror = rowparams.getRowErrors(i);
            // 设置carid
            param = rowerror.getParam("carid");
            // A missing carid param is added, and an existing one is overwritten. Either way this
            // error ends up with the input carid.
            if (param == null) {
                param = new Param();
                param.setName("carid");
                param.setValue(carIdStr);
                rowerror.addParam(param);
            }
            else
            {
                param.setValue(carIdStr);
            }
            
            // 设置slotid
            param = rowerror.getParam("slotid");
            // slotid is handled the same way as carid: it is added when absent and overwritten
            // when present.
            if (param == null) {
                param = new Param();
                param.setName("slotid");
                param.setValue(slotIdStr);
                rowerror.addParam(param);
            }
            else
            {
                param.setValue(slotIdStr);
            }
        }
    }
}
