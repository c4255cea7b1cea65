/*
 * Keeps BU records in an XML configuration file and lists, looks up, creates, updates and deletes
 * them through the DOM. Each operation first loads the file with parseBUDataFile, which yields
 * null when the file is absent. Reads turn each "bu" element into a TEMarineBUPO through
 * getBUInfoFromNode and its port and line parsers. Writes edit the parsed Document and save the
 * whole tree with writeBUDataFile. The lookups by name, NE id, MAC and address all reparse the
 * file through queryAllBUInfo and share no cached state; results come back as integer codes, with
 * data added to caller-supplied lists.
 */
package com.huawei.nglct.nemgr.marine.bumanagement.budataoperation;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEBUCommonConstants;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineLineInfoHandler;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEBUBondDTLinePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEBUBondLinePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEBUPortPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineBUPO;
import com.huawei.nglct.util.xml.TERWCfgFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * BU数据文件操作服务
 */
public class TEBUDataFileOperService implements TEBUDataOperationInterface {
    /**
     * Removes every bu element whose name attribute appears in buNameList, then rewrites the file.
     * A null or empty list, or a file with no bu elements, returns 0 without writing. A missing
     * file returns 3840 and a parse exception returns 3843.
     */
    @Override
    public int deleteBU(List<String> buNameList) {
        if (null == buNameList || buNameList.isEmpty()) {
            return 0;
        }
        Document doc = null;
        try {
            doc = parseBUDataFile();
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Marine BU ----- Parse buinfo file is error!");
            return 3843;
        }
        if (null == doc)// 当文件不存在时，也认定为删除失败
        {
            return 3840;
        }
        NodeList buNodeList = doc.getElementsByTagName("bu");
        if (null == buNodeList || 0 == buNodeList.getLength()) {
            return 0;
        }
        // getElementsByTagName returns a live NodeList, so removing an element shrinks it at once.
        // Walking from the end keeps the indexes still to visit valid: with three bu elements,
        // removing index 2 leaves indexes 0 and 1 unchanged. A forward loop would skip the element
        // after each removal.
        for (int i = buNodeList.getLength() - 1; i >= 0; i--) {
            Element aElement = (Element) buNodeList.item(i);
            if (buNameList.contains(aElement.getAttribute("name"))) {
                // Each matching element is removed, so several bu elements that share a listed
                // name all go.
                aElement.getParentNode().removeChild(aElement);
            }
        }
        // Merges adjacent text nodes left behind by the removals before the tree is serialized.
        doc.normalize();
        return writeBUDataFile(doc);

    }

    /**
     * Adds one TEMarineBUPO per bu element, in document order, to the given list and returns 0. A
     * missing file returns 3840 and a parse exception returns 3843. Only the file parse is inside
     * the try, so a NumberFormatException from getBUInfoFromNode propagates to the caller.
     */
    @Override
    public int queryAllBUInfo(List<TEMarineBUPO> buSet) {
        Document doc = null;
        try {
            doc = parseBUDataFile();
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Marine BU ----- Parse buinfo file is error!");
            return 3843;
        }
        if (null == doc) {
            return 3840;
        }
        NodeList buNodeList = doc.getElementsByTagName("bu");
        TEMarineBUPO buInfo = null;
        if (null == buSet) {
            buSet = new ArrayList<TEMarineBUPO>();
        }
        int length = buNodeList.getLength();
        for (int i = 0; i < length; i++) {
            Node buNode = buNodeList.item(i);
            if (Node.ELEMENT_NODE == buNode.getNodeType()) {
                buInfo = getBUInfoFromNode(buNode);
                if (null != buSet) {
                    buSet.add(buInfo);
                }
            }
        }
        return 0;
    }

