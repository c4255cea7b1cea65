/*
 * Reads the hitless delay of each requested SNCP protection group from one NE in a single batched
 * command and logs an SNCP record per group. It builds one NE operation per requested pgID and
 * groups the NE's stored cross-connects by positive protection group id. It then sends all
 * operations at once, with a timeout that grows with the group count. For each output with fault
 * code "0" it adds a state entry holding a hitlessdelay attribute. Other outputs add a failure
 * entry with the group's work and protect cross-connects, but only when the group is found among
 * the stored cross-connects.
 */
package com.huawei.nglct.nemgr.otn.flayer.exc;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.TESncpAttrObj;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNameAndValueString;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnQuerySWSNCPSWStateReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnQuerySWSNCPSWStateRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnSWSNCPResult;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnSWSNCPSWState;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.trans.util.neutil.TEIPUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEV8QuerySncpHitlessDelayHandler
    extends TEAbstractTaskHandler<AsnQuerySWSNCPSWStateReq, AsnQuerySWSNCPSWStateRsp> {
    /**
     * A copy of the command code, passed to every SNCP log entry that executeTask writes.
     */
    private int cmdCode;

    /**
     * Index of the input part that receives the protection group id.
     */
    private static final int MACRO_ZERO = 0;

    public TEV8QuerySncpHitlessDelayHandler(int cmdcode) {
        super(cmdcode);
        cmdCode = cmdcode;
    }

    private static Logger logger = LoggerFactory.getLogger(TEV8QuerySncpHitlessDelayHandler.class);

    /**
     * Timeout per protection group; sendCommand is given the group count times this, so 3 groups
     * give 60.
     */
    private static final int TIME_OUT = 20;

    /**
     * task exec
     * 
     * @param req req
     * @param rsp rsp
     * @param task task
     * @return Result
     */
    @Override
    protected Result<?> executeTask(AsnQuerySWSNCPSWStateReq req, AsnQuerySWSNCPSWStateRsp rsp, Task task) {
        int neid = req.shelfID.intValue();
        int user = req.userID.intValue();
        String callerIp = TEIPUtil.conversion(task.getMsg().mheader.getSenderIP());
        ArrayList<Operation> list = new ArrayList<>();
        Operation operHitless = null;
        StringBuilder sb = new StringBuilder("operHitless is null:");

        // One NSCMD_CFG_GET_HITLESS_DELAY_DIFFERENCE operation is built for each requested pgID.
        // Ids for which no operation is created are left out of the batch and appended to sb
        // together with the NE id.
        for (int i = 0; i < req.pgIDList.size(); i++) {
            operHitless = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_HITLESS_DELAY_DIFFERENCE");
            if (null != operHitless) {
                operHitless.getInput().getPart(MACRO_ZERO).setValue(String.valueOf(req.pgIDList.get(i)));
                list.add(operHitless);
            } else {
                String tipStr = String.format("[neid:%d, pdid:%d],", neid, req.pgIDList.get(i));
                sb.append(tipStr);
            }
        }
        logger.error(sb.toString());
        // An empty operation list presets a successful result with retCode 0; rsp.result is
        // assigned again after the send below.
        if (list.isEmpty()) {
            AsnSingleReturn tmpResult = new AsnSingleReturn();
            AsnUtil.setDefaultAsnValue(tmpResult);
            tmpResult.retCode = BigInteger.valueOf(0L);
            tmpResult.isSuccess = true;
            rsp.result = tmpResult;
        }

        // The NE's stored cross-connects are grouped by protection group id, leaving out those
        // with an id of 0 or below. If getAll fails, the map stays empty and every group is logged
        // below as not existing.
        Map<Integer, List<TEWDMEXC>> sncpMap = new HashMap<>();
        Result<List<TEWDMEXC>> resultObjList = new Result<>();
        resultObjList = TEOTNExcMo.getInstance().getAll(neid);
        if (resultObjList.isSucess()) {
            for (TEWDMEXC exctmp : resultObjList.getResultObj()) {
                if (exctmp.getPGID().intValue() > 0) {
                    if (sncpMap.containsKey(exctmp.getPGID())) {
                        sncpMap.get(exctmp.getPGID()).add(exctmp);
                    } else {
                        List<TEWDMEXC> excList = new ArrayList<>();
                        excList.add(exctmp);
                        sncpMap.put(exctmp.getPGID(), excList);
                    }
                }
            }
        } else {
            logger.error("get exc error {} {}", neid, resultObjList.getErrcode());
        }

        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, list, req.pgIDList.size() * TIME_OUT, null);
        AsnSingleReturn tmpResult = new AsnSingleReturn();
        AsnUtil.setDefaultAsnValue(tmpResult);
        // The batch retCode is copied as it is, and per-operation outputs are read only when the
        // whole send returns 0.
        tmpResult.retCode = BigInteger.valueOf(result.retCode);
        if (result.retCode == 0) {
            tmpResult.isSuccess = true;
            for (Operation oper : list) {
                Output[] outPuts = oper.getOutput();
                Input inPut = oper.getInput();
                for (Output output : outPuts) {
                    // A first fault code of "0" marks success for that output; the group id is
                    // then parsed from the output's pgno part.
                    if (output.getFault(0).getCode().equals(String.valueOf(0))) {
                        AsnSWSNCPSWState temp = new AsnSWSNCPSWState();
                        Integer pgID = Integer.parseInt(output.getPart("pgno").getValue());
                        temp.pgID = BigInteger.valueOf(pgID);
                        // Path, XC and switch states are set to -1, so only the hitlessdelay
                        // attribute carries data, as bytes of the hitlessDelay part's string
                        // value.
                        temp.curWorkPath = BigInteger.valueOf(-1L);
                        temp.workXCState = BigInteger.valueOf(-1L);
                        temp.protectXCState = BigInteger.valueOf(-1L);
                        temp.switchState = BigInteger.valueOf(-1L);
                        temp.attrList = new AsnNVSList();
                        AsnNameAndValueString nvElement = new AsnNameAndValueString();
                        nvElement.name = "hitlessdelay".getBytes();
                        nvElement.value = output.getPart("hitlessDelay").getValue().getBytes();
                        temp.attrList.add(nvElement);
                        rsp.stateList.add(temp);

                        // The SNCP log is written only when the group's cross-connects were found.
                        // XC type 1 is stored as the protect cross-connect and type 2 as the work
                        // cross-connect; other types are ignored.
                        if (!sncpMap.isEmpty() && sncpMap.containsKey(pgID)) {
                            TESncpAttrObj sncpObj = new TESncpAttrObj();                          
                            for (TEWDMEXC exc : sncpMap.get(pgID)) {
                                if (exc.getXCType().intValue() == 1) {
                                    sncpObj.setPctEXC(exc);
                                } else if (exc.getXCType().intValue() == 2) {
                                    sncpObj.setWorkEXC(exc);
                                }
                            }
                            TEExcUtil.writeSingleSncpLog(neid, cmdCode, user, callerIp, sncpObj,0,1);
                        } else {
                            logger.error("ne {} sncp pgid {} not exist", neid, output.getPart("pgno").getValue());
                        }

                    } else {
                        AsnSWSNCPResult swsncp = new AsnSWSNCPResult();
                        // On failure, pgID comes from input part 0, which is the value written
                        // when the operation was built.
                        Integer pgID = Integer.parseInt(inPut.getPart(0).getValue());
                        // The fault code is parsed as a number here and outside any try, so a code
                        // that is not numeric throws out of executeTask.
                        swsncp.errCode = BigInteger.valueOf(Integer.valueOf(output.getFault(0).getCode()));
                        swsncp.pgID = BigInteger.valueOf(pgID);
                        
                        if (!sncpMap.isEmpty() && sncpMap.containsKey(pgID)) {
                            TESncpAttrObj sncpObj = new TESncpAttrObj();
                            for (TEWDMEXC exc : sncpMap.get(pgID)) {
                                if (exc.getXCType().intValue() == 1) {
                                    sncpObj.setPctEXC(exc);
                                    swsncp.protectXC =TEExcUtil.convertTEWDMEXC2AsnWDMEXC(exc);
                                } else if (exc.getXCType().intValue() == 2) {
                                    sncpObj.setWorkEXC(exc);
                                    swsncp.workXC = TEExcUtil.convertTEWDMEXC2AsnWDMEXC(exc);
                                }
                            }
                            TEExcUtil.writeSingleSncpLog(neid, cmdCode, user, callerIp, sncpObj,
                                Integer.valueOf(output.getFault(0).getCode()),1);  
                          // A failure entry is added only when the group is in sncpMap; otherwise
                          // the group is logged and left out of failSWSNCPList.
                          rsp.failSWSNCPList.add(swsncp);
                        } else {
                            logger.error("ne {} sncp pgid {} not exist", neid, pgID);
                        }
                        logger.error("query hitless delay failed {}", output.getFault(0).getCode());
                    }
                }
            }
        } else {
            tmpResult.isSuccess = false;
        }
        rsp.result = tmpResult;

        // Success is returned whatever the NE answered; the outcome is carried in rsp.result.
        return Result.SUCESS();
    }
}
