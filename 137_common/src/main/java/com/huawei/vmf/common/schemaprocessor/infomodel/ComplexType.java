package com.huawei.vmf.common.schemaprocessor.infomodel;

import java.util.List;
import java.util.Map;

/**
 * Complex type interface. This type represents basic information of a schema complex type.A complex
 * type include attribute, attribute group, and elements etc.
 */
public interface ComplexType extends Type
{
    /**
     * <br>add a Attribute Type Group</br>
     * 
     * @param atg Attribute Type Group
     */
    void addAttributeTypeGroup (AttributeTypeGroup atg);

    /**
     * <br>add a Method</br>
     * 
     * @param propName String
     * @param prop Type
     */
    void addMethod (String propName, Type prop);
    
    /**
     * <br>get All AttributeType For this MO(include all parent)</br>
     * 
     * @return List<AttributeType>
     */
    List<AttributeType> getAllAttributeTypeList ();

    /**
     * <br>get All PropertyType For this MO(include all parent)</br>
     * 
     * @return List<PropertyType>
     */
    List<PropertyType> getAllAttributePropertyTypeList ();
    
    /**
     * <br>get all PropertyTyoe Map include all parent nodes</br>
     * 
     * @return Map<String,PropertyType>
     */
    Map<String, PropertyType> getAllPropertyTypesMap ();
    
    
    /**
     * 获取全部属性或对象类型列表，包括MO本身的、绑定选项属性组的、文件选项属性组的，
     * 包含所有父类的
     * 
     * @return List&lt;Type&gt;
     */
    List<Type> getAllTypes ();
    
    
    /**
     * 获取全部属性或对象类型的Map，包括MO本身的、绑定选项属性组的、文件选项属性组的，
     * 包含所有父类的
     * 
     * @return Map&lt;String, Type&gt;
     */
    Map<String, Type> getAllTypesMap ();

    /**
     * <br>get AttributeTypeGroup this includes the Attribute</br>
     * 
     * @param xPath String
     * @return AttributeTypeGroup
     */
    AttributeTypeGroup getAttributeTypeGroup (String xPath);

    /**
     * <br>get all AttributeTypeGroup this includes the Attribute</br>
     * 
     * @return List<AttributeTypeGroup>
     */
    List<AttributeTypeGroup> getAttributeTypeGroupList ();
    
    /**
     * <br>根据Xpath获取本Mo下一个AttrType</br>
     * 
     * @param xPath String
     * @return AttributeType
     */
    AttributeType getAttrType (String xPath);

    /**
     * <br>根据Xpath删除节点</br>
     * 
     * @param xPath String
     */
    void removeAttrType (String xPath);

    /**
     * <br>根据Xpath删除节点</br>
     * 
     * @param xPath String
     */
    void removeMOType (String xPath);

    /**
     * <br>get Configurable list</br>
     * 
     * @return List<AttributeType>
     */
    List<AttributeType> getConfList ();
    
    /**
     * <br>get Direct Child MOType by xpath</br>
     * 
     * @param xPath String
     * @return MOType
     */
    MOType getDirectChildMOType (String xPath);

    /**
     * <br>get Direct Children</br>
     * 
     * @return List<Type>
     */
    List<Type> getDirectChildren ();

    /**
     * <br>get DirectChildren MOType, not AttributeType</br>
     * 
     * @return List<MOType>
     */
    List<MOType> getDirectChildrenMOType ();
    
    /**
     * <br>get DirectChildren MOType, xpath, not AttributeType</br>
     * 
     * @return List<String>
     */
    List<String> getDirectChildrenMOTypeXPath ();

    /**
     * <br>get a List of Key Attribute</br>
     * 
     * @return List<AttributeType>
     */
    List<AttributeType> getKeyAttributeTypeList();

    /**
     * <br>get a method MOType</br>
     * 
     * @param propName String
     * @return Type
     */
    Type getMethod (String propName);
    
    /**
     * <br>get a method MOType Map<Name,MOType></br>
     * 
     * @return Map<String,Type>
     */
    Map<String, Type> getMethods ();
    
    /**
     * <br>get Self parent Attribute TypeGroup</br>
     * 
     * @return List<AttributeTypeGroup>
     */
    List<AttributeTypeGroup> getSelfAttrTypeGroups ();
    
    /**
     * <br>get Self parent Attribute Type</br>
     * 
     * @return List<AttributeType>
     */
    List<AttributeType> getSelfAttrTypes ();
    
    /**
     * <br>get Self parent Children</br>
     * 
     * @return List<Type>
     */
    List<Type> getSelfChildren ();

    /**
     * <br>get Self parent Children</br>
     * 
     * @return Map<String,Type>
     */
    Map<String, Type> getSelfChildrenMap ();

    /**
     * <br>get Self parent Configurable list</br>
     * 
     * @return List<AttributeType>
     */
    List<AttributeType> getSelfConfList ();

    /**
     * <br>get SelfState list</br>
     * 
     * @return List<AttributeType>
     */
    List<AttributeType> getSelfStateList ();
    
    /**
     * <br>
     * 获取 State列表节点属性
     * </br>
     * 
     * @return List
     */
    List<AttributeType> getStateList ();
    
    /**
     * <br>根据Xpath判断是否有这个孩子</br>
     * 
     * @param xPath String
     * @return boolean
     */
    boolean hasDescendant (String xPath);
    
    /**
     * Whether child objects are deleted automatically together with this type.
     */
    boolean isAutoDeleteChildren ();

    /**
     * Whether this is a ZO type.
     */
    boolean isZOType();
    
    /**
     * <br>获取指定属性</br>
     * 
     * @param xPath String
     * @return PropertyType
     */
    @Override
    PropertyType getPropType(String xPath);
}
