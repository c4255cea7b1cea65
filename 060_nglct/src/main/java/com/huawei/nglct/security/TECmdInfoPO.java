/*
 * Carries one command's attributes under a TECmdInfoKeyPO key and can be serialized: a name, a
 * type, a description, log flags, a right-check flag and a peril level. It defines no equals or
 * hashCode of its own, so two records compare by identity, and lookups by command have to go
 * through the key.
 */
package com.huawei.nglct.security;

import java.io.Serializable;

public class TECmdInfoPO implements Serializable
{
    /**
     * This is null after the no-argument constructor unless setKey is called.
     */
    private TECmdInfoKeyPO key;
    
    private String cmdName;
    
    private int cmdType;
    
    private String cmdDesc;
    
    private int writeLog;
    
    private int logType;
    
    private int rightCheck;
    
    private int perilLevel;
    
    /**
     * Leaves key null and all int fields at zero until they are set.
     */
    public TECmdInfoPO()
    {
    }
    
    public TECmdInfoPO(TECmdInfoKeyPO key)
    {
        this.key = key;
    }
    
    /**
     * Stores every value as given, including a null key or name.
     */
    public TECmdInfoPO(TECmdInfoKeyPO key, String cmdName, int cmdType, String cmdDesc,
            int writeLog, int logType, int rightCheck, int perilLevel)
    {
        this.key = key;
        this.cmdName = cmdName;
        this.cmdType = cmdType;
        this.cmdDesc = cmdDesc;
        this.writeLog = writeLog;
        this.logType = logType;
        this.rightCheck = rightCheck;
        this.perilLevel = perilLevel;
    }
    
    public TECmdInfoKeyPO getKey()
    {
        return key;
    }
    
    public void setKey(TECmdInfoKeyPO key)
    {
        this.key = key;
    }
    
    public String getCmdDesc()
    {
        return cmdDesc;
    }
    
    public void setCmdDesc(String cmdDesc)
    {
        this.cmdDesc = cmdDesc;
    }
    
    public String getCmdName()
    {
        return cmdName;
    }
    
    public void setCmdName(String cmdName)
    {
        this.cmdName = cmdName;
    }
    
    public int getCmdType()
    {
        return cmdType;
    }
    
    /**
     * The int attribute setters take Integer and ignore null. A null leaves the previous value in
     * place, which is zero on a fresh object, so passing null cannot reset a field.
     */
    public void setCmdType(Integer cmdType)
    {
        if (null != cmdType)
        {
            this.cmdType = cmdType;
        }
    }
    
    public int getLogType()
    {
        return logType;
    }
    
    public void setLogType(Integer logType)
    {
        if (null != logType)
        {
            this.logType = logType;
        }
    }
    
    public int getPerilLevel()
    {
        return perilLevel;
    }
    
    public void setPerilLevel(Integer perilLevel)
    {
        if (null != perilLevel)
        {
            this.perilLevel = perilLevel;
        }
    }
    
    public int getRightCheck()
    {
        return rightCheck;
    }
    
    public void setRightCheck(Integer rightCheck)
    {
        if (null != rightCheck)
        {
            this.rightCheck = rightCheck;
        }
    }
    
    public int getWriteLog()
    {
        return writeLog;
    }
    
    public void setWriteLog(Integer writeLog)
    {
        if (null != writeLog)
        {
            this.writeLog = writeLog;
        }
    }
    
}
