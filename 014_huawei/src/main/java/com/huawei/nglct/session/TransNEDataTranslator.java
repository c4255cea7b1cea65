/*
 * Rewrites interface names inside NETCONF XML messages between the management-side form
 * (slot-board-port text or a bare tunnel number) and the device-side form (Ethernet or
 * GigabitEthernet plus slot/0/port, or Tunnel plus number). translatorSender and translatorReceive
 * first run a cheap substring check, then parse the text into a DOM and walk the children of the
 * first rpc or rpc-reply element recursively. They then serialize the DOM back, and any exception
 * returns the input instead. The element names to translate and the element names that trigger
 * special actions are kept in static collections that the constructor fills, so an instance must
 * exist, for example via getInstance, before translating. filterIPConfigCmd and refactFeatureName
 * work only with regular expressions on the raw text.
 */
package com.huawei.nglct.session;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.netconfcmd.special.TESpicalActinForInterface;
import com.huawei.nglct.util.TENeConvertor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.XMLConstants;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * NE报文转换类
 */
public class TransNEDataTranslator
{
    /**
     * Matches device-side names such as GigabitEthernet3/0/5 or Ethernet2/0/1.20: any text ending
     * in Ethernet, then three slash-separated numbers and an optional dot-number subinterface
     * suffix.
     */
    private static final String VMT_PORT_REG = "^.*Ethernet[0-9]+\\/[0-9]+\\/[0-9]+\\.?[0-9]*$";
    
    private static final String VMT_TUNNEL_REG = "^Tunnel[0-9]+$";
    
    /**
     * Matches management-side port names: a leading slot number, then at least two more
     * dash-separated parts, e.g. 2-BRD-1(PORT-1).
     */
    private static final String NM_PORT_REG = "^[0-9]+\\-.+\\-.+$";
    
    /**
     * On the send path, text made only of digits is treated as a tunnel or VLAN sub-port number.
     */
    private static final String NM_TUNNEL_REG = "^[0-9]+$";
    
    /**
     * Removes the XML declaration that the Transformer writes in front of its output; only the
     * receive path applies it.
     */
    private static final String XML_HEAD_REG = "<\\?.*\\?>";
    
    /**
     * NETCONF 1.0 end-of-message marker; translatorReceive cuts it off replies because it is not
     * XML and would break parsing.
     */
    public static final String XML_END_FLAG = "]]>]]>";
    
    private static final String TUNNEL_PRIX = "Tunnel";
    
    private static final String GE_PORT_PFIX = "GigabitEthernet";
    
    private static final String FE_PORT_PFIX = "Ethernet";
    
    private static final String XML_ENCODING = "UTF-8";
    
    private static final String FIRST_NODE_SEND = "rpc";
    
    private static final String FIRST_NODE_RECEIVE = "rpc-reply";
    
    /**
     * Element names whose text is an interface name. All instances share this set and the
     * constructor fills it, so before the first construction isNeedTranslator finds nothing.
     */
    private static final Set<String> transLatorNodesName = new HashSet<String>();
    
    /**
     * Lazily created shared instance, guarded by the synchronized getInstance.
     */
    private static TransNEDataTranslator instance = null;
    
    // 接口IPv4地址配置命令正则
    private static final String INTERFACE_CMD_REG =
            "<ifm xmlns=\"http://www.huawei.com/netconf/vrp\" [^>]*><interfaces>(<interface>.*<am4CfgAddr operation=\"((create)|(delete))\">.*</am4CfgAddr>.*</interface>)+</interfaces></ifm>";
    
    /**
     * Matches a whole ifm block whose interface element is being created; filterIPConfigCmd strips
     * such blocks after the address blocks.
     */
    private static final String INTERFACECREATE_CMD_REG =
            "<ifm xmlns=\"http://www.huawei.com/netconf/vrp\" [^>]*><interfaces><interface operation=\"create\">.*</interface></interfaces></ifm>";
    
    /**
     * Direction codes for refactFeatureName: SEND maps the first configured feature name to the
     * second, RECEIVE maps the second back to the first.
     */
    public static final int SEND = 0;
    
    public static final int RECEIVE = 1;
    
