/*
 * Reads inner_port_description children and registers dynamic port data in the TEPortDescription
 * singleton. Each inner port first records its port type and mode. Each port_contain_mo child then
 * registers a dynamic sn for every board mode, payload type and signal type combination, followed
 * by per-item MO enable states that are translated through any subfbgroup tables. Each
 * cpmode_contain_mo child registers an fbtype-to-enabled map for every listed port ID. A single
 * TEDynMapKey per inner port is mutated in place and shared across these calls, so its fields are
 * reset or overwritten before each use.
 */
package com.huawei.nglct.cbb.xmlinterpreter;

import com.huawei.nglct.mo.TEDynCpKey;
import com.huawei.nglct.mo.TEDynMapKey;
import com.huawei.nglct.mo.TEPortDynSn;
import com.huawei.nglct.nelist.model.TEPortDescription;

import gnu.trove.list.array.TIntArrayList;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SDDynPortInterpreter extends XMLInterpreterImpl {

    /**
     * Only direct children named inner_port_description are handled and every path returns 0.
     */
    @Override
    public int interpretXMLTag(Node p_vivisecter) {
        if (!p_vivisecter.hasChildNodes()) {
            return 0;
        }

        NodeList list = p_vivisecter.getChildNodes();
        String nodename = "";
        int m = list.getLength();
        Node node;
        for (int i = 0; i < m; ++i) {
            node = list.item(i);
            nodename = node.getNodeName();
            if ("inner_port_description".equals(nodename)) {
                interpretDynInnerport(node);
            }
        }

        return 0;
    }

    /*
     * <allsubfbgroup size="2">
     * <subfbgroup sn="10">
     * <item fbtype="10" innerfbtype="7"/>
     * <item fbtype="11" innerfbtype="8"/>
     * <item fbtype="12" innerfbtype="9"/>
     * </subfbgroup>
     * <subfbgroup sn="11">
     * <item fbtype="10" innerfbtype="7"/>
     * <item fbtype="11" innerfbtype="8"/>
     * <item fbtype="12" innerfbtype="9"/>
     * </subfbgroup>
     * </allsubfbgroup>
     * <inner_port_description inner_port_type="1">
     * <port_contain_mo payload_type="1">
     * <item fbtype="7" enable_state="1"/>
     * <item fbtype="8" enable_state="1"/>
     * <item fbtype="9" enable_state="1"/>
     * <item fbtype="10" enable_state="1"/>
     * </port_contain_mo>
     */
    void interpretSubFBGroup(Node n, Map<Integer, Map<Integer, Integer>> allsubfbgroup) {
        // Builds a fbtype-to-innerfbtype map for one subfbgroup under its sn attribute, which
        // defaults to 0 when absent.
        int sn = 0;

        Node attr = null;
        String name = "";
        String value = "";
        SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();
        NamedNodeMap attrMap = n.getAttributes();
        int m = attrMap.getLength();
        for (int i = 0; i < m; ++i) {
            attr = attrMap.item(i);
            name = attr.getNodeName();
            value = attr.getNodeValue();
            if ("sn".equals(name)) {
                sn = mgr.parseInt(value);
            }
        }

        // The first subfbgroup seen for an sn wins; a later group with the same sn is ignored
        // completely.
        if (allsubfbgroup.containsKey(sn)) {
            return;
        }

        NodeList list = n.getChildNodes();
        Node node;
        int n_fbtype;
        int n_innerfbtype;
        Map<Integer, Integer> subfbgroup = new HashMap<Integer, Integer>();

        int len = list.getLength();
        for (int j = 0; j < len; j++) {
            // Both values are reset for each item, so an item missing either attribute stores 0
            // for it rather than a value from the previous item. A repeated fbtype keeps the last
            // innerfbtype.
            n_fbtype = 0;
            n_innerfbtype = 0;
            node = list.item(j);
            if ("item".equals(node.getNodeName())) {
                attrMap = node.getAttributes();
                int mn = attrMap.getLength();
                for (int k = 0; k < mn; ++k) {
                    attr = attrMap.item(k);
                    name = attr.getNodeName();
                    value = attr.getNodeValue();
                    if ("fbtype".equals(name)) {
                        n_fbtype = mgr.parseInt(value);
                    } else if ("innerfbtype".equals(name)) {
                        n_innerfbtype = mgr.parseInt(value);
                    }
                }// end for
                subfbgroup.put(n_fbtype, n_innerfbtype);
                // The group is put only once an item child is found, so a subfbgroup with no item
                // children leaves no entry for its sn.
                allsubfbgroup.put(sn, subfbgroup);
            }
        }
    }

    // interpret all subfbgroup
    void interpretAllSubFBGroup(NodeList nodeList, Map<Integer, Map<Integer, Integer>> allsubfbgroup) {
        // Scans only the given siblings; nested subfbgroup elements are not reached.
        Node n = null;
        int m = nodeList.getLength();
        for (int i = 0; i < m; ++i) {
            n = nodeList.item(i);
            if ("subfbgroup".equals(n.getNodeName())) {
                interpretSubFBGroup(n, allsubfbgroup);
            }
        }

    }

    // 获取子FBtype
    int getSubFBType(int p_fbtype, Map<Integer, Integer> fb2subfbmap) {
        // Falls back to the fbtype itself. With map {10→7}, fbtype 10 gives 7 and fbtype 20 gives
        // 20.
        if (fb2subfbmap.containsKey(p_fbtype)) {
            return fb2subfbmap.get(p_fbtype);
        }
        return p_fbtype;
    }

    /*
     * <inner_port_description inner_port_type="2">
     * <cpmode_contain_mo cp_mode="2" portid_list="|SXC0,1/1/1|SXC0,2/1/1|AUX2,*|" >
     * <item fbtype ="71" enable_state ="1" />
     * <item fbtype ="72" enable_state ="1" />
     * </cpmode_contain_mo>
     * </inner_port_description>
     */

    /*
     * <cpmode_contain_mo cp_mode="2" portid_list=|SXC0,1/1/1|SXC0,2/1/1|AUX2,*|>
     * <item fbtype="71" enable_state="1"/>
     * <item fbtype="72" enable_state="1"/>
     * <item fbtype="73" enable_state="1"/>
     * <item fbtype="83" enable_state="1"/>
     * <item fbtype="84" enable_state="1"/>
     * <item fbtype="85" enable_state="1"/>
     * </cpmode_contain_mo>
     */
    void interpretDynCPContainMO(Node node) {
        // Before the first item is read, fbtype defaults to 0xFF and enable_state defaults to 0.
        int mo_Enable = 0;
        int innerfbtype = 0xFF;
        TEDynCpKey dynCpKey = new TEDynCpKey();
        TIntArrayList portList = new TIntArrayList();
        Map<Integer, Boolean> fbMap = new HashMap<Integer, Boolean>();
        Node attr = null;
        String name = "";
        String value = "";
        SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();

        NamedNodeMap attrMap = node.getAttributes();
        int m = attrMap.getLength();
        for (int i = 0; i < m; ++i) {
            attr = attrMap.item(i);
            name = attr.getNodeName();
            value = attr.getNodeValue();

            if ("cp_mode".equals(name)) {
                dynCpKey.m_cpMode = mgr.parseInt(value);
            } else if ("portid_list".equals(name)) {
                mgr.parseIntList(value, portList);
            }
        }
        // Attributes are read first, but without children nothing is registered even when ports
        // are listed.
        if (!node.hasChildNodes()) {
            return;
        }
        // 查询所有的配置项
        NodeList list = node.getChildNodes();
        int n = list.getLength();
        for (int j = 0; j < n; ++j) {
            node = list.item(j);
            if ("item".equals(node.getNodeName())) {
                attrMap = node.getAttributes();
                int mn = attrMap.getLength();
                for (int k = 0; k < mn; ++k) {
                    attr = attrMap.item(k);
                    name = attr.getNodeName();
                    value = attr.getNodeValue();
                    if ("fbtype".equals(name)) {
                        innerfbtype = mgr.parseInt(value);
                    } else if ("enable_state".equals(name)) {
                        // Integer.valueOf throws NumberFormatException on non-numeric text.
                        mo_Enable = Integer.valueOf(value);
                    }
                }
                // Only an enable_state of exactly 1 counts as enabled here; a value of 2 is stored
                // as false.
                fbMap.put(innerfbtype, (mo_Enable == 1) ? true : false);
            }// end if
        }// end for
        int s = portList.size();
        for (int t = 0; t < s; t++) {
            // The same dynCpKey and fbMap instances go to every call, with m_portID overwritten
            // between calls. A list of two port IDs gives two registrations that share one fbMap.
            dynCpKey.m_portID = portList.get(t);
            TEPortDescription.getInstance().addDynCpMoEnable(dynCpKey, fbMap);
        }
    }

    // port下每个subfbgroup的处理 一样
    /*
     * <item fbtype="20" innerfbtype="254" enable_state="1"/>
     */
    void interpretDynPortItem(TEPortDynSn portdynsn, Node node, Map<Integer, Map<Integer, Integer>> subfbgroupmap) {
        // Registers the enable state of one item. Here any nonzero enable_state counts as enabled,
        // unlike interpretDynCPContainMO, where only 1 does.
        boolean bMo_Enable = false;
        int innerfbtype = 0xFF;
        Node attr = null;
        String name = "";
        String value = "";
        SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();

        NamedNodeMap attrMap = node.getAttributes();
        int m = attrMap.getLength();
        for (int i = 0; i < m; ++i) {
            attr = attrMap.item(i);
            name = attr.getNodeName();
            value = attr.getNodeValue();
            if ("fbtype".equals(name)) {
                innerfbtype = mgr.parseInt(value);
            } else if ("enable_state".equals(name)) {
                bMo_Enable = (0 != Integer.valueOf(value)) ? true : false;
            }
        }

        // set mo_enable && innerfbtype
        if (subfbgroupmap.isEmpty()) {
            // 没有子fbgroup
            TEPortDescription.getInstance().addDynPortMoEnable(portdynsn, 0, innerfbtype, bMo_Enable);
        } else {
            // Without groups, one registration uses sn 0 and the raw fbtype. Otherwise there is
            // one registration per group, using the group's sn and the fbtype translated by that
            // group. For example, groups 10:{10→7} and 11:{10→7} with fbtype 10 give (10,7) and
            // (11,7). HashMap iteration leaves the order of these calls unspecified.
            Map.Entry<Integer, Map<Integer, Integer>> entry = null;
            Iterator<Map.Entry<Integer, Map<Integer, Integer>>> iter = subfbgroupmap.entrySet().iterator();
            while (iter.hasNext()) {
                entry = iter.next();
                TEPortDescription.getInstance().addDynPortMoEnable(portdynsn, entry.getKey(),
                        getSubFBType(innerfbtype, entry.getValue()), // 将fbtype封装成子fbtype
                        bMo_Enable);
            }
        }

    }

    /**
     * For each payload type, registers the key once with every signal type, or once with signal
     * type 0xFF when there are none. Payload 1 with signal types 2|4|8 gives three calls; an empty
     * payload list gives none. The key instance is mutated between calls.
     */
    void addDynKeySn(TEDynMapKey dynMapKey, TIntArrayList payLoadTypeList, TIntArrayList signalTypeList,
            TEPortDynSn portdynsn) {
        int m = payLoadTypeList.size();
        for (int i = 0; i < m; i++) {
            if (signalTypeList.isEmpty()) {
                // 仅仅封装payloadtype & value 即可
                dynMapKey.m_PayloadType = payLoadTypeList.get(i);
                dynMapKey.m_SignalType = 0xFF;
                TEPortDescription.getInstance().addDynPortDynSn(dynMapKey, portdynsn);
            } else {
                // 封装signaltype & value && payloadType & value
                int n = signalTypeList.size();
                for (int j = 0; j < n; j++) {
                    dynMapKey.m_PayloadType = payLoadTypeList.get(i);
                    dynMapKey.m_SignalType = signalTypeList.get(j);
                    TEPortDescription.getInstance().addDynPortDynSn(dynMapKey, portdynsn);
                }
            }
        }
    }

    // port_contain_mo interface_level="3" payload_type="1" signal_type = "2|4|8"
    // boardmode="0x8|0x%" dynamicsn="2">
    void interpretDynPortContainMO(TEDynMapKey dynMapKey, Node builder) {
        // Interface level and board mode are reset on the shared key so values from an earlier
        // port_contain_mo do not carry over when these attributes are absent.
        TIntArrayList payLoadTypeList = new TIntArrayList();
        TIntArrayList signalTypeList = new TIntArrayList();
        TIntArrayList boardModeList = new TIntArrayList();
        int iPortdynsn = 0;
        dynMapKey.m_InterfaceLevel = 0;
        dynMapKey.m_BoardMode = 0;
        Node attr = null;
        String name = "";
        String value = "";

        SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();

        NamedNodeMap attrMap = builder.getAttributes();
        int m = attrMap.getLength();
        for (int i = 0; i < m; ++i) {
            attr = attrMap.item(i);
            name = attr.getNodeName();
            value = attr.getNodeValue();
            if ("interface_level".equals(name)) {
                dynMapKey.m_InterfaceLevel = mgr.parseInt(value);
            } else if ("payload_type".equals(name)) {
                mgr.parseIntList(value, payLoadTypeList);
            } else if ("signal_type".equals(name)) {
                mgr.parseIntList(value, signalTypeList);
            } else if ("dynamicsn".equals(name)) {
                iPortdynsn = mgr.parseInt(value);
            } else if ("boardmode".equals(name)) {

                mgr.parseIntList(value, boardModeList);
            }

        }
        // The sn object takes the port type set by interpretDynInnerport and the dynamicsn
        // attribute, which is 0 when absent.
        TEPortDynSn portdynsn = new TEPortDynSn(dynMapKey.m_PortType, iPortdynsn);

        // 如果boardModeList是空的话
        if (boardModeList.size() == 0) {
            // With no boardmode attribute, the combinations are registered once under board mode
            // 0; otherwise the loop below does one round per listed board mode.
            dynMapKey.m_BoardMode = 0;
            addDynKeySn(dynMapKey, payLoadTypeList, signalTypeList, portdynsn);
        } else {
            int n = boardModeList.size();
            for (int j = 0; j < n; j++) {
                dynMapKey.m_BoardMode = boardModeList.get(j);
                addDynKeySn(dynMapKey, payLoadTypeList, signalTypeList, portdynsn);
            }
        }

        addDynKeySn(dynMapKey, payLoadTypeList, signalTypeList, portdynsn);

        NodeList list = builder.getChildNodes();
        // 1.收集所有subfbgroup
        if (0 == list.getLength()) {
            // With no child nodes there are no subfbgroup tables or items to read.
            return;
        }
        Map<Integer, Map<Integer, Integer>> subfbgroupmap = new HashMap<Integer, Map<Integer, Integer>>();
        // All subfbgroup tables are collected before any item is handled, so each item sees every
        // group, wherever it sits among its siblings.
        interpretAllSubFBGroup(list, subfbgroupmap);

        Node node = null;

        int n = list.getLength();
        for (int j = 0; j < n; ++j) {
            node = list.item(j);
            if ("item".equals(node.getNodeName())) {
                interpretDynPortItem(portdynsn, node, subfbgroupmap);
            }
        }
    }

    // 解析内部port
    /*
     * <inner_port_description inner_port_type="1">
     * <port_contain_mo
     * interface_level="3" payload_type="1" signal_type = "2|4|8" boardmode="0x8|0x%" dynamicsn="2">
     * <item fbtype="7" enable_state="1"/>
     * </port_contain_mo>
     * </inner_port_description>
     */
    void interpretDynInnerport(Node node) {
        // Port mode defaults to 0 when the port_mode attribute is absent. Integer.valueOf below
        // throws on non-numeric text.
        int port_Mode = 0;
        TEDynMapKey dynMapKey = new TEDynMapKey();
        TEDynCpKey dynCpKey = new TEDynCpKey();
        Node attr = null;

        String name = "";
        String value = "";

        SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();
        NamedNodeMap attrMap = node.getAttributes();
        int m = attrMap.getLength();
        for (int i = 0; i < m; ++i) {
            attr = attrMap.item(i);
            name = attr.getNodeName();
            value = attr.getNodeValue();
            if ("inner_port_type".equals(name)) {
                dynMapKey.m_PortType = mgr.parseInt(value);
                dynCpKey.m_PortType = dynMapKey.m_PortType;
            } else if ("port_mode".equals(name)) {
                port_Mode = Integer.valueOf(value);
            }
        }

        // The port type and mode are registered even when the node has no children.
        TEPortDescription.getInstance().addPortTypeAndMode(dynMapKey.m_PortType, port_Mode);

        if (!node.hasChildNodes()) {
            return;
        }

        NodeList list = node.getChildNodes();
        String nodename = "";
        int n = list.getLength();
        for (int j = 0; j < n; ++j) {
            node = list.item(j);
            nodename = node.getNodeName();
            if ("port_contain_mo".equals(nodename)) {
                // The same dynMapKey is passed to each port_contain_mo. Each call overwrites
                // interface level, board mode, payload type and signal type, while the port type
                // stays as set above.
                interpretDynPortContainMO(dynMapKey, node);
            } else if ("cpmode_contain_mo".equals(nodename)) {
                interpretDynCPContainMO(node);
            }
        }

    }
}
