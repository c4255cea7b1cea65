/*
 * Provides a NETCONF transport carried over an EQX session. connect opens a Connection for the
 * device id, takes session 1 and attaches an EQXHandler that forwards replies to the framework's
 * transport handler. send appends the suffix, turns the request into bytes with any flagged
 * password sections decrypted, sends them and then zeroes every buffer. close marks the transport
 * as closed by itself, drops listeners and the receive buffer, and closes the session. connect,
 * send and close are synchronized on the instance, so they never interleave on one transport.
 */
package com.huawei.trans.cpportmgr.impl.netconf;

import com.huawei.uflight.qxprotocol.eqx.Connection;
import com.huawei.uflight.qxprotocol.eqx.Session;
import com.huawei.vmf.common.tool.PlatformCipherTool;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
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

public class EQX extends AbstractTransport{

    private static Logger logger = LoggerFactory.getLogger(EQX.class);

    /**
     * 密码变量起始标志
     */
    public static final String PWD_START_FLAG = "++[[+[[";

    /**
     * 密码变量结束标志
     */
    public static final String PWD_END_FLAG = "]]-]]--";

    private static final int PWD_END_FLAG_LENGTH = PWD_END_FLAG.length();

    private static final int PWD_START_FLAG_LENGTH = PWD_START_FLAG.length();

    private Connection conn;
    
    private Session sess;
    
    /**
     * Set only by close, marking that this transport closed itself.
     */
    private AtomicBoolean isSelfClose = new AtomicBoolean(false);
    
    private NetconfAccessInfo arg;
    
    @Override
    public synchronized boolean close() {
        isSelfClose.set(true);
        connected.set(false);
        boolean success = null != conn;
        //返回成功/失败取决于conn是否为空
        listeners.clear();
        clearRecvBuffer();
        closeSession();

        logger.info("close transport ip={}, success={}", arg.getDevId(), success);

        return success;
    }

    @Override
    public synchronized void connect(NetconfAccessInfo netconfAccessInfo, ITransportHandler transportHandler)
        throws NetconfException {
        // A second connect on a live transport is ignored and the current session is kept.
        if (isConnected()) {
            return;
        }
        long start = System.currentTimeMillis();
        // arg is stored before anything can fail, so the catch blocks and close can log the
        // device.
        arg = netconfAccessInfo;
        boolean success = false;

        try {
            conn = new Connection(netconfAccessInfo.getDevId());
            // A null session throws; success stays false, so the finally block
            // closes, and the caller sees the exception.
            sess = conn.getSession((short) 1);

            if(null == sess)
            {
            	logger.info("EQX getSession faild;");
            	throw new IOException("EQX getSession faild");
            }
            
            sess.setSessionHandler(new EQXHandler(transportHandler));
            
            connected.set(true);
            success = true;
        }
        catch (SocketTimeoutException e) {
            throw new NetconfTimeoutException("connect", arg.getCommArg()
                .getLoginTimeout(),
                System.currentTimeMillis() - start, e);
        }
        catch (IOException e) {
            throw new TransportIOException("exception! connect to device:" + arg, e);
        }
        catch (Exception e) {
            throw new NetconfException(-1, e);
        }
        finally {
            // On any failure close releases the half-built session and buffer before the exception
            // reaches the caller.
            if (!success) {
                close();
            }
        }
    }

