package com.huawei.nglct.nemgr.e2e.task.board1p1;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_sdh_devprotect.QAsnEPGInfo;
import com.huawei.network.qasn.m_q_sdh_devprotect.QAsnGetEPGInfosReq;
import com.huawei.network.qasn.m_q_sdh_devprotect.QAsnGetEPGInfosRsp;
import com.huawei.network.qasn.m_q_sdh_protect.QAsnCPMapInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.necommon.board1p1protection.TENBIBoard1p1QueryBean;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.Locale;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * TENBIGetPGServerTask handler
 */
public class TENBIGetBoard1p1Handler extends TEWNEMgrHandler
{
    
    /**
     * Log handle
     */
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
    
    /**
     * The method is synchronized on this instance, but each task call creates a new handler, so
     * concurrent requests do not wait on each other through this lock.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected synchronized int handleRequestImpl(FStruct aReq, FStruct aRsp, TaskMgr tm)
    {
        /**
         * 'synchronized' -- If a program not use sync here, because of the particularity of the function,
         * invoke the function of basic layer, it will lead to various NPE. 
         * The synchronization function here is considered.
         */
        try
        {
            e2eLogger.info("handleRequestImpl: handle QAsnGetEPGInfosReq begin.");
            
            QAsnGetEPGInfosReq req = (QAsnGetEPGInfosReq)aReq;
            QAsnGetEPGInfosRsp rsp = (QAsnGetEPGInfosRsp)aRsp;
            
            // Check condition
            if (!checkCondition(req, rsp))
            {
                e2eLogger.info("handleRequestImpl: handle QAsnGetEPGInfosReq end.");
                return 0;
            }
            
            int neID = req.neID;
            
            if (!createSBIConnect(neID, rsp))
            {
                e2eLogger.error("connectSBIForNEImpl: Connect to ne failed! neID-> {}", neID);
                return 0;
            }
            
            // Create 1p1 problem module subfunctions for the query input data
            Datainterface inputData = TEBoard1p1Util.createQuery1p1InfoInputData(neID);
            
            // Create 1p1 problem module subfunctions for the query
            TENEMgrInterface dataHandleBean = new TENBIBoard1p1QueryBean();
            
            // Create 1p1 problem module subfunctions for the query subfunction object
            SubFunc subFunc =
                TEBoard1p1Util.createSubFunc(neID,
                                          2105346);
            
            // handle the query invoke
            Datainterface outputData =
                dataHandleBean.performBussinessProcess(neID,
                                                       subFunc,
                                                       inputData,
                                                       null,
                                                       null,
                                                       null);
            // Only big error code 2 counts as a query failure here; any other code still goes on
            // to fill the response from whatever rows came back.
            int errorCode = TEBoard1p1Util.getBigErrorCode(outputData);
            if (errorCode == 2)
            {
                String tipStr =
                    "handleRequestImpl: Query Board1p1 from ne fail! "
                        + String.format(Locale.ROOT, "[neID:%d errCode:%d]", req.neID, errorCode);
                e2eLogger.error(tipStr);
                rsp.result.retCode = errorCode;
                rsp.result.isSuccess = false;
                return 0;
            }
            
            // fill the response data
            fillResponseData(req, outputData, rsp);
            e2eLogger.info("handleRequestImpl: handle QAsnGetEPGInfosReq end.");
        }
        catch (Exception e)
        {
            // Every exception is logged at info level and the method still returns 0; the response
            // is marked as not successful so the caller does not take partial data as complete.
            e2eLogger.info("SDH Device,weblct can not query data.");
            if (aRsp instanceof QAsnGetEPGInfosRsp)
            {
                ((QAsnGetEPGInfosRsp)aRsp).result.isSuccess = false;
            }
        }
        
