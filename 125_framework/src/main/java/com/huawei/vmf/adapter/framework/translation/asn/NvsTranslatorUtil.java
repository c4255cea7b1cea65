/*
 * Converts between MO properties and QAsnNVSList lists of name/value strings. Decoding goes
 * through parseMoValue, where getNVsMap turns the list into a name-to-string map cached in the
 * context and a type-specific IValueParser converts one string. The context's operation type then
 * decides whether the result is passed to setMOProperty and recorded as a modify change. Encoding
 * reads a property by reflection, renders it as a string and appends a name/value entry, skipping
 * properties a modify did not touch. Decoding needs an operation type set in the context.
 */
package com.huawei.vmf.adapter.framework.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.util.ReflectHelper;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.math.BigInteger;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 *  Nvs类转换辅助类
 *  <br>
 *
 */
public abstract class NvsTranslatorUtil {

    /** true */
    public static final String DEFAULT_TRUE = "T";

    /** false */
    public static final String DEFAULT_FALSE = "F";

    /**
     * Index 0 is the true token and the last index the false token; boolValue reads
     * caller-supplied tokens with the same layout.
     */
    private static final String[] DEFAULT_TRUE_FALSE_VALUES = {DEFAULT_TRUE, DEFAULT_FALSE};

    /**
     * An incoming -1 is read as no value, so integerValue returns null for it; INVALID_LONG_VALUE
     * plays the same role for longValue.
     */
    private static final Integer INVALID_INT_VALUE = -1;

    private static final Long INVALID_LONG_VALUE = -1L;

    /**
     * Prefix of the context property key under which getNVsMap caches a list's map.
     */
    private static final String PROPERTY_NAME_OF_NV = "PROPERTY_NAME_OF_NV_";

    /**
     * Lets parsers throw the checked VMFException, which java.util.function.Function could not.
     */
    @FunctionalInterface
    private interface IValueParser<T> {
        T parse(String value) throws VMFException;
    }

    /**
     * 构造函数<br>
     *
     */
    private NvsTranslatorUtil() {
    }

    /**
     * 从QAsnNVSList中获取qasnAttrName属性值，并转换为BidIntegerType类型，保存到moValue对象中
     * qasnAttrName属性不存在的情况分为两种：1）向函数传入的qasnNVList为空，2）qasnNVList中没有名字为qasnAttrName的属性
     * moValue可能为：1）null，2）不为null。moValue的处理取决于context的操作类型
     * @param qasnNVList 属性集合，可能为null
     * @param qasnAttrName 属性集合中名字，可能为null
     * @param moAttrName moValue对象中存放属性值的属性名
     * @param moValue 输出参数
     * @param context
     * @param <T>
     * @return
     * @throws VMFException
     */
    public static <T extends VmfMO> BigInteger bigIntegerValue(QAsnNVSList qasnNVList, String qasnAttrName, String moAttrName, T moValue,
        IAsnTranslationContext context) throws VMFException {
        return parseMoValue(qasnNVList, qasnAttrName, moAttrName, moValue, context, (IValueParser<BigInteger>) v -> {
            try {
                BigInteger asnValue = new BigInteger(v);
                // A value equal to AsnUtil.INVALID_BIGINTEGER_VALUE decodes to null; any other
                // number is returned.
                if (!Objects.equals(asnValue, AsnUtil.INVALID_BIGINTEGER_VALUE)) {
                    return asnValue;
                }
            } catch (NumberFormatException e) {
                // Non-numeric text is wrapped in VMFException 1107499865 instead of being returned
                // as null.
                throw new VMFException(1107499865, e);
            }
            return null;
        });
    }

