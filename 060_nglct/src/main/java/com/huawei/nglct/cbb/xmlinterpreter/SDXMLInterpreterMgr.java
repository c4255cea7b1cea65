/*
 * Keeps one shared registry that maps the "interpreter" attribute of a root element to an
 * XMLInterpreter, and hands parsed XML documents to the matching interpreter. It also holds the
 * macro name-to-value table and the attribute-id-to-name tables that interpreters and two specific
 * macro files fill. Files queued with addMacroFile and addLoadFile are parsed by initial(), with
 * macro files first. The other entry points parse a single file given by path, by rtsp package
 * directory or by bundle. Helper parsers turn strings such as "0x10", macro names, "[1-7,9]" and
 * "{1,2;3}" into ints and int lists, resolving macro names through the shared table.
 */
package com.huawei.nglct.cbb.xmlinterpreter;

import com.huawei.core.util.collection.CollectionUtil;
import com.huawei.core.util.xml.XMLFileParserUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.trans.util.sysmanager.TESysManagerBean;

import gnu.trove.list.array.TIntArrayList;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class SDXMLInterpreterMgr {
    /**
     * Keyed by the root element's "interpreter" attribute value; registerInterpreter keeps only
     * the first interpreter registered under each key.
     */
    private Map<String, XMLInterpreter> m_InterPreterMap = new HashMap<String, XMLInterpreter>();

    /**
     * Written by addMacorValue and read by parseInt and getMacroValueByName; an unknown name gives
     * 0 from parseInt but -1 from getMacroValueByName.
     */
    private Map<String, Integer> m_MacroNameValueMap = new ConcurrentHashMap<String, Integer>();

    /**
     * Filled from macro_desc attributes of macro_function_attr_id.xml: the attribute value, parsed
     * as a decimal int, is the key and the attribute name is the value.
     */
    private Map<Integer, String> m_cfgModelAttrId2NameMap = new HashMap<Integer, String>();

    /**
     * Only addGenCfgAttrID2Name writes it and only getGenCfgAttrNameById reads it, neither under
     * m_Mutex.
     */
    private Map<Integer, String> m_genCfgAttrId2NameMap = new ConcurrentHashMap<Integer, String>();

    /**
     * Parsed by initial() after every macro file; addLoadFile rejects duplicates and keeps
     * insertion order.
     */
    private List<String> m_LoadFileList = new ArrayList<String>();

    private List<String> m_MacroFileList = new ArrayList<String>();

    /**
     * Stores TEStringUtils.hashString values rather than names, so isLoaded and addLoadedFile work
     * on hashes only; it is not guarded by m_Mutex.
     */
    private TIntArrayList loadedFileList = new TIntArrayList();

    /**
     * Guards the interpreter map, the macro map, the config-model attribute map and both file
     * lists.
     */
    private Object m_Mutex = new Object();

    private static SDXMLInterpreterMgr m_instance = null;

    private SDXMLInterpreterMgr() {
    }

    /**
     * The method is synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized SDXMLInterpreterMgr getInstance() {
        if (null == m_instance) {
            m_instance = new SDXMLInterpreterMgr();
        }
        return m_instance;
    }

    public void initial() {
        // The return codes of parseXMLFile are ignored here, so a file that fails to parse does
        // not stop the remaining files.
        int macroCount = m_MacroFileList.size();
        for (int i = 0; i < macroCount; i++) {
            parseXMLFile(m_MacroFileList.get(i));
        }

        // Load files run after macro files so that macro values registered while parsing the macro
        // files can already be resolved by parseInt.
        int loadCount = m_LoadFileList.size();
        for (int j = 0; j < loadCount; j++) {
            parseXMLFile(m_LoadFileList.get(j));
        }
    }

    /**
     * 
     * Reg XMLInterpreter for parsing XML element etc <root interpreter="mml" />
     * @param interpreterName xml父节点属性值
     * @param pInterpreter xml父节点的解析类
     */
    public void registerInterpreter(String interpreterName, XMLInterpreter pInterpreter) {
        synchronized (m_Mutex) {
            // A second registration under the same name is ignored; replacing an interpreter needs
            // clear() first.
            if (!m_InterPreterMap.containsKey(interpreterName)) {
                m_InterPreterMap.put(interpreterName, pInterpreter);
            }
        }
    }

    /**
     * 
     * Get XMLInterpreter for the XML element
     * @param interpreterName etc mml
     * @return XMLInterpreter
     */
    public XMLInterpreter getInterpreter(String interpreterName) {
        synchronized (m_Mutex) {
            return m_InterPreterMap.get(interpreterName);
        }
    }

    /**
     * 
     * Clear Interpreter which registered.
     */
    public void clear() {
        synchronized (m_Mutex) {
            // Only the interpreters are removed; macros, attribute tables, file lists and
            // loaded-file hashes stay.
            m_InterPreterMap.clear();
        }
    }

    /**
     * 
     * General XMLInterpreter use to reg macro value
     * @param macroName
     * @param macroValue
     */
    public void addMacorValue(String macroName, int macroValue) {
        synchronized (m_Mutex) {
            // A later value for the same macro name overwrites the earlier one.
            m_MacroNameValueMap.put(macroName, macroValue);
        }
    }

    /**
     * 
     * General CfgModelAttribute Id TO Name
     */
    public void addCfgModelAttrID2Name(Integer macroValue, String macroName) {
        synchronized (m_Mutex) {
            // A later name for the same id overwrites the earlier one.
            m_cfgModelAttrId2NameMap.put(macroValue, macroName);
        }
    }

    public void addGenCfgAttrID2Name(Integer macroValue, String macroName) {
        m_genCfgAttrId2NameMap.put(macroValue, macroName);
    }

    /**
     * 
     * Parse all numberic string, a registered macro name or a number
     * accepted by Integer.decode
     * @param value value is one of number,hex,macro
     * @return int
     */
    public int parseInt(String value) {
        int retValue = 0;
        // Null or empty input yields 0.
        if (null == value || "".equals(value)) {
            return retValue;
        }
        else {
            // Macro names are checked before numeric decoding, so a macro registered under the
            // text "10" would win over decimal 10.
            if (m_MacroNameValueMap.containsKey(value)) {
                retValue = m_MacroNameValueMap.get(value);
            }
            else {
                try {
                    // Integer.decode accepts signs and radix prefixes: "0x1F" and "#1F" give 31,
                    // "-5" gives -5, and "010" is read as octal 8.
                    retValue = Integer.decode(value);

                }

                catch (NumberFormatException e) {
                    // An unparsable string, such as an unregistered macro name, leaves the result
                    // at 0 and is logged only at debug level.
                    TELogFactory.getNormalLogger().debug("The string of " + value + " is invalid.");
                }
            }
        }

        return retValue;
    }

    /**
     * 
     * To parse [1-7,9,10] format string to a int vector 
     * TIntArrayList here it is a util
     * @param numStr
     * @param result
     */
    public void parseIntList(String numStr, TIntArrayList result) {
        // [1-7,9,10]
        result.clear();
        // For example "[1-3,7]" splits into "1-3" and "7", which the private overload expands to
        // 1, 2, 3, 7.
        String[] numString = splitIntString(numStr);
        parseIntList(numString, result);
    }

    /**
     * The same for the older Trove list type that the general configuration code uses.
     */
    public void parseIntList(String numStr, gnu.trove.TIntArrayList result) {
        // Fills a current-package Trove list through the main overload, then copies its values
        // into the caller's list type.
        TIntArrayList list = new TIntArrayList();
        parseIntList(numStr, list);
        result.clear();
        result.add(list.toArray());
    }

    /**
     * The same for the Eclipse Collections int list that the general configuration part uses.
     */
    public void parseIntList(String numStr, org.eclipse.collections.impl.list.mutable.primitive.IntArrayList result) {
        TIntArrayList list = new TIntArrayList();
        parseIntList(numStr, list);
        result.clear();
        result.addAll(list.toArray());
    }

    /**
     * 
     * To parse [1-7,9,10] format string to a int vector 
     * List<Integer> use to NE 
     * @param numStr
     * @param result
     */
    public void parseIntList(String numStr, List<Integer> result) {
        // The result is cleared first, so blank input leaves it empty.
        result.clear();
        String[] numString = splitIntString(numStr);
        TIntArrayList list = new TIntArrayList();
        parseIntList(numString, list);
        for (int i = 0, size = list.size(); i < size; i++) {
            result.add(list.get(i));
        }
    }

    /**
     * 
     * Parses the already split items, each a single value or a range "start-end",
     * into the int vector
     * @param numString
     * @param list
     */
    private void parseIntList(String[] numString, TIntArrayList list) {
        // Example: the items "1-3", " 0x10" and a registered macro name give 1, 2, 3, 16 and the
        // macro's value, in that order.
        int size = numString.length;
        for (int i = 0; i < size; i++) {
            String numberStr = numString[i].trim();
            int indexSplit = numberStr.indexOf("-");
            // The dash must come after the first character, so "-5" is not a range and goes
            // through parseInt as -5.
            if (indexSplit > 0) {
                String[] numSplitStr = numberStr.split("-");
                int start = 0;
                int end = 0;
                // Range bounds are not looked up as macros; a bound that is neither decimal nor
                // hex stays 0, so "X-3" yields 0, 1, 2, 3.
                if (TEStringUtils.isNumber(numSplitStr[0].trim()) || TEStringUtils.isHexNum(numSplitStr[0].trim())) {
                    start = Integer.decode(numSplitStr[0].trim());
                }
                if (TEStringUtils.isNumber(numSplitStr[1].trim()) || TEStringUtils.isHexNum(numSplitStr[1].trim())) {
                    end = Integer.decode(numSplitStr[1].trim());
                }

                // Both ends are inclusive; when start is greater than end nothing is added.
                for (int j = start; j <= end; j++) {
                    list.add(j);
                }

            }
            else {
                // A single item may be a macro name, a decimal or a hex value; an empty item such
                // as the one in "1,,2" becomes 0.
                list.add(parseInt(numberStr));
            }
        }
    }

    private String[] splitIntString(String numStr) {
        String[] strResult = new String[0];
        // Null or blank input gives an empty array, which leaves every caller's result list empty.
        if (null == numStr || "".equalsIgnoreCase(numStr.trim())) {
            return strResult;
        }
        // 去除"[]"
        numStr = numStr.replace("[", "");
        numStr = numStr.replace("]", "");
        // Brackets are removed wherever they occur, not only at the ends, before the text is split
        // on commas.
        strResult = numStr.split(",");

        return strResult;
    }

    /**
     * 
     * To parse {1234,1235;1224,234} format string to a list of int
     * vectors.Above format means {{1234,1235},{1224,234}}
     * @param numStr
     * @param nestList
     */
    public void parseNestingList(String numStr, List<TIntArrayList> nestList) {
        // "{1234,1235;1224,234}"
        TIntArrayList iList = new TIntArrayList();
        // numStr must be non-null because replace is called on it directly.
        nestList.clear();
        numStr = numStr.replace("{", "");
        numStr = numStr.replace("}", "");
        String[] numString = numStr.split(";");
        int groupCount = numString.length;
        for (int i = 0; i < groupCount; i++) {
            // This overload clears iList before filling it, so each group starts from an empty
            // list.
            parseIntList(numString[i], iList);
            // The clone is needed because iList is reused; without it every entry would be the
            // same list, holding the last group's values. Example: "{1,2;3}" gives [[1,2],[3]].
            nestList.add((TIntArrayList) CollectionUtil.clone(iList));
        }
    }

    /**
     * 
     * To parse Ver:RA
     * @param value Ver:RA
     * @return version RA
     */
    public int parseNEVer(String value) {
        return TEConvertUtil.convertVerStrToInt(value);
    }

    /**
     * 
     * To parse Ver:RA;
     * @param value Ver:RA;
     * @param verList RA
     * @return version RA
     */
    public int parseNEVerList(String value, TIntArrayList verList) {
        // Each item from TENEListUtils.stringToStrList is converted by TEConvertUtil; the return
        // value is 0 for any input.
        verList.clear();
        ArrayList<String> tmpList = new ArrayList<String>();
        TENEListUtils.stringToStrList(value, tmpList);
        int count = tmpList.size();
        for (int i = 0; i < count; i++) {
            verList.add(parseNEVer(tmpList.get(i)));
        }
        return 0;
    }

    /**
     * 
     * To reference parseXMLFile
     * @param xmlbuffer
     * @param bufferlen
     * @return Boolean
     */
    public boolean parseXMLBuffer(byte[] xmlbuffer, int bufferlen) {
        // bufferlen is only tested for zero; the whole array is decoded whatever its value.
        if (null == xmlbuffer || 0 == bufferlen) {
            return false;
        }
        // The bytes are decoded with the platform default charset, and the resulting text is what
        // TEParseXMLFile.parseFile receives.
        String fileName = new String(xmlbuffer);

        Document doc = TEParseXMLFile.parseFile(fileName);
        if (null != doc) {
            NodeList nodeList = doc.getElementsByTagName("root");
            // Only the first root element is dispatched; the isPNP2 flag is not set here, and an
            // exception from the interpreter reaches the caller.
            Node node = nodeList.item(0);
            String interperterName = node.getAttributes().getNamedItem("interpreter").getNodeValue();
            if (!"".equals(interperterName)) {
                XMLInterpreter pInterpreter = getInterpreter(interperterName);

                if (null != pInterpreter) {
                    pInterpreter.interpretXMLTag(node);
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 
     * Judgment isLoaded
     * @param fileName
     * @return Boolean
     */
    public boolean isLoaded(String fileName) {
        // Any name whose hash equals a recorded hash counts as loaded.
        return loadedFileList.contains(TEStringUtils.hashString(fileName));
    }

    public void clearLoadedFileList() {
        loadedFileList.clear();
    }

    /**
     * 
     * To reg files which has loaded
     * @param fileName
     */
    public void addLoadedFile(String fileName) {
        // Adding the same name twice stores its hash twice; isLoaded is unaffected.
        loadedFileList.add(TEStringUtils.hashString(fileName));
    }

    /**
     * 
     * To parse XMLFile
     * @param fileName
     * @param rtspPackage
     * @param absPath
     * @return Integer
     */
    public int parseXMLfile(String fileName, String rtspPackage, String absPath) {
        // Reads <IMap root>/rtsp/<package>/<absPath>/<fileName> and returns 0 on success or 2 when
        // the file is missing, unparsable or yields no document.
        InputStream is = null;

        if (null == rtspPackage) {
            // A null package falls back to this default directory name.
            rtspPackage = "cbb_trans_nemgr";
        }
        int result = 0;
        try {
            is = new FileInputStream(TESysManagerBean.getInstance().getIMapRootPath() + File.separator
                                     + "rtsp" + File.separator + rtspPackage + File.separator + absPath
                                     + File.separator + fileName);
            Document doc = XMLFileParserUtil.parseFile(is);
            if (doc == null) {
                // Returning from inside the try still runs the finally block, so the stream is
                // closed.
                return 2;
            }
            boolean isPnp2 = isPNP2File(fileName);
            // Exceptions thrown by interpreters are caught inside parseXMLFile(Document, boolean),
            // so only I/O and parser errors reach the catch blocks below.
            parseXMLFile(doc, isPnp2);
            result = 0;
        }
        catch (FileNotFoundException e) {
            TELogFactory.getNormalLogger().info("parse failed:  ", e);
            result = 2;
        }
        catch (ParserConfigurationException e) {
            TELogFactory.getNormalLogger().info("parse failed:  ", e);
            result = 2;
        }
        catch (SAXException e) {
            TELogFactory.getNormalLogger().info("parse failed:  ", e);
            result = 2;
        }
        catch (IOException e) {

            TELogFactory.getNormalLogger().info("parse failed:  ", e);
            result = 2;

        }
        finally {
            // is stays null when the FileInputStream constructor threw.
            if (is != null) {
                try {
                    is.close();
                }
                catch (IOException e) {
                    // A close failure is only logged and leaves the result unchanged.
                    TELogFactory.getNormalLogger().info("parse failed:  ", e);
                }
            }
        }
        return result;
    }

    /**
     * 
     * To parse XMLFile
     * @param fileName
     * @return Integer
     */
    public int parseXMLFile(String fileName) {
        TELogFactory.getNormalLogger().info("parse xml file " + fileName);
        Document doc = TEParseXMLFile.parseFile(fileName);
        // 2 signals that no document could be built; 0 is returned in every other case.
        if (null == doc) {
            return 2;
        }
        boolean isPnp2 = isPNP2File(fileName);
        parseXMLFile(doc, isPnp2);
        try {
            // The CP-type and attribute-id tables are filled only after the interpreters have
            // processed the same document.
            if (fileName.endsWith("macro_var_cptype.xml")) {
                TELogFactory.getNormalLogger().info("parse macro_var_cptype.xml");
                regCPType2MacroName(doc);
            }
            if (fileName.endsWith("macro_function_attr_id.xml")) {
                TELogFactory.getNormalLogger().info("parse macro_function_attr_id.xml");
                regFuncID2AttrName(doc);
            }
        }
        catch (Exception e) {
            // A registration error, such as a non-decimal attribute value, is logged and the
            // method still returns 0; attributes after the failing one in that file are not
            // registered.
            TELogFactory.getNormalLogger().info("parse failed:  ", e);
        }
        return 0;
    }

    private boolean isPNP2File(String fileName) {
        // A case-sensitive match anywhere in the given path, including directory names.
        return (fileName.indexOf("pnp2") != -1);
    }

    /*
     * to register the function ID to the attr name
     */
    private void regFuncID2AttrName(Document doc) {
        NodeList nodes = doc.getChildNodes();
        if (nodes == null || nodes.getLength() == 0) {
            return;
        }
        for (int i = 0; i < nodes.getLength(); i++) {
            Node element = nodes.item(i);
            // Only top-level nodes named "root" are scanned.
            if ("root".equals(element.getNodeName())) {
                NodeList subNodes = element.getChildNodes();
                if (subNodes == null || subNodes.getLength() == 0) {
                    // Returning here ends the whole method, so a root without children registers
                    // nothing.
                    return;
                }
                for (int j = 0; j < subNodes.getLength(); j++) {
                    Node node = subNodes.item(j);
                    if ("macro_desc".equals(node.getNodeName())) {
                        NamedNodeMap attrs = node.getAttributes();
                        if (attrs != null) {
                            Node t = null;
                            for (int k = 0; k < attrs.getLength(); k++) {
                                t = attrs.item(k);
                                // Example: <macro_desc FOO="12"/> maps 12 to "FOO";
                                // Integer.parseInt accepts decimal only, so "0x0C" throws
                                // NumberFormatException to the caller.
                                this.addCfgModelAttrID2Name(Integer.parseInt(t.getNodeValue().trim()), t.getNodeName()
                                    .trim());
                            }
                        }
                    }
                }
            }
        }
    }

    /*
     * relate the CPType to the Macro name for the CP list;
     * the macro names and their CPType values are the attributes of the
     * macro_desc tags in macro_var_cptype.xml
     */

    private void regCPType2MacroName(Document doc) {
        NodeList nodes = doc.getChildNodes();
        if (nodes == null || nodes.getLength() == 0) {
            return;
        }
        for (int i = 0; i < nodes.getLength(); i++) {
            Node element = nodes.item(i);
            if ("root".equals(element.getNodeName())) {
                NodeList subNodes = element.getChildNodes();
                if (subNodes == null || subNodes.getLength() == 0) {
                    return;
                }
                for (int j = 0; j < subNodes.getLength(); j++) {
                    Node node = subNodes.item(j);
                    if ("macro_desc".equals(node.getNodeName())) {
                        NamedNodeMap attrs = node.getAttributes();
                        if (attrs != null) {
                            Node t = null;
                            for (int k = 0; k < attrs.getLength(); k++) {
                                t = attrs.item(k);
                                // Same attribute layout as regFuncID2AttrName, but each
                                // value-to-name pair goes to TECircuitPackDescription.
                                TECircuitPackDescription.getInstance().addCPType2MacroName(Integer.parseInt(t.getNodeValue().trim()),t.getNodeName().trim());
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * 
     * To parse XMLFile of a bundle
     * @param bundleName
     * @param fileName
     * @return Integer
     */
    public int parseXMLFile(String bundleName, String fileName) {

        Document doc = null;
        try {
            // Lookup or parse errors are logged and handled the same way as a null document.
            doc = TEParseXMLFile.parseFile(bundleName, fileName);
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("SDXMLInterpreterMgr.parseXMLFile() fail!", e);
        }
        if (null == doc) {
            return 2;
        }

        // Bundle files are never treated as pnp2, so any SDPNPInterpreter gets isPNP2 set to
        // false.
        parseXMLFile(doc, false);

        try {
            // Only the CP-type file is handled for bundles; a bundled macro_function_attr_id.xml
            // does not fill the attribute-id table.
            if (fileName.endsWith("macro_var_cptype.xml")) {
                TELogFactory.getNormalLogger().info("parse macro_var_cptype.xml");
                regCPType2MacroName(doc);
            }
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().info("parse failed:  ", e);
        }

        return 0;
    }

    /**
     * 
     * Hands every root element of the document to the interpreter registered
     * for its "interpreter" attribute
     * @param doc
     * @param isPnp2
     */
    private void parseXMLFile(Document doc, boolean isPnp2) {
        boolean isInterStatus = false;
        if (isPnp2) {
            // True only when the file name contains "pnp2" and the system status equals
            // SYS_INTEGRATION_STATUS.
            isInterStatus = (com.huawei.nglct.sysmanager.TESysManagerBean.getInstance().getSysStauts() == TESysManagerConstants.SYS_INTEGRATION_STATUS);
        }

        if (null != doc) {
            NodeList nodeList = doc.getElementsByTagName("root");
            // Every root element is dispatched, in document order.
            for (int i = 0; i < nodeList.getLength(); i++) {

                Node node = nodeList.item(i);
                String interperterName = node.getAttributes().getNamedItem("interpreter").getNodeValue();
                if (!"".equals(interperterName)) {
                    XMLInterpreter pInterpreter = getInterpreter(interperterName);
                    if (null != pInterpreter) {
                        // The flag is overwritten on each dispatch, so a value left by an earlier
                        // file does not carry over.
                        if (pInterpreter instanceof SDPNPInterpreter) {
                            ((SDPNPInterpreter)pInterpreter).isPNP2 = isInterStatus;
                        }
                        try {
                            pInterpreter.interpretXMLTag(node);
                        }
                        catch (Exception e) {
                            // A failing root element is logged and the loop continues with the
                            // next one.
                            TELogFactory.getNormalLogger().info(interperterName + " interpret failed:  ", e);
                        }
                    }
                }
            }
        }

    }

    /**
     * 
     * To get MacroValue by Macro name
     * @param strName
     * @return int
     */
    public int getMacroValueByName(String strName) {
        synchronized (m_Mutex) {
            // -1 marks an unknown name, unlike parseInt, which returns 0.
            int value = -1;
            if (m_MacroNameValueMap.containsKey(strName)) {
                value = m_MacroNameValueMap.get(strName);
            }
            return value;
        }
    }

    /**
     * 
     * To get CfgModelAttrName by Id
     * @param attrId
     * @return String
     */
    public String getCfgModelAttrNameById(Integer attrId) {
        synchronized (m_Mutex) {
            // When the id is unknown, its decimal text is returned (42 gives "42") and the miss is
            // logged.
            String value = String.valueOf(attrId);
            if (m_cfgModelAttrId2NameMap.containsKey(attrId)) {
                value = m_cfgModelAttrId2NameMap.get(attrId);
            }
            else {
                TELogFactory.getNormalLogger().info("the attrid=" + value + " not in  macro_function_attr_id.xml");
            }
            return value;
        }

    }

    public String getGenCfgAttrNameById(Integer attrId) {
        // Same fallback as getCfgModelAttrNameById, but looked up in the general-config map
        // without taking m_Mutex.
        String value = String.valueOf(attrId);
        if (m_genCfgAttrId2NameMap.containsKey(attrId)) {
            value = m_genCfgAttrId2NameMap.get(attrId);
        }
        else {
            TELogFactory.getNormalLogger().info("the attrid=" + value + " not in  macro_attrib_var.xml");
        }
        return value;

    }

    /**
     * Uses the same map, fallback and log message as getCfgModelAttrNameById.
     */
    public String getCfgAttrNameById(Integer attrId) {
        synchronized (m_Mutex) {
            String value = String.valueOf(attrId);
            if (m_cfgModelAttrId2NameMap.containsKey(attrId)) {
                value = m_cfgModelAttrId2NameMap.get(attrId);
            }
            else {
                TELogFactory.getNormalLogger().info("the attrid=" + value + " not in  macro_function_attr_id.xml");
            }
            return value;
        }
    }

    /**
     * 
     * To register a file which initial() parses after the macro files
     * @param strFile
     */
    public void addLoadFile(String strFile) {
        synchronized (m_Mutex) {
            // A file already queued is ignored, so it is parsed once per initial() call.
            if (m_LoadFileList.contains(strFile)) {
                return;
            }
            m_LoadFileList.add(strFile);
        }
    }

    /**
     * 
     * Reg for parser macroValue
     * @param strFile
     */
    public void addMacroFile(String strFile) {
        synchronized (m_Mutex) {
            // Duplicates are ignored; files queued here are parsed before every load file.
            if (m_MacroFileList.contains(strFile)) {
                return;
            }
            m_MacroFileList.add(strFile);
        }
    }
}
