/*
 * Stores login settings identified by templateID and named by templateName: auth mode, port,
 * timeouts, user name, password, private key and pass phrase. Equality and hashing use templateID
 * only, and toString prints a fixed subset of numeric fields.
 */
package com.huawei.vmf.adapter.fservice.netconf.para.model;

import java.util.Objects;

public class NetconfTemplate
{
    
    /**
     * Name strings for the ID, name and credential properties.
     */
    public static final String ID_FEILD = "templateID";
    
    public static final String NAME_FEILD = "templateName";
    
    public static final String PASSWORD = "password";
    
    public static final String PASSWORD_PHRASE = "passwordPhrase";
    
    private Integer authMode;
    
    private Integer loginTimeout;
    
    private String password;
    
    private String passwordPhrase;
    
    private Integer port;
    
    private String privateKey;
    
    private Integer responseTimeout;
    
    private Integer templateID;
    
    private String templateName;
    
    private String userName;
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // templateID 3 gives 31*1+3 = 34; a null ID gives 31.
        result = prime * result + ((templateID == null) ? 0 : templateID.hashCode());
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
        // An exact class match is required, so subclass instances are never equal to this class.
        if (getClass() != obj.getClass()) {
            return false;
        }
        NetconfTemplate template = (NetconfTemplate) obj;
        // The same templateID means equal, whatever the name, port or credentials.
        return Objects.equals(templateID, template.templateID);
    }

    public Integer getAuthMode()
    {
        return authMode;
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
    
    public Integer getTemplateID()
    {
        return templateID;
    }
    
    public String getTemplateName()
    {
        return templateName;
    }
    
    public String getUserName()
    {
        return userName;
    }
    
    public void setAuthMode(Integer authMode)
    {
        this.authMode = authMode;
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
    
    public void setTemplateID(Integer templateID)
    {
        this.templateID = templateID;
    }
    
    public void setTemplateName(String templateName)
    {
        this.templateName = templateName;
    }
    
    public void setUserName(String userName)
    {
        this.userName = userName;
    }
    
    @Override
    public String toString()
    {
        // The initial capacity of 100 only sizes the buffer; longer output still grows it.
        StringBuffer buf = new StringBuffer(100);
        // Output looks like
        // [templateID=3,authMode=1,loginTimeout=null,responseTimeout=null,port=830]; name, user
        // name and all credential fields are left out.
        buf.append("[templateID=");
        buf.append(templateID);
        buf.append(",authMode=");
        buf.append(authMode);
        buf.append(",loginTimeout=");
        buf.append(loginTimeout);
        buf.append(",responseTimeout=");
        buf.append(responseTimeout);
        buf.append(",port=");
        buf.append(port);
        buf.append(']');
        return buf.toString();
    }
}
