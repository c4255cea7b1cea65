/*
 * Wraps a Xerces simple type definition and copies its facets into plain fields when it is built.
 * The constructor hands the definition to the inherited complex-type setup, then init records the
 * built-in kind. When the inherited typeDef is set, init collects enumerations and the pattern,
 * then the single-value facets, the wildcard flag and the union members, in that order. Numeric
 * bounds stay NaN, and digit counts and maxLength stay -1 (minLength 0), when the facet is absent,
 * so callers must test for those values. Type predicates delegate to SimpleTypeConstraintTools,
 * and union members are built recursively as further instances of this class.
 */
package com.huawei.vmf.common.schemaprocessor.core.impl;

import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.schemaprocessor.core.SchemaNode;
import com.huawei.vmf.common.schemaprocessor.core.SchemaSimpleType;
import com.huawei.vmf.common.schemaprocessor.core.XMLSchema;
import com.huawei.vmf.common.schemaprocessor.util.SimpleTypeConstraintTools;
import com.huawei.vmf.common.schemaprocessor.util.TextTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.xerces.impl.dv.xs.XSSimpleTypeDecl;
import org.apache.xerces.impl.xs.XSWildcardDecl;
import org.apache.xerces.xs.StringList;
import org.apache.xerces.xs.XSConstants;
import org.apache.xerces.xs.XSFacet;
import org.apache.xerces.xs.XSMultiValueFacet;
import org.apache.xerces.xs.XSObject;
import org.apache.xerces.xs.XSObjectList;
import org.apache.xerces.xs.XSSimpleTypeDefinition;
import org.apache.xerces.xs.XSTypeDefinition;

/**
 * 
 * <schema> 元素 简单类型的实现
 */
