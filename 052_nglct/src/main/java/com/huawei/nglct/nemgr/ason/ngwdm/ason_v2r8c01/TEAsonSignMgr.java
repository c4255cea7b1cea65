/*
 * Shows signalling network data for this NE version by extending the previous version's
 * TEAsonSignMgr. When the response holds a successful NSCMD_ION_MPLS_GET_MLSP_IF operation, that
 * operation is first handed to TEUncompressSDHLsp.refactor. The parent's handleData then runs, and
 * handleOutputRowParams fills in names using the in/out slot and port parameter names given here.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r8c01;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/** 
 * <p>显示信令网的Mgr类</p>
 */
public class TEAsonSignMgr extends  com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.TEAsonSignMgr
{

    private static final int RESULT_NULL_1 = 40457;
    private static final int RESULT_NULL_2 = 40640;
    private static final String NSCMD_ION_MPLS_GET_MLSP_IF = "NSCMD_ION_MPLS_GET_MLSP_IF";
    
    /**
     * 显示信令网数据响应发现信令网的消息
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        int pressOperIndex = getPressOper(operationList);
        // The operation is refactored only when it is present and its first output's first fault
        // code equals 0.
        if (pressOperIndex >= 0 && 0 == Integer.valueOf(((Operation)operationList.get(pressOperIndex)).getOutput()[0].getFault()[0].getCode()))
        {
            //获取OUT MLSP INTERFACE  SDH LSP SINK(完整的) ASON老ne有  
            TEUncompressSDHLsp.getInstance().refactor((Operation)operationList.get(pressOperIndex),neid);
        }
        // Runs after the optional refactor, so the parent's data handling sees the refactored
        // operation.
        super.handleData(neid, operationList, subfunc, filterErrorCodeList);
        String inSlotParamName = "inSlotid";
        String inPortParamName = "inPortId";
        String SinkSlotIdParamName = "outSlotid";
        String SinkPortParamName = "outPortId";
        // Passed unchanged to handleOutputRowParams.
        int subFunctionMacroId = 2142316;
        handleOutputRowParams(neid,
        		              subfunc,
        		              inSlotParamName,
        		              inPortParamName,
        		              SinkSlotIdParamName,
        		              SinkPortParamName,
        		              subFunctionMacroId);
    }
    /**
     * Returns the index of the first operation named NSCMD_ION_MPLS_GET_MLSP_IF, or -1 when none
     * has that name.
     */
    private int getPressOper(ArrayList list)
    {
        int len = list.size();
        for (int i = 0; i < len; i++)
        {
            if (NSCMD_ION_MPLS_GET_MLSP_IF.equals(((Operation)list.get(i)).getName()))
            {
                return i;
            }
        }
        return -1;
    }
}
