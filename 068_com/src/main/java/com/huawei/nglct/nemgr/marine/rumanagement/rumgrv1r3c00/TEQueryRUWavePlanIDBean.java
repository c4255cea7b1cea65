/*
 * Returns the wave plan ID entries of a single RU to the GUI: the RU list is sorted by
 * TEMarineRUPO's natural order, and each wave plan ID of the first RU becomes one row with lineID,
 * branchWP and trunkWP.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.rumgrv1r3c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUWavePlanIDPO;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * 查询导纳波长ID的BEAN类
 */
public class TEQueryRUWavePlanIDBean extends TEQueryRUBean {
    /**
     * 功能描述：处理GUI的返回信息
     *
     * @param ruPOList RU对象列表
     */
    @Override
    protected void handleReturnMessage(List<TEMarineRUPO> ruPOList) {
        // An empty or null list is logged, and outputData is left exactly as the caller built it.
        if (ruPOList == null || ruPOList.isEmpty()) {
            TELogFactory.getNormalLogger().error("ruPOList is null or isEmpty!");
            return;
        }
        // Sorting decides which RU is first; only that RU's wave plan IDs are returned.
        Collections.sort(ruPOList);

        BussinessParams bsparam = outputData.getBussinessParams();
        // Business params are created only when absent, so rows already present are kept and new
        // rows are appended after them.
        if (bsparam == null) {
            bsparam = new BussinessParams();
            outputData.setBussinessParams(bsparam);
        }

        Set<TEMarineRUWavePlanIDPO> wavePlanIDList = ruPOList.get(0).getWavePlanIDList();
        for (TEMarineRUWavePlanIDPO rUWavePlanIDPO : wavePlanIDList) {
            RowParams row = new RowParams();
            Param param = new Param("lineID", String.valueOf(rUWavePlanIDPO.getLineId()));
            row.addParam(param);

            param = new Param("branchWP", String.valueOf(rUWavePlanIDPO.getBranchWPValue()));
            row.addParam(param);

            param = new Param("trunkWP", String.valueOf(rUWavePlanIDPO.getTrunkWPValue()));
            row.addParam(param);

            bsparam.addRowParams(row);
        }
    }

}
