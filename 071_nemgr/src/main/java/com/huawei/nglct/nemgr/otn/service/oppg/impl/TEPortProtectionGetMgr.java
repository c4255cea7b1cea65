/*
 * Handles a query by loading all port protection groups of the NE from TEOTNPortProtectionMo,
 * sorting them and converting them to output rows through TEPortProtectionConvertor. The error
 * message is set from the result code in every case, while rows are attached only when the load
 * succeeds.
 */
package com.huawei.nglct.nemgr.otn.service.oppg.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEWDMPortProtectionGroup;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.mo.TEOTNPortProtectionMo;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.Collections;
import java.util.List;

/**
 * 端口保护PortProtection查询接口实现类。
 *
 */
public class TEPortProtectionGetMgr implements TENEMgrInterface {
    /**
     * One Datainterface per instance, filled and returned by each call, so repeated calls on the
     * same instance return the same object.
     */
    private Datainterface output = new Datainterface();

    /**
     * Queries produce no operation log entry.
     */
    public boolean isNeedOperationlog() {
        return false;
    }

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {

        Result<List<TEWDMPortProtectionGroup>> ret = TEOTNPortProtectionMo.getInstance().getAll(neid);
        int strErr = ret.getErrcode();
        ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(strErr);
        output.setErrorMessage(bigErr);
        if (ret.isSucess()) {
            List<TEWDMPortProtectionGroup> list = ret.getResultObj();
            // Sorts the returned list in place by the groups' natural ordering before conversion,
            // so the output rows follow that order.
            Collections.sort(list);
            output.setBussinessParams(TEPortProtectionConvertor.convertDbResToOutput(neid, subFunc, list));
        }
        return output;
    }
}
