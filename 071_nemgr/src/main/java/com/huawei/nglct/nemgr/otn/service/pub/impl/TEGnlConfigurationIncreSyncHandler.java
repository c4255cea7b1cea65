package com.huawei.nglct.nemgr.otn.service.pub.impl;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgNEInfo;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;
import com.huawei.nglct.nemgr.otn.service.otnifcfg.TEOtnInfUploadProcessor;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Incremental synchronization handler that uploads generalized configuration
 * attributes of the NE
 * 
 */
public class TEGnlConfigurationIncreSyncHandler implements TECIUpLoadHandler {

    private static final String ITEM_UPLOAD_NAME = "weblct wdm attrib";

    private static final int ITEM_UPLOAD_ID = 721123;

    private static final Logger logger = LoggerFactory
            .getLogger(TEGnlConfigurationIncreSyncHandler.class);

    /**
     * Interfaces generalized configuration module calls this method, obtain the operation of interface configuration data synchronization
     */
    public TECfgItem getOperIF(int OperType) {
        return null;
    }

    /**
     * Returns the name of this configuration item
     */
    public String getItemName() {
        return ITEM_UPLOAD_NAME;
    }

    /**
     * Returns the ID of this configuration item
     */
    public int getItemID() {
        return ITEM_UPLOAD_ID;
    }

    /**
     * Interfaces generalized configuration module calls this method, let the module to synchronize the operation of
     */
    public int upLoad(TEDataCfgUploadPara pPara) {
        // The NE ID comes from the old NE info, which is also passed to the upload.
        TEDataCfgNEInfo neInfo = pPara.getOldNEInfo();
        int neID = neInfo.getNeID();

        // Agent connection
        int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(
                neID);
        // Upload is not tried unless the agent connection returns 0; its error code goes back
        // unchanged.
        if (0 != retCode) {
            logger.error(
                    "IncreSync TEGnlConfigurationIncreSyncHandler Login ne fail!",
                    retCode);
            return retCode;
        }

        logger.info("IncreSync TEGnlConfigurationIncreSyncHandler begin. neID->{}", neID);
        
        // Only the key set is passed on, so the object type values in this map are never read
        // here.
        HashMap<String, String> attrNameObjTypeNameMap = new HashMap<String, String>();
        attrNameObjTypeNameMap.put("W32PORT_ATTR_LINE_CAPACITY", "ID_OBJECT_TYPE_NE_BOARD");
        
        TEErrInfoReturn errRet = TEOtnInfUploadProcessor.getInstance().upLoad(neInfo,attrNameObjTypeNameMap.keySet());
        
        // If failed, the original failure error codes error.
        logger.info("IncreSync TEGnlConfigurationIncreSyncHandler end. neID->{},result->{}",
                new Object[]{neID, errRet.getResult()});
        // A failed upload returns its own error code rather than the result value.
        if (errRet.isFailed()) {
            return errRet.getErrcode();
        }

        return errRet.getResult();
    }
}
