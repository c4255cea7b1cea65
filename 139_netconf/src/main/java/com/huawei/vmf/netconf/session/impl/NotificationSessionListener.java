/*
 * Restores a NETCONF notification subscription after its session drops. The constructor keeps the
 * access info, application name, subscription RPC and async handler. On a disconnect, exactly
 * these four values are reused to register again through NetconfClientCommonFactory, so the new
 * subscription mirrors the one first made.
 */
package com.huawei.vmf.netconf.session.impl;

import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.IAsyncRpcHandler;
import com.huawei.vmf.netconf.common.service.IRpc;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.common.session.ISession;
import com.huawei.vmf.netconf.common.session.ISessionListener;
import com.huawei.vmf.netconf.service.NetconfClientCommonFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @ClassName: NotificationSessionListener
 */
public class NotificationSessionListener implements ISessionListener {
    private static final Logger LOGGER = LoggerFactory.getLogger(NotificationSessionListener.class);
    private NetconfAccessInfo netconfAccessInfo;
    private String appName;
    private IRpc subscriptionRpc;
    private IAsyncRpcHandler handler;

    /**
     * Returns at once, because the re-registration runs on a new thread; the caller reporting the
     * disconnect is not held up by retries.
     */
    @Override
    public void disconnect(ISession session) {
        LOGGER.warn("netconf disconnect listener enter， session is {}", session.getNetconfAccessInfo().getDevIp());
        // 拉起一个线程重新订阅
        new Thread(() -> {
            boolean isSuccess = false;
            // Loops until one registration call returns without a NetconfException. There is no
            // retry limit, so a device that never accepts the registration keeps this thread
            // running.
            while (!isSuccess) {
                try {
                    NetconfClientCommonFactory.regNetconfNotification(netconfAccessInfo, appName, subscriptionRpc,
                            handler);
                    // 正常注册后退出
                    isSuccess = true;
                } catch (NetconfException e) {
                    LOGGER.error("regNetconfNotification retry error.");
                    try {
                        // Waits 60000 ms, one minute, between failed attempts.
                        Thread.sleep(60000);
                    } catch (InterruptedException e1) {
                        LOGGER.error("Failed to regNetconfNotification.", e1);
                    }
                }
            }
        }).start();
    }

    /**
     * The constructor
     * 
     * @param netconfAccessInfo netconfAccessInfo
     * @param appName appName
     * @param subscriptionRpc subscriptionRpc
     * @param handler handler
     */
    public NotificationSessionListener(NetconfAccessInfo netconfAccessInfo, String appName, IRpc subscriptionRpc,
            IAsyncRpcHandler handler) {
        // Values are stored as given and read later from the retry thread.
        this.netconfAccessInfo = netconfAccessInfo;
        this.appName = appName;
        this.subscriptionRpc = subscriptionRpc;
        this.handler = handler;
    }

}
