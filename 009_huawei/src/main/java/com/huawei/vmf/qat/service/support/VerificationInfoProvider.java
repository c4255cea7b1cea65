package com.huawei.vmf.qat.service.support;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.qat.common.domain.tab.TabAppendColumnInfo;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.Verification;
import com.huawei.vmf.qat.service.domain.VerificationInfo;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.List;

/**
 * 校验元素提供者接口
 *
 */
public interface VerificationInfoProvider
{
    /**
     * 获取指定信息模型的校验元素(外/本地校验)。
     * 
     * @param complexType 信息模型。
     * @param isRelated false为获取本地校验元素信息，true为获取外部校验元素信息
     * @return 校验元素列表
     */
    List<VerificationInfo> getVerificationInfo(ComplexType complexType, boolean isRelated);
    
    /**
     * 获取属性的所有校验信息（本地+外部）。
     * 
     * @param attr 属性。
     * @return 校验信息。
     */
    Verification getVerification(AttributeType attr);
    
    /**
     * 获取指定信息模型指定的所有外部校验元素。
     * 
     * @param deviceForm 设备类型。
     * @param featureForm 基本Feature。
     * @param frameForm NF形态。
     * @param complexType 信息模型。
     * @param attrs 当complexType为对象时，其属性列表。
     * @return 校验信息。
     */
    List<VerificationInfo> getRelatedFeatureVerificationInfo(DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm, ComplexType complexType, List<TabAppendColumnInfo> attrs);
}
