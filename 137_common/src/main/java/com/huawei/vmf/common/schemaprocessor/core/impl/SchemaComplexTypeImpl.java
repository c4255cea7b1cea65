/*
 * Wraps an XML Schema complex type definition, model group or attribute group, read through
 * Xerces, as a SchemaComplexType that exposes its name, namespace, annotation, abstract and choice
 * flags, attributes and child nodes. Every constructor except the basic one first chains to it to
 * store namespace, name, schema and owning node, then runs init, which sets the annotation,
 * abstract flag and base name, a name when none was passed in, and the choice flag. Attributes and
 * children are built lazily on the first getter call that finds their list empty, and the getters
 * return copies. Children come from the content particle or model group: unnamed non-choice groups
 * are flattened one level, and each particle becomes a SchemaNodeImpl.
 */
package com.huawei.vmf.common.schemaprocessor.core.impl;

import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.schemaprocessor.core.SchemaComplexType;
import com.huawei.vmf.common.schemaprocessor.core.SchemaNode;
import com.huawei.vmf.common.schemaprocessor.core.SchemaSimpleType;
import com.huawei.vmf.common.schemaprocessor.core.SchemaType;
import com.huawei.vmf.common.schemaprocessor.core.XMLSchema;
import com.huawei.vmf.common.schemaprocessor.util.TextTools;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.xerces.impl.dv.xs.XSSimpleTypeDecl;
import org.apache.xerces.impl.xs.XSComplexTypeDecl;
import org.apache.xerces.xs.XSAnnotation;
import org.apache.xerces.xs.XSAttributeGroupDefinition;
import org.apache.xerces.xs.XSAttributeUse;
import org.apache.xerces.xs.XSComplexTypeDefinition;
import org.apache.xerces.xs.XSElementDeclaration;
import org.apache.xerces.xs.XSModelGroup;
import org.apache.xerces.xs.XSObject;
import org.apache.xerces.xs.XSObjectList;
import org.apache.xerces.xs.XSParticle;
import org.apache.xerces.xs.XSSimpleTypeDefinition;
import org.apache.xerces.xs.XSTerm;
import org.apache.xerces.xs.XSTypeDefinition;
import org.apache.xerces.xs.XSWildcard;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * implementation for schema complex type we read this from the xsd
 * 
 */
public class SchemaComplexTypeImpl implements SchemaComplexType
{
    
    private static final Logger LOGGER = LoggerFactory.getLogger(SchemaComplexTypeImpl.class);
    
    /**
     * Filled by initAttributes with one SchemaNodeImpl per attribute use, on the first
     * getAttributes call that finds it empty.
     */
    private List<SchemaNode> attributes = new ArrayList<SchemaNode>();
    
    /**
     * Filled by initChildrenElement, and also by getSimpleTypeDefinition when the content particle
     * repeats; getGroupList reads it directly and does not trigger that initialisation.
     */
    private List<SchemaNode> childrenEntity = new ArrayList<SchemaNode>();
    
    protected String annotation;
    
    protected String baseName;
    
    /**
     * Model group whose particles become children; getMixContentType sets it from modelGroup or
     * from the content particle's term, and initChildrenElement reads it right after.
     */
    private XSModelGroup childrenModelGroup;
    
    protected boolean isAbstract;
    
    protected boolean isGroup;
    
    /**
     * True when the name starts with UNNAMED; decided at the end of init.
     */
    protected boolean isAnonymous;
    
    /**
     * Taken from the constructor; initName derives it only when it is null.
     */
    private String name;
    
    protected String nameSpace;
    
    protected transient XMLSchema schema;
    
    protected transient XSTypeDefinition typeDef;
    
    protected transient XSModelGroup modelGroup;
    
    /**
     * Set by initChildrenElement when mixed content or attribute-only simple content is found;
     * otherwise null.
     */
    protected SchemaSimpleType simpleContent;
    
    protected boolean isSimpleContent;
    
    protected boolean isAttributeGroup;
    
    /**
     * Owning node; it is the parent of every SchemaNodeImpl built here and is marked optional by
     * setIsSimpleContent.
     */
    protected SchemaNode schemaEntity;
    
    protected boolean isChoice;
    
    /**
     * constructor for elements
     * 
     * @param namespace
     * @param localName
     * @param xmlSchemaImpl
     * @param element
     */
    public SchemaComplexTypeImpl(final String namespace, final String localName, final XMLSchema xmlSchemaImpl,
        SchemaNode element)
    {
        // Only stores values: no init runs here, so typeDef stays null and the derived flags keep
        // their defaults.
        nameSpace = namespace;
        name = localName;
        schema = xmlSchemaImpl;
        schemaEntity = element;
    }
    
