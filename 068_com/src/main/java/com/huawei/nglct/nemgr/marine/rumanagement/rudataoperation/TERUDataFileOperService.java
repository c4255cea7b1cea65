/*
 * Keeps the RU records of an XML file (conf/rumanagement/ruinfo.xml) in step with TEMarineRUPO
 * objects, treating the file itself as the only store. Every public operation parses the whole
 * file into a DOM, then reads or edits "ru" elements. Write operations serialize the whole
 * document back through writeRUDataFile. Reading goes through getRUInfoFromNode, which copies an
 * ru element's attributes and its child list sections into PO sets. Writing goes the other way
 * through getElement and the create*List builders, and updates replace whole sections through the
 * modify* helpers. Results are int status codes with 0 for success, and no state is held between
 * calls other than the file.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineLineInfoHandler;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUBandWithPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUBondLinePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUChannelAttenuationPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUDTPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUInternalStatusPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUWSSBackupPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUWavePlanIDPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUWavePlanPO;
import com.huawei.nglct.util.xml.TERWCfgFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.XMLConstants;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.springframework.util.CollectionUtils;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TERUDataFileOperService implements TERUDataOperationInterface {

    /**
     * fpname value of the first "ru" element written by createRUInfo, which always writes one
     * element with this value.
     */
    private static final int FP_NUM1 = 1;

    /**
     * An fpName that parses to this value makes createRUInfo write a second "ru" element carrying
     * it, besides the FP_NUM1 one.
     */
    private static final int FP_NUM2 = 2;

    private static final String LINE = "line";

    private static final String NAME = "name";

    private static final String FPNAME = "fpname";

    private static final String LINEID = "lineID";

    private static final String WAVECHANNEL_NUM = "waveChannelNum";

    private static final String CURRENT_STATUS = "CurrentStatus";

    private static final String WSS_LINEID = "LineId";

    /**
     * Logged by createRUInfo, importRUInfo and importRUInfoByFpName both for a duplicate RU name
     * and for a MAC address already used by another RU.
     */
    private static final String RU_EXIXT_ERRINFO = "Marine----Create RU in file system fail! RU is exist!";

    /**
     * The same relative path is handed to TERWCfgFile by both parseRUDataFile and writeRUDataFile.
     */
    private static final String RUINFO_FILEPATH =
            "conf" + File.separator + "rumanagement" + File.separator + "ruinfo.xml";

    /**
     * Description: deleteRU
     *
     * @param ruNameList ruNameList
     * @param fpNameList fpNameList
     * @return int
     */
    public int deleteRU(List<String> ruNameList, List<String> fpNameList) {
        // Nothing to delete counts as success, and the file is not touched.
        if (ruNameList == null || ruNameList.isEmpty() || fpNameList == null || fpNameList.isEmpty()) {
            return 0;
        }

        Document doc = null;

        // Only the parse is guarded; any exception from it is logged and mapped to 3843 before the
        // document is used.
        try {
            doc = parseRUDataFile();
        } catch(Exception e) {
            TELogFactory.getNormalLogger().error("Marine RU ----- Parse ruinfo file is error!");
            return 3843;
        }

        // parseRUDataFile returns null when the file object is null or the file does not exist.
        if (null == doc) {
            return 3840;
        }

        // getElementsByTagName returns a live list, so removals made by setNode show up in it at
        // once and later pairs see the shrunken list.
        NodeList ruNodeList = doc.getElementsByTagName("ru");
        if (ruNodeList == null || 0 == ruNodeList.getLength()) {
            return 0;
        }

        // fpNameList must be at least as long as ruNameList, because get(i) on the shorter list
        // throws IndexOutOfBoundsException.
        for (int i = 0; i < ruNameList.size(); i++) {
            String ru = ruNameList.get(i);
            String fp = fpNameList.get(i);
            setNode(ruNodeList, ru, fp);
        }

        // Merges adjacent text nodes left behind after removals before the document is serialized.
        doc.normalize();

        return writeRUDataFile(doc);
    }

    /**
     * Description: deleteRU
     *
     * @param ruNameList ruNameList
     * @return int
     */
    @Override
    public int deleteRU(List<String> ruNameList) {
        return 0;
    }

    /**
     * Detaches from its parent each "ru" element matching both ruName and fp; several matching
     * elements are all removed.
     */
    private void setNode(NodeList ruNodeList, String ruName, String fp) {
        Element aElement = null;
        // Walks from the end because removing an element from the live list shifts every later
        // index down by one. A forward walk would skip the element that moves into the removed
        // slot.
        for (int nodeIndex = ruNodeList.getLength() - 1; nodeIndex >= 0; nodeIndex--) {
            if (ruNodeList.item(nodeIndex) instanceof Element) {
                aElement = (Element) ruNodeList.item(nodeIndex);
            }
            if (aElement != null) {
                // getAttribute returns an empty string for a missing attribute, so elements
                // without a name or fpname never match a non-empty argument.
                if (ruName.equals(aElement.getAttribute(NAME)) && fp.equals(aElement.getAttribute(FPNAME))) {
                    Node node2 = aElement.getParentNode();
                    node2.removeChild(aElement);
                }
            }
        }
    }

    /**
     * Description: queryAllRUInfo
     *
     * @param ruSet ruSet
     * @return int
     */
    @Override
    public int queryAllRUInfo(List<TEMarineRUPO> ruSet) {
        Document doc = null;

        // A NumberFormatException raised later by setBaseInfo or the list parsers is outside this
        // try and reaches the caller.
        try {
            doc = parseRUDataFile();
        } catch(Exception e) {
            TELogFactory.getNormalLogger().error("Marine RU ----- Parse buinfo file is error!");
            return 3843;
        }

        if (null == doc) {
            return 3840;
        }

        NodeList ruNodeList = doc.getElementsByTagName("ru");
        TEMarineRUPO ruInfo = null;
        for (int i = 0; i < ruNodeList.getLength(); i++) {
            Node ruNode = ruNodeList.item(i);
            // getElementsByTagName yields only elements, so this check passes for every item.
            if (Node.ELEMENT_NODE == ruNode.getNodeType()) {
                ruInfo = getRUInfoFromNode(ruNode);
                // A null ruSet is accepted: the file is still parsed and every element converted,
                // but nothing is kept.
                if (ruSet != null) {
                    ruSet.add(ruInfo);
                }
            }

        }

        // An existing file with no "ru" elements also yields 0 and leaves ruSet unchanged.
        return 0;
    }

    /**
     * Description: queryRUInfoByNeid
     *
     * @param neid neid
     * @param ruSet ruSet
     * @return int
     */
    @Override
    public int queryRUInfoByNeid(int neid, List<TEMarineRUPO> ruSet) {
        return 0;
    }

    /**
     * Description: queryRUInfoByMacAddr
     *
     * @param macAddr macAddr
     * @param ruSet ruSet
     * @return int
     */
    @Override
    public int queryRUInfoByMacAddr(String macAddr, List<TEMarineRUPO> ruSet) {
        return 0;
    }

    /**
     * Description: queryRUInfoByName
     *
     * @param ruName ruName
     * @param ruSet ruSet
     * @return int
     */
    @Override
    public int queryRUInfoByName(String ruName, List<TEMarineRUPO> ruSet) {
        return 0;
    }

    /**
     * Description: queryRUInfoByName
     *
     * @param ruName ruName
     * @param fpName fpName
     * @param ruList ruList
     * @return int
     */
    public int queryRUInfoByName(String ruName, String fpName, List<TEMarineRUPO> ruList) {
        List<TEMarineRUPO> ruSet = new ArrayList<TEMarineRUPO>();

        int resultCode = queryAllRUInfo(ruSet);

        // When nothing was read, queryAllRUInfo's own code passes through. That code is 0 for a
        // file without RUs, so 0 here does not guarantee that ruList got an entry.
        if (ruSet.isEmpty()) {
            return resultCode;
        }

        // ruName and fpName must be non-null, since equals is called on them; a null argument
        // throws NullPointerException.
        for (TEMarineRUPO tmpRu : ruSet) {
            if (ruName.equals(tmpRu.getRuName()) && fpName.equals(tmpRu.getFpName())) {
                ruList.add(tmpRu);
                return 0;
            }
        }

        return 1090615228;
    }

    /**
     * Description: getRUInfoFromNode
     *
     * @param ruNode ruNode
     * @return TEMarineRUPO
     */
    private TEMarineRUPO getRUInfoFromNode(Node ruNode) {
        TEMarineRUPO ruInfo = new TEMarineRUPO();

        if (null == ruNode || Node.ELEMENT_NODE != ruNode.getNodeType()) {
            return ruInfo;
        }

        Element ruElement = (Element) ruNode;

        // Attributes are read first so that the PO carries name and fpname even when the element
        // has no child sections.
        setBaseInfo(ruInfo, ruElement);

        NodeList childNodeList = ruNode.getChildNodes();
        // Each child goes through isModifyRU1, isModifyRU2 and isModifyRU3 in turn until one
        // reports that it handled the child. A section name that appears twice under one "ru" is
        // parsed twice, and the later set replaces the earlier one.
        for (int i = 0; i < childNodeList.getLength(); i++) {
            Node childNode = childNodeList.item(i);
            if (isModifyRU1(ruInfo, childNode)) {
                continue;
            }
            if (isModifyRU2(ruInfo, childNode)) {
                continue;
            }
            isModifyRU3(ruInfo, childNode);

        }
        return ruInfo;
    }

    /**
     * Last step of the dispatch chain, handling ChannelAttenuList, internalStatusList and
     * BondDTList. A child matching none of the section names leaves the PO unchanged.
     */
    private void isModifyRU3(TEMarineRUPO ruInfo, Node childNode) {
        if ("ChannelAttenuList".equals(childNode.getNodeName())) {
            ruInfo.setChannelAttenuList(parseChannelAttenuationList(childNode.getChildNodes()));
        }
        if ("internalStatusList".equals(childNode.getNodeName())) {
            ruInfo.setInternalStatusList(parseRUInternalStatusList(childNode.getChildNodes()));
            return;
        }
        if ("BondDTList".equals(childNode.getNodeName())) {
            ruInfo.setBondDTList(parseRUBondDTList(childNode.getChildNodes()));
        }
    }

    /**
     * Returns true once it has handled wavePlanList or bandWidthList, so the chain stops there.
     */
    private boolean isModifyRU2(TEMarineRUPO ruInfo, Node childNode) {
        if ("wavePlanList".equals(childNode.getNodeName())) {
            ruInfo.setWavePlanList(parseRUWavePlanList(childNode.getChildNodes()));
            return true;
        }
        if ("bandWidthList".equals(childNode.getNodeName())) {
            ruInfo.setBandWithList(parseRUBandWithList(childNode.getChildNodes()));
            return true;
        }
        // After WSSBackupList is parsed the method still returns false, so isModifyRU3 also runs
        // for this child but matches none of its names.
        if ("WSSBackupList".equals(childNode.getNodeName())) {
            ruInfo.setWSSBackupList(parseWssBackupList(childNode.getChildNodes()));
        }
        return false;
    }

    /**
     * Returns true for text, comment and other non-element children so the chain skips them, and
     * for the two sections it parses itself.
     */
    private boolean isModifyRU1(TEMarineRUPO ruInfo, Node childNode) {
        if (Node.ELEMENT_NODE != childNode.getNodeType()) {
            return true;
        }
        if ("lineinfoList".equals(childNode.getNodeName())) {
            ruInfo.setBondLineList(parseRUBondLine(childNode.getChildNodes()));
            return true;
        }
        if ("wavePlanIDList".equals(childNode.getNodeName())) {
            ruInfo.setWavePlanIDList(parseRUWavePlanIdList(childNode.getChildNodes()));
            return true;
        }
        return false;
    }

    /**
     * type and pressure go through Integer.parseInt. A missing attribute reads as an empty string
     * and throws NumberFormatException, while the string fields simply become empty.
     */
    private void setBaseInfo(TEMarineRUPO ruInfo, Element ruElement) {
        ruInfo.setRuName(ruElement.getAttribute("name"));
        ruInfo.setType(Integer.parseInt(ruElement.getAttribute("type")));
        ruInfo.setMacAddr(ruElement.getAttribute("macaddr"));
        ruInfo.setPressure(Integer.parseInt(ruElement.getAttribute("pressure")));
        ruInfo.setFpName(ruElement.getAttribute(FPNAME));
        ruInfo.setRuVersion(ruElement.getAttribute("ruversion"));
        ruInfo.setRemarks(ruElement.getAttribute("remarks"));
    }

    /**
     * Each element child becomes one PO. Only lineID is numeric; the other four attributes are
     * copied as strings.
     */
    private Set<TEMarineRUInternalStatusPO> parseRUInternalStatusList(NodeList internalStatusNodeList) {
        Set<TEMarineRUInternalStatusPO> internalStatusPOSet = new HashSet<TEMarineRUInternalStatusPO>();

        if (internalStatusNodeList == null || 0 == internalStatusNodeList.getLength()) {
            return internalStatusPOSet;
        }

        for (int i = 0; i < internalStatusNodeList.getLength(); i++) {
            Node statusNode = internalStatusNodeList.item(i);

            if (statusNode.getNodeType() == Node.ELEMENT_NODE) {
                TEMarineRUInternalStatusPO statusPO = new TEMarineRUInternalStatusPO();
                Element te = null;
                // Always true after the ELEMENT_NODE check above, so te is never null here.
                if (statusNode instanceof Element) {
                    te = (Element) statusNode;
                }
                if (te != null) {
                    statusPO.setLineId(Integer.parseInt(te.getAttribute(LINEID)));
                    statusPO.setOutputName(te.getAttribute("outputName"));
                    statusPO.setCurrentValue(te.getAttribute("currentValue"));
                    statusPO.setBaseLineValue(te.getAttribute("baseLineValue"));
                    statusPO.setUnit(te.getAttribute("unit"));
                }
                // Elements with equal field values collapse into one entry if the PO's equals and
                // hashCode compare those fields.
                internalStatusPOSet.add(statusPO);
            }
        }
        return internalStatusPOSet;
    }

    /**
     * parse bond line information
     *
     * @param bondLineList the source node list
     * @return the target set
     */
    private Set<TEMarineRUBondLinePO> parseRUBondLine(NodeList bondLineList) {
        Set<TEMarineRUBondLinePO> bondlineSet = new HashSet<TEMarineRUBondLinePO>();

        if (bondLineList == null || 0 == bondLineList.getLength()) {
            return bondlineSet;
        }

        for (int i = 0; i < bondLineList.getLength(); i++) {
            Node lineNode = bondLineList.item(i);
            if (Node.ELEMENT_NODE == lineNode.getNodeType()) {
                TEMarineRUBondLinePO bondLine = new TEMarineRUBondLinePO();
                Element te = (Element) lineNode;
                bondLine.setLineId(Integer.parseInt(te.getAttribute("id")));
                bondLine.setControlPart(Integer.parseInt(te.getAttribute("controlPort")));
                bondLine.setSrcNeID(Integer.parseInt(te.getAttribute("srcneid")));
                bondLine.setSnkNeID(Integer.parseInt(te.getAttribute("snkneid")));
                bondLine.setCommandCode(Integer.parseInt(te.getAttribute("commandCode")));
                bondLine.setActivateStatus(Integer.parseInt(te.getAttribute("activateStatus")));
                bondlineSet.add(bondLine);
            }
        }

        return bondlineSet;
    }

    /**
     * get wave plan id list
     *
     * @param wavePlanIdList the source node list
     * @return the target set
     */
    private Set<TEMarineRUWavePlanIDPO> parseRUWavePlanIdList(NodeList wavePlanIdList) {
        if (wavePlanIdList == null || 0 == wavePlanIdList.getLength()) {
            return new HashSet<TEMarineRUWavePlanIDPO>();
        }
        Set<TEMarineRUWavePlanIDPO> wavePlanIdSet = new HashSet<TEMarineRUWavePlanIDPO>();
        for (int i = 0; i < wavePlanIdList.getLength(); i++) {
            Node lineNode = wavePlanIdList.item(i);
            if (Node.ELEMENT_NODE == lineNode.getNodeType()) {
                TEMarineRUWavePlanIDPO wavePlanId = new TEMarineRUWavePlanIDPO();
                Element te = (Element) lineNode;
                wavePlanId.setLineId(Integer.parseInt(te.getAttribute(LINEID)));
                wavePlanId.setBranchWPValue(Integer.parseInt(te.getAttribute("branchWP")));
                wavePlanId.setTrunkWPValue(Integer.parseInt(te.getAttribute("trunkWP")));
                wavePlanIdSet.add(wavePlanId);
            }
        }
        return wavePlanIdSet;
    }

    /**
     * parse wave plan list
     *
     * @param wavePlanList the source node list
     * @return the target set
     */
    private Set<TEMarineRUWavePlanPO> parseRUWavePlanList(NodeList wavePlanList) {
        if (wavePlanList == null || 0 == wavePlanList.getLength()) {
            return new HashSet<TEMarineRUWavePlanPO>();
        }
        Set<TEMarineRUWavePlanPO> wavePlanSet = new HashSet<TEMarineRUWavePlanPO>();
        for (int i = 0; i < wavePlanList.getLength(); i++) {
            Node lineNode = wavePlanList.item(i);
            if (Node.ELEMENT_NODE == lineNode.getNodeType()) {
                TEMarineRUWavePlanPO wavePlan = new TEMarineRUWavePlanPO();
                Element te = (Element) lineNode;
                wavePlan.setLineId(Integer.parseInt(te.getAttribute(LINEID)));
                wavePlan.setWavePlanName(te.getAttribute("wavePlanName"));
                wavePlan.setWaveChannelNum(Integer.parseInt(te.getAttribute(WAVECHANNEL_NUM)));
                wavePlan.setCenterFreq(te.getAttribute("centerFreq"));
                wavePlan.setBandWidth(te.getAttribute("bandWidth"));
                wavePlanSet.add(wavePlan);
            }
        }
        return wavePlanSet;
    }

    /**
     * parse band with list
     *
     * @param bandWithList the source node list
     * @return the target set
     */
    private Set<TEMarineRUBandWithPO> parseRUBandWithList(NodeList bandWithList) {
        if (bandWithList == null || 0 == bandWithList.getLength()) {
            return new HashSet<TEMarineRUBandWithPO>();
        }
        Set<TEMarineRUBandWithPO> bandWithSet = new HashSet<TEMarineRUBandWithPO>();
        for (int i = 0; i < bandWithList.getLength(); i++) {
            Node lineNode = bandWithList.item(i);
            if (Node.ELEMENT_NODE == lineNode.getNodeType()) {
                TEMarineRUBandWithPO bandWith = new TEMarineRUBandWithPO();
                Element te = (Element) lineNode;
                bandWith.setLineId(Integer.parseInt(te.getAttribute(LINEID)));
                bandWith.setWaveChannelNum(Integer.parseInt(te.getAttribute(WAVECHANNEL_NUM)));
                bandWith.setAddOrDrop(Integer.parseInt(te.getAttribute("addAndDropToBranch")));
                bandWithSet.add(bandWith);
            }
        }
        return bandWithSet;
    }

    /**
     * Looks attributes up by exact name through the attribute map. getNamedItem returns null when
     * CurrentStatus or LineId is absent, and the following getNodeValue then throws
     * NullPointerException.
     */
    private Set<TEMarineRUWSSBackupPO> parseWssBackupList(NodeList wssBackupList) {

        Set<TEMarineRUWSSBackupPO> wssBackupSet = new HashSet<TEMarineRUWSSBackupPO>();
        if (wssBackupList == null || 0 == wssBackupList.getLength()) {
            return wssBackupSet;
        }
        for (int i = 0; i < wssBackupList.getLength(); i++) {
            Node wssBackupNode = wssBackupList.item(i);

            if (wssBackupNode.getNodeType() == Node.ELEMENT_NODE) {
                TEMarineRUWSSBackupPO wssBackupPO = new TEMarineRUWSSBackupPO();
                wssBackupPO.setCurrentStatus(
                        Integer.parseInt(wssBackupNode.getAttributes().getNamedItem(CURRENT_STATUS).getNodeValue()));
                wssBackupPO.setLineId(Integer.parseInt(wssBackupNode.getAttributes().getNamedItem(WSS_LINEID).getNodeValue()));
                wssBackupSet.add(wssBackupPO);
            }
        }
        return wssBackupSet;
    }

    /**
     * Every channel attenuation element must carry OutputName, WaveChannelNum, AttenRate and
     * LineId. WaveChannelNum and LineId must be integers.
     */
    private Set<TEMarineRUChannelAttenuationPO> parseChannelAttenuationList(NodeList channelAttenList) {
        Set<TEMarineRUChannelAttenuationPO> channelAttenSet = new HashSet<TEMarineRUChannelAttenuationPO>();
        if (channelAttenList == null || 0 == channelAttenList.getLength()) {
            return channelAttenSet;
        }
        for (int i = 0; i < channelAttenList.getLength(); i++) {
            Node channelAttenNode = channelAttenList.item(i);

            if (channelAttenNode.getNodeType() == Node.ELEMENT_NODE) {
                TEMarineRUChannelAttenuationPO channelAttenPO = new TEMarineRUChannelAttenuationPO();
                channelAttenPO.setOutputName(channelAttenNode.getAttributes().getNamedItem("OutputName").getNodeValue());
                channelAttenPO.setWaveChannelNum(
                        Integer.parseInt(channelAttenNode.getAttributes().getNamedItem("WaveChannelNum").getNodeValue()));
                channelAttenPO.setAttenRate(channelAttenNode.getAttributes().getNamedItem("AttenRate").getNodeValue());
                channelAttenPO.setLineId(
                        Integer.parseInt(channelAttenNode.getAttributes().getNamedItem(WSS_LINEID).getNodeValue()));
                channelAttenSet.add(channelAttenPO);
            }
        }
        return channelAttenSet;

    }

    /**
     * Reads LineId and CurrentStatus, the same names used by createBondDTList and by the WSS
     * backup section.
     */
    private Set<TEMarineRUDTPO> parseRUBondDTList(NodeList bondDTList) {
        Set<TEMarineRUDTPO> bondDTSet = new HashSet<TEMarineRUDTPO>();

        if (bondDTList == null || 0 == bondDTList.getLength()) {
            return bondDTSet;
        }

        for (int i = 0; i < bondDTList.getLength(); i++) {
            Node lineNode = bondDTList.item(i);
            if (Node.ELEMENT_NODE == lineNode.getNodeType()) {
                TEMarineRUDTPO bondDT = new TEMarineRUDTPO();
                Element te = null;
                if (lineNode instanceof Element) {
                    te = (Element) lineNode;
                }
                if (te != null) {
                    bondDT.setLineId(Integer.parseInt(te.getAttribute(WSS_LINEID)));
                    bondDT.setCurrentStatus(Integer.parseInt(te.getAttribute(CURRENT_STATUS)));
                }
                bondDTSet.add(bondDT);
            }
        }

        return bondDTSet;
    }

    /**
     * Returns the WSS backup set of the first RU matching both name and fp, or a new empty set
     * when nothing matches. A parse failure also gives an empty set, because the status code is
     * ignored.
     */
    public Set<TEMarineRUWSSBackupPO> queryWssBackupStatus(String ruName, String fpName) {
        List<TEMarineRUPO> ruSet = new ArrayList<TEMarineRUPO>();

        queryAllRUInfo(ruSet);

        if (ruSet.isEmpty()) {
            return new HashSet<TEMarineRUWSSBackupPO>();
        }

        for (TEMarineRUPO tmpRu : ruSet) {
            if (ruName.equals(tmpRu.getRuName()) && fpName.equals(tmpRu.getFpName())) {
                return tmpRu.getWSSBackupList();
            }
        }

        return new HashSet<TEMarineRUWSSBackupPO>();
    }

    /**
     * Unlike queryRUInfoByName, this collects every fp variant of the name. A name created with
     * two fps therefore adds two POs to ruList.
     */
    public void queryRUInfoByRuName(String ruName, List<TEMarineRUPO> ruList) {
        List<TEMarineRUPO> ruSet = new ArrayList<TEMarineRUPO>();

        queryAllRUInfo(ruSet);

        for (TEMarineRUPO tmpRu : ruSet) {
            if (ruName.equals(tmpRu.getRuName())) {
                ruList.add(tmpRu);
            }
        }

    }

    /**
     * Description: createRUInfo
     *
     * @param ru ru
     * @return int
     */
    @Override
    public int createRUInfo(TEMarineRUPO ru) {
        // Unlike deleteRU and queryAllRUInfo, the parse here is not wrapped in a try, so a parse
        // exception reaches the caller.
        Document doc = parseRUDataFile();

        if (null == doc) {
            TELogFactory.getNormalLogger().error("Marine----Create RU in file system fail!");
            return 3843;
        }

        // Matching is by name alone, so an RU present only on fp 2 still blocks creating the same
        // name on fp 1.
        List<Element> elementList = findRUElement(doc, ru.getRuName());

        if (null != elementList && !elementList.isEmpty()) {
            TELogFactory.getNormalLogger().error(RU_EXIXT_ERRINFO);
            return 1090615074;
        }

        // isMacExist parses the file again on its own; the document parsed above is not shared
        // with it.
        if (isMacExist(ru)) {
            TELogFactory.getNormalLogger().error(RU_EXIXT_ERRINFO);
            return 1090615085;
        }

        // Example: fpName "2" writes two "ru" elements with fpname 1 and 2; "1" or any other
        // integer writes only fpname 1. A non-numeric fpName throws NumberFormatException.
        if (Integer.parseInt(ru.getFpName()) == FP_NUM2) {
            addRUNode(ru, doc, FP_NUM1);
            addRUNode(ru, doc, FP_NUM2);

        } else {
            addRUNode(ru, doc, FP_NUM1);
        }

        doc.normalize();

        return writeRUDataFile(doc);
    }

    /**
     * Same duplicate checks as createRUInfo, but it writes a single element with the PO's own fp
     * and all of its child sections. Every failure is only logged, because nothing is returned.
     */
    public void importRUInfo(TEMarineRUPO ru) {
        Document doc = parseRUDataFile();

        if (null == doc) {
            TELogFactory.getNormalLogger().error("Marine----Create RU in file system fail!");
            return;
        }

        List<Element> elementList = findRUElement(doc, ru.getRuName());

        if (null != elementList && !elementList.isEmpty()) {
            TELogFactory.getNormalLogger().error(RU_EXIXT_ERRINFO);
            return;
        }

        if (isMacExist(ru)) {
            TELogFactory.getNormalLogger().error(RU_EXIXT_ERRINFO);
            return;
        }

        // Unlike createRUInfo, the fpname written is the parsed fpName of the PO itself, for
        // example "3" stays 3.
        importRUNode(ru, doc, Integer.parseInt(ru.getFpName()));

        doc.normalize();

        writeRUDataFile(doc);
    }

    /**
     * Checks duplicates only on the name and fp pair and skips the MAC check. The same RU name can
     * therefore be imported once per fp.
     */
    public void importRUInfoByFpName(TEMarineRUPO ru) {
        Document doc = parseRUDataFile();

        if (null == doc) {
            TELogFactory.getNormalLogger().error("Marine----Create RU in file system fail!");
            return;
        }

        List<Element> elementList = findRUElementByFpName(doc, ru.getRuName(), ru.getFpName());

        if (null != elementList && !elementList.isEmpty()) {
            TELogFactory.getNormalLogger().error(RU_EXIXT_ERRINFO);
            return;
        }

        importRUNode(ru, doc, Integer.parseInt(ru.getFpName()));

        doc.normalize();

        writeRUDataFile(doc);
    }

    /**
     * Description: updateRUInfo
     *
     * @param ru ru
     * @return int
     */
    @Override
    public int updateRUInfo(TEMarineRUPO ru) {
        // The MAC check runs before the document below is parsed, and each does its own read of
        // the file.
        if (isMacExist(ru)) {
            TELogFactory.getNormalLogger().error("Marine----Modify RU in file system fail! RU is exist!");
            return 1090615085;
        }
        Document doc = parseRUDataFile();

        if (null == doc) {
            TELogFactory.getNormalLogger().error("Marine----Update RU in file system fail!");
            return 3843;
        }

        // Matches all fp variants of the name; modifyRUNode then decides which fields apply to
        // which element.
        List<Element> elementList = findRUElement(doc, ru.getRuName());

        if (null == elementList || elementList.isEmpty()) {
            TELogFactory.getNormalLogger().error("Marine----Update RU in file system fail! RU is not exist!");
            return 3843;
        }

        modifyRUNode(ru, elementList, doc);

        doc.normalize();

        return writeRUDataFile(doc);
    }

    /**
     * Replaces the WSS backup set of the RU matching name and fp, then stores the whole RU back
     * through updateRUInfo. Section contents of that element not represented in the PO are lost on
     * rewrite.
     */
    public void updateWssBackupInfo(Set<TEMarineRUWSSBackupPO> wssBackupPOSet, String ruName, String fpName) {
        List<TEMarineRUPO> ruSet = new ArrayList<TEMarineRUPO>();

        queryAllRUInfo(ruSet);

        if (ruSet.isEmpty()) {
            return;
        }

        for (TEMarineRUPO tmpRu : ruSet) {
            if (ruName.equals(tmpRu.getRuName()) && fpName.equals(tmpRu.getFpName())) {
                tmpRu.setWSSBackupList(wssBackupPOSet);
                // Each matching RU triggers its own updateRUInfo, which reparses the file twice
                // and rewrites it once.
                updateRUInfo(tmpRu);
            }
        }
    }

    /**
     * Same flow as updateWssBackupInfo, but replaces the channel attenuation set before the whole
     * RU is written back.
     */
    public void updateChannelAttenInfo(Set<TEMarineRUChannelAttenuationPO> channelAttenSet, String ruName,
                                       String fpName) {
        List<TEMarineRUPO> ruSet = new ArrayList<TEMarineRUPO>();

        queryAllRUInfo(ruSet);

        if (ruSet.isEmpty()) {
            return;
        }

        for (TEMarineRUPO tmpRu : ruSet) {
            if (ruName.equals(tmpRu.getRuName()) && fpName.equals(tmpRu.getFpName())) {
                tmpRu.setChannelAttenuList(channelAttenSet);
                updateRUInfo(tmpRu);
            }
        }
    }

    /**
     * Description: findRUElement
     *
     * @param doc doc
     * @param ruName ruName
     * @return List of Element
     */
    public List<Element> findRUElement(Document doc, String ruName) {
        List<Element> elementList = new ArrayList<Element>();
        if (doc == null || ruName == null || "".equals(ruName)) {
            return elementList;
        }

        NodeList ruNodeList = doc.getElementsByTagName("ru");

        Element ruElement = null;
        for (int i = 0; i < ruNodeList.getLength(); i++) {
            if (ruNodeList.item(i).getNodeType() == Node.ELEMENT_NODE) {
                if (ruNodeList.item(i) instanceof Element) {
                    ruElement = (Element) ruNodeList.item(i);
                }
                if (ruElement != null && ruElement.getAttribute(NAME).equals(ruName)) {
                    elementList.add(ruElement);
                }
            }
        }

        return elementList;
    }

    /**
     * Like findRUElement, but an element must also match fpname. A null fpName matches nothing,
     * since equals(null) is false.
     */
    public List<Element> findRUElementByFpName(Document doc, String ruName, String fpName) {
        List<Element> elementList = new ArrayList<Element>();
        if (doc == null || ruName == null || "".equals(ruName)) {
            return elementList;
        }

        NodeList ruNodeList = doc.getElementsByTagName("ru");

        Element ruElement = null;
        for (int i = 0; i < ruNodeList.getLength(); i++) {
            if (ruNodeList.item(i).getNodeType() == Node.ELEMENT_NODE) {
                if (ruNodeList.item(i) instanceof Element) {
                    ruElement = (Element) ruNodeList.item(i);
                }
                if ((ruElement != null) && ruElement.getAttribute(NAME).equals(ruName) && ruElement.getAttribute(
                        FPNAME).equals(fpName)) {
                    elementList.add(ruElement);
                }
            }
        }

        return elementList;
    }

    /**
     * To parse the RU Data file
     */
    private Document parseRUDataFile() {
        File file = TERWCfgFile.getBundleRWCfgFileObj(getClass(), RUINFO_FILEPATH);
        if ((file != null) && file.exists()) {
            return TEParseXMLFile.parseFile(file);
        } else {
            return null;
        }

    }

    /**
     * Add node
     */
    private void addRUNode(TEMarineRUPO ru, Document doc, int fpName) {
        if (ru == null) {
            return;
        }

        Element ruElement = getElement(ru, doc, fpName);

        // The fragment groups the optional sections so that they are attached to ruElement in one
        // appendChild call.
        DocumentFragment docFrag = doc.createDocumentFragment();

        Element bondLineElm = null;
        if ((null != ru.getBondLineList()) && (0 != ru.getBondLineList().size())) {
            bondLineElm = createBondLineList(ru.getBondLineList(), doc);
        }
        if (null != bondLineElm) {
            docFrag.appendChild(bondLineElm);
        }

        ruElement.appendChild(docFrag);

        // New RUs always go at the end of the root element, so document order follows creation
        // order.
        doc.getDocumentElement().appendChild(ruElement);
    }

    /**
     * Import node
     */
    private void importRUNode(TEMarineRUPO ru, Document doc, int fpName) {
        if (ru == null) {
            return;
        }

        Element ruElement = getElement(ru, doc, fpName);

        DocumentFragment docFrag = doc.createDocumentFragment();
        setChildElement1(ru, doc, docFrag);

        setChildElement4(ru, doc, docFrag);

        Element internalStatusElm = null;
        if ((null != ru.getInternalStatusList()) && (0 != ru.getInternalStatusList().size())) {
            internalStatusElm = createInternalStatusList(ru.getInternalStatusList(), doc);
        }

        if (null != internalStatusElm) {
            docFrag.appendChild(internalStatusElm);
        }
        ruElement.appendChild(docFrag);

        doc.getDocumentElement().appendChild(ruElement);
    }

    /**
     * Appends WSSBackupList and then ChannelAttenuList, each only when its set is non-empty.
     */
    private void setChildElement4(TEMarineRUPO ru, Document doc, DocumentFragment docFrag) {
        Element wssBackupElm = null;
        if ((null != ru.getWSSBackupList()) && (0 != ru.getWSSBackupList().size())) {
            wssBackupElm = createWssBackupList(ru.getWSSBackupList(), doc);
        }

        if (null != wssBackupElm) {
            docFrag.appendChild(wssBackupElm);
        }

        Element channelAttenElm = null;
        if ((null != ru.getChannelAttenuList()) && (0 != ru.getChannelAttenuList().size())) {
            channelAttenElm = createChannelAttenList(ru.getChannelAttenuList(), doc);
        }

        if (null != channelAttenElm) {
            docFrag.appendChild(channelAttenElm);
        }

    }

    /**
     * Appends lineinfoList and then delegates the wave plan, bandwidth and DT sections, fixing
     * their order within the fragment.
     */
    private void setChildElement1(TEMarineRUPO ru, Document doc, DocumentFragment docFrag) {
        Element bondLineElm = null;
        if ((null != ru.getBondLineList()) && (0 != ru.getBondLineList().size())) {
            bondLineElm = createBondLineList(ru.getBondLineList(), doc);
        }

        if (null != bondLineElm) {
            docFrag.appendChild(bondLineElm);
        }
        setChildElement2(ru, doc, docFrag);
        setChildElement3(ru, doc, docFrag);
    }

    /**
     * Appends bandWidthList and then BondDTList, each only when its set is non-empty.
     */
    private void setChildElement3(TEMarineRUPO ru, Document doc, DocumentFragment docFrag) {
        Element bandWidthElm = null;
        if ((null != ru.getBandWithList()) && (0 != ru.getBandWithList().size())) {
            bandWidthElm = createBandWidthList(ru.getBandWithList(), doc);
        }

        if (null != bandWidthElm) {
            docFrag.appendChild(bandWidthElm);
        }

        Element bondDTElm = null;
        if ((null != ru.getBondDTList()) && (0 != ru.getBondDTList().size())) {
            bondDTElm = createBondDTList(ru.getBondDTList(), doc);
        }
        if (null != bondDTElm) {
            docFrag.appendChild(bondDTElm);
        }

    }

    /**
     * Appends wavePlanIDList before wavePlanList when their sets are non-empty.
     */
    private void setChildElement2(TEMarineRUPO ru, Document doc, DocumentFragment docFrag) {
        Element wavePlanIDElm = null;
        if ((null != ru.getWavePlanIDList()) && (0 != ru.getWavePlanIDList().size())) {
            wavePlanIDElm = createWavePlanIDList(ru.getWavePlanIDList(), doc);
        }

        if (null != wavePlanIDElm) {
            docFrag.appendChild(wavePlanIDElm);
        }

        Element wavePlanElm = null;
        if ((null != ru.getWavePlanList()) && (0 != ru.getWavePlanList().size())) {
            wavePlanElm = createWavePlanList(ru.getWavePlanList(), doc);
        }

        if (null != wavePlanElm) {
            docFrag.appendChild(wavePlanElm);
        }

    }

    /**
     * The int fpName is written as its decimal string, for example 2 becomes "2". Later lookups
     * compare that text with String equals, so "02" in a PO would not match.
     */
    private Element getElement(TEMarineRUPO ru, Document doc, int fpName) {
        Element ruElement = doc.createElement("ru");
        ruElement.setAttribute("name", ru.getRuName());
        ruElement.setAttribute("type", String.valueOf(ru.getType()));
        ruElement.setAttribute("macaddr", ru.getMacAddr());
        ruElement.setAttribute("pressure", String.valueOf(ru.getPressure()));
        ruElement.setAttribute(FPNAME, String.valueOf(fpName));
        ruElement.setAttribute("ruversion", ru.getRuVersion());
        ruElement.setAttribute("remarks", ru.getRemarks());
        return ruElement;
    }

    /**
     * Returns null for a null document or an empty set, which callers treat as "write no section".
     * Child order follows HashSet iteration and is not stable.
     */
    private Element createInternalStatusList(Set<TEMarineRUInternalStatusPO> internalStatusList, Document doc) {
        if ((doc == null) || (CollectionUtils.isEmpty(internalStatusList))) {
            return null;
        }
        Element internalStatusElm = doc.createElement("internalStatusList");
        DocumentFragment internalStatusFrg = doc.createDocumentFragment();
        for (TEMarineRUInternalStatusPO internalStatus : internalStatusList) {
            Element statusElm = doc.createElement("internalStatus");
            statusElm.setAttribute("outputName", internalStatus.getOutputName());
            statusElm.setAttribute("currentValue", internalStatus.getCurrentValue());
            statusElm.setAttribute("baseLineValue", internalStatus.getBaseLineValue());
            statusElm.setAttribute("unit", internalStatus.getUnit());
            statusElm.setAttribute("lineID", String.valueOf(internalStatus.getLineId()));
            internalStatusFrg.appendChild(statusElm);

        }
        internalStatusElm.appendChild(internalStatusFrg);
        return internalStatusElm;
    }

    /**
     * Writes one "line" element per PO inside lineinfoList, using the attribute names
     * parseRUBondLine reads.
     */
    private Element createBondLineList(Set<TEMarineRUBondLinePO> bondLineSet, Document doc) {
        if (null == doc || null == bondLineSet || bondLineSet.isEmpty()) {
            return null;
        }
        Element bondLineElm = doc.createElement("lineinfoList");
        DocumentFragment bondLineFrg = doc.createDocumentFragment();
        for (TEMarineRUBondLinePO bondLine : bondLineSet) {
            Element lineElm = doc.createElement(LINE);
            lineElm.setAttribute("id", String.valueOf(bondLine.getLineId()));
            lineElm.setAttribute("controlPort", String.valueOf(bondLine.getControlPart()));
            lineElm.setAttribute("srcneid", String.valueOf(bondLine.getSrcNeID()));
            lineElm.setAttribute("snkneid", String.valueOf(bondLine.getSnkNeID()));
            lineElm.setAttribute("commandCode", String.valueOf(bondLine.getCommandCode()));
            lineElm.setAttribute("activateStatus", String.valueOf(bondLine.getActivateStatus()));
            bondLineFrg.appendChild(lineElm);
        }

        bondLineElm.appendChild(bondLineFrg);
        return bondLineElm;
    }

    /**
     * Builds a wavePlanIDList element with one wavePlanID child per PO, or returns null for an
     * empty or null set.
     */
    private Element createWavePlanIDList(Set<TEMarineRUWavePlanIDPO> wavePlanIDSet, Document doc) {
        if (null == doc || null == wavePlanIDSet || wavePlanIDSet.isEmpty()) {
            return null;
        }
        Element wavePlanIDElm = doc.createElement("wavePlanIDList");
        DocumentFragment wavePlanIDFrg = doc.createDocumentFragment();
        for (TEMarineRUWavePlanIDPO wavePlanID : wavePlanIDSet) {
            Element lineElm = doc.createElement("wavePlanID");
            lineElm.setAttribute(LINEID, String.valueOf(wavePlanID.getLineId()));
            lineElm.setAttribute("branchWP", String.valueOf(wavePlanID.getBranchWPValue()));
            lineElm.setAttribute("trunkWP", String.valueOf(wavePlanID.getTrunkWPValue()));
            wavePlanIDFrg.appendChild(lineElm);
        }

        wavePlanIDElm.appendChild(wavePlanIDFrg);
        return wavePlanIDElm;
    }

    /**
     * String.valueOf turns a null string field into the text "null" rather than leaving the
     * attribute out.
     */
    private Element createWavePlanList(Set<TEMarineRUWavePlanPO> wavePlanSet, Document doc) {
        if (null == doc || null == wavePlanSet || wavePlanSet.isEmpty()) {
            return null;
        }
        Element wavePlanElm = doc.createElement("wavePlanList");
        DocumentFragment wavePlanFrg = doc.createDocumentFragment();
        for (TEMarineRUWavePlanPO wavePlan : wavePlanSet) {
            Element lineElm = doc.createElement("wavePlan");
            lineElm.setAttribute(LINEID, String.valueOf(wavePlan.getLineId()));
            lineElm.setAttribute(WAVECHANNEL_NUM, String.valueOf(wavePlan.getWaveChannelNum()));
            lineElm.setAttribute("bandWidth", String.valueOf(wavePlan.getBandWidth()));
            lineElm.setAttribute("centerFreq", String.valueOf(wavePlan.getCenterFreq()));
            lineElm.setAttribute("wavePlanName", String.valueOf(wavePlan.getWavePlanName()));
            wavePlanFrg.appendChild(lineElm);
        }

        wavePlanElm.appendChild(wavePlanFrg);
        return wavePlanElm;
    }

    /**
     * Builds a bandWidthList element with one bandWidth child per PO, written with the attribute
     * names parseRUBandWithList reads.
     */
    private Element createBandWidthList(Set<TEMarineRUBandWithPO> bandWidthSet, Document doc) {
        if (null == doc || null == bandWidthSet || bandWidthSet.isEmpty()) {
            return null;
        }
        Element bandWidthElm = doc.createElement("bandWidthList");
        DocumentFragment bandWidthFrg = doc.createDocumentFragment();
        for (TEMarineRUBandWithPO bandWidth : bandWidthSet) {
            Element lineElm = doc.createElement("bandWidth");
            lineElm.setAttribute(LINEID, String.valueOf(bandWidth.getLineId()));
            lineElm.setAttribute(WAVECHANNEL_NUM, String.valueOf(bandWidth.getWaveChannelNum()));
            lineElm.setAttribute("addAndDropToBranch", String.valueOf(bandWidth.getAddOrDrop()));
            bandWidthFrg.appendChild(lineElm);
        }
        bandWidthElm.appendChild(bandWidthFrg);
        return bandWidthElm;
    }

    /**
     * Builds a BondDTList element with one bondDT child per PO, or returns null for an empty or
     * null set.
     */
    private Element createBondDTList(Set<TEMarineRUDTPO> bondDTListSet, Document doc) {
        if (null == doc || null == bondDTListSet || bondDTListSet.isEmpty()) {
            return null;
        }
        Element bondDTElm = doc.createElement("BondDTList");
        DocumentFragment bondDTFrg = doc.createDocumentFragment();
        for (TEMarineRUDTPO line : bondDTListSet) {
            Element lineElm = doc.createElement("bondDT");
            lineElm.setAttribute(WSS_LINEID, String.valueOf(line.getLineId()));
            lineElm.setAttribute(CURRENT_STATUS, String.valueOf(line.getCurrentStatus()));
            bondDTFrg.appendChild(lineElm);
        }

        bondDTElm.appendChild(bondDTFrg);
        return bondDTElm;
    }

    /**
     * Builds the WSSBackupList section with one wssBackup child per PO, in the attribute names
     * parseWssBackupList reads.
     */
    private Element createWssBackupList(Set<TEMarineRUWSSBackupPO> wssBackupSet, Document doc) {
        if (null == doc || null == wssBackupSet || wssBackupSet.isEmpty()) {
            return null;
        }
        Element bondLineElm = doc.createElement("WSSBackupList");
        DocumentFragment bondLineFrg = doc.createDocumentFragment();
        for (TEMarineRUWSSBackupPO wssBackup : wssBackupSet) {
            Element lineElm = doc.createElement("wssBackup");
            lineElm.setAttribute(CURRENT_STATUS, String.valueOf(wssBackup.getCurrentStatus()));
            lineElm.setAttribute(WSS_LINEID, String.valueOf(wssBackup.getLineId()));
            bondLineFrg.appendChild(lineElm);
        }

        bondLineElm.appendChild(bondLineFrg);
        return bondLineElm;
    }

    /**
     * Builds the ChannelAttenuList section with one channelAtten child per PO, carrying the four
     * attributes parseChannelAttenuationList requires.
     */
    private Element createChannelAttenList(Set<TEMarineRUChannelAttenuationPO> channelAttenSet, Document doc) {
        if (null == doc || null == channelAttenSet || channelAttenSet.isEmpty()) {
            return null;
        }
        Element bondLineElm = doc.createElement("ChannelAttenuList");
        DocumentFragment bondLineFrg = doc.createDocumentFragment();
        for (TEMarineRUChannelAttenuationPO channelAttenPO : channelAttenSet) {
            Element lineElm = doc.createElement("channelAtten");
            lineElm.setAttribute("OutputName", String.valueOf(channelAttenPO.getOutputName()));
            lineElm.setAttribute("WaveChannelNum", String.valueOf(channelAttenPO.getWaveChannelNum()));
            lineElm.setAttribute("AttenRate", String.valueOf(channelAttenPO.getAttenRate()));
            lineElm.setAttribute(WSS_LINEID, String.valueOf(channelAttenPO.getLineId()));
            bondLineFrg.appendChild(lineElm);
        }

        bondLineElm.appendChild(bondLineFrg);
        return bondLineElm;
    }

    /**
     * Modify element value
     */
    private void modifyRUNode(TEMarineRUPO ru, List<Element> elementList, Document doc) {
        if (ru == null) {
            return;
        }

        for (Element element : elementList) {
            element.setAttribute("macaddr", ru.getMacAddr());
            element.setAttribute("pressure", String.valueOf(ru.getPressure()));
        }

        String fpName = ru.getFpName();

        // When no element has the PO's fpname, only macaddr and pressure change and the sections
        // stay as they were.
        for (Element element : elementList) {
            if (element.getAttribute(FPNAME).equals(fpName)) {
                element.setAttribute("ruversion", String.valueOf(ru.getRuVersion()));
                element.setAttribute("remarks", String.valueOf(ru.getRemarks()));

                modifyRUBondLineInfo(ru.getBondLineList(), element, doc);
                modifyRUWavePlanIDInfo(ru.getWavePlanIDList(), element, doc);
                modifyRUWavePlanInfo(ru.getWavePlanList(), element, doc);
                modifyRUBandWidthInfo(ru.getBandWithList(), element, doc);
                modifyRUInternalStatsInfo(ru.getInternalStatusList(), element, doc);

                modifyRUBondDTInfo(ru.getBondDTList(), element, doc);
                modifyWssBackupInfo(ru.getWSSBackupList(), element, doc);
                modifyChannelAttenInfo(ru.getChannelAttenuList(), element, doc);
            }
        }

    }

    /**
     * modify inner status information
     *
     * @param internalStatusList the inner status set to be modified
     * @param element the element need to be modified
     * @param doc the document
     */
    private void modifyRUInternalStatsInfo(Set<TEMarineRUInternalStatusPO> internalStatusList, Element element,
                                           Document doc) {
        if (element == null) {
            return;
        }
        NodeList nodeList = element.getElementsByTagName("internalStatusList");
        Node insideStatusNode = null;
        if ((nodeList == null) || (nodeList.getLength() == 0)) {
            insideStatusNode = null;
        } else {
            insideStatusNode = nodeList.item(0);
            // removeChild needs a direct child. getElementsByTagName searches all descendants, so
            // this relies on the section sitting directly under the "ru" element, as the writers
            // place it.
            element.removeChild(insideStatusNode);
        }
        // A null or empty set yields no new element, so the update deletes the section outright.
        Element internalStatusElm = createInternalStatusList(internalStatusList, doc);
        if (internalStatusElm != null) {
            element.appendChild(internalStatusElm);
        }
    }

    /**
     * modify bond DT information
     *
     * @param bondDTListSet the bond DT set to be modified
     * @param ruElement the element need to be modified
     * @param doc the document
     */
    private void modifyRUBondDTInfo(Set<TEMarineRUDTPO> bondDTListSet, Element ruElement, Document doc) {
        if (ruElement == null) {
            return;
        }
        NodeList nodeList = ruElement.getElementsByTagName("BondDTList");
        Node bondDTListNode = null;
        if (nodeList == null || 0 == nodeList.getLength()) {
            bondDTListNode = null;
        } else {
            bondDTListNode = nodeList.item(0);
            ruElement.removeChild(bondDTListNode);
        }
        Element lineListElm = createBondDTList(bondDTListSet, doc);
        if (lineListElm != null) {
            ruElement.appendChild(lineListElm);
        }
    }

    /**
     * modify bond line information
     *
     * @param bondLineSet the bond line set to be modified
     * @param ruElement the element need to be modified
     * @param doc the document
     */
    private void modifyRUBondLineInfo(Set<TEMarineRUBondLinePO> bondLineSet, Element ruElement, Document doc) {
        if (ruElement == null) {
            return;
        }
        NodeList nodeList = ruElement.getElementsByTagName("lineinfoList");
        Node lineListNode = null;
        if ((nodeList == null) || (nodeList.getLength() == 0)) {
            lineListNode = null;
        } else {
            lineListNode = nodeList.item(0);
            ruElement.removeChild(lineListNode);
        }
        Element lineListElm = createBondLineList(bondLineSet, doc);
        if (lineListElm != null) {
            ruElement.appendChild(lineListElm);
        }
    }

    /**
     * modify wave plan id information
     *
     * @param wavePlanIDSet the wave plan id set to be modified
     * @param ruElement the element need to be modified
     * @param doc the document
     */
    private void modifyRUWavePlanIDInfo(Set<TEMarineRUWavePlanIDPO> wavePlanIDSet, Element ruElement, Document doc) {
        if (ruElement == null) {
            return;
        }
        NodeList nodeList = ruElement.getElementsByTagName("wavePlanIDList");
        Node wavePlanIDListNode = null;
        if ((nodeList == null) || (nodeList.getLength() == 0)) {
            wavePlanIDListNode = null;
        } else {
            wavePlanIDListNode = nodeList.item(0);
            ruElement.removeChild(wavePlanIDListNode);
        }
        Element lineListElm = createWavePlanIDList(wavePlanIDSet, doc);
        if (lineListElm != null) {
            ruElement.appendChild(lineListElm);
        }
    }

    /**
     * modify wave plan information
     *
     * @param wavePlanSet the wave plan set to be modified
     * @param ruElement the element need to be modified
     * @param doc the document
     */
    private void modifyRUWavePlanInfo(Set<TEMarineRUWavePlanPO> wavePlanSet, Element ruElement, Document doc) {
        if (ruElement == null) {
            return;
        }
        NodeList nodeList = ruElement.getElementsByTagName("wavePlanList");
        Node wavePlanListNode = null;
        if ((nodeList == null) || (nodeList.getLength() == 0)) {
            wavePlanListNode = null;
        } else {
            wavePlanListNode = nodeList.item(0);
            ruElement.removeChild(wavePlanListNode);
        }
        Element lineListElm = createWavePlanList(wavePlanSet, doc);
        if (lineListElm != null) {
            ruElement.appendChild(lineListElm);
        }
    }

    /**
     * modify band width information
     *
     * @param bandWidthSet the band width set to be modified
     * @param ruElement the element need to be modified
     * @param doc the document
     */
    private void modifyRUBandWidthInfo(Set<TEMarineRUBandWithPO> bandWidthSet, Element ruElement, Document doc) {
        if (ruElement == null) {
            return;
        }
        NodeList nodeList = ruElement.getElementsByTagName("bandWidthList");
        Node bandWidthListNode = null;
        if ((nodeList == null) || (nodeList.getLength() == 0)) {
            bandWidthListNode = null;
        } else {
            bandWidthListNode = nodeList.item(0);
            ruElement.removeChild(bandWidthListNode);
        }
        Element lineListElm = createBandWidthList(bandWidthSet, doc);
        if (lineListElm != null) {
            ruElement.appendChild(lineListElm);
        }
    }

    /**
     * Rebuilds WSSBackupList; updateWssBackupInfo reaches here through updateRUInfo and
     * modifyRUNode.
     */
    private void modifyWssBackupInfo(Set<TEMarineRUWSSBackupPO> wssBackupSet, Element ruElement, Document doc) {
        if (ruElement == null) {
            return;
        }
        NodeList nodeList = ruElement.getElementsByTagName("WSSBackupList");
        Node wssBackupNode = null;
        if ((nodeList == null) || (nodeList.getLength() == 0)) {
            wssBackupNode = null;
        } else {
            wssBackupNode = nodeList.item(0);
            ruElement.removeChild(wssBackupNode);
        }
        Element lineListElm = createWssBackupList(wssBackupSet, doc);
        if (lineListElm != null) {
            ruElement.appendChild(lineListElm);
        }
    }

    /**
     * Rebuilds ChannelAttenuList; updateChannelAttenInfo reaches here through updateRUInfo and
     * modifyRUNode.
     */
    private void modifyChannelAttenInfo(Set<TEMarineRUChannelAttenuationPO> channelAttenSet, Element ruElement,
                                        Document doc) {
        if (ruElement == null) {
            return;
        }
        NodeList nodeList = ruElement.getElementsByTagName("ChannelAttenuList");
        Node channelAttenNode = null;
        if ((nodeList == null) || (nodeList.getLength() == 0)) {
            channelAttenNode = null;
        } else {
            channelAttenNode = nodeList.item(0);
            ruElement.removeChild(channelAttenNode);
        }
        Element lineListElm = createChannelAttenList(channelAttenSet, doc);
        if (lineListElm != null) {
            ruElement.appendChild(lineListElm);
        }
    }

    /**
     * Write DOM file
     */
    private synchronized int writeRUDataFile(Document doc) {
        try {
            String realFilePath = "";
            realFilePath = TERWCfgFile.getBundleRWCfgFilePath(getClass(), RUINFO_FILEPATH);

            File file = new File(realFilePath);

            // An unwritable file is deleted before the write. File.canWrite is also false for a
            // path that does not exist, and delete then returns false, so a missing file yields
            // 1052.
            if (!file.canWrite()) {
                boolean isSucc = file.delete();
                if (!isSucc) {
                    return 1052;
                }
            }

            TransformerFactory tf = TEMarineLineInfoHandler.xformer();
            // Empty allowed-protocol lists block external DTD and stylesheet access during the
            // transform, and secure processing is switched on as well.
            tf.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
            tf.setAttribute(XMLConstants.ACCESS_EXTERNAL_STYLESHEET, "");
            tf.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            Transformer xformer = tf.newTransformer();

            Source source = new DOMSource(doc);
            Result result = new StreamResult(file);
            // The transformer has no output properties set, so the file is written with that
            // transformer's default formatting.
            xformer.transform(source, result);
            return 0;

        } catch(TransformerException e) {
            return 1052;
        }

    }


    /**
     *
     * Description: isMacExist
     *
     * @param ruPO ruPO
     * @return boolean
     */
    private boolean isMacExist(TEMarineRUPO ruPO) {
        if (ruPO == null) {
            return false;
        }
        List<TEMarineRUPO> ruList = new ArrayList<TEMarineRUPO>();
        int result = queryAllRUInfo(ruList);
        // A read failure or an empty file counts as "no clash" rather than an error.
        if (result == 0 && (!ruList.isEmpty())) {
            for (TEMarineRUPO tmpRuPO : ruList) {
                // For example, stored RU "A" with "aa:bb" clashes with a new RU "B" carrying
                // "AA:BB", but not with "A" itself.
                if (!tmpRuPO.getRuName().equals(ruPO.getRuName()) && tmpRuPO.getMacAddr()
                        .equalsIgnoreCase(ruPO.getMacAddr())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     *
     * Description: getRUInfoByAddress
     *
     * @param ruAddr ruAddr
     * @return TEMarineRUPO
     */
    @Override
    public TEMarineRUPO getRUInfoByAddress(String ruAddr) {
        List<TEMarineRUPO> ruList = new ArrayList<TEMarineRUPO>();
        int result = queryAllRUInfo(ruList);
        if (result == 0 && (!ruList.isEmpty())) {
            for (TEMarineRUPO tmpRuPO : ruList) {
                if (tmpRuPO.getMacAddr().equalsIgnoreCase(ruAddr)) {
                    return tmpRuPO;
                }
            }
        }
        return new TEMarineRUPO();
    }

}
