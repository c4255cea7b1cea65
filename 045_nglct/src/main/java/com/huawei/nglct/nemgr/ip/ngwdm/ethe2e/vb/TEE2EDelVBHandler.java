/*
 * Deletes an Ethernet VB identified by NE, slot and VB ID. handleRequestImpl checks that the NE
 * and board exist, then loads the VB record. If the VB is active, it connects to the NE over SBI
 * and removes the VB there through delVBFromNE. It then deletes the DB records, removes ELAN OAM
 * data for the VB, and sends a delete notification listing the removed records. Every path returns
 * 0, so success or failure is carried only in rsp.result.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ipservice.QAsnDeleteVBReq;
import com.huawei.network.qasn.m_q_ipservice.QAsnDeleteVBRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc.TEEthXCUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam.TEEthServiceOAMUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2ELog;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2ELogVB;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2ENewError;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TEDeleteVBDBHander;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c01.TEDeleteVBBean;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherBridgeMOPO;

import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * delete vb handler
 *  
 * 
 */
public class TEE2EDelVBHandler extends TEWNEMgrHandler
{

    /**
     * Log message prefixes; the log helpers add the NE and slot, and for bean errors the VB ID,
     * through TEEthE2ELogVB.appendKeyWord.
     */
    private static final String NE_NOT_EXIST = "the ne is not exist! ";
    
    private static final String BOARD_NOT_EXIST = "the board is not exist! ";
    
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
    
