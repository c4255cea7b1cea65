/*
 * Drives a NETCONF client session over a transport that a subclass supplies. connect() registers
 * the session as the transport's listener and packet handler, sends the client hello, and blocks
 * until handleHello, running on the transport's receiving thread, releases helloLatch. Each send
 * registers a MessageUnit in waitingUnits under a fresh message-id before writing. handlePacket
 * routes each incoming message by its root element, and handleReply removes the matching unit and
 * completes it. Synchronous callers block in waitReply, while units with a handler are passed to
 * AsyncRpcScheduler; close() and transport loss drain waitingUnits through endWaitingUnits.
 */
package com.huawei.vmf.netconf.session;

import com.huawei.vmf.netconf.common.datadefination.OperationArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.IAsyncRpcHandler;
import com.huawei.vmf.netconf.common.service.IRpc;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.service.IRpcReplyLogFilter;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.common.session.ISession;
import com.huawei.vmf.netconf.common.session.ISessionListener;
import com.huawei.vmf.netconf.common.session.NetconfAbility;
import com.huawei.vmf.netconf.datadefination.ReqCmd;
import com.huawei.vmf.netconf.datadefination.RspCmd;
import com.huawei.vmf.netconf.error.NetconfTimeoutException;
import com.huawei.vmf.netconf.transport.AbstractTransport;
import com.huawei.vmf.netconf.transport.ITransport;
import com.huawei.vmf.netconf.transport.ITransportHandler;
import com.huawei.vmf.netconf.transport.ITransportListener;
import com.huawei.vmf.netconf.util.VTDNavAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A NETCONF 1.0 session over a transport: exchanges hellos on connect, numbers each rpc with a
 * message-id and hands each rpc-reply to the rpc of the same id (the waiting sender, or its
 * handler), and notifications to the subscription handlers. When the transport is lost, the
 * rpcs still waiting end with its error and the session listeners are told.
 */
