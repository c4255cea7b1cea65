package com.huawei.vmf.adapter.framework.capability;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.Collection;
import java.util.List;

/**
 * 能力缓存及其处理接口
 * <p>
 * 
 */
public interface CapabilityIF {
    
    /**
     * 获取网元适配字段
     * 
     * @param deviceId
     * @return String 网元适配版本标签,表示网元层级限定在 DEV_TYPE+DEV_VERSION (unique)
     * @throws VMFException VMF异常信息
     */
    public String getDevAdapterLabel(int deviceId) throws VMFException;
    
    /**
     * boolean, 通用的E2E任务校验方法扩展
     * <p>
     * 
     * @param neId 网元ID
     * @param e2eFeatureName E2E任务的feature名字
     * @return 是否支持
     */
    public boolean isE2EFeatureSupported(int neId, String e2eFeatureName);
    
    /**
     * 能力缓存校验<br>
     * 
     * @param mos
     * @param isAdd
     * @param context
     * @return 校验结果
     */
    @SuppressWarnings("rawtypes")
    public <T extends VmfMO> OperResult checkCapability(Collection<T> mos, boolean isAdd, Context context);
    
    /**
     * 获取E2E能力集 <br>
     * 
     * @param moName
     * @return 支持的E2E feature名字
     */
    public List<String> getSupportE2EFeatureNames(String moName) throws VMFException;
}
