/*
 * Describes what one attribute accepts: its type, default value, numeric range or string length
 * limits, allowed enum values, step, unit, and optional, read-only and obsolete flags. It is built
 * either from a type string with two default strings or from a map of capability items parsed by
 * init, and later sources can add limits and overrides through the setters. Values from the nms
 * side are merged at read time: getDefaultValue falls back to nmsDefaultValue, while
 * getMaxInclusive and getMaxLen take the smaller of the two maxima. If the type cannot be parsed,
 * construction stops early with the type left null.
 */
package com.huawei.vmf.adapter.framework.capability;

import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.common.tool.StringUtil;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;

public class AttrCapabilityInfo implements Serializable {
    public static final class CAP_ITEM_TYPE {
        public static final String DEFAULT = "Default";
        
        public static final String IS_OPTIONAL = "isOptional";
        
        public static final String RANGE = "Range";
        
        public static final String RW_MODE = "rwMode";
        
        public static final String STEP = "step";
        
        public static final String TYPE = "type";
        
        public static final String UNIT = "Unit";
    }
    
    /**
     * Values of the isOptional item. Only "1" makes the attribute optional.
     */
    public static final class OPTIONAL_MODE {
        public static final String NOT_OPTIONAL = "0";
        
        public static final String OPTIONAL = "1";
    }
    
    /**
     * Values of the rwMode item. Anything other than "1", including a missing item, is treated as
     * read-only.
     */
    public static final class RW_MODE {
        public static final String READ_ONLY = "0";
        
        public static final String READ_WRITE = "1";
    }
    
    /**
     * Types are matched by upper-casing the input and calling valueOf, so "Integer" and "integer"
     * both give INTEGER; typeName plays no part in that lookup.
     */
    public static enum ATTR_TYPE {
        BOOLEAN("Boolean"), DOUBLE("Double"), ENUM("ENUM"), FLOAT("Float"), INTEGER("Integer"), LONG("Long"), STRING(
                "String");
        
        private String typeName;
        
        private ATTR_TYPE(String typeName) {
            this.typeName = typeName;
        }
        
        public String getTypeName() {
            return typeName;
        }
    }
    
    /**
     * AttrCapabilityInfo
     */
    private static final long serialVersionUID = 2022259600730480972L;
    
    private static final String ENUM_SEPARATOR = ",";
    
    /**
     * A numeric default whose text equals "-1" means there is no default and yields null.
     */
    private static final Integer INVALIDE_INT = -1;
    
    private static final Logger LOGGER = RunLogger.getLogger(AttrCapabilityInfo.class);
    
    private static final int MAX_RANGE_INDEX = 1;
    
    private static final int MIN_RANGE_INDEX = 0;
    
    /**
     * ENUM counts as a number type, so enum defaults are parsed as Integer and setMax and setMin
     * apply numeric limits to enums.
     */
    private static Set<ATTR_TYPE> numberTypes = new HashSet<ATTR_TYPE>();
    
    private static final String RANGE_SEPARATOR = "-";
    
    static {
        numberTypes.add(ATTR_TYPE.INTEGER);
        numberTypes.add(ATTR_TYPE.LONG);
        numberTypes.add(ATTR_TYPE.FLOAT);
        numberTypes.add(ATTR_TYPE.DOUBLE);
        numberTypes.add(ATTR_TYPE.ENUM);
    }
    
    private static final int RANGE_SIZE = 2;
    
    private String attrName;
    
    private ATTR_TYPE attrType;
    
    private Object defaultValue;
    
    private Set<String> enumValues;
    
    private boolean isObsolete = false;
    
    private boolean isOptional = false;
    
    private boolean isReadOnly = false;
    
    private Double maxInclusive;
    
    private Integer maxLen;
    
    private Double minInclusive;
    
    private Integer minLen;
    
    private Object nmsDefaultValue;
    
    private Double nmsMax;
    
    private Double nmsMin;
    
    private String step;
    
    private String unit;
    
    // 非空时覆盖按属性类型做的数值/字符串判断
    private Boolean numerical;
    private Boolean charactered;
    
    /**
     * 根据属性类型及默认值构造
     * 
     * @param attrName
     * @param attrType
     * @param defaultValue
     * @param nmsDefaultValue
     */
    public AttrCapabilityInfo(String attrName, String attrType, String defaultValue, String nmsDefaultValue) {
        this.attrName = attrName;
        try {
            // An unrecognised type makes valueOf throw; the catch logs the error and returns
            // before the defaults are parsed, so both defaults stay null.
            this.attrType = ATTR_TYPE.valueOf(StringUtil.toDefaultLocaleUpperCase(attrType));
        } catch (Exception e) {
            LOGGER.error("parse attribute type error. type={}", attrType, e);
            return;
        }
        
        // The number check inside getDefaultValue follows the type alone here, because numerical
        // is still null at this point.
        this.defaultValue = getDefaultValue(defaultValue);
        this.nmsDefaultValue = getDefaultValue(nmsDefaultValue);
    }
    
