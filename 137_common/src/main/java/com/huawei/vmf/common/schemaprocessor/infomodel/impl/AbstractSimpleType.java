/*
 * Base for simple types: each facet query (range, length, pattern, enumeration, kind checks) goes
 * to one of two delegates. initSchemaType picks it once from the node's type: a simple schema type
 * is used directly, and a complex one is wrapped in a SchemaExtensionTypeAdapter with isExtension
 * set. Every getter and setter then branches on isExtension, so only the chosen delegate is read
 * or changed. Default and fixed values come from the schema node, and the union flags change the
 * default value and the type name. Clones share the delegate objects with the source.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl;

import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.schemaprocessor.core.SchemaComplexType;
import com.huawei.vmf.common.schemaprocessor.core.SchemaNode;
import com.huawei.vmf.common.schemaprocessor.core.SchemaSimpleType;
import com.huawei.vmf.common.schemaprocessor.core.SchemaType;
import com.huawei.vmf.common.schemaprocessor.core.impl.SchemaComplexTypeImpl;
import com.huawei.vmf.common.schemaprocessor.core.impl.SchemaExtensionTypeAdapter;
import com.huawei.vmf.common.schemaprocessor.infomodel.BasicType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SimpleType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.xerces.impl.xs.XSElementDecl;

/**
 * 简单类型的抽象类
 * <p>
 * 简单类型（SimpleType）包括简单基本类型，客户自定义的简单类型，枚举类型，简单类型的联合
 * <p>
 */
public abstract class AbstractSimpleType extends AbstractType implements SimpleType
{

    /**
     * 当前类型默认值的串
     */
    protected String defalutPrefixValue = null;

    /**
     * Schema扩展的类型对象
     */
    protected SchemaExtensionTypeAdapter extensionType;

    /**
     * 是否是Schema的扩展类型
     */
    protected boolean isExtension;

    /**
     * 是否是联合类型
     */
    protected boolean isUnion = false;

    /**
     * 是否是联合类型的成员
     */
    protected boolean isUnionMember = false;

    /**
     * Schema简单类型对象
     */
    protected SchemaSimpleType simpleType;

    /**
     * 联合类型的成员的类型
     */
    protected Map<String, SimpleType> unionMemberTypes = new HashMap<String, SimpleType>();

    /**
     * 构造函数
     * 
     * @param schema Schema数据对象
     * @param elementNode Schema节点
     */
    public AbstractSimpleType(Schema schema, SchemaNode elementNode)
    {
        // super sets schemaNode, so the node's own type can be read only after it returns.
        super(schema, elementNode);
        initSchemaType(schemaNode.getSchemaType());
    }

    /**
     * 构造函数
     * 
     * @param schema Schema数据对象
     * @param elementNode Schema节点
     * @param schemaType 节点的数据类型
     */
    public AbstractSimpleType(Schema schema, SchemaNode elementNode, SchemaType schemaType)
    {
        super(schema, elementNode);
        // Lets a caller supply a type other than the node's own; it goes through the same
        // simple-or-extension choice.
        initSchemaType(schemaType);
    }

    @Override
    public String getBaseTypeName()
    {
        String baseTypeName = "";
        // The empty start value is always replaced, because both branches assign it.
        if (isExtension)
        {
            baseTypeName = extensionType.getBaseTypeName();
        }
        else
        {
            baseTypeName = simpleType.getBaseTypeName();
        }
        return baseTypeName;
    }

    @Override
    public BasicType getBasicType()
    {
        // Converts the delegate's primitive type code to a BasicType by scanning the enum for a
        // matching getType(). If no constant matches, the result is null, so callers must check
        // for it.
        int type = 0;
        if (isExtension)
        {
            type = extensionType.getPrimitiveDataType();
        }
        else
        {
            type = simpleType.getPrimitiveDataType();
        }
        BasicType basicType = null;
        BasicType[] basicTypes = BasicType.values();
        for (int i = 0; i < basicTypes.length; i++)
        {
            if (basicTypes[i].getType() == type)
            {
                basicType = basicTypes[i];
                break;
            }
        }
        return basicType;
    }
    
