/*
 * Uploads an element's MIMO data as a config item. upLoad validates the parameter, opens the SBI
 * connection for the element when needed, and only on success calls TEMimoMoDataMgr.uploadMIMO,
 * whose code it returns.
 */
package com.huawei.nglct.nemgr.rtn.mimo.plugin;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgNEInfo;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;

import org.slf4j.Logger;

public class TEMIMOUploadHandler implements TECIUpLoadHandler {
    private static final Logger logger = TELogFactory.getNormalLogger();
    // MIMO 属性
    private static final int ITEM_UPLOAD_MIMO_ID = 131160;
    // item name
    private static final String ITEM_UPLOAD_MIMO_NAME = "MIMO attrib";

    @Override
    public int upLoad(TEDataCfgUploadPara pPara) {
        // A missing parameter or missing NE info returns a fixed error code without contacting the
        // element.
        if (null == pPara || null == pPara.getTmpNEInfo()) {
            logger.info("Upload MIMO failed.The TEDataCfgUploadPara is null.");
            return 1090650122;
        }
        //获取网元信息
        TEDataCfgNEInfo neInfo = pPara.getTmpNEInfo();
        int neID = neInfo.getNeID();

        logger.info("Upload MIMO begin,neID->" + neInfo.getNeID());

        int retCode = 0;

        TENE ne = TENEListMgr.getInstance().getNE(neID);
        // A connection is tried only for a known element whose log status is not 1. An unknown
        // element skips the connection and proceeds with retCode 0.
        if (null != ne && 1 != ne.getLogStatus()) {
            logger.info("begin to connect SBI,neID->" + neID);
            //单一网元push
            retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
            logger.info("end to connect SBI,neID->" + neID + ", result->" + retCode);
        }

        // A nonzero connection code is logged and returned, so uploadMIMO is not called.
        if (0 != retCode) {
            String tipStr = "upload MIMO fail! Can not connect to  ne";
            tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
            logger.error(tipStr);
            return retCode;
        }
        // 上报网元MIMO信息
        int errRet = TEMimoMoDataMgr.uploadMIMO(neID);
        logger.info("Upload MIMO end. neID->" + neID + ",result->" + errRet);
        return errRet;
    }

    @Override
    public int getItemID() {
        return ITEM_UPLOAD_MIMO_ID;
    }

    @Override
    public String getItemName() {
        return ITEM_UPLOAD_MIMO_NAME;
    }

    @Override
    public TECfgItem getOperIF(int optype) {
        return null;
    }
}
