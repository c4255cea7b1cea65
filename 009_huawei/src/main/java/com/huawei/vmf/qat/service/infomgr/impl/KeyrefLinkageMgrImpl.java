/*
 * Supplies the extra table columns for a feature from its keyref extension info. It returns a new
 * empty list when the feature has no such info or when its column list is empty.
 */
package com.huawei.vmf.qat.service.infomgr.impl;

import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.keyrefext.KeyRefExtInfo;
import com.huawei.vmf.qat.common.domain.tab.TabAppendColumnInfo;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.ArrayList;
import java.util.List;

public class KeyrefLinkageMgrImpl extends LinkageMgrImpl
{
    @Override
    protected List<TabAppendColumnInfo> getAppendColumnInfos(DeviceForm deviceForm,
        FeatureForm featureForm)
    {
        KeyRefExtInfo keyrefExtInfo = featureForm.getKeyrefExtInfo();
        if (null == keyrefExtInfo)
        {
            // return empty list
            return new ArrayList<TabAppendColumnInfo>();
        }

        List<TabAppendColumnInfo> appendColumnInfos = keyrefExtInfo.getTabAppendColumnInfo();

        // Only a non-empty list is passed through as is; an empty one is replaced by a fresh list,
        // as in the null case above.
        if (!CommonUtil.isEmpty(appendColumnInfos))
        {
            return appendColumnInfos;
        }

        // return empty list
        return new ArrayList<TabAppendColumnInfo>();
    }
}
