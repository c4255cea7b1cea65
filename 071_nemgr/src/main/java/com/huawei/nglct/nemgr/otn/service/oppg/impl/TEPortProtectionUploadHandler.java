/*
 * Uploads one NE's port protection group data as a configuration upload item. upLoad first logs in
 * to the NE through TEHandleSbiInfo, then builds a sub function for the query command and a
 * one-row input, and passes both to a TEQueryPortProtectionGroup's performBussinessProcess. It
 * returns the login code when login fails, 2 when the query returns null, and 0 otherwise.
 * getItemID and getItemName give the fixed id and name that identify this item to callers of
 * TECIUpLoadHandler.
 */
package com.huawei.nglct.nemgr.otn.service.oppg.impl;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgNEInfo;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * handle upload of the port protection group information
 * 
 */
public class TEPortProtectionUploadHandler implements TECIUpLoadHandler {
    
    private static final Logger logger = LoggerFactory.getLogger(TEPortProtectionUploadHandler.class);
    private static final String ITEM_UPLOAD_NAME = "oppg_datamgr";
    
    private static final int ITEM_UPLOAD_ID = 589853;
    
    /**
     * Command code used to look up the query sub function; getSfid in
     * TEPortProtectionUploadProcessor returns the same value.
     */
    private static final int TECMDCODE_WDM_OPPG_QUERY = 2105791;
    
    @Override
    public TECfgItem getOperIF(int OperType) {
        // Always returns null whatever OperType is, so this item offers no config-item operation.
        return null;
    }
    
    @Override
    public int upLoad(TEDataCfgUploadPara pPara) {
        
        // The NE id is read from the old NE info carried by the upload parameters.
        TEDataCfgNEInfo neInfo = pPara.getOldNEInfo();
        int neID = neInfo.getNeID();
        
        // login
        int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
        
        // Any non-zero login code ends the upload at once and is returned unchanged, so the caller
        // sees the connection code instead of a query result.
        if (0 != retCode) {
            logger.error(" BoardGenCfgUploadSync End Login ne fail!", retCode);
            return retCode;
        }

        logger.info("Upload Port Protect begin. neID->" + neID);

        // create port protection query operation 
        TEQueryPortProtectionGroup tppg = new TEQueryPortProtectionGroup();
        // createSubFunc yields null when the factory throws, and that null is passed to the query
        // as it is.
        SubFunc subFunc = createSubFunc(neID, TECMDCODE_WDM_OPPG_QUERY);
        Datainterface inputData = createDataInterface(neID);
        Datainterface op = tppg.performBussinessProcess(neID, subFunc, inputData,
            null, null, null);
        
        // Only a null output counts as failure here; an output that carries an error message still
        // returns 0.
        if (op == null) {
            return 2;
        }
        
        return 0;
    }
    
    // assist to create sub func object
    private SubFunc createSubFunc(int neID, int sfid) {
        
        SubFunc subFunc = null;
        try {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        }
        catch (Exception e) {
            // The factory exception is logged and not rethrown, so a null result is the only sign
            // of failure.
            logger.error("createSubFunc: Get SubFunc fail!", e);
        }
        
        return subFunc;
    }
    
    /**
     * create upload input info
     * such as neid, group id and log flag
     */
    private Datainterface createDataInterface(int neid) {
        
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        RowParams rowparams = new RowParams();
        Param param = null;
        
        // neID, it must be int string format
        param = new Param("neid", String.valueOf(neid));
        rowparams.addParam(param);
        
        // group id parameter
        param = new Param("groupId", "0");
        rowparams.addParam(param);
        
        // operation log is not needed
        param = new Param("isLogFlag", "0");
        rowparams.addParam(param);
        
        // All three params go into one row, so the query receives exactly one input row.
        bussiness.addRowParams(rowparams);
        
        return inputData;
    }
    
    // return the item id of this item upload
    @Override
    public int getItemID() {
        return ITEM_UPLOAD_ID;
    }
    
    // return the item name of this item upload
    @Override
    public String getItemName() {
        return ITEM_UPLOAD_NAME;
    }
}
