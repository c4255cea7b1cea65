/*
 * Queries an NE's port protection groups and assembles one object per group ID from several
 * command responses. It then fetches each group's extra attributes from the NEs that host its
 * work, protection and control units, and writes the sorted result into the output and the store.
 * sendMessage sends a filtered first batch of commands and parses the responses into resultMap. It
 * also records which NEs need delay, restore-mode, switch-state and SD/SF queries, and which
 * groups each NE is linked to. doQueryOtherAttrs then sends batched commands to NEs in the
 * TENEListMgr NE list and calls TEOppgUtil for every other NE. After the superclass processing,
 * performBussinessProcess merges stored names and switch modes, carries over row errors, and saves
 * only when the first batch fully succeeded.
 */
package com.huawei.nglct.nemgr.otn.service.oppg.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEBatchSendMessageBean;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEAttrsSpec;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEWDMPortProtectionGroup;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.fasn.TEOppgUtil;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.mo.TEOTNPortProtectionMo;
import com.huawei.nglct.servicemgr.TEServiceFactory;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Collects state across sendMessage, the attribute queries and performBussinessProcess in the
 * fields below. None of these fields is cleared by the code here, so the collected sets, maps and
 * flags belong to one query run.
 */
public class TEQueryPortProtectionGroup extends TENEExplorerBean {

    /**
     * NE IDs from TENEListMgr, filled on the first isV8Ne call and never refreshed afterwards.
     */
    protected Set<Integer> v8NeList;
    // 是否主要操作都成功
    private boolean isMainSucssed = true;

    // <pgid,bean>
    private Map<Integer, TEWDMPortProtectionGroup> resultMap;

    /**
     * NE IDs hosting a work unit whose delay time is queried with protectionUnit 2; filled by
     * parseOppgBdpara.
     */
    private Set<Integer> toQueryWorkDelay = new HashSet<>();

    /**
     * NE IDs hosting a protection unit whose delay time is queried with protectionUnit 1.
     */
    private Set<Integer> toQueryPctDelay = new HashSet<>();

    /**
     * NE IDs whose restore mode and WTR time are applied to their linked groups. These are
     * control-unit NEs, plus work-unit NEs of groups without a control unit record.
     */
    private Set<Integer> toQueryRestoreMode = new HashSet<>();

    /**
     * NE IDs whose switch state is applied by doQueryTransAttrs; filled with the same NEs as
     * toQueryRestoreMode.
     */
    private Set<Integer> toQuerySwitchState = new HashSet<>();

    /**
     * NE IDs of work and protection units whose SD/SF trigger conditions are applied by
     * doQueryTransAttrs.
     */
    private Set<Integer> toQuerySdsfCond = new HashSet<>();

    /**
     * Set when any control unit record has NE -1 or an NE that could not be resolved. From then
     * on, doQueryOtherAttrs sends no control NE outside the NE list to the TEOppgUtil path, for
     * every group.
     */
    private boolean isCtrlNeUnknown = false;

    /**
     * Maps an NE ID to the group IDs with a unit on that NE. Only NEs that resolved to a usable ID
     * are added, so lookups in doQueryTransAttrs and handleV8RestoreMode stay limited to those
     * groups.
     */
    private Map<Integer, Set<Integer>> nePgs = new HashMap<>();