    /**
     * constructor for attribute groups
     * 
     * @param namespace
     * @param localName
     * @param attrGroup
     * @param xmlSchemaImpl
     * @param element
     */
    public SchemaComplexTypeImpl(final String namespace, final String localName, final XSAttributeGroupDefinition attrGroup,
        final XMLSchema xmlSchemaImpl, final SchemaNode element)
    {
        this(namespace, localName, xmlSchemaImpl, element);
        // Set before init so that initAbstract and initChoice take their attribute-group branches
        // and leave both flags false.
        isAttributeGroup = true;
        // The group definition itself is not kept; initAttributes later reads the attribute uses
        // from the owning node instead.
        init(attrGroup);
    }
    
    /**
     * constructor for groups
     * 
     * @param namespace
     * @param localName
     * @param xsModelGroup
     * @param xmlSchemaImpl
     * @param element
     */
    public SchemaComplexTypeImpl(final String namespace, final String localName, final XSModelGroup xsModelGroup,
        final XMLSchema xmlSchemaImpl, final SchemaNode element)
    {
        this(namespace, localName, xmlSchemaImpl, element);
        modelGroup = xsModelGroup;
        init(modelGroup);
        // Set only after init, so during init initChoice still reaches isChoiceIfNotGroup, which
        // takes the choice flag from this group's compositor; initAbstract leaves abstract false
        // because a model group is neither an element nor a type definition.
        isGroup = true;
    }
    
    /**
     * constructor for type definitions
     * 
     * @param namespace
     * @param localName
     * @param node
     * @param xmlSchemaImpl
     * @param element
     */
    public SchemaComplexTypeImpl(final String namespace, final String localName, final XSTypeDefinition node,
        final XMLSchema xmlSchemaImpl, final SchemaNode element)
    {
        this(namespace, localName, xmlSchemaImpl, element);
        // Assigned before init because attribute and child initialisation, buildSimpleTypeDecl and
        // isExtension all read typeDef.
        typeDef = node;
        init(node);
    }
    
    /**
     * returns the annotation string of this item if it exists.
     * 
     * @return annotation String
     */
    @Override
    public String getAnnotation()
    {
        return annotation;
    }
    
    /**
     * returns a list of all attributes for the complex type
     * 
     * @return attributes list
     */
    @Override
    public List<SchemaNode> getAttributes()
    {
        // Only an empty list triggers the scan, so a type without attributes is rescanned on every
        // call, and a filled list is never rebuilt.
        if (CommonUtil.isEmpty(attributes))
        {
            initAttributes();
        }
        // A copy is returned, so callers cannot change the cached list.
        return new ArrayList<SchemaNode>(attributes);
    }
    
    @Override
    public String getBaseName()
    {
        return baseName;
    }
    
    /**
     * returns a list of all children for this complex type
     * 
     * @return children Element
     */
    @Override
    public List<SchemaNode> getChildrenElement()
    {
        // Lazy like getAttributes: initChildrenElement runs only while the list is empty.
        if (CommonUtil.isEmpty(childrenEntity))
        {
            initChildrenElement();
        }
        return new ArrayList<SchemaNode>(childrenEntity);
    }
    
    /**
     * returns a list of all xsd:group references this type has
     * 
     * @return list of group
     */
    @Override
    public List<SchemaNode> getGroupList()
    {
        List<XSObject> objectList = new ArrayList<XSObject>();
        XSObject tmpChildNode = null;
        XSObjectList tmpParticles = null;
        XSObject tmpItem = null;
        XSTerm tmpTerm = null;
        int i = 0;
        int tmpSize = 0;
        
        // Only children whose node is a model group are inspected; each particle whose term is
        // also a model group is flattened by checkForXSDGroups, which keeps references and choices
        // whole.
        for (SchemaNode entity : childrenEntity)
        {
            tmpChildNode = entity.getNode();
            
            if (!(tmpChildNode instanceof XSModelGroup))
            {
                continue;
            }
            
            // check each item of group
            tmpParticles = ((XSModelGroup)tmpChildNode).getParticles();
            for (i = 0, tmpSize = tmpParticles.getLength(); i < tmpSize; i++)
            {
                // if we have xs:group item put it to list
                tmpItem = tmpParticles.item(i);
                // Type 8 guards the cast to XSParticle, and type 7 guards the cast of the term to
                // XSModelGroup.
                if (8 == tmpItem.getType())
                {
                    tmpTerm = ((XSParticle)tmpItem).getTerm();
                    if (7 == tmpTerm.getType())
                    {
                        objectList.addAll(checkForXSDGroups((XSModelGroup)tmpTerm));
                    }
                }
            }
        }
        
        List<SchemaNode> groupList = new ArrayList<SchemaNode>(objectList.size());
        
        // convert list of objects to nodes
        for (XSObject xsObject : objectList)
        {
            // processObjectTerm copies the min and max occurs from each particle into the new
            // node.
            groupList.add(processObjectTerm(xsObject));
        }
        
        return groupList;
    }
    
