/*
 * Activates or deactivates a batch of WDM cross-connections on NEs, and handles SNCP work/protect
 * pairs as a unit. decode turns each request pair into TEWDMEXC objects held per NE and serial ID.
 * When the recreate switch is on, decode instead queues pairs with no matching stored XC in
 * createReq. configWdmEXC then sends add or delete XC commands for the plain XCs, and configSncp
 * drives the protection-pair commands; each successful XC lands in wdmXCs_be_merged and each
 * failure in operResultMap. updateDB persists the new active state and raises an event, the
 * response is built from the two collections, and queued pairs are finally recreated through
 * TECreateExcServiceHandler. All of this lives in instance fields that executeTask never clears,
 * so results from an earlier call on the same instance stay in the maps.
 */
package com.huawei.nglct.nemgr.otn.handler.exc;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.database.UserCfgParamMgr;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_otnxc.QAsnActivateOTNXCRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnCreateOTNXCReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnCreateOTNXCRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXC;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXCPair;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXCTP;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ngwdm.exc.TEWDMEXCUtil;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.TEExcMgrUtil;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;
import com.huawei.nglct.nemgr.otn.util.TEMoToQAsnObjConvertor;
import com.huawei.nglct.nemgr.otn.util.TEOAsnValueConvert;
import com.huawei.nglct.nemgr.otn.util.TEQErrorInfoUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.util.convert.TEDomainMgr;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Activates or deactivates WDM cross-connections and SNCP pairs on the NEs.
 */
