/*
 * Holds one session record as a model object under the MPLS feature: local and peer router ids,
 * TCP source and destination addresses, VRF, keepalive counters and timers, flags, and integer
 * codes for label state, distribution mode, role and session state. Equality and the hash rest on
 * the inherited check plus vrfName and peerLsrid only. One session per peer in each VRF is
 * therefore treated as the same object whatever its counters or state. The nested *_ENUM classes
 * list integer codes named after four of the fields, and the getters and setters store and return
 * values without checks.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.statictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class LdpSession extends VmfMO {

    private static final long serialVersionUID = -2633497601326350709L;

    /**
     * Each string constant in this group holds the same text as the name of one field declared
     * below, letter for letter.
     */
    public static final String FT_FLAG = "ftFlag";
    
    public static final String KA_RECEIVED = "kaReceived";
    
    public static final String KA_SENT = "kaSent";
    
    public static final String LOCAL_LSRID = "localLsrid";
    
    public static final String MD5_FLAG = "md5Flag";
    
    public static final String NEGOTIATED_KA_HOLD_TIME = "negotiatedKaHoldTime";
    
    public static final String PEER_LABEL_STATE = "peerLabelState";
    
    public static final String PEER_LSRID = "peerLsrid";
    
    public static final String RECONNET_TIME = "reconnetTime";
    
    public static final String RECOVERY_TIME = "recoveryTime";
    
    public static final String SESSION_AGE = "sessionAge";
    
    public static final String SESSION_DIST_MODE = "sessionDistMode";
    
    public static final String SESSION_ROLE = "sessionRole";
    
    public static final String SESSION_STATE = "sessionState";
    
    public static final String TCP_DEST_ADDR = "tcpDestAddr";
    
    public static final String TCP_SOURCE_ADDR = "tcpSourceAddr";
    
    public static final String VRF_NAME = "vrfName";
    

    /**
     * Flags are boxed Booleans and counters and times are boxed Longs, so unset values stay null
     * rather than false or 0.
     */
    private Boolean ftFlag;
    
    private Long kaReceived;
    
    private Long kaSent;
    
    private String localLsrid;
    
    private Boolean md5Flag;
    
    private Long negotiatedKaHoldTime;
    
    /**
     * peerLabelState, sessionDistMode, sessionRole and sessionState hold Integer codes; the *_ENUM
     * classes below name those codes.
     */
    private Integer peerLabelState;
    
    private String peerLsrid;
    
    private Long reconnetTime;
    
    private Long recoveryTime;
    
    /**
     * sessionAge is kept as text, not as a number, and is stored and printed as given.
     */
    private String sessionAge;
    
    private Integer sessionDistMode;
    
    private Integer sessionRole;
    
    private Integer sessionState;
    
    private String tcpDestAddr;
    
    private String tcpSourceAddr;
    
    private String vrfName;


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The inherited comparison runs first; the class check that follows stops a subclass
        // instance from comparing equal.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        LdpSession other = (LdpSession) obj;
        // Counters, timers, flags, addresses and codes are ignored; two objects with the same
        // vrfName and peerLsrid are equal even if their sessionState differs.
        return Objects.equals(this.vrfName, other.vrfName)
                && Objects.equals(this.peerLsrid, other.peerLsrid);
    }

    public FeatureName getFeatureName() {
        // Every instance reports the MPLS feature, regardless of its field values.
        return FeatureName.MPLS;
    }


    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((vrfName  == null )?0:vrfName.hashCode());
        // Uses the same fields as equals, vrfName and then peerLsrid, with null counting as 0;
        // with an inherited hash of 1, a vrfName hash of 2 and a peerLsrid hash of 3 the result is
        // (31*1+2)*31+3 = 1026.
        result = prime * result + ((peerLsrid == null )?0:peerLsrid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
		// Builds one line with the simple class name and the fields in brackets; unset fields
		// appear as null, since StringBuilder.append prints null for a null reference.
		builder.append(getClass().getSimpleName()).append("[")
                .append("devID=").append(this.getDevID())
                .append(", vrID=").append(this.getVrID())
                .append(", localLsrid=").append(this.localLsrid)
                .append(", peerLsrid=")
                .append(this.peerLsrid).append(", sessionAge=")
                .append(this.sessionAge)
                .append(", tcpDestAddr=").append(this.tcpDestAddr)
                .append(", tcpSourceAddr=").append(this.tcpSourceAddr)
                .append(", vrfName=").append(this.vrfName)
                .append(", ftFlag=").append(this.ftFlag)
                .append(", kaReceived=").append(this.kaReceived)
                .append(", kaSent=").append(this.kaSent)
                .append(", md5Flag=").append(this.md5Flag)
                .append(", negotiatedKaHoldTime=").append(this.negotiatedKaHoldTime)
                .append(", peerLabelState=").append(this.peerLabelState)
                .append(", reconnetTime=").append(this.reconnetTime)
                .append(", recoveryTime=").append(this.recoveryTime)
                .append(", sessionDistMode=").append(this.sessionDistMode)
                .append(", sessionRole=").append(this.sessionRole)
                .append("]");
        return builder.toString();
    }

    /**
     * 
     * 会话方式分配标记
     */
    public static final class PEER_LABEL_STATE_ENUM {
        /**
         * The codes are AVAILABLE 1 and UNAVAILABLE 2; here the list numbers in the member
         * comments match the values.
         */
        private static final long serialVersionUID = 1L;

        /**
         * 1.可用的
         */
        public static final Integer AVAILABLE = 1;

        /**
         * 2.不可用的
         */
        public static final Integer UNAVAILABLE = 2;
    }
    
    
    /**
    *
    * 标签分配方式
    */
   public static final class SESSION_DIST_MODE_ENUM{
       /**
        * The codes are DOD 0, DU 1 and UNAVAILABLE 2; the list numbers in the member comments run
        * one higher than the values. UNAVAILABLE is also declared in PEER_LABEL_STATE_ENUM, so
        * qualify it with the class name when both are used.
        */
       private static final long serialVersionUID = 1L;

       /**
        * 1.DOD
        */
       public static final Integer DOD = 0;

       /**
        * 2.DU
        */
       public static final Integer DU = 1;

       /**
        * 3.UNAVAILABLE
        */
       public static final Integer UNAVAILABLE = 2;
   }
    
    
    /**
    *
    * 对端角色
    */
   public static final class SESSION_ROLE_ENUM{
       /**
        * The codes are ACTIVE 1 and PASSIVE 2. These and all other codes here are Integer objects,
        * so compare them with equals rather than ==.
        */
       private static final long serialVersionUID = 1L;

       /**
        * 1.主动方
        */
       public static final Integer ACTIVE = 1;

       /**
        * 2.被动方
        */
       public static final Integer PASSIVE = 2;
   }
   
    
    /**
     *
     * 会话状态
     */
    public static final class SESSION_STATE_ENUM{
        /**
         * The codes run from NON_EXISTENT 1 through INITIALIZED, OPENREC and OPENSENT to
         * OPERATIONAL 5, each one higher than the last.
         */
        private static final long serialVersionUID = 1L;

       /**
        * 1.没有会话
        */
       public static final Integer NON_EXISTENT = 1;

       /**
        * 2.初始化的
        */
       public static final Integer INITIALIZED = 2;
       
       /**
        * 
        * 3.OpenRec
        */
       public static final Integer OPENREC = 3;
       
       
       /**
        * 4.OpenSent
        */
       public static final Integer OPENSENT = 4;
       
       
       /**
        * 5.Operational
        */
       public static final Integer OPERATIONAL = 5;
       
       
    }



    
    /**
     * @return ftFlag
     */
    public Boolean getFtFlag() {
        return ftFlag;
    }



    
    /**
     * @return kaReceived
     */
    public Long getKaReceived() {
        // kaReceived and kaSent are plain stored values; nothing in this class increments them.
        return kaReceived;
    }



    
    /**
     * @return kaSent
     */
    public Long getKaSent() {
        return kaSent;
    }



    
    /**
     * @return localLsrid
     */
    public String getLocalLsrid() {
        return localLsrid;
    }



    
    /**
     * @return md5Flag
     */
    public Boolean getMd5Flag() {
        return md5Flag;
    }



    
    /**
     * @return negotiatedKaHoldTime
     */
    public Long getNegotiatedKaHoldTime() {
        return negotiatedKaHoldTime;
    }



    
    /**
     * @return peerLabelState
     */
    public Integer getPeerLabelState() {
        return peerLabelState;
    }



    
    /**
     * @return peerLsrid
     */
    public String getPeerLsrid() {
        return peerLsrid;
    }



    
    /**
     * @return reconnetTime
     */
    public Long getReconnetTime() {
        return reconnetTime;
    }



    
    /**
     * @return recoveryTime
     */
    public Long getRecoveryTime() {
        return recoveryTime;
    }



    
    /**
     * @return sessionAge
     */
    public String getSessionAge() {
        return sessionAge;
    }



    
    /**
     * @return sessionDistMode
     */
    public Integer getSessionDistMode() {
        return sessionDistMode;
    }



    
    /**
     * @return sessionRole
     */
    public Integer getSessionRole() {
        return sessionRole;
    }



    
    /**
     * @return sessionState
     */
    public Integer getSessionState() {
        // Returns null unless a value has been set.
        return sessionState;
    }



    
    /**
     * @return tcpDestAddr
     */
    public String getTcpDestAddr() {
        return tcpDestAddr;
    }



    
    /**
     * @return tcpSourceAddr
     */
    public String getTcpSourceAddr() {
        return tcpSourceAddr;
    }



    
    /**
     * @return vrfName
     */
    public String getVrfName() {
        return vrfName;
    }



    
    /**
     * @param ftFlag 要设置的 ftFlag
     */
    public void setFtFlag(Boolean ftFlag) {
        this.ftFlag = ftFlag;
    }



    
    /**
     * @param kaReceived 要设置的 kaReceived
     */
    public void setKaReceived(Long kaReceived) {
        this.kaReceived = kaReceived;
    }



    
    /**
     * @param kaSent 要设置的 kaSent
     */
    public void setKaSent(Long kaSent) {
        this.kaSent = kaSent;
    }



    
    /**
     * @param localLsrid 要设置的 localLsrid
     */
    public void setLocalLsrid(String localLsrid) {
        this.localLsrid = localLsrid;
    }



    
    /**
     * @param md5Flag 要设置的 md5Flag
     */
    public void setMd5Flag(Boolean md5Flag) {
        this.md5Flag = md5Flag;
    }



    
    /**
     * @param negotiatedKaHoldTime 要设置的 negotiatedKaHoldTime
     */
    public void setNegotiatedKaHoldTime(Long negotiatedKaHoldTime) {
        this.negotiatedKaHoldTime = negotiatedKaHoldTime;
    }



    
    /**
     * @param peerLabelState 要设置的 peerLabelState
     */
    public void setPeerLabelState(Integer peerLabelState) {
        this.peerLabelState = peerLabelState;
    }



    
    /**
     * @param peerLsrid 要设置的 peerLsrid
     */
    public void setPeerLsrid(String peerLsrid) {
        // peerLsrid is part of equals and hashCode, so changing it on an object already stored in
        // a hash-based set or map leaves it filed under the old hash, and it may no longer be
        // found.
        this.peerLsrid = peerLsrid;
    }



    
    /**
     * @param reconnetTime 要设置的 reconnetTime
     */
    public void setReconnetTime(Long reconnetTime) {
        this.reconnetTime = reconnetTime;
    }



    
    /**
     * @param recoveryTime 要设置的 recoveryTime
     */
    public void setRecoveryTime(Long recoveryTime) {
        this.recoveryTime = recoveryTime;
    }



    
    /**
     * @param sessionAge 要设置的 sessionAge
     */
    public void setSessionAge(String sessionAge) {
        this.sessionAge = sessionAge;
    }



    
    /**
     * @param sessionDistMode 要设置的 sessionDistMode
     */
    public void setSessionDistMode(Integer sessionDistMode) {
        // Stored as given; nothing checks it against SESSION_DIST_MODE_ENUM.
        this.sessionDistMode = sessionDistMode;
    }



    
    /**
     * @param sessionRole 要设置的 sessionRole
     */
    public void setSessionRole(Integer sessionRole) {
        this.sessionRole = sessionRole;
    }



    
    /**
     * @param sessionState 要设置的 sessionState
     */
    public void setSessionState(Integer sessionState) {
        // Any Integer is stored, including values outside SESSION_STATE_ENUM; no range check is
        // made.
        this.sessionState = sessionState;
    }



    
    /**
     * @param tcpDestAddr 要设置的 tcpDestAddr
     */
    public void setTcpDestAddr(String tcpDestAddr) {
        this.tcpDestAddr = tcpDestAddr;
    }



    
    /**
     * @param tcpSourceAddr 要设置的 tcpSourceAddr
     */
    public void setTcpSourceAddr(String tcpSourceAddr) {
        this.tcpSourceAddr = tcpSourceAddr;
    }



    
    /**
     * @param vrfName 要设置的 vrfName
     */
    public void setVrfName(String vrfName) {
        // The same holds for vrfName: set it before the object is put in a hash-based collection.
        this.vrfName = vrfName;
    }

}
