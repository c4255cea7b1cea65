/*
 * Wraps one Xerces schema component (attribute, element, type definition, attribute group, model
 * group, wildcard or annotation) as a SchemaNode. The constructor stores the given values and runs
 * initialize, which fills in the name, union members, annotation text, occurrence bounds, default
 * and fixed values and namespace, in that order. The SchemaType is built lazily by getSchemaType
 * as a SchemaSimpleTypeImpl or SchemaComplexTypeImpl and receives the union member nodes. Child,
 * group and attribute lookups all go through that type. The XPath is built lazily from the parent
 * chain, skipping nodes named UNNAMED.
 */
package com.huawei.vmf.common.schemaprocessor.core.impl;

import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.schemaprocessor.core.SchemaComplexType;
import com.huawei.vmf.common.schemaprocessor.core.SchemaNode;
import com.huawei.vmf.common.schemaprocessor.core.SchemaSimpleType;
import com.huawei.vmf.common.schemaprocessor.core.SchemaType;
import com.huawei.vmf.common.schemaprocessor.core.XMLSchema;
import com.huawei.vmf.common.schemaprocessor.util.TextTools;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.xerces.impl.dv.xs.XSSimpleTypeDecl;
import org.apache.xerces.impl.xs.XSAttributeDecl;
import org.apache.xerces.impl.xs.XSComplexTypeDecl;
import org.apache.xerces.impl.xs.XSGroupDecl;
import org.apache.xerces.xs.XSAnnotation;
import org.apache.xerces.xs.XSAttributeDeclaration;
import org.apache.xerces.xs.XSAttributeGroupDefinition;
import org.apache.xerces.xs.XSComplexTypeDefinition;
import org.apache.xerces.xs.XSConstants;
import org.apache.xerces.xs.XSElementDeclaration;
import org.apache.xerces.xs.XSModelGroup;
import org.apache.xerces.xs.XSObject;
import org.apache.xerces.xs.XSObjectList;
import org.apache.xerces.xs.XSParticle;
import org.apache.xerces.xs.XSSimpleTypeDefinition;
import org.apache.xerces.xs.XSTypeDefinition;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Schema节点对象类
 * 
 */
public class SchemaNodeImpl implements SchemaNode
{
    /**
     * Text of the component's annotation, the first one in the list for type definitions. It is an
     * empty string for component kinds initAnnotation does not handle, and null when no annotation
     * was found.
     */
    private String annotation;
    
    /**
     * Comes from the constructor argument or from a default value constraint on an element or
     * attribute. For numeric simple types it is passed through TextTools.convertExponentialValue.
     */
    private String defaultValue;
    
    private String fixedValue;
    
    /**
     * is anonymous or not
     */
    private boolean isAnonymous = false;
    
    /**
     * is global or not
     */
    private boolean isGlobal = false;
    
    private static final Logger LOGGER = LoggerFactory.getLogger(SchemaNodeImpl.class);
    
    /**
     * Boxed so callers can pass it as absent; initCardinalities fills it in when
     * CommonUtil.checkPara on both bounds returns false. getMaxOccurs unboxes it, so it must be
     * set before that call.
     */
    private Integer maxOccurs;
    
    private Integer minOccurs;

    /**
     * Schema中解析的原始节点
     */
    private transient XSObject node;

    /**
     * 节点名称，如果为空，则设置为UNNAMED
     */
    private String nodeName;

    /**
     * Walked upward by initXPath to build the path; union member nodes get their owning node here.
     */
    private SchemaNode parent;

    private transient XMLSchema schema;

    /**
     * Set during initialize and overwritten last by initTargetNS with the component's own
     * namespace. getTargetNS falls back to the attribute type's namespace when that is null.
     */
    private String targetNS;


    /**
     * Built on first use by getSchemaType, or replaced through setType.
     */
    private SchemaType type;

    /**
     * Stays null unless the component is a simple type definition with member types. Members are
     * keyed by type name, so members with the same or a null name keep only the last one.
     */
    private Map<String, SchemaNode> unionMemberTypes;

    /**
     * Stays null for a node named UNNAMED, so getXPath recomputes it on every call.
     */
    private String xpath;

