/*
 * Carries MML login settings: user name, password characters, force-login flag, gateway host,
 * backup host list and a device-report callback. init copies all six values from an
 * IConnectProperties in one pass, and the setters can then override them one at a time. Values are
 * stored as given; getHosts is the only accessor that filters them.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.mml;

import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.inf.ICallback;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.inf.IConnectProperties;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.inf.IProtocolParam;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: ＭＭＬ protocol parameters<br>
 * 
 */
public class MMLParam implements IProtocolParam
{
    /**
     * Optix MML login user name.<br>
     */
    private String username;
    
    private boolean isForceLogin;
    
    /**
     * Optix MML login user password.<br>
     */
    private char[] password;
    
    /**
     * 网关IP
     */
    private String host = "";
    
    /**
     * Starts as an empty list, but init replaces it with whatever getHosts of the properties
     * returns, which may be null.
     */
    private List<String> hosts = new ArrayList<String>(10);
    
    private ICallback callback;


    /**
     * Default Constructor<br>
     */
    public MMLParam()
    {
    }
    
    /**
     * init<br>
     * [Summary]<br>
     * init<br>
     * 
     * @param connectProperties
     * @see com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.inf.IProtocolParam#init(com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.inf.IConnectProperties)
     */
    @Override
    public void init(IConnectProperties connectProperties)
    {
        // connectProperties must not be null. Every field is overwritten, including the defaults
        // of host and hosts.
        this.username = connectProperties.getUsername();
        // The array reference is stored as returned. getPassword and setPassword also hand over
        // the same array, so clearing it elsewhere clears it here too.
        this.password = connectProperties.getPwd();
        this.isForceLogin = connectProperties.isForceLogin();
        this.host = connectProperties.getGatewayIp();
        this.hosts = connectProperties.getHosts();
        this.setCallback(connectProperties.getCallback());
    }
    
    /**
     * 获取用户名
     */
    public String getUsername()
    {
        return username;
    }
    
    /**
     * 设置用户名
     */
    public void setUsername(String username)
    {
        this.username = username;
    }
    
    /**
     * 是否强制登录
     */
    public boolean isForceLogin()
    {
        return isForceLogin;
    }
    
    /**
     * 设置强制登录标志
     * @param forceLogin 强制登录标志
     */
    public void setForceLogin(boolean forceLogin)
    {
        isForceLogin = forceLogin;
    }
    
    /**
     * 获取密码
     */
    public char[] getPassword()
    {
        return password;
    }
    
    /**
     * 设置密码
     */
    public void setPassword(char[] password)
    {
        this.password = password;
    }
    
    /**
     * 获取网关NE列表
     */
    public List<String> getHosts()
    {
        // Builds a new list on each call, so changes to the result never reach the stored list.
        // Null and empty entries are dropped; for example, ["a", "", null, "b"] gives ["a", "b"].
        List<String> backupGateWay = new ArrayList<String>(10);
        if(null == hosts)
        {
            // A null stored list yields an empty list, so callers never receive null.
            return backupGateWay;
        }
        for (String backhost:hosts)
        {
        	if(null != backhost && !"".equals(backhost))
        	{
        		backupGateWay.add(backhost);
        	}
        }
        return backupGateWay;
    }
    
    /**
     * 获取网关IP
     */
    public String getHost()
    {
        return host;
    }
    
    /**
     * 设置网关IP
     */
    public void setHost(String host)
    {
        this.host = host;
    }

	/**
	 * 获取设备上报信息回调函数
	 */
    public ICallback getCallback()
    {
        return callback;
    }
    
    /**
     * 设置设备上报信息回调函数
     */
    public void setCallback(ICallback callback)
    {
        this.callback = callback;
    }
}