    /**
     *  handle the request
     *
     * @param qReq
     * @param qRsp
     * @param tm
     * @return 0
     */
    @Override
    public int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm)
    {
        String FUNC_NAME = "TEE2EDelVBHandler.handleRequestImpl";
        TEEthE2ELog.logFuncBegin(FUNC_NAME);
        QAsnDeleteVBReq req = (QAsnDeleteVBReq)qReq;
        QAsnDeleteVBRsp rsp = (QAsnDeleteVBRsp)qRsp;
        // The error list must exist before any check, because the fill helpers and connectSBIForNE
        // append to it.
        rsp.result.errList = new QAsnErrInfoList();
        
        int neID = req.vbIndex.neID;
        int slotID = req.vbIndex.slotID;
        int vbID = req.vbIndex.vbID;
        int retCode = 0;
        
        // Only the NE and the board are checked here. Unlike creation, no SBI connection is made
        // at this point; that happens only for an active VB.
        if (!isVBValid(neID, slotID, rsp.result))
        {
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return 0;
        }
        
        // A VB ID with no stored record for this NE and slot is reported with its own code, and
        // nothing is deleted.
        TEEtherBridgeMOPO vbMO = TEE2EVBUtil.getVBMOFromDB(neID, slotID, vbID);
        if (null == vbMO)
        {
            TEEthE2ENewError.fillRetCode2Rsp(neID, slotID, 1090598181, rsp.result);
            rsp.result.result = 1090650122;
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return 0;
        }
        
        
        //an active VB must also be deleted from the NE
        if (1 == vbMO.getVBActiveState())
        {
            // The NE is contacted only when the active state is 1. For any other state, the flow
            // goes straight to the DB cleanup. connectSBIForNE has already filled errList, so only
            // the failure result is set here.
            retCode = TEE2EVBUtil.connectSBIForNE(neID, rsp.result.errList);
            if (0 != retCode)
            {
                rsp.result.result = 1090650122;
                TEEthE2ELog.logFuncEnd(FUNC_NAME);
                return 0;
            }
            
            // Deletion on the NE must succeed before the DB record is removed. If it fails, the
            // method returns early and the record stays in the DB.
            retCode = delVBFromNE(neID, slotID, vbID, rsp.result);
            if (0 != retCode)
            {
                TEEthE2ENewError.fillRetCode2Rsp(neID, slotID, vbID, retCode, rsp.result);
                rsp.result.result = 1090650122;
                TEEthE2ELog.logFuncEnd(FUNC_NAME);
                return 0;
            }
        }
        
        
        // delVBMOFromDB fills this list with the removed records, and the notification below sends
        // them.
        List<TEEtherBridgeMOPO> delVBMOList = new ArrayList<TEEtherBridgeMOPO>();
        retCode = TEE2EVBUtil.delVBMOFromDB(neID, slotID, vbID, delVBMOList);
        if (0 != retCode)
        {
            TEEthE2ENewError.fillRetCode2Rsp(neID, slotID, vbID, retCode, rsp.result);
            rsp.result.result = 1090650122;
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return 0;
        }
        
        // OAM cleanup and the delete notification run only after the DB delete has succeeded.
        TEEthServiceOAMUtil.deleteElanOAM(neID, slotID, vbID);
        
        TEDeleteVBDBHander.sendDelVBMessage(neID, slotID, delVBMOList);
        
        rsp.result.result = 0;
        TEEthE2ELog.logFuncEnd(FUNC_NAME);
        return 0;
    }
    
    /**
     * Fills rspRet and returns false at the first missing NE or board, each with its own error
     * code plus the shared failure result.
     */
    private boolean isVBValid(int neID, int slotID, QAsnErrInfoReturn rspRet)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null == ne)
        {
            logNENullError(neID, slotID);
            TEEthE2ENewError.fillRetCode2Rsp(neID, slotID, 1090596385, rspRet);
            rspRet.result = 1090650122;
            return false;
        }
        TEBoard board = ne.getBoard(slotID);
        if (null == board)
        {
            logBoardNullError(neID, slotID);
            TEEthE2ENewError.fillRetCode2Rsp(neID, slotID, 1090646021, rspRet);
            rspRet.result = 1090650122;
            return false;
        }
        return true;
    }
    
    /**
     * delete vb from ne
     * 
     * @param neID
     * @param slotID
     * @param vbID
     * @param rspErrorInfo
     * @return 0:success : other:error code
     */
    public static int delVBFromNE(int neID, int slotID, int vbID, QAsnErrInfoReturn rspErrorInfo)
    {
        int retCode = 0;
        
        //create the sub _func
        int sfid = getSfid();
        
        // The bean is chosen per NE code version. Both variants stop the bean from deleting the DB
        // record itself, because handleRequestImpl does that afterwards through delVBMOFromDB.
        TENEMgrInterface bean = getDelVBBean(neID, sfid);
        
        SubFunc subFunc = TEEthXCUtil.createSubFunc(neID, sfid);
        
        //build the input data
        Datainterface inputData =
                createDataInterface(neID, slotID, vbID);
        
        Datainterface outputData =
                bean.performBussinessProcess(neID, subFunc, inputData, null, null, null);
        
        // A null output is recorded as a fixed code through the code-only overload, since there
        // are no output details to copy.
        if (null == outputData)
        {
        	logOutputDataError(neID, slotID, vbID);
            retCode = 1090646019;
            fillErrorToRsp(neID, rspErrorInfo, retCode);
            return retCode;
        }
       
        // The string error code must be numeric, or Integer.parseInt throws. A nonzero code copies
        // the error details from the output into rspErrorInfo.
        retCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if (0 != retCode)
        {
            logBeanOperError(neID, slotID, vbID);
            fillErrorToRsp(neID, slotID, rspErrorInfo, outputData);
            return retCode;
        }
        return retCode;
    }
    
    
    private static TENEMgrInterface getDelVBBean(int neID, int sfid)
    {
        TENEMgrInterface bean = null;
        // The version is queried with the delete sub-function ID; a result of 1 selects the
        // imported TEDeleteVBBean.
        int vbCodeVersion = TEE2EVBUtil.getVBCodeVersion(neID, sfid);
        if (1 == vbCodeVersion)
        {
            bean = new TEDeleteVBBean() {

                @Override
                public boolean isNeedOperationlog()
                {
                    return false;
                }
                
                @Override
                protected boolean isDelVBFromDB()
                {
                    return false;
                }

                @Override
                public boolean isTriggerByE2E()
                {
                    return true;
                }
            };
        }else
        {
            bean = new com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TEDeleteVBBean()
            {

                @Override
                public boolean isNeedOperationlog()
                {
                    return false;
                }

                @Override
                protected boolean isDelVBFromDB()
                {
                    return false;
                }

                @Override
                public boolean isTriggerByE2E()
                {
                    return true;
                }
            };
        }
        return bean;
    }
    
    private static int getSfid()
    {
        // Sub-function ID for the delete operation, used both for the version lookup and for
        // createSubFunc.
        int sfid = 2108738;
        return sfid;
    }
    
    /**
     * The delete input is one row holding only the neid, slotid and vbid strings.
     */
    private static Datainterface createDataInterface(int neID, int slotID,
            int vbID)
    {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        RowParams rowparams = new RowParams();
        
        inputData.setBussinessParams(bussiness);
        bussiness.addRowParams(rowparams);
        
        Param param = new Param("neid", String.valueOf(neID));
        rowparams.addParam(param);
        
        param = new Param("slotid", String.valueOf(slotID));
        rowparams.addParam(param);
        
        param = new Param("vbid", String.valueOf(vbID));
        rowparams.addParam(param);
        
        return inputData;
    }
    
    /**
     * There are two overloads: one copies details from the bean output, the other records a single
     * code. Both set the shared failure result.
     */
    private static void fillErrorToRsp(int neID, int slotID, QAsnErrInfoReturn rspErrorInfo, Datainterface outputData)
    {
        TEEthXCUtil.fillErrorToRsp(neID, slotID, outputData, rspErrorInfo.errList);
        rspErrorInfo.result = 1090650122;
    }

    private static void fillErrorToRsp(int neID, QAsnErrInfoReturn rspErrorInfo, int retCode)
    {
        TEE2EVBUtil.fillErrorToRsp(rspErrorInfo.errList, neID, retCode);
        rspErrorInfo.result = 1090650122;       
    }

    private void logBoardNullError(int neID, int slotID)
    {
        String tipStr = BOARD_NOT_EXIST;
        tipStr = TEEthE2ELogVB.appendKeyWord(neID, slotID, tipStr);
        e2eLogger.error(tipStr);
    }

    private void logNENullError(int neID, int slotID)
    {
        String tipStr = NE_NOT_EXIST;
        tipStr = TEEthE2ELogVB.appendKeyWord(neID, slotID, tipStr);
        e2eLogger.error(tipStr);
    }
    
    /**
     * Uses the appendKeyWord overload that also adds the VB ID to the message.
     */
    private static void logOutputDataError(int neID, int slotID, int vbID)
    {
        String tipStr = "outputData is null!";
        tipStr = TEEthE2ELogVB.appendKeyWord(neID, slotID, vbID, tipStr);
        e2eLogger.error(tipStr);
    }
    
    private static void logBeanOperError(int neID, int slotID, int vbID)
    {
        String tipStr = "bean oper fail!";
        tipStr = TEEthE2ELogVB.appendKeyWord(neID, slotID, vbID, tipStr);
        e2eLogger.error(tipStr);
    }
}
