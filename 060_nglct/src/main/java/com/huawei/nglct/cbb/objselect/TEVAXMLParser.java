/*
 * Reads version-adaptation XML into the shared TEVerAdapterInfo, recording per device which
 * function IDs and interface implementations are supported in which NE version ranges. parseFile
 * walks the document's top level. It follows root/include entries into further files through
 * TEVerAdapterInfo.parseVAXMLFile and hands every other element to parseNode, which handles a tag
 * on entry, recurses into its children, then finishes the tag on exit. Nesting is tracked only
 * through TEVACurState fields (current device, function ID, interface and implementation names,
 * has-support flags). The entry handlers set these fields and the exit steps reset them, so
 * device, function or interface, implement and supported_by tags must nest in that order. Each
 * false return from a tag handler also clears the adapter's init result, and parseFile reports
 * that flag rather than parseNode's return value.
 */
package com.huawei.nglct.cbb.objselect;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.util.system.TESystemUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TEVAXMLParser {

    /**
     * Number of dotted fields convertNEVer packs into one int, one byte (BIT_OF_BYTE bits) each,
     * most significant first.
     */
    public static final int MAX_NE_VER_SIZE = 4;
    public static final int BIT_OF_BYTE = 8;

    public static final String BOARD_TYPE = "bdType";
    public static final String OBJ_SEL_IMPL = "objsel_impl";
    public static final String NE_CONFIG_STATE = "neConfigState";
    public static final String NE_VERSION = "neVersion";
    public static final String NAME = "name";
    public static final String NE_TYPE = "neType";
    public static final String SEPERATOR = ".";
    /**
     * Fallback version string that convertNEVerRange converts when a range bound is absent or
     * empty.
     */
    public static final String NULL_IP = StringUtil.concatStringWithDot("0", "0", "0", "0");
    public static final String NULL_STRING = "";

    /**
     * Shared adaptation tables and init flag; the same object is handed to the parser created for
     * each included file.
     */
    private TEVerAdapterInfo verAdapterInfo;

    /**
     * Parse-position state shared with the parsers of included files, so state set while parsing
     * one file carries into the files it includes.
     */
    private TEVACurState vaCurState;

    /**
     * TEVAXMLParser 构造函数
     *
     * @param verAdapterInfo 版本适配信息
     * @param vaCurState 当前版本适配状态
     */
    public TEVAXMLParser(TEVerAdapterInfo verAdapterInfo, TEVACurState vaCurState) {
        this.verAdapterInfo = verAdapterInfo;
        this.vaCurState = vaCurState;
    }

    protected boolean parseFile(String fileName) {
        // A prior failure stops parsing, so once any file has failed no further include is read.
        if (!verAdapterInfo.getInitResult()) {
            return false;
        }
        Document doc = TEParseXMLFile.parseFile(fileName);
        if (doc == null) {
            return false;
        }
        NodeList nodes = doc.getChildNodes();
        if (nodes != null && nodes.getLength() > 0) {
            for (int i = 0; i < nodes.getLength(); i++) {
                // Only element children at document level are parsed; a comment or processing
                // instruction there is skipped.
                if (!(nodes.item(i) instanceof Element)) {
                    continue;
                }
                Element element = (Element)nodes.item(i);
                if ("root".equals(element.getNodeName())) {
                    NodeList subElements = element.getChildNodes();
                    if (subElements != null) {
                        for (int j = 0; j < subElements.getLength(); j++) {
                            // Only include children of root are handled here; any other child of
                            // root is not visited.
                            if ("include".equals(subElements.item(j).getNodeName())) {
                                String itemFile = ((Element)subElements.item(j)).getAttribute("file");
                                // Include paths resolve against the parent of the IMAP path, e.g.
                                // file="va/x.xml" becomes getIMAPPath() + "../va/x.xml".
                                itemFile =
                                    TESystemUtil.getIMAPPath() + "../" + itemFile;
                                // The included file is parsed with the same adapter info and
                                // state; its failure shows only through getInitResult.
                                TEVerAdapterInfo.parseVAXMLFile(itemFile, verAdapterInfo,
                                    vaCurState);
                            }
                        }
                    }

                } else {
                    // The result is not checked here because every failing handler has already
                    // cleared the init result, which is what this method returns.
                    parseNode(element);
                }
            }
        }
        return verAdapterInfo.getInitResult();
    }

    protected boolean parseNode(Node element) {
        // A null node counts as success so the child loop below can pass any item through.
        if (element == null) {
            return true;
        }
        Map<String, Integer> funcIDMap = verAdapterInfo.getFuncIDMap();
        Map<TEDevInfo, TEDevVA> devVAMap = verAdapterInfo.getDevVAMap();
        if ("funcid_def".equals(element.getNodeName())) {
            NamedNodeMap attrs = element.getAttributes();
            if (attrs != null) {
                for (int j = 0; j < attrs.getLength(); j++) {
                    Attr attr = (Attr)attrs.item(j);
                    // Each attribute of funcid_def maps a function-ID name to its number, e.g.
                    // X="12" stores X→12; a repeated name replaces the earlier number, and a
                    // non-numeric value throws NumberFormatException from Integer.parseInt.
                    funcIDMap.put(attr.getName(), Integer.parseInt(attr.getValue()));
                }
            }
        } else if ("device".equals(element.getNodeName())) {
            if (!parseDevice(element.getAttributes())) {
                return false;
            }
        } else if ("function".equals(element.getNodeName())) {
            // The device entry is created on first use; the key stored is the clone() of
            // curDevInfo rather than the shared state object, whose fields later device tags
            // overwrite.
            TEDevVA devVA = devVAMap.get(vaCurState.curDevInfo);
            if (devVA == null) {
                devVA = new TEDevVA();
                devVAMap.put((TEDevInfo)vaCurState.curDevInfo.clone(), devVA);
            }
            Map<Integer, TEFuncRecord> funcMap = devVA.getFuncMap();
            if (!parseFunction(element.getAttributes(), funcMap)) {
                return false;
            }
        } else if ("objsel_if".equals(element.getNodeName())
            || "mgr_if".equals(element.getNodeName())
            || "datamanage_if".equals(element.getNodeName())
            || "script_if".equals(element.getNodeName())
            || "interface".equals(element.getNodeName())) {
            if (!parseIF(element, devVAMap)) {
                return false;
            }
        } else if ("implement".equals(element.getNodeName())) {
            if (!parseImplement(element, devVAMap)) {
                return false;
            }
        } else if ("not_supported_by".equals(element.getNodeName())) {
            if (!parseNotSupportedBy(element, devVAMap)) {
                return false;
            }
        } else if ("supported_by".equals(element.getNodeName())) {
            if (!parseSupportedBy(element, devVAMap)) {
                return false;
            }
        }

        // Children are parsed after the entry handler so nested tags see the state it set, and
        // before the exit steps below so those can see whether a supported_by child was recorded.
        NodeList nodes = element.getChildNodes();
        if (nodes != null && nodes.getLength() > 0) {
            for (int i = 0; i < nodes.getLength(); i++) {
                if (!parseNode(nodes.item(i))) {
                    return false;
                }
            }
        }
        if ("device".equals(element.getNodeName())) {
            // neType -1 marks "outside any device", which makes parseFunction and parseIF reject a
            // function or interface tag that follows rather than nests in a device.
            vaCurState.curDevInfo.neType = -1;
        } else if ("function".equals(element.getNodeName())) {
            Map<Integer, TEFuncRecord> funcMap =
                devVAMap.get(vaCurState.curDevInfo).getFuncMap();
            TEFuncRecord funcRecord = funcMap.get((vaCurState.curFuncID));
            // A function with no supported_by child is taken as supported over the whole device
            // range with neConfigState 0; not_supported_by does not set this flag, so such a
            // function still gets the full-range entry.
            if (!vaCurState.curFuncHasSupportRecord) {
                TEVerInfo verInfo = new TEVerInfo();
                verInfo.minNEVer = vaCurState.curDevInfo.minNEVer;
                verInfo.maxNEVer = vaCurState.curDevInfo.maxNEVer;
                verInfo.neConfigState = 0;
                funcRecord.supportVerInfos.add(verInfo);
            }
            // Clearing the function ID to 0 is how parseSupportedBy and parseNotSupportedBy know
            // they are no longer inside a function.
            vaCurState.curFuncID = 0;
            vaCurState.curFuncHasSupportRecord = false;
        } else if ("objsel_if".equals(element.getNodeName())
            || "mgr_if".equals(element.getNodeName())
            || "datamanage_if".equals(element.getNodeName())
            || "script_if".equals(element.getNodeName())
            || "interface".equals(element.getNodeName())) {
            // Clearing the interface name makes an implement tag outside any interface fail in
            // parseImplement.
            vaCurState.curIFName = NULL_STRING;
        } else if ("implement".equals(element.getNodeName())) {
            Map<String, List<TEImplRecord>> interfaceMap =
                devVAMap.get(vaCurState.curDevInfo).getInterfaceMap();
            List<TEImplRecord> implRecords = interfaceMap.get(vaCurState.curIFName);
            // Every record under the current interface with this class name gets the default
            // full-device-range entry, unless a supported_by child already added one.
            for (TEImplRecord implRecord : implRecords) {
                if (vaCurState.curImplName.equals(implRecord.implClassName)
                    && !vaCurState.curImplHasSupportRecord) {
                    TEVerInfo verInfo = new TEVerInfo();
                    verInfo.minNEVer = vaCurState.curDevInfo.minNEVer;
                    verInfo.maxNEVer = vaCurState.curDevInfo.maxNEVer;
                    verInfo.neConfigState = 0;
                    implRecord.implVerInfos.add(verInfo);
                }
            }
            // Resetting the implement state keeps a later supported_by from being attached to this
            // implementation.
            vaCurState.curImplName = NULL_STRING;
            vaCurState.curImplHasSupportRecord = false;
        }
        return true;
    }

    protected boolean parseDevice(NamedNodeMap attrs) {
        List<java.lang.Integer> minBuf = new ArrayList<java.lang.Integer>(1);
        List<java.lang.Integer> maxBuf = new ArrayList<java.lang.Integer>(1);
        // A device's neVersion range must convert to two non-zero bounds with min not above max;
        // otherwise the whole load is marked failed.
        convertNEVerRange(attrs, NE_VERSION, minBuf, maxBuf);
        vaCurState.curDevInfo.minNEVer = minBuf.get(0);
        vaCurState.curDevInfo.maxNEVer = maxBuf.get(0);
        List<java.lang.Integer> neType = new ArrayList<java.lang.Integer>(1);
        if (vaCurState.curDevInfo.minNEVer == 0 || vaCurState.curDevInfo.maxNEVer == 0
            || vaCurState.curDevInfo.minNEVer > vaCurState.curDevInfo.maxNEVer
            || !convertNEType(attrs, neType)) {
            verAdapterInfo.setInitResult(false);
            return false;
        }
        // neType is set only after all checks pass; on failure it keeps its previous value.
        vaCurState.curDevInfo.neType = neType.get(0);
        return true;
    }

    /**
     * 解析Function标签
     *
     * @param attrs 属性
     * @param funcMap 功能
     * @return 解析成功返回true，失败返回false
     */
    protected boolean parseFunction(NamedNodeMap attrs,
        Map<Integer, TEFuncRecord> funcMap) {
        // -1 is what the device exit step leaves, so this rejects a function placed after a device
        // instead of inside it.
        if (vaCurState.curDevInfo.neType == -1) {
            TELogFactory.getNormalLogger().error(
                "A <function> tag must be included in a <device> tag!\n");
            verAdapterInfo.setInitResult(false);
            return false;
        }
        List<java.lang.Integer> funcid = new ArrayList<java.lang.Integer>(1);
        if (!convertFuncID(attrs, funcid)) {
            verAdapterInfo.setInitResult(false);
            return false;
        }

        // curFuncID doubles as the inside-a-function marker checked by parseSupportedBy and
        // parseNotSupportedBy.
        vaCurState.curFuncID = funcid.get(0);
        vaCurState.curFuncHasSupportRecord = false;

        // Repeated function tags with the same ID under one device share one record, so their
        // version entries accumulate.
        if (funcMap.get(vaCurState.curFuncID) == null) {
            TEFuncRecord nullFuncRecord = new TEFuncRecord();
            funcMap.put(vaCurState.curFuncID, nullFuncRecord);
        }

        return true;
    }

    protected void convertNEVerRange(NamedNodeMap attrs, String attrName, List<Integer> minList,
        List<Integer> maxList) {
        // Both buffers start empty; xmlGetAttrValueStrRange appends to them only when the
        // attribute holds a two-part range.
        StringBuffer minVer = new StringBuffer();
        minVer.append(NULL_STRING);
        StringBuffer maxVer = new StringBuffer();
        maxVer.append(NULL_STRING);
        xmlGetAttrValueStrRange(attrs, attrName, minVer, maxVer);
        // An absent or empty bound is replaced by NULL_IP before conversion; callers treat a
        // converted bound of 0 as not given (parseDevice rejects it, getVerInfo takes the device
        // bound).
        if (NULL_STRING.equals(minVer.toString())) {
            minVer.append(NULL_IP);
        }
        if (NULL_STRING.equals(maxVer.toString())) {
            maxVer.append(NULL_IP);
        }
        // Each result goes out as the single element of its list.
        minList.add(convertNEVer(minVer.toString()));
        maxList.add(convertNEVer(maxVer.toString()));
    }

    protected boolean parseNotSupportedBy(Node element, Map<TEDevInfo, TEDevVA> devVAMap) {
        // not_supported_by is accepted only inside a function; unlike supported_by it has no
        // implement form and leaves curFuncHasSupportRecord unset.
        if (vaCurState.curFuncID != 0) {
            Map<Integer, TEFuncRecord> funcMap =
                devVAMap.get(vaCurState.curDevInfo).getFuncMap();
            TEFuncRecord funcRecord = funcMap.get(vaCurState.curFuncID);
            TEVerInfo supportVerInfo = new TEVerInfo();
            if (!getVerInfo(element.getAttributes(), supportVerInfo)) {
                verAdapterInfo.setInitResult(false);
                return false;
            }
            funcRecord.notSupportVerInfos.add(supportVerInfo);
            return true;
        } else {
            TELogFactory.getNormalLogger().error(
                "A <supported_by> tag must be included in a <function> or <implement> tag!\n");
            verAdapterInfo.setInitResult(false);
            return false;
        }
    }

    protected boolean parseSupportedBy(Node element, Map<TEDevInfo, TEDevVA> devVAMap) {
        // A function takes precedence: while curFuncID is set the entry goes to the function, even
        // if an implement name is also current.
        if (vaCurState.curFuncID != 0) {
            Map<Integer, TEFuncRecord> funcMap =
                devVAMap.get(vaCurState.curDevInfo).getFuncMap();
            TEFuncRecord funcRecord = funcMap.get(vaCurState.curFuncID);
            TEVerInfo supportVerInfo = new TEVerInfo();
            if (!getVerInfo(element.getAttributes(), supportVerInfo)) {
                verAdapterInfo.setInitResult(false);
                return false;
            }
            funcRecord.supportVerInfos.add(supportVerInfo);
            vaCurState.curFuncHasSupportRecord = true;
        } else if (!NULL_STRING.equals(vaCurState.curImplName)) {
            Map<String, List<TEImplRecord>> interfaceMap =
                devVAMap.get(vaCurState.curDevInfo).getInterfaceMap();
            TEVerInfo implVerInfo = new TEVerInfo();
            if (!getVerInfo(element.getAttributes(), implVerInfo)) {
                verAdapterInfo.setInitResult(false);
                return false;
            }
            // The same TEVerInfo object is added to every record under the current interface that
            // has this class name.
            for (TEImplRecord implRecord : interfaceMap.get(vaCurState.curIFName)) {
                if (vaCurState.curImplName.equals(implRecord.implClassName)) {
                    implRecord.implVerInfos.add(implVerInfo);
                }
            }
            // Marks that this implementation has an explicit entry, so its exit step adds no
            // default full-range one.
            vaCurState.curImplHasSupportRecord = true;
        } else {
            TELogFactory.getNormalLogger().error(
                "A <supported_by> tag must be included in a <function> or <implement> tag!\n");
            verAdapterInfo.setInitResult(false);
            return false;
        }
        return true;
    }

    /**
     * 解析接口标签
     *
     * @param element 节点 (input)
     * @param devVAMap 设备版本适配关系表
     * @return 解析成功返回true，失败返回false
     */
    protected boolean parseIF(Node element, Map<TEDevInfo, TEDevVA> devVAMap) {
        // Interface tags are accepted only inside a device, for the same reason as in
        // parseFunction.
        if (vaCurState.curDevInfo.neType == -1) {
            TELogFactory.getNormalLogger().error(
                "A <*_if> tag must be included in a <device> tag!\n");
            verAdapterInfo.setInitResult(false);
            return false;
        }

        TEDevVA devVA = devVAMap.get(vaCurState.curDevInfo);
        if (devVA == null) {
            devVA = new TEDevVA();
            devVAMap.put((TEDevInfo)vaCurState.curDevInfo.clone(), devVA);
        }

        Map<String, List<TEImplRecord>> interfaceMap = devVA.getInterfaceMap();

        // The name attribute becomes the current interface, against which nested implement tags
        // are resolved.
        vaCurState.curIFName = element.getAttributes().getNamedItem(NAME).getNodeValue();
        // A repeated interface name under the same device reuses its existing implementation list.
        if (interfaceMap.get(vaCurState.curIFName) == null) {
            List<TEImplRecord> nullImplList = new ArrayList<TEImplRecord>();
            interfaceMap.put(vaCurState.curIFName, nullImplList);
        }

        return true;
    }

    /**
     * 解析Impl标签
     *
     * @param element 节点
     * @param devVAMap 设备版本适配关系表
     * @return 解析成功true失败false
     */
    protected boolean parseImplement(Node element, Map<TEDevInfo, TEDevVA> devVAMap) {
        // An empty interface name means parsing is not inside any interface tag.
        if (NULL_STRING.equals(vaCurState.curIFName)) {
            TELogFactory.getNormalLogger().error(
                "A <implement> tag must be included in a <*_if> tag!\n");
            verAdapterInfo.setInitResult(false);
            return false;
        }

        // The device entry exists here because parseIF created it for the enclosing interface.
        Map<String, List<TEImplRecord>> interfaceMap =
            devVAMap.get(vaCurState.curDevInfo).getInterfaceMap();

        vaCurState.curImplName = element.getAttributes().getNamedItem(NAME).getNodeValue();
        vaCurState.curImplHasSupportRecord = false;

        boolean found = false;
        List<TEImplRecord> implRecords = interfaceMap.get(vaCurState.curIFName);
        // Implementation names stay unique per interface: a repeated implement tag reuses the
        // existing record, and its version entries are added to that record.
        for (TEImplRecord implRecord : implRecords) {
            if (vaCurState.curImplName.equals(implRecord.implClassName)) {
                found = true;
                break;
            }
        }
        if (!found) {
            TEImplRecord implRecord = new TEImplRecord();
            implRecord.implClassName = vaCurState.curImplName;
            implRecords.add(implRecord);
        }

        return true;
    }

    protected int convertNEVer(String neVer) {
        int result = 0;
        int bytePos = MAX_NE_VER_SIZE;
        StringTokenizer tokens = new StringTokenizer(neVer, SEPERATOR);

        while (tokens.hasMoreTokens()) {
            String token = tokens.nextToken();

            result += Integer.parseInt(token) << (BIT_OF_BYTE * (bytePos - 1));
            bytePos--;
        }

        return result;
    }

    protected boolean convertNEType(NamedNodeMap attrs, List<Integer> neType) {
        // The neType attribute holds a macro name that is mapped to its numeric value; this method
        // returns true on every path that completes.
        String neTypeName = ((Attr)attrs.getNamedItem(NE_TYPE)).getValue();
        neType.add(SDXMLInterpreterMgr.getInstance().getMacroValueByName(neTypeName));
        return true;
    }

    /**
     * 转换功能ID
     *
     * @param attrs 属性
     * @param funcid 功能ID
     * @return 解析成功true 失败false
     */
    public boolean convertFuncID(NamedNodeMap attrs, List<Integer> funcid) {
        // Names resolve only through funcIDMap, so the funcid_def defining a name must be parsed
        // before the function tag using it, earlier in this file or in a file processed before it.
        Map<String, Integer> funcIDMap = verAdapterInfo.getFuncIDMap();
        String funcIDName = ((Attr)attrs.getNamedItem(NAME)).getValue();
        if (funcIDMap.get(funcIDName) == null) {
            TELogFactory.getNormalLogger().error(
                "Func ID Name \"" + funcIDName + "\" is not defined in <funcid_def> tag!");
            return false;
        } else {
            funcid.add(funcIDMap.get(funcIDName));
        }
        return true;
    }

    /**
     * 获取版本信息
     *
     * @param attrs 属性
     * @param verInfo 版本信息
     * @return 获取成功true失败false
     */
    protected boolean getVerInfo(NamedNodeMap attrs, TEVerInfo verInfo) {
        List<java.lang.Integer> minBuf = new ArrayList<java.lang.Integer>(1);
        List<java.lang.Integer> maxBuf = new ArrayList<java.lang.Integer>(1);

        convertNEVerRange(attrs, NE_VERSION, minBuf, maxBuf);

        verInfo.minNEVer = minBuf.get(0);
        verInfo.maxNEVer = maxBuf.get(0);

        // A bound of 0 takes the device's bound, so an entry without neVersion covers the whole
        // device range.
        if (verInfo.minNEVer == 0) {
            verInfo.minNEVer = vaCurState.curDevInfo.minNEVer;
        }
        if (verInfo.maxNEVer == 0) {
            verInfo.maxNEVer = vaCurState.curDevInfo.maxNEVer;
        }
        if (verInfo.minNEVer > verInfo.maxNEVer
            || verInfo.minNEVer < vaCurState.curDevInfo.minNEVer
            || verInfo.maxNEVer > vaCurState.curDevInfo.maxNEVer) {
            TELogFactory.getNormalLogger().error(
                "Invalid version info: [" + verInfo.minNEVer + ", " + verInfo.maxNEVer + "]");
            return false;
        }

        Node cfgState = attrs.getNamedItem(NE_CONFIG_STATE);
        String neConfigState = NULL_STRING;
        if (cfgState != null) {
            neConfigState = cfgState.getNodeValue();
        }
        // yes maps to 1, na to 0, no to 2, and an absent or empty attribute to 0; any other value
        // fails the entry.
        if (!NULL_STRING.equals(neConfigState)) {
            if ("yes".equals(neConfigState)) {
                verInfo.neConfigState = 1;
            } else if ("na".equals(neConfigState)) {
                verInfo.neConfigState = 0;
            } else if ("no".equals(neConfigState)) {
                verInfo.neConfigState = 2;
            } else {
                TELogFactory.getNormalLogger().error(
                    "NE Config State \"" + neConfigState + "\" is invalid value!");
                return false;
            }
        } else {
            verInfo.neConfigState = 0;
        }

        // 单板类型属性形如 "[A, B, ...]"，去掉首尾括号后按逗号拆分
        Node bdTypes = attrs.getNamedItem(BOARD_TYPE);
        String attrValue = null;
        if (bdTypes != null) {
            attrValue = bdTypes.getNodeValue().trim();
        }
        // A value of length 2 or less, such as "[]", adds no board types; "[A, B]" yields names A
        // and B, each converted by macro lookup.
        if ((attrValue != null) && (attrValue.length() > 2)) {
            StringTokenizer token = new StringTokenizer(
                attrValue.substring(1, attrValue.length() - 1), ",");
            List<String> boardTypeNames = new ArrayList<String>();
            while (token.hasMoreTokens()) {
                boardTypeNames.add(token.nextToken().trim());
            }
            for (String name : boardTypeNames) {
                verInfo.bdTypes.add(SDXMLInterpreterMgr.getInstance().getMacroValueByName(name));
            }
        }

        // objsel_impl is optional; without it supportObjSelImplName is left unset.
        Node objSel = attrs.getNamedItem(OBJ_SEL_IMPL);
        if (objSel != null) {
            verInfo.supportObjSelImplName = objSel.getNodeValue();
        }
        return true;
    }

    protected void xmlGetAttrValueStrRange(NamedNodeMap attrs, String attrName, StringBuffer minVer,
        StringBuffer maxVer) {
        // A missing attribute leaves both buffers unchanged.
        Node verAttr = attrs.getNamedItem(attrName);
        if (verAttr == null) {
            return;
        }
        String neVersions = verAttr.getNodeValue().trim();
        if ((neVersions != null) && (neVersions.length() > 2)) {
            String[] splited =
                neVersions.substring(1, neVersions.length() - 1).split(",");
            if ((splited == null) || (splited.length < 2)) {
                return;
            }
            minVer.append(splited[0].trim());
            maxVer.append(splited[1].trim());
        } else {
            return;
        }
    }
}
