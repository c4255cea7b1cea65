package com.huawei.vmf.qat.xmlprocessor.infomodel;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.PropertyType;
import com.huawei.vmf.qat.common.domain.GUIType;

import java.util.List;
import java.util.Map;

/**
 * This interface refers to MO entity and it is used to manage MO tree.
 */
public interface LightMO {
    /**
     * To add a new child LightMO object into children LightMO list in the
     * parent LightMO object.
     * 
     * @param newChild
     *            the new LightMO object added into children LightMO list
     */
    void addChild(LightMO newChild);
    
    /**
     * To add the child LightMO object list into the children LightMO list.
     * 
     * @param childList
     *            the child LightMO object list added into children LightMO list
     */
    void addChildren(List<LightMO> childList);
    
    /**
     * To add a union type into attribute property.
     * 
     * @param attriName
     *            attributeName
     * @param unionTypeName
     *            union type name
     */
    void addUnionType(String attriName, String unionTypeName);
    
    /**
     * To create a new LightMO object, which is the same with the current MO.
     * But it includes all the properties of the object( such as attributes,
     * children, reference count).
     * 
     * @return object of LightMo
     */
    Object createHeavyClone();
    
    /**
     * To create a new LightMO object, which is the same with the current MO.
     * But it includes all the properties of the object( such as attributes,
     * children, reference count).
     * 
     * @return object of LightMo
     */
    Object createDeepHeavyClone();
    
    /**
     * To create a new LightMO object, which is similar to the current MO But it
     * does not include all the properties of the object( such as attributes,
     * children, reference count).
     * 
     * @return object of LightMo
     */
    Object createSimpleClone();
    
    /**
     * To delete the child LightMO object from children.
     * 
     * @param delChild
     *            the delete child LightMO object from children
     */
    void delChildByKey(LightMO delChild);
    
    /**
     * To delete the corresponding child LightMO object from children.
     * 
     * @param child
     *            the child LightMO object from children should be deleted
     */
    void deleteChild(LightMO child);
    
    /**
     * To encrypt password attribute value.
     */
    void encryptPasswordAttributeValue();
    
    /**
     * To get the map for all the attribute properties.
     * 
     * @return the attributeProperties
     */
    Map<String, Map<String, String>> getAllAttributeProperties();
    
    /**
     * To get all children LightMO object list of the parent LightMO.
     * 
     * @return all children LightMO object list of the parent LightMO
     */
    List<LightMO> getAllChildren();
    
    /**
     * To get all children LightMO objects of the parent LightMO as a map.
     * 
     * @return all children LightMO object map of the parent LightMO
     */
    Map<String, List<LightMO>> getAllChildrenMap();
    
    /**
     * To get the attribute display value.
     * 
     * @param attr
     *            the object includes attriType described the operation object
     * @return string object of the attribute display value
     */
    String getAttributeDisplayValue(AttributeType attr);
    
    /**
     * To get corresponding attribute display value.
     * 
     * @param attrName
     *            the attribute name
     * @return string object of the corresponding attribute display value
     */
    String getAttributeDisplayValue(String attrName);
    
    /**
     * To get corresponding attribute property.
     * 
     * @param attrName
     *            the attribute name
     * @return Map object of the corresponding attribute property
     */
    Map<String, String> getAttributeProperties(String attrName);
    
    /**
     * To get the attribute property value represent by propertyType.
     * 
     * @param attrName
     *            the attribute name
     * @param propertyType
     *            the propertyType enum refers to attribute or property value
     *            which will destroy
     * @return String object refers to the attribute property value
     */
    String getAttributeProperty(String attrName, PropertyType propertyType);
    
    /**
     * To get the value of the attribute named attrName and propertyName.
     * 
     * @param attrName
     *            the attribute name
     * @param propertyName
     *            the attribute property name
     * @return String object refers to the value of attribute property
     */
    String getAttributeProperty(String attrName, String propertyName);
    
    /**
     * To get the attributes of the MoType of the engine.
     * 
     * @return attribute map refers to MoType of engine
     */
    Map<String, String> getAttributes();
    
    /**
     * To get the attribute value of the operation object.
     *
     * @param attr
     *            the attriType is described the operation object
     * @return string object refers to getting the corresponding attribute value
     */
    String getAttributeValue(AttributeType attr);

    /**
     * To get the attribute value.
     * 
     * @param attrName
     *            the name of the object which was operated
     * @return string object of the attribute value
     */
    String getAttributeValue(String attrName);
    
    /**
     * To get corresponding child LightMO object from children LightMO list.
     * 
     * @param child
     *            the child LightMo object whose corresponding object will be
     *            got
     * @return LightMO refers to the child LightMO object get from children
     *         LightMO list
     */
    LightMO getChild(LightMO child);
    
