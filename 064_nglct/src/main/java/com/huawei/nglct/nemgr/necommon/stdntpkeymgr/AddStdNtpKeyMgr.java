/*
 * Handles adding a standard NTP key by running the inherited business process unchanged, with two
 * additions: the "pwd" input parameter joins the set of parameters to decrypt, and the
 * database-duplicate code 0xb586 is passed as a filtered error code when Operation replies are
 * handled.
 */
package com.huawei.nglct.nemgr.necommon.stdntpkeymgr;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Set;

public class AddStdNtpKeyMgr extends TENEExplorerBean {
    // 数据库内数据已存在
    private static final int REPETITIVE_OPERATION = 0xb586;

    /**
     * inputDataDecryptParamNameSet
     * 
     * @return Set&lt;String&gt;
     */
    @Override
    protected Set<String> inputDataDecryptParamNameSet() {
        // Takes the parent's decrypt name set, adds pwd to that same returned set, and returns it,
        // so any names the parent lists are kept.
        Set<String> paramNameSet = super.inputDataDecryptParamNameSet();
        paramNameSet.add("pwd");
        return paramNameSet;
    }

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc) {
        // A new list is built on each call, holding only the duplicate code, and is given as the
        // filter list to the parent's four-argument handler.
        ArrayList<Integer> filterErrorCodeList = new ArrayList<Integer>();
        filterErrorCodeList.add(REPETITIVE_OPERATION);
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
    }
}
