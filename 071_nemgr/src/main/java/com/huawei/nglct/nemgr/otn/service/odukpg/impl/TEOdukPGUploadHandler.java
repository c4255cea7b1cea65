/*
 * Uploads the ODUk protection group data of one NE. upLoad logs in to the NE's southbound
 * connection, builds a query sub-function and a one-row input, runs both through TEOdukPGQueryMgr,
 * and turns the reply into an int result where 0 means success. A row-level error equal to
 * NOT_SUPPORT is also mapped to 0, so an NE that reports that code does not fail the upload.
 * getItemID and getItemName return fixed identifiers for this upload item.
 */
package com.huawei.nglct.nemgr.otn.service.odukpg.impl;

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

public class TEOdukPGUploadHandler implements TECIUpLoadHandler {
    private static final String ITEM_UPLOAD_NAME = "odukpg_datamgr";

    private static final int ITEM_UPLOAD_ID = 589871;

    private static final int NOT_SUPPORT = 37898;

    private static final Logger logger = LoggerFactory.getLogger(TEOdukPGUploadHandler.class);

    private static final int TECMDCODE_WDM_ODUKPG_QUERY = 2180978;

    @Override
    public int upLoad(TEDataCfgUploadPara pPara) {
        TEDataCfgNEInfo neInfo = pPara.getOldNEInfo();
        int neID = neInfo.getNeID();
        // Login must succeed before the query; any non-zero code is returned unchanged and no
        // query is sent.
        int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
        if (0 != retCode) {
            logger.error(" BoardGenCfgUploadSync End Login ne fail!", retCode);
            return retCode;
        }
        logger.info("Upload Odukpg begin. neID->" + neID);
        // createSubFunc logs the error and returns null if the factory throws, and that null is
        // passed on to the query manager as is.
        SubFunc subFunc = createSubFunc(neID, TECMDCODE_WDM_ODUKPG_QUERY);
        TEOdukPGQueryMgr inst = new TEOdukPGQueryMgr();
        Datainterface inputData = createDataInterface(neID);
        Datainterface op = inst.performBussinessProcess(neID, subFunc, inputData, null, null, null);
        // The reply's error code is a string, so success is tested by comparing it with "0".
        if (!op.getErrorMessage().getErrorcode().equals(String.valueOf(0))) {
            // When the first row carries errors, the first row error takes precedence over the
            // overall code; otherwise the overall code is parsed and returned.
            if (op.getBussinessParams() != null && op.getBussinessParams().getRowParams() != null
                    && op.getBussinessParams().getRowParams(0).getRowErrors() != null) {
                int errorCode = Integer.parseInt(op.getBussinessParams().getRowParams(0).getRowErrors(0)
                        .getErrorMessage().getErrorcode());
                // Example: a first row error of 37898 equals NOT_SUPPORT and returns 0, while any
                // other code, say 5, is returned as is.
                if (errorCode == NOT_SUPPORT) {
                    return 0;
                }
                return errorCode;
            } else {
                return Integer.parseInt(op.getErrorMessage().getErrorcode());
            }
        }
        return 0;
    }

    private SubFunc createSubFunc(int neID, int sfid) {
        SubFunc subFunc = null;
        try {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        } catch (Exception e) {
            logger.error("createSubFunc: Get SubFunc fail!", e);
        }
        return subFunc;
    }

    private Datainterface createDataInterface(int neid) {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        RowParams rowparams = new RowParams();
        Param param = null;

        param = new Param("neid", String.valueOf(neid));
        rowparams.addParam(param);

        param = new Param("groupId", "0");
        rowparams.addParam(param);

        param = new Param("isLogFlag", "0");
        rowparams.addParam(param);
        bussiness.addRowParams(rowparams);
        return inputData;
    }

    @Override
    public int getItemID() {
        return ITEM_UPLOAD_ID;
    }

    @Override
    public String getItemName() {
        return ITEM_UPLOAD_NAME;
    }

    @Override
    public TECfgItem getOperIF(int OperType) {
        // No operation interface is offered for any operation type; callers always get null.
        return null;
    }

}