    /**
     * To get corresponding child LightMO object from children LightMO list.
     * 
     * @param contentType
     *            the contentType
     * @param keyAttrNames
     *            key-value pair
     * @return LightMO refers to child LightMO object
     */
    LightMO getChild(MOType contentType, Map<String, String> keyAttrNames);
    
    /**
     * To get corresponding child LightMO object from children LightMO list.
     * 
     * @param contentType
     *            the contentType
     * @param keyAttrNames
     *            key-value pair
     * @return LightMO object
     */
    LightMO getChild(String contentType, Map<String, String> keyAttrNames);

    /**
     * To get the child LightMO object of the given MoType corresponding to
     * the given child.
     * 
     * @param moType
     *            the MoType of the child
     * @param child
     *            the child LightMO object to look for
     * @return the corresponding child LightMO object
     */
     LightMO getChildMO(MOType moType, LightMO child);

    
    /**
     * To get the LightMO object list whose MoType matched the input
     * moTypeName.
     * 
     * @param moTypeName
     *            the MoType name
     * @return the LightMO object list
     */
    List<LightMO> getChildren(MOType moTypeName);
    
    /**
     * To get the LightMO object list whose MoType matched the input
     * moTypeName.
     * 
     * @param moTypeName
     *            the MoType name
     * @return the LightMO object list
     */
    List<LightMO> getChildren(String moTypeName);
    
    /**
     * To get the descendant LightMO object of the given MoType corresponding
     * to the given LightMO object.
     * 
     * @param moType
     *            MoType
     * @param keyAttrNames
     *            the LightMO object to look for
     * @return LightMO object
     */
    LightMO getDescendantMo(MOType moType, LightMO keyAttrNames);
    
    /**
     * To get the LightMO object list whose MoTypes are equal with the input
     * moType.
     * 
     * @param moType
     *            the MoType
     * @return the LightMO object list
     */
    List<LightMO> getDescendants(MOType moType);
    
    /**
     * To get the LightMO object list whose MoTypes are equal with the input
     * moTypeName.
     * 
     * @param moTypeName
     *            the MoType
     * @return the LightMO object list
     */
    List<LightMO> getDescendants(String moTypeName);
    
    /**
     * To get display fields of current LightMo node. <br>
     * 
     * Such as when we want to show the data of current MO, its attributes
     * contain couples of MO attributes, but we may only want to show
     * two(typically, name and mo type name) of its attributes on the
     * configuration page. These two attributes are display attributes for the
     * MO data. To obtain the display attributes, we can add a list element into
     * brick schema to record what fields need to be displayed, and then when
     * parser parse the xml data into MO, MO can get the attribute list and
     * record it into displayFieldsMap with pair format key-value, and when
     * displaying the MO data on page, the GUI component can easily get the
     * display attribute list from MO and display them on page.
     * 
     * @return Map
     */
    Map<String, String> getDisplayAttributes();
    
    /**
     * To get all the value list for the method info.
     * 
     * @return the methodInfoValues
     */
    List<String> getMethodInfoValues();
    
    /**
     * To get MethodName value.
     * 
     * @return String object of MethodName
     */
    String getMethodName();
    
    /**
     * To get the MoType for the LightMO object.
     * 
     * @return the MOType of the LightMO object
     */
    MOType getMOType();
    
    /**
     * To get the Parent for the LightMO object.
     * 
     * @return the LightMo parent object to be got
     */
    LightMO getParent();
    
    /**
     * To get the map for all the propeties.
     * 
     * @return the propeties
     */
    Map<String, String> getProperties();
    
    /**
     * To get the properties value represent by propertyType.
     * 
     * @param propertyType
     *            the propertyType enum refers to attribute or property value
     *            which will destroy
     * @return String object refers to the MO property value
     */
    String getPropertyValue(PropertyType propertyType);
    
    /**
     * To get the properties value represent by property name.
     * 
     * @param propertyName
     *            the property name
     * @return String object refers to the MO property value
     */
    String getPropertyValue(String propertyName);
    
    /**
     * To get root level LightMO by its MO.
     * 
     * @return the root level LightMO
     */
    LightMO getRootMO();
    
    /**
     * To get the union type name.
     * 
     * @param attributeName
     *            the attribute name which union type name should be get
     * @return string object union type name
     */
    String getUnionTypeName(String attributeName);
    
    /**
     * To judge whether the children LightMO object list has the corresponding
     * child LightMO object.
     * 
     * @param child
     *            the child LightMo object whose corresponding object will be
     *            got
     * @return boolean value if children has child LightMo object true is
     *         returned, otherwise false is returned
     */
    boolean hasChild(LightMO child);
    
