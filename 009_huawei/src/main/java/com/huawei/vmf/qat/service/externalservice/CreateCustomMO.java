/*
 * Declares a single callback that takes the device form, the feature form and one LightMO and
 * returns a list of LightMO objects; how that list is built is left to each implementation.
 */
package com.huawei.vmf.qat.service.externalservice;

import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;

public interface CreateCustomMO {
    /**
     * custom mo
     * @param deviceForm
     * @param featureForm
     * @param lightMo
     * @return List<LightMO>
     */
    List<LightMO> getCreateCustomMO(final DeviceForm deviceForm,
                                    final FeatureForm featureForm,
                                    final LightMO lightMo);

}
