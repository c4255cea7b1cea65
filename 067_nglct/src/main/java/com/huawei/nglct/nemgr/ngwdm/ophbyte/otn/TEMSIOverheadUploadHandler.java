/*
 * For one NE, makes sure it is connected over SBI and then has the MSI overhead service save its
 * slots' status, returning that service's result code. In V8 status the upload is skipped and 0 is
 * returned.
 */
package com.huawei.nglct.nemgr.ngwdm.ophbyte.otn;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgNEInfo;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.service.TEMsiOverHeadEnableService;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import java.util.Locale;

import org.slf4j.Logger;

/**
 * MSI Overhead信息上载
 * 
 */
public class TEMSIOverheadUploadHandler implements TECIUpLoadHandler
{
    private static final Logger LOGGER = TELogFactory.getE2ELogger();
    
    @Override
    public TECfgItem getOperIF(int operType)
    {
        return null;
    }

    @Override
    public String getItemName()
    {
        return null;
    }

    @Override
    public int getItemID()
    {
        return 0;
    }

    @Override
    public int upLoad(TEDataCfgUploadPara pPara)
    {
        // retCode starts at 0 and is overwritten only by the connection attempt, so a known,
        // logged-in NE goes straight to the save.
        int retCode = 0;

        // V8状态下直接返回
        if (TESysManagerBean.getInstance().isV8Status())
        {
            return retCode;
        }

        if (pPara == null || pPara.getTmpNEInfo() == null)
        {
            LOGGER.info("Upload WDM Interface failed.The TEDataCfgUploadPara is null.");
            // A missing parameter or missing NE info returns this fixed error code, and no
            // connection or save is attempted.
            return 1090650122;
        }

        TEDataCfgNEInfo neInfo = pPara.getTmpNEInfo();
        int neID = neInfo.getNeID();
        LOGGER.info("start to upload MSI Overhead ,neID-> {}", neID);

        TENE ne = TENEListMgr.getInstance().getNE(neID);
        // When the NE is not found, no connection is tried and retCode stays 0, so the save below
        // still runs.
        if (null != ne)
        {
            // 登录状态不为1时先连接SBI
            if (1 != ne.getLogStatus())
            {
                LOGGER.info("begin to connect SBI,neID->{}", neID);
                retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
                LOGGER.info("end to connect SBI,neID->{}, result->{}", neID, retCode);
            }
        }
        
        // A non-zero connection result is logged and returned as is, and the save is skipped.
        if (0 != retCode)
        {
            String tipStr = "upload WDM Interface fail! Can not connect to  ne";
            tipStr += String.format(Locale.ROOT, "[neID:%d, retCode:%d]", neID, retCode);
            LOGGER.error(tipStr);
            return retCode;
        }
        
        LOGGER.info("start save MSI OverHead + time : {}",
            System.currentTimeMillis());
        int result = TEMsiOverHeadEnableService.getInstance().saveSlotsStatusByNeId(neID);
        LOGGER.info("end save MSI OverHead + time : {}",
            System.currentTimeMillis());
        return result;
    }
}
