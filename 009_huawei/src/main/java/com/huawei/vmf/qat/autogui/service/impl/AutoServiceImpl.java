/*
 * Dispatches GUI-generation requests to factory objects, picking the factory from the GUIType
 * argument and creating a new factory instance on every call, so the class keeps no state besides
 * its logger. Most methods first check the MO type or MO list and return null before any factory
 * is built. The template methods catch QatOperException from their factory, log it and return null
 * instead of throwing. Callers therefore have to treat a null result as bad input, an unsupported
 * type or a failed generation. Row methods return TableRowsWidgetsData for one parent row, while
 * the model methods return a whole GUIModel.
 */
package com.huawei.vmf.qat.autogui.service.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.guimodelfactory.BatchStrategyGUIModelFactory;
import com.huawei.vmf.qat.autogui.guimodelfactory.ConfigTableRowsFactory;
import com.huawei.vmf.qat.autogui.guimodelfactory.DeployTempletGUIModelFactory;
import com.huawei.vmf.qat.autogui.guimodelfactory.MgrTempletGUIModelFactory;
import com.huawei.vmf.qat.autogui.guimodelfactory.NetconfActionGUIModelFactory;
import com.huawei.vmf.qat.autogui.guimodelfactory.PreviewGUIModelFactory;
import com.huawei.vmf.qat.autogui.guimodelfactory.TempletTableRowsFactory;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.BatchStrategyGUIModelFactoryImpl;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.ConfigTableRowsFactoryImpl;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.DeployTempletGUIModelFactoryImpl;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.MgrTempletGUIModelFactoryImpl;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.NetconfActionGUIModelFactoryImpl;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.PreviewGUIModelFactoryImpl;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.TempletTableRowsFactoryImpl;
import com.huawei.vmf.qat.autogui.service.AutoService;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.service.Content;
import com.huawei.vmf.qat.autogui.service.CustomMOTypeInfo;
import com.huawei.vmf.qat.autogui.service.Element;
import com.huawei.vmf.qat.autogui.service.GUIModel;
import com.huawei.vmf.qat.autogui.service.GUIType;
import com.huawei.vmf.qat.autogui.widgetsdata.TableRowsWidgetsData;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 自动生成GUI服务实现类
 * 
 */
public class AutoServiceImpl implements AutoService
{
    /**
     * LOGGER对象
     */
    private static final Logger  LOGGER = LoggerFactory.getLogger(AutoServiceImpl.class);
    
    /**
     * Overload that passes a null source list to the six-argument form and forwards every other
     * argument unchanged.
     */
    public GUIModel genarateBasicGUIModel(MOType motype, ColumnProvider columnProvider, GUIType type, boolean isWorkSpace,
            String groupXpath)
    {
        return genarateBasicGUIModel(motype, null, columnProvider, type, isWorkSpace, groupXpath);
    }

    /**
     * Returns null for a null motype without looking at the other arguments. Otherwise it
     * delegates to genGuiModel, which takes the same values in a different order: columnProvider
     * moves after isWorkSpace.
     */
    public GUIModel genarateBasicGUIModel(MOType motype, List<String> sourceList, ColumnProvider columnProvider, GUIType type,
            boolean isWorkSpace, String groupXpath)
    {
        if (null == motype)
        { // 输入参数检查
            return null;
        }
        return genGuiModel(motype, sourceList, type, isWorkSpace, columnProvider, groupXpath);
        
    }
    
    /**
     * Builds a preview model for a list of lightweight MOs through the preview factory. A null
     * list yields null, while an empty list is still passed to the factory.
     */
    @Override
    public GUIModel genaratePreviewGUIModel(List<LightMO> mos)
    {
        if (null == mos)
        {// 输入参数检查
            return null;
        }
        GUIModel guiModel = null;
        PreviewGUIModelFactory previewFactory = new PreviewGUIModelFactoryImpl();
        guiModel = previewFactory.genaratePreviewGUIModel(mos);
        return guiModel;
    }

