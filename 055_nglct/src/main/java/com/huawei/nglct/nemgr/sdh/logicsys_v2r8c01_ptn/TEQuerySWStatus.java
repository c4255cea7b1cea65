/*
 * Cleans up switch-state query replies before they are converted for display. handleMessage walks
 * the reply operations. For each one whose first fault code is 0, handleLMSSWState blanks the
 * indication column of every output row unless it holds 1 or 2. The whole list, successful or not,
 * then goes to the converter, and the result is stored in outputData.
 */
package com.huawei.nglct.nemgr.sdh.logicsys_v2r8c01_ptn;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQuerySWStatus extends TENEExplorerBean {
    // 1:Indicaiont=1 ; 2:Indicaiont=2; 其他
    private static final int LOCAL_INDICATION = 1;

    private static final int END_INDICATION = 2;

    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc) {

        Operation tmpOper = null;
        // Walks from the last operation to the first. Each operation is edited in place and none
        // are removed, so every one reaches the converter.
        for (int i = operationList.size() - 1; i >= 0; i--) {
            tmpOper = (Operation) operationList.get(i);
            String errorCode = tmpOper.getOutput(0).getFault(0).getCode();
            // Only operations whose first output's first fault code parses to 0 get the indication
            // cleanup. A non-numeric code throws NumberFormatException.
            if (0 == Integer.parseInt(errorCode)) {
                handleLMSSWState(tmpOper, operationList);
            }
        }

        // 填写返回值
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList);
    }

    /**
     * 处理PTN_LMS_SWSTA 输出列表
     * @param swstaOper Operator
     */
    private void handleLMSSWState(Operation swstaOper, ArrayList operationList) {
        Output output = null;
        int endIndication = 0;

        int len = swstaOper.getOutputCount(); // 输出行数
        for (int i = 0; i < len; i++) {
            output = swstaOper.getOutput(i);

            // Column index 5 of each output row holds the indication. A non-integer value there
            // throws NumberFormatException.
            endIndication = Integer.parseInt((output.getPart(5)).getValue());
            // 指示值为1或2时保持不变
            if ((LOCAL_INDICATION == endIndication)
                    || (END_INDICATION == endIndication)) {
                continue;
            }
            // 其他指示值置为空
            output.getPart(5).setValue("");
        }
    }
}
