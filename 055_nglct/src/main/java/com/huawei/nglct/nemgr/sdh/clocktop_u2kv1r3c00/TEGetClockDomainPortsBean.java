/*
 * Builds the clock-domain port view for one NE. getOperation creates one source query per ACR
 * clock slot. handleMessage turns the replies into a list of ACR ports that carry services,
 * collects the usable ports of each supported board, and constructRtnData packs both into one
 * Datainterface. Which boards are supported comes from a static NE-type map, read once from the
 * XML resource, plus special attributes. Port lists are trimmed by board-type rules, live logical
 * ports and E1 service mode. performBussinessProcess builds the result itself when there is no
 * query to send.
 */
package com.huawei.nglct.nemgr.sdh.clocktop_u2kv1r3c00;

import com.huawei.core.util.collection.CollectionUtil;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryLogicPort;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.sdh.clock_v1r3c00.TEQueryAcrClockBean;
import com.huawei.nglct.nemgr.sdh.clock_v2r8c01.TEUsableResource;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import gnu.trove.list.array.TIntArrayList;
import gnu.trove.set.hash.TIntHashSet;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Queries the ACR ports with configured services and the board ports usable for the clock domain.
 */
public class TEGetClockDomainPortsBean extends TENEExplorerBean {
    TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
    // 表示配置文件路径
    public static final String cfgFile = "nemgr" + File.separator + "sdh" + File.separator + "conf" + File.separator
            + "clock_top" + File.separator + "clock_domain_res.xml";

    /**
     * Maps an NE type ID to the board types it supports. It is static, so all instances share it,
     * and it is filled once by initSupportMap the first time getUsableResource finds it empty.
     */
    private static Map<Integer, TIntHashSet> supportMap = new HashMap<Integer, TIntHashSet>();

    /**
     * Reads each "item" element of the bundled XML file and maps its ne_type_id to the set of IDs
     * in its comma-separated support_cptype_list. For example, support_cptype_list="12,34" gives
     * the set {12, 34}. A later item with the same NE type replaces an earlier one. A value that
     * is not an integer, including one with spaces around the comma, makes parseInt throw.
     */
    private void initSupportMap() {
        Bundle bundle = FrameworkUtil.getBundle(TEGetClockDomainPortsBean.class);
        Document doc = TEParseXMLFile.parseFile(bundle, cfgFile);
        NodeList nodeList = doc.getElementsByTagName("item");

        int len = nodeList.getLength();
        for (int i = 0; i < len; i++) {
            Node node = nodeList.item(i);
            NamedNodeMap sub_nodes = node.getAttributes();
            String neTypeId = getNodeAttrValue(sub_nodes, "ne_type_id");
            String[] cptypeArray = getNodeAttrValue(sub_nodes, "support_cptype_list").split(",");
            int jLength = cptypeArray.length;

            TIntHashSet cpTypeHashSet = new TIntHashSet();

            for (int j = 0; j < jLength; j++) {
                String cptype = cptypeArray[j];
                cpTypeHashSet.add(Integer.parseInt(cptype));
            }
            supportMap.put(Integer.valueOf(neTypeId), cpTypeHashSet);
        }
    }

    /**
     * Returns the board types supported on this NE as the union of the XML set for its NE type and
     * the special-attribute list. For example, XML {1, 2} plus attributes [3] gives {1, 2, 3}. An
     * NE type missing from the map contributes nothing.
     */
    private static TIntHashSet getSupportCPList(int neid) {
        // 获取静态属性
        List<Integer> supportList =
                TESpecialAttrMgr.getInstance().getSupportCPList(neid, "TE_FUNC_TOP_CLOCKDOMAIN",
                        "SDH_ATTR_SUPPORT_CLOCKDOMAIN_SUPPORTBD");

        // 从配置文件获取支持的板卡
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        TIntHashSet kcpTypeHashSet = supportMap.get(neObj.getNEType());
        if (kcpTypeHashSet == null) {
            kcpTypeHashSet = new TIntHashSet();
        }
        // The shared set is cloned before the attribute values are added, so the static map is
        // never enlarged by one NE's attributes.
        TIntHashSet result = (TIntHashSet) CollectionUtil.clone(kcpTypeHashSet);
        if (!supportList.isEmpty()) {
            int klen = supportList.size();
            for (int k = 0; k < klen; k++) {
                result.add(supportList.get(k).intValue());
            }

        }
        return result;
    }

