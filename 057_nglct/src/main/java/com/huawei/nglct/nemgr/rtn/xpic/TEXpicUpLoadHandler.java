/*
 * Collects the XPIC configuration of one NE during data upload. upLoad calls uploadXPIC, which
 * runs queryXPICData and returns the reply's error code, or -1 when no reply exists or an
 * exception escapes. queryXPICData chooses a sub-function id by whether isSmartDev accepts the NE.
 * It builds the request row with createInputData and runs it through the WNE business process.
 * Failures inside the query are turned into a reply carrying a fixed error message instead of
 * being thrown.
 */
package com.huawei.nglct.nemgr.rtn.xpic;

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
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;

import java.util.Vector;

import org.slf4j.Logger;

/**
 * XPIC配置数据信息收集
 *
 */
public class TEXpicUpLoadHandler implements TECIUpLoadHandler
{
    private static final Logger E2ELOGGER = TELogFactory.getE2ELogger();

    public int upLoad(TEDataCfgUploadPara pPara)
    {
        int neID = pPara.getTmpNEInfo().getNeID();
        // Stays -1 if uploadXPIC throws; the exception is only logged.
        int result = -1;
        try
        {
            result = this.uploadXPIC(neID);
        }
        catch (Exception e)
        {
            E2ELOGGER.error("upload xpic error " + e);
        }
        return result;
    }

    private int uploadXPIC(int neID)
    {
        Datainterface outputData = this.queryXPICData(neID);
        // -1 is returned when queryXPICData gives null, which happens when no sub-function can be
        // created for sfid.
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

    private Datainterface queryXPICData(int neID)
    {
        Datainterface allData = null;
        int sfid = 0;
        try
        {
            // 先判断网元的类型是否为智能设备
            if (!this.isSmartDev(neID))
            {
                sfid = 2106525;
            }
            else
            {
                sfid = 2180483;
            }

            SubFunc subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
            // Falls back from the NE-specific sub-function to the one looked up by id alone.
            if (null == subFunc)
            {
                subFunc = TECreateObjectFactory.getSubFunc(sfid);
                if (null == subFunc)
                {
                    return null;
                }
            }

            Datainterface memeryData = new Datainterface();

            allData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neID, subFunc, createInputData(neID),
                    memeryData, null, null, 1);
        }
        catch (Exception e)
        {
            // Any exception produces an empty-params reply whose error code comes from resource
            // 1090646019. uploadXPIC then parses that code instead of the call failing.
            allData = new Datainterface();
            allData.setBussinessParams(new BussinessParams());

            allData.setErrorMessage(new ErrorMessage());

            allData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 1090646019));
        }

        return allData;
    }

    /**
     * True for NE type 92, or for NE type 95 with shelf type 18. An NE missing from the NE list
     * counts as not smart and is logged.
     */
    private boolean isSmartDev(int neid)
    {
        TENE neObjLine = TENEListMgr.getInstance().getNE(neid);
        if (null == neObjLine)
        {
            TELogFactory.getNormalLogger().info("The NE Not Fount in NEList:" + neid);
            return false;
        }
        if (neObjLine.getNEType() == 92)
        {
            return true;
        }
        else if (neObjLine.getNEType() == 95)
        {
            int shelfType = neObjLine.getShelfType();
            if (shelfType == 18)
            {
                return true;
            }
        }
        return false;
    }
    
    private Datainterface createInputData(int neID)
    {
        Datainterface inputData = new Datainterface();
        //设定业务参数
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        //设定行业务数据
        RowParams row = new RowParams();
        
        row.addParam("neid", String.valueOf(neID));
        // Smart devices also get the slot of the first board that TEConfigurationDataMgr reports
        // as an IF board, with port "1" and both flags "0". The break keeps only that first board.
        // If no IF board exists, the row carries only neid.
        if (this.isSmartDev(neID))
        {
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

    public int getItemID()
    {
        // Fixed identifiers of this upload item.
        return 131154;
    }

    public String getItemName()
    {
        return "XPIC";
    }

    public TECfgItem getOperIF(int OperType)
    {
        // No operation interface is provided for any operation type.
        return null;
    }
}
