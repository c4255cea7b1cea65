package com.huawei.nglct.nelist;

/**
 * 
 *  网元加载通知接收接口类
 */
public interface TENELoadDevPkgNoticeReceiver
{
    /**
     * 处理接收到的网元加载通知
     * @param loadNoticeCode 网元加载通知码
     */    
    public void handleNotice(int loadNoticeCode);
    
}
