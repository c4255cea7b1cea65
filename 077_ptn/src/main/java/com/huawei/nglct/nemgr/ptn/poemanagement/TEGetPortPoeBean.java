/*
 * Runs the inherited port POE query handling, then drops every row that came back with row errors.
 * Each kept row gets a "realforcepowerstatus" value, which a separate command fetches from the NE.
 * The base handleMessage must run first because it fills outputData, which this class then
 * rebuilds.
 */
package com.huawei.nglct.nemgr.ptn.poemanagement;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEGetPortPoeBean extends TENEExplorerBean {

    /** PORT POE STATUS Disable */
    private static final int STATUS_DISABLE = 0;

    /*
     * Override this method for adding column: realforcepowerstatus
     * @see com.huawei.nglct.explorer.TENEExplorerBean#handleMessage(int, java.util.ArrayList,
     * com.huawei.nglct.common.functions.SubFunc)
     */
    @Override
    public void handleMessage(int p_neid, ArrayList p_operationList, SubFunc p_subfunc) {
        // Resovle the query result
        super.handleMessage(p_neid, p_operationList, p_subfunc);

        BussinessParams bussiness = outputData.getBussinessParams();
        BussinessParams bussiness_new = new BussinessParams();
        RowParams row = null;

        // Rows that have errors are left out rather than passed on; the surviving row objects move
        // to a new BussinessParams and the old one is cleared.
        int size = bussiness.getRowParamsCount();
        // Keep only the rows without row errors
        for (int i = 0; i < size; i++) {
            row = bussiness.getRowParams(i);

            if (row.getRowErrorsCount() <= 0) {
                row.addParam("realforcepowerstatus", getRealForcePowerStatus(row));
                bussiness_new.addRowParams(row);
            }
        }

        bussiness.clearRowParams();
        outputData.setBussinessParams(bussiness_new);
    }

    /**
     * Get real forcepower status of the specified port
     * 
     * @param row
     * 
     * @return realforcepowerstatus
     */
    private String getRealForcePowerStatus(RowParams row) {
        // Starts at 0 (disable) and is returned unchanged when the send fails, so a failed lookup
        // reads as disabled rather than as an error.
        int status = STATUS_DISABLE;

        ArrayList<Operation> operations = new ArrayList<Operation>();
        // Sends one command per row, addressed by the row's slotid, subslotid and port, using the
        // NE id held in the inherited neid field.
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTNETH_GET_REAL_POE_FORCEPOWER_STATUS");

        Input input = operation.getInput();
        input.getPart("slotid").setValue(row.getParam("slotid").getValue());
        input.getPart("subslotid").setValue(row.getParam("subslotid").getValue());
        input.getPart("port").setValue(row.getParam("port").getValue());

        operations.add(operation);

        int result = sendMessage(neid, operations);
        if (result == 0) {
            Operation oper = operations.get(0);
            Output out = oper.getOutput(0);
            // The value is parsed to int and turned back into text, so for example a reply of "01"
            // is returned as "1".
            status = Integer.valueOf(out.getPartValue("realforcepowerstatus"));
        }

        return String.valueOf(status);
    }
}
