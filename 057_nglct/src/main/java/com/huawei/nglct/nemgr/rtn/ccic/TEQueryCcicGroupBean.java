/*
 * Builds the CCIC group rows for one network element from a group query reply, then sends a second
 * batch of per-port queries and merges their answers into those groups. handleMessage takes the
 * operation named NSCMD_RTN_CFG_GET_CCIC_GROUP and builds a TeCcicGroupBean from each successful
 * output. It also collects the follow-up operations each group asks for, and merges a group equal
 * to one already held by appending its members. After the batch is sent, setCcicGroupIfParams
 * indexes the replies by slot and port and hands the result to every held group. Rows are produced
 * from ccicGroups whether or not the send succeeded.
 */
package com.huawei.nglct.nemgr.rtn.ccic;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nemgr.necommon.necommunication.TENECommLogInfoBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEQueryCcicGroupBean extends TENECommLogInfoBean {
    /**
     * CCIC组信息列表
     */
    private List<TeCcicGroupBean> ccicGroups = new ArrayList<TeCcicGroupBean>();
    /**
     *  查询组网信息根据以下两个临邻居参数
     */
    protected String adjoinNeId = null;
    /**
     * 临邻居名称
     */
    protected String adjoinNeName = null;

    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        Operation queryCcicOp = null;
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());

        // If several operations carry this name, the last one wins; if none does, no groups are
        // built and ifParamsOpers stays empty.
        for (Object opObj : operationList) {
            Operation op = (Operation) opObj;
            if (op.getName().equals("NSCMD_RTN_CFG_GET_CCIC_GROUP")) {
                queryCcicOp = op;
            }
        }
        // One map is shared by every group constructor call in this invocation, so all groups
        // built here receive the same instance.
        Map<String, String> adjoinSlotPort = new HashMap<String, String>();

        // CCIC ta表组信息
        ArrayList ifParamsOpers = new ArrayList();

        // 设置组网信息
        if (queryCcicOp != null) {
            for (Output ccicGroupOutput : queryCcicOp.getOutput()) {
                // Outputs that fail isOutputSuccess are skipped silently and contribute neither a
                // group nor follow-up operations.
                if (isOutputSuccess(ccicGroupOutput)) {
                    TeCcicGroupBean ccicGroup =
                        new TeCcicGroupBean(neid, ccicGroupOutput, adjoinNeId, adjoinNeName, adjoinSlotPort);
                    // Operations are collected before the duplicate check, so a group that ends up
                    // merged still has its follow-up queries sent.
                    ifParamsOpers.addAll(ccicGroup.getQueryIfParamsOpersOpers());

                    // 判断当前组是否已构建过
                    TeCcicGroupBean existCcicGroup = getCcicGroup(ccicGroup);
                    if (existCcicGroup == null) {
                        ccicGroups.add(ccicGroup);
                    } else {
                        for (TeCcicMember ccicMember : ccicGroup.getMemberList()) {
                            // Numbers continue from the held group's current size, which grows
                            // with each append; for example, with 2 held members and 2 new ones,
                            // the new members get "3" and "4".
                            ccicMember.setNum(String.valueOf(existCcicGroup.getMemberList().size() + 1));
                            existCcicGroup.getMemberList().add(ccicMember);
                        }
                    }
                }
            }
        }

        int retCode = 0;
        // A null result leaves retCode at 0, so it takes the success branch and parses the
        // replies.
        OperationResult r = TECommuNEMgr.getInstance().sendCommand(neid, ifParamsOpers, getTimeOut(), this.subfunc);
        if(null != r){
            retCode = r.retCode;
            } 
        if (0 == retCode) {
            setCcicGroupIfParams(ifParamsOpers);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(retCode));
        } else {
            // Any nonzero device code is reported with the message for code 1, and the groups are
            // still output without interface parameters.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
        }

        for (TeCcicGroupBean ccicGroup : ccicGroups) {
            outputData.getBussinessParams().addRowParams(ccicGroup.genOutputRowParam());
        }
    }

    /**
     * Linear search by equals that returns the first match or null; synchronized locks on this
     * bean.
     */
    private synchronized TeCcicGroupBean getCcicGroup(TeCcicGroupBean ccicGroup) {
        for (TeCcicGroupBean ccicBean : ccicGroups) {
            if (ccicBean.equals(ccicGroup)) {
                return ccicBean;
            }
        }
        return null;
    }

    /**
     * Builds a map from attribute name to a map from "slot-port" to value. For example, a
     * NSCMD_CFG_GET_RADIO_LINKID reply for slot 3, port 1 with value 5 yields
     * map["W32PORT_ATTR_RADIOLINKID"]["3-1"] = "5". The whole map then goes to every held group.
     */
    private void setCcicGroupIfParams(ArrayList linkIdOpers) {
        Map<String, Map<String, String>> slotPortMaping = new HashMap<String, Map<String, String>>();
        Operation linkOper = null;
        String slotid = null;
        String portid = null;
        String adjoinLinkid = null;
        String key = null;
        for (Object linkOperObj : linkIdOpers) {
            linkOper = (Operation) linkOperObj;
            // Only replies whose first fault code is "0" are read; other ports get no entry in any
            // inner map.
            if (linkOper.getOutput(0).getFault(0).getCode().equals("0")) {
                slotid = linkOper.getOutput(0).getPart("slotid").getValue();
                portid = linkOper.getOutput(0).getPart("port").getValue();
                key = slotid + "-" + portid;
                // Operation names outside these four are ignored, and a later reply for the same
                // key and attribute overwrites an earlier one.
                if (linkOper.getName().equals("NSCMD_CFG_GET_RADIO_LINKID")) {
                    String localLinkid = linkOper.getOutput(0).getPart("W32PORT_ATTR_RADIOLINKID").getValue();
                    if (slotPortMaping.get("W32PORT_ATTR_RADIOLINKID") == null) {
                        slotPortMaping.put("W32PORT_ATTR_RADIOLINKID", new HashMap<String, String>());
                        slotPortMaping.get("W32PORT_ATTR_RADIOLINKID").put(key, localLinkid);
                    } else {
                        slotPortMaping.get("W32PORT_ATTR_RADIOLINKID").put(key, localLinkid);
                    }
                } else if (linkOper.getName().equals("NSCMD_CFG_GET_RADIO_ADJOIN_LINKID")) {
                    adjoinLinkid = linkOper.getOutput(0).getPart("W32PORT_ATTR_ADJOINLINKID").getValue();
                    if (slotPortMaping.get("W32PORT_ATTR_ADJOINLINKID") == null) {
                        slotPortMaping.put("W32PORT_ATTR_ADJOINLINKID", new HashMap<String, String>());
                        slotPortMaping.get("W32PORT_ATTR_ADJOINLINKID").put(key, adjoinLinkid);
                    } else {
                        slotPortMaping.get("W32PORT_ATTR_ADJOINLINKID").put(key, adjoinLinkid);
                    }
                } else if (linkOper.getName().equals("NSCMD_CFG_GET_IF_RUNNINGMODE")) {
                    String runmode = linkOper.getOutput(0).getPart("W32PORT_ATTR_IFRUNNINGMODE").getValue();
                    if (slotPortMaping.get("W32PORT_ATTR_IFRUNNINGMODE") == null) {
                        slotPortMaping.put("W32PORT_ATTR_IFRUNNINGMODE", new HashMap<String, String>());
                        slotPortMaping.get("W32PORT_ATTR_IFRUNNINGMODE").put(key, runmode);
                    } else {
                        slotPortMaping.get("W32PORT_ATTR_IFRUNNINGMODE").put(key, runmode);
                    }
                } else if (linkOper.getName().equals("NSCMD_CFG_GET_RADIO_SERVICETYPE_WBID")) {
                    String serviceType = linkOper.getOutput(0).getPart("IFPORT_ATTR_SERVICETYPE").getValue();
                    if (slotPortMaping.get("IFPORT_ATTR_SERVICETYPE") == null) {
                        slotPortMaping.put("IFPORT_ATTR_SERVICETYPE", new HashMap<String, String>());
                        slotPortMaping.get("IFPORT_ATTR_SERVICETYPE").put(key, serviceType);
                    } else {
                        slotPortMaping.get("IFPORT_ATTR_SERVICETYPE").put(key, serviceType);
                    }
                }
            }
        }
        for (TeCcicGroupBean ccicGroup : ccicGroups) {
            ccicGroup.setIfParams(slotPortMaping);
        }
    }

    /**
     * 计算框槽
     * @param nephyid nephyid
     * @return 网元名称
     */
    protected String getNEName(long nephyid) {
        // Splits the value into quotient and remainder by 65536; for example, 131075 gives
        // "NE(2-3)".
        return "NE(" + nephyid / 65536 + "-" + nephyid % 65536 + ")";
    }
}
