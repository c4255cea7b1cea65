package com.huawei.vmf.qat.service.business.view;

import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.List;
import java.util.Map;

/**
 * Maps keys to the objects that can be created under them.
 */
public interface CreateObjByKeyEnumFactory {

    /***
     * <p>
     * 功能描述：获取key对应的可创建的Object的对象
     * </p>
     * @param deviceForm deviceForm
     * @param featureForm featureForm
     * @param frameForm frameForm
     * @param keys keys
     * @return OperResult
     */
    public OperResult<Map<String, Map<String, List<String>>>, Void> creatObjByKeyEnum(DeviceForm deviceForm,
            FeatureForm featureForm, FrameForm frameForm, List<String> keys);

}
