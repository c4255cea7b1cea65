/*
 * Uploads the PLA attribute table of one NE as a batch config item. upLoad checks the request and
 * whether the NE supports PLA, makes sure the NE is logged in, runs TEPLAMoDataMgr.uploadPLA, and
 * then flags the PLA port selection set for refresh. The item ID and name identify this handler as
 * a batch item, and getOperIF offers no operation.
 */
package com.huawei.nglct.nemgr.rtn.pla.plugin;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgNEInfo;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.necommon.rtn.pla.TERtnPlaFilter;
import com.huawei.nglct.nemgr.necommon.rtn.pla.TERtnPlaUtil;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;

import org.slf4j.Logger;

/**
 * PLA属性表批量上载处理类
 *
 */

public class TEPLAUploadHandler implements TECIUpLoadHandler {
    private static final Logger logger = TELogFactory.getNormalLogger();

    /**
     * PLA属性表ID
     */
    private static final int ITEM_UPLOAD_PLA_ID = 0x0002004F;

    /**
     * PLA属性表名称
     */
    private static final String ITEM_UPLOAD_PLA_NAME = "PLA attrib";

    @Override
    public int upLoad(TEDataCfgUploadPara pPara) {
        if (null != pPara && null != pPara.getTmpNEInfo()) {
            final TEDataCfgNEInfo neInfo = pPara.getTmpNEInfo();
            final int neID = neInfo.getNeID();

            // An NE that supports neither PLA nor EPLA has nothing to upload, so this returns 0,
            // the same value the connect check below treats as success.
            if (!TERtnPlaUtil.isSupportPLA(neID) && !TERtnPlaUtil.isSupportEPLA(neID)) {
                return 0;
            }

            logger.info("Upload PLA begi,neID->" + neInfo.getNeID());

            // 保证sbi连接是成功的
            int retCode = 0;
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // 未登录就去登录下
            if (null != ne && 1 != ne.getLogStatus()) {
                logger.info("begin to connect SBI,neID->" + neID);
                retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
                logger.info("end to connect SBI,neID->" + neID + ", result->" + retCode);
            }

            // A failed connect returns its own code unchanged, so the caller sees the connection
            // error rather than an upload result.
            if (0 != retCode) {
                String tipStr = "upload PLA fail! Can not connect to  ne";
                tipStr = tipStr + String.format("[neID:%d, retCode:%d]", neID, retCode);
                logger.error(tipStr);
                return retCode;
            }

            // errRet is returned as it is. The refresh flag set next does not depend on it, so
            // even a failed upload marks the ports for refresh.
            final int errRet = TEPLAMoDataMgr.uploadPLA(neID);

            //上载之后刷新接口板PLA端口可选集
            TERtnPlaFilter.getInstance().setPlaPortRefreshFlag(neID);

            logger.info("Upload PLA end. neID->" + neID + ",result->" + errRet);
            return errRet;
        }

        logger.info("Upload PLA failed.The TEDataCfgUploadPara is null.");

        // This is reached only when pPara or its temporary NE info is null, and the fixed nonzero
        // code reports that.
        return 1090650122;
    }

    @Override
    public int getItemID() {
        return ITEM_UPLOAD_PLA_ID;
    }

    @Override
    public String getItemName() {
        return ITEM_UPLOAD_PLA_NAME;
    }

    @Override
    public TECfgItem getOperIF(int OperType) {
        // 非导入导出，不实现此方法
        return null;
    }

}