        return 0;
    }
    
    /**
     * Connect SBI by Ne id
     * 
     * @param neID ne id
     * @param rsp response value
     * @return connect result
     */
    private boolean createSBIConnect(int neID, QAsnGetEPGInfosRsp rsp)
    {
        int result = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
        if (0 != result)
        {
            rsp.result.isSuccess = false;
            rsp.result.retCode = result;
            return false;
        }
        return true;
    }
    
    /**
     * Check the condition of the command
     * 
     * @param req request value
     * @param rsp response value
     * @return true, continue process
     *         false, is not continue process
     */
    private boolean checkCondition(QAsnGetEPGInfosReq req, QAsnGetEPGInfosRsp rsp)
    {
        // Ne exists
        int neID = req.neID;
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        // Both lookups use the same id, so only the second result decides the outcome.
        ne = TENEListMgr.getInstance().getNE(neID);
        if (null == ne)
        {
            String tipStr = "checkCondition: The ne is not exist! ";
            tipStr += String.format("[neID:%d]", neID);
            e2eLogger.error(tipStr);
            rsp.result.retCode = 0x41017004;
            rsp.result.isSuccess = false;
            return false;
        }
        return true;
    }
    
    /**
     * fill the response data
     * @param req request data
     * @param outputData query result
     * @param rsp response data
     */
    private void fillResponseData(QAsnGetEPGInfosReq req, Datainterface outputData,
        QAsnGetEPGInfosRsp rsp)
    {
        // get the data bussiness
        BussinessParams outputBussiness = outputData.getBussinessParams();
        
        // A null business params returns without setting isSuccess, so rsp.result keeps its
        // default values.
        if (outputBussiness == null)
        {
            return;
        }
        
        // get the list size
        int count = outputBussiness.getRowParamsCount();
        
        // all process successfully
        rsp.result.isSuccess = true;
        
        // fill the response data
        for (int i = 0; i < count; i++)
        {
            RowParams rowParams = outputBussiness.getRowParams(i);
            
            // if return only bigerror
            if (rowParams.getParamCount() != 0)
            {               
                String groupID = TEBoard1p1Util.getParamValue(rowParams, "groupID");
                // if return group is null, no return
                if (groupID.isEmpty())
                {
                    continue;
                }
                // Filter data according to the requirements
                int pgID = Integer.parseInt(TEBoard1p1Util.getParamValue(rowParams, "groupID"));
                // A request pgID of 0 means all groups; any other value keeps only that group.
                if ((req.pgID != 0) && (req.pgID != pgID))
                {
                    continue;
                }
                // Create the group object
                QAsnEPGInfo pgInfo = new QAsnEPGInfo();
                pgInfo.neID = req.neID;
                pgInfo.pgID = pgID;
                pgInfo.pgType = TEBoard1p1Util.PGTYPE;
                pgInfo.proMode = TEBoard1p1Util.PGPROMODE;                
                // Create protect type ,reset
                QAsnNameAndValueString nameValueStr = new QAsnNameAndValueString();
                // PROTECTTYPE
                // Reverse string to QAsnNameAndValueString
                nameValueStr.name = TEBoard1p1Util.PGTYPESTR.getBytes();
                String pgProType = TEBoard1p1Util.getParamValue(rowParams, "hideProtectType");                
                String converType = convertNBIPgProtType(pgProType);
                nameValueStr.value = converType.getBytes();
                pgInfo.pgPara.add(nameValueStr);
                // Work Unit
                int neID = req.neID;
                // parseInt throws on a missing mainSlotNo, which leads to the outer catch and ends
                // filling partway through with the response marked as not successful.
                int nmWorkSlotID = Integer.parseInt(TEBoard1p1Util.getParamValue(rowParams,
                    "mainSlotNo"));                
                // Get NM Slot id
                int workShelfID = TEBoardUtil.getSubrackIDFromSlot(neID, nmWorkSlotID);
                int workSlotID = TEBoardUtil.getSlotIDFromSlot(neID, nmWorkSlotID);
                // A group is added only when both the work slot and the backup slot resolve to a
                // nonzero slot; otherwise the whole group is left out.
                if (workSlotID != 0)
                {
                    // fill the wbrd name list
                    QAsnCPMapInfo workSlotInfo = new QAsnCPMapInfo();
                    workSlotInfo.shelfID = workShelfID;
                    workSlotInfo.slotID = workSlotID;
                    pgInfo.wbrdNameList.add(workSlotInfo);
                    // Protect Unit
                    int nmBackupSlotID = Integer.parseInt(TEBoard1p1Util.getParamValue(rowParams,
                        "backupSlotNo"));
                    // Get subrack id
                    int backupShelfID = TEBoardUtil.getSubrackIDFromSlot(neID, nmBackupSlotID);
                    // Get slot id
                    int backupSlotID = TEBoardUtil.getSlotIDFromSlot(neID, nmBackupSlotID);
                    if (backupSlotID != 0)
                    {
                        // fill the pbrd name list
                        QAsnCPMapInfo backupSlotInfo = new QAsnCPMapInfo();
                        backupSlotInfo.shelfID = backupShelfID;
                        backupSlotInfo.slotID = backupSlotID;
                        pgInfo.pbrdNameList.add(backupSlotInfo);
                        // add the group to response data
                        rsp.ePGs.add(pgInfo);                    
                    }
                }
                // ResourceSlot and TracSlot NGLCT does not support they two attributes,so we ignore
                // the two attributes ,do Not fill the pgInfo
            }
        }
    }
    
    /**
    * 
    * Convert ProType String between NM and NBI value
    * @param pgProType  ProType String
    * @return  return String
    */
    private String convertNBIPgProtType(String pgProType)
    {
        // An empty input is returned as it is; a value that is not numeric is also returned
        // unchanged after logging.
        if (pgProType.isEmpty())
        {
            return pgProType;
        }
        try
        {
            // get the protection change type
            int tmpType = Integer.parseInt(pgProType);
            // The code maps type 6 to 106 and passes every other number through, for example "3"
            // stays "3".
            if (tmpType == 6)
            {
                tmpType = 106;
            }
            return String.valueOf(tmpType);
        }
        catch (Exception e)
        {
            e2eLogger.error("pgPara's proType is null.");
            return pgProType;
        }
    }
}
