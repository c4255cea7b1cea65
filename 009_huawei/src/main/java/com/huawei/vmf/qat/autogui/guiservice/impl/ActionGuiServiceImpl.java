/*
 * Turns an MO type and its action keys into table row widget data. It builds a GUI model with a
 * fresh NetconfActionGUIModelFactoryImpl on each call and returns the rows data held in that
 * model's configuration widgets.
 */
package com.huawei.vmf.qat.autogui.guiservice.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.qat.autogui.guimodelfactory.NetconfActionGUIModelFactory;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.NetconfActionGUIModelFactoryImpl;
import com.huawei.vmf.qat.autogui.guiservice.ActionGuiService;
import com.huawei.vmf.qat.autogui.service.GUIModel;
import com.huawei.vmf.qat.autogui.widgetsdata.TableRowsWidgetsData;

import java.util.List;
import java.util.Map;

/**
 * generate ActionGUI widget data
 */
public class ActionGuiServiceImpl implements ActionGuiService {
    @Override
    public TableRowsWidgetsData generateActionXUIInfo(ComplexType motype, List<Map<String, String>> actionKeys) {
        // A new factory is made on every call, so no factory state carries over from one call to
        // the next.
        NetconfActionGUIModelFactory actionFactory = new NetconfActionGUIModelFactoryImpl();
        GUIModel guiModel = actionFactory.generateActionXUIInfo(motype, actionKeys);
        return guiModel.getWidgetsData().getConfigData().getRowsData();
    }
}
