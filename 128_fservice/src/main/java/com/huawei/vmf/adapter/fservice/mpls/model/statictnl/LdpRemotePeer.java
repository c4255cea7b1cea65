/*
 * Holds the settings and state of one remote peer as a model object under the MPLS feature: its
 * remote address and name, VRF, hello and keepalive timers, a peer state code and a local
 * interface name. Only vrfName and remotePeerName, on top of the inherited check, decide equality
 * and the hash. Two objects naming the same peer in the same VRF are therefore equal whatever
 * their timers or state. The nested PEER_STATE_ENUM names the integer codes for peerState.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.statictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class LdpRemotePeer extends VmfMO {

    private static final long serialVersionUID = -5291112565420186626L;

    /**
     * Each string constant in this group holds the same text as the name of one field declared
     * below.
     */
    public static final String HELLO_HOLD_TIME = "helloHoldTime";

    public static final String HELLO_SEND_TIME = "helloSendTime";

    public static final String KEEPALIVE_HOLD_TIME = "keepaliveHoldTime";

    public static final String KEEPALIVE_SEND_TIME = "keepaliveSendTime";

    public static final String PEER_STATE = "peerState";

    public static final String REMOTE_IP = "remoteIp";

    public static final String REMOTE_PEER_NAME = "remotePeerName";

    public static final String VRF_NAME = "vrfName";

    public static final String LOCAL_LSR_ID_ADDR_INTERFACE = "localLsrIdAddrInterface";

    /**
     * The four timer fields and peerState are boxed Integers, so an unset value stays null and
     * prints as null in toString.
     */
    private Integer helloHoldTime;

    private Integer helloSendTime;

    private Integer keepaliveHoldTime;

    private Integer keepaliveSendTime;

    private Integer peerState;

    private String remoteIp;

    private String remotePeerName;

    private String vrfName;

    private String localLsrIdAddrInterface;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        LdpRemotePeer other = (LdpRemotePeer) obj;
        // remoteIp, the timers, peerState and localLsrIdAddrInterface are left out, so changing
        // them does not change equality.
        return Objects.equals(this.vrfName, other.vrfName)
                && Objects.equals(this.remotePeerName, other.remotePeerName);
    }

    public FeatureName getFeatureName() {
        // Every instance reports the MPLS feature, whatever its field values.
        return FeatureName.MPLS;
    }


    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Mirrors equals, taking vrfName and then remotePeerName with null as 0; with an inherited
        // hash of 2, a vrfName hash of 3 and a null name the result is (31*2+3)*31+0 = 2015.
        result = prime * result + ((vrfName  == null )?0:vrfName.hashCode());
        result = prime * result + ((remotePeerName == null )?0:remotePeerName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Every field is printed, with the four timers after vrfName and localLsrIdAddrInterface
        // last.
        builder.append(getClass().getSimpleName()).append("[")
                .append("devID=").append(this.getDevID())
                .append(", vrID=").append(this.getVrID())
                .append(", remoteIp=").append(this.remoteIp)
                .append(", remotePeerName=")
                .append(this.remotePeerName).append(", vrfName=")
                .append(this.vrfName)
                .append(", helloHoldTime=").append(this.helloHoldTime)
                .append(", helloSendTime=").append(this.helloSendTime)
                .append(", keepaliveHoldTime=").append(this.keepaliveHoldTime)
                .append(", keepaliveSendTime=").append(this.keepaliveSendTime)
                .append(", peerState=").append(this.peerState)
                .append(", localLsrIdAddrInterface=").append(this.localLsrIdAddrInterface)
                .append("]");
        return builder.toString();
    }


    /**
     * @return helloHoldTime
     */
    public Integer getHelloHoldTime() {
        return helloHoldTime;
    }


    /**
     * @return helloSendTime
     */
    public Integer getHelloSendTime() {
        return helloSendTime;
    }


    /**
     * @return keepaliveHoldTime
     */
    public Integer getKeepaliveHoldTime() {
        return keepaliveHoldTime;
    }


    /**
     * @return keepaliveSendTime
     */
    public Integer getKeepaliveSendTime() {
        return keepaliveSendTime;
    }


    /**
     * @return peerState
     */
    public Integer getPeerState() {
        return peerState;
    }


    /**
     * @return remoteIp
     */
    public String getRemoteIp() {
        return remoteIp;
    }


    /**
     * @return remotePeerName
     */
    public String getRemotePeerName() {
        return remotePeerName;
    }


    /**
     * @return vrfName
     */
    public String getVrfName() {
        return vrfName;
    }


    /**
     * @param helloHoldTime 要设置的 helloHoldTime
     */
    public void setHelloHoldTime(Integer helloHoldTime) {
        this.helloHoldTime = helloHoldTime;
    }


    /**
     * @param helloSendTime 要设置的 helloSendTime
     */
    public void setHelloSendTime(Integer helloSendTime) {
        this.helloSendTime = helloSendTime;
    }


    /**
     * @param keepaliveHoldTime 要设置的 keepaliveHoldTime
     */
    public void setKeepaliveHoldTime(Integer keepaliveHoldTime) {
        this.keepaliveHoldTime = keepaliveHoldTime;
    }


    /**
     * @param keepaliveSendTime 要设置的 keepaliveSendTime
     */
    public void setKeepaliveSendTime(Integer keepaliveSendTime) {
        this.keepaliveSendTime = keepaliveSendTime;
    }


    /**
     * @param peerState 要设置的 peerState
     */
    public void setPeerState(Integer peerState) {
        // Any Integer is stored as given; it is not checked against the PEER_STATE_ENUM codes.
        this.peerState = peerState;
    }


    /**
     * @param remoteIp 要设置的 remoteIp
     */
    public void setRemoteIp(String remoteIp) {
        this.remoteIp = remoteIp;
    }


    /**
     * @param remotePeerName 要设置的 remotePeerName
     */
    public void setRemotePeerName(String remotePeerName) {
        // remotePeerName and vrfName feed equals and hashCode, so changing either on an object
        // already held in a hash-based set or map leaves it filed under its old hash.
        this.remotePeerName = remotePeerName;
    }


    /**
     * @param vrfName 要设置的 vrfName
     */
    public void setVrfName(String vrfName) {
        // The same rule as for setRemotePeerName holds for vrfName.
        this.vrfName = vrfName;
    }
    
    
    /**
     * @return localLsrIdAddrInterface
     */
    public String getLocalLsrIdAddrInterface() {
        return localLsrIdAddrInterface;
    }

    
    /**
     * @param localLsrIdAddrInterface 要设置的 localLsrIdAddrInterface
     */
    public void setLocalLsrIdAddrInterface(String localLsrIdAddrInterface) {
        this.localLsrIdAddrInterface = localLsrIdAddrInterface;
    }

    /**
    * 远端LDP对等体的状态
    */
    public static final class PEER_STATE_ENUM {
        /**
         * The codes are ACTIVE 0 and INACTIVE 1; the 1. and 2. in the member comments number the
         * list and are not the values. Both are Integer objects, so compare them to peerState with
         * equals.
         */
        private static final long serialVersionUID = 1L;

        /**
         * 1.活动
         */
        public static final Integer ACTIVE = 0;

        /**
         * 2.不活动
         */
        public static final Integer INACTIVE = 1;
    }
}
