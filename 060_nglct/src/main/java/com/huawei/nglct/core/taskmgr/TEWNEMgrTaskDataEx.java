package com.huawei.nglct.core.taskmgr;

/**
 * Description: wne Manager Task Data Extend Information
 */
public class TEWNEMgrTaskDataEx
{
    /**
     * Null until it is set.
     */
    private String senderIPStr = null;

    /**
     * 获取senderIPStr
     * 
     * @return 返回 senderIPStr
     */
    public String getSenderIPStr()
    {
        return senderIPStr;
    }

    /**
     * 设置senderIPStr
     * 
     * @param senderIPStr 对senderIPStr进行赋值
     */
    public void setSenderIPStr(String senderIPStr)
    {
        this.senderIPStr = senderIPStr;
    }
    
    
}
