/*
 * Activates cross-connections that already exist in the database. performBussinessProcess reads
 * dash-separated XC ids from the first input row, loads the matching TEWDMEXC records into
 * tempResult, and rebuilds the input as create rows. It then runs the inherited TEExcCreateMgr
 * flow, whose handleMessage, writeLog, doSave and convertPathBeforeSend hooks are overridden here.
 * Those hooks share tempResult and succList through instance fields and pair operation or row i
 * with tempResult element i. So the NE answers and output rows must keep the order of the loaded
 * records.
 */
package com.huawei.nglct.nemgr.otn.service.exc.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ngwdm.exc.TEWDMEXCUtil;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

/** TEExcActiveMgr: activates existing cross-connections.
 */

public class TEExcActiveMgr extends TEExcCreateMgr {
    /**
     * 临时保存用，用于记录回复时找到原对象.
     */
    private List<TEWDMEXC> tempResult;

    /**
     * 成功对象.
     */
    private List<TEWDMEXC> succList;

    /**
     * Both lists are recreated on every call because the hooks read them from fields rather than
     * from parameters.
     */
    @Override
    public Datainterface performBussinessProcess(int neid1, SubFunc subFunc1, Datainterface inputData1,
            Datainterface memeryData1, String user1, String ipAddress1) {
        tempResult = new ArrayList<TEWDMEXC>();
        succList = new ArrayList<TEWDMEXC>();
        this.neid = neid1;
        this.subfunc = subFunc1;

        // Only the first input row is read; it carries the selection.
        RowParams rowParams = inputData1.getBussinessParams().getRowParams()[0];
        //判断是否选中对象
        String xcidStr = rowParams.getParam("xcid").getValue();
        // With nothing selected, the method returns at once with the message for code 0, without
        // touching the database.
        if ("".equals(xcidStr)) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            return this.outputData;
        }

        String subrackID = rowParams.getParam("subrackID").getValue();
        // The ids are joined by "-": for example, "3-7-12" becomes [3, 7, 12]. A non-numeric part
        // throws NumberFormatException.
        List<Integer> xcidList = new ArrayList<Integer>(xcidStr.split("-").length);
        for (String id : xcidStr.split("-")) {
            xcidList.add(Integer.parseInt(id));
        }

