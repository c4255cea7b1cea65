/*
 * Works out which logic ports a board in a given slot of a network element offers, by combining
 * the board description's port list with what the element itself reports. getLogicPortListOnInter
 * is the entry point. For boards without dynamic ports it returns the description ports. Otherwise
 * it takes a TL1 path (an RTRV-EQPT query) or a Qx path (per-port NSCMD_CFG_GET_PORT queries),
 * then drops each configurable port the element did not report. Sub-card ports are queried
 * separately, and each one found is also registered through TEConfigurationDataMgr.addLogicPort.
 */
package com.huawei.nglct.nelist.model;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.circuitpack.TECPAddiblePortRecord;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallCPPortRecord;
import com.huawei.nglct.nelist.model.circuitpack.TEPortProperty;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;

/**
 * 查询逻辑端口
 */
public final class TEQueryLogicPortForDataMgr {

    /**
     * 根据网元ID和单板货架槽位获取单板上的逻辑端口。
     *
     * @param iNEID          网元ID
     * @param iSlotID        单板货架槽位
     * @return 返回单板上的逻辑端口
     */
    public static List<Integer> getLogicPortListOnInter(final int iNEID, final int iSlotID) {
        TENE ne;
        List<Integer> logicPortList = null;
        // When no element exists for iNEID, nothing is queried and the null check below turns the
        // result into an empty list.
        ne = TENEListMgr.getInstance().getNE(iNEID);
        if (null != ne) {
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(iNEID, iSlotID);
            // 判断单板类型是否支持动态端口
            if (TEConfigurationDataMgr.getInstance().isDynPortBoardType(iNEID, boardType)) {
                // Only the value 1 selects the TL1 path; any other value, not just a Qx marker,
                // goes to the Qx path.
                int isTL1OrQx = ne.getIsTL1OrQX();
                // 1表示TL1网元
                if (1 == isTL1OrQx) {
                    logicPortList = getLogicPortForTL1(iNEID, iSlotID, boardType);
                } else {
                    logicPortList = getLogicPortForQxNew(iNEID, iSlotID, boardType);
                }
            } else {
                // 预配置的单板返回单板描述的端口ID
                logicPortList = getInstallCPPort(boardType);
            }
        }
        // Guarantees callers never receive null, even when the element is missing or a helper
        // returned null.
        if (null == logicPortList) {
            logicPortList = new ArrayList<Integer>();
        }
        return logicPortList;
    }

    /**
     * Starts from the full description port list and removes each configurable port that the Qx
     * query did not return. For example, description ports [1,2,3], configurable ports {2,3} and
     * queried ports [3] remove 2 and leave [1,3]. Sub-card ports are appended only after this
     * filtering, so they are never removed by it.
     */
    private static List<Integer> getLogicPortForQxNew(int iNEID, int iSlotID, int boardType) {
        // 利用操作获取单板逻辑端口
        List<Integer> dyncPortList = getLogicPortForQx(iNEID, iSlotID, boardType);
        // 从单板配置描述ID里面获取单板上可插端口属性信息
        List<TEPortProperty> addiblePortList;
        addiblePortList = TEBoardConfigurationDataMgr.getInstance().getDynPropertyList(iNEID, boardType);

        List<Integer> allInstallCPPortList = getInstallCPPort(boardType);

        for (TEPortProperty portProperty : addiblePortList) {
            Integer portID = portProperty.getPortNo();
            // portID is a boxed Integer, so this calls remove(Object) and deletes the port value,
            // not the element at that index.
            if (!dyncPortList.contains(portID)) {
                allInstallCPPortList.remove(portID);
            }
        }
        boolean isSupportSubCard = TECircuitPackDescription.getInstance().isSupportSubCard(boardType);
        if (isSupportSubCard) {
            // Sub-card ports are appended without checking for IDs already in the list.
            allInstallCPPortList.addAll(getQuerySubCPPortOperList(iNEID, iSlotID, boardType));
        }
        return allInstallCPPortList;
    }

    /**
     * 获取单板上的端口列表
     * 
     * @param boardType 单板类型
     * @return 端口列表
     */
    private static List<Integer> getInstallCPPort(int boardType) {
        // Merges the port ID lists of all install records for the board type. A record's list is
        // skipped only when every ID in it is already present; a partly overlapping list is
        // appended whole, so [1,2] followed by [2,3] yields [1,2,2,3].
        List<Integer> installCPPortList = new ArrayList<Integer>();
        List<Integer> portList = null;
        TEInstallCPPortRecord portRecord = null;
        // The description is expected to return a non-null list, since size() is called on it
        // directly.
        List<TEInstallCPPortRecord> portRecordList = TECircuitPackDescription.getInstance().getInstallCPPort(boardType);

        int size = portRecordList.size();

        for (int i = 0; i < size; i++) {
            portRecord = portRecordList.get(i);
            portList = portRecord.getPortIDList();
            if (!installCPPortList.containsAll(portList)) {
                installCPPortList.addAll(portList);
            }
        }
        return installCPPortList;
    }