    public AttrCapabilityInfo(String attrName, Map<String, String> capabilityItems) {
        this.attrName = attrName;
        init(capabilityItems);
    }
    
    /**
     * 增加枚举属性的值<br>
     * 
     * @param enums
     */
    public void addEnumValues(Collection<String> enums) {
        if (CollectionUtils.isEmpty(enums)) {
            return;
        }
        
        if (enumValues == null) {
            // A set created here is an unordered HashSet, whereas init builds an ordered
            // LinkedHashSet from the range item.
            enumValues = new HashSet<String>(enums);
        } else {
            enumValues.addAll(enums);
        }
    }
    
    public Object getDefaultValue() {
        if (defaultValue == null) {
            return nmsDefaultValue;
        }
        return defaultValue;
    }
    
    public Double getMaxInclusive() {
        // Takes the tighter bound when both are set: for example, nmsMax 100.0 and maxInclusive
        // 80.0 give 80.0. If only one is set, that one is returned, and the result is null when
        // neither is set.
        if (nmsMax != null && maxInclusive != null) {
            return Math.min(nmsMax, maxInclusive);
        } else if (nmsMax == null) {
            return maxInclusive;
        } else {
            return nmsMax;
        }
    }
    
    public Integer getMaxLen() {
        if (nmsMax != null && maxLen != null) {
            // nmsMax is truncated to int before the comparison, so nmsMax 12.7 with maxLen 20
            // gives 12.
            return Math.min(nmsMax.intValue(), maxLen);
        } else if (nmsMax == null) {
            return maxLen;
        } else {
            return nmsMax.intValue();
        }
    }
    
    public boolean isEnumType() {
        return ATTR_TYPE.ENUM.equals(attrType);
    }
    
    public boolean isNumber() {
        if (null == numerical) {
            // Without an override, a null attrType is not in the set, so an attribute whose type
            // failed to parse is neither a number nor a string.
            return numberTypes.contains(attrType);
        } else {
            return numerical;
        }
    }
    
    public boolean isObsolete() {
        return isObsolete;
    }
    
    public boolean isOptional() {
        return isOptional;
    }
    
    public boolean isReadOnly() {
        return isReadOnly;
    }
    
    public boolean isString() {
        if (null == charactered) {
            return ATTR_TYPE.STRING.equals(attrType);
        } else {
            return charactered;
        }
        
    }
    
    public boolean isWritable() {
        return !isReadOnly;
    }
    
    public void setMax(Double max) {
        if (max == null) {
            return;
        }
        
        // The string check runs first, so when both overrides are true the value becomes a length
        // limit. For a type that is neither, the value is ignored.
        if (isString()) {
            // intValue truncates, so 10.9 becomes a maximum length of 10.
            maxLen = max.intValue();
            return;
        }
        
        if (isNumber()) {
            maxInclusive = max;
        }
    }
    
    public void setMin(Double max) {
        if (max == null) {
            return;
        }
        
        // Uses the same routing as setMax: a length minimum for strings, an inclusive minimum for
        // numbers, and otherwise nothing.
        if (isString()) {
            minLen = max.intValue();
            return;
        }
        
        if (isNumber()) {
            minInclusive = max;
        }
    }
    
    public void setObsolete(boolean isObsolete) {
        this.isObsolete = isObsolete;
    }
    
    public void setOptional(boolean isOptional) {
        this.isOptional = isOptional;
    }
    
    public void setReadOnly(boolean isReadOnly) {
        this.isReadOnly = isReadOnly;
    }
    
    private Object getDefaultValue(String defaultValue) {
        if (StringUtils.isEmpty(defaultValue)) {
            return null;
        }
        
        if (isNumber()) {
            // The raw text is compared, so "-1" is dropped while "-1.0" for a DOUBLE is parsed as
            // -1.0.
            if (defaultValue.equals(INVALIDE_INT + "")) {
                return null;
            }
        }
        
        Object realDefaultValue = null;
        try {
            switch (attrType) {
                case ENUM:
                case INTEGER:
                    realDefaultValue = Integer.valueOf(defaultValue);
                    break;
                
                case LONG:
                    realDefaultValue = Long.valueOf(defaultValue);
                    break;
                
                case FLOAT:
                    realDefaultValue = Float.valueOf(defaultValue);
                    break;
                
                case DOUBLE:
                    realDefaultValue = Double.valueOf(defaultValue);
                    break;
                
                case STRING:
                    realDefaultValue = defaultValue;
                    break;
                
                case BOOLEAN:
                    // Boolean.valueOf does not throw; any text other than "true" (in any case)
                    // gives false.
                    realDefaultValue = Boolean.valueOf(defaultValue);
                    break;
                
                default:
                    break;
            }
        } catch (NumberFormatException e) {
            LOGGER.error("NumberFormatException defaultValue={}; attrName={}", defaultValue, attrName);
        }
        return realDefaultValue;
    }
    