    @Override
    public synchronized void send(String request) throws NetconfException {
        // A null request is skipped without error.
        if (null == request) {
            logger.debug("request is null, no need to be send.");
            return;
        }

        if (!isConnected()) {
            logger.error("sendMessage error. " + toString());
            throw new TransportIOException(arg.getCommArg(), new IOException("ssh is not connected"));
        }

        long start = System.currentTimeMillis();
        request = appendSuffix(request);

        // Password sections are decrypted only into byte buffers, never back into a String.
        ByteArrayMerger byteArrayMerger = replacePwd(request);
        byte[] bytes = byteArrayMerger.getTotalArray();

        try {
            sess.send(bytes);
        }
        catch (Exception e) {
            logger.error("sendMessage error. " + toString(), e);
            throw new NetconfException(-1, e);
        }
        finally {
            // Both the merger's parts and the joined array are zeroed whether the send succeeds or
            // throws, so decrypted bytes do not stay in these buffers.
            byteArrayMerger.clear();
            ByteArrayMerger.clearBytes(bytes);
        }

        long end = System.currentTimeMillis();
        long elapse = end - start;
        // bytes has been zeroed but keeps its length, so the rate still uses the number of bytes
        // sent.
        averageSendRate(bytes.length, elapse);        
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SSH [arg=");
        builder.append(arg);
        builder.append("]");
        return builder.toString();
    }

    private void clearRecvBuffer() {
        try {
            if (null != recvBuffer) {
                recvBuffer.delete(0, recvBuffer.length());
            }
        }
        catch (Exception e) {
            logger.error("clear recvBuffer error. ip=" + arg.getCommArg()
                .getIp(), e);
        }
        finally {
            // recvBuffer is set to null even if emptying it throws.
            recvBuffer = null;
        }
    }

    private void closeSession() {
        try {
            if (null != sess) {
                sess.close();
            }
        }
        catch (Exception e) {
            logger.error("close session error. ip=" + arg.getCommArg()
                .getIp(), e);
        }
        finally {
            // sess is nulled even if closing it fails, so a later close does not retry it.
            sess = null;
        }
    }

    /**
     * Plain text is encoded with the connection charset, text between PWD_START_FLAG and
     * PWD_END_FLAG goes through PlatformCipherTool.decrypt, and the flags themselves are dropped.
     * For "a" + start flag + "X" + end flag + "b" (17 chars), "a" is added and startIndex becomes
     * 8. The end flag is found at 9, so "X" is decrypted and startIndex becomes 16. No further
     * start flag exists, so "b" is appended.
     */
    private ByteArrayMerger replacePwd(String request) throws TransportIOException {
        ByteArrayMerger byteInfo = new ByteArrayMerger();
        if ((null == request) || (request.isEmpty())) {
            return byteInfo;
        }
        
        int startIndex = 0;
        int endIndex = startIndex;
        
        boolean finish = true;
        int length = request.length();
        
        try {
            while (startIndex < length) {
                // finish false means a start flag was just passed and its end flag must come next.
                if (!finish) {
                    endIndex = request.indexOf(PWD_END_FLAG, startIndex);
                    // A start flag without an end flag zeroes what was built so far and fails the
                    // send.
                    if (endIndex < 0) {
                        byteInfo.clear();
                        throw new TransportIOException(arg.getCommArg(),
                                new IOException("XML is not correct, has not end flag from index=" + startIndex));
                    }

                    String tmpPwd = request.substring(startIndex, endIndex);
                    byteInfo.addByteArray(PlatformCipherTool.decrypt(tmpPwd));

                    // 密码标志，跳过去，开始查找下一个可能的开始标志
                    startIndex = endIndex + PWD_END_FLAG_LENGTH;
                    finish = true;
                    continue;
                }
                
                endIndex = request.indexOf(PWD_START_FLAG, startIndex);

                // With no further start flag, the loop stops and the rest is appended after it.
                if(endIndex < 0)
                {
                	break;
                }

                // 证明在找到limit之前，没有出现密码标志，这些都可以原文输出
                byteInfo.addByteArray(request.substring(startIndex, endIndex)
                    .getBytes(arg.getCommArg().getCharset()));

                // 密码起始标志，跳过去，开始查找结束标志
                startIndex = endIndex + PWD_START_FLAG_LENGTH;
                finish = false;
            }

            // 循环检索完，如果有剩余字串，则放到输出结果
            byteInfo.addByteArray(request.substring(startIndex, request.length())
                .getBytes(arg.getCommArg().getCharset()));
        } catch (UnsupportedEncodingException e) {
            logger.error("convert charset error. " + request, e);
        }

        return byteInfo;
    }
}
