/*
 * Holds a device's ID, IP, name, port, timeouts, user name, password, private key and pass phrase,
 * plus an auth mode number. Identity rests on devID alone. toMap exports the login-related fields
 * under capitalized keys, and toString leaves the password, private key, pass phrase and device
 * name out.
 */
package com.huawei.vmf.adapter.fservice.netconf.para.model;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class NetConfPara
{
    
    /**
     * Auth mode numbers are USERAUTH 1, PRIVATE_KEY_AUTH 2 and ALLAUTH 3; the class itself never
     * checks authMode against them, and the string constants name properties such as devID, devIP
     * and port.
     */
    public static final int ALLAUTH = 3;
    
    public static final String AUTH_MODE = "authMode";
    
    public static final String ID_FEILD = "devID";
    
    public static final String PORT = "port";
    
    public static final String IP_FEILD = "devIP";
   
    public static final String LOGIN_TIMEOUT = "loginTimeout";
    
    public static final String PASSWORD = "password";
    
    public static final String PRIVATE_KEY = "privateKey";
    
    public static final String PASSWORD_PHRASE = "passwordPhrase";
    
    public static final int PRIVATE_KEY_AUTH = 2;
    
    public static final String RESPONSE_TIMEOUT = "responseTimeout";
    
    public static final int USERAUTH = 1;
    
    public static final String USER_NAME = "userName";
    
    private Integer authMode;
    
    private Integer devID;
    
    private String devIP;
    
    private String devName;
    
    private Integer loginTimeout;
    
    private String password;
    
    private String passwordPhrase;
    
    private Integer port;
    
    private String privateKey;
    
    private Integer responseTimeout;
    
    private String userName;
    
    public Map<String, String> toMap()
    {
        // String fields go in as they are, null included, but port and authMode pass through
        // string concatenation, so a null becomes the text null while 830 becomes 830.
        Map<String, String> map = new HashMap<String, String>();
        map.put("UserName", userName);
        map.put("Port", port + "");
        map.put("AuthMode", authMode + "");
        map.put("Password", password);
        map.put("PrivateKey", privateKey);
        map.put("PasswordPhrase", passwordPhrase);
        
        return map;
    }
    
    @Override
    public String toString()
    {
        // devName, password, privateKey and passwordPhrase are not part of this text.
        return "NetConfPara [authMode=" + authMode + ", devID=" + devID + ", devIP=" + devIP + ", loginTimeout="
            + loginTimeout + ", port=" + port + ", responseTimeout=" + responseTimeout + ", userName=" + userName + "]";
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // Only devID feeds the hash, matching equals: devID 5 gives 31*1+5 = 36, and null gives
        // 31.
        result = prime * result + ((devID == null) ? 0 : devID.hashCode());
        return result;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class comparison, so a subclass instance never equals a NetConfPara even with the
        // same devID.
        if (getClass() != obj.getClass()) {
            return false;
        }
        NetConfPara other = (NetConfPara) obj;
        // Two objects with the same devID are equal however their other settings differ, so they
        // collide as set or map keys.
        return Objects.equals(devID, other.devID);
    }

    public Integer getAuthMode()
    {
        return authMode;
    }
    
    public Integer getDevID()
    {
        return devID;
    }
    
    public String getDevIP()
    {
        return devIP;
    }

    public String getDevName()
    {
        return devName;
    }
    
    public Integer getLoginTimeout()
    {
        return loginTimeout;
    }
    
    public String getPassword()
    {
        return password;
    }
    
    public String getPasswordPhrase()
    {
        return passwordPhrase;
    }
    
    public Integer getPort()
    {
        return port;
    }
    
    public String getPrivateKey()
    {
        return privateKey;
    }
    
    public Integer getResponseTimeout()
    {
        return responseTimeout;
    }
    
    public String getUserName()
    {
        return userName;
    }
    
    public void setAuthMode(Integer authMode)
    {
        this.authMode = authMode;
    }
    
    public void setDevID(Integer devID)
    {
        this.devID = devID;
    }
    
    public void setDevIP(String devIP)
    {
        this.devIP = devIP;
    }

    public void setDevName(String devName)
    {
        this.devName = devName;
    }
    
    public void setLoginTimeout(Integer loginTimeout)
    {
        this.loginTimeout = loginTimeout;
    }
    
    public void setPassword(String password)
    {
        this.password = password;
    }
    
    public void setPasswordPhrase(String passwordPhrase)
    {
        this.passwordPhrase = passwordPhrase;
    }
    
    public void setPort(Integer port)
    {
        this.port = port;
    }
    
    public void setPrivateKey(String privateKey)
    {
        this.privateKey = privateKey;
    }
    
    public void setResponseTimeout(Integer responseTimeout)
    {
        this.responseTimeout = responseTimeout;
    }
    
    public void setUserName(String userName)
    {
        this.userName = userName;
    }
}
