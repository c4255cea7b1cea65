/*
 * Builds localized description text for a LightMO: the device IP, then a configuration
 * description. That description is a localized object name followed by parenthesised name=value
 * pairs. getObjectInfo and getActionObjectStr choose the object to describe. A type at the top
 * level, whose xpath has a single "/", lists all its attributes through getGlobalAttrOperInfo.
 * Deeper types list key attributes of themselves and of their keyed ancestors through
 * getObjectOperInfo and getOperAttrInfo. Every label and every choice or boolean value is resolved
 * through getObjetStr, which appends "_d" to an xpath and reads it from the schema's resource
 * file.
 */
package com.huawei.vmf.qat.service.util;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.MessageUtil;
import com.huawei.vmf.qat.service.domain.enumeration.LRVRType;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class VMTLogUtil extends Util {
    private VMTLogUtil() {

    }

    /**
     * 显示对象树上的节点的详细信息
     * @param mo 操作的节点
     * @param xPath 实例对象节点对应的配置路径
     * @param deviceIP 设备IP
     * @return 描述信息
     */
    public static String getDescripInfo(LightMO mo, String xPath, String vrId, String deviceIP, LRVRType type,
        String lang) {
        // Result shape: "<DEVICEINFORMATION text>:<deviceIP>, <CONFIGURATIONINFO text>:<object
        // info>".
        StringBuffer des = new StringBuffer();
        des.append(MessageUtil.getI18NMsg("DEVICEINFORMATION", lang));
        des.append(":");
        des.append(deviceIP);
        des.append(", ");
        des.append(MessageUtil.getI18NMsg("CONFIGURATIONINFO", lang));
        des.append(":");
        des.append(getObjectInfo(mo, xPath, lang));
        return des.toString();
    }

    public static String getObjectInfo(LightMO mo, String xPath, String lang) {
        StringBuffer objInfo = new StringBuffer();
        // A null mo yields an empty string.
        if (null == mo) {
            return objInfo.toString();
        }

        LightMO currentMO = null;
        String moXpath = mo.getMOType().getXPath();
        // When xPath names a type other than mo's, the first child of mo under xPath is described.
        // With no such child, mo itself is described under the label of xPath.
        if (!moXpath.equals(xPath)) {
            List<LightMO> childMOs = mo.getChildren(xPath);
            if (childMOs != null && !childMOs.isEmpty()) {
                currentMO = childMOs.get(0);
            } else {
                currentMO = mo;
            }

        } else {
            currentMO = mo;
        }
        SchemaId schemaId = mo.getMOType().getSchema().getSchemaId();
        if (null != currentMO) {
            // 当前对象节点数据
            List<LightMO> children = mo.getAllChildren();
            String resPath = xPath;
            // 如果this节点是根节点,则应该用去掉"/"的路径来取国际化资源
            if (null == currentMO.getMOType().getParent() && !CommonUtil.isEmpty(children)) {
                resPath = xPath.substring(1);
            }

            String objectStr = getObjetStr(schemaId, resPath, lang);
            objInfo.append(objectStr);
            // A lastIndexOf("/") of 0 means a single-level xpath such as "/system", which lists
            // all attributes. A deeper one such as "/system/ifm" lists key attributes along its
            // ancestor chain.
            if (currentMO.getMOType().getXPath().lastIndexOf("/") == 0) {
                objInfo.append(getGlobalAttrOperInfo(currentMO, lang));
            } else {
                objInfo.append(getObjectOperInfo(currentMO, true, lang));
            }
        }

        else {
            if (!CommonUtil.isEmpty(mo.getMethodName())) {
                objInfo.append(getObjetStr(schemaId, mo.getMOType().getXPath(), lang));
                objInfo.append("(");
                objInfo.append(getObjetStr(schemaId, xPath, lang));
                objInfo.append(")");
            }
        }
        return objInfo.toString();
    }

    /**
     * Uses the same top-level or deeper split as getObjectInfo, but labels the result with
     * actionXPath and always describes mo itself.
     */
    public static String getActionObjectStr(LightMO mo, String actionXPath, String lang) {
        StringBuffer objInfo = new StringBuffer();
        if (null == mo) {
            return objInfo.toString();
        }
        SchemaId schemaId = mo.getMOType().getSchema().getSchemaId();
        objInfo.append(getObjetStr(schemaId, actionXPath, lang));
        if (mo.getMOType().getXPath().lastIndexOf("/") == 0) {
            objInfo.append(getGlobalAttrOperInfo(mo, lang));
        } else {
            objInfo.append(getObjectOperInfo(mo, true, lang));
        }
        return objInfo.toString();
    }

    /**
     * 获取路径对应的国际化值
     * <p>
     * 
     * @param schemaId
     * @param xPath 模型路径
     * @param lang 语言的类型
     * @return 返回路径对应的国际化值
     */
    public static String getObjetStr(SchemaId schemaId, String xPath, String lang) {
        // Example: xPath "/a/b" is looked up as key "/a/b_d" in the schema's resource file name
        // plus ".xml". The boolean branches below fall back to a generic message when this returns
        // null.
        String fileName = ConfigFrameUtil.getSchemaResFileName(schemaId) + ".xml";
        String resPath = xPath + "_d";
        return MessageUtil.getI18NSchemaMsg(fileName, resPath, lang);
    }

    /**
     * 获取模型的属性值
     * @param rootMO 操作节点
     * @return 操作节点的属性值
     */
    private static String getGlobalAttrOperInfo(LightMO rootMO, String lang) {
        SchemaId schemaId = rootMO.getMOType().getSchema().getSchemaId();
        // Keys of the attribute map are xpaths resolved to attribute types. Unknown types and
        // password attributes are left out of the text.
        Map<String, String> operAttrMap = rootMO.getAttributes();
        if (CommonUtil.isEmpty(operAttrMap)) {
            return "";
        }
        Iterator<Map.Entry<String, String>> entrySetIte = operAttrMap.entrySet().iterator();
        StringBuffer operInfoBuffer = new StringBuffer();
        Map.Entry<String, String> entry = null;
        operInfoBuffer.append("(");
        while (entrySetIte.hasNext()) {
            entry = entrySetIte.next();
            AttributeType attrType = rootMO.getMOType().getAttrType(entry.getKey());
            if (null == attrType || attrType.isPassword() ) {
                continue;
            }
            String value = entry.getValue();
            String tempValue = value;
            // A choice value is localized under "/<typeName>/<value>", and a boolean the same way.
            // Example: type "bool", value "true" looks up "/bool/true_d", then falls back to
            // "isBoolean_true_d".
            if (attrType.isChoice()) {
                String typeName = attrType.getTypeName();
                value = "/" + typeName + "/" + value;
                tempValue = getObjetStr(schemaId, value, lang);
            } else if (attrType.isBoolean()) {
                String typeName = attrType.getTypeName();
                String cellValue = "/" + typeName + "/" + value;
                tempValue = getObjetStr(schemaId, cellValue, lang);
                if (tempValue == null) {
                    tempValue = MessageUtil.getI18NMsg("isBoolean" + "_" + entry.getValue() + "_d", lang);
                }
            }

            operInfoBuffer.append(getObjetStr(schemaId, entry.getKey(), lang) + "=" + tempValue + ",");
        }
        if (!CommonUtil.isEmpty(operAttrMap)) {
            // Drops the comma after the last pair before closing the parenthesis.
            operInfoBuffer.deleteCharAt(operInfoBuffer.length() - 1);
        }
        operInfoBuffer.append(")");
        return operInfoBuffer.toString();
    }

    /**
     * 获取对象操作的具体信息，包含各级父节点的key属性信息
     * @param operMO 操作MO
     * @param isAdd 是否添加括号
     * @return 操作的对象信息
     */

    private static String getObjectOperInfo(LightMO operMO, boolean isAdd, String lang) {
        StringBuffer objInfo = new StringBuffer();

        // Attributes are chosen in order: the type's key attributes. If there are none and operMO
        // has children, its first child's key attributes are used. If still none, all of the
        // type's attributes are used.
        List<AttributeType> attributeTypes = operMO.getMOType().getKeyAttributeTypeList();
        List<LightMO> children = operMO.getAllChildren();
        if (CommonUtil.isEmpty(attributeTypes) && !CommonUtil.isEmpty(children)) {
            operMO = children.get(0);
            attributeTypes = operMO.getMOType().getKeyAttributeTypeList();
        }
        if (CommonUtil.isEmpty(attributeTypes)) {
            attributeTypes = operMO.getMOType().getAllAttributeTypeList();
        }

        if (!CommonUtil.isEmpty(attributeTypes)) {
            List<String> temps = new ArrayList<String>();
            // Walks upward, adding a parenthesised key list for each ancestor below the top level.
            // It stops at the first such ancestor that has no key attributes, while single-level
            // ancestors are passed over without stopping the walk.
            LightMO parentMO = operMO.getParent();
            // 去除根节点
            while (null != parentMO) {
                if (parentMO.getMOType().getXPath().lastIndexOf("/") != 0) {
                    if (CommonUtil.isEmpty(parentMO.getMOType().getKeyAttributeTypeList())) {
                        break;
                    }
                    temps.add(getOperAttrInfo(parentMO, true, lang));
                }
                parentMO = parentMO.getParent();
                if (parentMO == null) {
                    break;
                }
            }

            // temps was filled from nearest to farthest ancestor. Reading it backwards puts the
            // outermost first, e.g. "(name=a)(id=1)", followed by operMO's own list.
            for (int i = temps.size() - 1; i >= 0; i--) {
                objInfo.append(temps.get(i));
            }
            objInfo.append(getOperAttrInfo(operMO, isAdd, lang));
        }

        return objInfo.toString();
    }

    /**
     * 获取对象操作属性的具体信息
     * @param operMO 操作MO
     * @param isAdd 是否添加括号
     * @return 操作的属性信息
     */

    private static String getOperAttrInfo(LightMO operMO, boolean isAdd, String lang) {
        StringBuffer objInfo = new StringBuffer();
        List<AttributeType> attributeTypes = operMO.getMOType().getKeyAttributeTypeList();
        SchemaId schemaId = operMO.getMOType().getSchema().getSchemaId();
        List<LightMO> children = operMO.getAllChildren();
        // Applies the same fallback as getObjectOperInfo: the first child's key attributes, then
        // all of the type's attributes.
        if (CommonUtil.isEmpty(attributeTypes) && !CommonUtil.isEmpty(children)) {
            operMO = children.get(0);
            attributeTypes = operMO.getMOType().getKeyAttributeTypeList();
        }
        if (isAdd) {
            objInfo.append("(");
        }
        if (CommonUtil.isEmpty(attributeTypes)) {
            attributeTypes = operMO.getMOType().getAllAttributeTypeList();
        }
        Map<String, String> attrValues = operMO.getAttributes();
        for (AttributeType attributeType : attributeTypes) {
            if (null == attributeType || attributeType.isPassword()) {
                continue;
            }

            // Attributes that are null, password-typed, or missing from operMO's attribute map are
            // skipped.
            if (!attrValues.containsKey(attributeType.getXPath())) {
                continue;
            }
            String attributeName = getObjetStr(schemaId, attributeType.getXPath(), lang);
            String attributeValue = operMO.getAttributeValue(attributeType);
            String attributeDisplayValue = operMO.getAttributeDisplayValue(attributeType);
            String tempValue;
            // The display value is preferred over the raw value. For choice and boolean types, the
            // localized raw value replaces both.
            if (!CommonUtil.isEmpty(attributeDisplayValue)) {
                tempValue = attributeDisplayValue;
            } else {
                tempValue = attributeValue;
            }

            if (attributeType.isChoice()) {
                String typeName = attributeType.getTypeName();
                attributeValue = "/" + typeName + "/" + attributeValue;
                tempValue = getObjetStr(schemaId, attributeValue, lang);
            } else if (attributeType.isBoolean()) {
                String typeName = attributeType.getTypeName();
                String cellValue = "/" + typeName + "/" + attributeValue;
                tempValue = getObjetStr(schemaId, cellValue, lang);
                if (tempValue == null) {
                    tempValue = MessageUtil.getI18NMsg("isBoolean" + "_" + attributeValue + "_d", lang);
                }
            }
            objInfo.append(attributeName + "=" + tempValue + ",");
        }
        // Removes the trailing comma left by the last pair.
        objInfo = objInfo.deleteCharAt(objInfo.length() - 1);
        if (isAdd) {
            objInfo.append(")");
        }
        return objInfo.toString();
    }

}
