/*
 * L2VPN model of a pseudowire inside a named VPWS instance. It extends VmfMO, not DeployableMO as
 * the two models above do. Identity is the superclass key plus instanceName, instanceType and
 * pwRole. The other attributes, such as PW ID, destination, encapsulation, control word, group ID,
 * local and remote VC labels, primary or secondary flag, state, template name and tunnel policy,
 * are carried as data only. The fields are protected, so subclasses can read and write them
 * without the accessors.
 */
package com.huawei.vmf.adapter.fservice.pwe3.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class BaseVpwsLdpPwInfo extends VmfMO
{
    private static final long serialVersionUID = 7281947460984795929L;
    
    /**
     * Each constant's string value is the name of the matching field declared below.
     */
    public static final String INSTANCE_NAME = "instanceName";

    public static final String INSTANCE_TYPE = "instanceType";

    public static final String PW_ROLE = "pwRole";

    public static final String PW_ID = "pwId";

    public static final String DESTINATION = "destination";

    public static final String ENCAP_TYPE = "encapType";

    public static final String LOCAL_CTRL_WORD = "localCtrlWord";

    public static final String LOCAL_GROUP_ID = "localGroupId";

    public static final String LOCAL_VC_LABEL = "localVcLabel";

    public static final String PRI_OR_SEC = "priOrSec";

    public static final String PW_STATE = "pwState";

    public static final String PW_TEMPLATE_NAME = "pwTemplateName";

    public static final String REMOTE_VC_LABEL = "remoteVcLabel";

    public static final String TNL_POLICY_NAME = "tnlPolicyName";

    /**
     * instanceName, instanceType and pwRole are the only fields, beyond the superclass key, that
     * equals, hashCode and toString read.
     */
    protected String instanceName;

    protected Integer instanceType;

    protected Integer pwRole;

    /**
     * None of the fields from here on affect equals or hashCode, so changing them leaves an
     * object's hash unchanged.
     */
    protected Long pwId;

    protected String destination;

    protected Integer encapType;

    protected Integer localCtrlWord;

    protected Long localGroupId;

    protected Long localVcLabel;

    protected Integer priOrSec;

    protected Integer pwState;

    protected String pwTemplateName;

    protected Long remoteVcLabel;

    protected String tnlPolicyName;
    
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
        // The exact class comparison keeps a subclass instance from ever equalling a base instance
        // with the same key.
        if (this.getClass() != obj.getClass())
        {
            return false;
        }
        BaseVpwsLdpPwInfo other = (BaseVpwsLdpPwInfo)obj;
        // Each key is compared with null-safe Objects.equals, in order, returning false at the
        // first mismatch.
        if (!Objects.equals(instanceName, other.instanceName))
        {
            return false;
        }
        if (!Objects.equals(instanceType, other.instanceType))
        {
            return false;
        }
        if (!Objects.equals(pwRole, other.pwRole))
        {
            return false;
        }
        return true;
    }

    public FeatureName getFeatureName()
    {
        return FeatureName.L2VPN;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Folds the three keys into the superclass hash in the same order equals checks them, with
        // null counting as 0. Example: super hash 2 with all three null gives ((31*2)*31)*31 =
        // 59582.
        result = prime * result + ((instanceName == null) ? 0 : instanceName.hashCode());
        result = prime * result + ((instanceType == null) ? 0 : instanceType.hashCode());
        result = prime * result + ((pwRole == null) ? 0 : pwRole.hashCode());
        return result;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        // The prefix is a fixed literal, not read from getClass, so every subclass prints the same
        // label. Only devID, vrID and the three key fields are shown.
        builder.append("VpwsLdpSwitchPwInfo [devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", instanceName=");
        builder.append(instanceName);
        builder.append(", instanceType=");
        builder.append(instanceType);
        builder.append(", pwRole=");
        builder.append(pwRole);
        builder.append("]");
        return builder.toString();
    }

    public String getDestination()
    {
        return destination;
    }

    public Integer getEncapType()
    {
        return encapType;
    }

    public String getInstanceName()
    {
        return instanceName;
    }

    public Integer getInstanceType()
    {
        return instanceType;
    }

    public Integer getLocalCtrlWord()
    {
        return localCtrlWord;
    }

    public Long getLocalGroupId()
    {
        return localGroupId;
    }

    public Long getLocalVcLabel()
    {
        return localVcLabel;
    }

    public Integer getPriOrSec()
    {
        return priOrSec;
    }

    public Long getPwId()
    {
        return pwId;
    }

    public Integer getPwRole()
    {
        return pwRole;
    }

    public Integer getPwState()
    {
        return pwState;
    }

    public String getPwTemplateName()
    {
        return pwTemplateName;
    }
    
    public Long getRemoteVcLabel()
    {
        return remoteVcLabel;
    }

    public String getTnlPolicyName()
    {
        return tnlPolicyName;
    }
    
    public void setDestination(String destination)
    {
        this.destination = destination;
    }
    
    public void setEncapType(Integer encapType)
    {
        this.encapType = encapType;
    }
    
    public void setInstanceName(String instanceName)
    {
        this.instanceName = instanceName;
    }
    
    public void setInstanceType(Integer instanceType)
    {
        this.instanceType = instanceType;
    }
    
    public void setLocalCtrlWord(Integer localCtrlWord)
    {
        this.localCtrlWord = localCtrlWord;
    }
    
    public void setLocalGroupId(Long localGroupId)
    {
        this.localGroupId = localGroupId;
    }
    
    public void setLocalVcLabel(Long localVcLabel)
    {
        this.localVcLabel = localVcLabel;
    }
    
    public void setPriOrSec(Integer priOrSec)
    {
        this.priOrSec = priOrSec;
    }

    public void setPwId(Long pwId)
    {
        this.pwId = pwId;
    }

    public void setPwRole(Integer pwRole)
    {
        this.pwRole = pwRole;
    }

    public void setPwState(Integer pwState)
    {
        this.pwState = pwState;
    }
    
    public void setPwTemplateName(String pwTemplateName)
    {
        this.pwTemplateName = pwTemplateName;
    }
    
    public void setRemoteVcLabel(Long remoteVcLabel)
    {
        this.remoteVcLabel = remoteVcLabel;
    }
    
    public void setTnlPolicyName(String tnlPolicyName)
    {
        this.tnlPolicyName = tnlPolicyName;
    }

}
