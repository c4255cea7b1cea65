/*
 * Models a CGN domain as a VmfMO: a domain name plus the user group bindings gathered under it.
 * The setter replaces the bindings as a whole, while addUserGroupBindInstances appends to them and
 * creates the list on first use. Identity rests on the domain name alone.
 */
package com.huawei.vmf.adapter.fservice.brascgn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class CGNDomain extends VmfMO {

    private static final long serialVersionUID = 7667095639403513740L;

    public static final String   DOMAINNAME              = "domainName";

    public static final String   USER_GROUP_BIND_INSTANCES = "userGroupBindInstances";

    private String                domainName;

    private Collection<UserGroupBindInstance> userGroupBindInstances;

    /**
     * Null or empty input leaves the field untouched, so it stays null if nothing was ever added.
     * Otherwise the input is appended to the held collection with duplicates kept, and when that
     * collection came from the setter, the caller's own object is the one modified.
     */
    public void addUserGroupBindInstances(Collection<UserGroupBindInstance> userGroupBindInstances) {
        if(CollectionUtils.isEmpty(userGroupBindInstances)) {
            return;
        }
        
        if(null == this.userGroupBindInstances) {
            this.userGroupBindInstances = new ArrayList<UserGroupBindInstance>();
        }
        this.userGroupBindInstances.addAll(userGroupBindInstances);
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.BRASCGN;
    }

    /**
     * Bindings are left out, so two domains with the same name and different bindings compare
     * equal; hashCode likewise uses only domainName.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        CGNDomain other = (CGNDomain) obj;
        return Objects.equals(domainName, other.domainName);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((domainName == null) ? 0 : domainName.hashCode());
        return result;
    }

    public String getDomainName() {
        return domainName;
    }

    public Collection<UserGroupBindInstance> getUserGroupBindInstances() {
        return userGroupBindInstances;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public void setUserGroupBindInstances(Collection<UserGroupBindInstance> userGroupBindInstances) {
        this.userGroupBindInstances = userGroupBindInstances;
    }
}
