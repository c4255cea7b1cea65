/*
 * Converts between dom4j XML and trees of LightMO objects, guided by the MOType schema metadata.
 * Parsing finds the parent elements of the requested type by XPath in the schema's "default"
 * namespace. For each element it reads properties from XML attributes and attribute values from
 * nested elements, then walks up to the parent MO and down to the child MOs. One map from element
 * to MO is shared across each parse so that these walks meet on the same objects. Reverting builds
 * elements from a root MO: properties become XML attributes, attribute values become nested
 * elements, and methods become a "method" attribute. The NamespaceProcessor injected through
 * setNamespaceProcessor supplies prefixes and declarations, so it must be set before any parse or
 * revert call.
 */
package com.huawei.vmf.qat.xmlprocessor.core.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.PropertyType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.common.tool.XmlUtil;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.xmlprocessor.core.Dom4JNodeProccessor;
import com.huawei.vmf.qat.xmlprocessor.core.NamespaceProcessor;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.impl.LightMOImpl;
import com.huawei.vmf.qat.xmlprocessor.util.XMLTools;
import com.huawei.vmf.qat.xmlprocessor.valconvert.ValConvertSupport;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.XMLConstants;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.InvalidXPathException;
import org.dom4j.Node;
import org.dom4j.XPath;
import org.dom4j.io.SAXReader;
import org.dom4j.xpath.DefaultXPath;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * lightMO xml转换 <br/>
 * 
 */
public class Dom4JNodeProccessorImpl implements Dom4JNodeProccessor
{
    private static final Logger logger = LoggerFactory.getLogger(Dom4JNodeProccessorImpl.class);

    /**
     * Every parse and revert path dereferences this processor, so it must be bound through
     * setNamespaceProcessor first.
     */
    private NamespaceProcessor nsProcessor;

    /**
     * Used only as a source of a DocumentFactory for building the child XPaths in parseChildren.
     */
    private SAXReader saxReader = XmlUtil.newSAXReader();

    /**
     * Maps each character that revertMethodValue escapes to its backslash-prefixed form. Comma and
     * parentheses delimit the call string built in revertMethod, and backslash is the escape
     * character itself.
     */
    private static Map<Character,String> revertMap = new HashMap<Character, String>();

    private static final String OPER_TAG = "operation";

    private static final String OPER_CREATE = "create";

    private static final String OPER_ACTION = "action";

    private static final String OPER_MERGE = "merge";

    private static final String OPER_MODIFY = "modify";

    /**
     * Returned by getCurrentOperation when the MO has no operation property and no QUERY, CREATE
     * or MODIFY GUI type.
     */
    private static final String OPER_QUERY_OR_DELETE = "query";

    static
    {
        revertMap.put(',', "\\,");
        revertMap.put('\\', "\\\\");
        revertMap.put('(', "\\(");
        revertMap.put(')', "\\)");
    }

    /**
     * 构造函数 <br/>
     * 
     */
    public Dom4JNodeProccessorImpl()
    {
    }

    @Override
    public List<LightMO> parseNode(Document document, MOType moType)
    {
        // The parent lookup and the child XPath below use the type resolved by
        // XMLTools.getOriginalMoType, not the type passed in.
        MOType originalMoType = XMLTools.getOriginalMoType(moType);
        MOType ptype = originalMoType.getParent();
        List<LightMO> rs = new ArrayList<LightMO>();
        // 如果没有父MO则从根节点开始解析一遍，查找mo
        if (null == ptype)
        {
            // Without a parent type the root element itself is parsed as the MO, so the result
            // holds exactly one MO.
            LightMO pmo = this.parseNode(document.getRootElement(),
                    moType);
            rs.add(pmo);
        }
        else
        {
            // 获得父xpath
            String relativeXpath = this.nsProcessor.getXpath(ptype);
            Map<String,String> namespaceMap = this.nsProcessor
                    .getXMLNSMap((originalMoType).getSchema());
            DefaultXPath xpathO = null;
            // Cuts everything up to and including the first colon, so "p:a/b" becomes "a/b". With
            // no colon, indexOf gives -1 and the whole string is kept; the path is then
            // re-prefixed with "default".
            String useRelativeXpath = relativeXpath.substring(relativeXpath
                    .indexOf(":") + 1);
            List<Node> pelements = new ArrayList<Node>();
            try
            {
                Map<String,String> map = new HashMap<String, String>();
                map.put("default", namespaceMap.get("default"));
                // The "//" prefix searches the whole document, so every element matching the
                // parent path becomes a candidate parent.
                xpathO = new DefaultXPath("//default:" + useRelativeXpath);
                xpathO.setNamespaceURIs(map);
                pelements = xpathO.selectNodes(document);
            }
            catch (InvalidXPathException e)
            {
                logger.error("An error ocurrs when parsing schema.", e);
            }

            LightMO pmo = null;
            // Each matching element is parsed as a full parent MO, and only its children at the
            // requested type's XPath are collected, so the results of several parents are
            // concatenated.
            for (Node pNode : pelements)
            {
                Element pelement = (Element) pNode;
                pmo = this.parseNode(pelement, ptype);
                rs.addAll(pmo.getChildren((originalMoType).getXPath()));
            }
        }
        return rs;
    }