    /**
     * 从QAsnNVSList中获取qasnAttrName属性值，并转换为Boolean类型，保存到moValue对象中
     * qasnAttrName属性不存在的情况分为两种：1）向函数传入的qasnNVList为空，2）qasnNVList中没有名字为qasnAttrName的属性
     * moValue可能为：1）null，2）不为null。moValue的处理取决于context的操作类型
     * @param qasnNVList 属性集合，可能为null
     * @param qasnAttrName 属性集合中名字，可能为null
     * @param moAttrName moValue对象中存放属性值的属性名
     * @param moValue 输出参数
     * @param context
     * @param trueFalseValues true和false值在QAsnNameAndValueString中对应的名字。若该参数为null，
     *                        则默认true对应"T"，false对应"F"
     * @param <T>
     * @return
     * @throws VMFException
     */
    public static <T extends VmfMO> Boolean boolValue(QAsnNVSList qasnNVList, String qasnAttrName, String moAttrName, T moValue,
        IAsnTranslationContext context, String... trueFalseValues) throws VMFException {
        return parseMoValue(qasnNVList, qasnAttrName, moAttrName, moValue, context, (IValueParser<Boolean>) v -> {
            String trueV = DEFAULT_TRUE_FALSE_VALUES[0];
            String falseV = DEFAULT_TRUE_FALSE_VALUES[DEFAULT_TRUE_FALSE_VALUES.length - 1];
            // Custom tokens apply only when at least two are given: the first means true, the
            // second false, and any extras are ignored. For example, boolValue(..., "1", "0") maps
            // "1" to TRUE, "0" to FALSE and "T" to null; with one token or none, the defaults T
            // and F hold.
            if (trueFalseValues != null && trueFalseValues.length >= DEFAULT_TRUE_FALSE_VALUES.length) {
                trueV = trueFalseValues[0];
                falseV = trueFalseValues[DEFAULT_TRUE_FALSE_VALUES.length - 1];
            }
            if (Objects.equals(trueV, v)) {
                return Boolean.TRUE;
            }

            if (Objects.equals(falseV, v)) {
                return Boolean.FALSE;
            }
            // Text matching neither token decodes to null, not to an error.
            return null;
        });
    }

    /**
     * 将moValue中的moAttrName属性转换为String类型，保存到qasnNVList的name为qasnAttrName的属性值中
     * @param qasnNVList 属性集合，可能为null，为null时函数直接返回
     * @param qasnAttrName 属性集合中名字
     * @param moAttrName moValue对象中存放属性值的属性名
     * @param moValue 输入参数
     * @param context
     * @param <T>
     * @throws VMFException
     */
    public static <T extends VmfMO> void encodeValue(QAsnNVSList qasnNVList, String qasnAttrName, String moAttrName, T moValue,
        IAsnTranslationContext context) throws VMFException {
        if (qasnNVList == null) {
            return;
        }
        // Reads the property by reflection through ReflectHelper, then delegates to the overload
        // that takes the value.
        Object value = ReflectHelper.getInstance().getPropertyValue(moValue, moAttrName);
        encodeValue(qasnNVList, qasnAttrName, moAttrName, moValue, context, value);
    }

    /**
     * 将moValue中的moAttrName属性转换为String类型，保存到qasnNVList的name为qasnAttrName的属性值中
     * @param qasnNVList 属性集合，可能为null，为null时函数直接返回
     * @param qasnAttrName 属性集合中名字
     * @param moAttrName moValue对象中存放属性值的属性名
     * @param moValue 输入参数
     * @param context
     * @param value 参数moValue的moAttrName的属性值
     * @param <T>
     * @throws VMFException
     */
    public static <T extends VmfMO> void encodeValue(QAsnNVSList qasnNVList, String qasnAttrName, String moAttrName, T moValue,
        IAsnTranslationContext context, Object value) throws VMFException {
        if (qasnNVList == null) {
            return;
        }

        // 修改操作，不是修改的字段，moValue中即使有moAttrName这个属性也不能对qasnAttrName进行操作
        if (Objects.equals(EOperationType.MODIFY, context.getOperType()) && !AsnTranslatorUtil
            .isModifyProperty(context, moValue, moAttrName)) {
            // During a modify, a property outside the modified set is never written, even when the
            // MO holds a value for it.
            return;
        }

        // moValue中moName属性值为null时，需要设置qasnNVList的name为qasnAttrName的属性为""
        if (value == null) {
            // 仅在修改字段中包含这个属性的情况下，才设置该属性为空
            if (AsnTranslatorUtil.isModifyProperty(context, moValue, moAttrName)) {
                // A null value is sent as an empty string only when the property belongs to the
                // modify; in every other case a null property adds no entry.
                QAsnNameAndValueString nv = new QAsnNameAndValueString();
                nv.name = StringUtil.globalByte(qasnAttrName);
                nv.value = StringUtil.globalByte("");
                qasnNVList.add(nv);
            }
            return;
        }

        QAsnNameAndValueString nv = new QAsnNameAndValueString();
        nv.name = StringUtil.globalByte(qasnAttrName);
        // Non-null values go through encodeValue(Object): Boolean TRUE becomes T, FALSE becomes F,
        // and anything else its toString().
        nv.value = StringUtil.globalByte(encodeValue(value));
        qasnNVList.add(nv);
    }

