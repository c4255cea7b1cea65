/*
 * Sends netconf requests to a device over an EQX session and decrypts passwords embedded in the
 * request just before they go out. connect builds a Connection for the device id, takes session 1
 * and routes replies to the transport handler through EQXHandler. send appends the inherited
 * suffix, splices in the decrypted passwords through replacePwd, sends the merged bytes and then
 * zeroes every buffer. connect, send and close are synchronized on the instance, so they do not
 * interleave.
 */
package com.huawei.trans.netconf.transport;

import com.huawei.trans.util.common.StringEscapeUtils;
import com.huawei.uflight.qxprotocol.eqx.Connection;
import com.huawei.uflight.qxprotocol.eqx.Session;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;
import com.huawei.vmf.netconf.error.NetconfTimeoutException;
import com.huawei.vmf.netconf.error.TransportIOException;
import com.huawei.vmf.netconf.transport.AbstractTransport;
import com.huawei.vmf.netconf.transport.ITransportHandler;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EQX extends AbstractTransport
{
    private static Logger logger = LoggerFactory.getLogger(EQX.class);
    
    /**
     * Lengths of the start and end flags that wrap an encrypted password in a request; replacePwd
     * steps past each flag by these lengths.
     */
    private static final int PWD_START_FLAG_LENGTH = "++[[+[[".length();
    
    private static final int PWD_END_FLAG_LENGTH = "]]-]]--".length();

    private static final int DEFAULT_CHANNEL_CONNECT_TIME_OUT = 20000;
    
    /**
     * Set by connect and read by the log and error paths, so close and the helpers expect connect
     * to have run first.
     */
    private NetconfAccessInfo arg;
    
    private Connection conn;
    
    private Session sess;

    private AtomicBoolean isSelfClose = new AtomicBoolean(false);

    /**
     * Returns true only when a connection existed. The session is closed and connected is reset;
     * conn only wraps the NE's shared channel manager, so it is dropped, not closed.
     */
    public synchronized boolean close()
    {
        isSelfClose.set(true);
        boolean success;
        success = null != conn;
        listeners.clear();
        clearRecvBuffer();
        closeSession();
        conn = null;
        connected.set(false);
        logger.info("close transport ip={}, success={}", arg.getDevId(), success);
        return success;
    }

    public synchronized void connect(NetconfAccessInfo netconfAccessInfo, ITransportHandler transportHandler)
        throws NetconfException
    {
        if (isConnected())
        {
            return;
        }
        
        long start = System.currentTimeMillis();
        arg = netconfAccessInfo;
        
        boolean success = false;
        
        try
        {
            conn = new Connection(netconfAccessInfo.getDevId().intValue());
            // Session 1 of the device connection carries the traffic. If it is null, connect
            // returns early with success false, so finally closes. The caller then gets no
            // exception, but isConnected stays false.
            sess = conn.getSession((short) 1);

            if (null == sess)
            {
                logger.info("EQX getSession faild;");
                return;
            }

            sess.setSessionHandler(new EQXHandler(transportHandler));
            connected.set(true);
            success = true;
        }
        catch (SocketTimeoutException e)
        {
            // A socket timeout is reported with the configured login timeout and the measured
            // elapsed milliseconds.
            throw new NetconfTimeoutException(
                "connect", arg.getCommArg().getLoginTimeout(), System.currentTimeMillis() - start, e);
        }
        catch (IOException e)
        {
            throw new TransportIOException("exception! connect to device:" + arg, e);
        }
        catch (Exception e)
        {
            // Any other failure becomes a NetconfException with code -1.
            throw new NetconfException(-1);
        }
        finally
        {
            // On any failure, including the null-session return, close resets the session, the
            // buffers and the connected flag.
            if (!success)
            {
                close();
            }
        }
    }

    public synchronized void send(String request) throws NetconfException
    {
        // A null request is ignored without error, while an unconnected transport throws.
        if (null == request)
        {
            logger.debug("request is null, no need to be send.");
            return;
        }
        
        if (!isConnected())
        {
            logger.error("sendMessage error. " + this.toString());
            throw new TransportIOException(arg.getCommArg(), new IOException("ssh is not connected"));
        }
        
        long start = System.currentTimeMillis();
        
        request = appendSuffix(request);
        
        ByteArrayMerger byteArrayMerger = replacePwd(request);
        
        byte[] bytes = byteArrayMerger.getTotalArray();
        
        if (null == bytes)
        {
            logger.error("bytes is null, no need to be send.");
            return;
        }
        
        try
        {
            if (null == sess)
            {
                logger.error("session is null, no need to be send.");
                return;
            }
            sess.send(bytes);
        }
        finally
        {
            // Both the chunks and the merged copy are overwritten with zeros even if sending
            // throws, so decrypted password bytes do not stay in these arrays.
            byteArrayMerger.clear();
            ByteArrayMerger.clearBytes(bytes);
        }
        
        long end = System.currentTimeMillis();
        long elapse = end - start;
        
        averageSendRate(bytes.length, elapse);
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("SSH [arg=");
        builder.append(arg);
        builder.append("]");
        return builder.toString();
    }

    private void clearRecvBuffer()
    {
        try
        {
            // recvBuffer is emptied and then set to null, even when delete fails.
            if (null != recvBuffer)
            {
                recvBuffer.delete(0, recvBuffer.length());
            }
        }
        catch (Exception e)
        {
            logger.error("clear recvBuffer error. ip=" + arg.getCommArg().getIp(), e);
        }
        finally
        {
            recvBuffer = null;
        }
    }
    
    private void closeConnection()
    {
        try
        {
            if (null != conn)
            {
                conn.close();
            }
        }
        catch (Exception e)
        {
            logger.error("close connection error. ip=" + arg.getCommArg().getIp(), e);
        }
        finally
        {
            conn = null;
            connected.set(false);
        }
    }
    
    private void closeSession()
    {
        try
        {
            // sess is set to null in finally, so a session that fails to close is still dropped.
            if (null != sess)
            {
                sess.close();
            }
        }
        catch (Exception e)
        {
            logger.error("close session error. ip=" + arg.getCommArg().getIp(), e);
        }
        finally
        {
            sess = null;
        }
    }

    // Replaces each encrypted password between the start and end flags with its decrypted bytes
    private ByteArrayMerger replacePwd(String request) throws TransportIOException
    {
        ByteArrayMerger byteInfo = new ByteArrayMerger();
        
        if (null == request || request.isEmpty())
        {
            return byteInfo;
        }
        
        // The loop alternates between searching for a start flag and searching for an end flag.
        // For example, a++[[+[[X]]-]]--b yields the bytes of a in the device charset, then the
        // decrypted X, then the bytes of b.
        int startIndex = 0;
        int endIndex = startIndex;
        boolean isStartTag = true;
        int length = request.length();
        try
        {
            while (startIndex < length)
            {
                if (isStartTag)
                {
                    endIndex = request.indexOf("++[[+[[", startIndex);
                    if (endIndex < 0)
                    {
                        // When no further start flag is found, the rest of the request is added
                        // after the loop as plain text.
                        break;
                    }
                    
                    byteInfo.addByteArray(
                    request.substring(startIndex, endIndex).getBytes(arg.getCommArg().getCharset()));
                    
                    startIndex = endIndex + PWD_START_FLAG_LENGTH;
                    
                    isStartTag = false;
                }
                else
                {
                    endIndex = request.indexOf("]]-]]--", startIndex);
                    if (endIndex < 0)
                    {
                        // A start flag without a matching end flag zeroes what has been collected
                        // and fails the whole send.
                        byteInfo.clear();
                        throw new TransportIOException(
                            arg.getCommArg(), new IOException("XML is not correct, has not end flag from index="
                                + startIndex));
                    }
                    
                    String tmpPwd = request.substring(startIndex, endIndex);
                    
                    // decrypt pwd
                    byte[] decryptBytes = PlatformCipherTool.decrypt(tmpPwd);

                    // When the appName property equals the value checked here, the decrypted text
                    // is unescaped and then re-escaped as XML, so it ends up escaped exactly once.
                    // That text is encoded with the platform default charset, not the device
                    // charset. Otherwise the raw decrypted bytes are used, and addByteArray skips
                    // a null result.
                    if (decryptBytes != null && "nemgr_v8trans".equals(System.getProperty("appName"))){
                        String decryptPwd = new String(decryptBytes);
                        decryptPwd = StringEscapeUtils.unescapeXml(decryptPwd);
                        decryptPwd = StringEscapeUtils.escapeXml(decryptPwd);
                        byteInfo.addByteArray(decryptPwd.getBytes());
                    }else{
                        byteInfo.addByteArray(decryptBytes);
                    }
                    startIndex = endIndex + PWD_END_FLAG_LENGTH;
                    isStartTag = true;
                }
            }
            
            // When the request ends right at an end flag, this substring is empty and addByteArray
            // skips it.
            byteInfo.addByteArray(
            request.substring(startIndex, request.length()).getBytes(arg.getCommArg().getCharset()));
        }
        catch (UnsupportedEncodingException e)
        {
            // An unknown charset is only logged; the chunks collected so far are returned and
            // sent.
            logger.error("convert charset error. " + request, e);
        }
        return byteInfo;
    }
}
