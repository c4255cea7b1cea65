/*
 * Models one etrunk instance. It holds configuration (priority, addresses, BFD session name, key
 * type and key, auth mode, timers, description, sequence and DFS settings) and read-back status
 * (system ids, state, cause, packet and drop counters, peer data). It also holds three children: a
 * collection of EtrunkInterface members, one EtrunkBfd and one EtrunkPktStat. Identity is the
 * superclass plus etrunkId, the same field that EtrunkBfd and EtrunkInterface hash on.
 * setEtrunkInterfaces and addEtrunkInterfaces share one stored collection. Nested holders list the
 * integer codes for several fields.
 */
package com.huawei.vmf.adapter.fservice.etrunk.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 *
 * 功能描述
 *以太网聚合信息表
 */
public class EtrunkInstance extends VmfMO {

    private static final long serialVersionUID = -5890242270984480898L;
    
    /**
     * etrunkId：查询字段
     */
    public static final String ETRUNK_ID = "etrunkId";
    
    /**
     * priority：查询字段
     */
    public static final String PRIORITY = "priority";
    
    /**
     * peerAddr：查询字段
     */
    public static final String PEER_ADDR = "peerAddr";
    
    /**
     * sourceAddr：查询字段
     */
    public static final String SOURCE_ADDR = "sourceAddr";
    
    /**
     * bfdSessName：查询字段
     */
    public static final String BFD_SESS_NAME = "bfdSessName";
    
    /**
     * securityKeyType：查询字段
     */
    public static final String SECURITY_KEY_TYPE = "securityKeyType";
    
    /**
     * securityKey：查询字段
     */
    public static final String SECURITY_KEY = "securityKey";
    
    /**
     * authMode：查询字段
     */
    public static final String AUTH_MODE = "authMode";
    
    /**
     * timerHello：查询字段
     */
    public static final String TIMER_HELLO = "timerHello";
    
    /**
     * timerMultiplier：查询字段
     */
    public static final String TIMER_MULTIPLIER = "timerMultiplier";
    
    /**
     * isRevertEnable：查询字段
     */
    public static final String IS_REVERT_ENABLE = "isRevertEnable";
    
    /**
     * timerRevertDelay：查询字段
     */
    public static final String TIMER_REVERT_DELAY = "timerRevertDelay";
    
    /**
     * description：查询字段
     */
    public static final String DESCRIPTION = "description";
    
    /**
     * sysId：查询字段
     */
    public static final String SYS_ID = "sysId";
    
    /**
     * state：查询字段
     */
    public static final String STATE = "state";
    
    /**
     * causation：查询字段
     */
    public static final String CAUSATION = "causation";
    
    /**
     * receive：查询字段
     */
    public static final String RECEIVE = "receive";
    
    /**
     * send：查询字段
     */
    public static final String SEND = "send";
    
    /**
     * receiveDrop：查询字段
     */
    public static final String RECEIVE_DROP = "receiveDrop";
    
    /**
     * sendDrop：查询字段
     */
    public static final String SEND_DROP = "sendDrop";
    
    /**
     * peerPriority：查询字段
     */
    public static final String PEER_PRIORITY = "peerPriority";
    
    /**
     * peerSysId：查询字段
     */
    public static final String PEER_SYS_ID = "peerSysId";
    
    /**
     * peerFailTime：查询字段
     */
    public static final String PEER_FAIL_TIME = "peerFailTime";
    
    /**
     * etrunkInterfaces：查询字段
     */
    public static final String ETRUNK_INTERFACES = "etrunkInterfaces";
    
    /**
     * etrunkBfd：查询字段
     */
    public static final String ETRUNK_BFD = "etrunkBfd";
    
    /**
     * etrunkPktStat：查询字段
     */
    public static final String ETRUNK_PKT_STAT = "etrunkPktStat";
    
    /**
     * sequenceEnable：查询字段
     */
    public static final String SEQUENCE_ENABLE = "sequenceEnable";
    
    /**
     * dfsGroupId：查询字段
     */
    public static final String DFS_GROUP_ID = "dfsGroupId";
    
    /**
     * localNickName：查询字段
     */
    public static final String LOCAL_NICK_NAME = "localNickName";
    
    /**
     * peerNickName：查询字段
     */
    public static final String PEER_NICK_NAME = "peerNickName";
    
    /**
     * etrunkId：CREATE
     */
    private Integer etrunkId; 

    /**
     * priority：CREATE
     */
    private Integer priority; 

    /**
     * peerAddr：CREATE
     */
    private String peerAddr; 