    /**
     * 从根MO节点开始转换
     * 
     */
    @Override
    public Element revertMO(LightMO mo)
    {

        // Only root MOs, whose original type has no parent, are converted; any other MO gives
        // null.
        if (null == mo || !this.isRootMO(mo))
        {
            return null;
        }
        MOType moType = this.getMoType(mo);
        Element node = DocumentHelper.createElement(moType.getName());
        String methodName = mo.getMethodName();

        // 如果MO设置了Method, 优先使用Method对应的yang类型
        if (!CommonUtil.isEmpty(methodName))
        {
            ComplexType methodType = (ComplexType) moType
                    .getMethod(methodName);
            // In method form only the method attribute and the namespace and version attributes
            // are written; properties, attribute values and children are not converted.
            this.revertMethod(mo, moType, methodType, methodName, node);
            this.nsProcessor.addNS(node, moType);
            node.addAttribute("content-version",
                    moType.getSchema().getContentVersion());
            node.addAttribute("format-version", moType.getSchema()
                    .getFormatVersion());
            return node;
        }

        // Namespace declarations and the schema version attributes are added only after the whole
        // subtree has been built.
        this.revertMO(mo, node);
        this.nsProcessor.addNS(node, moType);
        node.addAttribute("content-version", moType.getSchema()
                .getContentVersion());
        node.addAttribute("format-version", moType.getSchema()
                .getFormatVersion());

        return node;
    }

    /**
     * 转换单个mo，逻辑参见revertMO()
     * <ul>
     * <li>如果MO设置了method属性, 则以methodType为依据转换整个MO</li>
     * <li>如果MO未设置method属性，当前节点同时也是method对象的话，此处父节点一定是空的, 需要将其父节点构造上去。例如:
     * com_abc_
     * cloud_host_HostNic_recover
     * ，com_abc_cloud_host_HostNic是HostNic的一个MO类型。 com_abc_cloud_host_HostNic_recover也是HostNic下面的一个方法。
     * 需要保证生成的节点是com_abc_cloud_host_HostNic_recover
     * ，而不是com_abc_cloud_host_HostNic。</li>
     * </ul>
     * 
     */
    @Override
    public Element revertMOItself(LightMO mo)
    {
        return this.revertMOItself(mo, true);
    }

    /**
     * @param mo:需要转换的Mo对象
     * @param isAddNs:是否添加命名控件标识
     */
    private Element revertMOItself(LightMO mo, boolean isAddNs)
    {
        if (null == mo)
        {
            return null;
        }
        // Uses the MO's own type rather than the resolved original type used by revertMO.
        MOType moType = mo.getMOType();
        Element node = DocumentHelper.createElement(moType.getName());
        String methodName = mo.getMethodName();
        // 如果Mo设置了method, 优先使用method类型转换
        if (!CommonUtil.isEmpty(methodName))
        {
            // node was just created and is detached, so methodNode starts null and a new element
            // is built below.
            Element methodNode = node.getParent();
            if (null == methodNode)
            {
                String methodObjXpath = moType.getXPath();
                if (moType.getParent() != null)
                {
                    // For a child type the last path step is dropped, so "A/B" gives an element
                    // named "A". For a root type the whole XPath is used as the element name.
                    methodObjXpath = methodObjXpath.substring(0,
                            methodObjXpath.lastIndexOf("/"));
                }
                methodNode = DocumentHelper.createElement(methodObjXpath);
            }
            ComplexType methodType = (ComplexType) moType
                    .getMethod(methodName);
            this.revertMethod(mo, moType, methodType, methodName, methodNode);
            if (isAddNs)
            {
                this.nsProcessor.addNS(methodNode, moType);
            }
            return methodNode;
        }
        else
        {
            // Without a method only this MO's own properties and attribute elements are written;
            // unlike revertMO, no parent or children are converted.
            this.revertProperties(mo, node);
            this.revertAttributes(mo, node);
            if (isAddNs)
            {
                this.nsProcessor.addNS(node, moType);
            }
        }
        return node;
    }

