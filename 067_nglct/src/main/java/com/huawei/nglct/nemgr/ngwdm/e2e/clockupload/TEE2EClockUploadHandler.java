/*
 * Uploads PTP clock data for one NE. upLoad picks an NE ID that exists; uploadImpl then connects
 * to that NE and, on success, sends a device-add notice followed by a device-change notice. The
 * sync handler calls uploadImpl directly, so sync and upload share the same connect-and-notify
 * steps.
 */
package com.huawei.nglct.nemgr.ngwdm.e2e.clockupload;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.e2e.task.clock.util.TEE2EClockLog;
import com.huawei.nglct.nemgr.ngwdm.e2e.message.TEPTPClockMessage;
import com.huawei.nglct.nemgr.ngwdm.e2e.message.TEPTPClockNoticeMgr;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;

import org.slf4j.Logger;

/** 
* Class         : TEE2EClockUploadHandler 
* Description   : upload clock pattern
* 
 */

public class TEE2EClockUploadHandler implements TECIUpLoadHandler
{
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    /**
     * No operation interface, item name or item ID is provided; these methods return null, null
     * and 0.
     */
    @Override
    public TECfgItem getOperIF(int OperType)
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
        // The temporary NE ID is tried first, then the old NE ID. If neither NE is listed, the
        // upload is skipped and returns 0, the same code as success.
        int neID = pPara.getTmpNEInfo().getNeID();
        if(!isNEExist(neID))
        {
            e2eLogger.info("temp ne is not exist");
            neID = pPara.getOldNEID();
            if(!isNEExist(neID))
            {
                e2eLogger.info("old ne is not exist");
                return 0;
            }
        }
        
        return uploadImpl(neID);
    }
    
    private boolean isNEExist(int neID)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        return (null != ne);
    }
    
    // do upload action when sync and upload NE
    public static int uploadImpl(int neID)
    {
        final String FUNC_NAME = "TEE2EClockUpload.uploadImpl";
        TEE2EClockLog.logFuncBegin(FUNC_NAME);
        int retCode;
        // A nonzero connect result ends the upload early with that code, and no notices are sent.
        retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
        if (0 != retCode)
        {
            logConnectNEFail(neID, retCode);
            TEE2EClockLog.logFuncEnd(FUNC_NAME);
            return retCode;
        }
        
        // The add notice goes out before the change notice. Either one is skipped when its builder
        // returns null, and the method still returns 0.
        TEPTPClockMessage message = TEPTPClockNoticeMgr.buildDevAddMessage(neID, 0, 1);
        if(null != message)
        {
            TEPTPClockNoticeMgr.sendClockDevAddNtf(message);
        }
        // 2047: all ptp clock attributes changed
        message = TEPTPClockNoticeMgr.buildDevChangeMessage(neID, 2047);
        if(null != message)
        {
            TEPTPClockNoticeMgr.sendClockDevChangeNtf(message);
        }
        TEE2EClockLog.logFuncEnd(FUNC_NAME);
        
        return 0;
    }
    
    private static void logConnectNEFail(int neID,int retCode)
    {
        String tipStr = "upload ptp clock device fail! ";
        tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
        e2eLogger.error(tipStr);
    }
}