        // On a failed lookup, the method returns with a fixed error code and sends nothing.
        Result<List<TEWDMEXC>> dbResult = TEOTNExcMo.getInstance().getByXCID(neid, Integer.parseInt(subrackID),
                xcidList);
        //数据不存在返回错误
        if (dbResult.isSucess()) {
            this.tempResult = dbResult.getResultObj();
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1090584577));
            return this.outputData;
        }

        // This replaces the caller's business params, so the inherited flow sees one create row
        // per loaded record.
        constructCreateRowParams(inputData1);

        // The inherited call's return value is not used. Results arrive in outputData through the
        // overridden hooks.
        super.performBussinessProcess(neid1, subFunc1, inputData1, memeryData1, user1, ipAddress1);

        // These XCID rows are appended after the per-operation rows that handleMessage wrote, one
        // row per activated connection.
        for (TEWDMEXC ob : this.succList) {
            RowParams rp = new RowParams();
            rp.addParam("XCID", String.valueOf(ob.getXCID().intValue()));
            outputData.getBussinessParams().addRowParams(rp);
        }
        return this.outputData;
    }

    /**
     * Collects the per-operation results and the overall result.
     *
     * @param operationList
     *            operations answered by the NE
     * @return 0
     */
    @Override
    public int handleMessage(List<Operation> operationList) {
        // A new BussinessParams drops any rows already in the output before the per-operation rows
        // are added.
        this.outputData.setBussinessParams(new BussinessParams());
        int len = operationList.size();
        int errCode;
        for (int i = 0; i < len; i++) {
            // Each operation's status is the code of its first output's first fault. 0 means
            // success.
            errCode = Integer.parseInt(operationList.get(i).getOutput()[0].getFault()[0].getCode());
            RowParams vRowParams = new RowParams();

            Param param = new Param();
            param.setName("errObj");
            // The row is described by the record at the same index, so operation i must answer
            // tempResult element i.
            param.setValue(TEExcMgrUtil.getSimpleExcLog(neid, this.tempResult.get(i)));
            vRowParams.addParam(param);

            RowErrors rowE = new RowErrors();
            rowE.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, errCode));
            vRowParams.addRowErrors(rowE);

            this.outputData.getBussinessParams().addRowParams(vRowParams);
            if (0 == errCode) {
                this.succList.add(this.tempResult.get(i));
            }
        }

        // 0: all succeeded, 1: partly succeeded, 2: all failed
        int bigCode = 0;
        // For example, with 3 records and 2 successes, succList is neither empty nor full size, so
        // bigCode becomes 1.
        if (this.succList.isEmpty()) {
            bigCode = 2;
        } else if (this.succList.size() == this.tempResult.size()) {
            bigCode = 0;
        } else {
            bigCode = 1;
        }
        this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, bigCode));

        //返回0为无异常
        return 0;
    }

    /**
     * 此方法为写操作日志专用.
     *
     * @param neid1
     *            neid1
     * @param cmd1
     *            cmd1
     * @param usr1
     *            usr1
     * @param ip1
     *            ip1
     * @param vCollecttion1
     *            vCollecttion1
     * @param inputData1
     *            output data of the operation
     */
    @Override
    protected void writeLog(int neid1, int cmd1, String usr1, String ip1, List<TEWDMEXC> vCollecttion1,
            Datainterface inputData1) {
        try {
            // A user value that does not parse as a number, such as a name, is logged with user ID
            // 0.
            int userID = 0;
            try {
                userID = Integer.parseInt(usr1);
            } catch (Exception e) {
                userID = 0;
            }
            TENE neObj = TENEListMgr.getInstance().getNE(neid1);
            String operObject = "";
            // Logs use the NE name when the NE is known and fall back to its numeric ID.
            if (null == neObj) {
                operObject = String.valueOf(neid1);
            } else {
                operObject = neObj.getNEName();
            }

            // Without business params, one log entry is written from the overall error code:
            // result 0 on success, otherwise 2.
            if (inputData1.getBussinessParams() == null) {
                TELogInfo log = new TELogInfo();
                int errorCode = Integer.parseInt(inputData1.getErrorMessage().getErrorcode());
                if (errorCode == 0) {
                    log.setResult(0);
                } else {
                    log.setResult(2);
                }
                log.setErrCode(errorCode);
                log.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                log.setCmdID(cmd1);
                log.setLocation(ip1);
                log.setUserID(userID);
                log.setUserName(TESysManagerBean.getInstance().getSysUser());
                log.setOperateName(TEExcMgrUtil.getCmdNameForLog(neid1, cmd1));
                log.setOperateObject(operObject);
                log.setOperateDesc("");
                TELogMgr.writeLog(log);

            } else {
                // One log entry is written per row, using the first row error's code. Its
                // description comes from tempResult at the same index.
                int len = inputData1.getBussinessParams().getRowParamsCount();
                for (int i = 0; i < len; i++) {
                    TELogInfo log = new TELogInfo();
                    RowParams row = inputData1.getBussinessParams().getRowParams(i);
                    int errorCode = Integer.parseInt(row.getRowErrors(0).getErrorMessage().getErrorcode());
                    if (errorCode == 0) {
                        log.setResult(0);
                    } else {
                        log.setResult(2);
                    }
                    log.setErrCode(errorCode);
                    log.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                    log.setCmdID(cmd1);
                    log.setLocation(ip1);
                    log.setUserID(userID);
                    log.setUserName(TESysManagerBean.getInstance().getSysUser());
                    log.setOperateName(TEExcMgrUtil.getCmdNameForLog(neid1, cmd1));
                    log.setOperateObject(operObject);
                    log.setOperateDesc(TEExcMgrUtil.getExcDetailForActiveLog(neid1, this.tempResult.get(i)));
                    TELogMgr.writeLog(log);
                }
            }
        } catch (Exception ie) {
            // Any failure while logging is only written to the normal logger and does not reach
            // the caller.
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", ie);
        }
    }

    /**
     * save.
     *
     * @param excList1
     *            TEWDMEXC
     */
    @Override
    protected void doSave(final List<TEWDMEXC> excList1) {
        // Only activations the NE accepted are saved. The passed list is not used; succList is.
        if (this.succList.isEmpty()) {
            return;
        }

        // Succeeded records are marked with active state 1 in the database.
        final Result<?> ret = TEOTNExcMo.getInstance().setExcActiveState(this.succList, 1);
        if (ret.isFailed()) {
            // A database failure overwrites the error code already in the output message.
            this.outputData.getErrorMessage().setErrorcode(String.valueOf(ret.getErrcode()));
        } else {
            // After a successful save, an asynchronous event carries succList under the key
            // "activeEXC".
            final MapEvent event = new MapEvent("com.huawei.weblct.otn_service.AFTER_EXC_EVENT");
            event.setObject("activeEXC", this.succList);
            TEOtnServiceCenter.getNemgrEventService().sendAsyncEvent(event);
        }
    }

    /**
     * Builds the create row params from the stored cross-connections.
     *
     * @param inputData1
     *            inputData1
     */
    protected void constructCreateRowParams(Datainterface inputData1) {
        // Each stored record is set active before its row is built. Both reserved-byte params are
        // fixed to "65535".
        inputData1.setBussinessParams(new BussinessParams());
        for (TEWDMEXC obj : this.tempResult) {
            obj.setActiveState(1);
            RowParams rp = TEExcMgrUtil.getXcParamFromWdmExc(obj);
            rp.addParam(new Param("srcReseredByte", "65535"));
            rp.addParam(new Param("snkReseredByte", "65535"));
            inputData1.getBussinessParams().addRowParams(rp);
        }
    }

    /**
     * Converts source and sink path IDs to the NE format.
     *
     * @param inputData1
     *            RowParams
     */
    @Override
    protected void convertPathBeforeSend(Datainterface inputData1) {
        // Each row's source and sink path IDs are rewritten in the NE's numbering, using that
        // end's slot and port. Slot and port themselves stay unchanged, and all six params must be
        // numeric strings.
        for (RowParams rp : inputData1.getBussinessParams().getRowParams()) {
            int srcSlot = Integer.parseInt(rp.getParam("sourceSlot").getValue());
            int srcPath = Integer.parseInt(rp.getParam("sourcePath").getValue());
            int srcPort = Integer.parseInt(rp.getParam("sourcePort").getValue());
            rp.getParam("sourcePath").setValue(
                    String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(this.neid, srcSlot, srcPort, srcPath)));

            int snkSlot = Integer.parseInt(rp.getParam("sinkSlot").getValue());
            int snkPath = Integer.parseInt(rp.getParam("sinkPath").getValue());
            int snkPort = Integer.parseInt(rp.getParam("sinkPort").getValue());
            rp.getParam("sinkPath").setValue(
                    String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(this.neid, snkSlot, snkPort, snkPath)));
        }
    }
}
