package com.huawei.vmf.qat.extendpoint.devmgr.external;

import com.huawei.vmf.common.mediation.AdapterInfo;
import com.huawei.vmf.common.mediation.MessageTempletInfo;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.extendpoint.devmgr.domain.DeviceInfo;
import com.huawei.vmf.qat.extendpoint.devmgr.domain.DeviceNodeInfo;

import java.util.List;
import java.util.Map;

/**
 * Extension point through which platform device management is supplied; implementations throw
 * QatOperException when lookups fail.
 */
public interface DeviceMgrIntegration {

    /**
     * 根据设备IP地址上获取登录该设备的用户信息 如果该设备不是真实设备返回null
     * 
     * @param String
     *            devIP 设备IP地址
     * @return Map 登录该设备的用户信息
     */
    public Map<String, String> getUserLoginInfoByDevIP(String devIP) throws QatOperException;

    /**
     * 通过设备ID获取设备信息
     * 
     * @param Integer
     *            id 设备ID
     * @return DeviceInfo 设备信息
     */
    public DeviceInfo getDeviceInfoByDeviceId(Integer id) throws QatOperException;

    /**
     * 获取管理的所有设备与相关参数
     * 
     * @return List<DeviceInfo> 管理的所有设备与相关参数
     */
    public List<DeviceInfo> getAllDeviceInfo() throws QatOperException;

    /**
     * 通过设备IP地址获取设备ID
     * 
     * @param String
     *            devIP 设备IP地址
     * @return int 设备ID
     */
    public int getDevIDByDevIP(String devIP) throws QatOperException;

    /**
     * 通过设备IP地址获取设备类型
     * 
     * @param String
     *            devIP 设备IP地址
     * @return String 设备类型
     */
    public String getDevTypeNameByDevIP(String devIP) throws QatOperException;

    /**
     * 获取平台支持的设备类型及版本信息
     * 
     * @return map<设备类型,list<版本>>
     */
    public Map<String, List<String>> getManagedDeviceTypesAndVersions();

    /**
     * 获取VR列表的具体实现
     * 
     * @param user 用户
     * @param orgID 组织ID
     * @return VR节点信息列表
     */
    public List<DeviceNodeInfo> getVRList(String user, Integer orgID) throws QatOperException;

    /**
     * Tells whether the given device type supports multiple LR instances at the given invocation
     * point.
     */
    public boolean isSupportMultiLR(String invokepoint, String deviceType);

    /**
     * Tells whether the given device type supports multiple VR instances at the given invocation
     * point.
     */
    public boolean isSupportMultiVR(String invokePoint, String deviceType);
    
    /**
    * @Title: getSessionCheckMessages 
    * @Description: 应用场景为设备信息同步中，为了满足定制的南向报文而存在的扩展点
    * @param adapterInfo 适配信息
    * @return List<MessageTempletInfo> 报文列表
     */
    public List<MessageTempletInfo> getSessionCheckMessages(AdapterInfo adapterInfo);
}