    @Override
    public Element revertMOItselfWithoutNS(LightMO mo)
    {
        return this.revertMOItself(mo, false);
    }

    @Override
    public Element revertMOWithoutNS(LightMO mo)
    {
        // Same as revertMO but without method handling, namespace declarations or version
        // attributes.
        if (null == mo || !this.isRootMO(mo))
        {
            return null;
        }
        MOType moType = mo.getMOType();
        Element node = DocumentHelper.createElement(moType.getName());
        this.revertMO(mo, node);

        return node;
    }

    public void setNamespaceProcessor(NamespaceProcessor nsProcessor)
    {
        this.nsProcessor = nsProcessor;
    }

    public void unsetNamespaceProcessor(NamespaceProcessor nsProcessor)
    {
        // Clears the field only for the same instance, so unbinding an older processor does not
        // drop a newer one.
        if (this.nsProcessor == nsProcessor)
        {
            this.nsProcessor = null;
        }
    }

    protected MOType getMoType(LightMO mo)
    {
        MOType originalMoType = XMLTools.getOriginalMoType(mo);
        return originalMoType;
    }

    /**
     * Writes the XML attributes attached to one attribute element, skipping null and empty values.
     * A property from a foreign namespace, neither the target nor the XML Schema namespace, is
     * written as prefix:name with its namespace declared on the element; any other property is
     * written unqualified.
     */
    protected void revertAttributeProperties(LightMO mo, Element node,
            AttributeType attrType)
    {
        List<PropertyType> propTypes = attrType.getPropTypeList();
        String value = null;
        if (CommonUtil.isEmpty(propTypes))
        {
            return;
        }

        for (PropertyType propType : propTypes)
        {
            value = mo.getAttributeProperty(attrType.getXPath(), propType);
            if (null != value && 0 < value.length())
            {
                if (!this.nsProcessor.isTargetNS(propType)
                        && !XMLConstants.W3C_XML_SCHEMA_NS_URI
                                .equals(propType.getNamespace()))
                {
                    node.addAttribute(
                            this.nsProcessor.getNSPrefix(propType) + ":"
                                    + propType.getName(), value);
                    node.add(this.nsProcessor.buildDom4jNamespace(propType));
                }
                else
                {
                    node.addAttribute(propType.getName(), value);
                }
            }
        }
    }

    /**
     * 转换MO属性
     * 
     */
    protected void revertProperties(LightMO mo, Element node)
    {
        MOType moType = this.getMoType(mo);
        String value = null;
        for (PropertyType propType : moType.getPropTypeList())
        {
            value = getPropertyValue(mo, propType);
            // The "action" check looks at the value alone, so any property whose value is "action"
            // is dropped, not only operation.
            if (null == value
                    || OPER_ACTION.equals(value)
                    || (OPER_TAG.equals(propType.getName()) && "none"
                            .equals(value)))
            {
                // 过滤掉operation="action"和operation="none"
                continue;
            }
            if (!this.nsProcessor.isTargetNS(propType)
                    && !XMLConstants.W3C_XML_SCHEMA_NS_URI.equals(propType
                            .getNamespace()))
            {
                node.addAttribute(
                        this.nsProcessor.getNSPrefix(propType) + ":"
                                + propType.getName(), value);
                node.add(this.nsProcessor.buildDom4jNamespace(propType));
            }
            else
            {
                node.addAttribute(propType.getName(), value);
            }
        }
    }

    /**
     * Precedence is the type's fixed value, then the MO's own value, then the type's default.
     * Returns null when CommonUtil.checkPara rejects the arguments.
     */
    private String getPropertyValue(LightMO mo, PropertyType propType)
    {
        // 以mo的上下文为准
        if (!CommonUtil.checkPara(mo, propType))
        {
            return null;
        }
        String value = propType.getFixValue();
        if (null == value)
        {
            value = mo.getPropertyValue(propType);
            if (null == value)
            {
                return propType.getDefaultValue();
            }
        }
        return value;
    }

