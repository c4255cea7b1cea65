/*
 * Produces table-row widget data from a type, a column provider and tree data, handing the build
 * to a new ConfigGUIModelFactoryImpl. The display-attribute provider and the GUI type are injected
 * through setters. The provider must be set before generatePingTraceGui runs, because that method
 * dereferences it.
 */
package com.huawei.vmf.qat.autogui.guiservice.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.guimodelfactory.ConfigGUIModelFactory;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.ConfigGUIModelFactoryImpl;
import com.huawei.vmf.qat.autogui.guiservice.DisplayAttrTypeListProvider;
import com.huawei.vmf.qat.autogui.guiservice.PingTraceTreeTableGuiService;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.service.GUIType;
import com.huawei.vmf.qat.autogui.widgetsdata.TableRowsWidgetsData;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

public class PingTraceTreeTableGuiServiceImpl implements PingTraceTreeTableGuiService
{
    private DisplayAttrTypeListProvider  displayAttrTypeListProvider;
    
    /**
     * Passed to the factory on every build; it stays null if setGuiType was never called.
     */
    private GUIType guiType;
    
    @Override
    public TableRowsWidgetsData generatePingTraceGui(MOType motype,
                                                      ColumnProvider columnProvider,
                                                      LightMO treeData)
    {
        // A new factory is created on each call, so no factory state carries over between calls.
        ConfigGUIModelFactory configGuiFactory = new ConfigGUIModelFactoryImpl();
        this.displayAttrTypeListProvider.getDisplayAttrTypes(motype, columnProvider);
        // The second and fifth factory arguments are passed as null, and the tree data is
        // forwarded as given.
        TableRowsWidgetsData widgetData = configGuiFactory.genarateConfigGUIModel(motype,
                                                                         null,treeData,columnProvider,null,guiType);
        return widgetData;
    }

    
    
    public void setDisplayAttrTypeListProvider(DisplayAttrTypeListProvider displayAttrTypeListProvider)
    {
        this.displayAttrTypeListProvider = displayAttrTypeListProvider;
    }



    public void setGuiType(GUIType guiType)
    {
        this.guiType = guiType;
    }


}
