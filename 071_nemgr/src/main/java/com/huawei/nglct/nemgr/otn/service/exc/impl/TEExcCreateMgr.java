/*
 * Creates a batch of cross-connections (EXCs) on one NE. Row parameters are read into the base
 * class's parallel arrays and turned into TEWDMEXC objects. These are checked against sink paths
 * already in use and, when the batch is active, the path numbers are converted and operations are
 * sent to the NE. On success the new EXCs are stored, matching deactivated ones are reactivated,
 * events are fired and one operation log is written. The instance fields neid, activeOper,
 * operationList and outputData carry state between these steps, so the call order in
 * performBussinessProcess matters.
 */
package com.huawei.nglct.nemgr.otn.service.exc.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEBatchSendMessageBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ngwdm.exc.TEWDMEXCUtil;
import com.huawei.nglct.nemgr.ngwdm.exc_v2r7c03.TEEXCCreateBean;
import com.huawei.nglct.nemgr.otn.core.fservice.TEOTNPathIF;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEExcCreateMgr extends TEEXCCreateBean {

    /**
     * Defaults to true and is overwritten from the first row's "activeOper" parameter. It decides
     * whether anything is sent to the NE and whether built EXCs get active state 1 or 0.
     */
    private boolean activeOper = true;

    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // Stored first because validate, handleMessage, doSave and the EXC builders read this
        // field instead of a parameter.
        this.neid = neid;
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        // Must run before getExcListFromArray, which reads the arrays and activeOper filled here.
        setExcListFromInput(rowParams);
        // The list is built before convertPathBeforeSend rewrites the row parameters, so the saved
        // EXCs keep the path numbers as given in the input.
        List<TEWDMEXC> exclist = getExcListFromArray();

        // On a validation error no operations are sent and nothing is saved, but the operation log
        // below is still written.
        int ret = validate();
        if (0 != ret) {
            this.outputData = this.addReturnErrCode(neid, ret);
        } else {
            if (this.activeOper) {
                // Conversion must precede sendMessage, because TEDataConverter builds the
                // operations from these rewritten rows.
                convertPathBeforeSend(inputData);
                ret = sendMessage(neid, subFunc, inputData, memeryData);
                if (0 != ret) {
                    this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, ret));
                } else {
                    // The send itself succeeded, so the per-operation fault codes now decide the
                    // result.
                    ret = handleMessage(this.operationList);
                }
            } else {
                // With activeOper false nothing is sent and ret is still 0 here, so the message
                // carries code 0 and the EXCs are saved below as deactivated.
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(ret));
            }
            if (0 == ret) {
                // Duplicate sinks are dropped before saving, so each sink is stored at most once.
                exclist = checkSame(exclist);
                doSave(exclist);
            }
        }
        if (this.isNeedOperationlog()) {
            int cmdID = 0;
            // Any other subfunction code leaves cmdID at 0.
            if (subFunc.getCode() == 2139400) {
                cmdID = 2105988;
            }
            if (subFunc.getCode() == 2139396) {
                cmdID = 2105992;
            }
            writeLog(neid, cmdID, user, ipAddress, exclist, outputData);
        }
        // Runs after writeLog, so the log sees the complete output before successful rows are
        // removed.
        TEExcMgrUtil.clearSuccessRowFromOutput(this.outputData);
        return outputData;
    }

    /**
     * Keeps the first EXC for each sinkHash value and preserves input order. For example, sinks
     * hashing to A, B, A keep only the first two EXCs.
     */
    private List<TEWDMEXC> checkSame(List<TEWDMEXC> exclist) {
        List<TEWDMEXC> result = new ArrayList<TEWDMEXC>();
        Map<Integer, TEWDMEXC> filter = new HashMap<Integer, TEWDMEXC>();
        for (TEWDMEXC exc : exclist) {
            if (!filter.containsKey(exc.sinkHash())) {
                filter.put(exc.sinkHash(), exc);
                result.add(exc);
            }
        }
        return result;
    }

    /**
     * 批量创建不依赖下发，只能全部确定成功或失败
     * 
     * @param operationList
     * @return
     */
    public int handleMessage(List<Operation> operationList) {
        int ret = 0;
        Operation oper;
        for (int j = 0, iLength = operationList.size(); j < iLength; ++j) {
            oper = operationList.get(j);
            if (!oper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
                ret = Integer.parseInt(oper.getOutput(0).getFault(0).getCode());
                break;
            }
        }

        this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, ret));
        return ret;
    }

    /**
     * 批量创建只有一条操作日志
     * 
     * @param neid
     * @param cmdID
     * @param user
     * @param ipAddress
     * @param exclist
     * @param outputData2
     */

    protected void writeLog(int neid, int cmdID, String user, String ipAddress, List<TEWDMEXC> exclist,
            Datainterface outputData2) {
        try {
            // A non-numeric error code jumps to the outer catch, so no log record is written and
            // only the failure is logged.
            int errorCode = Integer.parseInt(outputData2.getErrorMessage().getErrorcode());
            int userID = 0;
            try {
                // A user value that is not a number is logged as user ID 0.
                userID = Integer.parseInt(user);
            } catch (Exception e) {
                userID = 0;
            }

            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            String operObject = "";
            // When the NE is not in the NE list, the NE ID as text is used as the operated object.
            if (null == neObj) {
                operObject = String.valueOf(neid);
            } else {
                operObject = neObj.getNEName();
            }
            TELogInfo log = new TELogInfo();
            // Result is 0 on success and 2 otherwise. The numeric code goes into the error text
            // while the errCode field stays 0.
            if (errorCode == 0) {
                log.setResult(0);
            } else {
                log.setResult(2);
            }
            log.setErrCode(0);
            log.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            log.setCmdID(cmdID);
            log.setLocation(ipAddress);
            log.setUserID(userID);
            log.setUserName(TESysManagerBean.getInstance().getSysUser());
            log.setOperateName(TEExcMgrUtil.getCmdNameForLog(neid, cmdID));
            log.setOperateObject(operObject);
            log.setOperateDesc(TEExcMgrUtil.getExcDetailForCreateLog(neid, exclist));

            TELogMgr.writeLog(log);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }

    /**
     * Stores the converted operations in the operationList field, which handleMessage later reads.
     * A conversion failure, or any other exception, returns the fixed code 1090646019 instead of
     * throwing.
     */
    public int sendMessage(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        try {
            try {
                operationList = TEDataConverter.convertToOperation(subFunc, inputData, neid);
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("getOperation fail!", e);
                operationList = null;
                return 1090646019;
            }
            // An empty operation list counts as success, so the rows are still saved.
            if (null == operationList || operationList.isEmpty()) {
                return 0; // 成功
            }
            TENEBatchSendMessageBean batcher = new TENEBatchSendMessageBean();
            // The timeout comes from the base class getter, so it must be set before sending.
            batcher.setTimeout(this.getTimeOut());
            // The two calls differ only in the final boolean flag, which is chosen by the
            // subfunction code.
            if (subFunc.getCode() == 2139400) {
                // 批量创建不依赖下发，只能全部确定成功或失败
                return batcher.sendMessageBatch(neid, operationList, 500, true);
            } else {
                return batcher.sendMessageBatch(neid, operationList, 500, false);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return 1090646019;
        }
    }

    @Override
    protected void setExcListFromInput(RowParams[] rowParams) {
        super.setExcListFromInput(rowParams);
        // Only the first row's flag is read, and it applies to the whole batch. A value above 0
        // means active. If the parameter is absent, the field keeps its current value.
        if (rowParams.length > 0) {
            Param p = rowParams[0].getParam("activeOper");
            if (p != null) {
                this.activeOper = Integer.parseInt(p.getValue()) > 0;
            }
        }
    }

    /**
     * Returns 0 or the first error found by the sink check.
     */
    private int validate() {
        int ret = IsPathUsedAsExcSinkBatch();
        if (0 != ret) {
            return ret;
        }
        return 0;
    }

    /**
     * 判断是否已用于其他EXC的sink
     * 
     */

    private int IsPathUsedAsExcSinkBatch() {
        // Checks each EXC in turn and returns the query's own error code if the path lookup fails.
        for (int i = 0; i < this.excNumber; i++) {
            // 获取槽位、单板等信息
            int shelfID = TEBoardUtil.getRelativeShelfID(this.snkSlotIDArray[i]);
            int slotID = TEBoardUtil.bigSlotToSmall(this.snkSlotIDArray[i]);
            // Lists the paths on the sink shelf, slot and port. The slot number is split into a
            // relative shelf and a small slot first.
            Result<List<TEOTNPathObj>> ret = TEOTNPathIF.getPathObjByPort(neid, shelfID, slotID, 0xFF,
                    this.snkPortArray[i]);
            if (ret.isFailed()) {
                return ret.getErrcode();
            }
            for (TEOTNPathObj path : ret.getResultObj()) {
                // A conflict needs three things: the same path ID, nonzero in-use capacity and a
                // path type matching the EXC level compared case-insensitively. It returns
                // 1090592808 at the first conflict.
                if (path.getPathID().intValue() == this.snkPathArray[i] && path.getInUseCapacity().intValue() > 0) {
                    String serv = TEOTNPathIF.getPathTypeBySevType(this.level[i]);
                    if (path.getPathObjType().equalsIgnoreCase(serv)) {
                        return 1090592808;
                    }
                }
            }
        }

        return 0;
    }

    /**
     * 保存数据到数据库 （1）如果ACID完全一样的，不再入库。 （2）如果CID一样而且是去激活的EXC，将其变为激活且不入库。
     * 
     * @param exclist
     */
    protected void doSave(List<TEWDMEXC> exclist) {
        // Filtering can already reactivate stored EXCs, even if the add below then fails.
        List<TEWDMEXC> filtedExc = filteExcList(exclist);
        if (!filtedExc.isEmpty()) {
            Result<?> ret = TEOTNExcMo.getInstance().addExcList(neid, filtedExc);
            if (ret.isFailed()) {
                // On a database failure the output's error code is overwritten, even though the NE
                // operation may have succeeded.
                this.outputData.getErrorMessage().setErrorcode(String.valueOf(ret.getErrcode()));
            } else {
                // Path capacity is updated and the createEXC event is sent only after the add
                // succeeds.
                TEOTNExcMo.getInstance().updateExcPathCapacity(filtedExc, 1);
                MapEvent event = new MapEvent("com.huawei.weblct.otn_service.AFTER_EXC_EVENT");
                event.setObject("createEXC", filtedExc);
                TEOtnServiceCenter.getNemgrEventService().sendAsyncEvent(event);
            }
        }
    }

    /**
     * 过滤Exclist，将其中需要下发、入库的保留，并返回
     * 
     * @param excList
     * @return 需要下发、入库的EXC
     */
    private List<TEWDMEXC> filteExcList(List<TEWDMEXC> excList) {
        // Each EXC is looked up by sample using TEExcMgrUtil.queryParamForExc. No match means it
        // is kept for insertion. Exactly one deactivated match means it is queued for reactivation
        // instead. Any other outcome drops it silently, including a failed query, one active
        // match, or several matches.
        List<TEWDMEXC> filtedExc = new ArrayList<TEWDMEXC>();
        List<TEWDMEXC> needActiveExc = new ArrayList<TEWDMEXC>();
        for (TEWDMEXC exc : excList) {
            Result<List<TEWDMEXC>> moExc = TEOTNExcMo.getInstance().getAllBySample(exc,
                    TEExcMgrUtil.queryParamForExc);
            if (moExc.isSucess()) {
                if (moExc.getResultObj().isEmpty()) {
                    filtedExc.add(exc);
                } else if (moExc.getResultObj().size() == 1
                        && moExc.getResultObj().get(0).getActiveState().intValue() == 0) {
                    needActiveExc.add(exc);
                }
            }
        }

        if (!needActiveExc.isEmpty()) {
            // All queued EXCs are reactivated in one call, and the activeEXC event is sent only if
            // that call succeeds.
            Result<?> ret = TEOTNExcMo.getInstance().setExcActiveState(needActiveExc, 1);
            if (ret.isSucess()) {
                MapEvent event = new MapEvent("com.huawei.weblct.otn_service.AFTER_EXC_EVENT");
                event.setObject("activeEXC", needActiveExc);
                TEOtnServiceCenter.getNemgrEventService().sendAsyncEvent(event);
            }
        }
        return filtedExc;
    }

    protected List<TEWDMEXC> getExcListFromArray() {
        // Builds one EXC per index up to excNumber, so all the parallel arrays must hold at least
        // that many entries.
        List<TEWDMEXC> exclist = new ArrayList<TEWDMEXC>(this.excNumber);
        for (int i = 0; i < excNumber; i++) {
            TEWDMEXC exc = new TEWDMEXC(Integer.valueOf(neid));
            exc.setXCMode(3);// ODUK TP mode
            exc.setXCType(0); // unpro
            // Deactivated batches are stored with active state 0 and can later be reactivated by
            // filteExcList.
            exc.setActiveState(this.activeOper ? 1 : 0);
            exc.setSrcSlotID(this.srcSlotIDArray[i]);
            exc.setSrcPortID(this.srcPortArray[i]);
            exc.setSrcPathID(this.srcPathArray[i]);
            exc.setSnkSlotID(this.snkSlotIDArray[i]);
            exc.setSnkPortID(this.snkPortArray[i]);
            exc.setSnkPathID(this.snkPathArray[i]);
            exc.setXCLevel(this.level[i]);
            exc.setSvcType(this.oduflexsevtype[i]);
            exc.setTimeSlots(this.oduflexslot[i]);
            exc.setSvcRate(this.oduflexsevrate[i]);
            exc.setPGID(0);
            exc.setIsOsnExc(0);
            // The subrack is taken from the sink slot, not the source slot.
            int shelfID = TEBoardUtil.getRelativeShelfID(exc.getSnkSlotID());
            exc.setSubrackID(shelfID);
            exclist.add(exc);
        }
        return exclist;
    }

    protected void convertPathBeforeSend(Datainterface inputData) {
        // Rewrites srcPathNO and snkPathNO in place for every row, using each side's slot and
        // port. Each row must carry all six parameters under exactly these names.
        for (RowParams rp : inputData.getBussinessParams().getRowParams()) {
            int srcSlot = Integer.parseInt(rp.getParam("srcSoltID").getValue());
            int srcPath = Integer.parseInt(rp.getParam("srcPathNO").getValue());
            int srcPort = Integer.parseInt(rp.getParam("srcPortNO").getValue());
            rp.getParam("srcPathNO").setValue(
                    String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(neid, srcSlot, srcPort, srcPath)));
            int snkSlot = Integer.parseInt(rp.getParam("snkSoltID").getValue());
            int snkPath = Integer.parseInt(rp.getParam("snkPathNO").getValue());
            int snkPort = Integer.parseInt(rp.getParam("snkPortNO").getValue());
            rp.getParam("snkPathNO").setValue(
                    String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(neid, snkSlot, snkPort, snkPath)));
        }
    }

}