    /**
     * 初始化一个SchemaNodeImpl类
     * @param node the node to be processed
     * @param schema schema of the node to be analyzed
     * @param minOccurs the min occurs
     * @param maxOccurs the max occurs
     * @param parent the parent node
     * @param isGlobal is global or not
     */
    public SchemaNodeImpl(XSObject node, XMLSchema schema, Integer minOccurs,
        Integer maxOccurs, SchemaNode parent, boolean isGlobal)
    {
        // Delegates with no default or fixed value, so initialize alone decides them.
        this(node, schema, minOccurs, maxOccurs, null, null, parent, isGlobal);
    }

    /**
     * 初始化一个SchemaNodeImpl类
     * @param node the node to be process
     * @param schema the node to be analyzed
     * @param minOccurs the min occurs
     * @param maxOccurs the max occurs
     * @param defaultValue the default value of the node
     * @param fixedValue the fixed value
     * @param parent the parent node
     * @param isGlobal is global or not
     */
    public SchemaNodeImpl(XSObject node, XMLSchema schema, Integer minOccurs,
        Integer maxOccurs, String defaultValue, String fixedValue, 
        SchemaNode parent, boolean isGlobal)
    {
        super();
        this.node = node;
        this.parent = parent;
        this.minOccurs = minOccurs;
        this.maxOccurs = maxOccurs;
        this.schema = schema;
        this.defaultValue = defaultValue;
        this.fixedValue = fixedValue;
        this.isGlobal = isGlobal;
        // Runs after every field is set because initUnion passes schema and isGlobal to member
        // nodes, and initCardinalities checks the bounds given here.
        initialize(node);
        
        // Reads this.defaultValue after initialize, so it also covers a default found in the
        // component. Calling isSimple builds the schema type if it does not exist yet.
        if (null != this.defaultValue && isSimple() &&
            ((SchemaSimpleType) getSchemaType()).isNumber())
        {
            this.defaultValue = TextTools.convertExponentialValue(this.defaultValue);
        } 
    }

    @Override
    public String getAnnotation()
    {
        return annotation;
    }

    @Override
    public List<SchemaNode> getAttributeGroupList()
    {
        SchemaType typeTmp = getSchemaType();
        // Simple types carry no attributes, so an immutable empty list is returned.
        if (typeTmp.isSimple())
        {
            return Collections.emptyList();
        }

        return ((SchemaComplexType)typeTmp).getAttributes();
    }

    /**
     * Returns the first direct child element whose name equals the argument. It returns null for
     * an empty name, a missing or simple type, or no children.
     */
    @Override
    public SchemaNode getChildElement(String childElementName)
    {
        if (CommonUtil.isEmpty(childElementName))
        {
            return null;
        }
        
        SchemaType nodeType = getSchemaType();
        // Unlike the other list getters, this one also checks for a missing type, which happens
        // when initializeSchemaType matched no node kind.
        if (null == nodeType ||  nodeType.isSimple())
        {
            return null;
        }
        
        SchemaComplexType schemaType = (SchemaComplexType)getSchemaType();
        
        List<SchemaNode> childrenElement = schemaType.getChildrenElement();
        if (CommonUtil.isEmpty(childrenElement))
        {
            return null;
        }

        for (SchemaNode child : childrenElement)
        {
            if (childElementName.equals(child.getName()))
            {
                return child;
            }
        }
        return null;
    }

    @Override
    public List<SchemaNode> getChildrenElement()
    {
        SchemaType typeTmp = getSchemaType();
        // Simple types have no child elements, so an immutable empty list is returned.
        if (typeTmp.isSimple())
        {
            return Collections.emptyList();
        }

        return ((SchemaComplexType)typeTmp).getChildrenElement();
    }

    @Override
    public String getDefaultValue()
    {
        return defaultValue;
    }

    @Override
    public String getFixedValue()
    {
        return fixedValue;
    }

    @Override
    public List<SchemaNode> getGroupList()
    {
        // Simple types have no groups, so an immutable empty list is returned.
        SchemaType typeTmp = getSchemaType();
        if (typeTmp.isSimple())
        {
            return Collections.emptyList();
        }

        return ((SchemaComplexType)typeTmp).getGroupList();
    }