    /**
     * Reads the name, type, macaddr and pressure attributes, then dispatches each child element by
     * tag name. Tags starting with "port" become ports, lineinfoList and dtlineList become line
     * sets, mainbridge gives the primary line and lastOperTime the time. Other tags are ignored,
     * so the order of children does not matter.
     */
    private TEMarineBUPO getBUInfoFromNode(Node buNode) {
        if (null == buNode || Node.ELEMENT_NODE != buNode.getNodeType()) {
            return null;
        }
        TEMarineBUPO buInfo = new TEMarineBUPO();
        // Ports go straight into the set returned by getPortList; no setter is called for them
        // afterwards.
        Set<TEBUPortPO> buPortSet = buInfo.getPortList();

        Element buElement = (Element) buNode;
        buInfo.setBuName(buElement.getAttribute("name"));
        // type, pressure and mainbridge's value must be numeric or parsing throws
        // NumberFormatException.
        buInfo.setType(Integer.parseInt(buElement.getAttribute("type")));
        buInfo.setMacAddr(buElement.getAttribute("macaddr"));
        buInfo.setPressure(Integer.valueOf(buElement.getAttribute("pressure")));
        NodeList childNodeList = buNode.getChildNodes();
        TEBUPortPO buPort = null;
        Node childNode = null;
        int childLen = childNodeList.getLength();
        for (int i = 0; i < childLen; i++) {
            childNode = childNodeList.item(i);
            if (Node.ELEMENT_NODE != childNode.getNodeType()) {
                continue;
            }
            // Any tag starting with "port" counts, for example "portA" or "port1".
            if (childNode.getNodeName()
                .startsWith("port")) {
                // 此时获取的是端口信息
                buPort = parseBUPort(childNode);
                if (null != buPort) {
                    buPortSet.add(buPort);
                }
            } else if (childNode.getNodeName()
                .equals("lineinfoList")) {
                buInfo.setBondLineList(parseBUBondLine(((Element) childNode).getChildNodes()));
            } else if (childNode.getNodeName()
                .equals("dtlineList")) {
                buInfo.setBondDTLineList(parseBUBondDTLine(((Element) childNode).getChildNodes()));
            } else if (childNode.getNodeName()
                .equals("mainbridge")) {
                buInfo.setPrimaryLine(Integer.parseInt(((Element) childNode).getAttribute("value")));
            } else if (childNode.getNodeName().equals("lastOperTime")) {
                buInfo.setLastOperTime(((Element) childNode).getAttribute("value"));
            }
        }
        return buInfo;
    }

    /**
     * Returns null for a port element with no child nodes at all, so such a port is left out of
     * the BU. Each of the four settings is optional; when present, the first descendant with that
     * tag supplies the value attribute.
     */
    private TEBUPortPO parseBUPort(Node portInfoNode) {
        if (null == portInfoNode || Node.ELEMENT_NODE != portInfoNode.getNodeType()
            || 0 == ((Element) portInfoNode).getChildNodes().getLength()) {
            return null;
        }
        TEBUPortPO buPort = new TEBUPortPO();
        String portNodeName = portInfoNode.getNodeName();
        // The port name is only the last character of the tag: "portA" gives "A" and "port12"
        // gives "2".
        buPort.setPortName(String.valueOf(portNodeName.charAt(portNodeName.length() - 1)));
        NodeList bondSLMNodeList = ((Element) portInfoNode).getElementsByTagName("bondSLM");
        if (null != bondSLMNodeList && null != bondSLMNodeList.item(0)) {
            buPort.setBondSLM(((Element) bondSLMNodeList.item(0)).getAttribute("value"));
        }
        NodeList bondPFENodeList = ((Element) portInfoNode).getElementsByTagName("bondPFE");
        if (null != bondPFENodeList && null != bondPFENodeList.item(0)) {
            buPort.setBondPFE(((Element) bondPFENodeList.item(0)).getAttribute("value"));
        }
        NodeList isEarthList = ((Element) portInfoNode).getElementsByTagName("isEarth");
        if (null != isEarthList && null != isEarthList.item(0)) {
            buPort.setIsEarth(Short.parseShort(((Element) isEarthList.item(0)).getAttribute("value")));
        }
        NodeList elecDirectionList = ((Element) portInfoNode).getElementsByTagName("elecDirection");
        if (null != elecDirectionList && null != elecDirectionList.item(0)) {
            buPort.setElecDirection(Integer.parseInt(((Element) elecDirectionList.item(0)).getAttribute("value")));
        }
        return buPort;
    }

