/*
 * Modify processor for tables without caching. It keeps ModifyConfigProcessor's commit MO
 * construction, including the create-to-merge rewrite, and replaces fillResult with an empty body.
 */
package com.huawei.vmf.qat.service.business.config.impl;

import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.cache.MultiMOData;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;

/**
 * 对于不开启缓存的表修改操作不需要返回数据，直接更新前台层DataTreeTable数据
 * 
 */
public class NoCacheModifyConfigProcessor extends ModifyConfigProcessor {

    /**
     * Unlike the delete processor's fillResult, no result type is normalized here: a non-OK result
     * stays as it came in, and no next index or table data is added.
     */
    @Override
    protected void fillResult(FeatureForm featureForm, DeviceForm domainDeviceForm, FrameForm frameForm,
            List<DataTblColumn> columns, String indexInCacheTable,
            OperResult<DataTableModel, ErrorTypeInfo> operResult, final LightMO mo, List<MultiMOData> multiMODatas) {
    }
}
