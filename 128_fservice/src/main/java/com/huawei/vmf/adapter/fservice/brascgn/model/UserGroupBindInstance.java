/*
 * Records the binding of a user group within a domain to an instance for the CGN feature, with
 * bindInstanceType drawn from BIND_INSTANCE_TYPE_ENUM. CGNDomain collects these objects in its
 * binding collection. Equality and hashing use only the domain name and the user group name, so
 * instanceName and bindInstanceType do not affect identity.
 */
package com.huawei.vmf.adapter.fservice.brascgn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class UserGroupBindInstance extends VmfMO {

    private static final long serialVersionUID = 6584791741695080558L;

    public static final String   DOMAINNAME              = "domainName";

    public static final String   USERGROUPNAME           = "userGroupName";

    public static final String   INSTANCENAME            = "instanceName";

    public static final String   BINDINSTANCETYPE        = "bindInstanceType";

    private String                domainName;

    private String                userGroupName;

    private String                instanceName;

    private Integer               bindInstanceType;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.BRASCGN;
    }

    /**
     * The VmfMO comparison runs first and the class must match exactly. Two bindings of the same
     * group to different instances are equal, so a hash-based set would keep only one of them.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        UserGroupBindInstance other = (UserGroupBindInstance) obj;
        return Objects.equals(domainName, other.domainName) 
                && Objects.equals(userGroupName, other.userGroupName);
    }

    /**
     * Mixes the parent hash with domainName and then userGroupName, each null counting as 0, which
     * matches the fields compared in equals.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((domainName == null) ? 0 : domainName.hashCode());
        result = prime * result + ((userGroupName == null) ? 0 : userGroupName.hashCode());
        return result;
    }

    public String getDomainName() {
        return domainName;
    }

    public String getUserGroupName() {
        return userGroupName;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public Integer getBindInstanceType() {
        return bindInstanceType;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public void setUserGroupName(String userGroupName) {
        this.userGroupName = userGroupName;
    }

    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    public void setBindInstanceType(Integer bindInstanceType) {
        this.bindInstanceType = bindInstanceType;
    }
    
    /**
     * Codes for bindInstanceType: 1 for NAT and 2 for DS_LITE. There is no code 0, and the setter
     * does not check the value.
     */
    public static final class BIND_INSTANCE_TYPE_ENUM {
        public static final Integer   NAT                    = 1;

        public static final Integer   DS_LITE                = 2;
    }
}
