/*
 * Uploads VB configuration. It checks the southbound connection for the NE, then calls
 * TEE2EVBUtil.getVBFromNE for each non-null board that passes the VB support check. A board's
 * nonzero code becomes an ErrInfo keyed by NE and slot and is logged as an error, while successful
 * boards are logged at info level. Two flags cleared in the loop choose between 0, the all-fail
 * code and the partial code. If the connection check fails, its error code is returned instead.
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
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.TEE2EVBUtil;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.List;

import org.slf4j.Logger;

/**
 * Uploads the VB configuration of the boards of an NE.
 */
public class TEVBUploadHandler implements TECIUpLoadHandler
{
    /** ITEM_UPLOAD_VB_NAME */
    private static final String ITEM_UPLOAD_VB_NAME = "IP EVPN";
    
    /** ITEM_UPLOAD_VB_ID */
    private static final int ITEM_UPLOAD_VB_ID = 720937;
    
    /** log */
    private static final Logger E2ELOGGER = TELogFactory.getE2ELogger();
    
    /**
     * getOperIF
     * 
     * @param OperType
     *            OperType
     * @return TECfgItem
     */
    @Override
    public TECfgItem getOperIF(int OperType)
    {
        // No configuration item is supplied for any operation type.
        return null;
    }
    
    /**
     * getItemName
     * 
     * @return String
     * @see com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler#getItemName()
     */
    @Override
    public String getItemName()
    {
        return ITEM_UPLOAD_VB_NAME;
    }
    
    /**
     * getItemID
     * 
     * @return int
     */
    public int getItemID()
    {
        // This ID is paired with the name "IP EVPN" and is the key for this handler; the EVPL and
        // ethernet interface handlers use 720938 and 720936.
        return ITEM_UPLOAD_VB_ID;
    }
    
    /**
     * upLoad
     * 
     * @param pPara
     *            pPara
     * @return int
     */
    @Override
    public int upLoad(TEDataCfgUploadPara pPara)
    {
        E2ELOGGER.info("Upload vb begin.");
        int neID = pPara.getTmpNEInfo().getNeID();
        int slotID = -1;
        
        // A nonzero code stops the upload before any board is read and is passed back to the
        // caller unchanged.
        int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
        if (0 != retCode)
        {
            String tipStr = "upload vb fail! ";
            tipStr += String.format("[neID:%d, retCode:%d]", Integer.valueOf(neID), Integer.valueOf(retCode));
            E2ELOGGER.error(tipStr);
            E2ELOGGER.info("Upload vb end.");
            return retCode;
        }
        
        // The list is iterated directly, so it must not be null; an empty list leaves both flags
        // true and results in 0.
        List<TEBoard> boardList = TEConfigurationDataMgr.getInstance().getBoardList(neID);
        
        int boardType = -1;
        // A queried board that fails clears isAllSuccess, and one that succeeds clears isAllFail;
        // skipped boards leave both flags as they are.
        boolean isAllFail = true;
        boolean isAllSuccess = true;
        
        TEErrInfoReturn errInfoReturn = new TEErrInfoReturn();
        
        for (TEBoard board : boardList)
        {
            // Null entries are skipped without logging and affect neither flag.
            if (null == board)
            {
                continue;
            }
            
            boardType = board.getBoardType();
            // Only boards that pass the VB support check are read.
            if (!TEEthXCUtil.isBoardSupportVB(boardType))
            {
                continue;
            }
            
            slotID = board.getSlotID();
            int errorCode = TEE2EVBUtil.getVBFromNE(neID, slotID);
            if (0 != errorCode)
            {
                ErrInfo errInfo = new ErrInfo();
                // The object ID {neID, slotID} ties each error to the board it came from.
                errInfo.setObjID(new int[] {neID, slotID});
                errInfo.setErrorCode(errorCode);
                errInfoReturn.addErrInfo(errInfo);
                String tipStr = "upload vb for the board fail! ";
                tipStr += String.format("[neID:%d, slotID:%d, errorCode:%d]",
                        Integer.valueOf(neID),
                        Integer.valueOf(slotID),
                        Integer.valueOf(errorCode));
                E2ELOGGER.error(tipStr);
                
                isAllSuccess = false;
                // Skipping the success block leaves isAllFail true for this board.
                continue;
            }
            
            {
                String tipStr = "upload vb for the board success! ";
                // errorCode is always 0 at this point, because nonzero codes continue above.
                tipStr += String.format("[neID:%d, slotID:%d, errorCode:%d]",
                        Integer.valueOf(neID),
                        Integer.valueOf(slotID),
                        Integer.valueOf(errorCode));
                E2ELOGGER.info(tipStr);
                
                isAllFail = false;
            }
            
        }
        
        // isAllSuccess is tested first, so a run with no queried boards, where both flags remain
        // true, is reported as 0.
        if (isAllSuccess)
        {
            errInfoReturn.setResult(0);
        }
        else if (isAllFail)
        {
            // Example: if boards in slots 1 and 4 are queried and both fail, isAllFail stays true
            // and 1090650122 is set; if slot 4 succeeds, 1090650126 is set instead.
            errInfoReturn.setResult(1090650122);
        }
        else
        {
            errInfoReturn.setResult(1090650126);
        }
        
        E2ELOGGER.info("Upload vb end.");
        // The aggregate result is returned to the caller: 0, the all-fail code or the partial code.
        return isAllSuccess ? 0 : (isAllFail ? 1090650122 : 1090650126);
    }
}
