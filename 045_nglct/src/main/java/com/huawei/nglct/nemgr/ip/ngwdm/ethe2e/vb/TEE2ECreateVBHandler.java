/*
 * Creates an Ethernet virtual bridge (VB) on a board when an end-to-end request arrives.
 * handleRequestImpl first fills the response VB info from the request. isVBValid then checks, in
 * order, that the NE exists, that an SBI connection succeeds, that the board exists and that no VB
 * is yet stored for that slot. After that a VB ID is generated, a persistence object is built and
 * written to the database, a create notification is sent, and the response VB info is rebuilt from
 * the stored object. The public static createVBToNE separately drives a create bean with one row
 * of sub-function parameters and records any error in the return structure it is given.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ipservice.QAsnCreateVBReq;
import com.huawei.network.qasn.m_q_ipservice.QAsnCreateVBRsp;
import com.huawei.network.qasn.m_q_ipservice.QAsnVBInfo;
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
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2ELog;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2ELogVB;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2ENewError;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TEVBMgrSuperBean;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TECreateVBDBHandler;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c01.TECreateVBBean;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherBridgeMOPO;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * create vb
 *
 */
public class TEE2ECreateVBHandler extends TEWNEMgrHandler
{
    /**
     * Log message prefixes; each log helper passes them through TEEthE2ELogVB.appendKeyWord with
     * the NE and slot before writing to the E2E logger.
     */
    private static final String NE_NOT_EXIST = "the ne is not exist! ";
    
    private static final String BOARD_NOT_EXIST = "the board is not exist! ";
    
    private static final String BOARD_ONLY_CREATE_ONE_VB = "the board only can create one vb! ";
    
    private static final String OUTPUT_DATA_IS_NULL = "outputData is null!";
    
    private static final String ERROR_BEAN_OPER_FAIL = "bean oper fail!";
    
    /**
     * Static so that the static createVBToNE path and its helpers can log through the same E2E
     * logger.
     */
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
    
