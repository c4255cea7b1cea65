package com.huawei.vmf.qat.xmlprocessor.convert.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeTypeGroup;
import com.huawei.vmf.common.schemaprocessor.infomodel.BasicType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.PropertyType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.common.tool.MacAddressUtil;
import com.huawei.vmf.common.xmlfile.Dom4jProcessor;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.xmlprocessor.convert.ValueConvert;
import com.huawei.vmf.qat.xmlprocessor.convert.XmlToMoConverter;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.impl.LightMOImpl;
import com.huawei.vmf.qat.xmlprocessor.util.XMLTools;

import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;
import org.xml.sax.InputSource;

/**
 * Implements to convert the XML to MO.
 */
public class XmlToMoConverterImpl implements XmlToMoConverter {
    /** Logger. */
    private static final Logger LOGGER = LoggerFactory.getLogger(XmlToMoConverterImpl.class);

    /** Value converters by basic type. */
    private Map<BasicType, ValueConvert> valueConverts = new HashMap<BasicType, ValueConvert>();

    /** xmlUtil. */
    private Dom4jProcessor xmlUtil;

    /**
     * The method is to convert XML files to MO.
     * @param xmlFile The XML file.
     * @param moType The MO type.
     * @param createChildren TRUE->will consider the children and add to the father mo.
     * @return The MO.
     * @throws QatOperException QatOperException
     */
    @Override
    public List<LightMO> convert(File xmlFile, MOType moType, boolean createChildren) throws QatOperException {
        Assert.notNull(xmlFile, "xmlFile must not be null.");
        return convert(getDocument(xmlFile), moType, createChildren);
    }

    /**
     * The method is to convert XML content to MO.
     * @param xml The XML content.
     * @param moType The MO type.
     * @param createChildren TRUE->will consider the children and add to the father mo.
     * @return The MO.
     * @throws QatOperException QatOperException
     */
    @Override
    public List<LightMO> convert(String xml, MOType moType, boolean createChildren) throws QatOperException {
        Assert.hasLength(xml, "xml must not be empty.");
        return convert(getDocument(xml), moType, createChildren);
    }

    /**
     * The method is to get the MO type.
     * @param moType The MO type.
     * @return The MO type.
     */
    protected MOType getMoType(MOType moType) {
        return XMLTools.getOriginalMoType(moType);
    }

    /**
     * The method is to get the MO properties.
     * @param node XML element.
     * @param mo MO
     */
    protected void initMoProperties(Element node, LightMO mo) {
        // Property names are read from the mapped type, while the MO keeps the type it was created
        // with.
        MOType originalMoType = getMoType(mo.getMOType());
        List<PropertyType> properties = originalMoType.getPropTypeList();
        String propertyValue = null;
        for (PropertyType property : properties) {
            Assert.notNull(node, "node must not be null.");
            Assert.notNull(property, "property must not be null.");
            // Properties are read from XML attributes of the element itself. Missing ones are
            // skipped, so an earlier value on the MO stays.
            propertyValue = node.attributeValue(property.getName());
            if (null != propertyValue) {
                mo.setPropertyValue(property, propertyValue);
            }
        }
    }

    /**
     * The method is to convert XML files to MO.
     * @param document XML file.
     * @param moType The MO type.
     * @param createChildren TRUE->will consider the children and add to the father mo.
     * @return The list of MO.
     * @throws QatOperException QatOperException
     */
    private List<LightMO> convert(Document document, MOType moType, boolean createChildren) throws QatOperException {
        Assert.notNull(document, "document must not be null.");
        Assert.notNull(moType, "moType must not be null.");
        MOType originalMoType = getMoType(moType);
        // Nodes are selected with the mapped type's xpath, but each MO is created with the given
        // type.
        List<Node> nodes = xmlUtil.selectNodes(document, originalMoType.getXPath());
        if (CommonUtil.isEmpty(nodes)) {
            return Collections.emptyList();
        }

        List<LightMO> mos = new ArrayList<LightMO>(nodes.size());
        LightMO tmpParentMo = null;
        LightMO tmpMo = null;
        // This map is shared across all matched nodes, so siblings under one XML parent get a
        // single parent MO rather than one each.
        Map<Node, LightMO> parsedNodes = new HashMap<Node, LightMO>();
        for (Node node : nodes) {
            tmpMo = createMoItself(node, moType);
            mos.add(tmpMo);
            MOType parentMoType = originalMoType.getParent();
            MOType cusMoType = moType.getParent();
            if (null != parentMoType) {
                // When the given type's parent has the same xpath as the mapped parent, the given
                // parent type is used, so custom types carry up the tree. cusMoType is
                // dereferenced without a null check, so it must be non-null whenever the mapped
                // type has a parent.
                if (cusMoType.getXPath().equals(parentMoType.getXPath())) {
                    tmpParentMo = createAncestorMos(cusMoType, node, parsedNodes);
                } else {
                    tmpParentMo = createAncestorMos(parentMoType, node, parsedNodes);
                }
                tmpParentMo.addChild(tmpMo);
            }
            if (createChildren) {
                // A second MO is built for the same node just to collect its subtree; only its
                // children are moved onto tmpMo.
                tmpMo.addChildren(createChildMo(node, moType).getAllChildren());
            }
        }
        return mos;
    }