    @Override
    public int getMaxOccurs()
    {
        // Auto-unboxes the Integer, so a null bound throws NullPointerException.
        return maxOccurs;
    }

    @Override
    public Map<String, SchemaNode> getMemberTypes()
    {
        // Null unless initUnion found union members.
        return unionMemberTypes;
    }

    @Override
    public int getMinOccurs()
    {
        return minOccurs;
    }

    @Override
    public String getName()
    {
        return nodeName;
    }

    @Override
    public XSObject getNode()
    {
        return node;
    }

    @Override
    public SchemaNode getParent()
    {
        return parent;
    }

    @Override
    public XMLSchema getSchema()
    {
        return schema;
    }

    /**
     * Final because the constructor reaches it through isSimple. If no case in
     * initializeSchemaType sets the type, it stays null and each later call tries again.
     */
    @Override
    public final SchemaType getSchemaType()
    {
        if (null == type)
        {
            initializeSchemaType();
        }
        return type;
    }

    @Override
    public String getTargetNS()
    {
        if (null == targetNS)
        {
            targetNS = node.getNamespace();
            // An attribute without its own namespace takes the namespace of its type definition.
            if ((null == targetNS) && (XSConstants.ATTRIBUTE_DECLARATION == node.getType()))
            {
                XSAttributeDeclaration dec = (XSAttributeDeclaration)node;
                targetNS = dec.getTypeDefinition().getNamespace();
            }
        }
        return targetNS;
    }

    @Override
    public String getXPath()
    {
        // An empty string as well as null causes a rebuild.
        if (CommonUtil.isEmpty(xpath))
        {
            initXPath();
        }
        return xpath;
    }

    @Override
    public boolean isAnonymous()
    {
        return isAnonymous;
    }

    @Override
    public boolean isChoice()
    {
        return getSchemaType().isChoice();
    }
    
    @Override
    public boolean isGlobal()
    {
        return isGlobal;
    }

    @Override
    public final boolean isSimple()
    {
        // Final for the same reason as getSchemaType: the constructor calls it.
        return getSchemaType().isSimple();
    }

    @Override
    public void markAsOptional()
    {
        // Only the lower bound changes; maxOccurs keeps its value.
        this.minOccurs = 0;
    }

    @Override
    public void setDefaultValue(String defaultValue)
    {
        this.defaultValue = defaultValue;
    }

    @Override
    public void setType(SchemaType type)
    {
        // A type set here does not receive the union member nodes that the lazily built types get.
        this.type = type;
    }
    
    /**
     * Casts to the Xerces implementation classes, so any other XSTypeDefinition implementation
     * throws ClassCastException. Any category other than complex is treated as simple.
     */
    private XSObjectList getTypeAnnotationList(XSTypeDefinition type)
    {
        if (null == type)
        {
            return null;
        }
        
        if (XSTypeDefinition.COMPLEX_TYPE == type.getTypeCategory())
        {
            XSComplexTypeDecl complexType = (XSComplexTypeDecl)type;
            @SuppressWarnings("deprecation")
            XSObjectList annotations = complexType.getAnnotations();
            return annotations;
        }
        
        XSSimpleTypeDecl simpleType = (XSSimpleTypeDecl)type;
        @SuppressWarnings("deprecation")
        XSObjectList annotations = simpleType.getAnnotations();
        return annotations;
    }

    private void initAnnotation(XSAnnotation annotation)
    {
        // A missing annotation leaves the field unchanged, which is null after construction.
        if (null != annotation)
        {
            this.annotation = annotation.getAnnotationString();
        }
    }

