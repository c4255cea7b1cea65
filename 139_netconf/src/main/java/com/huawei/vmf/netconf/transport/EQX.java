/*
 * Transport that carries NETCONF text over an EQX Connection and Session to a device identified by
 * its id. connect builds the connection and opens session channel 1, may log the device in once
 * through IDeviceLoginService, and installs an EQXHandler wrapping the caller's handler. send
 * turns each request into bytes, decrypting password segments marked in the text, and writes them
 * to the session; close tears everything down. connect, send and close are synchronized on the
 * instance, so they never overlap while they share sess, conn and the connected flag.
 */
package com.huawei.vmf.netconf.transport;

import com.huawei.uflight.qxprotocol.eqx.Connection;
import com.huawei.uflight.qxprotocol.eqx.Session;
import com.huawei.uflight.qxprotocol.eqx.constants.EQXSYNPara;
import com.huawei.vmf.extendpoint.netconf.filter.IDeviceLoginService;
import com.huawei.vmf.extendpoint.netconf.filter.IDeviceStateService;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;
import com.huawei.vmf.netconf.common.error.BadMessageFormatException;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;
import com.huawei.vmf.netconf.error.NetconfTimeoutException;
import com.huawei.vmf.netconf.error.TransportIOException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @ClassName: EQX
 */
public class EQX extends AbstractTransport {
    // 默认的channel连接超时时间。单位：秒。
    private static final int DEFAULT_CHANNEL_CONNECT_TIME_OUT = 20;

    // 默认的channel连接超时时间扩大因子。
    private static final int DEFAULT_CHANNEL_CONNECT_TIMEOUT_FACTOR = 1000;

    private static final Logger LOGGER = LoggerFactory.getLogger(EQX.class);

    /**
     * Length of the marker that ends an encrypted password segment inside a request; it is used to
     * skip past that marker.
     */
    private static final int PWD_END_FLAG_LENGTH = "]]-]]--".length();

    private static final int PWD_START_FLAG_LENGTH = "++[[+[[".length();

    private NetconfAccessInfo arg;

    private Connection conn;

    // 设备在线
    public static final int STATE_ONLINE = 1;

    // 设备状态未知
    public static final int STATE_UNKNOWN = 2;

    // 设备已离线
    public static final int STATE_OFFLINE = 3;

    /** 当前连接是否是主动断开的表示。默认false 为被动 true为 主动*/
    private AtomicBoolean isSelfClose = new AtomicBoolean(false);

    private Session sess; 

    /**
     * Records the close as started locally, then clears the listeners, the receive buffer, the
     * session and the connection, in that order. The result only tells whether a connection object
     * existed, so it must be read before cleanup, because closeSession already sets conn to null.
     */
    @Override
    public synchronized boolean close() {
        // 主动关闭通道
        isSelfClose.set(true);
        boolean success = (null != conn);
        listeners.clear();
        clearRecvBuffer();
        closeSession();
        closeConnection();
        LOGGER.info("close transport ip={}, success={}", arg.getDevId(), success);
        return success;
    }

    @Override
    public synchronized void connect(NetconfAccessInfo netconfAccessInfo, ITransportHandler transportHandler)
            throws NetconfException {
        // A second call on a connected transport does nothing and keeps the existing arg.
        if (isConnected()) {
            return;
        }

        long start = System.currentTimeMillis();
        arg = netconfAccessInfo;

        boolean success = false;
        String appName = System.getProperty("appName");
        // The offline check runs only when the appName system property is one of these two names
        // or is empty. State 3 matches STATE_OFFLINE and rejects the connection before any channel
        // is opened.
        if (StringUtils.equals("nemgr_v8ptn", appName) || StringUtils.equals("nemgr_vmf", appName)
                || StringUtils.isEmpty(appName)) {
            // 如果设备已经是离线状态则认为该连接不允许再继续
            IDeviceStateService stateService = (IDeviceStateService)
                    FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IDeviceStateService.class);
            if (stateService != null) {
                Integer state = stateService.getDeviceState(arg.getDevId());
                if (Integer.valueOf(3).equals(state)) {
                    throw new NetconfException(805306311, "Device is already offline. arg =" + arg);
                }
            }
        }

