/*
 * Carries one custom marker on a public type: its CustomInfoType, the type and service names, GUI
 * element types, a map of custom attributes and a dom4j Element. All state is read and written
 * through plain getters and setters, which store and return references without copying.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Element;

public class PubtypeTypeCustomInfo {
    /**
     * 定制类型
     */
    private CustomInfoType customType;
    /**
     * Not set by either constructor, so it stays null until setCustomTypeDescribe is called.
     */
    private String customTypeDescribe;
    /**
     * gui元素类型
     */
    private List<String> guiTypes = new ArrayList<String>();

    /**
     * Set by the full constructor or by setTypeName; null after the no-argument constructor.
     */
    private String typeName;
    /**
     * 自定义属性
     */
    private Map<String, String> customAttributes = new HashMap<String, String>();
    /**
     * 服务名
     */
    private String serviceName;
    /**
     * customTypeElement
     */
    private Element customTypeElement;

    /**
     * Field initializers run first, so guiTypes and customAttributes briefly hold empty
     * collections and then take the caller's references, which may be null; customTypeDescribe is
     * left null.
     */
    public PubtypeTypeCustomInfo(String typeName, CustomInfoType customType,
            List<String> guiTypes, Map<String, String> customAttributes,
            Element customTypeElement, String serviceName) {
        super();
        this.customType = customType;
        this.guiTypes = guiTypes;
        this.typeName = typeName;
        this.customAttributes = customAttributes;
        this.customTypeElement = customTypeElement;
        this.serviceName = serviceName;
    }

    /**
     * Leaves guiTypes and customAttributes as empty collections and every other field null, to be
     * filled through the setters.
     */
    public PubtypeTypeCustomInfo() {
    }

    /**
     * @return customType
     */
    public CustomInfoType getCustomType() {
        return customType;
    }

    /**
     * @return customTypeDescribe
     */
    public String getCustomTypeDescribe() {
        return customTypeDescribe;
    }

    /**
     * @return guiTypes
     */
    public List<String> getGuiTypes() {
        // Returns the stored list itself, so changes the caller makes show up in this object.
        return guiTypes;
    }

    /**
     * @return typeName
     */
    public String getTypeName() {
        return typeName;
    }

    /**
     * @return customAttributes
     */
    public Map<String, String> getCustomAttributes() {
        // Returns the live map; adding entries through it changes this object's attributes.
        return customAttributes;
    }

    /**
     * @return serviceName
     */
    public String getServiceName() {
        return serviceName;
    }

    /**
     * @return customTypeElement
     */
    public Element getCustomTypeElement() {
        return customTypeElement;
    }

    /**
     * @param customType
     *            要设置的 customType
     */
    public void setCustomType(CustomInfoType customType) {
        this.customType = customType;
    }

    /**
     * @param customTypeDescribe
     *            要设置的 customTypeDescribe
     */
    public void setCustomTypeDescribe(String customTypeDescribe) {
        this.customTypeDescribe = customTypeDescribe;
    }

    /**
     * @param guiTypes
     *            要设置的 guiTypes
     */
    public void setGuiTypes(List<String> guiTypes) {
        // Keeps the given list reference, replacing the default empty list.
        this.guiTypes = guiTypes;
    }

    /**
     * @param typeName
     *            要设置的 typeName
     */
    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * @param customAttributes
     *            要设置的 customAttributes
     */
    public void setCustomAttributes(Map<String, String> customAttributes) {
        this.customAttributes = customAttributes;
    }

    /**
     * @param serviceName
     *            要设置的 serviceName
     */
    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * @param customTypeElement
     *            要设置的 customTypeElement
     */
    public void setCustomTypeElement(Element customTypeElement) {
        this.customTypeElement = customTypeElement;
    }

}