    /**
     * sourceAddr：CREATE
     */
    private String sourceAddr; 

    /**
     * bfdSessName：CREATE
     */
    private String bfdSessName; 

    /**
     * securityKeyType：CREATE
     */
    private Integer securityKeyType; 

    /**
     * securityKey：CREATE
     */
    private String securityKey; 

    /**
     * authMode：CREATE
     */
    private Integer authMode; 

    /**
     * timerHello：CREATE
     */
    private Integer timerHello; 

    /**
     * timerMultiplier：CREATE
     */
    private Integer timerMultiplier; 

    /**
     * isRevertEnable：CREATE
     */
    private Integer isRevertEnable; 

    /**
     * timerRevertDelay：CREATE
     */
    private Integer timerRevertDelay; 

    /**
     * description：CREATE
     */
    private String description; 

    /**
     * sysId：查询字段
     */
    private String sysId; 

    /**
     * state：查询字段
     */
    private Integer state; 

    /**
     * causation：查询字段
     */
    private Integer causation; 

    /**
     * receive：查询字段
     */
    private Long receive; 

    /**
     * send：查询字段
     */
    private Long send; 

    /**
     * receiveDrop：查询字段
     */
    private Long receiveDrop; 

    /**
     * sendDrop：查询字段
     */
    private Long sendDrop; 

    /**
     * peerPriority：查询字段
     */
    private Integer peerPriority; 

    /**
     * peerSysId：查询字段
     */
    private String peerSysId; 

    /**
     * peerFailTime：查询字段
     */
    private Integer peerFailTime; 

    /**
     * sequenceEnable：CREATE
     */
    private Integer sequenceEnable; 

    /**
     * dfsGroupId：CREATE
     */
    private Integer dfsGroupId; 

    /**
     * localNickName：CREATE
     */
    private Integer localNickName; 

    /**
     * peerNickName：查询字段
     */
    private Integer peerNickName; 

    /**
     * etrunkInterfaces：SUB
     */
    private Collection<EtrunkInterface> etrunkInterfaces; 

    /**
     * etrunkBfd：SUB
     */
    private EtrunkBfd etrunkBfd; 

    /**
     * etrunkPktStat：SUB
     */
    private EtrunkPktStat etrunkPktStat;

    /**
     * @return FeatureName
     */
    public FeatureName getFeatureName() {
        // Returns the same ETRUNK tag as EtrunkBfd, EtrunkGlobal and EtrunkInterface.
        return FeatureName.ETRUNK;
    }

    /**
     * 
     * @return int
     */
    public int hashCode() {
        final int prime = 31;
        // Begins with the superclass hash, so whatever VmfMO contributes comes before etrunkId.
        int result = super.hashCode();
        // Only etrunkId is added, with null counting as 0. Refreshing state, counters or children
        // therefore leaves the hash unchanged. Example: a super hash of 0 and etrunkId 10 give
        // 31*0+10 = 10.
        result = prime * result + ((etrunkId == null) ? 0 : etrunkId.hashCode());
        return result;
    }

    /**
     * 
     * @param obj Object
     * @return boolean
     */
    public boolean equals(Object obj) {
        if (this == obj)
        {
            return true;
        }
        // If the superclass rejects obj, the etrunk fields are never examined.
        if (!super.equals(obj))
        {
            return false;
        }
        // Rejects any object whose class differs, subclasses included.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        EtrunkInstance other = (EtrunkInstance)obj;
        // Instances with the same etrunkId but different members, BFD data or priority are equal,
        // and null etrunkIds on both sides also match.
        return Objects.equals(etrunkId, other.etrunkId);
    }

    /**
     * addEtrunkInterfaces
     * @param etrunkInterfaces Collection
     */
    public void addEtrunkInterfaces(Collection<EtrunkInterface> etrunkInterfaces) {
        // CollectionUtils.isEmpty is true for both null and an empty collection. In either case
        // nothing is created or changed, and the field stays null if it was null.
        if (CollectionUtils.isEmpty(etrunkInterfaces))
        {
            return;
        }

        // The list is created lazily on the first non-empty add, so getEtrunkInterfaces returns
        // null until then unless the setter stored something.
        if (null == this.etrunkInterfaces)
        {
            this.etrunkInterfaces = new ArrayList<EtrunkInterface>();
        }
        // Appends every element, keeping duplicates when the target is the ArrayList made above.
        // Example: stored [a] plus argument [a, b] gives [a, a, b]. If setEtrunkInterfaces
        // installed another collection, the elements go into that same object under its own rules,
        // and an unmodifiable one throws UnsupportedOperationException.
        this.etrunkInterfaces.addAll(etrunkInterfaces);
    }

