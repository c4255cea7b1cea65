package com.huawei.vmf.qat.devicemgr.devnavigator;

import com.huawei.vmf.common.pnp.domain.PnpForm;
import com.huawei.vmf.qat.common.rsp.OperResult;

/**
 * 
 * LR/VR能力查询接口
 * <p>
 * 用于获取LR和VR的相关能力
 * <p>
 *
 */
public interface LRVRCapabilityMgr {
    
    /**
     * 判断多VR管理能力
     *
     * @param deviceType 设备类型
     * @param deviceVersion 设备版本
     * @param devIP 设备ip
     * @param httpSessionID 会话id
     * @return <p>
     */
    boolean isSupportMultiVR(String deviceType, String deviceVersion, String devIP, String httpSessionID);
    
    /**
     * 通过设备ip判断多VR管理能力 <p>
     * @param deviceType 设备类型
     * @param deviceVersion 设备版本
     * @param devIP 设备ip
     * @return <p>
     */
    boolean isSupportMultiVR(String deviceType, String deviceVersion, String devIP);
    
    /**
     * 判断多LR管理能力
     *
     * @param deviceType 设备类型
     * @param deviceVersion 设备版本
     * @return <p>
     */
    boolean isSupportMultiLR(String deviceType, String deviceVersion);
    
    /**
     * 从PNP文件中查询设备是否有组织树权限等配置
     *
     * @param deviceType 设备类型
     * @param deviceVersion 设备版本
     * @param devIP 设备IP地址
     * @param configKey 配置Key（xpath）
     * @return <p>
     */
    String getPnpExistInfo(final String deviceType, final String deviceVersion, final String devIP,
            final String configKey);
    
    /**
     * 通过PNP包获取设备的配置信息
     *
     * @param deviceType    设备类型
     * @param deviceVersion 设备版本
     * @param devIP         设备IP
     * @param configKey     pnp元素名称
     * @return 封装的操作结果对象
     */
    OperResult<PnpForm, Void> getPnpExistPnpInfo(String deviceType, String deviceVersion, String devIP
        , String configKey);
    
    /**
     * 判断管理树文件是否存在
     *
     * @param deviceType 设备类型
     * @param deviceVersion 设备版本
     * @param devIP 设备IP地址
     * @return <p>
     */
    boolean isAdminTreeFileExist(String deviceType, String deviceVersion, String devIP);
    
}
