/*
 * Sends a refresh notice to clients so that they request board information from the device side
 * again. Both entry points build the same performance-parameter message. Its device ID, name and
 * resource types are fixed, so only the resource ID changes, and an empty ID means a full refresh.
 * The session is a static field shared by every caller, and setMessageSession can replace it.
 */
package com.huawei.vmf.adapter.inventory.notifyclient;

import com.huawei.vmf.adapter.asn.AsnViewPerformancePara;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 刷新客户端工具类，客户端收到消息后重新请求NE侧单板信息
 *
 */
public final class ClientMessageSenderUtil {
    /**
     * 日志
     */
    private static final Logger log = LoggerFactory.getLogger(ClientMessageSenderUtil.class);
    
    /**
     * 配置面板指令
     */
    public static final int CMD_CONFIG_PERFORMANCE_INSTANCE = 32304;
    
    /**
     * MessageSession
     */
    private static IMessageSession messageSession =  new MdpSessionImpl();
    
    /**
     * 私有构造函数
     */
    private ClientMessageSenderUtil() {
        
    }
    
    /**
     * 全量刷新
     */
    public static void sendMessageToClient() {
        // The empty string goes straight into strResID, and that is what makes this call a full
        // refresh rather than one for a single device.
        sendMessageToClient("");
    }
    
    /**
     * 刷新客户端
     * 客户端收到消息后重新请求NE侧单板信息
     * @param devID 待刷新设备id
     */
    public static void sendMessageToClient(String devID) {
        log.info("start notify client to refresh.");
        // The command code and the fixed fields are the same on every call, so two messages differ
        // only in strResID.
        AsnViewPerformancePara para = new AsnViewPerformancePara();
        para.iDevID = BigInteger.valueOf(0);
        para.strDevName = "refreshEntity".getBytes(StandardCharsets.UTF_8);
        para.iResMainType = BigInteger.valueOf(-1);
        para.iResSubType = BigInteger.valueOf(-1);
        // devID must not be null, because getBytes would throw NullPointerException here before
        // anything is sent.
        para.strResID = devID.getBytes(StandardCharsets.UTF_8);
        try {
            messageSession.sendMessageToClient(CMD_CONFIG_PERFORMANCE_INSTANCE, para);
        } catch (VMFException e) {
            log.error("send refresh message to client error:", e);
        }
        log.info("finish notify client to refresh.");
    }

    /**
     * The field is static, so the new session is used by every later send from any caller.
     */
    public static void setMessageSession(IMessageSession messageSession) {
        ClientMessageSenderUtil.messageSession = messageSession;
    }
}
