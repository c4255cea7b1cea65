/*
 * Holds one attribute value of a table row, keyed by rowId, with its display text, old value,
 * properties, sort and group keys and flags for linkage hiding, union index and key. For a
 * simulated preview, the value can be derived from a preview number in two ways: from the batch
 * array by setValuebyPreview, or from a StrategyInfo rule by setValuebyStrategy. Each of them
 * overwrites value when its source is set, so whichever runs last decides the result. equals
 * compares rowId, value and properties, while hashCode hashes only rowId and value, so equal
 * attributes always get equal hashes.
 */
package com.huawei.vmf.qat.service.domain;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class Attribute
{
    
    /**
     * batchValues
     */
    private String[] batchValues = null;
    
    /**
     * 用于在并发时对分组属性列使用
     */
    private String displayValue = "";
    
    /**
     * Default sort key, kept until a non-zero value is set, because setSortedValue never stores
     * zero.
     */
    private long sortedValue = 999999999L;
    
    private int groupKey;
    
    /**
     * Set through the three-argument constructor or setIsLinkageHide. toString prints it, but
     * equals and hashCode ignore it.
     */
    private boolean isLinkageHide = false;
    
    /*
     *是否为联合索引 
     */
    private boolean isUnion = false;
    
    /**
     * oldValue
     */
    private String oldValue = "";
    
    /**
     * propertys
     */
    private List<Property> propertys = new ArrayList<Property>();
    
    /**
     * rowId
     */
    private String rowId = "";
    
    /**
     * strategyInfo
     */
    private StrategyInfo strategyInfo = null;
    
    /*
     * 联合索引成员对应多张表时，用来代表属性参数的xpath
     */
	private String unionMemberTypeName;
    
    /**
     * value
     */
    private String value = "";
    
    /**
     * valueReplaceMap
     */
    private Map<String, String> valueReplaceMap = null;    
    
    /**
     * 属性是否为key
     */
    private boolean isKey;
    
    /**
     * Assigns rowId and value through final setters, so a subclass cannot override them and run
     * its own code during construction. All other fields keep their declared defaults, such as the
     * empty property list and the sort key 999999999.
     */
    public Attribute(String rowId, String value)
    {
        setRowId(rowId);
        setValue(value);
    }
    
    /**
     * Same as the two-argument form, but also sets the linkage-hide flag.
     */
    public Attribute(String rowId, String value, boolean isLinkageHide)
    {
        setRowId(rowId);
        setValue(value);
        setIsLinkageHide(isLinkageHide);
    }
    
    /**
     * @see java.lang.Object#equals(java.lang.Object)
     * @param obj
     *            Object
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof Attribute))
        {
            return false;
        }
        
        Attribute attribute = (Attribute)obj;
        
        // StringUtils.equals treats two nulls as equal. List.equals compares the properties
        // pairwise in order, so the same properties in a different order make two attributes
        // unequal. displayValue, oldValue, the keys and the flags play no part.
        return StringUtils.equals(this.rowId, attribute.rowId)
            && StringUtils.equals(this.value, attribute.value)
            && this.propertys.equals(attribute.propertys);
    }
    
    /**
     * @return Returns the batchValues.
     */
    public String[] getBatchValues()
    {
        // Returns a copy, so writing into the returned array does not change the stored one.
        // Returns null while no array has been set.
        if (batchValues == null)
        {
            return null;
        }
        else
        {
            return Arrays.copyOf(batchValues, batchValues.length);
        }
    }
    
    /**
     * @return Returns the isLinkageHide.
     */
    public boolean getIsLinkageHide()
    {
        return isLinkageHide;
    }
    
    /**
     * @param sortedValue The sortedValue to set.
     */
    public void setSortedValue(long sortedValue)
    {
        // Zero is ignored rather than stored: setSortedValue(5) followed by setSortedValue(0)
        // leaves the value at 5.
        if (sortedValue != 0)
        {
            this.sortedValue = sortedValue;
        }
    }
    
    @Override
    public int hashCode()
    {
        
        // Uses only rowId and value, which equals also compares, so objects that are equal get the
        // same hash. A null field contributes 0.
        final int prime = 31;
        int result = 1;
        
        result = prime * result + ( (this.rowId == null) ? 0 : this.rowId.hashCode());
        result = prime * result + ( (this.value == null) ? 0 : this.value.hashCode());
        return result;
    }
    
    public boolean isUnion()
    {
        return this.isUnion;
    }
    
    /**
     * @param batchValues The batchValues to set.
     */
    public void setBatchValues(String[] batchValues)
    {
        // A null argument is ignored and leaves any earlier array in place. Otherwise the elements
        // are copied into a new array, so later changes to the caller's array do not reach this
        // object.
        if (null != batchValues)
        {
            this.batchValues = new String[batchValues.length];
            for (int i = 0; i < batchValues.length; i++)
            {
                this.batchValues[i] = batchValues[i];
            }
        }
    }
    
    /**
     * @param isLinkageHide The isLinkageHide to set.
     */
    public final void setIsLinkageHide(boolean isLinkageHide)
    {
        this.isLinkageHide = isLinkageHide;
    }
    
    /**
     * @param rowId The rowId to set.
     */
    public final void setRowId(String rowId)
    {
        this.rowId = rowId;
    }
    
    public void setUnion(boolean isUnion)
    {
        this.isUnion = isUnion;
    }
    
    /**
     * @param value The value to set.
     */
    public final void setValue(String value)
    {
        this.value = value;
    }
    
    /**
     * 仿真时，根据不同的预览号设置不同的属性value值
     * 
     * @param number 预览号
     */
    public void setValuebyPreview(int number)
    {
        // With no batch values the current value is kept.
        if (null == batchValues)
        {
            return;
        }
        // 预览号超出batchValues范围时取空值
        String valuetmp = "";
        // Example: with batchValues {"a","b"}, number 1 gives "b" and number 2 gives "".
        if (number < batchValues.length)
        {
            valuetmp = batchValues[number];
        }
        
        this.value = valuetmp;
    }
    
    /**
     * @return 属性是否为key
     */
    public boolean isKey()
    {
        return isKey;
    }
    
    /**
     * @param isKey 是否为key
     */
    public void setKey(boolean isKey)
    {
        this.isKey = isKey;
    }
    
    /**
     * 仿真时，根据不同的预览号设置值策略
     * 
     * @param number 预览号
     */
    public void setValuebyStrategy(int number)
    {
        // With no strategy the current value is kept.
        if (null == strategyInfo)
        {
            return;
        }
        
        String strategyType = this.strategyInfo.getStrategyType();
        // Only the exact, case-sensitive type "fix" selects a constant value. Any other type is
        // treated as an arithmetic sequence.
        if (strategyType.equals("fix"))
        {
            this.value = this.strategyInfo.getBaseValue();
        }
        else
        {
            StringBuffer valueBuffer = new StringBuffer();
            // The base value and the increment must parse as int, or Integer.parseInt throws
            // NumberFormatException. Example: prefix "P", base "10", increment "2" and number 3
            // give "P16".
            int baseValue = Integer.parseInt(strategyInfo.getBaseValue());
            int incremnet = Integer.parseInt(strategyInfo.getIncrement());
            valueBuffer.append(strategyInfo.getPrefix());
            valueBuffer.append(baseValue + incremnet * number);
            this.value = valueBuffer.toString();
        }
    }
    
    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // Leaves out oldValue, propertys, sortedValue, groupKey, unionMemberTypeName,
        // valueReplaceMap and the union and key flags.
        StringBuffer sb = new StringBuffer("{");
        sb.append("batchValues=");
        sb.append(Arrays.toString(this.batchValues));
        sb.append(", isLinkageHide=");
        sb.append(this.isLinkageHide);
        sb.append(", rowId=");
        sb.append(this.rowId);
        sb.append(", strategyInfo=");
        sb.append(this.strategyInfo);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(", dispalyValue=");
        sb.append(this.displayValue);
        sb.append("}");
        return sb.toString();
    }
    
    /**
     * <默认构造函数>
     */
    public Attribute()
    {
    	
    }
    
    /**
     * @return Returns the displayValue.
     */
    public String getDisplayValue()
    {
        return displayValue;
    }
    
    /**
     * @param displayValue The displayValue to set.
     */
    public void setDisplayValue(String displayValue)
    {
        this.displayValue = displayValue;
    }
    
    /**
     * @return 返回 sortedValue
     */
    public long getSortedValue()
    {
        return sortedValue;
    }
    
    /**
     * @return 返回 groupKey
     */
    public int getGroupKey()
    {
        return groupKey;
    }
    
    /**
     * @param groupKey 对groupKey进行赋值
     */
    public void setGroupKey(int groupKey)
    {
        this.groupKey = groupKey;
    }
    
    /**
     * @return Returns the oldValue.
     */
    public String getOldValue()
    {
        return oldValue;
    }
    
    /**
     * @param oldValue The oldValue to set.
     */
    public void setOldValue(String oldValue)
    {
        this.oldValue = oldValue;
    }
    
    /**
     * @return Returns the propertys.
     */
    public List<Property> getPropertys()
    {
        // equals calls propertys.equals on this list, so it should stay non-null. The list is
        // returned live, and edits through it change how this object compares.
        return propertys;
    }
    
    /**
     * @param propertys The propertys to set.
     */
    public void setPropertys(List<Property> propertys)
    {
        this.propertys = propertys;
    }
    
    /**
     * @return Returns the rowId.
     */
    public String getRowId()
    {
        return rowId;
    }
    
    /**
     * @return Returns the strategyInfo.
     */
    public StrategyInfo getStrategyInfo()
    {
        return strategyInfo;
    }
    
    /**
     * @param strategyInfo The strategyInfo to set.
     */
    public void setStrategyInfo(StrategyInfo strategyInfo)
    {
        this.strategyInfo = strategyInfo;
    }
    
    /**
     * @return Returns the unionMemberTypeName.
     */
    public String getUnionMemberTypeName()
    {
        return unionMemberTypeName;
    }
    
    /**
     * @param unionMemberTypeName The unionMemberTypeName to set.
     */
    public void setUnionMemberTypeName(String unionMemberTypeName)
    {
        this.unionMemberTypeName = unionMemberTypeName;
    }
    
    /**
     * @return Returns the value.
     */
    public String getValue()
    {
        return value;
    }
    
    /**
     * @return Returns the valueReplaceMap.
     */
    public Map<String, String> getValueReplaceMap()
    {
        return valueReplaceMap;
    }
    
    /**
     * @param valueReplaceMap The valueReplaceMap to set.
     */
    public void setValueReplaceMap(Map<String, String> valueReplaceMap)
    {
        this.valueReplaceMap = valueReplaceMap;
    }
    
    
}
