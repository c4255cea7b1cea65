/*
 * Applies a modify customization to one child type of an MO type. It reads the target xpath,
 * access, minOccurs and maxOccurs from the custom info and looks the child up in the MO type's
 * type map. If the child is not already a CustomType, genCustomType wraps it, choosing the wrapper
 * class by the child's kind. The three settings are then overwritten and every child type is
 * returned as a new list.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.CustomInfoType;
import com.huawei.vmf.common.schemaprocessor.infomodel.CustomType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.common.schemaprocessor.infomodel.TypeCustomInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ChildTypeInfoModifyProcessor extends AbstractTypeCustomProcessor
{
    public ChildTypeInfoModifyProcessor()
    {
        super(CustomInfoType.MODIFY_TYPE);
    }
    
    @Override
    protected List<Type> customChildrenType(MOType moType, TypeCustomInfo typeCustomInfo)
    {
        // An xpath that matches no key leaves the map untouched, and the method just returns the
        // existing children.
        String childTypeXpath = typeCustomInfo.getCustomAttributeValue("xpath", "");
        String childAccess = typeCustomInfo.getCustomAttributeValue("access", "");
        // Missing occurrence bounds default to the text "-2", which parseInt turns into -2. Any
        // non-numeric value makes parseInt throw NumberFormatException.
        String minOccurs = typeCustomInfo.getCustomAttributeValue("minOccurs", String.valueOf(-2));
        String maxOccurs = typeCustomInfo.getCustomAttributeValue("maxOccurs", String.valueOf(-2));
        Map<String, Type> allChildrenTypes = moType.getAllTypesMap();
        
        Type childType = (Type)allChildrenTypes.get(childTypeXpath);
        if (null != childType)
        {
            // Only non-custom children are wrapped; a child that is already a CustomType is
            // modified directly.
            if (!(childType instanceof CustomType))
            {
                childType = genCustomType(childType);
            }
            
            // 修改子节点类型权限
            ((CustomType)childType).setAnnotation("access", childAccess);
            ((CustomType)childType).setMinOccurs(Integer.parseInt(minOccurs));
            ((CustomType)childType).setMaxOccurs(Integer.parseInt(maxOccurs));
            // The entry is stored under the type's own xpath, so a wrapper replaces the original
            // when one was made.
            allChildrenTypes.put(childType.getXPath(), childType);
        }
        
        // A fresh list is built from the map values, so changing the returned list does not change
        // the map.
        return new ArrayList<Type>(allChildrenTypes.values());
    }
    
    /**
     * Attribute types get a CustomAttributeType. Any other type is cast to both MOType and
     * ComplexType, and the cast throws ClassCastException if it is neither. The MO wrapper
     * receives the original's child types and an empty list.
     */
    private Type genCustomType(Type originalType)
    {
        Type result = null;
        
        if (originalType instanceof AttributeType)
        {
            result = new CustomAttributeType(originalType);
        }
        else
        {
            result = new CustomMOTypeImpl((MOType)originalType,
                ((ComplexType)originalType).getAllTypes(),
                Collections.emptyList());
        }
        
        return result;
    }
}
