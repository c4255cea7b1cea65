/*
 * Runs one NETCONF session over SSH, from login to teardown, for a single device. connect checks
 * the communicate argument, then connectNetconf opens the SSH session and authenticates. When a
 * handler is given, it also opens the subsystem channel and starts an asynchronous read loop that
 * hands each decoded message to the handler. send writes requests on that channel, swapping
 * flagged password text for its decrypted bytes. close and connectionLost share the isSelfClose
 * flag, so a shutdown started here is never reported as a lost connection.
 */
package com.huawei.vmf.netconf.transport;

import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;
import com.huawei.vmf.netconf.common.error.BadMessageFormatException;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;
import com.huawei.vmf.netconf.error.NetconfTimeoutException;
import com.huawei.vmf.netconf.error.TransportIOException;
import com.huawei.vmf.netconf.util.ByteToMsgDecoder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.lang3.StringUtils;
import org.apache.sshd.client.SshClient;
import org.apache.sshd.client.channel.ChannelSubsystem;
import org.apache.sshd.client.session.ClientSession;
import org.apache.sshd.common.NamedResource;
import org.apache.sshd.common.channel.StreamingChannel;
import org.apache.sshd.common.config.keys.FilePasswordProvider;
import org.apache.sshd.common.io.IoReadFuture;
import org.apache.sshd.common.util.buffer.Buffer;
import org.apache.sshd.common.util.buffer.ByteArrayBuffer;
import org.apache.sshd.common.util.security.SecurityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * NETCONF over SSH (Apache SSHD): logs in with the password, or the private key, of the
 * communicate argument, opens the netconf subsystem and reads its messages as they come.
 * Passwords marked in a request (PlatformCipherTool.markPwd) are decrypted while sending.
 */
public class SSH extends AbstractTransport
{
    private static final Logger LOGGER = LoggerFactory.getLogger(SSH.class);
    
    private static final String NETCONF_SUBSYSTEM = "netconf";
    
    /**
     * Opens a password span in a request; replacePwd replaces everything up to the next
     * PWD_END_FLAG with the decrypted bytes.
     */
    private static final String PWD_START_FLAG = "++[[+[[";
    
    private static final String PWD_END_FLAG = "]]-]]--";
    
    /**
     * Capacity of the one buffer that the read loop reuses for every read of this channel.
     */
    private static final int READ_BUFFER_SIZE = 8192;
    
    /**
     * one client for all connections, started on first use
     */
    private static SshClient sshClient;
    
    protected CommunicateArg arg;
    
    protected ClientSession clientSession;
    
    private ChannelSubsystem channel;
    
    /**
     * One decoder for the life of the transport; every read passes it the same buffer.
     */
    private final ByteToMsgDecoder decoder = new ByteToMsgDecoder();
    
    /**
     * whether the close came from this side
     */
    private final AtomicBoolean isSelfClose = new AtomicBoolean(false);
    
    /**
     * Lazily creates and starts the shared client on first call; the static lock keeps two
     * transports from each creating one.
     */
    private static synchronized SshClient getSshClient()
    {
        if (null == sshClient)
        {
            sshClient = SshClient.setUpDefaultClient();
            sshClient.start();
        }
        return sshClient;
    }
    
    @Override
    public synchronized void connect(NetconfAccessInfo netconfAccessInfo, ITransportHandler transportHandler)
        throws NetconfException
    {
        // A second connect on a connected transport does nothing, even if its access info differs.
        if (isConnected())
        {
            return;
        }
        arg = netconfAccessInfo.getCommArg();
        if (null == arg)
        {
            throw new NetconfException(-1, "can't connect to device with null communicate argument.");
        }
        checkPara(netconfAccessInfo);
        
        boolean success = false;
        ConnectTimeRecord timeRecord = new ConnectTimeRecord();
        try
        {
            connectNetconf(netconfAccessInfo, transportHandler, timeRecord);
            success = true;
        }
        finally
        {
            LOGGER.info("connect to {} success={}, {}", arg.getIp(), success, timeRecord);
            if (!success)
            {
                // Any failure, including runtime exceptions, tears down the half-open session and
                // channel so that a later connect starts clean.
                close();
            }
        }
    }
    
    /**
     * The argument must name the device address, a port and a user.
     */
    protected void checkPara(NetconfAccessInfo netconfAccessInfo) throws NetconfException
    {
        CommunicateArg commArg = netconfAccessInfo.getCommArg();
        // The port must be positive and the user non-null; an empty user name passes, a null one
        // fails.
        if (StringUtils.isEmpty(commArg.getIp()) || commArg.getPort() <= 0 || null == commArg.getUserName())
        {
            throw new NetconfException(-1, "communicate argument is incomplete: " + commArg);
        }
    }
    
