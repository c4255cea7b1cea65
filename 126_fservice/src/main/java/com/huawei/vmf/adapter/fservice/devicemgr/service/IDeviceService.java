package com.huawei.vmf.adapter.fservice.devicemgr.service;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 设备信息服务
 */
public interface IDeviceService {

    /**
     * 
     * 功能描述 :获取所有设备信息 <br>
     * 
     * 输入参数 说明 <br>
     */
    List<DevSysInfo> getAllDevices() throws VMFException;

    /**
     * 
     * 功能描述 :批量获取设备信息 <br>
     * 
     * 输入参数 说明 <br>
     * devIDs 设备ID列表
     */
    List<DevSysInfo> getDevices(List<Integer> devIDs) throws VMFException;

    /**
     * 
     * 功能描述 : 获取指定设备的详细信息 <br>
     * 
     * 输入参数 说明 <br>
     * devID 设备ID
     */
    DevSysInfo getDevSysInfo(int devID) throws VMFException;

    /**
     * 
     * 功能描述 : 根据IP取设备ID <br>
     * 
     * 输入参数 说明 <br>
     * devIP 设备IP地址
     */
    int getDevIDByIP(String devIP) throws VMFException;

    String getDevIPByID(int devID) throws VMFException;

    /**
     * 
     * 功能描述 : 根据设备ID取设备类型 <br>
     * 
     * 输入参数 说明 <br>
     * devID 设备ID
     */
    DevTypeInfo getDevTypeAndVersion(int devID) throws VMFException;

    /**
     * 
     * 功能描述 : 根据设备sysoid，获取设备类型信息
     * 
     * 输入参数 说明 <br>
     * osiType 设备sysoid
     */
    DevTypeInfo getDevTypeInfoBySysOID(String osiType) throws VMFException;

    /*
     * 输入类似厂商id.6.1.9.1.1609.xx的数据，将对应id转成子域名模糊查询
     */
    public String transformDevSysOID(String osiType);

    /**
     * 
     * 功能描述 : 根据设备ID取设备名字 <br>
     * 
     * 输入参数 说明 <br>
     * devID 设备ID
     */
    String getDevNameByID(int devID) throws VMFException;

    String getDevNameByEncapImap(int devID);

    /**
     * 
     * 功能描述 : 根据设备id判断设备（桥接设备或n合1设备）是否为多子框设备 <br>
     * 
     * 输入参数 说明 <br>
     * devID 设备ID
     */
    boolean isMultiChassisDevice(int devID) throws VMFException;

    /**
     * 
     * 功能描述 : 获取所有设备的子设备列表 <br>
     * 
     * 输入参数 说明 <br>
     */
    public Map<Integer, Integer> getMultiChassisDevices(List<Chassis> chassisList) throws VMFException;

    /**
     * 
     * 功能描述 :给设备加锁 <br>
     * 
     * 输入参数 说明 <br>
     * devID 设备id
     */
    void lockDevice(int devID) throws VMFException;

    void unlockDevice(int devID);

    /**
     * 功能描述 : 获取channel支持的所有设备的设备类型和版本号
     * 
     * 输入参数 说明 <br>
     */
    Map<String, List<String>> getManagedDeviceTypesAndVersions() throws VMFException;

    boolean isVirtualCluster(int devID);

    /* 修改设备能力信息 */
    void modifyDevCapability(int devID, String osiNameAndVersion);

    /* 向客户端发送设备列表刷新消息 */
    void sendMessageToClient(int flag, boolean zeroid);

    /**
     * ps框多框合1专用，实现正常情况调用findByFields，同步时需要返回同步时队列中的缓存
     */
    Collection<DevSysInfo> findByFields(String[] selectFies, DevSysInfo vmo);
    
    /**
     * 根据devID获取traid的设备详细信息
     */
    default void updateDevSysInfoByQueryDev(int devID){
        return ;
    }

}
