/*
 * Answers a rollback-switch query for one network element, either from the attribute cached on the
 * element or from the device, and keeps that cache up to date. performBussinessProcess chooses the
 * path from the cache flag on the first input row. The device path goes through the base class,
 * and its reply then reaches handleMessage. handleMessage copies the returned switch value into
 * the element's rollbackswitch attribute so that a later cached query can read it.
 */
package com.huawei.nglct.nemgr.rtn.rollbackswitch;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;

import java.util.ArrayList;

public class TEQueryRollbackSwitchBean extends TENEExplorerBean {
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        boolean isFromCache = false;
        Param isFromCacheParam = inputData.getBussinessParams().getRowParams(0).getParam("cache");

        // Only the exact value "1" selects the cache; a missing param or any other value falls
        // back to a device query, and row 0 of the input must exist in either case.
        if (isFromCacheParam != null && isFromCacheParam.getValue().equals("1")) {
            isFromCache = true;
        }

        if (isFromCache) {
            // 从网元缓存属性构造响应数据
            this.outputData = new Datainterface();
            this.outputData.setBussinessParams(new BussinessParams());
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            neObj.getNEAttributeByName("rollbackswitch");
            RowParams rowparams = new RowParams();
            rowparams.addParam(new Param("switch", neObj.getNEAttributeByName("rollbackswitch")));
            this.outputData.getBussinessParams().addRowParams(rowparams);
            return this.outputData;
        } else {
            return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        }
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
        RowParams rowparams = null;
        Param param = null;
        String rollbackswitch = "";
        // Rows are walked from last to first and each non-empty switch value overwrites the
        // attribute, so when several rows carry one, the value from the lowest-index row is what
        // stays cached; rows with no params or an empty switch leave the attribute unchanged.
        for (int i = this.outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--) {
            rowparams = this.outputData.getBussinessParams().getRowParams(i);
            if (rowparams.getParamCount() == 0) {
                continue;
            }
            param = rowparams.getParam("switch");
            if (null != param && !param.getValue().isEmpty()) {
                rollbackswitch = rowparams.getParam("switch").getValue();
                TENE neObj = TENEListMgr.getInstance().getNE(neid);
                neObj.setNEAttributeByName("rollbackswitch", rollbackswitch);
            }
        }
    }
}
