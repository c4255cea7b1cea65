package com.huawei.nglct.security;

import java.util.Calendar;

/**
 * User credential model.
 * 
 */
public class TEUserCredential
{
    /**
     *The TEUserCredential.java's token.
     */
    private byte[] token = null;
    
    /**
     * The TEUserCredential.java's terminal IP.
     */
    private String terminalIP = "";
    
    /**
     * The TEUserCredential.java's rsa token.
     */
    private String rsatoken = "";
    
    /**
     * The TEUserCredential.java's lastUpdateTime.
     */
    private  long lastupdatetime = 0;

    /**
     * 构造函数
     *
     */
    public TEUserCredential(String rsatoken, String terminalIP)
    {
        this.rsatoken = rsatoken;
        this.terminalIP = terminalIP;
    }
    /**
     * 构造函数
     *
     */
    public TEUserCredential(byte[] token,String rsatoken, String terminalIP)
    {
        this.token = token;
        this.rsatoken = rsatoken;
        this.terminalIP = terminalIP;
        this.lastupdatetime = Calendar.getInstance().getTimeInMillis();
    }
    
    /**
     * Get method
     * @return the token
     */
    public byte[] getToken()
    {
        return token;
    }

    /**
     * Set method.
     * @param token the token to set
     */
    public void setToken(byte[] token)
    {
        this.token = token;
    }

    /**
     * Get method
     * @return the terminalIP
     */
    public String getTerminalIP()
    {
        return terminalIP;
    }

    /**
     * Set method
     * @param terminalIP the terminalIP to set
     */
    public void setTerminalIP(String terminalIP)
    {
        this.terminalIP = terminalIP;
    }

    /**
     * Get method
     * @return the rsatoken
     */
    public String getRsatoken()
    {
        return rsatoken;
    }
    /**
     * Set method
     * @param rsatoken the rsatoken to set
     */
    public void setRsatoken(String rsatoken)
    {
        this.rsatoken = rsatoken;
    }
    
    /**
     * Get method
     * @return the lastupdatetime
     */
    public long getLastupdatetime()
    {
        return lastupdatetime;
    }
    
    /**
     * Set method
     * @param lastupdatetime the lastupdatetime to set
     */
    public void setLastupdatetime(long lastupdatetime)
    {
        this.lastupdatetime = lastupdatetime;
    }
    
    /**
     * Uses only rsatoken and terminalIP, so a credential made with the two-argument constructor
     * finds one stored with token bytes. These two fields must stay in step with equals.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // The two field hashes are added, so swapping the rsatoken and IP values gives the same
        // hash. equals still tells them apart.
        result = prime * result
                + ((rsatoken == null) ? 0 : rsatoken.hashCode())
                + ((terminalIP == null) ? 0 : terminalIP.hashCode());
        return result;
    }
    /**
     * token bytes and lastupdatetime take no part in equality. Changing rsatoken or terminalIP
     * while the object is a map key leaves it stored under its old hash.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        TEUserCredential other = (TEUserCredential) obj;
        if (rsatoken == null)
        {
            if (other.rsatoken != null)
            {
                return false;
            }
        }
        else if (!rsatoken.equals(other.rsatoken))
        {
            return false;
        }
        if (terminalIP == null)
        {
            if (other.terminalIP != null)
            {
                return false;
            }
        }
        else if (!terminalIP.equals(other.terminalIP))
        {
            return false;
        }
        return true;
    }
    
   
}