    @Override
    public String getName()
    {
        return name;
    }
    
    @Override
    public String getNamespace()
    {
        return nameSpace;
    }
    
    @Override
    public XSTypeDefinition getNode()
    {
        return typeDef;
    }
    
    @Override
    public SchemaNode getSchemaElement()
    {
        return schemaEntity;
    }
    
    /**
     * in case this contains only a simple type, this returns the simple content (simple type), or null otherwise.
     * 
     * @return SchemaSimpleTypeImpl instance in case simple content exists, otherwise null instance is returned
     */
    @Override
    public SchemaSimpleType getSimpleContent()
    {
        return simpleContent;
    }
    
    @Override
    public XSObject getType()
    {
        return typeDef;
    }
    
    @Override
    public Map<String, SchemaNode> getUnionMemberNodes()
    {
        // This type keeps no union members; setUnionMemberNodes below discards its argument.
        return null;
    }
    
    @Override
    public XMLSchema getXmlSchema()
    {
        return schema;
    }
    
    @Override
    public boolean isAbstract()
    {
        return isAbstract;
    }
    
    @Override
    public boolean isAnonymous()
    {
        return isAnonymous;
    }
    
    @Override
    public boolean isChoice()
    {
        return isChoice;
    }
    
    /**
     * returns true if and only if the type definition is derived by extension
     */
    @Override
    public boolean isExtension()
    {
        if (null == typeDef)
        {
            return false;
        }
        // typeDef must be an XSComplexTypeDecl, or the cast throws ClassCastException.
        XSComplexTypeDecl complexNode = (XSComplexTypeDecl)typeDef;
        return 1 == complexNode.getDerivationMethod();
    }
    
    @Override
    public boolean isGroup()
    {
        return isGroup;
    }
    
    @Override
    public boolean isSimple()
    {
        // Fixed at false, so the isSimple checks in the init helpers always take the complex-type
        // path.
        return false;
    }
    
    /**
     * modifies the presence of a simple content
     * 
     * @param simpleContentFlag
     */
    @Override
    public void setIsSimpleContent(final boolean simpleContentFlag)
    {
        // Whatever the flag value, the owning node, when present, is marked optional.
        isSimpleContent = simpleContentFlag;
        if (null != schemaEntity)
        {
            schemaEntity.markAsOptional();
        }
    }
    
    @Override
    public void setUnionMemberNodes(final Map<String, SchemaNode> unionMemberNodes)
    {
    }
    
    @Override
    public int subNodeSize()
    {
        // Counts every descendant node, not just the direct children.
        return countSubNodes(this);
    }
    
    /**
     * returns an empty simple type in case the complex type has mixed content, otherwise null
     * 
     * @return empty simple type or null
     */
    private XSSimpleTypeDecl buildSimpleTypeDecl()
    {
        // The cast requires typeDef to be a complex type; for mixed content a fresh empty
        // XSSimpleTypeDecl stands as the text content, which initChildrenElement adds as a child.
        if (3 == ((XSComplexTypeDefinition)typeDef).getContentType()) // MIXED CONTENT
        {
            return new XSSimpleTypeDecl();
        }
        return null;
    }
    
