/*
 * Builds rows for the line-capacity attribute and adds a grade column derived from the port's
 * configured frame type. addGradeParam walks from the network element list to the board in the
 * object's slot, then to that board type's configuration model, the attribute definition and
 * finally the port. It stops quietly when any step is missing. The port's ODU grade must agree
 * with the object's ODU index when one is present; otherwise the entry is flagged as unsupported.
 */
package com.huawei.nglct.nemgr.ngwdm.gencfg;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenAttrObjectValue;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenValue;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEObjTypeMgr;

public class TENGWDMGencfgAttrDataBuildBeanForOTNSpeed extends
        TENGWDMGencfgAttrDataBuildSuperBean {
    
    public TENGWDMGencfgAttrDataBuildBeanForOTNSpeed(
            TEGenAttrObjectValue attrValue) {
        super(attrValue);
        
    }
    
    @Override
    public Datainterface getAttrDatainterface(int attrID) {
        Datainterface data = new Datainterface();
        BussinessParams businessparams = new BussinessParams();
        RowParams rowparams;
        TEGenValue genValue;
        for (int i = 0; i < this.genAttrValue.getAttrIDList().size(); i++) {
            genValue = (TEGenValue) this.genAttrValue.getAttrIDList().get(i);
            if (genValue.getAttrID() == attrID) {
                // The row is added even when addGradeParam returns early, so a failed lookup
                // yields a row with no grade column.
                rowparams = super.createAttrDataRow(genValue);
                addGradeParam(rowparams, genValue);
                businessparams.addRowParams(rowparams);
            }
        }
        data.setBussinessParams(businessparams);
        return data;
    }
    
    /**
     * 提供grade参数
     * @param rowparams
     * @param genValue
     */
    private void addGradeParam(RowParams rowparams, TEGenValue genValue) {
        String attrId = genValue.getAttrName();
        TEGenCfgModel genCfgModel = null;
        TEGenCfgAttribute attrObj = null;
        TEGenCfgPortAttribute portObj = null;
        TEBoard boardObj = null;
        // Both slot and port are required, because the board is found by slot and the port
        // definition by port number.
        if (!this.genAttrValue.getObjectID().containSlotID()
                || !this.genAttrValue.getObjectID().containPortID()) {
            return;
        }
        TENE neObj = TENEListMgr.getInstance().getNE(
                this.genAttrValue.getNEID());
        if (null == neObj) {
            return;
        }
        boardObj = neObj.getBoard(this.genAttrValue.getObjectID()
                .getSlotIDInInt());
        if (null == boardObj) {
            return;
        }
        genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(
                boardObj.getBoardType());
        if (null == genCfgModel) {
            return;
        }
        attrObj = genCfgModel.getAttrFromId(attrId);
        if (null == attrObj) {
            return;
        }
        // Maps the object path for this board type. A result of -1 means no mapping exists, and
        // the object's own path ID is used instead.
        int path = TEOTNModelDataMgr.getInstance().getNePath(
                this.genAttrValue.getObjectID().getPathIDInInt(),
                boardObj.getBoardType());
        if (path == -1) {
            path = this.genAttrValue.getObjectID().getPathIDInInt();
        }
        // Without a path ID, the port is looked up by port number alone, and the mapped path
        // computed above goes unused.
        if (!this.genAttrValue.getObjectID().containPathID()) {
            portObj = attrObj.getPort(this.genAttrValue.getObjectID()
                    .getPortIDInInt());
        }
        else {
            portObj = attrObj.getPort(this.genAttrValue.getObjectID()
                    .getPortIDInInt(), path);
        }
        
        if (null == portObj) {
            return;
        }
        int fbType = TEObjTypeMgr.getODUFromFB(portObj.getFbtype());
        // This check runs only when the object carries an ODU index. For example, index 2 with a
        // port frame type mapping to ODU 3 marks the value unsupported and adds no grade. With no
        // index, the port's grade is always written.
        if (this.genAttrValue.getObjectID().containODUIndex()
                && this.genAttrValue.getObjectID().getODUIndexInInt() != fbType) {
            genValue.setAttrSupportFlag(false);
            return;
        }
        rowparams.addParam("grade",
                String.valueOf(TEObjTypeMgr.getODUFromFB(portObj.getFbtype())));
    }
}
