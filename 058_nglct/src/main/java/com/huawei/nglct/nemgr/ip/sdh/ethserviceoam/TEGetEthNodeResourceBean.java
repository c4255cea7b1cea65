/*
 * Gathers the Ethernet link resources reported by several NE query commands and turns them into
 * output rows of slot, board, port and link-VLAN pairs. handleMessage walks the operations in list
 * order and passes each successful output through addResource. addResource keys resourceMap by a
 * TEEthNodeResourceBean built from slot, board name, port and port name, then by link id, and
 * appends VLAN ids. Link commands that carry a VB port also record it in vbMap, so that a VLAN
 * table operation later in the list can append its VLAN to those links.
 * NSCMD_ETHN_GET_LINK_BY_VB_EX outputs are used only while no earlier handled command has produced
 * a successful output. resourceMap is an instance field that is never cleared here, so entries
 * from earlier calls on the same instance remain.
 */
package com.huawei.nglct.nemgr.ip.sdh.ethserviceoam;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.ip.ngwdm.ethserviceoam.TEEthNodeResourceBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TEGetEthNodeResourceBean extends TENEExplorerBean {
    /**
     * These three codes are the ones returned by getFilterErrorCodeList.
     */
    private static final int errorCode0 = 0x9706;
    private static final int errorCode1 = 0x999e;
    private static final int errorCode2 = 0x9751;
    /**
     * addResource ignores any port number above this bound; the bound itself is kept.
     */
    private static final int IFUP_NUM = 36864;
    /**
     * In QinQ links this value means there is no S-VLAN. In the output it is skipped when a link
     * has other VLANs.
     */
    private static final String NON_VLANID = "65535";

    private TEConfigurationDataMgr mgr = null;
    /**
     * Maps each resource bean to a HashMap from Integer link id to an ArrayList of VLAN id
     * strings, kept in arrival order with duplicates allowed.
     */
    private Map resourceMap = new HashMap();

    /**
     * Builds a new list on every call, so callers may change it freely.
     */
    public ArrayList getFilterErrorCodeList() {
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(new Integer(errorCode0));
        errorCodeList.add(new Integer(errorCode1));
        errorCodeList.add(new Integer(errorCode2));
        return errorCodeList;
    }

    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {

        // Local to one call: maps a VB port to a bean holding only slot, port and link. It is used
        // only by a NSCMD_ETHN_GET_VLAN_TABLE operation that appears later in the same list.
        Map vbMap = new HashMap();
        Output[] outputes = null;
        Output output = null;
        // Stays true until an output of any handled command other than
        // NSCMD_ETHN_GET_LINK_BY_VB_EX succeeds. Once false, the LINK_BY_VB_EX outputs are
        // ignored.
        boolean isAdBridgeCMD = true;
        if (null != operationList && operationList.size() > 0) {
            mgr = TEConfigurationDataMgr.getInstance();
            int m = operationList.size();
            for (int i = 0; i < m; i++) {
                Operation operation = (Operation) operationList.get(i);
                if ("NSCMD_ETHN_GET_VLANSWITCHLINK".equalsIgnoreCase(operation.getName())) {
                    // Vlan switch link
                    outputes = operation.getOutput();
                    if (null != outputes && outputes.length > 0) {
                        int n = outputes.length;
                        for (int j = 0; j < n; j++) {
                            output = outputes[j];
                            // Only the first fault of each output decides whether it is used;
                            // other outputs in the same operation are still processed.
                            if ("0".equalsIgnoreCase(output.getFault(0).getCode())) {
                                int slotId = Integer.parseInt(output.getPartValue("slotID"));
                                int linkId = Integer.parseInt(output.getPartValue("linkID"));
                                int portId = Integer.parseInt(output.getPartValue("srcPort"));
                                String vlanId = output.getPartValue("srcVlan");

                                addResource(slotId, portId, linkId, vlanId);
                                isAdBridgeCMD = false;
                            }
                        }
                    }

                } else if ("NSCMD_ETHN_GET_QINQLINK".equalsIgnoreCase(operation.getName())) {
                    // QinQ link
                    outputes = operation.getOutput();
                    if (null != outputes && outputes.length > 0) {
                        int n = outputes.length;
                        for (int j = 0; j < n; j++) {
                            output = outputes[j];
                            if ("0".equalsIgnoreCase(output.getFault(0).getCode())) {
                                int slotId = Integer.parseInt(output.getPartValue("slotID"));
                                int linkId = Integer.parseInt(output.getPartValue("linkID"));
                                int portId = Integer.parseInt(output.getPartValue("srcPort"));
                                String cVlanId = output.getPartValue("srcVlan");
                                String sVlanId = output.getPartValue("srcSVlan");

                                // The S-VLAN is used unless it is 65535. For example, srcSVlan
                                // "65535" with srcVlan "100" stores "100".
                                if (!NON_VLANID.equals(sVlanId)) {
                                    addResource(slotId, portId, linkId, sVlanId);
                                } else {
                                    addResource(slotId, portId, linkId, cVlanId);
                                }
                                isAdBridgeCMD = false;
                            }
                        }
                    }

                } else if ("NSCMD_ETHN_GET_LINK".equalsIgnoreCase(operation.getName())) {
                    // Bridge link, remembered by its VB port
                    outputes = operation.getOutput();
                    if (null != outputes && outputes.length > 0) {
                        int n = outputes.length;
                        for (int j = 0; j < n; j++) {
                            output = outputes[j];
                            if ("0".equalsIgnoreCase(output.getFault(0).getCode())) {
                                // The ingress port is the VB port key, while the egress port is
                                // the port the resource is recorded under.
                                Integer vbPort = Integer.valueOf(output.getPartValue("ingressport"));
                                int slotId = Integer.parseInt(output.getPartValue("slotid"));
                                int linkId = Integer.parseInt(output.getPartValue("linkid"));
                                int portId = Integer.parseInt(output.getPartValue("egressport"));
                                String vlanId = output.getPartValue("ingressvlanid");

                                addResource(slotId, portId, linkId, vlanId);

                                TEEthNodeResourceBean res = new TEEthNodeResourceBean();
                                res.setSlotId(slotId);
                                res.setPortId(portId);
                                res.setLinkId(linkId);
                                vbMap.put(vbPort, res);
                                isAdBridgeCMD = false;
                            }
                        }
                    }

                } else if ("NSCMD_ETHN_GET_VLAN_TABLE".equalsIgnoreCase(operation.getName())) {
                    // VLAN table: add the VLAN to the links of the listed VB ports
                    outputes = operation.getOutput();
                    if (null != outputes && outputes.length > 0) {
                        int n = outputes.length;
                        for (int j = 0; j < n; j++) {
                            output = outputes[j];
                            if ("0".equalsIgnoreCase(output.getFault(0).getCode())) {
                                String vlanId = output.getPartValue("vlanid");
                                // The port list is taken as the string's bytes in the platform
                                // default charset and read as 4-byte chunks. Trailing bytes that
                                // do not fill a chunk are ignored; for example, 10 bytes give two
                                // ports.
                                byte[] bValue = output.getPartValue("portNoList").getBytes();
                                int nCount = 4;
                                int nParaSize = bValue.length;
                                int nPos = 0;
                                while (nPos + nCount <= nParaSize) {
                                    byte[] bTmp = new byte[4];
                                    System.arraycopy(bValue, nPos + 0, bTmp, 0, 4);
                                    Integer portId = new Integer(IOStreamConvertor.readPositiveInt(bTmp, 0));
                                    if (vbMap.containsKey(portId)) {
                                        TEEthNodeResourceBean res = (TEEthNodeResourceBean) vbMap.get(portId);

                                        // The VLAN is appended only to a resource and link that
                                        // already exist. This lookup uses a bean without board or
                                        // port name, and no new entry is ever created here.
                                        if (resourceMap.containsKey(res)) {
                                            Integer linkid = new Integer(res.getLinkId());
                                            Map map = (Map) resourceMap.get(res);
                                            if (map.containsKey(linkid)) {
                                                List list = (ArrayList) map.get(linkid);
                                                list.add(vlanId);
                                            }
                                        }
                                    }
                                    nPos += nCount;
                                }
                                // Set once the output succeeds, even if none of its ports matched
                                // a known VB port.
                                isAdBridgeCMD = false;
                            }
                        }
                    }

                } else if ("NSCMD_ETHN_GET_PORTSVLANVBLINK".equalsIgnoreCase(operation.getName())) {
                    // Port S-VLAN link to vb
                    outputes = operation.getOutput();
                    if (outputes != null && outputes.length > 0) {
                        int n = outputes.length;
                        for (int j = 0; j < n; j++) {
                            output = outputes[j];
                            if ("0".equalsIgnoreCase(output.getFault(0).getCode())) {
                                Integer vbPortValue = Integer.valueOf(output.getPartValue("vbport"));
                                int slotId = Integer.parseInt(output.getPartValue("slotid"));
                                int linkId = Integer.parseInt(output.getPartValue("linkid"));
                                int portId = Integer.parseInt(output.getPartValue("portid"));
                                // For port S-VLAN links the S-VLAN is the value recorded.
                                String vlanId = output.getPartValue("svlan");
                                addResource(slotId, portId, linkId, vlanId);
                                TEEthNodeResourceBean res = new TEEthNodeResourceBean();
                                res.setSlotId(slotId);
                                res.setPortId(portId);
                                res.setLinkId(linkId);
                                vbMap.put(vbPortValue, res);
                                isAdBridgeCMD = false;
                            }
                        }
                    }

                } else if ("NSCMD_ETHN_GET_PORTCVLANSVLANVBLINK".equalsIgnoreCase(operation.getName())) {
                    // Port C-VLAN/S-VLAN link to vb
                    outputes = operation.getOutput();
                    if (null != outputes && outputes.length > 0) {
                        int n = outputes.length;
                        for (int j = 0; j < n; j++) {
                            output = outputes[j];
                            if ("0".equalsIgnoreCase(output.getFault(0).getCode())) {
                                Integer vbPort = Integer.valueOf(output.getPartValue("vbport"));
                                int slotId = Integer.parseInt(output.getPartValue("slotid"));
                                int linkId = Integer.parseInt(output.getPartValue("linkid"));
                                int portId = Integer.parseInt(output.getPartValue("portid"));
                                // For C-VLAN/S-VLAN links only the C-VLAN is recorded.
                                String vlanId = output.getPartValue("cvlan");

                                addResource(slotId, portId, linkId, vlanId);
                                TEEthNodeResourceBean res = new TEEthNodeResourceBean();
                                res.setSlotId(slotId);
                                res.setPortId(portId);
                                res.setLinkId(linkId);
                                vbMap.put(vbPort, res);
                                isAdBridgeCMD = false;
                            }
                        }
                    }

                } else if ("NSCMD_ETHN_GET_LINK_BY_VB_EX".equalsIgnoreCase(operation.getName())) {
                    // Links by vb, only used when no other link command returned data
                    outputes = operation.getOutput();
                    if (null != outputes && outputes.length > 0) {
                        int n = outputes.length;
                        for (int j = 0; j < n; j++) {
                            output = outputes[j];
                            if ("0".equalsIgnoreCase(output.getFault(0).getCode()) && isAdBridgeCMD) {
                                Integer vbPort = Integer.valueOf(output.getPartValue("ingressport"));
                                int slotId = Integer.parseInt(output.getPartValue("slotid"));
                                int linkId = Integer.parseInt(output.getPartValue("linkid"));
                                int portId = Integer.parseInt(output.getPartValue("egressport"));
                                // For this command the svlan part is the value recorded.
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
        }
        // Replaces the inherited output with rows built from the whole of resourceMap, one row per
        // resource key.
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        Set entrySet = resourceMap.entrySet();
        Iterator iter = entrySet.iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            TEEthNodeResourceBean resource = (TEEthNodeResourceBean) entry.getKey();

            RowParams rowParams = new RowParams();
            Param param = new Param("slot", String.valueOf(resource.getSlotId()));
            rowParams.addParam(param);

            param = new Param("boardname", resource.getBoardName());
            rowParams.addParam(param);

            param = new Param("port", String.valueOf(resource.getPortId()));
            rowParams.addParam(param);

            param = new Param("portname", resource.getPortName());
            rowParams.addParam(param);

            // The first link-VLAN pair becomes this parameter's value, and each later pair is
            // added as an option.
            param = new Param("vlanid", "");

            Map map = (Map) entry.getValue();
            Set entrySet1 = map.entrySet();
            Iterator iter1 = entrySet1.iterator();
            while (iter1.hasNext()) {
                // The outer entry variable is reused for the inner map; resource was already read
                // from it above.
                entry = (Map.Entry) iter1.next();
                int key = ((Integer) entry.getKey()).intValue();

                List list = (ArrayList) entry.getValue();
                int m = list.size();
                for (int i = 0; i < m; i++) {
                    String value = ((String) list.get(i)).trim();
                    // skip VLANID 65535 when the link has other VLANs
                    if ((m > 1) && value.equals(NON_VLANID)) {
                        continue;
                    }
                    if ("".equals(value)) {
                        continue;
                    }

                    if (param.getValue().equals("")) {
                        param.setValue(key + "-" + value);
                    } else {
                        Option option = new Option(key + "-" + value);
                        param.addOption(option);
                    }
                }
            }
            // The parameter is added even when its value stayed empty because every VLAN was
            // skipped.
            rowParams.addParam(param);
            outputData.getBussinessParams().addRowParams(rowParams);
        }
    }

    private void addResource(int slotId, int portId, int linkId, String vlanId) {
        // Ports above 36864 are dropped before any lookup, so they never reach resourceMap and are
        // not found by the VLAN table pass.
        if (portId > IFUP_NUM) {
            return;
        }

        // neid is the inherited NE id. Board type and name are looked up for every call, including
        // repeated slots.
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

        // New VLANs are appended even when already present, so the same link-VLAN pair can appear
        // twice in the output.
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

    private String getPortName(int slotId, int boardType, int portId) {
        String portName = "";
        int portType = mgr.getPortType(neid, boardType, portId);
        // Ports of type 61005 are named as VC trunks numbered from port minus 32768, so port 32769
        // is named by getVCTrunkName(1). All other ports get a MAC name.
        if (portType == 61005) {
            portName = TEConfigurationDataMgr.getVCTrunkName(portId - 32768);
        } else {
            portName = TEConfigurationDataMgr.getMACName(portId);
        }
        return portName;
    }

    /**
     * This query produces no operation log.
     */
    public boolean isNeedOperationlog() {
        return false;
    }
}
