/*
 * Fills in per-nmip SNMP details when a query is answered, and masks community values before
 * output. handleMessage first runs queryTrapCommunity. That method takes each successful output of
 * the first operation, sends one trap-community query and one SNMPv3-user query per nmip in a
 * single batch, and stores the answers in two maps keyed by nmip. handleMessage then converts the
 * operations into outputData, adds trapcommunity and trapusername params to rows whose nmip has a
 * map entry, and clears both maps. modifyOutputParams replaces non-null inputcommunity,
 * writecommunity and trapcommunity values with the mask string.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.snmptrap;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询SNMP功能中，把array的参数分开显示，并隐藏信任团体名
 */
public class TEQuerySnmpBean extends TENEExplorerBean {
    /** 查询网管信任团体命令*/
    private static final String NSCMD_SNMP_GET_TRAPCOMMUNITY = "NSCMD_SNMP_GET_TRAPCOMMUNITY";

    /** 查询网管SNMPv3用户命令*/
    private static final String NSCMD_SNMP_GET_TRAPV3USER = "NSCMD_SNMP_GET_TRAPV3USER";

    /** 存储网管与信任团体名的map */
    private Map<String, String> trapCommunityMap = new HashMap<String, String>();

    /** 存储网管与SNMPv3用户名的map */
    private Map<String, String> trapuserMap = new HashMap<String, String>();

    /**
     * The maps are shared instance state, so they must be filled before the rows read them. They
     * are emptied at the end so a later call on this bean starts without this call's entries.
     */
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc,
            ArrayList<Integer> filterErrorCodeList) {
        // 查询信任团体名
        queryTrapCommunity(neid, operationList);
        // 解析返回的结果
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        // 将网管对应的信任团体名放入结果中
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        // Rows get the extra params only when the converted error code is 0 or 1. parseInt throws
        // NumberFormatException if the code string is not numeric.
        if (0 == errorCode || 1 == errorCode) {
            RowParams[] rowParamses = outputData.getBussinessParams().getRowParams();
            int n = rowParamses.length;
            for (int j = 0; j < n; j++) {
                RowParams rowParams = rowParamses[j];
                // Every row is expected to carry an nmip param; a row whose nmip got no answer
                // from the batch receives neither extra param.
                String nmip = rowParams.getParam("nmip").getValue();
                if (trapCommunityMap.containsKey(nmip)) {
                    // String.valueOf turns a null map value into the text "null", so an nmip
                    // answered without a trapcommunity part still gets a param whose value is
                    // "null".
                    Param param = new Param("trapcommunity", String.valueOf(trapCommunityMap.get(nmip)));
                    rowParams.addParam(param);
                }
                if (trapuserMap.containsKey(nmip)) {
                    Param param = new Param("trapusername", String.valueOf(trapuserMap.get(nmip)));
                    rowParams.addParam(param);
                }
            }
        }
        // 清空存储map
        trapCommunityMap.clear();
        trapuserMap.clear();
    }

    /**
     * 查询网管对应的信任团体名
     * 
     * @param neid 网元id
     * @param operationList 上层操作集
     */
    private void queryTrapCommunity(int neid, ArrayList<Operation> operationList) {
        Operation operationTrapCommunity = TECreateObjectFactory.getOperation(neid, NSCMD_SNMP_GET_TRAPCOMMUNITY);
        Operation operationTrapUser = TECreateObjectFactory.getOperation(neid, NSCMD_SNMP_GET_TRAPV3USER);
        List<Operation> operList = new ArrayList<Operation>();
        Output output = null;
        // Only the first operation's outputs are read, so operationList must hold at least one
        // operation.
        Operation oper = operationList.get(0);
        int len = oper.getOutputCount();
        for (int i = 0; i < len; i++) {
            output = oper.getOutput(i);
            // Outputs whose first fault code is not "0" get no follow-up query.
            if ("0".equals(output.getFault(0).getCode())) {
                String nmip = output.getPartValue("nmip");

                // getOperation may return null for either command, and then only the other one is
                // queued. The template is cloned after its nmip is set, so the list gets a
                // separate object per nmip rather than the same template repeated.
                if (operationTrapCommunity != null) {
                    operationTrapCommunity.getInput().setPartValue("nmip", nmip);
                    operList.add((Operation) operationTrapCommunity.clone());
                }
                if (operationTrapUser != null) {
                    operationTrapUser.getInput().setPartValue("nmip", nmip);
                    operList.add((Operation) operationTrapUser.clone());
                }
            }
        }
        if (!operList.isEmpty()) {
            // All queued queries go out in one sendCommand call with this bean's timeout, and the
            // answers are read back from the same Operation objects in operList.
            OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList, getTimeOut());
            // A null result or a non-zero retCode leaves both maps empty, so handleMessage adds no
            // params.
            if (null != result && 0 == result.retCode) {
                Operation operation = null;
                int m = operList.size();
                for (int i = 0; i < m; i++) {
                    operation = operList.get(i);
                    output = operation.getOutput(0);
                    // Only output 0 of each sent query is read, and it is skipped unless its fault
                    // code is "0".
                    if (output.getFault(0).getCode().equals("0")) {
                        String nmip = output.getPartValue("nmip");
                        // The operation name, compared ignoring case, decides which map the answer
                        // goes into.
                        if (NSCMD_SNMP_GET_TRAPCOMMUNITY.equalsIgnoreCase(operation.getName())) {
                            String trapcommunity = output.getPartValue("trapcommunity");
                            trapCommunityMap.put(nmip, trapcommunity);
                        } else if (NSCMD_SNMP_GET_TRAPV3USER.equalsIgnoreCase(operation.getName())) {
                            // The user name passes through replaceSpecialStr before it is stored;
                            // the community is stored as returned.
                            String trapuserStr =
                                    IOStreamConvertor.replaceSpecialStr(output.getPartValue(("trapusername")));
                            trapuserMap.put(nmip, trapuserStr);
                        }
                    }
                }
            }
        }
    }

    /**
     * 查询网管snmp信息时,如果查询的包含敏感信息的话要置为******
     */
    protected void modifyOutputParams() {
        // Nothing happens when outputData or its business params are absent.
        if (outputData != null && outputData.getBussinessParams() != null) {
            BussinessParams bussinessParams = outputData.getBussinessParams();
            int len = bussinessParams.getRowParamsCount();
            for (int i = 0; i < len; i++) {
                RowParams row = bussinessParams.getRowParams(i);
                Param inputcommunity = row.getParam("inputcommunity");
                if (inputcommunity != null && inputcommunity.getValue() != null) {
                    // Only non-null values are masked. TESetSnmpBean treats this same "******"
                    // text as unchanged and puts the element's value back before a set.
                    inputcommunity.setValue("******");
                }
                Param writecommunity = row.getParam("writecommunity");
                if (writecommunity != null && writecommunity.getValue() != null) {
                    writecommunity.setValue("******");
                }
                Param trapecommunity = row.getParam("trapcommunity");
                if (trapecommunity != null && trapecommunity.getValue() != null) {
                    trapecommunity.setValue("******");
                }
            }
        }
    }
}
