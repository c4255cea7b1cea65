/*
 * Builds, saves and looks up hard-spec index entries (NEHardSpecIndex) for each device type and
 * version. addHardSpecIndexMOList turns LightMO objects into entries, using the field names and
 * xpaths in HardSpecConfigInfoFactory's index return list. It groups the entries by schema name,
 * caches the grouping and writes it to hardSpecIndex.xml. getNEHardSpecIndexList reads that file
 * back into the same cache shape when the cache is empty, then filters one schema's entries by
 * xpath. Both directions set fields by reflection, turning a name into a setter, so XML tag names
 * and config para names must match NEHardSpecIndex setters.
 */
package com.huawei.vmf.qat.capabilitymgr.harddiff;

import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.commextend.reliableevent.utils.IOUtils;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.qat.capabilitymgr.domain.AttributePara;
import com.huawei.vmf.qat.capabilitymgr.domain.NEHardSpecIndex;
import com.huawei.vmf.qat.capabilitymgr.util.CapabilityMgrConstants;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class HardSpecIndexDataFactory {
    
    private static HardSpecIndexDataFactory instance = new HardSpecIndexDataFactory();
    
    /**
     * Keyed by deviceType + "_" + deviceVersion; the inner map goes from schema root name to that
     * schema's entries, kept in insertion order.
     */
    private Map<String, Map<String, List<NEHardSpecIndex>>> hardSpecIndexMap = new HashMap<String, Map<String, List<NEHardSpecIndex>>>();
    
    private static final Logger LOGGER = LoggerFactory.getLogger(HardSpecIndexDataFactory.class);
    
    public static HardSpecIndexDataFactory getInstance()
    {
        return instance;
    }
    
    /**
     * An empty MO list does nothing, so the cache and the file keep their earlier contents.
     * Otherwise the new grouping replaces the whole entry for this type and version rather than
     * merging with it.
     */
    public void addHardSpecIndexMOList(String deviceType, String deviceVersion, List<LightMO> hsIndexMOList)
    {
        if (CommonUtil.isEmpty(hsIndexMOList))
        {
            return;
        }
        List<NEHardSpecIndex> hsIndexList = new ArrayList<NEHardSpecIndex>(hsIndexMOList.size());
        for (LightMO mo : hsIndexMOList)
        {
            hsIndexList.add(getHardSpecIndex(deviceType, deviceVersion, mo));
        }
        Map<String, List<NEHardSpecIndex>> hsIndexMap = new HashMap<String, List<NEHardSpecIndex>>();
        String featureName = null;
        List<NEHardSpecIndex> hsIndexGroup = null;
        // Groups by schema name and keeps MO order within each group. E.g. MOs of schemas A, B, A
        // give A → [first, third] and B → [second].
        for (NEHardSpecIndex hsIndex : hsIndexList)
        {
            featureName = hsIndex.getSchemaName();
            hsIndexGroup = hsIndexMap.get(featureName);
            if (null == hsIndexGroup)
            {
                hsIndexGroup = new ArrayList<NEHardSpecIndex>();
                hsIndexMap.put(featureName, hsIndexGroup);
            }
            hsIndexGroup.add(hsIndex);
        }
        hardSpecIndexMap.put(deviceType + "_" + deviceVersion, hsIndexMap);
        // Writes the map to disk, replacing the contents of any existing index file.
        saveHardSpecIndexListToFile(deviceType, deviceVersion, hsIndexMap);
        
    }
    
    /**
     * Loads the file first, which does nothing when the cache already holds a non-empty map. It
     * then returns each entry of the named schema that isMatchWithXpath accepts for any given
     * xpath. An unknown key or schema gives a new empty list.
     */
    public List<NEHardSpecIndex> getNEHardSpecIndexList(String deviceType, String deviceVersion, String schemaName, String[] attriXpathList)
    {
        parseHardSpecIndexFile(deviceType, deviceVersion);
        Map<String, List<NEHardSpecIndex>> hsIndexMap = hardSpecIndexMap.get(deviceType + "_" + deviceVersion);
        if (CommonUtil.isEmpty(hsIndexMap))
        {
            return new ArrayList<NEHardSpecIndex>();
        }
        List<NEHardSpecIndex> matchMhsIndexList = new ArrayList<NEHardSpecIndex>();
        if (!CommonUtil.isEmpty(hsIndexMap))
        {
            List<NEHardSpecIndex> mhsIndexList = hsIndexMap.get(schemaName);
            if (CommonUtil.isEmpty(mhsIndexList))
            {
                return new ArrayList<NEHardSpecIndex>();
            }
            for (NEHardSpecIndex mhsIndex : mhsIndexList)
            {
                for (String attriXpath : attriXpathList)
                {
                    if (mhsIndex.isMatchWithXpath(attriXpath))
                    {
                        matchMhsIndexList.add(mhsIndex);
                        // Stops at the first matching xpath so an entry is added at most once even
                        // when several xpaths match it.
                        break;
                    }
                }
            }
        }
        
        return matchMhsIndexList;
        
    }
    
    /**
     * Answers from the cache or from the file's existence alone without parsing, so true does not
     * mean the file will parse.
     */
    public boolean isExistHardSpecIndexData(String deviceType, String deviceVersion)
    {
        Map<String, List<NEHardSpecIndex>> hsIndexMap = hardSpecIndexMap.get(deviceType + "_" + deviceVersion);
        if (null != hsIndexMap && hsIndexMap.size() > 0)
        {
            return true;
        }
        
        return CommonUtil.exists(CapabilityMgrConstants.HARDSPECINDEX_FILE_PARENT_DIR + deviceType + File.separator + deviceVersion + File.separator + "hardSpecIndex.xml");
    }
    
    /**
     * A cached map that is empty does not stop a reparse, so a file that yielded no schemas is
     * read again on every call.
     */
    public void parseHardSpecIndexFile(String deviceType, String deviceVersion)
    {
        Map<String, List<NEHardSpecIndex>> hsIndexMap = hardSpecIndexMap.get(deviceType + "_" + deviceVersion);
        if (!CommonUtil.isEmpty(hsIndexMap))
        {
            return;
        }
        String hsIndexFilePath = CapabilityMgrConstants.HARDSPECINDEX_FILE_PARENT_DIR + deviceType + File.separator + deviceVersion + File.separator
            + "hardSpecIndex.xml";
        if (!CommonUtil.exists(hsIndexFilePath))
        {
            return;
        }
        try
        {
            DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
            // 设置 DocumentBuilderFactory 不识别 doctype 声明
            builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            // 设置 DocumentBuilderFactory 不识别外部通用实体
            builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            // 设置 DocumentBuilderFactory 不识别外部参数实体
            builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // 设置 DocumentBuilderFactory 不识别 XInclude 模式
            builderFactory.setXIncludeAware(false);
            // 设置不展开 DocumentBuilderFactory 对象中的实体引用节点
            builderFactory.setExpandEntityReferences(false);
            DocumentBuilder builder = builderFactory.newDocumentBuilder();
            Document document = builder.parse(FileGenerator.transToTmpPath(hsIndexFilePath));
            Element root = document.getDocumentElement();
            NodeList childNodes = root.getChildNodes();
            List<Element> schemaElementList = getElementList(childNodes);
            Map<String, List<NEHardSpecIndex>> hsSpecIndexMap = new HashMap<String, List<NEHardSpecIndex>>();
            // Cached before filling: if one schema element throws, schemas parsed earlier stay
            // cached and later ones are lost.
            hardSpecIndexMap.put(deviceType + "_" + deviceVersion, hsSpecIndexMap);
            for (Element schemaElement : schemaElementList)
            {
                parseSchemaElement(schemaElement, hsSpecIndexMap);
            }
            
        }
        catch(Exception e)
        {
            LOGGER.error("HardSpecIndexDataFactory.parseHardSpecIndexFile" + e.getMessage());
        }
    }
    
    /**
     * Keeps only Element nodes, dropping the whitespace text nodes between tags so they are not
     * treated as schemas or fields.
     */
    private List<Element> getElementList(NodeList nodeList)
    {
        List<Element> elementList = new ArrayList<Element>();
        Node node = null;
        int n = nodeList.getLength();
        for (int i = 0; i < n; i++)
        {
            node = nodeList.item(i);
            if (!(node instanceof Element))
            {
                continue;
            }
            elementList.add((Element)node);
        }
        return elementList;
    }
    
    /**
     * 根据索引词条获取NEHardSpecIndex
     */
    private NEHardSpecIndex getHardSpecIndex(String deviceType, String deviceVersion, LightMO mo)
    {
        // Each para in the config's index return list names a field (para name) and the MO
        // attribute to read (para xpath). Attributes the MO returns as null leave the field unset,
        // and with no return list the entry carries only its schema name.
        String schemaName = mo.getMOType().getSchema().getRootName();
        NEHardSpecIndex ehsIndex = new NEHardSpecIndex();
        ehsIndex.setSchemaName(schemaName);
        List<AttributePara> hsIndexRetureAttriParaList = HardSpecConfigInfoFactory.getInstance()
            .getHardSpecIndexReturnParaMap(deviceType, deviceVersion);
        if (CommonUtil.isEmpty(hsIndexRetureAttriParaList))
        {
            return ehsIndex;
        }
        String attriParaValue = null;
        for (AttributePara attriPara : hsIndexRetureAttriParaList)
        {
            attriParaValue = mo.getAttributeValue(attriPara.getXpath());
            if (attriParaValue != null)
            {
                setHardSpecIndexFieldValue(ehsIndex, attriPara.getName(), attriParaValue);
            }
        }
        return ehsIndex;
    }
    
    /**
     * One diffElement becomes one entry: each child tag is a field name and its trimmed text the
     * value, e.g. <bindXpath> /a/b </bindXpath> calls setBindXpath("/a/b").
     */
    private void parseDiffEleme(Element diffElement, String schemaName, List<NEHardSpecIndex> mhsIndexList)
    {
        NEHardSpecIndex ehsIndex = new NEHardSpecIndex();
        ehsIndex.setSchemaName(schemaName);
        List<Element> hsIndexElementList = getElementList(diffElement.getChildNodes());
        String tagName = null;
        String text = null;
        for (Element hsIndexElement : hsIndexElementList)
        {
            tagName = hsIndexElement.getTagName().trim();
            text = hsIndexElement.getTextContent().trim();
            setHardSpecIndexFieldValue(ehsIndex, tagName, text);
        }
        mhsIndexList.add(ehsIndex);
    }
    
    /**
     * Reads only the first child element (the diffElements wrapper written by
     * saveHardSpecIndexListToFile). A schema with no child element makes get(0) throw, which ends
     * the whole file parse in the caller's catch. A repeated schema name replaces the earlier
     * list.
     */
    private void parseSchemaElement(Element schemaElement, Map<String, List<NEHardSpecIndex>> hsIndexMap)
    {
        String schemaName = schemaElement.getAttribute("name");
        List<NEHardSpecIndex> neHardSpecIndexList = new ArrayList<NEHardSpecIndex>();
        hsIndexMap.put(schemaName, neHardSpecIndexList);
        List<Element> diffElementsList = getElementList(schemaElement.getChildNodes());
        
        List<Element> diffElementList = getElementList(diffElementsList.get(0).getChildNodes());
        for (Element diffElement : diffElementList)
        {
            parseDiffEleme(diffElement, schemaName, neHardSpecIndexList);
        }
    }
    
    /**
     * Writes one schema element per map key, with diffElement children holding bindType,
     * elementXpath, bindXpath and parentXpath. Values are concatenated as they are, so a null
     * field is written as the text "null" and read back as that string.
     */
    private void saveHardSpecIndexListToFile(String deviceType, String deviceVersion, Map<String, List<NEHardSpecIndex>> hsIndexMap)
    {
        OutputStreamWriter fileWriter = null;
        BufferedWriter writer = null;
        try
        {
            File hsIndexDir = FileGenerator.generate(CapabilityMgrConstants.HARDSPECINDEX_FILE_PARENT_DIR + deviceType + File.separator + deviceVersion);
            // mkdirs is tried only when the directory is absent; if it fails, the error is logged
            // and nothing is written.
            if (!hsIndexDir.exists() && !hsIndexDir.mkdirs())
            {
                LOGGER.error("create hardSpecIndex directory error. path =" + CommonUtil.getRelativePath(hsIndexDir.getPath()));
                return;
            }
            File hsIndexFile = FileGenerator.generate(getFilePath(hsIndexDir) + File.separator + "hardSpecIndex.xml");
            // createNewFile returns false for an existing file, so isFile lets a file left by an
            // earlier save pass; the FileOutputStream below truncates it.
            if (!hsIndexFile.createNewFile() && !hsIndexFile.isFile())
            {
                LOGGER.error("create hardSpecIndex file error. path =" + CommonUtil.getRelativePath(hsIndexFile.getPath()));
                return;
            }
            
            fileWriter = new OutputStreamWriter(new FileOutputStream(hsIndexFile), StandardCharsets.UTF_8);
            writer = new BufferedWriter(fileWriter);
            Iterator<Map.Entry<String, List<NEHardSpecIndex>>> hsIndexIte = hsIndexMap.entrySet().iterator();
            Map.Entry<String, List<NEHardSpecIndex>> hsIndexEntry = null;
            String schemaName = null;
            
            writer.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
            writer.newLine();
            writer.write("<hardSpecIndex>");
            writer.newLine();
            while (hsIndexIte.hasNext())
            {
                hsIndexEntry = hsIndexIte.next();
                schemaName = hsIndexEntry.getKey();
                List<NEHardSpecIndex> mhsIndexList = hsIndexEntry.getValue();
                
                writer.write("<schema name=\"" + schemaName + "\">");
                writer.newLine();
                writer.write("<diffElements>");
                writer.newLine();
                for (NEHardSpecIndex mhsIndex : mhsIndexList)
                {
                    writer.write("<diffElement>");
                    writer.newLine();
                    writer.write("<bindType>" + mhsIndex.getBindType() + "</bindType>");
                    writer.newLine();
                    writer.write("<elementXpath>" + mhsIndex.getElementXpath() + "</elementXpath>");
                    writer.newLine();
                    writer.write("<bindXpath>" + mhsIndex.getBindXpath() + "</bindXpath>");
                    writer.newLine();
                    writer.write("<parentXpath>" + mhsIndex.getParentXpath() + "</parentXpath>");
                    writer.newLine();
                    writer.write("</diffElement>");
                    writer.newLine();
                }
                writer.write("</diffElements>");
                writer.newLine();
                writer.write("</schema>");
                writer.newLine();
            }
            writer.write("</hardSpecIndex>");
            writer.flush();
            
        }
        catch(IOException e)
        {
            // Write errors are logged, not rethrown, so the in-memory cache already holds the new
            // map even when the file is incomplete.
            LOGGER.error("HardSpecIndexDataFactory.saveHardSpecIndexListToFile" + e.getMessage());
            return;
        }
        finally
        {
            // Runs after a caught IOException as well, so both writers are released on failure.
            IOUtils.close(fileWriter);
            IOUtils.close(writer);
        }
    }
    
    /**
     * Builds the setter name by upper-casing the first character, e.g. "parentXpath" becomes
     * "setParentXpath". The lookup needs a public method taking one String. Any failure, such as
     * an unknown tag or an empty name, is logged and leaves the field unchanged.
     */
    private void setHardSpecIndexFieldValue(NEHardSpecIndex hsIndex, String fieldName, String fieldValue)
    {
        try
        {
            String methodName = "set" + StringUtil.toDefaultLocaleUpperCase(fieldName.toCharArray()[0] + "") + fieldName.substring(1);
            Method method = hsIndex.getClass().getMethod(methodName, String.class);
            method.invoke(hsIndex, fieldValue);
        }
        catch(Exception e)
        {
            LOGGER.error("HardSpecIndexDataFactory.setHardSpecIndexFieldValue", e);
        }
    }
    
    /**
     * Returns the canonical path, or an empty string after logging when it cannot be resolved.
     */
    public String getFilePath(File file)
    {
        try
        {
            return file.getCanonicalPath();
        }
        catch(Exception e)
        {
            LOGGER.error("get file path failed. filename : {}", file.getName());
            return "";
        }
    }
    
}
