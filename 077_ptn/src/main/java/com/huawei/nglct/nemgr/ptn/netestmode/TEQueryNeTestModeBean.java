/*
 * Turns an NE query reply into outputData and, on success, keeps the NE list's name in step with
 * the reply. A reply counts as successful only when the first operation's first fault code parses
 * to zero and at least one row came back. In that case the first row's neName is trimmed and
 * stored on the NE object from TENEListMgr. That row is then overwritten with the name the NE
 * object reports.
 */
package com.huawei.nglct.nemgr.ptn.netestmode;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryNeTestModeBean extends TENEExplorerBean{
    /**
     * 流程处理入口
     * 
     * @param operationList
     *            操作报文列表
     * @param neid
     *            网元编号
     * @param subfunc
     *            具体function功能点
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) 
    {
        // outputData is always replaced first, so the converted rows are available to callers even
        // when the fault check below rejects the reply.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList); 
        Operation operation = (Operation) operationList.get(0); 
        Output output = operation.getOutput(0); 
        // Integer.parseInt throws NumberFormatException if the fault code is not numeric. Any
        // non-zero code, or a reply with no rows, leaves outputData exactly as converted.
        if (0 == Integer.parseInt(output.getFault(0).getCode()) && outputData.getBussinessParams().getRowParamsCount() > 0) 
        {
            RowParams rowdata = outputData.getBussinessParams().getRowParams(0);
            // Only row 0 is read; any further rows are left unchanged.
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            Param neNameParam = rowdata.getParam("neName");
            if (null != neNameParam)
            {
                // Trimming here means surrounding spaces from the reply never reach the NE object.
                ne.setNEName(neNameParam.getValue().trim());
                // The row takes the value read back from the NE object after setNEName, so the
                // displayed name matches what the NE list now holds rather than the raw reply
                // text.
                neNameParam.setValue(ne.getNEName());
            }           
        }
    }   

}
