/*
 * Wraps an attribute type group with its own map of sub types, built from the list given at
 * construction. Adding attribute types or child MO types is passed straight to the wrapped group.
 * This class does not copy those additions into its own sub-type map.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl;

import com.huawei.vmf.common.commonutil.XMLTools;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeTypeGroup;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;

import java.util.List;
import java.util.Map;

public class CustomAttributeTypeGroup extends AbstractCustomComplexType implements AttributeTypeGroup
{
    /**
     * Target of the add calls; the sub-type map filled in the constructor is a separate inherited
     * field.
     */
    private AttributeTypeGroup originalAttributeTypeGroup;
    
    public CustomAttributeTypeGroup(AttributeTypeGroup originalAttributeListType,
        List<Type> subTypeList, Schema parent)
    {
        super(originalAttributeListType, parent);
        this.originalAttributeTypeGroup = originalAttributeListType;
        // XMLTools.list2Map turns the list into a map, which is merged with putAll, so entries
        // whose keys are already present are replaced.
        this.subTypeList.putAll(XMLTools.list2Map(subTypeList));
    }

    @Override
    public void addAttributeType(AttributeType attrType)
    {
        // The attribute goes to the wrapped group only; this wrapper's sub-type map stays as built
        // in the constructor.
        originalAttributeTypeGroup.addAttributeType(attrType);
    }
    
    @Override
    public void addChildMOType(MOType childMO)
    {
        originalAttributeTypeGroup.addChildMOType(childMO);
    }

    @Override
    public void addMethod(String methodName, Type method)
    {
        // not implements
    }
    
    @Override
    public Type getMethod(String methodName)
    {
        // not implements
        return null;
    }
    
    @Override
    public Map<String, Type> getMethods()
    {
        // not implements
        return null;
    }
    
    @Override
    public boolean isAutoDeleteChildren()
    {
        // not implements
        return false;
    }
    
    @Override
    public boolean isZOType()
    {
        // not implements
        return false;
    }
}
