/*
 * Applies feature capability control entries to a schema's map from xpath to MO type, editing the
 * map and the type objects in place. reduceMOType dispatches on the entry's operation type. Class
 * and property controls delete a class or an attribute, but only when the entry's function value
 * parses to 0. Value-range controls overwrite an attribute's bounds or default. The property paths
 * find the owning MO type by trimming the attribute xpath one segment at a time until it is a map
 * key. The two instance-number operation types are accepted but change nothing.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl;

import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.schemaprocessor.infomodel.CtrlInfo;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.ValueType;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FeatureCapaReducer {
    private static final Logger logger = LoggerFactory.getLogger(FeatureCapaReducer.class);

    private static final int FUNC_REDUCE_VALUE = 0;

    //根据要限制的类型，对信息模型进行裁剪
    static void reduceMOType(Map<String, MOType> xpathToMOTypeMap, CtrlInfo ctrlInfo) {
        // Returns without changes whenever CommonUtil.checkPara reports true for the map and the
        // entry, so the switch below only sees inputs that pass that check.
        if (CommonUtil.checkPara(xpathToMOTypeMap, ctrlInfo)) {
            return;
        }

        switch (ctrlInfo.getOperationType()) {
            case CLASSCTRL:
                reduceClassCtrl(ctrlInfo, xpathToMOTypeMap);
                break;
            case PROPERTYCTRL:
                reducePropertyCtrl(ctrlInfo, xpathToMOTypeMap);
                break;
            case PROPERTYVALUERANGE:
                reducePropertyValueRange(ctrlInfo, xpathToMOTypeMap);
                break;
            case CLASSINSTANCENUM:
                reduceClassInstanceNum(ctrlInfo);
                break;
            case CLASSRELATIONINSTANCENUM:
                reduceClassRelationInstanceNum(ctrlInfo);
                break;
            default:
                // Unknown operation types are only logged; the map is left as it was.
                logger.info("no such operation type!");
        }
    }

    /**
     * Walks up from an attribute xpath to the nearest ancestor xpath that is a map key, e.g.
     * "/ne/port/speed" is not a key, so it becomes "/ne/port", which is a key and is returned.
     */
    private static String getMOTypeXpath(String attrTypeXpath, Map<String, MOType> xpathToMOTypeMap) {
        String moTypeXpath = attrTypeXpath;
        // The loop also stops once trimming leaves an empty string, and that empty string is
        // returned as the key to look up.
        while (moTypeXpath.getBytes(StandardCharsets.UTF_8).length > 0 && !xpathToMOTypeMap.containsKey(moTypeXpath)) {
            //如果属性的xpath取不到对应的对象的xpath，往前一级xpath再找。直到找到跟属性关联的对象xpath
            moTypeXpath = moTypeXpath.substring(0, moTypeXpath.lastIndexOf("/"));
        }
        return moTypeXpath;
    }

    /**
     * Only a value that parses to exactly 0 means reduce; "0" and "00" give true, "1" gives false.
     */
    private static boolean isReduceFuncValue(String funcValue) {
        try {
            int intFuncValue = Integer.parseInt(funcValue);
            return FUNC_REDUCE_VALUE == intFuncValue;
        } catch (NumberFormatException e) {
            logger.info("{} is not a Integer.", funcValue, e);
        }
        return false;
    }

    private static void reduceClassCtrl(CtrlInfo ctrlInfo, Map<String, MOType> xpathToMOTypeMap) {
        if (!isReduceFuncValue(ctrlInfo.getFuncAdjustiveValue())) {
            return;
        }
        // Only the entry for this exact xpath leaves the map, and it must leave before the parent
        // is looked up. Entries for types below it are not touched here.
        MOType moType = xpathToMOTypeMap.remove(ctrlInfo.getXPath());
        // A ctrl xpath that is not in the map leaves moType null here, and the entry is skipped.
        if (moType == null) {
            logger.info("no such mo type: {}", ctrlInfo.getXPath());
            return;
        }
        // The parent is fetched through the map by its own xpath and cast to MOTypeImpl, so that
        // the removed child can also be detached from its parent's child list.
        MOTypeImpl parentType = (MOTypeImpl) xpathToMOTypeMap.get(moType.getParent().getXPath());
        parentType.delMOType(ctrlInfo.getXPath());
    }

    private static void reduceClassInstanceNum(CtrlInfo ctrlInfo) {
    }

    private static void reduceClassRelationInstanceNum(CtrlInfo ctrlInfo) {
    }

    private static void reducePropertyCtrl(CtrlInfo ctrlInfo, Map<String, MOType> xpathToMOTypeMap) {
        if (!isReduceFuncValue(ctrlInfo.getFuncAdjustiveValue())) {
            return;
        }
        String ctrlInfoXpath = ctrlInfo.getXPath();

        // The control xpath names an attribute, so the owning MO type is found by walking up the
        // xpath rather than by a direct lookup.
        String moTypeXpath = getMOTypeXpath(ctrlInfoXpath, xpathToMOTypeMap);
        MOTypeImpl moType = (MOTypeImpl) xpathToMOTypeMap.get(moTypeXpath);
        if (moType == null) {
            logger.info("no mo type for attribute: {}", ctrlInfoXpath);
            return;
        }
        // The full attribute xpath is passed, not the MO type xpath, so the attribute is matched
        // by its own path inside its owner.
        moType.delAttrType(ctrlInfoXpath);
    }

    /**
     * Unlike the two removal paths, this one applies its values without checking the function
     * value.
     */
    private static void reducePropertyValueRange(CtrlInfo ctrlInfo, Map<String, MOType> xpathToMOTypeMap) {
        String ctrlInfoXpath = ctrlInfo.getXPath();
        String moTypeXpath = getMOTypeXpath(ctrlInfoXpath, xpathToMOTypeMap);
        MOType moType = xpathToMOTypeMap.get(moTypeXpath);
        if (moType == null) {
            logger.info("no mo type for attribute: {}", ctrlInfoXpath);
            return;
        }

        AttributeTypeImpl attrType = (AttributeTypeImpl) moType.getAttrType(ctrlInfoXpath);
        if (attrType == null) {
            logger.info("no such attribute type: {}", ctrlInfoXpath);
            return;
        }

        Map<ValueType, String> valueTypeMap = ctrlInfo.getResAdjustiveValue();
        // Each value-type entry is applied separately in the map's iteration order, so a single
        // control entry can set the maximum, the minimum and the default together.
        for (Map.Entry<ValueType, String> valueTypeEntry : valueTypeMap.entrySet()) {
            setPropertyValueRange(valueTypeEntry.getKey(), valueTypeEntry.getValue(), attrType);
        }
    }

    private static void setMaxPropertyValueRange(String value, AttributeTypeImpl attrType) {
        // Numeric attributes get an inclusive bound plus a tooltip that keeps the original text.
        // String attributes get a length limit instead. Attributes of any other kind are left
        // unchanged.
        if (attrType.isNumber()) {
            // Text that is not a number makes Double.valueOf throw NumberFormatException, and that
            // exception leaves this class.
            attrType.setMaxInclusive(Double.valueOf(value));
            attrType.setTooltipMaxValue(value);
        } else if (attrType.isString()) {
            // For strings the value is read as a length, e.g. "32" caps the attribute at 32
            // characters.
            attrType.setMaxLength(Long.parseLong(value));
        }
    }

    private static void setMinPropertyValueRange(String value, AttributeTypeImpl attrType) {
        if (attrType.isNumber()) {
            attrType.setMinInclusive(Double.valueOf(value));
            attrType.setTooltipMinValue(value);
        } else if (attrType.isString()) {
            attrType.setMinLength(Long.parseLong(value));
        }
    }

    private static void setPropertyValueRange(ValueType valueType, String value, AttributeTypeImpl attrType) {
        switch (valueType) {
            case MAXVALUE:
                setMaxPropertyValueRange(value, attrType);
                break;
            case MINVALUE:
                setMinPropertyValueRange(value, attrType);
                break;
            case DEFAULTVALUE:
                attrType.setDefaultValue(value);
                break;
            default:
                logger.info("no such value type!");
        }
    }
}
