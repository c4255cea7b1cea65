/*
 * Returns the XPaths of the normal filter attributes. It first matches attributes against the base
 * normal XPath list, then reads the XPath of each match.
 */
package com.huawei.vmf.qat.autogui.guiservice.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;

import java.util.ArrayList;
import java.util.List;

public class FilterNormalDisplayAttrTypeListProvider extends NormalDisplayAttrTypeListProvider
{
    @Override
    protected List<String> getDisplayAttrTypeXpaths(List<AttributeType> alltypes, List<String> baseNormalList)
    {
        // The inherited matcher keeps baseNormalList order and skips XPaths with no attribute, so
        // the result can be shorter than baseNormalList.
        List<AttributeType> normalFilterAttrList = getDisplayAttrTypes(alltypes, baseNormalList);
        List<String> normalFilterAttrXpathList = new ArrayList<String>(normalFilterAttrList.size());
        for (AttributeType normalFilterAttr : normalFilterAttrList)
        {
            normalFilterAttrXpathList.add(normalFilterAttr.getXPath());
        }
        return normalFilterAttrXpathList;
    }

}
