/*
 * Builds the operation list through the parent bean. When the first operation's "pathtype" input
 * is the bidirectional value, that operation is set to send and a clone set to receive is
 * appended, so one two-way request goes out as two one-way operations.
 */
package com.huawei.nglct.nemgr.ngwdm.wscconfig;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEAddWscConfigBean extends TENEExplorerBean {

    //发射波长配置
    private static final String send = "1";
    //接收波长配置
    private static final String receive = "2";
    //双向波长配置
    private static final String bidrectionalFlag = "3";

    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        operationList = super.getOperation(neid, subFunc, inputData, memeryData);
        // Only the first operation is checked. For example, a list holding one operation with
        // pathtype "3" ends with two entries, pathtype "1" then "2". Any other list is returned
        // unchanged.
        if (operationList != null && !operationList.isEmpty()) {
            Operation oper = (Operation) operationList.get(0);
            if (oper.getInput() != null
                    && bidrectionalFlag.equals(oper.getInput().getPart("pathtype").getValue())) {
                oper.getInput().getPart("pathtype").setValue(send);
                // The clone is taken after the original was set to send, so its pathtype must be
                // overwritten to receive.
                Operation tempOper = (Operation) oper.clone();
                tempOper.getInput().getPart("pathtype").setValue(receive);
                operationList.add(tempOper);
            }
        }
        return operationList;
    }
}
