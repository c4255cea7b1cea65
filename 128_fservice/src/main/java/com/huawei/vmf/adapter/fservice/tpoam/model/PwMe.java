/*
 * Describes a pseudowire maintenance entity for MPLS-TP OAM. It extends Me with peer addresses and
 * VC identifiers and types for both ends, MEP identifiers, direction, state, defect and mode
 * settings. Each field is boxed and filled by a plain setter, and the public string constants give
 * the matching property names. Equality and hashing rest on the parent's equality plus two
 * inherited values, getDevID and getMegName. Two records for the same device and MEG are therefore
 * treated as one, whatever their pseudowire details.
 */
package com.huawei.vmf.adapter.fservice.tpoam.model;

import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 
 * MPLSTP OAM
 * 
 */
public class PwMe extends Me
{
    private static final long serialVersionUID = -4665418841489023075L;
    /**
     * Each constant's value is the name of the field it labels. PW_GALMODE lacks the underscore
     * its neighbours would suggest, but its value still matches the field pwGalMode.
     */
    public static final String PW_PEER_IP = "pwPeerIp";
    public static final String PW_VC_ID = "pwVcId";
    public static final String PW_VC_TYPE = "pwVcType";
    public static final String REMOTE_PEER_IP = "remotePeerIp";
    public static final String REMOTE_VC_ID = "remoteVcId";
    public static final String REMOTE_VC_TYPE = "remoteVcType";
    public static final String PW_MEP_ID = "pwMepId";
    public static final String PW_REMOTE_MEP_ID = "pwRemoteMepId";
    public static final String PW_ME_INDEX = "pwMeIndex";
    public static final String PW_ME_DIRECTION = "pwMeDirection";
    public static final String PW_STATUS_BOARD = "pwStatusBoard";
    public static final String PW_ME_STATE = "pwMeState";
    public static final String PW_ALARM_INDICATE = "pwAlarmIndicate";
    public static final String PW_LM_MODE = "pwLmMode";
    public static final String PW_RDI_ENABLE = "pwRdiEnable";
    public static final String PW_GALMODE = "pwGalMode";
    public static final String PW_LOCAL_DEFECT_TYPE = "pwLocalDefectType";
    /**
     * Direction codes for pwMeDirection. They are plain Integer constants, not a Java enum, so the
     * setter accepts any value.
     */
    public static final class PW_ME_DIRECTION_ENUM
    {
    	private static final long serialVersionUID = 1L;
    	public static final Integer INGRESS = 0;
    	public static final Integer EGRESS = 1;
    	public static final Integer DUAL = 2;
    	public static final Integer NONE = 3;
    }
    /**
     * Codes for pwMeState. The near-end and far-end names reuse the values of LOCAL_VALID,
     * LOCAL_DEFECT_INVALID, REMOTE_VALID and REMOTE_DEFECT_INVALID. A stored 5, for example,
     * matches both REMOTE_VALID and FAR_END_AVAILABLE, so a value cannot be mapped back to a
     * single name.
     */
    public static final class PW_ME_STATE_ENUM
	{
		private static final long serialVersionUID = 1L;
		public static final Integer INIT = 0;
		public static final Integer LOCAL_VALID = 1;
		public static final Integer LOCAL_DEFECT_VALID = 2;
		public static final Integer LOCAL_DEFECT_INVALID = 3;
		public static final Integer LOCAL_INVALID = 4;
		public static final Integer REMOTE_VALID = 5;
		public static final Integer REMOTE_DEFECT_VALID = 6;
		public static final Integer REMOTE_DEFECT_INVALID = 7;
		public static final Integer REMOTE_INVALID = 8;
		public static final Integer NEAR_END_AVAILABLE = 1;
		public static final Integer NEAR_END_DEFECT_UNAVAILABLE = 3;
		public static final Integer FAR_END_AVAILABLE = 5;
		public static final Integer FAR_END_DEFECT_UNAVAILABLE = 7;
		public static final Integer ERROR_STATE = 13;
				
	}
  