    /**
     * 
     *  create VB
     *
     * @param qReq : reqstruct.
     * @param qRsp : rspstruct
     * @param tm : taskmgr
     * @return 0:success : other:error code
     */
    @Override
    public int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm)
    {
        
        String FUNC_NAME = "TEE2ECreateVBHandler.handleRequestImpl";
        TEEthE2ELog.logFuncBegin(FUNC_NAME);
        
        QAsnCreateVBReq req = (QAsnCreateVBReq)qReq;
        QAsnCreateVBRsp rsp = (QAsnCreateVBRsp)qRsp;
        // A fresh error list is attached before any check, so every failure path, including
        // connectSBIForNE, has a list to append its entries to.
        rsp.result.errList = new QAsnErrInfoList();
        
        //set the vbinfo
        setVBInfoFromReq(rsp.vbInfo, req);
        
        // With a shelf ID present, the request slot is converted through TEBoardUtil.neToSlotIDNM,
        // and the result is used for the NE, board and DB lookups. Without one, the slot is used
        // as given. setVBInfoFromReq applies the same rule, so the response index matches the
        // lookups.
        int neID = req.cpIndex.neID;
        int slotID = req.cpIndex.slotID;
        if (null != req.cpIndex.shelfID)
        {
        	slotID = TEBoardUtil.neToSlotIDNM(req.cpIndex.shelfID, req.cpIndex.slotID);
        }
        
        // On a validation failure, isVBValid has already filled rsp.result with the error. The
        // method still returns 0, so callers must read rsp.result and not the return value.
        if (!isVBValid(neID, slotID, rsp))
        {
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return 0;
        }
        
        // The ID is generated only after validation passes, so a rejected request never asks the
        // generator for an ID.
        int vbID = getVBID(neID, slotID);
        
        TEEtherBridgeMOPO vbMO = constructVBMO(vbID, req);
        
        // A DB write error is recorded with the VB ID in the error entry. Unlike a validation
        // failure, it also makes the method return the nonzero code.
        int retCode = TEE2EVBUtil.createVBMOToDB(neID, slotID, vbMO);
        if (0 != retCode)
        {
            TEEthE2ENewError.fillRetCode2Rsp(neID, slotID, vbID, retCode, rsp.result);
            rsp.result.result = 1090650122;
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return retCode;
        }
        
        //send VB create notification
        TECreateVBDBHandler.sendCreateVBMessage(neID, slotID, vbMO);
        
        //set the result 
        rsp.result.result = 0;
        // Replaces the provisional vbInfo built from the request (vbID -1, empty label and owner)
        // with values converted from the stored object. The caller thus receives the generated VB
        // ID, and the name and type that TEE2EVBUtil derived from the request name.
        rsp.vbInfo = TEE2EVBUtil.convertPOVBToAsnVB(neID, slotID, vbMO);
        TEEthE2ELog.logFuncEnd(FUNC_NAME);
        return 0; 
        
    }
    
    /**
     * Stops at the first failed check. Each failure fills rsp.result with its own code plus the
     * shared failure result. Because of the last check, any VB already stored for the slot blocks
     * creation, so a board keeps at most one VB.
     */
    private boolean isVBValid(int neID, int slotID, QAsnCreateVBRsp rsp)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null == ne)
        {
            logNENullError(neID, slotID);
            TEEthE2ENewError.fillRetCode2Rsp(neID, slotID, 1090596385, rsp.result);
            rsp.result.result = 1090650122;
            return false;
        }
        
        // connectSBIForNE adds its own entries to errList; its nonzero return code is then
        // recorded as well.
        int result = TEE2EVBUtil.connectSBIForNE(neID, rsp.result.errList);
        if (0 != result)
        {
            TEEthE2ENewError.fillRetCode2Rsp(neID, slotID, result, rsp.result);
            rsp.result.result = 1090650122;
            return false;
        }
        
        TEBoard board = ne.getBoard(slotID);
        if (null == board)
        {
            logBoardNullError(neID, slotID);
            TEEthE2ENewError.fillRetCode2Rsp(neID, slotID, 1090646021, rsp.result);
            rsp.result.result = 1090650122;
            return false;
        }
        
        // The check is on the list being non-empty, so an existing record with any VB ID rejects
        // the request.
        List<TEEtherBridgeMOPO> vbMOList = TEE2EVBUtil.getVBMOFromDB(neID, slotID);
        if (!vbMOList.isEmpty())
        {
            logVBExistError(neID, slotID);
            TEEthE2ENewError.fillRetCode2Rsp(neID, slotID, 1090598144, rsp.result);
            rsp.result.result = 1090650122;
            return false;
        }
        return true;
    }
    
    /**
     * Builds the provisional response. subSlotID becomes -1 when the request has none, and vbID
     * stays -1 until one is generated. The VB starts inactive with zero logical ports, and label
     * and owner are empty byte arrays.
     */
    private void setVBInfoFromReq(QAsnVBInfo vbInfo, QAsnCreateVBReq req)
    {
        vbInfo.vbIndex.neID = req.cpIndex.neID;
        
        if (null != req.cpIndex.shelfID)
        {
        	vbInfo.vbIndex.slotID = TEBoardUtil.neToSlotIDNM(req.cpIndex.shelfID, req.cpIndex.slotID);
        }else
        {
        	vbInfo.vbIndex.slotID = req.cpIndex.slotID;
        }
        
        if (null != req.cpIndex.subSlotID)
        {
            vbInfo.vbIndex.subSlotID = req.cpIndex.subSlotID;
        }else
        {
            vbInfo.vbIndex.subSlotID = -1;
        }
        
        vbInfo.vbIndex.vbID = -1;
        
        vbInfo.vbAttr.isActive = 0;
        vbInfo.vbAttr.logicportNum = 0;
        vbInfo.vbAttr.vbFilterEnable = req.vbFilterEnable;
        vbInfo.vbAttr.vbLearnMode = req.vbLearnMode;
        vbInfo.vbAttr.vbMacLrnEnable = req.vbMacLrnEnable;     
        vbInfo.vbAttr.vbLabel = "".getBytes();
        // This is the raw request name bytes, not the converted name that constructVBMO stores in
        // the DB object.
        vbInfo.vbAttr.vbName = req.vbName;
        vbInfo.vbAttr.vbOwner = "".getBytes();
    }
    
    /**
     * create vb to ne
     * 
     * @param neID
     * @param slotID
     * @param newVBID
     * @param vbMO
     * @param rspErrRet
     * @return 0:success : other:error code
     */
    public static int createVBToNE(int neID, int slotID, int newVBID, 
            TEEtherBridgeMOPO vbMO, QAsnErrInfoReturn rspErrRet)
    {
        int retCode = 0;
        
        //create the sub _func
        int sfid = getSfid();
        
        // The bean class depends on the NE's VB code version. Either variant marks the call as
        // E2E-triggered and turns off its operation log and its own create notification.
        TENEMgrInterface bean = getCreateVBBean(neID, sfid);
        
        SubFunc subFunc = TEEthXCUtil.createSubFunc(neID, sfid);
        
        //build the input data
        Datainterface inputData =
                createDataInterface(neID, slotID, newVBID, vbMO);
        
        Datainterface outputData =
                bean.performBussinessProcess(neID, subFunc,
                        inputData, null, null, null);
        // A null output means the bean produced no result. A fixed code is then recorded through
        // the overload that takes only a code, since there are no output details to copy.
        if (null == outputData)
        {
            logOutputDataNullError(neID, slotID, newVBID);
            retCode = 1090646019;
            fillErrorToRsp(neID, rspErrRet, retCode);
            return retCode;
        }
        
        
        // The bean reports its status as a string error code, where 0 means success. A non-numeric
        // code makes Integer.parseInt throw NumberFormatException, which nothing here catches.
        retCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if (0 != retCode)
        {
            logBeanOperFailError(neID, slotID, newVBID);
            // On a bean failure the error details are copied from the output data by TEEthXCUtil,
            // not built from the code alone.
            fillErrorToRsp(neID, slotID, rspErrRet, outputData);
            return retCode;
        }
                
        return retCode;
    }
    
    /**
     * A VB code version of 1 selects the imported TECreateVBBean; any other value selects the one
     * in the ethlanservice package. The two anonymous subclasses override the same three hooks in
     * the same way.
     */
    private static TENEMgrInterface getCreateVBBean(int neID, int sfid)
    {
        TENEMgrInterface bean = null;
        int vbCodeVersion = TEE2EVBUtil.getVBCodeVersion(neID, 2108741);
        TEVBMgrSuperBean superBean = null;
        if (1 == vbCodeVersion)
        {
            superBean = new TECreateVBBean(){

                @Override
                public boolean isTriggerByE2E()
                {
                    return true;
                }

                @Override
                public boolean isNeedOperationlog()
                {
                    return false;
                }
                
                @Override
                protected boolean isNeedSendCreateNtf()
                {
                	return false;
                }

            };
        }else
        {
            superBean = new com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TECreateVBBean()
            {
                
                @Override
                public boolean isTriggerByE2E()
                {
                    return true;
                }
                
                @Override
                public boolean isNeedOperationlog()
                {
                    return false;
                }
                
                @Override
                protected boolean isNeedSendCreateNtf()
				{
                	return false;
                }
            };
        }
        
        // The chosen bean is held as a TEVBMgrSuperBean and cast so that performBussinessProcess
        // can be called through TENEMgrInterface.
        bean = (TENEMgrInterface) superBean;
        
        return bean;
    }
    
    /**
     * Builds one parameter row whose values are all strings. The VB type is the bridge type mapped
     * by e2e2NEVBType. lpcount is fixed at "0" and accessenable at 0. Both vbstudymode and
     * vbstudytype carry the learn mode.
     */
    private static Datainterface createDataInterface(int neID, int slotID, 
            int vbID, TEEtherBridgeMOPO vbMO)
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
        
        param = new Param("vbname", vbMO.getVBName());
        rowparams.addParam(param);
        
        param = new Param("vbtype", String.valueOf(TEE2EVBUtil.e2e2NEVBType(vbMO.getBridgeType())));
        rowparams.addParam(param);
        
        param = new Param("lpcount", "0");
        rowparams.addParam(param);
        
        param = new Param("vbstudymode", String.valueOf(vbMO.getVBLearnMode()));
        rowparams.addParam(param);
        
        param = new Param("vbstudytype", String.valueOf(vbMO.getVBLearnMode()));
        rowparams.addParam(param);
        
        param = new Param("ingressfilter", String.valueOf(vbMO.getVBFilterEnable()));
        rowparams.addParam(param);
        
        param = new Param("accessenable", String.valueOf(0));
        rowparams.addParam(param);
        
        param = new Param("macaddrlearn", String.valueOf(vbMO.getVBMacLrnEnable()));
        rowparams.addParam(param);
        
        
        return inputData;
    }
    
    private static int getSfid()
    {
        // Sub-function ID for the create operation. It is passed to createSubFunc, and the delete
        // handler uses its own value.
        int sfid = 2108737;
        return sfid;
    }
    
        
    /**
     * The request name bytes are decoded with the platform default charset. TEE2EVBUtil turns that
     * string into both the stored name and the bridge type. Label, owner, active state and port
     * count start empty or zero.
     */
    private TEEtherBridgeMOPO constructVBMO(int newVBID, QAsnCreateVBReq req)
    {
        TEEtherBridgeMOPO vbMO = new TEEtherBridgeMOPO();
        String e2eVBName = new String(req.vbName);
        vbMO.setVBID(newVBID);
        vbMO.setVBName(TEE2EVBUtil.getWebLCTVBName(e2eVBName));
        vbMO.setVBLearnMode(req.vbLearnMode);
        vbMO.setVBFilterEnable(req.vbFilterEnable);
        vbMO.setVBMacLrnEnable(req.vbMacLrnEnable);
        vbMO.setBridgeType(TEE2EVBUtil.getWebLCTVBType(e2eVBName));
        
        //init info
        vbMO.setVBLabel("");
        vbMO.setVBOwner("");
        vbMO.setVBActiveState((short) 0);
        vbMO.setPortNum(0);
        
        return vbMO;
    }
    
    private int getVBID(int neID, int slotID)
    {
        // A new generator is created and initialised for this NE and slot on each call;
        // generateLinkID then supplies the ID.
        TEVBIDGenerator vbIDGenerator = new TEVBIDGenerator();
        vbIDGenerator.init(neID, slotID);
        return vbIDGenerator.generateLinkID();
    }
    
    /**
     * There are two overloads. This one copies error details from the bean output; the next
     * records a single code. Both set the shared failure result.
     */
    private static void fillErrorToRsp(int neID, int slotID, QAsnErrInfoReturn rspErrRet, Datainterface outputData)
    {
        TEEthXCUtil.fillErrorToRsp(neID, slotID, outputData, rspErrRet.errList);
        rspErrRet.result = 1090650122;
    }

    private static void fillErrorToRsp(int neID, QAsnErrInfoReturn rspErrRet, int retCode)
    {
        TEE2EVBUtil.fillErrorToRsp(rspErrRet.errList, neID, retCode);
        rspErrRet.result = 1090650122;
    }

    
    private static void logBeanOperFailError(int neID, int slotID, int newVBID)
    {
        String tipStr = ERROR_BEAN_OPER_FAIL;
        tipStr = TEEthE2ELogVB.appendKeyWord(neID, slotID, tipStr);
        e2eLogger.error(tipStr);
    }


    /**
     * Only the NE and slot go into the message text.
     */
    private static void logOutputDataNullError(int neID, int slotID, int newVBID)
    {
        String tipStr = OUTPUT_DATA_IS_NULL;
        tipStr = TEEthE2ELogVB.appendKeyWord(neID, slotID, tipStr);
        e2eLogger.error(tipStr);
    }

    private void logVBExistError(int neID, int slotID)
    {
        String tipStr = BOARD_ONLY_CREATE_ONE_VB;
        tipStr = TEEthE2ELogVB.appendKeyWord(neID, slotID, tipStr);
        e2eLogger.error(tipStr);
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

}