    /**
     * 获取etrunkId
     * @return etrunkId
     */
    public Integer getEtrunkId() {
        return etrunkId;
    }

    /**
     * 获取priority
     * @return priority
     */
    public Integer getPriority() {
        return priority;
    }

    /**
     * 获取peerAddr
     * @return peerAddr
     */
    public String getPeerAddr() {
        return peerAddr;
    }

    /**
     * 获取sourceAddr
     * @return sourceAddr
     */
    public String getSourceAddr() {
        return sourceAddr;
    }

    /**
     * 获取bfdSessName
     * @return bfdSessName
     */
    public String getBfdSessName() {
        return bfdSessName;
    }

    /**
     * 获取securityKeyType
     * @return securityKeyType
     */
    public Integer getSecurityKeyType() {
        return securityKeyType;
    }

    /**
     * 获取securityKey
     * @return securityKey
     */
    public String getSecurityKey() {
        // Returns the key exactly as stored. No conversion based on securityKeyType happens in
        // this class.
        return securityKey;
    }

    /**
     * 获取authMode
     * @return authMode
     */
    public Integer getAuthMode() {
        return authMode;
    }

    /**
     * 获取timerHello
     * @return timerHello
     */
    public Integer getTimerHello() {
        return timerHello;
    }

    /**
     * 获取timerMultiplier
     * @return timerMultiplier
     */
    public Integer getTimerMultiplier() {
        return timerMultiplier;
    }

    /**
     * 获取isRevertEnable
     * @return isRevertEnable
     */
    public Integer getIsRevertEnable() {
        return isRevertEnable;
    }

    /**
     * 获取timerRevertDelay
     * @return timerRevertDelay
     */
    public Integer getTimerRevertDelay() {
        return timerRevertDelay;
    }

    /**
     * 获取description
     * @return description
     */
    public String getDescription() {
        return description;
    }

    /**
     * 获取sysId
     * @return sysId
     */
    public String getSysId() {
        return sysId;
    }

    /**
     * 获取state
     * @return state
     */
    public Integer getState() {
        return state;
    }

    /**
     * 获取causation
     * @return causation
     */
    public Integer getCausation() {
        return causation;
    }

    /**
     * 获取receive
     * @return receive
     */
    public Long getReceive() {
        // The receive, send, receiveDrop and sendDrop counters are Long, so values past 2147483647
        // fit. Each stays null until set.
        return receive;
    }

    /**
     * 获取send
     * @return send
     */
    public Long getSend() {
        return send;
    }

    /**
     * 获取receiveDrop
     * @return receiveDrop
     */
    public Long getReceiveDrop() {
        return receiveDrop;
    }

    /**
     * 获取sendDrop
     * @return sendDrop
     */
    public Long getSendDrop() {
        return sendDrop;
    }

    /**
     * 获取peerPriority
     * @return peerPriority 
     */
    public Integer getPeerPriority() {
        return peerPriority;
    }

    /**
     * 获取peerSysId
     * @return peerSysId
     */
    public String getPeerSysId() {
        return peerSysId;
    }

    /**
     * 获取peerFailTime
     * @return peerFailTime
     */
    public Integer getPeerFailTime() {
        return peerFailTime;
    }

    /**
     * 获取sequenceEnable
     * @return sequenceEnable
     */
    public Integer getSequenceEnable() {
        return sequenceEnable;
    }

    /**
     * 获取dfsGroupId
     * @return dfsGroupId
     */
    public Integer getDfsGroupId() {
        return dfsGroupId;
    }

    /**
     * 获取localNickName
     * @return localNickName
     */
    public Integer getLocalNickName() {
        return localNickName;
    }

    /**
     * 获取peerNickName
     * @return peerNickName
     */
    public Integer getPeerNickName() {
        return peerNickName;
    }

    /**
     * 获取etrunkInterfaces 
     * @return etrunkInterfaces
     */
    public Collection<EtrunkInterface> getEtrunkInterfaces() {
        // Returns the stored collection itself, not a copy. Changes made through it are visible in
        // this instance and are added to by later addEtrunkInterfaces calls.
        return etrunkInterfaces;
    }

    /**
     * 获取etrunkBfd
     * @return etrunkBfd
     */
    public EtrunkBfd getEtrunkBfd() {
        // Returns null until setEtrunkBfd has been called. No child object is created lazily here.
        return etrunkBfd;
    }

