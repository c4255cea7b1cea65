/*
 * Uploads the interface attribute item from an NE in two steps. The first is a board configuration
 * query over the shared attribute list, the same query the sync handler runs. The second is a
 * separate XPIC data query: it picks a sub-function by whether the NE counts as a smart device,
 * builds an input row that names the first IF board's slot for such devices, and runs it through
 * the WNE manager business process. Only the board query's result reaches the caller. Exceptions
 * from the XPIC step are caught and logged.
 */
package com.huawei.nglct.nemgr.rtn.interfreinterface;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.dbmgr.TEBoardScriptDescrip;
import com.huawei.nglct.nemgr.dbmgr.TEGenCfgScriptUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;

import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;

/**
 * 批量下发的微波接口上载处理<br>
 */
public class TEIFInterfaceUpLoadHandler implements TECIUpLoadHandler
{
    /**
     * End-to-end logger, used here only for exceptions thrown by the XPIC step.
     */
    private static final Logger E2ELOGGER = TELogFactory.getE2ELogger();
    
    @Override
    public int getItemID()
    {
        return 0x02004B;
    }
    
    @Override
    public String getItemName()
    {
        return "if attrib";
    }
    
    @Override
    public TECfgItem getOperIF(int OperType)
    {
        return null;
    }
    
    @Override
    public int upLoad(TEDataCfgUploadPara pPara)
    {
        // 从网元查询单板配置数据
        int neID = pPara.getTmpNEInfo().getNeID();
        
        List<TEBoardScriptDescrip> attrList = TEIfCfgDataMgr.getInstance().getSupportAttrList();
        
        // This result code is the one returned, whatever happens in the XPIC step below.
        int result = TEGenCfgScriptUtil.queryBoardGenCfgFromNE(neID, attrList, 0x202273);
        
        try
        {
            uploadXPIC(neID);
        }
        catch (Exception e)
        {
            E2ELOGGER.error("upload xpic error " + e);
        }
        
        return result;
    }
    
    /**
     * 查询XPIC数据
     * <p>
     * 
     * @param neID
     *            网元ID
     * 
     * @return 操作结果
     */
    private int uploadXPIC(int neID)
    {
        Datainterface outputData = queryXPICData(neID);
        // The code starts at -1, so a null response from queryXPICData reports failure.
        // queryXPICData returns null when neither sub-function lookup finds an object. Otherwise
        // the NE's error code string is parsed, and 0 means success.
        int errorCode = -1;
        if (null != outputData)
        {
            errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            
        }
        if (0 != errorCode)
        {
            String tipStr = "Query NE PLA sloltid from ne fail! ";
            tipStr += String.format("[neID:%d, errCode:%d]", neID, errorCode);
        }
        
        return errorCode;
    }
    
    /**
     * 从网元查询XPIC数据
     * <p>
     * 
     * @param neID
     *            网元ID
     * 
     * @return Datainterface 实体
     */
    private Datainterface queryXPICData(int neID)
    {
        Datainterface allData = null;
        int sfid = 0;
        
        try
        {
            // 按网元类型选择子功能
            if (!isSmartDev(neID))
            {
                sfid = 0x20249D;
            }
            else
            {
                sfid = 0x214583;
            }
            
            // The NE-specific sub-function object is preferred, and the lookup by ID alone is the
            // fallback. If both lookups return null, the method returns null.
            SubFunc subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
            
            if (null == subFunc)
            {
                subFunc = TECreateObjectFactory.getSubFunc(sfid);
                
                if (null == subFunc)
                {
                    return null;
                }
            }
            
            // An empty Datainterface is supplied as the memory data argument of the business
            // process call.
            Datainterface memeryData = new Datainterface();
            
            allData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neID,
                    subFunc,
                    createInputData(neID),
                    memeryData,
                    null,
                    null,
                    1);
            
        }
        catch (Exception e)
        {
            // On any exception a fresh response is built that carries the error message
            // TEErrorResourceUtil gives for this NE and error ID. The caller therefore gets a
            // non-null object with an error code instead of the exception.
            allData = new Datainterface();
            allData.setBussinessParams(new BussinessParams());
            allData.setErrorMessage(new ErrorMessage());
            allData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0x4101F003));
        }
        
        return allData;
    }
    
    /**
     * 判断网元是否为智能设备
     * <p>
     * 
     * @param neid
     *            网元ID
     * 
     * @return true/false
     */
    private boolean isSmartDev(int neid)
    {
        // The NE counts as a smart device only for NE type 92, or for NE type 95 with shelf type
        // 18. Any other type gives false, and so does an NE missing from the list, which is
        // logged.
        TENE neObjLine = TENEListMgr.getInstance().getNE(neid);
        
        if (null == neObjLine)
        {
            TELogFactory.getNormalLogger().info("The NE Not Fount in NEList:" + neid);
            return false;
        }
        else if (neObjLine.getNEType() == 92)
        {
            return true;
        }
        else
        {
            if (neObjLine.getNEType() == 95)
            {
                int shelfType = neObjLine.getShelfType();
                if (shelfType == 18)
                {
                    return true;
                }
                else
                {
                    return false;
                }
            }
            else
            {
                return false;
            }
            
        }
    }
    
    /**
     * 创建查询输入参数
     * <p>
     * 
     * @param neID
     *            网元ID
     * 
     * @return 输入数据实体
     */
    private Datainterface createInputData(int neID)
    {
        // Every request carries one row with the NE ID. For a smart device the row also gets the
        // slot of the first board that the configuration data manager reports as an IF board, with
        // port 1 and both flags set to 0, and the loop stops at that board. If there is no IF
        // board, the row holds only neid.
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        
        RowParams row = new RowParams();
        row.addParam("neid", String.valueOf(neID));
        
        if (isSmartDev(neID))
        {
            // The NE is looked up again without a null check. isSmartDev returned true only
            // because the NE was in the list.
            TENE tene = TENEListMgr.getInstance().getNE(neID);
            Vector vBoardList = tene.getBoardList();
            TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
            for (int i = 0; i < vBoardList.size(); i++)
            {
                TEBoard board = (TEBoard)vBoardList.get(i);
                if (cfgDataMgr.isIFboard(board.getBoardType()))
                {
                    row.addParam("slotid", String.valueOf(board.getSlotID()));
                    row.addParam("port", "1");
                    row.addParam("isRefreshUnEditable", "0");
                    row.addParam("isLogFlag", "0");
                    break;
                }
            }
        }
        
        bussiness.addRowParams(row);
        
        return inputData;
    }
}
