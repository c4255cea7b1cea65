/*
 * Handles a request to activate or deactivate one bridge, identified by network element, slot and
 * bridge ID. handleRequestImpl validates the index, connects to the element and loads the bridge
 * record from the database. It then either writes the bridge to the device or removes it, records
 * the new active state in the database, and sends an active-state notification. Every outcome is
 * reported through the response's error list and result field, and the method itself returns 0 on
 * every path.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ipservice.QAsnActiveVBReq;
import com.huawei.network.qasn.m_q_ipservice.QAsnActiveVBRsp;
import com.huawei.network.qasn.m_q_ipservice.QAsnVBActiveRpt;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam.TEEthServiceOAMUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2ECheckVB;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2ELog;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2ELogVB;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2ENewError;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2EStr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.event.TEE2EActiveVBMsg;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.event.TEE2EVBMessage;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.event.TEE2EVBNoticeMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherBridgeMOPO;

import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * VB激活/去激活对外接口
 * 
 */
public class TEE2EActiveVBHandler extends TEWNEMgrHandler {
    /**
     * the ERROR_UNACTIVE_VB_FAIL_WHEN_SAVE_DB
     */
    private static final String ERROR_UNACTIVE_VB_FAIL_WHEN_SAVE_DB = "unactive vb fail when save vb to db! ";

    /**
     * the ERROR_VB_ALREADY_ACTIVE
     */
    private static final String ERROR_VB_ALREADY_ACTIVE = "the vb is active! ";

    /**
     * the ERROR_VB_ALREADY_UNACTIVE
     */
    private static final String ERROR_VB_ALREADY_UNACTIVE = "The vb is unactive! ";

    /**
     * the ERROR_CREATE_VB_TO_NE_FAIL
     */
    private static final String ERROR_CREATE_VB_TO_NE_FAIL = "create vb to ne fail! ";

    /**
     * the ERROR_UNACTIVE_VB_FAIL_WHEN_CREATE_TO_NE
     */
    private static final String ERROR_UNACTIVE_VB_FAIL_WHEN_CREATE_TO_NE =
        "unactive vb fail when create vb to ne! ";

    /**
     * the ERROR_SAVE_VB_TO_DB_FAIL
     */
    private static final String ERROR_SAVE_VB_TO_DB_FAIL = "active vb fail when save vb to db! ";

    /**
     * the e2eLogger
     */
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    /**
     * 激活vb处理
     * @param qReq 请求命令对象
     * @param qRsp 响应命令对象
     * @param tm 任务管理器
     * @return 0成功
     */
    @Override
    public int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
        // This name goes to the begin/end logging and to the validation helper; each of the five
        // exits calls logFuncEnd before returning, so begin and end stay paired.
        String FUNC_NAME = "TEE2EActiveVBHandler.handleRequestImpl";
        TEEthE2ELog.logFuncBegin(FUNC_NAME);

        // The framework passes generic structures, so these casts throw ClassCastException if the
        // request or response is not of the activate-VB type.
        QAsnActiveVBReq req = (QAsnActiveVBReq) qReq;
        QAsnActiveVBRsp rsp = (QAsnActiveVBRsp) qRsp;
        // The response starts with a fresh error list, so entries from later steps collect here
        // with nothing left over from an earlier use of the response.
        rsp.errorInfo.errList = new QAsnErrInfoList();
        int neID = req.vbIndex.neID;
        int slotID = req.vbIndex.slotID;
        int vbID = req.vbIndex.vbID;
        // A failed validation stops the call before any connection or database access, and the
        // result is set to the same failure code used on every failure path below.
        if (!TEEthE2ECheckVB.isVBValid(FUNC_NAME, req.vbIndex, rsp.errorInfo)) {
            rsp.errorInfo.result = 1090650122;
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return 0;
        }

        // The element connection must succeed before the database and device steps. On failure,
        // one entry with objID {neID, slotID, vbID} is appended, e.g. neID 5, slot 2, vb 9 gives
        // objID [5, 2, 9].
        int result = TEE2EVBUtil.connectSBIForNE(neID, rsp.errorInfo.errList);
        if (0 != result) {
            TEEthE2ENewError.fillRetCode2Rsp(neID, slotID, vbID, result, rsp.errorInfo);
            rsp.errorInfo.result = 1090650122;
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return 0;
        }

        // 第一步：查询VB
        TEEtherBridgeMOPO vbMO = TEE2EVBUtil.getVBMOFromDB(neID, slotID, vbID);
        // A missing record leaves nothing to activate or deactivate; constructVBNotExistError sets
        // both the entry and the result, so no result is set here.
        if (null == vbMO) {
            TEEthE2ELogVB.getLog4Invoke(FUNC_NAME, TEEthE2EStr.VB_NOT_EXIST, req.vbIndex);
            constructVBNotExistError(req, rsp);
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return 0;
        }