    /**
     * To judge whether a children LightMO object has another child object only
     * based on LightMO key.
     * 
     * @param child
     *            the corresponding child LightMo object
     * @return boolean value if children has child LightMo object true is
     *         returned, otherwise false is returned
     */
    boolean hasChildOffline(LightMO child);
    
    /**
     * Judge whether the LightMO object has children LightMO object.
     * 
     * @return boolean value if children not null or empty true is returned,
     *         otherwise false is returned
     */
    boolean hasChildren();
    
    /**
     * To compare two LightMO object whether their Key attributes are equal.
     * 
     * 
     * @param tarMO
     *            that should be compared whether is equal with source LightMO
     *            object on their Key attributes
     * @param moLevel
     *            boolean object for it
     * @return boolean value if the two MOs are equal return true, otherwise
     *         return false
     */
    boolean isEquals(LightMO tarMO, boolean moLevel);

    
    /**
     * To compare two LightMO object whether their Key attributes are equal.
     * 
     * @param tarMO
     *            that should be compared whether is equal with source LightMO
     *            object on their Key attributes
     * @param recursive
     *            boolean object for it
     * @return boolean value if the two MOs are equal return true, otherwise
     *         return false
     */
    boolean isEqualsByKey(LightMO tarMO, boolean recursive);
    
    /**
     * To compare two maps whether their Key-Value pairs are equal.
     * 
     * @param keyAttrNames
     *            key-value pair maps
     * @return boolean object if the two MOs are equal return true, otherwise
     *         return false
     */
    boolean isEqualsByKey(Map<String, String> keyAttrNames);

    /**
     * To merge the given LightMO object into the current LightMO object.
     * 
     * @param tarMO
     *            the LightMo object that should be merged into the current
     *            LightMo object
     * @return the merge result
     */
    boolean merge(LightMO tarMO);

    /**
     * To put all the attributes map into the original map.
     * 
     * @param attrName
     *            all the attributes needed put into map
     */
    void putAttributeProperties(Map<String, Map<String, String>> attrName);
    
    /**
     * To put the attribute properties to the original AttributeProperties. <br>
     * 
     * @param attributeName
     *            the attribute name
     * @param properties
     *            convert attribute properties into the original
     *            AttributeProperties
     */
    void putAttributeProperties(String attributeName, Map<String, String> properties);
    
    /**
     * To set the attributes values.
     * 
     * @param attributes
     *            put all the attributes to original map
     */
    void putAttributes(Map<String, String> attributes);
    
    /**
     * To set the attributes values.
     * 
     * @param tparPropeties
     *            put all the properties to original map
     */
    void putProperties(Map<String, String> tparPropeties);

    
    /**
     * To remove all the attributes for the object.
     */
    Map<String, String> removeAllAttributes();
    
    /**
     * To remove all children MO for the object.
     * 
     * @return Map<String,List <LightMO>> object
     */
    Map<String, List<LightMO>> removeAllChildrenMO();

    /**
     * To remove all properties in map.
     * 
     * @return Map remove the properties
     */
    Map<String, String> removeAllProperties();
    
    /**
     * To remove attribute value of the brick schema A.
     * 
     * @param attr
     *            include attribute the brick schema A
     */
    void removeAttributeValue(AttributeType attr);

    
    /**
     * Clean the Attribute value described the attrName.
     * 
     * @param attrName
     *            the name of the attribute which will be removed
     * @return string object contain the attribute value
     */
    String removeAttriubteValue(String attrName);
    
    /**
     * To remove the corresponding child LightMO object from children LightMO
     * list.
     * 
     * @param child
     *            the child whose corresponding object will be removed from the
     *            children LightMO list
     * @return boolean value if one child object is removed return true,
     *         otherwise return false
     */
    boolean removeChildMo(LightMO child);
    
    /**
     * To delete children from project.
     * 
     * @param contentType
     *            the MoType name
     * @return List<LightMO> refers to children will be deleted
     *         from project
     */
    List<LightMO> removeChildrenMo(String contentType);
    
    /**
     * To remove the children nodes whose value is null.
     */
    void removeNullChildMos();
        
    /**
     * To remove corresponding property value. <br>
     * 
     * Note: please make sure the property named propertyName is existed, or
     * else it will be returned null, when use it later to do other operation on
     * MO tree, it will lead to NullPointerException.
     * 
     * @param attrName
     *            the attribute name
     * @param propertyName
     *            the property name
     * @return String object
     */
    String removePropertyValue(String attrName, String propertyName);
    
