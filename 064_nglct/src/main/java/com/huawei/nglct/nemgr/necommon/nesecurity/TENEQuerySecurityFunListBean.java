/*
 * Collects the security function IDs that an NE reports as supported and returns them with one row
 * per ID. handleMessage picks the outputs of the NSCMD_SM_QUERY_SECFUNLIST operation whose first
 * fault code is "0" and parses their supportedSecFunc values. It then hands the list to
 * setBussinessParams, which builds the rows.
 */
package com.huawei.nglct.nemgr.necommon.nesecurity;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

/**
 * Query support security function list
 */
public class TENEQuerySecurityFunListBean extends TENEExplorerBean {

    @Override
    public void handleMessage(final int neid, final ArrayList<Operation> operationList, final SubFunc subfunc) {
        Operation operation = null;
        Output output = null;
        // Transfer operationList to BussinessParams
        List<Integer> supportfunList = new ArrayList<Integer>();
        int isize = operationList.size();
        for (int i = 0; i < isize; i++) {
            operation = operationList.get(i);
            // Operation names are trimmed and compared without regard to case, and outputs of any
            // other operation are skipped.
            String opername = operation.getName().trim();
            if ("NSCMD_SM_QUERY_SECFUNLIST".equalsIgnoreCase(opername)) {
                int jsize = operation.getOutputCount();
                for (int j = 0; j < jsize; j++) {
                    output = operation.getOutput(j);
                    // Only the first fault entry of each output is checked, and any code other
                    // than "0" drops that output. supportedSecFunc must parse as a decimal int, or
                    // parseInt throws.
                    if ("0".equals(output.getFault()[0].getCode())) {
                        int funcid = Integer.parseInt(output.getPartValue("supportedSecFunc"));
                        supportfunList.add(funcid);
                    }
                }
            }
        }
        // Transfer supportfun list to bussiness params
        BussinessParams busparams = setBussinessParams(supportfunList);
        outputData.setBussinessParams(busparams);
        // The error message is set for code 0 every time, including when the list is empty.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    }

    /**
     * @param funcList
     * @return BussinessParams
     */
    public BussinessParams setBussinessParams(final List<Integer> funcList) {
        BussinessParams busparams = new BussinessParams();
        Param param = null;
        RowParams rowparams = null;
        // Each row is named by its list position. For example, [3, 7] gives row 0 with secfuncid0
        // = "3" and row 1 with secfuncid1 = "7", and an empty list gives no rows.
        int isize = funcList.size();
        for (int i = 0; i < isize; i++) {
            rowparams = new RowParams();
            Object funid = funcList.get(i);
            param = new Param("secfuncid" + i, String.valueOf(funid));
            rowparams.addParam(param);
            busparams.addRowParams(rowparams);
        }
        return busparams;
    }

    /**
     * @return boolean
     */
    @Override
    public boolean isNeedOperationlog() {
        return false;
    }

}
