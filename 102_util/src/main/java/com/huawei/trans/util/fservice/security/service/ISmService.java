package com.huawei.trans.util.fservice.security.service;

import com.huawei.core.util.exception.NemgrException;

/**
 * 
 * Title: ISmService Description: ISmService 
 *  
 */
public interface ISmService
{

    /**
     * 根据用户id获取用户名。
     * @param aUserID int
     * @return String
     * @throws NemgrException 异常定义
     */
    String getUserName(int aUserID) throws NemgrException;

    /**
     * 根据用户名获取用户id。
     * @param aUserName String
     * @return int
     * @throws NemgrException 异常定义
     */
    int getUserID(String aUserName) throws NemgrException;

    /**
     * getFault
     *
     * @param moduleid int
     * @param faultno int
     * @return String
     */
    public String getFault(int moduleid, int faultno);
    
  
}