    /**
     * 获取相对路径。 当使用dom4j的selectNodes从当前节点搜索的时候，如果属性路径为绝对路径，无法用dom4j的selectNodes()方法提取节点
     * 即使使用css去掉了命名空间，仍然会报例 of 30: Absolute location paths must begin with '/'.错误。
     * 因此将属性转换成相对路径
     * <ul>
     * <li>com_abc_rm_ResourceMI/com_abc_rm_ResourceInfo/tenantId
     * 转换为</li>
     * <li>./com_abc_rm_ResourceInfo/tenantId</li>
     * </ul>
     * 
     */
    private String getRelativeXpath(String moPath, String fullPath)
    {
        // replaceFirst treats moPath as a regular expression and removes only its first match
        // before the "." is prepended.
        return "." + fullPath.replaceFirst(moPath, "");
    }

    /**
     * 是否为顶层的根MO
     * 
     */
    private boolean isRootMO(LightMO mo)
    {
        if (null == mo)
        {
            return false;
        }
        // Decided by whether the original type has a parent, not by whether the MO instance has a
        // parent.
        return null == XMLTools.getOriginalMoType(mo).getParent();
    }

    /**
     * Reuses the MO already mapped to an element, so the upward parseParent walk and the downward
     * child walk share objects. A child already attached to mo is skipped, which stops the mutual
     * recursion from revisiting it.
     */
    private void pareseChildMO(LightMO mo, Map<Element,LightMO> nodeMOMap,
            List<Element> nodeList, MOType childType)
    {
        LightMO cmo = null;
        for (Element cnode : nodeList)
        {
            cmo = nodeMOMap.get(cnode);

            if (null == cmo)
            {
                cmo = new LightMOImpl(childType);
                nodeMOMap.put(cnode, cmo);
            }

            if (mo.hasChild(cmo))
            {
                continue;
            }

            mo.addChild(cmo);

            this.parseNode(cnode, cmo, nodeMOMap);
        }
    }

    /**
     * For each attribute type, selects the first matching node below node and stores its converted
     * text under the attribute's full XPath.
     */
    private void parseAttributes(Node node, LightMO mo)
    {
        MOType moType = this.getMoType(mo);
        Map<String,String> nsMap = new HashMap<String, String>();
        String relativeXpath;
        for (AttributeType attrType : moType.getAllAttributeTypeList())
        {
            String fullPath = attrType.getXPath();
            relativeXpath = this.nsProcessor.getRelativeXpath(moType,
                    attrType);

            Map<String,String> namespaceMap = this.nsProcessor.getXMLNSMap(moType
                    .getSchema());
            // Cuts everything before the first "default", so "./default:x/default:y" becomes
            // "default:x/default:y", relative to node. The relative XPath must contain "default",
            // or substring receives -1 and throws.
            String useRelativeXpath = relativeXpath
                    .substring(relativeXpath.indexOf("default"));
            Node attrNode = null;
            try
            {
                // nsMap is reused across iterations and cleared so that it holds only the default
                // binding.
                nsMap.clear();
                DefaultXPath xpathO = new DefaultXPath(useRelativeXpath);
                nsMap.put("default", namespaceMap.get("default"));
                xpathO.setNamespaceURIs(nsMap);
                attrNode = xpathO.selectSingleNode(node);
            }
            catch (InvalidXPathException e)
            {
                logger.error("An error occurs when parsing attributes", e);
            }

            // Attributes missing from the XML are left unset on the MO.
            if (null != attrNode)
            {
                mo.setAttributeValue(fullPath, ValConvertSupport.getInstance()
                        .convert(attrType, attrNode.getText()));
            }
        }
    }

    /**
     * Only child types whose XPath contains this MO's XPath are searched. Their elements are
     * selected with a namespace-aware relative XPath, and each becomes a child MO of the type that
     * the schema returns for that XPath.
     */
    private void parseChildren(Element node, LightMO mo,
            Map<Element,LightMO> nodeMOMap)
    {
        MOType moType = this.getMoType(mo);
        String moPath = moType.getXPath();
        List<MOType> childrenTypes = moType.getDirectChildrenMOType();

        // The schema comes from the MO's own type, while moType above is the resolved original
        // type.
        Schema schema = mo.getMOType().getSchema();

        String cxpath = null;
        List<Node> nodeList = null;
        XPath nxpath = null;
        for (MOType childType : childrenTypes)
        {
            cxpath = childType.getXPath();

            if (cxpath.indexOf(moPath) >= 0)
            {
                nxpath = saxReader.getDocumentFactory()
                        .createXPath(this.nsProcessor.getRelativeXpath(moType,
                                childType));
                nxpath.setNamespaceURIs(this.nsProcessor.getXMLNSMap(moType
                        .getSchema()));

                nodeList = nxpath.selectNodes(node);
                List<Element> listNodes = new ArrayList<Element>(
                        nodeList.size());
                for (Node nodeTmp : nodeList)
                {
                    listNodes.add((Element) nodeTmp);
                }

                this.pareseChildMO(mo, nodeMOMap, listNodes,
                        schema.getMOType(cxpath));
            }
        }
    }