    @Override
    public GUIModel generateActionXUIInfo(ComplexType motype, List<Map<String, String>> actionKeys)
    {
        // No argument check is made here, so both the complex type and the action key maps go to
        // the NETCONF action factory as given.
        NetconfActionGUIModelFactory actionFactory = new NetconfActionGUIModelFactoryImpl();
        return actionFactory.generateActionXUIInfo(motype, actionKeys);
    }

    @Override
    public TableRowsWidgetsData generateConfigRows(String parentRowID, String suffix, MOType motype, LightMO mo,
            ColumnProvider columnProvider, GUIType type, String mapFieldXpath, String mapFieldTargetXpath)
    {
        if (null == motype)
        {// 输入参数检查
            return null;
        }
        TableRowsWidgetsData rowsWidgetsData;
        // Only BATCH_STRATEGY uses the batch-strategy factory. Every other type, including null,
        // goes to the general config-row factory, and both factories get the same eight arguments.
        // For example, type MODIFY builds its rows through ConfigTableRowsFactoryImpl.
        if (GUIType.BATCH_STRATEGY == type)
        {
            BatchStrategyGUIModelFactory batchFactory = new BatchStrategyGUIModelFactoryImpl();
            rowsWidgetsData = batchFactory.generateConfigRows(parentRowID, suffix, motype, mo, columnProvider, type, mapFieldXpath, mapFieldTargetXpath);
        }
        else
        {
            ConfigTableRowsFactory configFactory = new ConfigTableRowsFactoryImpl();
            rowsWidgetsData = configFactory.generateConfigRows(parentRowID, suffix, motype, mo, columnProvider, type, mapFieldXpath, mapFieldTargetXpath);
        }
        return rowsWidgetsData;
    }

    /**
     * Only TEMPLET_ADD and TEMPLET_MODIFY produce a model, through the management template
     * factory. Any other type returns null without creating a factory.
     */
    @Override
    public GUIModel generateCustomTempletGUIModel(List<CustomMOTypeInfo> customMOTypeInfoLst, GUIType type, String featureInfo)
    {
        GUIModel guiModel = null;
        if (GUIType.TEMPLET_ADD == type || GUIType.TEMPLET_MODIFY == type)
        {
            MgrTempletGUIModelFactory templetFactory = new MgrTempletGUIModelFactoryImpl();
            try
            {
                guiModel = templetFactory.generateCustomTempletGUIModel(customMOTypeInfoLst, featureInfo);
            }
            catch (QatOperException e)
            {
                // The exception is logged and not rethrown, so guiModel stays null and is
                // returned.
                LOGGER.error("the parameter of elementList or contentList misses information or has wrong format!", e);
            }
        }
        return guiModel;
    }
    
    /**
     * Uses the deploy-template factory on every call, with no type check. The factory receives
     * featureInfo, moTypeInfo, both mapping maps, rootSequence and isDisplay.
     */
    @Override
    public GUIModel generateCustomTmpDeployGUIModel(Map<String, MOType> featureInfo,
            List<ColumnProvider> columnProviders, Map<String, List<Content>> moTypeInfo,
            Map<String, List<MOType>> mappingMOTypeInfo, Map<String, String> mappingXpathInfo, List<String> rootSequence,
            boolean isDisplay)
    {
        GUIModel guiModel = null;
        DeployTempletGUIModelFactory templetFactory = new DeployTempletGUIModelFactoryImpl();
        try
        {
            guiModel = templetFactory.generateCustomTmpDeployGUIModel(featureInfo,  moTypeInfo,
                   mappingMOTypeInfo, mappingXpathInfo,  rootSequence,isDisplay);
        }
        catch (QatOperException e)
        {
            // A QatOperException is logged and the method returns the null model instead of
            // propagating the error.
            LOGGER.error("the parameter of elementList or contentList misses information or has wrong format!", e);
        }
        return guiModel;
    }
    
