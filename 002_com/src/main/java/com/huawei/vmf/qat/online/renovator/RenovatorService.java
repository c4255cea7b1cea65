/*
 * Reads and stores the interval for one feature on one device. The two operations share the same
 * feature and device pair as their key.
 */
package com.huawei.vmf.qat.online.renovator;

import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

public interface RenovatorService {

    String getInterval(FeatureForm featureForm, DeviceForm deviceForm) throws QatOperException;

    /**
     * The value comes back as a result object. Some failures are reported there instead of as an
     * exception.
     */
    OperResult<Void, Void> saveIntervalToXML(String intervalValue, FeatureForm featureForm,
            DeviceForm deviceForm) throws QatOperException;
}
