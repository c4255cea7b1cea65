/*
 * Supplies the appended columns for keyref tables by overriding getAppendColumnInfos to read them
 * from the feature form's keyref extension info. It returns a new empty list when the form has no
 * extension info or its column list is empty, so callers never get null.
 */
package com.huawei.vmf.qat.service.support.impl;

import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.keyrefext.KeyRefExtInfo;
import com.huawei.vmf.qat.common.domain.tab.TabAppendColumnInfo;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.support.QueryService;

import java.util.ArrayList;
import java.util.List;

public class KeyrefQueryServiceImpl extends QueryServiceImpl implements QueryService
{

    @Override
    protected List<TabAppendColumnInfo> getAppendColumnInfos(DeviceForm deviceForm,
            FeatureForm featureForm)
    {
        KeyRefExtInfo keyrefExtInfo = featureForm.getKeyrefExtInfo();
        // No keyref extension info means the table gets no appended columns.
        if (null == keyrefExtInfo)
        {
            return new ArrayList<TabAppendColumnInfo>();
        }
        List<TabAppendColumnInfo> appendColumnInfos = keyrefExtInfo.getTabAppendColumnInfo();
        
        if (!CommonUtil.isEmpty(appendColumnInfos))
        {
            return appendColumnInfos;
        }
        else
        {
            return new ArrayList<TabAppendColumnInfo>();
        }
    }

}
