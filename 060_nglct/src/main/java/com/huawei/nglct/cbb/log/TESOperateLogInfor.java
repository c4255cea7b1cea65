/*
 * Carries one operation log record in public fields: user, address, command, type, NE, text,
 * result, error code, object ids, object and description.
 */
package com.huawei.nglct.cbb.log;

/**
 * 该类用于保存一条对外提供的操作日志消息
 * 
 * 
 */
public class TESOperateLogInfor
{
    public int userId;
    
    public int ipAddr;
    
    public int cmd;
    
    public int type;
    
    public int neId;
    
    public String operInfo = "";
    
    public int result;
    
    public int errorCode;
    
    public int OTID;
    
    public int OSTID;
    
    public String operateObject;
    
    public String operateDesc;
}
