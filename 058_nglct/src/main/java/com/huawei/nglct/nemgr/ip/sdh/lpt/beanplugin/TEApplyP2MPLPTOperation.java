/*
 * Applies the settings in each input row to the matching stored P2MP LPT root record and saves it,
 * once the ApplyP2MPLPT output check has passed. Each row's key (topCarryMode, slotid, subslotid,
 * port) is used to fetch the record through TEPtnLPTUtil. The same row then updates that record,
 * and the result is written back; rows with no stored record are skipped.
 */
package com.huawei.nglct.nemgr.ip.sdh.lpt.beanplugin;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.lpt.TEPTNPTMLPTMOPO;

/**
 * P2MP业务 静态锁定 配置或修改操作
 */
public class TEApplyP2MPLPTOperation implements TEWNEMgrBusinessInterface
{
    
    /*
     * (non-Javadoc)
     * @see com.huawei.nglct.explorer.TEWNEMgrBusinessInterface#perfomWNEMgrBussinessProcess(int, com.huawei.nglct.common.datainterface.Datainterface,
     * com.huawei.nglct.common.datainterface.Datainterface)
     */
    @Override
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData)
    {
    	// If the check fails the method returns before reading any row, so no stored record
    	// changes.
    	if (!TEPtnLPTUtil.checkOutputSuccess(neID, inputData, outputData, "ApplyP2MPLPT")) {
    		return;
    	}
    	
        int len = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++) {
            RowParams row = inputData.getBussinessParams().getRowParams(i);

            // 根节点参数
            int topCarryMode = TEPtnLPTUtil.getParamIntValue(row, "topCarryMode");
            long slotid = TEPtnLPTUtil.getParamLongValue(row, "slotid");
            long subslotid = TEPtnLPTUtil.getParamLongValue(row, "subslotid");
            long port = TEPtnLPTUtil.getParamLongValue(row, "port");

            // 查询db中对应的mo
            TEPTNPTMLPTMOPO mopo = TEPtnLPTUtil.getPTNPTMLPT(neID, topCarryMode, slotid, subslotid, port);
            // A missing record skips only this row; later rows are still applied.
            if (null == mopo) {
                continue;
            }

            // 更新mopo
            TEPtnLPTUtil.updateLPTMO(row, mopo);
            // 更新db
            TEPtnLPTUtil.updatePTNPTMLPT(neID, mopo);

        }
        
    }
    
}
