/*
 * Rebuilds the link LPT records of one slot from the rows in outputData. All stored records for
 * the slot are deleted first. Then one TEWebLCTLinklpt is created for each usable upLinkID and for
 * each usable downLinkID in a row, and both carry that row's attributes. The slot comes from the
 * first input row. Errors from TELinklptDBMgr are collected in one TEErrInfoReturn that is not
 * passed back to the caller.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.service.db;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.lpt.TEWebLCTLinklpt;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEStringUtils;

public class TEEVPLMgmtPlugin implements TEWNEMgrBusinessInterface {

    /**
     * Copies only the params that are present and non-empty, so absent ones keep the object's
     * defaults. The param "sendperiod" maps to oamintervel and "delaytime" maps to hotime, and
     * every value copied must be numeric.
     */
    private void setLptAttr(RowParams row, TEWebLCTLinklpt lptMo) {
        Param enstate = row.getParam("lptenable");
        if (!TEStringUtils.isParamEmpty(enstate)) {
            lptMo.setEnstate(Integer.parseInt(enstate.getValue()));
        }

        Param oamen = row.getParam("oamenable");
        if (!TEStringUtils.isParamEmpty(oamen)) {
            lptMo.setOamen(Integer.parseInt(oamen.getValue()));
        }

        Param oamintervel = row.getParam("sendperiod");

        if (!TEStringUtils.isParamEmpty(oamintervel)) {
            lptMo.setOamintervel(Integer.parseInt(oamintervel.getValue()));
        }

        Param hotime = row.getParam("delaytime");
        if (!TEStringUtils.isParamEmpty(hotime)) {
            lptMo.setHotime(Integer.parseInt(hotime.getValue()));
        }

    }

    @Override
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();

        // Returning here, before any delete, leaves the stored records untouched when the output
        // is incomplete.
        if (outputData == null || outputData.getBussinessParams() == null
                || outputData.getBussinessParams().getRowParams() == null) {
            return;
        }

        // inputData must contain a row 0 with a numeric slotID.
        Param slotIDParam = inputData.getBussinessParams().getRowParams(0).getParam("slotID");
        int slotid = Integer.parseInt(slotIDParam.getValue());

        // Deleting everything first means records for links that are no longer reported do not
        // survive the rebuild.
        TELinklptDBMgr.delAllLinklptFromDB(neID, slotid, errRet);

        for (RowParams row : outputData.getBussinessParams().getRowParams()) {
            Param upLinkParam = row.getParam("upLinkID");
            Param downLinkParam = row.getParam("downLinkID");
            // Skips an empty param and the literal value "65535"; any other value must parse as an
            // int.
            if (!TEStringUtils.isParamEmpty(upLinkParam) && !"65535".equals(upLinkParam.getValue())) {
                int linkid = Integer.parseInt(upLinkParam.getValue());

                TEWebLCTLinklpt lptMo = new TEWebLCTLinklpt();
                lptMo.setLinkid(linkid);
                lptMo.setSlotID(slotid);
                setLptAttr(row, lptMo);
                TELinklptDBMgr.createLinklptToDB(neID, slotid, lptMo, errRet);
            }

            // A row holding both IDs yields two records with identical attributes and different
            // link IDs.
            if (!TEStringUtils.isParamEmpty(downLinkParam) && !"65535".equals(downLinkParam.getValue())) {
                int linkid = Integer.parseInt(downLinkParam.getValue());
                TEWebLCTLinklpt lptMo = new TEWebLCTLinklpt();
                lptMo.setLinkid(linkid);
                lptMo.setSlotID(slotid);
                setLptAttr(row, lptMo);
                TELinklptDBMgr.createLinklptToDB(neID, slotid, lptMo, errRet);
            }
        }
    }
}