    /**
     * Flattens a model group's particles one level: items that are not particles, and particles
     * whose term is not a model group, pass through; a named group reference or a choice is kept
     * as one item; any other nested group is replaced by its own particles. Example: [a,
     * sequence(b, c), ref G] gives [a, b, c, ref G].
     */
    private List<XSObject> checkForXSDGroups(final XSModelGroup modelGroup)
    {
        XSObjectList list = modelGroup.getParticles();
        List<XSObject> newList = new ArrayList<XSObject>();
        XSObject item = null;
        XSTerm term = null;
        XSModelGroup group = null;
        String groupRefName = null;
        XSObjectList particles = null;
        
        for (int i = 0; i < list.getLength(); i++)
        {
            item = list.item(i);
            if (8 != item.getType())
            {
                newList.add(item);
                continue;
            }
            term = ((XSParticle)item).getTerm();
            if (7 != term.getType())
            {
                newList.add(item);
                continue;
            }
            // now we can deal with groups
            group = (XSModelGroup)term;
            // The owning node's schema must be an XMLSchemaImpl; a non-null name marks the group
            // as a named definition reached by reference.
            groupRefName = ((XMLSchemaImpl)getSchemaElement().getSchema()).getGroupName(group);
            if (null != groupRefName)
            {
                // in this case we have a group reference here, so we have to make
                // sure to not step into this one (cause this will cause an endless
                // loop)
                newList.add(item);
            }
            else if (2 != group.getCompositor())
            {
                // in this case we have the group "as usual" so here we can step into
                // the child node(s) of this node and return the content for further
                // processing
                particles = group.getParticles();
                for (int j = 0; j < particles.getLength(); j++)
                {
                    newList.add(particles.item(j));
                }
            }
            else
            {
                // an inline choice is kept as a single item so its alternatives stay together
                newList.add(item);
            }
        }
        return newList;
    }
    
    private int countSubNodes(final SchemaType schemaType)
    {
        // Adds the direct child count to the counts of each child's own type; simple types add
        // zero. Example: two children, the first complex with three simple children, gives 2 + 3 =
        // 5. Each getChildrenElement call may build that type's children.
        int currentNo = 0;
        if (!schemaType.isSimple())
        {
            List<SchemaNode> childrenElement = ((SchemaComplexType)schemaType).getChildrenElement();
            // add the size of this level to the already existent
            currentNo += childrenElement.size();
            // if there are more children, they need to be added recursively
            for (SchemaNode childElement : childrenElement)
            {
                currentNo += countSubNodes(childElement.getSchemaType());
            }
        }
        return currentNo;
    }
    
    private String getDefaultValue(final XSAttributeUse use)
    {
        // A missing attribute use yields an empty string, not null.
        if (null == use)
        {
            return "";
        }
        // The normalised form of the declared value constraint is used, not the raw text.
        String defaultValue = use.getValueConstraintValue().getNormalizedValue();
        // conversion to avoid scientific separator like 'E'
        if (isSimple() && this instanceof SchemaSimpleType && ((SchemaSimpleType)this).isNumber())
        {
            defaultValue = TextTools.convertExponentialValue(defaultValue);
        }
        return defaultValue;
    }
    
    private XSSimpleTypeDefinition getMixContentType()
    {
        // modelGroup is set only by the group constructor; in that case it already supplies the
        // children, so no particle is read and no simple content is returned.
        childrenModelGroup = modelGroup;
        if (null != childrenModelGroup)
        {
            return null;
        }
        // a particle determines the children and a possible mixed content
        XSParticle particle = ((XSComplexTypeDefinition)typeDef).getParticle();
        if (null != particle)
        {
            return getSimpleTypeDefinition(particle);
        }
        if (15 == typeDef.getTypeCategory()) // COMPLEX TYPE
        {
            XSComplexTypeDefinition xsdComplexType = (XSComplexTypeDefinition)typeDef;
            // Content type 1 with at least one attribute use returns the type's own simple type,
            // which becomes the simple-content child.
            if ((xsdComplexType.getAttributeUses().getLength() > 0) && (1 == xsdComplexType.getContentType()))
            {
                // in this case we have a complex type that contains only attributes
                // and a simple type, so we can get the simple type directly
                return xsdComplexType.getSimpleType();
            }
        }
        return null;
    }
    
