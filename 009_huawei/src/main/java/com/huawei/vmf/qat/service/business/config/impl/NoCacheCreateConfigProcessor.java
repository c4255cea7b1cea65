/*
 * Create processor that inherits everything from CreateConfigProcessor except a fillResult with an
 * empty body, so that method adds nothing to the operation result and touches no cache table.
 */
package com.huawei.vmf.qat.service.business.config.impl;

import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;

public class NoCacheCreateConfigProcessor extends CreateConfigProcessor {

    /**
     * This fillResult takes no MultiMOData list, and its empty body leaves operResult exactly as
     * the caller passed it.
     */
    protected void fillResult(FeatureForm featureForm, DeviceForm domainDeviceForm, FrameForm frameForm,
            List<DataTblColumn> columns, String indexInCacheTable,
            OperResult<DataTableModel, ErrorTypeInfo> operResult, final LightMO mo) {
    }

}
