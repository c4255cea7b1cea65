/*
 * Holds the settings and state of one VplsLdpPw record as a mutable bean built on DeployableMO.
 * The fields are nullable wrappers read and written through plain accessors, and each field except
 * vsiSerialNum has a string key constant. Nested holders group the integer codes for coded fields.
 * Identity rests on five fields (instanceName, vplsPwLdpSignal, peerIp, negotiationPwId and
 * encapsulateType), which equals and hashCode combine with the superclass result. Tunnel infos can
 * be replaced outright or appended to, and the list is created on the first real append.
 * getEncapsulateType is the only field getter that substitutes a value for null.
 */
package com.huawei.vmf.adapter.fservice.vpls.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class VplsLdpPw extends DeployableMO {
    
    private static final long serialVersionUID = -2016491619980971425L;

    /**
     * Each of these string constants is spelled exactly like the field it is named after, for
     * example BLOCK_POINT is "blockPoint" and LOGIC_IFTYPE is "logicIFType". Renaming a field
     * without changing its constant breaks that match.
     */
    public static final String BLOCK_POINT = "blockPoint";
    
    public static final String CTRL_WORD = "ctrlWord";
    
    public static final String ENCAPSULATE_TYPE = "encapsulateType";
    
    public static final String IF_PARA_VCCV = "ifParaVCCV";
    
    public static final String IGNORE_STANDBY = "ignoreStandby";
    
    public static final String INSTANCE_NAME = "instanceName";
    
    public static final String IS_UPE = "isUpe";
    
    public static final String LOCAL_VC_LABEL = "localVcLabel";
    
    public static final String NEGOTIATION_PW_ID = "negotiationPwId";
    
    public static final String PEER_IP = "peerIp";
    
    public static final String PW_NAME = "pwName";
    
    public static final String PW_ROLE = "pwRole";
    
    public static final String PW_SERVICE_ADMIN_STATUS = "pwServiceAdminStatus";
    
    public static final String PW_SIGNAL_TYPE = "pwSignalType";
    
    public static final String PW_STATE = "pwState";
    
    public static final String PW_TYPE = "pwType";
    
    public static final String RECEIVE_LABEL = "receiveLabel";
    
    public static final String REMOTE_VC_LABEL = "remoteVcLabel";
    
    public static final String REQUEST_VLAN_ID = "requestVlanId";
    
    public static final String TNL_POLICY_NAME = "tnlPolicyName";
    
    public static final String TNL_POLICY_TYPE = "tnlPolicyType";
    
    public static final String TRANSMIT_LABEL = "transmitLabel";
    
    public static final String TUNNEL_INFOS = "tunnelInfos";
    
    public static final String TUNNEL_NAME = "tunnelName";
    
    public static final String TUNNEL_TYPE = "tunnelType";
    
    public static final String VLAN_TP_ID = "vlanTpId";
    
    public static final String VPLS_LDP_PW_INFO = "vplsLdpPwInfo";
    
    public static final String VPLS_PW_LDP_SIGNAL = "vplsPwLdpSignal";
    
    public static final String LOGIC_IFTYPE = "logicIFType";
	
    public static final String LOGIC_IFROLE = "logicIFRole";
	
	public static final String BLOCK_STATUS = "blockStatus";
		
	public static final String CIR_LIMITED = "cirLimited";
		
	public static final String BANDWIDTH_CIR = "bandwidthCir";
		
	public static final String PIR_LIMITED = "pirLimited";
		
	public static final String BANDWIDTH_PIR = "bandwidthPir";
	
	public static final String PROFILE_NAME = "profileName";

	public static final String VPLS_LDP_PW_BFD = "vplsLdpPwBfd";

	public static final String HARD_PIPE_BAND_WIDTH = "hardPipeBandWidth";

	public static final String HARD_PIPE_BURST_TIME = "hardPipeBurstTime";

	public static final String FLOW_LABEL = "flowLabel";

	public static final String TRACK_HUB_PW_ENABLE = "trackHubPwEnable";
        
    /**
     * Every field is a wrapper or reference type and stays null until set, so null means not set.
     * Callers must check for null before unboxing any of them. No setter validates or normalizes
     * its argument.
     */
    private Boolean blockPoint;
    
    private Integer ctrlWord;
    
    /**
     * Kept nullable even though getEncapsulateType reports -1 for null. equals and hashCode read
     * this raw field, not the getter.
     */
    private Integer encapsulateType;
    
    private Boolean ifParaVCCV;
    
    private Boolean ignoreStandby;
    
    private String instanceName;
    
    private Boolean isUpe;
    
    private Integer localVcLabel;
    
    private Long negotiationPwId;
    
    private String peerIp;
    
    private String pwName;
    
    private Integer pwRole;
    
    private Boolean pwServiceAdminStatus;
    
    private Integer pwSignalType;
    
    private Integer pwState;
    
    private Integer pwType;
    
    private Integer receiveLabel;
    
    private Integer remoteVcLabel;
    
    private Integer requestVlanId;
    
    private String tnlPolicyName;
    
    private Integer tnlPolicyType;
    
    private Integer transmitLabel;
    
    /**
     * Null until setTunnelInfos is called or addTunnelInfos gets a non-empty argument.
     * setTunnelInfos stores the caller's collection itself, so later appends change that same
     * collection.
     */
    private Collection<TunnelInfo> tunnelInfos;
    
    private String tunnelName;
    
    private Integer tunnelType;
    
    private String vlanTpId;
    
    private VplsLdpPwInfo vplsLdpPwInfo;
    
    private Integer vplsPwLdpSignal;

    /**
     * Has no key constant and is left out of equals, hashCode and toString. Two objects that
     * differ only here compare equal.
     */
    private String vsiSerialNum;
        
    private Integer logicIFType;
    
    private Integer logicIFRole;
    
    private Integer blockStatus;
    
    private Boolean cirLimited;
    
    private Integer bandwidthCir;
    
    private Boolean pirLimited;
    
    private Integer bandwidthPir;
    
    private String profileName;
	
	private VplsLdpPwBfd vplsLdpPwBfd;
	
	/**
	 * Held as a String, unlike the Integer bandwidthCir and bandwidthPir, so any numeric use of it
	 * needs parsing first.
	 */
	private String hardPipeBandWidth;
	
	private Integer hardPipeBurstTime;
	
	private Integer flowLabel;
	
	private Boolean trackHubPwEnable;

    /**
     * Leaves every field null; values are filled in afterwards through the setters.
     */
    public VplsLdpPw() {
        
    }

    public void addTunnelInfos(Collection<TunnelInfo> tunnelInfos) {
        // A null or empty argument returns at once, so it neither creates the list nor clears an
        // existing one.
        if (CollectionUtils.isEmpty(tunnelInfos)) {
            return;
        }
        // The ArrayList is made only on the first real append. When created here it keeps
        // insertion order and duplicates, so adding the same TunnelInfo twice stores it twice.
        if (null == this.tunnelInfos) {
            this.tunnelInfos = new ArrayList<TunnelInfo>();
        }
        // Appends onto whatever collection is held, including one passed to setTunnelInfos.
        // Example: after setTunnelInfos with a list of 2 and addTunnelInfos with 3 more,
        // getTunnelInfos returns that first list, now holding 5.
        this.tunnelInfos.addAll(tunnelInfos);
    }

    /**
     * Equal only if the DeployableMO check passes, both objects have exactly the same runtime
     * class, and all five key fields match by Objects.equals. Two nulls count as a match. Labels,
     * tunnels and every other field are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Runs before the class test, so the superclass's own comparison decides first.
        if (!super.equals(obj)) {
            return false;
        }
        // Compares exact classes rather than using instanceof. A subclass instance therefore never
        // equals a plain VplsLdpPw, even with the same key fields.
        if (getClass() != obj.getClass()) {
            return false;
        }
        VplsLdpPw other = (VplsLdpPw) obj;
        // encapsulateType is compared raw, so an object with null and one with an explicit -1 are
        // unequal, although getEncapsulateType returns -1 for both.
        return Objects.equals(this.instanceName, other.instanceName)
                && Objects.equals(this.vplsPwLdpSignal, other.vplsPwLdpSignal)
                && Objects.equals(this.peerIp, other.peerIp)
                && Objects.equals(this.negotiationPwId, other.negotiationPwId)
                && Objects.equals(this.encapsulateType, other.encapsulateType);
    }

    /**
     * Maps an unset value to -1, a code ENCAPSULATE_TYPE_ENUM does not define, so callers can test
     * for -1 instead of null. A set value, including 0 for FR, is returned as stored.
     */
    public Integer getEncapsulateType() {
        return encapsulateType == null ? -1 : encapsulateType;
    }

    /**
     * Returns FeatureName.L2VPN for every instance, whatever its field values.
     */
    public FeatureName getFeatureName() {
        return FeatureName.L2VPN;
    }

    /**
     * Folds the same five fields as equals, in the same order, onto the superclass hash with
     * multiplier 31; a null field adds 0. Equal objects therefore hash alike as long as
     * DeployableMO's own pair agrees. Example: with super hash h and only instanceName "a" (hash
     * 97), the result is 31^5·h + 97·31^4 = 28629151·h + 89581537, wrapping silently on int
     * overflow.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.instanceName == null) ? 0 : this.instanceName.hashCode());
        result = prime * result + ((this.vplsPwLdpSignal == null) ? 0 : this.vplsPwLdpSignal.hashCode());
        result = prime * result + ((this.peerIp == null) ? 0 : this.peerIp.hashCode());
        result = prime * result + ((this.negotiationPwId == null) ? 0 : this.negotiationPwId.hashCode());
        result = prime * result + ((this.encapsulateType == null) ? 0 : this.encapsulateType.hashCode());
        return result;
    }

    /**
     * Prints devID and vrID from the superclass, then four of the five key fields. encapsulateType
     * and every other field are left out, and null values print as "null".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("VplsLdpPw [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", instanceName=");
        builder.append(this.instanceName);
        builder.append(", vplsPwLdpSignal=");
        builder.append(this.vplsPwLdpSignal);
        builder.append(", peerIp=");
        builder.append(this.peerIp);
        builder.append(", negotiationPwId=");
        builder.append(this.negotiationPwId);
        builder.append("]");
        return builder.toString();
    }

    public void setBlockPoint(Boolean blockPoint) {
        this.blockPoint = blockPoint;
    }

    public void setCtrlWord(Integer ctrlWord) {
        this.ctrlWord = ctrlWord;
    }

    /**
     * Accepts null, which the getter then reports as -1.
     */
    public void setEncapsulateType(Integer encapsulateType) {
        this.encapsulateType = encapsulateType;
    }

    public void setIfParaVCCV(Boolean ifParaVCCV) {
        this.ifParaVCCV = ifParaVCCV;
    }

    public void setIgnoreStandby(Boolean ignoreStandby) {
        this.ignoreStandby = ignoreStandby;
    }

    /**
     * instanceName is one of the five key fields, as are peerIp, negotiationPwId, encapsulateType
     * and vplsPwLdpSignal. Changing any of them while the object is in a HashSet or is a HashMap
     * key changes its hash, so it can no longer be found there.
     */
    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    public void setIsUpe(Boolean isUpe) {
        this.isUpe = isUpe;
    }

    public void setLocalVcLabel(Integer localVcLabel) {
        this.localVcLabel = localVcLabel;
    }

    public void setNegotiationPwId(Long negotiationPwId) {
        this.negotiationPwId = negotiationPwId;
    }

    public void setPeerIp(String peerIp) {
        this.peerIp = peerIp;
    }

    public void setPwName(String pwName) {
        this.pwName = pwName;
    }

    public void setPwRole(Integer pwRole) {
        this.pwRole = pwRole;
    }

    public void setPwServiceAdminStatus(Boolean pwServiceAdminStatus) {
        this.pwServiceAdminStatus = pwServiceAdminStatus;
    }

    public void setPwSignalType(Integer pwSignalType) {
        this.pwSignalType = pwSignalType;
    }

    public void setPwState(Integer pwState) {
        this.pwState = pwState;
    }

    public void setPwType(Integer pwType) {
        this.pwType = pwType;
    }

    public void setReceiveLabel(Integer receiveLabel) {
        this.receiveLabel = receiveLabel;
    }

    public void setRemoteVcLabel(Integer remoteVcLabel) {
        this.remoteVcLabel = remoteVcLabel;
    }

    public void setRequestVlanId(Integer requestVlanId) {
        this.requestVlanId = requestVlanId;
    }

    public void setTnlPolicyName(String tnlPolicyName) {
        this.tnlPolicyName = tnlPolicyName;
    }

    public void setTnlPolicyType(Integer tnlPolicyType) {
        this.tnlPolicyType = tnlPolicyType;
    }

    public void setTransmitLabel(Integer transmitLabel) {
        this.transmitLabel = transmitLabel;
    }

    /**
     * Replaces the collection outright, null included, and keeps a reference to the argument
     * rather than a copy.
     */
    public void setTunnelInfos(Collection<TunnelInfo> tunnelInfos) {
        this.tunnelInfos = tunnelInfos;
    }

    public void setTunnelName(String tunnelName) {
        this.tunnelName = tunnelName;
    }

    public void setTunnelType(Integer tunnelType) {
        this.tunnelType = tunnelType;
    }

    public void setVlanTpId(String vlanTpId) {
        this.vlanTpId = vlanTpId;
    }

    public void setVplsLdpPwInfo(VplsLdpPwInfo vplsLdpPwInfo) {
        this.vplsLdpPwInfo = vplsLdpPwInfo;
    }

    public void setVplsPwLdpSignal(Integer vplsPwLdpSignal) {
        this.vplsPwLdpSignal = vplsPwLdpSignal;
    }

    public void setVsiSerialNum(String vsiSerialNum) {
        this.vsiSerialNum = vsiSerialNum;
    }

	/**
	 * 方法: 获取logicIFType
	 * 
	 * @return 返回 logicIFType
	 */
	public Integer getLogicIFType() {
		return logicIFType;
	}

	/**
	 * 方法: 设置logicIFType
	 * 
	 * @param logicIFType
	 */
	public void setLogicIFType(Integer logicIFType) {
		this.logicIFType = logicIFType;
	}

	/**
	 * 方法: 获取logicIFRole
	 * 
	 * @return 返回 logicIFRole
	 */
	public Integer getLogicIFRole() {
		return logicIFRole;
	}

	/**
	 * 方法: 设置logicIFRole
	 * 
	 * @param logicIFRole
	 */
	public void setLogicIFRole(Integer logicIFRole) {
		this.logicIFRole = logicIFRole;
	}

	/**
	 * 方法: 获取blockStatus
	 * 
	 * @return 返回 blockStatus
	 */
	public Integer getBlockStatus() {
		return blockStatus;
	}

	/**
	 * 方法: 设置blockStatus
	 * 
	 * @param blockStatus
	 */
	public void setBlockStatus(Integer blockStatus) {
		this.blockStatus = blockStatus;
	}

	/**
	 * 方法: 获取cirLimited
	 * 
	 * @return 返回 cirLimited
	 */
	public Boolean getCirLimited() {
		return cirLimited;
	}

	/**
	 * 方法: 设置cirLimited
	 * 
	 * @param cirLimited
	 */
	public void setCirLimited(Boolean cirLimited) {
		this.cirLimited = cirLimited;
	}

	/**
	 * 方法: 获取bandwidthCir
	 * 
	 * @return 返回 bandwidthCir
	 */
	public Integer getBandwidthCir() {
		return bandwidthCir;
	}

	/**
	 * 方法: 设置bandwidthCir
	 * 
	 * @param bandwidthCir
	 */
	public void setBandwidthCir(Integer bandwidthCir) {
		this.bandwidthCir = bandwidthCir;
	}

	/**
	 * 方法: 获取pirLimited
	 * 
	 * @return 返回 pirLimited
	 */
	public Boolean getPirLimited() {
		return pirLimited;
	}

	/**
	 * 方法: 设置pirLimited
	 * 
	 * @param pirLimited
	 */
	public void setPirLimited(Boolean pirLimited) {
		this.pirLimited = pirLimited;
	}

	/**
	 * 方法: 获取bandwidthPir
	 * 
	 * @return 返回 bandwidthPir
	 */
	public Integer getBandwidthPir() {
		return bandwidthPir;
	}

	/**
	 * 方法: 设置bandwidthPir
	 * 
	 * @param bandwidthPir
	 */
	public void setBandwidthPir(Integer bandwidthPir) {
		this.bandwidthPir = bandwidthPir;
	}

	/**
	 * 方法: 获取profileName
	 * 
	 * @return 返回 profileName
	 */
	public String getProfileName() {
		return profileName;
	}

	/**
	 * 方法: 设置profileName
	 * 
	 * @param profileName
	 */
	public void setProfileName(String profileName) {
		this.profileName = profileName;
	}

	/**
	 * 方法: 获取vplsLdpPwBfd
	 * 
	 * @return 返回 vplsLdpPwBfd
	 */
	public VplsLdpPwBfd getVplsLdpPwBfd() {
		return vplsLdpPwBfd;
	}

	/**
	 * 方法: 设置vplsLdpPwBfd
	 * 
	 * @param vplsLdpPwBfd
	 */
	public void setVplsLdpPwBfd(VplsLdpPwBfd vplsLdpPwBfd) {
		this.vplsLdpPwBfd = vplsLdpPwBfd;
	}

	/**
	 * 方法: 获取hardPipeBandWidth
	 * 
	 * @return 返回 hardPipeBandWidth
	 */
	public String getHardPipeBandWidth() {
		return hardPipeBandWidth;
	}

	/**
	 * 方法: 设置hardPipeBandWidth
	 * 
	 * @param hardPipeBandWidth
	 */
	public void setHardPipeBandWidth(String hardPipeBandWidth) {
		this.hardPipeBandWidth = hardPipeBandWidth;
	}

	/**
	 * 方法: 获取hardPipeBurstTime
	 * 
	 * @return 返回 hardPipeBurstTime
	 */
	public Integer getHardPipeBurstTime() {
		return hardPipeBurstTime;
	}

	/**
	 * 方法: 设置hardPipeBurstTime
	 * 
	 * @param hardPipeBurstTime
	 */
	public void setHardPipeBurstTime(Integer hardPipeBurstTime) {
		this.hardPipeBurstTime = hardPipeBurstTime;
	}

	/**
	 * 方法: 获取flowLabel
	 * 
	 * @return 返回 flowLabel
	 */
	public Integer getFlowLabel() {
		return flowLabel;
	}

	/**
	 * 方法: 设置flowLabel
	 * 
	 * @param flowLabel
	 */
	public void setFlowLabel(Integer flowLabel) {
		this.flowLabel = flowLabel;
	}

	/**
	 * 方法: 获取trackHubPwEnable
	 * 
	 * @return 返回 trackHubPwEnable
	 */
	public Boolean getTrackHubPwEnable() {
		return trackHubPwEnable;
	}

	/**
	 * 方法: 设置trackHubPwEnable
	 * 
	 * @param trackHubPwEnable
	 */
	public void setTrackHubPwEnable(Boolean trackHubPwEnable) {
		this.trackHubPwEnable = trackHubPwEnable;
	}

	/**
	 * These getters return the raw wrapper values, so any of them may be null.
	 */
	public Boolean getBlockPoint() {
        return blockPoint;
    }

    public Integer getCtrlWord() {
        return ctrlWord;
    }


    public Boolean getIfParaVCCV() {
        return ifParaVCCV;
    }

    
    public Boolean getIgnoreStandby() {
        return ignoreStandby;
    }

    
    public String getInstanceName() {
        return instanceName;
    }

    
    public Boolean getIsUpe() {
        return isUpe;
    }

    
    public Integer getLocalVcLabel() {
        return localVcLabel;
    }

    
    public Long getNegotiationPwId() {
        return negotiationPwId;
    }

    
    public String getPeerIp() {
        return peerIp;
    }

    
    public String getPwName() {
        return pwName;
    }

    
    public Integer getPwRole() {
        return pwRole;
    }

    
    public Boolean getPwServiceAdminStatus() {
        return pwServiceAdminStatus;
    }

    
    public Integer getPwSignalType() {
        return pwSignalType;
    }

    
    public Integer getPwState() {
        return pwState;
    }

    
    public Integer getPwType() {
        return pwType;
    }

    
    public Integer getReceiveLabel() {
        return receiveLabel;
    }

    
    public Integer getRemoteVcLabel() {
        return remoteVcLabel;
    }

    
    public Integer getRequestVlanId() {
        return requestVlanId;
    }

    
    public String getTnlPolicyName() {
        return tnlPolicyName;
    }

    
    public Integer getTnlPolicyType() {
        return tnlPolicyType;
    }

    
    public Integer getTransmitLabel() {
        return transmitLabel;
    }

    
    /**
     * Returns the stored collection itself, or null if nothing was set or appended. Changes made
     * through the returned collection show in this object.
     */
    public Collection<TunnelInfo> getTunnelInfos() {
        return tunnelInfos;
    }

    
    public String getTunnelName() {
        return tunnelName;
    }

    
    public Integer getTunnelType() {
        return tunnelType;
    }

    
    public String getVlanTpId() {
        return vlanTpId;
    }

    
    public VplsLdpPwInfo getVplsLdpPwInfo() {
        return vplsLdpPwInfo;
    }

    
    public Integer getVplsPwLdpSignal() {
        return vplsPwLdpSignal;
    }

    
    public String getVsiSerialNum() {
        return vsiSerialNum;
    }
    
    /**
     * Holds plain int codes, unlike the Integer codes in the other holders, and is not final. Only
     * 1, 5 and 6 are named; 2 to 4 have no constant.
     */
    public static class TNL_POLICY_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final int SELECT = 1;
        public static final int AUTO_CREATE_SEQUENCE = 5;
        public static final int AUTO_CREATE_TE = 6;
    }

    /**
     * Integer codes 0 to 3 with no gaps, where 0 is named DEFAULT.
     */
    public static final class CTRL_WORD_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer DEFAULT = 0;
        public static final Integer DISABLE = 1;
        public static final Integer ENABLE = 2;
        public static final Integer PREFER = 3;
    }
    
    /**
     * Has the same three names and values as LDP_PW_TYPE_ENUM, so a code from either holder equals
     * the matching one from the other.
     */
    public static final class PW_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer LABEL = 0;
        public static final Integer QIN_Q = 1;
        public static final Integer MEHVPLS = 2;
    }
    
    /**
     * Names 0, 1 and 3 only; no constant here has the value 2.
     */
    public static final class PW_STATE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer DOWN = 0;
        public static final Integer UP = 1;
        public static final Integer BACKUP = 3;
    }
    
    /**
     * Two codes, 0 and 1.
     */
    public static final class PW_SIGNAL_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer LDP = 0;
        public static final Integer STATIC = 1;
    }
    
    /**
     * Nine codes from 0 to 8 with no gaps. 0, 4 and 5 are the three multi-hop roles.
     */
    public static final class PW_ROLE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer MULTI_HOP_ONE_SIDE_PRIMARY = 0;
        public static final Integer PRIMARY = 1;
        public static final Integer BACKUP = 2;
        public static final Integer BYPASS = 3;
        public static final Integer MULTI_HOP_OTHER_SIDE_PRIMARY = 4;
        public static final Integer MULTI_HOP_OTHER_SIDE_BACKUP = 5;
        public static final Integer ADMIN = 6;
        public static final Integer AC_BYPASS = 7;
        public static final Integer PW_BYPASS = 8;
    }
    
    /**
     * Starts at 1, while PW_TYPE_ENUM starts at 0, so the same number means different things in
     * each: 1 is QIN_Q there but ACTIV_MESH here.
     */
    public static final class NMS_PW_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer ACTIV_MESH = 1;
        public static final Integer STATIC_MESH = 2;
        public static final Integer ACTIV_SPOKE = 3;
        public static final Integer STATIC_SPOKE = 4;
    }
    
    public static final class LDP_PW_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer LABEL = 0;
        public static final Integer QIN_Q = 1;
        public static final Integer MEHVPLS = 2;
    }
    
    /**
     * FR is 0 although it is declared after CEM. The values run 0 to 25 with no gaps, and
     * UNSUPPORT sits apart at 100. The -1 that getEncapsulateType returns for null matches none of
     * them.
     */
    public static final class ENCAPSULATE_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer ATM_AAL5_SDU = 1;
        public static final Integer ATM_TRANS_CELL = 2;
        public static final Integer HDLC = 3;
        public static final Integer VLAN = 4;
        public static final Integer ETHERNET = 5;
        public static final Integer PPP = 6;
        public static final Integer CEM = 7;
        public static final Integer FR = 0;
        public static final Integer ATM_NTO1_VCC = 8;
        public static final Integer ATM_NTO1_VPC = 9;
        public static final Integer IP_LAYER2 = 10;
        public static final Integer ATM_1TO1_VCC = 11;
        public static final Integer ATM_1TO1_VPC = 12;
        public static final Integer ATM_AAL5_PDU = 13;
        public static final Integer FR_PORT_MODE = 14;
        public static final Integer CESOP = 15;
        public static final Integer SATOP_E1 = 16;
        public static final Integer SATOP_T1 = 17;
        public static final Integer SATOP_E3 = 18;
        public static final Integer SATOP_T3 = 19;
        public static final Integer CESOPSN_BASIC = 20;
        public static final Integer TDMOIP_AAL1 = 21;
        public static final Integer CESOPSN_TDM = 22;
        public static final Integer TDMOIP_AAL2 = 23;
        public static final Integer FR_DLCI = 24;
        public static final Integer IP_INTERWORKING = 25;
        public static final Integer UNSUPPORT = 100;
    }

    /**
     * Codes 0 to 13 with no gaps, where 0 is named INVALID.
     */
    public static final class TUNNEL_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer INVALID = 0;
        public static final Integer LDP = 1;
        public static final Integer BGP = 2;
        public static final Integer TE = 3;
        public static final Integer STATIC_LSP = 4;
        public static final Integer GRE = 5;
        public static final Integer UNI = 6;
        public static final Integer TNL_GROUP = 7;
        public static final Integer SUB_TE = 8;
        public static final Integer SUB_GROUP = 9;
        public static final Integer TUNNEL_TYPE_ENUM_6OVER4 = 10;//IPv4 unidirectional tunnel(the device needs to send IPv6 packets)
        public static final Integer TUNNEL_TYPE_ENUM_6TO4 = 11;//6to4 tunnel(An IPv6 host needs to configure an IPv4 tunnel to send IPv6 packets.)
        public static final Integer BGP_LOCAL_IFNET = 12;//BGP tunnel type only for ifnet establish
        public static final Integer LDP6=13;
    }
    
    /**
     * Two codes, 0 for UNBLOCKED and 1 for BLOCKED.
     */
    public static final class BLOCK_STATUS_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer UNBLOCKED = 0;
		public static final Integer BLOCKED = 1;
    }

	/**
	 * BOTH is 3, which equals SEND 1 plus RECEIVE 2. DISABLE comes after it at 4.
	 */
	public static final class FLOW_LABEL_ENUM {
        private static final long serialVersionUID = 1L;
		public static final Integer DEFAULT = 0;
		public static final Integer SEND = 1;
		public static final Integer RECEIVE = 2;
		public static final Integer BOTH = 3;
		public static final Integer DISABLE = 4;
    }
	
	/**
	 * INVAL is -1 and the named values start at 1, so no constant here has the value 0.
	 */
	public static final class LOGIC_IFTYPE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer INVAL = -1;
        public static final Integer ROOT = 1;
        public static final Integer LEAF = 2;
        public static final Integer LEAF_ICB = 3;
    }
	
	/**
	 * WORK_PROTECT and INVAL share -1, so a stored -1 cannot tell them apart, and comparing
	 * against either gives the same result.
	 */
	public static final class LOGIC_IFROLE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer WORK_PROTECT = -1;
        public static final Integer INVAL = -1;
        public static final Integer WORK = 1;
        public static final Integer PROTECT = 2;
    }
}
