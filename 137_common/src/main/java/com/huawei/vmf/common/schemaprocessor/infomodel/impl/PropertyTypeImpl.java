/*
 * Builds a property type from a schema node's simple type. When that type has member types, the
 * object marks itself a union and builds one member property type per entry. Members are made with
 * the three-argument constructor, which does not call initUnionMemberTypes, so members carry no
 * union members of their own. isPassword reads the base type names kept at construction, while
 * getBaseTypeNames always returns null.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl;

import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.schemaprocessor.core.SchemaNode;
import com.huawei.vmf.common.schemaprocessor.core.SchemaSimpleType;
import com.huawei.vmf.common.schemaprocessor.infomodel.AccessLevel;
import com.huawei.vmf.common.schemaprocessor.infomodel.PropertyType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SimpleType;

import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class PropertyTypeImpl extends AbstractSimpleType implements PropertyType
{
    private List<String> baseTypeNames;

    /**
     * Fills the union member map from the node before recording the base type names.
     */
    public PropertyTypeImpl(Schema schema, SchemaNode schemaNode)
    {
        super(schema, schemaNode);
        initUnionMemberTypes(schema, schemaNode);
        baseTypeNames = isExtension ? null : simpleType.getBaseTypeNames();
    }

    public PropertyTypeImpl(Schema schema, SchemaNode node,
            SchemaSimpleType schemaType)
    {
        super(schema, node, schemaType);
        // baseTypeNames comes from the given member type here; the other constructor reads it
        // from the node's own simple type and leaves it null for an extension type, where
        // isPassword returns false.
        baseTypeNames = schemaType.getBaseTypeNames();
    }

    /**
     * Only the superclass clone step runs; this class adds nothing further to the copy.
     */
    @Override
    public Object createSimpleCopy(Schema schema)
    {
        PropertyTypeImpl propertyType = null;
        propertyType = (PropertyTypeImpl) super.createSimpleClone(schema);
        return propertyType;
    }

    @Override
    public AccessLevel getAccessLevel()
    {
        return null;
    }

    /**
     * Returns null regardless of the stored baseTypeNames field, which only isPassword reads.
     */
    @Override
    public List<String> getBaseTypeNames()
    {
        return null;
    }

    /**
     * Returns null when CommonUtil.isEmpty rejects the member map, or when no member has this
     * name.
     */
    @Override
    public SimpleType getUnionMemberType(String unionMemberName)
    {
        SimpleType unionMemberAttr = null;
        if (!CommonUtil.isEmpty(unionMemberTypes))
        {
            unionMemberAttr = unionMemberTypes.get(unionMemberName);
        }
        
        return unionMemberAttr;
    }

    @Override
    public Map<String, SimpleType> getUnionMemberTypes()
    {
        return unionMemberTypes;
    }

    /**
     * Matches base type names that begin with "password" or "oneInputPasswordExtend", or that
     * equal "ssl_password_type" or "aaa_lam_user_password_type". The exact-name checks for the
     * other password names are already covered by the prefix tests. For example, "passwordV2"
     * gives true, while "Password" and "ssl_password_type2" give false, because matching is
     * case-sensitive and exact.
     */
    @Override
    public boolean isPassword()
    {
        if (null == baseTypeNames)
        {
            return false;
        }
        for (String baseType : baseTypeNames)
        {
            if (null != baseType
                    && ("password".equals(baseType.toString())
                            || "passwordExtend".equals(baseType.toString())
                            || baseType.startsWith("password")
                            || "oneInputPasswordExtend".equals(baseType.toString())
                            || baseType.startsWith("oneInputPasswordExtend")
                            || "passwordOSPF".equals(baseType.toString())
                            || "passwordIke".equals(baseType.toString())
                            || "ssl_password_type".equals(baseType.toString())
                            || "aaa_lam_user_password_type".equals(baseType.toString())))
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isSupportFilter()
    {
        return false;
    }

    @Override
    public boolean isUnion()
    {
        return isUnion;
    }

    /**
     * Only the presence of the "valueReplace" key counts; its value is not examined.
     */
    @Override
    public boolean isValueReplace()
    {
        return getAnnotation().containsKey("valueReplace");
    }

    /**
     * A non-empty member map sets isUnion and stores one PropertyTypeImpl per member under the
     * schema's member name, which is the name getUnionMemberType looks up.
     */
    private void initUnionMemberTypes(Schema schema, SchemaNode node)
    {
        if (schemaNode.getSchemaType() instanceof SchemaSimpleType)
        {
            Map<String, SchemaSimpleType> memberTypes = 
                ((SchemaSimpleType) schemaNode.getSchemaType()).getMemberTypes();
            if (!CommonUtil.isEmpty(memberTypes))
            {
                isUnion = true;
                for (Entry<String, SchemaSimpleType> entry : memberTypes.entrySet())
                {
                    PropertyType memberAttribute = new PropertyTypeImpl(schema,
                            node, entry.getValue());
                    unionMemberTypes.put(entry.getKey(), memberAttribute);
                }
            }
        }
    }
}
