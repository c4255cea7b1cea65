/*
 * Captures the state of one TCP heartbeat link between a source address and a peer address. It
 * holds the port, the TCP connection state, whether this side acts as server or client, the
 * heartbeat up/down state, and the last down and up times. It only holds values through getters
 * and setters, with no equals or hashCode override, so comparisons use whatever the superclass
 * defines.
 */
package com.huawei.vmf.adapter.fservice.disasterrecovery.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class DisasterTcpHeartBeatInfo extends VmfMO {
    private static final long serialVersionUID = 1061445615288261427L;

    /**
     * 源IP
     */
    public static final String SOURCE_IP_ADDRESS = "sourceIpAddress";
    
    /**
     * 对端IP
     */
    public static final String PEER_IP_ADDRESS = "peerIpAddress";
    
    /**
     * TCP端口号
     */
    public static final String TCP_PORT = "tcpPort";
    
    /**
     * TCP状态
     */
    public static final String TCP_STATE = "tcpState";
    
    /**
     * 心跳角色
     */
    public static final String HEART_TYPE = "heartType";
    
    /**
     * 心跳状态
     */
    public static final String HEART_STATE = "heartState";
    
    /**
     * 最近一次心跳断开时间
     */
    public static final String LASTEST_DOWN_TIME = "lastestDownTime";
    
    /**
     * 最近一次心跳连接时间
     */
    public static final String LASTEST_UP_TIME = "lastestUpTime";
    
    /**
     * TCP状态
     */
    public static final class TCP_STATE_ENUM {
        /**
         * TCP state codes run from 1 to 4 through the connection stages, and NONE = 0, declared
         * last, means no state. The tcpState field holds these as boxed Integers.
         */
        public static final Integer INIT = 1;
        public static final Integer LISTENING = 2;
        public static final Integer CONNECTING = 3;
        public static final Integer CONNECTED = 4;
        public static final Integer NONE = 0;
    }
    
    /**
     * 心跳角色
     */
    public static final class HEART_TYPE_ENUM {
        /**
         * Heartbeat role codes use 1 and 2 for the two sides and 0 for none.
         */
        public static final Integer SERVER = 1;
        public static final Integer CLIENT = 2;
        public static final Integer NONE = 0;
    }
    
    /**
     * 心跳状态
     */
    public static final class HEART_STATE_ENUM {
        /**
         * Heartbeat state codes use 1 for connected and 2 for disconnected. This numbering differs
         * from the TCP CONNECTED code of 4, so the two fields cannot be compared by value.
         */
        public static final Integer CONNECTED = 1;
        public static final Integer DISCONNECTED = 2;
        public static final Integer NONE = 0;
    }
    
    /**
     * 源IP
     */
    private String sourceIpAddress;
    
    /**
     * 对端IP
     */
    private String peerIpAddress;
    
    /**
     * TCP端口号
     */
    private Integer tcpPort;
    
    /**
     * TCP状态
     */
    private Integer tcpState;
    
    /**
     * 心跳角色
     */
    private Integer heartType;
    
    /**
     * 心跳状态
     */
    private Integer heartState;
    
    /**
     * 最近一次心跳断开时间
     */
    private String lastestDownTime;
    
    /**
     * 最近一次心跳连接时间
     */
    private String lastestUpTime;

    public FeatureName getFeatureName() {
        return FeatureName.DISASTERRECOVERY;
    }

    public String getSourceIpAddress() {
        return sourceIpAddress;
    }

    public String getPeerIpAddress() {
        return peerIpAddress;
    }

    public Integer getTcpPort() {
        return tcpPort;
    }

    public Integer getTcpState() {
        return tcpState;
    }

    public Integer getHeartType() {
        return heartType;
    }

    public Integer getHeartState() {
        return heartState;
    }

    public String getLastestDownTime() {
        return lastestDownTime;
    }

    public String getLastestUpTime() {
        return lastestUpTime;
    }

    public void setSourceIpAddress(String sourceIpAddress) {
        this.sourceIpAddress = sourceIpAddress;
    }

    public void setPeerIpAddress(String peerIpAddress) {
        this.peerIpAddress = peerIpAddress;
    }

    /**
     * Stores the port as given, with no range check.
     */
    public void setTcpPort(Integer tcpPort) {
        this.tcpPort = tcpPort;
    }

    public void setTcpState(Integer tcpState) {
        this.tcpState = tcpState;
    }

    public void setHeartType(Integer heartType) {
        this.heartType = heartType;
    }

    public void setHeartState(Integer heartState) {
        this.heartState = heartState;
    }

    /**
     * Times are kept as strings exactly as supplied. This class neither parses nor formats them,
     * so the format is whatever the caller passes in.
     */
    public void setLastestDownTime(String lastestDownTime) {
        this.lastestDownTime = lastestDownTime;
    }

    public void setLastestUpTime(String lastestUpTime) {
        this.lastestUpTime = lastestUpTime;
    }
}
