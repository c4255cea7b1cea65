package com.huawei.vmf.qat.devicemgr.netconfmgr;

import com.huawei.vmf.qat.common.rsp.QatOperException;

/**
 * 
 * 侦听netconf连接建立，拆除过程
 * 
 */
public interface DeviceMgrSessionListener
{
    /**
     * 通道close后调用该函数，作为对象实例的方法，在注册时需要传入参数，且参数类型为对象。
     * 
     * @param qatHttpSessionId 网管会话ID
     */
    void sessionClosed(String qatHttpSessionId) throws QatOperException;

}