    /**
     * Takes the children of lineinfoList and returns null when there are none, so a BU may end up
     * with a null bond line list. Whitespace text nodes are skipped, and every element, whatever
     * its tag, becomes one line. The controlPort attribute is stored through setControlPart.
     */
    private Set<TEBUBondLinePO> parseBUBondLine(NodeList bondLineList) {
        if (null == bondLineList || 0 == bondLineList.getLength()) {
            return null;
        }
        Set<TEBUBondLinePO> bondlineSet = new HashSet<TEBUBondLinePO>();
        int lineLen = bondLineList.getLength();
        Node lineNode = null;
        for (int i = 0; i < lineLen; i++) {
            lineNode = bondLineList.item(i);
            if (Node.ELEMENT_NODE != lineNode.getNodeType()) {
                continue;
            }
            TEBUBondLinePO bondLine = new TEBUBondLinePO();
            Element te = (Element) lineNode;
            bondLine.setLineId(Integer.parseInt(te.getAttribute("id")));
            bondLine.setControlPart(Integer.parseInt(te.getAttribute("controlPort")));
            bondLine.setSrcNeID(Integer.parseInt(te.getAttribute("srcneid")));
            bondLine.setSnkNeID(Integer.parseInt(te.getAttribute("snkneid")));
            bondlineSet.add(bondLine);
        }
        return bondlineSet;
    }

    /**
     * DT counterpart of parseBUBondLine, reading the id, dtlineId, currentStatus, srcneid and
     * snkneid attributes of each element child of dtlineList. It likewise returns null for an
     * empty list.
     */
    private Set<TEBUBondDTLinePO> parseBUBondDTLine(NodeList bondLineList) {
        if (null == bondLineList || 0 == bondLineList.getLength()) {
            return null;
        }
        Set<TEBUBondDTLinePO> bondlineSet = new HashSet<TEBUBondDTLinePO>();
        int lineLen = bondLineList.getLength();
        Node lineNode = null;
        for (int i = 0; i < lineLen; i++) {
            lineNode = bondLineList.item(i);
            if (Node.ELEMENT_NODE != lineNode.getNodeType()) {
                continue;
            }
            TEBUBondDTLinePO bondLine = new TEBUBondDTLinePO();
            Element te = (Element) lineNode;
            bondLine.setLineId(Integer.parseInt(te.getAttribute("id")));
            bondLine.setDTLineId(Integer.parseInt(te.getAttribute("dtlineId")));
            bondLine.setCurrentStatus(Integer.parseInt(te.getAttribute("currentStatus")));
            bondLine.setSrcNeID(Integer.parseInt(te.getAttribute("srcneid")));
            bondLine.setSnkNeID(Integer.parseInt(te.getAttribute("snkneid")));
            bondlineSet.add(bondLine);
        }
        return bondlineSet;
    }

    /**
     * Returns 0 and adds the first BU whose name matches; 1090615228 when none matches. An
     * unreadable file returns the query's code; an empty file returns 1090615228.
     */
    @Override
    public int queryBUInfoByName(String buName, List<TEMarineBUPO> buList) {
        List<TEMarineBUPO> buSet = new ArrayList<TEMarineBUPO>();
        int resultCode = queryAllBUInfo(buSet);
        if (null == buSet || buSet.isEmpty()) {
            return 0 == resultCode ? 1090615228 : resultCode;
        }
        if (null == buList) {
            buList = new ArrayList<TEMarineBUPO>();
        }
        for (TEMarineBUPO tmpBu : buSet) {
            if (buName.equals(tmpBu.getBuName())) {
                buList.add(tmpBu);
                return 0;
            }
        }
        return 1090615228;

    }