    /**
     * Same merge of description ports as getInstallCPPort, followed by a TL1 RTRV-EQPT query for
     * the slot whose reported ports decide which configurable ports are kept.
     */
    private static List<Integer> getLogicPortForTL1(int neId, int slotId, int boardType) {
        List<Integer> logicPortList = new ArrayList<Integer>();
        List<TEInstallCPPortRecord> portRecordList = TECircuitPackDescription.getInstance().getInstallCPPort(boardType);

        for (int i = 0, size = portRecordList.size(); i < size; i++) {
            TEInstallCPPortRecord portRecord = portRecordList.get(i);
            List portList = portRecord.getPortIDList();
            if (!logicPortList.containsAll(portList)) {
                logicPortList.addAll(portList);
            }
        }

        // 查询实际配置的端口信息
        List<Integer> nelogicPortList = new ArrayList<Integer>();
        TL1Definitions definitions = null;
        TL1Operation oper = null;
        Logger log = TELogFactory.getNormalLogger();
        try {
            // Any exception from here to the end of response parsing is caught below. Filtering
            // still runs afterwards with whatever ports were collected, so an early failure
            // removes every configurable port.
            definitions = TECreateObjectFactory.parseTL1DesFile(neId);

            oper = definitions.getTL1Operation("RTRV-EQPT");
            ArrayList operationList = new ArrayList();
            InMsg input = oper.getInMsg();
            Part part = input.getPart("AID");
            String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neId, slotId);
            // The AID asks for all equipment in the slot, using the element's own shelf-slot form
            // of the NM slot ID.
            part.setValue("SLOT-" + shelfSlotID + "-ALL");

            // Results are read back from the entries of operationList, not from oper.
            operationList.add(oper.clone());

            // On a non-zero return code the method returns the description ports unfiltered,
            // unlike the exception path, which filters against an empty list.
            int result = TETL1NECommMgr.getInstance().sendCommand(neId, operationList, 40).retCode;
            if (result != 0) {
                TELogFactory.getNormalLogger().info("query logic port fail,the errorCode is " + result);
                return logicPortList;
            }

            int m = operationList.size();
            for (int k = 0; k < m; k++) {
                TL1Operation tempTL1Operation = (TL1Operation) operationList.get(k);
                int n = tempTL1Operation.getOutMsgCount();
                for (int l = 0; l < n; l++) {
                    OutMsg output = tempTL1Operation.getOutMsg(l);
                    // outmsg失败同样不做任何处理
                    if (0 == output.getFault().getCompletionCode()) {
                        // 解析outmsg
                        HashMap hm = TETL1CommonUtil.getOutMsgPart(output);
                        Part provType = (Part) hm.get("PROVTYPE");
                        // Only entries carrying a PROVTYPE value count as provisioned ports on the
                        // element.
                        if (provType != null && provType.getValue() != null) {
                            Part AID = (Part) hm.get("slotID");
                            String[] str = TETL1CommonUtil.parseAID(AID.getValue(), neId);
                            // The fourth field of the parsed AID is taken as the port number. A
                            // non-numeric value throws, is caught below, and stops parsing the
                            // remaining responses.
                            nelogicPortList.add(Integer.parseInt(str[3]));
                        }
                    }
                }
            }
        } catch (Exception e) {
            log.error("Parse TL1 description file fail!", e);
        }
        // 获取单板上的可配置端口属性
        List<TEPortProperty> addiblePortList;
        addiblePortList = TEBoardConfigurationDataMgr.getInstance().getDynPropertyList(neId, boardType);
        TEPortProperty tmpPrty = null;

