/*
 * Regroups the ATPC query reply: each reply row describes one group member, and the rows are
 * folded into one output row per group id, with the members attached as a JSON array. The base
 * class fills outputData first. On a non-zero error code the reply is left unchanged. Two
 * LinkedHashMaps keyed by group id keep the groups in the order they first appear.
 */
package com.huawei.nglct.nemgr.rtn.networkatpc;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.jsonbase.JSONUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * query network atpc group config
 */
public class TEQueryNetAtpcBean extends TENEExplorerBean {

    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc, ArrayList<Integer> filterErrorCodeList) {
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if (0 != errorCode) {
            return;
        }

        // Both maps get a key on the same row, so every group key has a member list when members
        // are serialized below.
        Map<String, TENetAtpcGroup> atpcGroupMap = new LinkedHashMap<>();
        Map<String, List<TENetAtpcGroupMember>> atpcGroupMemberMap = new LinkedHashMap<>();
        RowParams[] rowParams = outputData.getBussinessParams().getRowParams();
        for (RowParams rowParam : rowParams) {
            TENetAtpcGroupMember atpcGroupMember = new TENetAtpcGroupMember();
            String groupId = rowParam.getParam("groupid").getValue();
            atpcGroupMember.setGroupId(groupId);
            atpcGroupMember.setPosition(rowParam.getParam("position").getValue());
            String slotId = rowParam.getParam("slotid").getValue();
            // The board name joins slot and board with a dash: slot "3" and board "B" give "3-B".
            atpcGroupMember.setBoardName(slotId + "-" + rowParam.getParam("boardname").getValue());
            atpcGroupMember.setPortName(rowParam.getParam("portname").getValue());

            if (atpcGroupMemberMap.containsKey(groupId)) {
                atpcGroupMemberMap.get(groupId).add(atpcGroupMember);
            } else {
                List<TENetAtpcGroupMember> memberList = new ArrayList<>();
                memberList.add(atpcGroupMember);
                atpcGroupMemberMap.put(groupId, memberList);
            }

            // Group-level fields come from the first row seen for a group id. The same fields on
            // later rows of that group are ignored.
            if (!atpcGroupMap.containsKey(groupId)) {
                String groupType = rowParam.getParam("grouptype").getValue();
                String cascadeType = rowParam.getParam("cascadetype").getValue();
                String transmitFrequency = rowParam.getParam("transmitfrequency").getValue();
                TENetAtpcGroup atpcGroup = new TENetAtpcGroup(groupId, groupType, cascadeType, transmitFrequency);
                atpcGroupMap.put(groupId, atpcGroup);
            }
        }

        BussinessParams bussinessParams = new BussinessParams();
        for (Map.Entry<String, TENetAtpcGroup> entry : atpcGroupMap.entrySet()) {
            RowParams rowparams = entry.getValue().toRowParams();
            String members = JSONUtil.getInstance().toJSONString(atpcGroupMemberMap.get(entry.getKey()));
            rowparams.addParam("members", members);
            bussinessParams.addRowParams(rowparams);
        }
        // The per-member rows are replaced by the per-group rows.
        outputData.setBussinessParams(bussinessParams);
    }
}
