package com.huawei.vmf.qat.service.support.secondauth;

import com.huawei.vmf.qat.service.domain.ActionInfo;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.dangerousoper.DangerousOperInfo;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthCheckResultInfo;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthUserInfo;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;
import java.util.Map;

/**
 * 二次授权业务处理接口
 *
 */
public interface SecondAuthOperProcess
{
    /**
     * 判断动作或者查询是否需要二次授权
     * @param deviceForm
     * @param featureForm
     * @param dangerousOperInfo
     * @param actionInfo
     * @param mos
     * @return SecondAuthCheckResultInfo
     */
    SecondAuthCheckResultInfo isNeedSecondAuthForAction(DeviceForm deviceForm, FeatureForm featureForm,
        DangerousOperInfo dangerousOperInfo, ActionInfo actionInfo, List<LightMO> mos);
    
    /**
     * 用户二次授权检查
     * @param sessionToken
     * @param secondAuthUserInfo
     * @return int
     */
    int checkAccess(String sessionToken, SecondAuthUserInfo secondAuthUserInfo);
    
    /**
     * 判断配置是否需要二次授权
     * @param deviceForm
     * @param featureForm
     * @param currentFrmInfo
     * @param dangerousOperInfo
     * @param featureConfigInfo
     * @return SecondAuthCheckResultInfo
     */
    SecondAuthCheckResultInfo isNeedSecondAuthForConfig(DeviceForm deviceForm, FeatureForm featureForm,
        FrameForm currentFrmInfo, DangerousOperInfo dangerousOperInfo,
        List<Map<String, List<NodeContent>>> featureConfigInfo);
    
    /**
     * 判断创建请求是否需要二次授权
     * @param deviceForm
     * @param featureForm
     * @param currentFrmInfo
     * @param dangerousOperInfo
     * @return SecondAuthCheckResultInfo
     */
    SecondAuthCheckResultInfo isNeedSecondAuthForCreate(DeviceForm deviceForm, FeatureForm featureForm,
        FrameForm currentFrmInfo, DangerousOperInfo dangerousOperInfo);
   
}
