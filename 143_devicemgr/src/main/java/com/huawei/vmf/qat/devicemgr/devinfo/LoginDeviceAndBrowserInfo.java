/*
 * Carries the IP, id, type and version of a logged-in device together with a browser id. Every
 * field is final and set once in the constructor, and only getters are offered, so an instance
 * cannot change after creation.
 */
package com.huawei.vmf.qat.devicemgr.devinfo;

/**
 * 登录的设备id，ip、类型、版本、浏览器id的实体信息
 * 不可变对象
 */
public class LoginDeviceAndBrowserInfo
{
    private final String devIp;
    
    private final String devId;
    
    private final String devType;
    
    private final String devVersion;
    
    private final String browserId;
    
    /**
     * No argument is checked, so any field may hold null.
     */
    public LoginDeviceAndBrowserInfo(String devIp, String devId, String devType,
				String devVersion, String browserId) {
		super();
		this.devIp = devIp;
		this.devId = devId;
		this.devType = devType;
		this.devVersion = devVersion;
		this.browserId = browserId;
	}

	public String getDevIp()
    {
        return devIp;
    }

    public String getDevId()
    {
        return devId;
    }

    public String getDevType()
    {
        return devType;
    }

    public String getDevVersion()
    {
        return devVersion;
    }

    public String getBrowserId()
    {
        return browserId;
    }
}