    private void init(Map<String, String> capabilityItems) {
        String type = capabilityItems.get(CAP_ITEM_TYPE.TYPE);
        try {
            attrType = ATTR_TYPE.valueOf(StringUtil.toDefaultLocaleUpperCase(type));
        } catch (Exception e) {
            LOGGER.error("parse attribute type error. type={}", type, e);
            return;
        }
        // Only the exact text "1" counts, so a map without isOptional gives a mandatory attribute,
        // and one without rwMode gives a read-only attribute.
        isOptional = OPTIONAL_MODE.OPTIONAL.equals(capabilityItems.get(CAP_ITEM_TYPE.IS_OPTIONAL));
        isReadOnly = !RW_MODE.READ_WRITE.equals(capabilityItems.get(CAP_ITEM_TYPE.RW_MODE));
        defaultValue = getDefaultValue(capabilityItems.get(CAP_ITEM_TYPE.DEFAULT));
        step = capabilityItems.get(CAP_ITEM_TYPE.STEP);
        unit = capabilityItems.get(CAP_ITEM_TYPE.UNIT);
        
        String range = capabilityItems.get(CAP_ITEM_TYPE.RANGE);
        if (StringUtils.isEmpty(range)) {
            return;
        }
        
        // The enum check must come before isNumber because ENUM is also in numberTypes; otherwise
        // an enum list would be parsed as a min-max range.
        if (isEnumType()) {
            enumValues = new LinkedHashSet<String>();
            String[] enumValuesTmp = range.split(ENUM_SEPARATOR);
            for (int i = 0; i < enumValuesTmp.length; i++) {
                // Splits on commas and trims each part, so "a, b ,c" gives a, b and c in that
                // order.
                enumValues.add(enumValuesTmp[i].trim());
            }
        } else if (isNumber()) {
            // Limits are set only when there are exactly two parts: "0-100" gives 0 and 100 for
            // the minimum and maximum. By contrast, "-5-10" splits into an empty part, 5 and 10,
            // which leaves both limits unset.
            String[] ranges = range.split(RANGE_SEPARATOR);
            if (RANGE_SIZE == ranges.length) {
                minInclusive = com.huawei.vmf.adapter.common.utilty.StringUtil.getDouble(ranges[MIN_RANGE_INDEX]);
                maxInclusive = com.huawei.vmf.adapter.common.utilty.StringUtil.getDouble(ranges[MAX_RANGE_INDEX]);
            }
        } else if (isString()) {
            String[] ranges = range.split(RANGE_SEPARATOR);
            if (RANGE_SIZE == ranges.length) {
                minLen = com.huawei.vmf.adapter.common.utilty.StringUtil.getInteger(ranges[MIN_RANGE_INDEX]);
                maxLen = com.huawei.vmf.adapter.common.utilty.StringUtil.getInteger(ranges[MAX_RANGE_INDEX]);
            }
        }
    }
    
    /**
     * Overrides the type-based answer of isNumber, and with it the later routing in setMax, setMin
     * and default parsing. Passing null restores the type-based answer.
     */
    public void setNumerical(Boolean numerical) {
        this.numerical = numerical;
    }
    
    /**
     * Overrides the type-based answer of isString in the same way; passing null restores it.
     */
    public void setCharactered(Boolean charactered) {
        this.charactered = charactered;
    }
    
    public String getAttrName() {
        return attrName;
    }
    
    public Set<String> getEnumValues() {
        return enumValues;
    }
    
    public Double getMinInclusive() {
        return minInclusive;
    }
    
    public Integer getMinLen() {
        return minLen;
    }
    
    public Double getNmsMax() {
        return nmsMax;
    }
    
    public void setNmsMax(Double nmsMax) {
        this.nmsMax = nmsMax;
    }
    
    public Double getNmsMin() {
        return nmsMin;
    }
    
    public void setNmsMin(Double nmsMin) {
        this.nmsMin = nmsMin;
    }
    
    public String getStep() {
        return step;
    }
    
    public void setStep(String step) {
        this.step = step;
    }
    
    public String getUnit() {
        return unit;
    }
    
    public void setUnit(String unit) {
        this.unit = unit;
    }
}
