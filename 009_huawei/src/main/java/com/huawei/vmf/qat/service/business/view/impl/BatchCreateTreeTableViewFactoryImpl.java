/*
 * Builds tree-table rows for batch creation of child records. Spring calls afterPropertiesSet
 * after the setters, pushing the configured GUI type into the gui service. genInitView resolves
 * the MO type, column provider and a parent MO composed from ancestor key infos, and has the gui
 * service build the initial rows. When a custom tab manager is set and reports custom tab info, it
 * then drops the tab's excluded columns and their direct children from the first row.
 * genChildInsertView builds rows for inserting children under a parent row id. Both methods stamp
 * the factory's GUI type onto the feature form before resolving anything.
 */
package com.huawei.vmf.qat.service.business.view.impl;

import com.huawei.vmf.common.log.PerfLogger;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.autogui.guiservice.ConfigTreeTableGuiService;
import com.huawei.vmf.qat.autogui.guiservice.TreeTableRowsData;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.widgetsdata.TreeTableLeafData;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.infomgr.CustomTabMgr;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.service.business.view.BatchCreateTreeTableViewFactory;
import com.huawei.vmf.qat.service.config.ColumnCustomizer;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.support.MOTypeInfoMgr;
import com.huawei.vmf.qat.service.support.RequestDataFactory;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.beans.factory.InitializingBean;

/**
 * 批量创建树形列表
 */
public class BatchCreateTreeTableViewFactoryImpl implements BatchCreateTreeTableViewFactory, InitializingBean
{
    /**
     * Supplies the column provider for a schema id in both view methods.
     */
    private ColumnCustomizer columnCustomizer;

    private ConfigTreeTableGuiService guiService;

    /**
     * Set into the gui service at startup, stamped on every feature form, and passed when ancestor
     * key MOs are composed.
     */
    private GUIType guiType;

    private MOTypeInfoMgr moTypeInfoMgr;

    private RequestDataFactory requestDataFactory;

    /**
     * Optional; when null, genInitView skips column exclusion entirely.
     */
    private CustomTabMgr customTabMgr;

    @Override
    public void afterPropertiesSet() throws Exception
    {
        // Needs guiService injected first; without it startup fails with a NullPointerException
        // here.
        this.guiService.setGuiType(guiType);
    }

    /**
     * 批量创建树形列表界面生成
     * 
     * @param deviceForm
     *            设备信息
     * @param featureForm
     *            feature信息
     * @param frameForm
     *            frame信息
     * @param valueColumnIds
     *            值列Id信息
     * @return OperResult<List<TreeTableRowsData>, Void>
     */
    @Override
    public OperResult<List<TreeTableRowsData>, Void> genChildInsertView(DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm, String[] valueColumnIds)
    {
        OperResult<List<TreeTableRowsData>, Void> operResult = new OperResult<List<TreeTableRowsData>, Void>();

        // The caller's feature form is changed and keeps this GUI type afterwards.
        featureForm.setGuiType(guiType);

        MOType moType = moTypeInfoMgr.getMOType(deviceForm, featureForm, frameForm);

        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, featureForm);

        ColumnProvider columnProvider = columnCustomizer.getColumnProvider(schemaId, true);

        // The parent row id and suffix are taken from the feature form, so the caller must fill
        // them in before calling.
        List<TreeTableRowsData> tableRowsData = guiService.generateInsertChildRows(deviceForm,
                featureForm.getParentRowID(), featureForm.getSuffix(), moType, columnProvider, valueColumnIds);

