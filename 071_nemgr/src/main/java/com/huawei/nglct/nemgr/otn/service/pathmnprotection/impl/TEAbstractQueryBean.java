/*
 * Base for query beans. It makes the NE command layer filter out error code 38662, runs the
 * inherited business process, then calls the subclass's doSave hook and returns the inherited
 * output.
 */
package com.huawei.nglct.nemgr.otn.service.pathmnprotection.impl;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.ErrorCode;
import com.huawei.nglct.common.functions.FilterErrorCode;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

/**
 * 查询部分公用代码
 */

public abstract class TEAbstractQueryBean extends TENEExplorerBean{

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        ErrorCode code = new ErrorCode();
        code.setValue(38662);
        FilterErrorCode filtercode = new FilterErrorCode();
        filtercode.addErrorCode(code);
        // The filter is set before the inherited call, so it is already on the SubFunc that call
        // receives.
        subFunc.setFilterErrorCode(filtercode);
        super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        doSave();
        return outputData;
    }
    public abstract void doSave();
    
}
