/*
 * Deployable L2VPN model of an APS-protected VPWS instance: a PW APS ID, a client interface, an
 * instance name, a bind type, an encapsulation type and a description. Each property has a public
 * constant holding its field name. Equality and hashing use the superclass identity plus only
 * clientInterface and pwApsId, so two objects that differ only in name, types or description
 * compare equal. The two nested classes hold Integer codes named after the bind-type and
 * encapsulation-type properties.
 */
package com.huawei.vmf.adapter.fservice.pwe3.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class ApsVpwsInstanceInfo extends DeployableMO
{
    private static final long serialVersionUID = -5363251121299535606L;
    
    /**
     * Each constant's string value is the name of the matching field declared below.
     */
    public static final String PW_APS_ID = "pwApsId";
    
    public static final String CLIENT_INTERFACE = "clientInterface";
    
    public static final String INSTANCE_NAME = "instanceName";
    
    public static final String BIND_TYPE = "bindType";
    
    public static final String ENCAPSULATE_TYPE = "encapsulateType";
    
    public static final String DESCRIPTION = "description";
    
    /**
     * Together with the superclass key, this field and clientInterface are the only ones that
     * equals and hashCode read.
     */
    private Long pwApsId;
    
    private String clientInterface;
    
    private String instanceName;
    
    private Integer bindType;
    
    private Integer encapsulateType;
    
    private String description;
    
    @Override
    public int hashCode()
    {
        // The hash starts from the superclass hash, then folds in clientInterface and then pwApsId
        // with multiplier 31, counting null as 0. Example: a super hash of 1 with both fields null
        // gives (31*1+0)*31+0 = 961. It reads the same fields as equals, so equal objects hash
        // alike.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((clientInterface == null) ? 0 : clientInterface.hashCode());
        result = prime * result + ((pwApsId == null) ? 0 : pwApsId.hashCode());
        return result;
    }
    
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        // The prefix comes from the runtime class, so a subclass prints its own simple name. Only
        // the identity fields are printed.
        builder.append(this.getClass().getSimpleName());
        builder.append("[devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", clientInterface=");
        builder.append(this.clientInterface);
        builder.append(", pwApsId=");
        builder.append(this.pwApsId);
        builder.append("]");
        return builder.toString();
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
        // The exact class comparison means a subclass instance never equals an instance of this
        // class, even with the same key values.
        if (this.getClass() != obj.getClass())
        {
            return false;
        }
        ApsVpwsInstanceInfo other = (ApsVpwsInstanceInfo)obj;
        if (this.clientInterface == null)
        {
            if (other.clientInterface != null)
            {
                return false;
            }
        }
        else if (!this.clientInterface.equals(other.clientInterface))
        {
            return false;
        }
        if (this.pwApsId == null)
        {
            if (other.pwApsId != null)
            {
                return false;
            }
        }
        else if (!this.pwApsId.equals(other.pwApsId))
        {
            return false;
        }
        return true;
    }
    
    public FeatureName getFeatureName()
    {
        return FeatureName.L2VPN;
    }
    
    public Long getPwApsId()
    {
        return pwApsId;
    }
    
    public String getClientInterface()
    {
        return clientInterface;
    }
    
    public String getInstanceName()
    {
        return instanceName;
    }
    
    public Integer getBindType()
    {
        return bindType;
    }
    
    public Integer getEncapsulateType()
    {
        return encapsulateType;
    }
    
    public String getDescription()
    {
        return description;
    }
    
    public void setPwApsId(Long pwApsId)
    {
        this.pwApsId = pwApsId;
    }
    
    public void setClientInterface(String clientInterface)
    {
        this.clientInterface = clientInterface;
    }
    
    public void setInstanceName(String instanceName)
    {
        this.instanceName = instanceName;
    }
    
    public void setBindType(Integer bindType)
    {
        this.bindType = bindType;
    }
    
    public void setEncapsulateType(Integer encapsulateType)
    {
        this.encapsulateType = encapsulateType;
    }
    
    public void setDescription(String description)
    {
        this.description = description;
    }
    
    /**
     * Plain Integer constants rather than a Java enum. Codes run from 1 to 25 without gaps, then
     * jump to 64, and -1 is named UNSUPPORT.
     */
    public static final class ENCAPSULATE_TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        public static final Integer UNSUPPORT = -1;
        
        public static final Integer FR = 1;
        
        public static final Integer ATM_AAL5_SDU = 2;
        
        public static final Integer ATM_TRANS_CELL = 3;
        
        public static final Integer VLAN = 4;
        
        public static final Integer ETHERNET = 5;
        
        public static final Integer HDLC = 6;
        
        public static final Integer PPP = 7;
        
        public static final Integer CEM = 8;
        
        public static final Integer ATM_NTO1_VCC = 9;
        
        public static final Integer ATM_NTO1_VPC = 10;
        
        public static final Integer IP_LAYER2 = 11;
        
        public static final Integer ATM_1TO1_VCC = 12;
        
        public static final Integer ATM_1TO1_VPC = 13;
        
        public static final Integer ATM_AAL5_PDU = 14;
        
        public static final Integer FR_PORT_MODE = 15;
        
        public static final Integer CEP = 16;
        
        public static final Integer SATOP_E1 = 17;
        
        public static final Integer SATOP_T1 = 18;
        
        public static final Integer SATOP_E3 = 19;
        
        public static final Integer SATOP_T3 = 20;
        
        public static final Integer CESOPSN_BASIC = 21;
        
        public static final Integer TDMOIP_AAL1 = 22;
        
        public static final Integer CESOPSN_TDM = 23;
        
        public static final Integer TDMOIP_AAL2 = 24;
        
        public static final Integer FR_DLCI = 25;
        
        public static final Integer IP_INTERWORKING = 64;
    }
    
    /**
     * Two codes, 1 and 2. Nothing in this class checks that bindType holds one of them.
     */
    public static final class BIND_TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        public static final Integer ADMIN = 1;
        
        public static final Integer REFERENCE = 2;
    }
    
}
