/*
 * Each session is an anonymous AbstractSession whose createTransport goes to the factory given
 * through setTransportFactory, so that setter must run before createSession. The session also gets
 * a random id and the YANG flag.
 */
package com.huawei.vmf.netconf.session;

import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.common.session.ISession;
import com.huawei.vmf.netconf.transport.ITransport;
import com.huawei.vmf.netconf.transport.ITransportFactory;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Creates sessions whose transport comes from the transport factory.
 */
public class DefaultSessionFactory implements ISessionFatory<NetconfAccessInfo>
{
    private ITransportFactory<NetconfAccessInfo> transportFactory;
    
    public void setTransportFactory(ITransportFactory<NetconfAccessInfo> transportFactory)
    {
        this.transportFactory = transportFactory;
    }
    
    @Override
    public ISession createSession(NetconfAccessInfo netconfAccessInfo, String createThreadName, boolean isYang,
        boolean isSubcriptionSession) throws NetconfException
    {
        // The field is copied to a local for the anonymous session to capture, so a later
        // setTransportFactory leaves sessions already created on the factory they were made with.
        ITransportFactory<NetconfAccessInfo> factory = transportFactory;
        // nextInt's upper bound is exclusive, so the id lies in 1 to Integer.MAX_VALUE / 2 - 1 and
        // is always positive. Ids are drawn at random, so two sessions can get the same one.
        AbstractSession session = new AbstractSession(ThreadLocalRandom.current().nextInt(1, Integer.MAX_VALUE / 2),
            netconfAccessInfo, createThreadName)
        {
            @Override
            protected ITransport createTransport(NetconfAccessInfo accessInfo) throws NetconfException
            {
                return factory.createTransport(accessInfo);
            }
        };
        // MessageUnit reads this flag to serialize each rpc of the session in the YANG form.
        session.setYang(isYang);
        return session;
    }
}
