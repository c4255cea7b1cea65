/*
 * Selects a complex type's advanced display attributes and keeps only those that belong directly
 * to the type rather than to one of its attribute groups. Inherited flags first narrow the
 * candidates to configuration attributes or filter-capable attributes. The inherited list overload
 * then matches the candidates against the base normal XPath list.
 */
package com.huawei.vmf.qat.autogui.guiservice.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeTypeGroup;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;

import java.util.ArrayList;
import java.util.List;

public class DirectAdvDisplayAttrTypeListProvider extends AdvDisplayAttrTypeListProvider
{
    @Override
    public List<AttributeType> getDisplayAttrTypes(ComplexType complexType, ColumnProvider columnProvider)
    {
        List<AttributeType> opertypes =
                this.isOnlyConfAttr()? complexType.getConfList() : complexType.getAllAttributeTypeList();
        List<AttributeType> alltypes =
                this.isOnlyFilterAttr()? this.getSupportFilterAttrList(opertypes) : opertypes;
        List<String> baseNormalList = this.getBaseNormalAttrTypeXpathList(complexType, columnProvider);
        List<AttributeType> advAttrTypeList = this.getDisplayAttrTypes(alltypes, baseNormalList);
        List<AttributeTypeGroup> groupList = complexType.getAttributeTypeGroupList();
        List<AttributeType> directAdvAttrTypeList = new ArrayList<AttributeType>();

        for (AttributeType advAttrType : advAttrTypeList)
        {
            boolean match = false;
            for (AttributeTypeGroup group : groupList)
            {
                // The trailing slash means only real descendants of a group are excluded. With
                // group /a/g, /a/g/x is dropped but /a/gx is kept.
                if (advAttrType.getXPath().startsWith(group.getXPath() + "/"))
                {
                    match = true;
                    break;
                }
            }

            // Kept attributes stay in the order the advanced list produced them. A type with no
            // groups keeps every candidate.
            if (!match)
            {
                directAdvAttrTypeList.add(advAttrType);
            }
        }
        return directAdvAttrTypeList;
    }
}
