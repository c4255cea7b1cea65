/*
 * Collects Ethernet node resources from the answers to a batch of query commands, then turns them
 * into one output row per board port that lists its link-VLAN pairs. handleMessage walks the
 * operations in order and passes each one to a handler chosen by command name. Each handler reads
 * only the outputs whose first fault code is "0". Handlers store VLAN strings through addResource
 * in resourceMap, keyed first by port resource bean and then by Integer link ID. The link handlers
 * also fill a port-to-link map that the VLAN table handler reads, so command order matters.
 * Subclasses supply port names and may shift the offsets used to read the port list.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethserviceoam;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 该类封装了获取在用相关的业务<br/>
 * 主要是封装了一些共性的方法。<br/>
 * <p>具体的细节，由子类实现。</p>
 */
public abstract class TEGetEthNodeResourceBeanSuper extends TENEExplorerBean {
    /**
     * Marker VLAN value. processOutputData drops it from a link's list when that list holds other
     * entries. The QinQ handler treats an S-VLAN equal to it as absent and records the C-VLAN
     * instead.
     */
    protected static final String NON_VLANID = "65535";
    /**
     * Set in handleMessage before any handler runs. addResource reads board type and board name
     * through it, so it must be set before that call.
     */
    protected TEConfigurationDataMgr mgr = null;
    /**
     * 关键是：TEEthNodeResourceBean要覆写equals和hashcode方法
     */
    protected Map resourceMap = new HashMap();

    public TEGetEthNodeResourceBeanSuper() {
    }

