/*
 * Creates a CoS entry through the parent bean's TL1 handling. For the AID part, the row's slotid
 * and cosid are turned into a COS identifier; every other part goes to the parent's conversion.
 * After the parent's message handling, the cosid and slotid from the first input row are copied
 * into every error entry of the last output row. If the input lacks a value, or its value is null,
 * "UNKNOWN" is written instead.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.qos;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.ArrayList;

public class TENewCosBean extends TETL1NEExplorerBean
{
    
    /**
     * 方法说明： 用来将RowParams变量赋值给Part变量
     * 
     * @param part
     *            Part类
     * @param rowparams
     *            RowParams类
     * @return 执行结果，true-成功；false-失败
     */
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        boolean flag = true;

        Param slotIDParam = null;
        // Only AID is built here, from slotid and cosid. If either param is absent the result is
        // false. A non-numeric slotid throws NumberFormatException.
        if (part.getName().equalsIgnoreCase("AID")) {
            StringBuffer sb = new StringBuffer();
            sb.append("COS-");
            // 获取RowParams中的slotid和cosid信息
            slotIDParam = rowparams.getParam("slotid");
            Param cosIdParam = rowparams.getParam("cosid");

            if (slotIDParam == null || cosIdParam == null)
                return false;
            String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(this.neid,
                    Integer.parseInt(slotIDParam.getValue()));
            sb.append(shelfSlotID);
            // For example, shelf/slot string S with cosid "3" gives "COS-S-3".
            sb.append("-").append(cosIdParam.getValue());
            part.setValue(sb.toString());

        }
        else
        {
            // All other part names use the parent bean's conversion.
            return super.convertPartValue(part, rowparams);
        }
        return flag;
    }
    
    @Override
    public void handleMessage(int neid, ArrayList tl1OperList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // The parent's handling runs before the annotation, so addErrorParams reads outputData as
        // that handling left it.
        super.handleMessage(neid, tl1OperList, subfunc, filterErrorCodeList);
        addErrorParams(inputData, outputData, neid);
    }
    
    /**
     * 将入参中的cosid和slotid补充到最后一行的错误信息中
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
        // With no output rows there is no last row. Returning early also avoids getRowParams(-1).
        if (rowCount == 0)
            return;
        
        // Only the last output row's errors get the identifiers. Errors on earlier rows are left
        // as they are.
        rowparams = outputData.getBussinessParams().getRowParams(rowCount-1);
        // 入参中cosid的值
        RowParams inputRow = inputData.getBussinessParams().getRowParams(0);
        String cosIdStr = "UNKNOWN";
        String slotIdStr = "UNKNOWN";
        if(inputRow != null )
        {
            param = inputRow.getParam("cosid");
            if (param != null && param.getValue() != null)
                cosIdStr = param.getValue();
            
            param = inputRow.getParam("slotid");
            if (param != null && param.getValue() != null)
                slotIdStr = param.getValue();
        }
        
        int size = rowparams.getRowErrorsCount();
        
        // 获取并设置入参中的cosid以及slotid
        for (int i = 0; i < size; i++)
        {
            rowerror = rowparams.getRowErrors(i);
            // 设置cosid
            param = rowerror.getParam("cosid");
            // A missing cosid param is created, and an existing one is overwritten, so the error
            // ends up holding the input cosid.
            if (param == null) {
                param = new Param();
                param.setName("cosid");
                param.setValue(cosIdStr);
                rowerror.addParam(param);
            }
            else
            {
                param.setValue(cosIdStr);
            }
            
            // 设置slotid
            param = rowerror.getParam("slotid");
            // slotid follows the same add-or-overwrite rule as cosid.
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
