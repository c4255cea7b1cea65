/*
 * Produces the new child list for an MO type with one child removed. The child's xpath comes from
 * the custom info's "xpath" attribute. If that child is an attribute group, every type the group
 * reports through getAllTypes is removed as well. The result is whatever remains in the type's
 * getAllTypesMap.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeTypeGroup;
import com.huawei.vmf.common.schemaprocessor.infomodel.CustomInfoType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.common.schemaprocessor.infomodel.TypeCustomInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DeleteChildTypeProcessor extends AbstractTypeCustomProcessor
{
    public DeleteChildTypeProcessor()
    {
        super(CustomInfoType.DELETE_CHILD_TYPE);
    }

    @Override
    protected List<Type> customChildrenType(MOType moType, TypeCustomInfo typeCustomInfo)
    {
        // A missing "xpath" attribute falls back to the given default.
        String childTypeXpath = typeCustomInfo.getCustomAttributeValue("xpath", "");
        
        Map<String, Type> allChildrenTypes = moType.getAllTypesMap();

        Type child = allChildrenTypes.get(childTypeXpath);
        // instanceof is false for null, so an xpath with no match skips the group step.
        if (child instanceof AttributeTypeGroup)
        {
            List<Type> groupChildTypes = ((AttributeTypeGroup)child).getAllTypes();
            for(Type groupChildType : groupChildTypes)
            {
                allChildrenTypes.remove(groupChildType.getXPath());
            }
        }
        
        allChildrenTypes.remove(childTypeXpath);
        
        // A new list, so later changes to it do not touch the map.
        return new ArrayList<Type>(allChildrenTypes.values());
    }
}
