/*
 * Activates or deactivates a batch of OTN cross-connects on network elements, including SNCP
 * work/protect pairs, and records the outcome for each serial number. executeTask first runs
 * decode, which turns the request into per-NE maps keyed by serial number. configWdmEXC then sends
 * add or delete commands for the plain cross-connects, and configSncp creates or removes
 * protection groups for the pairs. Both steps collect successes in wdmXCs_be_merged and error
 * codes in operResultMap. The successful cross-connects of each NE are then saved to the database
 * with their new active state and an event is sent, and encode builds the response from
 * needReturnXCs and the error map. All of this runs through instance fields filled in that fixed
 * order, so each step relies on the ones before it.
 */
package com.huawei.nglct.nemgr.otn.handler.exc;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_otnxc.QAsnCreateOTNXCReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetOTNXCRsp;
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

/**
 * 处理OTN交叉（含SNCP交叉）的激活和去激活
 * 
 */
public class TEActiveNBIExcServiceHandler
        extends TEAbstractTaskHandler<QAsnCreateOTNXCReq, QAsnGetOTNXCRsp> {
    /**
     * 未知错误
     */
    public static final int TE_ERR_OPERERROR_FAILED                = 0x42008120;
    /**
     * 部分成功
     */
    public static final int TE_ERR_OPERERROR_PART_SUCCESS          = 0x42008121;

    /**
     * 该保护组不存在
     */
    public static final int NSERR_OPS_PG_NOT_EXIST                 = 0x9982;
    /**
     * 表达无效值
     */
    private static final String INVALID_VALUE                      = "65535";

    /**
     * 交叉配置方式：静态
     */
    private static final int XC_CFG_STATIC                         = 1;
    /**
     * 已经激活
     */
    private static final int ACTIVED                               = 1;
    /**
     * 未激活
     */
    private static final int UNACTIVED                             = 0;
    /**
     * SNCP新能保护的N型
     */
    private static final int SNC_N                                 = 3;
    /**
     * SNCP新能保护的S型
     */
    private static final int SNC_S                                 = 4;
    /**
     * 命令下发超时时间，20s
     */
    private static final int TIME_OUT                              = 20;

    /**
     * Property names used as the sample query in getSNCPXc to find the stored cross-connect
     * matching a work cross-connect: device, subrack, both endpoints' slot, port and path, and the
     * level.
     */
    private static final List<String> QUERYPARAM_FOR_SNCP          = new ArrayList<String>();

    static {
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
     * key为neid，key1为交叉的序列号，value为交叉对象
     */
    private Map<Integer, Map<Integer, TEWDMEXC>> wdmXCsMap         = new HashMap<Integer, Map<Integer, TEWDMEXC>>();

    /**
     * 下发成功的交叉，key为neid，key1为交叉的序列号，value为交叉对象，WDM设备集合
     */
    private Map<Integer, Map<Integer, TEWDMEXC>> wdmXCs_be_merged    = new HashMap<Integer, Map<Integer, TEWDMEXC>>();

    /**
     * sncp时，key为neid，元素中含有每组里的交叉,元素都只有两个元素，第一个元素为工作序列号，第二个为保护交叉序列号
     */
    private Map<Integer, List<int[]>> sncpGroupsMap                = new HashMap<Integer, List<int[]>>();

    /**
     * key为neid，key1为交叉的序列号，value为交叉下发的错误码
     */
    private Map<Integer, Map<Integer, Integer>> operResultMap      = new HashMap<Integer, Map<Integer, Integer>>();

    /**
     * true为激活，false为去激活
     */
    private boolean activeOper;

    /**
     * Serial numbers whose new active state was saved to the database; getGlobalErrorCode combines
     * this list with operResultMap.
     */
    private List<Integer> succesXCSerialIDs                        = new ArrayList<Integer>();

    /**
     * Cross-connects written back into the response; if still empty when encode runs, the
     * request's work cross-connects are returned instead.
     */
    private List<TEWDMEXC> needReturnXCs                           = new ArrayList<TEWDMEXC>();

    /**
     * Kept so that fillData can read the task flag and encode can walk the original pair list.
     */
    private QAsnCreateOTNXCReq nbIreq;

    public TEActiveNBIExcServiceHandler(int cmdcode) {
        super(cmdcode);
    }

    /**
     * The task flag is read as UTF-8, and a flag starting with "nbi" in any case marks a
     * northbound call, which changes how decode, fillData and isNeedSendCommand behave. The steps
     * must run in this order: decode fills the maps that both config steps read, and the config
     * steps fill wdmXCs_be_merged, which the database save below reads.
     */
    @Override
    protected Result<?> executeTask(QAsnCreateOTNXCReq req, QAsnGetOTNXCRsp rsp, Task task) {
        nbIreq = req;
        String taskflag = null;
        boolean isNBI = false;
        if (req.taskFlag != null) {
            try {
                if (req.taskFlag != null) {
                    taskflag = new String(req.taskFlag, "UTF-8");
                    // Locale.ENGLISH keeps the lowercase conversion independent of the default
                    // locale.
                    isNBI = taskflag.toLowerCase(Locale.ENGLISH).startsWith("nbi");
                }
            }
            catch (UnsupportedEncodingException e) {
                getLogger().error(e.getMessage(), e);
            }
        }
        // 解析
        this.decode(req, isNBI);
        // 配置普通交叉
        configWdmEXC(isNBI);
        // 配置sncp交叉
        configSncp();
        // Each NE's successful cross-connects are saved in one call, with active state 1 or 0. If
        // that call fails, every serial number of the NE gets the database error code. If it
        // succeeds, they count as successful and an event carrying the saved result is sent
        // synchronously.
        if (!wdmXCs_be_merged.isEmpty()) {
            Iterator<Integer> iter = wdmXCs_be_merged.keySet().iterator();
            List<Integer> tempSerailIDs = new ArrayList<Integer>();
            while (iter.hasNext()) {
                int neID = iter.next();
                List<TEWDMEXC> tempWdmXCs = new ArrayList<TEWDMEXC>();
                // The serial list is reused for each NE, so it is cleared first to keep one NE's
                // serial numbers from being credited or blamed for another's.
                tempSerailIDs.clear();
                tempWdmXCs.addAll(wdmXCs_be_merged.get(neID).values());
                tempSerailIDs.addAll(wdmXCs_be_merged.get(neID).keySet());
                Result<?> result = TEOtnQLayerServiceCenter.getTEOTNMoServiceIF().setXcActiveStatus(
                        neID, tempWdmXCs, activeOper ? 1 : 0);
                if (result.isFailed()) {
                    getLogger().error("save to db failed! ");
                    for (Integer serialID : tempSerailIDs) {
                        fillErrorCode(neID, serialID, result.getErrcode());
                    }
                }
                else {
                    // 入库成功的交叉序号
                    succesXCSerialIDs.addAll(tempSerailIDs);
                    needReturnXCs.addAll(tempWdmXCs);
                    String eventObjStr = activeOper ? "activeEXC" : "deactiveEXC";
                    // The object key is activeEXC or deactiveEXC, so listeners can tell the
                    // direction of the operation; the task flag is attached only when the request
                    // had one.
                    MapEvent event = new MapEvent("com.huawei.weblct.otn_service.AFTER_EXC_EVENT");
                    if (taskflag != null)
                        event.setObject("taskFlag", taskflag);
                    event.setObject(eventObjStr, result.getResultObj());
                    TEOtnQLayerServiceCenter.getNemgrEventService().sendSyncEvent(event);
                }
            }
        }
        // 封装返回响应信息
        this.encode(rsp);
        // 构造Result
        Result<?> takeResult = new Result<>(getGlobalErrorCode());
        return takeResult;
    }

    /**
     * 配置WDM交叉：由activeOper来决定是加或删交叉
     * 
     * @param isNBI
     * @return 错误码
     */
    protected int configWdmEXC(boolean isNBI) {
        // Handles one NE at a time. It loads the NE's stored cross-connects, drops SNCP members
        // and entries that need no command, builds one add or delete operation per remaining
        // serial, and sends them in a single batch. retCode is reassigned for every NE that sends,
        // so the value returned comes from the last such NE.
        int retCode = 0;
        Iterator<Integer> iter = wdmXCsMap.keySet().iterator();
        ArrayList<Operation> opers = new ArrayList<Operation>();
        Map<Integer, Operation> operMapList = new HashMap<Integer, Operation>();
        while (iter.hasNext()) {
            int neID = iter.next();
            // If the stored list cannot be read, moxcList stays null. isNeedSendCommand then sends
            // for every entry, and the portal check below is skipped.
            Result<List<TEWDMEXC>> ret = TEOTNExcMo.getInstance().getAll(neID);
            List<TEWDMEXC> moxcList = null;
            if (ret.isSucess())
                moxcList = ret.getResultObj();
            // The two collections are reused across NEs and must be emptied so that operations
            // from one NE are not resent to the next.
            opers.clear();
            operMapList.clear();
            Map<Integer, TEWDMEXC> tempMap = wdmXCsMap.get(neID);
            Iterator<Integer> serialIDs = tempMap.keySet().iterator();
            while (serialIDs.hasNext()) {
                int serialID = serialIDs.next();
                // Sncp相关的交叉在configSncp里处理
                if (this.isSncpUnit(neID, serialID))
                    continue;
                TEWDMEXC wdmXC = tempMap.get(serialID);
                if (!this.isNeedSendCommand(wdmXC, moxcList, isNBI, serialID)) {
                    continue;
                }
                // 去激活时，若交叉为portal交叉则报错
                boolean isPotal = false;
                // When deactivating, a stored cross-connect with the same endpoints and isPotal 1
                // blocks the command. That serial gets the fixed code 1091674962 and no operation
                // is built for it.
                if (!activeOper && moxcList != null) {
                    for (TEWDMEXC moxc : moxcList) {
                        if (moxc.equalTTP(wdmXC) && moxc.getIsPotal() == 1) {
                            this.fillErrorCode(neID, serialID, 1091674962);
                            isPotal = true;
                            break;
                        }
                    }
                }
                // The map is keyed by serial number so that each operation's result can be traced
                // back to its cross-connect after the batch returns.
                if (!isPotal)
                    operMapList.put(serialID, crtOperation(neID, wdmXC));
            }
            opers.addAll(operMapList.values());
            // An NE whose entries were all filtered out is not contacted at all.
            if (opers.isEmpty())
                continue;

            // All operations for the NE go in one call with a 20-second timeout; each operation's
            // own result is read from its output afterwards.
            OperationResult result = TECommuNEMgr.getInstance().sendCommand(neID, opers, TIME_OUT,
                    null);
            // A non-zero return code means the batch as a whole failed, so every serial in it
            // receives that same code.
            if (result.retCode != 0) {
                retCode = TE_ERR_OPERERROR_FAILED;
                serialIDs = operMapList.keySet().iterator();
                while (serialIDs.hasNext()) {
                    fillErrorCode(neID, serialIDs.next(), result.retCode);
                }
            }
            else {
                // When the batch went through, success or failure is decided per operation by its
                // output code.
                retCode = processAfterSendOper(neID, operMapList);
            }
        }
        return retCode;
    }

    /**
     * 配置Sncp交叉：激活时创建sncp并设置属性，去激活时删除sncp
     */
    protected int configSncp() {
        // For each pair in sncpGroupsMap, the work and protect objects are looked up by serial
        // number and the group is activated or deactivated. Results are recorded only through
        // fillErrorCode and wdmXCs_be_merged, and retCode is never changed, so this method returns
        // 0.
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
                }
                else {
                    unactiveSncp(neID, serialIDArr, workXC, protectXC);
                }
            }
        }
        return retCode;
    }

    /**
     * The group ID comes from the request when it is positive; otherwise the stored SNCP
     * cross-connect supplies both the group ID and its active state. activeState stays -1 when the
     * request gave the ID, so the create command is sent only when the stored record reports 0.
     * For example, request ID 0 with a stored ID of 5 and state 0 creates group 5; request ID 7
     * skips creation and goes straight to recording and attributes.
     */
    private void activeSncp(int neID, int[] serialIDArr, TEWDMEXC workXC, TEWDMEXC protectXC) {
        int retCode = 0;
        int pgID = 0;
        if (workXC != null)
            pgID = workXC.getPGID();
        int activeState = -1;
        if (pgID <= 0) {
            Result<TEWDMEXC> ret = getSNCPXc(workXC);
            if (ret.isFailed()) {
                fillErrorCode(neID, serialIDArr[0], ret.getErrcode());
                return;
            }
            pgID = ret.getResultObj().getPGID();
            activeState = ret.getResultObj().getActiveState();
        }
        // If no positive group ID was found, both members get the fixed code 43938 and nothing is
        // sent.
        if (pgID <= 0) {
            retCode = 43938;
            fillErrorCode(neID, serialIDArr[0], retCode);
            fillErrorCode(neID, serialIDArr[1], retCode);
            return;
        }
        if (activeState == UNACTIVED) {
            // 命令一：创建sncp组
            retCode = sendCommandToCreateSNCP(neID, pgID, workXC, protectXC);
            if (retCode != 0) {
                fillErrorCode(neID, serialIDArr[0], retCode);
                fillErrorCode(neID, serialIDArr[1], retCode);
                return;
            }
        }
        // The group ID is written onto both objects so that the records saved later carry it.
        workXC.setPGID(pgID);
        if (protectXC != null)
            protectXC.setPGID(pgID);
        // 交叉成功
        processAfterSendOper(neID, serialIDArr[0], workXC);
        processAfterSendOper(neID, serialIDArr[1], protectXC);
        // 命令二：设置sncp属性：恢复模式和时间、SD标志、延时时间
        this.sendCommandToSetSNCPAttr(neID, pgID, workXC, protectXC);
    }

    /**
     * 根据当前的交叉从数据库获取SNCP相关的交叉
     * 
     * @param workXC
     * @return
     */
    private Result<TEWDMEXC> getSNCPXc(TEWDMEXC workXC) {
        // Only the first stored match is used. The error code is TE_ERR_OPERERROR_FAILED when the
        // query fails or finds nothing, and the query's own code otherwise.
        Result<TEWDMEXC> result = new Result<TEWDMEXC>();
        Result<List<TEWDMEXC>> res = TEOTNExcMo.getInstance().getAllBySample(workXC,
                QUERYPARAM_FOR_SNCP);
        if (res.isSucess() && res.getResultObj() != null && !res.getResultObj().isEmpty()) {
            result.setResultObj(res.getResultObj().get(0));
        }
        if (result.getResultObj() == null) {
            result.setErrcode(TE_ERR_OPERERROR_FAILED);
        }
        else
            result.setErrcode(res.getErrcode());
        return result;
    }

    /**
     * Unlike activation, the stored record is always read, because the portal check below needs it
     * even when the request supplies the group ID.
     */
    private void unactiveSncp(int neID, int[] serialIDArr, TEWDMEXC workXC, TEWDMEXC protectXC) {
        int retCode = 0;
        int pgID = workXC.getPGID();
        int activeState = -1;

        Result<TEWDMEXC> ret = getSNCPXc(workXC);
        if (ret.isFailed()) {
            fillErrorCode(neID, serialIDArr[0], ret.getErrcode());
            return;
        }
        // The active state is taken from the database only when the group ID is too. With a
        // positive request ID, activeState stays -1 and no delete command is sent, yet both
        // members are still recorded as done.
        if (pgID <= 0) {
            pgID = ret.getResultObj().getPGID();
            activeState = ret.getResultObj().getActiveState();
        }
        if (pgID <= 0) {
            retCode = 43938;
            fillErrorCode(neID, serialIDArr[0], retCode);
            fillErrorCode(neID, serialIDArr[1], retCode);
            return;
        }
        // A stored portal cross-connect cannot be deactivated; both members get the fixed code
        // 1091674962.
        if (ret.getResultObj().getIsPotal().equals(1)) {
            retCode = 1091674962;
            fillErrorCode(neID, serialIDArr[0], retCode);
            fillErrorCode(neID, serialIDArr[1], retCode);
            return;
        }
        if (activeState == ACTIVED) {
            ArrayList<Operation> operList = new ArrayList<Operation>();
            Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_OPS_DEL_SNCPS_PROTPAIR");
            oper.getInput().setPartValue("pgno", String.valueOf(pgID));
            operList.add(oper);
            OperationResult result = TECommuNEMgr.getInstance().sendCommand(neID, operList,
                    TIME_OUT, null);
            if (result.retCode != 0) {
                fillErrorCode(neID, serialIDArr[0], result.retCode);
                fillErrorCode(neID, serialIDArr[1], result.retCode);
                return;
            }
            else {
                // The single delete operation's output code decides the result.
                // NSERR_OPS_PG_NOT_EXIST, meaning the group is already absent, is treated the same
                // as success.
                int operCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
                if (operCode != 0 && operCode != NSERR_OPS_PG_NOT_EXIST) {
                    fillErrorCode(neID, serialIDArr[0], operCode);
                    fillErrorCode(neID, serialIDArr[1], operCode);
                    return;
                }
            }
        }
        // protectXC is used here without a null check, unlike in activeSncp.
        workXC.setPGID(pgID);
        protectXC.setPGID(pgID);
        processAfterSendOper(neID, serialIDArr[0], workXC);
        processAfterSendOper(neID, serialIDArr[1], protectXC);
    }

    /**
     * Entries with workXC.access 1 are skipped entirely, so they never appear in the maps, the
     * commands or the response. Each work cross-connect goes into wdmXCsMap under its NE and
     * serial number. A pair that has a related cross-connect also adds its protect entry there and
     * its serial pair to sncpGroupsMap. fillData runs first, so for a northbound call the
     * extension attributes below override the protection values fillData copied from the database.
     */
    private void decode(QAsnCreateOTNXCReq req, boolean isNBI) {
        // Any isActived value other than 1 means deactivation.
        this.activeOper = req.isActived == ACTIVED;
        List<?> otnXCPairs = req.xcList;
        for (Object otnXCPair : otnXCPairs) {
            QAsnOTNXC wOtnXC = ((QAsnOTNXCPair) otnXCPair).workXC;
            if (wOtnXC.access == 1) {
                continue;
            }
            int neID = wOtnXC.neID;
            // A missing group ID becomes 0, which later tells activeSncp and unactiveSncp to take
            // the ID from the database.
            int sncpPGID = ((QAsnOTNXCPair) otnXCPair).sncpPGID == null
                    ? 0 : ((QAsnOTNXCPair) otnXCPair).sncpPGID.intValue();

            // 解析工作交叉
            Map<Integer, TEWDMEXC> tempMap = wdmXCsMap.get(neID);
            if (tempMap == null) {
                tempMap = new HashMap<Integer, TEWDMEXC>();
                wdmXCsMap.put(neID, tempMap);
            }
            TEWDMEXC workXC = new TEWDMEXC(neID);
            workXC.setPGID(sncpPGID);
            this.fillData(wOtnXC, workXC);
            // Absent or blank attributes come back as "-1", and sendCommandToSetSNCPAttr treats
            // that as "not set". The work entry reads wDelayTime while the protect entry reads
            // pDelayTime.
            if (isNBI) {
                workXC.setRetMode(
                        Integer.valueOf(this.getExtAttrValue(wOtnXC.exAttrList, "resumeMode")));
                workXC.setWTRTime(Integer.valueOf(this.getExtAttrValue(wOtnXC.exAttrList, "wtrTime")));
                workXC.setSDFlag(Integer.valueOf(this.getExtAttrValue(wOtnXC.exAttrList, "sdFlag")));
                workXC.setDelayTime(
                        Integer.valueOf(this.getExtAttrValue(wOtnXC.exAttrList, "wDelayTime")));
            }
            // A second entry with the same serial number on the same NE replaces the first.
            tempMap.put(wOtnXC.serialID, workXC);

            // 解析保护交叉
            QAsnOTNXC pOtnXC = ((QAsnOTNXCPair) otnXCPair).relatedXC;
            if (pOtnXC != null) {
                // 放入sncp列表中
                List<int[]> serialIDs = sncpGroupsMap.get(neID);
                if (serialIDs == null) {
                    serialIDs = new ArrayList<int[]>();
                    sncpGroupsMap.put(neID, serialIDs);
                }
                // Index 0 holds the work serial and index 1 the protect serial; configSncp,
                // isSncpUnit and the fillErrorCode calls in the SNCP paths all rely on this order.
                int[] arr = { wOtnXC.serialID, pOtnXC.serialID };
                serialIDs.add(arr);

                TEWDMEXC protectXC = new TEWDMEXC(neID);
                protectXC.setPGID(sncpPGID);
                this.fillData(pOtnXC, protectXC);
                if (isNBI) {
                    protectXC.setRetMode(
                            Integer.valueOf(this.getExtAttrValue(pOtnXC.exAttrList, "resumeMode")));
                    protectXC.setWTRTime(
                            Integer.valueOf(this.getExtAttrValue(pOtnXC.exAttrList, "wtrTime")));
                    protectXC.setSDFlag(
                            Integer.valueOf(this.getExtAttrValue(pOtnXC.exAttrList, "sdFlag")));
                    protectXC.setDelayTime(
                            Integer.valueOf(this.getExtAttrValue(pOtnXC.exAttrList, "pDelayTime")));
                }
                tempMap.put(pOtnXC.serialID, protectXC);
                // These values overwrite the 0 set in fillData and are sent as pctUnit in the SNCP
                // parameter and delay-time commands.
                workXC.setXCType(2);
                protectXC.setXCType(1);
            }
        }
    }

    /**
     * Used only for northbound calls. Each path ID comes from the end-to-end path list when one is
     * present, otherwise from the low 16 bits of location1. For example, location1 0x00030005
     * becomes path 5, whereas fillData alone would keep the full value.
     */
    private void replaceNBILocationPath(QAsnOTNXC wOtnXC, TEWDMEXC workXC) {
        QAsnOTNXCTP xcSrcTp = wOtnXC.srcTTP;
        workXC.setSrcPathID(xcSrcTp.oPathIDList != null
                ? TEMoToQAsnObjConvertor.conertE2EOtnPathIDListToNePath(xcSrcTp.oPathIDList)
                : (xcSrcTp.location1 & 0xffff));
        QAsnOTNXCTP xcSinkTp = wOtnXC.snkTTP;
        workXC.setSnkPathID(xcSinkTp.oPathIDList != null
                ? TEMoToQAsnObjConvertor.conertE2EOtnPathIDListToNePath(xcSinkTp.oPathIDList)
                : (xcSinkTp.location1 & 0xffff));
    }

    /**
     * The response's error block carries the aggregate code plus one entry per failed serial from
     * operResultMap. The cross-connect list is filled by TEOtnExcConvert from needReturnXCs.
     */
    protected void encode(QAsnGetOTNXCRsp rsp) {
        QAsnErrInfoReturn err = new QAsnErrInfoReturn();
        err.result = this.getGlobalErrorCode();
        rsp.errorInfo = err;
        err.errList = getErrInfos();
        // If nothing was written to the database, the response echoes every work cross-connect
        // from the request; an entry skipped in decode because of access 1 is not in wdmXCsMap, so
        // it is skipped here as well.
        if (this.needReturnXCs.isEmpty()) {
            List<?> otnXCPairs = this.nbIreq.xcList;
            for (Object otnXCPair : otnXCPairs) {
                QAsnOTNXC ontXC = ((QAsnOTNXCPair) otnXCPair).workXC;
                if (ontXC.access == 1) {
                    continue;
                }
                this.needReturnXCs
                        .add(this.wdmXCsMap.get(ontXC.neID).get(ontXC.serialID));
            }
        }
        TEOtnExcConvert.fillToAsn(rsp.xcList, this.needReturnXCs);
    }

    /**
     * 将错误码转换成结构
     * 
     * @return
     */
    private QAsnErrInfoList getErrInfos() {
        // Builds one error entry per (NE, serial) pair in operResultMap. Each entry holds the
        // serial number, its code, the NE name and the error message text for that code, with the
        // text fields encoded as UTF-8 bytes.
        QAsnErrInfoList errInfoList = new QAsnErrInfoList();
        Iterator<Integer> neIDs = this.operResultMap.keySet().iterator();
        while (neIDs.hasNext()) {
            int neID = neIDs.next();
            Map<Integer, Integer> tempMap = this.operResultMap.get(neID);
            Iterator<Integer> keys = tempMap.keySet().iterator();
            while (keys.hasNext()) {
                QAsnErrInfo errInfo = new QAsnErrInfo();
                int serialID = keys.next();
                errInfo.objID.add(serialID);
                errInfo.errCode = tempMap.get(serialID);
                errInfo.objName = TENEListMgr.getInstance().getNE(neID).getNEName()
                        .getBytes(StandardCharsets.UTF_8);
                errInfo.strOperDesc = TEErrorResourceUtil.getErrorMessage(errInfo.errCode)
                        .getErrorinfo().getBytes(StandardCharsets.UTF_8);
                errInfoList.add(errInfo);
            }
        }
        return errInfoList;
    }

    /**
     * True when the serial is either the work or the protect member of any pair recorded for this
     * NE.
     */
    private boolean isSncpUnit(int neID, int serailID) {
        List<int[]> serialIDs = sncpGroupsMap.get(neID);
        if (serialIDs == null || serialIDs.isEmpty())
            return false;
        for (int[] serialArr : this.sncpGroupsMap.get(neID)) {
            int workID = serialArr[0];
            int protectID = serialArr[1];
            if (serailID == workID || serailID == protectID) {
                return true;
            }
        }
        return false;
    }

    /**
     * 构造加或删一条交叉的命令
     * 
     * @param neID
     * @param wdmXC
     */
    private Operation crtOperation(int neID, TEWDMEXC wdmXC) {
        // Add and delete commands use different input part names. The add command also carries the
        // level and the ODUflex time slots, rate and type. Both path IDs are converted from
        // management numbering to NE numbering using the device, slot and port. The reserved-byte
        // parts are filled with INVALID_VALUE, and a null is returned when the factory has no
        // operation for the NE.
        String operName = activeOper ? "NSCMD_CFG_NGWDM_ADD_XC" : "NSCMD_CFG_NGWDM_DEL_XC";
        Operation oper = TECreateObjectFactory.getOperation(neID, operName);
        if (null == oper) {
            return oper;
        }
        if (activeOper) {
            oper.getInput().getPart("srcSoltID").setValue(String.valueOf(wdmXC.getSrcSlotID()));
            oper.getInput().getPart("srcPortNO").setValue(String.valueOf(wdmXC.getSrcPortID()));
            oper.getInput().getPart("srcPathNO")
                    .setValue(String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(wdmXC.getDevID(),
                            wdmXC.getSrcSlotID(), wdmXC.getSrcPortID(), wdmXC.getSrcPathID())));
            oper.getInput().getPart("srcReseredByte").setValue(INVALID_VALUE);
            oper.getInput().getPart("snkSoltID").setValue(String.valueOf(wdmXC.getSnkSlotID()));
            oper.getInput().getPart("snkPortNO").setValue(String.valueOf(wdmXC.getSnkPortID()));
            oper.getInput().getPart("snkPathNO")
                    .setValue(String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(wdmXC.getDevID(),
                            wdmXC.getSnkSlotID(), wdmXC.getSnkPortID(), wdmXC.getSnkPathID())));
            oper.getInput().getPart("snkReseredByte").setValue(INVALID_VALUE);
            oper.getInput().getPart("level").setValue(String.valueOf(wdmXC.getXCLevel()));
            int tempVal = wdmXC.getTimeSlots();
            // Unset values such as -1 are sent as 0; the same clamp is applied to the service type
            // below.
            tempVal = tempVal <= 0 ? 0 : tempVal;
            oper.getInput().getPart("oduflexslot").setValue(String.valueOf(tempVal));
            oper.getInput().getPart("oduflexsevrate").setValue(wdmXC.getSvcRate());
            tempVal = wdmXC.getSvcType();
            tempVal = tempVal <= 0 ? 0 : tempVal;
            oper.getInput().getPart("oduflexsevtype").setValue(String.valueOf(tempVal));
        }
        else {
            // Deletion identifies the cross-connect by its endpoints and sends the level as
            // serviceType.
            oper.getInput().getPart("sourceSlot").setValue(String.valueOf(wdmXC.getSrcSlotID()));
            oper.getInput().getPart("sourcePort").setValue(String.valueOf(wdmXC.getSrcPortID()));
            oper.getInput().getPart("sourcePath")
                    .setValue(String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(wdmXC.getDevID(),
                            wdmXC.getSrcSlotID(), wdmXC.getSrcPortID(), wdmXC.getSrcPathID())));
            oper.getInput().getPart("srcReseredByte").setValue(INVALID_VALUE);
            oper.getInput().getPart("sinkSlot").setValue(String.valueOf(wdmXC.getSnkSlotID()));
            oper.getInput().getPart("sinkPort").setValue(String.valueOf(wdmXC.getSnkPortID()));
            oper.getInput().getPart("sinkPath")
                    .setValue(String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(wdmXC.getDevID(),
                            wdmXC.getSnkSlotID(), wdmXC.getSnkPortID(), wdmXC.getSnkPathID())));
            oper.getInput().getPart("snkReseredByte").setValue(INVALID_VALUE);
            oper.getInput().getPart("serviceType").setValue(String.valueOf(wdmXC.getXCLevel()));
        }
        return oper;
    }

    /**
     * 处理命令下发结果：成功的交叉放入wdmXCs_be_merged，失败的交叉记录错误码
     * 
     * @param neID
     * @param operMapList
     */
    private int processAfterSendOper(int neID, Map<Integer, Operation> operMapList) {
        // An output code of 0 or 38720 counts as success, and that cross-connect goes into
        // wdmXCs_be_merged. Any other code makes the method return TE_ERR_OPERERROR_FAILED. A
        // serial missing from wdmXCsMap is logged, but its null entry is still stored.
        int ret = 0;
        Iterator<Integer> keys = operMapList.keySet().iterator();
        while (keys.hasNext()) {
            int serialID = keys.next();
            Operation oper = operMapList.get(serialID);
            int err = Integer.parseInt(oper.getOutput(0).getFault(0).getCode());
            if (err == 0 || err == 38720) {
                // 成功或达到目标效果
                Map<Integer, TEWDMEXC> tempMap = wdmXCs_be_merged.get(neID);
                if (tempMap == null) {
                    tempMap = new HashMap<Integer, TEWDMEXC>();
                    wdmXCs_be_merged.put(neID, tempMap);
                }
                TEWDMEXC wdmEXC = getWdmXC(neID, serialID);
                if (wdmEXC == null) {
                    getLogger().error(
                            "wdmexc not find! neid:" + neID + ", serialID:" + serialID);
                }
                tempMap.put(serialID, wdmEXC);
            }
            else {
                ret = TE_ERR_OPERERROR_FAILED;
            }
        }
        // This records the codes of the operations that did not succeed, using the same two
        // success codes as the loop above.
        this.fillErrorCode(neID, operMapList);
        return ret;
    }

    /**
     * 将成功的交叉放入wdmXCs_be_merged
     * 
     * @param neID
     * @param serialID
     * @param wdmExc
     */
    private void processAfterSendOper(int neID, int serialID, TEWDMEXC wdmExc) {
        // The SNCP paths use this overload to mark a member successful without reading any
        // operation output; the value is stored as given, even if null.
        Map<Integer, TEWDMEXC> tempMap = wdmXCs_be_merged.get(neID);
        if (tempMap == null) {
            tempMap = new HashMap<Integer, TEWDMEXC>();
            wdmXCs_be_merged.put(neID, tempMap);
        }
        tempMap.put(serialID, wdmExc);
    }

    /**
     * Returns the object stored under this NE and serial in wdmXCsMap, or null if either is
     * unknown. The comparison with serialIDs.next() unboxes the Integer, so values are compared
     * numerically.
     */
    private TEWDMEXC getWdmXC(int neID, int serialID) {
        TEWDMEXC wdmXC = null;
        Iterator<Integer> iter = this.wdmXCsMap.keySet().iterator();
        while (iter.hasNext()) {
            int key = iter.next();
            if (key != neID) {
                continue;
            }
            Iterator<Integer> serialIDs = this.wdmXCsMap.get(key).keySet().iterator();
            while (serialIDs.hasNext()) {
                if (serialIDs.next() == serialID) {
                    wdmXC = this.wdmXCsMap.get(key).get(serialID);
                    return wdmXC;
                }
            }
        }
        return wdmXC;
    }

    /**
     * 创建SNCP保护组，并配置两个交叉的保护属性，N型或S型时设置OTN级别
     * 
     * @param neID
     * @param pgID
     * @param xcWork
     * @param xcPct
     * @return errorCode
     */
    private int sendCommandToCreateSNCP(int neID, int pgID, TEWDMEXC xcWork, TEWDMEXC xcPct) {
        // The batch contains, in order: the add-protection-pair operation, the parameter operation
        // for the work member, then the one for the protect member. The OTN-level operation is
        // added only when the PG type is SNC_N (3) or SNC_S (4) and the OTN level is not -1; for
        // example, type 3 with level 2 gives four operations before addTRANSOper. Any transport
        // error code is returned as is. Otherwise the result is the output code of the last
        // operation in the list.
        int pctType = xcWork.getPGType();
        ArrayList<Operation> operList = new ArrayList<Operation>();
        Operation operMain = TECreateObjectFactory.getOperation(neID, "NSCMD_OPS_ADD_WXCPS_PROTPAIR");
        operMain.getInput().setPartValue("pctGroupID", String.valueOf(pgID));
        operMain.getInput().setPartValue("pctType", String.valueOf(xcWork.getPGType()));
        operList.add(operMain);
        // 配置两个交叉的保护属性
        operList.add(this.createOperationForSncpXCPARA(neID, pgID, xcWork));
        operList.add(this.createOperationForSncpXCPARA(neID, pgID, xcPct));
        // N型或S型时设置OTN级别
        if (SNC_N == pctType || SNC_S == pctType) {
            if (xcWork.getOtnlevel() != -1) {
                Operation operOTN = TECreateObjectFactory.getOperation(neID, "NSCMD_OPS_SET_SNCPS_TCMLEVEL");
                operOTN.getInput().setPartValue("pctGroupID", String.valueOf(pgID));
                operOTN.getInput().setPartValue("serviceType", String.valueOf(xcWork.getXCLevel()));
                operOTN.getInput().setPartValue("OTNLevel", String.valueOf(xcWork.getOtnlevel()));
                operList.add(operOTN);
            }
        }
        TEDataConverter.addTRANSOper(neID, null, null, operList);
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neID, operList, TIME_OUT, null);
        if (result.retCode != 0) {
            return result.retCode;
        }
        else {
            return Integer.valueOf(operList.get(operList.size() - 1).getOutput()[0].getFault()[0]
                    .getCode());
        }
    }

    /**
     * 创建SNCPgroup时对交叉配置保护属性
     * 
     * @param neID
     * @param pgID
     * @param xc
     * @return
     */
    private Operation createOperationForSncpXCPARA(int neID, int pgID, TEWDMEXC xc) {
        // pctUnit comes from XCType, which decode sets to 2 for the work member and 1 for the
        // protect member. Unlike crtOperation, path conversion here passes neID where the device
        // ID goes. The stored rate is parsed as hexadecimal and passed on in decimal, so "3E8"
        // becomes "1000", and the "0" set for non-ODUflex levels stays "0".
        Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_OPS_SET_SNCPS_PROTPAIR_XCPARA");
        oper.getInput().setPartValue("pctGroupID", String.valueOf(pgID));
        oper.getInput().setPartValue("pctUnit", String.valueOf(xc.getXCType()));
        oper.getInput().setPartValue("serviceType", String.valueOf(xc.getXCLevel()));
        oper.getInput().setPartValue("sourceSlot", String.valueOf(xc.getSrcSlotID()));
        oper.getInput().setPartValue("sourcePort", String.valueOf(xc.getSrcPortID()));
        oper.getInput()
                .setPartValue("sourcePath", String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(neID,
                        xc.getSrcSlotID(), xc.getSrcPortID(), xc.getSrcPathID())));
        oper.getInput().setPartValue("sinkSlot", String.valueOf(xc.getSnkSlotID()));
        oper.getInput().setPartValue("sinkPort", String.valueOf(xc.getSnkPortID()));
        oper.getInput()
                .setPartValue("sinkPath", String.valueOf(String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(neID,
                        xc.getSnkSlotID(), xc.getSnkPortID(), xc.getSnkPathID()))));
        int tempVal = xc.getTimeSlots();
        tempVal = tempVal <= 0 ? 0 : tempVal;
        oper.getInput().setPartValue("oduflexslot", String.valueOf(tempVal));
        oper.getInput().setPartValue("oduflexsevrate", TEMoToQAsnObjConvertor
                .convertOduflexSvrRateToNe(String.valueOf(Long.parseLong((xc.getSvcRate()), 16))));
        tempVal = xc.getSvcType();
        tempVal = tempVal <= 0 ? 0 : tempVal;
        oper.getInput().setPartValue("oduflexsevtype", String.valueOf(tempVal));
        return oper;
    }

    /**
     * 设置SNCP属性：恢复参数、SD标记、延时时间；下发结果不影响后续处理
     */
    private int sendCommandToSetSNCPAttr(int neID, int pgID, TEWDMEXC xcWork, TEWDMEXC xcPct) {
        // Each optional operation is added only when its value is not -1. The revertive settings
        // need both the mode and the WTR time. The delay time is set separately for the work and
        // protect units. The batch is sent even when empty, its result is ignored, and 0 is always
        // returned.
        ArrayList<Operation> operList = new ArrayList<Operation>();
        // 恢复参数
        if (xcWork.getRetMode() != -1 && xcWork.getWTRTime() != -1) {
            Operation oper1 = TECreateObjectFactory.getOperation(neID, "NSCMD_OPS_SET_WXCPS_REVPARA");
            oper1.getInput().setPartValue("pctGroupID", String.valueOf(pgID));
            oper1.getInput().setPartValue("resumeMode", String.valueOf(xcWork.getRetMode()));
            oper1.getInput().setPartValue("resumeTime", String.valueOf(xcWork.getWTRTime()));
            operList.add(oper1);
        }
        // SD标记
        if (xcWork.getSDFlag() != -1) {
            Operation oper2 = TECreateObjectFactory.getOperation(neID, "NSCMD_OPS_SET_WXCPS_SDFLAG");
            oper2.getInput().setPartValue("pctGroupID", String.valueOf(pgID));
            oper2.getInput().setPartValue("SDFlag", String.valueOf(xcWork.getSDFlag()));
            operList.add(oper2);
        }
        if (xcWork.getDelayTime() != -1) {
            Operation oper3 = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_SET_SNCPS_DELAYTIME");
            oper3.getInput().setPartValue("pctGroupID", String.valueOf(pgID));
            oper3.getInput().setPartValue("pctUnit", String.valueOf(xcWork.getXCType()));
            oper3.getInput().setPartValue("delayTime", String.valueOf(xcWork.getDelayTime()));
            operList.add(oper3);
        }
        if (xcPct != null && xcPct.getDelayTime() != -1) {
            Operation oper4 = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_SET_SNCPS_DELAYTIME");
            oper4.getInput().setPartValue("pctGroupID", String.valueOf(pgID));
            oper4.getInput().setPartValue("pctUnit", String.valueOf(xcPct.getXCType()));
            oper4.getInput().setPartValue("delayTime", String.valueOf(xcPct.getDelayTime()));
            operList.add(oper4);
        }
        TECommuNEMgr.getInstance().sendCommand(neID, operList, TIME_OUT, null);
        return 0;
    }

    /**
     * Copies the endpoint slot, port and path of both sides. The subrack is set twice, so the
     * sink's value is the one kept. The level is the NE level mapped from the request level. For
     * levels outside the listed set, the client service, when present, determines the level
     * instead, and a result of 261 or 263 becomes 257. Level 534 takes its ODUflex parameters from
     * the extension attributes, and every other level gets zero time slots, type and rate.
     */
    private void fillData(QAsnOTNXC asnXC, TEWDMEXC wdmXC) {
        QAsnOTNXCTP xcSrcTp = asnXC.srcTTP;
        wdmXC.setSrcSlotID(xcSrcTp.slotID);
        wdmXC.setSubrackID(xcSrcTp.subSlotID == null ? 0 : xcSrcTp.subSlotID.intValue());
        wdmXC.setSrcPortID(TEDomainMgr.getPortRelativeID(xcSrcTp.portID));
        wdmXC.setSrcPathID(
                xcSrcTp.oPathIDList != null
                        ? TEMoToQAsnObjConvertor.conertE2EOtnPathIDListToNePath(xcSrcTp.oPathIDList)
                        : xcSrcTp.location1);
        QAsnOTNXCTP xcSinkTp = asnXC.snkTTP;
        wdmXC.setSnkSlotID(xcSinkTp.slotID);
        wdmXC.setSubrackID(xcSinkTp.subSlotID == null ? 0 : xcSinkTp.subSlotID.intValue());
        wdmXC.setSnkPortID(TEDomainMgr.getPortRelativeID(xcSinkTp.portID));
        wdmXC.setSnkPathID(
                xcSinkTp.oPathIDList != null
                        ? TEMoToQAsnObjConvertor.conertE2EOtnPathIDListToNePath(xcSinkTp.oPathIDList)
                        : xcSinkTp.location1);
        // 需考虑部分服务等级转换和不一致问题（OduFlex无等级）
        int serviceType = TEOAsnValueConvert.getNeLevelFromE2ELevel(asnXC.level);
        if (534 != serviceType
                && 257 != serviceType
                && 513 != serviceType
                && 528 != serviceType
                && 529 != serviceType
                && 530 != serviceType
                && 531 != serviceType
                && 532 != serviceType
                && 533 != serviceType) {
            // 其他OTN业务对应正确的业务类型
            if (asnXC.clientXCAttr != null) {
                serviceType = TEOAsnValueConvert.getNeLevelFromE2ELevel(Integer.valueOf(asnXC.clientXCAttr.clientService));
            }
            if (261 == serviceType
                    || 263 == serviceType) {
                serviceType = 257;
            }
        }
        wdmXC.setXCLevel(serviceType);
        if (serviceType == 534) {
            this.convertOduflexParamsToMo(wdmXC, asnXC);
        }
        else {
            wdmXC.setSvcType(0);
            wdmXC.setTimeSlots(0);
            wdmXC.setSvcRate("0");
        }
        // PGType, OtnLevel and SwitchMode come from the extension attributes and are -1 when
        // absent.
        wdmXC.setPGType(Integer.valueOf(this.getExtAttrValue(asnXC.exAttrList, "PGType")));
        wdmXC.setOtnlevel(Integer.valueOf(this.getExtAttrValue(asnXC.exAttrList, "OtnLevel")));
        boolean isNBI = false;
        try {
            String taskflag = null;
            if (nbIreq.taskFlag != null) {
                taskflag = new String(nbIreq.taskFlag, "UTF-8");
                // The lowercase conversion here uses the default locale, whereas executeTask uses
                // Locale.ENGLISH.
                isNBI = taskflag.toLowerCase(Locale.getDefault()).startsWith("nbi");
                if (isNBI)
                    this.replaceNBILocationPath(asnXC, wdmXC);
            }
        }
        catch (UnsupportedEncodingException e) {
            getLogger().error(e.getMessage(), e);
        }
        // 从数据库获取已有交叉的保护属性
        Result<List<TEWDMEXC>> dbResult = TEOTNExcMo.getInstance().getAllBySample(wdmXC,
                TEExcMgrUtil.queryParamForExc);
        // Protection settings and the group description are copied from the first stored
        // cross-connect that matches the sample; for northbound calls, decode overrides all of
        // these except the description afterwards.
        if (dbResult.isSucess() && !dbResult.getResultObj().isEmpty()) {
            wdmXC.setRetMode(dbResult.getResultObj().get(0).getRetMode());
            wdmXC.setWTRTime(dbResult.getResultObj().get(0).getWTRTime());
            wdmXC.setSDFlag(dbResult.getResultObj().get(0).getSDFlag());
            wdmXC.setDelayTime(dbResult.getResultObj().get(0).getDelayTime());
            wdmXC.setPGDescription(dbResult.getResultObj().get(0).getPGDescription());
        }
        // 0 marks a plain cross-connect; decode changes it to 2 or 1 for SNCP members. The active
        // state stored is the target state, and the database save writes it.
        wdmXC.setXCType(0);
        wdmXC.setSwitchMode(Integer.valueOf(this.getExtAttrValue(asnXC.exAttrList, "SwitchMode")));
        wdmXC.setXCMode(3);
        // 根据操作设置激活状态
        wdmXC.setActiveState(activeOper ? 1 : 0);
        wdmXC.setIsOsnExc(0);
    }

    /**
     * 转换Oduflex参数
     * 
     * @param wdmXC
     * @param asnXC
     */
    private void convertOduflexParamsToMo(TEWDMEXC wdmXC, QAsnOTNXC asnXC) {
        // Reads svcType, ratelevel (used as the time-slot count) and svcRate from the extension
        // attributes. With time slots given and the rate "-1" or "00", a rate is computed for
        // svcType 33777 or 33791; for example, 33791 with 2 slots gives 1249245569 × 2 =
        // 2498491138. An absent ratelevel yields -1, not 0, so it also takes that branch.
        int svcType = Integer.valueOf(this.getExtAttrValue(asnXC.exAttrList, "svcType"));
        int timeSlot = Integer.valueOf(this.getExtAttrValue(asnXC.exAttrList, "ratelevel"));
        String svcRate = this.getExtAttrValue(asnXC.exAttrList, "svcRate");

        if (timeSlot != 0) {
            if (svcRate.equals(String.valueOf(-1)) || svcRate.equals(String.valueOf("00"))) {
                if (33777 == svcType) {
                    double odtu2 = 1.249409620246862E09;
                    Double rate = 0.9998686974789915 * odtu2 * timeSlot + 0.5;
                    svcRate = String.valueOf(rate.longValue());
                }
                if (33791 == svcType) {
                    svcRate = String.valueOf(1249245569L * timeSlot);
                }
            }
        }
        else {
            // 未给出时隙时使用固定的8个时隙
            if (33791 == svcType) {
                timeSlot = 8;
                svcRate = String.valueOf(9993964557l);
            }
        }
        // 部分业务类型使用固定的时隙和速率
        if (TEExcUtil.ODUFLEX_TS_MAP.containsKey(svcType)) {
            timeSlot = TEExcUtil.ODUFLEX_TS_MAP.get(svcType);
            svcRate = TEExcUtil.ODUFLEX_RATE_MAP.get(svcType);
        }

        // The type is mapped to its NE level and the rate is converted to NE form before being
        // stored.
        wdmXC.setSvcType(TEOAsnValueConvert.getNeLevelFromE2ELevel(svcType));
        wdmXC.setTimeSlots(timeSlot);
        wdmXC.setSvcRate(TEMoToQAsnObjConvertor.convertOduflexSvrRateToNe(svcRate));
    }

    /**
     * 根据参数名称获取参数值，没有或为空则返回-1
     * 
     * @param attrs
     * @param name
     * @return
     */
    private String getExtAttrValue(QAsnNVSList attrs, String name) {
        // Returns the trimmed value of the first entry whose name matches exactly; an absent list,
        // a missing name or a blank value all give "-1". For example, " 5 " becomes "5". Names and
        // values are built from their bytes with the platform default charset.
        String ret = "-1";
        if (attrs == null) {
            return ret;
        }
        Iterator<?> nameVvalues = attrs.iterator();
        while (nameVvalues.hasNext()) {
            QAsnNameAndValueString nameValue = (QAsnNameAndValueString) nameVvalues.next();
            if (new String(nameValue.name).equals(name)) {
                ret = new String(nameValue.value);
                break;
            }
        }
        return ret.trim().isEmpty() ? "-1" : ret.trim();
    }

    /**
     * 将下发失败的子任务指令的错误码存入operResultMap中，表示到这个neid下，编号为serialID的交叉下发错误码
     * 
     * @param operMapList
     *            为需要下发到这个neid下的列表，key值为交叉的编号
     */
    protected void fillErrorCode(int neID, Map<Integer, Operation> operMapList) {
        // 只记录失败的交叉
        Iterator<Integer> keys = operMapList.keySet().iterator();
        // Only operations whose output code is neither 0 nor 38720 are recorded, so success is
        // judged the same way as in processAfterSendOper.
        while (keys.hasNext()) {
            int serialID = keys.next();
            Operation oper = operMapList.get(serialID);
            int err = Integer.parseInt(oper.getOutput(0).getFault(0).getCode());
            if (err != 0 && err != 38720) {
                fillErrorCode(neID, serialID,
                        Integer.valueOf(oper.getOutput()[0].getFault()[0].getCode()));
            }
        }
    }

    /**
     * Codes are grouped by NE, then by serial; a later code for the same serial replaces the
     * earlier one.
     */
    protected void fillErrorCode(int neID, int serialID, int errorCode) {
        Map<Integer, Integer> tempMap = operResultMap.get(neID);
        if (tempMap == null) {
            tempMap = new HashMap<Integer, Integer>();
            operResultMap.put(neID, tempMap);
        }
        tempMap.put(serialID, errorCode);
    }

    private int getGlobalErrorCode() {
        // The aggregate code is derived from the list of saved serials and the per-serial error
        // map; it feeds both the response and the task Result.
        return TEQErrorInfoUtil.getExcGlobalErrorCode(succesXCSerialIDs, operResultMap);
    }

    /**
     * 判断是否需要下发命令：数据库中无该交叉，或激活状态与要求的不同
     * 
     * @param wdmXC
     * @param moxcList
     * @param isNBI
     * @param serialID
     * @return
     */
    private boolean isNeedSendCommand(TEWDMEXC wdmXC, List<TEWDMEXC> moxcList, boolean isNBI,
            int serialID) {
        // A null stored list sends a command for every entry. Otherwise the first stored
        // cross-connect with the same endpoints decides: a command is sent only if its active
        // state differs from the target. For example, when activating a cross-connect already
        // stored with state 1, nothing is sent, and that serial is neither saved nor reported as
        // an error.
        if (moxcList == null) {
            return true;
        }
        for (TEWDMEXC moxc : moxcList) {
            if (moxc.equalTTP(wdmXC)) {
                return moxc.getActiveState() != (activeOper ? 1 : 0);
            }
        }
        // 北向接口下找不到已有交叉时报错
        if (isNBI) {
            this.fillErrorCode(wdmXC.getDevID(), serialID, 1090592806);
            return false;
        }
        return true;
    }
}
