/*
 * When a board changes in a slot, this action reads the slot and board type from the first input
 * row and looks up that board type's general configuration model. If the model has the MSI
 * overhead attribute, it saves that slot's MSI overhead enable status through the service
 * singleton. Boards without the model or the attribute are skipped, and the input is returned
 * unchanged.
 */
package com.huawei.nglct.nemgr.ngwdm.ophbyte.otn;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.service.TEMsiOverHeadEnableService;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;

public class TEBoardChangedAction implements TENEMgrInterface
{
    /**
     * {@inheritDoc}
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        RowParams inputRowParams = inputData.getBussinessParams().getRowParams(0);
        // 槽位号
        int slotID = Integer.parseInt(inputRowParams.getParam("slotID").getValue());
        // 单板类型
        int boardType = Integer.parseInt(inputRowParams.getParam("boardType").getValue());
        TEGenCfgModel cfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardType);
        // A missing model and a model without the attribute both skip the save.
        if (cfgModel != null && cfgModel.getAttrFromId("OTN_SUPPORT_MSIOVERHEAD") != null)
        {
            // 单板支持MSI开销时，保存该槽位的使能状态
            TEMsiOverHeadEnableService.getInstance().saveSlotsStatusByNeIdAndSlotId(neid, slotID);
        }
        return inputData;
    }

    /**
     * Returning true asks the caller to record an operation log entry for each board change
     * handled here.
     */
    public boolean isNeedOperationlog()
    {
        return true;
    }
}
