/*
 * Groups whitelist rules under a group name as an IFIT object. The rules list starts null and is
 * either replaced by setWhitelistRules or grown by addWhitelistRules. Identity is the group name
 * plus the parent's own equality, and only exact WhitelistGroup objects can match. The rules play
 * no part in equals or hashCode.
 */
package com.huawei.vmf.adapter.fservice.ifit.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class WhitelistGroup extends VmfMO
{

    /**
     * Each key is the exact name of its field.
     */
    public static final String WHITELIST_GROUP_NAME = "whitelistGroupName";

    public static final String WHITELIST_RULES = "whitelistRules";

    private static final long serialVersionUID = 278317323181584784L;

    private String whitelistGroupName;

    private Collection<WhitelistRule> whitelistRules;

    /**
     * Null or empty input returns early. Otherwise the list is created on first use and the rules
     * are appended, duplicates included. Nothing here sets each rule's own whitelistGroupName to
     * match this group.
     */
    public void addWhitelistRules(Collection<WhitelistRule> whitelistRulelst)
    {
        if (CollectionUtils.isEmpty(whitelistRulelst))
        {
            return;
        }
        if (null == whitelistRules)
        {
            whitelistRules = new ArrayList<WhitelistRule>();
        }
        whitelistRules.addAll(whitelistRulelst);
    }

    /**
     * The getClass check excludes subclasses. whitelistGroupName is dereferenced without a null
     * check, so it must be set before comparing.
     */
    @Override
    public boolean equals(Object object)
    {
        if (this == object)
        {
            return true;
        }
        if (object == null || getClass() != object.getClass())
        {
            return false;
        }
        if (!super.equals(object))
        {
            return false;
        }

        WhitelistGroup that = (WhitelistGroup) object;

        return whitelistGroupName.equals(that.whitelistGroupName);

    }

    /**
     * Computed as 31 * parent hash + group name hash, consistent with equals; it also needs a
     * non-null group name.
     */
    @Override
    public int hashCode()
    {
        int result = super.hashCode();
        result = 31 * result + whitelistGroupName.hashCode();
        return result;
    }

    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.IFIT;
    }

    public String getWhitelistGroupName()
    {
        return whitelistGroupName;
    }

    public Collection<WhitelistRule> getWhitelistRules()
    {
        return whitelistRules;
    }

    public void setWhitelistGroupName(String whitelistGroupName)
    {
        this.whitelistGroupName = whitelistGroupName;
    }

    public void setWhitelistRules(Collection<WhitelistRule> whitelistRules)
    {
        this.whitelistRules = whitelistRules;
    }
}
