/*
 * Converts a query reply for the current NE. When the first fault of the first operation's first
 * output has code 0 and the reply has a row, it copies that row's neName into the NE held by the
 * NE list. It then adds the trimmed name back to the row as "nename".
 */
package com.huawei.nglct.nemgr.ptn.clocktop;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

@SuppressWarnings("serial")
public class TEQueryCommonTop extends TENEExplorerBean {
    public TEQueryCommonTop() {
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        Operation operation = (Operation) operationList.get(0);
        Output output = operation.getOutput(0);
        // The fault code must be numeric; a non-numeric code makes parseInt throw
        // NumberFormatException.
        int faultCode = Integer.parseInt(output.getFault(0).getCode());
        if (faultCode == 0 && outputData.getBussinessParams().getRowParamsCount() > 0) {
            RowParams rowdata = outputData.getBussinessParams().getRowParams(0);
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            // The NE name is updated before "nename" is read back, so the added column reflects
            // the reply's value, trimmed.
            ne.setNEName(rowdata.getParam("neName").getValue());
            rowdata.addParam("nename", ne.getNEName().trim());
        }
    }

}
