/*
 * Declares one export call that writes a device feature to a file path and returns string results.
 */
package com.huawei.vmf.qat.service.business.config;

import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;

public interface ExportConfigProcessor
{
    OperResult<String, String> export(DeviceForm device, String featureName, String fileFullPath);

}
