package com.huawei.vmf.qat.devicemgr.devinfo;

import com.huawei.vmf.qat.common.CommonUtil;

/**
 * 设备登录参数.
 */
public class DeviceLoginArg
{
    /**
     * 设备ID.
     */
    private Integer devId;

    /**
     * 设备ID.
     */
    public Integer getDevId() {
        return devId;
    }

    /**
     * 设备ip.
     */
    private String deviceIP;

    /**
     * session缓存 F是false, T是true.
     */
    private boolean isSavedLoginInfo = false;

    /**
     * KEY.
     */
    private String key = "";

    /**
     * 登录方式.
     */
    private LoginMode loginMode = LoginMode.LOGIN_PASSWORD;

    /**
     * 设备登录信息中的登录超时时间，此时间会覆盖配置文件中配的登录超时时间.
     */
    private int loginTimeout;

    /**
     * 端口.
     */
    private int netConfPort = 0;

    /**
     * 调用方用户名.
     */
    private String officeName;

    /**
     * 登录密码.
     */
    private String password = "";

    /**
     * 设备登录信息中的会话超时时间，此时间会覆盖配置文件中配的会话超时时间.
     */
    private int sessionTimeout;

    /**
     * 登录用户名.
     */
    private String userName = "";

    /**
     * 重写equals.
     * 
     * @param obj
     *            具体的对象
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        if (null == obj)
        {
            return false;
        }
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // DeviceLoginArg, which keeps equals symmetric.
        if (getClass() != obj.getClass())
        {
            return false;
        }

        DeviceLoginArg other = (DeviceLoginArg) obj;

        // Equality covers deviceIP, key, loginMode, port, password, userName and both timeouts;
        // devId, officeName and isSavedLoginInfo are left out, so two args for the same login
        // differ only in those and still compare equal.
        return CommonUtil.equals(deviceIP, other.deviceIP) && CommonUtil.equals(key, other.key)
                && CommonUtil.equals(loginMode, other.loginMode)
                && CommonUtil.equals(netConfPort, other.netConfPort)
                && CommonUtil.equals(password, other.password)
                && CommonUtil.equals(userName, other.userName)
                && CommonUtil.equals(loginTimeout, other.loginTimeout)
                && CommonUtil.equals(sessionTimeout, other.sessionTimeout);
    }

    /**
     * 无参构造函数，设置不缓冲登录信息.
     */
    public DeviceLoginArg()
    {
        super();
        // The field already defaults to false; this constructor leaves devId, deviceIP and
        // officeName null while key, password and userName start as empty strings.
        isSavedLoginInfo = false;
    }

    /**
     * 构造函数.
     * 
     * @param devId 设备id
     * @param deviceIp
     *            设备ip
     */
    public DeviceLoginArg(final Integer devId,final String deviceIp)
    {
        super();
        this.devId = devId;
        // Only devId and deviceIP are set here; the other fields keep their defaults, and devId
        // has no setter, so it can be given only through this constructor.
        deviceIP = deviceIp;
    }

    /**
     * 构造函数.
     * 
     * @param deviceIP
     *            deviceIP
     * @param loginMode
     *            loginMode
     * @param netConfPort
     *            netConfPort
     * @param userName
     *            userName
     * @param password
     *            password
     * @param key
     *            key
     * @param loginTimeout
     *            loginTimeout
     * @param sessionTimeout
     *            sessionTimeout
     */
    public DeviceLoginArg(final String deviceIP, final LoginMode loginMode, final int netConfPort,
            final String userName, final String password, final String key, final int loginTimeout,
            final int sessionTimeout)
    {
        // This constructor never sets devId or officeName, so both stay null on objects built this
        // way.
        super();
        this.deviceIP = deviceIP;
        this.loginMode = loginMode;
        this.netConfPort = netConfPort;
        this.userName = userName;
        this.password = password;
        this.key = key;
        this.loginTimeout = loginTimeout;
        this.sessionTimeout = sessionTimeout;
    }