    /**
     * Connects and logs in; with a handler also opens the netconf subsystem and starts reading.
     */
    protected void connectNetconf(NetconfAccessInfo netconfAccessInfo, ITransportHandler transportHandler,
        ConnectTimeRecord timeRecord) throws NetconfException
    {
        long timeout = arg.getLoginTimeout();
        // Reset before connecting because an earlier close left it true, which would make
        // connectionLost ignore this session's losses.
        isSelfClose.set(false);
        try
        {
            clientSession = getSshClient().connect(arg.getUserName(), arg.getIp(), arg.getPort())
                .verify(timeout)
                .getSession();
            timeRecord.record("connect");
            clientSession.addSessionListener(new SessionListenerImpl(this));
        }
        catch (IOException e)
        {
            // Tells a timeout from other IO errors by the time used: with a timeout of 30000, an
            // elapsed 30012 gives the timeout error and an elapsed 150 the transport IO error.
            if (timeRecord.elapse() >= timeout)
            {
                throw new NetconfTimeoutException("connect", timeout, timeRecord.elapse(), e);
            }
            throw new TransportIOException(arg, e);
        }
        
        try
        {
            addIdentity();
            // Both password and key identities may be registered; the session tries those added by
            // addIdentity.
            clientSession.auth().verify(timeout);
            timeRecord.record("auth");
        }
        catch (IOException | GeneralSecurityException e)
        {
            throw new NetconfException(-1, "authentication failed, device=" + arg, e);
        }
        
        // Without a handler no channel is opened, so the transport still counts as connected but
        // send throws.
        if (null != transportHandler)
        {
            try
            {
                channel = clientSession.createSubsystemChannel(NETCONF_SUBSYSTEM);
                // Async streaming is needed for the getAsyncOut and getAsyncIn streams that read
                // and send use.
                channel.setStreaming(StreamingChannel.Streaming.Async);
                channel.open().verify(timeout);
                timeRecord.record("channel");
            }
            catch (IOException e)
            {
                throw new TransportIOException(arg, e);
            }
            read(new ByteArrayBuffer(READ_BUFFER_SIZE), transportHandler);
        }
        // Set last, so isConnected stays false if any earlier step throws.
        connected.set(true);
    }
    
    /**
     * The password, or else the private key with its passphrase, decrypted.
     */
    private void addIdentity() throws IOException, GeneralSecurityException, NetconfException
    {
        if (StringUtils.isNotEmpty(arg.getPassword()))
        {
            clientSession.addPasswordIdentity(new String(decrypt(arg.getPassword()), StandardCharsets.UTF_8));
        }
        if (StringUtils.isNotEmpty(arg.getKey()))
        {
            // An empty passphrase becomes null, so the key is loaded without one.
            String phrase = StringUtils.isEmpty(arg.getPasswordPhrase()) ? null
                : new String(decrypt(arg.getPasswordPhrase()), StandardCharsets.UTF_8);
            // The stored key is decrypted to bytes and parsed in memory; each key pair it holds is
            // added, and a null result adds none.
            Iterable<KeyPair> keyPairs = SecurityUtils.loadKeyPairIdentities(clientSession,
                NamedResource.ofName(arg.getIp()), new ByteArrayInputStream(decrypt(arg.getKey())),
                FilePasswordProvider.of(phrase));
            if (null != keyPairs)
            {
                for (KeyPair keyPair : keyPairs)
                {
                    clientSession.addPublicKeyIdentity(keyPair);
                }
            }
        }
    }
    
    private byte[] decrypt(String encrypted) throws NetconfException
    {
        byte[] plain = PlatformCipherTool.decrypt(encrypted);
        if (null == plain)
        {
            throw new NetconfException(-1, "can't decrypt login data of device=" + arg);
        }
        return plain;
    }
    
    /**
     * Reads on until the channel ends; each whole message goes to the handler.
     */
    private void read(Buffer buffer, ITransportHandler transportHandler)
    {
        // Reads a local copy because close may null the field while the loop is running.
        ChannelSubsystem readChannel = channel;
        if (null == readChannel)
        {
            return;
        }
        readChannel.getAsyncOut().read(buffer).addListener((IoReadFuture future) -> {
            // A failed read ends the loop; it is not rearmed, and the loss is reported unless this
            // side closed.
            Throwable exception = future.getException();
            if (null != exception)
            {
                connectionLost(exception);
                return;
            }
            List<String> messages = decoder.decode(buffer, arg.getCharset());
            if (null != messages)
            {
                // Loops over a copy of the decoded list, so the loop does not walk the list the
                // decoder returned.
                for (String message : new ArrayList<>(messages))
                {
                    transportHandler.handlePacket(message);
                }
            }
            // Rearms the read from the listener, so reads stay one at a time and keep message
            // order.
            read(buffer, transportHandler);
        });
    }
    