    /**
     * Adds each BU that has a port whose bondSLM text contains the NE's real id. It returns query
     * failures unchanged, and returns 0 otherwise, even when nothing matches.
     */
    @Override
    public int queryBUInfoByNeid(int neid, List<TEMarineBUPO> bondNEBUSet) {
        List<TEMarineBUPO> buSet = new ArrayList<TEMarineBUPO>();
        int resultCode = queryAllBUInfo(buSet);
        if (0 != resultCode) {
            return resultCode;
        }
        if (null == buSet || buSet.isEmpty()) {
            return 0;
        }
        if (null == bondNEBUSet) {
            bondNEBUSet = new ArrayList<TEMarineBUPO>();
        }
        for (TEMarineBUPO bu : buSet) {
            Set<TEBUPortPO> buPortSet = bu.getPortList();
            for (TEBUPortPO buPort : buPortSet) {
                // An neid unknown to TENEListMgr gives null, so no BU is added and the method
                // still returns 0.
                TENE ne = TENEListMgr.getInstance().getNE(neid);
                // The test is a substring match on the real id as text: with bondSLM "12,15", real
                // id 5 matches through "15".
                if (null != ne
                    && buPort.getBondSLM()
                        .contains(String.valueOf(ne.getRealNEID()))) {
                    bondNEBUSet.add(bu);
                    // Stops at the first matching port, so each BU is added at most once.
                    break;
                }
            }
        }
        return 0;
    }

    /**
     * Unlike the queries, a missing file returns 3843 here. An existing BU with the same name
     * returns 1090615074. Another BU with the same MAC returns 1090615085, and this check parses
     * the file a second time.
     */
    @Override
    public int createBUInfo(TEMarineBUPO bu) {
        Document doc = parseBUDataFile();
        if (null == doc) {
            TELogFactory.getNormalLogger().error("Marine----Create BU in file system fail!");
            return 3843;
        }
        Element buElement = findBUElement(doc, bu.getBuName());
        if (null == buElement) {
            if (this.isMacExist(bu)) {
                TELogFactory.getNormalLogger().error("Marine----Create BU in file system fail! BU is exist!");
                return 1090615085;
            }
            addBUNode(bu, doc);
            doc.normalize();
            return writeBUDataFile(doc);
        } else {
            TELogFactory.getNormalLogger().error("Marine----Create BU in file system fail! BU is exist!");
            return 1090615074;
        }

    }

    /**
     * The MAC check runs before the document is read, and a BU name not found in the file returns
     * 3843. The name attribute is never rewritten, because it is the key used to find the element.
     */
    @Override
    public int updateBUInfo(TEMarineBUPO bu) {
        if (this.isMacExist(bu)) {
            TELogFactory.getNormalLogger().error("Marine----Modify BU in file system fail! BU is exist!");
            return 1090615085;
        }
        Document doc = parseBUDataFile();
        if (null == doc) {
            TELogFactory.getNormalLogger().error("Marine----Update BU in file system fail!");
            return 3843;
        }
        Element buElement = findBUElement(doc, bu.getBuName());
        if (null == buElement) {
            TELogFactory.getNormalLogger().error("Marine----Update BU in file system fail! BU is not exist!");
            return 3843;
        }
        modifyBUNode(bu, buElement, doc);
        doc.normalize();
        return writeBUDataFile(doc);

    }

    /**
     * 获取xml文档中的BU节点
     *
     * @param doc xml文档
     * @param buName BU名称
     * @return 找到的BU节点，未找到时为null
     */
    public Element findBUElement(Document doc, String buName) {
        // An empty name is treated like null and finds nothing.
        if (null == doc || null == buName || "".equals(buName)) {
            return null;
        }

        Element buElement = null;
        NodeList buNodeList = doc.getElementsByTagName("bu");
        int buNodeLen = buNodeList.getLength();
        for (int i = 0; i < buNodeLen; i++) {
            if (buNodeList.item(i)
                .getNodeType() == Node.ELEMENT_NODE) {
                buElement = (Element) buNodeList.item(i);
                if (buElement.getAttribute("name")
                    .equals(buName)) {
                    return buElement;
                }
            }
        }
        return null;
    }

    /**
     * 读取文件
     *
     * @return 解析后的文档，文件不存在时为null
     */
    private Document parseBUDataFile() {
        // The writer resolves the same BUINFO_FILEPATH through getBundleRWCfgFilePath, so reads
        // and writes target one file.
        File file = TERWCfgFile.getBundleRWCfgFileObj(getClass(), TEBUCommonConstants.BUINFO_FILEPATH);
        if (!file.exists()) {
            return null;
        }
        Document doc = TEParseXMLFile.parseFile(file);
        return doc;
    }