    private void initAnnotation(XSObject node)
    {
        // Chooses the annotation accessor by component kind. Any other kind, such as a model group
        // or wildcard, gets an empty string rather than null.
        int nodeType = node.getType();

        switch (nodeType)
        {
            case XSConstants.ATTRIBUTE_DECLARATION:
            {
                XSAttributeDeclaration dec = (XSAttributeDeclaration)node;
                XSAnnotation annotationTmp = dec.getAnnotation();
                initAnnotation(annotationTmp);
                break;
            }
            case XSConstants.ELEMENT_DECLARATION:
            {
                XSElementDeclaration dec = (XSElementDeclaration)node;
                XSAnnotation annotationTmp = dec.getAnnotation();
                initAnnotation(annotationTmp);
                break;
            }
            case XSConstants.TYPE_DEFINITION: 
            {
                // 只有TypeDefinition对应有annotationList列表
                XSObjectList annotations = getTypeAnnotationList((XSTypeDefinition)node);
                // The list overload passes the first item back into the XSObject overload, where
                // it hits the ANNOTATION case.
                initAnnotation(annotations);
                break;
            }
            case XSConstants.ATTRIBUTE_GROUP:
            {
                XSAttributeGroupDefinition dec = (XSAttributeGroupDefinition)node;
                XSAnnotation annotationTmp = dec.getAnnotation();
                initAnnotation(annotationTmp);
                break;
            }
            case XSConstants.ANNOTATION:
            {
                XSAnnotation dec = (XSAnnotation)node;
                this.annotation = dec.getAnnotationString();
                break;
            }
            default:
            {
                this.annotation = "";
            }
        }
    }

    private void initAnnotation(XSObjectList annotationList)
    {
        // Only the first annotation is used; the rest are ignored.
        if ((null != annotationList) && (annotationList.getLength() > 0))
        {
            initAnnotation(annotationList.item(0));
        }
    }

    private void initCardinalities(XSObject node)
    {
        // Bounds given to the constructor are kept when CommonUtil.checkPara accepts them;
        // otherwise they are derived from the component kind.
        if (CommonUtil.checkPara(minOccurs, maxOccurs))
        {
            return;            
        }
        
        XSTypeDefinition typeTmp = null;
        switch (node.getType())
        {
            case XSConstants.ATTRIBUTE_DECLARATION:
            {
                XSAttributeDeclaration dec = (XSAttributeDeclaration)node;
                typeTmp = dec.getTypeDefinition();
                // An attribute's bounds come from its simple type, so it becomes 0..1 or 1..1
                // depending on whether the type is finite.
                initTypeCardinalities(typeTmp);
                break;
            }
            case XSConstants.TYPE_DEFINITION:
            {
                typeTmp = (XSTypeDefinition)node;
                initTypeCardinalities(typeTmp);
                break;
            }
            case XSConstants.WILDCARD:
            {
                // A wildcard is treated as optional and single: 0..1.
                minOccurs = 0;
                maxOccurs = 1;
                break;
            }
            default:
            {
                // Elements, groups and all other kinds fall here and get 1..1, because the element
                // declaration itself holds no occurrence counts.
                minOccurs = 1;
                maxOccurs = 1;
            }
        }
    }

    private void initDefaultAndFixedValues(XSObject node)
    {
        // Only elements and attributes carry value constraints; other kinds leave both values as
        // the constructor set them.
        int nodeType = node.getType();
        if (XSConstants.ELEMENT_DECLARATION == nodeType)
        {
            XSElementDeclaration dec = (XSElementDeclaration)node;
            int constraintType = dec.getConstraintType();
            if (XSConstants.VC_DEFAULT == constraintType)
            {
                initDefaultValue(dec.getValueConstraintValue().getNormalizedValue());
                // Records the element's namespace. initTargetNS sets the same value again at the
                // end of initialize.
                targetNS = node.getNamespace();
            }
            else if (XSConstants.VC_FIXED == constraintType)
            {
                this.fixedValue = dec.getValueConstraintValue().getNormalizedValue();
            }
        }
        else if (XSConstants.ATTRIBUTE_DECLARATION == nodeType)
        {
            XSAttributeDeclaration dec = (XSAttributeDeclaration)node;
            // Overwritten by initTargetNS later in initialize. A null value there is handled again
            // by getTargetNS.
            targetNS = dec.getTypeDefinition().getNamespace();
            int constraintType = dec.getConstraintType();
            if (XSConstants.VC_DEFAULT == constraintType)
            {
                initDefaultValue(dec.getValueConstraintValue().getNormalizedValue());
            }
            else if (XSConstants.VC_FIXED == constraintType)
            {
                this.fixedValue = dec.getValueConstraintValue().getNormalizedValue();
            }
        }
    }

