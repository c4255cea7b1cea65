/*
 * Presents an MO type as a single string-valued attribute type whose value is a list of name=value
 * pairs joined by a separator. Access level, key checks and auto-allocation queries read either
 * the wrapped MO type or the annotation map. Most numeric and type-flag queries return fixed
 * answers suited to a plain string. createSimpleCopy relies on the superclass clone, then carries
 * the wrapped type, separator, access level and annotations across to the copy.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl;

import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.schemaprocessor.infomodel.AccessLevel;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.BasicType;
import com.huawei.vmf.common.schemaprocessor.infomodel.KeyRef;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SimpleType;
import com.huawei.vmf.common.schemaprocessor.infomodel.impl.yang.YangAttributeType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MOTypeInAttributeType extends AbstractCustomType implements
        AttributeType
{
    /**
     * Returned by isAttrCustom and set only through setAttrCustomExt.
     */
    private boolean attrCustomExt = false;

    private AccessLevel accessLevel;

    private String separator;

    private MOType originalMoType;

    /**
     * Stored by setDefaultPrefixValue and read back by getDefalutPrefixValue; no other method here
     * uses it.
     */
    private String defalutPrefixValue = null;

    private boolean isCustomDispType = false;

    /**
     * Copies the wrapped type's access level into this object at construction, and takes the MO
     * type's annotation map by reference.
     */
    public MOTypeInAttributeType(MOType originalMoType, String separator)
    {
        super(originalMoType);
        this.originalMoType = originalMoType;
        this.separator = separator;
        this.accessLevel = originalMoType.getAccessLevel();
        this.annotations = originalMoType.getAnnotation();
    }

	/**
	 * Same as the two-argument constructor, except that the caller's annotation map replaces the
	 * MO type's. isKey and the auto-allocation methods then read these annotations instead.
	 */
	public MOTypeInAttributeType(MOType originalMoType, String separator, Map<String , String> annotations)
    {
        super(originalMoType);
        this.originalMoType = originalMoType;
        this.separator = separator;
        this.accessLevel = originalMoType.getAccessLevel();
        this.annotations =annotations;
    }

    /**
     * Key references are added to the wrapped MO type, not to this wrapper, so every wrapper
     * around the same MO type sees them.
     */
    @Override
    public boolean addKeyRef(KeyRef keyref)
    {
        return originalMoType.addKeyRef(keyref);
    }

    /**
     * The copy keeps the same wrapped MO type and the same annotation map instance as this object,
     * so a change made to that map through the copy shows up here too.
     */
    @Override
    public Object createSimpleCopy(Schema schema)
    {
        MOTypeInAttributeType moTypeInAttributeType = null;
        moTypeInAttributeType =
                (MOTypeInAttributeType) super.createSimpleClone(schema);

        moTypeInAttributeType.originalMoType = this.originalMoType;
        moTypeInAttributeType.separator = this.separator;
        moTypeInAttributeType.accessLevel = this.accessLevel;
        
        moTypeInAttributeType.annotations =this.annotations;
        return moTypeInAttributeType;

    }

    @Override
    public AccessLevel getAccessLevel()
    {
        return this.accessLevel;
    }

    @Override
    public String getBaseTypeName()
    {
        return null;
    }

    @Override
    public List<String> getBaseTypeNames()
    {
        return new ArrayList<String>();
    }

    @Override
    public BasicType getBasicType()
    {
        return BasicType.STRING;
    }

    @Override
    public long getBitMapLength()
    {
        return 0;
    }

    @Override
    public long getBitMapRangeMax()
    {
        return 0;
    }

    @Override
    public long getBitMapRangeMin()
    {
        return 0;
    }

    @Override
    public String getDefaultValue()
    {
        return null;
    }

    @Override
    public List<Object> getEnumeration()
    {
        return Collections.emptyList();
    }

    @Override
    public String getFixValue()
    {
        return null;
    }

    @Override
    public long getFloatMultiple()
    {
        return 0;
    }

    /**
     * With NaN bounds, any < or > test against them is false in Java.
     */
    @Override
    public double getMaxInclusive()
    {
        return Double.NaN;
    }

    @Override
    public long getMaxLength()
    {
        return -1;
    }

    @Override
    public double getMinInclusive()
    {
        return Double.NaN;
    }

    @Override
    public long getMinLength()
    {
        return 0;
    }

    /**
     * Matches the whole value as one or more word-character name=value pairs, each after the first
     * preceded by the separator. With separator "," the value "name=eth0,id=3" matches, while
     * "name=eth-0" does not, since '-' is not a word character.
     */
    @Override
    public String getRegularExpression()
    {
        return "[\\w]+=[\\w]+(" + separator + "[\\w]+=[\\w]+)*";
    }

    @Override
    public String getTypeName()
    {
        return null;
    }

    @Override
    public AttributeType getUnionMemberType(String unionMemberName)
    {
        return null;
    }

    @Override
    public Map<String, SimpleType> getUnionMemberTypes()
    {
        return null;
    }

    @Override
    public long getValueListRangeMax()
    {
        return 0;
    }

    @Override
    public long getValueListRangeMin()
    {
        return 0;
    }

    @Override
    public boolean isAllowNull()
    {
        return true;
    }

    @Override
    public boolean isAttrCustom()
    {
    	return this.attrCustomExt ;
    }

    @Override
    public boolean isBandWidth()
    {
        return false;
    }

    @Override
    public boolean isBitMap()
    {
        return false;
    }
    
    @Override
    public boolean isMacAddress()
    {
        return false;
    }    

    @Override
    public boolean isBitMask()
    {
        return false;
    }

    @Override
    public boolean isBoolean()
    {
        return false;
    }

    /**
     * A read-only attribute still counts as configuration when isKey holds, unlike isConfigurable,
     * which accepts only READ_WRITE and READ_CREATE.
     */
    @Override
    public boolean isConf()
    {
        return AccessLevel.READ_WRITE == getAccessLevel()
                || AccessLevel.READ_CREATE == getAccessLevel()
                || (AccessLevel.READ_ONLY == getAccessLevel() && isKey());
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
        return isCustomDispType;
    }

    @Override
    public boolean isCustomType(String type)
    {
        return false;
    }

    @Override
    public boolean isDate()
    {
        return false;
    }

    @Override
    public boolean isDateTime()
    {
        return false;
    }

    @Override
    public boolean isFloat()
    {
        return false;
    }

    @Override
    public boolean isInteger()
    {
        return false;
    }

    @Override
    public boolean isIpv4Mask()
    {
        return false;
    }

    /**
     * Either of two sources can mark this as a key: the first attribute of the wrapped MO type, or
     * a "key" annotation.
     */
    @Override
    public boolean isKey()
    {
    	List<AttributeType> attributeTypes = originalMoType.getAllAttributeTypeList();
    	// Only the first entry of the list is examined, and only when it is a YangAttributeType; a
    	// key attribute of any other class falls through to the annotation check.
    	if(null != attributeTypes&& attributeTypes.size() >0)
    	{
    	    AttributeType attributeType= attributeTypes.get(0); 
    	    if(attributeType instanceof YangAttributeType&& attributeType.isKey())
    		{
    			return true;
    		}
    	}
    	
    	// The cast assumes the annotation value is a String; a value of another class throws
    	// ClassCastException.
    	String keyValue = (String)this.getAnnotation().get("key") ;
        if(!CommonUtil.isEmpty(keyValue))
        {
        	// The comparison against "true" is case-sensitive, so "TRUE" or "yes" leave isKey
        	// false.
        	if(keyValue.equals(String.valueOf(true)))
        	{
        		return true ;
        	} 
        }
        return false;
    }

    @Override
    public boolean isNumber()
    {
        return false;
    }

    @Override
    public boolean isOneInputPassword()
    {
        return false;
    }

    @Override
    public boolean isPassword()
    {
        return false;
    }

    /**
     * READ_ONLY counts as state even when isKey also makes isConf true, so a read-only key answers
     * true to both.
     */
    @Override
    public boolean isState()
    {
        return AccessLevel.READ_ONLY == getAccessLevel();
    }

    @Override
    public boolean isString()
    {
        return true;
    }

    @Override
    public boolean isSupportFilter()
    {
        return false;
    }

    @Override
    public boolean isTime()
    {
        return false;
    }

    @Override
    public boolean isTimeTick()
    {
        return false;
    }

    @Override
    public boolean isUnion()
    {
        return false;
    }

    @Override
    public boolean isValueList()
    {
        return false;
    }

    @Override
    public boolean isValueReplace()
    {
        return false;
    }

	@Override
	public void setDefaultPrefixValue(String defaultPrefixValue) 
	{
	    
	  this.defalutPrefixValue =defaultPrefixValue ;
	}
	
	@Override
	public void setIsCustomDispType(boolean customDispType)
	{
	    isCustomDispType = customDispType;
	}
	
	/**
	 * True when the "autoallocmethod" annotation passes the CommonUtil.isEmpty check;
	 * getAutoAllocMethod returns that same raw annotation value.
	 */
	@Override
    public boolean isSupportAutoAlloc()
    {
        String keyValue = (String)this.getAnnotation().get("autoallocmethod") ;
        if(!CommonUtil.isEmpty(keyValue))
        {
            if(null != keyValue)
            {
                return true ;
            }
        }
        return false;
    }
	
	@Override
	public String getAutoAllocMethod()
	{
	    return (String)this.getAnnotation().get("autoallocmethod") ;
	}
	
	/**
	 * Gives callers the wrapped MO type itself, the same instance that addKeyRef and isKey use.
	 */
	public MOType getOriginalMOType()
	{
	    return originalMoType;
	}

	@Override
	public String getTooltipMaxValue() {
		
		return "";
	}

	@Override
	public String getTooltipMinValue() {
		return "";
	}

    public void setAttrCustomExt(boolean attrCustomExt) 
    {
    	this.attrCustomExt = attrCustomExt ;
    }
	

    public String getDefalutPrefixValue()
    {
        return defalutPrefixValue;
    }
}