    /**
     * On receive, a subinterface number from 10241 to 12287 has this gap subtracted, e.g. 10245
     * becomes 5; numbers outside that range are kept.
     */
    private static final int VLAN_PORT_GAP = 10240;
    
    private static final int MAX_VLAN_PORT = 12287;
    
    /**
     * Special actions keyed by element name; translatorSenderNode runs them on matching elements
     * before their text is translated.
     */
    private static final Map<String, TEISpecialActionForNetConfXml> MONAME_TO_SPECIALACTIONIMPL_VMT = new HashMap<String, TEISpecialActionForNetConfXml>();
    
    /**
     * ifName text that marks a reply entry to drop; translatorReceiveNode removes the parent
     * element of such an ifName.
     */
    private static final String STR_NULL0 = "NULL0";
    
    /**
     * Special actions keyed by element name; refactorSendNetConfXml runs them on the E2E send
     * path.
     */
    private static final Map<String, TEISpecialActionForNetConfXml> MONAME_TO_SPECIALACTIONIMPL_VMF = new HashMap<String, TEISpecialActionForNetConfXml>();
    
    /**
     * Each construction writes to the static collections again. The set ignores repeated names and
     * put replaces the action objects, so the content stays the same.
     */
    public TransNEDataTranslator()
    {
        transLatorNodesName.add("ifName");
        transLatorNodesName.add("interfaceName");
        transLatorNodesName.add("outIfName");
        transLatorNodesName.add("inIfName");
        transLatorNodesName.add("tunnelName");
        transLatorNodesName.add("localIfName");
        transLatorNodesName.add("phyIfName");
        transLatorNodesName.add("sourceInterfaceName");
        transLatorNodesName.add("ifParentIfName");
        transLatorNodesName.add("ifTrunkIfName");
        transLatorNodesName.add("memberIfName");
        transLatorNodesName.add("unNumIfName");
        transLatorNodesName.add("xcOutIfName");
        transLatorNodesName.add("xcInIfName");
        transLatorNodesName.add("transportAddrInterface");
        transLatorNodesName.add("outIfaceName");
        transLatorNodesName.add("portIfName");
        transLatorNodesName.add("unnumberedIfName");
        transLatorNodesName.add("vrrpIfName");
        transLatorNodesName.add("efmIfName");
        transLatorNodesName.add("bakIfName");
        transLatorNodesName.add("interface-name");
        transLatorNodesName.add("trapSourceInterfaceName");
        transLatorNodesName.add("tnlIfname");
        transLatorNodesName.add("srcIfName");
        transLatorNodesName.add("circuitName");
        //VMT 设备发送报文接口转换
        MONAME_TO_SPECIALACTIONIMPL_VMT.put("tpNexthop", new TESpecialActionForTpNextHop());
        
        // VMF OP内置适配报文处理
        MONAME_TO_SPECIALACTIONIMPL_VMF.put("interface", new TESpicalActinForInterface());
    }
    
    /**
     * Synchronizing on the class stops two threads from both seeing null and building two
     * instances.
     */
    public synchronized static TransNEDataTranslator getInstance()
    {
        if (instance == null)
        {
            instance = new TransNEDataTranslator();
        }
        return instance;
    }
    
    /**
     * Substring test run before any parsing. It returns true if a listed element appears as an
     * opening tag without attributes at an index above zero, or if an ethernet element with a
     * namespace attribute is present, which refactorSendNetConfXml removes. A tag with attributes,
     * such as <ifName a="x">, does not count.
     */
    private boolean isNeedTranslator(String content)
    {
        Iterator<String> itorator = transLatorNodesName.iterator();
        while (itorator.hasNext())
        {
            if (content.indexOf("<" + itorator.next() + ">") > 0)
            {
                return true;
            }
            if (content.contains("ethernet xmlns="))
            {
                return true;
            }
        }
        
        return false;
    }
    
    private boolean isTranslatorNode(String nodename)
    {
        return transLatorNodesName.contains(nodename);
    }
    
