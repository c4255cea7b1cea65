/*
 * Holds a multicast channel under a named policy for the BRASMULTICAST feature, together with the
 * group-source entries that belong to it. The entries can be replaced wholesale through
 * setChannelGroupSources or appended through addChannelGroupSources, which creates the list on
 * first use. In equals and hashCode, identity is the VmfMO part plus policyName and channelName,
 * and the entries never affect it.
 */
package com.huawei.vmf.adapter.fservice.brasmulticast.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class Channel extends VmfMO {
    private static final long serialVersionUID = 7634116811952038602L;

    public static final String POLICYNAME = "policyName";

    public static final String CHANNELNAME = "channelName";

    public static final String CHANNEL_GROUP_SOURCE = "channelGroupSources";

    private String policyName;

    private String channelName;

    /**
     * Null until it is set or first appended to. getChannelGroupSources returns this same
     * collection, so callers that change the returned collection change the channel.
     */
    private Collection<ChannelGroupSource> channelGroupSources;

    public void addChannelGroupSources(Collection<ChannelGroupSource> channelGroupSources) {
        // A null or empty argument returns at once, and a null field stays null rather than
        // becoming an empty list.
        if (CollectionUtils.isEmpty(channelGroupSources)) {
            return;
        }

        // Creates an ArrayList only when the field is null. A collection stored by the setter is
        // kept and appended to instead, and addAll on it can throw if that collection does not
        // support adding.
        if (null == this.channelGroupSources) {
            this.channelGroupSources = new ArrayList<ChannelGroupSource>();
        }
        // Appends without dropping duplicates: adding the same two entries twice leaves four.
        this.channelGroupSources.addAll(channelGroupSources);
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
        Channel other = (Channel) obj;
        return Objects.equals(policyName, other.policyName) && Objects.equals(channelName, other.channelName);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((policyName == null) ? 0 : policyName.hashCode());
        result = prime * result + ((channelName == null) ? 0 : channelName.hashCode());
        return result;
    }

    public String getPolicyName() {
        return policyName;
    }

    public String getChannelName() {
        return channelName;
    }

    public Collection<ChannelGroupSource> getChannelGroupSources() {
        return channelGroupSources;
    }

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelGroupSources(Collection<ChannelGroupSource> channelGroupSources) {
        this.channelGroupSources = channelGroupSources;
    }

}
