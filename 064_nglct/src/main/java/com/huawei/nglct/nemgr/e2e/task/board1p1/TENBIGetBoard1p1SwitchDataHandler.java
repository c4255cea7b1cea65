/*
 * Answers a switch-data query for one board 1+1 protection group. After checking that the NE is
 * listed and that an SBI connection can be made, it queries the NE's groups through
 * TEBoard1p1QueryBean with subfunction 2105346 and scans the rows for the requested pgID. A row
 * error for that group becomes a failed result with its code and text; a normal row is copied into
 * rsp.swData. Every path returns 0, so the outcome travels only in rsp.result.
 */
package com.huawei.nglct.nemgr.e2e.task.board1p1;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_sdh_devprotect.QAsnEPGSwitchRpt;
import com.huawei.network.qasn.m_q_sdh_devprotect.QAsnGetEPGSwitchDataReq;
import com.huawei.network.qasn.m_q_sdh_devprotect.QAsnGetEPGSwitchDataRsp;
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
import com.huawei.nglct.nemgr.necommon.board1p1protection.TEBoard1p1QueryBean;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * TENBIGetPGSwitchDataServerTask handler
 */
public class TENBIGetBoard1p1SwitchDataHandler extends TEWNEMgrHandler
{
    
    /**
     * Log handle
     */
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
    
    /**
     * Errors are reported only through rsp.result; the int return carries nothing, as each path,
     * the catch included, returns 0.
     */
    @Override
    protected int handleRequestImpl(FStruct aReq, FStruct aRsp, TaskMgr tm)
    {
        {
            // Any exception inside, such as a ClassCastException from the casts or a
            // NumberFormatException while filling, is only logged at info level, so rsp keeps
            // whatever was written before the throw.
            try
            {
                e2eLogger.info("handleRequestImpl: handle QAsnGetEPGSwitchDataReq begin.");
                
                QAsnGetEPGSwitchDataReq req = (QAsnGetEPGSwitchDataReq)aReq;
                QAsnGetEPGSwitchDataRsp rsp = (QAsnGetEPGSwitchDataRsp)aRsp;
                
                // check condition
                if (!checkCondition(req, rsp))
                {
                    e2eLogger.info("handleRequestImpl: handle QAsnGetEPGSwitchDataReq end.");
                    return 0;
                }
                
                int neID = req.neID;
                
                if (!createSBIConnect(neID, rsp))
                {
                    e2eLogger.error("connectSBIForNEImpl: Connect to ne failed! neID->" + neID);
                    return 0;
                }
                
                // Create 1p1 problem module subfunctions for the query input data
                Datainterface inputData =
                    TEBoard1p1Util.createQuery1p1InfoInputData(neID);
                
                // Create 1p1 problem module subfunctions for the query
                TENEMgrInterface dataHandleBean = new TEBoard1p1QueryBean();
                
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
                
                // getBigErrorCode parses the package-level error code and gives 0 when the code
                // string is null; a non-numeric code throws and ends in the catch.
                int errorCode = TEBoard1p1Util.getBigErrorCode(outputData);

                // Only a big error code of 2 stops here; any other value, non-zero ones included,
                // goes on to row filling, where row errors are checked per group.
                if (errorCode == 2)
                {
                    String tipStr = "handleRequestImpl: Query Board1p1 from ne fail! ";
                    tipStr +=
                        String.format("[neID:%d errCode:%d]", req.neID, errorCode);
                    e2eLogger.error(tipStr);
                    rsp.result.retCode = errorCode;
                    rsp.result.isSuccess = false;
                    return 0;
                }
                
                // fill the response data
                fillResponseData(req, outputData, rsp);
                e2eLogger.info("handleRequestImpl: handle QAsnGetEPGSwitchDataReq end.");
            }
            catch (Exception e)
            {
                e2eLogger.info("SDH Device,weblct can not query data.");
            }
            
        }
        return 0;
    }
    
    /**
     * Check the condition of the command
     * 
     * @param req request value
     * @param rsp response value
     * @return true, continue process
     *         false, is not continue process
     */
    private boolean checkCondition(QAsnGetEPGSwitchDataReq req, QAsnGetEPGSwitchDataRsp rsp)
    {
        // Ne exists
        int neID = req.neID;
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        // Only the result of this second getNE call is checked; a null NE stops the query with
        // retCode 0x41012e21 and isSuccess false.
        ne = TENEListMgr.getInstance().getNE(neID);
        if (null == ne)
        {
            String tipStr = "checkCondition: The ne is not exist! ";
            tipStr += String.format("[neID:%d]", neID);
            e2eLogger.error(tipStr);
            rsp.result.retCode = 0x41012e21;
            rsp.result.isSuccess = false;
            return false;
        }
       
        return true;
    }
    
