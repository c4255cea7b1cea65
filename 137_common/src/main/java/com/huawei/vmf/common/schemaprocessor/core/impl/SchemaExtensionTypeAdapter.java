/*
 * Exposes a complex type that is derived from a simple type through the simple-type interface by
 * taking the entity's complex type and working from its base simple type definition. The
 * constructor reads that base's single-valued facets into numeric and string fields, flags the
 * entity when it is a wildcard with the "any" namespace constraint, and wraps each union member as
 * its own simple type. Most facet getters return these values cached at construction. Enumeration
 * and pattern are re-read from the multi-value facets on every call. The setters later overwrite
 * the cached bounds, tooltip strings and union member nodes.
 */
package com.huawei.vmf.common.schemaprocessor.core.impl;

import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.schemaprocessor.core.SchemaComplexType;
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
import org.apache.xerces.xs.XSFacet;
import org.apache.xerces.xs.XSMultiValueFacet;
import org.apache.xerces.xs.XSObject;
import org.apache.xerces.xs.XSObjectList;
import org.apache.xerces.xs.XSSimpleTypeDefinition;
import org.apache.xerces.xs.XSTypeDefinition;
import org.apache.xerces.xs.XSWildcard;

public class SchemaExtensionTypeAdapter extends SchemaComplexTypeImpl implements SchemaSimpleType
{
    private int fractionDigits;

    private boolean isAnyType;

    private boolean isUnion = false;

    private double maxExclValue;

    private double maxInclValue;

    private long maxLength;

    /**
     * Stays null unless the base is a union. It is keyed by member name, so members that share a
     * name keep only the last one put.
     */
    private Map<String, SchemaSimpleType> memberTypes;

    private double minExclValue;

    private double minInclValue;

    private long minLength;

    private int primitiveDataType;

    /**
     * Assigned only inside getRegularExpression, so hasRegularExpression stays false until that
     * getter has found a pattern.
     */
    private String regularExpression;

    /**
     * The base type of the entity's complex type. It is the source of every facet, the built-in
     * kind and the union members.
     */
    private XSSimpleTypeDefinition simpleTypeDefi;

    private int totalDigits;

    /**
     * Filled only through setUnionMemberNodes and null until then.
     */
    private Map<String, SchemaNode> unionMemberNodes;

    private String whitespace;

    /**
     * Lexical text of the max-inclusive facet, kept alongside the numeric maxInclValue.
     */
    private String tooltipMaxInclValue;

    private String tooltipMinInclValue;

    public SchemaExtensionTypeAdapter(String typeNameSpace, String typeName, XMLSchema xmlSchema,
        SchemaNode entity)
    {
        super(typeNameSpace, typeName, xmlSchema, entity);
        XSTypeDefinition typeNode = ((SchemaComplexType) entity.getSchemaType()).getNode();
        simpleTypeDefi = (XSSimpleTypeDefinition) typeNode.getBaseType();
        // These three steps only need simpleTypeDefi and the constructor arguments, so their order
        // among themselves carries no dependency.
        initFacetValues();
        initAnyType();
        initUnion(entity);
    }

    @Override
    public String getBaseTypeName()
    {
        // Gives the name of simpleTypeDefi's own base, one level above it, not the base of the
        // complex type. It returns an empty string when there is none.
        XSTypeDefinition baseType = simpleTypeDefi.getBaseType();
        if (null != baseType)
        {
            return baseType.getName();
        }
        return "";
    }

    @Override
    public List<String> getBaseTypeNames()
    {
        List<String> baseTypeNames = new ArrayList<>();
        XSTypeDefinition tempTypeDef = simpleTypeDefi;
        // Walks upward starting with simpleTypeDefi itself, so its own name comes first. For a
        // type restricting xs:string the list is its name, then "string" and "anySimpleType", and
        // the walk stops before "anyType".
        while (null != tempTypeDef && !"anyType".equals(tempTypeDef.getName()))
        {
            baseTypeNames.add(tempTypeDef.getName());
            tempTypeDef = tempTypeDef.getBaseType();
        }

        return baseTypeNames;
    }

    @Override
    public List<Object> getEnumeration()
    {
        List<Object> enumerationList = new ArrayList<>();
        // A string type with only a pattern facet also passes this guard, but the loop finds no
        // enumeration facet and the list comes back empty.
        if (simpleTypeDefi.isDefinedFacet(XSSimpleTypeDefinition.FACET_ENUMERATION)
            || (isString() && simpleTypeDefi.isDefinedFacet(XSSimpleTypeDefinition.FACET_PATTERN)))
        {

            XSObjectList list = simpleTypeDefi.getMultiValueFacets();
            for (int i = 0; i < list.getLength(); i++)
            {
                XSMultiValueFacet facet = (XSMultiValueFacet) list.item(i);
                short facetType = facet.getFacetKind();

                if (XSSimpleTypeDefinition.FACET_ENUMERATION == facetType)
                {

                    // Values are added as their lexical strings, not parsed into the primitive
                    // type.
                    StringList values = facet.getLexicalFacetValues();
                    for (int j = 0; j < values.getLength(); j++)
                    {
                        enumerationList.add(values.item(j));
                    }
                }
            }
        }

        return enumerationList;
    }

