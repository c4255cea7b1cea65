/*
 * Adds a subrack to a network element. performBussinessProcess reads the memo from the input rows,
 * builds and sends the device operations, and lets handleMessage act on the reply when the send
 * result is zero. On a "0" fault code, handleMessage first sends a separate command that sets the
 * shelf memo. It then builds a local subrack with the resulting memo and writes a sorted, cloned
 * subrack list back to the element. The memo is shared through a field, so the input must be
 * parsed before handleMessage runs, and a row with neid and subrackID is appended to the output at
 * the end.
 */
package com.huawei.nglct.nemgr.device.marine.subrack;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.nelist.nemgr.TESubrackFactory;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

/**
 * 添加机架时，调用的bean
 */
public class TESubrackAddBean extends TECommonWriteLogBean
{
    
    private static final String OPERATION_SUCESS = "0";
    
    /**
     * Memo taken from the input rows; handleMessage replaces it with the value returned by
     * setShelfMemo, which is empty when that command fails.
     */
    private String subrackMemo = "";
    
    /**
     * 添加机架具体实现
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFuc,
            Datainterface inputData, Datainterface MemoryData, String user,
            String ipAddress)
    {
        this.neid = neid;
        this.subfunc = subFuc;
        
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        // Each row overwrites the memo, so only the last row's memo is kept; a row without a memo
        // param gives an empty string.
        for (int i = 0; i < rParams.length; i++)
        {
            Param memoParam = rParams[i].getParam("memo");
            subrackMemo = (null == memoParam) ? "" : memoParam.getValue();
        }
        
        try
        {
            this.neid = neid;
            this.subfunc = subFuc;
            this.inputData = inputData;
            outputData = new Datainterface();
            operationList = this.getOperation(neid, subFuc, inputData,
                    memeryData);
            
            // With no operations, the method returns early with the message for code 0, and
            // nothing is sent or logged.
            if (null == operationList || operationList.size() == 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            
            // A non-zero send result skips handleMessage and becomes the output error message; the
            // operation log below is still written in that case.
            int result = sendMessage(neid);
            
            if (result == 0)
            {
                handleMessage(neid, operationList, subFuc);
                // A non-"0" device reply returns at once, so neither the operation log nor the
                // extra output row is written.
                String errorcode = outputData.getErrorMessage().getErrorcode();
                if (!"0".equals(errorcode))
                {
                    return outputData;
                }
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            
            if (isLogFlag && this.isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception e)
        {
            // Any exception is logged and the caller gets null instead of an output.
            TELogFactory.getNormalLogger().error("TESubrackAddBean.performBussinessProcess() fail!",
                    e);
            return null;
        }
        
        // The appended row carries neid and the subrackID from the first input row, added after
        // any rows the output already holds.
        if (outputData.getBussinessParams() != null)
        {
            BussinessParams bp = outputData.getBussinessParams();
            RowParams rp = new RowParams();
            Param param1 = new Param();
            param1.setName("neid");
            param1.setValue("" + neid);
            rp.addParam(param1);
            RowParams rowParams = inputData.getBussinessParams().getRowParams(
                    0);
            Param paramSubrackId = rowParams.getParam("subrackID");
            Param param2 = new Param();
            param2.setName("subrackID");
            param2.setValue(paramSubrackId.getValue());
            rp.addParam(param2);
            bp.addRowParams(rp);
        }
        
        return outputData;
    }
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // Only the first fault of the first operation's first output decides success.
        Operation oOper = (Operation) operationList.get(0);
        if ("0".equals(oOper.getOutput()[0].getFault(0).getCode()))
        {
            
            // 为了快速响应，新建一个subrack对象
            Input inPut = oOper.getInput();
            String subrackID = inPut.getPartValue("subrackID");
            String subrackType = inPut.getPartValue("subrackType");
            
            // The memo is sent to the device before the local object is built; if that command
            // fails, the local subrack gets an empty name.
            subrackMemo = setShelfMemo(subrackID, subrackMemo);
            TESubrack tempSubrack = TESubrackFactory.getInstance().buildSubrack(subrackID, subrackType,
                    subrackMemo);
            
            // 更新到neMgr
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            // The element's list is not edited in place: a clone is extended, sorted by
            // TESubrack's natural order, and written back with setSubrackList.
            Vector subrackList = ne.getClonedSubrackList();
            subrackList.add(tempSubrack);
            // 增加排序
            Collections.sort(subrackList);
            ne.setSubrackList(subrackList);
            
        }
        
        // The parent handling runs on both success and failure.
        super.handleMessage(neid, operationList, subfunc);
    }
    
    //客户端设置memo
    public String setShelfMemo(String shelfID, String subrackMemo){
        // Sends one NSCMD_CFG_SET_SHELF_MEMO command synchronously with TIME_OUT and returns the
        // memo only when retCode is 0, otherwise an empty string; a missing operation template
        // also yields an empty string.
        ArrayList operationList = new ArrayList();
        try
        {
            Operation oper = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_SET_SHELF_MEMO");
            
            if (oper == null)
                return "";
            
            //指定设置的机箱号
            oper.getInput().getPart("subrackID").setValue(shelfID);
            //机架名
            oper.getInput().getPart("memo").setValue(subrackMemo);
            
            operationList.add(oper);
        }
        catch (Exception e){
            TELogFactory.getNormalLogger().error(
                    "TESubrackAddBean.setShelfMemo() fail!");
        }
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
                operationList, TIME_OUT);
        
        if (result.retCode != 0)
        {
            return "";
        }
        
        return subrackMemo;
    }

}