    /**
     * Connect SBI by Ne id
     * 
     * @param neID ne id
     * @param rsp response value
     * @return connect result
     */
    private boolean createSBIConnect(int neID, QAsnGetEPGSwitchDataRsp rsp)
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
     * fill the response data
     * @param req request data
     * @param outputData query result
     * @param rsp response data
     */
    private void fillResponseData(QAsnGetEPGSwitchDataReq req, Datainterface outputData,
        QAsnGetEPGSwitchDataRsp rsp)
    {
        // get the data bussiness
        BussinessParams outputBussiness = outputData.getBussinessParams();
        
        // A query result with no business params cannot be scanned, so it is reported as a failure
        // with retCode 0x41020008 instead of leaving rsp untouched.
        if (outputBussiness == null)
        {
            String tipStr = "outputBussiness is null!";
            e2eLogger.error(tipStr);
            rsp.result.retCode = 0x41020008;
            rsp.result.isSuccess = false;
            return;
        }
        
        // get the list size
        int count = outputBussiness.getRowParamsCount();
        
        // fill the response data
        for (int i = 0; i < count; i++)
        {
            RowParams rowParams = outputBussiness.getRowParams(i);
            
            // A row that carries row errors describes a failed group; its groupID is read from the
            // first row error's params, not from the row's own params, and a missing groupID param
            // throws into the caller's catch.
            if (rowParams.getRowErrorsCount() != 0)
            {
                int groupID =
                    Integer.parseInt(rowParams.getRowErrors(0).getParam("groupID").getValue());
                
                // Only an error for the requested group fails the response, taking its code and
                // error text as retCode and reason, and the loop then stops; errors for other
                // groups are skipped.
                if (req.pgID == groupID)
                {
                    // set the response data
                    rsp.result.isSuccess = false;
                    // get the first error code
                    int errcode =
                        Integer.parseInt(rowParams.getRowErrors(0)
                            .getErrorMessage()
                            .getErrorcode());
                    rsp.result.retCode = errcode;
                    
                    rsp.result.reason =
                        rowParams.getRowErrors(0).getErrorMessage().getErrorinfo().getBytes();
                    break;
                }
                
                continue;
            }
            
            // getParamNumberValue gives -1 when groupID is missing, "-" or not a number, so such
            // rows only match a request whose pgID is -1.
            int pgID = getParamNumberValue(rowParams, "groupID");
            
            // Matching is exact: unlike the group-info query, a pgID of 0 here does not select
            // every group.
            if (req.pgID != pgID)
            {
                continue;
            }
            
            // Create group switch data object
            QAsnEPGSwitchRpt pgInfo = rsp.swData;
            
            // Fields are written into the existing rsp.swData object rather than a new one; if
            // several rows match, the scalar fields take the last row's values and the unit lists
            // collect entries from each.
            pgInfo.neID = req.neID;
            pgInfo.pgID = pgID;
            pgInfo.pgType = TEBoard1p1Util.PGTYPE;
            
            // switchState is taken from the backupState param and is -1 when that param is absent
            // or not numeric.
            int switchState = getParamNumberValue(rowParams, "backupState");
            pgInfo.switchState = switchState;
            
            // Work Unit
            int neID = req.neID;
            int nmWorkSlotID = getParamNumberValue(rowParams, "workSlotNo");
            
            // A work slot of -1 (missing, "-" or non-numeric) adds no entry to workUnitList;
            // otherwise the NM slot number is passed through TEBoardUtil for its shelf and slot
            // ids.
            if (nmWorkSlotID != -1)
            {
                // Get NM Slot id
                int workShelfID = TEBoardUtil.getSubrackIDFromSlot(neID, nmWorkSlotID);
                // Get slot id
                int workSlotID = TEBoardUtil.getSlotIDFromSlot(neID, nmWorkSlotID);
                
                QAsnCPMapInfo cpMapInfo = new QAsnCPMapInfo();
                
                cpMapInfo.shelfID = workShelfID;
                cpMapInfo.slotID = workSlotID;
                
                pgInfo.workUnitList.add(cpMapInfo);
            }
            
            // Protect Unit
            int nmBackupSlotID = Integer.parseInt(TEBoard1p1Util.getParamValue(rowParams,
                "backupSlotNo"));
            // Get subrack id
            int backupShelfID = TEBoardUtil.getSubrackIDFromSlot(neID, nmBackupSlotID);
            // Get slot id
            int backupSlotID = TEBoardUtil.getSlotIDFromSlot(neID, nmBackupSlotID);
            
            // The protect unit is written into the protectUnit object already held by swData.
            // backupSlotNo goes through Integer.parseInt directly, so an empty or non-numeric
            // value throws after the work unit was added.
            QAsnCPMapInfo backupSlotInfo = pgInfo.protectUnit;
            backupSlotInfo.shelfID = backupShelfID;
            backupSlotInfo.slotID = backupSlotID;
            
            // ORG Work Unit
            int nmMainSlotID = getParamNumberValue(rowParams, "mainSlotNo");
            if (nmMainSlotID != -1)
            {
                // Get NM Slot id
                // Get subrack id
                int mainShelfID = TEBoardUtil.getSubrackIDFromSlot(neID, nmMainSlotID);
                // Get slot id
                int mainSlotID = TEBoardUtil.getSlotIDFromSlot(neID, nmMainSlotID);
                QAsnCPMapInfo cpMapInfo = new QAsnCPMapInfo();
                cpMapInfo.shelfID = mainShelfID;
                cpMapInfo.slotID = mainSlotID;
                
                pgInfo.orgWbrdUnitList.add(cpMapInfo);
            }
            
            // Success is set only once a matching normal row has been copied; when no row matches,
            // isSuccess and retCode keep whatever value rsp held before.
            rsp.result.isSuccess = true;
        }
    }
    
    /**
     * get the number parameter
     * @param rowParams rowParams
     * @param paramName paramName
     * @return the value of the parameter 
     */
    private int getParamNumberValue(RowParams rowParams, String paramName)
    {
        String paramvalue = TEBoard1p1Util.getParamValue(rowParams, paramName);
        // set the value of the parameter
        int tempvalue = -1;
        // if there is no parameter
        if (paramvalue.equals("") || paramvalue.equals("-"))
        {
            // Empty and "-" both mean no value. For example, "7" gives 7, "-" gives -1 and "x1"
            // gives -1 through the catch; a stored "-1" also gives -1, so callers cannot tell it
            // from a missing value.
            return -1;
        }
        try
        {
            tempvalue = Integer.parseInt(paramvalue);
        }
        catch (Exception e)
        {
            tempvalue = -1;
        }
        return tempvalue;
    }
    
}
