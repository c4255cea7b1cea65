/*
 * Builds device command Operations for changing the timeslots of virtual ports, cross-connects
 * (XCs) and SNCP protection groups, sends them to a network element and turns the replies into
 * Result objects. Each command starts as an Operation template fetched by command name from
 * TECreateObjectFactory, and private fill helpers write slot, port, path and timeslot values into
 * its input parts by position or by part name. Single commands and plain batches go through the
 * sendCmd overloads, while XC and SNCP reserve and adjust batches go through sendCmdXc, which
 * passes the list through TEDataConverter.addTRANSOper first. Final codes follow one rule: a
 * non-zero transport code wins, otherwise the device fault code of the reply is used. The
 * …ProcessOp and getSupportLossLessOpr methods only build Operations for the caller to send, and
 * the class holds no state besides its logger.
 */
package com.huawei.trans.inv_qlayer.handler;

import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXCPair;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.TESncpAttrObj;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * v8 平台Ghao命令管理类
 */

public class TEV8GhaoCmdMgr {

    /**
     * Only static field of the class; used to trace SNCP reserve values and the idle-timeslot
     * query parameters.
     */
    private static final Logger logger = LoggerFactory.getLogger(TEV8GhaoCmdMgr.class);

    /**
     * No instances are made; every member is static and the class is used only through its
     * methods.
     */
    private TEV8GhaoCmdMgr() {

    }

    /**
     * Sets the working timeslot count of one virtual port path and returns the transport code, or
     * the device fault code when transport succeeded.
     */
    protected static Result<?> setVpWorkTs(int neid, int slotid, int portid, int pathid, int workTs) {

        String cmd = "NSCMD_CFG_SET_VP_WORKBAND";

        // The board type is needed because fillVpCmdBasicParas converts the path ID per board type
        // before writing it.
        int cpType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        Operation oper = TECreateObjectFactory.getOperation(neid, cmd);

        fillVpCmdBasicParas(cpType, slotid, portid, pathid, oper);

        // Passing null for the second-to-last part leaves its template value untouched, so only
        // the last input part receives workTs.
        fillEndsParam(oper, null, workTs);

        Result<Integer> sendResult = sendCmd(neid, oper);

        // Transport failure takes priority: for example, transport code 3 gives a final code of 3
        // and the device fault is ignored, while transport 0 with device fault "5" gives 5 and
        // transport 0 with fault "0" gives 0.
        int retCode = sendResult.getErrcode();
        if(retCode == 0){
            retCode = sendResult.getResultObj();
        }

        return new Result(retCode);

    }

    /**
     * 批量获取交叉的能力
     * 
     * @param neid ne id
     * @param wdmXCList xc list
     * @return list xc
     */
    public static ArrayList<Operation> getSupportLossLessOpr(int neid, List<TEWDMEXC> wdmXCList) {
        // Builds the capability-query commands without sending them; the caller sends the returned
        // list and reads each reply.
        String gCmd = "NSCMD_CFG_GET_ABILITY_XC_OTNGHAO";
        ArrayList<Operation> operationList = new ArrayList<>(wdmXCList.size());
        Operation operation = TECreateObjectFactory.getOperation(neid, gCmd);
        for (TEWDMEXC currentResource : wdmXCList) {
            // Every element starts from a clone of one fetched template, so the factory is asked
            // once per call rather than once per XC; an empty input list yields an empty result
            // list.
            Operation currentOpration = (Operation) operation.clone();
            fillXcCmdBasicParas(currentResource, currentOpration);
            operationList.add(currentOpration);
        }
        return operationList;
    }

    /**
     * 获取交叉能力命令封装
     * @param exc Xc model
     * @return op
     */
    public static Operation getSupportLossLessOpr(TEWDMEXC exc) {
        String gCmd = "NSCMD_CFG_GET_ABILITY_XC_OTNGHAO";
        // The device ID is taken from the XC itself, unlike the list overload, which uses the neid
        // argument.
        Operation oper = TECreateObjectFactory.getOperation(exc.getDevID(), gCmd);
        fillXcCmdBasicParas(exc, oper);
        return oper;
    }

    /**
     * Queries the adjust ability of a port; isGhao picks the command, and on success the ability
     * is the integer in the last output part.
     */
    protected static Result<Integer> getAdjAbility(int neid, int slotid, int portid, boolean isGhao) {

        String cmd = "NSCMD_CFG_GET_VP_WORKBAND";

        if (isGhao) {
            cmd = "NSCMD_CFG_GET_PORT_ADJUST_ABILITY";
        }

        int cpType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        Operation oper = TECreateObjectFactory.getOperation(neid, cmd);

        // A null path ID skips writing input part 3, so this query only addresses slot and port.
        fillVpCmdBasicParas(cpType, slotid, portid, null, oper);

        Result<Integer> sendResult = sendCmd(neid, oper);

        int retCode = sendResult.getErrcode();
        if(retCode == 0){
            retCode = sendResult.getResultObj();
        }

        Result<Integer> finalRet = new Result(retCode);

        if (finalRet.isSucess()) {
            // The ability is the value of the last output part; a missing or non-numeric value
            // would make Integer.parseInt throw NumberFormatException.
            finalRet.setResultObj(Integer.parseInt(oper.getOutput(0).getPart(oper.getOutput(0).getPartCount() - 1).getValue()));
        }

        return finalRet;
    }

    /**
     * Reads the idle-timeslot information of one port path; the map holds "ifloss" and "num" only
     * when the device returned those parts.
     */
    public static Result<Map<String, Integer>> getVpIdleTS(int neid, int slotid, int portid, int pathid)  {
        String cmd = "NSCMD_CFG_GET_PORT_ADJUST_INFO";

        int cpType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        Operation oper = TECreateObjectFactory.getOperation(neid, cmd);

        fillVpCmdBasicParas(cpType, slotid, portid, pathid, oper);

        Result<Integer> sendResult = sendCmd(neid, oper);

        int retCode = sendResult.getErrcode();
        if(retCode == 0){
            retCode = sendResult.getResultObj();
        }

        Result<Map<String, Integer>> finalRet = new Result(retCode);
        Map<String, Integer> paras = new HashMap<>();
        if (finalRet.isSucess()) {
            if(null != oper.getOutput(0).getPartValue("ifloss")) {
                paras.put("ifloss", Integer.parseInt(oper.getOutput(0).getPartValue("ifloss")));
            }
            if(null != oper.getOutput(0).getPartValue("num")) {
                paras.put("num", Integer.parseInt(oper.getOutput(0).getPartValue("num")));
            }
        }
        // The map is set even on failure, so callers always get a non-null map, which is empty
        // when the command failed.
        finalRet.setResultObj(paras);

        return finalRet;
    }

    /**
     * Like getAdjAbility with a path ID, but the value comes from the named output part "ifloss"
     * instead of the last part.
     */
    protected static Result<Integer> getVpAdjAbility(int neid, int slotid, int portid, int pathid) {

        String cmd = "NSCMD_CFG_GET_PORT_ADJUST_ABILITY";

        Operation oper = TECreateObjectFactory.getOperation(neid, cmd);

        int cpType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);

        fillVpCmdBasicParas(cpType, slotid, portid, pathid, oper);

        Result<Integer> sendResult = sendCmd(neid, oper);

        int retCode = sendResult.getErrcode();
        if(retCode == 0){
            retCode = sendResult.getResultObj();
        }

        Result<Integer> finalRet = new Result(retCode);

