/*
 * Extends the inherited clock parameter query. After the base class handles the reply, a
 * successful result is completed with the interface board's clock mode and port, taken from a
 * second query for the slot given in input row 0. appendBoardClockMode sends
 * NSCMD_CFG_GET_SDH_RETIMING and writes the values into every output row that already has
 * clockmode or port params.
 */
package com.huawei.nglct.nemgr.sdh.clock_u2kv1r7c00;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 时钟参数查询
 * 
 */
public class TEQueryClockTransBean extends TENEExplorerBean
{
    
    /**
     * 方法功能描述：查询成功后补充接口卡时钟模式
     * 
     * @param neid
     * @param list
     * @param subFunc
     * @param filterErrorCodeList
     */
    @Override
    public void handleMessage(int neid, ArrayList list, SubFunc subFunc, ArrayList filterErrorCodeList)
    {
        super.handleMessage(neid, list, subFunc, filterErrorCodeList);
        
        // Compares against the string "0"; any other code leaves the rows exactly as the base
        // class produced them.
        if (String.valueOf(0).equals(outputData.getErrorMessage().getErrorcode()))
        {
            // Input row 0 must carry slotid as a decimal string, or parsing throws.
            int slotid = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
            
            appendBoardClockMode(slotid);
        }
    }
    
    /**
     * 方法功能描述：增加接口卡时钟模式
     * 
     * @param slotid
     */
    private void appendBoardClockMode(int slotid)
    {
        ArrayList<Operation> operList = new ArrayList<Operation>();
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_SDH_RETIMING");
        operation.getInput().getPart("slotid").setValue(String.valueOf(slotid));
        operList.add(operation);
        
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList,
            TESysManagerBean.getInstance().getExplorerBeanTimeout());
        
        // These empty defaults stay if the send or the fault code fails, so matching rows are then
        // overwritten with empty strings.
        String clockmode = "";
        String port = "";
        if (0 == result.retCode)
        {
            operation = operList.get(0);
            int errorCode = Integer.parseInt(operation.getOutput(0).getFault(0).getCode());
            if (0 == errorCode)
            {
                clockmode = operation.getOutput(0).getPartValue("clockmode");
                port = operation.getOutput(0).getPartValue("port");
            }
        }
        
        Iterator<RowParams> it = outputData.getBussinessParams().getRowParamList().iterator();
        
        RowParams rowParams;
        Param clockmodeParam;
        Param portParam;
        
        // Only params that already exist are updated; rows without clockmode or port are not given
        // new ones.
        while (it.hasNext())
        {
            rowParams = (RowParams)it.next();
            clockmodeParam = rowParams.getParam("clockmode");
            portParam = rowParams.getParam("port");
            if (null != clockmodeParam)
            {
                clockmodeParam.setValue(clockmode);
            }
            if (null != portParam)
            {
                portParam.setValue(port);
            }
        }
    }
}