    /**
     * Properties and attribute values are read before the walks up to the parent and down to the
     * children, which all share nodeMOMap.
     */
    private void parseNode(Element node, LightMO mo,
            Map<Element,LightMO> nodeMOMap)
    {
        this.parseProperties(node, mo);
        this.parseAttributes(node, mo);
        this.parseParent(node, mo, nodeMOMap);
        this.parseChildren(node, mo, nodeMOMap);
    }

    private LightMO parseNode(Element node, MOType moType)
    {
        LightMO mo = new LightMOImpl(moType);
        // A fresh map per top-level call keeps element-to-MO links from leaking between separate
        // parses.
        this.parseNode(node, mo, new HashMap<Element,LightMO>());
        return mo;
    }

    private void parseParent(Element node, LightMO mo,
            Map<Element,LightMO> nodeMOMap)
    {
        // Returning when a parent is already set keeps the upward walk from repeating for MOs that
        // were linked earlier.
        if (null != mo.getParent())
        {
            return;
        }
        MOType moType = this.getMoType(mo);
        String moPath = moType.getXPath();
        MOType parentMOType = moType.getParent();

        if (null != parentMOType)
        {
            String parentMOXpath = parentMOType.getXPath();

            // 去掉MOXpath中拥有的父Xpath
            String relativeXpath = moPath.replaceFirst(parentMOXpath, "");

            // Example: moPath "A/B/C" with parent "A" leaves "/B/C", which splits into ["", "B",
            // "C"]. The length is 3, so the loop climbs two levels from the C element to the A
            // element.
            String[] strArray = relativeXpath.split("/");

            Element parentNode = node;
            for (int i = 0; i < strArray.length - 1; i++)
            {
                // If the document is shallower than the path, parentNode becomes null and no
                // parent MO is linked.
                if (parentNode != null)
                {
                    parentNode = parentNode.getParent();
                }
            }

            if (null != parentNode)
            {
                LightMO pmo = nodeMOMap.get(parentNode);
                if (null == pmo)
                {
                    pmo = new LightMOImpl(mo.getMOType().getSchema()
                            .getMOType(parentMOType.getXPath()));
                    nodeMOMap.put(parentNode, pmo);
                }

                mo.setParent(pmo);
                // The parent is then parsed with the same map, so the walk can climb up to the
                // root.
                this.parseNode(parentNode, pmo, nodeMOMap);
            }
        }
    }

    /**
     * <ul>
     * <li>遍历所有属性，将属性xml提取到mo中。</li>
     * </ul>
     * 
     */
    private void parseProperties(Element node, LightMO mo)
    {
        MOType originalMoType = this.getMoType(mo);
        for (PropertyType propType : originalMoType.getPropTypeList())
        {
            // Properties are matched to XML attributes by local name; missing ones stay unset.
            String value = node.attributeValue(propType.getName());
            if (null != value)
            {
                mo.setPropertyValue(propType, value);
            }
        }
    }

    /**
     * Walks up through the ancestors. It returns "create" once the carried operation is create
     * (ignoring case). At the topmost ancestor a QUERY, CREATE or MODIFY GUI type decides the
     * result. Otherwise each ancestor's non-empty operation property replaces the carried one, so
     * farther ancestors override nearer ones. Example: a child with "merge", a parent with no
     * operation and a root of GUI type MODIFY give "modify".
     */
    private String getParentOperation(LightMO pMO, String curOper)
    {
        String currentOperation = curOper;
        if (pMO == null)
        {
            return currentOperation;
        }
        if (OPER_CREATE.equalsIgnoreCase(currentOperation))
        {
            return OPER_CREATE;
        }

        if (null == pMO.getParent())
        {
            GUIType guiType = null;
            guiType = pMO.getGUIType();
            if (guiType == GUIType.QUERY)
            {
                return "query";
            }
            else if (guiType == GUIType.CREATE)
            {
                return OPER_CREATE;
            }
            else if (guiType == GUIType.MODIFY)
            {
                return "modify";
            }
        }

        String pOper = pMO.getPropertyValue(OPER_TAG);
        if (!StringUtil.isEmpty(pOper))
        {
            currentOperation = pOper;
        }
        return getParentOperation(pMO.getParent(), currentOperation);
    }

