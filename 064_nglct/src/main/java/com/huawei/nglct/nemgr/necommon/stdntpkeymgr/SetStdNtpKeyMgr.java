/*
 * Handles setting a standard NTP key: the business process is inherited unchanged, and Operation
 * replies are converted into the output data with the database-duplicate code 0xb586 added to the
 * caller's filter list.
 */
package com.huawei.nglct.nemgr.necommon.stdntpkeymgr;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class SetStdNtpKeyMgr extends TENEExplorerBean {
    // 数据库内数据重复
    private static final int DATABASE_REDUPLICATE_OPERATION = 0xb586;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    /**
     * 表格数据新增、修改Operation使用的方法的默认实现 SetStdNtpKeyMgr.handleMessage() 方法说明 入参：operationList，记录所有Operation返回信息
     * 
     * @param neid int
     * @param operationList List&lt;Operation&gt;
     * @param subfunc SubFunc
     * @param filterErrorCodeList List&lt;Integer&gt;
     */
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc,
        ArrayList<Integer> filterErrorCodeList) {
        // The caller's list is changed in place, so it must not be null and still holds the added
        // code afterwards; reusing one list across calls adds 0xb586 again each time.
        filterErrorCodeList.add(DATABASE_REDUPLICATE_OPERATION);
        // The result is stored in the inherited outputData field rather than handed to the
        // parent's handler.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
    }
}
