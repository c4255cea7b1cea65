/*
 * Declares adding a LightMO to a cache tied to a session id and device form, and clearing that
 * cache by device form.
 */
package com.huawei.vmf.qat.service.support;

import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

public interface HttpSessionCacheOperer {

    void clearHttpSessionCache(DeviceForm deviceForm);

    void addHttpSessionCache(String sessionid, DeviceForm deviceForm, LightMO lightMO);
}
