/*
 * Deletes one port protection group, identified by the groupId in the request rows, from every NE
 * it spans. sendMessage must run first: it sets pgid and oppgBase, which the per-NE delete methods
 * then read. Each NE taking part gets its own delete. NEs in the local NE list get a
 * protection-pair delete command, and the others go through the utility's trans path. Each local
 * NE that confirms the delete adds a copy of the group to toDelList. That list is then removed
 * from the local store and announced in an after-delete event. log writes one operation-log entry
 * per request row, marked failed when an output row reports an error for that group ID.
 */
package com.huawei.nglct.nemgr.otn.service.oppg.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEWDMPortProtectionGroup;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.fasn.TEOppgUtil;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.mo.TEOTNPortProtectionMo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 删除端口保护组
 */
public class TEDeletePortProtectionGroup
        extends com.huawei.nglct.nemgr.ngwdm.portprotection_v2r7c02.TEDeletePortProtectionGroup {

    /**
     * Logger对象引用
     */
    private final Logger logger = LoggerFactory.getLogger(TEDeletePortProtectionGroup.class);

    /**
     * Holds one clone of the group for each local NE that confirmed the delete, each with devID
     * set to that NE. This list is what gets removed from the store.
     */
    protected List<TEWDMPortProtectionGroup> toDelList = new ArrayList<TEWDMPortProtectionGroup>();

    /**
     * Stays -1 until a request row supplies a groupId, and -1 means no group was named.
     */
    protected int pgid = -1;

    protected boolean isPartSuccess = false;

    /**
     * Filled lazily by isV8Ne on first use and then kept for the life of this instance.
     */
    protected Set<Integer> v8NeList;

    /**
     * The single stored group found for the requested NE and group ID. The delete methods read its
     * unit NEs and clone it.
     */
    protected TEWDMPortProtectionGroup oppgBase;

    /**
     * 删除端口保护组，向相关网元下发删除命令
     * 
     * @param neid
     *            int
     * @param operationList
     *            ArrayList
     * @param timeout
     *            int
     * @return int
     */
    public int sendMessage(int neid, ArrayList<Operation> operationList, int timeout) {

        // Without business parameters there is no group ID to read, so the request is rejected
        // with 1090646019.
        if (this.inputData.getBussinessParams()!= null) {
            RowParams[] rowParams = this.inputData.getBussinessParams().getRowParams();
            // Every row is scanned, and if several rows carry a groupId, the last one wins.
            for (RowParams p : rowParams) {

                if (p.getParam("groupId") != null) {
                    pgid = Integer.parseInt(p.getParam("groupId").getValue());
                }
            }

        } else {
            return 1090646019;
        }
        if (pgid != -1) {

            // res列表中此组id的端口保护组是否存在，如果不存在，则返回
            Result<List<TEWDMPortProtectionGroup>> res = TEOTNPortProtectionMo.getInstance()
                    .getByPGID(neid, pgid);

            if (res.isSucess()) {
                // Anything other than exactly one stored group for this NE and group ID is
                // refused.
                if (res.getResultObj().isEmpty() || res.getResultObj().size() != 1) {
                    return 1091633189;
                }
                oppgBase = res.getResultObj().get(0);
            } else {
                return 1025;
            }
        } else {
            return 1090646019;
        }

        int retCode = 0;
        // retCode starts at 0, so deletion goes ahead only when the local pre-check also returns
        // 0. Any other result gives 1091633189.
        if (retCode == TEOppgUtil.checkToDelDataOnLocalV8Ne(neid, pgid, oppgBase)) {
            retCode = doDeleteOppg(oppgBase);
            if (retCode == 0) {
                // On success, "0" is written into the first fault of the first output of the first
                // operation passed in, and the caller reads the result from there.
                Operation op = operationList.get(0);
                op.getOutput(0).getFault(0).setCode(String.valueOf(retCode));
            }
            // The store is changed only for NEs that confirmed the delete, so a group that no NE
            // deleted stays in the store.
            if (!toDelList.isEmpty()) {
                Result<?> delresult = TEOTNPortProtectionMo.getInstance().delOppgList(toDelList);
                if (delresult.isSucess()) {
                    MapEvent afterDeleteEvent = new MapEvent("com.huawei.weblct.otn_service.AFTER_DELETE_PG_EVENT");
                    afterDeleteEvent.setObject("pgObj", toDelList);
                    // The same event object is sent both synchronously and asynchronously,
                    // carrying the deleted list under "pgObj".
                    TEOtnServiceCenter.getNemgrEventService().sendSyncEvent(afterDeleteEvent);
                    TEOtnServiceCenter.getNemgrEventService().sendAsyncEvent(afterDeleteEvent);
                } else {
                    // A store failure is only logged. The device-side retCode is still returned.
                    logger.error("doDelete oppg erro! ErroCode:" + delresult.getErrcode());
                }
            }

            return retCode;
        } else {
            return 1091633189;
        }

    }

    // 按保护组涉及的各网元分别下发删除
    private int doDeleteOppg(TEWDMPortProtectionGroup oppgMo) {
        // A set removes duplicate NEs. For example, work NE 5, protection NE 5 and control NE -2
        // give {5}, so only one delete is sent. -1 marks a unit that is not present, and the
        // control unit is also skipped for -2.
        Set<Integer> neids = new HashSet<Integer>();
        if (oppgMo.getWorkUnitNEID().intValue() != -1) {
            neids.add(oppgMo.getWorkUnitNEID());
        }
        if (oppgMo.getPctUnitNEID().intValue() != -1) {
            neids.add(oppgMo.getPctUnitNEID());
        }
        if (oppgMo.getCtrlUnitNEID().intValue() != -1 && oppgMo.getCtrlUnitNEID().intValue() != -2) {
            neids.add(oppgMo.getCtrlUnitNEID());
        }
        for (int currentNeid : neids) {
            if (isV8Ne(currentNeid)) {
                doDeleteV8(currentNeid);
            } else {
                doDeleteTrans(currentNeid);
            }
        }
        // Returns 2 when no NE confirmed. In this class doDeleteTrans adds nothing to toDelList,
        // so a group whose NEs all go through the trans path returns 2.
        return toDelList.isEmpty() ? 2 : 0;
    }

    protected void doDeleteTrans(int sendedNeId) {
        TEOppgUtil.deleteOPPGToTrans(sendedNeId, oppgBase);
    }

    protected void doDeleteV8(int sendedNeId) {
        // The command carries this NE's ID and the shared pgid, so every local NE is asked to
        // delete the same group number.
        Operation operation = TECreateObjectFactory.getOperation(sendedNeId, "NSCMD_PPS_DELETE_PROTPAIR");
        Input input = operation.getInput();
        input.setPartValue("neId", String.valueOf(sendedNeId));
        input.setPartValue("groupId", String.valueOf(pgid));

        List<Operation> opList = new ArrayList<Operation>();
        opList.add(operation);
        int result = TENECommMgr.getInstance().sendCommand(sendedNeId, opList, TIME_OUT, false).retCode;
        boolean faildFlag = false;
        // A nonzero transport result adds nothing to toDelList and logs nothing, so that NE's
        // failure shows only in the overall return code.
        if (0 == result) {

            for (Operation oper : opList) {
                for (Output out : oper.getOutput()) {
                    // A null fault code counts as success; only a non-null code other than "0"
                    // marks failure. The break leaves only the inner loop, but the flag stays set.
                    if (out.getFault(0).getCode() != null
                            && !out.getFault(0).getCode().equals(String.valueOf(0))) {
                        faildFlag = true;
                        break;
                    }
                }
            }
            if (!faildFlag) {
                // The group is cloned so that each NE's entry gets its own devID while oppgBase
                // stays unchanged for the other NEs.
                TEWDMPortProtectionGroup oppg = (TEWDMPortProtectionGroup) oppgBase.clone();
                oppg.setDevID(sendedNeId);
                toDelList.add(oppg);
            }
        }
    }

    private boolean isV8Ne(int neId) {
        if (v8NeList == null) {
            v8NeList = new HashSet<Integer>();
            // NE IDs read from the local NE list decide which NEs get the direct protection-pair
            // command. NEs added to the list after this first call are not seen by this instance.
            for (int ne : TENEListMgr.getInstance().getNEIDList().toArray()) {
                v8NeList.add(ne);
            }
        }
        return v8NeList.contains(neId);
    }

    /**
     * 描述 ： 记录删除端口保护组操作日志
     *
     * @param user
     * @param ipAddress
     * @param operateObject
     * @param operateName
     * @param errorCode
     */
    public void log(String user, String ipAddress, String operateObject, String operateName, int errorCode) {

        RowParams rowParams = null;
        String desc = "";
        // Writes one log entry for each request row, so the row count sets how many entries are
        // appended.
        int rowCount = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < rowCount; i++) {
            desc = "";
            TELogInfo loginfo = new TELogInfo();
            loginfo.setCmdID(subfunc.getCode());
            // user must be a numeric string, or parseInt throws before anything is logged.
            loginfo.setUserID(Integer.parseInt(user));
            loginfo.setLocation(ipAddress);
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            loginfo.setOperateObject(operateObject);
            loginfo.setOperateName(operateName);

            rowParams = inputData.getBussinessParams().getRowParams(i);
            int groupId = Integer.parseInt(rowParams.getParam("groupId").getValue());
            int protype = Integer.parseInt(rowParams.getParam("protype").getValue());
            String protectionType = "";
            // 0x04, 0x01 and 0x03 map to line, board and client protection. Any other value leaves
            // the type text empty.
            switch (protype) {
            case 0x04:
                protectionType = resourceUtil.getString("line_protection");
                break;
            case 0x01:
                protectionType = resourceUtil.getString("board_protection");
                break;
            case 0x03:
                protectionType = resourceUtil.getString("client_protection");
                break;
            default:
                break;
            }

            String workUnit = rowParams.getParam("workingunit").getValue();
            String controlUnitWorkingPath = rowParams.getParam("controlunitworkingpath").getValue();
            String workUnitDelayTime = rowParams.getParam("workingunitdelaytime").getValue();
            String proUnit = rowParams.getParam("protectionunit").getValue();
            String proUnitDelayTime = rowParams.getParam("protectionunitdelaytime").getValue();

            desc += resourceUtil.getString("protection_group_name") + operateObject + "-" + groupId
                    + resourceUtil.getString("protection_type") + protectionType;
            
            // 可逆模式为可选参数
            if (rowParams.getParam("revertivemode") != null) {            
                // wtrtime is read only when revertivemode is present, so a row with one of them
                // must also carry the other.
                String revMode = rowParams.getParam("revertivemode").getValue();
                String wtrTime = rowParams.getParam("wtrtime").getValue();
                desc += resourceUtil.getString("revertive_mode") + revMode + resourceUtil.getString("wtr_time") + wtrTime;
            }
            
            desc += resourceUtil.getString("time_unit") + resourceUtil.getString("working_unit") + workUnit
                    + resourceUtil.getString("working_unit_delaytime") + workUnitDelayTime
                    + resourceUtil.getString("time_unit") + resourceUtil.getString("protection_unit") + proUnit
                    + resourceUtil.getString("protection_unit_delaytime") + proUnitDelayTime
                    + resourceUtil.getString("time_unit");
            // The control unit's working path appears only for client protection, type 0x03.
            if (protype == 0x03) {
                desc += resourceUtil.getString("control_unit_working_path") + controlUnitWorkingPath;
            }
            
            // SD触发状态
            if(rowParams.getParam("sdtriggerflag")!= null){
                String sdFlag = rowParams.getParam("sdtriggerflag").getValue();
                desc += resourceUtil.getString("sd_trigger_flag") + sdFlag;
            }
            
            // 倒换检测时间
            if( rowParams.getParam("switchDectTime") !=  null) {
                desc += resourceUtil.getString("switchDectTime");
                desc += rowParams.getParam("switchDectTime").getValue();
            }           

            loginfo.setOperateDesc(desc);
            boolean errorFlag = false;
            int m = outputData.getBussinessParams().getRowParamsCount();
            // Scans the errors of every output row for this group ID. A match marks the entry
            // failed (result 2) with that error's code and text. Because only the inner loop
            // breaks, a later matching row overwrites an earlier one.
            for (int j = 0; j < m; j++) {
                RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(j).getRowErrors();

                for (int k = 0, n = rowErrors.length; k < n; k++) {
                    int errorGroupId = Integer.parseInt(rowErrors[k].getParam("groupId").getValue());
                    if (groupId == errorGroupId) {
                        loginfo.setResult(2);
                        loginfo.setErrCode(Integer.parseInt(rowErrors[k].getErrorMessage().getErrorcode()));
                        loginfo.setErrInfo(rowErrors[k].getErrorMessage().getErrorinfo());
                        errorFlag = true;
                        break;
                    }
                }

            }
            // With no matching error, the entry records success (result 0, error code 0). Its text
            // still comes from the errorCode argument.
            if (!errorFlag) {
                loginfo.setResult(0);
                loginfo.setErrCode(0);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            }
            logInfoList.add(loginfo);
        }
    }

}