        operResult.setReturnObj(tableRowsData);
        return operResult;
    }

    /**
     * 批量创建树形列表初始界面生成
     * 
     * @param deviceForm
     *            设备信息
     * @param featureForm
     *            feature信息
     * @param frameForm
     *            frame信息
     * @param valueColumnIds
     *            值列Id信息
     * @param ancestorAndNodeKeyInfos
     *            父Key
     * @return OperResult<List<TreeTableRowsData>, Void>
     */
    @Override
    public OperResult<List<TreeTableRowsData>, Void> genInitView(DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm, String[] valueColumnIds, List<NodeContent> ancestorAndNodeKeyInfos)
    {
        PerfLogger.debug("start genInitView");
        OperResult<List<TreeTableRowsData>, Void> operResult = new OperResult<List<TreeTableRowsData>, Void>();

        featureForm.setGuiType(guiType);

        MOType moType = this.moTypeInfoMgr.getMOType(deviceForm, featureForm, frameForm);

        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, featureForm);

        ColumnProvider provider = this.columnCustomizer.getColumnProvider(schemaId, true);

        PerfLogger.debug("start getMOByKeyInfos.");
        OperResult<List<LightMO>, ErrorTypeInfo> moRet = this.getMOByKeyInfos(deviceForm, featureForm,
                ancestorAndNodeKeyInfos);
        PerfLogger.debug("end getMOByKeyInfos.");
        // If the lookup's result type is not OPER_OK, the result is returned without rows.
        if (moRet.getResultType() == OperResultType.OPER_OK)
        {
            // The first composed MO becomes the parent; with no ancestor key infos the list is
            // empty and the parent is null.
            LightMO parent = CommonUtil.isEmpty((Collection) moRet.getReturnObj()) ? null : moRet.getReturnObj().get(0);

            boolean hasCustomTab = false;
            List<String> xpathList = null;
            // A null exclusion list, which the lookup returns on any exception, also skips
            // removal.
            if (this.customTabMgr != null)
            {
                hasCustomTab = this.customTabMgr.hasCustomTabInfo(deviceForm.getDeviceType(),
                        deviceForm.getDeviceVersion());
                xpathList = this.getExcludeColumnXpath(deviceForm, featureForm);
            }
            PerfLogger.debug("start generateInitTreeTableRowsGui.");
            List<TreeTableRowsData> tableRowsData = this.guiService.generateInitTreeTableRowsGui(deviceForm, moType,
                    provider, parent, valueColumnIds);
            PerfLogger.debug("end generateInitTreeTableRowsGui.");

            // Matches are collected first and removed after the loops, since removing while
            // iterating the attributes would throw ConcurrentModificationException. If excluded
            // xpath /a/b matches leaf r1, leaves whose parent id is r1 go too, but their own
            // children stay. Only the first row is checked, and get(0) throws on an empty row
            // list.
            List<TreeTableLeafData> delList = new ArrayList<TreeTableLeafData>();
            if (hasCustomTab && xpathList != null)
            {
                for (String xpath : xpathList)
                {
                    for (TreeTableLeafData treeLeafData : tableRowsData.get(0).getAttributes())
                    {
                        if (xpath.equals(treeLeafData.getXpath()))
                        {
                            delList.add(treeLeafData);
                            for (TreeTableLeafData childTreeLeafData : tableRowsData.get(0).getAttributes())
                            {
                                if (treeLeafData.getRowid().equals(childTreeLeafData.getParentId()))
                                {
                                    delList.add(childTreeLeafData);
                                }
                            }
                        }
                    }
                }
            }
            if (!delList.isEmpty())
            {
                // removeAll drops every equal element, so duplicates in delList do no harm.
                tableRowsData.get(0).getAttributes().removeAll(delList);
            }
            operResult.setReturnObj(tableRowsData);
        }

        PerfLogger.debug("end genInitView");
        return operResult;
    }

    /**
     * 根据父Key生成对应的MO
     * 
     * @param deviceForm
     *            设备信息
     * @param featureForm
     *            feature信息
     * @param ancestorAndNodeKeyInfos
     *            父Key
     * @return {@link OperResult}
     */
    private OperResult<List<LightMO>, ErrorTypeInfo> getMOByKeyInfos(DeviceForm deviceForm, FeatureForm featureForm,
            List<NodeContent> ancestorAndNodeKeyInfos)
    {
        OperResult<List<LightMO>, ErrorTypeInfo> moResult = new OperResult<List<LightMO>, ErrorTypeInfo>();

        List<LightMO> mos = new ArrayList<LightMO>();
        // The list is attached before filling, so the result always carries a list, empty when no
        // key infos are given.
        moResult.setReturnObj(mos);

        if (!CommonUtil.isEmpty(ancestorAndNodeKeyInfos))
        {
            SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, featureForm);

            // The whole chain of ancestor and node keys is composed into a single MO.
            mos.add(this.getRequestDataFactory().composeAncestorKeyMOs(deviceForm, featureForm, schemaId,
                    ancestorAndNodeKeyInfos, guiType));
        }
        return moResult;
    }

    @Override
    public List<String> getExcludeColumnXpath(DeviceForm deviceForm, FeatureForm featureForm)
    {
        List<String> excludeXpath = null;
        try
        {
            // Without customTabMgr this throws a NullPointerException, which the catch turns into
            // a null return.
            excludeXpath = this.customTabMgr.getExcludeColumnXpath(deviceForm.getDeviceType(),
                    deviceForm.getDeviceVersion(), featureForm.getFuncnodeName(), featureForm.getTabId());
        }
        catch (Exception e)
        {
            // Any failure yields null, which genInitView treats as nothing to exclude.
            return null;
        }
        return excludeXpath;
    }

    public void setColumnCustomizer(ColumnCustomizer columnCustomizer)
    {
        this.columnCustomizer = columnCustomizer;
    }

    public void setGuiService(ConfigTreeTableGuiService guiService)
    {
        this.guiService = guiService;
    }

    public void setGuiType(GUIType guiType)
    {
        this.guiType = guiType;
    }

    public void setMoTypeInfoMgr(MOTypeInfoMgr moTypeInfoMgr)
    {
        this.moTypeInfoMgr = moTypeInfoMgr;
    }

    public void setRequestDataFactory(RequestDataFactory requestDataFactory)
    {
        this.requestDataFactory = requestDataFactory;
    }

    public void setCustomTabMgr(CustomTabMgr customTabMgr)
    {
        this.customTabMgr = customTabMgr;
    }

    public ConfigTreeTableGuiService getGuiService()
    {
        return guiService;
    }

    /**
     * getMOByKeyInfos reads the factory through this getter, so an override here changes where
     * ancestor MOs are composed.
     */
    public RequestDataFactory getRequestDataFactory()
    {
        return requestDataFactory;
    }
}