    /**
     * Codes for pwLmMode, with STANDARD as 0 and HUAWEI as 1.
     */
    public static final class PW_LM_MODE_ENUM
    {
    	private static final long serialVersionUID = 1L;
    	public static final Integer STANDARD = 0;
    	public static final Integer HUAWEI = 1;    	
    }
    /**
     * Codes for remoteVcType. They carry the same names and values as the first five entries of
     * PW_VC_TYPE_ENUM, so a local and a remote type can be compared directly by value.
     */
    public static final class REMOTE_VC_TYPE_ENUM
	{
		private static final long serialVersionUID = 1L;
		public static final Integer VLAN = 4;
		public static final Integer ETHERNET = 5;
		public static final Integer CEP = 16;
		public static final Integer SATOP_E1 = 17;
		public static final Integer CESOPSN_BASIC = 21;	
		
	}
    /**
     * Codes for pwVcType, covering every name in REMOTE_VC_TYPE_ENUM plus more. The list is not in
     * numeric order, so read by name and not by position.
     */
    public static final class PW_VC_TYPE_ENUM
	{
		private static final long serialVersionUID = 1L;
		public static final Integer VLAN = 4;
		public static final Integer ETHERNET = 5;
		public static final Integer CEP = 16;
		public static final Integer SATOP_E1 = 17;
		public static final Integer CESOPSN_BASIC = 21;
		
