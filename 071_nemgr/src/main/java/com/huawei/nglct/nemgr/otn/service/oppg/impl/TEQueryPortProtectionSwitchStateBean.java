/*
 * Queries a protection group's switch state and path states, and fills the operation list held by
 * the parent bean. sendMessage reads the groupId of the first input row and looks up that group in
 * TEOTNPortProtectionMo. Groups whose control unit NE id is -1 or -2 go to the parent's
 * sendMessage. For other groups it drops the anti-lock operation, queries the control unit through
 * TEOppgUtil, and writes the merged values into the first operation's output. It then queries each
 * path state still missing from the NE that owns that path. The two flag fields record which path
 * states are filled, and errors are recorded as clones of the first operation carrying a fault
 * code.
 */
package com.huawei.nglct.nemgr.otn.service.oppg.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEAttrsSpec;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEWDMPortProtectionGroup;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.fasn.TEOppgUtil;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.mo.TEOTNPortProtectionMo;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  Desc:query the port protection switch state
 */

public class TEQueryPortProtectionSwitchStateBean
    extends com.huawei.nglct.nemgr.ngwdm.portprotection_v2r5c01.TEQueryPortProtectionSwitchStateBean {
    
    /**
     * Set once the working path state has been taken from the control unit query or a path query.
     * Nothing in this class resets it, so a reused instance keeps the earlier value.
     */
    private boolean isWorkPathStateGet = false;
    
    private boolean isPctPathStateGet = false;
    
    @Override
    public int sendMessage(int neid) {
        // Only the first input row's groupId is used; later rows do not affect this path.
        int pgid =
            Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("groupId")
                .getValue());
        Result<List<TEWDMPortProtectionGroup>> res = TEOTNPortProtectionMo.getInstance().getByPGID(neid, pgid);
        // Exactly one stored group is required; zero or several matches return 2 without querying
        // the NE.
        if (res.isSucess() && (res.getResultObj().size() == 1)) {
            TEWDMPortProtectionGroup ppg = res.getResultObj().get(0);
            // A control unit NE id of -1 or -2 hands the whole request to the parent's
            // sendMessage.
            if ((ppg.getCtrlUnitNEID() == -2) || (ppg.getCtrlUnitNEID() == -1)) {
                return super.sendMessage(neid);
            }
            // Removes the anti-lock operation that getOperation may have added, before any result
            // is written into the list.
            filtAntiLockCmd();
            Result<Object> result = querySwitchState(ppg);
            if (result.isFailed()) {
                // A failed switch query does not stop the flow: the error is appended as an extra
                // operation, and the first operation is still filled below.
                addErrorCodeToOper(result.getErrcode());
            }
            // The error clone was taken before this call, so it keeps its code while
            // convertDataToOper resets the first operation's fault to 0.
            convertDataToOper(ppg);
            // Path states not covered by the control unit are queried from the unit owning the
            // path; unit 2 selects the working path and 1 the protection path.
            if (!isWorkPathStateGet) {
                queryPathState(ppg.getWorkUnitNEID(), 2, ppg);
            }
            if (!isPctPathStateGet) {
                queryPathState(ppg.getPctUnitNEID(), 1, ppg);
            }
        }
        else {
            return 2;
        }
        return 0;
    }
    
    private void filtAntiLockCmd() {
        ArrayList<Operation> filtedList = new ArrayList<Operation>();
        for (Operation o : (List<Operation>) operationList) {
            Operation oper = o;
            // Operations are matched by name, so every operation with this name is dropped and all
            // others keep their order.
            if (!"NSCMD_PPS_GET_ANTILOCK".equals(oper.getName())) {
                filtedList.add(o);
            }
        }
        operationList = filtedList;
    }


    public ArrayList<Operation> getOperation(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData) {
        try {
            ArrayList<Operation> operationList = new ArrayList<Operation>();
            Operation tmpOper = null;
            int serviceOrigin = 0;
            String pgid = "0";
            int len = inputData.getBussinessParams().getRowParamsCount();
            // Builds one query operation per input row, so the list order follows the row order.
            for (int i = 0; i < len; i++) {
                int protectiontype =
                    Integer.parseInt(inputData.getBussinessParams().getRowParams(i)
                        .getParam("protectionType").getValue());
                serviceOrigin =
                    Integer.parseInt(inputData.getBussinessParams().getRowParams(i)
                        .getParam("serviceOrigin").getValue());
                // serviceOrigin 1 takes precedence over protectionType. For protectionType 0x4 the
                // 35313 operation is tried first, and when the factory returns null it falls back
                // to 29922. Example: serviceOrigin 0, protectionType 4, factory returns an
                // operation for 35313, which sets userNewCommandFlag to true.
                if (serviceOrigin == 1) {
                    tmpOper = TECreateObjectFactory.getOperation(neid, 31762);
                }
                else if (protectiontype == 0x4) {
                    tmpOper = TECreateObjectFactory.getOperation(neid, 35313);
                    if (tmpOper == null) {
                        tmpOper = TECreateObjectFactory.getOperation(neid, 29922);
                    }
                    else {
                        userNewCommandFlag = true;
                    }
                }
                else {
                    tmpOper = TECreateObjectFactory.getOperation(neid, 29922);
                }
                // After the loop pgid holds the last row's groupId, and the anti-lock operation
                // below uses that value.
                pgid =
                    inputData.getBussinessParams().getRowParams(i).getParam("groupId").getValue();
                // Input part 0 takes the row's neId string and part 1 takes the group id.
                tmpOper.getInput().getPart(0)
                    .setValue(inputData.getBussinessParams().getRowParams(i).getParam("neId").getValue());
                tmpOper.getInput().getPart(1).setValue(pgid);
                operationList.add(tmpOper);
            }
            if (subFunc.getQxMappingList() != null) {
                // query anti lock
    
                for (QxMapping o : subFunc.getQxMappingList()) {
                    QxMapping mapping = (QxMapping) o;
                    // One anti-lock operation is appended per mapping with this content; its NE
                    // part is the method's neid, not a row value.
                    if (mapping.getContent().equals("NSCMD_PPS_GET_ANTILOCK")) {
                        tmpOper = TECreateObjectFactory.getOperation(neid, 35342);
                        tmpOper.getInput().getPart(1).setValue(pgid); // groupId
                        tmpOper.getInput().getPart(0).setValue(String.valueOf(neid)); // NEID
                        operationList.add(tmpOper);
                    }
                }
            }
            return operationList;
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }
    
    private boolean isV8Ne(int neId) {
        // True when the id is in TENEListMgr's NE id list; this decides which path-state query
        // queryPathState uses.
        return TENEListMgr.getInstance().getNEIDList().contains(neId);
    }
    
    private void queryPathState(int neid, int unit, TEWDMPortProtectionGroup ppg) {
        if (isV8Ne(neid)) {
            doQueryV8ChannelState(neid, ppg.getIndexPGID(), unit);
        }
        else {
            doQueryTransChannelState(neid, unit, ppg);
        }
    }
    
    /**
     * 
     * @Description:查询网元通道倒换状态
     */
    private void doQueryV8ChannelState(int currentNeID, int pgid, int unitType) {
        Operation operation =
            TECreateObjectFactory.getOperation(currentNeID, "NSCMD_PPS_GET_PATH_CHNSTATE");
        operation.getInput().getPart("neId").setValue(String.valueOf(currentNeID));
        operation.getInput().getPart("groupId").setValue(String.valueOf(pgid));
        ArrayList<Operation> attrQuery = new ArrayList<Operation>();
        attrQuery.add(operation);
        // Sent synchronously with TIME_OUT; when retCode is non-zero nothing is written to the
        // list and no flag is set.
        int result = TENECommMgr.getInstance().sendCommand(currentNeID, attrQuery, TIME_OUT).retCode;
        if (result == 0) {
            // A non-zero fault code makes the queried operation itself part of the list, so its
            // fault travels with the results.
            if (!attrQuery.get(0).getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
                operationList.add(operation);
            }
            else {
                // Each output whose pathNum equals unitType copies currentPathStatus into the
                // first operation. Example: unitType 2 with an output of pathNum "2" fills
                // workingPathStatus and sets isWorkPathStateGet.
                Operation oper = (Operation) operationList.get(0);
                for (Output o : attrQuery.get(0).getOutput()) {
                    int unit = Integer.parseInt(o.getPart("pathNum").getValue());
                    if (unitType == unit) {
                        String currentPathStatus = o.getPart("currentPathStatus").getValue();
                        switch (unit) {
                            case 2: {
                                oper.getOutput(0).getPart("workingPathStatus").setValue(currentPathStatus);
                                isWorkPathStateGet = true;
                            }
                                break;
                            case 1: {
                                oper.getOutput(0).getPart("protectionPathStatus").setValue(currentPathStatus);
                                isPctPathStateGet = true;
                            }
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }
    }
    
    private void addErrorCodeToOper(int errorCode) {
        // 复制第一个元素，设置错误码后追加到列表
        Operation oper = (Operation) operationList.get(0);
        // The clone leaves the first operation untouched; only the appended copy gets the code,
        // and the list must be non-empty.
        Operation operNew = (Operation) oper.clone();
        operNew.getOutput(0).getFault(0).setCode(String.valueOf(errorCode));
        operationList.add(operNew);
    }
    
    private void convertDataToOper(TEWDMPortProtectionGroup ppg) {
        // 给第一个元素设置查询到的属性
        Operation oper = (Operation) operationList.get(0);            
        // The first operation's fault is set to 0 here, whatever error clones were appended
        // before.
        oper.getOutput(0).getFault(0).setCode(String.valueOf(0));
        TEAttrsSpec spec = ppg.getSpec();
        // With a null spec only the fault code is set and the output parts stay as the NE left
        // them.
        if (spec != null) {
            oper.getOutput(0).getPart("currentWorkingPath")
                .setValue(String.valueOf(spec.getCurrentUnit()));
            oper.getOutput(0).getPart("switchingRequest")
                .setValue(String.valueOf(spec.getSwitchRequest()));
            // Path statuses come from the spec only when the control unit supplied them; otherwise
            // they are left for queryPathState to fill.
            if (isWorkPathStateGet) {
                oper.getOutput(0).getPart("workingPathStatus")
                    .setValue(String.valueOf(spec.getWorkChannelState()));
            }
            if (isPctPathStateGet) {
                oper.getOutput(0).getPart("protectionPathStatus")
                    .setValue(String.valueOf(spec.getPctChannelState()));
            }
        }
    }
    
    private void doQueryTransChannelState(int neid, int unit, TEWDMPortProtectionGroup ppg) {
        Map<String, Integer> errorCodeMap = new HashMap<String, Integer>();
        // This queries through the neid passed in, which is the unit that owns the path. Only the
        // path selected by unit is written.
        Result<TEWDMPortProtectionGroup> res = TEOppgUtil.queryOneOPPGAttrsFromTrans(
                neid, ppg, errorCodeMap);
            // On success only the part chosen by unit is written. With several entries in
            // errorCodeMap, the code appended follows HashMap iteration order, not insertion
            // order.
            if (res.isSucess()) {
                Operation oper = (Operation) operationList.get(0);
                TEWDMPortProtectionGroup queryResult = res.getResultObj();
                TEAttrsSpec qspec = queryResult.getSpec();
                if (unit == 2) {
                    isWorkPathStateGet = true;
                    oper.getOutput(0).getPart("workingPathStatus")
                        .setValue(String.valueOf(qspec.getWorkChannelState()));
                }
                if (unit == 1) {
                    isPctPathStateGet = true;
                    oper.getOutput(0).getPart("protectionPathStatus")
                        .setValue(String.valueOf(qspec.getPctChannelState()));
                }
                if (!errorCodeMap.isEmpty()) {
                    addErrorCodeToOper(new ArrayList<Integer>(errorCodeMap.values()).get(0));
                }
            }
            else {
                // A failed query appends its error code but sets no flag, so that path status
                // stays unset.
                addErrorCodeToOper(res.getErrcode());
            }
    }
    
    private Result<Object> querySwitchState(TEWDMPortProtectionGroup ppg) {
        Result<Object> result = new Result<Object>();
        Map<String, Integer> errorCodeMap = new HashMap<String, Integer>();
        Result<TEWDMPortProtectionGroup> res = TEOppgUtil.queryOneOPPGAttrsFromTrans(
            ppg.getCtrlUnitNEID(), ppg, errorCodeMap);
        if (res.isSucess()) {
            TEWDMPortProtectionGroup queryResult = res.getResultObj();
            // Values are merged into the stored group's spec, and a new spec is created when none
            // exists.
            TEAttrsSpec spec = ppg.getSpec();
            if (spec == null) {
                spec = new TEAttrsSpec();
            }
            TEAttrsSpec qspec = queryResult.getSpec();
            // When the control unit also owns the working path, the flag is set even if the
            // queried state is -1. In that case convertDataToOper writes the spec's previous
            // value.
            if (ppg.getWorkUnitNEID().intValue() == ppg.getCtrlUnitNEID()) {
                isWorkPathStateGet = true;
                if (qspec.getWorkChannelState() == -1) {
                    // 通道状态，不采纳查询出来的结果
                } else {
                    spec.setWorkChannelState(qspec.getWorkChannelState());
                }   
            } 
            if (ppg.getPctUnitNEID().intValue() == ppg.getCtrlUnitNEID()) {
                isPctPathStateGet = true;
                if (qspec.getPctChannelState() == -1) {
                    // 通道状态，不采纳查询出来的结果
                } else {
                    spec.setPctChannelState(qspec.getPctChannelState());
                }   
            }
            // A value of -1 means the queried current unit is not adopted and the earlier spec
            // value is kept; switchRequest follows the same rule.
            if (qspec.getCurrentUnit() == -1) {
                // 当前倒换状态，不采纳查询出来的结果
            } else {
                spec.setCurrentUnit(qspec.getCurrentUnit());
            }
            if (qspec.getSwitchRequest() == -1) {
                // 当前倒换命令，不采纳查询出来的结果
            } else {
                spec.setSwitchRequest(qspec.getSwitchRequest());
            }
            // The merged spec is assigned back so convertDataToOper reads the merged values from
            // ppg.
            ppg.setSpec(spec);
            // An empty map gives errcode 0; otherwise one code from the map is used.
            if (errorCodeMap.isEmpty()) {
                result.setErrcode(0);
            } else {
                // 取第一个错误码
                result.setErrcode(new ArrayList<Integer>(errorCodeMap.values()).get(0));
            }
        } else {
            result.setErrcode(res.getErrcode());
        }
        return result;
    }
    
    /** 
    * 待过滤的错误码列表
     */
    public ArrayList<Integer> getFilterErrorCodeList() {
        // Builds a new list on each call holding the single code 41183.
        ArrayList<Integer> list = new ArrayList<Integer>();
        list.add(41183);
        return list;
    }

}
