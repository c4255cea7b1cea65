/*
 * Builds the result rows of an RU DT query: each bonded DT entry of the first RU in the list
 * becomes one row carrying its CurrentStatus and LineId.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.rumgrv1r3c00;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUDTPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUPO;

import java.util.List;
import java.util.Set;

public class TEQueryRUDTRecoveryBean extends TEQueryRUBean {
    @Override
    protected void handleReturnMessage(List<TEMarineRUPO> ruPOList) {
        // A null or empty RU list returns before any rows or business params are created.
        if (ruPOList == null || ruPOList.isEmpty()) {
            return;
        }
        BussinessParams bsparam = this.outputData.getBussinessParams();
        if (bsparam == null) {
            bsparam = new BussinessParams();
            this.outputData.setBussinessParams(bsparam);
        }
        // Only the first RU is read; any further RUs in the list are ignored.
        Set<TEMarineRUDTPO> bondDTList = ruPOList.get(0).getBondDTList();
        for (TEMarineRUDTPO dtPO : bondDTList) {
            RowParams row = new RowParams();
            Param param = new Param("CurrentStatus", String.valueOf(dtPO.getCurrentStatus()));
            row.addParam(param);
            param = new Param("LineId", String.valueOf(dtPO.getLineId()));
            row.addParam(param);
            bsparam.addRowParams(row);
        }
    }
}