    /**
     * 重写hashCode，只使用equals比较的字段.
     * 
     * @return hash值
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // Hashes exactly the fields equals compares, in the same set, so equal objects always
        // share a hash; a field added to one method must be added to the other.
        result = prime * result + ((deviceIP == null) ? 0 : deviceIP.hashCode());
        result = prime * result + ((key == null) ? 0 : key.hashCode());
        result = prime * result + ((loginMode == null) ? 0 : loginMode.hashCode());
        // Primitive ints are added directly; for example port 830 with all other fields zero or
        // null contributes 830 at this step before later multiplications by 31.
        result = prime * result + netConfPort;
        result = prime * result + ((password == null) ? 0 : password.hashCode());
        result = prime * result + ((userName == null) ? 0 : userName.hashCode());
        result = prime * result + loginTimeout;
        result = prime * result + sessionTimeout;
        return result;
    }

    /**
     * 是否缓冲登录信息.
     * 
     * @return boolean
     */
    public boolean isSavedLoginInfo()
    {
        return isSavedLoginInfo;
    }

    /**
     * 缓冲登录信息.
     * 
     * @param isSavedLoginInfo
     *            缓冲登录信息
     */
    public void setSavedLoginInfo(final boolean isSavedLoginInfo)
    {
        this.isSavedLoginInfo = isSavedLoginInfo;
    }

    /**
     * 重写tostring方法.
     * 
     * @return String
     */
    @Override
    public String toString()
    {
        // The output leaves out password and key, so this string carries no credential; keep it
        // that way when adding fields.
        StringBuffer sb = new StringBuffer("{");
        sb.append("deviceIP=");
        sb.append(this.deviceIP);
        sb.append(", loginMode=");
        sb.append(this.loginMode);
        sb.append(", netConfPort=");
        sb.append(this.netConfPort);
        sb.append(", officeName=");
        sb.append(this.officeName);
        sb.append(", isSavedLoginInfo=");
        sb.append(this.isSavedLoginInfo);
        sb.append(", userName=");
        sb.append(this.userName);
        sb.append(", loginTimeout=");
        sb.append(this.loginTimeout);
        sb.append(", sessionTimeout=");
        sb.append(this.sessionTimeout);
        sb.append("}");
        return sb.toString();
    }

    /**
     * @return String getter method
     */
    public String getDeviceIP()
    {
        return deviceIP;
    }

    /**
     * @param deviceIP
     *            deviceIP
     *            <p>
     *            setter method
     */
    public void setDeviceIP(String deviceIP)
    {
        this.deviceIP = deviceIP;
    }

    /**
     * @return String getter method
     */
    public String getKey()
    {
        return key;
    }

    /**
     * @param key
     *            key
     *            <p>
     *            setter method
     */
    public void setKey(String key)
    {
        this.key = key;
    }

    /**
     * @return LoginMode getter method
     */
    public LoginMode getLoginMode()
    {
        return loginMode;
    }

    /**
     * @param loginMode
     *            loginMode
     *            <p>
     *            setter method
     */
    public void setLoginMode(LoginMode loginMode)
    {
        this.loginMode = loginMode;
    }

    /**
     * @return int getter method
     */
    public int getLoginTimeout()
    {
        return loginTimeout;
    }

    /**
     * @param loginTimeout
     *            loginTimeout
     *            <p>
     *            setter method
     */
    public void setLoginTimeout(int loginTimeout)
    {
        this.loginTimeout = loginTimeout;
    }

    /**
     * @return int getter method
     */
    public int getNetConfPort()
    {
        return netConfPort;
    }

    /**
     * @param netConfPort
     *            netConfPort
     *            <p>
     *            setter method
     */
    public void setNetConfPort(int netConfPort)
    {
        this.netConfPort = netConfPort;
    }

    /**
     * @return String getter method
     */
    public String getOfficeName()
    {
        return officeName;
    }

    /**
     * @param officeName
     *            officeName
     *            <p>
     *            setter method
     */
    public void setOfficeName(String officeName)
    {
        this.officeName = officeName;
    }

    /**
     * @return String getter method
     */
    public String getPassword()
    {
        return password;
    }

    /**
     * @param password
     *            password
     *            <p>
     *            setter method
     */
    public void setPassword(String password)
    {
        this.password = password;
    }

    /**
     * @return int getter method
     */
    public int getSessionTimeout()
    {
        return sessionTimeout;
    }

    /**
     * @param sessionTimeout
     *            sessionTimeout
     *            <p>
     *            setter method
     */
    public void setSessionTimeout(int sessionTimeout)
    {
        this.sessionTimeout = sessionTimeout;
    }

    /**
     * @return String getter method
     */
    public String getUserName()
    {
        return userName;
    }

    /**
     * @param userName
     *            userName
     *            <p>
     *            setter method
     */
    public void setUserName(String userName)
    {
        this.userName = userName;
    }

}
