/*
 * Marks one child attribute of an MO type as a custom attribute. The child found under the
 * configured xpath is wrapped in a new CustomAttributeType flagged as custom and put back in the
 * type map. All child types are then returned as a new list.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.CustomInfoType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.common.schemaprocessor.infomodel.TypeCustomInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustomAttrCellTypeProcessor extends AbstractTypeCustomProcessor
{
    public CustomAttrCellTypeProcessor()
    {
        super(CustomInfoType.CUSTOM_ATTR_CELLTYPE);
    }
    
    @Override
    protected List<Type> customChildrenType(MOType moType, TypeCustomInfo typeCustomInfo)
    {
        String childTypeXpath = typeCustomInfo.getCustomAttributeValue("xpath", "");
        
        Map<String, Type> allChildrenTypes = moType.getAllTypesMap();
        
        Type childType = (Type)allChildrenTypes.get(childTypeXpath);
        if (null != childType)
        {
            // A new wrapper is made even when the child is already custom. The constructor casts
            // to AttributeType, so a non-attribute child throws ClassCastException.
            CustomAttributeType customAttributeType = new CustomAttributeType(childType);
            // This flag is what isAttrCustom later reports as true for this child.
            customAttributeType.setCustomAttr(true);
            allChildrenTypes.put(childType.getXPath(), customAttributeType);
        }
        
        return new ArrayList<Type>(allChildrenTypes.values());
    }
}