    private XSSimpleTypeDefinition getSimpleTypeDefinition(final XSParticle particle)
    {
        // -1 passes the <= 1 test, so it is excluded explicitly; maxOccurs above 1 or equal to -1
        // goes to the else branch as a repeated particle.
        if ((particle.getMaxOccurs() <= 1) && (-1 != particle.getMaxOccurs()))
        {
            XSTerm term = particle.getTerm();
            if (term instanceof XSModelGroup)
            {
                // A model group that occurs at most once is expanded into individual children
                // later by initChildrenElement.
                childrenModelGroup = (XSModelGroup)particle.getTerm();
            }
            else if ((term instanceof XSElementDeclaration) || (term instanceof XSWildcard))
            {
                // A lone element or wildcard term adds no child here; it is only logged.
                LOGGER.info("unable to create ComplexTypeImpl for: " + typeDef.getName());
            }
        }
        else
        {
            // repeated or unbounded particle is kept as a single child node
            SchemaNode tmpSchemaNode = new SchemaNodeImpl(particle.getTerm(), schema, particle.getMinOccurs(),
                particle.getMaxOccurs(), null, null, getSchemaElement(), false);
            // The whole particle becomes one child with its own occurs bounds and no default or
            // fixed value, and isChoice is then cleared.
            childrenEntity.add(tmpSchemaNode);
            isChoice = false;
        }
        
        // The mixed-content check runs on both branches.
        return buildSimpleTypeDecl();
    }
    
    private void init(final XSObject node)
    {
        if (null != node)
        {
            // Order matters: initChoice reads isAbstract, so initAbstract must run before it;
            // initAbstract also sets baseName.
            initAnnotation(node);
            initAbstract(node);
            if (null == getName())
            {
                initName(node);
            }
            initChoice(node);
        }
        // Runs even when node is null, so name must be non-null by this point.
        isAnonymous = getName().startsWith("UNNAMED");
    }
    
    private void initAbstract(final XSObject node)
    {
        if (isGroup() || isAttributeGroup())
        {
            isAbstract = false;
        }
        else if (!isSimple())
        {
            short nodeType = node.getType();
            if (2 == nodeType)
            {
                // Type 2 is handled as an element declaration, whose own abstract flag is used.
                isAbstract = ((XSElementDeclaration) node).getAbstract();
            }
            else if (3 == nodeType)
            {
                XSComplexTypeDefinition complex = (XSComplexTypeDefinition)node;
                isAbstract = complex.getAbstract();
                // Derivation methods 1 and 2 both record the base type's name; other methods leave
                // baseName null.
                if (1 == complex.getDerivationMethod() || 2 == complex.getDerivationMethod())
                {
                    baseName = complex.getBaseType().getName();
                }
            }
        }
    }
    
    private void initAnnotation(final XSObject node)
    {
        // Only type definitions (type 3) get an annotation; groups and attribute groups keep null.
        if (3 == node.getType())
        {
            if (isSimple())
            {
                XSSimpleTypeDefinition simple = (XSSimpleTypeDefinition)node;
                initTypeAnnotation(simple);
            }
            else
            {
                XSComplexTypeDefinition complex = (XSComplexTypeDefinition)node;
                initTypeAnnotation(complex);
            }
        }
    }
    
    private void initAttributes()
    {
        if (null != typeDef)
        {
            XSComplexTypeDecl complexDecl = (XSComplexTypeDecl)typeDef;
            final XSObjectList attributeList = complexDecl.getAttributeUses();
            initAttributes(attributeList);
        }
        else if (isAttributeGroup())
        {
            // For attribute groups the attribute uses are read from the owning node, which must
            // wrap an XSAttributeGroupDefinition.
            initAttributes(((XSAttributeGroupDefinition)schemaEntity.getNode()).getAttributeUses());
        }
        
    }
    
    private void initAttributes(final XSObjectList attributesList)
    {
        if (null != attributesList)
        {
            for (int i = 0; i < attributesList.getLength(); i++)
            {
                XSAttributeUse use = (XSAttributeUse)attributesList.item(i);
                // minOccurs is 1 only for required attributes; maxOccurs is always 1.
                Integer minOccurs = 0;
                Integer maxOccurs = 1;
                String defaultValue = null;
                String fixedValue = null;
                int constraintType = use.getConstraintType();
                if (use.getRequired())
                {
                    minOccurs = 1;
                }
                // A default value goes through getDefaultValue, while a fixed value is taken
                // straight from the normalised constraint.
                if (1 == constraintType) // default
                {
                    defaultValue = getDefaultValue(use);
                }
                else if (2 == constraintType) // fixed
                {
                    fixedValue = use.getValueConstraintValue().getNormalizedValue();
                }
                SchemaNode attribute = new SchemaNodeImpl(use.getAttrDeclaration(), schema, minOccurs, maxOccurs, defaultValue, fixedValue,
                    getSchemaElement(), false);
                attributes.add(attribute);
            }
        }
    }
    
