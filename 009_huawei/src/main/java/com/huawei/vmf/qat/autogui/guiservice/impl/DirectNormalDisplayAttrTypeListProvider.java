/*
 * Selects a complex type's normal display attributes and drops any that sit inside one of its
 * attribute groups. Candidates come from configuration attributes or all attributes, optionally
 * narrowed to filter-capable ones by inherited flags. They are then resolved against the base
 * normal XPath list from getBaseNormalAttrTypeXpathList.
 */
package com.huawei.vmf.qat.autogui.guiservice.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeTypeGroup;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;

import java.util.ArrayList;
import java.util.List;

public class DirectNormalDisplayAttrTypeListProvider extends NormalDisplayAttrTypeListProvider
{
    @Override
    public List<AttributeType> getDisplayAttrTypes(ComplexType complexType, ColumnProvider columnProvider)
    {
        List<AttributeType> opertypes =
                this.isOnlyConfAttr()? complexType.getConfList() : complexType.getAllAttributeTypeList();
        List<AttributeType> alltypes =
                this.isOnlyFilterAttr()? this.getSupportFilterAttrList(opertypes) : opertypes;
        List<String> baseNormalList = this.getBaseNormalAttrTypeXpathList(complexType, columnProvider);
        // This resolves through NormalDisplayAttrTypeListProvider's overload. The result therefore
        // follows baseNormalList order and skips XPaths that have no matching attribute.
        List<AttributeType> normalAttrTypeList = this.getDisplayAttrTypes(alltypes, baseNormalList);
        List<AttributeTypeGroup> groupList = complexType.getAttributeTypeGroupList();
        List<AttributeType> directNoramlAttrTypeList = new ArrayList<AttributeType>();

        for (AttributeType normalAttrType : normalAttrTypeList)
        {
            boolean match = false;
            for (AttributeTypeGroup group : groupList)
            {
                // Matching on the group XPath plus "/" excludes only attributes beneath a group.
                // With group /x/grp, /x/grp/a is excluded while /x/grpa stays.
                if (normalAttrType.getXPath().startsWith(group.getXPath() + "/"))
                {
                    match = true;
                    break;
                }
            }

            // Survivors keep their normal-list order. When the type declares no groups, every
            // resolved attribute is returned.
            if (!match)
            {
                directNoramlAttrTypeList.add(normalAttrType);
            }
        }
        return directNoramlAttrTypeList;
    }

    @Override
    protected List<String> getDisplayAttrTypeXpaths(List<AttributeType> alltypes, List<String> baseNormalList)
    {
        return null;
    }
}
