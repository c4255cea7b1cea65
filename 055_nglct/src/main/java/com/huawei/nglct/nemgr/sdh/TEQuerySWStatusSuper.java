/*
 * Post-processes line MSP switch status query replies before they become the bean's output data.
 * Each operation's outputs are scanned, and the end indication in part 5 is blanked unless it is 1
 * or 2. The whole list is then converted. isNeedOperationlog decides from the request's isNeedLog
 * parameter whether the query is logged.
 */
package com.huawei.nglct.nemgr.sdh;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQuerySWStatusSuper extends TENEExplorerBean
{
    
    /**
     * These are the only end-indication values kept as they are; every other parsed value is
     * replaced by an empty string.
     */
    private static final int LOCAL_INDICATION = 1;
    private static final int END_INDICATION = 2;

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        Operation tmpOper = null;
        for(int i = operationList.size() - 1; i >= 0; i--)
        {
            tmpOper = (Operation)operationList.get(i);
            handleLMSSWState(tmpOper, operationList); 
        }
        // Conversion runs after every operation has been rewritten, so the blanked parts reach
        // outputData.
        outputData = TEDataConverter.convertToDatainterface(neid,subfunc,operationList);
    }
    
    /**
     * 处理linemsp数据
     * @param swstaOper
     * @param operationList
     */
    private void handleLMSSWState(Operation swstaOper, ArrayList operationList)
    {
        Output output = null;
        int endIndication = 0;
        int len = swstaOper.getOutputCount(); 
        for(int i = 0;i < len; i++)
        {
            output = swstaOper.getOutput(i); 
            // A null part 5 is not parsed, and endIndication keeps the previous output's value.
            // For parts 1, null, 7, the first is kept and the null one is left alone because 1 is
            // still held. The 7 becomes empty. A null in the first output is set to empty because
            // the start value is 0.
            if(null != output.getPart(5).getValue())
            {
                // A non-numeric part 5 throws NumberFormatException out of handleMessage.
                endIndication = Integer.parseInt(output.getPart(5).getValue());
            }
            if(LOCAL_INDICATION == endIndication ||
                    END_INDICATION == endIndication)
            {
                continue;
            }
            else
            {
                output.getPart(5).setValue("");               
            }    
        }
    }
    
    @Override
    public boolean isNeedOperationlog()
    {
        // 未带isNeedLog参数或参数无效时默认记录操作日志
        Param isNeedLogParam = this.inputData.getBussinessParams().getRowParams(0).getParam("isNeedLog");
        int isNeedLog = 1;
        if(null != isNeedLogParam)
        {
            try
            {
                isNeedLog = Integer.parseInt(isNeedLogParam.getValue());
            }
            catch (Exception e)
            {
                isNeedLog = 1;
            }
        }
        // Only a parsed value of exactly 1 enables logging, so 0 or 2 turns it off; only the first
        // business row is read.
        return 1 == isNeedLog;
    }
}
