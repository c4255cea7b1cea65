/*
 * Handles the device reply for refreshing an NE's name. It converts the operations into
 * outputData, and when the first fault code is 0 and a row exists, it stores that row's neName on
 * the cached NE and adds the trimmed name to the row as "nename". Only the first operation, output
 * and fault decide the result.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/*
 * 刷新网元名称的业务处理类
 */
public class TEClockSwitchParaBean extends TENEExplorerBean {

    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc) {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        Operation operation = operationList.get(0);
        Output output = operation.getOutput(0);
        // Integer.parseInt throws if the fault code is not decimal text.
        int faultCode = Integer.parseInt(output.getFault(0).getCode());
        if (faultCode == 0) {
            if (outputData.getBussinessParams().getRowParamsCount() > 0) {
                RowParams rowdata = outputData.getBussinessParams().getRowParams(0);
                TENE ne = TENEListMgr.getInstance().getNE(neid);
                // The NE keeps the untrimmed name, while only the copy added to the row is
                // trimmed.
                ne.setNEName(rowdata.getParam("neName").getValue());
                rowdata.addParam("nename", ne.getNEName().trim());
            }
        }
    }
}