    @Override
    public String getDefaultValue()
    {
        // Checked in this order: a union always gives "", then a non-empty defalutPrefixValue, and
        // only then the node's own default.
        if(isUnion)
        {
            return "";
        }
        if (!CommonUtil.isEmpty(defalutPrefixValue))
        {
            return defalutPrefixValue;
        }
        return schemaNode.getDefaultValue();
    }

    @Override
    public List<Object> getEnumeration()
    {
        if (isExtension)
        {
            // The extension branch returns the delegate's list as it is. The simple branch returns
            // a fresh copy, or an immutable empty list when there are no values.
            return extensionType.getEnumeration();
        }
        List<Object> enumList = simpleType.getEnumeration();
        if (CommonUtil.isEmpty(enumList))
        {
            return Collections.emptyList();
        }
        return new ArrayList<Object>(enumList);
    }

    @Override
    public String getFixValue()
    {
        return schemaNode.getFixedValue();
    }

    @Override
    public double getMaxInclusive()
    {
        if (isExtension)
        {
            return extensionType.getMaxInclValue();
        }
        return simpleType.getMaxInclValue();
    }

    @Override
    public long getMaxLength()
    {
        if (isExtension)
        {
            return extensionType.getMaxLength();
        }
        return simpleType.getMaxLength();
    }

    @Override
    public int getMaxOccurs()
    {
        // Fixed at 1, in place of AbstractType's value read from the node.
        return 1;
    }

    @Override
    public double getMinInclusive()
    {
        if (isExtension)
        {
            return extensionType.getMinInclValue();
        }
        return simpleType.getMinInclValue();
    }
    
    @Override
    public long getMinLength()
    {
        if (isExtension)
        {
            return extensionType.getMinLength();
        }
        return simpleType.getMinLength();
    }

    @Override
    public String getRegularExpression()
    {
        if (isExtension)
        {
            return extensionType.getRegularExpression();
        }
        return simpleType.getRegularExpression();
    }

    @Override
    public String getTypeName()
    {
        // A boolean with an xpath is named by the xpath minus its first character, e.g. "/enable"
        // gives "enable".
        if (isBoolean() && null != xpath)
        {
            return xpath.substring(1);
        }
        // This check runs before the union-member test, so a type with no enumeration values gets
        // "" even when it is a union member.
        if (getEnumeration().isEmpty())
        {
            return "";
        }
        if (isUnionMember)
        {
            return simpleType.getName();
        }
        // Assumes the node wraps a Xerces XSElementDecl; any other node object fails the cast.
        return ((XSElementDecl) schemaNode.getNode()).getTypeDefinition().getName();
    }

    @Override
    public boolean isBoolean()
    {
        if (isExtension)
        {
            return extensionType.isBoolean();
        }
        return simpleType.isBoolean();
    }

    @Override
    public boolean isChoice()
    {
        // True only when there are enumeration values, in place of AbstractType's test on the
        // schema node.
        List<Object> enumList = getEnumeration();
        return !CommonUtil.isEmpty(enumList);
    }

    @Override
    public boolean isDate()
    {
        if (isExtension)
        {
            return extensionType.isDate();
        }
        return simpleType.isDate();
    }
    
    @Override
    public boolean isDateTime()
    {
        if (isExtension)
        {
            return extensionType.isDateTime();
        }
        return simpleType.isDateTime();
    }

    @Override
    public boolean isInteger()
    {
        if (isExtension)
        {
            return extensionType.isInteger();
        }
        return simpleType.isInteger();
    }

    @Override
    public boolean isNumber()
    {
        if (isExtension)
        {
            return extensionType.isNumber();
        }
        return simpleType.isNumber();
    }

    @Override
    public boolean isString()
    {
        if (isExtension)
        {
            return extensionType.isString();
        }
        return simpleType.isString();
    }

    @Override
    public boolean isTime()
    {
        if (isExtension)
        {
            return extensionType.isTime();
        }
        return simpleType.isTime();
    }
    
    @Override
    protected Object createSimpleClone(Schema schema)
    {
        AbstractSimpleType simpleTypeTmp = null;
        // super copies the fields and gives the clone its own collections and the new schema.
        simpleTypeTmp = (AbstractSimpleType) super.createSimpleClone(schema);

        // The clone keeps the same delegate objects, so a facet setter such as setMaxLength on
        // either copy changes what both report.
        simpleTypeTmp.extensionType = this.extensionType;
        simpleTypeTmp.isExtension = this.isExtension;
        simpleTypeTmp.simpleType = this.simpleType;
        return simpleTypeTmp;
    }

