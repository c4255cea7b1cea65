/*
 * Describes the binding of a VPLS instance to an APS protection group, keyed by a numeric link
 * index, the group name and the instance name. A bind type and a free-text description are extra
 * data. Equality, hashing and the text form use those three key fields on top of the superclass
 * and leave bindType and description out of all three. As a result, two bindings that differ only
 * in type or description compare equal.
 */
package com.huawei.vmf.adapter.fservice.vpls.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * APS VPLS实例信息配置
 * 
 *
 */
public class ApsVplsInstanceInfo extends DeployableMO {
	private static final long serialVersionUID = -9035290437168705657L;
	
	/*------------------------成员变量名---------------------------*/

    /**
     * VPLS与APS保护组关联的索引。
     */
    public static final String PW_APS_ID = "pwApsId";

    /**
     * 　VPLS APS保护组的名称，必须唯一。
     */
    public static final String PROTECT_GROUP_NAME = "protectGroupName";

    /**
     * L2VPN实例名称。
     */
    public static final String INSTANCE_NAME = "instanceName";

    /**
     * VPLS实例与APS保护组绑定的类型。<br/>
     * ADMIN：1 <br/>
     * REFERENCE：2 
     */
    public static final String BIND_TYPE = "bindType";

    /**
     * VPLS实例与APS保护组绑定的描述信息。
     */
    public static final String DESCRIPTION = "description";

    /*------------------------成员变量定义---------------------------*/

    /**
     * VPLS与APS保护组关联的索引。
     */
    private Long pwApsId;

    /**
     * 　VPLS APS保护组的名称，必须唯一。
     */
    private String protectGroupName;

    /**
     * L2VPN实例名称。
     */
    private String instanceName;

    /**
     * VPLS实例与APS保护组绑定的类型。<br/>
     * ADMIN：1 <br/>
     * REFERENCE：2 
     */
    private Integer bindType;

    /**
     * VPLS实例与APS保护组绑定的描述信息。
     */
    private String description;
    
    /*-------------------------功能及重载方法------------------------*/

    @Override
    public FeatureName getFeatureName()
    {
        // Every binding reports the L2VPN feature.
        return FeatureName.L2VPN;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Hashes protectGroupName, instanceName and pwApsId on top of the superclass, counting
        // null as 0. These are exactly the fields equals compares, which keeps equal objects
        // hashing alike.
        int result = super.hashCode();
        result = prime * result + ((protectGroupName == null) ? 0 : protectGroupName.hashCode());
        result = prime * result + ((instanceName == null) ? 0 : instanceName.hashCode());
        result = prime * result + ((pwApsId == null) ? 0 : pwApsId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Uses the runtime class's simple name, so a subclass prints its own name. Null fields
        // print as "null", and bindType and description are never shown.
        builder.append(this.getClass().getSimpleName());
        builder.append("[");
        builder.append("devID=").append(getDevID());
        builder.append(", vrID=").append(getVrID());
        builder.append(", instanceName=").append(instanceName);
        builder.append(", protectGroupName=").append(protectGroupName);
        builder.append(", pwApsId=").append(pwApsId);
        builder.append("]");
        return builder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class match, so subclasses never equal this type.
        if (getClass() != obj.getClass()) {
            return false;
        }
        ApsVplsInstanceInfo other = (ApsVplsInstanceInfo) obj;
        // Null-safe comparison: two nulls match, but a null against a value does not.
        if (instanceName == null) {
            if (other.instanceName != null) {
                return false;
            }
        } else if (!instanceName.equals(other.instanceName)) {
            return false;
        }
        if (protectGroupName == null) {
            if (other.protectGroupName != null) {
                return false;
            }
        } else if (!protectGroupName.equals(other.protectGroupName)) {
            return false;
        }
        // The last key field decides the result directly; a pwApsId of null matches only another
        // null.
        if (pwApsId == null) {
            return other.pwApsId == null;
        } else
            return pwApsId.equals(other.pwApsId);
    }
    
    
    /*-------------------------属性get\set-----------------------*/
    public Long getPwApsId() {
		return pwApsId;
	}

	public String getProtectGroupName() {
		return protectGroupName;
	}

	public String getInstanceName() {
		return instanceName;
	}

	public Integer getBindType() {
		return bindType;
	}

	public String getDescription() {
		return description;
	}

	public void setPwApsId(Long pwApsId) {
		this.pwApsId = pwApsId;
	}

	public void setProtectGroupName(String protectGroupName) {
		this.protectGroupName = protectGroupName;
	}

	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}

	public void setBindType(Integer bindType) {
		this.bindType = bindType;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
     * VPLS实例与APS保护组绑定的类型。
     * <li>ADMIN：1</li>
     * <li>REFERENCE：2</li>
     */
    public static final class BIND_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        /**
         * Bind type codes stored in bindType; they start at 1, so 0 is not among the defined
         * codes.
         */
        public static final Integer ADMIN = 1;
        public static final Integer REFERENCE = 2;
    }

}
