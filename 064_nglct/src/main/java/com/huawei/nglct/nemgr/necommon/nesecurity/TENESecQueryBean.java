/*
 * Handles an NE security query reply. It stops early on one specific fault code, and otherwise
 * passes the reply to the inherited handler with 0x912E as the filtered error code.
 */
package com.huawei.nglct.nemgr.necommon.nesecurity;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * TENESecQueryBean
 * 
 */
public class TENESecQueryBean extends TENEExplorerBean {

    /**
     * QX_USROC
     */
    private static final int ERR_QX_USROC = 0x9402;

    @Override
    public void handleMessage(final int neid, final ArrayList<Operation> operationList, final SubFunc subfunc) {
        Operation operation = null;
        Output output = null;

        int len = operationList.size();
        for (int i = 0; i < len; i++) {
            operation = operationList.get(i);
            // Get output number
            int size = operation.getOutputCount();
            for (int row = 0; row < size; row++) {
                // obtain each output
                output = operation.getOutput(row);
                int errorSize = output.getFaultCount();
                for (int faultIndex = 0; faultIndex < errorSize; faultIndex++) {
                    // Fault codes are parsed as decimal, so ERR_QX_USROC (0x9402) matches only the
                    // string "37890". A non-numeric code throws NumberFormatException.
                    int errcode = Integer.parseInt(output.getFault(faultIndex).getCode());
                    if (errcode == ERR_QX_USROC) {
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errcode));
                        // The first matching fault anywhere sets the error message and returns at
                        // once, so the inherited handling below never runs for that reply.
                        return;
                    }
                }

            }

        }

        super.handleMessage(neid, operationList, subfunc, getFilterErrorCodeList());
    }

    /**
     * get Filter Error Code List
     * 
     * @return ArrayList<Integer>
     */
    @Override
    public ArrayList<Integer> getFilterErrorCodeList() {
        // A new list is built on each call, holding the single code 0x912E.
        ArrayList<Integer> errorList = new ArrayList<Integer>();
        errorList.add(0x912E);
        return errorList;
    }

}