    /**
     * The method is to convert XML files to MO.XML node.
     * 
     * @param node XML node.
     * @param moType The MO type.
     * @param createChildren TRUE->will consider the children and add to the father mo.
     * @return The MO.
     * @throws QatOperException QatOperException
     */
    @Override
    public LightMO convert(Node node, MOType moType, boolean createChildren) throws QatOperException {
        MOType originalMoType = getMoType(moType);
        LightMO tmpParentMo = null;
        LightMO tmpMo = null;
        Map<Node, LightMO> parsedNodes = new HashMap<Node, LightMO>();
        tmpMo = createMoItself(node, moType);
        MOType parentMoType = originalMoType.getParent();
        MOType cusMoType = moType.getParent();
        if (null != parentMoType) {
            if (cusMoType.getXPath().equals(parentMoType.getXPath())) {
                tmpParentMo = createAncestorMos(cusMoType, node, parsedNodes);
            } else {
                tmpParentMo = createAncestorMos(parentMoType, node, parsedNodes);
            }
            tmpParentMo.addChild(tmpMo);
        }
        if (createChildren) {
            tmpMo.addChildren(createChildMo(node, moType).getAllChildren());
        }
        return tmpMo;
    }

    /**
     * The method is to convert the attribute value.
     * 
     * @param attribute The attribute type.
     * @param neValue The attribute value to be converted.
     * @return The converted attribute value.
     */
    @Override
    public String convertValue(AttributeType attribute, String neValue) {
        ValueConvert valueConvert = valueConverts.get(attribute.getBasicType());
        // MAC addresses are checked before the type converter, so a registered converter never
        // runs for them.
        if (attribute.isMacAddress()) {
            return MacAddressUtil.convertToNmsMac(neValue);
        }
        // Types with no registered converter keep the raw text.
        return null == valueConvert ? neValue : valueConvert.convert(attribute, neValue);
    }

    /**
     * The method is to convert all the ancestors of current mo.
     * @param parentMoType The type of father mo.
     * @param childNode The XML nodes of mo.
     * @param parsedNodes The xml node have converted to mo.
     * @return The father mo created.
     * @throws QatOperException QatOperException
     */
    private LightMO createAncestorMos(MOType parentMoType, Node childNode, Map<Node, LightMO> parsedNodes)
            throws QatOperException {
        Assert.notNull(parentMoType, "parentMoType must not be null");
        Node tmpParentNode = childNode;
        LightMO parentMo = null;
        LightMO tmpParentMo = null;
        LightMO tmpMo = null;
        MOType tmpOriginType = null;
        MOType tmpCusType = null;
        while (null != parentMoType) {
            tmpParentNode = getParentNode(parentMoType.getXPath(), tmpParentNode); // xpath is without ns.
            tmpParentMo = parsedNodes.get(tmpParentNode);
            if (null == tmpParentMo) {
                tmpParentMo = createMoItself(tmpParentNode, parentMoType);
                // Recording the node lets later children of the same ancestor reuse this MO
                // instead of a duplicate.
                parsedNodes.put(tmpParentNode, tmpParentMo);
                if (null == parentMo) {
                    parentMo = tmpParentMo;
                } else {
                    // Each newly made ancestor adopts the one made in the pass before, so the
                    // chain is linked bottom-up.
                    tmpParentMo.addChild(tmpMo);
                }
                tmpMo = tmpParentMo;
                tmpOriginType = getMoType(parentMoType).getParent();
                tmpCusType = parentMoType.getParent();
                // prefer the custom parent type when it has the same xpath as the original one
                if (null != tmpOriginType && null != tmpCusType
                        && tmpOriginType.getXPath().equals(tmpCusType.getXPath())) {
                    parentMoType = tmpCusType;
                } else {
                    parentMoType = tmpOriginType;
                }
            } else {
                // A cached direct parent already has its own ancestors linked, so it is returned
                // as is.
                if (null == tmpMo) { // the direct parent was already created
                    return tmpParentMo;
                }
                // A cached higher ancestor gets the new chain attached, and the walk stops because
                // everything above it already exists.
                tmpParentMo.addChild(tmpMo);
                break;
            }
        }
        return parentMo;
    }

