/*
 * Custom type processor for SET_DEFAULT_PREFIX. It reads an attribute xpath and a prefix value
 * from the custom info and returns the MOType's child types. When that attribute has no default
 * value, it is replaced in the result by a copy that carries the prefix.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl;

import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.CustomInfoType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.common.schemaprocessor.infomodel.TypeCustomInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SetDefaultPrefixProcessor extends AbstractTypeCustomProcessor
{

    private static final String DEFAULT_PREFIX_VALUE = "defaultPrefixValue";
    
    public SetDefaultPrefixProcessor()
    {
        super(CustomInfoType.SET_DEFAULT_PREFIX);
    }
    
    @Override
    protected List<Type> customChildrenType(MOType moType, TypeCustomInfo typeCustomInfo)
    {
        // Both custom attributes fall back to an empty string when absent.
        String xpath = typeCustomInfo.getCustomAttributeValue("xpath", "");
        String defaultPrefixValue = typeCustomInfo.getCustomAttributeValue(DEFAULT_PREFIX_VALUE, "");
        Map<String, Type> allChildrenTypes = moType.getAllTypesMap();
        // The prefix is set on the copy from createSimpleCopy, not on the attribute that
        // getAttrType returns.
        AttributeType originalAttributeType = null == moType.getAttrType(xpath) ? null
                : (AttributeType)moType.getAttrType(xpath).createSimpleCopy(moType.getSchema());
        
        if (null == originalAttributeType)
        {
            // With no attribute at that xpath, the children are returned as they are.
            return new ArrayList<Type>(allChildrenTypes.values());
        }
        String defaultValue = originalAttributeType.getDefaultValue();
        
        // For example, an attribute with default "5" is left untouched, while one with an empty
        // default gets the prefix value and replaces the entry under its xpath.
        if (CommonUtil.isEmpty(defaultValue))
        {
            originalAttributeType.setDefaultPrefixValue(defaultPrefixValue);
            allChildrenTypes.put(xpath, originalAttributeType);
        }
        
        return new ArrayList<Type>(allChildrenTypes.values());
    }
    
}