    /**
     * 增加通用的业务处理
     * @param neid 网元I
     * @param operationList 操作列表
     * @param subfunc 子功能
     * @param filterErrorCodeList 过滤错误编码表
     */
    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(int neid, ArrayList operationList,
                              SubFunc subfunc, ArrayList filterErrorCodeList) {
        // Maps each virtual interface port number to a bean holding only slot, port and link ID. A
        // VLAN table answer can only reach links whose link command came earlier in the list.
        Map vbMap = new HashMap();
        // Holds the flag returned by the last handler that returns one: true when that command had
        // no successful output. It starts true, so a by-VB link command is processed when it comes
        // first or after a command with no successful answer. Otherwise its outputs are ignored.
        boolean isAdBridgeCMD = true;
        if (null != operationList && operationList.size() > 0) {
            // With a null or empty list no handler runs, and the output is built from whatever
            // resourceMap already holds.
            mgr = TEConfigurationDataMgr.getInstance();
            int m = operationList.size();
            for (int i = 0; i < m; i++) {
                Operation operation = (Operation) operationList.get(i);
                if ("NSCMD_ETHN_GET_VLANSWITCHLINK".equalsIgnoreCase(operation
                    .getName())) {
                    isAdBridgeCMD = getVlanswitchLinkOperRes(operation);
                }
                else if ("NSCMD_ETHN_GET_QINQLINK".equalsIgnoreCase(operation
                    .getName())) {
                    isAdBridgeCMD = getQingLinkOperRes(operation);
                }
                // 主要是给NSCMD_ETHN_GET_VLAN_TABLE命令提供Ethlink中的虚拟接口ID和资源
                else if ("NSCMD_ETHN_GET_LINK".equalsIgnoreCase(operation
                    .getName())) {
                    isAdBridgeCMD = getETHLinkOperRes(vbMap, operation);
                }
                // 按虚拟接口ID把VLAN列表加入对应的资源
                else if ("NSCMD_ETHN_GET_VLAN_TABLE"
                    .equalsIgnoreCase(operation.getName())) {
                    isAdBridgeCMD = getEtheVlanTableOperRes(vbMap, operation);
                }
                // 获取port本身的SVLAN
                else if ("NSCMD_ETHN_GET_PORTSVLANVBLINK"
                            .equalsIgnoreCase(operation.getName())) {
                    isAdBridgeCMD = getPortVlanVBLinkOperRes(vbMap, operation, false);
                }
                // 获取port本身的CVLAN
                else if ("NSCMD_ETHN_GET_PORTCVLANSVLANVBLINK".equalsIgnoreCase(operation
                        .getName())) {
                    isAdBridgeCMD = getPortVlanVBLinkOperRes(vbMap, operation, true);
                }else if ("NSCMD_ETHN_GET_LINK_BY_VB_EX".equalsIgnoreCase(operation
                        .getName())) {
                    // This command reads the flag left by the previous command and does not update
                    // it.
                    getEthLinkByVBOperRes(vbMap, isAdBridgeCMD, operation);
                }
            }
        }
        // Runs even when no operation matched any command name.
        processOutputData(neid);
    }
    /**
     * Writes one row per resourceMap key with subrack name, slot, board name, port, port name and
     * a vlanid parameter. The first non-empty "link-vlan" text becomes the parameter value and
     * each later one becomes an option. For example, link 3 with [65535, 100] and link 5 with
     * [200] give value "3-100" plus option "5-200", or the reverse, because HashMap order decides
     * which comes first.
     */
    @SuppressWarnings("unchecked")
    private void processOutputData(int neid) {
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        int slotId = -1;
        Set entrySet = resourceMap.entrySet();
        Iterator iter = entrySet.iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            TEEthNodeResourceBean resource = (TEEthNodeResourceBean) entry
                .getKey();
            slotId = resource.getSlotId();
            RowParams rowParams = new RowParams();
            Param param = new Param("subrackname", TEBoardUtil
                .getSubrackNameFromSlot(neid, slotId));
            rowParams.addParam(param);
            param = new Param("slot", String.valueOf(slotId));
            rowParams.addParam(param);
            param = new Param("boardname", resource.getBoardName());
            rowParams.addParam(param);
            param = new Param("port", String
                .valueOf(resource.getPortId()));
            rowParams.addParam(param);
            param = new Param("portname", resource.getPortName());
            rowParams.addParam(param);
            // Starts empty so the check below can tell whether a value was already set. It stays
            // empty when every VLAN is blank or skipped.
            param = new Param("vlanid", "");
            Map map = (Map) entry.getValue();
            Set entrySet1 = map.entrySet();
            Iterator iter1 = entrySet1.iterator();
            while (iter1.hasNext()) {
                // Reuses the outer entry variable, which is safe because this row's resource and
                // link map were already read from it.
                entry = (Map.Entry) iter1.next();
                int key = (Integer) entry.getKey();
                List list = (ArrayList) entry.getValue();
                int m = list.size();
                for (int i = 0; i < m; i++) {
                    String value = ((String) list.get(i)).trim();
                    // The marker is skipped only when the same link has another entry, so a link
                    // whose list is just [65535] still shows "3-65535".
                    if (m > 1
                        && value.equals(NON_VLANID)) {
                        continue;
                    }
                    if (!"".equals(value)) {
                        if (param.getValue().equals("")) {
                            param.setValue(key + "-" + value);
                        } else {
                            Option option = new Option(key + "-" + value);
                            param.addOption(option);
                        }
                    }
                }
            }
            rowParams.addParam(param);
            outputData.getBussinessParams().addRowParams(rowParams);
        }
    }
    /**
     * Handles the by-VB link command, but only while isAdBridgeCMD is true. For each successful
     * output it records the egress port resource with its S-VLAN under the link ID. It also maps
     * the ingress port to slot, egress port and link in vbMap, replacing any earlier mapping for
     * that port.
     */
    private void getEthLinkByVBOperRes(Map vbMap, boolean isAdBridgeCMD,
        Operation operation) {
        Output[] outputes = operation.getOutput();
        if (null != outputes && outputes.length > 0) {
            int n = outputes.length;
            for (int j = 0; j < n; j++) {
                Output output = outputes[j];
                if ("0".equalsIgnoreCase(output.getFault(0)
                    .getCode())) {
                    if (isAdBridgeCMD) {
                    	Integer vbPort = Integer.valueOf(output.getPartValue("ingressport"));
                        int slotId = Integer.parseInt(output.getPartValue("slotid"));
                        int linkId = Integer.parseInt(output.getPartValue("linkid"));
                        int portId = Integer.parseInt(output.getPartValue("egressport"));
                        String vlanId = output.getPartValue("svlan");
                        addResource(slotId, portId, linkId, vlanId);
                        TEEthNodeResourceBean res = new TEEthNodeResourceBean();
                        res.setSlotId(slotId);
                        res.setPortId(portId);
                        res.setLinkId(linkId);
                        vbMap.put(vbPort, res);
                    }
                }
            }
        }
    }
    /**
     * isCVlan chooses whether the cvlan or the svlan field is recorded. Each successful output
     * adds its VLAN under slot, port and link, and maps its vbport to those three values for the
     * VLAN table handler. Returns false once any output succeeds, and true when none does or there
     * are no outputs.
     */
    @SuppressWarnings("unchecked")
    private boolean getPortVlanVBLinkOperRes(Map vbMap, Operation operation, boolean isCVlan) {
        Output[] outputes = operation.getOutput();
        boolean isAdBridge = true;
        
        if (null != outputes && outputes.length > 0) {
            int n = outputes.length;
            for (int j = 0; j < n; j++) {
                Output output = outputes[j];
                if ("0".equalsIgnoreCase(output.getFault(0).getCode())) {
                    Integer vbPort = Integer.valueOf(output
                        .getPartValue("vbport"));
                    int slotId = Integer.parseInt(output.getPartValue("slotid"));
                    int linkId = Integer.parseInt(output.getPartValue("linkid"));
                    int portId = Integer.parseInt(output.getPartValue("portid"));
                    String vlanId = "";
                    if (isCVlan) {
                    	  vlanId = output.getPartValue("cvlan");
    				} else {
    					vlanId = output.getPartValue("svlan");
    				}
                    addResource(slotId, portId, linkId, vlanId);
                    TEEthNodeResourceBean res = new TEEthNodeResourceBean();
                    res.setSlotId(slotId);
                    res.setPortId(portId);
                    res.setLinkId(linkId);
                    vbMap.put(vbPort,res);
                    
                    isAdBridge = false;
                }
            }
   
        }
        return isAdBridge;
    }

    /**
     * Hook for the byte offset of the next port number in the port list. This class returns the
     * offset unchanged. The loop continues from the returned offset plus four, so an override also
     * moves every later read.
     */
    protected int handleNpos(int pos) {
        return pos;
    }
    /**
     * Each successful output carries one VLAN ID and a port list packed as 4-byte numbers. A
     * number that is a key in vbMap yields a slot, port and link bean. The VLAN is appended only
     * when resourceMap already holds a matching key, by the bean's equals and hashCode, and that
     * key already has this link. No key or link list is created here.
     */
    @SuppressWarnings("unchecked")
    private boolean getEtheVlanTableOperRes(Map vbMap, Operation operation) {
        Output[] outputes = operation.getOutput();
        boolean isAdBridge = true;
        if (null != outputes && outputes.length > 0) {
            int n = outputes.length;
            for (int j = 0; j < n; j++) {
                Output output = outputes[j];
                if ("0".equalsIgnoreCase(output.getFault(0)
                        .getCode())) {
                    String vlanId = output
                        .getPartValue("vlanid");
                    // The port list string is converted with the platform default charset before
                    // being read four bytes at a time.
                    byte[] bValue = output.getPartValue("portNoList")
                        .getBytes();
                    // 每个端口号占4个字节
                    int nCount = 4;
                    int nParaSize = bValue.length;
                    // Trailing bytes that don't make a full 4-byte number are ignored: a 10-byte
                    // list yields numbers only from offsets 0 and 4.
                    for (int nPos = 0; nPos + nCount <= nParaSize; nPos += nCount) {
                        byte[] bTmp = new byte[4];
                        nPos = handleNpos(nPos);
                        System.arraycopy(bValue, nPos + 0, bTmp, 0,
                            4);
                        // Boxed so it can match vbMap's Integer keys.
                        Integer portId = new Integer(IOStreamConvertor
                            .readPositiveInt(bTmp, 0));
                        if (vbMap.containsKey(portId)) {
                            TEEthNodeResourceBean res = (TEEthNodeResourceBean) vbMap
                                .get(portId);
                            if (resourceMap.containsKey(res)) {
                                Integer linkid = new Integer(res.getLinkId());
                                Map map = (Map) resourceMap.get(res);
                                if (map.containsKey(linkid)) {
                                    List list = (ArrayList) map.get(linkid);
                                    list.add(vlanId);
                                }
                            }
                        }
                    }
                    // Set for every successful output, even when none of its ports matched.
                    isAdBridge = false;
                }
            }
        }
        return isAdBridge;
    }
    /**
     * Handles the Ethernet link command. Each successful output records its egress port resource
     * with the ingress VLAN ID under the link ID. It also maps the ingress port number to slot,
     * egress port and link, so later VLAN table answers can reach this link.
     */
    @SuppressWarnings("unchecked")
    private boolean getETHLinkOperRes(Map vbMap, Operation operation) {
        Output[] outputes = operation.getOutput();
        boolean isAdBridge = true;
        if (null != outputes && outputes.length > 0) {
            int n = outputes.length;
            for (int j = 0; j < n; j++) {
                Output output = outputes[j];
                if ("0".equalsIgnoreCase(output.getFault(0)
                        .getCode())) {
                    Integer vbPort = Integer.valueOf(output
                        .getPartValue("ingressport"));
                    int slotId = Integer.parseInt(output
                        .getPartValue("slotid"));
                    int linkId = Integer.parseInt(output
                        .getPartValue("linkid"));
                    int portId = Integer.parseInt(output
                        .getPartValue("egressport"));
                    String vlanId = output
                        .getPartValue("ingressvlanid");
                    addResource(slotId, portId, linkId, vlanId);
                    TEEthNodeResourceBean res = new TEEthNodeResourceBean();
                    res.setSlotId(slotId);
                    res.setPortId(portId);
                    res.setLinkId(linkId);
                    vbMap.put(vbPort, res);
                    
                    isAdBridge = false;
                }
            }
   
        }
        return isAdBridge;
    }

    /**
     * Handles the QinQ link command, which uses the capitalised slotID, linkID and srcPort fields.
     * It records the source S-VLAN unless that equals NON_VLANID, and records the source C-VLAN in
     * that case. It adds nothing to vbMap, so VLAN table answers can't extend these links.
     */
    @SuppressWarnings("unchecked")
    private boolean getQingLinkOperRes(Operation operation) {
        Output[] outputes = operation.getOutput();
        boolean isAdBridge = true;
        if (null != outputes && outputes.length > 0) {
            int n = outputes.length;
            for (int j = 0; j < n; j++) {
                Output output = outputes[j];
                if ("0".equalsIgnoreCase(output.getFault(0)
                        .getCode())) {
                    int slotId = Integer.parseInt(output.getPartValue("slotID"));
                    int linkId = Integer.parseInt(output
                        .getPartValue("linkID"));
                    int portId = Integer.parseInt(output
                        .getPartValue("srcPort"));
                    String cVlanId = output
                        .getPartValue("srcVlan");
                    String sVlanId = output
                        .getPartValue("srcSVlan");
                    if(!NON_VLANID.equals(sVlanId)){
                    	addResource(slotId, portId, linkId, sVlanId);
                    }else{
                    	addResource(slotId, portId, linkId, cVlanId);
                    }
                    isAdBridge = false;
                }
            }
        }
        return isAdBridge;
    }

    /**
     * Records the source VLAN under the source port and link. Like the QinQ handler, it leaves
     * vbMap untouched.
     */
    @SuppressWarnings("unchecked")
    private boolean getVlanswitchLinkOperRes(Operation operation) {
        Output[] outputes = operation.getOutput();
        boolean isAdBridge = true;
        if (null != outputes && outputes.length > 0) {
            int n = outputes.length;
            for (int j = 0; j < n; j++) {
                Output output = outputes[j];
                if ("0".equalsIgnoreCase(output.getFault(0)
                        .getCode())) {
                    int slotId = Integer.parseInt(output.getPartValue("slotID"));
                    int linkId = Integer.parseInt(output
                        .getPartValue("linkID"));
                    int portId = Integer.parseInt(output
                        .getPartValue("srcPort"));
                    String vlanId = output
                        .getPartValue("srcVlan");
                    addResource(slotId, portId, linkId, vlanId);
                    isAdBridge = false;
                }
            }
        }
        return isAdBridge;
    }

    /**
     * Adds one VLAN string under the port's resource key and link ID, creating the key's link map
     * or the link's list when absent. Repeated values are appended again rather than merged. Uses
     * the inherited neid and the mgr set by handleMessage.
     */
    @SuppressWarnings("unchecked")
    private void addResource(int slotId, int portId, int linkId, String vlanId) {
        int boardType = mgr.getBoardType(neid, slotId);
        String boardName = mgr.getBoardTypeName(neid, boardType);
        TEEthNodeResourceBean resource = new TEEthNodeResourceBean();
        resource.setSlotId(slotId);
        resource.setBoardName(boardName);
        resource.setPortId(portId);
        resource.setPortName(getPortName(slotId, boardType, portId));
        Map map = null;
        List list = null;
        Integer link = new Integer(linkId);
        if (resourceMap.containsKey(resource)) {
            map = (Map) resourceMap.get(resource);
            if (map.containsKey(link)) {
                list = (ArrayList) map.get(link);
                list.add(vlanId);
            } else {
                list = new ArrayList();
                list.add(vlanId);
                map.put(link, list);
            }
        } else {
            map = new HashMap();
            list = new ArrayList();
            list.add(vlanId);
            map.put(link, list);
            resourceMap.put(resource, map);
        }
    }

    /**
     * The result is shown in the output row and stored in the resource key. boardType is the type
     * looked up through mgr for this network element and slot.
     */
    protected abstract String getPortName(int slotId, int boardType, int portId);

    /**
     * No operation log is written for these queries.
     */
    @Override
    public boolean isNeedOperationlog() {
        return false;
    }
}
