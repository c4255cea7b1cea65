/*
 * Converts SNCP protection groups back to plain cross-connections. performBussinessProcess reads
 * the pgnos, subrack and unit from the input rows, then sendCovertSncp sends the converted
 * commands and fills errorMap and the failure count. For each group, the two stored records are
 * loaded into sncpForLog, and doConvertDBData rewrites them unless the device rejected that group.
 * An overall result message is then set, and writeLog records one entry per group. errorMap,
 * sncpForLog and convertSncpFailedCount are instance state shared across these steps.
 */
package com.huawei.nglct.nemgr.otn.service.exc.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TESncpCovertToNormal extends TENEExplorerBean {

    /**
     * Maps a pctGroupID to the fault code the device returned for it; filled by sendCovertSncp and
     * read by both the database loop and writeLog.
     */
    protected Map<Integer, Integer> errorMap = new HashMap<Integer, Integer>();

    private int convertSncpFailedCount = 0;

    /**
     * Field names modifyRecords writes when a kept record is turned into a plain cross-connection;
     * doConvertDBData clears both fields.
     */
    private static final List<String> conditions = new ArrayList<String>();

    /** 日志记录使用 */
    protected Map<Integer, TESncpAttrObj> sncpForLog;

    static {
        conditions.add("XCType");
        conditions.add("PGID");
    }

    /**
     * Receive the message from the upper layer, and then process them if any parameter is filled in.
     * 
     * @param neid 人机界面传送过来的网元id号
     * @param subFunc 人机界面传送过来的命令字
     * @param inputData 人机界面传送过来传递过来
     * @param memeryData other data (not used yet)
     * @param user user
     * @param ipAddress user IP Address
     * @return Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {

        this.neid = neid;
        this.inputData = inputData;
        this.subfunc = subFunc;
        sncpForLog = new HashMap<Integer, TESncpAttrObj>();

        // -1 marks not yet read; only the first row's subrackID and pctUnit are taken and used for
        // every group.
        int subrackID = -1;
        int flag = -1;
        List<Integer> pgnoList = new ArrayList<Integer>(inputData.getBussinessParams().getRowParams().length);
        // 填充PGID
        for (RowParams rp : inputData.getBussinessParams().getRowParams()) {
            pgnoList.add(Integer.parseInt(rp.getParam("pctGroupID").getValue()));
            if (subrackID == -1) {
                subrackID = Integer.parseInt(rp.getParam("subrackID").getValue());
            }
            if (flag == -1) {
                flag = Integer.parseInt(rp.getParam("pctUnit").getValue());
            }
        }

        // 发送命令校验
        this.sendCovertSncp();

        Result<List<TEWDMEXC>> dbResult;
        // 记录日志要用
        TEWDMEXC exc;
        TEWDMEXC exc2;
        TESncpAttrObj sncp;
        for (int pgid : pgnoList) {
            dbResult = TEOTNExcMo.getInstance().getByPGID(neid, subrackID, pgid);

            // 记录日志要用
            sncp = new TESncpAttrObj();
            // The record with XC type 2 becomes the work side. If the lookup fails or does not
            // return exactly two records, the log object keeps null sides, and writeLog reports
            // those with a fixed error code.
            if (dbResult.isSucess() && dbResult.getResultObj().size() == 2) {
                exc = dbResult.getResultObj().get(0);
                exc2 = dbResult.getResultObj().get(1);
                if (exc.getXCType() == 2) {
                    sncp.setWorkEXC(exc);
                    sncp.setPctEXC(exc2);
                } else {
                    sncp.setPctEXC(exc);
                    sncp.setWorkEXC(exc2);
                }
            }
            sncpForLog.put(pgid, sncp);

            // Groups the device rejected keep their stored records untouched.
            if (errorMap.containsKey(pgid)) {
                continue;
            } else {
                doConvertDBData(flag, dbResult.getResultObj());
            }
        }

        // 0 when no group was rejected, 2 when the failure count equals the number of rows, 1
        // otherwise; for example 3 groups with 1 rejected gives 1.
        if (errorMap.isEmpty()) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        } else if (convertSncpFailedCount == pgnoList.size()) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
        }

        // 记录操作日志
        if (isNeedOperationlog()) {
            int cmdID = 0;
            // Only this sub-function code maps to a log command id; any other leaves cmdID at 0.
            if (subFunc.getCode() == 2105822) {
                cmdID = 2105996;
            }
            writeLog(neid, cmdID, user, ipAddress, flag);
        }

        return outputData;
    }

    /**
     * 记录操作日志
     * 
     * @param neid
     *            neid
     * @param cmdID
     *            cmdID
     * @param user
     *            user
     * @param ipAddress
     *            ipAddress
     * @param flag
     *            flag
     */
    protected void writeLog(int neid, int cmdID, String user, String ipAddress, int flag) {
        try {
            // Reads back the code set by performBussinessProcess; a non-numeric code throws and is
            // caught below, so no entry is written.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            // 参数是字符串需要转为int
            int userID = 0;
            try {
                // A user string that is not numeric is logged as user 0.
                userID = Integer.parseInt(user);
            } catch (Exception e) {
                userID = 0;
            }
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            String operObject = "";
            // Falls back to the numeric id as the object name when the NE list has no such
            // element.
            if (null == neObj) {
                operObject = String.valueOf(neid);
            } else {
                operObject = neObj.getNEName();
            }
            TELogInfo log = new TELogInfo();
            if (errorCode == 0) {
                log.setResult(0);
            } else {
                log.setResult(2);
            }
            // 循环记录每个TESncpAttrObj的日志
            for (TESncpAttrObj sncp : sncpForLog.values()) {
                Integer err = 0;
                // A group missing either side gets a fixed error code; otherwise the device fault
                // code from errorMap for the work record's PGID is used, or 0 if none.
                if (sncp == null || sncp.getWorkEXC() == null || sncp.getPctEXC() == null) {
                    err = 1090646019;
                } else {
                    if (errorMap.get(sncp.getWorkEXC().getPGID()) != null) {
                        err = errorMap.get(sncp.getWorkEXC().getPGID());
                    }
                }
                log.setErrCode(err);
                log.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(err));
                log.setCmdID(cmdID);
                log.setLocation(ipAddress);
                log.setUserID(userID);
                log.setUserName(TESysManagerBean.getInstance().getSysUser());
                log.setOperateName(TEExcMgrUtil.getCmdNameForLog(neid, cmdID));
                log.setOperateObject(operObject);
                // 具体操作内容
                log.setOperateDesc(TEExcMgrUtil.getSncpConvertLog(neid, flag)
                        + TEExcMgrUtil.getSncpDetailByObjForActiveLog(neid, 0, sncp, 1));
                TELogMgr.writeLog(log);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }

    /**
     * 发送转换命令，校验能否普通SNCP转换为一般链接
     */
    private void sendCovertSncp() {

        // A null or empty operation list means nothing is sent, and errorMap and the failure count
        // stay as they are.
        this.operationList = TEDataConverter.convertToOperation(subfunc, inputData, this.neid);
        int result;
        if (null != this.operationList && !this.operationList.isEmpty()) {
            result = this.sendMessage(this.neid);
            // A failed send is only logged; the per-operation fault codes below still decide which
            // groups count as rejected.
            if (result != 0) {
                TELogFactory.getNormalLogger().error("sendMessage failed!");
            }

            Operation oper;
            int iLength = this.operationList.size();
            for (int j = 0; j < iLength; j++) {
                oper = (Operation) this.operationList.get(j);
                // Each operation whose first fault code is not "0" adds one to the failure count
                // and maps its pctGroupID to that code; a group with two failing operations counts
                // twice and keeps the last code.
                if (!oper.getOutput(0).getFault(0).getCode().equals("0")) {
                    convertSncpFailedCount++;
                    errorMap.put(Integer.parseInt(oper.getInput().getPart("pctGroupID").getValue()),
                            Integer.parseInt(oper.getOutput(0).getFault(0).getCode()));
                }
            }
        }
    }

    /**
     * 更新数据库的保护组信息
     * 
     * @param flag
     *            SNCP单元
     * @param dbResult
     *            交叉对象
     */
    private void doConvertDBData(int flag, List<TEWDMEXC> dbResult) {

        List<TEWDMEXC> todelList = new ArrayList<TEWDMEXC>();
        for (TEWDMEXC exc : dbResult) {
            // The record whose XCType equals the chosen unit is kept as a plain cross-connection
            // with type 0 and PGID 0; only those two fields are written, through conditions.
            if (exc.getXCType() == flag) {
                exc.setXCType(0);
                exc.setPGID(0);
                TEOTNExcMo.getInstance().modifyRecords(exc, conditions);
                continue;
            } else {
                // Every other record is added to todelList and deleted; after a successful delete,
                // path capacity is lowered by one and an asynchronous event carries the deleted
                // list.
                todelList.add(exc);
                // 执行删除
                Result<?> ret = TEOTNExcMo.getInstance().delExcList(neid, todelList);
                // 同步更新路径信息-减1
                if (ret.isSucess()) {
                    TEOTNExcMo.getInstance().updateExcPathCapacity(todelList, -1);
                    // 触发拓扑事件
                    MapEvent event = new MapEvent("com.huawei.weblct.otn_service.AFTER_EXC_EVENT");
                    event.setObject("deleteEXC", todelList);
                    TEOtnServiceCenter.getNemgrEventService().sendAsyncEvent(event);
                }
            }
        }
    }

}
