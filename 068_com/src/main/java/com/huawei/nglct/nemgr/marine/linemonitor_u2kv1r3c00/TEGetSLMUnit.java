/*
 * Adds a board name to each successful raw output, then converts the outputs to rows and marks
 * lines under periodic test. handleMessage first runs handleOper on every operation, and only then
 * converts. That order matters: the lmuBoardName part is added to the protocol outputs, so
 * converting first would leave it out of the rows. Lines that TEMarineLinePubFun reports as cycle
 * testing get currentWorkStatus "2" and testType "3", matching WORKSTATUS_TEST and TESTTYPE_PERIOD
 * in TELineMonitorMacro.
 */
package com.huawei.nglct.nemgr.marine.linemonitor_u2kv1r3c00;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLinePubFun;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.List;

public class TEGetSLMUnit extends TENEExplorerBean
{
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        Operation tmpOper = null;
        int len = operationList.size();
        for (int i = 0; i < len; ++i)
        {
            tmpOper = (Operation)operationList.get(i);
            handleOper(tmpOper);
        }
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        List<RowParams> outParams = outputData.getBussinessParams().getRowParamList();
        // If there are no rows, the periodic-test marking is skipped.
        if (null != outParams)
        {
            for(RowParams outParam : outParams)
            {
                int lineID = Integer.parseInt(outParam.getParam("lineID").getValue());
                if(TEMarineLinePubFun.cycleTestingOnNM(neid, lineID))
                {
                    //已经开始了周期性测试任务 
                    outParam.getParam("currentWorkStatus").setValue("2");
                    // The value 3 equals TELineMonitorMacro.TESTTYPE_PERIOD, so a running cycle
                    // test is shown as a periodic test.
                    outParam.getParam("testType").setValue(String.valueOf(3));
                }
            }
        }
    }

    public void handleOper(Operation oper)
    {
        Output output = null;
        Part tmpPart = null;
        int errorCode = 0;

        //Query 
        int len = oper.getOutputCount();
        for (int i = 0; i < len; ++i)
        {
            output = oper.getOutput(i);
            // Only the first fault of each output is read; outputs with a nonzero code get no
            // board name.
            errorCode = Integer.parseInt(output.getFault(0).getCode());
            if (0 == errorCode)
            {
                // Uses the bean's neid field, not the neid argument passed to handleMessage.
                int lmuNeId = this.neid;
                int lmuSlotId = Integer.parseInt(output.getPart("lmuSlotId").getValue());
                tmpPart = new Part();
                tmpPart.setName("lmuBoardName");
                // Assumes a board is configured at the reported slot of that element.
                tmpPart.setValue(TEConfigurationDataMgr.getInstance()
                        .getBoard(lmuNeId, lmuSlotId)
                        .getBoardName());
                output.addPart(tmpPart);
            }
        }
    }

    /**
     * 刷新界面用的，无需记录操作日志
     *
     * @return false
     */
    @Override
    public boolean isNeedOperationlog()
    {
        return false;
    }
}
