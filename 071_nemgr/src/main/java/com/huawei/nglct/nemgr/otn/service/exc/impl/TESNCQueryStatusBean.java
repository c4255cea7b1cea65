/*
 * Answers a protection group switching-state query for one NE. It builds an operation list from
 * the input but sends only two fixed query operations of its own, then matches their fault-free
 * replies onto the built operations by pgno and lets the superclass turn the kept operations into
 * output. Afterwards each group's two cross-connect records are read from the local store into
 * sncpForLog so writeLog can describe each group. sendMessage must run before handleMessage, since
 * it fills transferOplist, and writeLog reads the sncpForLog and outputData left by the same call.
 */
package com.huawei.nglct.nemgr.otn.service.exc.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询SNCP状态
 */
public class TESNCQueryStatusBean extends TENEExplorerBean {
    /**
     * Keyed by group number and rebuilt at the start of each performBussinessProcess call; it
     * holds an empty TESncpAttrObj for a group whose store lookup did not return exactly two
     * records.
     */
    protected Map<Integer, TESncpAttrObj> sncpForLog;
    /**
     * Error code per group number, looked up by writeLog through the work record's PGID; a group
     * with no entry is logged with code 0.
     */
    protected Map<Integer, Integer> errorMap = new HashMap<Integer, Integer>();
    /**
     * The two query operations built by sendMessage; handleMessage reads their replies, so it
     * depends on sendMessage having run first in the same call.
     */
    private ArrayList<Operation> transferOplist;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        // Replaced on every call so pairs collected by an earlier call on this instance are not
        // logged again.
        sncpForLog = new HashMap<Integer, TESncpAttrObj>();
        try {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;

            this.decryptParamForInputData(inputData);
            this.modifyInputParams();

            this.outputData = new Datainterface();
            this.operationList = this.getOperation(neid, subFunc, this.inputData, memeryData);
            // With nothing to match replies against, the call ends before sending, encryption, the
            // store lookup or logging.
            if (null == this.operationList || this.operationList.size() == 0) {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return this.outputData;
            }

            // Only a zero send result leads to reply matching; any other value becomes the output
            // error message and processing still goes on to the store lookup and logging.
            int result = this.sendMessage(neid);
            if (result == 0) {
                this.handleMessage();
            } else {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }

            this.encryptParamForOutputData();
            this.modifyOutputParams();
            // Cuts the caller's business params down to the first row, and the loop below reads
            // the params after this cut.
            refreshInputData(inputData);

            // 查询SNCP信息，获取倒换模式
            int subrackID = 0;
            String tempParamValue = "";
            // Each row gives its group number from pgno or, when that parameter is absent, from
            // itgpgno; a non-numeric value throws and the catch below returns null.
            List<Integer> pgnoList = new ArrayList<Integer>(inputData.getBussinessParams().getRowParams().length);
            for (RowParams rp : inputData.getBussinessParams().getRowParams()) {
                if (null != rp.getParam("pgno")) {
                    tempParamValue = rp.getParam("pgno").getValue();
                } else {
                    tempParamValue = rp.getParam("itgpgno").getValue();
                }
                pgnoList.add(Integer.parseInt(tempParamValue));
            }
            for (int pgid : pgnoList) {
                // Subrack is fixed at 0 here. A pair is filled only when the store returns exactly
                // two records: the one with XCType 2 becomes the work side and the other the
                // protection side, e.g. records of types 1 and 2 in that order give work = second,
                // protection = first.
                Result<List<TEWDMEXC>> dbResult = TEOTNExcMo.getInstance().getByPGID(neid, subrackID, pgid);
                TESncpAttrObj sncp = new TESncpAttrObj();
                if (dbResult.isSucess() && dbResult.getResultObj().size() == 2) {
                    TEWDMEXC exc = dbResult.getResultObj().get(0);
                    TEWDMEXC exc2 = dbResult.getResultObj().get(1);
                    if (exc.getXCType().intValue() == 2) {
                        sncp.setWorkEXC(exc);
                        sncp.setPctEXC(exc2);
                    } else {
                        sncp.setPctEXC(exc);
                        sncp.setWorkEXC(exc2);
                    }
                }
                sncpForLog.put(pgid, sncp);
            }

            // Logging needs both the instance flag and isNeedOperationlog; the command ID is a
            // fixed value for this query.
            if (this.isLogFlag && isNeedOperationlog()) {
                int cmdID = 0;
                cmdID = 2105858;
                writeLog(neid, cmdID, user, ipAddress);
            }
        } catch (Exception e) {
            // Any exception ends the call with null, so setNeIdParams runs only when the method
            // reaches its end without an exception or the early empty-list return.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }

        this.setNeIdParams();
        return this.outputData;
    }