    /**
     * 转换接收报文：xml文本包含需要进行转换的节点时进行处理
     * 
     * @param neid ne id
     * @param rpcReply netconf返回的报文信息
     * @param isE2E isE2E
     * @return 转换后的报文，转换失败时返回原报文
     */
    public String translatorReceive(int neid, String rpcReply, boolean isE2E)
    {
        // A null reply, or one with no candidate element, skips the parse and is returned as
        // given.
        if (rpcReply != null && isNeedTranslator(rpcReply))
        {
            String xmlStr = "";
            try
            {
                // 把原始报文中的：]]>]]>移除，否则，会导致ParseXMLFile.parseFile解析异常。
                if (rpcReply.endsWith(TransNEDataTranslator.XML_END_FLAG))
                {
                    // rpcReply is reassigned here, so if a later step fails, the fallback returns
                    // the reply without the end marker.
                    rpcReply = rpcReply.substring(0,
                            rpcReply.length() - TransNEDataTranslator.XML_END_FLAG.length());
                }
                
                // UTF-8 is used here and again when the serialized bytes are decoded, so non-ASCII
                // text survives the round trip.
                byte[] bytes = rpcReply.getBytes(TransNEDataTranslator.XML_ENCODING);
                
                ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
                Document doc = TEParseXMLFile.parseFile(bais);
                
                // Only the first rpc-reply element is walked; without one, the document is
                // serialized back with no translation.
                NodeList nodeList = doc.getElementsByTagName(TransNEDataTranslator.FIRST_NODE_RECEIVE); // rpc-reply
                if (nodeList.getLength() > 0)
                {
                    Node node = nodeList.item(0);
                    
                    if (isE2E)
                    {
                        refactorReceiveNetConfXml(neid, node);
                    }
                    else
                    {
                        translatorReceiveNode(neid, node);
                    }
                }
                
                TransformerFactory transFactory = TransformerFactory.newInstance();
                // External DTD and stylesheet access are switched off on the factory; serializing
                // an in-memory DOM needs neither.
                transFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
                transFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_STYLESHEET, "");
                Transformer transformer = transFactory.newTransformer();
                transformer.setOutputProperty("encoding", TransNEDataTranslator.XML_ENCODING);
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                transformer.transform(new DOMSource(doc), new StreamResult(bos));
                xmlStr = bos.toString(TransNEDataTranslator.XML_ENCODING);
                
                // 移除XML文本头部，该部分导致解析异常
                xmlStr = xmlStr.replaceAll(TransNEDataTranslator.XML_HEAD_REG, "");
                
            }
            catch (Exception ex)
            {
                // Any parse, translation or serialization failure is logged and the untranslated
                // text is returned in place of a partial result.
                TELogFactory.getNormalLogger().error("translatorReceive fail!", ex);
                xmlStr = rpcReply;
            }
            
            return xmlStr;
        }
        