    /**
     * 添加BU节点
     *
     * @param bu
     * @param doc
     */
    private void addBUNode(TEMarineBUPO bu, Document doc) {
        // Builds the children in a DocumentFragment, in the order ports, lineinfoList, dtlineList,
        // mainbridge, lastOperTime, then appends the new bu element under the document root. Empty
        // port or line collections leave out their elements, while mainbridge and lastOperTime are
        // always written.
        if (null == bu) {
            return;
        }
        Element buElement = doc.createElement("bu");
        buElement.setAttribute("name", bu.getBuName());
        buElement.setAttribute("type", String.valueOf(bu.getType()));
        buElement.setAttribute("macaddr", bu.getMacAddr());
        buElement.setAttribute("pressure", String.valueOf(bu.getPressure()));

        // 端口信息
        DocumentFragment docFrag = doc.createDocumentFragment();
        if (null != bu.getPortList() && 0 != bu.getPortList()
            .size()) {
            createBUPortNodes(bu.getPortList(), docFrag, doc);
        }
        Element bondLineElm = null;

        // 基础链路
        if (null != bu.getBondLineList() && 0 != bu.getBondLineList()
            .size()) {
            bondLineElm = createBondLineList(bu.getBondLineList(), doc);
        }
        if (null != bondLineElm) {
            docFrag.appendChild(bondLineElm);
        }

        // DT链路
        Element bonddtLineElm = null;
        if (null != bu.getBondDTLineList() && 0 != bu.getBondDTLineList()
            .size()) {
            bonddtLineElm = createBondDTLineList(bu.getBondDTLineList(), doc);
        }
        if (null != bonddtLineElm) {
            docFrag.appendChild(bonddtLineElm);
        }

        // 最后的首选映射关系
        Element primaryLineElm = doc.createElement("mainbridge");
        primaryLineElm.setAttribute("value", String.valueOf(bu.getPrimaryLine()));
        docFrag.appendChild(primaryLineElm);

        // 添加最后操作时间
        Element lastOperTimeElm = doc.createElement("lastOperTime");
        lastOperTimeElm.setAttribute("value", String.valueOf(bu.getLastOperTime()));
        docFrag.appendChild(lastOperTimeElm);

        // Appending a fragment moves all of its children into buElement and leaves the fragment
        // empty.
        buElement.appendChild(docFrag);
        doc.getDocumentElement()
            .appendChild(buElement);
    }

    /**
     * 创建BU端口节点
     *
     * @param buPortSet
     * @param docFrag
     * @param doc
     */
    private void createBUPortNodes(Set<TEBUPortPO> buPortSet, DocumentFragment docFrag, Document doc) {
        // Writes one element per port, named "port" plus the port name, with bondSLM, bondPFE,
        // isEarth and elecDirection children that each carry a value attribute. parseBUPort reads
        // back only the last character of the tag, so one-character port names round-trip: "A"
        // becomes "portA" and is read back as "A".
        if (null == buPortSet || buPortSet.isEmpty() || null == docFrag) {
            return;
        }
        Element portElm = null;
        DocumentFragment portFrag = null;
        Element innerElm = null;
        for (TEBUPortPO buPort : buPortSet) { // 每循环添加一个端口信息
            portElm = doc.createElement("port" + buPort.getPortName());
            portFrag = doc.createDocumentFragment();
            // bondSLM
            innerElm = doc.createElement("bondSLM");
            innerElm.setAttribute("value", String.valueOf(buPort.getBondSLM()));
            portFrag.appendChild(innerElm);

            innerElm = doc.createElement("bondPFE");
            innerElm.setAttribute("value", String.valueOf(buPort.getBondPFE()));
            portFrag.appendChild(innerElm);

            // isEarth
            innerElm = doc.createElement("isEarth");
            innerElm.setAttribute("value", String.valueOf(buPort.getIsEarth()));
            portFrag.appendChild(innerElm);

            // 端口极化方向
            innerElm = doc.createElement("elecDirection");
            innerElm.setAttribute("value", String.valueOf(buPort.getElecDirection()));
            portFrag.appendChild(innerElm);
            portElm.appendChild(portFrag);
            docFrag.appendChild(portElm);
        }

    }

