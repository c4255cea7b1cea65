package com.huawei.vmf.common.pnp.service;

import com.huawei.vmf.common.pnp.domain.PnpPatchForm;
import com.huawei.vmf.common.pnp.domain.PnpResult;
import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;

import java.util.List;
import java.util.Map;

/**
 * PnpHandler<br>
 * @par Description: Pnp服务处理的接口
 * 
 */
public interface PnpHandler
{
    
    /**
     * 获取设备类型的pnp包页面节点
     * @param deviceType 类型
     * @param deviceVersion 版本
     * @param commArg  通信参数
     */
    PnpResult getDevTypePnpp(String deviceType, String deviceVersion,
            CommunicateArg commArg);    
    
    /**
     * 用于注册pnpp事件监听器
     * @param listener pnp事件监听器
     */
    void registerPnppEventListener(PnppEventListener listener);
    
    /**
     * 用于卸载事件监听器
     */
    void unRegisterPnppEventListener(PnppEventListener listener);
    
    /**
     * 检测包是否存在
     * 
     * @param deviceType 设备类型
     * @param deviceVersion 设备版本
     * @param deviceIp 设备Ip
     * @param devId 设备Id
     * @return boolean标识是否存在
     */
    boolean existPackage(String deviceType, String deviceVersion, String deviceIp,
            int devId);
    
    /**
     * 检测包是否存在
     * 
     * @param deviceType 设备类型
     * @param deviceVersion 设备版本
     * @param deviceIp 设备Ip
     * @return boolean标识是否存在
     */
    boolean existPackage(String deviceType, String deviceVersion, String deviceIp);
    
    /**
     * 检测包是否存在
     * 
     * @param deviceType 设备类型
     * @param deviceVersion 设备版本
     * @return boolean标识是否存在
     */
    boolean existPackage(String deviceType, String deviceVersion);

    /**
     * 获取设备支持的所有类型列表，以及每个类型支持的版本列表
     * 
     * @return 设备支持列表
     */
    Map<String , List<String>> getDeviceTypesAndVersions();
    
    /**
     * 获取包
     * 
     * @param deviceType 设备类型
     * @param deviceVersion 设备版本
     * @param deviceIp 设备Ip
     * @param devId 设备Id
     * @param downloadFile xml清单列表文件名
     * @return Pnp结果
     */
    PnpResult getPackage(String deviceType, String deviceVersion, String deviceIp, Integer devId, String downloadFile);
    
    /**
     * 获取包<br>
     * @param deviceType 设备类型
     * @param deviceVersion 设备版本
     * @param deviceIp 设备IP地址
     * @param devId 设备Id
     * @param downLoadFile 下载文件名
     * @param key 当下载包中特殊文件时，需要设置下key
     * @return Pnp结果
     */
    PnpResult getPackage(String deviceType, String deviceVersion, String deviceIp,
            Integer devId, String downLoadFile, String key);
    
    /**
     * 获取网元类型pnppdir信息<br>
     * @param deviceType 设备类型
     * @param deviceVersion 设备版本
     * @return
     */
    PnppDirInfo getPnppDirInfo(String deviceType,String deviceVersion);
    
    /**
     * pnpp补丁下载
     * @param pnppPatchForm
     */
    void pnppPatch(PnpPatchForm pnppPatchForm);
    
    /**
     * 处理本地路径相关逻辑
     */
    void handleLocalFilePackage();
}