    private String getCurrentOperation(LightMO mo)
    {
        // 优先取当前节点的operation，未设置时按GUI类型推断
        String oper = mo.getPropertyValue(OPER_TAG);
        // Any non-null value is returned as it is, including an empty string.
        if (oper != null)
        {
            return oper;
        }
        GUIType guiType = null;
        guiType = mo.getGUIType();
        if (guiType == GUIType.QUERY)
        {
            return OPER_QUERY_OR_DELETE;
        }
        else if (guiType == GUIType.CREATE)
        {
            return OPER_CREATE;
        }
        else if (guiType == GUIType.MODIFY)
        {
            return "modify";
        }

        return OPER_QUERY_OR_DELETE;
    }

    /**
     * 判断用于创建operation="delete" 属性操作 <br/>
     * 需要判断:yang类型，属性值非必须，当前节点和其父节点operation=merge的情况
     * 
     * @param: 需要添加属性的MO
     * @param: 待添加operation属性节点rpc但类型
     * @param: 待添加operation属性节点的值
     */
    private boolean isAddDeleteProperty(LightMO mo, AttributeType attrType,
            String attrValue)
    {
        // Returns true only when all of these hold: the type's class simple name contains "Yang",
        // the effective operation is merge or modify, the value is empty, and the type allows
        // null.
        if (null == attrType)
        {
            return false;
        }
        if (!attrType.getClass().getSimpleName().contains("Yang"))
        {
            return false;
        }

        String operation = getCurrentOperation(mo);
        operation = getParentOperation(mo.getParent(), operation);

        if (!OPER_MERGE.equals(operation)
                && !OPER_MODIFY.equals(operation))
        {
            return false;
        }
        boolean isBlank = StringUtil.isEmpty(attrValue);
        if (!isBlank)
        {
            return false;
        }
        return attrType.isAllowNull();
    }

    /**
     * 判断创建operation="create" 属性操作 <br/>
     * yang类型，属性值有效否，属性个数，当前节点和其父节点operation=create的情况
     * 
     * @param: 需要添加属性的MO
     * @param: 待添加operation属性节点rpc但类型
     * @param: 待添加operation属性节点的值
     */
    private boolean isYangCreate(LightMO mo, AttributeType attrType,
            String attrValue)
    {
        // A true result makes revertAttributes skip the attribute entirely. This happens for an
        // empty, null-allowed value under create or action, except for a mandatory string key.
        String attrValueCopy = attrValue;

        if (null == attrType)
        {
            return false;
        }
        if (!attrType.getClass().getSimpleName().contains("Yang"))
        {
            return false;
        }
        String operation = getCurrentOperation(mo);
        operation = getParentOperation(mo.getParent(), operation);
        if (!OPER_CREATE.equals(operation)
                && !OPER_ACTION.equals(operation))
        {
            return false;
        }
        // 非key的密码属性，解密后为空则视为空值
        if (attrType.isPassword() && !attrType.isKey())
        {
            // A null decrypt result leaves the original value to be tested. The decrypted bytes
            // are cleared right after the emptiness check.
            byte[] bs = PlatformCipherTool.decrypt(attrValueCopy);
            if (bs != null && bs.length == 0)
            {
                attrValueCopy = "";
            }
            StringUtil.clearBytes(bs);
        }
        boolean isBlank = StringUtil.isEmpty(attrValueCopy);
        if (!isBlank)
        {
            return false;
        }
        if (attrType.isMandatory() && attrType.isKey()
                && attrType.isString())
        {
            return false;
        }
        return attrType.isAllowNull();
    }