    private void initDefaultValue(String value)
    {
        // An empty value is ignored, so a default passed to the constructor survives.
        if (CommonUtil.isEmpty(value))
        {
            return;
        }
        
        this.defaultValue = value;
        // isSimple builds the schema type here, in the middle of initialize. initUnion has already
        // run by then, so the new type still receives the union members.
        if ((isSimple()) &&
           (((SchemaSimpleType) getSchemaType()).isNumber()))
        {
            this.defaultValue = TextTools.convertExponentialValue(this.defaultValue);
        } 
    }

    private void initialize(XSObject node)
    {
        // A null node leaves every field at its constructor value, and the name stays null.
        if (null == node)
        {
            return;
        }
        
        this.nodeName = node.getName();

        if (null == nodeName)
        {
            // Components without a name, such as anonymous types and model groups, get this
            // marker. initXPath skips it.
            nodeName = "UNNAMED";
            isAnonymous = true;
        }

        // Must run first: later steps may build the schema type, and that type copies
        // unionMemberTypes when it is created.
        initUnion(node);
        initAnnotation(node);
        initCardinalities(node);
        initDefaultAndFixedValues(node);
        initTargetNS(node);
    }

    private void initializeSchemaType()
    {
        XSTypeDefinition tmpType = null;
        switch (node.getType())
        {
            case XSConstants.ATTRIBUTE_DECLARATION:
                // Uses the attribute's own namespace and name rather than its type's. It also
                // casts to the Xerces XSAttributeDecl implementation class.
                this.type = new SchemaSimpleTypeImpl(node.getNamespace(), node.getName(),
                    ((XSAttributeDecl)node).getTypeDefinition(), schema, this);
                
                this.type.setUnionMemberNodes(unionMemberTypes);
                break;
            case XSConstants.ELEMENT_DECLARATION:
                XSElementDeclaration element = (XSElementDeclaration)node;
                tmpType = element.getTypeDefinition();
                break;
            case XSConstants.TYPE_DEFINITION:
                tmpType = (XSTypeDefinition)node;
                break;
            case XSConstants.ATTRIBUTE_GROUP:
            {
                this.type = new SchemaComplexTypeImpl(node.getNamespace(), nodeName,
                        (XSAttributeGroupDefinition)node, schema, this);
                break;
            }
            case XSConstants.MODEL_GROUP_DEFINITION:
            {
                XSModelGroup group = ((XSGroupDecl) node).getModelGroup();
                this.type = new SchemaComplexTypeImpl(node.getNamespace(), nodeName,
                    group, schema, this);
                break;
            }
            case XSConstants.MODEL_GROUP:
            {
                this.type = new SchemaComplexTypeImpl(node.getNamespace(), nodeName,
                    (XSModelGroup)node, schema, this);
                break;
            }
            case XSConstants.WILDCARD:
            {
                // A wildcard gets an empty simple type declaration, so it is always treated as
                // simple.
                tmpType = new XSSimpleTypeDecl();
                break;
            }
            default:
                // No type is set, so getSchemaType returns null for this node.
                LOGGER.info("no such node type");
        }
        // Does nothing for the cases that set type directly, because tmpType is still null for
        // them.
        initTypeDefinition(tmpType);
    }

    private void initTargetNS(XSObject node)
    {
        // Runs last in initialize, so the component's own namespace replaces any value set
        // earlier, even a null one.
        targetNS = node.getNamespace();
    }

    private void initTypeCardinalities(XSTypeDefinition type)
    {
        if (null != type)
        {
            if (XSTypeDefinition.SIMPLE_TYPE == type.getTypeCategory())
            {
                // A finite simple type gives 0..1 and any other simple type gives 1..1.
                if (((XSSimpleTypeDefinition)type).getFinite())
                {
                    minOccurs = 0;
                    maxOccurs = 1;
                    return;
                }
                minOccurs = 1;
                maxOccurs = 1;
                return;
            }

            // Any category other than simple is cast to a complex type. Its content particle
            // supplies the bounds, for example a particle of 0..5 gives minOccurs 0 and maxOccurs
            // 5.
            XSParticle particle = ((XSComplexTypeDefinition)type).getParticle();
            if (null != particle)
            {
                minOccurs = particle.getMinOccurs();
                maxOccurs = particle.getMaxOccurs();
                return;
            }
        }

        // Reached for a null type or a complex type without a particle, such as empty content.
        minOccurs = 1;
        maxOccurs = 1;
    }

