/*
 * Builds the TL1 operations for a request by pairing the i-th operation name with the i-th row of
 * the business params. The names come from tl1OperNameList or, when it is null, from the SubFunc's
 * Qx mappings in order. An operation without an input message is kept as it is. Otherwise its stag
 * block and then its message block are filled from the row. With msgBlockFlag false, as the
 * constructor sets it, the operation is kept only when both fills succeed.
 */
package com.huawei.nglct.nemgr.tl1necommon.necommunication;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;

public class TEOspfManageBean extends TETL1NEExplorerBean {

    public TEOspfManageBean() {
        msgBlockFlag = false;
    }

    @Override
    public ArrayList convertToTL1Operation(SubFunc subfunc, Datainterface inputData, TL1Definitions tl1Definitions,
        ArrayList tl1OperNameList) {
        BussinessParams businessparams = inputData.getBussinessParams();
        ArrayList tl1OperList = new ArrayList();

        TL1Operation tl1Operation = null;
        InMsg inputMsg = null;
        RowParams rowparams = null;
        ArrayList tl1List = tl1OperNameList;

        if (null == tl1OperNameList) {
            tl1List = new ArrayList();

            int len = subfunc.getQxMappingCount();

            for (int i = 0; i < len; i++) {
                tl1List.add(subfunc.getQxMapping(i).getContent());
            }
        }

        boolean fillComplete = false;
        int size = tl1List.size();
        for (int i = 0; i < size; i++) {
            rowparams = businessparams.getRowParams(i);
            // A name that has no definition in tl1Definitions is skipped with no entry in the
            // result.
            tl1Operation = tl1Definitions.getTL1Operation((String) tl1List.get(i));

            if (null != tl1Operation) {
                inputMsg = tl1Operation.getInMsg();

                if (null == inputMsg) {
                    tl1OperList.add(tl1Operation);
                }
                else {
                    fillComplete = fillStagBlock(rowparams, inputMsg.getStagBlock());

                    if (fillComplete) {
                        // Runs only if the stag block filled, so after a failed stag block the
                        // message block is not touched.
                        fillComplete = fillMsgBlock(rowparams, inputMsg.getMsgBlock());
                    }

                    if (msgBlockFlag || fillComplete) {
                        tl1OperList.add(tl1Operation);
                    }
                }
            }

        }

        return tl1OperList;
    }
}
