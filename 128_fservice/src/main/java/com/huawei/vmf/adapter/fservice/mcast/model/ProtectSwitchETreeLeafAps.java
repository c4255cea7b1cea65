/*
 * Carries the settings for a protection switch on a tree-type leaf APS: the switch action code,
 * the leaf APS id, and the name and id of the instance it belongs to. Callers fill it through the
 * setters. The string constants spell each field's name, and the nested class gives the integer
 * codes meant for protectSwitchType. Identity depends on the leaf APS id and the instance id,
 * together with whatever the base class compares.
 */
package com.huawei.vmf.adapter.fservice.mcast.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 
 * 
 * 树型叶节点保护倒换
 * 
 * 
 */
public class ProtectSwitchETreeLeafAps extends VmfMO
{
    
    private static final long serialVersionUID = -7760820881928743261L;
    
    /**
     * Each key string spells its field's name exactly, for example ETREE_LEAF_APS_ID is
     * "eTreeLeafApsId".
     */
    public static final String PROTECT_SWITCH_TYPE = "protectSwitchType";
    
    public static final String ETREE_LEAF_APS_ID = "eTreeLeafApsId";
    
    public static final String INSTANCE_NAME = "instanceName";
    
    public static final String INSTANCE_ID_STRING = "instanceId";
    
	/**
	 * Integer codes 1 through 6 for protectSwitchType. The setter does not check against them, so
	 * it stores any Integer, including null, as given.
	 */
	public static final class PROTECT_SWITCH_TYPE_ENUM {
  	 	private static final long serialVersionUID = 1L;

		public static final Integer MANUAL = 1;
    	public static final Integer FORCE = 2;
    	public static final Integer LOCK = 3;
    	public static final Integer CLEAR = 4;
    	public static final Integer MANUAL_TO_WORK = 5;
    	public static final Integer MANUAL_TO_PROTECT = 6;
    }
	
	private Integer protectSwitchType;
    private Integer eTreeLeafApsId;
    private String instanceName;
    private Integer instanceId;
	
	/**
	 * Equal only when the base check passes, the runtime classes match exactly, and both
	 * eTreeLeafApsId and instanceId match, with null matching null. protectSwitchType and
	 * instanceName are ignored, so two switches of different types on the same leaf and instance
	 * compare equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		ProtectSwitchETreeLeafAps other = (ProtectSwitchETreeLeafAps) obj;
		return Objects.equals(eTreeLeafApsId, other.eTreeLeafApsId)
				&& Objects.equals(instanceId, other.instanceId);
	}

	/**
	 * Mixes only eTreeLeafApsId into the base hash. That is a subset of what equals compares, so
	 * equal objects still hash alike. For example, a base hash of 7 and an id of 5 give 31*7+5 =
	 * 222, and a null id adds 0.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result
				+ ((eTreeLeafApsId == null) ? 0 : eTreeLeafApsId.hashCode());
		return result;
	}
	
    public Integer geteTreeLeafApsId()
    {
        return this.eTreeLeafApsId;
    }
    
    public void seteTreeLeafApsId(Integer eTreeLeafApsId1)
    {
        this.eTreeLeafApsId = eTreeLeafApsId1;
    }
	
	/**
	 * Always reports L2VPN as the owning feature, whatever the field values.
	 */
	public FeatureName getFeatureName() {
		return FeatureName.L2VPN;
	}

	public Integer getProtectSwitchType() {
		return protectSwitchType;
	}

	public void setProtectSwitchType(Integer protectSwitchType1) {
		this.protectSwitchType = protectSwitchType1;
	}

	public String getInstanceName() {
		return instanceName;
	}

	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}

	public Integer getInstanceId() {
		return instanceId;
	}

	public void setInstanceId(Integer instanceId) {
		this.instanceId = instanceId;
	}

}
