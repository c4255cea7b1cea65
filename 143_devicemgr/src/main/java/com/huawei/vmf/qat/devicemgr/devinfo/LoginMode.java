package com.huawei.vmf.qat.devicemgr.devinfo;

/**
 * 设备登录方式.
 */
public enum LoginMode
{
    LOGIN_PASSWORD(1), // 用密码方式登录应答
    LOGIN_KEY(2), // 用密钥方式登录应答
    LOGIN_KEYANDPASSWORD(3), // 用密钥和密码的方式登录应答
    LOGIN_EMPTYCHAR(4); // 密码和密钥都为空

    /**
     * The int code is separate from ordinal(), so reordering the constants does not change the
     * values returned by getAbbreviation.
     */
    LoginMode(int abbreviation)
    {
        this.abbreviation = abbreviation;
    }

    private int abbreviation;

    /**
     * @return int getter method
     */
    public int getAbbreviation()
    {
        return abbreviation;
    }

}
