/*
 * Looks up one entry by name in an extension attribute list and returns its value trimmed, or "-1"
 * when the list is null, the name is not found, or the value is blank.
 */
package com.huawei.nglct.nemgr.otn.flayer.util;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNameAndValueString;

import java.util.Iterator;

/**
 * OTN链路工具类
 */
public class TEFlayerUtil {

    /**
     * 根据属性名获取属性值，未找到或值为空时返回"-1"
     *
     * @param extAttr 扩展属性列表
     * @param name 属性名
     * @return String
     */
    public static String getExtAttrValue(AsnNVSList extAttr, String name) {
        String result = String.valueOf(-1);
        if (extAttr == null) {
            return result;
        }
        Iterator<AsnNameAndValueString> attrItr = extAttr.iterator();
        while (attrItr.hasNext()) {
            AsnNameAndValueString nameAndValString = attrItr.next();
            // The match is exact and case-sensitive, and break keeps the first match. A null name
            // never matches, because String.equals(null) is false.
            if (new String(nameAndValString.name).equals(name)) {
                result = new String(nameAndValString.value);
                break;
            }
        }
        // A value of "  " trims to empty and gives "-1", while " 5 " gives "5". A stored "-1"
        // cannot be told apart from a missing entry.
        if (result.trim().isEmpty()) {
            return String.valueOf(-1);
        }
        return result.trim();
    }
}
