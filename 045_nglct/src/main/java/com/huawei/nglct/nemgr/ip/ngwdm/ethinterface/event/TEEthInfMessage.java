package com.huawei.nglct.nemgr.ip.ngwdm.ethinterface.event;

import net.quarania.fstru.FStruct;

/**
 * ETH接口消息接口，定义消息内容
 * 
 *
 */
public interface TEEthInfMessage
{
    
    /**
     * 获取消息内容
     * 
     * @return 消息内容
     */
    FStruct getContent();
    
    /**
     * 设置内容
     * 
     * @param newContent 消息内容
     */
    void setContent(FStruct newContent);
    
    /**
     * 打印对象的属性信息
     * 
     * @return 对象的属性信息
     */
    @Override
    String toString();
}