    /**
     * 转换属性
     * <ul>
     * <li>首先生成当前MO下各个属性对应的路径</li>
     * <li>以xml相对路径方式将此路径下的节点提取出来, 对节点赋值</li>
     * </ul>
     * 
     */
    private void revertAttributes(LightMO mo, Element node)
    {
        MOType moType = this.getMoType(mo);
        String moPath = moType.getXPath();
        // The byte length is used as the cut index and +1 skips the slash, so moPath "A" and
        // fullPath "A/x/y" give "x/y" for an ASCII path.
        int moPathLength = moPath.getBytes(StandardCharsets.UTF_8).length;
        Map<String,String> nsMap = new HashMap<String, String>();
        for (AttributeType attrType : moType.getAllAttributeTypeList())
        {
            String fullPath = attrType.getXPath();
            String attrValue = mo.getAttributeValue(fullPath);
            // 值null且属性描述为空则继续下个属性
            if (null == attrValue
                    && CommonUtil.isEmpty(mo.getAttributeProperties(fullPath)))
            {
                continue;
            }

            // Attributes left empty under create are omitted, so no element is generated for them.
            if (this.isYangCreate(mo, attrType, attrValue))
            {
                continue;
            }

            // 是否添加operation="delete"属性
            boolean isDeleteProperty = this.isAddDeleteProperty(mo, attrType,
                    attrValue);

            String relapath;

            relapath = fullPath.substring(moPathLength + 1);

            // createPath builds the nested elements for relapath under node, so the selection
            // below can find them.
            XMLTools.createPath(node, relapath);
            String relativeXpath = this.getRelativeXpath(moPath, fullPath);
            Map<String,String> namespaceMap = this.nsProcessor.getXMLNSMap(moType
                    .getSchema());

            // Drops the leading "./", turning "./x/y" into "x/y".
            String useRelativeXpath = relativeXpath
                    .substring(relativeXpath.indexOf("./") + 2);
            Node attrNode = null;
            try
            {
                nsMap.clear();
                DefaultXPath xpathO = new DefaultXPath(useRelativeXpath);
                nsMap.put("default", namespaceMap.get("default"));
                xpathO.setNamespaceURIs(nsMap);
                attrNode = xpathO.selectSingleNode(node);
            }
            catch (InvalidXPathException e)
            {
                logger.error("An error occurs when revert attributes.", e);
            }
            // If the path could not be selected, the attribute is skipped.
            if (null == attrNode)
            {
                continue;
            }

            // An attribute element from a foreign namespace gets a prefixed name and its namespace
            // declaration. An empty prefix keeps the local name but still adds the declaration.
            if (!this.nsProcessor.isTargetNS(attrType))
            {
                String nsPrefix = this.nsProcessor.getNSPrefix(attrType);
                if (!CommonUtil.isEmpty(nsPrefix))
                {
                    attrNode.setName(nsPrefix + ":" + attrType.getName());
                }
                ((Element) attrNode)
                        .add(this.nsProcessor.buildDom4jNamespace(attrType));
            }

            if (isDeleteProperty)
            {
                ((Element) attrNode).addAttribute(OPER_TAG, "delete");
            }

            // 密码属性，还原密码传入JNC处理
            if (attrType.isPassword() && !"........".equals(attrValue))
            {
                // The value is decrypted, encoded for XML by encodePwdTypeXML, then encrypted and
                // marked again. Both plaintext buffers are cleared afterwards. The eight-dot value
                // is passed through unchanged.
                byte[] bs = PlatformCipherTool.decrypt(attrValue);
                byte[] bspwd = CommonUtil.encodePwdTypeXML(bs);

                attrValue = PlatformCipherTool
                        .markPwd(PlatformCipherTool.encrypt(bspwd));
                StringUtil.clearBytes(bs);
                StringUtil.clearBytes(bspwd);
            }
            // A null value reaches this point only when the attribute has properties, so the
            // element is written with empty text.
            if (null == attrValue)
            {
                attrValue = "";
            }
            attrNode.setText(ValConvertSupport.getInstance().revert(attrType,
                    attrValue));
            // The attribute's own properties become XML attributes on its element.
            this.revertAttributeProperties(mo, (Element) attrNode, attrType);
        }
    }

