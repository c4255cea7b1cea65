/*
 * Copies the line MSP groups stored for a source NE to a sink NE, one group at a time, through
 * syncSaveLmspDB. A null parameter, missing NE info, a null query result or a null save result
 * returns -1. Otherwise it returns 0, including when the source has no groups.
 */
package com.huawei.nglct.nemgr.ptn.logicsys.datacfg;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECICopyHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgCopyPara;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nemgr.ptn.logicsys.mooperation.TELineMspMoOperationUtil;
import com.huawei.nglct.po.embeddednemgrmo.ptn.linemsp.TELineMspMOPO;

import java.util.ArrayList;
import java.util.List;

/**
 * PTN拷贝LineMSP对象
 *
 */
public class TELineMspMoCopy implements TECICopyHandler {

    @Override
    public int copy(TEDataCfgCopyPara pPara) {
        if ((null == pPara) || (null == pPara.getSrcNEInfo()) || (null == pPara.getSnkNEInfo())) {
            return -1;
        }
        int srcNEID = pPara.getSrcNEInfo().getNeID();
        int snkNEID = pPara.getSnkNEInfo().getNeID();

        // 判断网元下是否有线性保护组
        TEDaoOperationResult dbresult = TELineMspMoOperationUtil.getLMSPDBData_NonLock(srcNEID);
        // Only this first result is checked for null; the list below comes from a second query of
        // the same NE.
        if (null == dbresult) {
            return -1;
        }

        List<Object> LineMspList = TELineMspMoOperationUtil.getLMSPDBData_NonLock(srcNEID).getData();

        // oldLMSList and deleteLMSList are the same empty list object, passed together with every
        // record to syncSaveLmspDB.
        List<Object> oldLMSList = new ArrayList<Object>();
        List<Object> deleteLMSList = oldLMSList;

        TEDaoOperationResult dbResult = null;
        int len = LineMspList.size();
        for (int i = 0; i < len; i++) {
            dbResult = TELineMspMoOperationUtil.syncSaveLmspDB(snkNEID, (TELineMspMOPO) LineMspList.get(i),
                oldLMSList, deleteLMSList);
            // Returns at the first failed save; records saved for earlier indexes are not undone
            // here.
            if (null == dbResult) {
                return -1;
            }

        }

        return 0;
    }

    @Override
    public int getItemID() {
        return 0;
    }

    @Override
    public String getItemName() {
        return null;
    }

    @Override
    public TECfgItem getOperIF(int OperType) {
        return null;
    }

}
