/*
 * Describes a ring maintenance entity for MPLS-TP OAM. It extends Me with the ring ID and name,
 * node ID, ring direction, MEP identifiers, ME direction, state, alarm text and an RDI switch.
 * Fields are boxed, filled by plain setters and named by the string constants beside them.
 * Equality and hashing use the parent's equality plus the inherited device ID and MEG name, so
 * ring details never affect identity.
 */
package com.huawei.vmf.adapter.fservice.tpoam.model;

import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 
 * MPLSTP OAM
 * 
 */
public class RingMe extends Me
{
    private static final long serialVersionUID = 5401198276151436162L;
    /**
     * Each constant's value is the name of the field it labels, so renaming a field means changing
     * its constant too.
     */
    public static final String RING_ID = "ringId";
    public static final String RING_DIRECTION ="ringDirection";
    /**
     * Codes for ringDirection. They are separate from RING_ME_DIRECTION_ENUM, whose codes belong
     * to ringMeDirection.
     */
    public static final class RING_DIRECTION_ENUM
	{
		private static final long serialVersionUID = 1L;
		public static final Integer WEST = 0;
		public static final Integer EAST = 1;
	}
public static final String NODE_ID  = "nodeId";
public static final String RING_NAME = "ringName";
public static final String RING_MEP_ID = "ringMepId";
public static final String RING_REMOTE_MEP_ID = "ringRemoteMepId";
public static final String RING_ME_INDEX = "ringMeIndex";
public static final String RING_ME_DIRECTION = "ringMeDirection";
/**
 * Codes for ringMeDirection; the setter accepts any Integer, including null.
 */
public static final class RING_ME_DIRECTION_ENUM
{
	private static final long serialVersionUID = 1L;
	public static final Integer INGRESS = 0;
	public static final Integer EGRESS = 1;
	public static final Integer DUAL = 2;
	public static final Integer NONE = 3;
}
public static final String RING_STATUS_BOARD = "ringStatusBoard";
public static final String RING_ME_STATE = "ringMeState";
/**
 * Codes for ringMeState, running from INIT at 0 to UP at 2.
 */
public static final class RING_ME_STATE_ENUM
{
	private static final long serialVersionUID = 1L;
	public static final Integer INIT = 0;
	public static final Integer DOWN = 1;
	public static final Integer UP = 2;
}


public static final String RING_ALARM_INDICATE = "ringAlarmIndicate";
public static final String RING_RDI_ENABLE = "ringRdiEnable";
/**
 * Ring attributes of this entity. Each may be null until set, and none of them takes part in
 * equals or hashCode.
 */
private Long ringId;
private Integer ringDirection;
private Long nodeId;
private String ringName;
private Long ringMepId;
private Long ringRemoteMepId;
private Long ringMeIndex;
private Integer ringMeDirection;
private String ringStatusBoard;
private Integer ringMeState;
private String ringAlarmIndicate;
private Boolean ringRdiEnable;

/**
 * Returns the same feature tag for every instance.
 */
@Override
public FeatureName getFeatureName()
{
	return FeatureName.MPLSTPOAM;
}

/**
 * Mixes the parent's hash with the device ID and then the MEG name, each null counted as 0. These
 * are the same values that equals compares.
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
	if (!super.equals(obj))
	{
		return false;
	}
	// An exact class match keeps RingMe and PwMe apart even when both share a device and MEG.
	if (getClass() != obj.getClass())
	{
		return false;
	}
	RingMe other = (RingMe) obj;
	// Two null device IDs count as equal. Objects.equals then treats two null MEG names as equal
	// too.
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

public Long getRingId()
{
	return ringId;
}

public Integer getRingDirection()
{
	return ringDirection;
}

public Long getNodeId()
{
	return nodeId;
}

public String getRingName()
{
	return ringName;
}

public Long getRingMepId()
{
	return ringMepId;
}

public Long getRingRemoteMepId()
{
	return ringRemoteMepId;
}

public Long getRingMeIndex()
{
	return ringMeIndex;
}

public Integer getRingMeDirection()
{
	return ringMeDirection;
}

public String getRingStatusBoard()
{
	return ringStatusBoard;
}

public Integer getRingMeState()
{
	return ringMeState;
}

public String getRingAlarmIndicate()
{
	return ringAlarmIndicate;
}

public Boolean getRingRdiEnable()
{
	return ringRdiEnable;
}

public void setRingId(Long ringId)
{
	this.ringId = ringId;
}

public void setRingDirection(Integer ringDirection)
{
	this.ringDirection = ringDirection;
}

public void setNodeId(Long nodeId)
{
	this.nodeId = nodeId;
}

public void setRingName(String ringName)
{
	this.ringName = ringName;
}

public void setRingMepId(Long ringMepId)
{
	this.ringMepId = ringMepId;
}

public void setRingRemoteMepId(Long ringRemoteMepId)
{
	this.ringRemoteMepId = ringRemoteMepId;
}

public void setRingMeIndex(Long ringMeIndex)
{
	this.ringMeIndex = ringMeIndex;
}

public void setRingMeDirection(Integer ringMeDirection)
{
	this.ringMeDirection = ringMeDirection;
}

public void setRingStatusBoard(String ringStatusBoard)
{
	this.ringStatusBoard = ringStatusBoard;
}

public void setRingMeState(Integer ringMeState)
{
	this.ringMeState = ringMeState;
}

public void setRingAlarmIndicate(String ringAlarmIndicate)
{
	this.ringAlarmIndicate = ringAlarmIndicate;
}

public void setRingRdiEnable(Boolean ringRdiEnable)
{
	this.ringRdiEnable = ringRdiEnable;
}

/**
 * Remote-state codes. RING_LOCAL_STATE_ENUM below uses the same names and the values 0 to 4, so a
 * value alone does not tell whether it came from the local or the remote side.
 */
public static final class RING_REMOTE_STATE_ENUM
{
	private static final long serialVersionUID = 1L;
	public static final Integer NEAR_END_AVAILABLE = 0;
	public static final Integer NEAR_END_DEFECT_UNAVAILABLE = 1;
	public static final Integer FAR_END_AVAILABLE = 2;
	public static final Integer FAR_END_DEFECT_UNAVAILABLE = 3;
	public static final Integer ERROR_STATE = 4;
}
/**
 * Local-state codes, identical in names and values to RING_REMOTE_STATE_ENUM.
 */
public static final class RING_LOCAL_STATE_ENUM
{
	private static final long serialVersionUID = 1L;
	public static final Integer NEAR_END_AVAILABLE = 0;
	public static final Integer NEAR_END_DEFECT_UNAVAILABLE = 1;
	public static final Integer FAR_END_AVAILABLE = 2;
	public static final Integer FAR_END_DEFECT_UNAVAILABLE = 3;
	public static final Integer ERROR_STATE = 4;
}
    
}
