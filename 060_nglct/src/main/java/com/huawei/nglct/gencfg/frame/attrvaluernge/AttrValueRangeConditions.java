/*
 * Holds one candidate value range for an attribute together with the conditions under which it
 * applies, and renders it as JSON fragments. isMatchCondition requires every stored condition to
 * accept the MatchData. getConditionJSON and getRangeJSON produce comma-separated key/value pairs
 * without braces, so a caller can splice them into one object. getParamValue reads values carried
 * by unconditional conditions. Equality, hashing and ordering look only at the condition list, so
 * two objects with the same conditions but different ranges are equal.
 */
package com.huawei.nglct.gencfg.frame.attrvaluernge;

import java.util.ArrayList;
import java.util.List;

/**
 * 属性取值范围与条件集合<br>
 * <p>
 * 属性取值范围与满足此范围的所有条件的集合，条件集合是属性取值范围区别于其他属性取值范围的唯一。
 * </p>
 */
public class AttrValueRangeConditions implements Comparable
{
    /**
     * 方案类型
     */
    public static final int LIST = 0;
    
    /**
     * 算法类型
     */
    public static final int RANGE = 1;
    
    /**
     * 条件集合
     */
    private List<ConditionInterface> conditions = new ArrayList<ConditionInterface>();
    
    /**
     * 属性取值范围
     */
    private List<String> attrValueRange;
    
    /**
     * -1 marks this range for removal, as read by isRemoveRange; the default 0 and every other
     * value keep it.
     */
    private int untypeFlag = 0;
    
    /**
     * 0:list 方案；1：Range 方案，即数值方案
     */
    private int valueType = -1;
    
    /**
     * 默认值
     */
    private String defaultValue = null;
    
    /**
     * 排除
     */
    private String exclude = null;
    
    /**
     * Step and decimal are kept as text and are written out by getRangeJSON only when non-empty.
     */
    private String step = null;
    
    private String decimal = null;
    
    /**
     * Leaves attrValueRange null, so getRangeJSON returns an empty string and
     * getAttrValueRageByList returns null until setAttrValueRange is called.
     */
    public AttrValueRangeConditions()
    {
        
    }
    
    /**
     * 构造属性取值范围集合对象
     * @param attrValueRange 属性取值范围
     */
    public AttrValueRangeConditions(List<String> attrValueRange)
    {
        // Keeps the caller's list reference, so later changes to that list show through
        // getAttrValueRange and the JSON.
        this.attrValueRange = attrValueRange;
    }
    
    /**
     * 设置属性取值范围值
     * @param attrValueRange 属性取值范围
     */
    public void setAttrValueRange(List<String> attrValueRange)
    {
        this.attrValueRange = attrValueRange;
    }
    
    /**
     * 获取默认值
     * @return 默认值
     */
    public String getDefaultValue()
    {
        return defaultValue;
    }
    
    /**
     * 设置默认值
     * @param defaultValue 默认值
     */
    public void setDefaultValue(String defaultValue)
    {
        this.defaultValue = defaultValue;
    }
    
    /**
     * 获取取值范围类型
     * @return 0:方案配置， 1： 数值配置
     */
    public int getValueType()
    {
        return valueType;
    }
    
    /**
     * 设置取值方案类型
     * @param valueType 0:方案配置， 1： 数值配置
     */
    public void setValueType(int valueType)
    {
        this.valueType = valueType;
    }
    
    /**
     * 判断是否删除取值范围
     * 
     * @return true: 删除；false：不删除
     */
    public boolean isRemoveRange()
    {
        return untypeFlag == -1;
    }
    
    /**
     * 设置是否删除取值范围
     * @param untypeFlag -1：删除；其他：不删除
     */
    public void setUntypeFlag(int untypeFlag)
    {
        this.untypeFlag = untypeFlag;
    }
    
    /**
     * 添加条件
     * @param condition 条件
     */
    public void addCondition(ConditionInterface condition)
    {
        // Conditions are kept in insertion order; duplicates are allowed, and each one is
        // evaluated in isMatchCondition.
        conditions.add(condition);
    }
    
    /**
     * 获取属性取值范围
     * 
     * @return List<String> 属性取值范围
     */
    public List getAttrValueRange()
    {
        return attrValueRange;
    }
    
    /**
     * 获取排除项
     * @return 排除项
     */
    public String getExclude()
    {
        return exclude;
    }
    
    /**
     * 设置排除项
     * @param exclude 排除项
     */
    public void setExclude(String exclude)
    {
        this.exclude = exclude;
    }
    
    /**
     * 获取步长
     * @return 步长
     */
    public String getStep()
    {
        return step;
    }
    
    /**
     * 获取精度
     * @return 精度
     */
    public String getDecimal()
    {
        return decimal;
    }
    
    /**
     * 设置精度
     * @param decimal 精度
     */
    public void setDecimal(String decimal)
    {
        this.decimal = decimal;
    }
    
    /**
     * 设置步长
     * @param step 步长
     */
    public void setStep(String step)
    {
        this.step = step;
    }
    