public class SchemaSimpleTypeImpl extends SchemaComplexTypeImpl implements
        SchemaSimpleType {
    /**
     * Lexical enumeration values in declaration order; the getter hands out this same list, so
     * changes made by a caller are seen here.
     */
    private List<Object> enumerations = new ArrayList<Object>();
    
    /**
     * -1 marks that no fractionDigits facet was read; totalDigits and maxLength use the same
     * marker.
     */
    private int fractionDigits = -1;
    
    private boolean isAnyType;
    
    private boolean isUnion = false;
    
    /**
     * NaN means the bound was not declared; callers must test with Double.isNaN, because NaN never
     * compares equal to anything, itself included.
     */
    private double maxExclValue = Double.NaN;
    
    private double maxInclValue = Double.NaN;
    
    private long maxLength = -1;
    
    private Map<String, SchemaSimpleType> memberTypes;
    
    private double minExclValue = Double.NaN;
    
    private double minInclValue = Double.NaN;
    
    /**
     * Unlike maxLength this starts at 0, so a type without a minLength facet reads as having no
     * lower limit.
     */
    private long minLength;
    
    // 内置数据类型，整型等
    private int primitiveDataType = -1;
    
    // 正则表达式
    private String regularExpression;
    
    private int totalDigits = -1;
    
    /**
     * Left null by construction and filled only through setUnionMemberNodes.
     */
    private Map<String, SchemaNode> unionMemberNodes;
    
    // 空格处理
    private String whitespace;
    
    /**
     * Raw lexical text of the maxInclusive facet, kept as written beside the parsed double.
     */
    private String tooltipMaxInclValue;
    
    private String tooltipMinInclValue;
    
    /**
     * init runs after super and reads the inherited typeDef and schemaEntity, so these must be
     * filled by then for any facets to be read; with a null typeDef only the built-in kind is
     * recorded.
     */
    public SchemaSimpleTypeImpl(String nameSpace, String name,
            XSTypeDefinition node, XMLSchema schema, SchemaNode element) {
        super(nameSpace, name, node, schema, element);
        init(node, element);
    }
    
    public String getBaseTypeName() {
        // Gives only the immediate base's name, and an empty string when there is no base type.
        XSTypeDefinition baseType = this.typeDef.getBaseType();
        if (null != baseType) {
            return baseType.getName();
        }

        return "";
    }

    /**
     * 从当前类型起沿基类型链收集类型名，直到anyType为止<br>
     * @return List<String> List<String>
     */
    public List<String> getBaseTypeNames() {
        // For a type postCode restricting token, the walk collects postCode, token,
        // normalizedString, string and anySimpleType, then stops at anyType, which is left out; a
        // null base also ends the walk.
        List<String> baseTypeNames = new ArrayList<String>();
        XSTypeDefinition tempTypeDef = this.typeDef;
        while ((null != tempTypeDef) && !"anyType".equals(tempTypeDef.getName())) {
            baseTypeNames.add(tempTypeDef.getName());
            tempTypeDef = tempTypeDef.getBaseType();
        }

        return baseTypeNames;
    }
    
    public List<Object> getEnumeration() {
        return enumerations;
    }
    
    public int getFractionDigits() {
        return fractionDigits;
    }
    
    public double getMaxExclValue() {
        return maxExclValue;
    }
    
    public double getMaxInclValue() {
        return maxInclValue;
    }
    
    public long getMaxLength() {
        return maxLength;
    }
    
    public Map<String, SchemaSimpleType> getMemberTypes() {
        return memberTypes;
    }
    
    public double getMinExclValue() {
        return minExclValue;
    }
    
    public double getMinInclValue() {
        return minInclValue;
    }
    
    public long getMinLength() {
        return minLength;
    }
    
    public int getPrimitiveDataType() {
        return primitiveDataType;
    }
    
    public String getRegularExpression() {
        return regularExpression;
    }
    
    public int getTotalDigits() {
        return totalDigits;
    }
    
    public XSObject getType() {
        return typeDef;
    }
    
    public Map<String, SchemaNode> getUnionMemberNodes() {
        return unionMemberNodes;
    }
    
    public String getWhitespace() {
        return whitespace;
    }
    
    /**
     * 如果为字符串类型且定义了正则表达式，返回TRUE，否则返回FALSE。<br>
     * @return boolean
     */
    public boolean hasRegularExpression() {
        // Both checks are needed because a pattern can also be stored for a non-string type that
        // has enumerations.
        return isString() && null != this.regularExpression;
    }
    
    public boolean isAnyType() {
        return isAnyType;
    }
    
    /**
     * 该简单类型是否为属性
     * @return boolean True 为属性，False 不为属性
     */
    public boolean isAttribute() {
        // Tests the Xerces component kind of typeDef, not the built-in kind that the other
        // predicates use.
        return SimpleTypeConstraintTools.isAttribute(typeDef.getType());
    }
    
    public boolean isBoolean() {
        return SimpleTypeConstraintTools.isBoolean(this.primitiveDataType);
    }
    
    /**
     * 该简单类型是否为日期简单类型
     * @return boolean True 为日期简单类型，False 不为日期简单类型
     */
    public boolean isDate() {
        return SimpleTypeConstraintTools.isDate(this.primitiveDataType);
    }
    
    /**
     * 该简单类型是否为日期时间简单类型
     * @return boolean True 为日期时间简单类型，False 不为日期时间简单类型
     */
    public boolean isDateTime() {
        return SimpleTypeConstraintTools.isDateTime(this.primitiveDataType);
    }
    
    /**
     * 该简单类型是否为浮点简单类型
     * @return boolean True 为浮点简单类型，False 不为浮点简单类型
     */
    public boolean isFloat() {
        return SimpleTypeConstraintTools.isFloat(this.primitiveDataType);
    }
    
    /**
     * 该简单类型是否为ID简单类型
     * @return boolean True 为ID简单类型，False 不为ID简单类型
     */
    public boolean isID() {
        return SimpleTypeConstraintTools.isID(this.primitiveDataType);
    }
    
    /**
     * 该简单类型是否为整型简单类型
     * @return boolean True 为整型简单类型，False 不为整型简单类型
     */
    public boolean isInteger() {
        return SimpleTypeConstraintTools.isInteger(this.primitiveDataType);
    }
    
    public boolean isNumber() {
        return SimpleTypeConstraintTools.isNumber(this.primitiveDataType);
    }
    
    public boolean isSimple() {
        // Always true, marking this node as simple even though the class extends the complex-type
        // implementation.
        return true;
    }
    
    public boolean isString() {
        return SimpleTypeConstraintTools.isString(this.primitiveDataType);
    }
    
    /**
     * 该简单类型是否为时间简单类型
     * @return boolean True 为时间简单类型，False 不为时间简单类型
     */
    public boolean isTime() {
        return SimpleTypeConstraintTools.isTime(this.primitiveDataType);
    }
    
    public boolean isUnion() {
        return isUnion;
    }
    
    public void setMaxExclValue(double maxExclValue) {
        this.maxExclValue = maxExclValue;
    }
    
    public void setMaxInclValue(double maxInclValue) {
        this.maxInclValue = maxInclValue;
    }
    
    public void setMaxLength(long maxLength) {
        this.maxLength = maxLength;
    }
    
    public void setMinExclValue(double minExclValue) {
        this.minExclValue = minExclValue;
    }
    
    public void setMinInclValue(double minInclValue) {
        this.minInclValue = minInclValue;
    }
    
    public void setMinLength(long minLength) {
        this.minLength = minLength;
    }
    
    public void setUnionMemberNodes(Map<String, SchemaNode> unionMemberNodes) {
        this.unionMemberNodes = unionMemberNodes;
    }
    
    public String getTooltipMaxInclValue() {
        return tooltipMaxInclValue;
    }
    
    public void setTooltipMaxInclValue(String tooltipMaxInclValue) {
        this.tooltipMaxInclValue = tooltipMaxInclValue;
    }
    
    public String getTooltipMinInclValue() {
        return tooltipMinInclValue;
    }
    
    public void setTooltipMinInclValue(String tooltipMinInclValue) {
        this.tooltipMinInclValue = tooltipMinInclValue;
    }
    
    /**
     * Each TextTools.getVal call gets the current field value as its last argument. The length
     * facet is read after maxLength and minLength, so its value replaces both; a type with length
     * 8 ends with both limits at 8.
     */
    private void init(Map<Integer, String> facets) {
        // With no facets every field keeps its initial marker.
        if (CommonUtil.isEmpty(facets)) {
            return;
        }
        this.maxInclValue = TextTools.getVal(facets,
                XSSimpleTypeDefinition.FACET_MAXINCLUSIVE, this.maxInclValue);
        this.maxExclValue = TextTools.getVal(facets,
                XSSimpleTypeDefinition.FACET_MAXEXCLUSIVE, this.maxExclValue);
        this.minInclValue = TextTools.getVal(facets,
                XSSimpleTypeDefinition.FACET_MININCLUSIVE, this.minInclValue);
        this.minExclValue = TextTools.getVal(facets,
                XSSimpleTypeDefinition.FACET_MINEXCLUSIVE, this.minExclValue);
        this.totalDigits = TextTools.getVal(facets,
                XSSimpleTypeDefinition.FACET_TOTALDIGITS, this.totalDigits);
        this.fractionDigits = TextTools.getVal(facets,
                XSSimpleTypeDefinition.FACET_FRACTIONDIGITS, this.fractionDigits);
        this.whitespace = TextTools.getVal(facets,
                XSSimpleTypeDefinition.FACET_WHITESPACE, this.whitespace);
        this.maxLength = TextTools.getVal(facets,
                XSSimpleTypeDefinition.FACET_MAXLENGTH, this.maxLength);
        this.minLength = TextTools.getVal(facets,
                XSSimpleTypeDefinition.FACET_MINLENGTH, this.minLength);
        this.maxLength = TextTools.getVal(facets,
                XSSimpleTypeDefinition.FACET_LENGTH, this.maxLength);
        this.minLength = TextTools.getVal(facets,
                XSSimpleTypeDefinition.FACET_LENGTH, this.minLength);
        // The same inclusive facets are read a second time into strings, keeping their lexical
        // form for tooltips.
        this.tooltipMaxInclValue = TextTools.getVal(facets,
                XSSimpleTypeDefinition.FACET_MAXINCLUSIVE, this.tooltipMaxInclValue);
        this.tooltipMinInclValue = TextTools.getVal(facets,
                XSSimpleTypeDefinition.FACET_MININCLUSIVE, this.tooltipMinInclValue);
    }
    
    private void init(XSTypeDefinition node, SchemaNode element) {
        XSSimpleTypeDefinition simpleType = (XSSimpleTypeDefinition) node;
        // The built-in kind is taken before the null check so the type predicates work even
        // without typeDef; initChoicesAndRegularExpression relies on it through isString.
        this.primitiveDataType = simpleType.getBuiltInKind();
        
        if (null == this.typeDef) {
            return;
        }
        
        initChoicesAndRegularExpression();
        initFacetValues();
        initAnyType();
        initUnion(element);
    }
    
    private void initAnyType() {
        // Reset first so the flag is false whenever there is no schema entity or its node is not a
        // wildcard.
        this.isAnyType = false;
        if (null == this.schemaEntity) {
            return;
        }
        
        // Only a wildcard that accepts any namespace sets the flag; a list or not constraint
        // leaves it false.
        if (XSConstants.WILDCARD == this.schemaEntity.getNode().getType()) {
            XSWildcardDecl wc = (XSWildcardDecl) this.schemaEntity.getNode();
            int constraint = wc.getConstraintType();
            if (XSWildcardDecl.NSCONSTRAINT_ANY == constraint) {
                this.isAnyType = true;
            }
        }
    }
    
    private void initChoicesAndRegularExpression() {
        XSSimpleTypeDefinition simpleType = (XSSimpleTypeDefinition) this.typeDef;
        // Skips the scan unless the type has enumerations, or has a pattern and is a string; a
        // pattern on a non-string type without enumerations is never stored.
        if (!simpleType.isDefinedFacet(XSSimpleTypeDefinition.FACET_ENUMERATION)
                && (!isString() || !simpleType.isDefinedFacet(XSSimpleTypeDefinition.FACET_PATTERN))) {
            return;
        }
        
        XSObjectList list = simpleType.getMultiValueFacets();
        for (int i = 0; i < list.getLength(); i++) {
            XSMultiValueFacet facet = (XSMultiValueFacet) list.item(i);
            
            short facetType = facet.getFacetKind();
            if (XSSimpleTypeDefinition.FACET_ENUMERATION == facetType) {
                StringList values = facet.getLexicalFacetValues();
                
                for (int j = 0; j < values.getLength(); j++) {
                    // Each value is stored as its lexical string, so numeric enumerations appear
                    // as text.
                    enumerations.add(values.item(j));
                }
            }
            else if (XSSimpleTypeDefinition.FACET_PATTERN == facetType) {
                StringList values = facet.getLexicalFacetValues();
                // Only the first pattern value is kept; any further values are ignored.
                if (values.getLength() > 0) {
                    regularExpression = values.item(0);
                }
            }
        }
    }
    
    private void initFacetValues() {
        XSSimpleTypeDefinition simpleType = (XSSimpleTypeDefinition) this.typeDef;
        // Builds a map from facet kind to lexical value for init; if a kind repeats, the last
        // value read wins.
        XSObjectList list = simpleType.getFacets();
        if (null != list) {
            XSFacet facet = null;
            Map<Integer, String> facets = new HashMap<Integer, String>();
            for (int i = 0; i < list.getLength(); i++) {
                facet = (XSFacet) list.item(i);
                facets.put((int) facet.getFacetKind(), facet.getLexicalFacetValue());
            }
            
            init(facets);
        }
    }
    
    /**
     * 初始化联合类型的成员类型，unionMemberNodes需要在外部赋值。
     * @param element SchemaNode
     */
    private void initUnion(SchemaNode element) {
        // A non-empty member list marks a union. Each member becomes a new instance sharing this
        // schema and element and runs this same setup, so a member that is itself a union gets its
        // own member map.
        XSSimpleTypeDefinition simpleType = (XSSimpleTypeDefinition) this.typeDef;
        XSObjectList memberTypesTmp = simpleType.getMemberTypes();
        if ((null != memberTypesTmp) && (memberTypesTmp.getLength() > 0)) {
            isUnion = true;
            this.memberTypes = new HashMap<String, SchemaSimpleType>();
            
            for (int i = 0; i < memberTypesTmp.getLength(); i++) {
                XSSimpleTypeDecl member = (XSSimpleTypeDecl) memberTypesTmp.item(i);
                // Members are keyed by name, so members sharing a name, such as anonymous types
                // whose name is null, leave only the last one in the map.
                this.memberTypes.put(member.getName(), new SchemaSimpleTypeImpl(
                        member.getNamespace(), member.getName(), member,
                        this.schema, element));
            }
        }
    }

    /**
     * Replaces the map built by initUnion without changing the isUnion flag.
     */
    public void setMemberTypes(Map<String, SchemaSimpleType> memberTypes) {
        this.memberTypes = memberTypes;
    }
}