        return rpcReply;
    }
    
    /**
     * 转换发送报文（VRP转换）
     * 
     * @param neid ne id
     * @param rpcSend 请求命令
     * @param isE2E isE2E
     * @return 转换后的报文，转换失败时返回原报文
     */
    public String translatorSender(int neid, String rpcSend, boolean isE2E)
    {
        if (rpcSend != null && isNeedTranslator(rpcSend))
        {
            String xmlStr = "";
            
            try
            {
                byte[] bytes = rpcSend.getBytes(TransNEDataTranslator.XML_ENCODING);
                
                ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
                Document doc = TEParseXMLFile.parseFile(bais);
                
                NodeList nodeList = doc.getElementsByTagName(TransNEDataTranslator.FIRST_NODE_SEND); // rpc
                if (nodeList.getLength() > 0)
                {
                    Node node = nodeList.item(0);
                    // The VLAN sub-port name map is fetched once per message and handed down the
                    // recursion, not looked up per element.
                    Map<Integer, String> vlanPortNameMap =
                            TENeConvertor.getInstance().getVlanSoltPortName(neid);
                    if (isE2E)
                    {
                        // On the E2E path, ethernet elements are removed and port names rewritten
                        // first. The second pass then converts bare tunnel numbers, which
                        // refactorSendNetConfXml leaves alone, while already converted port names
                        // no longer match NM_PORT_REG.
                        refactorSendNetConfXml(neid, node);
                        translatorSenderNode(neid, node, vlanPortNameMap);
                    }
                    else
                    {
                        translatorSenderNode(neid, node, vlanPortNameMap);
                    }
                }
                
                // Unlike the receive path, the XML declaration written by the Transformer stays in
                // the output.
                TransformerFactory transFactory = TransformerFactory.newInstance();
                transFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
                transFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_STYLESHEET, "");
                Transformer transformer = transFactory.newTransformer();
                transformer.setOutputProperty("encoding", TransNEDataTranslator.XML_ENCODING);
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                transformer.transform(new DOMSource(doc), new StreamResult(bos));
                xmlStr = bos.toString(TransNEDataTranslator.XML_ENCODING);
            }
            catch (Exception ex)
            {
                // On failure, the message is sent as given.
                TELogFactory.getNormalLogger().error("translatorSender fail!", ex);
                xmlStr = rpcSend;
            }
            
            return xmlStr;
        }
        
        return rpcSend;
    }
    
    /**
     * 对XML文档中的接口节点内容进行转换处理，网管接口格式 NM_PORT_REG = "^[0-9]+\\-.+\\-.+$" 转换为VRP接口名称
     * 
     * @param neid ne id
     * @param node 节点名称
     * @param vlanPortNameMap vlanPortNameMap
     */
    public void translatorSenderNode(int neid, Node node, Map<Integer, String> vlanPortNameMap)
    {
        // A management-side name needs slot, board and port parts before it is converted.
        final int ethernetSplitsNum = 3;
        
        NodeList nodeList = node.getChildNodes();
        int len = nodeList.getLength();
        Node childNode;
        for (int i = 0; i < len; i++)
        {
            childNode = nodeList.item(i);
            
            // The special action runs first, so the name translation and the recursion below see
            // whatever it changed in the element.
            TEISpecialActionForNetConfXml specialObj =
                    MONAME_TO_SPECIALACTIONIMPL_VMT.get(childNode.getNodeName());
            if (specialObj != null)
            {
                specialObj.actionOnSend(neid, childNode);
            }
            
            if (isTranslatorNode(childNode.getNodeName())
                    && !childNode.getTextContent().equals(""))
            {
                String content = childNode.getTextContent();
                
                // For ifName, interfaceName and localIfName, the number is first looked up as a
                // VLAN sub-port name; when the lookup gives an empty string, 5 becomes Tunnel5.
                // Every other element name simply gets the Tunnel prefix.
                if (content.matches(TransNEDataTranslator.NM_TUNNEL_REG))// 自适应[0-9]+
                {
                    // Tunnel接口
                    // 因为Vlan端口map中已经有转换编号，可直接拿去使用，无需区分不同设备
                    if (childNode.getNodeName().equals("ifName")
                            || childNode.getNodeName().equals("interfaceName")
                            || childNode.getNodeName().equals("localIfName"))
                    {
                        // Long.valueOf throws on a number too large for a long; the exception ends
                        // translatorSender, which then returns the original message.
                        long ifNameNum = Long.valueOf(content);
                        content = TENeConvertor.getInstance()
                                .convertToVrpVlanSubPortName(neid, ifNameNum, vlanPortNameMap);
                        content = ("".equals(content)) ? TransNEDataTranslator.TUNNEL_PRIX + ifNameNum
                                : content;
                    }
                    else
                    {
                        content = TransNEDataTranslator.TUNNEL_PRIX + content;
                    }
                }
                else if (content.matches(TransNEDataTranslator.NM_PORT_REG))// 自适应[0-9]+\-.+\-.+
                {
                    // Worked example: 2-BRD-1(PORT-1).20 splits into 2, BRD, 1(PORT and 1).20. The
                    // slot is 2, the first digit run of the third part gives port 1, and the last
                    // part ends in .20, so a non-GE port becomes Ethernet2/0/1.20.
                    String[] splits = content.split("\\-");
                    
                    if (splits.length >= ethernetSplitsNum)
                    {
                        String slotid = splits[0];
                        String portstr = splits[2];
                        Matcher matcher = Pattern.compile("[0-9]+").matcher(portstr);
                        // If the third part has no digits, -1 is passed to the GE check and
                        // written into the name.
                        int portid = -1;
                        if (matcher.find())
                        {
                            portid = Integer.parseInt(matcher.group(0));
                        }
                        // The GE check picks GigabitEthernet or Ethernet as the prefix; the middle
                        // number is always written as 0.
                        if (TENeConvertor.isGEPortLevel(neid,
                                Integer.parseInt(slotid),
                                portid))
                        {
                            content = TransNEDataTranslator.GE_PORT_PFIX;
                        }
                        else
                        {
                            content = TransNEDataTranslator.FE_PORT_PFIX;
                        }
                        content += slotid + "/0/" + portid;
                        // The suffix is taken from the last part because extra dashes in the board
                        // or port text push it beyond the third part.
                        Matcher subportMatcher = Pattern.compile("\\.[0-9]+$")
                                .matcher(splits[splits.length - 1]);
                        if (subportMatcher.find())
                        {
                            content += subportMatcher.group(0);
                        }
                    }
                }
                
                childNode.setTextContent(content);
            }
            
            // Recursion comes after this element's own text is set; text nodes have no children,
            // so the walk stops at leaves.
            if (childNode.getChildNodes().getLength() > 0)
            {
                // 递归解析
                translatorSenderNode(neid, childNode, vlanPortNameMap);
            }
        }
    }
    
    /**
     * 针对具体的请求进行XML文档重构处理
     * 
     * @param neid ne id
     * @param node 节点名称
     */
    public void refactorSendNetConfXml(int neid, Node node)
    {
        // Same conversion as translatorSenderNode, e.g. 3-BRD-5 becomes GigabitEthernet3/0/5 when
        // the GE check is true.
        final int ethernetSplitsNum = 3;
        
        NodeList nodeList = node.getChildNodes();
        int len = nodeList.getLength();
        Node childNode;
        for (int i = 0; i < len; i++)
        {
            childNode = nodeList.item(i);
            // Guards the index after removals shrink the list.
            if (null != childNode)
            {
                // OP内置非适配报文处理
                TEISpecialActionForNetConfXml specialObj =
                        MONAME_TO_SPECIALACTIONIMPL_VMF.get(childNode.getNodeName());
                // Runs for each child, including ethernet children that are removed just below.
                if (specialObj != null)
                {
                    specialObj.actionOnSend(neid, childNode);
                }
                // 需要移除ethernet节点
                if (childNode.getNodeName().equals("ethernet"))
                {
                    // The element is dropped with everything inside it, so nothing under it is
                    // translated.
                    node.removeChild(childNode);
                    // 移除后后续节点前移，保持下标不变以免跳过下一个节点
                    i--;
                    len--;
                }
                else
                {
                    if (isTranslatorNode(childNode.getNodeName())
                            && !childNode.getTextContent().equals(""))
                    {
                        // VRP设备转换接口命名
                        String content = childNode.getTextContent();
                        // Only management-side port names are rewritten here; bare tunnel numbers
                        // are left for translatorSenderNode.
                        if (content.matches(TransNEDataTranslator.NM_PORT_REG))// 自适应[0-9]+\-.+\-.+
                        {
                            String[] splits = content.split("\\-");
                            
                            if (splits.length >= ethernetSplitsNum)
                            {
                                String slotid = splits[0];
                                String portstr = splits[2];
                                Matcher matcher = Pattern.compile("[0-9]+").matcher(portstr);
                                int portid = -1;
                                if (matcher.find())
                                {
                                    portid = Integer.parseInt(matcher.group(0));
                                }
                                // 判断对应slotid portid是否是GE端口
                                if (TENeConvertor.isGEPortLevel(neid,
                                        Integer.parseInt(slotid),
                                        portid))
                                {
                                    content = TransNEDataTranslator.GE_PORT_PFIX;
                                }
                                else
                                {
                                    content = TransNEDataTranslator.FE_PORT_PFIX;
                                }
                                
                                content += slotid + "/0/" + portid;
                                Matcher subportMatcher = Pattern.compile("\\.[0-9]+$")
                                        .matcher(splits[splits.length - 1]);
                                if (subportMatcher.find())
                                {
                                    content += subportMatcher.group(0);
                                }
                            }
                            
                        }
                        
                        // Text that does not match is written back unchanged.
                        childNode.setTextContent(content);
                    }
                    
                    if (childNode.getChildNodes().getLength() > 0)
                    {
                        // 递归解析
                        refactorSendNetConfXml(neid, childNode);
                    }
                    
                }
                
            }
            
        }
        
    }
    
    public void refactorReceiveNetConfXml(int neid, Node node)
    {
    }
    
    /**
     * 对XML文档中的接口节点内容进行转换处理，VRP接口名称 VMT_PORT_REG 转换为网管接口格式
     * 
     * @param neid ne id
     * @param node 节点名称
     */
    public void translatorReceiveNode(int neid, Node node)
    {
        final int ethernetSplitsNum = 3;
        
        NodeList nodeList = node.getChildNodes();
        // Board names for the slot-board-port text come from the configuration data manager.
        TEConfigurationDataMgr datamgr = TEConfigurationDataMgr.getInstance();
        
        Node childNode;
        // 反向遍历，因为节点及其父节点可能被删除
        for (int i = nodeList.getLength() - 1; i >= 0; i--)
        {
            childNode = nodeList.item(i);
            
            if (isTranslatorNode(childNode.getNodeName())
                    && !childNode.getTextContent().equals(""))
            {
                String content = childNode.getTextContent();
                // 对于NULL0接口，移除其父节点
                if (TransNEDataTranslator.STR_NULL0.equals(content)
                        && "ifName".equals(childNode.getNodeName()))
                {
                    // Removes the ifName's parent from its grandparent. In a recursive call that
                    // parent is the node this call is iterating, and the caller's backwards loop
                    // keeps its lower indexes valid. The continue skips translating and descending
                    // into this child.
                    childNode.getParentNode().getParentNode().removeChild(childNode.getParentNode());
                    continue;
                }
                // 对接口名进行替换处理
                if (content.matches(TransNEDataTranslator.VMT_PORT_REG))
                {
                    // Worked example: GigabitEthernet3/0/5 splits into GigabitEthernet3, 0 and 5.
                    // The first digit run of the first part gives slot 3, and for a board named B
                    // the result is 3-B-5(PORT-5).
                    String[] splits = content.split("\\/");
                    if (splits.length >= ethernetSplitsNum)
                    {
                        String slotidStr = splits[0];
                        Matcher matcher = Pattern.compile("[0-9]+").matcher(slotidStr);
                        matcher.find();
                        int slotid = Integer.parseInt(matcher.group(0));
                        // Names with slot 0 keep their device-side form.
                        if (slotid > 0)
                        {
                            // The dot separates the port from the subinterface number; the middle
                            // number of the device name is not used.
                            String[] port = splits[2].split("\\.");
                            int portid = Integer.parseInt(port[0]);
                            content = slotid + "-" + datamgr.getBoardName(neid, slotid) + "-"
                                    + getPortName(neid, slotid, portid);
                            if (port.length > 1)
                            {
                                int vlanPort = Integer.valueOf(port[1]);
                                content = "" + ((vlanPort <= TransNEDataTranslator.MAX_VLAN_PORT
                                        && vlanPort > TransNEDataTranslator.VLAN_PORT_GAP)
                                                ? vlanPort
                                                        - TransNEDataTranslator.VLAN_PORT_GAP
                                                : vlanPort);
                            }
                        }
                    }
                }
                
                childNode.setTextContent(content);
            }
            
            if (childNode.getChildNodes().getLength() > 0)
            {
                // 递归解析
                translatorReceiveNode(neid, childNode);
            }
        }
    }
    
    /**
     * 过滤IP配置相关的报文信息
     * 
     * @param srcMsg 请求命令
     * @return String
     */
    public String filterIPConfigCmd(String srcMsg)
    {
        String resMsg = "";
        // 接口IPv4地址创建或删除配置
        String INTERFACE_END_REG =
                "<ifmAm4><am4CfgAddrs><am4CfgAddr operation=\"((create)|(delete))\">.*</am4CfgAddr></am4CfgAddrs></ifmAm4>";
        
        // Because .* is greedy, one match spans from the first address block's opening tag to the
        // last closing tag in the message, and replaceAll removes that whole span.
        Pattern pa = Pattern.compile(INTERFACE_END_REG);
        // srcMsg must not be null, because Pattern.matcher throws on null input.
        Matcher matcher = pa.matcher(srcMsg);
        
        // 过滤IP信息
        if (matcher.find())
        {
            TELogFactory.getNormalLogger().info("start filter ipconfig cmd. the src msg is:" + srcMsg);
            // Address blocks are removed first; then every ifm block that matches
            // INTERFACECREATE_CMD_REG is removed whole.
            resMsg = srcMsg.replaceAll(INTERFACE_END_REG, "");
            TELogFactory.getNormalLogger().info("filter ipconfig cmd. the final msg is:" + resMsg);
            resMsg = resMsg.replaceAll(INTERFACECREATE_CMD_REG, "");
            TELogFactory.getNormalLogger().info("end filter ipconfig cmd. the final msg is:" + resMsg);
        }
        else
        {
            // With no address operation, the message is returned as given and the create-interface
            // filter is not applied.
            resMsg = srcMsg;
        }
        return resMsg;
    }
    
    /**
     * featurename转换，替换整个xml中的特性节点名称
     * 
     * @param neid ne id
     * @param srcMsg 源请求命令
     * @param direction 修改方向
     * @param isE2E isE2E
     * @return 转换后的报文
     */
    public String refactFeatureName(int neid, String srcMsg, int direction, boolean isE2E)
    {
        // Feature renaming only happens for network elements that have this special attribute; for
        // the others the message is returned as given.
        if (!TESpecialAttrMgr.getInstance()
                .isNESupport(neid, "TE_FUNC_CFG_NE_L3ATTR",
                        "NETCONF_CMD_SUPPORT_FEATURE_CONVERT"))
        {
            return srcMsg;
        }
        List<String> strs = TESpecialAttrMgr.getInstance()
                .getNEAttrListValue(neid, "TE_FUNC_CFG_NE_L3ATTR",
                        "NETCONF_CMD_SUPPORT_FEATURE_CONVERT");
        // The attribute value must hold at least two names, with index 0 and index 1 forming the
        // pair to swap; a null message also returns early.
        if (srcMsg == null || strs == null || strs.size() < 2)
        {
            return srcMsg;
        }
        // Returns early when neither name occurs anywhere in the text.
        if (srcMsg.indexOf(strs.get(0)) < 0 && srcMsg.indexOf(strs.get(1)) < 0)
        {
            return srcMsg;
        }
        
        String srcName = "";
        String destName = "";
        
        // Any direction other than SEND or RECEIVE leaves both names empty, so the replacements
        // below turn < into < and > into > and the text comes back unchanged.
        if (direction == TransNEDataTranslator.SEND)
        {
            srcName = strs.get(0);
            destName = strs.get(1);
        }
        else if (direction == TransNEDataTranslator.RECEIVE)
        {
            srcName = strs.get(1);
            destName = strs.get(0);
        }
        
        // Outside the E2E path, network elements flagged with NOTSUPPORT_DTOOLS2DGNTL_ONVMT keep
        // their names.
        if (!isE2E && TESpecialAttrMgr.getInstance()
                .isNENotSupport(neid, "TE_FUNC_CFG_NE_L3ATTR",
                        "NOTSUPPORT_DTOOLS2DGNTL_ONVMT"))
        {
            return srcMsg;
        }
        
        TELogFactory.getNormalLogger().info("start convert featurename, src msg is:" + srcMsg);
        
        // Both names are used as regular expressions. Worked example with names a and b: <a
        // x="1">v</a> becomes <b x="1">v</a> after this line, and the next line turns a> into b>,
        // giving <b x="1">v</b>.
        String resStr = srcMsg.replaceAll("<" + srcName, "<" + destName);
        resStr = resStr.replaceAll(srcName + ">", destName + ">");
        
        TELogFactory.getNormalLogger().info("end convert featurename, dest msg is:" + resStr);
        return resStr;
    }
    
    /**
     * 端口名字计算，目前返回默认端口名称
     * 
     * @param neID ne id
     * @param slotID 单板号 
     * @param portID 端口号
     * @return 端口名称
     */
    private String getPortName(int neID, int slotID, int portID)
    {
        // The result depends only on portID, e.g. 5 gives 5(PORT-5); on the send path, the first
        // digit run of this text is read back as the port number.
        String defautName = portID + "(PORT-" + portID + ")";
   
        return defautName;
    }
    
}