    /**
     * To remove corresponding property value. <br>
     * 
     * Note: please make sure the property named propertyName is existed, or
     * else it will be returned null, when use it later to do other operation on
     * MO tree, it will lead to NullPointerException.
     * 
     * @param attributeName
     *            the attribute name
     * @param propertyType
     *            the property will be removed from map
     * @return String object
     */
    String removePropertyValue(AttributeType attributeName, PropertyType propertyType);
    
    
    /**
     * To remove corresponding properties values. <br>
     * 
     * Note: please make sure the properties are all existed, or else it will be
     * returned null, when use it later to do other operation on MO tree, it
     * will lead to NullPointerException.
     * 
     * @param attrName
     *            the attribute name
     */
    void removePropertyValues(String attrName);
    
    /**
     * To remove corresponding properties values. <br>
     * 
     * Note: please make sure the properties are all existed, or else it will be
     * returned null, when use it later to do other operation on MO tree, it
     * will lead to NullPointerException.
     * 
     * @param attr
     *            the attribute name
     */
    void removePropertyValues(AttributeType attr);
    
    /**
     * To reset encrypted password.
     */
    void resetPasswordAttributeValue();

    /**
     * To set attribute display value.
     * 
     * @param attrName
     *            data name will be set
     * @param displayValue
     *            new setting data name
     */
    void setAttributeDisplayValue(String attrName, String displayValue);
    
    /**
     * To set attribute display value on the level described the MoType.
     * 
     * @param attr
     *            the type for the MoType will be set values
     * @param displayValue
     *            attri values in displayFieldsMap
     */
    void setAttributeDisplayValue(AttributeType attr, String displayValue);
    
    /**
     * To set full display values.
     * 
     * @param tarAttrValuesMap
     *            put the the specific attriTypes values into displayFieldsMap
     */
    void setAttributeDisplayValues(Map<String, String> tarAttrValuesMap);

    /**
     * To set property value for attributeProperties.
     * 
     * @param attrName
     *            the attribute name
     * @param propertyType
     *            the property type
     * @param propValue
     *            the property value
     */
    void setAttributePropertyValue(String attrName, PropertyType propertyType, String propValue);
    
    /**
     * To set user collection value for attribute property.
     * 
     * @param attrName
     *            the attribute name
     * @param propertyName
     *            the property name
     * @param propValue
     *            the property value for attributeProperties
     */
    void setAttributePropertyValue(String attrName, String propertyName, String propValue);
    
    /**
     * To set value for the corresponding attribute.
     * 
     * @param attrName
     *            the attribute will be be set
     * @param propValue
     *            the property value for attributeProperties
     */
    void setAttributeValue(String attrName, String propValue);
    
    /**
     * To set attribute value.
     * 
     * @param attr
     *            the attribute value will be set
     * @param attriValue
     *            the property value will be set
     */
    void setAttributeValue(AttributeType attr, String attriValue);
    
    /**
     * To set all the data for the engine.
     * 
     * @param tarValues
     *            all the data for the engine will be set
     */
    void setAttributeValues(Map<String, String> tarValues);
    
    /**
     * To set the values for MethodInfo.
     * 
     * @param methodInfoValues
     *            the methodInfoValues to set
     */
    void setMethodInfoValues(List<String> methodInfoValues);
    
    /**
     * To set values for MethodName.
     * 
     * @param methodName
     *            the methodName sets up MethodName
     */
    void setMethodName(String methodName);
    
    /**
     * To set the Parent for the LightMO object.
     * 
     * @param newParent
     *            the LightMo object to be set
     */
    void setParent(LightMO newParent);
    
    /**
     * To set property value.
     * 
     * @param propName
     *            the property name
     * @param value
     *            the property value
     */
    void setPropertyValue(String propName, String value);
    
    /**
     * To set propeties key and value sets.
     * 
     * @param attrType
     *            the property type
     * @param propertyValue
     *            each value to be set
     */
    void setPropertyValue(PropertyType attrType, String propertyValue);
    
    /**
     * To verify whether an attribute value is correct according to the schema.
     * 
     * @param attrName
     *            attribute name
     * @param attrValue
     *            attribute value
     * @return true if the attribute value is correct, false if not
     */
    boolean verifyAttributeValue(String attrName, String attrValue);
    
    /**
     * set attribute sort value.
     * 
     * @param attr
     *            attribute name
     * @param sortValue
     *            sortValue
     */
    void setAttributeSortValue(String attr, long sortValue);
    
    /**
     * get attribute sort value.
     * 
     * @param attr
     *            attribute name
     * @return sortValue
     */
    long getAttributeSortValue(String attr);
    
    /**
     * To get displayXpathList.
     * 
     * @return the displayXpathList
     */
    List<String> getDisplayXpathList();
    
    /**
     * To get the GUIType.
     * 
     * @return the guiType
     */
    GUIType getGUIType();
    
    /**
     * To set the guiType.
     * 
     * @param guiType
     *            the guiType to set
     */
    void setGUIType(GUIType guiType);
}
