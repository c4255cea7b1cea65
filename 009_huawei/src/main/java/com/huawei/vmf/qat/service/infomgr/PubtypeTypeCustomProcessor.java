/*
 * Service-side contract that composes pubtype data to be mapped into one custom MO type for easier
 * handling, driven by PubtypeTypeCustomInfo and an AttributeType. Two setters hold the service
 * name and pubtype name. The compose step comes in a single-MO form and a list form, and both take
 * the same device, feature and frame context.
 */
package com.huawei.vmf.qat.service.infomgr;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.PubtypeTypeCustomInfo;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;

/**
 * 业务侧的接口
 */

public interface PubtypeTypeCustomProcessor {

    public void setServiceName(String serviceName);

    public void setPubtypeName(String pubtypeName);

    /**
     * 功能描述: 组合自定义MO，将要映射的pubtype 合成为一个moType方便操作
     * 
     * @param deviceForm 设备信息
     * @param activeFeature 访问的feature
     * @param rootMO 机框信息
     * @param lightMo 待组合的MO
     * @param typeCustomInfo pubtype定制信息
     * @param attributeType 属性类型
     */
   public LightMO valueCompseCustomMO(DeviceForm deviceForm, FeatureForm activeFeature, FrameForm rootMO,
        LightMO lightMo, PubtypeTypeCustomInfo typeCustomInfo, AttributeType attributeType);
    
    /**
     * List overload of the compose step: it takes a list of LightMOs and returns a list, with the
     * same other inputs as the single-MO form.
     */
    public List<LightMO> valueCompseCustomMO(DeviceForm deviceForm, FeatureForm activeFeature, FrameForm rootMO,
            List<LightMO> lightMoList, PubtypeTypeCustomInfo typeCustomInfo, AttributeType attributeType);

}
