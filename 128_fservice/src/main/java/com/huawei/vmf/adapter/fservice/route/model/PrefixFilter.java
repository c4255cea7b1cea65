/*
 * Holds a named prefix filter with permit and deny counts, a description and a collection of
 * PrefixFilterNode entries, built on DeployableMO rather than VmfMO. Nodes arrive either by
 * replacing the whole collection with setPrefixFilterNodes or by appending batches through
 * addPrefixFilterNodes, which creates a list on first use. Equality, hashing and toString rest on
 * name alone besides the parent's part, so counts, description and nodes never change identity.
 * getFeatureName returns RTP.
 */
package com.huawei.vmf.adapter.fservice.route.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class PrefixFilter extends DeployableMO {
    private static final long serialVersionUID = -2105367174032805220L;

    public static final String NAME = "name";

    public static final String PERMIT_CNT = "permitCnt";

    public static final String DENY_CNT = "denyCnt";

    public static final String PREFIX_FILTER_NODES = "prefixFilterNodes";

    public static final String DESCRIPTION = "description";

    private String name;

    private Long permitCnt;

    private Long denyCnt;

    private String description;

    /**
     * Null until a setter call or a non-empty add. getPrefixFilterNodes hands out this same
     * reference, so callers must expect null, and changes they make to the returned collection
     * show up here.
     */
    private Collection<PrefixFilterNode> prefixFilterNodes;

    public void addPrefixFilterNodes(Collection<PrefixFilterNode> prefixFilterNodes) {
        // CollectionUtils.isEmpty is true for null and for empty input, and both return before the
        // list is created. A filter given only empty batches keeps a null collection.
        if (CollectionUtils.isEmpty(prefixFilterNodes)) {
            return;
        }
        if (null == this.prefixFilterNodes) {
            this.prefixFilterNodes = new ArrayList<>();
        }
        // Appends into whatever collection the field holds, including one passed to
        // setPrefixFilterNodes, so that collection must support addAll. Duplicates are kept:
        // adding the same two-node batch twice leaves four entries.
        this.prefixFilterNodes.addAll(prefixFilterNodes);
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
        PrefixFilter other = (PrefixFilter) obj;
        return Objects.equals(name, other.name);
    }

    public FeatureName getFeatureName() {
        return FeatureName.RTP;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // With super hash 1 and name "a" (String hash 97), the result is 31*1+97 = 128. A null
        // name adds 0 instead.
        int result = super.hashCode();
        result = prime * result + (this.name == null ? 0 : this.name.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName());
        builder.append("[devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", name=");
        builder.append(this.name);
        builder.append("]");
        return builder.toString();
    }

    /**
     * @return 获取属性 name
     */

    public String getName() {
        return this.name;
    }

    /**
     * @return 获取属性 permitCnt
     */

    public Long getPermitCnt() {
        return this.permitCnt;
    }

    /**
     * @return 获取属性 denyCnt
     */

    public Long getDenyCnt() {
        return this.denyCnt;
    }

    /**
     * @return 获取属性 description
     */

    public String getDescription() {
        return this.description;
    }

    /**
     * @return 获取属性 prefixFilterNodes
     */

    public Collection<PrefixFilterNode> getPrefixFilterNodes() {
        return this.prefixFilterNodes;
    }

    /**
     * @param name 设置属性name为name
     */

    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param permitCnt 设置属性permitCnt为permitCnt
     */

    public void setPermitCnt(Long permitCnt) {
        this.permitCnt = permitCnt;
    }

    /**
     * @param denyCnt 设置属性denyCnt为denyCnt
     */

    public void setDenyCnt(Long denyCnt) {
        this.denyCnt = denyCnt;
    }

    /**
     * @param description 设置属性description为description
     */

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @param prefixFilterNodes 设置属性prefixFilterNodes为prefixFilterNodes
     */

    public void setPrefixFilterNodes(Collection<PrefixFilterNode> prefixFilterNodes) {
        this.prefixFilterNodes = prefixFilterNodes;
    }
}
