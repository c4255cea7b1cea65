/*
 * Holds the netconf state kept for one device: the client connection, its login arguments, the
 * HTTP session ids tied to it, a per-user map of locked VR names, and the xpaths for which getnext
 * commands were sent outside a workspace. A used flag guarded by a ReentrantLock lets one caller
 * at a time claim the connection with tryUse and hand it back with releaseUse. The other fields
 * are plain references and unsynchronized collections with no locking of their own.
 */
package com.huawei.vmf.qat.devicemgr.devinfo;

import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.qat.security.support.SessionDataHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 设备的netconf会话信息.
 */
public class NetconfSession
{
    /**
     * Set only by constructors; there is no setter, so a session built from the list constructor
     * keeps a null client.
     */
    private INetconfClient netconfClient;

    /**
     * 设备登录实体类
     */
    private DeviceLoginArg deviceLoginArg;

    /**
     * 工作空间打开标志
     */
    private boolean isWorkspaceOpen = false;

    /**
     * 登陆成功后返回的httpSessionId
     */
    private String httpSessionId;

    /**
     * 该设备关联的httpSessionId集
     */
    private List<String> httpSessionList = new ArrayList<String>();

    /**
     * 用户锁定的VR列表，key为用户名,value为VR列表
     */
    private Map<String, List<String>> lockVrMap = new HashMap<String, List<String>>();

    /**
     * 调用方用户名
     */
    private String officeName;

    // 已发送getnext命令的xpath集合
    private List<String> sendGetNextCmdFeaturePaths = new ArrayList<String>();

    // 保护used标记的锁
    private Lock usedLock = new ReentrantLock();

    /**
     * 标记是否有人正在使用，默认 未被使用
     */
    private boolean used = false;

    /**
     * 尝试去使用netconf连接.
     * 
     * @return 是否成功占用
     */
    public boolean tryUse()
    {
        // Holding the lock makes the check and the set one atomic step, so when two threads call
        // tryUse at once only one sees used as false and gets true.
        usedLock.lock();
        try
        {
            if (this.used)
            {
                // Does not wait; a caller that gets false has to retry or give up on its own.
                return false;
            }
            this.used = true;
            return true;
        }
        finally
        {
            // Unlocking in finally frees the lock on both return paths.
            usedLock.unlock();
        }
    }

    /**
     * 释放使用netconf连接.和try配对使用
     */
    public void releaseUse()
    {
        usedLock.lock();
        try
        {
            // Clears the flag with no owner check, so any caller can release it. It must follow
            // each successful tryUse, or the session stays claimed and every later tryUse returns
            // false.
            this.used = false;
        }
        finally
        {
            usedLock.unlock();
        }
    }
    
    public INetconfClient getNetconfClient()
    {
        return netconfClient;
    }

    /**
     * Replaces the default empty list with the given one, so passing null makes getHttpSessionList
     * return null. Client and httpSessionId stay null.
     */
    public NetconfSession(List<String> httpSessionEx)
    {
        super();
        this.httpSessionList = httpSessionEx;
    }

    public NetconfSession(INetconfClient netconfClient)
    {
        super();
        this.netconfClient = netconfClient;
    }

    public NetconfSession(String httpSessionId, INetconfClient netconfClient)
    {
        // Stores the client through the other constructor first, then records the HTTP session id;
        // httpSessionList keeps its empty default.
        this(netconfClient);
        this.httpSessionId = httpSessionId;
    }

    /**
     * 非工作空间下记录已发送getnext命令的xpath.
     * 
     * @param instanceLayerPlusXpath
     *            待添加xpath
     */
    public void addXpath(String instanceLayerPlusXpath)
    {
        // Skips recording when the current thread is in a workspace, per SessionDataHolder, and
        // ignores null. The contains check prevents duplicates, so adding "a" twice still leaves
        // ["a"] and a single removeXpath clears it.
        if (!SessionDataHolder.isWorkSpace() && instanceLayerPlusXpath != null
                && !sendGetNextCmdFeaturePaths.contains(instanceLayerPlusXpath))
        {
            sendGetNextCmdFeaturePaths.add(instanceLayerPlusXpath);
        }
    }

    public boolean hasGetNextCmd()
    {
        // True while at least one recorded xpath remains.
        return !sendGetNextCmdFeaturePaths.isEmpty();
    }

    public boolean isWorkspaceOpen()
    {
        return isWorkspaceOpen;
    }

    public void removeXpath(String instanceLayerPlusXpath)
    {
        // Uses the same workspace guard as addXpath, so a removal made inside a workspace leaves
        // entries added outside it in place.
        if (!SessionDataHolder.isWorkSpace() && instanceLayerPlusXpath != null
                && sendGetNextCmdFeaturePaths.contains(instanceLayerPlusXpath))
        {
            sendGetNextCmdFeaturePaths.remove(instanceLayerPlusXpath);
        }
    }

    public void setWorkspaceOpen(boolean isWorkspaceOpen)
    {
        this.isWorkspaceOpen = isWorkspaceOpen;
    }

    /**
     * 设备登录实体类信息
     * 
     * @return deviceLoginArg getter method
     */
    public DeviceLoginArg getDeviceLoginArg()
    {
        return deviceLoginArg;
    }

    /**
     * 设备登录实体类信息
     * 
     * @param deviceLoginArg
     *            deviceLoginArg
     *            <p>
     *            setter method
     */
    public void setDeviceLoginArg(DeviceLoginArg deviceLoginArg)
    {
        this.deviceLoginArg = deviceLoginArg;
    }

    /**
     * 获取登录设备返回信息
     * 
     * @return httpSessionId getter method
     */
    public String getHttpSessionId()
    {
        return httpSessionId;
    }

    /**
     * 设置登录信息到设备对象
     * 
     * @param httpSessionId
     *            httpSessionId
     *            <p>
     *            setter method
     */
    public void setHttpSessionId(String httpSessionId)
    {
        this.httpSessionId = httpSessionId;
    }

    /**
     * 该设备关联的httpSessionId集
     * 
     * @return httpSessionList getter method
     */
    public List<String> getHttpSessionList()
    {
        // Returns the stored list itself; changes through it affect this session.
        return httpSessionList;
    }

    /**
     * 该设备关联的httpSessionId集
     * 
     * @param httpSessionEx
     *            httpSessionEx
     *            <p>
     *            setter method
     */
    public void setHttpSessionList(List<String> httpSessionEx)
    {
        this.httpSessionList = httpSessionEx;
    }

    /**
     * @return Map<String , List< String>> getter method
     */
    public Map<String, List<String>> getLockVrMap()
    {
        // The map is returned as is, so callers edit the live lock state.
        return lockVrMap;
    }

    /**
     * @param lockVrMap
     *            lockVrMap
     *            <p>
     *            setter method
     */
    public void setLockVrMap(Map<String, List<String>> lockVrMap)
    {
        this.lockVrMap = lockVrMap;
    }

    /**
     * 调用方用户名
     * 
     * @return officeName getter method
     */
    public String getOfficeName()
    {
        return officeName;
    }

    /**
     * 调用方用户名
     * 
     * @param officeName
     *            officeName
     *            <p>
     *            setter method
     */
    public void setOfficeName(String officeName)
    {
        this.officeName = officeName;
    }

}
