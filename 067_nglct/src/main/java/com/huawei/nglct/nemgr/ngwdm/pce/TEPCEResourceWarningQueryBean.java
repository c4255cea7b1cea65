/*
 * Turns the results of resource-warning query operations into outputData for display.
 * handleMessage first scans the fault code of every output, and the first nonzero one becomes the
 * error message with no rows set. Otherwise the success message is set, and each Output of each
 * Operation becomes one row whose parameters are its parts' name/value pairs.
 */
package com.huawei.nglct.nemgr.ngwdm.pce;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * 资源告警页面获取查询结果
 * 
 */
public class TEPCEResourceWarningQueryBean extends TENEExplorerBean
{
    /**
     * 处理命令执行结果
     * 
     * @param neid   网元id
     * @param operationList  操作列表
     * @param subfunc  调用的子功能类
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // 故障码
        int retCode = getReturnCode(operationList);
        if (retCode != 0)
        {
            // 返回失败信息
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    neid, retCode));
            return;
        }
        // 获取返回的显示列表数据
        getReturnData(neid, operationList);
    }
    
    /**
     * 获取成功后的返回参数
     * 
     * @param neid   网元id
     * @param operationList  操作列表
     */
    private void getReturnData(int neid, ArrayList operationList)
    {
        // 获取成功的提示语
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        // 业务参数
        BussinessParams businessParam = new BussinessParams();
        // Rows follow operation order and then output order, so with two operations of three
        // outputs each, rows 0 to 2 come from the first operation.
        for (int i = 0; i < operationList.size(); i++)
        {
            Operation operation = (Operation)operationList.get(i);
            Output[] outputs = operation.getOutput();
            // 返回参数 <Output>
            for (int j = 0; j < outputs.length; j++)
            {
                RowParams rowParams = new RowParams();
                // 获取参数部分 <part>
                Part[] parts = outputs[j].getPart();
                for (Part part:parts)
                {
                    // 添加参数
                    rowParams.addParam(part.getName(), part.getValue());
                }
                businessParam.addRowParams(rowParams);
            }
        }
        outputData.setBussinessParams(businessParam);
    }
    
    /**
     * 获取故障码，返回0，没故障
     * 
     * @param operationList  操作列表
     * @return 故障码
     */
    private int getReturnCode(ArrayList operationList)
    {
        int retCode = 0;
        for (int i = 0; i < operationList.size(); i++)
        {
            Operation operation = (Operation) operationList.get(i);
            Output[] outputs = operation.getOutput();
            for (int j = 0; j < outputs.length; j++)
            {
                Output output = outputs[j];
                // Only the first fault of each output is checked, and its code string is parsed as
                // a decimal number and unboxed to int.
                retCode = new Integer(output.getFault()[0].getCode());
                if (retCode != 0)
                {
                    // The scan stops at the first nonzero code, so for codes 0, 12, 7 the result
                    // is 12 and the later outputs are never read.
                    return retCode;
                }
            }
        }
        // Zero is returned when every output reports 0, and also when no operation has any output.
        return retCode;
    }
}
