/*
 * Turns the reply to one query operation into one row per output. A successful output gives a row
 * with link id, slot, board name, port id, port name and outer VLAN id. Code 38662 leaves the row
 * empty. Any other code puts a row error on the row, holding the NE id and name, and marks the
 * whole reply as failed. The overall error message is then set to 0 or 2, and the error codes to
 * filter come from the sub-function.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.qinqlink;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEGetQinQLinkBean extends TENEExplorerBean
{
    /**
     * 处理FREASE返回的结果集
     */
    @Override
    public void handleMessage(int neid, @SuppressWarnings("rawtypes") ArrayList operationList, SubFunc subfunc)
    {
        int code;
        // Each call starts a new BussinessParams, so the rows hold only this reply's outputs.
        outputData.setBussinessParams(new BussinessParams());
        boolean isSucc = true;
        // Only the first operation in the list is read; any others are ignored.
        Operation operation = (Operation) operationList.get(0);
        int len = operation.getOutputCount();
        Output output;
        RowParams newRowParams;
        for (int i = 0; i < len; i++)
        {
            output = operation.getOutput(i);
            newRowParams = new RowParams();
            // The row is added before it is filled, so every output gives a row, even an empty one
            // for code 38662.
            outputData.getBussinessParams().addRowParams(newRowParams);
            // Only the first fault of each output decides how that output is handled.
            code = Integer.parseInt(output.getFault(0).getCode());
            switch (code)
            {
                case 0:
                    // Slot and port are parsed so that board and port names can be looked up; a
                    // value that is not numeric throws NumberFormatException.
                    int slotid = Integer.parseInt(output.getPartValue("slotid"));
                    int portid = Integer.parseInt(output.getPartValue("portid"));
                    newRowParams.addParam(constructParam("linkid", output.getPartValue("linkid")));
                    newRowParams.addParam(constructParam("slotid", output.getPartValue("slotid")));
                    newRowParams.addParam(constructParam("boardname",
                            TEConfigurationDataMgr.getInstance().getBoardName(neid, slotid)));
                    newRowParams.addParam(constructParam("portid", output.getPartValue("portid")));
                    newRowParams.addParam(constructParam("portname",
                            TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, slotid, portid)));
                    newRowParams.addParam(constructParam("svlanid", output.getPartValue("svlanid")));
                    break;
                case 38662:// 在没有返回数据的情况下，返回38662错误码；当没有数据时，不需要报错出来。
                    break;
                default:
                    // One failing output is enough to make the overall result 2, even if every
                    // other row succeeded.
                    isSucc = false;
                    newRowParams.addRowErrors(constructRowErrors(code));// 单条返回中
                    break;
            }
        }
        
        // For example, three outputs with codes 0, 38662 and 0 give 0, while 0 and 5 give 2.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(isSucc ? 0
                : 2));// 整条返回的结果
    }

    private Param constructParam(String paramKey, String paramValue)
    {
        Param param = new Param();
        param.setName(paramKey);
        param.setValue(paramValue);
        return param;
    }
    
    private RowErrors constructRowErrors(int errorCode)
    {
        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        errorMessage.setErrorcode(String.valueOf(errorCode));
        errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
        rowError.setErrorMessage(errorMessage);
        
        // This uses the bean's neid field, since constructRowErrors has no neid parameter of its
        // own.
        rowError.addParam(constructParam("neid", String.valueOf(neid)));
        rowError.addParam(constructParam("nename", TENEListMgr.getInstance().getNE(neid).getNEName()));
        return rowError;
    }
   
    @Override
    public ArrayList getFilterErrorCodeList()
    {
    	// With no sub-function set, an empty list is returned, so no error codes are filtered.
    	if(null == subfunc)
    	{
    		return new ArrayList();
    	}
        return subfunc.getFilterErrCodeList();
    }
}
