/*
 * Builds column models in which the key attributes of every ancestor of a type come before the
 * type's own normal columns. It changes only the normal-column step of the base factory, adding
 * ancestor keys flagged as parent-xpath columns. The advanced columns and the assembly of the
 * model stay inherited.
 */
package com.huawei.vmf.qat.autogui.guimodelfactory.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.widgetsdata.ColumnInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AncestorColumnGUIModelFactoryImpl extends ColumnGUIModelFactoryImpl {

    @Override
    protected void generateColumnNormalAttributes(ComplexType motype, ColumnProvider columnProvider,
            List<ColumnInfo> normalColumnInfoList) {
        // Ancestor keys must be appended before the inherited call so that they head the list.
        getAncestorKeyColumns(motype, normalColumnInfoList);
        super.generateColumnNormalAttributes(motype, columnProvider, normalColumnInfoList);
    }

    private void getAncestorKeyColumns(ComplexType motype, List<ColumnInfo> normalColumnInfoList) {
        List<ComplexType> ancestors = new ArrayList<ComplexType>();
        if (motype == null) {
            return;
        }
        ComplexType parent = motype.getParent();
        // Collects ancestors nearest first: for C under B under A this gives [B, A], which the
        // reverse below turns into [A, B].
        while (null != parent) {
            ancestors.add(parent);
            parent = parent.getParent();
        }
        // outermost ancestor first
        Collections.reverse(ancestors);
        for (ComplexType ancestor : ancestors) {
            List<AttributeType> keyAttributeTypeList = ancestor.getKeyAttributeTypeList();
            generateColumnInfoWithAttributes(normalColumnInfoList, keyAttributeTypeList, true);
        }
    }

}
