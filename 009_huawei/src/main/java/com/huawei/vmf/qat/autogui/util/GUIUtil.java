/*
 * Static helpers that turn schema types, attribute types and LightMO objects into strings for the
 * GUI: row ids, i18n keys, schema file names and cleaned attribute values. Four xpath sets are
 * filled once, when the class loads, from comma-separated SystemConfiguration properties. The
 * support and exclude checks only test membership in those sets. If a property is absent, its set
 * stays empty, so supportLocalize returns true for every xpath and the other three checks return
 * false.
 */
package com.huawei.vmf.qat.autogui.util;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.PropertyType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.SystemConfiguration;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.dom4j.Element;

public abstract class GUIUtil {

    private static Set<String> notSupportLocalizeFeature = new HashSet<String>();

    private static Set<String> supportDefaultFeature = new HashSet<String>();

    private static Set<String> nosupportDefaultXpath = new HashSet<String>();

    private static Set<String> excludeEnumValueXpath = new HashSet<String>();

    static {
        // The properties are read only in this static block, and nothing else in the class
        // reassigns the sets.
        String notSupportLocaleTimeAttrs = SystemConfiguration.getProperty("notSupportLocaleTime");
        if (null != notSupportLocaleTimeAttrs) {
            notSupportLocalizeFeature = CommonUtil.array2Set(notSupportLocaleTimeAttrs.split(","));
        }
        String supportDefaultAttrs = SystemConfiguration.getProperty("supportDefault");
        if (null != supportDefaultAttrs) {
            supportDefaultFeature = CommonUtil.array2Set(supportDefaultAttrs.split(","));
        }

        String nosupportDefaultAttrs = SystemConfiguration.getProperty("FlexE-nosupportDefault");
        if (null != nosupportDefaultAttrs) {
            nosupportDefaultXpath = CommonUtil.array2Set(nosupportDefaultAttrs.split(","));
        }
        String excludeEnumValueAttrs = SystemConfiguration.getProperty("exclude_Enum_Value_Xpath");
        if (null != excludeEnumValueAttrs) {
            excludeEnumValueXpath = CommonUtil.array2Set(excludeEnumValueAttrs.split(","));
        }
    }

    /**
     * Each "/" becomes "_0" before the marker and suffix are appended; for example, "/a/b" with
     * suffix "1" gives "_0a_0b@xp_la@1".
     */
    public static String genRowId(String xpath, String suffix) {
        return xpath.replaceAll("/", "_0") + "@xp_la@" + suffix;
    }

    /**
     * Results follow the order of attributesXPath, taking the first attribute whose xpath matches
     * each entry. Entries with no match are skipped, and an xpath listed twice adds the same
     * attribute twice.
     */
    public static List<AttributeType> getAttributes(List<AttributeType> attributes, List<String> attributesXPath) {
        List<AttributeType> selectAttributes = new ArrayList<AttributeType>();
        for (String xpath : attributesXPath) {
            for (AttributeType attribute : attributes) {
                if (xpath.equals(attribute.getXPath())) {
                    selectAttributes.add(attribute);
                    break;
                }
            }
        }

        return selectAttributes;
    }

    /**
     * A null type returns null. Otherwise the MO's raw value for that type goes through the String
     * overload below.
     */
    public static String getAttributeValue(AttributeType attributeType, LightMO mo) {
        if (null == attributeType) {
            return null;
        }

        return getAttributeValue(attributeType, mo.getAttributeValue(attributeType));
    }

    /**
     * With a null type the value is returned as it is. An empty value gives "". Otherwise "\n" and
     * "\r" are removed, so "fe80::\r\n1" becomes "fe80::1", and only the ipv6Address custom type
     * is passed through StringUtil.toDefaultLocaleUpperCase.
     */
    public static String getAttributeValue(AttributeType attributeType, String originalValue) {
        if (null == attributeType) {
            return originalValue;
        }

        if (CommonUtil.isEmpty(originalValue)) {
            return "";
        }
        originalValue = originalValue.replaceAll("\n", "").replaceAll("\r", "");
        return attributeType.isCustomType("ipv6Address") ? StringUtil.toDefaultLocaleUpperCase(originalValue)
                : originalValue;
        
    }

    /**
     * Resolves the attribute type from the MO's own type by xpath, then delegates to the LightMO
     * overload.
     */
    public static String getAttributeValue(String attributeXpath, LightMO mo) {
        return getAttributeValue(mo.getMOType().getAttrType(attributeXpath), mo);
    }

    public static String getEndLabel(String labelName) {
        return "</" + labelName + ">";
    }

    /**
     * A root type (one with no parent) gives "/" + name + "_d", a child type gives its full xpath
     * + "_d", and null gives "".
     */
    public static String getI18nKey(Type type) {
        String key = null;
        if (null == type) {
            key = "";
        } else if (null == type.getParent()) {
            key = "/" + type.getName() + "_d";
        } else {
            key = type.getXPath() + "_d";
        }

        return key;
    }

    /**
     * Builds "schema:" + device type + "_" + device version + "_" + first xpath step; for example,
     * xpath "/ifm/interfaces" contributes "ifm". The xpath must have a leading "/" followed by at
     * least one step.
     */
    public static String getSchemaFileName(Type type) {
        if (null == type) {
            return "";
        }
        String[] xpaths = type.getXPath().split("/");
        SchemaId schemaId = type.getSchema().getSchemaId();

        return "schema:" + schemaId.getDeviceType() + "_" + schemaId.getDeviceVersion() + "_"
                + xpaths[GUIConstants.SCHEMA_POS];
    }

    public static String getWidgetType(Element widgetElement) {
        return widgetElement.attributeValue(GUIConstants.ATTRIBUTE.CLASS);
    }

    public static boolean supportLocalize(String xpath) {
        return !notSupportLocalizeFeature.contains(xpath);
    }
    
    /**
     * Drops the last step of the property's xpath, turning "/a/b/p" into "/a/b", and asks the MO
     * for the property under that parent path.
     */
    public static String getAttributePropValue(PropertyType propType, LightMO mo) {
        if (null == propType) {
            return null;
        }
        
        return mo.getAttributeProperty(propType.getXPath().substring(0, propType.getXPath().lastIndexOf("/")), propType);
    }
    
    /**
     * True only for xpaths listed in the supportDefault property, unlike supportLocalize, which is
     * true unless an xpath is listed.
     */
    public static boolean supportDefault(String xpath) {
        return supportDefaultFeature.contains(xpath);
    }

    public static boolean flexEnosupportDefault(String xpath) {
        return nosupportDefaultXpath.contains(xpath);
    }
    
    public static boolean excludeEnumValue(String xpath) {
        return excludeEnumValueXpath.contains(xpath);
    }
}
