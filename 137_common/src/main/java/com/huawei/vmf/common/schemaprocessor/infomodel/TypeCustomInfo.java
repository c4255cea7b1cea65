package com.huawei.vmf.common.schemaprocessor.infomodel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 该类用于保存自定义类型的信息，包括xpath、customType、guiType等，保存了自定义操作需要的全部信息。
 **/
public class TypeCustomInfo {
    /**
     * xpath and schemaType are independent; nothing here checks that schemaType matches the xpath.
     */
    private String xpath;

    private List<String> guiTypes = new ArrayList<String>();

    private CustomInfoType customType;

    private Map<String, String> customAttributes = new HashMap<String, String>();

    private Type schemaType;

    private String customTypeDescribe;

    /** @return the customTypeDescribe */
    public String getCustomTypeDescribe() {
        return customTypeDescribe;
    }

    /** @param customTypeDescribe the customTypeDescribe to set */
    public void setCustomTypeDescribe(String customTypeDescribe) {
        this.customTypeDescribe = customTypeDescribe;
    }

    /** @param schemaType the schemaType to set */
    public void setSchemaType(Type schemaType) {
        this.schemaType = schemaType;
    }

    /** @return the schemaType */
    public Type getSchemaType() {
        return schemaType;
    }

    /**
     * @param xpath
     * @param guiTypes
     * @param customType
     * @param customAttr
     */
    public TypeCustomInfo(String xpath, List<String> guiTypes, CustomInfoType customType,
            Map<String, String> customAttr) {
        this.xpath = xpath;
        this.guiTypes.addAll(guiTypes);
        this.customType = customType;
        this.customAttributes.putAll(customAttr);
    }

    /**
     * @param attributeName 属性名称
     * @param defaultValue 默认值
     * @return 返回属性值；
     */
    public String getCustomAttributeValue(String attributeName, String defaultValue) {
        // A key mapped to null also yields defaultValue, as does a missing key.
        String attrValue = customAttributes.get(attributeName);
        return null == attrValue ? defaultValue : attrValue;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getXpath()).append(getGuiTypes()).append(getCustomType()).append(getCustomAttributes());
        return sb.toString();
    }

    /** @return the customAttributes */
    public Map<String, String> getCustomAttributes() {
        return customAttributes;
    }

    /** @return the customType */
    public CustomInfoType getCustomType() {
        return customType;
    }

    /** @return the guiTypes */
    public List<String> getGuiTypes() {
        return guiTypes;
    }

    /** @return the xpath */
    public String getXpath() {
        return xpath;
    }
}