    /**
     * The method is to convert all the children of current mo.
     * @param node The XML node.
     * @param moType The MO type.
     * @return The mo.
     */
    private LightMO createChildMo(Node node, MOType moType) {
        LightMO currentMo = createMoItself(node, moType);
        List<MOType> childrenMoTypes = getMoType(moType).getDirectChildrenMOType();
        List<Node> childrenNodes = null;
        LightMO tmpChildMo;
        for (MOType childMoType : childrenMoTypes) {
            childrenNodes = xmlUtil.selectNodes(node,
                    getRelativeXpath(getMoType(moType).getXPath(), childMoType.getXPath()));
            if (CommonUtil.isEmpty(childrenNodes)) {
                continue;
            }
            for (Node childNode : childrenNodes) {
                tmpChildMo = createChildMo(childNode, childMoType);
                currentMo.addChild(tmpChildMo);
            }
        }
        return currentMo;
    }

    /**
     * The method is to convert mo itself.
     * @param node XML node.
     * @param moType The MO type.
     * @return LightMO.
     */
    private LightMO createMoItself(Node node, MOType moType) {
        LightMO mo = new LightMOImpl(moType);
        // The node must be an Element; any other node kind throws ClassCastException.
        initMoProperties((Element) node, mo);
        initMoAttributes((Element) node, mo);
        return mo;
    }

    /**
     * The method is get document.
     * @param xmlFile The XML file.
     * @return The document.
     * @throws QatOperException QatOperException
     */
    private Document getDocument(File xmlFile) throws QatOperException {
        try {
            return xmlUtil.getDocument(getFilePath(xmlFile));
        } catch (DocumentException e) {
            QatOperException ex = new QatOperException("Parse xmlFile error.", e);
            // getFilePath is called again only to log the relative path; the parse error is passed
            // on wrapped.
            LOGGER.error("Parse xmlFile error. xmlFilePath=" + CommonUtil.getRelativePath(getFilePath(xmlFile)), ex);
            throw ex;
        }
    }

    /**
     * The method is to convert XML content to document.
     * @param xml The XML content.
     * @return The converted document.
     * @throws QatOperException QatOperException
     */
    private Document getDocument(String xml) throws QatOperException {
        try {
            return xmlUtil.getDocument(new InputSource(new StringReader(xml)));
        } catch (DocumentException e) {
            QatOperException ex = new QatOperException("Parse xml error.", e);
            LOGGER.error("Parse xml error.", ex);
            throw ex;
        }
    }

    /**
     * Gets parentNode.
     * 
     * @param parentMoTypeXpath parentMoTypeXpath
     * @param childNode childNode
     * @return Node
     * @throws QatOperException QatOperException
     */
    private Node getParentNode(String parentMoTypeXpath, Node childNode) throws QatOperException {
        Node tmpChildNode = childNode;
        String tmpParentNodeXpath = null;
        while (!parentMoTypeXpath.equals(tmpParentNodeXpath)) {
            tmpChildNode = tmpChildNode.getParent();
            if (null == tmpChildNode
                    || (null != tmpParentNodeXpath && -1 == tmpParentNodeXpath.indexOf(parentMoTypeXpath))) {
                QatOperException ex = new QatOperException("Can't get parent node. XML is not fit the MOType.");
                LOGGER.error("Can't get parent node. XML is not fit the MOType. parentMoTypeXpath="
                        + parentMoTypeXpath, ex);
                throw ex;
            }
            tmpParentNodeXpath = getPathWithoutNsPrefix(tmpChildNode);
        }
        return tmpChildNode;
    }