    @Override
    public List<TableRowsWidgetsData> generateExpandConfigRows(String parentRowID, String suffix, MOType motype, LightMO mo,
            ColumnProvider columnProvider, GUIType type)
    {
        if (null == motype)
        {// 输入参数检查
            return null;
        }
        List<TableRowsWidgetsData> tableRowsWidgetsDatas = null;
        ConfigTableRowsFactory configTableRowsFactory = new ConfigTableRowsFactoryImpl();
        // NEW has no existing MO, so the four-argument overload is used and mo and type are not
        // passed. MODIFY, CLONE and OFFLINE_MODIFY pass both mo and type to the six-argument
        // overload. Any other type leaves the list null.
        if (GUIType.NEW == type)
        {
            tableRowsWidgetsDatas = configTableRowsFactory.generateExpandConfigRows(parentRowID, suffix, motype, columnProvider);
        }
        else if (GUIType.MODIFY == type || GUIType.CLONE == type || GUIType.OFFLINE_MODIFY == type)
        {
            tableRowsWidgetsDatas = configTableRowsFactory.generateExpandConfigRows(parentRowID, suffix, motype, mo, columnProvider, type);
        }
        return tableRowsWidgetsDatas;
    }

    @Override
    public GUIModel generateTempletGUIModel(List<String> rootInfoList, Map<String, List<MOType>> motypesMap, List<Element> elementList,
            List<Content> contentList, GUIType type)
    {
        // An empty root list returns null before any factory is created or the type is checked.
        if (rootInfoList.size() == 0)
        {
            return null;
        }
        GUIModel guiModel = null;
        // TEMPLET_ADD and TEMPLET_MODIFY use the management template factory, and TMEPLET_DEPLOY
        // uses the deploy factory. Both receive the same four arguments; any other type returns
        // null.
        if (GUIType.TEMPLET_ADD == type || GUIType.TEMPLET_MODIFY == type)
        {
            MgrTempletGUIModelFactory templetFactory = new MgrTempletGUIModelFactoryImpl();
            try
            {
                guiModel = templetFactory.generateTempletGUIModel(rootInfoList, motypesMap, elementList, contentList);
            }
            catch (QatOperException e)
            {
                LOGGER.error("the parameter of elementList or contentList misses information or has wrong format!", e);
            }
        }
        else if (GUIType.TMEPLET_DEPLOY == type)
        {
            DeployTempletGUIModelFactory templetFactory = new DeployTempletGUIModelFactoryImpl();
            try
            {
                guiModel = templetFactory.generateTempletGUIModel(rootInfoList, motypesMap, elementList, contentList);
            }
            catch (QatOperException e)
            {
                // Same handling as the management branch: the error is logged and the model stays
                // null.
                LOGGER.error("the parameter of elementList or contentList misses information or has wrong format!", e);
            }
        }
        return guiModel;
    }

    /**
     * Builds template rows for one MO type. The element list, content list, serial-number map,
     * suffix map and mapping maps are handed to the template row factory.
     */
    @Override
    public TableRowsWidgetsData generateTempletRows(String parentRowID, String suffix, MOType motype,
            ColumnProvider columnProvider, List<Element> elementList, List<Content> contentList,
            Map<String, Integer> serialNumbers, Map<String, String> suffixMap, Map<String, List<MOType>> mappingMOTypeInfo,
            Map<String, String> mappingXpathInfo)
    {
        if (null == motype)
        {// 输入参数检查
            return null;
        }
        TableRowsWidgetsData rowsWidgetsData = null;
        TempletTableRowsFactory tableRowsFactory = new TempletTableRowsFactoryImpl();
        try
        {
            rowsWidgetsData = tableRowsFactory.generateTempletRows(parentRowID, suffix, motype, elementList, contentList,
                    serialNumbers, suffixMap, mappingMOTypeInfo, mappingXpathInfo);
        }
        catch (QatOperException e)
        {
            // When the factory rejects the element or content lists, the error is logged and null
            // rows are returned.
            LOGGER.error("the parameter of elementList or contentList misses information or has wrong format!", e);
        }
        return rowsWidgetsData;
    }

    
    /**
     * 生成GUIModel
     * 
     * @param motype motype
     * @param sourceList sourceList
     * @param type type
     * @param isWorkSpace isWorkSpace
     * @param columnProvider 负责MO下面属性集合提供者
     * @param groupXpath 分组的Xpath
     * @return GUIModel
     */
    private GUIModel genGuiModel(MOType motype, List<String> sourceList, GUIType type, boolean isWorkSpace,
            ColumnProvider columnProvider, String groupXpath)
    {
        // 空实现
        return null;
    }
}