    /**
     * 将qasnNVList转换成Map<String, String>格式加入到context中，以便后续接口操作，
     * context中存储该数据的名字根据qasnNVList的hash生成。
     * context中已存在该数据时，直接返回已存储的数据
     * @param qasnNVList
     * @param context
     * @return
     */
    public static Map<String, String> getNVsMap(QAsnNVSList qasnNVList, IAsnTranslationContext context) {
        if (qasnNVList == null) {
            // A null list gets an immutable empty map, and nothing is cached.
            return Collections.emptyMap();
        }

        // The cache key comes from the list's hashCode, so repeated lookups during one translation
        // build the map only once. Any list with the same hash code shares the cached map.
        Object propertyValue = context.getProperty(getNVsKey(qasnNVList));
        if (propertyValue != null) {
            return (Map<String, String>) propertyValue;
        }

        Map<String, String> ret = new HashMap<String, String>();
        for (Object o : qasnNVList) {
            QAsnNameAndValueString v = (QAsnNameAndValueString) o;
            // If a name occurs twice, the later entry wins.
            ret.put(StringUtil.globalString(v.name), StringUtil.globalString(v.value));
        }

        context.addProperty(getNVsKey(qasnNVList), ret);

        return ret;
    }

    /**
     * 从QAsnNVSList中获取qasnAttrName属性值，并转换为Integer类型，保存到moValue对象中
     * qasnAttrName属性不存在的情况分为两种：1）向函数传入的qasnNVList为空，2）qasnNVList中没有名字为qasnAttrName的属性
     * moValue可能为：1）null，2）不为null。moValue的处理取决于context的操作类型
     * @param qasnNVList 属性集合，可能为null
     * @param qasnAttrName 属性集合中名字，可能为null
     * @param moAttrName moValue对象中存放属性值的属性名
     * @param moValue 输出参数
     * @param context
     * @param <T>
     * @return
     * @throws VMFException
     */
    public static <T extends VmfMO> Integer integerValue(QAsnNVSList qasnNVList, String qasnAttrName, String moAttrName, T moValue,
        IAsnTranslationContext context) throws VMFException {
        return parseMoValue(qasnNVList, qasnAttrName, moAttrName, moValue, context, (IValueParser<Integer>) v -> {
            try {
                Integer asnValue = Integer.parseInt(v);
                // For example, "-1" decodes to null, "42" to 42, and "abc" raises VMFException
                // 1107499865.
                if (!Objects.equals(asnValue, INVALID_INT_VALUE)) {
                    return asnValue;
                }
            } catch (NumberFormatException e) {
                throw new VMFException(1107499865, e);
            }
            return null;
        });
    }