public abstract class AbstractSession implements ISession, ITransportHandler, ITransportListener
{
    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractSession.class);
    
    /**
     * Only base:1.0 is announced, so under NETCONF's framing rules the device keeps end-of-message
     * framing, matching the end tag that getPacketEndTag returns.
     */
    private static final String CLIENT_HELLO = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><hello xmlns=\""
        + ReqCmd.BASE_NAMESPACE + "\"><capabilities><capability>urn:ietf:params:netconf:base:1.0</capability>"
        + "</capabilities></hello>";
    
    /**
     * One minute, used only when neither the request nor the access info supplies a response
     * timeout.
     */
    private static final long DEFAULT_TIMEOUT = 60000L;
    
    /**
     * getAndIncrement gives each send a distinct id: starting at 5, sends get 5, 6, 7. Past
     * Integer.MAX_VALUE the ids wrap to negative values.
     */
    private final AtomicInteger messageId;
    
    private final NetconfAccessInfo netconfAccessInfo;
    
    private final String createThreadName;
    
    /**
     * Shared by sender threads and the receiving thread. Whichever caller's remove returns the
     * unit is the one that finishes it (reply, send failure, session end) or abandons it (timeout,
     * interrupt).
     */
    private final Map<Integer, MessageUnit> waitingUnits = new ConcurrentHashMap<>();
    
    private final List<ISessionListener> sessionListeners = new CopyOnWriteArrayList<>();
    
    private final List<IAsyncRpcHandler> subscriptionHandlers = new CopyOnWriteArrayList<>();
    
    /**
     * Set once by close(); afterwards isConnected is false even if the transport still reports a
     * connection.
     */
    private final AtomicBoolean closed = new AtomicBoolean(false);
    
    /**
     * Counted down only after a hello parses; a malformed hello leaves connect() waiting until the
     * login timeout.
     */
    private final CountDownLatch helloLatch = new CountDownLatch(1);
    
    private volatile ITransport transport;
    
    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private volatile boolean yang;
    
    /**
     * Empty until the hello arrives, then replaced as a whole by an unmodifiable set.
     */
    private volatile Set<String> capabilities = Collections.emptySet();
    
    /**
     * Bit mask from NetconfAbility.toAbilities; 0 before the hello, so hasCapability fails for any
     * nonzero mask.
     */
    private volatile int deviceAbilities;
    
    private volatile String sessionId;
    
    /**
     * @param initMessageId message-id of the first rpc
     * @param netconfAccessInfo device, with communicate argument
     * @param createThreadName name of the thread of the client, for the log
     */
    protected AbstractSession(int initMessageId, NetconfAccessInfo netconfAccessInfo, String createThreadName)
    {
        this.messageId = new AtomicInteger(initMessageId);
        this.netconfAccessInfo = netconfAccessInfo;
        this.createThreadName = createThreadName;
    }
    
    /**
     * @return a new, unconnected transport to the device
     */
    protected abstract ITransport createTransport(NetconfAccessInfo accessInfo) throws NetconfException;
    
    @Override
    public void connect() throws NetconfException
    {
        ITransport newTransport = createTransport(netconfAccessInfo);
        if (null == newTransport)
        {
            throw new NetconfException(-1, "no transport for " + netconfAccessInfo);
        }
        // Assigned before connecting, so send and isConnected use the new transport once the hello
        // has been exchanged.
        transport = newTransport;
        // The listener is added before connect, so a loss during connection still reaches
        // handleTransportClosed.
        newTransport.addTransportListener(this);
        newTransport.connect(netconfAccessInfo, this);
        // The client hello is sent before waiting; the device's hello may arrive at any point
        // after connect().
        newTransport.send(CLIENT_HELLO);
        long timeout = netconfAccessInfo.getCommArg().getLoginTimeout();
        long start = System.currentTimeMillis();
        try
        {
            if (!helloLatch.await(timeout, TimeUnit.MILLISECONDS))
            {
                // The elapsed time is measured separately so the exception reports how long the
                // wait actually lasted.
                throw new NetconfTimeoutException("hello", timeout, System.currentTimeMillis() - start, null);
            }
        }
        catch (InterruptedException e)
        {
            // Restores the interrupt flag that await cleared, so callers further up still see the
            // interrupt.
            Thread.currentThread().interrupt();
            throw new NetconfException(-1, "interrupted while waiting for the device's hello", e);
        }
        LOGGER.info("session {} to {} connected, abilities=0x{}, thread={}", sessionId, netconfAccessInfo,
            Integer.toHexString(deviceAbilities), createThreadName);
    }
    
    @Override
    public boolean isConnected()
    {
        // The volatile field is read once, so the null check and the isConnected call apply to the
        // same transport.
        ITransport current = transport;
        return !closed.get() && null != current && current.isConnected();
    }
    
    @Override
    public boolean close()
    {
        // Only the first call acts; later calls return false without touching the transport.
        if (!closed.compareAndSet(false, true))
        {
            return false;
        }
        // Drains waiting rpcs before closing the transport, so waiting senders get this "session
        // closed" error; any later loss callback finds the map already empty.
        endWaitingUnits(new NetconfException(-1, "session closed: " + netconfAccessInfo));
        ITransport current = transport;
        return null != current && current.close();
    }
    
    @Override
    public IRpcReply synSend(IRpc reqCmd) throws NetconfException
    {
        return waitReply(send(reqCmd, null));
    }
    
    @Override
    public Collection<IRpcReply> pSynSend(Collection<IRpc> reqCmds) throws NetconfException
    {
        // Sends all the rpcs first, then waits for each reply in order. A reply that arrived
        // earlier returns at once, and each wait has its own timeout.
        List<MessageUnit> units = new ArrayList<>(reqCmds.size());
        for (IRpc reqCmd : reqCmds)
        {
            units.add(send(reqCmd, null));
        }
        List<IRpcReply> replys = new ArrayList<>(units.size());
        for (MessageUnit unit : units)
        {
            replys.add(waitReply(unit));
        }
        return replys;
    }
    
    @Override
    public void aSynSend(IRpc reqCmd, IAsyncRpcHandler netconfHandle) throws NetconfException
    {
        send(reqCmd, netconfHandle);
    }
    
    private MessageUnit send(IRpc reqCmd, IAsyncRpcHandler handler) throws NetconfException
    {
        if (null == reqCmd)
        {
            throw new NetconfException(-1, "can't send null rpc request.");
        }
        if (!isConnected())
        {
            throw new NetconfException(-1, "session is not connected: " + netconfAccessInfo);
        }
        // The handler is set before the unit is registered, so a reply arriving immediately
        // already sees it.
        MessageUnit unit = new MessageUnit(this, reqCmd, messageId.getAndIncrement());
        unit.setHandler(handler);
        // Registered before writing, so a reply that comes back before transport.send returns
        // still finds its unit.
        waitingUnits.put(unit.getMessageID(), unit);
        boolean success = false;
        try
        {
            String request = unit.serialize();
            LOGGER.info("send to {}: {}", netconfAccessInfo.getDevIp(), unit.serializeLog());
            transport.send(request);
            success = true;
        }
        finally
        {
            if (!success)
            {
                // If serializing or writing throws, the unit is removed so no reply can complete
                // it, and the exception propagates to the caller.
                waitingUnits.remove(unit.getMessageID());
            }
        }
        // the transport may have been lost while sending, after the waiting rpcs were ended
        if (!isConnected() && null != waitingUnits.remove(unit.getMessageID()))
        {
            // Only this thread removed the unit, so it alone sets the error. A synchronous caller
            // then finds it in waitReply.
            unit.setError(new NetconfException(-1, "session lost: " + netconfAccessInfo));
            if (null != unit.getHandler())
            {
                AsyncRpcScheduler.schedule(unit);
            }
        }
        return unit;
    }
    
    private IRpcReply waitReply(MessageUnit unit) throws NetconfException
    {
        // Precedence is the request's positive timeout, then the comm argument's response timeout,
        // then 60000. Example: a request timeout of 0 with a response timeout of 30000 waits 30000
        // ms.
        long timeout = unit.getReq().getTimeout();
        if (timeout <= 0)
        {
            timeout = (null == netconfAccessInfo.getCommArg()) ? DEFAULT_TIMEOUT
                : netconfAccessInfo.getCommArg().getResponseTimeout();
        }
        long start = System.currentTimeMillis();
        try
        {
            if (!unit.waitDone(timeout))
            {
                // Removed on timeout, so a late reply is logged as matching no waiting rpc and
                // dropped.
                waitingUnits.remove(unit.getMessageID());
                throw new NetconfTimeoutException("rpc message-id=" + unit.getMessageID(), timeout,
                    System.currentTimeMillis() - start, null);
            }
        }
        catch (InterruptedException e)
        {
            waitingUnits.remove(unit.getMessageID());
            Thread.currentThread().interrupt();
            throw new NetconfException(-1, "interrupted while waiting for the reply", e);
        }
        if (unit.isError())
        {
            // The error was set by a reply that failed to parse, by a failed send, or by the end
            // of the session.
            throw unit.getError();
        }
        return unit.getResp();
    }
    
    @Override
    public void handlePacket(String devReplyStr)
    {
        // the EQX channel hands each message with its end tag, SSH's decoder without
        String message = StringUtils.removeEnd(devReplyStr.trim(), AbstractTransport.PACKET_END_TAG);
        String[] rootAndId;
        try
        {
            // Reads only as far as the first start element; the full parse happens in the handler
            // chosen below.
            rootAndId = readRoot(message);
        }
        catch (NetconfException e)
        {
            LOGGER.error("unreadable message from {}: {}", netconfAccessInfo.getDevIp(), message, e);
            return;
        }
        // Dispatch uses the local name alone, so the namespace prefix and namespace URI are not
        // checked.
        if ("hello".equals(rootAndId[0]))
        {
            handleHello(message);
        }
        else if ("rpc-reply".equals(rootAndId[0]))
        {
            handleReply(message, rootAndId[1]);
        }
        else if ("notification".equals(rootAndId[0]))
        {
            handleNotification(message);
        }
        else
        {
            LOGGER.warn("unknown message from {}: {}", netconfAccessInfo.getDevIp(), rootAndId[0]);
        }
    }
    
    /**
     * @return local name and message-id (null without one) of the root element
     */
    private static String[] readRoot(String message) throws NetconfException
    {
        XMLStreamReader reader = VTDNavAdapter.createStAXFactory(message);
        try
        {
            while (reader.hasNext())
            {
                if (XMLStreamConstants.START_ELEMENT == reader.next())
                {
                    // message-id is read as an unqualified attribute; it is null when absent, and
                    // handleReply then finds no unit.
                    return new String[] {reader.getLocalName(), reader.getAttributeValue(null, "message-id")};
                }
            }
            // Reached when the input holds no element at all, for example only whitespace or an
            // XML declaration.
            throw new NetconfException(-1, "message without element");
        }
        catch (XMLStreamException e)
        {
            throw new NetconfException(-1, "bad message", e);
        }
        finally
        {
            try
            {
                reader.close();
            }
            catch (XMLStreamException e)
            {
                LOGGER.debug("close reader failed.", e);
            }
        }
    }
    
    private void handleHello(String message)
    {
        // Keeps the device's order of capabilities and drops duplicates.
        Set<String> deviceCapabilities = new LinkedHashSet<>();
        try
        {
            XMLStreamReader reader = VTDNavAdapter.createStAXFactory(message);
            try
            {
                while (reader.hasNext())
                {
                    if (XMLStreamConstants.START_ELEMENT != reader.next())
                    {
                        continue;
                    }
                    if ("capability".equals(reader.getLocalName()))
                    {
                        deviceCapabilities.add(reader.getElementText().trim());
                    }
                    else if ("session-id".equals(reader.getLocalName()))
                    {
                        // If several session-id elements occur, the last one wins.
                        sessionId = reader.getElementText().trim();
                    }
                }
            }
            finally
            {
                reader.close();
            }
        }
        catch (NetconfException | XMLStreamException e)
        {
            LOGGER.error("bad hello from {}", netconfAccessInfo.getDevIp(), e);
            return;
        }
        // Results are published before the latch is released; countDown happens-before await
        // returns, so connect's log sees the session-id and abilities.
        capabilities = Collections.unmodifiableSet(deviceCapabilities);
        deviceAbilities = NetconfAbility.toAbilities(deviceCapabilities);
        helloLatch.countDown();
    }
    
    private void handleReply(String message, String replyId)
    {
        MessageUnit unit = null;
        try
        {
            // A null id yields no unit. A non-numeric id throws NumberFormatException, which
            // leaves unit null and falls into the warning below.
            unit = (null == replyId) ? null : waitingUnits.remove(Integer.valueOf(replyId.trim()));
        }
        catch (NumberFormatException e)
        {
            LOGGER.warn("bad message-id {}", replyId);
        }
        if (null == unit)
        {
            LOGGER.warn("rpc-reply from {} for no waiting rpc: {}", netconfAccessInfo.getDevIp(), replyId);
            return;
        }
        try
        {
            RspCmd reply = new RspCmd(message);
            // The reply takes the request's vrID, since the reply text itself carries none.
            reply.setVrID(unit.getReq().getVrID());
            LOGGER.info("receive from {}: {}", netconfAccessInfo.getDevIp(), logText(message, unit.getReq(), reply));
            unit.setResp(reply);
        }
        catch (NetconfException e)
        {
            LOGGER.error("bad rpc-reply from {}: {}", netconfAccessInfo.getDevIp(),
                logText(message, unit.getReq(), null));
            unit.setError(e);
        }
        // Units with a handler are completed on the scheduler; otherwise the sender blocked in
        // waitReply takes the result.
        if (null != unit.getHandler())
        {
            AsyncRpcScheduler.schedule(unit);
        }
    }
    
    private static String logText(String message, IRpc req, IRpcReply reply)
    {
        IRpcReplyLogFilter filter = req.getRpcReplyLogFilter();
        if (null == filter)
        {
            // Requests without their own filter fall back to OperationArg.ONLY_DISP_HEAD_FILTER
            // when their reply is logged.
            filter = OperationArg.ONLY_DISP_HEAD_FILTER;
        }
        return filter.filter(message, req, reply);
    }
    
    private void handleNotification(String message)
    {
        IRpcReply notification;
        try
        {
            notification = new RspCmd(message);
        }
        catch (NetconfException e)
        {
            LOGGER.error("bad notification from {}", netconfAccessInfo.getDevIp(), e);
            return;
        }
        // Each subscription handler gets the same notification object and null as the request. The
        // copy-on-write list lets handlers be added while this loop runs.
        for (IAsyncRpcHandler handler : subscriptionHandlers)
        {
            handler.handle(null, notification);
        }
    }
    
    @Override
    public void handleError(String devReplyErr)
    {
        LOGGER.error("channel error from {}: {}", netconfAccessInfo.getDevIp(), devReplyErr);
    }
    
    @Override
    public String getPacketEndTag()
    {
        return AbstractTransport.PACKET_END_TAG;
    }
    
    @Override
    public String getCharsetName()
    {
        return netconfAccessInfo.getCommArg().getCharset();
    }
    
    /**
     * The transport is lost: rpcs still waiting end with its error, then the listeners are told.
     */
    @Override
    public void handleTransportClosed(ITransport closedTransport, NetconfException e)
    {
        LOGGER.error("transport of session {} to {} lost.", sessionId, netconfAccessInfo, e);
        // Waiting rpcs end with the transport's own error, and only then are the listeners told.
        // closed is not set here; isConnected goes false through the transport's state.
        endWaitingUnits(e);
        for (ISessionListener listener : sessionListeners)
        {
            listener.disconnect(this);
        }
    }
    
    private void endWaitingUnits(NetconfException e)
    {
        // Iterates over a snapshot of the keys and removes one id at a time, so a unit that
        // handleReply takes concurrently comes back null here and is skipped.
        for (Integer id : new ArrayList<>(waitingUnits.keySet()))
        {
            MessageUnit unit = waitingUnits.remove(id);
            if (null != unit)
            {
                unit.setError(e);
                if (null != unit.getHandler())
                {
                    AsyncRpcScheduler.schedule(unit);
                }
            }
        }
    }
    
    @Override
    public boolean hasCapability(int deviceCapability)
    {
        // Every requested bit must be set. With abilities 0b0110, asking for 0b0010 gives true,
        // but 0b0011 gives false; asking for 0 is always true.
        return deviceCapability == (deviceCapability & deviceAbilities);
    }
    
    /**
     * @return ability bits of the device's hello (see NetconfAbility)
     */
    public int getDeviceAbilities()
    {
        return deviceAbilities;
    }
    
    /**
     * @return capabilities of the device's hello
     */
    public Set<String> getCapabilities()
    {
        return capabilities;
    }
    
    @Override
    public NetconfAccessInfo getNetconfAccessInfo()
    {
        return netconfAccessInfo;
    }
    
    @Override
    public void addSessionListener(ISessionListener listener)
    {
        sessionListeners.add(listener);
    }
    
    /**
     * Notifications of the session go to the handler.
     */
    public void addSubscriptionHandler(IAsyncRpcHandler handler)
    {
        subscriptionHandlers.add(handler);
    }
    
    public boolean isYang()
    {
        return yang;
    }
    
    public void setYang(boolean yang)
    {
        this.yang = yang;
    }
    
    @Override
    public String toString()
    {
        return "Session [id=" + sessionId + ", device=" + netconfAccessInfo + "]";
    }
}
