/*
 * Describes one member interface of an etrunk. A member is identified by the triple etrunkId,
 * localTrunkId and type, and also carries a remote trunk id, mode, physical and negotiated state,
 * cause and LACP data. hashCode and equals both combine the superclass result with all three
 * identifying fields, so a change to the identity must be made in both methods together. Nested
 * holders give the integer codes for causation, state, phyState, mode and type. TYPE_ENUM
 * separates an ethTrunk member from a globalVE one.
 */
package com.huawei.vmf.adapter.fservice.etrunk.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 *
 * 功能描述
 *以太网聚合成员接口配置信息表
 */
public class EtrunkInterface extends VmfMO {

    private static final long serialVersionUID = -7250007339148118360L;
    
    /**
     * etrunkId：访问路径敏感
     */
    public static final String ETRUNK_ID = "etrunkId";
    
    /**
     * localTrunkId：访问路径敏感
     */
    public static final String LOCAL_TRUNK_ID = "localTrunkId";
    
    /**
     * remoteTrunkId：查询字段
     */
    public static final String REMOTE_TRUNK_ID = "remoteTrunkId";
    
    /**
     * mode：查询字段
     */
    public static final String MODE = "mode";
    
    /**
     * type：访问路径敏感
     */
    public static final String TYPE = "type";
    
    /**
     * phyState：查询字段
     */
    public static final String PHY_STATE = "phyState";
    
    /**
     * state：查询字段
     */
    public static final String STATE = "state";
    
    /**
     * causation：查询字段
     */
    public static final String CAUSATION = "causation";
    
    /**
     * lacpPriority：查询字段
     */
    public static final String LACP_PRIORITY = "lacpPriority";
    
    /**
     * lacpSysId：查询字段
     */
    public static final String LACP_SYS_ID = "lacpSysId";
    
    
    /**
     * etrunkId：访问路径敏感
     */
    private Integer etrunkId; 

    /**
     * localTrunkId：访问路径敏感
     */
    private Integer localTrunkId; 

    /**
     * remoteTrunkId：查询字段
     */
    private Integer remoteTrunkId; 

    /**
     * mode：查询字段
     */
    private Integer mode; 

    /**
     * type：访问路径敏感
     */
    private Integer type; 
    
    /**
     * causation：查询字段
     */
    private Integer causation; 

    /**
     * lacpPriority：查询字段
     */
    private Integer lacpPriority; 

    /**
     * lacpSysId：查询字段
     */
    private String lacpSysId; 
    
    /**
     * phyState：查询字段
     */
    private Integer phyState; 

    /**
     * state：查询字段
     */
    private Integer state; 

    /**
     * @return FeatureName
     */
    public FeatureName getFeatureName() {
        // Returns the same ETRUNK tag as the other etrunk model classes.
        return FeatureName.ETRUNK;
    }

    /**
     * 
     * @return int
     */
    public int hashCode() {
        final int prime = 31;
        // Begins with the superclass hash, so whatever VmfMO contributes is folded in first.
        int result = super.hashCode();
        // Each key is folded in as result = 31*result + field hash, with null counting as 0.
        // Example: a super hash of 0, etrunkId 1, localTrunkId 2 and type 1 give 31*0+1 = 1, then
        // 31*1+2 = 33, then 31*33+1 = 1024. Int overflow wraps silently.
        result = prime * result + ((etrunkId == null) ? 0 : etrunkId.hashCode());
        result = prime * result + ((localTrunkId == null) ? 0 : localTrunkId.hashCode());
        // type is part of the key, so the same localTrunkId under ETH_TRUNK and under GLOBAL_VE
        // gives two distinct members.
        result = prime * result + ((type == null) ? 0 : type.hashCode());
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
        if (!super.equals(obj))
        {
            return false;
        }
        // Rejects any object whose class differs, subclasses included.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        EtrunkInterface other = (EtrunkInterface)obj;
        // All three keys must match, and nulls match nulls. remoteTrunkId, mode, state, causation
        // and the LACP fields are ignored, so two snapshots of one member in different states are
        // equal.
        return Objects.equals(etrunkId, other.etrunkId)
            && Objects.equals(localTrunkId, other.localTrunkId) && Objects.equals(type, other.type);
    }

    /**
     * 获取etrunkId
     * @return etrunkId
     */
    public Integer getEtrunkId() {
        return etrunkId;
    }

    /**
     * 获取localTrunkId
     * @return localTrunkId
     */
    public Integer getLocalTrunkId() {
        return localTrunkId;
    }

    /**
     * 获取remoteTrunkId
     * @return remoteTrunkId
     */
    public Integer getRemoteTrunkId() {
        return remoteTrunkId;
    }

    /**
     * 获取mode
     * @return mode
     */
    public Integer getMode() {
        return mode;
    }

    /**
     * 获取type
     * @return type
     */
    public Integer getType() {
        return type;
    }

    /**
     * 获取causation
     * @return causation
     */
    public Integer getCausation() {
        return causation;
    }

    /**
     * 获取lacpPriority
     * @return lacpPriority
     */
    public Integer getLacpPriority() {
        return lacpPriority;
    }