    /**
     * 获取etrunkPktStat
     * @return etrunkPktStat
     */
    public EtrunkPktStat getEtrunkPktStat() {
        return etrunkPktStat;
    }

    /**
     * 参数etrunkId
     * @param etrunkId Integer
     */
    public void setEtrunkId(Integer etrunkId) {
        // etrunkId is the identity key, so changing it alters equals and hashCode. Avoid this
        // while the instance is a key in a hash-based map or set.
        this.etrunkId = etrunkId;
    }

    /**
     * 参数priority
     * @param priority Integer
     */
    public void setPriority(Integer priority) {
        // Like every setter in this class, it stores the value as passed. There is no range check,
        // and null clears the field.
        this.priority = priority;
    }

    /**
     * 参数peerAddr
     * @param peerAddr String
     */
    public void setPeerAddr(String peerAddr) {
        this.peerAddr = peerAddr;
    }

    /**
     * 参数sourceAddr
     * @param sourceAddr String
     */
    public void setSourceAddr(String sourceAddr) {
        this.sourceAddr = sourceAddr;
    }

    /**
     * 参数bfdSessName
     * @param bfdSessName String 
     */
    public void setBfdSessName(String bfdSessName) {
        this.bfdSessName = bfdSessName;
    }

    /**
     * 参数securityKeyType
     * @param securityKeyType Integer
     */
    public void setSecurityKeyType(Integer securityKeyType) {
        this.securityKeyType = securityKeyType;
    }

    /**
     * 参数securityKey
     * @param securityKey String
     */
    public void setSecurityKey(String securityKey) {
        // Stored as given. Nothing here checks it against securityKeyType or authMode.
        this.securityKey = securityKey;
    }

    /**
     * 参数authMode
     * @param authMode Integer 
     */
    public void setAuthMode(Integer authMode) {
        this.authMode = authMode;
    }

    /**
     * 参数timerHello
     * @param timerHello Integer
     */
    public void setTimerHello(Integer timerHello) {
        this.timerHello = timerHello;
    }

    /**
     * 参数timerMultiplier
     * @param timerMultiplier Integer
     */
    public void setTimerMultiplier(Integer timerMultiplier) {
        this.timerMultiplier = timerMultiplier;
    }

    /**
     * 参数isRevertEnable
     * @param isRevertEnable Integer
     */
    public void setIsRevertEnable(Integer isRevertEnable) {
        this.isRevertEnable = isRevertEnable;
    }

    /**
     * 参数timerRevertDelay
     * @param timerRevertDelay Integer
     */
    public void setTimerRevertDelay(Integer timerRevertDelay) {
        this.timerRevertDelay = timerRevertDelay;
    }

    /**
     * 参数description
     * @param description String
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 参数sysId
     * @param sysId String
     */
    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    /**
     * 参数state
     * @param state Integer
     */
    public void setState(Integer state) {
        this.state = state;
    }

    /**
     * 参数causation
     * @param causation Integer
     */
    public void setCausation(Integer causation) {
        this.causation = causation;
    }

    /**
     * 参数receive
     * @param receive Long
     */
    public void setReceive(Long receive) {
        this.receive = receive;
    }

    /**
     * 参数send
     * @param send Long
     */
    public void setSend(Long send) {
        this.send = send;
    }

    /**
     * 参数receiveDrop
     * @param receiveDrop Long
     */
    public void setReceiveDrop(Long receiveDrop) {
        this.receiveDrop = receiveDrop;
    }

    /**
     * 参数sendDrop
     * @param sendDrop Long
     */
    public void setSendDrop(Long sendDrop) {
        this.sendDrop = sendDrop;
    }

    /**
     * 参数peerPriority
     * @param peerPriority Integer
     */
    public void setPeerPriority(Integer peerPriority) {
        this.peerPriority = peerPriority;
    }

    /**
     * 参数peerSysId
     * @param peerSysId String 
     */
    public void setPeerSysId(String peerSysId) {
        this.peerSysId = peerSysId;
    }

    /**
     * 参数peerFailTime
     * @param peerFailTime Integer
     */
    public void setPeerFailTime(Integer peerFailTime) {
        this.peerFailTime = peerFailTime;
    }

    /**
     * 参数sequenceEnable
     * @param sequenceEnable Integer
     */
    public void setSequenceEnable(Integer sequenceEnable) {
        this.sequenceEnable = sequenceEnable;
    }

    /**
     * 参数dfsGroupId
     * @param dfsGroupId Integer
     */
    public void setDfsGroupId(Integer dfsGroupId) {
        this.dfsGroupId = dfsGroupId;
    }