    /**
     * 设置当前类型缺省值
     * 
     * @param defaultValue 当前类型缺省值
     */
    protected void setDefaultValue(String defaultValue)
    {
        // Writes to the schema node, but getDefaultValue still returns "" for unions and prefers a
        // non-empty defalutPrefixValue, so the value set here is not always read back.
        schemaNode.setDefaultValue(defaultValue);
    }
    
    /**
     * 设置最大值
     * 
     * @param maxInclusive 最大值
     */
    protected void setMaxInclusive(double maxInclusive)
    {
        // The setters branch on isExtension just as the getters do, so a value set here is read
        // back from the same delegate.
        if (isExtension)
        {
            extensionType.setMaxInclValue(maxInclusive);
        }
        else
        {
            simpleType.setMaxInclValue(maxInclusive);
        }
    }
    
    /**
     * 设置最大长度
     * 
     * @param maxLength 当前类型值的最大长度
     */
    protected void setMaxLength(long maxLength)
    {
        if (isExtension)
        {
            extensionType.setMaxLength(maxLength);
        }
        else
        {
            simpleType.setMaxLength(maxLength);
        }
    }
    
    /**
     * 设置最小值
     * 
     * @param minInclusive 最小值
     */
    protected void setMinInclusive(double minInclusive)
    {
        if (isExtension)
        {
            extensionType.setMinInclValue(minInclusive);
        }
        else
        {
            simpleType.setMinInclValue(minInclusive);
        }
    }
    
    /**
     * 设置最小长度
     * 
     * @param minLength 当前类型值的最小长度
     */
    protected void setMinLength(long minLength)
    {
        if (isExtension)
        {
            extensionType.setMinLength(minLength);
        }
        else
        {
            simpleType.setMinLength(minLength);
        }
    }

    /**
     * 获得最大值提示信息
     * 
     * @return 最大值提示信息
     */
    @Override
    public String getTooltipMaxValue()
    {
        // Tooltip bounds are kept on the delegate next to the inclusive bounds, not on this
        // object.
        if (isExtension)
        {
            return extensionType.getTooltipMaxInclValue();
        }
        return simpleType.getTooltipMaxInclValue();
    }

    /**
     * 设置最大值提示信息
     * 
     * @param value 最大值提示信息
     */
    public void setTooltipMaxValue(String value)
    {
        if (isExtension)
        {
            extensionType.setTooltipMaxInclValue(value);
        }
        else
        {
            simpleType.setTooltipMaxInclValue(value);
        }
    }

    /**
     * 获得最小值提示信息
     * 
     * @return 最小值提示信息
     */
    @Override
    public String getTooltipMinValue()
    {
        if (isExtension)
        {
            return extensionType.getTooltipMinInclValue();
        }
        return simpleType.getTooltipMinInclValue();
    }

    /**
     * 设置最小值提示信息
     * 
     * @param value 最小值提示信息
     */
    public void setTooltipMinValue(String value)
    {
        if (isExtension)
        {
            extensionType.setTooltipMinInclValue(value);
        }
        else
        {
            simpleType.setTooltipMinInclValue(value);
        }
    }

    /**
     * 初始化数据类型
     * 
     * @param schemaType 节点的数据类型
     */
    private void initSchemaType(SchemaType schemaType)
    {
        // A null schemaType throws here. A simple type is kept as it is, and extensionType stays
        // null.
        if (schemaType.isSimple())
        {
            isExtension = false;
            simpleType = (SchemaSimpleType) schemaType;
            return;
        }
        isExtension = true;
        // Any non-simple type is cast to SchemaComplexTypeImpl, so another complex implementation
        // throws ClassCastException. The adapter is built from the type's namespace, name, XML
        // schema and schema element.
        SchemaComplexType complexTypeImpl = (SchemaComplexTypeImpl) schemaType;
        extensionType = new SchemaExtensionTypeAdapter(complexTypeImpl.getNamespace(),
                complexTypeImpl.getName(), complexTypeImpl.getXmlSchema(),
                complexTypeImpl.getSchemaElement());
    }
}
