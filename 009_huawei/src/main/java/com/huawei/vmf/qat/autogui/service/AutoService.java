package com.huawei.vmf.qat.autogui.service;

import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.widgetsdata.TableRowsWidgetsData;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;
import java.util.Map;

/** 
 * AutoService interface.
 */
public interface AutoService {
    /**
     * Method for generating the preview GUI model of LightMO instances.
     *
     * @param instanceData The light mo list provided by the page.
     * @return the gUI model info.
     */
    GUIModel genaratePreviewGUIModel(List<LightMO> instanceData);

    /**
     * Method for generating GUI model info of SOP.
     *
     * @param mOType Complex type of complex
     * @param rowsList Instances info to be displayed.
     * @return GUIModel    GUI model
     */
    GUIModel generateActionXUIInfo(ComplexType mOType, List<Map<String, String>> rowsList);

    /**
     *Method for generating ConfigRows of SOP.
     *
     * @param xmlFile schema name.
     * @param instanceXPath MO instance XPath info.
     * @param mOType mo type
     * @param instance lightMO
     * @param columnProvider base parameter
     * @param guiType GUI type
     * @param code feature code
     * @param parentId parent id
     * @return TableRowsWidgetsData    table rows widget data
     */
    TableRowsWidgetsData generateConfigRows(String xmlFile, String instanceXPath, MOType mOType, LightMO instance,
            ColumnProvider columnProvider, GUIType guiType, String code, String parentId);

    /**
     * Method for generating XUI info of custom template.
     * 
     * @param moTypeInfos MO type info list.
     * @param guiType GUI type
     * @param title title
     * @return GUIModel    GUI model
     */
    GUIModel generateCustomTempletGUIModel(List<CustomMOTypeInfo> moTypeInfos, GUIType guiType, String title);

    /**
     * generate Custom TmpDeploy
     *
     * @param moTypesMap MO type map.
     * @param listColumnProvider column provider list
     * @param instanceContentMap instance content map
     * @param mappingMOTypeMap mapping MO type map
     * @param moXpathMap MO xpath map
     * @param parentIdLst parent id list
     * @param isLoadDefault whether to load default
     * @return GUIModel    GUI model
     */
    public GUIModel generateCustomTmpDeployGUIModel(Map<String, MOType> moTypesMap,
            List<ColumnProvider> listColumnProvider, Map<String, List<Content>> instanceContentMap,
            Map<String, List<MOType>> mappingMOTypeMap, Map<String, String> moXpathMap, List<String> parentIdLst,
            boolean isLoadDefault);

    /**
     *Method for generating more configuration row data
     *
     * @param schemaName schema name
     * @param rootXpath instance xpath
     * @param moType mo type
     * @param instance light mo
     * @param columnProvider column provider
     * @param guiType GUI type
     * @return List<TableRowsWidgetsData> table rows widget data
     */
    public List<TableRowsWidgetsData> generateExpandConfigRows(String schemaName, String rootXpath, MOType moType,
            LightMO instance, ColumnProvider columnProvider, GUIType guiType);

    /**
     * Method for generating XUI info of template.
     *
     * @param group group list
     * @param motypesMap Motypes map
     * @param elementList base element list
     * @param instanceContentList instance content list
     * @param type Gui type
     * @return GUIModel    GUI model
     */
    GUIModel generateTempletGUIModel(List<String> group, Map<String, List<MOType>> motypesMap,
            List<Element> elementList, List<Content> instanceContentList, GUIType type);

    /**
     * Method for generating ConfigRows of template.
     *
     * @param xmlfile String
     * @param instanceXPath instance xpath
     * @param mOType MOType
     * @param columnProvider Column provider
     * @param baseElements base element list
     * @param instanceContents instance content list
     * @param columnWidthMap column width map
     * @param cellTypeMap cell type map
     * @param motypesMap Motypes Map
     * @param columnsMap columns map
     * @return TableRowsWidgetsData rows
     */
    TableRowsWidgetsData generateTempletRows(String xmlfile, String instanceXPath, MOType mOType,
            ColumnProvider columnProvider, List<Element> baseElements, List<Content> instanceContents,
            Map<String, Integer> columnWidthMap, Map<String, String> cellTypeMap, Map<String, List<MOType>> motypesMap,
            Map<String, String> columnsMap);
}