    private void initTypeDefinition(XSTypeDefinition tmpType)
    {
        // Null means the caller has already set the type or that no type exists.
        if (null == tmpType)
        {
            return;
        }
        
        if (XSTypeDefinition.COMPLEX_TYPE == tmpType.getTypeCategory())
        {
            XSComplexTypeDefinition xsdComplexType = (XSComplexTypeDefinition)tmpType;
            // The built-in anyType becomes a simple type with a blank declaration, so it is
            // treated as a simple node named after this node.
            if ((null != xsdComplexType.getName()) &&
               ("anyType".equals(xsdComplexType.getName())))
            {
                this.type = new SchemaSimpleTypeImpl(xsdComplexType.getNamespace(),
                    nodeName, new XSSimpleTypeDecl(), schema, this);

                this.type.setUnionMemberNodes(unionMemberTypes);
                return;
            }

            // Picks the type name. A global node uses its own name and the complex type's
            // namespace. Other nodes use the complex type's name with a null namespace. When that
            // name is null, the base type's name and namespace are used instead. For example, a
            // local element with an anonymous type derived from BaseT gets a type named BaseT.
            String name = xsdComplexType.getName();
            String nameSpace = null;
            if (this.isGlobal())
            {
                name = this.getName();
                nameSpace = xsdComplexType.getNamespace();
            }
            if (null == name)
            {
                name = xsdComplexType.getBaseType().getName();
                nameSpace = xsdComplexType.getBaseType().getNamespace();
            }

            this.type = new SchemaComplexTypeImpl(nameSpace,
                    name, xsdComplexType, schema, this);
        }
        else
        {
            // Simple types are named after this node but take the namespace of their type
            // definition.
            this.type = new SchemaSimpleTypeImpl(tmpType.getNamespace(),
                nodeName, tmpType, schema, this);

            this.type.setUnionMemberNodes(unionMemberTypes);
        }
    }

    /**
     * 获取union类型的成员类型
     * @param node the node to be analyzed
     */
    private void initUnion(XSObject node)
    {
        int nodeType = node.getType();
        // Only type definitions can be unions; other kinds leave the map null.
        if (nodeType != XSConstants.TYPE_DEFINITION)
        {
            LOGGER.debug("Donot need to deal with other type");
            return;
        }
        // Only the Xerces implementation class is checked. getMemberTypes returns an empty list
        // for non-union types, so no map is created for them.
        if (node instanceof XSSimpleTypeDecl)
        {
            XSObjectList memberTypes = ((XSSimpleTypeDecl)node).getMemberTypes();
            if ((null != memberTypes) && (memberTypes.getLength() > 0))
            {
                unionMemberTypes = new HashMap<String, SchemaNode>();
                for (int i = 0; i < memberTypes.getLength(); i++)
                {
                    XSSimpleTypeDecl m = (XSSimpleTypeDecl)memberTypes.item(i);
                    // Each member is built with bounds 1..1 and this node as its parent. Its own
                    // constructor runs initUnion, so nested unions are expanded recursively.
                    SchemaNode memberNode = new SchemaNodeImpl(m, schema, 1, 1, null, null, this, isGlobal);
                    unionMemberTypes.put(m.getName(), memberNode);
                }
            }
        }
    }

    private void initXPath()
    {
        // Collects the names of ancestors from the nearest one upward, leaving out UNNAMED ones.
        // For example, parent b under an UNNAMED group under root a, with this node c, gives
        // /a/b/c.
        SchemaNode parentTmp = getParent();
        String tmpPath = "";
        String tmpName = null;
        while (parentTmp != null)
        {
            tmpName = parentTmp.getName();
            if (!"UNNAMED".equals(tmpName))
            {
                // Prepends because the loop visits ancestors from nearest to farthest.
                tmpPath = '/' + tmpName + tmpPath;
            }
            parentTmp = parentTmp.getParent();
        }
        // An unnamed node gets no path, so xpath stays null.
        if (!"UNNAMED".equals(nodeName))
        {
            xpath = tmpPath + '/' + nodeName;
        }
    }
}
