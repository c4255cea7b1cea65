/*
 * Represents a user-defined classification rule identified by filterid, which owns a collection of
 * offset entries. The collection starts null, and either add method creates it lazily as an
 * ArrayList. Equality and hashing use only the superclass state and filterid, so two rules with
 * different offsets can be equal.
 */
package com.huawei.vmf.adapter.fservice.security.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * <p/>
 * 通用报文分类规则配置表
 */
public class UserDefineAcl extends DeployableMO {
    private static final long serialVersionUID = -9095239288473625934L;

    public static final String FILTER_ID = "filterid";

    public static final String USER_DEFINED_ACL_OFFSETS = "userDefineAclOffsets";

    /*业务流分类规则名*/
    private Integer filterid;

    /**
     * Stays null until it is set or until an add method creates it, so callers of the getter must
     * handle null.
     */
    private Collection<UserDefineAclOffset> userDefineAclOffsets;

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

        UserDefineAcl other = (UserDefineAcl) obj;
        return Objects.equals(filterid, other.filterid);
    }

    public FeatureName getFeatureName() {
        return FeatureName.NETMONITOR;
    }

    public Integer getFilterid() {
        return filterid;
    }

    public Collection<UserDefineAclOffset> getUserDefineAclOffsets() {
        return userDefineAclOffsets;
    }

    public void setFilterid(Integer filterid) {
        this.filterid = filterid;
    }

    public void setUserDefineAclOffsets(Collection<UserDefineAclOffset> userDefineAclOffsets) {
        this.userDefineAclOffsets = userDefineAclOffsets;
    }

    /**
     * Returns with no change on null or empty input, since Spring's CollectionUtils.isEmpty covers
     * both, so the field stays null rather than becoming an empty list. Otherwise it adds into
     * whatever collection is held, which must accept additions if it came from the setter.
     */
    public void addUserDefineAclOffsets(Collection<UserDefineAclOffset> userDefineAclOffsets) {
        if (CollectionUtils.isEmpty(userDefineAclOffsets)) {
            return;
        }
        if (null == this.userDefineAclOffsets) {
            this.userDefineAclOffsets = new ArrayList<>();
        }
        this.userDefineAclOffsets.addAll(userDefineAclOffsets);
    }

    /**
     * Unlike the bulk add, this does not check its argument, so a null is appended as an element.
     */
    public void addUserDefineAclOffset(UserDefineAclOffset userDefineAclOffset) {
        if (null == userDefineAclOffsets) {
            userDefineAclOffsets = new ArrayList<>();
        }
        userDefineAclOffsets.add(userDefineAclOffset);
    }

    /**
     * Hashes only filterid on top of super.hashCode(), matching equals; the offset collection
     * never affects the hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((filterid == null) ? 0 : filterid.hashCode());
        return result;
    }
}
