/*
 * Produces the column customisation data for a complex type by building a basic GUI model and
 * returning its column custom part. The two methods differ only in their factory,
 * AncestorColumnGUIModelFactoryImpl for the ancestor view and ColumnGUIModelFactoryImpl otherwise.
 * A new factory is made on every call.
 */
package com.huawei.vmf.qat.autogui.guiservice.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.AncestorColumnGUIModelFactoryImpl;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.ColumnGUIModelFactoryImpl;
import com.huawei.vmf.qat.autogui.guiservice.ColumnCustomGuiService;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.service.GUIModel;
import com.huawei.vmf.qat.autogui.widgetsdata.ColumnCustomData;

import java.util.List;

/**
 * generate column custom GUI widgets data
 * 
 */
public class ColumnCustomGuiServiceImpl implements ColumnCustomGuiService {
    /**
     * Passed through to the factory on every call, and stays false until setWorkspace is called.
     */
    private boolean isWorkspace;

    @Override
    public ColumnCustomData genAncestorColumnCustomGui(ComplexType complexType, ColumnProvider columnProvider,
                                                       List<AttributeType> normalList, List<AttributeType> allList) {
        ColumnGUIModelFactoryImpl columnFactory = new AncestorColumnGUIModelFactoryImpl();
        // Both methods pass null for the second and fifth factory arguments and forward the column
        // provider and both attribute lists unchanged.
        GUIModel guiModel = columnFactory.genarateBasicGUIModel(complexType, null, columnProvider, isWorkspace, null,
                normalList, allList);
        return guiModel.getWidgetsData().getColumnCustomData();
    }

    @Override
    public ColumnCustomData genColumnCustomGui(ComplexType complexType, ColumnProvider columnProvider,
                                               List<AttributeType> normalList, List<AttributeType> allList) {
        ColumnGUIModelFactoryImpl columnFactory = new ColumnGUIModelFactoryImpl();
        GUIModel guiModel = columnFactory.genarateBasicGUIModel(complexType, null, columnProvider, isWorkspace, null,
                normalList, allList);
        return guiModel.getWidgetsData().getColumnCustomData();
    }

    public void setWorkspace(boolean isWorkspace) {
        this.isWorkspace = isWorkspace;
    }
}