public class TEActiveExcServiceHandler
    extends TEAbstractTaskHandler<QAsnCreateOTNXCReq, QAsnActivateOTNXCRsp> {
    /**
     * The Constant TE_ERR_OPERERROR_FAILED.
     */
    public static final int TE_ERR_OPERERROR_FAILED = 1107329312;
    /**
     * The Constant TE_ERR_OPERERROR_PART_SUCCESS, PART_SUCCESS.
     */
    public static final int TE_ERR_OPERERROR_PART_SUCCESS = 1107329313;
    
    /**
     * sncp: the protection group does not exist.
     */
    public static final int NSERR_OPS_PG_NOT_EXIST = 39298;
    private final Logger logger = LoggerFactory.getLogger(TEActiveExcServiceHandler.class);
    /**
     * xc level: ge.
     */
    public static final int XC_LEVEL_GE = 257;
    
    /**
     * xc level: gfp.
     */
    public static final int XC_LEVEL_GEGFT = 261;
    
    /**
     * xc level: sdh.
     */
    public static final int XC_LEVEL_GESDH = 263;
    
    /**
     * The Constant SEVTYPE_ODU_RATE.
     */
    public static final int SEVTYPE_ODU_RATE = 1249245569;
    
    /**
     * The reserved-byte parts of every add and delete XC command get this value as text, that is
     * "65535".
     */
    private static final int PATHID_VALUE = 0xFFFF;
    /**
     * Set by decode from req.isActived == 1. It chooses between the add and delete command names,
     * the active state written to each XC and to the database, and activeSncp versus unactiveSncp.
     */
    private boolean activeOper;
    private static final String INVALID_VALUE = String.valueOf(PATHID_VALUE);
    private static final int XC_CFG_STATIC = 1;
    /**
     * Shared by all instances; it builds the response instead of encode when the first pair asks
     * for a lossless ODUflex creation.
     */
    private static final TEActiveExcGhaoHandler ghaoHandler =
        new TEActiveExcGhaoHandler(2621512);
    /**
     * Passed to setXcActiveStatus in updateDB depending on activeOper.
     */
    private static final int ACTIVED = 1;
    private static final int UNACTIVED = 0;
    /**
     * Protection types for which sendCommandToCreateSNCP adds the TCM-level command.
     */
    private static final int SNC_N = 3;
    private static final int SNC_S = 4;
    /**
     * Timeout argument given to every sendCommand call in this handler.
     */
    private static final int TIME_OUT = 20;
    /**
     * Fields a stored XC must match in getSNCPXc; unlike fillData's lookup, this list is fixed
     * here.
     */
    private static final List<String> QUERYPARAM_FOR_SNCP = new ArrayList<>();
    /**
     * NE ID to serial ID to the XC built by decode. It holds both units of each SNCP pair, and
     * configWdmEXC skips those units by checking sncpGroupsMap.
     */
    private Map<Integer, Map<Integer, TEWDMEXC>> wdmXCsMap = new HashMap<>();
    /**
     * Only the XCs whose command succeeded, or SNCP pairs that were processed, keyed like
     * wdmXCsMap. updateDB writes exactly these to the database.
     */
    private Map<Integer, Map<Integer, TEWDMEXC>> wdmXCs_be_merged = new HashMap<>();
    /**
     * Per NE, one int[2] per protection pair: index 0 is the work serial ID and index 1 the
     * protect serial ID.
     */
    private Map<Integer, List<int[]>> sncpGroupsMap = new HashMap<>();
    /**
     * Per NE, serial ID to error code. A later code for the same serial replaces an earlier one,
     * and every entry becomes one QAsnErrInfo in the response.
     */
    private Map<Integer, Map<Integer, Integer>> operResultMap = new HashMap<>();
    /**
     * Receives header fields and the pairs that must be recreated. executeTask only runs the
     * create handler when its xcList is non-empty.
     */
    private QAsnCreateOTNXCReq createReq = new QAsnCreateOTNXCReq();
    /**
     * Serial IDs whose database update succeeded; together with operResultMap it yields the global
     * error code.
     */
    private List<Integer> succesXCSerialIDs = new ArrayList<>();
    /**
     * True only when the configuration value b_NeedActiceExc equals "1" ignoring case; it stays
     * false if the value is absent.
     */
    private boolean isNeedActive = false;
    private static final String TSDNSwitchName = "tsdnServiceUnlock";
    private static final String TSDNSwitchOn = "1";
    public static final String E2E_CREATE_LOSSLESS_ODUFlex_TRAIL = "1";
    
    static {
        // Order matters only for readability; getAllBySample receives these as the sample's match
        // keys.
        QUERYPARAM_FOR_SNCP.add("devID");
        QUERYPARAM_FOR_SNCP.add("subrackID");
        QUERYPARAM_FOR_SNCP.add("srcSlotID");
        QUERYPARAM_FOR_SNCP.add("srcPortID");
        QUERYPARAM_FOR_SNCP.add("srcPathID");
        QUERYPARAM_FOR_SNCP.add("snkSlotID");
        QUERYPARAM_FOR_SNCP.add("snkPortID");
        QUERYPARAM_FOR_SNCP.add("snkPathID");
        QUERYPARAM_FOR_SNCP.add("XCLevel");
    }
    
    /**
     * Instantiates a new TEActiveExcServiceHandler.
     *
     * @param cmdcode cmdcode
     */
    public TEActiveExcServiceHandler(int cmdcode) {
        super(cmdcode);
    }
    
    /**
     * Order of steps: decode fills the maps, then XC and SNCP commands are sent, then the database
     * is updated only if something succeeded, then the response is built. If the request is
     * lossless and the global code is non-zero, neither encode nor the ghao handler runs, so rsp
     * keeps the errorInfo it arrived with. Recreation runs last, and its result is folded in only
     * when the activate result is still 0. Its error list is always appended.
     */
    @Override
    protected Result<?> executeTask(QAsnCreateOTNXCReq req, QAsnActivateOTNXCRsp rsp, Task task) {
        String taskflag ;
        QAsnActivateOTNXCRsp activateOTNXCRsp = rsp;
        boolean isNBI = false;
        taskflag = null;
        // The flag is decoded as UTF-8, and the request counts as NBI when it starts with "nbi" in
        // any case; for example "NBI_task" gives true and "web" gives false.
        if (req.taskFlag != null) {
            try {
                if (req.taskFlag != null) {
                    taskflag = new String(req.taskFlag, "UTF-8");
                    isNBI = taskflag.toLowerCase(Locale.ENGLISH).startsWith("nbi");
                }
            } catch (UnsupportedEncodingException e) {
                logger.error("TEActiveExcServiceHandler: taskFlag fail!", e);
            }
        }
        // 读取开关变量
        String activeFlag = UserCfgParamMgr.getInstance().GetTransValueByName("b_NeedActiceExc");
        // 转换成BOOL变量
        if (null != activeFlag) {
            // Must be set before decode, because decode reads it to decide whether missing XCs are
            // queued for recreation.
            isNeedActive = "1".equalsIgnoreCase(activeFlag);
        }
        // decode must run first; configWdmEXC and configSncp only read the maps it fills.
        decode(req, isNBI);
        configWdmEXC(isNBI);
        configSncp();
        // fill db.
        if (!wdmXCs_be_merged.isEmpty()) {
            updateDB(taskflag);
        }
        logger.info("isCreateLossLessXC:{}", isCreateLossLessXC(req));
        // Each call re-reads the first pair's "lossless" extended attribute, so all three checks
        // agree for one request.
        if (!isCreateLossLessXC(req)) {
            logger.info("enter active qx.");
            encode(activateOTNXCRsp);
        } else if (isCreateLossLessXC(req) && getGlobalErrorCode() == 0) {
            logger.info("enter querey gaho ably.");
            activateOTNXCRsp = ghaoHandler.encode(activateOTNXCRsp);
        }
        // NeedActive && list is not empty, do ReCreate:
        if (isNeedActive && !createReq.xcList.isEmpty()) {
            QAsnCreateOTNXCRsp createXCRsp = new QAsnCreateOTNXCRsp();
            // Recreation reuses the create handler with the copied header fields and the pairs
            // that decode found missing on the NE.
            new TECreateExcServiceHandler(2621509).execute(createReq,
                createXCRsp, task);
            // merge the create result into the activate response.
            QAsnErrInfoReturn err = new QAsnErrInfoReturn();
            err.result = createXCRsp.errorInfo.result;
            err.errList = createXCRsp.errorInfo.errList;
            // A failure from the activate step is kept over the create result; only a zero result
            // is replaced.
            if (activateOTNXCRsp.errorInfo.result == 0) {
                activateOTNXCRsp.errorInfo.result = createXCRsp.errorInfo.result;
            }
            activateOTNXCRsp.errorInfo.errList.addAll(createXCRsp.errorInfo.errList); 
        }
        // The global code is derived from the successful serial IDs and the per-XC error codes by
        // TEQErrorInfoUtil.
        return new Result<>(getGlobalErrorCode());
    }
    
    /**
     * Saves the active status of the configured XCs to the database and sends an event per NE.
     *
     * @param taskflag string
     */
    protected void updateDB(String taskflag) {
        // One setXcActiveStatus call per NE with all its merged XCs; the serial ID list is reused
        // and cleared per NE.
        Iterator<Integer> iter = wdmXCs_be_merged.keySet().iterator();
        List<Integer> tempSerailIDs = new ArrayList<>();
        while (iter.hasNext()) {
            int neID = iter.next();
            List<TEWDMEXC> tempWdmXCs = new ArrayList<>();
            tempSerailIDs.clear();
            tempWdmXCs.addAll(wdmXCs_be_merged.get(neID).values());
            tempSerailIDs.addAll(wdmXCs_be_merged.get(neID).keySet());
            Result<?> result = TEOtnQLayerServiceCenter.getTEOTNMoServiceIF()
                .setXcActiveStatus(neID, tempWdmXCs, activeOper ? ACTIVED
                    : UNACTIVED);
            // On failure, every serial of that NE gets the database error code and none counts as
            // successful. On success, the serials are recorded and one event per NE carries the
            // stored result under "activeEXC" or "deactiveEXC".
            if (result.isFailed()) {
                getLogger().error("save to db failed! ");
                for (Integer serialID : tempSerailIDs) {
                    fillErrorCode(neID, serialID, result.getErrcode());
                }
            } else {
                succesXCSerialIDs.addAll(tempSerailIDs);
                String eventObjStr = activeOper ? "activeEXC"
                    : "deactiveEXC";
                MapEvent event = new MapEvent("com.huawei.weblct.otn_service.AFTER_EXC_EVENT");
                // taskFlag is only attached when the request carried one that decoded as UTF-8.
                if (null != taskflag) {
                    event.setObject("taskFlag", taskflag);
                }
                event.setObject(eventObjStr, result.getResultObj());
                TEOtnQLayerServiceCenter.getNemgrEventService()
                    .sendSyncEvent(event);
            }
        }
        
    }
    
    // Checks whether the first XC requests a lossless ODUflex creation.
    private boolean isCreateLossLessXC(QAsnCreateOTNXCReq req) {
        // Only the first pair decides. An empty list, a null first element or a work XC without
        // extended attributes means not lossless.
        if (req.xcList.isEmpty() || null == req.xcList.get(0)
            || null == ((QAsnOTNXCPair) req.xcList.firstElement()).workXC.exAttrList) {
            return false;
        }
        QAsnOTNXC asnXC = ((QAsnOTNXCPair) req.xcList.firstElement()).workXC;
        // getExtAttrValue returns "-1" for a missing or blank attribute; any value other than "1"
        // also yields false.
        if (String.valueOf(-1).equals(getExtAttrValue(asnXC.exAttrList,
            "lossless"))) {
            return false;
        }
        return TEActiveExcServiceHandler.E2E_CREATE_LOSSLESS_ODUFlex_TRAIL
            .equals(getExtAttrValue(asnXC.exAttrList, "lossless"));
    }
    
    /**
     * Sends the activate or deactivate commands for the XCs that are not SNCP units.
     *
     * @param isNBI isNBI
     * @return int int
     */
    protected int configWdmEXC(boolean isNBI) {
        // For each NE, the stored XCs are fetched once and SNCP units are skipped.
        // isNeedSendCommand filters out XCs already in the target state, and the rest are sent in
        // one batch per NE. retCode is overwritten per NE by the transport failure code or by
        // processAfterSendOper's result.
        int retCode = 0;
        Iterator<Integer> iter = wdmXCsMap.keySet().iterator();
        ArrayList<Operation> opers = new ArrayList<>(); 
        Map<Integer, Operation> operMapList = new HashMap<>();
        // Read once per call. When the switch equals "1", deactivation of XCs flagged as potal is
        // allowed.
        boolean isTsdnServiceUnlock =
            TSDNSwitchOn.equals(UserCfgParamMgr.getInstance()
                .GetTransValueByName(TSDNSwitchName));
        while (iter.hasNext()) {
            int neID = iter.next();
            Result<List<TEWDMEXC>> ret = TEOTNExcMo.getInstance()
                .getAll(neID);
            List<TEWDMEXC> moxcList = null;
            // If the stored list cannot be read, moxcList stays null and isNeedSendCommand treats
            // every XC as needing a command.
            if (ret.isSucess()) {
                moxcList = ret.getResultObj();
            }
            opers.clear();
            operMapList.clear();
            Map<Integer, TEWDMEXC> temp = wdmXCsMap.get(neID);
            Iterator<Integer> serialIDs = temp.keySet().iterator();
            while (serialIDs.hasNext()) {
                int serialID = serialIDs.next();
                if (isSncpUnit(neID, serialID)) {
                    continue;
                }
                TEWDMEXC wdmXC = temp.get(serialID);
                if (isNeedSendCommand(wdmXC, moxcList, isNBI, serialID)) {
                    boolean isPotal = false;
                    // Only deactivation is checked: the first stored XC with the same TTPs
                    // decides. If it is flagged potal (1) and the switch is off, error 1091674962
                    // is recorded and no command is built. With the switch on, the loop just stops
                    // and the command is built.
                    if (!activeOper && moxcList != null) {
                        for (TEWDMEXC moxc : moxcList) {
                            if (moxc.equalTTP(wdmXC)
                                && moxc.getIsPotal().intValue() == 1) {
                                if (!isTsdnServiceUnlock) {
                                    fillErrorCode(neID, serialID,
                                        1091674962);
                                    isPotal = true;
                                }
                                break;
                            }
                        }
                    }
                    if (isPotal) {
                        continue;
                    }
                    // Keyed by serial ID so that fault codes can later be matched back to the XC
                    // they belong to.
                    operMapList.put(serialID,
                        crtOperation(neID, wdmXC));
                }
            }
            opers.addAll(operMapList.values());
            if (opers.isEmpty()) {
                continue;
            }
            // All operations for one NE go in a single command exchange.
            OperationResult result = TECommuNEMgr.getInstance().sendCommand(neID,
                opers, TIME_OUT, null);
            // A transport-level failure marks every serial in the batch with the transport code;
            // nothing from this NE is merged.
            if (result.retCode != 0) {
                retCode = TE_ERR_OPERERROR_FAILED;
                serialIDs = operMapList.keySet().iterator();
                while (serialIDs.hasNext()) {
                    fillErrorCode(neID, serialIDs.next(), result.retCode);
                }
                continue;
            }
            // The transport succeeded, so each operation's own fault code is checked per serial.
            retCode = processAfterSendOper(neID, operMapList);
        }
        return retCode;
    }
    
    /**
     * Activates or deactivates the SNCP work and protection pairs.
     *
     * @return int int
     */
    protected int configSncp() {
        // Always returns 0; outcomes are reported only through fillErrorCode and wdmXCs_be_merged.
        // Each pair is handled in the order decode registered it.
        int retCode = 0;
        Iterator<Integer> iter = sncpGroupsMap.keySet().iterator();
        while (iter.hasNext()) {
            int neID = iter.next();
            List<int[]> serialIDs = sncpGroupsMap.get(neID);
            for (int[] serialIDArr : serialIDs) {
                TEWDMEXC workXC = getWdmXC(neID, serialIDArr[0]);
                TEWDMEXC protectXC = getWdmXC(neID, serialIDArr[1]);
                if (activeOper) {
                    activeSncp(neID, serialIDArr, workXC, protectXC);
                } else {
                    unactiveSncp(neID, serialIDArr, workXC, protectXC);
                }
            }
        }
        return retCode;
    }
    
    private void activeSncp(int neID, int[] serialIDArr, TEWDMEXC workXC,
        TEWDMEXC protectXC) {
        // The group ID comes from the request's sncpPGID. Only when that is 0 or less is the
        // stored XC queried, and only then is activeState read. With a request group ID,
        // activeState stays -1, so no create command is sent and the pair is just merged and its
        // attributes set.
        int retCode = 0;
        int pgID = 0;
        if (workXC != null) {
            pgID = workXC.getPGID();
        }
        int activeState = -1;
        // getSNCPXc fails when no stored XC matches, and the error is then recorded only against
        // the work serial.
        if (pgID <= 0) {
            Result<TEWDMEXC> ret = getSNCPXc(workXC);
            if (ret.isFailed()) {
                fillErrorCode(neID, serialIDArr[0], ret.getErrcode());
                return;
            }
            pgID = ret.getResultObj().getPGID();
            activeState = ret.getResultObj().getActiveState();
        }
        // Without a usable group ID, both units get error 43938.
        if (pgID <= 0) {
            retCode = 43938;
            fillErrorCode(neID, serialIDArr[0], retCode);
            fillErrorCode(neID, serialIDArr[1], retCode);
            return;
        } 
        // Example: sncpPGID 0, stored XC with PGID 5 and active state 0 leads to creation of
        // protection group 5, then the PGID is stamped on both units and the attribute commands
        // are sent.
        if (activeState == 0) {
            retCode = sendCommandToCreateSNCP(neID, pgID, workXC, protectXC);
            if (retCode != 0) {
                fillErrorCode(neID, serialIDArr[0], retCode);
                fillErrorCode(neID, serialIDArr[1], retCode);
                return;
            }  
        } 
            // This runs unconditionally after the create step, so a pair that needed no creation
            // is still merged for the database update.
            workXC.setPGID(pgID);
            if (protectXC != null) {
                protectXC.setPGID(pgID);
            }
            processAfterSendOper(neID, serialIDArr[0], workXC);
            processAfterSendOper(neID, serialIDArr[1], protectXC);
        // Its return value is always 0 and is not checked, so attribute command failures do not
        // reach the response.
        sendCommandToSetSNCPAttr(neID, pgID, workXC, protectXC);
    }
    
    private Result<TEWDMEXC> getSNCPXc(TEWDMEXC workXC) {
        // Returns the first stored XC matching the nine QUERYPARAM_FOR_SNCP fields. The error code
        // is TE_ERR_OPERERROR_FAILED when the query fails or finds nothing, and otherwise the
        // query's own code.
        Result<TEWDMEXC> result = new Result<>();
        Result<List<TEWDMEXC>> res = TEOTNExcMo.getInstance().getAllBySample(
            workXC, QUERYPARAM_FOR_SNCP);
        if (res.isSucess() && res.getResultObj() != null
            && !res.getResultObj().isEmpty()) {
            result.setResultObj(res.getResultObj().get(0));
        }
        if (result.getResultObj() == null) {
            result.setErrcode(TE_ERR_OPERERROR_FAILED);
        } else {
            result.setErrcode(res.getErrcode());
        }
        return result;
    }
    
    private void unactiveSncp(int neID, int[] serialIDArr, TEWDMEXC workXC,
        TEWDMEXC protectXC) {
        // Unlike activeSncp, the stored XC is always queried here because its active state and
        // potal flag drive the decision. The request's PGID wins, and the stored one is only a
        // fallback.
        int retCode = 0;
        int pgID = workXC.getPGID();
        int activeState = -1;
        Result<TEWDMEXC> ret = getSNCPXc(workXC);
        if (ret.isFailed()) {
            fillErrorCode(neID, serialIDArr[0], ret.getErrcode());
            return;
        } 
        activeState = ret.getResultObj().getActiveState();
        if (pgID <= 0) {
            pgID = ret.getResultObj().getPGID();
        }
        if (pgID <= 0) {
            retCode = 43938;
            fillErrorCode(neID, serialIDArr[0], retCode);
            fillErrorCode(neID, serialIDArr[1], retCode);
            return;
        }
        boolean isTsdnServiceUnlock = TSDNSwitchOn.equals(UserCfgParamMgr.getInstance()
            .GetTransValueByName(TSDNSwitchName));
        // A stored pair flagged potal (1) cannot be deactivated unless the switch equals "1"; both
        // units get error 1091674962.
        if (ret.getResultObj().getIsPotal().equals(1)
            && !isTsdnServiceUnlock) {
            // xc created by potal can not be updated
            retCode = 1091674962;
            fillErrorCode(neID, serialIDArr[0], retCode);
            fillErrorCode(neID, serialIDArr[1], retCode);
            return;
        }
        // The pair is deleted only when the stored XC is active.
        if (activeState == 1) {
            ArrayList<Operation> operList = new ArrayList<>();
            Operation oper = TECreateObjectFactory.getOperation(neID,
                "NSCMD_OPS_DEL_SNCPS_PROTPAIR");
            oper.getInput().setPartValue("pgno", String.valueOf(pgID));
            operList.add(oper);
            OperationResult result = TECommuNEMgr.getInstance().sendCommand(neID,
                operList, TIME_OUT, null);
            if (result.retCode != 0) {
                fillErrorCode(neID, serialIDArr[0], result.retCode);
                fillErrorCode(neID, serialIDArr[1], result.retCode);
                return;
            } else {
                // The first output fault carries the NE's result. 39298, the same value as
                // NSERR_OPS_PG_NOT_EXIST, is accepted as success because the group is already
                // gone.
                int operCode = Integer.valueOf(oper.getOutput(0).getFault(0)
                    .getCode());
                if (operCode != 0 && operCode != 39298) {
                    fillErrorCode(neID, serialIDArr[0], operCode);// 偶数为工作单元
                    fillErrorCode(neID, serialIDArr[1], operCode);// 奇数为保护单元
                    return;
                }
            }
        }
        // Both units are stamped with the resolved group ID before being merged for updateDB.
        workXC.setPGID(pgID);
        protectXC.setPGID(pgID);
        processAfterSendOper(neID, serialIDArr[0], workXC);
        processAfterSendOper(neID, serialIDArr[1], protectXC);
    }
    
    /**
     * decode.
     *
     * @param req req
     * @param isNBI isNBI
     */
    private void decode(QAsnCreateOTNXCReq req, boolean isNBI) {
        // activeOper must be set before fillData runs, because fillData writes the active state
        // from it.
        activeOper = req.isActived == 1;
        // Header fields are copied so that a later recreate request carries the same settings as
        // this one.
        createReq.atteSetType = req.atteSetType;
        createReq.firstMuxPortList = req.firstMuxPortList;
        createReq.isActived = req.isActived;
        createReq.superChnnOPType = req.superChnnOPType;
        createReq.userID = req.userID;
        List<?> otnXCPairs = req.xcList;
        Map<Integer, List<TEWDMEXC>> neExcMap = new HashMap<>();
        for (Object otnXCPair : otnXCPairs) {
            QAsnOTNXC wOtnXC = ((QAsnOTNXCPair) otnXCPair).workXC;
            // Pairs whose work XC has access 1 are ignored entirely: no command, no error and no
            // database update.
            if (wOtnXC.access == 1) {
                continue;
            }
            int neID = wOtnXC.neID;
            // The stored list is fetched once per NE and only when recreation is enabled for an
            // activation. A failed fetch leaves no entry, so it is retried for the next pair of
            // that NE.
            if (isNeedActive && activeOper && !neExcMap.containsKey(neID)) {
                Result<List<TEWDMEXC>> ret = TEOTNExcMo.getInstance()
                    .getAll(neID);
                if (ret.isSucess()) {
                    neExcMap.put(neID, ret.getResultObj());
                }
            }
            TEWDMEXC workXC = new TEWDMEXC(neID);
            // A null sncpPGID is treated as 0, which makes activeSncp look the group ID up in the
            // database.
            int sncpPGID = (((QAsnOTNXCPair) otnXCPair).sncpPGID == null)
                ? 0 : ((QAsnOTNXCPair) otnXCPair).sncpPGID;
            workXC.setPGID(sncpPGID);
            fillData(wOtnXC, workXC);
            
            // find missing active xc.
            if (isNeedActive && activeOper && neExcMap.get(neID) != null) {
                boolean isFind = false;
                // neExcMap has no entry for an NE whose getAll failed; such XCs are not checked
                // for recreation.
                for (TEWDMEXC moxc : neExcMap.get(neID)) {
                    // Matching is by TTP only; any match marks the XC as present on the NE.
                    if (moxc.equalTTP(workXC)) {
                        isFind = true;
                    }
                }
                if (!isFind) {
                    // A copy with active state 1 on both units is queued for recreation. The
                    // original pair is then skipped, so it is neither commanded here nor
                    // registered as SNCP.
                    QAsnOTNXCPair tmpXCPair = new QAsnOTNXCPair(
                        (QAsnOTNXCPair) otnXCPair);
                    tmpXCPair.workXC.activeState = 1;
                    if (null != tmpXCPair.relatedXC) {
                        tmpXCPair.relatedXC.activeState = 1;
                    }
                    createReq.xcList.add(tmpXCPair);
                    continue;// do Recreate outside.
                }
            }
            
            // NBI requests take path IDs from the low 16 bits of location1, for example 0x00030005
            // gives 5. They also take protection attributes from extended attributes, where a
            // missing one becomes -1.
            if (isNBI) {
                replaceNBILocationPath(wOtnXC, workXC);
                workXC.setRetMode(Integer.valueOf(getExtAttrValue(
                    wOtnXC.exAttrList, "resumeMode")));
                workXC.setWTRTime(Integer.valueOf(getExtAttrValue(
                    wOtnXC.exAttrList, "wtrTime")));
                workXC.setSDFlag(Integer.valueOf(getExtAttrValue(
                    wOtnXC.exAttrList, "sdFlag")));
                workXC.setDelayTime(Integer.valueOf(getExtAttrValue(
                    wOtnXC.exAttrList, "wDelayTime")));
            }
            
            Map<Integer, TEWDMEXC> temp = wdmXCsMap.get(neID);
            if (temp == null) {
                temp = new HashMap<>();
                wdmXCsMap.put(neID, temp);
            }
            // A later pair with the same serial on the same NE replaces the earlier XC.
            temp.put(wOtnXC.serialID, workXC);
            QAsnOTNXC pOtnXC = ((QAsnOTNXCPair) otnXCPair).relatedXC;
            // A related XC makes this a protection pair, handled by configSncp instead of
            // configWdmEXC.
            if (pOtnXC != null) {
                decodeSNCP(isNBI, wOtnXC, pOtnXC, neID, sncpPGID, temp,
                    workXC);
            }
        }
    }
    
    protected void decodeSNCP(boolean isNBI, QAsnOTNXC wOtnXC, QAsnOTNXC pOtnXC,
        int neID, int sncpPGID, Map<Integer, TEWDMEXC> temp,
        TEWDMEXC workXC) {
        // The pair is registered as {work serial, protect serial}, and the protect XC joins the
        // same per-NE map. isSncpUnit therefore excludes both units from the plain XC commands.
        List<int[]> serialIDs = sncpGroupsMap.get(neID);
        if (serialIDs == null) {
            serialIDs = new ArrayList<>();
            sncpGroupsMap.put(neID, serialIDs);
        }
        int[] arr = {wOtnXC.serialID, pOtnXC.serialID};
        serialIDs.add(arr);
        // fill protect xc.
        TEWDMEXC protectXC = new TEWDMEXC(neID);
        protectXC.setPGID(sncpPGID);
        fillData(pOtnXC, protectXC);
        
        // The protect unit reads its delay from "pDelayTime" while the work unit reads
        // "wDelayTime".
        if (isNBI) {
            replaceNBILocationPath(pOtnXC, protectXC);
            protectXC.setRetMode(Integer.valueOf(getExtAttrValue(
                pOtnXC.exAttrList, "resumeMode")));
            protectXC.setWTRTime(Integer.valueOf(getExtAttrValue(
                pOtnXC.exAttrList, "wtrTime")));
            protectXC.setSDFlag(Integer.valueOf(getExtAttrValue(
                pOtnXC.exAttrList, "sdFlag")));
            protectXC.setDelayTime(Integer.valueOf(getExtAttrValue(
                pOtnXC.exAttrList, "pDelayTime")));
        }
        temp.put(pOtnXC.serialID, protectXC);
        // These override the 0 set by fillData. createOperationForSncpXCPARA and the delay command
        // send them as pctUnit: 2 for work, 1 for protect.
        workXC.setXCType(2);
        protectXC.setXCType(1);
    }
    
    /**
     * Overrides the paths fillData set. When oPathIDList is absent, only the low 16 bits of
     * location1 are kept here, whereas fillData keeps the raw value.
     */
    private void replaceNBILocationPath(QAsnOTNXC wOtnXC, TEWDMEXC workXC) {
        QAsnOTNXCTP xcSrcTp = wOtnXC.srcTTP;
        workXC.setSrcPathID((xcSrcTp.oPathIDList != null) ? TEMoToQAsnObjConvertor
            .conertE2EOtnPathIDListToNePath(xcSrcTp.oPathIDList)
            : (xcSrcTp.location1 & 0xFFFF));
        QAsnOTNXCTP xcSinkTp = wOtnXC.snkTTP;
        workXC.setSnkPathID((xcSinkTp.oPathIDList != null) ? TEMoToQAsnObjConvertor
            .conertE2EOtnPathIDListToNePath(xcSinkTp.oPathIDList)
            : (xcSinkTp.location1 & 0xFFFF));
    }
    
    /**
     * encode.
     *
     * @param rsp rsp
     */
    private void encode(QAsnActivateOTNXCRsp rsp) {
        // The result is the global code, and the list holds one entry per recorded NE/serial
        // error.
        QAsnErrInfoReturn err = new QAsnErrInfoReturn();
        err.result = getGlobalErrorCode();
        rsp.errorInfo = err;
        err.errList = getErrInfos();
    }
    
    private QAsnErrInfoList getErrInfos() {
        // Each entry carries the serial ID, its code, the NE name and the code's message text,
        // both encoded as UTF-8 bytes.
        QAsnErrInfoList errInfoList = new QAsnErrInfoList();
        for (int neID : operResultMap.keySet()) {
            Map<Integer, Integer> temp = operResultMap.get(neID);
            Iterator<Integer> keys = temp.keySet().iterator();
            while (keys.hasNext()) {
                QAsnErrInfo errInfo = new QAsnErrInfo();
                int serialID = keys.next();
                errInfo.objID.add(serialID);
                errInfo.errCode = temp.get(serialID);
                errInfo.objName = TENEListMgr.getInstance().getNE(neID)
                    .getNEName().getBytes(StandardCharsets.UTF_8);
                errInfo.strOperDesc = TEErrorResourceUtil
                    .getErrorMessage(errInfo.errCode).getErrorinfo().getBytes(StandardCharsets.UTF_8);
                errInfoList.add(errInfo);
            }
        }
        return errInfoList;
    }
    
    /**
     * Linear scan of the NE's pairs; a serial counts whether it is the work or the protect unit.
     */
    private boolean isSncpUnit(int neID, int serailID) {
        List<int[]> serialIDs = sncpGroupsMap.get(neID);
        if (serialIDs == null || serialIDs.isEmpty()) {
            return false;
        }
        for (int[] serialArr : serialIDs) {
            int workID = serialArr[0];
            int protectID = serialArr[1];
            if (serailID == workID || serailID == protectID) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * crtOperation.
     *
     * @param neID neID
     * @param wdmXC wdmXC
     * @return the oper
     */
    protected Operation crtOperation(int neID, TEWDMEXC wdmXC) {
        // Add and delete use different command names and different part names for the same
        // endpoints. Path IDs are converted to NE numbering with the XC's device ID, and the
        // reserved bytes get "65535". It returns null when the factory has no operation of that
        // name.
        String operName = activeOper ? "NSCMD_CFG_NGWDM_ADD_XC"
            : "NSCMD_CFG_NGWDM_DEL_XC";
        Operation oper = TECreateObjectFactory
            .getOperation(neID, operName);
        if (null == oper) {
            return oper;
        }
        if (activeOper) {
            oper.getInput().getPart("srcSoltID")
                .setValue(String.valueOf(wdmXC.getSrcSlotID()));
            oper.getInput().getPart("srcPortNO")
                .setValue(String.valueOf(wdmXC.getSrcPortID()));
            oper.getInput()
                .getPart("srcPathNO")
                .setValue(
                    String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(
                        wdmXC.getDevID(), wdmXC.getSrcSlotID(),
                        wdmXC.getSrcPortID(), wdmXC.getSrcPathID())));
            oper.getInput().getPart("srcReseredByte")
                .setValue(INVALID_VALUE);
            oper.getInput().getPart("snkSoltID")
                .setValue(String.valueOf(wdmXC.getSnkSlotID()));
            oper.getInput().getPart("snkPortNO")
                .setValue(String.valueOf(wdmXC.getSnkPortID()));
            oper.getInput().getPart("snkPathNO")
                .setValue(
                    String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(
                        wdmXC.getDevID(), wdmXC.getSnkSlotID(),
                        wdmXC.getSnkPortID(), wdmXC.getSnkPathID())));
            oper.getInput().getPart("snkReseredByte")
                .setValue(INVALID_VALUE);
            oper.getInput().getPart("level")
                .setValue(String.valueOf(wdmXC.getXCLevel()));
            // Negative time slots and service types are sent as 0; for example -1 becomes 0.
            int tempVal = wdmXC.getTimeSlots();
            tempVal =  Math.max(tempVal, 0);
            oper.getInput().getPart("oduflexslot")
                .setValue(String.valueOf(tempVal));
            oper.getInput().getPart("oduflexsevrate")
                .setValue((wdmXC.getSvcRate()));
            tempVal = wdmXC.getSvcType();
            tempVal =  Math.max(tempVal, 0);
            oper.getInput().getPart("oduflexsevtype")
                .setValue(String.valueOf(tempVal));
        } else {
            oper.getInput().getPart("sourceSlot")
                .setValue(String.valueOf(wdmXC.getSrcSlotID()));
            oper.getInput().getPart("sourcePort")
                .setValue(String.valueOf(wdmXC.getSrcPortID()));
            oper.getInput()
                .getPart("sourcePath")
                .setValue(
                    String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(
                        wdmXC.getDevID(), wdmXC.getSrcSlotID(),
                        wdmXC.getSrcPortID(), wdmXC.getSrcPathID())));
            oper.getInput().getPart("srcReseredByte")
                .setValue(INVALID_VALUE);
            oper.getInput().getPart("sinkSlot")
                .setValue(String.valueOf(wdmXC.getSnkSlotID()));
            oper.getInput().getPart("sinkPort")
                .setValue(String.valueOf(wdmXC.getSnkPortID()));
            oper.getInput().getPart("sinkPath")
                .setValue(
                    String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(
                        wdmXC.getDevID(), wdmXC.getSnkSlotID(),
                        wdmXC.getSnkPortID(), wdmXC.getSnkPathID())));
            oper.getInput().getPart("snkReseredByte")
                .setValue(INVALID_VALUE);
            oper.getInput().getPart("serviceType")
                .setValue(String.valueOf(wdmXC.getXCLevel()));
        }
        return oper;
    }
    
    /**
     * Fault code 0 or 38720 counts as success and the XC is merged. Any other code makes the
     * result TE_ERR_OPERERROR_FAILED, and fillErrorCode then records those codes per serial.
     */
    private int processAfterSendOper(int neID, Map<Integer, Operation> operMapList) {
        int ret = 0;
        Iterator<Integer> keys = operMapList.keySet().iterator();
        while (keys.hasNext()) {
            int serialID = keys.next();
            Operation oper = operMapList.get(serialID);
            int err = Integer.parseInt(oper.getOutput(0).getFault(0).getCode());
            if (err != 0 && err != 38720) {
                ret = TE_ERR_OPERERROR_FAILED;
                continue;
            }
            Map<Integer, TEWDMEXC> temp = wdmXCs_be_merged.get(neID);
            if (temp == null) {
                temp = new HashMap<>();
                wdmXCs_be_merged.put(neID, temp);
            }
            TEWDMEXC wdmEXC = getWdmXC(neID, serialID);
            if (wdmEXC == null) {
                getLogger().error(
                    "wdmexc not find! neid:" + neID + ", serialID:" + serialID);
            }
            temp.put(serialID, wdmEXC);
        }
        fillErrorCode(neID, operMapList);
        return ret;
    }
    
    /**
     * Merges without checking any code; the SNCP paths call it only after their own checks passed.
     */
    private void processAfterSendOper(int neID, int serialID, TEWDMEXC wdmExc) {
        Map<Integer, TEWDMEXC> temp = wdmXCs_be_merged.get(neID);
        if (temp == null) {
            temp = new HashMap<>();
            wdmXCs_be_merged.put(neID, temp);
        }
        temp.put(serialID, wdmExc);
    }
    
    /**
     * Returns null when the NE or the serial ID is not in wdmXCsMap.
     */
    private TEWDMEXC getWdmXC(int neID, int serialID) {
        TEWDMEXC wdmXC = null;
        Iterator<Integer> iter = wdmXCsMap.keySet().iterator();
        while (iter.hasNext()) {
            int key = iter.next();
            if (key != neID) {
                continue;
            }
            Iterator<Integer> serialIDs = wdmXCsMap.get(key).keySet().iterator();
            while (serialIDs.hasNext()) {
                if (serialIDs.next() == serialID) {
                    wdmXC = wdmXCsMap.get(key).get(serialID);
                    break;
                }
            }
            break;
        }
        return wdmXC;
    }
    
    private int sendCommandToCreateSNCP(int neID, int pgID, TEWDMEXC xcWork,
        TEWDMEXC xcPct) {
        // Sends the protection-pair add, one XC-parameter command per unit, and, for SNC_N or
        // SNC_S with an OTN level not -1, the TCM-level command. For example, type 3 with OTN
        // level 2 gives four operations before addTRANSOper. The result is the transport code, or
        // else the fault code of whichever operation is last in the list.
        ArrayList<Operation> operList = new ArrayList<>();
        Operation operMain = TECreateObjectFactory
            .getOperation(neID,
                "NSCMD_OPS_ADD_WXCPS_PROTPAIR");
        operMain.getInput().setPartValue("pctGroupID", String.valueOf(pgID));
        operMain.getInput().setPartValue(
            "pctType",
            String.valueOf(xcWork.getPGType()));
        operList.add(operMain);
        operList.add(createOperationForSncpXCPARA(neID, pgID, xcWork));
        operList.add(createOperationForSncpXCPARA(neID, pgID, xcPct));
        int pctType = xcWork.getPGType();
        if ((SNC_N == pctType || SNC_S == pctType)
            && xcWork.getOtnlevel().intValue() != -1) {
            Operation operOTN = TECreateObjectFactory
                .getOperation(
                    neID,
                    "NSCMD_OPS_SET_SNCPS_TCMLEVEL");
            operOTN.getInput().setPartValue("pctGroupID",
                String.valueOf(pgID));
            operOTN.getInput().setPartValue("serviceType",
                String.valueOf(xcWork.getXCLevel()));
            operOTN.getInput().setPartValue("OTNLevel",
                String.valueOf(xcWork.getOtnlevel()));
            operList.add(operOTN);
        }
        TEDataConverter.addTRANSOper(neID, null, null, operList);
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neID,
            operList, TIME_OUT, null);
        if (result.retCode != 0) {
            return result.retCode;
        } else {
            return Integer.valueOf(operList.get(operList.size() - 1)
                .getOutput()[0].getFault()[0].getCode());
        }
    }
    
    /**
     * pctUnit is the XC type decodeSNCP set (2 work, 1 protect). Path conversion here passes neID
     * as the device ID.
     */
    private Operation createOperationForSncpXCPARA(int neID, int pgID,
        TEWDMEXC xc) {
        Operation oper = TECreateObjectFactory
            .getOperation(neID,
                "NSCMD_OPS_SET_SNCPS_PROTPAIR_XCPARA");
        oper.getInput().setPartValue("pctGroupID", String.valueOf(pgID));
        oper.getInput().setPartValue("pctUnit",
            String.valueOf(xc.getXCType()));
        oper.getInput().setPartValue("serviceType",
            String.valueOf(xc.getXCLevel()));
        oper.getInput().setPartValue("sourceSlot",
            String.valueOf(xc.getSrcSlotID()));
        oper.getInput().setPartValue("sourcePort",
            String.valueOf(xc.getSrcPortID()));
        oper.getInput()
            .setPartValue(
                "sourcePath",
                String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(neID,
                    xc.getSrcSlotID(), xc.getSrcPortID(), xc.getSrcPathID())));
        oper.getInput().setPartValue("sinkSlot",
            String.valueOf(xc.getSnkSlotID()));
        oper.getInput().setPartValue("sinkPort",
            String.valueOf(xc.getSnkPortID()));
        oper.getInput()
            .setPartValue(
                "sinkPath",
                String.valueOf(String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(
                    neID, xc.getSnkSlotID(), xc.getSnkPortID(),
                    xc.getSnkPathID()))));
        int tempVal = xc.getTimeSlots();
        tempVal = tempVal <= 0 ? 0 : tempVal;
        oper.getInput().setPartValue("oduflexslot", String.valueOf(tempVal));
        // The stored rate is parsed as hexadecimal before NE conversion; for example "1F" becomes
        // "31", and "0" stays "0". A non-hex rate throws NumberFormatException.
        oper.getInput().setPartValue("oduflexsevrate",
            TEMoToQAsnObjConvertor.convertOduflexSvrRateToNe(String
                .valueOf(Long.parseLong(xc.getSvcRate(), 16))));
        
        tempVal = xc.getSvcType();
        tempVal = tempVal <= 0 ? 0 : tempVal;
        oper.getInput().setPartValue("oduflexsevtype", String.valueOf(tempVal));
        return oper;
    }
    
    /**
     * Each optional command is added only when its value is not -1, the marker for "not provided".
     * Revert parameters need both mode and WTR time. The protect unit's delay is skipped when it
     * is null. The NE's answer is not inspected, and 0 is always returned.
     */
    private int sendCommandToSetSNCPAttr(int neID, int pgID,
                                         TEWDMEXC xcWork, TEWDMEXC xcPct) {
        ArrayList<Operation> operList = new ArrayList<>();
        if (xcWork.getRetMode().intValue() != -1
                && xcWork.getWTRTime().intValue() != -1) {
            Operation oper1 = TECreateObjectFactory
                    .getOperation(neID,
                            "NSCMD_OPS_SET_WXCPS_REVPARA");
            oper1.getInput().setPartValue("pctGroupID", String.valueOf(pgID));
            oper1.getInput()
                    .setPartValue("resumeMode", String.valueOf(xcWork.getRetMode()));
            oper1.getInput()
                    .setPartValue("resumeTime", String.valueOf(xcWork.getWTRTime()));
            operList.add(oper1);
        }
        if (xcWork.getSDFlag().intValue() != -1) {
            Operation oper2 = TECreateObjectFactory
                    .getOperation(neID,
                            "NSCMD_OPS_SET_WXCPS_SDFLAG");
            oper2.getInput().setPartValue("pctGroupID", String.valueOf(pgID));
            oper2.getInput().setPartValue("SDFlag", String.valueOf(xcWork.getSDFlag()));
            operList.add(oper2);
        }
        if (xcWork.getDelayTime().intValue() != -1) {
            Operation oper3 = TECreateObjectFactory
                    .getOperation(neID, "NSCMD_CFG_SET_SNCPS_DELAYTIME");
            oper3.getInput().setPartValue("pctGroupID", String.valueOf(pgID));
            oper3.getInput().setPartValue("pctUnit", String.valueOf(xcWork.getXCType()));
            oper3.getInput().setPartValue("delayTime", String.valueOf(xcWork.getDelayTime()));
            operList.add(oper3);
        }
        if ((xcPct != null) && xcPct.getDelayTime().intValue() != -1) {
            Operation oper4 = TECreateObjectFactory
                    .getOperation(neID, "NSCMD_CFG_SET_SNCPS_DELAYTIME");
            oper4.getInput().setPartValue("pctGroupID", String.valueOf(pgID));
            oper4.getInput().setPartValue("pctUnit", String.valueOf(xcPct.getXCType()));
            oper4.getInput().setPartValue("delayTime", String.valueOf(xcPct.getDelayTime()));
            operList.add(oper4);
        }
        TECommuNEMgr.getInstance().sendCommand(neID,
            operList, TIME_OUT, null);
        return 0;
    }
    
    /**
     * Source and sink slot, port and path are copied. The subrack is set from the source and then
     * replaced by the sink's subSlotID, so the sink wins. Path IDs come from oPathIDList when
     * present, otherwise from the raw location1.
     */
    private void fillData(QAsnOTNXC asnXC, TEWDMEXC wdmXC) {
        QAsnOTNXCTP xcSrcTp = asnXC.srcTTP;
        wdmXC.setSrcSlotID(xcSrcTp.slotID);
        wdmXC.setSubrackID(xcSrcTp.subSlotID == null ? 0 : xcSrcTp.subSlotID);
        wdmXC.setSrcPortID(TEDomainMgr.getPortRelativeID(xcSrcTp.portID));
        wdmXC.setSrcPathID((xcSrcTp.oPathIDList != null) ? TEMoToQAsnObjConvertor
            .conertE2EOtnPathIDListToNePath(xcSrcTp.oPathIDList)
            : xcSrcTp.location1);
        QAsnOTNXCTP xcSinkTp = asnXC.snkTTP;
        wdmXC.setSnkSlotID(xcSinkTp.slotID);
        wdmXC.setSubrackID(xcSinkTp.subSlotID == null ? 0 : xcSinkTp.subSlotID);
        wdmXC.setSnkPortID(TEDomainMgr.getPortRelativeID(xcSinkTp.portID));
        wdmXC.setSnkPathID((xcSinkTp.oPathIDList != null) ? TEMoToQAsnObjConvertor
            .conertE2EOtnPathIDListToNePath(xcSinkTp.oPathIDList)
            : xcSinkTp.location1);
        
        // For example, a level mapping to 263 becomes 257. Levels outside the listed set are first
        // re-derived from the client service when a client attribute is present.
        int serviceType = TEOAsnValueConvert.getNeLevelFromE2ELevel(asnXC.level);
        // levels other than these are taken from the client service attribute
        if (serviceType != 534 && serviceType != 257 && serviceType != 513
                && serviceType != 528 && serviceType != 529 && serviceType != 530
                && serviceType != 531 && serviceType != 532 && serviceType != 533
                && asnXC.clientXCAttr != null) {
            serviceType = TEOAsnValueConvert.getNeLevelFromE2ELevel(
                Integer.valueOf(asnXC.clientXCAttr.clientService));
        }
        // GE over GFP or SDH is configured as GE.
        if (serviceType == TEActiveExcServiceHandler.XC_LEVEL_GEGFT
            || serviceType == TEActiveExcServiceHandler.XC_LEVEL_GESDH) {
            serviceType = TEActiveExcServiceHandler.XC_LEVEL_GE;
        }
        wdmXC.setXCLevel(serviceType);
        // Only ODUflex (534) carries time slots, service type and rate; every other level gets
        // zeros and rate "0".
        if (serviceType == 534) {
            convertOduflexParamsToMo(wdmXC, asnXC);
        } else {
            wdmXC.setSvcType(0);
            wdmXC.setTimeSlots(0);
            wdmXC.setSvcRate("0");
        }
        
        // Missing extended attributes parse to -1, which later suppresses the TCM-level command.
        wdmXC.setPGType(Integer.valueOf(getExtAttrValue(
            asnXC.exAttrList, "PGType")));
        wdmXC.setOtnlevel(Integer.valueOf(getExtAttrValue(
            asnXC.exAttrList, "OtnLevel")));
        
        // The lookup uses the fields just filled as its sample. When a stored XC matches, its
        // protection attributes are reused; the NBI branch in decode can still override them.
        Result<List<TEWDMEXC>> dbResult = TEOTNExcMo.getInstance()
            .getAllBySample(wdmXC, TEExcMgrUtil.queryParamForExc);
        if (dbResult.isSucess() && !dbResult.getResultObj().isEmpty()) {
            wdmXC.setRetMode(dbResult.getResultObj().get(0).getRetMode());
            wdmXC.setWTRTime(dbResult.getResultObj().get(0).getWTRTime());
            wdmXC.setSDFlag(dbResult.getResultObj().get(0).getSDFlag());
            wdmXC.setDelayTime(dbResult.getResultObj().get(0).getDelayTime());
        }
        // XCType 0 marks a plain XC; decodeSNCP overwrites it for pair units.
        wdmXC.setXCType(0);
        wdmXC.setSwitchMode(Integer.valueOf(getExtAttrValue(
            asnXC.exAttrList, "SwitchMode")));
        wdmXC.setXCMode(3);
        wdmXC.setActiveState(activeOper ? 1 : 0);
        wdmXC.setIsOsnExc(0);
    }
    
    // convert asn oduflexparam to XC Mo
    private void convertOduflexParamsToMo(TEWDMEXC wdmXC, QAsnOTNXC asnXC) {
        // Time slots come from "ratelevel". A rate that is missing ("-1") or "00" with non-zero
        // slots is derived: for 33791 it is SEVTYPE_ODU_RATE per slot, for example 2 slots give
        // 2498491138. The long cast is needed because that product exceeds int range.
        int svcType = Integer.valueOf(getExtAttrValue(
            asnXC.exAttrList, "svcType"));
        int timeSlot = Integer.valueOf(getExtAttrValue(
            asnXC.exAttrList, "ratelevel"));
        String svcRate = getExtAttrValue(
            asnXC.exAttrList, "svcRate");
        if (timeSlot != 0) {
            if (svcRate.equals(String
                .valueOf(-1))
                || svcRate.equals(String
                    .valueOf("00"))) {
                if (33777 == svcType) {
                    double odtu2 = 1.249409620246862E09;
                    // Adding 0.5 before longValue rounds the positive rate to the nearest whole
                    // number.
                    Double rate = (0.9998686974789915 * odtu2 * timeSlot) + 0.5;
                    svcRate = String.valueOf(rate.longValue());
                }
                if (33791 == svcType) {
                    svcRate = String.valueOf((long) SEVTYPE_ODU_RATE * timeSlot);
                }
            }
        } else {  //全0的
            // Zero time slots for 33791 fall back to 8 slots and a fixed rate.
            if (33791 == svcType) {
                timeSlot = 8;
                svcRate = "9993964557";
            }
        }
        // Service types listed in TEExcUtil.ODUFLEX_TS_MAP replace both the time slots and the
        // rate, whatever was computed above.
        if (TEExcUtil.ODUFLEX_TS_MAP.containsKey(svcType)) {
            timeSlot = TEExcUtil.ODUFLEX_TS_MAP.get(svcType);
            svcRate = TEExcUtil.ODUFLEX_RATE_MAP.get(svcType);
        }
        wdmXC.setSvcType(TEOAsnValueConvert.getNeLevelFromE2ELevel(svcType));
        wdmXC.setTimeSlots(timeSlot);
        wdmXC.setSvcRate(TEMoToQAsnObjConvertor
            .convertOduflexSvrRateToNe(svcRate));
    }
    /**
     * Returns the trimmed value of the first attribute whose name matches. A null list, no match
     * or a blank value gives "-1"; for example " 5 " gives "5" and "  " gives "-1". Names and
     * values are decoded with the platform default charset.
     */
    private String getExtAttrValue(QAsnNVSList attrs, String name) {
        String ret = "-1";
        if (attrs == null) {
            return ret;
        }
        Iterator<?> nameValues = attrs.iterator();
        while (nameValues.hasNext()) {
            QAsnNameAndValueString nameValue = (QAsnNameAndValueString) nameValues
                .next();
            if (new String(nameValue.name).equals(name)) {
                ret = new String(nameValue.value);
                break;
            }
        }
        return (ret.trim().isEmpty()) ? "-1" : ret.trim();
    }
    
    /**
     * fillErrorCode.
     *
     * @param neID neID
     * @param operMapList operMapList
     */
    protected void fillErrorCode(int neID, Map<Integer, Operation> operMapList) {
        // Records only fault codes other than 0 and 38720, the same rule processAfterSendOper uses
        // for success.
        Iterator<Integer> keys = operMapList.keySet().iterator();
        while (keys.hasNext()) {
            int serialID = keys.next();
            Operation oper = operMapList.get(serialID);
            int err = Integer.parseInt(oper.getOutput(0).getFault(0).getCode());
            if (err != 0 && err != 38720) {
                fillErrorCode(neID, serialID, Integer.valueOf(oper.getOutput()[0].getFault()[0].getCode()));
            }
        }
    }
    
    /**
     * fillErrorCode.
     *
     * @param neID neID
     * @param serialID serialID
     * @param errorCode errorCode
     */
    protected void fillErrorCode(int neID, int serialID, int errorCode) {
        // The last code written for an NE/serial is the one reported.
        Map<Integer, Integer> temp = operResultMap.get(neID);
        if (temp == null) {
            temp = new HashMap<>();
            operResultMap.put(neID, temp);
        }
        temp.put(serialID, errorCode);
    }
    
    private int getGlobalErrorCode() {
        return TEQErrorInfoUtil.getExcGlobalErrorCode(succesXCSerialIDs, operResultMap);
    }
    
    /**
     * isNeedSendCommand.
     *
     * @param wdmXC wdmXC
     * @param moxcList moxcList
     * @param isNBI isNBI
     * @param serialID serialID
     * @return true, if is need send command
     */
    protected boolean isNeedSendCommand(TEWDMEXC wdmXC, List<TEWDMEXC> moxcList, boolean isNBI, int serialID) {
        // With no stored list, a command is always sent. With a stored match by TTP, a command is
        // sent only if the stored active state differs from the target; an XC already in the
        // target state is skipped with no error. With no match, error 1090592806 is recorded and
        // nothing is sent.
        if (moxcList == null) {
            return true;
        }
        
        for (TEWDMEXC moxc : moxcList) {
            if (moxc.equalTTP(wdmXC)) {
                return (moxc.getActiveState() != (activeOper ? 1 : 0));
            }
        }
        fillErrorCode(wdmXC.getDevID(), serialID, 1090592806);
        return false;
    }

}
