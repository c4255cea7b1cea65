/*
 * Turns the NE's reply to a QinQ link query into UI rows. handleMessage reads only the first
 * operation in the list and adds one row per output. That row is filled with link, slot, port and
 * SVLAN values plus board and port names looked up from configuration data, left empty for error
 * code 38662, or given a RowErrors entry for any other code. The overall message is built from 0
 * when no row failed and from 2 otherwise.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEGetQinQLinkBean extends TENEExplorerBean
{
    /**
     * 处理NE返回的数据
     *
     * @param neid int
     * @param operationList ArrayList
     * @param subfunc SubFunc
     */
    @Override
    public void handleMessage(int neid,ArrayList operationList, SubFunc subfunc)
    {
        
        // A new BussinessParams replaces whatever outputData held, so rows from an earlier call
        // are not kept.
        outputData.setBussinessParams(new BussinessParams());
        
        //判断是否返回正确
        Operation operation = (Operation) operationList.get(0);
        boolean isSucc = true;
        int count = operation.getOutputCount();
        
        for (int i = 0; i < count; i++)
        {
            Output output = operation.getOutput(i);
            RowParams rParams = new RowParams();
            // The row is added before its fault code is checked, so every output yields exactly
            // one row, which may stay empty.
            outputData.getBussinessParams().addRowParams(rParams);
            int errCode = Integer.parseInt(output.getFault(0).getCode()); 
            if(errCode == 0)
            {
                // slotid and portid are parsed as ints only for the name lookups; the row receives
                // the original strings.
                int slotid = Integer.parseInt(output.getPartValue("slotid"));
                int portid = Integer.parseInt(output.getPartValue("portid"));
                
                rParams.addParam(constructParam("linkid",output.getPartValue("linkid")));
                rParams.addParam(constructParam("slotid",output.getPartValue("slotid")));
                rParams.addParam(constructParam("boardname",getBoardName(neid,slotid)));
                rParams.addParam(constructParam("portid",output.getPartValue("portid")));
                rParams.addParam(constructParam("portname",getPortName(neid,slotid,portid)));
                rParams.addParam(constructParam("svlanid",output.getPartValue("svlanid")));

            }
            else if(errCode == 38662)
            {
                // 该错误码不作为失败处理
            }
            else
            {
                isSucc = false;
                rParams.addRowErrors(constructRowErrors(errCode));
            }
        }
        // Example: outputs with codes 0, 38662 and 0 give message 0; a single output with any
        // other non-zero code gives 2.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(isSucc ? 0 : 2));
    }
    
    private String getBoardName(int neid ,int slotid)
    {
        // An empty string is returned when the configuration has no board in that slot.
        String boardName = "";
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid,slotid);
        if (board != null)
        {
            boardName = board.getBoardName();
        }
        return boardName;
    }
    
    private String getPortName(int neid ,int slotid,int portid)
    {
        // The board type is looked up first because getPortName needs it along with the slot and
        // port.
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        String portName = TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, boardType, portid);
        return portName;
    }
    
    private Param constructParam(String key,String value)
    {
        Param paramTemp = new Param();
        paramTemp.setName(key);
        paramTemp.setValue(value);
        return paramTemp;
    }
    
    private RowErrors constructRowErrors(int errCode)
    {
        RowErrors rowErrorTemp = new RowErrors ();        
        ErrorMessage errorMessage = new ErrorMessage();
        errorMessage.setErrorcode(String.valueOf(errCode));
        errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(errCode));
        rowErrorTemp.setErrorMessage(errorMessage);
        // Uses the bean's neid field, not the neid argument that handleMessage received.
        rowErrorTemp.addParam(constructParam("neid", String.valueOf(neid)));
        rowErrorTemp.addParam(constructParam("nename", TENEListMgr.getInstance().getNE(neid).getNEName()));
        return rowErrorTemp;        
    }
    
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // Returns an empty list when no subfunc is set, so callers can iterate without a null
        // check.
        if(null == subfunc)
        {
            return new ArrayList();
        }
        return subfunc.getFilterErrCodeList();
    }
}