    @Override
    public synchronized void send(String request) throws NetconfException
    {
        if (null == request)
        {
            LOGGER.debug("request is null, no need to be send.");
            return;
        }
        // Also fails when connected without a handler, because no channel was opened.
        if (!isConnected() || null == channel)
        {
            throw new TransportIOException(arg, new IOException("ssh is not connected"));
        }
        long start = System.currentTimeMillis();
        // For example "a++[[+[[X]]-]]--b" becomes the bytes of "a", then the decryption of X, then
        // the bytes of "b".
        ByteArrayMerger byteArrayMerger = replacePwd(appendSuffix(request));
        byte[] bytes = byteArrayMerger.getTotalArray();
        try
        {
            // Blocks until the write completes or the response timeout runs out.
            channel.getAsyncIn().writeBuffer(new ByteArrayBuffer(bytes)).verify(arg.getResponseTimeout());
        }
        catch (IOException e)
        {
            throw new TransportIOException(arg, e);
        }
        finally
        {
            // Clears the plain bytes, which may contain a decrypted password, on success and on
            // failure alike.
            byteArrayMerger.clear();
            ByteArrayMerger.clearBytes(bytes);
        }
        // Uses the array length, which clearing does not change.
        averageSendRate(bytes.length, System.currentTimeMillis() - start);
    }
    
    /**
     * Text between the password flags is decrypted, the rest encoded in the device's charset.
     */
    private ByteArrayMerger replacePwd(String request) throws NetconfException
    {
        ByteArrayMerger byteInfo = new ByteArrayMerger();
        int startIndex = 0;
        try
        {
            while (true)
            {
                // Each pass copies the text before a start flag, then the decrypted span, and
                // moves past its end flag.
                int flagIndex = request.indexOf(PWD_START_FLAG, startIndex);
                if (flagIndex < 0)
                {
                    break;
                }
                byteInfo.addByteArray(request.substring(startIndex, flagIndex).getBytes(arg.getCharset()));
                int pwdIndex = flagIndex + PWD_START_FLAG.length();
                int endIndex = request.indexOf(PWD_END_FLAG, pwdIndex);
                // A start flag without an end flag fails the whole request and discards what was
                // built so far.
                if (endIndex < 0)
                {
                    byteInfo.clear();
                    throw new TransportIOException(arg,
                        new IOException("XML is not correct, has not end flag from index=" + pwdIndex));
                }
                byteInfo.addByteArray(decrypt(request.substring(pwdIndex, endIndex)));
                startIndex = endIndex + PWD_END_FLAG.length();
            }
            byteInfo.addByteArray(request.substring(startIndex).getBytes(arg.getCharset()));
            return byteInfo;
        }
        catch (UnsupportedEncodingException e)
        {
            byteInfo.clear();
            // getBytes with a charset name throws this when the device's charset name is unknown.
            throw new BadMessageFormatException("" + arg, e);
        }
    }
    
    /**
     * @return true when there was a session to close
     */
    @Override
    public synchronized boolean close()
    {
        // Set first so that callbacks from the channel and session closing below are ignored by
        // connectionLost.
        isSelfClose.set(true);
        listeners.clear();
        // Taken before teardown: true only if a session existed, even when closing it throws.
        boolean success = (null != clientSession);
        try
        {
            if (null != channel)
            {
                channel.close(true);
            }
            if (null != clientSession)
            {
                clientSession.close(true);
            }
        }
        catch (Exception e)
        {
            LOGGER.error("close ssh error. ip={}", null == arg ? null : arg.getIp(), e);
        }
        finally
        {
            // Cleared even if closing threw, so the next connect always builds a new session and
            // channel.
            channel = null;
            clientSession = null;
            connected.set(false);
        }
        return success;
    }
    
    /**
     * The device side ended the connection (not a close from here).
     */
    public void connectionLost(Throwable throwable)
    {
        // Losses caused by this side's close are dropped; only device-side drops reach the
        // listeners.
        if (isSelfClose.get())
        {
            return;
        }
        LOGGER.error("connection to {} lost.", null == arg ? null : arg.getIp(), throwable);
        // NetconfExceptions pass through unchanged; any other cause is wrapped with the device
        // argument.
        NetconfException exception = (throwable instanceof NetconfException) ? (NetconfException) throwable
            : new TransportIOException("connection lost: " + arg, throwable);
        fireTransportClosed(exception);
    }
    
    public ClientSession getClientSession()
    {
        return clientSession;
    }
    
    @Override
    public String toString()
    {
        // Shows "arg=null" before the first connect.
        return "SSH [arg=" + arg + "]";
    }
}