        // 第二步：激活/去激活VB
        int retCode = activeOrUnActiveVB(req, rsp, vbMO);
        // The failing step has already filled the error list; no notification is sent, and
        // rsp.errorInfo.result is set to the overall failure code.
        if (0 != retCode) {
            rsp.errorInfo.result = 1090650122;
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return 0;
        }
        // 第3步：发送激活通知消息
        sendActiveMessage(neID, slotID, vbMO, req.isActive);

        // The success result is set only after the notification is sent. A bridge already in the
        // requested state also reaches this point, because those checks return 0.
        rsp.errorInfo.result = 0;
        TEEthE2ELog.logFuncEnd(FUNC_NAME);
        return 0;
    }

    /**
     * 激活VB:刻下到设备,修改数据库状态 去激活VB:删除设备上的vb,修改数据库状态
     * @param req 命令
     * @param rsp 返回值
     * @param vbMO 查询到的vbmo
     * @return 0成功
     */
    private int activeOrUnActiveVB(QAsnActiveVBReq req, QAsnActiveVBRsp rsp,
        TEEtherBridgeMOPO vbMO) {
        int neID = req.vbIndex.neID;
        int slotID = req.vbIndex.slotID;
        int isActiveOper = req.isActive;
        // Only isActive == 1 activates; any other value, e.g. 0 or 2, takes the deactivate path.
        if (1 == isActiveOper) {
            return activeVB(neID, slotID, vbMO, rsp.errorInfo);
        } 
        return unActiveVB(neID, slotID, vbMO, rsp.errorInfo);
    }

    /**
     * 激活VB:刻下到设备,修改数据库状态
     * @param neID 网元ID
     * @param slotID 槽位ID
     * @param vbMO vbmo
     * @param errorInfo 返回异常
     * @return 0成功
     */
    private int activeVB(int neID, int slotID, TEEtherBridgeMOPO vbMO,
        QAsnErrInfoReturn errorInfo) {
        int vbID = vbMO.getVBID();
        // 第一步：判断VB激活状态
        if (1 == vbMO.getVBActiveState()) {
            // An already active bridge counts as success: an error-level log is written, but no
            // entry is added and the device and database are left untouched.
            logVBAlreadyActiveError(neID, slotID, vbID);
            return 0;
        }

        // 第二步：VB刻到设备上
        int retCode = TEE2ECreateVBHandler.createVBToNE(neID, slotID, vbID, vbMO, errorInfo);
        // The device write comes before the database update, so a device failure returns its code
        // with the stored state unchanged; no entry is added here, unlike the database failure
        // below.
        if (0 != retCode) {
            logCreateVBToNEError(neID, slotID, vbID, retCode);
            return retCode;
        }

        // 第3步：修改数据库中VB状态
        vbMO.setVBActiveState((short) 1);
        // On a failed save, one entry with objID {neID, slotID, vbID} is added and the code is
        // returned.
        retCode = TEE2EVBUtil.updateVBMOToDB(neID, slotID, vbMO);
        if (0 != retCode) {
            logUpdateVBMOToDBError(neID, slotID, vbID, retCode);
            TEEthE2ENewError.fillRetCode2Rsp(neID, slotID, vbID, retCode, errorInfo);
            return retCode;
        }
        return 0;
    }

    /**
     * <去激活VB，修改VB的激活状态,删除OAM>
     * @param neID 网元ID
     * @param slotID 槽位ID
     * @param vbMO vbMO
     * @param errorInfo 错误响应
     * @return 错误码
     */
    private int unActiveVB(int neID, int slotID, TEEtherBridgeMOPO vbMO,
        QAsnErrInfoReturn errorInfo) {
        int vbID = vbMO.getVBID();

        // 第一步：判断VB激活状态
        if (0 == vbMO.getVBActiveState()) {
            // Like the active check: an inactive bridge returns 0 after logging, with no device,
            // database or OAM change.
            logVBAlreadyUnActiveError(neID, slotID, vbID);
            return 0;
        }

        // 第二步：VB从设备删除
        int retCode = TEE2EDelVBHandler.delVBFromNE(neID, slotID, vbID, errorInfo);
        // Device removal comes before the state update, so a device failure leaves the stored
        // state active and returns the device code without adding an entry here.
        if (0 != retCode) {
            logDelVBFromNEError(neID, slotID, vbID, retCode);
            return retCode;
        }

        // 第3步：修改数据库中VB状态
        vbMO.setVBActiveState((short) 0);
        // A failed save adds one entry for the bridge and returns before the OAM deletion below.
        retCode = TEE2EVBUtil.updateVBMOToDB(neID, slotID, vbMO);
        if (0 != retCode) {
            logUpdateVBMOToDBOnUnActiveError(neID, slotID, vbID, retCode);
            TEEthE2ENewError.fillRetCode2Rsp(neID, slotID, vbID, retCode, errorInfo);
            return retCode;
        }
        // 第四步：删除Elan唯一对应的OAM
        TEEthServiceOAMUtil.deleteElanOAM(neID, slotID, vbID);
        // This point is reached only after device removal and the database update both succeed;
        // the OAM deletion just before it does not change the returned 0.
        return 0;
    }

    /**
     * 发送激活/去激活消息
     * @param neID 网元id
     * @param slotID 板卡id
     * @param vbMO 槽位vb
     * @param isActive 是否激活
     */
    private void sendActiveMessage(int neID, int slotID, TEEtherBridgeMOPO vbMO, int isActive) {
        // The converter takes a list, so the single record is wrapped in a one-element list.
        // isActive is passed through from the request unchanged.
        QAsnVBActiveRpt content = new QAsnVBActiveRpt();
        List<TEEtherBridgeMOPO> vbMOList = new ArrayList<>();
        vbMOList.add(vbMO);
        content.vbInfoList = TEE2EVBUtil.convertPOVBToAsnVB(neID, slotID, vbMOList);
        content.isActive = isActive;
        TEE2EVBMessage e2eVBMsg = new TEE2EActiveVBMsg(content);
        TEE2EVBNoticeMgr.sendActiveNtf(e2eVBMsg);
    }

    /**
     * 拼接VB不存在异常
     * @param req 命令
     * @param rsp 返回值
     */
    private void constructVBNotExistError(QAsnActiveVBReq req, QAsnActiveVBRsp rsp) {
        // Creates one entry from the request index, with objID [neID, slotID, vbID] and this
        // not-exist code, and sets the result so the caller only logs and returns.
        int retCode = 1090598181;
        rsp.errorInfo.errList.addAll(TEEthE2ENewError.createQAsnErrInfo(retCode, req.vbIndex));
        rsp.errorInfo.result = 1090650122;
    }

    /**
     * Each log helper starts from its fixed message, and appendKeyWord adds the element, slot and
     * bridge IDs plus the return code where one is given; the text is then logged at error level.
     */
    private void logUpdateVBMOToDBError(int neID, int slotID, int vbID, int retCode) {
        String tipStr = ERROR_SAVE_VB_TO_DB_FAIL;
        tipStr = TEEthE2ELogVB.appendKeyWord(neID, slotID, vbID, retCode, tipStr);
        e2eLogger.error(tipStr);
    }

    private void logCreateVBToNEError(int neID, int slotID, int vbID, int retCode) {
        String tipStr = ERROR_CREATE_VB_TO_NE_FAIL;
        tipStr = TEEthE2ELogVB.appendKeyWord(neID, slotID, vbID, retCode, tipStr);
        e2eLogger.error(tipStr);
    }

    /**
     * The already-inactive and already-active helpers use the appendKeyWord overload without a
     * return code, since those paths have none.
     */
    private void logVBAlreadyUnActiveError(int neID, int slotID, int vbID) {
        String tipStr = ERROR_VB_ALREADY_UNACTIVE;
        tipStr = TEEthE2ELogVB.appendKeyWord(neID, slotID, vbID, tipStr);
        e2eLogger.error(tipStr);
    }

    private void logVBAlreadyActiveError(int neID, int slotID, int vbID) {
        String tipStr = ERROR_VB_ALREADY_ACTIVE;
        tipStr = TEEthE2ELogVB.appendKeyWord(neID, slotID, vbID, tipStr);
        e2eLogger.error(tipStr);
    }

    private void logUpdateVBMOToDBOnUnActiveError(int neID, int slotID, int vbID, int retCode) {
        String tipStr = ERROR_UNACTIVE_VB_FAIL_WHEN_SAVE_DB;
        tipStr = TEEthE2ELogVB.appendKeyWord(neID, slotID, vbID, retCode, tipStr);
        e2eLogger.error(tipStr);
    }

    private void logDelVBFromNEError(int neID, int slotID, int vbID, int retCode) {
        String tipStr = ERROR_UNACTIVE_VB_FAIL_WHEN_CREATE_TO_NE;
        tipStr = TEEthE2ELogVB.appendKeyWord(neID, slotID, vbID, retCode, tipStr);
        e2eLogger.error(tipStr);
    }
}
