/*
 * Runs one upload item that reads EVPL data from each board of a network element that qualifies,
 * then reports one overall code. The framework identifies the handler through getItemName and
 * getItemID, and getOperIF supplies no item. upLoad first checks the southbound connection for the
 * NE. It then walks the NE's board list and calls TEEthXCUtil.getEVPLFromNESaveDB once for each
 * board that passes the EVPL support check. Each board failure is recorded as an ErrInfo keyed by
 * NE and slot, and two flags tracked across the loop pick the final code.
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
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;

/**
 * Uploads the EVPL configuration of the boards of an NE.
 */
public class TEEVPLUploadHandler implements TECIUpLoadHandler
{
    
    /** ITEM_UPLOAD_EVPL_NAME */
    private static final String ITEM_UPLOAD_EVPL_NAME = "IP EVPL";
    
    /** ITEM_UPLOAD_EVPL_ID */
    private static final int ITEM_UPLOAD_EVPL_ID = 720938;
    
    /** define Logger */
    private static final Logger E2ELOGGER = TELogFactory.getE2ELogger();
    
    /**
     * getOperIF
     * 
     * @param OperType
     *            OperType
     * @return TECfgItem TECfgItem
     */
    @Override
    public TECfgItem getOperIF(int OperType)
    {
        // No configuration item is supplied for any operation type, so callers always get null.
        return null;
    }
    
    /**
     * getItemName
     * 
     * @return String String
     */
    @Override
    public String getItemName()
    {
        return ITEM_UPLOAD_EVPL_NAME;
    }
    
    /**
     * getItemID
     * 
     * @return int int
     */
    @Override
    public int getItemID()
    {
        // This ID and the item name form the key for this handler; the ID differs from 720937 and
        // 720936 used by the other upload handlers in this package.
        return ITEM_UPLOAD_EVPL_ID;
    }
    
    /**
     * upLoad
     * 
     * @param pPara
     *            pPara
     * @return int int
     */
    @Override
    public int upLoad(TEDataCfgUploadPara pPara)
    {
        E2ELOGGER.info("[EVPL]Upload evpl begin.");
        int neID = pPara.getTmpNEInfo().getNeID();
        E2ELOGGER.info("[EVPL]Upload evpl neid is " + neID);
        int slotID = -1;
        
        // A nonzero code ends the upload before the board list is read, and that code is returned
        // unchanged, so the caller sees the connection error instead of an overall code.
        int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
        if (0 != retCode)
        {
            String tipStr = "[EVPL]Upload evpl fail! ";
            tipStr += String.format("[neID:%d, retCode:%d]", Integer.valueOf(neID), Integer.valueOf(retCode));
            E2ELOGGER.error(tipStr);
            E2ELOGGER.info("[EVPL]Upload evpl end.");
            return retCode;
        }
        
        // The list is iterated without a null check, so it must not be null; an empty list leaves
        // both flags true and yields 0.
        List<TEBoard> boardList = TEConfigurationDataMgr.getInstance().getBoardList(neID);
        
        int boardType = -1;
        // Both flags start true, and each board that is actually queried clears one of them: a
        // failure clears isAllSuccess and a success clears isAllFail. Boards that are null or
        // unsupported touch neither flag.
        boolean isAllFail = true;
        boolean isAllSuccess = true;
        
        TEErrInfoReturn errInfoReturn = new TEErrInfoReturn();
        
        for (TEBoard board : boardList)
        {
            if (board == null)
            {
                E2ELOGGER.info("[EVPL]Upload evpl Board is null.");
                continue;
            }
            
            boardType = board.getBoardType();
            // Boards that fail the EVPL support check are skipped, so they count as neither
            // success nor failure.
            if (!TEEthXCUtil.isBoardSupportEVPL(boardType))
            {
                E2ELOGGER.info("[EVPL]Upload evpl Board is not Support evpl.");
                continue;
            }
            
            slotID = board.getSlotID();
            // A new set is created for each board, so the call for one slot never gets a set
            // shared with another slot.
            Set<Integer> linkIDSet = new HashSet<>();
            int errorCode = TEEthXCUtil.getEVPLFromNESaveDB(neID, slotID, linkIDSet);
            if (0 != errorCode)
            {
                ErrInfo errInfo = new ErrInfo();
                // The object ID pairs the NE and slot, for example {neID, 3} for a failing board
                // in slot 3, so each error can be traced to its board.
                errInfo.setObjID(new int[] {neID, slotID});
                errInfo.setErrorCode(errorCode);
                errInfoReturn.addErrInfo(errInfo);
                String tipStr = "[EVPL]Upload evpl for the board fail! ";
                tipStr += String.format("[neID:%d, slotID:%d, errorCode:%d]",
                        Integer.valueOf(neID),
                        Integer.valueOf(slotID),
                        Integer.valueOf(errorCode));
                E2ELOGGER.error(tipStr);
                
                isAllSuccess = false;
                // Skipping the success block means a failing board never clears isAllFail.
                continue;
            }
            
            {
                // errorCode is always 0 here, because every nonzero code continues above.
                String tipStr = "[EVPL]Upload evpl for the board success! ";
                tipStr += String.format("[neID:%d, slotID:%d, errorCode:%d]",
                        Integer.valueOf(neID),
                        Integer.valueOf(slotID),
                        Integer.valueOf(errorCode));
                E2ELOGGER.info(tipStr);
                
                isAllFail = false;
            }
            
        }
        
        // The aggregate result is set on a local object and the same code is returned, so a
        // run where every board or some boards failed is reported to the caller.
        int result = 0;
        // The order of the checks matters: when no board was queried, both flags are still true,
        // and testing isAllSuccess first makes that case 0 rather than the all-fail code.
        if (isAllSuccess)
        {
            errInfoReturn.setResult(0);
        }
        else if (isAllFail)
        {
            result = 1090650122;
            errInfoReturn.setResult(result);
        }
        else
        {
            result = 1090650126;
            errInfoReturn.setResult(result);
        }
        
        E2ELOGGER.info("[EVPL]Upload evpl end.");
        return result;
    }
}
