/*
 * Runs the inherited query, compare, report and save flow unchanged, building the Line MSP objects
 * from the reply with the PTN conversion instead.
 */
package com.huawei.nglct.nemgr.sdh.logicsys.mooperation;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.po.embeddednemgrmo.ptn.linemsp.TELineMspMOPO;

import java.util.Map;

public class TEQueryPtnLineMspMoOperation extends TEQueryLineMspMoOperation {
    @Override
    protected Map<Long, TELineMspMOPO> getLineMspMOPOFromOutput(int neID, BussinessParams businessparams) {
        return TELineMspMoOperationUtil.getPtnLineMspMOPOFromOutput(neID, businessparams);
    }
}
