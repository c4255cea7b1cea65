/*
 * Uploads a network element's WDM interface configuration for a fixed config item. upLoad first
 * checks its parameter. If the element is known but not logged in, it sets up a connection, and a
 * connection failure ends the call with that code. Otherwise it finds the function adapter
 * registered for this interface and hands the upload to it. Orderwire data is then uploaded, and a
 * failure there is only logged. The result returned is the adapter's, or 2 when no adapter exists.
 */
package com.huawei.nglct.nemgr.e2e.task.upload;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgNEInfo;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.nglct.nemgr.neadapter.functionadapter.TEWDMInfUploadIF;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import org.slf4j.Logger;

/**
 * 
 * TEWDMInfUploadHandler <br/>
 * 
 * interface between udc item and sub module
 * <p>
 * 
 * 
 */
public class TEWDMInfUploadHandler implements TECIUpLoadHandler
{
    private static final String ITEM_UPLOAD_NAME = "weblct wdm attrib";
    
    private static final int ITEM_UPLOAD_ID = 721123;
    
    /**
     * A single static logger shared by every instance.
     */
    private static final Logger E2ELOGGER = TELogFactory.getE2ELogger();
    
    /**
     * getOperIF
     * <p>
     * 
     * @param OperType
     *            int
     * @return TECfgItem
     */
    public TECfgItem getOperIF(int OperType)
    {
        // No operation interface is offered for this item.
        return null;
    }
    
    /**
     * getItemName
     * <p>
     * 
     * @return String
     */
    public String getItemName()
    {
        return ITEM_UPLOAD_NAME;
    }
    
    /**
     * getItemID
     * <p>
     * 
     * @return int
     */
    public int getItemID()
    {
        return ITEM_UPLOAD_ID;
    }

    
    /**
     * 上载网元配置 <br/>
     * <p>
     * 
     * @param pPara
     *            pPara 上载参数携带者
     * @return result
     */
    public int upLoad(TEDataCfgUploadPara pPara)
    {
        if (pPara == null || pPara.getTmpNEInfo() == null)
        {
            E2ELOGGER.info("Upload WDM Interface failed."
                + "The TEDataCfgUploadPara is null.");
            // A missing parameter or missing temporary NE info returns this fixed error code
            // before any connection or upload is tried.
            return 0x4102000A;
        }
        TEDataCfgNEInfo neInfo = pPara.getTmpNEInfo();
        int neID = neInfo.getNeID();
        E2ELOGGER.info("Upload WDM Interface begi,neID->" + neInfo.getNeID());
        // 网元未登录时先建立SBI连接
        int retCode = 0;
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        // A connection is attempted only for a known element whose log status is not 1. An element
        // not in the list leaves retCode at 0, and the upload goes ahead.
        if (null != ne && 1 != ne.getLogStatus())
        {
            E2ELOGGER.info("begin to connect SBI,neID->" + neID);
            retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
            E2ELOGGER.info("end to connect SBI,neID->" + neID + ", result->"
                + retCode);
        }
        // A nonzero connection code is returned unchanged, and both the adapter upload and the
        // orderwire upload are skipped.
        if (0 != retCode)
        {
            String tipStr = "upload WDM Interface fail! "
                + "Can not connect to  ne";
            tipStr = tipStr + String.format("[neID:%d, retCode:%d]", neID, retCode);
            E2ELOGGER.error(tipStr);
            return retCode;
        }
        TEWDMInfUploadIF adpaterIF = getWDMInfUploadApater(neID);
        // This default object is replaced by the adapter's own result when an adapter is found.
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        if (adpaterIF != null)
        {
            errRet = adpaterIF.upLoad(neInfo);
            E2ELOGGER.info("Upload WDM Interface end. neID->" + neID
                + ",result->" + errRet.getResult());
        }
        else
        {
            // With no adapter the result is 2, but the orderwire upload below still runs.
            errRet.setResult(2);
            E2ELOGGER.info("Upload WDM Interface failed. neID->" + neID
                + ",getWDMInfUploadApater(neID) return null.");
        }
        // 上载Orderwire；不影响返回结果，异常只记录日志
        try 
        {
            // Any exception is caught and logged, so orderwire problems never change the value
            // returned.
            TEOrderwireUpload.uploadOrderwire(neID);
        } 
        catch (Exception e) 
        {
            E2ELOGGER.info("Upload Orderwire error, neID->" + neID + ",exception->" + e);
        }
        return errRet.getResult();
    }
    
    /**
     * getWDMInfUploadApater
     * <p>
     * 
     * @param neID
     *            neID
     * @return TEWDMInfUploadIF
     */
    public static TEWDMInfUploadIF getWDMInfUploadApater(int neID)
    {
        // The adapter is looked up by the fully qualified name of the TEWDMInfUploadIF interface
        // for the given NE. A null result is passed straight to the caller, which treats it as "no
        // adapter".
        TENEFuntionAdapterMgr adapterMgr = TENEFuntionAdapterMgr.getInstance();
        String adapterName = TEWDMInfUploadIF.class.getName();
        TEWDMInfUploadIF adpater = null;
        adpater = (TEWDMInfUploadIF) adapterMgr.findFunctionInterface(neID,
            adapterName);
        return adpater;
    }

}