    private static final Logger logger = LoggerFactory.getLogger(
            Thread.currentThread().getStackTrace()[1].getClassName());

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress) {
        // Stored before the superclass call, because group creation and the SD/SF and switch-state
        // templates read the neid field.
        this.neid = neid;
        Datainterface output = super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        // The stored groups are read here and used twice: to restore group names and as the old
        // list replaced in the store.
        Result<List<TEWDMPortProtectionGroup>> res = TEOTNPortProtectionMo.getInstance().getAll(neid);
        // With no output or no business params, the result is returned as is and nothing is saved.
        if (output == null || output.getBussinessParams() == null) {
            return output;
        } else {
            refillOutputData(neid, subFunc, output, res.getResultObj());
            // 保存查询的数据
            if (isMainSucssed) {
                doSave(res.getResultObj());
            }
        }
        return output;
    }

    /**
     * Sends one NSCMD_PPS_GET_ANTILOCK with groupId 0 to cover the whole NE and builds a groupId
     * to v8switchMode map. For example, rows (3,1) and (7,0) give group 3 a switch mode of 1 and
     * group 7 a switch mode of 0, while group 5 is left unchanged.
     */
    protected void fillV8SwitchModeData(int neid, List<TEWDMPortProtectionGroup> pgs) {
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_GET_ANTILOCK");
        if (operation != null) {
            Input input = operation.getInput();
            Part part = input.getPart("neId");
            part.setValue(String.valueOf(neid));

            part = input.getPart("groupId");
            part.setValue(String.valueOf(0));

            // 发送命令
            List<Operation> opers = new ArrayList<>();
            opers.add(operation);

            // A retCode of 0 only means the command went through. The fault code of the first
            // output is checked separately before rows are read.
            int result = TENECommMgr.getInstance().sendCommand(neid, opers, TIME_OUT).retCode;
            Map<Integer, Integer> filter = new HashMap<>();
            if (result == 0) {
                if (opers.get(0).getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
                    // 创建封装对象
                    for (Output op : opers.get(0).getOutput()) {
                        Part gppt = op.getPart("groupId");
                        Part gpsm = op.getPart("v8switchMode");
                        // Rows missing either the group ID or the mode are skipped.
                        if (gppt != null && gpsm != null && gppt.getValue() != null && gpsm.getValue() != null) {
                            filter.put(Integer.parseInt(gppt.getValue()), Integer.parseInt(gpsm.getValue()));
                        }
                    }
                }
            }

            if (!filter.isEmpty()) {
                for (TEWDMPortProtectionGroup pg : pgs) {
                    TEAttrsSpec spec = pg.getSpec();
                    // A new spec is attached only when the group has a matching row, so unmatched
                    // groups keep a null spec.
                    if (spec == null) {
                        spec = new TEAttrsSpec();
                    }
                    if (filter.containsKey(pg.getIndexPGID())) {
                        spec.setV8switchmode(filter.get(pg.getIndexPGID()));
                        pg.setSpec(spec);
                    }
                }
            }
        }
    }

    /**
     * Replaces the stored groups with the current resultMap values. resultMap is non-null here
     * because refillOutputData runs first and creates it when missing.
     */
    protected void doSave(List<TEWDMPortProtectionGroup> olddata) {
        TEOTNPortProtectionMo.getInstance().replaceOppgListToDB(olddata, new ArrayList<>(resultMap.values()));
    }

    /**
     * Builds the final output from resultMap. It restores names from the stored data, adds switch
     * modes, converts the list, and moves every row error already on the output to the first row
     * of the new params.
     */
    private void refillOutputData(int neid, SubFunc subFunc, Datainterface output,
            List<TEWDMPortProtectionGroup> oldData) {
        // resultMap stays null when the first batch failed and nothing was parsed. The output then
        // carries no groups, only errors.
        if (resultMap == null) {
            resultMap = new HashMap<>();
        }
        List<TEWDMPortProtectionGroup> list = new ArrayList<>(resultMap.values());
        // 如果pg名称为空,显示旧数据
        Collections.sort(list);

        TEOTNPortProtectionMo.getInstance().replacePgNames(oldData, list);

        fillV8SwitchModeData(neid, list);

        BussinessParams bp = TEPortProtectionConvertor.convertDbResToOutput(neid, subFunc, list);
        List<RowErrors> re = new ArrayList<>();
        // Errors are gathered from every existing row, because the converted params replace the
        // whole business params at the end.
        for (RowParams rp : output.getBussinessParams().getRowParams()) {
            if (rp.getRowErrors().length != 0) {
                for (RowErrors r : rp.getRowErrors()) {
                    re.add(r);
                }
            }
        }
        RowParams rp;
        // If the conversion gave no rows, a fresh row is made so the errors still have a place to
        // go. It is added only after the errors are attached.
        if (bp.getRowParams().length == 0) {
            rp = new RowParams();
        } else {
            rp = bp.getRowParams(0);
        }
        for (RowErrors r : re) {
            rp.addRowErrors(r);
        }

        if (bp.getRowParams().length == 0) {
            bp.addRowParams(rp);
        }

        if (!re.isEmpty()) {
            // The message is changed to error code 1 only when the current code is "0", so an
            // earlier non-zero error is kept.
            if (output.getErrorMessage().getErrorcode().equals(String.valueOf(0))) {
                output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
            }
        }
        output.setBussinessParams(bp);
    }

    /**
     * Tells whether the NE is in the TENEListMgr NE ID list. Listed NEs get batched commands in
     * doQueryOtherAttrs, and all others go to the TEOppgUtil path.
     */
    private boolean isV8Ne(int neId) {
        if (v8NeList == null) {
            v8NeList = new HashSet<>();
            for (int ne : TENEListMgr.getInstance().getNEIDList().toArray()) {
                v8NeList.add(ne);
            }
        }
        return v8NeList.contains(neId);
    }

    /**
     * Sends the first batch and, on full success, parses it and runs the follow-up attribute
     * queries. retCode stays 0 on every path, so failure is reported only through isMainSucssed.
     */
    @Override
    public int sendMessage(int neid) {
        int retCode = 0;
        // 要发送的第一批命令
        ArrayList<Operation> firstQuery = new ArrayList<>();
        // Delay-time and restore-mode commands are always held back, because doQueryOtherAttrs
        // queries them per NE. If the NE lacks the ASON OPPG attribute, both ITGPPS
        // protection-pair commands are dropped as well.
        boolean isSupportAson = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_WDM_OPPG", "ATTR_SUPPORT_ASONOPPG");
        if (isSupportAson) {
            for (Operation ob : (List<Operation>) this.operationList) {
                Operation tempOper = ob;
                if (!tempOper.getName().equals("NSCMD_PPS_GET_DELAYTIME")
                        && !tempOper.getName().equals("NSCMD_PPS_GET_RESTORE_MODE")
                        && !tempOper.getName().equals("NSCMD_ITGPPS_GET_RESTORE_MODE")) {
                    firstQuery.add(tempOper);
                }
            }
        } else {
            for (Operation ob : (List<Operation>) this.operationList) {
                Operation tempOper = ob;
                if (!tempOper.getName().equals("NSCMD_PPS_GET_DELAYTIME")
                        && !tempOper.getName().equals("NSCMD_PPS_GET_RESTORE_MODE")
                        && !tempOper.getName().equals("NSCMD_ITGPPS_GET_RESTORE_MODE")
                        && !tempOper.getName().equals("NSCMD_ITGPPS_GET_PROTPAIR")
                        && !tempOper.getName().equals("NSCMD_ITGPPS_GET_PROTPAIR_BDPARA")) {
                    firstQuery.add(tempOper);
                }
            }
        }

        int result = TENECommMgr.getInstance().sendCommand(neid, firstQuery, TIME_OUT).retCode;

        // 将第一批命令赋值
        this.operationList = firstQuery;

        if (result == 0) {
            // 如果有失败的指令
            for (Operation o : (List<Operation>) this.operationList) {
                Operation op = o;
                // Only the first fault of each command's first output is checked. One bad command
                // stops parsing for the whole batch.
                String errCode = op.getOutput()[0].getFault(0).getCode();
                // 底层返回38662不算失败
                if (!errCode.equals(String.valueOf(0)) && !errCode.equals(String.valueOf(38662))) {
                    isMainSucssed = false;
                    break;
                }
            }
            if (isMainSucssed) {
                // 将数据封装到对象中
                covertBasicQueryResultToObjectMap(firstQuery);

                // 查询关联属性
                doQueryOtherAttrs();
            }
            return retCode;
        } else {
            // A failed send also marks the main query as failed, so performBussinessProcess will
            // not save.
            isMainSucssed = false;
            return retCode;
        }
    }

    /**
     * Builds a per-NE command list for listed NEs and a set of other NEs. NE-wide delay and
     * restore-mode commands come from the toQuery sets, and per-group switch-state, SD/SF and
     * channel-state commands come from each group's unit NEs. Both paths run at the end.
     */
    protected void doQueryOtherAttrs() {
        Set<Integer> transNes = new HashSet<>();
        Map<Integer, List<Operation>> opers = new HashMap<>();

        // 预查询延迟时间
        for (int currentNeID : toQueryWorkDelay) {
            if (isV8Ne(currentNeID)) {
                List<Operation> ops = opers.get(currentNeID);
                if (ops == null) {
                    ops = new ArrayList<>();
                }
                ops.add(getOpQueryV8DelayTime(currentNeID, 2));
                opers.put(currentNeID, ops);
            } else {
                transNes.add(currentNeID);
            }
        }

        for (int currentNeID : toQueryPctDelay) {
            if (isV8Ne(currentNeID)) {
                List<Operation> ops = opers.get(currentNeID);
                if (ops == null) {
                    ops = new ArrayList<>();
                }
                ops.add(getOpQueryV8DelayTime(currentNeID, 1));
                opers.put(currentNeID, ops);
            } else {
                transNes.add(currentNeID);
            }
        }

        // 预查询主控网元恢复模式
        for (int currentNeID : toQueryRestoreMode) {
            // Both the NSCMD_PPS and NSCMD_ITGPPS restore-mode commands go to the same NE.
            // handleV8RestoreMode filters their rows by nePgs.
            if (isV8Ne(currentNeID)) {
                List<Operation> ops = opers.get(currentNeID);
                if (ops == null) {
                    ops = new ArrayList<>();
                }
                ops.add(getOpQueryV8RestoreMode(currentNeID));
                ops.add(getOpQueryV8AsonRestoreMode(currentNeID));
                opers.put(currentNeID, ops);
            } else {
                transNes.add(currentNeID);
            }
        }

        // 预查询倒换状态
        for (TEWDMPortProtectionGroup oppg : this.resultMap.values()) {
            // -2 marks a group with no control unit record, so its switch state is read from the
            // work-unit NE.
            if (oppg.getCtrlUnitNEID() == -2) {
                int currentNeID = oppg.getWorkUnitNEID();
                if (isV8Ne(currentNeID)) {
                    List<Operation> ops = opers.get(currentNeID);
                    if (ops == null) {
                        ops = new ArrayList<>();
                    }
                    ops.add(getOpQueryV8SwitchState(currentNeID, oppg.getIndexPGID()));
                    ops.add(getOpQueryV8AsonSwitchState(currentNeID, oppg.getIndexPGID()));
                    opers.put(currentNeID, ops);
                } else {
                    transNes.add(currentNeID);
                }
            } else if (oppg.getCtrlUnitNEID() != -1) {
                // While isCtrlNeUnknown is set, unlisted control NEs are skipped for all groups,
                // but listed control NEs are still queried.
                if (!isV8Ne(oppg.getCtrlUnitNEID()) && !isCtrlNeUnknown) {
                    transNes.add(oppg.getCtrlUnitNEID());
                } else if (isV8Ne(oppg.getCtrlUnitNEID())) {
                    int currentNeID = oppg.getCtrlUnitNEID();
                    List<Operation> ops = opers.get(currentNeID);
                    if (ops == null) {
                        ops = new ArrayList<>();
                    }
                    ops.add(getOpQueryV8SwitchState(currentNeID, oppg.getIndexPGID()));
                    ops.add(getOpQueryV8AsonSwitchState(currentNeID, oppg.getIndexPGID()));
                    opers.put(currentNeID, ops);
                }
            }

            // SD/SF conditions are queried once per group, from the work NE when there is one and
            // otherwise from the protection NE.
            int toqueryNe = -1;
            if (oppg.getWorkUnitNEID() != -1) {
                toqueryNe = oppg.getWorkUnitNEID();
            } else if (oppg.getWorkUnitNEID() == -1 && oppg.getPctUnitNEID() != -1) {
                toqueryNe = oppg.getPctUnitNEID();
            }

            if (toqueryNe != -1) {
                if (isV8Ne(toqueryNe)) {
                    List<Operation> ops = opers.get(toqueryNe);
                    if (ops == null) {
                        ops = new ArrayList<>();
                    }
                    ops.addAll(getOpsQueryV8SdsfCond(toqueryNe, oppg.getIndexPGID()));
                    opers.put(toqueryNe, ops);
                } else {
                    transNes.add(toqueryNe);
                }
            }

            // Channel state is queried separately for each unit. getOPQueryV8ChannelState records
            // the unit type in chnstateMap, because the command input does not carry it.
            if (oppg.getWorkUnitNEID() != -1) {
                if (isV8Ne(oppg.getWorkUnitNEID())) {
                    List<Operation> ops = opers.get(oppg.getWorkUnitNEID());
                    if (ops == null) {
                        ops = new ArrayList<>();
                    }
                    ops.add(getOPQueryV8ChannelState(oppg.getWorkUnitNEID(), oppg.getIndexPGID(), 2));
                    opers.put(oppg.getWorkUnitNEID(), ops);
                } else {
                    transNes.add(oppg.getWorkUnitNEID());
                }
            }

            if (oppg.getPctUnitNEID() != -1) {
                if (isV8Ne(oppg.getPctUnitNEID())) {
                    List<Operation> ops = opers.get(oppg.getPctUnitNEID());
                    if (ops == null) {
                        ops = new ArrayList<>();
                    }
                    ops.add(getOPQueryV8ChannelState(oppg.getPctUnitNEID(), oppg.getIndexPGID(), 1));
                    opers.put(oppg.getPctUnitNEID(), ops);
                } else {
                    transNes.add(oppg.getPctUnitNEID());
                }
            }
        }

        // 查询v8的相关
        doQueryV8Attrs(opers);

        // 查询传输的
        doQueryTransAttrs(transNes);
    }

    /**
     * Sends each NE's list in its own batch and keeps the commands only for NEs whose batch
     * returned 0. Every kept command goes through all four handlers, and each handler ignores
     * command names it does not own.
     */
    private void doQueryV8Attrs(Map<Integer, List<Operation>> opermap) {
        List<Operation> attrsRes = new ArrayList<>();

        for (Map.Entry<Integer, List<Operation>> operPerNe : opermap.entrySet()) {
            TENEBatchSendMessageBean batcher = new TENEBatchSendMessageBean();
            batcher.setTimeout(TIME_OUT);
            int result = batcher.sendMessageBatch(operPerNe.getKey(), (ArrayList<Operation>) operPerNe.getValue(), 2000,
                    false);
            if (result == 0) {
                // The kept commands keep each NE's list order, so for a shared group the later
                // command's result overwrites the earlier one.
                attrsRes.addAll(operPerNe.getValue());
            }
        }

        for (Operation o : attrsRes) {
            handleV8DelayTime(o);
            handleV8RestoreMode(o);
            handleV8SwitchState(o);
            handleV8SdsfCond(o);
        }

        // Channel state is read from chnstateMap rather than attrsRes, so it covers the commands
        // of every NE, whatever its batch result.
        handleV8ChannelState();
    }

    /**
     * For each NE and group linked in nePgs, queries that group through TEOppgUtil. It copies only
     * the attributes matching the NE's role: delay and channel state when the NE is the group's
     * work or protection unit, and the other fields when the NE is in the matching toQuery set.
     */
    private void doQueryTransAttrs(Set<Integer> transNes) {
        for (int transNeid : transNes) {
            // 查询pg
            Set<Integer> pgs = nePgs.get(transNeid);
            if (pgs != null) {
                for (int pgid : pgs) {
                    Map<String, Integer> errorCodeMap = new HashMap<>();
                    TEWDMPortProtectionGroup ppg = resultMap.get(pgid);
                    Result<TEWDMPortProtectionGroup> res = TEOppgUtil.queryOneOPPGAttrsFromTrans(transNeid, ppg,
                            errorCodeMap);
                    if (res.isSucess()) {
                        TEWDMPortProtectionGroup queryResult = res.getResultObj();
                        TEAttrsSpec spec = ppg.getSpec();
                        if (spec == null) {
                            spec = new TEAttrsSpec();
                        }

                        TEAttrsSpec qspec = queryResult.getSpec();

                        // The delay is copied as returned, but a channel state of -1 does not
                        // overwrite the current value.
                        if (ppg.getWorkUnitNEID() == transNeid) {
                            ppg.setWorkUnitDelayTime(queryResult.getWorkUnitDelayTime());
                            if (qspec.getWorkChannelState() != -1) {
                                spec.setWorkChannelState(qspec.getWorkChannelState());
                            }
                            ppg.setSpec(spec);
                        }

                        if (ppg.getPctUnitNEID() == transNeid) {
                            ppg.setPctUnitDelayTime(queryResult.getPctUnitDelayTime());
                            if (qspec.getPctChannelState() != -1) {
                                spec.setPctChannelState(qspec.getPctChannelState());
                            }
                            ppg.setSpec(spec);
                        }

                        // The check is by NE, so a restore mode is applied whenever this NE is in
                        // toQueryRestoreMode, whatever its role in this group.
                        if (this.toQueryRestoreMode.contains(transNeid)) {
                            ppg.setRestoreMode(queryResult.getRestoreMode());
                            ppg.setWtrTime(queryResult.getWtrTime());
                        }

                        if (this.toQuerySwitchState.contains(transNeid)) {
                            if (qspec.getCurrentUnit() != -1) {
                                spec.setCurrentUnit(qspec.getCurrentUnit());
                            }
                            if (qspec.getSwitchRequest() != -1) {
                                spec.setSwitchRequest(qspec.getSwitchRequest());
                            }
                            ppg.setSpec(spec);
                        }

                        if (toQuerySdsfCond.contains(transNeid)) {
                            // Null condition arrays from the query leave the existing arrays in
                            // place.
                            if (qspec.getEnableSdCond() != null) {
                                spec.setEnableSdCond(qspec.getEnableSdCond());
                            }
                            if (qspec.getEnableSfCond() != null) {
                                spec.setEnableSfCond(qspec.getEnableSfCond());
                            }
                            if (qspec.getDisableSdCond() != null) {
                                spec.setDisableSdCond(qspec.getDisableSdCond());
                            }
                            if (qspec.getDisableSfCond() != null) {
                                spec.setDisableSfCond(qspec.getDisableSfCond());
                            }
                            ppg.setSpec(spec);
                        }

                        this.resultMap.put(pgid, ppg);
                    } else {
                        // A failed group query adds one error carrying the NE name from
                        // TEOppgUtil.
                        addErroToOutPut(TEOppgUtil.getNeNameFromV8AndTrans(transNeid), res.getErrcode());
                    }

                    // Extra error codes collected by TEOppgUtil are added whether or not the query
                    // succeeded.
                    for (Map.Entry<String, Integer> en : errorCodeMap.entrySet()) {
                        addErroToOutPut(en.getKey(), en.getValue());
                    }
                }
            }
        }
    }

    /**
     * Converts an error code to a row error tagged with a nename param and appends it to
     * outputData. A code of -1 is first replaced by the fixed code 1090650120.
     */
    protected void addErroToOutPut(String nename, int errorCode) {
        if (-1 == errorCode) {
            errorCode = 1090650120;
        }
        RowErrors rw = TEDataConverter.handleErrorData(errorCode);
        Param p = new Param();
        p.setName("nename");
        p.setValue(nename);
        rw.addParam(p);
        addErrorToBussinessParam(rw);
    }

    /**
     * Always appends to the first row, creating the business params and the row when missing, so
     * later errors collect in one row.
     */
    private void addErrorToBussinessParam(RowErrors rw) {
        BussinessParams bp = outputData.getBussinessParams();
        if (bp == null) {
            bp = new BussinessParams();
        }
        RowParams rp;
        if (bp.getRowParamsCount() == 0) {
            rp = new RowParams();
            bp.addRowParams(rp);
        } else {
            rp = bp.getRowParams()[0];
        }
        rp.addRowErrors(rw);
        outputData.setBussinessParams(bp);
    }

    /**
     * groupId 0 asks for every group on the NE. The handler matches the returned rows by their own
     * groupId.
     */
    private Operation getOpQueryV8DelayTime(int currentNeID, int unitType) {
        Operation operation = TECreateObjectFactory.getOperation(currentNeID, "NSCMD_PPS_GET_DELAYTIME");
        operation.getInput().getPart("neId").setValue(String.valueOf(currentNeID));
        operation.getInput().getPart("groupId").setValue("0");
        operation.getInput().getPart("protectionUnit").setValue(String.valueOf(unitType));
        return operation;
    }

    /**
     * Applies NE-wide delay rows. For example, a command to NE 7 with protectionUnit 2 returns
     * groupId 4 with delayTime 50: if group 4's work unit is on NE 7, its work delay becomes 50,
     * and otherwise the row is ignored. No fault code is checked here.
     */
    private void handleV8DelayTime(Operation oper) {
        if (oper.getName().equals("NSCMD_PPS_GET_DELAYTIME")) {
            for (Output o : oper.getOutput()) {
                if (o.getPart("groupId").getValue() != null) {
                    int indexPGID = Integer.parseInt(o.getPart("groupId").getValue());
                    int unitType = Integer.parseInt(oper.getInput().getPart("protectionUnit").getValue());
                    int currentNeid = Integer.parseInt(oper.getInput().getPart("neId").getValue());
                    int delay = Integer.parseInt(o.getPart("delayTime").getValue());
                    TEWDMPortProtectionGroup ppg = resultMap.get(indexPGID);
                    if (ppg != null) {
                        if (currentNeid == ppg.getWorkUnitNEID() && unitType == 2) {
                            ppg.setWorkUnitDelayTime(delay);
                        } else if (currentNeid == ppg.getPctUnitNEID() && unitType == 1) {
                            ppg.setPctUnitDelayTime(delay);
                        }
                    }
                }

            }
        }
    }

    /**
     * Maps a key of the form pgid-unitType-NEID to its channel-state command. For example, group
     * 12, unit 2 and NE 305 give the key "12-2-305", so the work and protection commands for one
     * group stay apart.
     */
    private Map<String, Operation> chnstateMap = new HashMap<>();

    private Operation getOPQueryV8ChannelState(int currentNeID, int pgid, int unitType) {
        Operation operation = TECreateObjectFactory.getOperation(currentNeID, "NSCMD_PPS_GET_PATH_CHNSTATE");
        operation.getInput().getPart("neId").setValue(String.valueOf(currentNeID));
        operation.getInput().getPart("groupId").setValue(String.valueOf(pgid));
        chnstateMap.put(pgid + "-" + unitType + "-" + currentNeID, operation);
        return operation;
    }

    /**
     * Appends failed commands to operationList. For successful ones it splits the key back into
     * group, unit and NE, and applies only the output rows whose pathNum equals that unit and
     * whose input NE matches. pathNum 2 sets work channel state and 1 sets protection channel
     * state.
     */
    private void handleV8ChannelState() {
        for (Map.Entry<String, Operation> keyop : chnstateMap.entrySet()) {
            if (!keyop.getValue().getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
                operationList.add(keyop.getValue());
            } else {
                String[] keypart = keyop.getKey().split("-");
                int pgid = Integer.parseInt(keypart[0]);
                int unit = Integer.parseInt(keypart[1]);
                int currentNeid = Integer.parseInt(keypart[2]);

                TEWDMPortProtectionGroup ppg = resultMap.get(pgid);
                // A new spec is attached only when a row matches.
                TEAttrsSpec spec = ppg.getSpec();
                if (spec == null) {
                    spec = new TEAttrsSpec();
                }
                int qxneid = Integer.parseInt(keyop.getValue().getInput().getPartValue("neId"));
                for (Output o : keyop.getValue().getOutput()) {
                    int qxunit = Integer.parseInt(o.getPart("pathNum").getValue());
                    if (unit == qxunit && currentNeid == qxneid) {
                        int currentPathStatus = Integer.parseInt(o.getPart("currentPathStatus").getValue());
                        if (qxunit == 2) {
                            spec.setWorkChannelState(currentPathStatus);
                        } else if (qxunit == 1) {
                            spec.setPctChannelState(currentPathStatus);
                        }
                        ppg.setSpec(spec);
                    }
                }
            }
        }
    }

    /**
     * groupId 0 makes this an NE-wide query; the rows are filtered in handleV8RestoreMode.
     */
    private Operation getOpQueryV8RestoreMode(int currentNeID) {
        Operation operation = TECreateObjectFactory.getOperation(currentNeID, "NSCMD_PPS_GET_RESTORE_MODE");
        operation.getInput().getPart("neId").setValue(String.valueOf(currentNeID));
        operation.getInput().getPart("groupId").setValue("0");
        return operation;
    }

    private Operation getOpQueryV8AsonRestoreMode(int currentNeID) {
        Operation operation = TECreateObjectFactory.getOperation(currentNeID, "NSCMD_ITGPPS_GET_RESTORE_MODE");
        operation.getInput().getPart("neId").setValue(String.valueOf(currentNeID));
        operation.getInput().getPart("groupId").setValue("0");
        return operation;
    }

    /**
     * Applies a row only when the NE is linked to that group in nePgs, the NE is in
     * toQueryRestoreMode, and both revertiveMode and wtrTime are present. If both commands return
     * the same group, the later one in the NE's list, NSCMD_ITGPPS_GET_RESTORE_MODE, is applied
     * last.
     */
    private void handleV8RestoreMode(Operation oper) {
        if (oper.getName().equals("NSCMD_PPS_GET_RESTORE_MODE") || oper.getName().equals("NSCMD_ITGPPS_GET_RESTORE_MODE")) {
            for (Output o : oper.getOutput()) {
                if (o.getPart("groupId").getValue() != null) {
                    int indexPGID = Integer.parseInt(o.getPart("groupId").getValue());
                    int currentNeID = Integer.parseInt(oper.getInput().getPart("neId").getValue());
                    Set<Integer> pgs = nePgs.get(currentNeID);
                    if (pgs != null && !pgs.isEmpty()) {
                        if (pgs.contains(indexPGID)) {
                            if (this.toQueryRestoreMode.contains(currentNeID)) {
                                TEWDMPortProtectionGroup ppg = resultMap.get(indexPGID);
                                if (o.getPart("revertiveMode").getValue() != null
                                        && o.getPart("wtrTime").getValue() != null) {
                                    ppg.setRestoreMode(Integer.parseInt(o.getPart("revertiveMode").getValue()));
                                    ppg.setWtrTime(Integer.parseInt(o.getPart("wtrTime").getValue()));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the SD then SF event commands for one group. The templates come from the queried NE,
     * and the target NE is set in the neId part.
     */
    private List<Operation> getOpsQueryV8SdsfCond(int currentNeID, int pgid) {
        Operation operationTemp = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_GET_SDEVENT");
        operationTemp.getInput().setPartValue("neId", String.valueOf(currentNeID));
        operationTemp.getInput().setPartValue("groupId", String.valueOf(pgid));

        Operation operationsf = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_GET_SFEVENT");
        operationsf.getInput().setPartValue("neId", String.valueOf(currentNeID));
        operationsf.getInput().setPartValue("groupId", String.valueOf(pgid));

        ArrayList<Operation> attrQuery = new ArrayList<>();
        attrQuery.add(operationTemp);
        attrQuery.add(operationsf);
        return attrQuery;
    }

    /**
     * Appends failed SD/SF commands to operationList. A successful response is merged into the
     * group's spec, which is attached only on success.
     */
    private void handleV8SdsfCond(Operation oper) {
        if (oper.getName().equals("NSCMD_PPS_GET_SDEVENT") || oper.getName().equals("NSCMD_PPS_GET_SFEVENT")) {
            int pgid = Integer.parseInt(oper.getInput().getPart("groupId").getValue());

            TEWDMPortProtectionGroup ppg = resultMap.get(pgid);
            TEAttrsSpec spec = ppg.getSpec();
            if (spec == null) {
                spec = new TEAttrsSpec();
            }

            if (!oper.getOutput()[0].getFault(0).getCode().equals(String.valueOf(0))) {
                operationList.add(oper);
            } else {
                fillSdsfToSpec(spec, oper.getOutput(), oper.getName());
                ppg.setSpec(spec);
            }
        }
    }

    /**
     * Merges response rows with the spec's existing SD or SF arrays through sets, so duplicate
     * alarm IDs appear once. A flag of 0 adds the ID to the disable list, 1 adds it to the enable
     * list, and any other value is ignored. For example, existing enable {"5"} with rows (7,1) and
     * (9,0) gives enable {"5","7"} and disable {"9"}.
     */
    private void fillSdsfToSpec(TEAttrsSpec spec, Output[] o, String opName) {
        Set<String> enableList = new HashSet<>();
        Set<String> disableList = new HashSet<>();

        if ("NSCMD_PPS_GET_SDEVENT".equals(opName)) {
            String[] enaSd = spec.getEnableSdCond();
            if (enaSd != null) {
                for (String en : enaSd) {
                    enableList.add(en);
                }
            }
            String[] disSd = spec.getDisableSdCond();
            if (disSd != null) {
                for (String di : disSd) {
                    disableList.add(di);
                }
            }

            for (Output output : o) {
                if (null != output.getPart("sdAlarmId").getValue() && null != output.getPart("isSDEvent").getValue()) {
                    int almID = Integer.parseInt(output.getPartValue("sdAlarmId"));
                    int enableFlag = Integer.parseInt(output.getPartValue("isSDEvent"));
                    if (enableFlag == 0) {
                        disableList.add(String.valueOf(almID));
                    }
                    if (enableFlag == 1) {
                        enableList.add(String.valueOf(almID));
                    }

                }
            }

            // Array order follows HashSet iteration, not response order.
            spec.setEnableSdCond(enableList.toArray(new String[0]));
            spec.setDisableSdCond(disableList.toArray(new String[0]));
        } else {
            String[] enaSf = spec.getEnableSfCond();
            if (enaSf != null) {
                for (String en : enaSf) {
                    enableList.add(en);
                }
            }

            String[] disSf = spec.getDisableSfCond();
            if (disSf != null) {
                for (String di : disSf) {
                    disableList.add(di);
                }
            }

            for (Output output : o) {
                if (null != output.getPart("sfAlarmId").getValue() && null != output.getPart("isSFEvent").getValue()) {
                    int almID = Integer.parseInt(output.getPartValue("sfAlarmId"));
                    int enableFlag = Integer.parseInt(output.getPartValue("isSFEvent"));
                    if (enableFlag == 0) {
                        disableList.add(String.valueOf(almID));
                    }
                    if (enableFlag == 1) {
                        enableList.add(String.valueOf(almID));
                    }

                }
            }

            spec.setEnableSfCond(enableList.toArray(new String[0]));
            spec.setDisableSfCond(disableList.toArray(new String[0]));
        }
    }

    /**
     * Per-group switch-state command built from the queried NE's template and aimed at currentNeID
     * through its neId part.
     */
    private Operation getOpQueryV8SwitchState(int currentNeID, int pgid) {
        Operation operationTemp = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_GET_PATH_SWSTATE");

        operationTemp.getInput().setPartValue("neId", String.valueOf(currentNeID));
        operationTemp.getInput().setPartValue("groupId", String.valueOf(pgid));
        return operationTemp;
    }

    private Operation getOpQueryV8AsonSwitchState(int currentNeID, int pgid) {
        Operation operationTemp = TECreateObjectFactory.getOperation(neid, "NSCMD_ITGPPS_GET_PATH_SWSTATE");

        operationTemp.getInput().setPartValue("neId", String.valueOf(currentNeID));
        operationTemp.getInput().setPartValue("groupId", String.valueOf(pgid));
        return operationTemp;
    }

    /**
     * Appends failed commands to operationList. On success every output row is written into the
     * same spec, so the last row and the last of the two switch-state commands win.
     */
    private void handleV8SwitchState(Operation oper) {
        if (oper.getName().equals("NSCMD_PPS_GET_PATH_SWSTATE") || oper.getName().equals("NSCMD_ITGPPS_GET_PATH_SWSTATE")) {
            if (!oper.getOutput()[0].getFault(0).getCode().equals(String.valueOf(0))) {
                operationList.add(oper);
            } else {
                int pgid = Integer.parseInt(oper.getInput().getPart("groupId").getValue());
                TEWDMPortProtectionGroup ppg = resultMap.get(pgid);
                for (Output o : oper.getOutput()) {
                    if (ppg != null) {
                        TEAttrsSpec spec = ppg.getSpec();
                        if (spec == null) {
                            spec = new TEAttrsSpec();
                        }
                        fillSwitchStateToSpec(spec, o);
                        ppg.setSpec(spec);
                    }
                }
            }
        }
    }

    /**
     * Only parts that are present are written; absent ones keep the spec's current values.
     */
    private void fillSwitchStateToSpec(TEAttrsSpec spec, Output output) {
        if (null != output.getPart("currentWorkingPath").getValue()) {
            int currentWorkingPath = Integer.parseInt(output.getPartValue("currentWorkingPath"));
            spec.setCurrentUnit(currentWorkingPath);

        }
        if (null != output.getPart("switchingRequest").getValue()) {
            int switchingRequest = Integer.parseInt(output.getPartValue("switchingRequest"));
            spec.setSwitchRequest(switchingRequest);
        }
    }

    /**
     * Sends each first-batch command to its parser by name. Groups created here start with control
     * NE -2 until a control unit record replaces it.
     */
    protected void covertBasicQueryResultToObjectMap(ArrayList<Operation> firstQuery) {
        if (resultMap == null) {
            resultMap = new HashMap<>();
        }
        for (Operation oper : firstQuery) {
            if ("NSCMD_PPS_GET_PROTPAIR".equals(oper.getName())) {
                parseOppg(oper.getOutput(), false);
            } else if ("NSCMD_PPS_GET_PROTPAIR_BDPARA".equals(oper.getName())
                    || "NSCMD_ITGPPS_GET_PROTPAIR_BDPARA".equals(oper.getName())) {
                parseOppgBdpara(oper.getOutput());
            } else if ("NSCMD_ITGPPS_GET_PROTPAIR".equals(oper.getName())) {
                parseOppg(oper.getOutput(), true);
            } else if ("NSCMD_PPS_GET_SDFLAG".equals(oper.getName())) {
                parseOppgSDFlag(oper.getOutput());
            }
        }
    }

    /**
     * Sets the protection type and the ITG flag. A group present in both protection-pair responses
     * keeps the flag of whichever is parsed last.
     */
    private void parseOppg(Output[] out, boolean isITG) {
        for (Output o : out) {
            if (o.getPart("groupId").getValue() != null) {
                int indexPGID = Integer.parseInt(o.getPart("groupId").getValue());
                TEWDMPortProtectionGroup ppg = resultMap.get(indexPGID);
                if (ppg == null) {
                    ppg = new TEWDMPortProtectionGroup(neid);
                    ppg.setCtrlUnitNEID(-2);
                }
                ppg.setPgType(Integer.parseInt(o.getPart("protectionType").getValue()));
                ppg.setIsosnflag(isITG ? 1 : 0);
                ppg.setIndexPGID(indexPGID);
                resultMap.put(indexPGID, ppg);
            }
        }
    }

    /**
     * Each row describes one unit of a group. protectionGroupUnit 1 is protection, 2 is work, and
     * 3 or 4 is control. A returnNeId of 4294967295 sets every field of that unit to -1. Otherwise
     * the physical NE ID is mapped to a logical ID through the NE list, then TEOppgUtil.
     */
    private void parseOppgBdpara(Output[] out) {
        for (Output o : out) {
            boolean unknownNe = false;
            // group ID唯一
            if (o.getPart("groupId").getValue() != null) {
                int indexPGID = Integer.parseInt(o.getPart("groupId").getValue());
                TEWDMPortProtectionGroup ppg = resultMap.get(indexPGID);
                if (ppg == null) {
                    ppg = new TEWDMPortProtectionGroup(this.neid);
                    ppg.setCtrlUnitNEID(-2);
                }
                int unitType = Integer.parseInt(o.getPart("protectionGroupUnit").getValue());
                // This local neid shadows the field, which is why this.neid is used for new groups
                // above.
                String neid = o.getPart("returnNeId").getValue();
                String slotid = o.getPart("slotId").getValue();
                String bdtype = o.getPart("boardType").getValue();
                String portid = o.getPart("portId").getValue();

                if (!neid.equals("4294967295")) {
                    // 转换逻辑id
                    String tmpDevId = null;
                    for (TETransNE ne : TEServiceFactory.getTENEListIF().getAllNE().values()) {
                        if (ne.getPhyId() == Integer.parseInt(neid)) {
                            tmpDevId = String.valueOf(ne.getNEID());
                            break;
                        }
                    }
                    // If neither lookup finds a logical ID, the physical ID is kept as the unit
                    // NE, but unknownNe stops it being queued for any query.
                    if (tmpDevId == null) {
                        // 无法转逻辑id,该网元是未知网元
                        Result<Integer> logicres = TEOppgUtil.getTransNeLogicalID(Integer.parseInt(neid));
                        if (logicres.getResultObj() == null) {
                            unknownNe = true;
                        } else {
                            neid = logicres.getResultObj().toString();
                        }
                    } else {
                        neid = tmpDevId;
                    }
                } else {
                    neid = String.valueOf(-1);
                    slotid = neid;
                    bdtype = neid;
                    portid = neid;
                }

                switch (unitType) {
                    case 1:
                        ppg.setPctUnitNEID(Integer.parseInt(neid));
                        ppg.setPctUnitSlotID(Integer.parseInt(slotid));
                        ppg.setPctUnitBDType(Integer.parseInt(bdtype));
                        ppg.setPctUnitPortID(Integer.parseInt(portid));

                        if (ppg.getPctUnitNEID() != -1 && !unknownNe) {
                            toQueryPctDelay.add(ppg.getPctUnitNEID());
                            toQuerySdsfCond.add(ppg.getPctUnitNEID());
                            addToNePgMap(indexPGID, ppg.getPctUnitNEID());
                        }
                        break;
                    case 2:
                        ppg.setWorkUnitNEID(Integer.parseInt(neid));
                        ppg.setWorkUnitSlotID(Integer.parseInt(slotid));
                        ppg.setWorkUnitBDType(Integer.parseInt(bdtype));
                        ppg.setWorkUnitPortID(Integer.parseInt(portid));

                        // 逻辑id等于-1或者是未知网元,都不需要操作
                        if (ppg.getWorkUnitNEID() != -1 && !unknownNe) {
                            // 将主用网元加入到延迟时间查询的库
                            toQueryWorkDelay.add(ppg.getWorkUnitNEID());
                            toQuerySdsfCond.add(ppg.getWorkUnitNEID());
                            addToNePgMap(indexPGID, ppg.getWorkUnitNEID());
                        }
                        break;
                    // Unit type 3 falls through and is stored as the control unit, like 4.
                    case 3:

                    case 4:
                        ppg.setCtrlUnitNEID(Integer.parseInt(neid));
                        ppg.setCtrlUnitSlotID(Integer.parseInt(slotid));
                        ppg.setCtrlUnitBDType(Integer.parseInt(bdtype));
                        ppg.setCtrlUnitPortID(Integer.parseInt(portid));

                        if (ppg.getCtrlUnitNEID() != -1 && !unknownNe) {
                            this.toQueryRestoreMode.add(ppg.getCtrlUnitNEID());
                            this.toQuerySwitchState.add(ppg.getCtrlUnitNEID());
                            addToNePgMap(indexPGID, ppg.getCtrlUnitNEID());
                        } else {
                            // A control NE of -1 or an unresolved control NE sets the flag used in
                            // doQueryOtherAttrs.
                            isCtrlNeUnknown = true;
                        }
                        break;
                    default:
                        // Rows with any other unit type are skipped, and a group first seen in
                        // such a row is not stored.
                        continue;
                }

                // 将最后查询到的bean对象加入到map中
                this.resultMap.put(indexPGID, ppg);
            }

        }
        // 如果没有主控板信息,主用查主控
        for (TEWDMPortProtectionGroup pg : resultMap.values()) {
            // Groups still at -2 had no control record, so their work NE is queued for restore
            // mode and switch state instead. Only groups already in resultMap at this point are
            // covered.
            if (pg.getCtrlUnitNEID() == -2) {
                if (pg.getWorkUnitNEID() != -1) {
                    toQueryRestoreMode.add(pg.getWorkUnitNEID());
                    toQuerySwitchState.add(pg.getWorkUnitNEID());
                    addToNePgMap(pg.getIndexPGID(), pg.getWorkUnitNEID());
                }
            }
        }

    }

    /**
     * Adds the group to the NE's set. The set semantics make repeated links harmless.
     */
    private void addToNePgMap(int pgid, int neid) {
        Set<Integer> relations = nePgs.get(neid);
        if (relations == null) {
            relations = new HashSet<>();
        }
        relations.add(pgid);
        nePgs.put(neid, relations);
    }

    /**
     * Creates the group if needed, with control NE -2, and records its SDEnable value.
     */
    private void parseOppgSDFlag(Output[] out) {
        for (Output o : out) {
            if (o.getPart("groupId").getValue() != null) {
                int indexPGID = Integer.parseInt(o.getPart("groupId").getValue());
                TEWDMPortProtectionGroup ppg = resultMap.get(indexPGID);

                if (ppg == null) {
                    ppg = new TEWDMPortProtectionGroup(neid);
                    ppg.setCtrlUnitNEID(-2);
                }
                ppg.setSdFlag(Integer.parseInt(o.getPart("SDEnable").getValue()));
                resultMap.put(indexPGID, ppg);
            }
        }
    }

    /**
     * Returns a new list of four fault codes on each call.
     */
    public ArrayList<Integer> getFilterErrorCodeList() {
        ArrayList<Integer> res = new ArrayList<>();
        res.add(38662);
        res.add(41531);
        res.add(37898);
        res.add(39298);
        return res;
    }

    /**
     * Saves the row errors on outputData before the superclass handling and adds them back to the
     * first row afterwards. If no rows remain after the superclass call, the saved errors are not
     * added back.
     */
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc) {
        // 输入前原始错误信息
        List<RowErrors> rw = new ArrayList<>();
        if (this.outputData != null) {
            BussinessParams bp = this.outputData.getBussinessParams();
            if (bp != null) {
                RowParams[] rp = bp.getRowParams();
                if (rp != null) {
                    for (RowParams r : rp) {
                        RowErrors[] re = r.getRowErrors();
                        if (re != null) {
                            for (RowErrors resing : re) {
                                rw.add(resing);
                            }
                        }
                    }
                }
            }
        }
        super.handleMessage(neid, operationList, subfunc);

        // 将以前的错误信息加进去
        if (this.outputData != null) {
            BussinessParams bp = this.outputData.getBussinessParams();
            if (bp != null) {
                RowParams[] rp = bp.getRowParams();
                if (rp != null && rp.length > 0) {
                    for (RowErrors r : rw) {
                        bp.getRowParams(0).addRowErrors(r);
                    }
                }
            }
        }

    }
}