    /**
     * 创建BU基础链路列表节点
     *
     * @param bondLineSet
     * @param doc
     * @return 链路列表节点，无链路时为null
     */
    private Element createBondLineList(Set<TEBUBondLinePO> bondLineSet, Document doc) {
        // Returns null for a null or empty set. Callers then add no lineinfoList at all, and
        // parseBUBondLine later yields a null set for this BU.
        if (null == doc || null == bondLineSet || bondLineSet.isEmpty()) {
            return null;
        }
        Element bondLineElm = doc.createElement("lineinfoList");
        DocumentFragment bondLineFrg = doc.createDocumentFragment();

        Element lineElm = null;
        for (TEBUBondLinePO bondLine : bondLineSet) { // 每循环添加一条链路信息
            lineElm = doc.createElement("line");
            lineElm.setAttribute("id", String.valueOf(bondLine.getLineId()));
            lineElm.setAttribute("controlPort", String.valueOf(bondLine.getControlPart()));
            lineElm.setAttribute("srcneid", String.valueOf(bondLine.getSrcNeID()));
            lineElm.setAttribute("snkneid", String.valueOf(bondLine.getSnkNeID()));
            bondLineFrg.appendChild(lineElm);
        }
        bondLineElm.appendChild(bondLineFrg);
        return bondLineElm;
    }

    /**
     * Writes the same attributes that parseBUDataFile's DT parser reads, under a dtlineList
     * element with one "line" child per entry; returns null when the set is null or empty.
     */
    private Element createBondDTLineList(Set<TEBUBondDTLinePO> bondLineSet, Document doc) {
        if (null == doc || null == bondLineSet || bondLineSet.isEmpty()) {
            return null;
        }
        Element bondLineElm = doc.createElement("dtlineList");
        DocumentFragment bondLineFrg = doc.createDocumentFragment();

        Element lineElm = null;
        for (TEBUBondDTLinePO bondLine : bondLineSet) { // 每循环添加一条DT链路信息
            lineElm = doc.createElement("line");
            lineElm.setAttribute("id", String.valueOf(bondLine.getLineId()));
            lineElm.setAttribute("dtlineId", String.valueOf(bondLine.getDTLineId()));
            lineElm.setAttribute("currentStatus", String.valueOf(bondLine.getCurrentStatus()));
            lineElm.setAttribute("srcneid", String.valueOf(bondLine.getSrcNeID()));
            lineElm.setAttribute("snkneid", String.valueOf(bondLine.getSnkNeID()));
            bondLineFrg.appendChild(lineElm);
        }
        bondLineElm.appendChild(bondLineFrg);
        return bondLineElm;
    }

    /**
     * 修改文档中BU的内容
     *
     * @param bu
     * @param buElement
     * @param doc
     */
    private void modifyBUNode(TEMarineBUPO bu, Element buElement, Document doc) {
        // Ports are edited in place. Both line lists are replaced wholesale. mainbridge and
        // lastOperTime are updated only if those elements already exist; missing ones are not
        // created.
        if (null == bu || null == buElement) {
            return;
        }

        buElement.setAttribute("type", String.valueOf(bu.getType()));
        buElement.setAttribute("macaddr", bu.getMacAddr());
        buElement.setAttribute("pressure", String.valueOf(bu.getPressure()));
        modifyBUPortInfo(bu.getPortList(), buElement);

        modifyBUBondLineInfo(bu.getBondLineList(), buElement, doc);

        // 修改DT链路
        modifyBUBondDTLineInfo(bu.getBondDTLineList(), buElement, doc);

        // 修改最后首选映射关系
        NodeList primaryLineNodeList = buElement.getElementsByTagName("mainbridge");
        Node primaryLineLine = null;
        if (null != primaryLineNodeList && 0 != primaryLineNodeList.getLength()) {
            primaryLineLine = primaryLineNodeList.item(0);
        }
        if (null != primaryLineLine) {
            ((Element) primaryLineLine).setAttribute("value", String.valueOf(bu.getPrimaryLine()));
        }

        // 修改最后操作时间
        NodeList lastOperTimeNodeList = buElement.getElementsByTagName("lastOperTime");
        Node lastOperTime = null;
        if (null != lastOperTimeNodeList && 0 != lastOperTimeNodeList.getLength()) {
            lastOperTime = lastOperTimeNodeList.item(0);
        }
        if (null != lastOperTime) {
            ((Element) lastOperTime).setAttribute("value", String.valueOf(bu.getLastOperTime()));
        }

    }