    /**
     * 从QAsnNVSList中获取qasnAttrName属性值，并转换为Long类型，保存到moValue对象中
     * qasnAttrName属性不存在的情况分为两种：1）向函数传入的qasnNVList为空，2）qasnNVList中没有名字为qasnAttrName的属性
     * moValue可能为：1）null，2）不为null。moValue的处理取决于context的操作类型
     * @param qasnNVList 属性集合，可能为null
     * @param qasnAttrName 属性集合中名字，可能为null
     * @param moAttrName moValue对象中存放属性值的属性名
     * @param moValue 输出参数
     * @param context
     * @param <T>
     * @return
     * @throws VMFException
     */
    public static <T extends VmfMO> Long longValue(QAsnNVSList qasnNVList, String qasnAttrName, String moAttrName, T moValue,
        IAsnTranslationContext context) throws VMFException {
        return parseMoValue(qasnNVList, qasnAttrName, moAttrName, moValue, context, (IValueParser<Long>) v -> {
            try {
                Long asnValue = Long.parseLong(v);
                // Same rules as integerValue over the long range: -1 gives null, and text that is
                // not a long throws VMFException 1107499865.
                if (!Objects.equals(asnValue, INVALID_LONG_VALUE)) {
                    return asnValue;
                }
            } catch (NumberFormatException e) {
                throw new VMFException(1107499865, e);
            }
            return null;
        });
    }

    /**
     * 从QAsnNVSList中获取qasnAttrName属性值，并转换为String类型，保存到moValue对象中
     * qasnAttrName属性不存在的情况分为两种：1）向函数传入的qasnNVList为空，2）qasnNVList中没有名字为qasnAttrName的属性
     * moValue可能为：1）null，2）不为null。moValue的处理取决于context的操作类型
     * @param qasnNVList 属性集合，可能为null
     * @param qasnAttrName 属性集合中名字，可能为null
     * @param moAttrName moValue对象中存放属性值的属性名
     * @param moValue 输出参数
     * @param context
     * @param <T>
     * @return
     * @throws VMFException
     */
    public static <T extends VmfMO> String strValue(QAsnNVSList qasnNVList, String qasnAttrName, String moAttrName, T moValue,
        IAsnTranslationContext context) throws VMFException {
        // Identity parser: the string is returned unchanged.
        return parseMoValue(qasnNVList, qasnAttrName, moAttrName, moValue, context, (IValueParser<String>) v -> v);
    }

    private static String encodeValue(Object value) {
        if (value == null) {
            // Not reached from the public encodeValue, which handles null itself before calling
            // this.
            return "";
        }

        if (value instanceof Boolean) {
            if (Boolean.TRUE.equals(value)) {
                return DEFAULT_TRUE;
            }

            return DEFAULT_FALSE;
        }
        return value.toString();
    }

    private static String getNVsKey(QAsnNVSList qasnNVList) {
        return PROPERTY_NAME_OF_NV + qasnNVList.hashCode();
    }

    private static <T> T parseMoValue(QAsnNVSList qasnNVList, String qasnAttrName, String moAttrName,
        VmfMO moValue, IAsnTranslationContext context, IValueParser<T> parser) throws VMFException {
        Map<String, String> map = getNVsMap(qasnNVList, context);
        // Also null when the list is null or lacks the name.
        String v = map.get(qasnAttrName);
        T moV = null;
        // The parser runs only for values StringUtil.isEmpty does not flag; otherwise moV stays
        // null.
        if (!StringUtil.isEmpty(v)) {
            moV = parser.parse(v);
        }
        // A context without an operation type makes this switch throw NullPointerException, and
        // any type not listed below throws VMFException 1107498880.
        switch (context.getOperType()) {
            case CREATE:
            case PREDEPLOY:
            case GET:
            case GETCONFIG:
                // Create, predeploy and the get variants always pass the result on, even when it
                // is null, so an absent name and an empty value both give null.
                setMOProperty(moValue, moAttrName, moV);
                return moV;
            case MODIFY:
                // 修改操作时，没传的字段不处理
                if (v == null) {
                    return null;
                }
                setMOProperty(moValue, moAttrName, moV);
                AsnTranslatorUtil.addModifyChangeRecord(moV, null, moAttrName, moValue, context);
                return moV;
            default:
                throw new VMFException(1107498880);
        }
    }

    private static void setMOProperty(VmfMO moValue, String moAttrName, Object asnValue) {

    }
}
