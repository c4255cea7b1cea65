/*
 * Supplies custom table-column and attribute settings by delegating to two injected managers. Tab
 * lookups go to CustomTabMgr, keyed by device type, device version, function node name and tab id.
 * Property lookups go to CustomPropMgr, keyed by device type, version, schema name and xpaths.
 * Both setters must be called before any lookup.
 */
package com.huawei.vmf.qat.autogui.service.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.autogui.service.CustomColumnProvider;
import com.huawei.vmf.qat.common.domain.tab.AttrSelInfo;
import com.huawei.vmf.qat.common.domain.tab.PropAttrSelInfo;
import com.huawei.vmf.qat.common.domain.tab.TabAppendColumnInfo;
import com.huawei.vmf.qat.common.domain.tab.TabAttrSelInfo;
import com.huawei.vmf.qat.common.infomgr.CustomPropMgr;
import com.huawei.vmf.qat.common.infomgr.CustomTabMgr;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.List;

/**
 * 基于定制页签和定制属性信息的 ColumnProviderImpl
 * 
 */

public class TabColumnProviderImpl extends AbstractCustomColumnProvider implements CustomColumnProvider
{

    /**
     * Source of appended columns, attribute selection and function-node extension info.
     */
    private CustomTabMgr customTabMgr;

    /**
     * Source of per-attribute property selection info.
     */
    private CustomPropMgr customPropMgr;

    @Override
    protected List<TabAppendColumnInfo> getAppendColumnInfos(DeviceForm deviceForm, FeatureForm featureForm)
    {
        return customTabMgr.getAppendColumnInfos(deviceForm.getDeviceType(), deviceForm.getDeviceVersion(),
                featureForm.getFuncnodeName(), featureForm.getTabId());
    }

    @Override
    protected TabAttrSelInfo getAttrSelInfo(DeviceForm deviceForm, FeatureForm featureForm)
    {
        return customTabMgr.getTabAtteSelInfo(deviceForm.getDeviceType(), deviceForm.getDeviceVersion(),
                featureForm.getFuncnodeName(), featureForm.getTabId());
    }

    @Override
    public boolean hasCustomTabInfo(String deviceType, String deviceVersion, String funcnodeName)
    {
        // A function node has custom tab info exactly when the manager returns non-null extension
        // info for it.
        return null != customTabMgr.getFuncnodeExtInfo(deviceType, deviceVersion, funcnodeName);
    }

    @Override
    protected AttrSelInfo getPropAttrSelInfo(SchemaId schemaId, String deviceType, String deviceVerson, String moXpath,
            String attrXpath)
    {
        // Only the schema's name goes to the property manager, so schemaId must not be null.
        return customPropMgr.getAttrSelInfo(deviceType, deviceVerson, schemaId.getName(), moXpath, attrXpath);
    }

    @Override
    public boolean hasCustomTabInfo(String deviceType, String deviceVersion)
    {
        return customTabMgr.hasCustomTabInfo(deviceType, deviceVersion);
    }

    @Override
    protected List<PropAttrSelInfo> getAttrPropInfoList(String deviceType, String deviceVerson, String moXpath,
            String schemaName)
    {
        return customPropMgr.getAttrPropInfoList(deviceType, deviceVerson, schemaName, moXpath);
    }

    public void setCustomTabMgr(CustomTabMgr customTabMgr)
    {
        this.customTabMgr = customTabMgr;
    }

    public void setCustomPropMgr(CustomPropMgr customPropMgr)
    {
        this.customPropMgr = customPropMgr;
    }
}
