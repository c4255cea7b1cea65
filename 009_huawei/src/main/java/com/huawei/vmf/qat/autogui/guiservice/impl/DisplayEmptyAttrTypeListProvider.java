/*
 * Display-attribute provider that always yields nothing: whatever the inputs, both the attribute
 * list and the XPath list come back as new empty lists that callers may add to.
 */
package com.huawei.vmf.qat.autogui.guiservice.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;

import java.util.ArrayList;
import java.util.List;

public class DisplayEmptyAttrTypeListProvider extends AbstractDisplayAttrTypeListProvider
{

    @Override
    protected List<AttributeType> getDisplayAttrTypes(List<AttributeType> alltypes, List<String> normalList)
    {
        return new ArrayList<AttributeType>();
    }

    @Override
    protected List<String> getDisplayAttrTypeXpaths(List<AttributeType> alltypes, List<String> baseNormalList)
    {
        return new ArrayList<String>();
    }

}
