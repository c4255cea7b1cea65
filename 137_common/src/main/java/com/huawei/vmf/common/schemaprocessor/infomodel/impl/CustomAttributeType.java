/*
 * Wraps an existing attribute type so that selected properties can be overridden, while every
 * other query is answered by the wrapped type. Setters store override values in fields. Getters
 * return an override only once its setter has stored a non-null value, and otherwise delegate to
 * the original. The support-filter and auto-allocation answers come from the annotation map
 * supplied by the superclass. The custom-attribute and custom-display-type flags are kept only
 * here.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl;

import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.BasicType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SimpleType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;

import java.util.List;
import java.util.Map;

public class CustomAttributeType extends AbstractCustomType implements AttributeType
{
    /**
     * The wrapped type that answers every query not overridden here; set once by each constructor.
     */
    private AttributeType originalAttributeType;
    
    /**
     * Override for getBasicType; null means the wrapped type's value is used.
     */
    private BasicType basicType = null;
    
    /**
     * Override returned by getDefaultValue whenever CommonUtil.isEmpty does not report it empty.
     */
    private String defalutPrefixValue = null;
    
    /**
     * Only stored and returned by its own accessors; no other shown method reads it.
     */
    private String displayType = null;
    
    /**
     * When non-null, replaces the wrapped enumeration and makes isChoice return true, even if the
     * list is empty.
     */
    private List<Object> enumerations = null;
    
    /**
     * Returned by isAttrCustom; CustomAttrCellTypeProcessor sets it to true.
     */
    private boolean isCustomAttr = false;
    
    private boolean isCustomDispType = false;
    
    /**
     * Name and type-name overrides. When null, they fall back to the superclass name and the
     * wrapped type name respectively.
     */
    private String name = null;
    
    private String typeName = null;
    
    /**
     * Each constructor casts the given type to AttributeType, so passing a non-attribute type
     * throws ClassCastException.
     */
    public CustomAttributeType(Type originalAttributeType)
    {
        super(originalAttributeType);
        this.originalAttributeType = (AttributeType)originalAttributeType;
    }
    
    public CustomAttributeType(Type originalAttributeType, Schema parent)
    {
        super(originalAttributeType, parent);
        this.originalAttributeType = (AttributeType)originalAttributeType;
    }

    public CustomAttributeType(Type originalAttributeType, String xpath, Schema parent)
    {
        super(originalAttributeType, xpath, parent);
        this.originalAttributeType = (AttributeType)originalAttributeType;
    }

    @Override
    public Object createSimpleCopy(Schema parent)
    {
        return super.createSimpleClone(parent);
    }

    @Override
    public String getBaseTypeName()
    {
        return originalAttributeType.getBaseTypeName();
    }

    @Override
    public List<String> getBaseTypeNames()
    {
        return originalAttributeType.getBaseTypeNames();
    }

    @Override
    public BasicType getBasicType()
    {
        if (null == basicType)
        {
            return originalAttributeType.getBasicType();
        }
        return basicType;
    }

    @Override
    public long getBitMapLength()
    {
        return originalAttributeType.getBitMapLength();
    }

    @Override
    public long getBitMapRangeMax()
    {
        return originalAttributeType.getBitMapRangeMax();
    }

    @Override
    public long getBitMapRangeMin()
    {
        return originalAttributeType.getBitMapRangeMin();
    }

    @Override
    public String getDefaultValue()
    {
        // For example, with no prefix value set, the wrapped type's default is returned; after
        // setDefaultPrefixValue("x") the result is "x".
        return CommonUtil.isEmpty(defalutPrefixValue) ? originalAttributeType.getDefaultValue() : defalutPrefixValue;
    }

    @Override
    public List<Object> getEnumeration()
    {
        if (null != enumerations)
        {
            return enumerations;
        }
        return originalAttributeType.getEnumeration();
    }
    
    @Override
    public String getFixValue()
    {
        return originalAttributeType.getFixValue();
    }

    @Override
    public long getFloatMultiple()
    {
        return originalAttributeType.getFloatMultiple();
    }

    @Override
    public double getMaxInclusive()
    {
        return originalAttributeType.getMaxInclusive();
    }

    @Override
    public long getMaxLength()
    {
        return originalAttributeType.getMaxLength();
    }

    @Override
    @SuppressWarnings("deprecation")
    public double getMinInclusive()
    {
        return originalAttributeType.getMinInclusive();
    }

    @Override
    public long getMinLength()
    {
        return originalAttributeType.getMinLength();
    }

    @Override
    public String getName()
    {
        if (null != name)
        {
            return name;
        }
        
        return super.getName();
    }

    @Override
    public String getRegularExpression()
    {
        return originalAttributeType.getRegularExpression();
    }
    
    @Override
    public String getTooltipMaxValue()
    {
        return originalAttributeType.getTooltipMaxValue();
    }
    
    @Override
    public String getTooltipMinValue()
    {
        return originalAttributeType.getTooltipMinValue();
    }

    @Override
    public String getTypeName()
    {
        if (null != typeName)
        {
            return typeName;
        }

        return originalAttributeType.getTypeName();
    }

    @Override
    public SimpleType getUnionMemberType(String unionMemberName)
    {
        return originalAttributeType.getUnionMemberType(unionMemberName);
    }

    @Override
    public Map<String, SimpleType> getUnionMemberTypes()
    {
        return originalAttributeType.getUnionMemberTypes();
    }

    @Override
    public long getValueListRangeMax()
    {
        return originalAttributeType.getValueListRangeMax();
    }

    @Override
    public long getValueListRangeMin()
    {
        return originalAttributeType.getValueListRangeMin();
    }

    @Override
    public boolean isAllowNull()
    {
        return originalAttributeType.isAllowNull();
    }
    
    @Override
    public boolean isAttrCustom()
    {
        return isCustomAttr;
    }

    @Override
    public boolean isBandWidth()
    {
        return originalAttributeType.isBandWidth();
    }

    @Override
    public boolean isBitMap()
    {
        return originalAttributeType.isBitMap();
    }
    
    @Override
    public boolean isMacAddress()
    {
        return originalAttributeType.isMacAddress();
    }

    @Override
    public boolean isBitMask()
    {
        return originalAttributeType.isBitMask();
    }

    
    @Override
    public boolean isBoolean()
    {
        return originalAttributeType.isBoolean();
    }

    @Override
    public boolean isChoice()
    {
        // Setting any enumeration list forces this to true, so the attribute reads as a choice
        // even when the wrapped type is not one.
        if (null != enumerations)
        {
            return true;
        }
        return originalAttributeType.isChoice();
    }

    @Override
    public boolean isConf()
    {
        return originalAttributeType.isConf();
    }

    @Override
    public boolean isConfigurable()
    {
        return originalAttributeType.isConfigurable();
    }

    @Override
    public boolean isCreateable()
    {
        return originalAttributeType.isCreateable();
    }

    @Override
    public boolean isCustomDispType()
    {
        return isCustomDispType;
    }
    
    @Override
    public boolean isCustomType(String typeName)
    {
        return originalAttributeType.isCustomType(typeName);
    }

    @Override
    public boolean isDate()
    {
        return originalAttributeType.isDate();
    }

    @Override
    public boolean isDateTime()
    {
        return originalAttributeType.isDateTime();
    }

    @Override
    public boolean isFloat()
    {
        return originalAttributeType.isFloat();
    }

    @Override
    public boolean isInteger()
    {
        return originalAttributeType.isInteger();
    }

    @Override
    public boolean isIpv4Mask()
    {
        return originalAttributeType.isIpv4Mask();
    }

    @Override
    public boolean isKey()
    {
        return originalAttributeType.isKey();
    }

    @Override
    public boolean isNumber()
    {
        return originalAttributeType.isNumber();
    }

    @Override
    public boolean isOneInputPassword()
    {
        return originalAttributeType.isOneInputPassword();
    }

    @Override
    public boolean isPassword()
    {
        return originalAttributeType.isPassword();
    }

    @Override
    public boolean isState()
    {
        return originalAttributeType.isState();
    }

    @Override
    public boolean isString()
    {
        return originalAttributeType.isString();
    }
    
    @Override
    public boolean isSupportFilter()
    {
        // A present annotation wins over the wrapped type. Boolean.valueOf makes "true" in any
        // letter case true and every other text, such as "yes", false. The cast throws
        // ClassCastException if the annotation holds a non-String.
        String supportFilter = (String)getAnnotation().get("supportFilter");
        
        return (null != supportFilter ? Boolean.valueOf(supportFilter).booleanValue() : originalAttributeType.isSupportFilter());
    }

    @Override
    public boolean isTime()
    {
        return originalAttributeType.isTime();
    }

    @Override
    public boolean isTimeTick()
    {
        return originalAttributeType.isTimeTick();
    }

    @Override
    public boolean isUnion()
    {
        return originalAttributeType.isUnion();
    }

    @Override
    public boolean isValueList()
    {
        return originalAttributeType.isValueList();
    }

    @Override
    public boolean isValueReplace()
    {
        return originalAttributeType.isValueReplace();
    }
    
    /**
     * Only sets the flag read by isAttrCustom; no other query here changes with it.
     */
    public void setCustomAttr(boolean isCustomAttr)
    {
        this.isCustomAttr = isCustomAttr;
    }
    
    @Override
    public void setDefaultPrefixValue(String defaultPrefixValue)
    {
        defalutPrefixValue = defaultPrefixValue;
    }
    
    @Override
    public void setIsCustomDispType(boolean bool)
    {
        isCustomDispType = bool;
    }
    
    @Override
    public boolean isSupportAutoAlloc()
    {
        String keyValue = (String) getAnnotation().get("autoallocmethod");
        // True only when the autoallocmethod annotation is non-null and CommonUtil.isEmpty does
        // not report it empty. getAutoAllocMethod returns the raw value, which may be null.
        return !(CommonUtil.isEmpty(keyValue) || null == keyValue);
    }
    
    @Override
    public String getAutoAllocMethod()
    {
        return (String) getAnnotation().get("autoallocmethod");
    }
    
    /**
     * Passing null restores the wrapped type's basic type.
     */
    public void setBasicType(BasicType basicType)
    {
        this.basicType = basicType;
    }

    public String getDisplayType()
    {
        return displayType;
    }

    public void setDisplayType(String displayType)
    {
        this.displayType = displayType;
    }
    
    /**
     * Passing null restores delegation for both getEnumeration and isChoice.
     */
    public void setEnumerations(List<Object> enumerations)
    {
        this.enumerations = enumerations;
    }
    
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * Passing null makes getTypeName delegate to the wrapped type again.
     */
    public void setTypeName(String typeName)
    {
        this.typeName = typeName;
    }
}