    @Override
    public int sendMessage(int neid) {
        // 在实现父类基础上，增加了SNCP查询倒换模式的消息
        transferOplist = new ArrayList<Operation>();

        // 查询指定pgno的XC状态
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_GET_ITGWXCPS_SWSTATE");
        // Both queries ask with group number 0 rather than one per requested group; the replies
        // are filtered against operationList later by their own pgno.
        oper.getInput().setPartValue("itgpgno", String.valueOf(0));
        transferOplist.add(oper);

        // 查询指定pgno的SNCP信息
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        String cmd = "";
        // The extended SNCP command is used only for host versions that start with 5.111 and
        // compare at or above the dotted version built below; compareToIgnoreCase orders the
        // strings character by character, not numerically.
        if (ne.getHostVersion().startsWith("5.111")
            && ne.getHostVersion().compareToIgnoreCase(StringUtil.concatStringWithDot("5", "111", "05", "10")) >= 0) {
            cmd = "NSCMD_OPS_GET_SNCPS_SWSTATE_EX";
        } else {
            cmd = "NSCMD_OPS_GET_WXCPS_SWSTATE";
        }
        Operation oper1 = TECreateObjectFactory.getOperation(neid, cmd);
        oper1.getInput().setPartValue("pgno", String.valueOf(0));
        transferOplist.add(oper1);

        // Sends both operations through the superclass's list variant and returns its result code,
        // which performBussinessProcess treats as success only when it is 0.
        return this.sendMessage(neid, transferOplist);
    }

    private void handleMessage() {
        // Collects fault-free replies from both operations, keyed by their pgno value; a later
        // reply for the same group overwrites an earlier one in the map.
        Map<Integer, Output> filter = new HashMap<Integer, Output>();
        for (Operation op : this.transferOplist) {
            for (Output ot : op.getOutput()) {
                int fault = Integer.parseInt(ot.getFault(0).getCode());
                if (fault == 0) {
                    int pgid = Integer.parseInt(ot.getPartValue("pgno"));
                    filter.put(pgid, ot);
                }
            }
        }

        ArrayList<Operation> result = new ArrayList<Operation>();
        // Each built operation's first input part is taken as its group number; it gets the
        // matching reply as output 0 and is kept, otherwise it is dropped. E.g. replies for groups
        // 3 and 5 with operations for 3 and 7 keep only the operation for 3.
        for (Object o : this.operationList) {
            Operation op = (Operation) o;
            int pgid = Integer.parseInt(op.getInput().getPart(0).getValue());
            if (filter.get(pgid) != null) {
                op.setOutput(0, filter.get(pgid));
                result.add(op);
            }
        }
        this.operationList = result;

        // If no operation matched a reply, the output carries the code 0 error message and the
        // superclass is not called.
        if (null == this.operationList || this.operationList.size() == 0) {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return;
        }

        super.handleMessage(neid, result, this.subfunc);
    }

    private void refreshInputData(Datainterface inputData) {
        // 只选择pgno参数列表到前台展示
        BussinessParams bp = new BussinessParams();

        // Only the first row is kept, and it replaces the params of the caller's own Datainterface
        // object.
        RowParams rp = inputData.getBussinessParams().getRowParams(0);
        bp.addRowParams(rp);

        inputData.setBussinessParams(bp);
    }

    protected void writeLog(int neid, int cmdID, String user, String ipAddress) {
        try {
            // The overall success or failure comes from the output error code and is the same for
            // every entry written below.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());

            int userID = 0;
            // A user value that is not a number is logged as user ID 0.
            try {
                userID = Integer.parseInt(user);
            } catch (Exception e) {
                userID = 0;
            }
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            String operObject = "";
            // Falls back to the NE ID as text when the NE is not in the list.
            if (null == neObj) {
                operObject = String.valueOf(neid);
            } else {
                operObject = neObj.getNEName();
            }

            TELogInfo log = new TELogInfo();
            if (errorCode == 0) {
                log.setResult(0); // 0代表成功
            } else {
                log.setResult(2); // 2代表失败
            }
            // One entry per collected group, in HashMap order. A group missing either record is
            // logged with the fixed fallback code, while a complete one uses its errorMap entry or
            // 0. The one TELogInfo is refilled and passed again on each pass.
            for (TESncpAttrObj sncp : sncpForLog.values()) {
                Integer err = 0;
                if (sncp != null && sncp.getWorkEXC() != null && sncp.getPctEXC() != null) {
                    if (errorMap.get(sncp.getWorkEXC().getPGID()) != null) {
                        err = errorMap.get(sncp.getWorkEXC().getPGID());
                    }
                } else {
                    err = 1090646019;
                }

                log.setErrCode(err);
                log.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(err));
                log.setCmdID(cmdID);
                log.setLocation(ipAddress);
                log.setUserID(userID);
                log.setUserName(TESysManagerBean.getInstance().getSysUser());
                log.setOperateName(TEExcMgrUtil.getCmdNameForLog(neid, cmdID));
                log.setOperateObject(operObject);
                // Group number 0 is passed here, so the description is drawn from the pair object.
                log.setOperateDesc(TEExcMgrUtil
                    .getSncpDetailByObjForActiveLog(neid, 0, sncp, 1));

                TELogMgr.writeLog(log);
            }

        } catch (Exception e) {
            // Logging failures are only reported to the normal logger and never reach the caller.
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }

}
