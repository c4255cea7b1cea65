/*
 * Builds table rows and preview models for offline configuration screens. Two methods delegate to
 * an injected AutoService, so setAutoService has to be called before they run. The other three
 * create their own factory on each call and do not need the service. Where a single MO is needed,
 * only the first element of the MO list is used, and a null or empty list becomes a null MO.
 */
package com.huawei.vmf.qat.autogui.service.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.guimodelfactory.ConfigTableRowsFactory;
import com.huawei.vmf.qat.autogui.guimodelfactory.OfflineGUIModelFactory;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.ConfigTableRowsFactoryImpl;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.OfflineColumnFactoryImpl;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.OfflineGUIModelFactoryImpl;
import com.huawei.vmf.qat.autogui.service.AutoService;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.service.GUIModel;
import com.huawei.vmf.qat.autogui.service.GUIType;
import com.huawei.vmf.qat.autogui.service.OfflineService;
import com.huawei.vmf.qat.autogui.widgetsdata.TableRowsWidgetsData;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;

/**
 * OfflineService 的实现类
 */
public class OfflineServiceImpl implements OfflineService
{
    /**
     * 自动生成界面的实现引用
     */
    private AutoService autoService;

    
    /**
     * Forwards everything to generateExpandConfigRows, where the type chooses between the NEW path
     * and the modify/clone path.
     */
    @Override
    public List<TableRowsWidgetsData> buildAllChildRows(String parentRowID, String suffix, MOType motype, LightMO mo,
            ColumnProvider columnProvider, GUIType type)
    {
        return autoService.generateExpandConfigRows(parentRowID, suffix, motype, mo, columnProvider, type);
    }

    @Override
    public TableRowsWidgetsData buildConfigRows(String parentRowID, String suffix, MOType motype, List<LightMO> mo,
            ColumnProvider columnProvider, GUIType type, String mapFieldXpath, String mapFieldTargetXpath)
    {
        // Only the first MO is used. For example, a list of three MOs builds rows from element 0,
        // while a null or empty list passes a null MO.
        if (null == mo || mo.isEmpty())
        {
            return autoService.generateConfigRows(parentRowID, suffix, motype, null, columnProvider, type, mapFieldXpath, mapFieldTargetXpath);
        }
        else
        {
            return autoService.generateConfigRows(parentRowID, suffix, motype, mo.get(0), columnProvider, type, mapFieldXpath, mapFieldTargetXpath);
        }

    }

    @Override
    public TableRowsWidgetsData buildMultiColumnConfigRows(String parentRowID, String suffix, MOType motype,
            List<LightMO> mo, ColumnProvider columnProvider, GUIType type)
    {
        // Multi-column rows take the whole MO list, unlike the single-MO methods in this class.
        OfflineGUIModelFactory configFactory = new OfflineColumnFactoryImpl();
        return configFactory.genMultiColumnPlusSignGUIModel(parentRowID, suffix, motype, mo, columnProvider, type);
    }

    @Override
    public TableRowsWidgetsData buildPreviewConfigRows(String parentRowID, String suffix, MOType motype, List<LightMO> mo,
            ColumnProvider columnProvider, GUIType type)
    {
        ConfigTableRowsFactory configFactory = new ConfigTableRowsFactoryImpl();
        // Preview rows go to the config-row factory directly, not through AutoService, and pass
        // null for both map-field xpaths.
        if (null == mo || mo.isEmpty())
        {
            return configFactory.genPreviewConfigRows(parentRowID, suffix, motype, null, columnProvider, type, null, null);
        }
        else
        {
            return configFactory.genPreviewConfigRows(parentRowID, suffix, motype, mo.get(0), columnProvider, type, null, null);
        }
    }

    @Override
    public GUIModel buildPreviewXUIInfo(MOType motype, LightMO mo, ColumnProvider columnProvider)
    {
        if (null == motype)
        {// 输入参数检查
            return null;
        }

        // The preview model is built by the offline factory from the single MO and its column
        // provider.
        OfflineGUIModelFactory configFactory = new OfflineGUIModelFactoryImpl();
        return configFactory.genPreviewGUIModel(motype, mo, columnProvider);
    }

    /**
     * 清除自动生成界面的实现依赖
     * 
     * @param autoService autoService
     */
    public void unsetAutoService(AutoService autoService)
    {
        // Clears the field only when the given instance is the one currently held, so unbinding an
        // older service does not drop a newer one set in the meantime.
        if (this.autoService == autoService)
        {
            this.autoService = null;
        }
    }

    /**
     * 自动生成界面的实现引用
     * 
     * @param autoService autoService
     */
    public void setAutoService(AutoService autoService)
    {
        this.autoService = autoService;
    }
    
}