    /**
     * 该条件与某一具体设备版本是否匹配
     * 
     * @param matchData 要匹配的设备特征
     * @return true 条件与设备类型、设备版本匹配 ； false 条件与设备类型、设备版本不匹配
     */
    public boolean isMatchCondition(MatchData matchData)
    {
        // All conditions must match: the first one that rejects ends the loop, and an empty list
        // matches any data.
        int length = conditions.size();
        for (int i = 0; i < length; i++)
        {
            if (!conditions.get(i).isMatchCondition(matchData))
            {
                return false;
            }
        }
        return true;
    }
    
    /**
     * 获取条件的JSON描述
     * @return 条件的JSON描述
     */
    public String getConditionJSON()
    {
        StringBuilder jsSb = new StringBuilder("");
        String jstemp = "";
        ConditionInterface condition = null;
        int length = conditions.size();
        for (int i = 0; i < length; i++)
        {
            condition = conditions.get(i);
            jstemp =  condition.getJSON();
            // Null or empty fragments, such as the null from UnTypeCondition, are skipped so no
            // empty slot appears between commas.
            if (jstemp != null && !jstemp.equals(""))
            {
                jsSb.append(condition.getJSON()).append(',');
            }
        }
        String js = jsSb.toString();
        // Drops the trailing comma: with two fragments a and b the builder holds "a,b," and the
        // result is "a,b", while no fragments give an empty string.
        if (js.length() > 1)
        {
            js = js.substring(0, js.length() - 1);
        }

        return js;
    }
    
    /**
     * 获取属性取值范围的JSON描述
     * @return 属性取值范围的JSON描述
     */
    public String getRangeJSON()
    {
        String result = "";
        // A null or empty range yields no type or list at all, which also guarantees that the loop
        // below appends at least one entry before the trailing comma is cut.
        if (attrValueRange == null || attrValueRange.isEmpty())
        {
            return result;
        }
        result = "\"type\":" + valueType + ",\"list\":[";
        StringBuilder sb = new StringBuilder("");
        int len = attrValueRange.size();
        for (int i = 0; i < len; i++)
        {
            sb.append('"').append(attrValueRange.get(i)).append("\",");
        }
        // Example: valueType 0 and range ["1","2"] give "type":0,"list":["1","2"], and a default
        // of "1" then adds ,"defaultValue":"1"; the result has no braces.
        result += sb.substring(0, sb.length() - 1) + "]";
        if (defaultValue != null && !defaultValue.equals(""))
        {
            result += ",\"defaultValue\":\"" + defaultValue + "\"";
        }
        
        if (exclude != null && !exclude.equals(""))
        {
            result += ",\"exclude\":\"" + exclude + "\"";
        }
        
        if (step != null && !step.equals(""))
        {
            result += ",\"step\":\"" + step + "\"";
        }
        
        if (decimal != null && !decimal.equals(""))
        {
            result += ",\"decimal\":\"" + decimal + "\"";
        }
        return result;
    }
    
    /**
     * 获取不带条件的paramValue
     * @param att 参数名
     * @return 参数值，未找到时为0
     */
    public int getParamValue(String att)
    {
        // Returns 0 when no unconditional condition has the name; if several do, the last one in
        // the list wins because the loop does not stop at a match.
        int value = 0;
        String tempAtt  = null;
        int length = conditions.size();
        for (int i = 0; i < length; i++)
        {
            ConditionInterface inter = conditions.get(i);
            if (inter instanceof UnConditionInterface)
            {
                tempAtt = ((UnConditionInterface)inter).getParamName();
                if (att.equals(tempAtt))
                {
                    value = ((UnConditionInterface)inter).getParamValue();
                }
            }
        }
        return value;
    }
    
    /**
     * getAttrValueRageByList
     * 
     * @return List<Integer>
     */
    public List<Integer> getAttrValueRageByList()
    {
        if (attrValueRange == null)
        {
            return null;
        }
        List<Integer> list = null;
        // Only the LIST type is converted; for RANGE or the unset -1 the method returns null even
        // though attrValueRange is present.
        if (valueType == LIST)
        {
            int length = attrValueRange.size();
            list = new ArrayList<Integer>(length);
            for (int i = 0; i < length; i++)
            {
                try
                {
                    // Entries that are not decimal integers are dropped silently, so ["1","x","3"]
                    // becomes [1, 3].
                    list.add(Integer.valueOf(attrValueRange.get(i)));
                }
                catch (NumberFormatException e)
                {
                    
                }
            }
        }
        return list;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode()
    {
        // Based only on conditions, consistent with equals; the range, default and other fields do
        // not take part.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((conditions == null) ? 0 : conditions.hashCode());
        return result;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        AttrValueRangeConditions other = (AttrValueRangeConditions)obj;
        if (conditions == null)
        {
            if (other.conditions != null)
            {
                return false;
            }
        }
        else if (!conditions.equals(other.conditions))
        {
            return false;
        }
        return true;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public int compareTo(Object o)
    {
        // Orders by descending condition count: this with 1 condition against other with 3 gives 3
        // - 1 = 2, placing this after other. Passing any other type makes the cast throw
        // ClassCastException.
        AttrValueRangeConditions other = (AttrValueRangeConditions)o;
        return other.conditions.size() - conditions.size();
    }
}
