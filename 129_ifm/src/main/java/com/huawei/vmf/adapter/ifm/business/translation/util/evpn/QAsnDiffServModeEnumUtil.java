/*
 * Translates field values between their text form and numeric codes, in both directions, using a
 * fixed table built once in the static block. The table has two levels: the outer key is the field
 * name (such as "color" or "trustType") and the inner map links each text value to its code.
 * transferToAsnValue reads the inner map forward, transferToEvpnValue scans it in reverse, and the
 * two-argument forms supply -1 or "--" as the default. Every call is logged at info level.
 */
package com.huawei.vmf.adapter.ifm.business.translation.util.evpn;

import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class QAsnDiffServModeEnumUtil {
    private static final Logger log = LoggerFactory.getLogger(QAsnDiffServModeEnumUtil.class);

    /**
     * ASN和EVPN的颜色,优先级枚举值双向映射关系
     */
    private static final Map<String, Map<String, Integer>> EVPN_ASN_VALUES;

    /**
     * No inner map holds -1, so a result of -1 from the two-argument transferToAsnValue always
     * means the lookup failed.
     */
    private static final Integer INVALID_ASN_VALUE = -1;

    /**
     * No inner map has "--" as a key, so this result from the two-argument transferToEvpnValue
     * marks a failed reverse lookup.
     */
    private static final String INVALID_EVPN_VALUE = "--";

    /**
     * These constants repeat codes from the maps below: SHORT_PIPE_MODE 2 matches "shortPipe",
     * IPDSCP_TRUST_TYPE 2 matches "ipdscp" and RED_COLOR 2 matches "red", so a changed map value
     * must be changed here too.
     */
    private static final int SHORT_PIPE_MODE = 2;
    private static final int UNIFORM_MODE = 3;
    private static final int IPDSCP_TRUST_TYPE = 2;
    private static final int AF2_PUB = 2;
    private static final int AF3_PUB = 3;
    private static final int AF4_PUB = 4;
    private static final int BE_PUB = 5;
    private static final int CS6_PUB = 6;
    private static final int CS7_PUB = 7;
    private static final int EF_PUB = 8;
    private static final int RED_COLOR = 2;
    private static final int YELLOW_COLOR = 3;

    static {
        Map<String, Integer> pipeModeMap = Maps.newHashMap();
        pipeModeMap.putIfAbsent("pipe", 1);
        pipeModeMap.putIfAbsent("shortPipe", 2);
        pipeModeMap.putIfAbsent("uniform", 3);

        Map<String, Integer> booleanMap = Maps.newHashMap();
        booleanMap.putIfAbsent("true", 1);
        booleanMap.putIfAbsent("false", 0);

        Map<String, Integer> trustTypeMap = Maps.newHashMap();
        trustTypeMap.putIfAbsent("outpri", 0);
        trustTypeMap.putIfAbsent("inpri", 1);
        trustTypeMap.putIfAbsent("ipdscp", 2);

        Map<String, Integer> phbMap = Maps.newHashMap();
        phbMap.putIfAbsent("af1", 1);
        phbMap.putIfAbsent("af2", 2);
        phbMap.putIfAbsent("af3", 3);
        phbMap.putIfAbsent("af4", 4);
        phbMap.putIfAbsent("be", 5);
        phbMap.putIfAbsent("cs6", 6);
        phbMap.putIfAbsent("cs7", 7);
        phbMap.putIfAbsent("ef", 8);

        Map<String, Integer> colorMap = Maps.newHashMap();
        colorMap.putIfAbsent("green", 1);
        colorMap.putIfAbsent("red", 2);
        colorMap.putIfAbsent("yellow", 3);

        Map<String, Map<String, Integer>> tempMap = new HashMap<>();
        tempMap.put("type", pipeModeMap);
        tempMap.put("phb", phbMap);
        tempMap.put("color", colorMap);

        // enableState and splitMode share one booleanMap instance, and type, ingressType and
        // egressType share pipeModeMap, so an edit to either inner map changes every field that
        // points at it.
        tempMap.put("enableState", booleanMap);
        tempMap.put("splitMode", booleanMap);

        tempMap.put("ingressType", pipeModeMap);
        tempMap.put("egressType", pipeModeMap);
        tempMap.put("trustType", trustTypeMap);

        // Only the outer map is wrapped as unmodifiable; the inner maps stay ordinary HashMaps,
        // reachable only through this private field.
        EVPN_ASN_VALUES = Collections.unmodifiableMap(tempMap);
    }

    private QAsnDiffServModeEnumUtil() {

    }

    /**
     * 根据evpn值转化为ASN值,当映射不到时返回默认值
     *
     * @param enumName        所需转换的字段
     * @param evpnValue       evpn的值
     * @param defaultAsnValue 默认的ASN值
     * @return ASN值
     */
    public static Integer transferToAsnValue(String enumName, String evpnValue, Integer defaultAsnValue) {
        log.info("enum : {}, evpn : {}, default asn : {}", enumName, evpnValue, defaultAsnValue);
        // The lookup has two levels, and an unknown field name and an unknown value both fall to
        // defaultAsnValue: ("phb", "ef") gives 8, while ("phb", "af5") gives the default. A null
        // enumName or evpnValue also yields the default, because these HashMaps hold no null keys.
        return Optional.ofNullable(EVPN_ASN_VALUES.get(enumName)).map(map -> map.getOrDefault(evpnValue, defaultAsnValue))
            .orElse(defaultAsnValue);
    }

    /**
     * 根据evpn值转化为ASN值,当映射不到时返回默认值
     *
     * @param enumName  所需转换的字段
     * @param evpnValue evpn的值
     * @return ASN值
     */
    public static Integer transferToAsnValue(String enumName, String evpnValue) {
        return transferToAsnValue(enumName, evpnValue, INVALID_ASN_VALUE);
    }

    /**
     * 根据ASN值转化为evpn值,当映射不到时返回默认值
     *
     * @param enumName         所需转换的字段
     * @param asnValue         asn的值
     * @param defaultEvpnValue 默认的evpn值
     * @return evpn值
     */
    public static String transferToEvpnValue(String enumName, Integer asnValue, String defaultEvpnValue) {
        log.info("enum : {}, asn : {}, defaultEvpn : {}", enumName, asnValue, defaultEvpnValue);
        // The reverse lookup scans the entries for the first value equal to asnValue. Within each
        // inner map the values are distinct, so at most one entry matches: ("color", 2) gives
        // "red" and ("trustType", 2) gives "ipdscp". A null asnValue matches nothing, because
        // equals(null) is false, so the default is returned.
        return Optional.ofNullable(EVPN_ASN_VALUES.get(enumName)).map(
            map -> map.entrySet().stream().filter(entry -> entry.getValue().equals(asnValue)).findFirst().map(Map.Entry::getKey)
                .orElse(defaultEvpnValue)).orElse(defaultEvpnValue);
    }

    /**
     * 根据ASN值转化为evpn值,当映射不到时返回默认值
     *
     * @param enumName 所需转换的字段
     * @param asnValue asn的值
     * @return evpn值
     */
    public static String transferToEvpnValue(String enumName, Integer asnValue) {
        return transferToEvpnValue(enumName, asnValue, INVALID_EVPN_VALUE);
    }
}