        if (finalRet.isSucess()) {
            // On success the device must return "ifloss"; Integer.parseInt throws
            // NumberFormatException when the value is null.
            finalRet.setResultObj(Integer.parseInt(oper.getOutput(0).getPartValue("ifloss")));
        }

        return finalRet;
    }

    /**
     * Reserves a new service timeslot map on a virtual port path; only the last input part is set,
     * to the requested timeslot value.
     */
    protected static Result<?> resvVpService(int neid, int slotid, int portid, int pathid, int timeslot) {

        String cmd = "NSCMD_CFG_RESV_VP_SERVICEMAP";

        int cpType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        Operation oper = TECreateObjectFactory.getOperation(neid, cmd);

        fillVpCmdBasicParas(cpType, slotid, portid, pathid, oper);

        fillEndsParam(oper, null, timeslot);

        Result<Integer> sendResult = sendCmd(neid, oper);

        int retCode = sendResult.getErrcode();
        if(retCode == 0){
            retCode = sendResult.getResultObj();
        }
        return new Result(retCode);
    }

    /**
     * The port reserve variant writes the timeslot into the second-to-last part and the mode into
     * the last part.
     */
    protected static Result<?> resvVpServiceGhao(int neid, int slotid, int portid, int pathid, int timeslot, int mode) {

        String cmd = "NSCMD_CFG_RESERVE_PORT_SERVICEMAP";

        int cpType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        Operation oper = TECreateObjectFactory.getOperation(neid, cmd);

        fillVpCmdBasicParas(cpType, slotid, portid, pathid, oper);

        fillEndsParam(oper, timeslot, mode);

        Result<Integer> sendResult = sendCmd(neid, oper);

        int retCode = sendResult.getErrcode();
        if(retCode == 0){
            retCode = sendResult.getResultObj();
        }
        return new Result(retCode);
    }

    /**
     * Sends the finish command for a port adjustment; adjusetResult is written as the last input
     * part.
     */
    public static Result<?> finishVpAdjustGhao (int neid, int slotid, int portid, int pathid, int adjusetResult) {

        String cmd = "NSCMD_CFG_FINISH_PORT_SERVICEMAP";

        int cpType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        Operation oper = TECreateObjectFactory.getOperation(neid, cmd);

        fillVpCmdBasicParas(cpType, slotid, portid, pathid, oper);

        fillEndsParam(oper, null, adjusetResult);

        Result<Integer> sendResult = sendCmd(neid, oper);

        int retCode = sendResult.getErrcode();
        if(retCode == 0){
            retCode = sendResult.getResultObj();
        }
        return new Result(retCode);
    }

    /**
     * Reserves the timeslot change for a batch of XCs in one sendCmdXc call; the first non-zero
     * device fault in the batch becomes the result.
     */
    protected static Result<?> resvXc(int neid, List<TEExcAdjustObj> excs, boolean isGhao) {

        String cmd = "NSCMD_CFG_EXC_RESERVE_MODIFY_XC";

        if (isGhao) {
            cmd = "NSCMD_CFG_RESV_XC_OTNGHAO";
        }

        ArrayList<Operation> operList = new ArrayList<>(excs.size());

        Operation oper = TECreateObjectFactory.getOperation(neid, cmd);

        for (TEExcAdjustObj exc : excs) {
            Operation operInv = (Operation) oper.clone();

            fillXcCmdBasicParas(exc, operInv);

            // The two commands differ in layout: the isGhao command carries timeslots then adjust
            // mode in its last two parts, while the other carries only timeslots in its last part.
            if (isGhao) {
                fillEndsParam(operInv, exc.getTimeSlots(), exc.getAdjustTsMode());
            } else {
                fillEndsParam(operInv, null, exc.getTimeSlots());
            }
            operList.add(operInv);
        }

        Result<Integer> sendResult = sendCmdXc(neid, operList);

        int retCode = sendResult.getErrcode();
        if(retCode == 0){
            retCode = sendResult.getResultObj();
        }
        return new Result(retCode);
    }

    /**
     * Reserves an SNCP change as three commands sent together, in order: working XC, protection
     * XC, then the SNCP itself.
     */
    protected static Result<?> resvSncp(int neid, TESncpAttrObj sncp, boolean isGhao) {

        String sncpcmd = "NSCMD_CFG_EXC_RESERVE_MODIFY_SNCP";
        String cmd = "NSCMD_CFG_EXC_RESERVE_MODIFY_XC";

        if (isGhao) {
            sncpcmd = "NSCMD_CFG_RESV_SNCP_OTNGHAO";
            cmd = "NSCMD_CFG_RESV_XC_OTNGHAO";
        }

        ArrayList<Operation> operList = new ArrayList();

        Operation oper = TECreateObjectFactory.getOperation(neid, cmd);

        // The XC fields go in with source and sink swapped (sink into parts 0, 2 and 3, source
        // into parts 5, 7 and 8); the cast requires the working XC to be a TEExcAdjustObj.
        fillXcCmdBasicParasInvers((TEExcAdjustObj) sncp.getWorkEXC(), oper);

        fillEndsParam(oper, null, sncp.getWorkEXC().getTimeSlots());

        operList.add(oper);

        // Cloning the already filled working command is harmless: the inverted fill and
        // fillEndsParam below overwrite every part that was set for the working XC.
        Operation operpct = (Operation) oper.clone();
        fillXcCmdBasicParasInvers((TEExcAdjustObj) sncp.getPctEXC(), operpct);

        fillEndsParam(operpct, null, sncp.getPctEXC().getTimeSlots());

        operList.add(operpct);

        Operation sncpoper = TECreateObjectFactory.getOperation(neid, sncpcmd);

        fillSncpCmdBasicParas(sncp, sncpoper);

        // The SNCP command carries the working XC's timeslots in its last part, not the protection
        // XC's.
        fillEndsParam(sncpoper, null, sncp.getWorkEXC().getTimeSlots());

        operList.add(sncpoper);

        Result<Integer> sendResult = sendCmdXc(neid, operList);

        int retCode = sendResult.getErrcode();
        if(retCode == 0){
            retCode = sendResult.getResultObj();
        }
        return new Result(retCode);
    }

    /**
     * Ghao form of resvSncp: each XC command carries its own timeslots and adjust mode, and the
     * SNCP command carries working timeslots, adjMode and the adjust object.
     */
    protected static Result<?> resvSncpGhao(int neid, TESncpAttrObj sncp, int adjMode) {
        // The working XC must be a TEExcAdjustObj, because its adjust object is read for the SNCP
        // command below; any other type throws ClassCastException here.
        TEExcAdjustObj temp = (TEExcAdjustObj) sncp.getWorkEXC();

        String sncpcmd = "NSCMD_CFG_RESV_SNCP_OTNGHAO";
        String xccmd = "NSCMD_CFG_RESV_XC_OTNGHAO";

        ArrayList<Operation> operList = new ArrayList();

        Operation oper = TECreateObjectFactory.getOperation(neid, xccmd);

        fillXcCmdBasicParasInvers((TEExcAdjustObj) sncp.getWorkEXC(), oper);
        fillEndsParam(oper, sncp.getWorkEXC().getTimeSlots(), sncp.getWorkXcAdjMode());

        operList.add(oper);

        logger.info("Ghao resv sncp, workxc timeslots:{}, adjMode:{}", sncp.getWorkEXC().getTimeSlots(),
                sncp.getWorkXcAdjMode());

        Operation operpct = (Operation) oper.clone();
        fillXcCmdBasicParasInvers((TEExcAdjustObj) sncp.getPctEXC(), operpct);
        fillEndsParam(operpct, sncp.getPctEXC().getTimeSlots(), sncp.getPctXcAdjMode());

        operList.add(operpct);

        logger.info("Ghao resv sncp, protectxc timeslots:{}, adjMode:{}", sncp.getPctEXC().getTimeSlots(),
                sncp.getPctXcAdjMode());

        Operation sncpoper = TECreateObjectFactory.getOperation(neid, sncpcmd);

        fillSncpCmdBasicParas(sncp, sncpoper);

        // The last three input parts receive, in order: working timeslots (third-to-last), adjMode
        // (second-to-last) and the adjust object of the working XC (last).
        fillSncpEndsParam(sncpoper, sncp.getWorkEXC().getTimeSlots(), adjMode, temp.getAdjustObjectofSncp());

        operList.add(sncpoper);

        Result<Integer> sendResult = sendCmdXc(neid, operList);

        int retCode = sendResult.getErrcode();
        if(retCode == 0){
            retCode = sendResult.getResultObj();
        }
        return new Result(retCode);
    }

    /**
     * Builds, without sending, the single reserve command: an XC command when there is no
     * protection XC, otherwise an SNCP command.
     */
    protected static Operation getResvProcessOp(int neid, TESncpAttrObj sncp) {
        Operation oper;
        if (sncp.getPctEXC() == null) {

            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_RESV_XC_OTNGHAO");

            // This path uses the normal source-then-sink layout, not the swapped layout used by
            // resvSncpGhao.
            fillXcCmdBasicParas(sncp.getWorkEXC(), oper);

            fillEndsParam(oper, sncp.getWorkEXC().getTimeSlots(), sncp.getWorkXcAdjMode());
        } else {

            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_RESV_SNCP_OTNGHAO");

            fillSncpCmdBasicParas(sncp, oper);

            // The SNCP command takes its adjust mode from getWorkXcAdjMode here, while
            // resvSncpGhao takes it from its adjMode argument.
            fillSncpEndsParam(oper, sncp.getWorkEXC().getTimeSlots(), sncp.getWorkXcAdjMode(),
                ((TEExcAdjustObj) sncp.getWorkEXC()).getAdjustObjectofSncp());

        }

        return oper;
    }

    /**
     * Builds, without sending, the adjust command; the SNCP branch fills the same three trailing
     * parts as adjSncpGhao.
     */
    protected static Operation getAdjustProcessOp(int neid, TESncpAttrObj sncp) {
        Operation oper;
        if (sncp.getPctEXC() == null) {

            String cmd = "NSCMD_CFG_ADJ_XC_OTNGHAO";

            oper = TECreateObjectFactory.getOperation(neid, cmd);

            fillXcCmdBasicParas(sncp.getWorkEXC(), oper);

            fillEndsParam(oper, sncp.getWorkEXC().getTimeSlots(), sncp.getWorkXcAdjMode());
        } else {

            TEExcAdjustObj temp = (TEExcAdjustObj) sncp.getWorkEXC();

            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_ADJ_SNCP_OTNGHAO");

            fillSncpCmdBasicParas(sncp, oper);

            // Third-to-last, second-to-last and last parts receive working timeslots, the working
            // XC's adjust timeslot mode and its adjust object; the cast above requires a
            // TEExcAdjustObj.
            oper.getInput().getPart(oper.getInput().getPartCount() - 3).setValue(String.valueOf(sncp.getWorkEXC().getTimeSlots()));
            oper.getInput().getPart(oper.getInput().getPartCount() - 2).setValue(String.valueOf(temp.getAdjustTsMode()));
            oper.getInput().getPart(oper.getInput().getPartCount() - 1).setValue(String.valueOf(temp.getAdjustObjectofSncp()));

        }

        return oper;
    }

    /**
     * Builds, without sending, the abort command; the XC form addresses its timeslot field by the
     * part name "timeSlots" instead of by position.
     */
    protected static Operation getAbtProcessOp(int neid, TESncpAttrObj sncp) {
        Operation oper;
        if (sncp.getPctEXC() == null) {

            String cmd = "NSCMD_CFG_ABT_XC_OTNGHAO";
            oper = TECreateObjectFactory.getOperation(neid, cmd);

            fillXcCmdBasicParas(sncp.getWorkEXC(), oper);

            oper.getInput().getPart("timeSlots").setValue(String.valueOf(sncp.getWorkEXC().getTimeSlots()));
        } else {
            String sncpcmd = "NSCMD_CFG_ABT_SNCP_OTNGHAO";

            oper = TECreateObjectFactory.getOperation(neid, sncpcmd);

            fillSncpCmdBasicParas(sncp, oper);

            fillEndsParam(oper, null, sncp.getWorkEXC().getTimeSlots());
        }

        return oper;
    }

    /**
     * 封装Finish命令
     * @param neid ne id
     * @param sncp sncp
     * @param isGhao ghao flag
     * @return oper
     */
    protected static Operation getFinishProcessOp(int neid, TESncpAttrObj sncp, boolean isGhao) {

        // The XC branch always uses the Ghao finish command and its fixed layout; isGhao only
        // chooses between the two SNCP finish commands.
        Operation oper;

        if (sncp.getPctEXC() == null) {

            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_FINISH_XC_OTNGHAO");

            fillXcFinishCmdParasGhao((TEExcAdjustObj) sncp.getWorkEXC(), oper);
        } else {
            String sncpcmd = "NSCMD_CFG_EXC_FINISH_MODIFY_SNCP";
            if (isGhao) {
                sncpcmd = "NSCMD_CFG_FINISH_SNCP_OTNGHAO";
            }

            oper = TECreateObjectFactory.getOperation(neid, sncpcmd);

            fillSncpCmdBasicParas(sncp, oper);

            // The SNCP finish command carries the working XC's finish timeslot code in its last
            // input part.
            fillEndsParam(oper, null, ((TEExcAdjustObj) sncp.getWorkEXC()).getFinishTsCode());
        }
        return oper;
    }

    /**
     * Sends one SNCP adjust command through sendCmdXc; returns the transport code, or the SNCP
     * fault code when transport succeeded.
     */
    protected static Result<?> adjSncpGhao(int neid, TESncpAttrObj sncp) {

        TEExcAdjustObj temp = (TEExcAdjustObj) sncp.getWorkEXC();

        String sncpcmd = "NSCMD_CFG_ADJ_SNCP_OTNGHAO";

        ArrayList<Operation> operList = new ArrayList();

        Operation sncpoper = TECreateObjectFactory.getOperation(neid, sncpcmd);

        fillSncpCmdBasicParas(sncp, sncpoper);

        // The last three parts are written directly, with no null checks, in the same order as in
        // getAdjustProcessOp: timeslots, adjust timeslot mode, adjust object.
        sncpoper.getInput().getPart(sncpoper.getInput().getPartCount() - 3).setValue(String.valueOf(sncp.getWorkEXC().getTimeSlots()));
        sncpoper.getInput().getPart(sncpoper.getInput().getPartCount() - 2).setValue(String.valueOf(temp.getAdjustTsMode()));
        sncpoper.getInput().getPart(sncpoper.getInput().getPartCount() - 1).setValue(String.valueOf(temp.getAdjustObjectofSncp()));


        operList.add(sncpoper);

        Result<Integer> sendResult = sendCmdXc(neid, operList);

        int retCode = sendResult.getErrcode();
        if(retCode == 0){
            retCode = sendResult.getResultObj();
        }
        return new Result(retCode);
    }

    /**
     * Port-level adjust: timeslot into the second-to-last part, mode into the last part.
     */
    protected static Result<?> adjVpServiceGhao(int neid, int slotid, int portid, int pathid, int timeslot, int mode) {
        String cmd = "NSCMD_CFG_ADJUST_PORT_SERVICEMAP";

        int cpType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        Operation oper = TECreateObjectFactory.getOperation(neid, cmd);

        fillVpCmdBasicParas(cpType, slotid, portid, pathid, oper);

        fillEndsParam(oper, timeslot, mode);

        Result<Integer> sendResult = sendCmd(neid, oper);

        int retCode = sendResult.getErrcode();
        if(retCode == 0){
            retCode = sendResult.getResultObj();
        }
        return new Result(retCode);
    }

    /**
     * Same layout as adjVpServiceGhao; only the command name differs.
     */
    protected static Result<?> adjVpService(int neid, int slotid, int portid, int pathid, int timeslot, int mode) {
        String cmd = "NSCMD_CFG_ADJ_VP_SERVICEMAP";

        int cpType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        Operation oper = TECreateObjectFactory.getOperation(neid, cmd);

        fillVpCmdBasicParas(cpType, slotid, portid, pathid, oper);

        fillEndsParam(oper, timeslot, mode);

        Result<Integer> sendResult = sendCmd(neid, oper);

        int retCode = sendResult.getErrcode();
        if(retCode == 0){
            retCode = sendResult.getResultObj();
        }
        return new Result(retCode);
    }

    /**
     * Adjusts a batch of XCs; unlike resvXc, both commands get timeslots in the second-to-last
     * part and adjust mode in the last part.
     */
    protected static Result<?> adjXc(int neid, List<TEExcAdjustObj> excs, boolean isGhao) {

        String cmd = "NSCMD_CFG_EXC_ADJUST_MODIFY_XC";

        if (isGhao) {
            cmd = "NSCMD_CFG_ADJ_XC_OTNGHAO";
        }

        ArrayList<Operation> operList = new ArrayList<>(excs.size());

        Operation oper = TECreateObjectFactory.getOperation(neid, cmd);

        for (TEExcAdjustObj exc : excs) {
            Operation operInv = (Operation) oper.clone();

            fillXcCmdBasicParas(exc, operInv);

            fillEndsParam(operInv, exc.getTimeSlots(), exc.getAdjustTsMode());

            operList.add(operInv);
        }

        Result<Integer> sendResult = sendCmdXc(neid, operList);

        int retCode = sendResult.getErrcode();
        if(retCode == 0){
            retCode = sendResult.getResultObj();
        }
        return new Result(retCode);
    }

    /**
     * Same trailing-part layout as adjSncpGhao, sent with the non-Ghao SNCP adjust command.
     */
    protected static Result<?> adjSncp(int neid, TESncpAttrObj sncp) {

        TEExcAdjustObj temp = (TEExcAdjustObj) sncp.getWorkEXC();

        String sncpcmd = "NSCMD_CFG_EXC_ADJUST_MODIFY_SNCP";

        ArrayList<Operation> operList = new ArrayList();

        Operation sncpoper = TECreateObjectFactory.getOperation(neid, sncpcmd);

        fillSncpCmdBasicParas(sncp, sncpoper);

        sncpoper.getInput().getPart(sncpoper.getInput().getPartCount() - 3).setValue(String.valueOf(sncp.getWorkEXC().getTimeSlots()));
        sncpoper.getInput().getPart(sncpoper.getInput().getPartCount() - 2).setValue(String.valueOf(temp.getAdjustTsMode()));
        sncpoper.getInput().getPart(sncpoper.getInput().getPartCount() - 1).setValue(String.valueOf(temp.getAdjustObjectofSncp()));

        operList.add(sncpoper);

        Result<Integer> sendResult = sendCmdXc(neid, operList);

        int retCode = sendResult.getErrcode();
        if(retCode == 0){
            retCode = sendResult.getResultObj();
        }
        return new Result(retCode);
    }

    /**
     * Cancels a port reservation; only slot, port and path are sent.
     */
    protected static Result<?> abortVpResv(int neid, int slotid, int portid, int pathid) {

        String cmd = "NSCMD_CFG_ABT_VP_SERVICEMAP";

        int cpType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        Operation oper = TECreateObjectFactory.getOperation(neid, cmd);

        fillVpCmdBasicParas(cpType, slotid, portid, pathid, oper);

        Result<Integer> sendResult = sendCmd(neid, oper);

        int retCode = sendResult.getErrcode();
        if(retCode == 0){
            retCode = sendResult.getResultObj();
        }
        return new Result(retCode);
    }

    protected static Result<?> abortVpResvGhao(int neid, int slotid, int portid, int pathid, int targetTS) {

        String cmd = "NSCMD_CFG_CANCEL_PORT_SERVICEMAP";

        int cpType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        Operation oper = TECreateObjectFactory.getOperation(neid, cmd);

        fillVpCmdBasicParas(cpType, slotid, portid, pathid, oper);

        // The Ghao cancel command takes the target timeslots by the part name "timeSlots" rather
        // than by position.
        oper.getInput().setPartValue("timeSlots", String.valueOf(targetTS));

        Result<Integer> sendResult = sendCmd(neid, oper);

        int retCode = sendResult.getErrcode();
        if(retCode == 0){
            retCode = sendResult.getResultObj();
        }
        return new Result(retCode);
    }

    /**
     * Cancels reserved XC changes in one sendCmdXc batch; the Ghao command uses the named
     * "timeSlots" part, the other the last part.
     */
    protected static Result<?> abortXcResv(int neid, List<TEExcAdjustObj> excs, boolean isGhao) {

        String cmd = "NSCMD_CFG_EXC_CANCEL_MODIFY_XC";

        if (isGhao) {
            cmd = "NSCMD_CFG_ABT_XC_OTNGHAO";
        }

        ArrayList<Operation> operList = new ArrayList<>(excs.size());

        Operation oper = TECreateObjectFactory.getOperation(neid, cmd);

        for (TEExcAdjustObj exc : excs) {
            Operation operInv = (Operation) oper.clone();

            fillXcCmdBasicParas(exc, operInv);

            if (isGhao) {
                operInv.getInput().getPart("timeSlots").setValue(String.valueOf(exc.getTimeSlots()));
            } else {
                fillEndsParam(operInv, null, exc.getTimeSlots());
            }
            operList.add(operInv);
        }

        Result<Integer> sendResult = sendCmdXc(neid, operList);

        int retCode = sendResult.getErrcode();
        if(retCode == 0){
            retCode = sendResult.getResultObj();
        }
        return new Result(retCode);
    }

    /**
     * Cancels an SNCP reservation with a single command carrying the working XC's timeslots in its
     * last part.
     */
    protected static Result<?> abortSncpResv(int neid, TESncpAttrObj sncp, boolean isGhao) {

        String sncpcmd = "NSCMD_CFG_EXC_CANCEL_MODIFY_SNCP";

        if (isGhao) {
            sncpcmd = "NSCMD_CFG_ABT_SNCP_OTNGHAO";
        }
        ArrayList<Operation> operList = new ArrayList();

        Operation sncpoper = TECreateObjectFactory.getOperation(neid, sncpcmd);

        fillSncpCmdBasicParas(sncp, sncpoper);

        fillEndsParam(sncpoper, null, sncp.getWorkEXC().getTimeSlots());

        operList.add(sncpoper);

        Result<Integer> sendResult = sendCmdXc(neid, operList);

        int retCode = sendResult.getErrcode();
        if(retCode == 0){
            retCode = sendResult.getResultObj();
        }
        return new Result(retCode);
    }

    /**
     * Queries the modify ability of one XC on its own device; on success the ability is the
     * integer in the last output part.
     */
    protected static Result<Integer> getXcAdjAbility(TEExcAdjustObj exc) {

        String cmd = "NSCMD_CFG_EXC_GET_ABILITY_MODIFY_XC ";

        Operation oper = TECreateObjectFactory.getOperation(exc.getDevID(), cmd);

        fillXcCmdBasicParas(exc, oper);

        Result<Integer> sendResult = sendCmd(exc.getDevID(), oper);

        int retCode = sendResult.getErrcode();
        if(retCode == 0){
            retCode = sendResult.getResultObj();
        }

        Result<Integer> finalRet = new Result(retCode);

        if (finalRet.isSucess()) {
            finalRet.setResultObj(Integer.parseInt(oper.getOutput(0).getPart(oper.getOutput(0).getPartCount() - 1).getValue()));
        }

        return finalRet;
    }

    /**
     * Sends status queries for a batch of XCs and returns the Operations themselves, because
     * per-XC results are left in each Operation's output.
     */
    protected static Result<ArrayList<Operation>> getXcAdjStatus(int neid, List<TEExcAdjustObj> excs, boolean isGhao) {

        String cmd = "NSCMD_CFG_EXC_GET_RESULT_MODIFY_XC";

        if (isGhao) {
            cmd = "NSCMD_CFG_GET_RESULT_XC_OTNGHAO";
        }

        ArrayList<Operation> operList = new ArrayList<>(excs.size());

        Operation oper = TECreateObjectFactory.getOperation(neid, cmd);

        for (TEExcAdjustObj exc : excs) {
            Operation operInv = (Operation) oper.clone();

            fillXcCmdBasicParas(exc, operInv);

            operList.add(operInv);
        }

        // The list overload of sendCmd reports only the transport code, so device faults must be
        // read by the caller from the returned Operations.
        Result<?> sendRet = sendCmd(neid, operList);

        Result<ArrayList<Operation>> finalRet = new Result();
        finalRet.setErrcode(sendRet.getErrcode());
        finalRet.setResultObj(operList);

        return finalRet;
    }

    /**
     * Queries an SNCP adjust status: the code is the transport code, then the device fault code;
     * on full success the status comes from the "status" part, or is -1 when that part is absent.
     */
    protected static Result<Integer> getSncpAdjStatus(int neid, TESncpAttrObj sncp, boolean isGhao) {
        String sncpcmd = "NSCMD_CFG_GET_MODIFY_SNCP_STATUS";

        if (isGhao) {
            sncpcmd = "NSCMD_CFG_GET_RESULT_SNCP_OTNGHAO";
        }

        ArrayList<Operation> operList = new ArrayList();

        Operation sncpoper = TECreateObjectFactory.getOperation(neid, sncpcmd);

        fillSncpCmdBasicParas(sncp, sncpoper);

        operList.add(sncpoper);

        Result<?> sendResult = sendCmd(neid, operList);
        int retCode = sendResult.getErrcode();

        Result<Integer> finalRet = new Result();
        // When the transport code or the fault code is non-zero, no result object is set and only
        // the code is returned.
        if (retCode == 0) {
            retCode = Integer.parseInt(sncpoper.getOutput(0).getFault(0).getCode());
            if (retCode == 0) {
                if (sncpoper.getOutput(0).getPartValue("status") != null) {
                    finalRet.setResultObj(Integer.parseInt(sncpoper.getOutput(0).getPartValue("status")));
                } else {
                    finalRet.setResultObj(-1);
                }

            }
        }

        finalRet.setErrcode(retCode);
        return finalRet;
    }

    /**
     * Queries the adjust ability of an SNCP; the map holds "srcifloss" and "bakifloss" when the
     * device returned them, and it is returned empty on any failure.
     */
    public static Result<Map<String, Integer>> querySncpAdjAbility(int neid, TESncpAttrObj sncp, QAsnOTNXCPair cxPair) {
        String sncpcmd = "NSCMD_CFG_GET_ABILITY_SNCP_OTNGHAO";

        ArrayList<Operation> operList = new ArrayList();

        Operation sncpoper = TECreateObjectFactory.getOperation(neid, sncpcmd);

        fillSncpCmdBasicParas(sncp, sncpoper);

        operList.add(sncpoper);

        Result<?> sendResult = sendCmd(neid, operList);
        int retCode = sendResult.getErrcode();

        Result<Map<String, Integer>> finalRet = new Result();

        Map<String, Integer> values = new HashMap<>();

        if (retCode == 0) {
            retCode = Integer.parseInt(sncpoper.getOutput(0).getFault(0).getCode());
            if (retCode == 0) {
                if (sncpoper.getOutput(0).getPartValue("srcifloss") != null) {
                    values.put("srcifloss", Integer.parseInt(sncpoper.getOutput(0).getPartValue("srcifloss")));
                }

                if (sncpoper.getOutput(0).getPartValue("bakifloss") != null) {
                    values.put("bakifloss", Integer.parseInt(sncpoper.getOutput(0).getPartValue("bakifloss")));
                }

            }
        }

        finalRet.setResultObj(values);
        finalRet.setErrcode(retCode);
        return finalRet;
    }

    /**
     * Sends the same ability command as querySncpAdjAbility, reads the same two parts and builds
     * the same map.
     */
    public static Result<Map<String, Integer>> querySncpIdelTimeslot (int neid, TESncpAttrObj sncp, QAsnOTNXCPair cxPair) {
        String sncpcmd = "NSCMD_CFG_GET_ABILITY_SNCP_OTNGHAO";

        ArrayList<Operation> operList = new ArrayList();

        Operation sncpoper = TECreateObjectFactory.getOperation(neid, sncpcmd);

        fillSncpCmdBasicParas(sncp, sncpoper);

        operList.add(sncpoper);

        Result<?> sendResult = sendCmd(neid, operList);
        int retCode = sendResult.getErrcode();

        Result<Map<String, Integer>> finalRet = new Result();

        Map<String, Integer> values = new HashMap<>();

        if (retCode == 0) {
            retCode = Integer.parseInt(sncpoper.getOutput(0).getFault(0).getCode());
            if (retCode == 0) {
                if (sncpoper.getOutput(0).getPartValue("srcifloss") != null) {
                    values.put("srcifloss", Integer.parseInt(sncpoper.getOutput(0).getPartValue("srcifloss")));
                }

                if (sncpoper.getOutput(0).getPartValue("bakifloss") != null) {
                    values.put("bakifloss", Integer.parseInt(sncpoper.getOutput(0).getPartValue("bakifloss")));
                }

            }
        }

        finalRet.setResultObj(values);
        finalRet.setErrcode(retCode);
        return finalRet;
    }

    /**
     * send finish cmd
     * @param neid ne id
     * @param excs exc
     * @param isGhao 是否为Ghao命令
     * @return finalResult
     */
    protected static Result<ArrayList<Operation>> sendXcAdjFinish(int neid, List<TEExcAdjustObj> excs, boolean isGhao) {

        // Sends finish commands for a batch of XCs and returns the Operations so that each reply
        // can be read by the caller.
        String cmd = "NSCMD_CFG_EXC_FINISH_MODIFY_XC";

        if (isGhao) {
            cmd = "NSCMD_CFG_FINISH_XC_OTNGHAO";
        }

        ArrayList<Operation> operList = new ArrayList<>(excs.size());

        Operation oper = TECreateObjectFactory.getOperation(neid, cmd);

        for (TEExcAdjustObj exc : excs) {
            Operation operInv = (Operation) oper.clone();

            // The two finish commands use different layouts: the Ghao fill writes the finish code
            // into part 10, while the other layout puts sink values at parts 4, 6 and 7 and the
            // finish code into the last part.
            if (isGhao) {
                fillXcFinishCmdParasGhao(exc, operInv);
            } else {
                fillXcFinishCmdParas(exc, operInv);
                fillEndsParam(operInv, null, exc.getFinishTsCode());
            }

            operList.add(operInv);
        }

        Result<?> sendRet = sendCmd(neid, operList);

        Result<ArrayList<Operation>> finalRet = new Result();
        finalRet.setErrcode(sendRet.getErrcode());
        finalRet.setResultObj(operList);

        return finalRet;
    }

    /**
     * Same as sendXcAdjFinish with isGhao set to true.
     */
    protected static Result<ArrayList<Operation>> sendXcAdjFinishGhao(int neid, List<TEExcAdjustObj> excs) {

        String cmd = "NSCMD_CFG_FINISH_XC_OTNGHAO";


        ArrayList<Operation> operList = new ArrayList<>(excs.size());

        Operation oper = TECreateObjectFactory.getOperation(neid, cmd);

        for (TEExcAdjustObj exc : excs) {
            Operation operInv = (Operation) oper.clone();

            fillXcFinishCmdParasGhao(exc, operInv);

            operList.add(operInv);
        }

        Result<?> sendRet = sendCmd(neid, operList);

        Result<ArrayList<Operation>> finalRet = new Result();
        finalRet.setErrcode(sendRet.getErrcode());
        finalRet.setResultObj(operList);

        return finalRet;
    }

    /**
     * 填充transfinish参数
     */
    private static void fillXcFinishCmdParasGhao(TEExcAdjustObj exc, Operation oper) {

        // Source slot, port and converted path go into parts 0, 2 and 3, and sink values into
        // parts 5, 7 and 8; part 1 and part 6 keep their template values.
        oper.getInput().getPart(0).setValue(String.valueOf(exc.getSrcSlotID()));

        oper.getInput().getPart(2).setValue(String.valueOf(exc.getSrcPortID()));

        int srcbdtype = TEConfigurationDataMgr.getInstance().getBoardType(exc.getDevID(), exc.getSrcSlotID());
        int srcpathID = TEVirtualPortUtil.convertNMPathToNEPath(srcbdtype, exc.getSrcPathID());

        oper.getInput().getPart(3).setValue(String.valueOf(srcpathID));

        // Parts 4 and 9 are always written with the fixed value 0xffff, whatever the XC.
        oper.getInput().getPart(4).setValue(String.valueOf(0xffff));

        oper.getInput().getPart(5).setValue(String.valueOf(exc.getSnkSlotID()));

        oper.getInput().getPart(7).setValue(String.valueOf(exc.getSnkPortID()));

        int snkbdtype = TEConfigurationDataMgr.getInstance().getBoardType(exc.getDevID(), exc.getSnkSlotID());
        int snkpathID = TEVirtualPortUtil.convertNMPathToNEPath(snkbdtype, exc.getSnkPathID());

        oper.getInput().getPart(8).setValue(String.valueOf(snkpathID));

        oper.getInput().getPart(9).setValue(String.valueOf(0xffff));

        // The finish timeslot code is written at the fixed index 10, not as the last part.
        oper.getInput().getPart(10).setValue(String.valueOf(exc.getFinishTsCode()));
    }

    /**
     * 填充transfinish参数
     */
    private static void fillXcFinishCmdParas(TEExcAdjustObj exc, Operation oper) {

        oper.getInput().getPart(0).setValue(String.valueOf(exc.getSrcSlotID()));

        oper.getInput().getPart(2).setValue(String.valueOf(exc.getSrcPortID()));

        int srcbdtype = TEConfigurationDataMgr.getInstance().getBoardType(exc.getDevID(), exc.getSrcSlotID());
        int srcpathID = TEVirtualPortUtil.convertNMPathToNEPath(srcbdtype, exc.getSrcPathID());

        oper.getInput().getPart(3).setValue(String.valueOf(srcpathID));

        // This layout is shorter than the Ghao one: sink slot, port and path sit at parts 4, 6 and
        // 7, and the finish code is written afterwards by the caller.
        oper.getInput().getPart(4).setValue(String.valueOf(exc.getSnkSlotID()));

        oper.getInput().getPart(6).setValue(String.valueOf(exc.getSnkPortID()));

        int snkbdtype = TEConfigurationDataMgr.getInstance().getBoardType(exc.getDevID(), exc.getSnkSlotID());
        int snkpathID = TEVirtualPortUtil.convertNMPathToNEPath(snkbdtype, exc.getSnkPathID());

        oper.getInput().getPart(7).setValue(String.valueOf(snkpathID));
    }

    /**
     * Sends one SNCP finish command; only a code is returned, either the transport code or, when
     * transport succeeded, the device fault code, and no result object is set.
     */
    protected static Result<?> sendSncpAdjFinish(int neid, TESncpAttrObj sncp, boolean isGhao) {

        String sncpcmd = "NSCMD_CFG_EXC_FINISH_MODIFY_SNCP";

        if (isGhao) {
            sncpcmd = "NSCMD_CFG_FINISH_SNCP_OTNGHAO";
        }

        ArrayList<Operation> operList = new ArrayList();

        Operation sncpoper = TECreateObjectFactory.getOperation(neid, sncpcmd);

        fillSncpCmdBasicParas(sncp, sncpoper);

        fillEndsParam(sncpoper, null, ((TEExcAdjustObj) sncp.getWorkEXC()).getFinishTsCode());

        operList.add(sncpoper);

        Result<?> sendResult = sendCmd(neid, operList);
        int retCode = sendResult.getErrcode();

        Result<Integer> finalRet = new Result();
        if (retCode == 0) {
            retCode = Integer.parseInt(sncpoper.getOutput(0).getFault(0).getCode());

        }
        finalRet.setErrcode(retCode);
        return finalRet;
    }

    /**
     * 查询调整状态，固定返回成功
     * 
     * @param neid nml id
     * @param slotid slotid
     * @param portid portid
     * @param pathid pathid
     * @return adjust result
     */
    protected static Result<Integer> getVpAdjStatus(int neid, int slotid, int portid, int pathid) {

        Result<Integer> finalRet = new Result();
        finalRet.setErrcode(0);
        finalRet.setResultObj(0);

        return finalRet;
    }

    /**
     * 查询getV8Ghao命令后的结果
     * @param neid nml id
     * @param slotid slotid
     * @param portid portid
     * @param pathid pathid
     * @return adjust result
     */
    protected static Result<Integer> getVpAdjStatusGhao(int neid, int slotid, int portid, int pathid) {

        // Reads the workband state of a virtual port path; the result object is the last output
        // part only when both transport and device report success.
        String cmd = "NSCMD_CFG_GET_VP_WORKBAND_STATE";

        int cpType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        Operation oper = TECreateObjectFactory.getOperation(neid, cmd);

        Operation operInv = (Operation) oper.clone();

        fillVpCmdBasicParas(cpType, slotid, portid, pathid, operInv);

        Result<Integer> finalRet = sendCmd(neid, operInv);

        // Parses the last output part only when transport and device both succeed. A device fault
        // becomes the errcode. A non-zero transport code leaves the result object as the fault
        // code, or unset.
        if (finalRet.isSucess() && finalRet.getErrcode() == 0) {
            int faultCode = finalRet.getResultObj();
            if (faultCode != 0) {
                finalRet.setErrcode(faultCode);
            } else {
                finalRet.setResultObj(Integer.parseInt(operInv.getOutput(0).getPart(operInv.getOutput(0).getPartCount() - 1).getValue()));
            }
        }

        return finalRet;
    }


    /**
     * 是否支持Ghao，当前总是返回true
     */
    protected static boolean isSurpportGhao(int neid, Integer bigSlot, Integer portID) {
        return true;
    }

    /**
     * Writes slot into part 0 and port into part 2, leaving part 1 as in the template; part 3 gets
     * the path ID converted for the board type only when pathid is not null.
     */
    private static void fillVpCmdBasicParas(int bdtype, int slotid, int portid, Integer pathid, Operation oper) {
        oper.getInput().getPart(0).setValue(String.valueOf(slotid));
        oper.getInput().getPart(2).setValue(String.valueOf(portid));
        if(null != pathid){
            int pathID = TEVirtualPortUtil.convertNMPathToNEPath(bdtype, pathid);
            oper.getInput().getPart(3).setValue(String.valueOf(pathID));
        }
    }

    /**
     * fill exc command
     * @param exc exc
     * @param oper oper
     */
    private static void fillXcCmdBasicParas(TEWDMEXC exc, Operation oper) {

        // Each end looks up its own board type because the two ends may sit on slots with
        // different boards, and path conversion depends on the board type.
        oper.getInput().getPart(0).setValue(String.valueOf(exc.getSrcSlotID()));

        oper.getInput().getPart(2).setValue(String.valueOf(exc.getSrcPortID()));

        int srcbdtype = TEConfigurationDataMgr.getInstance().getBoardType(exc.getDevID(), exc.getSrcSlotID());
        int srcpathID = TEVirtualPortUtil.convertNMPathToNEPath(srcbdtype, exc.getSrcPathID());

        oper.getInput().getPart(3).setValue(String.valueOf(srcpathID));

        oper.getInput().getPart(5).setValue(String.valueOf(exc.getSnkSlotID()));

        oper.getInput().getPart(7).setValue(String.valueOf(exc.getSnkPortID()));

        int snkbdtype = TEConfigurationDataMgr.getInstance().getBoardType(exc.getDevID(), exc.getSnkSlotID());
        int snkpathID = TEVirtualPortUtil.convertNMPathToNEPath(snkbdtype, exc.getSnkPathID());

        oper.getInput().getPart(8).setValue(String.valueOf(snkpathID));
    }

    /**
     * Work XC source goes to parts 1, 3 and 4, work sink to 5, 7 and 8, and protection source to
     * 9, 11 and 12, with the protection group ID in part 0. Both work and protection XCs must be
     * non-null, which is why the …ProcessOp methods call this only when getPctEXC is set.
     */
    private static void fillSncpCmdBasicParas(TESncpAttrObj sncp, Operation oper) {

        oper.getInput().getPart(0).setValue(String.valueOf(sncp.getPgid()));

        oper.getInput().getPart(1).setValue(String.valueOf(sncp.getWorkEXC().getSrcSlotID()));

        oper.getInput().getPart(3).setValue(String.valueOf(sncp.getWorkEXC().getSrcPortID()));
        int srcbdtype = TEConfigurationDataMgr.getInstance().getBoardType(sncp.getWorkEXC().getDevID(), sncp.getWorkEXC().getSrcSlotID());
        int srcpathID = TEVirtualPortUtil.convertNMPathToNEPath(srcbdtype, sncp.getWorkEXC().getSrcPathID());

        oper.getInput().getPart(4).setValue(String.valueOf(srcpathID));

        oper.getInput().getPart(5).setValue(String.valueOf(sncp.getWorkEXC().getSnkSlotID()));

        oper.getInput().getPart(7).setValue(String.valueOf(sncp.getWorkEXC().getSnkPortID()));
        int snkbdtype = TEConfigurationDataMgr.getInstance().getBoardType(sncp.getWorkEXC().getDevID(), sncp.getWorkEXC().getSnkSlotID());
        int snkpathID = TEVirtualPortUtil.convertNMPathToNEPath(snkbdtype, sncp.getWorkEXC().getSnkPathID());

        oper.getInput().getPart(8).setValue(String.valueOf(snkpathID));

        oper.getInput().getPart(9).setValue(String.valueOf(sncp.getPctEXC().getSrcSlotID()));

        oper.getInput().getPart(11).setValue(String.valueOf(sncp.getPctEXC().getSrcPortID()));
        int baksrcbdtype = TEConfigurationDataMgr.getInstance().getBoardType(sncp.getPctEXC().getDevID(), sncp.getPctEXC().getSrcSlotID());
        int baksrcpathID = TEVirtualPortUtil.convertNMPathToNEPath(baksrcbdtype, sncp.getPctEXC().getSrcPathID());

        oper.getInput().getPart(12).setValue(String.valueOf(baksrcpathID));
    }

    /**
     * Writes the trailing input parts by position from the end, so one helper fits commands of any
     * length; null leaves a part unchanged. For example, with 12 parts lastParam goes to index 11
     * and secondlastParam to index 10.
     */
    private static void fillEndsParam(Operation oper, Integer secondlastParam, Integer lastParam) {
        int lastCount = oper.getInput().getPartCount() - 1;
        int sencondLastCount = oper.getInput().getPartCount() - 2;

        if (secondlastParam != null) {
            oper.getInput().getPart(sencondLastCount).setValue(String.valueOf(secondlastParam));
        }
        if (lastParam != null) {
            oper.getInput().getPart(lastCount).setValue(String.valueOf(lastParam));
        }
    }

    /**
     * Three-part version of fillEndsParam; with 15 parts the values go to indexes 12, 13 and 14,
     * and any null argument is skipped.
     */
    private static void fillSncpEndsParam(Operation oper, Integer thridlastParam, Integer secondlastParam, Integer lastParam) {
        int lastCount = oper.getInput().getPartCount() - 1;
        int sencondLastCount = oper.getInput().getPartCount() - 2;
        int thridLastCount = oper.getInput().getPartCount() - 3;

        if (thridlastParam != null) {
            oper.getInput().getPart(thridLastCount).setValue(String.valueOf(thridlastParam));
        }
        if (secondlastParam != null) {
            oper.getInput().getPart(sencondLastCount).setValue(String.valueOf(secondlastParam));
        }
        if (lastParam != null) {
            oper.getInput().getPart(lastCount).setValue(String.valueOf(lastParam));
        }
    }

    /**
     * Sends one command and returns the transport code as errcode; when transport succeeds, the
     * result object is the fault code of the first fault in the first output, parsed as an
     * integer.
     */
    private static Result<Integer> sendCmd(int neid, Operation oper) {
        Result<Integer> finalResult = new Result<Integer>();

        ArrayList<Operation> oplist = new ArrayList<Operation>();

        oplist.add(oper);

        // The list is wrapped because sendCommand takes a list; the reply is read back from that
        // same Operation object.
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, oplist, 20, null);

        finalResult.setErrcode(result.retCode);

        if (result.retCode == 0) {
            finalResult.setResultObj(Integer.parseInt(oplist.get(0).getOutput(0).getFault(0).getCode()));
        }

        return finalResult;
    }

    /**
     * Returns only the transport code; device replies stay inside the Operations of oplist for the
     * caller to read.
     */
    private static Result<?> sendCmd(int neid, ArrayList<Operation> oplist) {
        Result<?> finalResult = new Result();

        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, oplist, 20, null);

        finalResult.setErrcode(result.retCode);

        return finalResult;
    }

    /**
     * send the commands and handle the response
     * @param neid neid
     * @param oplist op list
     * @return Result Result
     */
    public static Result<Integer> sendCmdXc(int neid, ArrayList<Operation> oplist) {
        // Sets the transport code as errcode and, when transport succeeds, the first non-zero
        // device fault code found in list order, or 0 if all are zero or the list is empty.
        Result<Integer> finalResult = new Result<Integer>();

        // The list passes through addTRANSOper before sending, and the scan below covers every
        // Operation in the list after that call.
        TEDataConverter.addTRANSOper(neid, null, null, oplist);

        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, oplist, 20, null);

        finalResult.setErrcode(result.retCode);

        if (result.retCode == 0) {
            int errCode = 0;
            for (Operation oper : oplist) {
                // Scanning stops at the first failure: with fault codes 0, 7 and 3, the result is
                // 7.
                errCode = Integer.parseInt(oper.getOutput(0).getFault(0).getCode());
                if (errCode != 0) {
                    break;
                }
            }
            finalResult.setResultObj(errCode);
            return finalResult;
        }
        return finalResult;
    }

    /**
     * Swapped layout used for SNCP member XCs: sink values go into parts 0, 2 and 3, and source
     * values into parts 5, 7 and 8.
     */
    private static void fillXcCmdBasicParasInvers(TEExcAdjustObj exc, Operation oper) {

        oper.getInput().getPart(5).setValue(String.valueOf(exc.getSrcSlotID()));

        oper.getInput().getPart(7).setValue(String.valueOf(exc.getSrcPortID()));

        int srcbdtype = TEConfigurationDataMgr.getInstance().getBoardType(exc.getDevID(), exc.getSrcSlotID());
        int srcpathID = TEVirtualPortUtil.convertNMPathToNEPath(srcbdtype, exc.getSrcPathID());
        oper.getInput().getPart(8).setValue(String.valueOf(srcpathID));

        oper.getInput().getPart(0).setValue(String.valueOf(exc.getSnkSlotID()));
        oper.getInput().getPart(2).setValue(String.valueOf(exc.getSnkPortID()));

        int snkbdtype = TEConfigurationDataMgr.getInstance().getBoardType(exc.getDevID(), exc.getSnkSlotID());
        int snkpathID = TEVirtualPortUtil.convertNMPathToNEPath(snkbdtype, exc.getSnkPathID());
        oper.getInput().getPart(3).setValue(String.valueOf(snkpathID));
    }

    /**
     * Sends ability queries for a batch of XCs on one device and returns the Operations, whose
     * outputs hold the per-XC answers; errcode is only the transport code.
     */
    public static Result<ArrayList<Operation>> getXcAbility(Integer devID, List<TEExcAdjustObj> excs) {
        String cmd = "NSCMD_CFG_GET_ABILITY_XC_OTNGHAO";
        ArrayList<Operation> operList = new ArrayList<>(excs.size());
        Operation oper = TECreateObjectFactory.getOperation(devID, cmd);
        for (TEExcAdjustObj exc : excs) {
            Operation operInv = (Operation) oper.clone();
            fillXcCmdBasicParas(exc, operInv);
            operList.add(operInv);
        }
        Result<?> sendRet = sendCmd(devID, operList);
        Result<ArrayList<Operation>> finalRet = new Result();
        finalRet.setErrcode(sendRet.getErrcode());
        finalRet.setResultObj(operList);
        return finalRet;
    }

    /**
     * get idle timeslot number
     * @param neid ne id
     * @param exc exc
     * @return oplist
     */
    public static Result<ArrayList<Operation>> getIdleTSNum(int neid, TEWDMEXC exc) {
        // Sends two idle-timeslot queries in one batch, the source end first and then the sink
        // end, so replies are read at indexes 0 and 1 of the returned list.
        String cmd = "NSCMD_CFG_GET_IDLE_TS_NUM";
        ArrayList<Operation> operList = new ArrayList<>();
        Operation oper = TECreateObjectFactory.getOperation(neid, cmd);
        Operation operInv = (Operation) oper.clone();
        operInv = fillXcSrcCmdParas(exc, operInv);
        operList.add(operInv);

        Operation operInvDst = (Operation) oper.clone();
        operInvDst = fillXcSnkCmdParas(exc, operInvDst);
        operList.add(operInvDst);
        Result<?> sendRet = sendCmd(neid, operList);
        Result<ArrayList<Operation>> finalRet = new Result();
        finalRet.setErrcode(sendRet.getErrcode());
        finalRet.setResultObj(operList);
        return finalRet;
    }

    /**
     * fill source exc
     * @param exc exc model
     * @param opr opr
     * @return opr
     */
    private static Operation fillXcSrcCmdParas(TEWDMEXC exc, Operation opr) {

        // Parts are addressed by name here, and the path ID is written as stored, without going
        // through convertNMPathToNEPath as the positional fill helpers do.
        opr.getInput().getPart("slotid").setValue(String.valueOf(exc.getSrcSlotID()));

        logger.info("NSCMD_CFG_GET_IDLE_TS_NUM: exc.getSrcSlotID() {}", exc.getSrcSlotID());

        opr.getInput().getPart("phyPort").setValue(String.valueOf(exc.getSrcPortID()));
        
        logger.info("NSCMD_CFG_GET_IDLE_TS_NUM: exc.getSrcPortID() {}", exc.getSrcPortID());


        opr.getInput().getPart("pathid").setValue(String.valueOf(exc.getSrcPathID()));
        
        logger.info("NSCMD_CFG_GET_IDLE_TS_NUM: exc.getSrcPathID() {}", exc.getSrcPathID());

        return opr;
    }

    /**
     * fill sink exc
     * @param exc exc model
     * @param opr opr
     * @return opr
     */
    private static Operation fillXcSnkCmdParas(TEWDMEXC exc, Operation opr) {

        // Mirror of fillXcSrcCmdParas for the sink end, also writing the path ID without
        // board-type conversion.
        opr.getInput().getPart("slotid").setValue(String.valueOf(exc.getSnkSlotID()));

        logger.info("NSCMD_CFG_GET_IDLE_TS_NUM: exc.getSnkSlotID() {}", exc.getSnkSlotID());

        opr.getInput().getPart("phyPort").setValue(String.valueOf(exc.getSnkPortID()));
        
        logger.info("NSCMD_CFG_GET_IDLE_TS_NUM: exc.getSnkPortID() {}", exc.getSnkPortID());


        opr.getInput().getPart("pathid").setValue(String.valueOf(exc.getSnkPathID()));
        
        logger.info("NSCMD_CFG_GET_IDLE_TS_NUM: exc.getSnkPathID() {}", exc.getSnkPathID());

        return opr;
    }

}
