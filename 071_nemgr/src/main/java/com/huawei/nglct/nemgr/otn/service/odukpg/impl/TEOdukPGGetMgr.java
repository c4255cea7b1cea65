/*
 * Reads every ODUk protection group stored for an NE, sorts them by the group's natural order and
 * converts them into output rows.
 */
package com.huawei.nglct.nemgr.otn.service.odukpg.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOdukProtectionGroup;
import com.huawei.nglct.nemgr.otn.service.odukpg.impl.mo.TEODUkPGMo;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.Collections;
import java.util.List;

public class TEOdukPGGetMgr implements TENEMgrInterface {

    /**
     * One output object per instance, filled and returned by each call.
     */
    private Datainterface output = new Datainterface();

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // 查询
        Result<List<TEOdukProtectionGroup>> ret = TEODUkPGMo.getInstance().getAll(neid);

        int strErr = ret.getErrcode();
        
        // The error message is set from the query's code whatever the outcome, so the output
        // always carries one.
        ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(strErr);
        output.setErrorMessage(bigErr);

        if (ret.isSucess()){
            List<TEOdukProtectionGroup> list = ret.getResultObj();
            // Sorts the list returned by the store in place, so the rows follow the group's
            // compareTo order.
            Collections.sort(list);
            output.setBussinessParams(TEOdukPGConvertor.convertDbResToOutput(list));
        }

        return output;
    }


    /**
     * Queries are not written to the operation log.
     */
    public boolean isNeedOperationlog() {
        return false;
    }

}
