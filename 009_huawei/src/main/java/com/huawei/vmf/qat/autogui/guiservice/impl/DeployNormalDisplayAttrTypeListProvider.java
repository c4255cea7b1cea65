/*
 * Takes the base list of normal attribute XPaths for a complex type directly from the column
 * provider.
 */
package com.huawei.vmf.qat.autogui.guiservice.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;

import java.util.ArrayList;
import java.util.List;

public class DeployNormalDisplayAttrTypeListProvider extends NormalDisplayAttrTypeListProvider
{
    @Override
    protected  List<String> getBaseNormalAttrTypeXpathList(ComplexType complexType,ColumnProvider columnProvider)
    {
		List<String> normalList = new ArrayList<String>();
        // With no column provider the result is an empty, modifiable list rather than null, so
        // callers can still iterate over it.
        if(null != columnProvider)
        {
            normalList = columnProvider.getNormalAttributeXpaths(complexType);
        }
        return normalList;
    }
}
