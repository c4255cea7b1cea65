/*
 * Selects the advanced attributes: those in the narrowed list whose xpath is not among the normal
 * xpaths, returned either as attribute types or as their xpaths.
 */
package com.huawei.vmf.qat.autogui.guiservice.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;

import java.util.ArrayList;
import java.util.List;

public class AdvDisplayAttrTypeListProvider extends AbstractDisplayAttrTypeListProvider {

    @Override
    protected List<AttributeType> getDisplayAttrTypes(List<AttributeType> alltypes, List<String> normalList) {
        List<AttributeType> attrTypeList = new ArrayList<AttributeType>();
        // Works on a copy so that items can be removed while alltypes is being iterated; for
        // example, alltypes [a, b, c] with normal xpaths [b] gives [a, c], in input order.
        attrTypeList.addAll(alltypes);
        for (AttributeType attrType : alltypes) {
            for (String normalAttributeXpath : normalList) {
                if (normalAttributeXpath.equals(attrType.getXPath())) {
                    attrTypeList.remove(attrType);
                    break;
                }
            }
        }
        return attrTypeList;
    }

    @Override
    protected List<String> getDisplayAttrTypeXpaths(List<AttributeType> alltypes,
                                                    List<String> baseNormalList) {
        // Reuses the type selection, then maps each kept attribute to its xpath in the same order.
        List<AttributeType> displayAttrList = getDisplayAttrTypes(alltypes, baseNormalList);
        List<String> xpathList = new ArrayList<String>(displayAttrList.size());
        for (AttributeType attrType : displayAttrList) {
            xpathList.add(attrType.getXPath());
        }
        return xpathList;
    }
}