        try {
            conn = new Connection(netconfAccessInfo.getDevId());
            int loginTimeOut = getLoginTimeout(netconfAccessInfo.getCommArg());
            try {
                // 远端通道id为1
                sess = conn.getSession((short) 1, loginTimeOut);
            } catch (IOException e) {
                LOGGER.info("IOException result message is {}", e.getMessage());
                // 当在DCN通道一次尝试连接而且结果是未认证时，认为设备被踢 需要重新登录设备
                if (StringUtils.isNumeric(e.getMessage()) && EQXSYNPara.MBUF_DCN_NOT_AUTHENTICATED.isEquals(Short.valueOf(e.getMessage()))) {
                    Object extpoint = FrameExtendPointServiceMgr.getInstance()
                            .getExtendPoitService(IDeviceLoginService.class);
                    if (null != extpoint) {
                        int ireturn = ((IDeviceLoginService) extpoint).qxLoginNE(netconfAccessInfo.getDevId(), 0);
                        if (ireturn == 0) {
                            sess = conn.getSession((short) 1, loginTimeOut);
                        } else {
                            throw new IOException("exception! connect to device:" + arg, e);
                        }
                    }
                } else {
                    throw e;
                }
            }
            // sess can be null here, for example when no login service is registered in the
            // not-authenticated case; this ends with unknown error -1.
            if (sess == null) {
                close();
                // 使用未知异常
                throw new NetconfException(-1);
            }
            sess.setSessionHandler(new EQXHandler(transportHandler));
            // The transport is marked connected even though the authentication check below can
            // still fail; in that case close in the finally block resets the flag.
            connected.set(true);

            // dcn通道连接建立成功,但是认证失败，抛出异常
            // 此时应该先进行登录
            if (null != sess.cn
                    && EQXSYNPara.MBUF_DCN_NOT_AUTHENTICATED.isEquals(sess.cn.getConnectResult())) {
                Object extpoint = FrameExtendPointServiceMgr.getInstance()
                        .getExtendPoitService(IDeviceLoginService.class);
                if (null != extpoint) {
                    ((IDeviceLoginService) extpoint).qxLoginNE(netconfAccessInfo.getDevId(), 0);
                }
                // 使用未知异常
                throw new NetconfException(-1);
            }
            success = true;
        } catch (NumberFormatException e) {
            throw new NetconfException(-1, e); 
        } catch (SocketTimeoutException e) {
            throw new NetconfTimeoutException("connect", arg.getCommArg().getLoginTimeout(),
                    System.currentTimeMillis() - start, e);
        } catch (IOException e) {
            throw new TransportIOException("exception! connect to device:" + arg,
                    new NetconfException(1107495873));
        } catch (Exception e) {
            throw new NetconfException(-1, e); 
        } finally {
            // Every failure path, including the exceptions thrown above, releases the session and
            // the connection.
            if (!success) {
                // 只有在调用者第一次建链时主动关闭
                close();
            }
        }
    }

    @Override
    public synchronized void send(String request) throws NetconfException {
        String requestTmp = request;
        // A null request is ignored silently, before the connection is checked.
        if (null == requestTmp) {
            LOGGER.debug("request is null, no need to be send.");
            return;
        }
        if (!isConnected()) {
            LOGGER.error("sendMessage error.  {}", toString());
            throw new TransportIOException(arg.getCommArg(), new IOException("ssh is not connected"));
        }
        long start = System.currentTimeMillis();

        // Password segments become plain bytes only at this point. Those bytes live only in
        // byteArrayMerger and bytes, which the finally block clears whether or not the send
        // succeeds.
        requestTmp = appendSuffix(requestTmp);
        // 生成待发送数据
        ByteArrayMerger byteArrayMerger = replacePwd(requestTmp);
        byte[] bytes = byteArrayMerger.getTotalArray();

        try {
            if(sess == null){
                LOGGER.warn("session is null, no need to be send.");
                return;
            }
            sess.send(bytes);
        } finally {
            byteArrayMerger.clear();
            ByteArrayMerger.clearBytes(bytes);
        }
        // 计算平均发送速率
        long end = System.currentTimeMillis();
        long elapse = end - start;
        // The rate uses the array length, which clearing the contents does not change.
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
        } catch (Exception e) {

            LOGGER.error("clear recvBuffer error. ip={}, e= {}", arg.getCommArg().getIp(), e);
        } finally {
            recvBuffer = null;
        }
    }

    private void closeConnection() {
        try {
            if (null != conn) {
                conn.close();
            }
        } catch (Exception e) {
            LOGGER.error("close connection error. ip= {}, e= {}", arg.getCommArg().getIp(), e);
        } finally {
            conn = null;
            connected.set(false);
        }
    }

    /**
     * 关闭session
     */
    private void closeSession() {
        // Also nulls conn and resets connected, so the transport is reset even if closing the
        // session throws.
        try {
            if (null != sess) {
                sess.close();
            }
        } catch (Exception e) {
            LOGGER.error("close session error. ip= {}, e = {}", arg.getCommArg().getIp(), e);
        } finally {
            sess = null;
            conn = null;
            connected.set(false);
        }
    }

    /**
     * Scans the request for segments between the start marker and the end marker. Plain text is
     * encoded with the configured charset, and text between the markers goes to
     * PlatformCipherTool.decrypt, whose result is inserted in its place. For example,
     * "a++[[+[[X]]-]]--b" yields the bytes of "a", then decrypt("X"), then the bytes of "b". A
     * start marker with no later end marker clears what was collected and throws. A null or empty
     * request yields an empty merger.
     */
    private ByteArrayMerger replacePwd(String request) throws TransportIOException, BadMessageFormatException {
        ByteArrayMerger byteInfo = new ByteArrayMerger();

        if (null == request || request.isEmpty()) {
            return byteInfo;
        }
        int startIndex = 0;
        boolean finish = true;
        int length = request.length();
        try {
            while (startIndex < length) {
                // finish is false while scanning inside an encrypted segment, right after a start
                // marker.
                if (!finish) {
                    // 始标识和尾标识成对，否则抛出异常
                    int endIndex = request.indexOf("]]-]]--", startIndex);
                    if (endIndex < 0) {
                        byteInfo.clear();
                        throw new TransportIOException(arg.getCommArg(),
                                new IOException("XML is not correct, has not end flag from index=" + startIndex));
                    }
                    String tmpPwd = request.substring(startIndex, endIndex);
                    byteInfo.addByteArray(PlatformCipherTool.decrypt(tmpPwd));

                    startIndex = endIndex + PWD_END_FLAG_LENGTH;
                    finish = true;
                    continue;
                }
                int endIndex = request.indexOf("++[[+[[", startIndex);
                if (endIndex < 0) {
                    /** 将剩余的非密文内容固化， */
                    break;
                }
                byteInfo.addByteArray(request.substring(startIndex, endIndex)
                        .getBytes(arg.getCommArg().getCharset()));
                startIndex = endIndex + PWD_START_FLAG_LENGTH;
                finish = false;
            }
            // Appends the plain text after the last marker, which may be empty.
            byteInfo.addByteArray(request.substring(startIndex).getBytes(arg.getCommArg().getCharset()));
            return byteInfo;
        } catch (UnsupportedEncodingException e) {
            throw new BadMessageFormatException("" + arg.getCommArg(), e);
        }

    }

    /**
     * Divides the configured login timeout by 1000 with integer division to get the value passed
     * to getSession, so 30000 becomes 30. If reading it throws, the default of 20 is kept.
     */
    private int getLoginTimeout(CommunicateArg commArg) {
        int loginTimeOut = DEFAULT_CHANNEL_CONNECT_TIME_OUT;
        try {
            long inputTimeout = commArg.getLoginTimeout();
            loginTimeOut = (int) (inputTimeout / DEFAULT_CHANNEL_CONNECT_TIMEOUT_FACTOR);
        } catch (Exception e) {
            LOGGER.error("getLoginTimeout error. ip={}, e = {}", arg.getCommArg().getIp(), e);
        }

        return loginTimeOut;
    }

}
