/*
 * Queries the compensation optical power for slot and port pairs on a network element. One device
 * operation is built per input row, and all of them are sent in one command. On success the
 * replies are converted to output rows. Each row's compensation value is then normalised, falling
 * back to a per-board default from a power list. The input fields are stored before the operations
 * are built, because both helper methods read inputData.
 */
package com.huawei.nglct.nemgr.ngwdm.spectrum;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <P>
 * Class desc 光补偿值
 * </P>
 * <P>
 * Function 光补偿值 
 * </P>
 */
public class TEGetModifyPower extends TENEExplorerBean
{
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user,
        String ipAddress)
    {
        // These fields must be set first, because getOperation and handleMessage read them instead
        // of their parameters.
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_GET_OPM_MODIFY_POWER");
        this.operationList = getOperation(operation);
        
        // With no input rows nothing is sent and no log is written. The call returns at once with
        // error code 0.
        if (null == operationList || 0 == operationList.size())
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }
        //发送操作给网元，返回值
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, this.operationList, TIME_OUT);
        
        // Any nonzero return code skips reply parsing. The error message for that code is stored,
        // and the log entry is still written.
        if (result.retCode == 0)
        {
            handleMessage(neid, operationList, subFunc);
        }
        else
        {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
        }
        
        super.writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        return this.outputData;
    }
    
    /**
    *
    * Description. 获取网元操作列表
    *
    * @param operation 指令
    * @return the {@link ArrayList}
    */
    private ArrayList<Operation> getOperation(Operation operation)
    {
        ArrayList<Operation> currOperationList = new ArrayList<Operation>();
        BussinessParams bussinessParams = inputData.getBussinessParams();
        RowParams rowParams;
        //每一行对应一个槽位和端口的补偿光功率查询
        for (int i = 0, len = bussinessParams.getRowParamsCount(); i < len; i++)
        {
            rowParams = bussinessParams.getRowParams(i); 
            operation.getInput().getPart("slotid").setValue(rowParams.getParam("slotid").getValue());
            operation.getInput().getPart("port").setValue(rowParams.getParam("port").getValue());
            // The single template operation is changed for each row and then cloned. Because of
            // this, setValue must come before the clone so that every list entry keeps its own
            // row's slot and port.
            if (operation.clone() instanceof Operation)
            {
                currOperationList.add((Operation)operation.clone());
            }
        }
        return currOperationList;
    }
    
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc, ArrayList<Integer> filterErrorCodeList)
    {
        // Only the first input row's slot is used. Its board name picks the default value for
        // every output row.
        Param slotidParam = inputData.getBussinessParams().getRowParams(0).getParam("slotid");
        int slotid = Integer.parseInt(slotidParam.getValue());

        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        String boardName = neObj.getBoard(slotid).getBoardName();
        String defaultValue = "";
        String invalidValue = "2147483647";

        TEGetPowerList getPowerList = new TEGetPowerList();
        List<Map<String, String>> powerInfoList = getPowerList.getPowerInfoList();
        String boardType = "boardtype";
        String compensationPower  = "compensationpower";
        // The loop does not stop at a match, so the last matching entry wins. With no match, the
        // default stays empty.
        for (Map<String, String> stringStringMap : powerInfoList)
        {
            if (getPowerList.ismatcher(boardName, stringStringMap.get(boardType)))
            {
                defaultValue = stringStringMap.get(compensationPower);
            }
        }
        // outputData is replaced by the parsed device replies, so any earlier content is
        // discarded.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        Param param = null;
        //如果没有获取到补偿光，设置默认值
        for (int i = 0; i < outputData.getBussinessParams().getRowParamsCount(); i++)
        {
            RowParams row = outputData.getBussinessParams().getRowParams(i);
            // When the reply has no value, a param named "compensationpower" is added with the
            // default.
            if (null == row.getParam("compensationPower"))
            {
                param = new Param("compensationpower", defaultValue);
                row.addParam(param);
            }
            else if (row.getParam("compensationPower").getValue().isEmpty())
            {
                row.getParam("compensationPower").setValue(defaultValue);
            }
            else if (row.getParam("compensationPower").getValue().equals(invalidValue))
            {
                row.getParam("compensationPower").setValue(defaultValue);
            }
            else
            {
                // The reply is divided by 10 with integer division, which truncates toward zero.
                // For example, "123" becomes 12 and "-15" becomes -1.
                int value =  Integer.parseInt(row.getParam("compensationPower").getValue()) / 10;
                row.getParam("compensationPower").setValue(String.valueOf(value));
            }
        }
    }
}
