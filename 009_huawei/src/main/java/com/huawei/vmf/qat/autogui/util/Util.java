/*
 * Static helpers for GUI data: testing whether all key attributes of an MO type are read-only,
 * escaping double quotes, and filling enumeration combo items for tree-table leaf rows.
 */
package com.huawei.vmf.qat.autogui.util;

import com.huawei.vmf.common.schemaprocessor.infomodel.AccessLevel;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.widgetsdata.TreeTableLeafData;
import com.huawei.vmf.qat.common.CommonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Util {
    /**
     * Returns true when the type has no key attributes or every key is READ_ONLY. The first key
     * with any other access level makes the result false.
     */
    public static boolean isMOReadOnly(MOType type) {
        boolean res = true;
        List<AttributeType> keys = type.getKeyAttributeTypeList();

        if (CommonUtil.isEmpty(keys)) {
            return true;
        }

        for (AttributeType att : keys) {
            if (AccessLevel.READ_ONLY != att.getAccessLevel()) {
                res = false;
                break;
            }
        }

        return res;
    }

    public static String replaceQuot(String value) {
        if (null != value) {
            // Each double quote becomes "@quo@"; for example, a"b gives a@quo@b.
            return value.replaceAll("[\"]", "@quo@");
        } else {
            return "";
        }
    }

    public static void setComboItem2Attributes(List<TreeTableLeafData> attributesData, ComplexType motype) {
        Map<String, String> comboItems = null;
        for (TreeTableLeafData leafData : attributesData) {
            // Only leaves whose key-ref type is 3 are changed; other leaves keep their existing
            // combo items.
            if (3 != leafData.getKeyRefType())
                continue;
            String xpath = leafData.getXpath();
            AttributeType attribute = motype.getAttrType(xpath);
            String typeName = attribute.getTypeName();
            List<Object> comboObjs = attribute.getEnumeration();
            // Each matching leaf gets a fresh map from enumeration value to "/" + type name + "/"
            // + value; for example, value up of type Status maps to "/Status/up".
            comboItems = new HashMap<String, String>();
            for (Object comboObj : comboObjs) {
                String cellValue = "/" + typeName + "/" + comboObj.toString();
                comboItems.put(comboObj.toString(), cellValue);
            }
            leafData.setComboItems(comboItems);
        }
    }
}
