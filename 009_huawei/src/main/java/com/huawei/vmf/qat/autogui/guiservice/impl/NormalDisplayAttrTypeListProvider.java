/*
 * Resolves the normal display attributes by matching a list of XPaths against the available
 * attributes, and passes the XPath list itself through unchanged.
 */
package com.huawei.vmf.qat.autogui.guiservice.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;

import java.util.ArrayList;
import java.util.List;

public class NormalDisplayAttrTypeListProvider extends AbstractDisplayAttrTypeListProvider
{
    /**
     * @param alltypes  所有属性
     * @param normalList   普通显示属性xpath
     * @return 普通显示属性
     */
    @Override
    protected List<AttributeType> getDisplayAttrTypes(List<AttributeType> alltypes, List<String> normalList)
    {
    	List<AttributeType> attrTypeList = new ArrayList<AttributeType>();
        // Output follows normalList order, not alltypes order. An XPath with no attribute is
        // skipped, break keeps only the first attribute per XPath, and a repeated XPath yields the
        // same attribute twice. Example: normalList [b, a] with alltypes [a, b, c] gives [b, a].
        for (String normalAttributeXpath : normalList)
        {            
            for(AttributeType attribute : alltypes)
            {
                if(normalAttributeXpath.equals(attribute.getXPath()))
                {
                	attrTypeList.add(attribute);
                	break;
                }                
            }            
        }
        
        return attrTypeList;
    }

    @Override
    protected List<String> getDisplayAttrTypeXpaths(List<AttributeType> alltypes, List<String> baseNormalList)
    {
        // Returns the same list object it was given, without checking it against alltypes.
        return baseNormalList;
    }
 
}
