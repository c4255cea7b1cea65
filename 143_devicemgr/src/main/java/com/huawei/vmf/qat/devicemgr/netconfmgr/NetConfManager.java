/*
 * Declares the netconf channel operations of the device manager. These test a connection and
 * create or delete connection pools. They register or unregister the online info of an HTTP
 * session. They report whether a device IP is logged in, either by anyone or by a given session.
 * They release a session's channel and hand back UT feature paths. getLoginInfoMap exposes login
 * state as NetconfSession values under String keys, with the key's form left to implementations.
 */
package com.huawei.vmf.qat.devicemgr.netconfmgr;

import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.devicemgr.devinfo.DeviceLoginArg;
import com.huawei.vmf.qat.devicemgr.devinfo.NetconfSession;

import java.util.List;
import java.util.Map;

/**
 * netconf通道管理
 * 
 * 
 */
public interface NetConfManager
{

    /**
     * 测试netconf通道连接是否正常
     * 
     */
    void testConnective(DeviceLoginArg deviceLoginArg)
        throws QatOperException;

    /**
     * 新建netconf连接
     * 
     */
    void addPoolAndRegisterOnlineInfo(DeviceLoginArg deviceLoginArg,
        String httpSessionId, boolean lrIsChoose) throws QatOperException;

    /**
     * 删除netconf连接
     * 
     */
    void deletePool(String devIp) throws QatOperException;

    /**
     * 删除netconf连接和相关数据
     * 
     * @param devIp
     * @throws QatOperException
     */
    void deletePoolAndUnRegisterOnlineInfo(String devIp, String httpSessionId)
        throws QatOperException;

    /**
     * 获取设备登录信息
     * 
     */
    Map<String, NetconfSession> getLoginInfoMap();

    /**
     * 判断设备是否登录
     * 
     */
    boolean isLogin(String devIp);

    /**
     * 判断设备是否被当前会话登录
     * 
     */
    boolean isLogin(String devIp, String qatHttpSessionId);

    /**
     * 释放netconf通道
     * 
     * @param devIp
     * @throws QatOperException
     */
    void releaseOnlineSession(String devIp, String httpSessionId)
        throws QatOperException;

    /**
     * 释放UT leaf节点到devFeatureTree
     * 
     * @param utXPath UT节点
     * @param devIp
     */
    void removeGetNextFeaturePath(String utXPath, String devIp,
        String httpSessionId);

    /**
     * 设置是否可以修改串口信息
     * 
     */
    void setWorkspaceLock(String devIp, String httpSessionId, boolean b);

    /**
     * Gives the device IPs that the given HTTP session has logged in, the opposite direction of
     * getHttpSessionIds.
     */
    List<String> getLoginDevieIps(String httpSessionId);
    
    /**
     * Gives the HTTP session IDs tied to one device IP.
     */
    List<String> getHttpSessionIds(String devIp); 

}