		public static final Integer FR = 1;
		public static final Integer ATM_AAL5_SDU = 2;
		public static final Integer ATM_TRANS_CELL = 3;
		public static final Integer ATM_NTO1_VCC =  9;
		public static final Integer ATM_NTO1_VPC =  10;
		public static final Integer IP_LAYER2 =  11;
		public static final Integer ATM_1TO1_VCC =  12;
		public static final Integer ATM_1TO1_VPC =  13;
		public static final Integer ATM_AAL5_PDU =  14;
		public static final Integer HDLC =  6;
		public static final Integer PPP =  7;
		public static final Integer SATOP_T1 =  18;
		public static final Integer SATOP_E3 =  19;		
		public static final Integer IP_INTERWORKING = 64;		
	}
	
/**
 * Pseudowire attributes of this entity. All are boxed and so may be null until set, and none of
 * them takes part in equals or hashCode.
 */
private String pwPeerIp;
private Long pwVcId;
private Integer pwVcType;
private String remotePeerIp;
private Long remoteVcId;
private Integer remoteVcType;
private Long pwMepId;
private Long pwRemoteMepId;
private Long pwMeIndex;
private Integer pwMeDirection;
private String pwStatusBoard;
private Integer pwMeState;
private String pwAlarmIndicate;
private Integer pwLmMode;
private Boolean pwRdiEnable;
private Integer pwLocalDefectType;
private Integer pwGalMode;

/**
 * Returns the same feature tag for every instance.
 */
@Override
public FeatureName getFeatureName()
{
	return FeatureName.MPLSTPOAM;
}
/**
 * Starts from the parent's hash and mixes in the device ID, then the MEG name, each null adding 0.
 * Example: with parent hash h, a null device ID and a MEG name hashing to m, the result is
 * 31*(31*h)+m.
 */
@Override
public int hashCode()
{
	final int prime = 31;
	int result = super.hashCode();
	result = prime * result + ((getDevID() == null) ? 0 : getDevID().hashCode());
	result = prime * result + ((getMegName() == null) ? 0 : getMegName().hashCode());
	return result;
}
@Override
public boolean equals(Object obj)
{
	if (this == obj)
	{
		return true;
	}
	// Parent equality is checked first and then an exact class match, so a RingMe with the same
	// device and MEG never equals a PwMe.
	if (!super.equals(obj))
	{
		return false;
	}
	if (getClass() != obj.getClass())
	{
		return false;
	}
	PwMe other = (PwMe) obj;
	// Two null device IDs count as equal. The MEG name check that follows uses Objects.equals,
	// which also treats two nulls as equal.
	if (getDevID() == null)
	{
		if (other.getDevID() != null)
		{
			return false;
		}
	}
	else if (!getDevID().equals(other.getDevID()))
	{
		return false;
	}

	return Objects.equals(getMegName(), other.getMegName());
}
public String getPwPeerIp()
{
	return pwPeerIp;
}
public Long getPwVcId()
{
	return pwVcId;
}
public Integer getPwVcType()
{
	return pwVcType;
}
public String getRemotePeerIp()
{
	return remotePeerIp;
}
public Long getRemoteVcId()
{
	return remoteVcId;
}
public Integer getRemoteVcType()
{
	return remoteVcType;
}
public Long getPwMepId()
{
	return pwMepId;
}
public Long getPwRemoteMepId()
{
	return pwRemoteMepId;
}
public Long getPwMeIndex()
{
	return pwMeIndex;
}
public Integer getPwMeDirection()
{
	return pwMeDirection;
}
public String getPwStatusBoard()
{
	return pwStatusBoard;
}
public Integer getPwMeState()
{
	return pwMeState;
}
public String getPwAlarmIndicate()
{
	return pwAlarmIndicate;
}
public Integer getPwLmMode()
{
	return pwLmMode;
}
public Boolean getPwRdiEnable()
{
	return pwRdiEnable;
}
public Integer getPwLocalDefectType()
{
	return pwLocalDefectType;
}
public Integer getPwGalMode()
{
	return pwGalMode;
}
public void setPwPeerIp(String pwPeerIp)
{
	this.pwPeerIp = pwPeerIp;
}
public void setPwVcId(Long pwVcId)
{
	this.pwVcId = pwVcId;
}
public void setPwVcType(Integer pwVcType)
{
	this.pwVcType = pwVcType;
}
public void setRemotePeerIp(String remotePeerIp)
{
	this.remotePeerIp = remotePeerIp;
}
public void setRemoteVcId(Long remoteVcId)
{
	this.remoteVcId = remoteVcId;
}
public void setRemoteVcType(Integer remoteVcType)
{
	this.remoteVcType = remoteVcType;
}
public void setPwMepId(Long pwMepId)
{
	this.pwMepId = pwMepId;
}
public void setPwRemoteMepId(Long pwRemoteMepId)
{
	this.pwRemoteMepId = pwRemoteMepId;
}
public void setPwMeIndex(Long pwMeIndex)
{
	this.pwMeIndex = pwMeIndex;
}
public void setPwMeDirection(Integer pwMeDirection)
{
	this.pwMeDirection = pwMeDirection;
}
public void setPwStatusBoard(String pwStatusBoard)
{
	this.pwStatusBoard = pwStatusBoard;
}
public void setPwMeState(Integer pwMeState)
{
	this.pwMeState = pwMeState;
}
public void setPwAlarmIndicate(String pwAlarmIndicate)
{
	this.pwAlarmIndicate = pwAlarmIndicate;
}
public void setPwLmMode(Integer pwLmMode)
{
	this.pwLmMode = pwLmMode;
}
public void setPwRdiEnable(Boolean pwRdiEnable)
{
	this.pwRdiEnable = pwRdiEnable;
}
public void setPwLocalDefectType(Integer pwLocalDefectType)
{
	this.pwLocalDefectType = pwLocalDefectType;
}
public void setPwGalMode(Integer pwGalMode)
{
	this.pwGalMode = pwGalMode;
}
/**
 * Defect codes for pwLocalDefectType, numbered from 1 to 10 with no zero entry.
 */
public static final class PW_LOCAL_DEFECT_TYPE_ENUM
{
	private static final long serialVersionUID = 1L;
	public static final Integer D_SERVER = 1;
	public static final Integer D_PEER_ME = 2;
	public static final Integer D_LOCV = 3;
	public static final Integer D_TTSI_MISMATCH = 4;
	public static final Integer D_TTSI_MISMERGE = 5;
	public static final Integer D_EXCESS = 6;
	public static final Integer D_UNKNOWN = 7;
	public static final Integer D_UN_EXP_MEG = 8;
	public static final Integer D_UN_EXP_PER = 9;
	public static final Integer DUN_EXP_MEP = 10;
	
}
/**
 * Codes for pwGalMode. The two numbered names repeat the values of ROUTE_MODE and PTN_MODE, so 13
 * and 14 each have two names.
 */
public static final class PW_GAL_MODE_ENUM
{
	private static final long serialVersionUID = 1L;
	public static final Integer ROUTE_MODE = 13;
	public static final Integer PTN_MODE = 14;
	public static final Integer DISABLE = 2;
	public static final Integer PW_GAL_MODE_ENUM_13 = 13;
	public static final Integer PW_GAL_MODE_ENUM_14 = 14;
}
    
}