        // Removes each configurable port the element did not report. With description [1,2,3],
        // configurable {2,3} and reported [2], port 3 is removed and [1,2] is returned.
        for (Iterator<TEPortProperty> iter = addiblePortList.iterator(); iter.hasNext();) {
            tmpPrty = iter.next();
            if (!nelogicPortList.contains(tmpPrty.getPortNo())) {
                // Integer.valueOf forces remove(Object), so the port value is removed rather than
                // the element at that index.
                logicPortList.remove(Integer.valueOf(tmpPrty.getPortNo()));
            }
        }
        return logicPortList;
    }

    /**
     * 获取子卡有效端口号
     * 
     * @param neId 网元ID
     * @param slotId 槽位
     * @param boardType 单板类型
     * @return 有效端口号链表
     */
    public static List<Integer> getQuerySubCPPortOperList(int neId, int slotId, int boardType) {
        // Builds one NSCMD_CFG_GET_PORT request per sub-card, numbering sub-cards from 1 and
        // setting portID to 0. The single template is overwritten and cloned on each pass, so two
        // sub-cards give requests with subCardId 1 and 2.
        List<Operation> operationList = new ArrayList<Operation>();
        Operation oper = TECreateObjectFactory.getOperation(neId, "NSCMD_CFG_GET_PORT");
        if (null != oper) {
            int len = TECircuitPackDescription.getInstance().getSubCPNum(boardType);
            for (int i = 0; i < len; i++) {
                oper.getInput().setPartValue("slotID", String.valueOf(slotId));
                oper.getInput().setPartValue("subCardId", String.valueOf(i + 1));
                oper.getInput().setPartValue("portID", "0");
                operationList.add((Operation) oper.clone());
            }
        }

        List<Integer> logicPortList = new ArrayList<Integer>();
        // An empty list results either from a missing operation template or from a sub-card count
        // of zero.
        if (operationList.isEmpty()) {
            return logicPortList;
        }

        // A failed batch returns an empty list at once; unlike the Qx port query, there is no
        // retry here.
        int result = TENECommMgr.getInstance().sendCommand(neId, operationList, 10).retCode;
        if (0 != result) {
            return logicPortList;
        }
        Operation tempOperation = null;
        int m = operationList.size();
        for (int k = 0; k < m; k++) {
            tempOperation = operationList.get(k);

            if (tempOperation.getOutputCount() != 0) {
                // Only the first fault of the first output is checked; code "0" accepts every
                // output of that operation.
                if (String.valueOf(0).equals(tempOperation.getOutput(0).getFault(0).getCode())) {
                    int len = tempOperation.getOutputCount();
                    for (int j = 0; j < len; j++) {
                        // Outputs without a subCardId part are skipped. portID is expected to be
                        // numeric whenever subCardId is present.
                        if (tempOperation.getOutput(j).getPartValue("subCardId") != null) {
                            int subCard = Integer.parseInt(tempOperation.getOutput(j).getPartValue("subCardId"));
                            int portid = Integer.parseInt(tempOperation.getOutput(j).getPartValue("portID"));

                            // Converts the sub-card-relative port number into the board-level port
                            // number that is returned and stored.
                            int subportid = TECircuitPackDescription.getInstance().convertSubCPNMPort(boardType, subCard, portid);

                            logicPortList.add(subportid);

                            // portType and speedLevel default to -1 when the output lacks that
                            // part.
                            int portType = -1;
                            if (null != tempOperation.getOutput(j).getPart("portType")) {
                                portType = Integer.parseInt(tempOperation.getOutput(j).getPartValue("portType"));
                            }

                            int speedLevel = -1;
                            if (null != tempOperation.getOutput(j).getPart("speedLevel")) {
                                speedLevel = Integer.parseInt(tempOperation.getOutput(j).getPartValue("speedLevel"));
                            }

                            // Each port found is also recorded in the configuration data manager,
                            // so this query has a side effect beyond its return value.
                            TEConfigurationDataMgr.getInstance().addLogicPort(neId, slotId, subportid, portType, speedLevel);
                        }
                    }
                }
            }
        }
        return logicPortList;
    }

    /**
     * 封装查询端口号操作列表
     * 
     * @param portList 端口链表
     * @param neId 网元ID
     * @param slotId 槽位
     * @param oper 模板
     * @return 操作链表
     */
    public static List<Operation> getQueryPortOperList(Operation oper, int neId, int slotId, List<Integer> portList) {
        // For each port this emits one clone of oper and, when the WDM template exists, one clone
        // of it. The list is therefore ordered port by port, as [p1, p1-WDM, p2, p2-WDM], and
        // sized 2n up front. Both templates are overwritten in place and keep the last port's slot
        // and port values after the call.
        Operation operWDM = TECreateObjectFactory.getOperation(neId, "NSCMD_CFG_GET_PORT_WDM");

        com.huawei.uflight.qxprotocol.definitions.Part part = null;
        Input input = null;
        int n = portList.size();
        List<Operation> operationList = new ArrayList<Operation>(2 * n);
        for (int j = 0; j < n; j++) {
            int portId = ((Integer) portList.get(j)).intValue();
            input = oper.getInput();
            part = input.getPart("slotID");
            part.setValue(String.valueOf(slotId));

            part = input.getPart("portID");
            part.setValue(String.valueOf(portId));

            operationList.add((Operation) oper.clone());

            if (operWDM != null) {
                input = operWDM.getInput();
                part = input.getPart("slotID");
                part.setValue(String.valueOf(slotId));

                part = input.getPart("portID");
                part.setValue(String.valueOf(portId));

                operationList.add((Operation) operWDM.clone());
            }
        }
        return operationList;
    }

    private static List<Integer> getLogicPortForQx(int neId, int slotId, int boardType) {
        // 存储查询到的逻辑端口号
        List<Integer> logicPortList = new ArrayList<Integer>();

        // MS-OTN虚板直接获取虚拟端口，不再下发端口查询请求
        if (TEVirtualPortUtil.isMSOTNBoard(boardType)) {
            // MS-OTN virtual boards take their ports from TEVirtualPortUtil without any element
            // query; a null result gives an empty list.
            List<Integer> tempPorts = TEVirtualPortUtil.queryVPortsAndCache(neId, slotId);
            if (tempPorts != null) {
                logicPortList.addAll(tempPorts);
            }
            return logicPortList;
        }

        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        // The element's host version is turned into an integer so it can be compared against each
        // addible port record's version range.
        int neVersion = TEConvertUtil.convertVerStrToInt(mgr.getNE(neId).getHostVersion());

        // 获取单板上可插端口属性信息
        List<TECPAddiblePortRecord> addiblePortRecordList = TECircuitPackDescription.getInstance().getAddibleCPPort(boardType);
        // The set keeps each port ID once when several records cover the same port, and the sort
        // below gives the requests a fixed ascending order.
        Set<Integer> set = new HashSet<Integer>();
        TECPAddiblePortRecord addiblePortRecord = null;

        // 按网元版本筛选合适的物理端口号存储到set中
        for (int i = 0, m = addiblePortRecordList.size(); i < m; i++) {
            addiblePortRecord = (TECPAddiblePortRecord) addiblePortRecordList.get(i);
            if (addiblePortRecord.isWithInRange(neVersion)) {

                set.add(addiblePortRecord.portID);
            }
        }

        // 存在符合版本范围的端口时才下发查询
        if (!set.isEmpty()) {
            List<Integer> phyList = new ArrayList<Integer>();
            phyList.addAll(set);
            Collections.sort(phyList);
            // 1、获取操作实例
            Operation oper = TECreateObjectFactory.getOperation(neId, "NSCMD_CFG_GET_PORT");
            // Without an operation template nothing can be queried, so every port valid for this
            // version is returned as is.
            if (null == oper) {
                logicPortList.addAll(phyList);
                return logicPortList;
            }

            // 2.封装操作实例
            ArrayList operationList = new ArrayList();
            // When the WDM variant exists, each port has two requests and each response is handled
            // on its own below.
            operationList.addAll(getQueryPortOperList(oper, neId, slotId, phyList));

            if (operationList.isEmpty()) {
                return logicPortList;
            }
            // 3、下发操作，失败时最多重试3次
            // 4、接收操作结果,并处理结果
            Output output = null;
            int faultCode = 1090650120;
            int result = TECommuNEMgr.getInstance().sendCommand(neId, operationList, 10, null).retCode;
            int count = 0;
            // The first send plus up to three retries allows at most four attempts. Responses are
            // then parsed even if the last attempt still failed.
            while ((0 != result) && (count < 3)) {
                result = TECommuNEMgr.getInstance().sendCommand(neId, operationList, 10, null).retCode;
                count++;
            }
            for (int k = 0, m = operationList.size(); k < m; k++) {
                oper = (Operation) operationList.get(k);

                if (oper.getOutputCount() != 0) {
                    // Only the first output of each operation and its first fault are examined.
                    output = oper.getOutput()[0];
                    if (!"".equalsIgnoreCase(output.getFault()[0].getCode())) {
                        faultCode = Integer.parseInt(output.getFault()[0].getCode());
                    }
                    // A zero fault code with a numeric portID adds the port the element reported.
                    if ((0 == faultCode) && (TEStringUtils.isNumber(output.getPartValue("portID")))) {
                        logicPortList.add(Integer.parseInt(output.getPartValue("portID")));
                    } else if (37898 == faultCode) {
                        // 不支持时，认为该侧的所有端口都可以操作
                        for (int i = 0, n = phyList.size(); i < n; i++) {
                            // Every operation answered with this fault code appends the whole
                            // phyList. So two such answers for phyList [1,2] produce [1,2,1,2].
                            int portId = ((Integer) phyList.get(i)).intValue();
                            logicPortList.add(portId);
                        }
                    }
                }
            }
        }
        // Stays empty when no addible port record matches the element version, because no query is
        // sent in that case.
        return logicPortList;
    }
}
