/*
 * Handles the reply to a common-attribute query by turning it into outputData. On success with at
 * least one row, it writes the returned neName, trimmed, into the cached NE object and adds that
 * name to the first row under the key "nename".
 */
package com.huawei.nglct.nemgr.rtn.if1plus1;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryCommAttriBean extends TENEExplorerBean {
    /*
     * (non-Javadoc)
     * @see
     * com.huawei.nglct.explorer.TENEExplorerBean#handleMessage(int,
     * java.util.ArrayList,
     * com.huawei.nglct.common.functions.SubFunc)
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {

        // Conversion happens before the fault check, so outputData is set even when the query
        // failed.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);

        Operation operation = (Operation)operationList.get(0);
        Output output = operation.getOutput(0);
        // Only the first fault of the first output decides success; a non-numeric code throws
        // here.
        int faultCode = Integer.parseInt(output.getFault(0).getCode());

        if (faultCode == 0) {
            // A successful reply with no rows leaves the NE name unchanged.
            if (outputData.getBussinessParams().getRowParamsCount() > 0) {
                RowParams rowdata = outputData.getBussinessParams().getRowParams(0);
                TENE ne = TENEListMgr.getInstance().getNE(neid);
                // Throws if the row has no "neName" param or the NE is not in the list.
                ne.setNEName(rowdata.getParam("neName").getValue().trim());

                // Adds the lowercase key next to the original "neName" and reads the value back
                // from the NE, so it is the trimmed name.
                rowdata.addParam("nename", ne.getNEName());
            }
        }

    }

}
