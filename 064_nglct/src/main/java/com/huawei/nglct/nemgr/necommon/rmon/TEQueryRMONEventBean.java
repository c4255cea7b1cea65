/*
 * Lists the events an NE can monitor. It rewrites each reply's binary "eventID" part into a text
 * list before the explorer base class builds the answer. handleMessage first runs
 * getOperationList, which checks fault codes and converts the event IDs. A failing output makes
 * the call's result an error and sets the rowsuccess flag. A missing list, a reply with no
 * operations or an empty eventID part ends the call with success and no base-class handling. The
 * bean opts out of the operation log and supplies its own timeout value.
 */
package com.huawei.nglct.nemgr.necommon.rmon;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

import org.slf4j.Logger;

/**
 * 
 * <可监控的事件查询接口数据处理类>
 */
public class TEQueryRMONEventBean extends TENEExplorerBean
{
    /**
     * Shared logger, used only to note when no operations remain to hand on.
     */
    private Logger log = TELogFactory.getNormalLogger();
    
    /**
     * Starts true and becomes false when a reply contains a failing output; nothing sets it back,
     * so later calls on the same instance also skip the base class.
     */
    private boolean rowsuccess = true; //表示业务是不是成功执行
    
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc)
    {
        // A null return means either a failure, which has already filled outputData, or nothing to
        // convert; rowsuccess tells the two apart.
        ArrayList<Operation> tempOperationList = getOperationList(neid, operationList);
        
        // No operations, or an empty eventID part, is reported as success with error message 0 and
        // no rows.
        if (null == tempOperationList && rowsuccess)
        {
            log.info("The tempOperationList list is null!");
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return;
        }
        else if (!rowsuccess)
        {
            // outputData already holds the error row and message 2 set by getOperationList.
            return;
        }
        
        // Only converted operations reach the base class, so the "eventID" part it reads is the
        // "-"-separated text.
        super.handleMessage(neid, tempOperationList, subfunc);
    }
    
    /**
     * Changes the "eventID" part of each output in place and returns the same list, or null when
     * there is no list, a fault or an empty part.
     */
    private ArrayList<Operation> getOperationList(int neid, ArrayList<Operation> operationList)
    {
        //获取operation消息中的eventID字段内容，处理成新的operation

        Operation operation = null;
        Output output = null;
        int tempValue = 0;
        
        StringBuffer eventStr = null;
        // One rowparams serves the whole reply, so error entries from every output checked before
        // a failure collect in it.
        RowParams rowparams = new RowParams();
        
        if (null == operationList)
        {
            return null;
        }
        int len = operationList.size();
        for (int i = 0; i < len; i++)
        {
            operation = operationList.get(i);
            // Outputs are handled from last to first; a failure or an empty part stops at once,
            // leaving earlier outputs unconverted.
            for (int j = operation.getOutputCount() - 1; j >= 0; --j)
            {
                output = operation.getOutput(j);
                
                // The first output with no success code replaces outputData's rows with this error
                // row and sets message 2.
                if (!handleRowError(rowparams, output, neid))
                {
                    outputData.setBussinessParams(new BussinessParams());//初始化结构
                    outputData.getBussinessParams().addRowParams(rowparams);
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
                    rowsuccess = false;
                    return null;
                }
                Part part = Definitions.getParam(output.getPart(), "eventID");
                String value = part.getValue();
                // An empty or missing part ends the whole conversion and returns null, even if
                // other outputs remain.
                if (null == value || "".equals(value))
                {
                    return null;
                }
                byte[] bValue = value.getBytes();
                int nParaSize = bValue.length;
                // Each event ID takes 4 bytes; a trailing piece shorter than 4 bytes is ignored.
                int nPos = 0, nCount = 4;
                byte[] bTmp;
                eventStr = new StringBuffer();
                while (nPos + nCount <= nParaSize)
                {
                    bTmp = new byte[4];
                    System.arraycopy(bValue, nPos + 0, bTmp, 0, 4);
                    tempValue = IOStreamConvertor.readPositiveInt(bTmp, 0);
                    eventStr.append(tempValue).append("-");
                    nPos += nCount;
                }
                
                // Fewer than 4 bytes yields no IDs, so the part becomes the empty string.
                if (eventStr.length() == 0)
                {
                    part.setValue("");
                }
                else
                {
                    // Drops the trailing "-"; example: IDs 1 and 7 give "1-7-" and then "1-7", the
                    // same "-" form that addEventList in the history bean splits.
                    eventStr.deleteCharAt(eventStr.length() - 1);
                    part.setValue(eventStr.toString());
                }
            }
        }
        
        return operationList;
    }
    
    /**
     * 添加故障
     * 
     * @param rowparams
     * @param output
     * @param neid
     * @return 是否成功
     */
    public boolean handleRowError(RowParams rowparams, Output output, int neid)
    {
        // Unlike the history bean, only code "0" counts as success here; every other code,
        // including an empty one, adds an error entry naming the NE as the monitored object.
        String errorCode = "";
        String errorinfo = "";
        boolean row_succ = false;
        // 逐个处理output中的故障码和故障信息
        int faultlen = output.getFaultCount();
        for (int i = 0; i < faultlen; i++)
        {
            errorCode = output.getFault(i).getCode();
            if (null == errorCode)
            {
                errorCode = "";
            }
            errorinfo = output.getFault(i).getValue();
            if (null == errorinfo)
            {
                errorinfo = "";
            }
            // 网元定义故障代码为0
            if (errorCode.equals("0"))
            {
                // Success is recorded without leaving the loop, so any later failing codes still
                // add error entries.
                row_succ = true;
            }
            else
            {
                RowErrors rowError = new RowErrors();
                ErrorMessage errorMessage = new ErrorMessage();
                errorMessage.setErrorcode(errorCode);
                if (!errorCode.equals("") && errorinfo.equals(""))
                {
                    errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errorCode)));
                }
                else
                {
                    errorMessage.setErrorinfo(errorinfo);
                }
                rowError.setErrorMessage(errorMessage);
                String neName = TENEListMgr.getInstance().getNE(neid).getNEName();
                Param rowObj = new Param();
                rowObj.setName("monObject");
                rowObj.setValue(neName);
                rowError.addParam(rowObj);
                rowparams.addRowErrors(rowError);
            }
        }
        return row_succ;
    }
    
    @Override
    public boolean isNeedOperationlog()
    {
        // Returning false keeps these event list queries out of the operation log.
        return false;
    }
    
    @Override
    public int getTimeOut()
    {
        // Overrides the base class's timeout with a fixed value of 30.
        return 30;
    }
    
}
