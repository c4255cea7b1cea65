/*
 * Base factory for NETCONF clients that keeps at most one notification session per device id, in a
 * map guarded by synchronizing on that map. Registering a device closes any session already stored
 * for it, stores a new one from getNotificationSession, and then, outside the lock, sends the
 * subscription rpc and attaches the handler and a NotificationSessionListener. If any of those
 * steps throws, the new session is closed and its map entry removed. Unregistering removes the
 * entry under the lock and closes the session after releasing it, and closing a client just
 * delegates to the client.
 */
package com.huawei.vmf.netconf.service;

import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.IAsyncRpcHandler;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.IRpc;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.common.session.ISession;
import com.huawei.vmf.netconf.session.AbstractSession;
import com.huawei.vmf.netconf.session.impl.NotificationSessionListener;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The type parameter limits the access-info type the factory accepts, while the notification
 * methods shown here take the base NetconfAccessInfo.
 */
public abstract class AbstractNetconfClientFactory<T extends NetconfAccessInfo> implements INetconfClientFactory<T>
{
    /**
     * 日志对象
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractNetconfClientFactory.class);

    /**
     * subscription session, key is device id
     */
    private Map<Integer, ISession> notificationSessionMap = new HashMap<Integer, ISession>();

    /**
     * A null client is ignored, so callers may pass whatever they hold without checking it.
     */
    @Override
    public void close(final INetconfClient netconfClient)
    {
        if (null == netconfClient)
        {
            return;
        }

        netconfClient.close();
    }

    @Override
    public void regNetconfNotification(final NetconfAccessInfo netconfAccessInfo, final String appName,
            final IRpc subscriptionRpc, final IAsyncRpcHandler handler) throws NetconfException
    {
        this.getLogger().warn("regNetconfNotification enter, neid is {}", netconfAccessInfo.getDevId());
        ISession session;
        boolean isInitOk = false;

        // The limit check, the lookup and the replacement share one lock, so two registrations for
        // the same device cannot both keep a session in the map.
        synchronized (notificationSessionMap)
        {
            // check if reach upper limit
            if (notificationSessionMap.size() > Netconf.getMaxNotificationSize())
            {
                // The size counts entries already present, including one for this same device that
                // would otherwise be replaced below.
                this.getLogger().error("regNetconfNotification error, notification Session reach the upper limit.");
                throw new NetconfException(
                        -1,
                        "notification Session reach the upper limit, device=" + netconfAccessInfo
                                .getDevId());
            }

            session = notificationSessionMap.get(netconfAccessInfo.getDevId());
            if (null != session)
            {
                // The old session is closed before the new one takes its key; otherwise it would
                // stay open with no map entry to reach it.
                session.close();
            }

            // create session
            session = getNotificationSession(netconfAccessInfo, appName);
            notificationSessionMap.put(netconfAccessInfo.getDevId(), session);
        }

        // The rpc and listener setup run outside the lock, so a slow device does not block
        // registration or removal for other devices.
        try
        {
            // send subscription rpc
            session.synSend(subscriptionRpc);

            // add subscription handler
            ((AbstractSession)session).addSubscriptionHandler(handler);

            // add session listener
            session.addSessionListener(new NotificationSessionListener(netconfAccessInfo, appName, subscriptionRpc,
                    handler));
            // The flag is set only after all three steps succeed, so the finally block sees false
            // for any exception thrown above, and the exception still reaches the caller.
            isInitOk = true;
            return;
        }
        finally
        {
            // subscription fail
            if (!isInitOk)
            {
                // close session
                session.close();
                // Cleanup takes the lock again because it runs after the first synchronized block
                // has been released.
                synchronized (notificationSessionMap)
                {
                    notificationSessionMap.remove(netconfAccessInfo.getDevId());
                }
            }
        }

    }

    /**
     * The entry is removed under the lock and the session is closed after releasing it, so a slow
     * close does not hold the map. An unknown device id does nothing.
     */
    @Override
    public void unRegNetconfNotification(final Integer devId)
    {
        ISession session;
        synchronized (notificationSessionMap)
        {
            session = notificationSessionMap.remove(devId);
        }

        // close session
        if (null != session)
        {
            session.close();
        }
    }

    /**
     * This is overridable, so a subclass can send the factory's log lines to its own logger.
     */
    protected Logger getLogger()
    {
        return LOGGER;
    }

}