    @Override
    public int getFractionDigits()
    {
        return fractionDigits;
    }

    @Override
    public double getMaxExclValue()
    {
        return maxExclValue;
    }

    @Override
    public double getMaxInclValue()
    {
        return maxInclValue;
    }

    @Override
    public long getMaxLength()
    {
        return maxLength;
    }

    @Override
    public Map<String, SchemaSimpleType> getMemberTypes()
    {
        return memberTypes;
    }

    @Override
    public double getMinExclValue()
    {
        return minExclValue;
    }

    @Override
    public double getMinInclValue()
    {
        return minInclValue;
    }

    @Override
    public long getMinLength()
    {
        return minLength;
    }

    @Override
    public int getPrimitiveDataType()
    {
        return primitiveDataType;
    }

    @Override
    public String getRegularExpression()
    {
        // Only the first value of the first pattern facet is returned and cached. When no pattern
        // is found, the result is "" and regularExpression keeps whatever it held before.
        if (simpleTypeDefi.isDefinedFacet(XSSimpleTypeDefinition.FACET_ENUMERATION)
            || (isString() && simpleTypeDefi.isDefinedFacet(XSSimpleTypeDefinition.FACET_PATTERN)))
        {
            XSObjectList list = simpleTypeDefi.getMultiValueFacets();
            for (int i = 0; i < list.getLength(); i++)
            {
                XSMultiValueFacet facet = (XSMultiValueFacet) list.item(i);
                short facetType = facet.getFacetKind();
                if (XSSimpleTypeDefinition.FACET_PATTERN == facetType)
                {

                    StringList values = facet.getLexicalFacetValues();
                    if (values.getLength() > 0)
                    {
                        regularExpression = values.item(0);
                        return regularExpression;
                    }
                }
            }
        }

        return "";
    }

    @Override
    public int getTotalDigits()
    {
        return totalDigits;
    }

    @Override
    public XSObject getType()
    {
        // Returns the inherited typeDef of the complex type, not simpleTypeDefi.
        return typeDef;
    }

    @Override
    public Map<String, SchemaNode> getUnionMemberNodes()
    {
        return unionMemberNodes;
    }

    @Override
    public String getWhitespace()
    {
        return whitespace;
    }

    @Override
    public boolean hasRegularExpression()
    {
        // Depends on an earlier getRegularExpression call having cached a pattern.
        return isString() && null != regularExpression;
    }

    @Override
    public boolean isAnyType()
    {
        return isAnyType;
    }

    @Override
    public boolean isAttribute()
    {
        // Tests typeDef's component type code. The other is* checks below test the built-in kind
        // taken from simpleTypeDefi.
        return SimpleTypeConstraintTools.isAttribute(typeDef.getType());
    }

    @Override
    public boolean isBoolean()
    {
        return SimpleTypeConstraintTools.isBoolean(primitiveDataType);
    }

    @Override
    public boolean isDate()
    {
        return SimpleTypeConstraintTools.isDate(primitiveDataType);
    }

    @Override
    public boolean isDateTime()
    {
        return SimpleTypeConstraintTools.isDateTime(primitiveDataType);
    }

    @Override
    public boolean isFloat()
    {
        return SimpleTypeConstraintTools.isFloat(primitiveDataType);
    }

    @Override
    public boolean isID()
    {
        return SimpleTypeConstraintTools.isID(primitiveDataType);
    }

    @Override
    public boolean isInteger()
    {
        return SimpleTypeConstraintTools.isInteger(primitiveDataType);
    }

    @Override
    public boolean isNumber()
    {
        return SimpleTypeConstraintTools.isNumber(primitiveDataType);
    }

    @Override
    public boolean isString()
    {
        return SimpleTypeConstraintTools.isString(primitiveDataType);
    }

    @Override
    public boolean isTime()
    {
        return SimpleTypeConstraintTools.isTime(primitiveDataType);
    }

    @Override
    public boolean isUnion()
    {
        return isUnion;
    }

    @Override
    public void setMaxExclValue(double maxExclValue)
    {
        // Overrides the value read from the facets at construction. Nothing re-reads the facets
        // afterward.
        this.maxExclValue = maxExclValue;
    }

    @Override
    public void setMaxInclValue(double maxInclValue)
    {
        this.maxInclValue = maxInclValue;
    }

    @Override
    public void setMaxLength(long maxLength)
    {
        this.maxLength = maxLength;
    }

    @Override
    public void setMinExclValue(double minExclValue)
    {
        this.minExclValue = minExclValue;
    }

    @Override
    public void setMinInclValue(double minInclValue)
    {
        this.minInclValue = minInclValue;
    }

    @Override
    public void setMinLength(long minLength)
    {
        this.minLength = minLength;
    }

    @Override
    public void setUnionMemberNodes(Map<String, SchemaNode> unionMemberNodes)
    {
        this.unionMemberNodes = unionMemberNodes;
    }

    @Override
    public String getTooltipMaxInclValue()
    {
        return tooltipMaxInclValue;
    }

