package com.huawei.vmf.qat.autogui.service;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.widgetsdata.TableRowsWidgetsData;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;

/**
 * Builds table rows and preview GUI models for instances shown in the preview window for offline
 * work.
 */
public interface OfflineService {
    /** 
     * Method for building the rows of all children of an instance.
     * 
     * @param xmlFile schema name
     * @param instanceXPath instance xpath
     * @param mOType MO type
     * @param instance light mo
     * @param columnProvider column provider
     * @param guiType GUI type
     * @return List<TableRowsWidgetsData> table rows widget data
     */
    public List<TableRowsWidgetsData> buildAllChildRows(String xmlFile, String instanceXPath,
            MOType mOType, LightMO instance, ColumnProvider columnProvider, GUIType guiType);

    /**
     * Takes the whole instance list at once; the GUI title and instance id attribute xpath are
     * used only by this variant.
     */
    public TableRowsWidgetsData buildConfigRows(String xmlFile, String instanceXPath, MOType mOType,
            List<LightMO> instances, ColumnProvider columnProvider, GUIType guiType,
            String guiTitle, String instIdAttrXpath);

    /**
     * Same inputs as buildPreviewConfigRows, but the rows are laid out across several columns.
     */
    public TableRowsWidgetsData buildMultiColumnConfigRows(String xmlFile, String instanceXPath,
            MOType mOType, List<LightMO> instances, ColumnProvider columnProvider, GUIType guiType);

    public TableRowsWidgetsData buildPreviewConfigRows(String xmlFile, String instanceXPath,
            MOType mOType, List<LightMO> instances, ColumnProvider columnProvider, GUIType guiType);

    /**
     * Starts from a parent MO and its type, not from a schema and xpath like the row builders.
     */
    public GUIModel buildPreviewXUIInfo(MOType parentMOType, LightMO parentMO,
            ColumnProvider columnProvider);

}