    private void initChildrenElement()
    {
        // Must run first: it sets childrenModelGroup and may already add a repeated particle as a
        // child.
        XSSimpleTypeDefinition mixedContentType = getMixContentType();
        SchemaNode shemaNode;
        if (null != childrenModelGroup)
        {
            // checking for xsd:group occurrences and store only if there are no references
            List<XSObject> list = checkForXSDGroups(childrenModelGroup);
            for (XSObject item : list)
            {
                shemaNode = processObjectTerm(item);
                childrenEntity.add(shemaNode);
            }
        }
        // handle mixed content
        if (null != mixedContentType)
        {
            // The simple content becomes one required child (occurs 1..1), appended after any
            // group children, and is kept in simpleContent as well.
            SchemaNode tmpSchemaNode = new SchemaNodeImpl(mixedContentType, schema, 1, 1, null, null, schemaEntity, false);
            tmpSchemaNode.getSchemaType().setIsSimpleContent(true);
            // keep the simple type as simple content
            simpleContent = (SchemaSimpleType)tmpSchemaNode.getSchemaType();
            childrenEntity.add(tmpSchemaNode);
        }
    }
    
    private void initChoice(final XSObject node)
    {
        if (isSimple())
        {
            return;
        }
        // Abstract types are treated as choices, attribute groups never are, and otherwise the
        // compositor decides.
        if (isAbstract())
        {
            isChoice = true;
        }
        else if (isAttributeGroup())
        {
            isChoice = false;
        }
        else if (!isGroup())
        {
            isChoice = isChoiceIfNotGroup(node);
        }
    }
    
    private void initName(final XSObject node)
    {
        final String namespace = node.getNamespace();
        // With namespace "urn:a" and name "T" the result is "urn:a:T"; an empty or null namespace
        // leaves just "T".
        if (CommonUtil.isEmpty(namespace))
        {
            name = node.getName();
            return;
        }
        name = node.getNamespace() + ":" + node.getName();
    }
    
    private void initTypeAnnotation(final XSComplexTypeDefinition complexType)
    {
        initTypeAnnotation(complexType.getAnnotations());
    }
    
    private void initTypeAnnotation(final XSObjectList annotationList)
    {
        
        // Only the first annotation is kept; later ones are ignored.
        if (null != annotationList && annotationList.getLength() > 0)
        {
            final XSAnnotation annotationItem = (XSAnnotation)annotationList.item(0);
            if (null != annotationItem)
            {
                annotation = annotationItem.getAnnotationString();
            }
        }
    }
    
    private void initTypeAnnotation(final XSSimpleTypeDefinition simpleType)
    {
        initTypeAnnotation(simpleType.getAnnotations());
    }
    
    private boolean isAttributeGroup()
    {
        return isAttributeGroup;
    }
    
    private boolean isChoiceIfNotGroup(final XSObject node)
    {
        // Starts from the current flag, so a node without a model group leaves isChoice unchanged.
        boolean isChoiceTmp = isChoice;
        XSModelGroup group = null;
        // For a type definition the group comes from the content particle's term; any other node
        // must itself be an XSModelGroup, or the cast throws.
        if (3 == node.getType())
        {
            XSParticle particle = ((XSComplexTypeDefinition)node).getParticle();
            if (null != particle)
            {
                if (7 == particle.getTerm().getType())
                {
                    group = (XSModelGroup)particle.getTerm();
                }
            }
        }
        else
        {
            group = (XSModelGroup)node;
        }
        
        if (null != group)
        {
            // Compositor 2 marks the group as a choice.
            isChoiceTmp = (2 == group.getCompositor());
        }
        return isChoiceTmp;
    }
    
    private SchemaNode processObjectTerm(final XSObject item)
    {
        XSTerm term;
        XSObject element = null;
        Integer minOccurs = null;
        Integer maxOccurs = null;
        // Items that are not particles produce a node with null occurs and a null wrapped object.
        if (8 == item.getType())
        {
            XSParticle itemParticle = (XSParticle)item;
            minOccurs = itemParticle.getMinOccurs();
            maxOccurs = itemParticle.getMaxOccurs();
            
            term = ((XSParticle)item).getTerm();
            int termType = term.getType();
            // Element, wildcard and group terms are wrapped; any other term is logged and leaves
            // the wrapped object null.
            if (2 == termType || // element
                9 == termType || // wildcard
                7 == termType) // group
            {
                element = term;
            }
            else
            {
                LOGGER.info("unable to handle composition: " + term.getName());
            }
        }
        return new SchemaNodeImpl(element, schema, minOccurs, maxOccurs, null, null, getSchemaElement(), false);
    }
    
}
