package com.huawei.vmf.adapter.framework.device;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.ReqMsg;

import java.util.List;
import java.util.Map;

/**
 * 
 * NetconfEncodedXML报文发送扩展的生命周期为单个事务，每一个事务初始化后新生成一个实例
 */
public interface INetconfDeployerExt
{
    /**
     * 
     * 在SPI注册的时候存放一个样例，在做具体的事务的时候，new一个实例
     * 
     * @return
     */
    INetconfDeployerExt newInstance();
    
    /**
     * 与驱动相关的初始化
     */
    void newSession(int dev, Context context);
    
    /**
     * 
     * 批量部署前的配置,下发FTM模板，预编码，通道建立
     * 
     * @throws VMFException
     */
    void preEncode(Context context, Map<Integer, List<ReqMsg>> groupXmlMap)
        throws VMFException;
    
    /**
     * 
     * 真正部署配置的动作
     * 
     * @throws VMFException
     */
    void doEncode(Context context, Map<Integer, List<ReqMsg>> groupXmlMap)
        throws VMFException;
    
    /**
     * 
     * 部署后的配置,删除样本，删除通道
     * 
     * @throws VMFException
     */
    void postEncode(Context context, Map<Integer, List<ReqMsg>> groupXmlMap)
        throws VMFException;
    
    /**
     * 部署结束后，关闭该Session
     */
    void closeSession();
    
}
