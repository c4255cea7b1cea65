package com.huawei.vmf.netconf.common.datadefination;

import com.huawei.vmf.netconf.common.error.NetconfException;

/**
 * How to log in to a device over NETCONF: address, port, user and either a password or a private
 * key with its passphrase (password, key and passphrase are kept encrypted with the platform
 * cipher), the transport class (protocol, SSH when not set), charset and timeouts in ms.
 */
public class CommunicateArg
{
    /**
     * 30000 ms is 30 s. The first three constructors keep this default, and only the full
     * constructor or the setter replaces it.
     */
    private static final long DEFAULT_LOGIN_TIMEOUT = 30000L;
    
    /**
     * 60000 ms is 60 s, with the same default rule as the login timeout.
     */
    private static final long DEFAULT_RESPONSE_TIMEOUT = 60000L;
    
    private String ip;
    
    private int port;
    
    private String userName;
    
    private String password;
    
    private String key;
    
    private String passwordPhrase;
    
    /**
     * No constructor sets the protocol, so it stays null until setProtocol is called.
     */
    private String protocol;
    
    /**
     * This stays 0 unless the full constructor or setType sets it, and 0 is none of the listed
     * modes.
     */
    private int type;
    
    /**
     * Every constructor leaves the charset at UTF-8; only setCharset changes it.
     */
    private String charset = "UTF-8";
    
    private long loginTimeout = DEFAULT_LOGIN_TIMEOUT;
    
    private long responseTimeout = DEFAULT_RESPONSE_TIMEOUT;
    
    /**
     * Login with user name and password.
     */
    public CommunicateArg(String ip, String userName, String password, int port)
    {
        // Key and passphrase stay null here.
        this.ip = ip;
        this.userName = userName;
        this.password = password;
        this.port = port;
    }
    
    /**
     * Login with a private key and its passphrase.
     */
    public CommunicateArg(String ip, String key, String passwordPhrase, int port, String userName)
    {
        // This overload has the same first four parameter types as the password constructor. Only
        // the trailing userName tells them apart, so a call with swapped arguments still compiles.
        this.ip = ip;
        this.key = key;
        this.passwordPhrase = passwordPhrase;
        this.port = port;
        this.userName = userName;
    }
    
    /**
     * Login with a private key and a password.
     */
    public CommunicateArg(String ip, String key, String passwordPhrase, String userName, String password, int port)
        throws NetconfException
    {
        // Shares field setup with the key constructor, then adds the password. This is the first
        // constructor that sets both key and password.
        this(ip, key, passwordPhrase, port, userName);
        this.password = password;
    }
    
    /**
     * Login with all parameters: key and password, authentication mode and time-outs.
     */
    public CommunicateArg(String ip, String key, String passwordPhrase, String userName, String password, int port,
        int type, long responseTimeout, long loginTimeout)
    {
        this(ip, key, passwordPhrase, port, userName);
        this.password = password;
        this.type = type;
        // The timeouts are taken as passed and replace the 30 s and 60 s defaults.
        this.responseTimeout = responseTimeout;
        this.loginTimeout = loginTimeout;
    }
    
    /**
     * A copy of other.
     */
    protected CommunicateArg(CommunicateArg other)
    {
        // Copies every field, secrets included. A new field must be added here too, or copies
        // silently lose it.
        this.ip = other.ip;
        this.port = other.port;
        this.userName = other.userName;
        this.password = other.password;
        this.key = other.key;
        this.passwordPhrase = other.passwordPhrase;
        this.protocol = other.protocol;
        this.type = other.type;
        this.charset = other.charset;
        this.loginTimeout = other.loginTimeout;
        this.responseTimeout = other.responseTimeout;
    }
    
    public String getIp()
    {
        return ip;
    }
    
    public void setIp(String ip)
    {
        this.ip = ip;
    }
    
    public int getPort()
    {
        return port;
    }
    
    public void setPort(int port)
    {
        this.port = port;
    }
    
    public String getUserName()
    {
        return userName;
    }
    
    public void setUserName(String userName)
    {
        this.userName = userName;
    }
    
    public String getPassword()
    {
        return password;
    }
    
    public void setPassword(String password)
    {
        this.password = password;
    }
    
    public String getKey()
    {
        return key;
    }
    
    public void setKey(String key)
    {
        this.key = key;
    }
    
    public String getPasswordPhrase()
    {
        return passwordPhrase;
    }
    
    public void setPasswordPhrase(String passwordPhrase)
    {
        this.passwordPhrase = passwordPhrase;
    }
    
    public int getType()
    {
        return type;
    }
    
    /**
     * The authentication mode: 1 password, 2 private key, 3 both.
     */
    public void setType(int type)
    {
        this.type = type;
    }
    
    public String getProtocol()
    {
        return protocol;
    }
    
    public void setProtocol(String protocol)
    {
        this.protocol = protocol;
    }
    
    public String getCharset()
    {
        return charset;
    }
    
    public void setCharset(String charset)
    {
        this.charset = charset;
    }
    
    public long getLoginTimeout()
    {
        return loginTimeout;
    }
    
    public void setLoginTimeout(long loginTimeout)
    {
        this.loginTimeout = loginTimeout;
    }
    
    public long getResponseTimeout()
    {
        return responseTimeout;
    }
    
    public void setResponseTimeout(long responseTimeout)
    {
        this.responseTimeout = responseTimeout;
    }
    
    /**
     * Without password, key or passphrase.
     */
    @Override
    public String toString()
    {
        // Any new secret field must stay out of this string as well.
        return "CommunicateArg [ip=" + ip + ", port=" + port + ", userName=" + userName + ", protocol=" + protocol
            + ", charset=" + charset + "]";
    }
}