    // 修改BU端口信息
    private void modifyBUPortInfo(Set<TEBUPortPO> buPortSet, Element buElement) {
        // Only updates port elements already present under the BU. Ports in the set with no
        // element are not added, and no element is removed.
        if (null == buPortSet || null == buElement || null == buElement.getChildNodes() || 0 == buElement.getChildNodes()
            .getLength()) {
            return;
        }
        NodeList childNodeList = buElement.getChildNodes();
        Node aNode = null;
        int childlen = childNodeList.getLength();
        for (int i = 0; i < childlen; i++) {
            aNode = childNodeList.item(i);
            if (aNode.getNodeType() == Node.ELEMENT_NODE && aNode.getNodeName()
                .startsWith("port")) {
                modifyPortElm(buPortSet, (Element) aNode);
            }
        }
    }

    // 修改某个板卡端口节点
    private void modifyPortElm(Set<TEBUPortPO> buPortSet, Element buPortElm) {
        if (null == buPortSet || null == buPortElm) {
            return;
        }
        // These defaults are written when no port in the set matches this element, so an element
        // such as "portB" with no port named "B" gets bondSLM "-1", bondPFE "-1", isEarth 0 and
        // elecDirection 0.
        String bondSlm = "-1";
        String bondPfe = "-1";
        int isEarth = 0;
        int elecDirection = 0;
        for (TEBUPortPO buPort : buPortSet) {
            // Matches by suffix: element "portA" matches port name "A".
            if (!buPortElm.getNodeName()
                .endsWith(String.valueOf(buPort.getPortName()))) {
                continue;
            }
            bondSlm = buPort.getBondSLM();
            bondPfe = buPort.getBondPFE();
            isEarth = buPort.getIsEarth();
            elecDirection = buPort.getElecDirection();
            break;
        }

        setElementValue(buPortElm, "bondSLM", String.valueOf(bondSlm));
        setElementValue(buPortElm, "bondPFE", String.valueOf(bondPfe));
        setElementValue(buPortElm, "isEarth", String.valueOf(isEarth));
        setElementValue(buPortElm, "elecDirection", String.valueOf(elecDirection));
    }

    /**
     * Sets the value attribute on the first descendant with the given tag; when there is no such
     * tag, nothing happens.
     */
    private void setElementValue(Element buPortElm, String tagName, String value) {
        NodeList nodeList = buPortElm.getElementsByTagName(tagName);
        Element aElm = null;
        if (null == nodeList || 0 == nodeList.getLength()) {
            return;
        }
        aElm = (Element) nodeList.item(0);
        aElm.setAttribute("value", value);
    }

    // 修改BU基础链路信息
    private void modifyBUBondLineInfo(Set<TEBUBondLinePO> bondLineSet, Element buElement, Document doc) {
        // Removes the existing lineinfoList and builds a new one from the set. A null or empty set
        // leaves the BU with no lineinfoList.
        if (null == buElement) {
            return;
        }
        NodeList nodeList = buElement.getElementsByTagName("lineinfoList");
        Node lineListNode = null;
        if (null != nodeList && 0 != nodeList.getLength()) {
            lineListNode = nodeList.item(0);
            buElement.removeChild(lineListNode);
        }

        Element lineListElm = createBondLineList(bondLineSet, doc);
        if (null != lineListElm) {
            // The new list is appended at the end, after mainbridge and lastOperTime, which
            // changes the child order. getBUInfoFromNode dispatches by tag name, so reading is
            // unaffected.
            buElement.appendChild(lineListElm);
        }
    }