    /**
     * Scans the attributes in order and stops at the first one whose name matches. Because value
     * is set before the name check, an attribute missing from a non-empty map yields the value of
     * the last attribute. A null map yields an empty string.
     */
    private static String getNodeAttrValue(NamedNodeMap sub_nodes, String attrName) {

        if (null == sub_nodes) {
            return "";
        }
        String value = "";
        int len1 = sub_nodes.getLength();
        for (int j = 0; j < len1; j++) {
            Node sub_node = sub_nodes.item(j);
            String name = sub_node.getNodeName();
            value = sub_node.getNodeValue();
            if (name.equals(attrName)) {
                break;
            }
        }
        return value;
    }

    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        // 查询所有的ACR板卡以及位置
        TIntArrayList slotes = TEQueryAcrClockBean.getAcrClockSlot(neid);

        // One operation template is reused for every slot, so each loop pass sets its slot ID and
        // then adds a clone. Without the clone, every list entry would share the last slot ID.
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_CESTOP_SRC");
        // 封装成命令
        ArrayList operationList = new ArrayList();
        // With no ACR slots the list is empty, and performBussinessProcess then builds the result
        // without sending anything.
        int m = slotes.size();
        for (int i = 0; i < m; i++) {
            operation.getInput().setPartValue("slotid", String.valueOf(slotes.get(i)));
            operationList.add(operation.clone());
        }
        return operationList;
    }

    /**
     * 获取所有配置了业务的ACR端口
     * 
     * @param operationList
     *            operation命令
     * @return 配置了业务的ACR端口列表
     */
    private List<String> getACRServiceBoardPort(ArrayList operationList) {
        List<String> list = new ArrayList<String>();
        Operation tmpOper = null;
        Output tmpOut = null;
        TEBoard board = null;
        int m = operationList.size();
        for (int i = 0; i < m; i++) {
            tmpOper = (Operation) operationList.get(i);
            int n = tmpOper.getOutputCount();
            for (int j = 0; j < n; j++) {
                tmpOut = tmpOper.getOutput(j);
                // Only replies whose first fault code is "0" are read. A cesindex of "0" marks a
                // port with no service, and such ports are skipped.
                if (tmpOut.getFault(0).getCode().equals(String.valueOf(0))) {
                    String cesindex = tmpOut.getPartValue("cesindex");
                    String slotid = tmpOut.getPartValue("slotid");
                    String clockindex = tmpOut.getPartValue("clockindex");
                    if (!cesindex.equals("0")) {
                        board = cfgDataMgr.getBoard(neid, Integer.parseInt(slotid));
                        if (null != board) {
                            // Each entry has the form clockindex-slotid-boardName, for example
                            // "2-5-NAME". A slot with no board in the configuration data is
                            // dropped.
                            list.add(clockindex + "-" + slotid + "-" + board.getBoardName());
                        }
                    }
                }
            }
        }
        return list;

    }

    /**
     * Gets the boards supporting the clock domain together with their usable ports.
     *
     * @return usable resource list
     */
    private List<TEUsableResource> getUsableResource() {
        // Loads the shared support map on first use.
        if (supportMap.isEmpty()) {
            initSupportMap();
        }
        List<TEUsableResource> usableResourceList = new ArrayList<TEUsableResource>();
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // Get all boards of the ne.
        Vector boardList = ne.getClonedBoardList();
        Collections.sort(boardList);

        // An empty board list only records an error message on outputData, and processing goes on
        // with nothing to loop over.
        if (boardList == null || boardList.isEmpty()) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));

        }

        List<Integer> portList = null;

        TIntHashSet supportCPList = this.getSupportCPList(neid);
        int size = boardList.size();
        for (int i = 0; i < size; i++) {
            TEBoard board = (TEBoard) boardList.get(i);
            int bdType = board.getBoardType();
            // Boards whose type is outside the supported set are skipped before any port lookup.
            if (!supportCPList.contains(bdType)) {
                continue;
            }

            int slotID = board.getSlotID();
            String bdName = board.getBoardName();

            boolean isBDSupport =
                    TESpecialAttrMgr.getInstance().isCPSupportByType(bdType, "TE_FUNC_TOP_CLOCKDOMAIN",
                            "SDH_ATTR_SUPPORT_CLOCKDOMAIN_GETPORTFUNC");
            // 获取板卡可用的vc4
            if (bdType == 2439 || (isBDSupport)) {
                portList =
                        cfgDataMgr.getPortListFromPortType(neid, bdType, 1799);
            } else if (bdType == 4101) {
                // 4101 板卡特殊处理
                List<String> ports =
                        TESpecialAttrMgr.getInstance().getCPAttrListValue(neid, slotID,
                                "TE_FUNC_TOP_CLOCKDOMAIN", "SDH_ATTR_SUPPORT_CLOCKDOMAIN_SUPPORTBD");
                // 非法或者没配值
                if (ports.size() == 0) {
                    // An empty attribute list yields no ports, so the board is dropped later by
                    // the empty check.
                    portList = new ArrayList<Integer>(0);
                } else {
                    portList = new ArrayList<Integer>(ports.size());
                    for (int j = 0; j < ports.size(); j++) {
                        // Each attribute string must parse as an integer, or Integer.valueOf
                        // throws.
                        portList.add(Integer.valueOf((ports.get(j))));
                    }
                }
            } else {
                // 取得当前位置的板卡对象
                portList = cfgDataMgr.getBoardPortList(neid, bdType);
            }

            // 3548 板卡特殊处理
            if (bdType == 3548) {
                List<Integer> notExistPortList = new ArrayList<Integer>();
                for (Integer portId : portList) {
                    // 不存在的物理口
                    if (portId <= 10) {
                        notExistPortList.add(portId);
                    }
                }
                portList.removeAll(notExistPortList);
            } else {
                // 移除不存在的动态端口
                removeNotExistDynPort(slotID, bdType, portList);

            }

            // 移除非CES模式端口
            removeNotCESModePort(slotID, bdType, portList);
            // 对获取的端口进行排序
            Collections.sort(portList);

            // 获取所有可用端口，然后转换成命令
            ArrayList portNameList = new ArrayList();
            ArrayList portidList = new ArrayList();

            if (portList != null) {
                int size3 = portList.size();
                for (int l = 0; l < size3; l++) {
                    int portID = portList.get(l).intValue();
                    // portidList and portNameList are filled at the same index, so entry l of one
                    // matches entry l of the other after the sort above.
                    portidList.add(l, String.valueOf(portID));

                    String portName;
                    portName = cfgDataMgr.getPortNameForPTN(neid, slotID, bdType, portID);
                    portNameList.add(l, portName);

                }
            }
            // 保存接收返回值
            if (portidList.isEmpty()) {
                continue;
            }
            // The subslot is always the fixed value 255 and the fourth argument is empty for these
            // resources.
            TEUsableResource usableRes = new TEUsableResource(slotID, bdName, 255, "", portidList, portNameList);
            // A resource equal, by TEUsableResource.equals, to one already listed is not added
            // again.
            if (!usableResourceList.contains(usableRes)) {
                usableResourceList.add(usableRes);
            }

        }
        return usableResourceList;

    }

    /**
     * 移除不存在的动态端口
     * 
     * @param slotID
     *            板卡的槽位号
     * @param bdType
     *            板卡的类型
     * @param portList
     *            当前板卡的端口列表
     */
    private void removeNotExistDynPort(int slotID, int bdType, List<Integer> portList) {
        // 如果是动态口
        boolean isDynPortBoardType = cfgDataMgr.isDynPortBoardType(neid, bdType);
        // Only board types marked as having dynamic ports are filtered. The kept ports are those
        // found in the logical port list for this slot.
        if (isDynPortBoardType) {
            // 去掉不存在的动态端口
            ArrayList existPortList = TEQueryLogicPort.getLogicPortList(neid, slotID, bdType);
            List<Integer> notExistPortList = new ArrayList<Integer>();
            for (Integer portId : portList) {
                if (!existPortList.contains(portId)) {
                    notExistPortList.add(portId);
                }
            }
            // Missing ports are gathered first and removed afterwards, because removing from
            // portList while iterating over it would throw a ConcurrentModificationException.
            portList.removeAll(notExistPortList);
        }
    }

    /**
     * 过滤板卡不是CES模式的端口
     * 
     * @param slotID
     *            板卡slotID
     * @param bdType
     *            板卡类型
     * @param portList
     *            板卡的端口列表
     */
    private void removeNotCESModePort(int slotID, int bdType, List<Integer> portList) {
        List<Integer> notCESModePortList = new ArrayList<Integer>();
        // 对 3060 和 4147 板卡过滤CES模式端口
        if (bdType == 3060 || bdType == 4147) {
            Operation operation =
                    TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_E1SRVMODE");
            // 封装成命令
            ArrayList operationList = new ArrayList();
            // If the operation cannot be created, no query is sent and no port is removed.
            if (operation != null) {
                operation.getInput().setPartValue("slotid", String.valueOf(slotID));
                operationList.add(operation.clone());
                // The replies are read back from the same cloned operation that was sent, at index
                // 0 of the list.
                TENECommMgr.getInstance().sendCommand(neid, operationList, getTimeOut());
                Operation tmpOperation = (Operation) operationList.get(0);
                Output[] outputArr = tmpOperation.getOutput();
                int len = outputArr.length;
                for (int i = 0; i < len; i++) {
                    Output output = outputArr[i];
                    // 只处理查询成功的端口，查询失败的端口保留
                    if (Integer.valueOf(output.getFault(0).getCode()).intValue() == 0) {
                        String modeType = output.getPartValue("srvmode");
                        int portId = Integer.parseInt(output.getPartValue("port"));
                        // 不是CES模式，则从可用端口中剔除
                        if (!modeType.equals("1")
                                && !notCESModePortList.contains(portId)) {
                            notCESModePortList.add(portId);
                        }
                    }
                }
            }
            portList.removeAll(notCESModePortList);
        }
    }

    /**
     * handleMessage 处理返回结果
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // The ACR list is built from the query replies, and the usable resources are read from the
        // configuration data. Both then replace outputData.
        List<String> acrList = this.getACRServiceBoardPort(operationList);
        List<TEUsableResource> usableResourceList = this.getUsableResource();
        super.outputData = this.constructRtnData(acrList, usableResourceList);
    }

    /**
     * 构造返回结果
     * 
     * @param acrList
     * @param usableResourceList
     * @return
     */
    public Datainterface constructRtnData(List<String> acrList, List<TEUsableResource> usableResourceList) {
        BussinessParams bParams = new BussinessParams();
        Datainterface datainterface = new Datainterface();
        RowParams rParams = null;
        Param param = null;
        // The first row holds one parameter joining all ACR entries, each followed by a comma. For
        // example, ["1-3-A", "2-4-B"] becomes "1-3-A,2-4-B,", and an empty list becomes an empty
        // string.
        StringBuffer boardNameArray = new StringBuffer();
        int size = acrList.size();
        for (int i = 0; i < size; i++) {
            boardNameArray.append(acrList.get(i)).append(",");

        }
        rParams = new RowParams();
        param = new Param("boardNameArray", boardNameArray.toString());
        rParams.addParam(param);
        bParams.addRowParams(rParams);

        // Resources are sorted by ascending slot ID, so rows come out in slot order whatever the
        // order in which the boards were found.
        Collections.sort(usableResourceList, new Comparator<TEUsableResource>() {
            @Override
            public int compare(TEUsableResource t1, TEUsableResource t2) {
                return t1.getSlotID() - t2.getSlotID();
            }
        });
        int size1 = usableResourceList.size();
        for (int i = 0; i < size1; i++) {
            TEUsableResource res = usableResourceList.get(i);
            rParams = new RowParams();
            param = null;
            param = new Param("slotid", String.valueOf(res.getSlotID()));
            rParams.addParam(param);
            param = new Param("subslotid", String.valueOf(res.getSubslotID()));
            rParams.addParam(param);
            // 板卡类型
            param = new Param("boardType", String.valueOf(cfgDataMgr.getBoardType(neid, res.getSlotID())));
            rParams.addParam(param);
            // 板卡名称
            param = new Param("boardName", res.getBoardName());
            rParams.addParam(param);
            // 端口
            param = new Param("portid", (String) res.getPortidList().get(0));
            int size11 = res.getPortidList().size();
            for (int j = 1; j < size11; j++) {
                Option option = new Option((String) res.getPortidList().get(j));
                param.addOption(option);
            }
            rParams.addParam(param);

            // Port names follow the same value-plus-options layout, with an empty name as the
            // value when the list is empty.
            if (res.getPortNameList().size() > 0) {
                param = new Param("portName", (String) res.getPortNameList().get(0));
            } else {
                param = new Param("portName", "");
            }

            int size12 = res.getPortNameList().size();
            for (int j = 1; j < size12; j++) {
                Option option = new Option((String) res.getPortNameList().get(j));
                param.addOption(option);
            }

            rParams.addParam(param);
            bParams.addRowParams(rParams);

        }
        datainterface.setBussinessParams(bParams);
        // The result always carries the message for code 0.
        datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        return datainterface;
    }

    /**
     * Runs the common process; when no operation remains to be sent, builds the result directly.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        Datainterface data = super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        // operationList is the inherited list of operations to send. When it is empty, for example
        // on an NE with no ACR slots, handleMessage is called directly with the empty list, so the
        // usable board ports are still returned, and data is replaced by the outputData it built.
        if (operationList.isEmpty()) {
            handleMessage(neid, operationList, subFunc);
            data = super.outputData;
        }
        return data;
    }

}
