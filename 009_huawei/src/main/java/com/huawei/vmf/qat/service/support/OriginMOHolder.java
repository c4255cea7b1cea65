/*
 * Declares a getter and setter pair that associate a LightMO with a DeviceForm.
 */
package com.huawei.vmf.qat.service.support;

import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

public interface OriginMOHolder {
    LightMO getOriginMO(DeviceForm deviceForm);

    void setOriginMO(DeviceForm deviceForm, LightMO originMO);
}
