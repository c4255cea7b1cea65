/*
 * Declares a narrower queryDBMosByView that returns MultiMOData rows for a table and view from a
 * list of MO names and a raw List<?> of notify data, without the column, filter and page
 * arguments; it throws VMFException.
 */
package com.huawei.vmf.qat.service.support;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.common.domain.view.ViewInfo;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.cache.MultiMOData;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.List;

public interface QueryServiceExt {
    List<MultiMOData> queryDBMosByView(TableId keyId, SchemaId mokey,
            DeviceForm requestDevice, FeatureForm requestFeature,
            FrameForm requestFrame, ViewInfo viewInfo, List<String> rmoNamelist,List<?> notifyDataByQueryChild) throws VMFException;
}
