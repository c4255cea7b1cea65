/*
 * Applies link LPT settings from a business request to the database, one parameter row at a time.
 * Each row names a link id, either upstream or downstream, and a slot. The record is looked up by
 * that link id in that slot, then either created or updated through TELinklptDBMgr. Rows with no
 * link id value are skipped. All rows share one error holder, which this plugin does not read.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.service.db;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.lpt.TEWebLCTLinklpt;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEStringUtils;

public class TESetOAMEnablePlugin implements TEWNEMgrBusinessInterface {

    /**
     * Execute attributes
     * @param neID
     * @param inputData
     * @param outputData
     */
    @Override
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData,
            Datainterface outputData) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        if (inputData == null || inputData.getBussinessParams() == null || inputData.getBussinessParams().getRowParams() == null) {
            return;
        }
        for (RowParams paramRow : inputData.getBussinessParams().getRowParams()) {
            // The upstream link id is used first; the downstream one is used only when the row has
            // no upLinkID parameter.
            Param linkParam = paramRow.getParam("upLinkID");
            if (linkParam == null) {
                linkParam = paramRow.getParam("downLinkID");
            }
            if (linkParam == null || linkParam.getValue() == null || linkParam.getValue().isEmpty()) {
                continue;
            }
            Param slotIDParam = paramRow.getParam("slotID");
            int linkid = Integer.parseInt(linkParam.getValue());
            int slotid = Integer.parseInt(slotIDParam.getValue());
            // A null lookup result is the signal to create a record, because the lookup reports no
            // error code of its own.
            TEWebLCTLinklpt linklptMo = TELinklptDBMgr.getLinklptByLinkid(neID, slotid, linkid,errRet);
            if (linklptMo == null) {
                linklptMo = new TEWebLCTLinklpt();
                linklptMo.setLinkid(linkid);
                linklptMo.setSlotID(slotid);
                // The key fields are set before the attributes, so the new record is stored with
                // its link id and slot.
                setLptAttr(paramRow, linklptMo);
                TELinklptDBMgr.createLinklptToDB(neID, slotid, linklptMo, errRet);
            } else {
                // An existing record keeps any stored values that this row does not supply,
                // because setLptAttr skips empty parameters.
                setLptAttr(paramRow, linklptMo);
                TELinklptDBMgr.updateLinklptToDB(neID, slotid, linklptMo, errRet);
            }
        }
    }

    /**
     * Lpt property setting function
     * @param row
     * @param lptMo
     */
    private void setLptAttr(RowParams row, TEWebLCTLinklpt lptMo) {
        // Copies each request field into its record field only when the parameter is not empty:
        // lptenable goes to enstate, sendperiod to oamintervel, oamenable to oamen and delaytime
        // to hotime.
        Param enstate = row.getParam("lptenable");
        if (!TEStringUtils.isParamEmpty(enstate)) {
            lptMo.setEnstate(Integer.parseInt(enstate.getValue()));
        }
        Param oamintervel = row.getParam("sendperiod");
        if (!TEStringUtils.isParamEmpty(oamintervel)) {
            lptMo.setOamintervel(Integer.parseInt(oamintervel.getValue()));
        }
        Param oamen = row.getParam("oamenable");
        if (!TEStringUtils.isParamEmpty(oamen)) {
            lptMo.setOamen(Integer.parseInt(oamen.getValue()));
        }
        Param hotime = row.getParam("delaytime");
        if (!TEStringUtils.isParamEmpty(hotime)) {
            lptMo.setHotime(Integer.parseInt(hotime.getValue()));
        }
    }


}
