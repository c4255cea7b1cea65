/*
 * Builds the rows of a filter condition table for one MO type. Each call creates a new
 * FilterGUIModelFactoryImpl, builds a filter GUI model from the type, the column provider and the
 * workspace flag, and returns only the rows data from its config data. The workspace flag and the
 * display-attribute provider are set through setters. Both persist across calls on the same
 * instance.
 */
package com.huawei.vmf.qat.autogui.guiservice.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.guimodelfactory.FilterGUIModelFactory;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.FilterGUIModelFactoryImpl;
import com.huawei.vmf.qat.autogui.guiservice.DisplayAttrTypeListProvider;
import com.huawei.vmf.qat.autogui.guiservice.TreeTableFilterGuiService;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.service.GUIModel;
import com.huawei.vmf.qat.autogui.widgetsdata.TableRowsWidgetsData;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

/**
 * <p>
 *     树表过滤条件界面Service实现
 * </p>
 *
 */
public class TreeTableFilterGuiServiceImpl implements TreeTableFilterGuiService {
   
    
    private DisplayAttrTypeListProvider displayAttrTypeListProvider;
    /**
     * Defaults to false until setWorkspace is called, and is passed unchanged to the filter model
     * factory.
     */
    private boolean isWorkspace;
   
    
    @Override
    public TableRowsWidgetsData generateFilterGui(
        MOType motype, ColumnProvider columnProvider, LightMO mo) {
        FilterGUIModelFactory filterFac = new FilterGUIModelFactoryImpl();
        displayAttrTypeListProvider.getDisplayAttrTypes(motype, columnProvider);
       
        // The LightMO parameter is not passed to the factory, so the result depends only on the
        // type, the columns and the workspace flag.
        GUIModel guiModel = filterFac.genarateFilterGUIModel(
        		motype, columnProvider, isWorkspace);
        
        return guiModel.getWidgetsData().getConfigData().getRowsData();
    }
    
    public void setWorkspace(boolean isWorkspace) {
        this.isWorkspace = isWorkspace;
    }
  
    /**
     * @param displayAttrTypeListProvider the displayAttrTypeListProvider to set
     */
    public void setDisplayAttrTypeListProvider(
            DisplayAttrTypeListProvider displayAttrTypeListProvider) {
        this.displayAttrTypeListProvider = displayAttrTypeListProvider;
    }

}
