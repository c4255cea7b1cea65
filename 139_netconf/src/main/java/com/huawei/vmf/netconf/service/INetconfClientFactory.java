package com.huawei.vmf.netconf.service;

import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.IAsyncRpcHandler;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.IRpc;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.common.session.ISession;

/**
 * netconf 客户端工厂
 */
public interface INetconfClientFactory<T extends NetconfAccessInfo>
{
    /**
     * 默认netconf客户端，同步 <BR/>
     * 特点如下： <BR/>
     * 1.由于存在yang的相关注册地址，需要区分是否是yang协议<BR/>
     * 2.非线程安全<BR/>
     * 3.用完必须调用close关闭<BR/>
     * 
     * @param netconfAccessInfo netconf访问信息，用于设备唯一识别和会话池域名，不能为null
     * @param appName app应用程序名称，用于问题定位
     * @return 默认netconf客户端
     */
    INetconfClient getNetconfClient(T netconfAccessInfo, String appName);
    
    /**
     * Yang客户端, 增加注册地址、命名空间等；线程非安全，需要用完后手动调用close。<BR/>
     * @param netconfAccessInfo  netconfAccessInfo
     * @param appName appName
     * @return netconf client
     */
    public INetconfClient getNetconfYangClient(T netconfAccessInfo, final String appName);

    /**
     * 获取带有通知的session
     * 
     * @param netconfAccessInfo 接入信息，不能为null
     * @param appName 应用名称，可以不填
     * @return netconf会话
     * @throws NetconfException 错误异常类
     */
    ISession getNotificationSession(NetconfAccessInfo netconfAccessInfo, String appName) throws NetconfException;
    
    /**
     * 注册netconf通知，需要在netconf服务端已配置对应字符串
     * @param netconfAccessInfo netconf接入信息对象，不能为null
     * @param appName 应用程序名称，用于问题定位
     * @param rpc 类似netconf客户端的rpc，用于注册netconf会话
     * @param asynchandler 异步处理通知的handler，为null时不起作用
     * @throws NetconfException 错误异常类
     */
    void regNetconfNotification(NetconfAccessInfo netconfAccessInfo, String appName, IRpc rpc,
            IAsyncRpcHandler asynchandler) throws NetconfException;

    /**
     * 取消netconf通知，需要在netconf服务端已配置对应字符串
     * 
     * @param notificationId 通知ID，必须不为null
     */
    void unRegNetconfNotification(Integer notificationId);

    /**
     * 获取针对未知设备的netconf客户端。<BR/>
     * @param netconfAccessInfo netconf接入信息，其中通信参数CommunicateArg不能为空
     * @param appName 客户端应用名称，用于问题定位
     * @return netconf客户端
     */
    INetconfClient getUnKnownDevNetconfClient(T netconfAccessInfo, String appName);
    
    /**
     * 对指定设备测试netconf连通, 一般用于外部确认接入信息后是否可用, 比如设备的监控功能尝试连通后再加入设备监控队列
     * @param netconfAccessInfo 接入设备消息
     * @return 0:只表示连接成功, 其他值为错误码
     */
    int testConnective(T netconfAccessInfo);
    
    /**
     * 关闭
     * @param netconfClient netconf客户端
     */
    void close(INetconfClient netconfClient);
}
