/*
 * Attribute group type: a complex type that holds attributes and child MO types but no methods.
 * Attributes are kept in a map keyed by xpath. Deleting by id tries this group's own map first and
 * only then recurses into nested groups. The simple copy sets the isOption flag on top of the base
 * clone.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl;

import com.huawei.vmf.common.schemaprocessor.core.SchemaNode;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeTypeGroup;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AttributeTypeGroupImpl extends AbstractComplexType implements AttributeTypeGroup
{
    
    public AttributeTypeGroupImpl(Schema schema, SchemaNode schemaNode, List<Type> parent, boolean isOption)
    {
        super(schema, schemaNode, parent);
        this.isOption = isOption;
    }
    
    /**
     * 增加属性
     *
     * @param attributeType 属性
     */
    @Override
    public void addAttributeType(AttributeType attributeType)
    {
        // Keyed by xpath, so adding a second attribute with the same xpath replaces the first.
        attributeTypeList.put(attributeType.getXPath(), attributeType);
    }
    
    /**
     * 增加MOType
     *
     * @param childMOType 子MOType
     */
    @Override
    public void addChildMOType(MOType childMOType)
    {
        if (null != childMOType)
        {
            // Accepts the child only when its xpath contains this group's xpath anywhere, e.g.
            // "/a/b/c" contains "/a/b". Null children and non-matching ones are dropped without
            // notice.
            if (-1 != childMOType.getXPath().indexOf(this.xpath))
            {
                childrenMOType.put(childMOType.getXPath(), childMOType);
            }
        }
    }

    /**
     * 增加method
     *
     * @param name 方法名
     * @param method 方法类型
     */
    @Override
    public void addMethod(String name, Type method)
    {
        // do nothing
    }
    
    /**
     * 获得简化的attributeTypeGroup对象，供展示功能使用
     *
     * @param parentSchema 所属schema
     * @return 简化的attributeTypeGroup对象
     */
    @Override
    public Object createSimpleCopy(Schema parentSchema)
    {
        AttributeTypeGroupImpl attributeTypeGroup = null;
        attributeTypeGroup = (AttributeTypeGroupImpl) super.createSimpleClone(parentSchema);               
        attributeTypeGroup.isOption = isOption;
        return attributeTypeGroup;
    }
    
    /**
     * 返回属性组的方法
     *
     * @param name 方法的全路径
     * @return 属性组的方法
     */
    @Override
    public Type getMethod(String name)
    {
        // Groups carry no methods; callers get null here and from getMethods, not an empty map.
        return null;
    }
    
    /**
     * 返回属性组的方法集合
     *
     * @return 属性组的方法集合
     */
    @Override
    public Map<String, Type> getMethods()
    {
        return null;
    }

    void delAttributeType(String arrId)
    {
        // Nested groups are searched only when remove found no entry (or a null value) for arrId
        // in this group's map. Each nested group then applies the same rule to its own map and
        // children.
        if (null == attributeTypeList.remove(arrId))
        {
            Iterator<AttributeTypeGroup> attrTypeGroupItr = attributeTypeGroupList.values().iterator();
            while (attrTypeGroupItr.hasNext())
            {
                AttributeTypeGroupImpl attrTypeGroup = (AttributeTypeGroupImpl) attrTypeGroupItr.next();
                attrTypeGroup.delAttributeType(arrId);
            }
        }
    }
    
}