    private void revertChildren(LightMO mo, Element node)
    {
        MOType moType = this.getMoType(mo);
        List<MOType> childrenTypes = moType.getDirectChildrenMOType();
        String operation = mo
                .getPropertyValue(OPER_TAG);
        for (MOType childType : childrenTypes)
        {
            // 如果操作员删除
            if ("delete".equals(operation) && childType.getMinOccurs() > 0)
            {
                continue;
            }
            String relaPath = XMLTools.getRelativePath(moType, childType);
            Element directParent = null;
            for (LightMO cmo : mo.getChildren(childType))
            {
                // The container path is created only when at least one child MO exists, and it is
                // reused for every child of that type.
                if (directParent == null)
                {
                    directParent = XMLTools.createPath(node, relaPath);
                }
                MOType cmoType = cmo.getMOType();
                String methodName = cmo.getMethodName();
                // 如果子节点MO设置了method, 优先使用Method对应的yang类型,
                // 此处直接结束子对象的处理，因为到后面的revertMO()逻辑后反而导致子对象未赋值
                if (!CommonUtil.isEmpty(methodName))
                {
                    ComplexType methodType = (ComplexType) cmoType
                            .getMethod(methodName);
                    this.revertMethod(cmo, cmoType, methodType, methodName,
                            directParent);
                    // Moves on to the next child; the remaining children and later child types
                    // are still converted.
                    continue;
                }
                else
                {
                    Element cnode = DocumentHelper.createElement(cmoType
                            .getName());
                    directParent.add(cnode);
                    cnode.setParent(directParent);
                    // cnode already has a parent, so the nested revertParent returns early and
                    // does not wrap the child again.
                    this.revertMO(cmo, cnode);
                }
            }
        }
    }

    /**
     * Escapes the mapped characters, copying the runs between them unchanged. Example: "a,b(c)"
     * becomes "a\,b\(c\)".
     */
    private StringBuffer revertMethodValue(String methodValue)
    {
        StringBuffer buffer = new StringBuffer();

        int begin = 0;
        for (int i = 0; i < methodValue.length(); i++)
        {
            Character c = methodValue.charAt(i);
            if (revertMap.containsKey(c))
            {
                buffer.append(methodValue.subSequence(begin, i));
                begin = i + 1;
                buffer.append(revertMap.get(c));
            }
        }
        buffer.append(methodValue.substring(begin));

        return buffer;
    }

    private void revertMethod(LightMO mo, MOType moType,
            ComplexType methodType, String methodName, Element methodNode)
    {
        // Builds "name(v1,v2)". A null or empty value leaves an empty slot, so ["x", "", "y"]
        // gives "name(x,,y)". An empty list gives "name()".
        List<String> methodValues = mo.getMethodInfoValues();
        StringBuffer tempMethodValue = new StringBuffer();
        tempMethodValue.append(methodName);
        tempMethodValue.append("(");
        if (!CommonUtil.isEmpty(methodValues))
        {
            StringBuffer temp = new StringBuffer();
            for (int num = 0; num < methodValues.size(); num++)
            {
                String methodValue = methodValues.get(num);
                if (!CommonUtil.isEmpty(methodValue))
                {
                    temp.append(this.revertMethodValue(methodValue));
                }
                temp.append(",");
            }
            // Every value appends a comma, so the temp buffer is never empty here; its last
            // character, the trailing comma, is left off.
            tempMethodValue.append(temp.toString(), 0, temp.length() - 1);
        }
        tempMethodValue.append(")");

        // Namespace qualification follows the same rule as properties: a foreign namespace gives
        // prefix:method plus a declaration on methodNode.
        if (!this.nsProcessor.isTargetNS(methodType)
                && !XMLConstants.W3C_XML_SCHEMA_NS_URI
                        .equals(methodType.getNamespace()))
        {

            methodNode.addAttribute(this.nsProcessor.getNSPrefix(methodType)
                    + ":" + "method", tempMethodValue.toString());
            methodNode.add(this.nsProcessor.buildDom4jNamespace(methodType));
        }
        else
        {
            methodNode.addAttribute("method", tempMethodValue.toString());
        }
    }

    private void revertMO(LightMO mo, Element node)
    {
        // The MO's own content is written before the parent wrapper and the children.
        this.revertProperties(mo, node);
        this.revertAttributes(mo, node);
        this.revertParent(mo, node);
        this.revertChildren(mo, node);
    }

    /**
     * When both a parent type and a parent MO exist, wraps the detached node in a new element
     * named after the parent MO's type. A node that is already attached returns at once, which
     * ends the recursion.
     */
    private void revertParent(LightMO mo, Element node)
    {
        if (null != node.getParent())
        {
            return;
        }
        MOType moType = this.getMoType(mo);
        MOType parentMOType = moType.getParent();
        LightMO pmo = mo.getParent();

        if (null != parentMOType && null != pmo)
        {
            Element parent = DocumentHelper.createElement(pmo.getMOType()
                    .getName());
            parent.add(node);
            node.setParent(parent);
            // node now has a parent, so the revertParent call inside this revertMO returns
            // immediately.
            this.revertMO(pmo, node);
        }
    }

}
