/*
 * Attribute type built from a schema element declaration. At construction it walks the XSD type's
 * base chain up to anyType and records each type name. Most type checks (bandwidth, bit map, bit
 * mask, timetick, password and others) are tests on that name list. Access level, key, allowNull,
 * float multiple and range values are read from the node's annotation map. When the schema type is
 * a simple type with member types, the attribute is marked as a union and one member
 * AttributeTypeImpl is built per member. Equality and hashing use only name and xpath.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl;

import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.schemaprocessor.core.SchemaNode;
import com.huawei.vmf.common.schemaprocessor.core.SchemaSimpleType;
import com.huawei.vmf.common.schemaprocessor.infomodel.AccessLevel;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.BasicType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SimpleType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.xerces.impl.xs.XSElementDecl;
import org.apache.xerces.xs.XSTypeDefinition;

public class AttributeTypeImpl extends AbstractSimpleType implements AttributeType
{
    /**
     * Names of the element's XSD type and its ancestors, nearest first, stopping before anyType.
     * An anonymous type has a null name and adds a null entry, which the password checks guard
     * against.
     */
    private List<String> baseTypeNames;
    /**
     * Not derived from the schema; only setIsCustomDispType changes it.
     */
    private boolean isCustomDispType = false;

    /**
     * Not derived from the schema; returned by isAttrCustom and changed only through
     * setAttrCustomExt.
     */
    private boolean attrCustomExt = false;

    public AttributeTypeImpl(Schema schema, SchemaNode schemaNode, boolean isOption)
    {
        super(schema, schemaNode);
        
        baseTypeNames = new ArrayList<String>();
        // The schema node is expected to hold an XSElementDecl; any other node class fails this
        // cast.
        XSTypeDefinition xstype = ((XSElementDecl) this.schemaNode.getNode()).getTypeDefinition();
        
        // Example: an element typed bits8, where bits8 derives from T and T from anyType, yields
        // [bits8, T].
        while (xstype != null && !"anyType".equals(xstype.getName()))
        {
            baseTypeNames.add(xstype.getName());
            xstype = xstype.getBaseType();
        }
        this.isOption = isOption;

        // Runs after isOption is set, because member types are built with the same flag.
        initUnionMemberTypes(schema, schemaNode, isOption);
    }
    /**
     * Members share this attribute's schema node but each takes its own SchemaSimpleType. They use
     * the second constructor, which does not build members of its own, so the recursion stops at
     * one level.
     */
    private void initUnionMemberTypes(Schema schema, SchemaNode schemaNode, boolean isOption)
    {
        if (this.schemaNode.getSchemaType() instanceof SchemaSimpleType)
        {
            Map<String, SchemaSimpleType> memberTypes =
                    ((SchemaSimpleType)this.schemaNode.getSchemaType()).getMemberTypes();
            if (!CommonUtil.isEmpty(memberTypes))
            {
                // isUnion is set only when the member map is non-empty; otherwise it keeps the
                // inherited value.
                this.isUnion = true;
                
                for (Map.Entry<String, SchemaSimpleType> entry : memberTypes.entrySet())
                {
                    AttributeType memberAttribute = new AttributeTypeImpl(schema, schemaNode, isOption,
                            entry.getValue());
                    this.unionMemberTypes.put(entry.getKey(), memberAttribute);
                }
                
            }
        }
    }
    /**
     * Constructor for union members: base names come from the member's simple type rather than
     * from the element declaration, and isUnionMember is set.
     */
    public AttributeTypeImpl(Schema schema, SchemaNode schemaNode, boolean isOption,
            SchemaSimpleType schemaType)
    {
        super(schema, schemaNode, schemaType);
        this.baseTypeNames = schemaType.getBaseTypeNames();
        this.isOption = isOption;
        this.isUnionMember = true;
    }

    @Override
    public Object createSimpleCopy(Schema parentSchema)
    {
        AttributeTypeImpl attributeType = null;
        attributeType = (AttributeTypeImpl) super.createSimpleClone(parentSchema);
        
        attributeType.isOption = this.isOption;
        // The name list is copied, so the simple copy and this attribute do not share one mutable
        // list.
        attributeType.baseTypeNames = new ArrayList<String>(this.baseTypeNames);
        
        return attributeType;
    }
    
    /**
     * 是否同一类型。name和xpath相同则是同一类型。
     * 
     * @param obj 对象
     * @return 如果name和xpath任一为空，返回false。否则如果name和xpath都相等，返回true，否则返回false。
     */
    @Override
    public boolean equals(Object obj)
    {
        // An attribute whose name or xpath is null is unequal to every object, itself included;
        // hashCode maps those nulls to 0.
        if (null == getName() || null == getXPath())
        {
            return false;
        }
        else if (!(obj instanceof AttributeType))
        {
            return false;
        }

        AttributeType other = (AttributeType)obj;
        
        if (null == other.getName() || null == other.getXPath())
        {
            return false;
        }
        else
        {
            return getName().equals(other.getName()) && getXPath().equals(other.getXPath());
        }
    }
    
    @Override
    public AccessLevel getAccessLevel()
    {
        // A missing access annotation yields null, which none of the access-level checks below
        // match.
        String accessLevelAnnotation = (String) getAnnotation().get("access");
        
        return null == accessLevelAnnotation ? null : CommonUtil
                .valueOf(AccessLevel.class, accessLevelAnnotation);
    }
    
    @Override
    public List<String> getBaseTypeNames()
    {
        return baseTypeNames;
    }
    
    /**
     * 
     * 取BasicType,如果是特殊类型,客户端通过isXXX方法进行判断
     * 
     * 1 TimeTick:getBasicType->TIMETICK,isTimeTick->true;
     * 
     * 2 ValueList:getBasicType->STRING(使用父类定义),isValueList->true;
     * 
     * 3 BandWidth:getBasicType->BANDWIDTH,isBandWidth->true;
     * 
     * 4 Mask:getBasicType->BITMASK8/BITMASK16/BITMASK32/BITMASK64,isBitMask->true
     * 
     * 5 Bits:getBasicType->BITMAP,isBitMap->true
     * 
     * 6 Ipv4Mask:getBasicType->IPV4MASK,isIpv4Mask->true
     * 
     * 7 Float:getBasicType->FLOAT,isFloat->true,通过此属性的getFloatMultiple获得倍率
     * 
     * @return 基本类型
     */
    @Override
    public BasicType getBasicType()
    {
        BasicType basicType = null;
        
        // Order decides when several markers apply: a chain holding both timeTick and bandWidth
        // reports TIMETICK. isFloat is tested after the name-based checks, so a bit mask that also
        // has a multiple annotation stays a bit mask.
        if (isTimeTick())
        {
            basicType = BasicType.TIMETICK;
        }
        else if (isBandWidth())
        {
            basicType = BasicType.BANDWIDTH;
        }
        else if (isBitMask())
        {
            basicType = getBitMaskType();
        }
        else if (isBitMap())
        {
            basicType = BasicType.BITMAP;
        }
        else if (isIpv4Mask())
        {
            basicType = BasicType.IPV4MASK;
        }
        else if (isFloat())
        {
            basicType = BasicType.FLOAT;
        }
        else
        {
            basicType = super.getBasicType();
        }
        
        return basicType;
    }
    
    @Override
    public long getBitMapLength()
    {
        // A missing bitLength annotation defaults to 4096.
        String lenStr = (String) getAnnotation().get("bitLength");
        lenStr = null == lenStr ? "4096" : lenStr;
        return Long.parseLong(lenStr);
    }

    @Override
    public long getBitMapRangeMax()
    {
        String lenStr = (String) getAnnotation().get("bitRange");
        lenStr = null == lenStr ? "1-4094" : lenStr;
        // bitRange is split on '-' as min-max, e.g. the default "1-4094" gives max 4094 here and
        // min 1 below.
        return Long.parseLong(lenStr.split("-")[1]);
    }

    @Override
    public long getBitMapRangeMin()
    {
        String lenStr = (String) getAnnotation().get("bitRange");
        lenStr = null == lenStr ? "1-4094" : lenStr;
        return Long.parseLong(lenStr.split("-")[0]);
    }

    @Override
    public List<Object> getEnumeration()
    {
        List<Object> list = new ArrayList<Object>();
        if (isBitMask())
        {
            // For bit masks the choices come from the comma-separated bits annotation instead of
            // the schema enumeration, e.g. "a,b" gives [a, b].
            String bits = ((String) getAnnotation().get("bits"));
            for (String bit : bits.split(","))
            {
                list.add(bit);
            }
        }
        else
        {
            list = super.getEnumeration();
        }
        return list;
    }
    
    
    @Override
    public long getFloatMultiple()
    {
        // -1 signals that no multiple is set. A non-numeric value raises NumberFormatException
        // from parseLong.
        String multipleStr = (String) getAnnotation().get("multiple");
        
        if (multipleStr == null)
        {
            return -1;
        }
        
        return Long.parseLong(multipleStr);
    }
    
    /**
     * 返回属性的名字
     * 
     * @return 属性的名字
     */
    @Override
    public String getName()
    {
        return name;
    }
    
    @Override
    public SimpleType getUnionMemberType(String memberXPath)
    {
        SimpleType unionMemberAttr = null;
        if (!CommonUtil.isEmpty(unionMemberTypes))
        {
            unionMemberAttr = unionMemberTypes.get(memberXPath);
        }
        return unionMemberAttr;
    }
    
    @Override
    public Map<String, SimpleType> getUnionMemberTypes()
    {
        return unionMemberTypes;
    }
    
    @Override
    public long getValueListRangeMax()
    {
        String lenStr = (String) getAnnotation().get("valueRange");
        // Without valueRange the range falls back to the length facets, e.g. min length 0 and max
        // length 32 form "0-32", giving max 32 and min 0.
        lenStr = null == lenStr ? getMinLength() + "-" + getMaxLength() : lenStr;
        return Long.parseLong(lenStr.split("-")[1]);
    }
    
    @Override
    public long getValueListRangeMin()
    {
        String lenStr = (String) getAnnotation().get("valueRange");
        lenStr = null == lenStr ? getMinLength() + "-" + getMaxLength() : lenStr;
        return Long.parseLong(lenStr.split("-")[0]);
    }
    
    /**
     * Hashes only name and xpath, the same fields that equals compares.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((getName() == null) ? 0 : getName().hashCode());
        result = prime * result + ((getXPath() == null) ? 0 : getXPath().hashCode());
        return result;
    }
    
    @Override
    public boolean isAllowNull()
    {
        // A key never allows null, whatever its annotations say.
        if (isKey())
        {
            return false;
        }
        
        String allowNull = (String) getAnnotation().get("allowNull");
        // Null is allowed when allowNull is "true" in any case, or when the attribute is
        // read-only. It is also allowed when allowNull is absent, empty or "false" and the
        // attribute is a nullable string or a boolean. Because && binds tighter than ||, that last
        // condition forms one group.
        return Boolean.TRUE.toString().equalsIgnoreCase(allowNull)
                || AccessLevel.READ_ONLY == getAccessLevel()
                || (CommonUtil.isEmpty(allowNull) || Boolean.FALSE.toString().equalsIgnoreCase(
                        allowNull)) && (isAllowNullString() || isBoolean());
    }
    
    @Override
    public boolean isAttrCustom()
    {
        return this.attrCustomExt;
    }

    @Override
    public boolean isBandWidth()
    {
        return baseTypeNames.contains("bandWidth");
    }
    
    @Override
    public boolean isBitMap()
    {
        return (baseTypeNames.contains("bitMap") || baseTypeNames.contains("VLAN_BITMAP"));
    }
    
    @Override
    public boolean isBitMask()
    {
        // Any of the four widths makes this a bit mask; getBitMaskType then picks the width.
        return (baseTypeNames.contains("bits8") || baseTypeNames.contains("bits16")
                || baseTypeNames.contains("bits32") || baseTypeNames.contains("bits64"));
    }
    
    @Override
    public boolean isChoice()
    {
        // Bit masks are never reported as choices, whatever the base class would say.
        if (isBitMask())
        {
            return false;
        }
        
        return super.isChoice();
    }
    
    @Override
    public boolean isConf()
    {
        AccessLevel accessLevel = getAccessLevel();
        // Read-write and read-create attributes count as configuration, plus read-only keys;
        // isConfigurable below leaves those keys out.
        return AccessLevel.READ_WRITE == accessLevel
                || AccessLevel.READ_CREATE == accessLevel
                || (AccessLevel.READ_ONLY == accessLevel && isKey()) ? true : false;
    }
    
    @Override
    public boolean isConfigurable()
    {
        return AccessLevel.READ_WRITE == getAccessLevel()
                || AccessLevel.READ_CREATE == getAccessLevel();
    }
    
    @Override
    public boolean isCreateable()
    {
        return AccessLevel.READ_CREATE == getAccessLevel();
    }
    
    @Override
    public boolean isCustomDispType()
    {
        return this.isCustomDispType;
    }
    
    @Override
    public boolean isCustomType(String typeName)
    {
        return baseTypeNames.contains(typeName);
    }
    
    @Override
    public boolean isFloat()
    {
        String keyValue = (String) getAnnotation().get("multiple");
        
        return !CommonUtil.isEmpty(keyValue);
    }
    
    @Override
    public boolean isIpv4Mask()
    {
        return baseTypeNames.contains("ipv4Mask");
    }

    @Override
    public boolean isMacAddress()
    {
        return baseTypeNames.contains("macAddress");
    }
    
    @Override
    public boolean isKey()
    {
        String keyValue = (String) getAnnotation().get("key");
        
        // Only the exact lowercase string "true" marks a key.
        return !CommonUtil.isEmpty(keyValue) && keyValue.equals(String.valueOf(true));
    }
    
    @Override
    public boolean isOneInputPassword()
    {
       // Matched by exact name or prefix. isPassword accepts these names as well as any name
       // starting with "password".
       for(String baseType : baseTypeNames)
       {
           if (null != baseType
                   && ("oneInputPasswordExtend".equals(baseType) || baseType
                           .startsWith("oneInputPasswordExtend")))
           {
               return true;
           }
       }
       return false;
    }

    @Override
    public boolean isPassword()
    {
        for (String baseType : baseTypeNames)
        {
            if (null != baseType
                    && ("password".equals(baseType) || "passwordExtend".equals(baseType)
                            || baseType.startsWith("password")
                            || "oneInputPasswordExtend".equals(baseType) || baseType
                                .startsWith("oneInputPasswordExtend")))
            {
                return true;
            }
        }
        
        return false;
    }
    
    @Override
    public boolean isState()
    {
        return AccessLevel.READ_ONLY == getAccessLevel();
    }
    
    @Override
    public boolean isSupportFilter()
    {
        String supportFilter = (String) getAnnotation().get("supportFilter");
        
        // Keys always support filtering; other attributes need supportFilter to be exactly "true".
        return isKey() || "true".equals(supportFilter);
    }
    
    @Override
    public boolean isTimeTick()
    {
        return baseTypeNames.contains("timeTick");
    }
    
    @Override
    public boolean isUnion()
    {
        return isUnion;
    }
    
    @Override
    public boolean isValueList()
    {
        return baseTypeNames.contains("devmTimeslotListType");
    }
    
    @Override
    public boolean isValueReplace()
    {
        // Only the presence of the key counts; its value is not read.
        return getAnnotation().containsKey("valueReplace");
    }
    
    @Override
    public void setDefaultPrefixValue(String defaultPrefixValue)
    {
        this.defalutPrefixValue = defaultPrefixValue;
    }

    @Override
    public void setIsCustomDispType(boolean bool)
    {
        this.isCustomDispType = bool;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }
    
    private BasicType getBitMaskType()
    {
        BasicType basicType;
        // Checked from narrowest to widest; a list with none of the four names falls through to
        // BITMASK64.
        if (baseTypeNames.contains("bits8"))
        {
            basicType = BasicType.BITMASK8;
        }
        else if (baseTypeNames.contains("bits16"))
        {
            basicType = BasicType.BITMASK16;
        }
        else if (baseTypeNames.contains("bits32"))
        {
            basicType = BasicType.BITMASK32;
        }
        else
        {
            basicType = BasicType.BITMASK64;
        }
        
        return basicType;
    }

    private boolean isAllowNullString()
    {
        // A string with min length 0 may be null unless its enumeration is non-empty and has no
        // empty entry.
        return isString() && 0 == getMinLength() && !isNotNullEnumeration();
    }

    private boolean isNotNullEnumeration()
    {
        // Returns false when there is no enumeration or a string enumeration holds an empty value.
        // For a non-string type, a non-empty enumeration returns true.
        List<Object> enumValues = getEnumeration();
        if (CommonUtil.isEmpty(enumValues))
        {
            return false;
        }
        
        if (isString())
        {
            for (Object enumValue : enumValues)
            {
                if (CommonUtil.isEmpty((String)enumValue))
                {
                    return false;
                }
            }
        }
        
        return true;
    }

    @Override
    public boolean isSupportAutoAlloc()
    {
        String keyValue = (String) getAnnotation().get("autoallocmethod");
        
        // True when the autoallocmethod annotation is non-empty; getAutoAllocMethod returns that
        // same value.
        return !CommonUtil.isEmpty(keyValue)&&  null != keyValue;
    }

    @Override
    public String getAutoAllocMethod()
    {
        return (String) getAnnotation().get("autoallocmethod");
    }

    public void setAttrCustomExt(boolean v)
    {
        this.attrCustomExt = v;
    }
}
