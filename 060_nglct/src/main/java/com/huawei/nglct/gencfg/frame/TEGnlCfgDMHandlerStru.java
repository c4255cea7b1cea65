/*
 * Holds the query command code, set command code and attribute type of one device-management
 * attribute.
 */
package com.huawei.nglct.gencfg.frame;

/**
 * 描述：设备管理消息结构,主要用于描述查询命令编号和设置命令编号以及属性类型
 */
public class TEGnlCfgDMHandlerStru
{
    int nGetCmdCode;
    int nSetCmdCode;
    int nAttrType;

    public TEGnlCfgDMHandlerStru(int nGetCmdCode, int nSetCmdCode, int nAttrType)
    {
        this.nGetCmdCode = nGetCmdCode;
        this.nSetCmdCode = nSetCmdCode;
        this.nAttrType = nAttrType;
    }
}