    /**
     * 参数localNickName
     * @param localNickName Integer
     */
    public void setLocalNickName(Integer localNickName) {
        this.localNickName = localNickName;
    }

    /**
     * 参数peerNickName
     * @param peerNickName Integer
     */
    public void setPeerNickName(Integer peerNickName) {
        this.peerNickName = peerNickName;
    }

    /**
     * 参数etrunkInterfaces
     * @param etrunkInterfaces Collection
     */
    public void setEtrunkInterfaces(Collection<EtrunkInterface> etrunkInterfaces) {
        // Stores the caller's collection by reference, so later addEtrunkInterfaces calls add into
        // it. Passing null returns the field to the state where the next non-empty add creates a
        // fresh ArrayList.
        this.etrunkInterfaces = etrunkInterfaces;
    }

    /**
     * 参数etrunkBfd
     * @param etrunkBfd EtrunkBfd
     */
    public void setEtrunkBfd(EtrunkBfd etrunkBfd) {
        // Stored by reference. Nothing copies this instance's etrunkId into the child, which keeps
        // its own etrunkId.
        this.etrunkBfd = etrunkBfd;
    }

    /**
     * 参数etrunkPktStat 
     * @param etrunkPktStat EtrunkPktStat 
     */
    public void setEtrunkPktStat(EtrunkPktStat etrunkPktStat) {
        // Stored by reference, like etrunkBfd. No field of the child is set here.
        this.etrunkPktStat = etrunkPktStat;
    }
    
    /**
     * SEQUENCE_ENABLE_ENUM
     *
     */
    public static final class SEQUENCE_ENABLE_ENUM{
        private static final long serialVersionUID = 1L;
        /**
         * Codes for sequenceEnable are 0 for enable and 1 for disable, the reverse of
         * EtrunkBfd.IS_BFD_ENABLE_ENUM.
         */
        public static final Integer ENABLE = 0;
        public static final Integer DISABLE = 1;
    }
    
    /**
     * CAUSATION_ENUM
     *
     */
    public static final class CAUSATION_ENUM{
        private static final long serialVersionUID = 1L;
        /**
         * Codes for causation are listed out of numeric order, with INIT at 7 and the other causes
         * at 1 to 6 and 8. Match on the names, not on their position.
         */
        public static final Integer INIT = 7;
        public static final Integer PRI = 1;
        public static final Integer TIMEOUT = 2;
        public static final Integer BFD_DOWN = 3;
        public static final Integer PEER_TIMEOUT = 4;
        public static final Integer PEER_BFD_DOWN = 5;
        public static final Integer INIT_ALL_MEMBER_DOWN = 6;
        public static final Integer PEER_NODE_DOWN = 8;
    }
    
    /**
     * STATE_ENUM
     *
     */
    public static final class STATE_ENUM{
        private static final long serialVersionUID = 1L;
        /**
         * Codes for state are INIT 1, BACKUP 2 and MASTER 3. EtrunkInterface.STATE_ENUM uses 1 for
         * BACKUP and 2 for MASTER, so the same number means different states at the two levels.
         */
        public static final Integer INIT = 1;
        public static final Integer MASTER = 3;
        public static final Integer BACKUP = 2;
    }
    
    /**
     * IS_REVERT_ENABLE_ENUM
     *
     */
    public static final class IS_REVERT_ENABLE_ENUM{
        private static final long serialVersionUID = 1L;
        /**
         * Codes for isRevertEnable use 0 for enable, like SEQUENCE_ENABLE_ENUM.
         */
        public static final Integer ENABLE = 0;
        public static final Integer DISABLE = 1;
    }
    
    /**
     * AUTH_MODE_ENUM
     *
     */
    public static final class AUTH_MODE_ENUM{
        private static final long serialVersionUID = 1L;
        /**
         * Codes for authMode run from 1 to 3, and no constant is declared for 0.
         */
        public static final Integer HMAC_SHA1 = 1;
        public static final Integer HMAC_SHA256 = 2;
        public static final Integer ENHANCED_HMAC_SHA256 = 3;
    }
    
    /**
     * SECURITY_KEY_TYPE_ENUM
     *
     */
    public static final class SECURITY_KEY_TYPE_ENUM{
        private static final long serialVersionUID = 1L;
        /**
         * Codes for securityKeyType: CLEAR_PASSWORD is 0, although it is declared after SIMPLE 1
         * and CIPHER 2.
         */
        public static final Integer SIMPLE = 1;
        public static final Integer CIPHER = 2;
        public static final Integer CLEAR_PASSWORD = 0;
    }
}