    /**
     * Same replace-and-append as modifyBUBondLineInfo, for the dtlineList element.
     */
    private void modifyBUBondDTLineInfo(Set<TEBUBondDTLinePO> bondLineSet, Element buElement, Document doc) {
        if (null == buElement) {
            return;
        }
        NodeList nodeList = buElement.getElementsByTagName("dtlineList");
        Node lineListNode = null;
        if (null != nodeList && 0 != nodeList.getLength()) {
            lineListNode = nodeList.item(0);
            buElement.removeChild(lineListNode);
        }

        Element lineListElm = createBondDTLineList(bondLineSet, doc);
        if (null != lineListElm) {
            buElement.appendChild(lineListElm);
        }
    }

    /**
     * 把dom对象输出到xml文件中
     *
     * @param doc
     * @return 操作结果码
     */
    private synchronized int writeBUDataFile(Document doc) {
        // Serializes the whole document over the file and returns 0 on success, or 1052 on
        // failure. Synchronized, so writes from the same instance do not interleave.
        try {
            // 把dom对象转换为xml文档源类
            Source source = new DOMSource(doc);
            File file = null;
            String realFilePath = "";
            realFilePath = TERWCfgFile.getBundleRWCfgFilePath(getClass(), TEBUCommonConstants.BUINFO_FILEPATH);
            file = new File(realFilePath);

            Result result = new StreamResult(file);
            // A file that is not writable is deleted first so the transformer can create it anew;
            // if deletion fails, 1052 is returned. File.canWrite is also false for a file that
            // does not exist, and deleting that fails, so this path needs an existing file.
            if (!file.canWrite()) {
                boolean isSucc = file.delete();
                if (!isSucc) {
                    return 1052;
                }
            }
            TransformerFactory tf = TEMarineLineInfoHandler.xformer();
            // 禁止访问外部DTD和样式表
            tf.setAttribute("http://javax.xml.XMLConstants/property/accessExternalDTD", "");
            tf.setAttribute("http://javax.xml.XMLConstants/property/accessExternalStylesheet", "");

            // 使用一个转化器
            Transformer xformer = tf.newTransformer();
            // 将dom对象写入xml文件
            xformer.transform(source, result);
            return 0;
        } catch (TransformerConfigurationException e) {
            return 1052;
        } catch (TransformerException e) {
            return 1052;
        }

    }

    /**
     * 检查同一个xml文档中其他BU是否存在相同的MAC地址
     *
     * @param buPO 待添加的BU
     * @return true存在，false 不存在
     */
    private boolean isMacExist(TEMarineBUPO buPO) {
        // Reports a conflict only for a BU with a different name, so updating a BU with its own
        // MAC passes. MACs compare case-insensitively, so "AA:BB" equals "aa:bb". If the file
        // cannot be read or holds no BUs, it reports no conflict.
        if (null == buPO) {
            return false;
        }
        List<TEMarineBUPO> buList = new ArrayList<TEMarineBUPO>();
        int result = this.queryAllBUInfo(buList);

        if (0 != result || null == buList || buList.isEmpty()) {
            return false;
        }

        for (TEMarineBUPO tmpBuPO : buList) {
            if (!tmpBuPO.getBuName()
                .equals(buPO.getBuName()) && tmpBuPO.getMacAddr()
                    .equalsIgnoreCase(buPO.getMacAddr())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the first BU whose MAC equals buAddr, ignoring case. Returns null when the query
     * fails, when the file has no BUs or when nothing matches.
     */
    @Override
    public TEMarineBUPO getBUInfoByAddress(String buAddr) {
        List<TEMarineBUPO> buList = new ArrayList<TEMarineBUPO>();
        int result = this.queryAllBUInfo(buList);

        if (0 != result || null == buList || 0 == buList.size()) {
            return null;
        }

        for (TEMarineBUPO tmpBuPO : buList) {
            if (tmpBuPO.getMacAddr()
                .equalsIgnoreCase(buAddr)) {
                return tmpBuPO;
            }
        }

        return null;
    }
}
