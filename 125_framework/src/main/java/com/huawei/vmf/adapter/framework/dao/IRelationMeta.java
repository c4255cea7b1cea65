package com.huawei.vmf.adapter.framework.dao;

import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.Collection;

/**
 * 对象关联关系描述接口
 *
 */
public interface IRelationMeta
{
    /**
     * 根据父对象获取子对象在父中相处的字段名(一般为setXXX,getXXX中的XXX，首字母小写)
     *
     * @param childType, 子对象Class类型
     * @return 子对象在父对象中对应的字段名
     */
    String getChildFieldName(Class<?> childType);

    /**
     * For a one-to-many child, value is appended to the collection. For a one-to-one child, value
     * replaces the field.
     */
    void addChild(Object parent, Class<?> childType, Object value);

    /**
     * Returns null for null input. Otherwise it creates a new instance of the same class that
     * carries the same id and mapped property values.
     */
    Object cloneInstance(Object obj);

    /**
     * Returns the field value as it is stored, which is either a collection or a single object, or
     * null.
     */
    Object getChildren(Object obj, Class<?> clazz); // clazz must a child type. 返回Object

    <T extends VmfMO> Collection<T> getChildrenMo(VmfMO parent, Class<T> childType);

    <T> Collection<Class<? extends VmfMO>> getChildrenType();

    /**
     * 联通类和对象生成对象标识信息
     */
    String getIdentifyHashCode(Object obj);

    /**
     * 根据孩子生成父ID标识
     */
    String getParentHashCode(Object chilren);

    /**
     * This is true when the parent's key property names are a prefix of the given class's key
     * names.
     */
    boolean isOffspring(Class<?> offspringClass);

    /**
     * This also requires that the parent's key values equal the leading key values of the
     * offspring.
     */
    boolean isOffspring(VmfMO parentMo, VmfMO offspringMo);

    /**
     * The class must have a no-arg constructor. Failures throw IllegalArgumentException.
     */
    Object newInstance(Class<?> type);

    /**
     * 根据父对象的主键信息设置Child对象主键信息，只设置主键即可
     *
     * @param parent(入)
     * @param child(出)
     */
    void setChildKeyByParentKey(Object parent, Object child);

    /**
     * 设置子对象
     * @param parent
     * @param childType
     * @param value 属性有可能是Collection或者是VmfMo(一对一)
     */
    void setChildren(Object parent, Class<?> childType, Collection<?> value);

    /**
     * 根据子对象的主键信息设置Parent对象主键信息，只设置主键即可
     *
     * @param parent(出)
     * @param child(入)
     */
    void setParentKeyByChildKey(Object parent, Object child);
}
