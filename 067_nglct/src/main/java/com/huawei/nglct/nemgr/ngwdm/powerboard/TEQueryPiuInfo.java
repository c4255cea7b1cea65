/*
 * Queries power board information for one slot and adds a nename to each error-free result row,
 * built from the NE name and the subrack of that slot. performBussinessProcess stores the slot
 * from the first input row before delegating. handleMessage reads that stored slot, so it must run
 * after the slot is set.
 */
package com.huawei.nglct.nemgr.ngwdm.powerboard;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;

import java.util.ArrayList;

/**
 * 业功能描述:
 * 电源母板
 */
public class TEQueryPiuInfo extends TENEExplorerBean {
    /**
     * Holds the slot ID string shared by both methods; it is null until performBussinessProcess
     * runs.
     */
    protected String slotid = null;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
             String ipAddress) {
        // Only row 0 is read, so a multi-row request uses the first row's slot for every result.
        Param slotidParam = Datainterface.getParam(inputData
                .getBussinessParams().getRowParams(0).getParam(),
                "slotid");

        slotid = slotidParam.getValue();

        return super.performBussinessProcess(neid, subFunc, inputData,
                memeryData, user, ipAddress);
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodeList) {
        // outputData is rebuilt from the raw replies, which replaces anything set on it before.
        outputData = TEGenCfgDataConvertor.convertToDatainterface(neid,
                subfunc, operationList, filterErrorCodeList);
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        // parseInt requires slotid to be numeric and throws when slotid is null.
        String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid,
                Integer.parseInt(slotid));
        // For example, NE "A" with subrack name "S" gives "A-S".
        String nename = neObj.getNEName() + "-" + subrackname;
        RowParams rowparams = null;
        Param param = null;

        int len = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++) {
            rowparams = outputData.getBussinessParams().getRowParams(i);
            // Rows that carry errors are left without a nename.
            if (rowparams.getRowErrorsCount() <= 0) {
                param = new Param("nename", nename);
                rowparams.addParam(param);
            }
        }
    }


}
