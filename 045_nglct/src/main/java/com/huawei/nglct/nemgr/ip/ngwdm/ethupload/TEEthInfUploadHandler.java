/*
 * Uploads ethernet interface attributes. Once the southbound connection check for the NE passes,
 * it calls TEQueryAllEthInfAttr.queryEthInfFromNE for each board that passes the VB support check.
 * The per-board outcomes are folded into one code. Each failing board adds an ErrInfo keyed by NE
 * and slot, and two flags choose between success, the all-fail code and the partial code. Only
 * successful boards are logged one by one; failing boards leave just their ErrInfo entry.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethupload;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc.TEEthXCUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethinterface.TEQueryAllEthInfAttr;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.List;

import org.slf4j.Logger;

/**
 * Uploads the ethernet interface attributes of the boards of an NE.
 */
public class TEEthInfUploadHandler implements TECIUpLoadHandler
{
    /** ITEM_UPLOAD_ETH_INF_NAME */
    private static final String ITEM_UPLOAD_ETH_INF_NAME = "IP port attrib";
    
    /** ITEM_UPLOAD_ETH_INF_ID */
    private static final int ITEM_UPLOAD_ETH_INF_ID = 720936;
    
    /** log */
    private static final Logger E2ELOGGER = TELogFactory.getE2ELogger();
    
    /**
     * getOperIF
     * 
     * @param OperType
     *            OperType
     * @return TECfgItem
     */
    public TECfgItem getOperIF(int OperType)
    {
        // No configuration item is supplied for any operation type.
        return null;
    }
    
    /**
     * getItemName
     * 
     * @return String String
     */
    public String getItemName()
    {
        return ITEM_UPLOAD_ETH_INF_NAME;
    }
    
    /**
     * getItemID
     * 
     * @return int
     */
    public int getItemID()
    {
        // This ID and the item name form the key for this handler; the ID differs from the EVPL
        // handler's 720938 and the VB handler's 720937.
        return ITEM_UPLOAD_ETH_INF_ID;
    }
    
    /**
     * upLoad
     * 
     * @param pPara
     *            pPara
     * @return int
     */
    public int upLoad(TEDataCfgUploadPara pPara)
    {
        E2ELOGGER.info("Upload eth interface begin.");
        int neID = pPara.getTmpNEInfo().getNeID();
        int slotID = -1;
        
        // A nonzero connection code is returned as is, and no board is queried.
        int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
        if (0 != retCode)
        {
            String tipStr = "upload eth interface fail! ";
            tipStr += String.format("[neID:%d, retCode:%d]", Integer.valueOf(neID), Integer.valueOf(retCode));
            E2ELOGGER.error(tipStr);
            E2ELOGGER.info("Upload eth interface end.");
            return retCode;
        }
        
        // The list and its entries are used without null checks, so neither the list nor any entry
        // in it may be null.
        List<TEBoard> boardList = TEConfigurationDataMgr.getInstance().getBoardList(neID);
        
        int boardType = -1;
        // Each queried board clears one flag: a failure clears isAllSuccess and a success clears
        // isAllFail. Boards that fail the support check below change neither.
        boolean isAllFail = true;
        boolean isAllSuccess = true;
        
        TEErrInfoReturn errInfoReturn = new TEErrInfoReturn();
        
        for (TEBoard board : boardList)
        {
            boardType = board.getBoardType();
            // The same VB support check as the VB upload handler decides which boards are queried
            // here.
            if (!TEEthXCUtil.isBoardSupportVB(boardType))
            {
                continue;
            }
            
            slotID = board.getSlotID();
            // A nonzero code is kept in errInfoReturn with its NE and slot but is not written to
            // the log.
            int errorCode = TEQueryAllEthInfAttr.queryEthInfFromNE(neID, slotID);
            if (0 != errorCode)
            {
                ErrInfo errInfo = new ErrInfo();
                errInfo.setObjID(new int[] {neID, slotID});
                errInfo.setErrorCode(errorCode);
                errInfoReturn.addErrInfo(errInfo);
                
                isAllSuccess = false;
                // Skipping the success block keeps isAllFail true for a failing board.
                continue;
            }
            
            {
                String tipStr = "upload eth interface for the board success! ";
                tipStr += String.format("[neID:%d, slotID:%d, errorCode:%d]",
                        Integer.valueOf(neID),
                        Integer.valueOf(slotID),
                        Integer.valueOf(errorCode));
                E2ELOGGER.info(tipStr);
                
                isAllFail = false;
            }
            
        }
        
        // When no board was queried, both flags are still true; checking isAllSuccess first makes
        // that case return 0.
        if (isAllSuccess)
        {
            errInfoReturn.setResult(0);
        }
        else if (isAllFail)
        {
            // Example: two queried boards that both fail keep isAllFail true and give 1090650122;
            // if only one fails, both flags are false and 1090650126 results.
            errInfoReturn.setResult(1090650122);
        }
        else
        {
            errInfoReturn.setResult(1090650126);
        }
        
        E2ELOGGER.info("Upload eth interface end.");
        // Once the connection check passes, the caller receives the same result code as the
        // local result object.
        return isAllSuccess ? 0 : (isAllFail ? 1090650122 : 1090650126);
    }
    
}
