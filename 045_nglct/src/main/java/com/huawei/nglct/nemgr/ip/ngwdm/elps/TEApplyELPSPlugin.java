/*
 * Applies edited ELPS protection-group settings from the request rows to the stored objects of one
 * board. The slot id is read once from the first row and used for every row. Each row with a group
 * id is matched to its stored object through TEELPSDBMgr.getElpsById, overwritten with
 * setElpsAttr, and written back with updateElpsToDB. Failures are recorded only in a local
 * TEErrInfoReturn, and outputData is left unchanged.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.elps;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.eth.TEWebLCTElpsMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEStringUtils;

public class TEApplyELPSPlugin implements TEWNEMgrBusinessInterface {

    @Override
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        // A missing request, missing business parameters or a missing row list ends the call with
        // nothing changed.
        if(inputData==null || inputData.getBussinessParams() == null || inputData.getBussinessParams().getRowParams() == null) {
            return;
        }
        Param slotidParam = inputData.getBussinessParams().getRowParams(0).getParam("slotid");
        if(TEStringUtils.isParamEmpty(slotidParam)) {
            return;
        }
        // parseInt throws NumberFormatException on non-numeric text, and nothing here catches it,
        // so it reaches the caller.
        int slotid = Integer.parseInt(slotidParam.getValue());
        for(RowParams paramRow: inputData.getBussinessParams().getRowParams()) {
            Param groupidParam = paramRow.getParam("groupid");
            if(TEStringUtils.isParamEmpty(groupidParam)) {
                continue;
            }
            int groupid = Integer.parseInt(groupidParam.getValue());
            // getElpsById can return null when no group matches or the lookup fails; such rows
            // are skipped.
            TEWebLCTElpsMOPO elps = TEELPSDBMgr.getElpsById(neID, slotid, groupid, errRet);
            if(elps == null) {
                continue;
            }
            // setElpsAttr reads every field from the row, including slotid, so each row must carry
            // the full parameter set; a missing parameter throws and stops all later rows.
            TEELPSDBMgr.setElpsAttr(paramRow, elps);
            TEELPSDBMgr.updateElpsToDB(neID, slotid, elps, errRet);
        }
    }

}
