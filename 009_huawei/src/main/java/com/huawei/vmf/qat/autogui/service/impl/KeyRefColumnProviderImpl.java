/*
 * Supplies custom table-column settings taken only from the KeyRef extension info of a feature
 * form; the device form plays no part in these lookups. Column and attribute-selection lookups
 * return null when the feature has no KeyRef extension. The two property-based lookups return
 * null, display filtering keeps every attribute, and both hasCustomTabInfo variants report false.
 */
package com.huawei.vmf.qat.autogui.service.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.service.CustomColumnProvider;
import com.huawei.vmf.qat.common.domain.keyrefext.KeyRefExtInfo;
import com.huawei.vmf.qat.common.domain.tab.AttrSelInfo;
import com.huawei.vmf.qat.common.domain.tab.PropAttrSelInfo;
import com.huawei.vmf.qat.common.domain.tab.TabAppendColumnInfo;
import com.huawei.vmf.qat.common.domain.tab.TabAttrSelInfo;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.List;

/**
 * 基于特性的KeyRef扩展信息的 ColumnProviderImpl
 */
public class KeyRefColumnProviderImpl extends AbstractCustomColumnProvider implements CustomColumnProvider
{

    @Override
    protected List<TabAppendColumnInfo> getAppendColumnInfos(DeviceForm deviceForm, FeatureForm featureForm)
    {
        // featureForm must not be null. A feature without KeyRef extension info gives null, not an
        // empty list.
        KeyRefExtInfo keyrefExtInfo = featureForm.getKeyrefExtInfo();
        return null == keyrefExtInfo ? null : keyrefExtInfo.getTabAppendColumnInfo();
    }

    @Override
    protected List<PropAttrSelInfo> getAttrPropInfoList(String deviceType, String deviceVerson, String moXpath,
            String schemaName)
    {
        return null;
    }

    @Override
    protected TabAttrSelInfo getAttrSelInfo(DeviceForm deviceForm, FeatureForm featureForm)
    {
        // Same pattern as the column lookup: a null extension gives null, otherwise its tab
        // attribute-selection info is returned.
        KeyRefExtInfo keyrefExtInfo = featureForm.getKeyrefExtInfo();
        return null == keyrefExtInfo ? null : keyrefExtInfo.getTabAttrSelInfo();
    }

    @Override
    protected AttrSelInfo getPropAttrSelInfo(SchemaId schemaId, String deviceType, String deviceVerson, String moXpath,
            String attrXpath)
    {
        return null;
    }
    
    /**
     * Returns the given list object itself, so no attribute is hidden and the caller receives its
     * own list back.
     */
    @Override
    protected List<AttributeType> getTabDisplayAttrTypes(List<AttributeType> alltypes,ColumnProvider columnProvider)
    {
        return alltypes;
    }

    @Override
    public boolean hasCustomTabInfo(String deviceType, String deviceVersion)
    {
        return false;
    }

    @Override
    public boolean hasCustomTabInfo(String deviceType, String deviceVersion, String funcnodeName)
    {
        return false;
    }

}