    /**
     * 获取lacpSysId
     * @return lacpSysId
     */
    public String getLacpSysId() {
        return lacpSysId;
    }

    /**
     * 获取phyState
     * @return phyState
     */
    public Integer getPhyState() {
        return phyState;
    }

    /**
     * 获取state
     * @return state
     */
    public Integer getState() {
        return state;
    }

    /**
     * 参数etrunkId
     * @param etrunkId Integer
     */
    public void setEtrunkId(Integer etrunkId) {
        // etrunkId, localTrunkId and type form the identity key, so changing any of them alters
        // hashCode and equals. Avoid it while the object sits in a HashSet or is a map key.
        this.etrunkId = etrunkId;
    }

    /**
     * 参数localTrunkId
     * @param localTrunkId Integer
     */
    public void setLocalTrunkId(Integer localTrunkId) {
        this.localTrunkId = localTrunkId;
    }

    /**
     * 参数remoteTrunkId
     * @param remoteTrunkId Integer
     */
    public void setRemoteTrunkId(Integer remoteTrunkId) {
        // Not part of the identity key, so it can change freely without affecting equality or
        // hashing.
        this.remoteTrunkId = remoteTrunkId;
    }

    /**
     * 参数mode
     * @param mode Integer
     */
    public void setMode(Integer mode) {
        this.mode = mode;
    }

    /**
     * 参数type
     * @param type Integer
     */
    public void setType(Integer type) {
        this.type = type;
    }
    
    /**
     * 参数causation
     * @param causation Integer
     */
    public void setCausation(Integer causation) {
        // Like every setter in this class, it stores the value as passed, null included, with no
        // range check.
        this.causation = causation;
    }
    
    /**
     * 参数lacpPriority
     * @param lacpPriority Integer
     */
    public void setLacpPriority(Integer lacpPriority) {
        this.lacpPriority = lacpPriority;
    }

    /**
     * 参数lacpSysId
     * @param lacpSysId String
     */
    public void setLacpSysId(String lacpSysId) {
        this.lacpSysId = lacpSysId;
    }

    /**
     * 参数phyState
     * @param phyState Integer
     */
    public void setPhyState(Integer phyState) {
        this.phyState = phyState;
    }
 
    /**
     * 参数state
     * @param state Integer
     */
    public void setState(Integer state) {
        this.state = state;
    }

    
    /**
     * CAUSATION_ENUM
     *
     */
    public static final class CAUSATION_ENUM{
        private static final long serialVersionUID = 1L;
        /**
         * Codes for causation run from 1 to 12 in declared order. They differ from
         * EtrunkInstance.CAUSATION_ENUM, where 1 is PRI, so numbers from the two causation fields
         * are not interchangeable.
         */
        public static final Integer FORCE_BACKUP = 1;
        public static final Integer FORCE_MASTER = 2;
        public static final Integer ETRUNK_INIT = 3;
        public static final Integer ETRUNK_BACKUP = 4;
        public static final Integer ETRUNK_MASTER = 5;
        public static final Integer PEER_MEMBER_DOWN = 6;
        public static final Integer PEER_MEMBER_UP = 7;
        public static final Integer ACTIVE_ACTIVE = 8;
        public static final Integer DEGRADED_ACTIVE = 9;
        public static final Integer PEERLINK_DOWN = 10;
        public static final Integer LINK_DOWN = 11;
        public static final Integer ALL_ACTIVE = 12;
    }
    
    /**
     * STATE_ENUM
     *
     */
    public static final class STATE_ENUM{
        private static final long serialVersionUID = 1L;
        /**
         * Codes for state are listed highest first: NEGOT 3, MASTER 2, BACKUP 1.
         * EtrunkInstance.STATE_ENUM puts MASTER at 3 instead.
         */
        public static final Integer NEGOT = 3;
        public static final Integer MASTER = 2;
        public static final Integer BACKUP = 1;
    }
    
    /**
     * PHY_STATE_ENUM
     *
     */
    public static final class PHY_STATE_ENUM{
        private static final long serialVersionUID = 1L;
        /**
         * Codes for phyState are UP 1 and DOWN 2, the reverse of EtrunkBfd.BFD_STATE_ENUM, where
         * UP is 2 and DOWN is 1.
         */
        public static final Integer UP = 1;
        public static final Integer DOWN = 2;
    }
    
    /**
     * MODE_ENUM
     *
     */
    public static final class MODE_ENUM{
        private static final long serialVersionUID = 1L;
        /**
         * Codes for mode put FORCE_BACKUP at 2 and FORCE_MASTER at 3, while the same names in
         * CAUSATION_ENUM stand at 1 and 2.
         */
        public static final Integer AUTO = 1;
        public static final Integer FORCE_BACKUP = 2;
        public static final Integer FORCE_MASTER = 3;
        public static final Integer ACTIVE_ACTIVE = 4;
    }
    
    /**
     * TYPE_ENUM
     *
     */
    public static final class TYPE_ENUM{
        private static final long serialVersionUID = 1L;
        /**
         * ethTrunk : As the 'type' in the path
         */
        public static final Integer ETH_TRUNK = 1;
        /**
         * globalVE : As the 'type' in the path
         */
        public static final Integer GLOBAL_VE = 2;
    }
}
