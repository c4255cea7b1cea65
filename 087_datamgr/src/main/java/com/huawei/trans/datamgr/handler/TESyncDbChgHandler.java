/*
 * Runs the upload handler registered for a QX command against one NE. The command is mapped to a
 * handler name through TEParseQXUploadFile, and the NE is loaded without the buffer. A
 * TEDataCfgUploadPara built from the NE's ID, version and type is then passed to
 * TEDataCfgConverterUtil.doHandler.
 */
package com.huawei.trans.datamgr.handler;

import com.huawei.core.util.errinfo.ErrInfoReturn;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgItemPara;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgNEInfo;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgParaInf;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;
import com.huawei.nglct.cbb.datamanage.integration.util.TEDataCfgConverterUtil;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.datamgr.TEServiceCenter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TESyncDbChgHandler {
    Logger logger = LoggerFactory.getLogger(TESyncDbChgHandler.class);

    public boolean syncDBChg(int neid, String qxCmd) {
        String uploadHandler = TEParseQXUploadFile.getInstance().getUploadItem(qxCmd);
        // An unknown command returns false before any NE lookup.
        if (uploadHandler == null) {
            logger.error("TESyncDbChgHandler Failed to get  uploadHandler by QX:" + qxCmd);
            return false;
        }
        try {

            // step 1: get NE
            TETransNE neobj = TEServiceCenter.getTENEListIF().getNEWithoutBuffer(neid);
            if (neobj == null) {
                logger.error("TESyncDbChgHandler Failed to get  ne[" + neid + "]");
                return false;
            }
            ErrInfoReturn returnInfo = new ErrInfoReturn();
            //step 2:define new UploadInfo
            TEDataCfgItemPara itemPara = new TEDataCfgItemPara(3,
                    0, "");
            TEDataCfgNEInfo oldNeInfo = new TEDataCfgNEInfo(neobj.getNEID(), neobj.getVersion(), neobj.getNeType());
            TEDataCfgParaInf dataCfgPara = new TEDataCfgUploadPara(itemPara, null,oldNeInfo);

            //step 3 : invoke doHandle
            logger.info("Upload item start for " + itemPara.getHandlerStr() + " " + neobj.toString());
            // The handler's int result is only logged, and true is returned whatever its value, so
            // false means only no handler, no NE or an exception.
            int ret = TEDataCfgConverterUtil.doHandler(uploadHandler, dataCfgPara, returnInfo);
            logger.info("The doHandler[" + itemPara.getHandlerStr() + "] result is " + ret);

            return true;

        } catch (Exception e) {
            logger.error("The doHandler[" + uploadHandler + "] with exception ", e);
            return false;
        }
    }

}
