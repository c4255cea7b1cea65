/*
 * Builds an in-memory type model from a parsed XML schema, mapping each element's xpath to an
 * MOType, AttributeType or AttributeTypeGroup. The constructors pick a pipeline. parseSchemaOnly
 * reads the namespaces and version strings, then walks the global elements through buildMOType and
 * buildSubTypes, which recurse and fill the two xpath maps. parseSchema then prunes obsolete types
 * under the first root, and optional steps attach an action schema and load keyref definitions
 * from a sibling file. The method schema must be set before parsing, because setMethods reads it
 * while each MOType is built, and reduce and removeObsoleteType later change the shared maps in
 * place.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl;

import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.log.PerfLogger;
import com.huawei.vmf.common.schemaprocessor.core.SchemaComplexType;
import com.huawei.vmf.common.schemaprocessor.core.SchemaNode;
import com.huawei.vmf.common.schemaprocessor.core.XMLSchema;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeTypeGroup;
import com.huawei.vmf.common.schemaprocessor.infomodel.CtrlInfo;
import com.huawei.vmf.common.schemaprocessor.infomodel.FeatureCapaInfo;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.common.schemaprocessor.util.TextTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.InvalidXPathException;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.dom4j.xpath.DefaultXPath;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SchemaImpl implements Schema
{
    private static final Logger logger = LoggerFactory.getLogger(SchemaImpl.class);
    
    /**
     * Compared with both maxOccurs and minOccurs: a child that may repeat becomes an MOType, and a
     * required single complex child becomes an attribute group.
     */
    private static final int OCCUR_NUM = 1;
    
    /**
     * Built from its own schema through the protected constructor, so it carries no method schema,
     * keyrefs or action schema of its own; null when none was given.
     */
    protected Schema actionSchema = null;
    
    protected SchemaId schemaId;
    
    protected XMLSchema xmlSchema;
    
    private List<AttributeTypeGroup> attrTypeGroupList = new ArrayList<AttributeTypeGroup>();
    
    private String contentVersion;
    
    private String filePath;
    
    private String formatVersion;
    
    private Document keyrefDoc;
    
    /**
     * Lazily filled cache of keyref source xpaths; see getKeyrefXpath.
     */
    private List<String> keyrefXpathList = new ArrayList<String>();
    
    private XMLSchema methodSchema = null;
    
    private Map<String, String> namespaceMap = new HashMap<String, String>();
    
    private String rootName;
    
    private SAXReader saxReader = null;
    
    /**
     * Holds every MOType, roots included, keyed by xpath; xpathToTypeMap holds these too,
     * alongside attributes and attribute groups.
     */
    private Map<String, MOType> xpathToMOTypeMap = new HashMap<String, MOType>();
    
    // 保存废弃对象xpath
    private Set<String> obsoleteXpathsSet = new HashSet<String>();
    
    // key type xpath
    private Map<String, Type> xpathToTypeMap = new HashMap<String, Type>();
    
    /**
     * 构造方法
     * 
     * @param xmlSchema
     *            数据模型xsd
     * @param schemaID
     *            保存模型id
     * @param methodXMLSchema
     *            方法模型xsd
     */
    public SchemaImpl(XMLSchema xmlSchema, SchemaId schemaID, XMLSchema methodXMLSchema)
    {
        // Must run before parsing, since setMethods consults methodSchema while each MOType is
        // created; in the other order no methods would be attached.
        initMethodSchema(methodXMLSchema);
        parseSchema(xmlSchema, schemaID);
    }
    
    /**
     * 构造方法 
     * 
     * @param xmlSchema
     *            数据模型xsd
     * @param actionXMLSchema
     *            action模型xsd
     */
    public SchemaImpl(XMLSchema xmlSchema, XMLSchema actionXMLSchema, Object obj)
    {
        // No method schema is set here, so parsed MOTypes get no methods; keyrefs are loaded last,
        // after the types and the action schema are in place.
        parseSchema(xmlSchema, null);
        initActionSchema(actionXMLSchema);
        initKeyrefs(xmlSchema.getSchemaPath());
    }
    
    /**
     * 构造方法
     * 
     * @param xmlSchema
     *            数据模型xsd
     * @param actionXMLSchema
     *            action模型xsd
     * @param methodXMLSchema
     *            方法模型xsd
     */
    public SchemaImpl(XMLSchema xmlSchema, XMLSchema actionXMLSchema, XMLSchema methodXMLSchema, Object obj)
    {
        initMethodSchema(methodXMLSchema);
        parseSchema(xmlSchema, null);
        initActionSchema(actionXMLSchema);
        initKeyrefs(xmlSchema.getSchemaPath());
    }
    
    /**
     * 构造方法
     * 
     * @param xmlSchema
     *            数据模型xsd
     * @param actionXMLSchema
     *            action模型xsd
     * @param methodXMLSchema
     *            方法模型xsd
     */
    public SchemaImpl(XMLSchema xmlSchema, XMLSchema methodXMLSchema, XMLSchema actionXMLSchema)
    {
        // The argument order here is method then action, the reverse of the four-argument
        // constructor, and this path skips obsolete pruning and keyref loading.
        initMethodSchema(methodXMLSchema);
        // 解析xml schema，不加载keyref
        parseSchema_relax(xmlSchema, null);
        initActionSchema(actionXMLSchema);
    }
    
    protected SchemaImpl(XMLSchema xmlSchema, SchemaId schemaID)
    {
        // Used for action schemas; with no method schema set, setMethods attaches nothing.
        parseSchema(xmlSchema, schemaID);
    }
    
    SchemaImpl(String formatVersion, String contentVersion, Map<String, MOType> xpathToMOTypeMap,
            List<AttributeTypeGroup> attrTypeGroupList, Map<String, String> namespaceMap)
    {
        // Takes the given collections by reference; schemaId, xmlSchema, rootName and filePath
        // stay null and xpathToTypeMap stays empty, so getType finds nothing.
        this.formatVersion = formatVersion;
        this.contentVersion = contentVersion;
        this.attrTypeGroupList = attrTypeGroupList;
        this.xpathToMOTypeMap = xpathToMOTypeMap;
        this.namespaceMap = namespaceMap;
    }
    
    private SchemaImpl()
    {
    }
    
    public static SchemaImpl newInstanceWithoutKeyref(XMLSchema xmlSchema)
    {
        if (xmlSchema == null)
        {
            return null;
        }
        // Builds types only: no obsolete pruning, methods, action schema or keyrefs. Annotations
        // are parsed synchronously, after parseSchemaOnly has set the xmlSchema field that
        // parseAnnotation reads.
        SchemaImpl schemaImpl = new SchemaImpl();
        schemaImpl.parseSchemaOnly(xmlSchema, null);
        schemaImpl.parseAnnotation();
        return schemaImpl;
    }
    
    public static SchemaImpl newInstanceWithoutKeyref(XMLSchema xmlSchema, XMLSchema methodSchema,
            XMLSchema actionSchema)
    {
        if (xmlSchema == null)
        {
            return null;
        }
        // Delegates to the three-schema constructor, which also skips keyrefs and obsolete
        // pruning.
        return new SchemaImpl(xmlSchema, methodSchema, actionSchema);
    }
    
    @Override
    public Schema getActionSchema()
    {
        return actionSchema;
    }
    
    @Override
    public List<MOType> getAllMOTypes()
    {
        // A fresh list, so changes to it do not touch the map; the order follows HashMap
        // iteration.
        List<MOType> allMOType = new ArrayList<MOType>();
        allMOType.addAll(xpathToMOTypeMap.values());
        return allMOType;
    }
    
    @Override
    public String getContentVersion()
    {
        return contentVersion;
    }
    
    @Override
    public String getFormatVersion()
    {
        return formatVersion;
    }
    
    @Override
    public List<AttributeType> getGlobalStateList()
    {
        List<AttributeType> globalStateMOTypeList = new ArrayList<AttributeType>();
        // Expects at least one root MOType; with several roots, which one comes first follows
        // HashMap iteration order.
        List<MOType> rootMOTypeList = getRootMOTypes();
        // 获取根节点模型
        MOType rootMOType = rootMOTypeList.get(0);
        // 获取根节点下的属性
        List<AttributeType> rootAttributeTypeList = rootMOType.getAllAttributeTypeList();
        globalStateMOTypeList.addAll(rootAttributeTypeList);
        return globalStateMOTypeList;
    }
    
    @Override
    public Document getKeyrefDoc()
    {
        return keyrefDoc;
    }
    
    @Override
    public List<String> getKeyrefXpath()
    {
        // Without a keyref document the cached list, still empty, is returned.
        if (null == keyrefDoc)
        {
            return keyrefXpathList;
        }
        // The list is built once and then reused; if the document holds no sources it stays empty
        // and the query runs again on every call.
        if (!CommonUtil.isEmpty(keyrefXpathList))
        {
            return keyrefXpathList;
        }
        List<Node> sourceNodeList = keyrefDoc.selectNodes("/keyrefs/keyref/source");
        for (Node node : sourceNodeList)
        {
            Element source = (Element)node;
            // Each source's xpath attribute is made absolute, e.g. "a/b" becomes "/a/b"; the field
            // itself is returned, so callers share the list.
            keyrefXpathList.add("/" + source.attributeValue("xpath"));
        }
        return keyrefXpathList;
    }
    
    @Override
    public XMLSchema getMethodSchema()
    {
        return methodSchema;
    }
    
    @Override
    public MOType getMOType(String MOTypeXpath)
    {
        // Returns null when no MOType has exactly this xpath, including those removed as obsolete.
        return xpathToMOTypeMap.get(MOTypeXpath);
    }
    
    @Override
    public Map<String, String> getNamespaceMap()
    {
        return namespaceMap;
    }
    
    @Override
    public List<MOType> getRootMOTypes()
    {
        List<MOType> rootMOTypeList = new ArrayList<MOType>();
        // A root is any MOType without a parent, i.e. one built from a global element in
        // initTypes.
        for (MOType tempMOType : xpathToMOTypeMap.values())
        {
            // 根节点的父节点为空,找到跟节点类型
            if (null == tempMOType.getParent())
            {
                rootMOTypeList.add(tempMOType);
            }
        }
        return rootMOTypeList;
    }
    
    public List<String> getObsoleteMOTypeXpaths()
    {
        // A copy of the xpaths of MOTypes pruned by removeObsoleteType; empty when pruning was
        // skipped.
        return new ArrayList<String>(obsoleteXpathsSet);
    }
    
    @Override
    public String getRootName()
    {
        return rootName;
    }
    
    @Override
    public SchemaId getSchemaId()
    {
        return schemaId;
    }
    
    @Override
    public String getSchemaPath()
    {
        return filePath;
    }
    
    /**
     * 获取targetNamespace
     * 
     * @return targetNamespace
     */
    @Override
    public String getTargetNS()
    {
        // Looks up the literal key "targetNamespace" in the map merged from the schema's namespace
        // mapping; null if absent.
        return namespaceMap.get("targetNamespace");
    }
    
    @Override
    public Type getType(String xpath)
    {
        return xpathToTypeMap.get(xpath);
    }
    
    @Override
    public XMLSchema getXmlSchema()
    {
        return this.xmlSchema;
    }
    
    @Override
    public Map<String, Type> getXpathToTypeMap()
    {
        // Returns the live map, not a copy.
        return this.xpathToTypeMap;
    }
    
    @Override
    public void reduce(FeatureCapaInfo capInfo)
    {
        if (null == capInfo)
        {
            return;
        }
        List<CtrlInfo> ctrlInfoList = capInfo.getElementCapaInfo();
        if (CommonUtil.isEmpty(ctrlInfoList))
        {
            return;
        }
        for (CtrlInfo ctrlInfo : ctrlInfoList)
        {
            // Each control entry is applied to the live MOType map, so reduction changes this
            // schema in place and later lookups see the result.
            FeatureCapaReducer.reduceMOType(getXpathToMOTypeMap(), ctrlInfo);
        }
    }
    
    @Override
    public void setActionSchema(Schema actionSchema)
    {
        this.actionSchema = actionSchema;
    }
    
    public void unsetSaxReader(SAXReader saxReader)
    {
        // Compared by identity, so a call with a different reader leaves the current one set.
        if (saxReader == this.saxReader)
        {
            this.saxReader = null;
        }
    }
    
    /**
     * 初始化action Schema
     * 
     * @param actionXMLSchema
     *            action模型xmlSchema
     */
    private void initActionSchema(XMLSchema actionXMLSchema)
    {
        // With no action schema, actionSchema keeps its null initial value.
        if (null == actionXMLSchema)
        {
            return;
        }
        // 构造action Schema对象
        actionSchema = new SchemaImpl(actionXMLSchema, null);
    }
    
    List<AttributeTypeGroup> getAttrTypeGroupList()
    {
        return attrTypeGroupList;
    }
    
    Map<String, MOType> getXpathToMOTypeMap()
    {
        return xpathToMOTypeMap;
    }
    
    /**
     * 构造属性组
     * 
     * @param element
     *            当前节点
     * @param subTypeList
     *            父类型列表
     * @param option
     */
    private void buildAttrTypeGroup(SchemaNode element, List<Type> subTypeList, boolean option)
    {
        // Children are collected in a separate list so the group check sees only this element's
        // members; they are still added to the caller's list either way.
        List<Type> tmpSubTypeList = new ArrayList<Type>();
        buildSubTypes(element, tmpSubTypeList);
        subTypeList.addAll(tmpSubTypeList);
        // A group is created only if at least one member is an AttributeType or
        // AttributeTypeGroup; an element whose children are all repeating MOTypes yields just
        // those MOTypes.
        if (!isAttrTypeGroup(tmpSubTypeList))
        {
            return;
        }
        
        // The caller's list ends with the flattened members followed by the group itself, and the
        // group is also registered by its xpath.
        AttributeTypeGroup attributeTypeGroup = new AttributeTypeGroupImpl(this, element, tmpSubTypeList, option);
        subTypeList.add(attributeTypeGroup);
        attrTypeGroupList.add(attributeTypeGroup);
        xpathToTypeMap.put(attributeTypeGroup.getXPath(), attributeTypeGroup);
    }
    
    /**
     * 构造方法类型 对方法对应的类型和模型均构造成类型，没有复杂类型和简单类型的区别
     * 
     * @param element
     *            方法对应的schemaNode
     * @param subTypeList
     *            父类型列表
     * @param option
     *            标志
     * @return 方法类型
     */
    private Type buildMethodType(SchemaNode element, List<Type> subTypeList, boolean option)
    {
        // 这里先把方法的类型放入临时的类型，构造AttributeType组，将该组成员增加到方法类型的一个属性中
        List<Type> tmpSubTypeList = new ArrayList<Type>();
        // Unlike buildAttrTypeGroup, the group is created even when the element has no
        // attribute-like members.
        buildSubTypes(element, tmpSubTypeList);
        subTypeList.addAll(tmpSubTypeList);
        AttributeTypeGroup attributeTypeGroup = new AttributeTypeGroupImpl(this, element, tmpSubTypeList, option);
        subTypeList.add(attributeTypeGroup);
        attrTypeGroupList.add(attributeTypeGroup);
        xpathToTypeMap.put(attributeTypeGroup.getXPath(), attributeTypeGroup);
        // 将该方法的类型返回
        return attributeTypeGroup;
    }
    
    /**
     * 构造模型类型
     * 
     * @param element
     *            当前类型schemaNode
     * @param parentNode
     *            父类型schemaNode
     * @param option
     *            标志
     * @return 模型类型对象
     */
    private MOType buildMOType(SchemaNode element, SchemaNode parentNode, boolean option)
    {
        List<Type> subTypeList = new ArrayList<Type>();
        // A simple element has no children, so the MOType wraps one AttributeType built from the
        // element itself.
        if (element.isSimple())
        {
            AttributeType attribute = new AttributeTypeImpl(this, element, option);
            subTypeList.add(attribute);
            xpathToTypeMap.put(attribute.getXPath(), attribute);
        }
        else
        {
            buildSubTypes(element, subTypeList);
        }
        
        // For roots parentNode is null and setMethods falls back to this MOType's own schema node;
        // otherwise the methods come from the parent's attribute groups.
        MOType motype = new MOTypeImpl(this, element, subTypeList, option);
        // 构造当前类型节点上的方法
        setMethods(parentNode, motype);
        return motype;
    }
    
    /**
     * 构造简单类型
     * 
     * @param parent
     *            父节点
     * @param currentNode
     *            当前节点schemaNode
     * @param subTypeList
     *            子类型列表
     */
    private void buildSimpleType(SchemaNode parent, SchemaNode currentNode, List<Type> subTypeList)
    {
        // The parent's isChoice result becomes the attribute's option flag.
        AttributeType attribute = new AttributeTypeImpl(this, currentNode, parent.isChoice());
        subTypeList.add(attribute);
        xpathToTypeMap.put(attribute.getXPath(), attribute);
    }
    
    /**
     * 构造子类型
     * 
     * @param parent
     *            父schemaNode
     * @param subTypeList
     *            子类型列表
     */
    private void buildSubTypes(SchemaNode parent, List<Type> subTypeList)
    {
        if (null == parent)
        {
            return;
        }
        List<SchemaNode> children = parent.getChildrenElement();
        if (CommonUtil.isEmpty(children))
        {
            return;
        }
        
        for (SchemaNode child : children)
        {
            // Anonymous children are flattened: their own children go straight into this list.
            if (child.isAnonymous())
            {
                buildSubTypes(child, subTypeList);
            }
            else if (OCCUR_NUM != child.getMaxOccurs())
            {
                // 构造MOType
                MOType subMOType = buildMOType(child, parent, parent.isChoice());
                xpathToMOTypeMap.put(subMOType.getXPath(), subMOType);
                xpathToTypeMap.put(subMOType.getXPath(), subMOType);
                subTypeList.add(subMOType);
            }
            else if (child.isSimple())
            {
                buildSimpleType(parent, child, subTypeList);
            }
            else
            {
                // Any non-simple child is cast to SchemaComplexType; a complex type built by
                // extension is treated like a simple attribute.
                SchemaComplexType complexType = (SchemaComplexType)child.getSchemaType();
                if (complexType.isExtension())
                {
                    buildSimpleType(parent, child, subTypeList);
                }
                else if (OCCUR_NUM == child.getMinOccurs())
                {
                    buildAttrTypeGroup(child, subTypeList, parent.isChoice());
                }
                else
                {
                    // 构造MOType
                    MOType subMOType = buildMOType(child, parent, parent.isChoice());
                    xpathToMOTypeMap.put(subMOType.getXPath(), subMOType);
                    xpathToTypeMap.put(subMOType.getXPath(), subMOType);
                    subTypeList.add(subMOType);
                }
            }
        }
    }
    
    /**
     * 获取xml schema版本号
     * 
     * @param document
     *            xml schema 文档
     * @param version
     *            版本号xpath
     * @return 版本号
     */
    private String getSchemaVersion(Document document, String version)
    {
        DefaultXPath xpath = null;
        String tmpNSPrefix = null;
        Map<String, String> map = new HashMap<String, String>();
        // Each namespace is tried alone: the map is cleared so only one prefix is bound per query,
        // and the first namespace, in HashMap order, whose XPath finds a node wins.
        for (Map.Entry<String, String> namespaceEntry : namespaceMap.entrySet())
        {
            try
            {
                map.clear();
                tmpNSPrefix = namespaceEntry.getKey();
                if (CommonUtil.isEmpty(tmpNSPrefix))
                {
                    // An empty prefix cannot appear in the expression, so that namespace is bound
                    // as "default"; e.g. version "formatVersion" gives "//default:formatVersion".
                    tmpNSPrefix = "default";
                }
                map.put(tmpNSPrefix, namespaceEntry.getValue());
                xpath = new DefaultXPath("//" + tmpNSPrefix + ":" + version);
                xpath.setNamespaceURIs(map);
                Node node = xpath.selectSingleNode(document);
                if (null == node)
                {
                    continue;
                }
                return node.getText();
            }
            catch (InvalidXPathException e)
            {
                // A malformed expression is logged and the next namespace is tried; null means no
                // namespace matched.
                logger.error("parse version info error.", e);
            }
        }
        return null;
    }
    
    /**
     * 初始化外键对象
     */
    private void initKeyrefObjects()
    {
        if (null == keyrefDoc)
        {
            return;
        }
        List<Node> keyrefs = keyrefDoc.selectNodes("/keyrefs/keyref");
        if (CommonUtil.isEmpty(keyrefs))
        {
            return;
        }
        
        for (Node node : keyrefs)
        {
            Element keyref = (Element)node;
            if (null == keyref)
            {
                continue;
            }
            // 初始化KeyRef对象
            new KeyRefImpl(keyref, this);
        }
    }
    
    /**
     * 初始化外键
     * 
     * @param schemaPath
     *            schema文件路径
     */
    private void initKeyrefs(String schemaPath)
    {
        // The keyref file path is derived from the schema path with the "_keyref.xml" suffix.
        String keyrefPath = TextTools.createFilePath(schemaPath, "_keyref.xml");
        try
        {
            keyrefDoc = TextTools.getDocument(keyrefPath);
        }
        catch (DocumentException e)
        {
            // On a parse failure keyrefDoc is not assigned, so getKeyrefXpath returns the empty
            // list and no KeyRefImpl objects are made.
            logger.warn("Parse keyRef file fail. keyrefPath=" + keyrefPath, e);
            return;
        }
        
        initKeyrefObjects();
    }
    
    /**
     * 初始化方法Schema
     * 
     * @param methodXMLSchema
     *            方法模型对应的xmlSchema
     */
    private void initMethodSchema(XMLSchema methodXMLSchema)
    {
        // A null argument leaves methodSchema null, so setMethods attaches no methods.
        if (null == methodXMLSchema)
        {
            return;
        }
        
        methodSchema = methodXMLSchema;
    }
    
    /**
     * 初始化xml schema版本信息
     * 
     * @param xmlSchema
     *            xml schema文件
     */
    private void initSchemaVersion(XMLSchema xmlSchema)
    {
        PerfLogger.debug("start TextTools.parseDocument.");
        Document document = TextTools.parseDocument(xmlSchema.getSchemaAnnotation());
        PerfLogger.debug("end TextTools.parseDocument.");
        // If the annotation text does not parse into a document, both versions stay null.
        if (null == document)
        {
            return;
        }
        
        formatVersion = getSchemaVersion(document, "formatVersion");
        contentVersion = getSchemaVersion(document, "contentVersion");
    }
    
    /**
     * 初始化所有的类型
     * 
     * @param xmlSchema
     *            xml schema文件
     */
    private void initTypes(XMLSchema xmlSchema)
    {
        MOType rootMOType = null;
        // Every non-null global element becomes a root MOType with a null parent; its subtree is
        // registered by the recursive build before the root itself is put into the maps.
        for (SchemaNode rootElement : xmlSchema.getGlobalElements().values())
        {
            if (null == rootElement)
            {
                continue;
            }
            
            // 构造根节点模型
            rootMOType = buildMOType(rootElement, null, false);
            xpathToMOTypeMap.put(rootMOType.getXPath(), rootMOType);
            xpathToTypeMap.put(rootMOType.getXPath(), rootMOType);
        }
    }
    
    /**
     * 查看父子类型的子类型是否属于属性组
     * 
     * @param subTypeList
     *            子类型列表
     * @return true：属于属性组，false：不属于属性组
     */
    private boolean isAttrTypeGroup(List<Type> subTypeList)
    {
        if (CommonUtil.isEmpty(subTypeList))
        {
            return false;
        }
        // Returns true as soon as one member is attribute-like; other kinds such as MOTypes are
        // skipped, and an empty list gives false.
        for (Type tmpType : subTypeList)
        {
            if (!(tmpType instanceof AttributeTypeGroup || tmpType instanceof AttributeType))
            {
                continue;
            }
            return true;
        }
        return false;
    }
    
    private void parseAnnotation()
    {
        // Reads the xmlSchema field, so it must follow parseSchemaOnly.
        xmlSchema.parseAnnotation_();
    }
    
    /**
     * 解析xml schema文件
     * 
     * @param xmlSchema
     *            xml schema文件
     * @param schemaID
     *            文件id
     */
    private void parseSchema(XMLSchema xmlSchema, SchemaId schemaID)
    {
        parseSchemaOnly(xmlSchema, schemaID);
        // Pruning starts from the first root only, which with several global elements follows
        // HashMap iteration order.
        List<MOType> moTypeList = getRootMOTypes();
        if (moTypeList.size() > 0)
        {
            removeObsoleteType(moTypeList.get(0));
        }
        else
        {
            logger.warn("getRootMOTypes failed, rootMOType is null. xmlSchema : " + xmlSchema.getSchemaPath()
                    + "  schemaID : " + schemaID);
        }
        // Annotation parsing is handed to XMLSchema's threaded pre-parse after pruning.
        preParseAnnotationByThread();
    }
    
    private void parseSchema_relax(XMLSchema xmlSchema, SchemaId schemaID)
    {
        // Same as parseSchema without obsolete pruning, so obsoleteXpathsSet stays empty.
        parseSchemaOnly(xmlSchema, schemaID);
        preParseAnnotationByThread();
    }
    
    private void parseSchemaOnly(XMLSchema xmlSchema, SchemaId schemaID)
    {
        this.xmlSchema = xmlSchema;
        this.schemaId = schemaID;
        // Merges the schema's namespace mappings into namespaceMap, which getSchemaVersion and
        // getTargetNS then read.
        CommonUtil.putAll(namespaceMap, xmlSchema.getNamespaceMapping());
        this.rootName = xmlSchema.getRootName();
        this.filePath = xmlSchema.getSchemaPath();
        // 初始化xml schema文件版本信息
        initSchemaVersion(xmlSchema);
        // 初始化所有类型信息
        PerfLogger.debug("start initTypes.");
        initTypes(xmlSchema);
        PerfLogger.debug("end initTypes.");
    }
    
    private void preParseAnnotationByThread()
    {
        xmlSchema.preParseAnnotationByThread();
    }
    
    /**
     * 删除废弃属性和废弃对象
     * 
     * @param rootMoType
     *            根节点MOType
     */
    private void removeObsoleteType(MOType rootMoType)
    {
        // An attribute whose "status" annotation equals "obsolete", ignoring case, is removed from
        // this MOType and from xpathToTypeMap.
        List<AttributeType> allAttributeTypeList = rootMoType.getAllAttributeTypeList();
        for (AttributeType attributeType : allAttributeTypeList)
        {
            String value = (String)attributeType.getAnnotation().get("status");
            if ("obsolete".equalsIgnoreCase(value))
            {
                rootMoType.removeAttrType(attributeType.getXPath());
                xpathToTypeMap.remove(attributeType.getXPath());
            }
        }
        List<MOType> directChildrenMOType = rootMoType.getDirectChildrenMOType();
        String status;
        // Obsolete direct children are detached from this MOType, dropped from both maps and
        // recorded in obsoleteXpathsSet.
        for (MOType moType : directChildrenMOType)
        {
            status = (String)moType.getAnnotation().get("status");
            if ("obsolete".equalsIgnoreCase(status))
            {
                rootMoType.removeMOType(moType.getXPath());
                xpathToMOTypeMap.remove(moType.getXPath());
                xpathToTypeMap.remove(moType.getXPath());
                obsoleteXpathsSet.add(moType.getXPath());
            }
            // Recursion runs for every child, removed or not, so a descendant of a removed MOType
            // stays in the maps unless its own status is obsolete.
            removeObsoleteType(moType);
        }
    }
    
    /**
     * 给模型设置方法
     * 
     * @param parentNode
     *            父schemaNode
     * @param motype
     *            当前模型
     */
    private void setMethods(SchemaNode parentNode, MOType motype)
    {
        if (null == motype)
        {
            return;
        }
        if (null == parentNode)
        {
            // A root has no parent node, so methods are read from the type's own node.
            parentNode = motype.getSchemaNode();
        }
        if (null == parentNode)
        {
            return;
        }
        List<SchemaNode> attrGroupList = parentNode.getAttributeGroupList();
        if (CommonUtil.isEmpty(attrGroupList))
        {
            return;
        }
        // Only the first attribute group named "method" is read, and its annotation supplies the
        // method names; with no such group the list stays empty and nothing is added.
        List<String> methodNames = new ArrayList<String>();
        for (SchemaNode node : attrGroupList)
        {
            if (node.getName().equals("method"))
            {
                methodNames = TextTools.getMethodAnnotationInfo(node.getAnnotation());
                break;
            }
        }
        SchemaNode node;
        for (String methodName : methodNames)
        {
            // Each name is resolved as a global entity keyed by the method schema's
            // targetNamespace value, a colon and the name, e.g. "ns" and "reset" give "ns:reset";
            // the resulting group becomes the method's type.
            if (null != methodSchema)
            {                
                node = methodSchema.getGlobalEntity((String)methodSchema.getSchemaRootNodeAttributes()
                        .get("targetNamespace") + ":" + methodName);                
                motype.addMethod(methodName, buildMethodType(node, new ArrayList<Type>(), false));
            }
        }
    }
    
    public void setSaxReader(SAXReader saxReader)
    {
        this.saxReader = saxReader;
    }
    
}
