/*
 * Display-attribute provider that shows every attribute it is offered, ignoring the normal list,
 * and lists their XPaths in the same order.
 */
package com.huawei.vmf.qat.autogui.guiservice.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;

import java.util.ArrayList;
import java.util.List;

public class PanelDisplayAttrTypeListProvider extends AbstractDisplayAttrTypeListProvider
{

    @Override
    protected List<AttributeType> getDisplayAttrTypes(List<AttributeType> alltypes, List<String> normalList)
    {
        // The input list itself is returned, so later changes by a caller also affect alltypes.
        return alltypes;
    }

    @Override
    protected List<String> getDisplayAttrTypeXpaths(List<AttributeType> alltypes, List<String> baseNormalList)
    {
        // The XPath list has exactly one entry per attribute, in alltypes order; an empty input
        // gives an empty list.
        List<String> xpathList = new ArrayList<String>(alltypes.size());
        for (AttributeType attrType : alltypes)
        {
            xpathList.add(attrType.getXPath());
        }
        return xpathList;
    }

}
