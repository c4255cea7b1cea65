/*
 * Holds a domain name and the multicast profiles bound to it for the BRASMULTICAST feature.
 * Profiles can be replaced through setMulticastProfiles or appended through addMulticastProfiles,
 * which builds an ArrayList on first use. equals and hashCode extend the VmfMO versions with
 * domainName only, so the profile list never affects identity.
 */
package com.huawei.vmf.adapter.fservice.brasmulticast.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class Domain extends VmfMO {
    private static final long serialVersionUID = 2048973116983069313L;

    public static final String DOMAINNAME = "domainName";

    public static final String MULTICAST_PROFILE = "multicastProfiles";

    private String domainName;

    private Collection<MulticastProfile> multicastProfiles;

    public void addMulticastProfiles(Collection<MulticastProfile> multicastProfiles) {
        // Null or empty input does nothing, and the field stays null if it was null.
        if (CollectionUtils.isEmpty(multicastProfiles)) {
            return;
        }

        // A collection stored by the setter is reused, not replaced, and addAll on it may throw if
        // it does not allow adding.
        if (null == this.multicastProfiles) {
            this.multicastProfiles = new ArrayList<MulticastProfile>();
        }
        // Keeps duplicates and the argument's iteration order. Only the elements are copied in;
        // the argument collection itself is not stored.
        this.multicastProfiles.addAll(multicastProfiles);
    }

    public FeatureName getFeatureName() {
        return FeatureName.BRASMULTICAST;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        Domain other = (Domain) obj;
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

    /**
     * Returns the field itself, which is null when nothing was set or added.
     */
    public Collection<MulticastProfile> getMulticastProfiles() {
        return multicastProfiles;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public void setMulticastProfiles(Collection<MulticastProfile> multicastProfiles) {
        this.multicastProfiles = multicastProfiles;
    }

}
