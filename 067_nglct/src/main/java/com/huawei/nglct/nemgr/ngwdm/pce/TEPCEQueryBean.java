/*
 * Masks values under "key" in the output after the inherited message handling runs, and supplies
 * the error codes this bean filters: two fixed codes plus any the subfunction supplies.
 */
package com.huawei.nglct.nemgr.ngwdm.pce;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.security.TESecurityOutPutUtils;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * TEPCEQueryBean
 */
public class TEPCEQueryBean extends TENEExplorerBean {

    private static final int QUERY_RESULT_NULL = 0x9706;
    private static final int QUERY_RESULT_NULL_COM = 0x9805;

    /**
     * handle message instead of sendmessage
     *
     * @param neid           network element id
     * @param operationList  operation list
     * @param subfunc        subfunctions
     */
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList,
                              SubFunc subfunc) {
        super.handleMessage(neid, operationList, subfunc);
        // Masking comes after the parent call, so it works on the output data that call produced.
        TESecurityOutPutUtils.processData(outputData, "key", "******");

    }

    @Override
    public ArrayList<Integer> getFilterErrorCodeList() {
        ArrayList<Integer> list = new ArrayList<Integer>();
        list.add(QUERY_RESULT_NULL);
        list.add(QUERY_RESULT_NULL_COM);
        // With no subfunction, or an empty list from it, only the two fixed codes are returned;
        // duplicate codes from the subfunction are kept.
        if (null != subfunc) {
            if (null != subfunc.getFilterErrCodeList() && !subfunc.getFilterErrCodeList().isEmpty())
                list.addAll(subfunc.getFilterErrCodeList());
        }
        return list;
    }
}
