package com.huawei.vmf.qat.xmlprocessor.valconvert;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.BasicType;
import com.huawei.vmf.common.schemaprocessor.infomodel.impl.yang.YangAttributeType;
import com.huawei.vmf.qat.xmlprocessor.convert.impl.DataTimeValueConvert;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.LoggerFactory;

/**
 * Conversion support class
 *
 */
public final class ValConvertSupport {
    private static Map<BasicType, String> convertMap = new HashMap<BasicType, String>();//NOPMD
    private ValConvertSupport() {
    }
    /**
     * Singleton mode, get ValConvertSupport instance
     * @return ValConvertSupport instance
     */
    public static ValConvertSupport getInstance() {
        return ValConvertSupportSingleton.INSTANCE;
    }
    /**
     * Convert data type conversion,
     * @param type attribute type information
     * @param val original value
     * @return result of value conversion
     */
    public String convert(AttributeType type, String val) {
        ValueConvertBase convert = this.getConvertInstance(type);
        if (null == convert) {
            return val;
        }
        return convert.convert(val);
    }
    /**
     * Revert Convert conversion types,
     * @param type attribute type information
     * @param val original value
     * @return the value of the conversion results
     */
    public String revert(AttributeType type, String val) {
        ValueConvertBase convert = this.getConvertInstance(type);
        if (null == convert) {
            return val;
        }
        // For YANG attributes with a date converter, a "Z" suffix is appended before reverting,
        // restoring the marker that convert strips; empty or null values stay unchanged.
        if (YangAttributeType.class.isAssignableFrom(type.getClass())
                && (DateValConvert.class.isAssignableFrom(convert.getClass()) || DataTimeValueConvert.class
                        .isAssignableFrom(convert.getClass()))) {
            val = StringUtils.isEmpty(val) ? val : (val + "Z");
        }
        return convert.revert(val);
    }
    /**
     * Get conversion instances
     * @param type attribute type information
     * @return conversion instances
     */
    private ValueConvertBase getConvertInstance(AttributeType type) {
        BasicType bType = type.getBasicType();
        if (null == bType) {
            return null;
        }
        String cName = null;
        // Reads lock the same map the static block fills, so lookups always see the registered
        // entries.
        synchronized (ValConvertSupport.convertMap) {
        	cName = ValConvertSupport.convertMap.get(bType);
        }
        if (null == cName) {
            return null;
        }
        ValueConvertBase convert = null;
        try {
            // A new converter is built on every call through its first declared constructor, so
            // each registered class needs a no-argument constructor first in declaration order.
            convert = (ValueConvertBase)(Class.forName(cName).getDeclaredConstructors()[0].newInstance());
        } catch (Exception e) {
        	LoggerFactory.getLogger(ValConvertSupport.class).error("Get instance failed.", e);
            return null;
        }
        return convert;
    }

    /**
     * Holder class creates the instance lazily on first getInstance call, relying on
     * class-initialization thread safety.
     */
    private static final class ValConvertSupportSingleton {
        private static final ValConvertSupport INSTANCE = new ValConvertSupport();
    }

    static {
        synchronized (convertMap) {
            // Only DATETIME is registered; other basic types pass through unchanged.
            convertMap
                    .put(
                            BasicType.DATETIME,
                            "com.huawei.vmf.qat.xmlprocessor.valconvert.DateValConvert");
        }
    }
}
