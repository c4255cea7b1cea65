package com.huawei.vmf.netconf.transport;

import com.huawei.vmf.netconf.common.error.NetconfException;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of the transports: connection state, listeners told of a lost connection, the NETCONF 1.0
 * end tag and the send rate.
 */
public abstract class AbstractTransport implements ITransport
{
    /**
     * end tag of a NETCONF 1.0 message
     */
    public static final String PACKET_END_TAG = "]]>]]>";
    
    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractTransport.class);
    
    /**
     * Copy-on-write lets fireTransportClosed iterate while other threads add or clear listeners.
     */
    protected final Collection<ITransportListener> listeners = new CopyOnWriteArrayList<>();
    
    protected final AtomicBoolean connected = new AtomicBoolean(false);
    
    protected StringBuilder recvBuffer = new StringBuilder();
    
    /**
     * average send rate in bytes per ms, over all sends
     */
    private double averageSendRate;
    
    private long sendCount;
    
    @Override
    public boolean isConnected()
    {
        return connected.get();
    }
    
    @Override
    public void addTransportListener(ITransportListener listener)
    {
        listeners.add(listener);
    }
    
    protected String appendSuffix(String request)
    {
        return request + PACKET_END_TAG;
    }
    
    /**
     * Folds one send into the average rate.
     * 
     * @param length bytes sent
     * @param elapse ms it took
     */
    protected synchronized void averageSendRate(int length, long elapse)
    {
        // An elapse of 0 ms counts as 1 ms, so there is no division by zero. For example, 4096
        // bytes in 0 ms gives a rate of 4096.
        double rate = (double) length / Math.max(1L, elapse);
        sendCount++;
        // This keeps a running mean. For example, rates 10 then 20 give 10 + (20 - 10) / 2 = 15.
        averageSendRate += (rate - averageSendRate) / sendCount;
        LOGGER.debug("send {} bytes in {} ms, average rate {} bytes/ms", length, elapse, averageSendRate);
    }
    
    /**
     * Tells the listeners the connection is lost.
     */
    protected void fireTransportClosed(NetconfException e)
    {
        // The state is set before the listeners run, so they already see isConnected() as false.
        connected.set(false);
        for (ITransportListener listener : listeners)
        {
            listener.handleTransportClosed(this, e);
        }
    }
}