    /**
     * Returns the node path with the "*[name()='...']" wrappers removed,
     * so the path no longer depends on namespaces.
     * @param node parse node
     * @return the parsed node path
     */
    private String getPathWithoutNsPrefix(Node node) {
        return node.getPath().replaceAll("(\\*\\[name\\(\\)=)?'(])?", "");
    }

    /**
     * The method is construct the relative xpath for given objects.
     * @param parentXpath parentXpath
     * @param childXpath childXpath
     * @return the relative xpath for given objects
     */
    private String getRelativeXpath(String parentXpath, String childXpath) {
        // replaceFirst reads parentXpath as a regex, so xpath characters like "[" or "(" may match
        // wrongly or throw. Example: parent /a/b and child /a/b/c give "./c".
        return "." + childXpath.replaceFirst(parentXpath, "");
    }

    /**
     * The method is to get the mo attributes.
     * @param node XML element.
     * @param mo figure out the mo
     */
    private void initMoAttributes(Element node, LightMO mo) {
        MOType originalMoType = getMoType(mo.getMOType());
        Map<String, Type> childrenTypes = originalMoType.getAllTypesMap();
        // stack for iterate, because can't sure the depth of the AG.
        List<Element> unParseChildrenElementStack = new ArrayList<Element>(node.elements());
        if (CommonUtil.isEmpty(unParseChildrenElementStack)) {
            return;
        }
        int topIndex = unParseChildrenElementStack.size() - 1;
        String tmpChildXpath = null;
        Element tmpUnParseChildElement = null;
        Type tmpChildType = null;
        while (topIndex >= 0) {
            tmpUnParseChildElement = unParseChildrenElementStack.remove(topIndex--);

            // get the remove-ns-prefix xpath
            tmpChildXpath = getPathWithoutNsPrefix(tmpUnParseChildElement);
            // the child type
            tmpChildType = childrenTypes.get(tmpChildXpath);
            // Unknown elements and child MOs are not attributes of this MO, so neither they nor
            // their subtrees are read.
            if (null == tmpChildType || tmpChildType instanceof MOType) {
                continue;
            }
            if (tmpChildType instanceof AttributeType) { // this is certainly a leaf
                AttributeType type = (AttributeType) tmpChildType;
                // Non-key passwords are passed on as null, so the element text is never stored.
                if (type.isPassword() && !type.isKey()) {
                    mo.setAttributeValue(tmpChildXpath, convertValue(type, null));
                }else{
                    mo.setAttributeValue(tmpChildXpath, convertValue(type, tmpUnParseChildElement.getText()));
                }
                List<PropertyType> propertys = type.getPropTypeList();
                Map<String, String> propertiesMap = new HashMap<String, String>();
                for (PropertyType property : propertys) {
                    String propertyValue = tmpUnParseChildElement.attributeValue(property.getName());
                    if (null != propertyValue) {
                        propertiesMap.put(property.getName(), propertyValue);
                    }
                }
                // Property values are stored only when at least one was present.
                if (!CommonUtil.isEmpty(propertiesMap)) {
                    mo.putAttributeProperties(tmpChildXpath, propertiesMap);
                }
            } else if (tmpChildType instanceof AttributeTypeGroup) { // this is still the AG
                // Group children are pushed on top and popped next, so the group is finished
                // before its siblings.
                unParseChildrenElementStack.addAll(tmpUnParseChildElement.elements());
                topIndex = unParseChildrenElementStack.size() - 1;
            }
        }
    }

    /**
     * use canonical path instead of absolute path
     * Returns the file path of the file without ".." and "." compression.
     * 
     * @param file file
     * @return the canonical path, or an empty string if it can't be resolved
     */
    public String getFilePath(File file) {
        String filePath;
        try {
            filePath = file.getCanonicalPath();
        } catch (Exception e) {
            LOGGER.error("get file path failed. filename : {}", file.getName());
            filePath = "";
        }
        return filePath;
    }

    /**
     * Set valueConverts values.
     * @param valueConverts valueConverts values
     */
    public void setValueConverts(Map<BasicType, ValueConvert> valueConverts) {
        // The map given replaces the default one; a null map makes convertValue throw.
        this.valueConverts = valueConverts;
    }

    /**
     * Set new value to xmlUtil.
     * @param xmlUtil new value
     */
    public void setXmlUtil(Dom4jProcessor xmlUtil) {
        this.xmlUtil = xmlUtil;
    }
}
