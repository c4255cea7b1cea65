/*
 * Holds one candidate value range for an attribute, together with the conditions under which that
 * range applies, and tests those conditions against a MatchData. A manager walks a list of these
 * objects and picks entries with isMatchCondition or isSupportFilterCondition. It then reads the
 * range through getAttrValueRange or turns it into JSON with getConditionJSON and getRangeJSON.
 * The range is kept as strings and tagged by valueType as LIST or RANGE; defaultValue, exclude,
 * step and decimal appear in the JSON only when non-empty. Equality, hashing and ordering look
 * only at the condition list.
 */
package com.huawei.trans.gnlcfg.frame.attrdes.valuerange;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.gencfg.frame.attrvaluernge.BoardTypeCondition;
import com.huawei.nglct.gencfg.frame.attrvaluernge.ConditionInterface;
import com.huawei.nglct.gencfg.frame.attrvaluernge.MatchData;
import com.huawei.nglct.gencfg.frame.attrvaluernge.NETypeCondition;
import com.huawei.nglct.gencfg.frame.attrvaluernge.PortAndPathCondition;

import java.util.ArrayList;
import java.util.List;

/**
 * <br>
 *          作为单个属性的的相关参数、条件实现类，实现条件和参数的匹配、解析<br>
 */
public class AttrValueRangeConditions
        implements Comparable<Object> {

    /**
     * 条件定义表示列表
     */
    public static final int LIST = 0;

    /**
     * 条件定义表示范围
     */
    public static final int RANGE = 1;

    /**
     * 条件匹配时使用的参数范围
     */
    private List<String> attrValueRange;

    /**
     * 表示单个属性的条件列表<br>
     */
    private List<ConditionInterface> conditions = new ArrayList<>();

    /**
     * Only the value -1 makes isRemoveRange return true; the default 0 and any other value mean
     * the range is not to be removed.
     */
    private int untypeFlag = 0;

    /**
     * 条件定义表示类型<br>
     */
    private int valueType = -1;

    /** 参数范围的附加属性 */
    private String defaultValue = null;
    private String exclude = null;
    private String step = null;
    private String decimal = null;

    /**
     * <br>
     *
     * @param defaultList
     *            defaultList
     */
    public AttrValueRangeConditions(List<String> defaultList) {
        // Stores the caller's list by reference; valueType stays -1 until setValueType is called,
        // so getAttrValueRageByList returns null for an object built only this way.
        this.attrValueRange = defaultList;
    }

    public AttrValueRangeConditions() {
    }

    public boolean isRemoveRange() {
        return (untypeFlag == -1);
    }

    /**
     * 添加单个条件实体到此类中<br>
     *
     * @param item
     *            待添加的ConditionInterface
     */
    public void addCondition(ConditionInterface item) {
        conditions.add(item);
    }

    /**
     * 条件是否匹配，若全部满足则为匹配，返回true,其他情况均为false。 正常情况，无需进行其他添加验证等操作
     *
     * @param data
     *            MatchData
     * @return 是否全部匹配
     */
    public boolean isMatchCondition(MatchData data) {
        // Starts true so an object with no conditions matches any data; the loop stops at the
        // first failing condition, so later conditions are not evaluated.
        boolean ismatch = true;
        ConditionInterface condition = null;
        int length = conditions.size(); // 匹配时，必须要所有条件均等，不能进行其他操作
        for (int i = 0; i < length; i++) {
            condition = conditions.get(i);
            ismatch = condition.isMatchCondition(data);
            if (!ismatch) {
                break;
            }
        }
        return ismatch;
    }

    /**
     * 仅按网元类型、单板类型、端口路径条件判断是否匹配
     *
     * @param data
     *            判断条件集合
     * @return 是否匹配
     */
    public boolean isSupportFilterCondition(MatchData data) {
        // Conditions of any other type are skipped, so only NE type, board type and port/path
        // conditions can make the result false; with none of these present the result is true.
        boolean ismatch = true;
        ConditionInterface condition = null;
        int length = conditions.size();
        for (int i = 0; i < length; i++) {
            condition = conditions.get(i);
            if (condition instanceof NETypeCondition || condition instanceof BoardTypeCondition
                    || condition instanceof PortAndPathCondition) {
                ismatch = condition.isMatchCondition(data);
                if (!ismatch) {
                    break;
                }
            }
        }
        return ismatch;
    }

    /**
     * 条件转为JSON字符串
     *
     * @return 条件的JSON字符串
     */
    public String getConditionJSON() {
        // Joins the non-empty JSON fragments of the conditions with commas and strips the trailing
        // comma; the result has no enclosing braces and is "" when no condition yields JSON.
        StringBuilder jsSb = new StringBuilder("");
        ConditionInterface condition = null;
        String jstemp = "";
        int length = conditions.size();
        for (int i = 0; i < length; i++) {
            condition = conditions.get(i);
            jstemp = condition.getJSON();
            if (jstemp != null && !jstemp.equals("")) {
                jsSb.append(condition.getJSON()).append(',');
            }
        }
        String js = jsSb.toString();
        if (js.length() > 1) {
            js = js.substring(0, js.length() - 1);
        }
        return js;
    }

    /**
     * 将参数范围转为JSON字符串
     *
     * @return 范围的JSON字符串
     */
    public String getRangeJSON() {
        // Example: valueType 0, range ["1","2"] and step "1" give
        // "type":0,"list":["1","2"],"step":"1"; the caller adds the enclosing braces, and a null
        // or empty range yields "".
        String result = "";
        if (attrValueRange != null && !attrValueRange.isEmpty()) {
            result = "\"type\":" + valueType + ",\"list\":[";
            StringBuilder sb = new StringBuilder("");
            int len = attrValueRange.size();
            for (int i = 0; i < len; i++) {
                sb.append('"').append(attrValueRange.get(i)).append("\",");
            }
            // The range is non-empty here, so sb always ends with a comma, which this substring
            // drops before the array is closed.
            result += (sb.substring(0, sb.length() - 1) + "]");
            result = defaultValue == null || defaultValue.equals("") ? result
                : (result + ",\"defaultValue\":\"" + defaultValue + "\"");
            result = exclude == null || exclude.equals("") ? result : (result + ",\"exclude\":\"" + exclude + "\"");
            result = step == null || step.equals("") ? result : (result + ",\"step\":\"" + step + "\"");
            result = decimal == null || decimal.equals("") ? result : (result + ",\"decimal\":\"" + decimal + "\"");
        }
        return result;
    }

    /**
     * 根据参数名获取条件中的参数值
     *
     * @param att
     *            参数名
     * @return 参数值
     */
    public int getParamValue(String att) {
        // Only conditions implementing UnConditionInterface are consulted; when several share the
        // name the last one wins, and 0 is returned when none has it.
        ConditionInterface inter = null;
        int value = 0;
        String tempAtt = null;
        int length = conditions.size();
        for (int i = 0; i < length; i++) {
            inter = conditions.get(i);
            if (inter instanceof UnConditionInterface) {
                tempAtt = ((UnConditionInterface) inter).getParamName();
                if (att.equals(tempAtt)) {
                    value = ((UnConditionInterface) inter).getParamValue();
                }
            }
        }
        return value;
    }

    /**
     * Returns null when no range is set or when valueType is not LIST; entries that are not
     * integers are logged and skipped, so the result can be shorter than the range.
     */
    public List<Integer> getAttrValueRageByList() {
        if (attrValueRange == null) {
            return null;
        }
        List<Integer> list = null;

        if (valueType == LIST) {
            int length = attrValueRange.size();
            list = new ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                try {
                    list.add(Integer.valueOf(attrValueRange.get(i)));
                } catch (NumberFormatException ex) {
                    TELogFactory.getNormalLogger().info("#####getAttrValueRageByList(): start check->" + ex);
                }
            }
        }
        return list;
    }

    /**
     * Hash and equality use only the condition list, so two objects with the same conditions but
     * different ranges are equal.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((conditions == null) ? 0 : conditions.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        AttrValueRangeConditions other = (AttrValueRangeConditions) obj;
        if (conditions == null) {
            return other.conditions == null;
        }
        else {
            return conditions.equals(other.conditions);
        }
    }

    /**
     * 按条件数量比较，条件多的排在前面
     */
    @Override
    public int compareTo(Object obj) {
        // Sorts by condition count, highest first: with 3 conditions here and 1 in obj the result
        // is 1 - 3 = -2, so this object comes first. obj must be an AttrValueRangeConditions, or
        // the cast throws ClassCastException.
        AttrValueRangeConditions aitem = (AttrValueRangeConditions) obj;
        if (aitem.conditions == null) {
            return 0;
        }
        else if (conditions == null) {
            return 1;
        }
        else {
            return aitem.conditions.size() - conditions.size();
        }
    }

    /**
     * Returns the live list, so changes made through it alter later matching.
     */
    public List<ConditionInterface> getConditions() {
        return conditions;
    }

    public List<String> getAttrValueRange() {
        return attrValueRange;
    }

    public void setAttrValueRange(List<String> attrValueRange) {
        this.attrValueRange = attrValueRange;
    }

    public void setUntypeFlag(int untypeFlag) {
        this.untypeFlag = untypeFlag;
    }

    public int getValueType() {
        return valueType;
    }

    public void setValueType(int valueType) {
        this.valueType = valueType;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getExclude() {
        return exclude;
    }

    public void setExclude(String exclude) {
        this.exclude = exclude;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getDecimal() {
        return decimal;
    }

    public void setDecimal(String decimal) {
        this.decimal = decimal;
    }
}