    @Override
    public void setTooltipMaxInclValue(String value)
    {
        this.tooltipMaxInclValue = value;
    }

    @Override
    public String getTooltipMinInclValue()
    {
        return tooltipMinInclValue;
    }

    @Override
    public void setTooltipMinInclValue(String value)
    {
        this.tooltipMinInclValue = value;
    }

    private void initAnyType()
    {
        // Defaults to false, so a non-wildcard entity or a null entity gives false.
        isAnyType = false;
        // node type 9 is a wildcard
        if (null != schemaEntity && 9 == schemaEntity.getNode().getType())
        {
            XSWildcardDecl wc = (XSWildcardDecl) schemaEntity.getNode();
            int constraint = wc.getConstraintType();
            // Only the "any" namespace constraint counts. The "not" and list constraints leave the
            // flag false.
            if (XSWildcard.NSCONSTRAINT_ANY == constraint)
            {
                isAnyType = true;
            }
        }
    }

    private void initFacetValues()
    {
        // Xerces reports the built-in kind of the nearest built-in ancestor, so a user type
        // restricting xs:int reports the int kind.
        primitiveDataType = simpleTypeDefi.getBuiltInKind();
        // In Xerces this list holds the single-valued facets. Enumeration and pattern come from
        // getMultiValueFacets instead, which is why the cast to XSFacet below holds.
        XSObjectList list = simpleTypeDefi.getFacets();
        if (null != list)
        {
            XSFacet facet = null;
            Map<Integer, String> facets = new HashMap<>();
            for (int i = 0; i < list.getLength(); i++)
            {
                facet = (XSFacet) list.item(i);
                // Keyed by facet kind, so a repeated kind keeps the last lexical value.
                facets.put((int) facet.getFacetKind(), facet.getLexicalFacetValue());
            }

            initSimpleFindKind(facets);
        }
    }

    private void initSimpleFindKind(Map<Integer, String> facets)
    {
        // With no facets every cached value keeps its Java default: 0 for the numbers and null for
        // whitespace and the tooltips.
        if (CommonUtil.isEmpty(facets))
        {
            return;
        }

        // Each call passes the field's current value as its third argument.
        maxInclValue = TextTools.getVal(facets, XSSimpleTypeDefinition.FACET_MAXINCLUSIVE, maxInclValue);
        maxExclValue = TextTools.getVal(facets, XSSimpleTypeDefinition.FACET_MAXEXCLUSIVE, maxExclValue);
        minInclValue = TextTools.getVal(facets, XSSimpleTypeDefinition.FACET_MININCLUSIVE, minInclValue);
        minExclValue = TextTools.getVal(facets, XSSimpleTypeDefinition.FACET_MINEXCLUSIVE, minExclValue);

        totalDigits = TextTools.getVal(facets, XSSimpleTypeDefinition.FACET_TOTALDIGITS, totalDigits);
        fractionDigits = TextTools.getVal(facets, XSSimpleTypeDefinition.FACET_FRACTIONDIGITS, fractionDigits);
        whitespace = TextTools.getVal(facets, XSSimpleTypeDefinition.FACET_WHITESPACE, whitespace);

        maxLength = TextTools.getVal(facets, XSSimpleTypeDefinition.FACET_MAXLENGTH, maxLength);
        minLength = TextTools.getVal(facets, XSSimpleTypeDefinition.FACET_MINLENGTH, minLength);
        // The length facet is read after maxLength and minLength, so it sets both bounds. With
        // length 8, both minLength and maxLength become 8.
        maxLength = TextTools.getVal(facets, XSSimpleTypeDefinition.FACET_LENGTH, maxLength);
        minLength = TextTools.getVal(facets, XSSimpleTypeDefinition.FACET_LENGTH, minLength);

        // The same max/min inclusive facets are read again into String fields so their lexical
        // text stays available.
        tooltipMaxInclValue = TextTools.getVal(facets, XSSimpleTypeDefinition.FACET_MAXINCLUSIVE, tooltipMaxInclValue);
        tooltipMinInclValue = TextTools.getVal(facets, XSSimpleTypeDefinition.FACET_MININCLUSIVE, tooltipMinInclValue);
    }

    private void initUnion(SchemaNode element)
    {
        if (null == simpleTypeDefi)
        {
            return;
        }
        // Xerces returns a non-empty member list only for a union, so any other type leaves
        // isUnion false and memberTypes null.
        XSObjectList memberTypesTmp = simpleTypeDefi.getMemberTypes();
        if (null != memberTypesTmp && memberTypesTmp.getLength() > 0)
        {
            isUnion = true;
            memberTypes = new HashMap<>();
            for (int i = 0; i < memberTypesTmp.getLength(); i++)
            {
                XSSimpleTypeDecl member = (XSSimpleTypeDecl) memberTypesTmp.item(i);
                // Every member is wrapped with the same entity node and this adapter's schema. A
                // later member with an equal name, including two anonymous ones, replaces the
                // earlier entry.
                memberTypes.put(member.getName(), new SchemaSimpleTypeImpl(member.getNamespace(), member.getName(),
                    member, schema, element));
            }
        }
    }
}
