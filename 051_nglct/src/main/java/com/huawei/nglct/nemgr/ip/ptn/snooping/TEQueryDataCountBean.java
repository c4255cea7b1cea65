/*
 * Post-processes an IGMP snooping data count query: the returned operations are converted into
 * outputData, and then, unless the error code is 2, a second query for ELAN information with index
 * 0 is sent. The first output of that query supplies a serviceID for each result row. A failed
 * second send, or any non-zero fault code in its first output, replaces the error message and
 * leaves the rows without serviceIDs. Last, rows that share both indexID and vlanID are reduced to
 * their last occurrence.
 */
package com.huawei.nglct.nemgr.ip.ptn.snooping;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryDataCountBean extends TENEExplorerBean {

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);

        // 错误码为2时不再查询ELAN信息
        if (2 == Integer.parseInt(outputData.getErrorMessage().getErrorcode())) {
            return;
        }

        // The list is cleared and reused to hold the ELAN query, so the original operations are
        // gone after this point.
        operationList.clear();

        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_SERVICE_GET_ELANINFO");
        Input input = operation.getInput();
        input.setPartValue("indexID", "0");

        operationList.add(operation);
        int result = sendMessage(neid);

        if (0 != result) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            return;
        }

        // Results are read from the first operation in the list after the send.
        Operation tmpOper = (Operation)operationList.get(0);
        Output[] output = tmpOper.getOutput();

        // 根据第一个输出中的fault设置错误码
        Fault[] faultArr = output[0].getFault();

        // A single non-zero fault in the first output is enough to set the error message for code
        // 1 and stop, which skips all row processing.
        for (int i = 0, len2 = faultArr.length; i < len2; i++) {
            Fault fault = faultArr[i];
            int code = Integer.parseInt(fault.getCode());
            if (code != 0) {
                ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(1);
                outputData.setErrorMessage(bigErr);
                return;
            }
        }

        // 为每行补充serviceID，并删除indexID和vlanID相同的重复行
        ArrayList rowArray = outputData.getBussinessParams().getRowParamList();
        // Walks from the last row back, so the copy of a duplicate that is kept is the later one;
        // rows lacking indexID or vlanID are skipped.
        for (int i = rowArray.size() - 1; i >= 0; i--) {
            RowParams rowParams1 = (RowParams)rowArray.get(i);
            Param indexIDparam = rowParams1.getParam("indexID");
            Param vlanIDparam = rowParams1.getParam("vlanID");
            if (null == indexIDparam || null == vlanIDparam) {
                continue;
            }
            String indexID1 = indexIDparam.getValue();
            String vlanID1 = vlanIDparam.getValue();
            int lenOut = output.length;

            // serviceID comes from the first ELAN output whose indexID matches; with no match the
            // row gets none.
            for (int j = 0; j < lenOut; j++) {
                if (indexID1.equals(output[j].getPartValue("indexID"))) {
                    rowParams1.addParam("serviceID", output[j].getPartValue("serviceID"));
                    break;
                }
            }

            // Removing an earlier row shifts the current row down by one, so i is decremented to
            // keep pointing at it. For example, with rows [A, B, A2] where A2 matches A: at i=2
            // row 0 is removed, i becomes 1 (the new index of A2), and the next outer step visits
            // B at 0.
            for (int j = i - 1; j >= 0; j--) {
                RowParams rowParams2 = (RowParams)rowArray.get(j);
                String indexID2 = rowParams2.getParam("indexID").getValue();
                String vlanID2 = rowParams2.getParam("vlanID").getValue();

                if (indexID1.equals(indexID2)) {
                    if (vlanID1.equals(vlanID2)) {
                        outputData.getBussinessParams().removeRowParams(j);
                        i--;
                    }
                }
            }

        }
    }

}
