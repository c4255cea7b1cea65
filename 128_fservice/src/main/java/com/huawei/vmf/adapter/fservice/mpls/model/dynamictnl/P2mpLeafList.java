/*
 * Names a list of leaves for MPLS point-to-multipoint use and carries the Leaf objects in it. Only
 * the list name, on top of the superclass identity, decides equality and hash. The leaf collection
 * appears only in toString.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.Leaf;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class P2mpLeafList extends DeployableMO {
    private static final long serialVersionUID = 3378026818771922986L;
    private String leafListName;
    private Collection<Leaf> leafs;

    /**
     * Appends the given leaves and returns early for a null or empty argument, per Spring's
     * CollectionUtils.isEmpty. It creates an ArrayList on first use and keeps duplicates. If
     * setLeafs stored a caller's collection, the leaves go into that same object, which must
     * therefore accept additions.
     */
    public void addLeafs(Collection<Leaf> leafsTmp) {
        if (CollectionUtils.isEmpty(leafsTmp)) {
            return;
        }
        if (null == leafs) {
            leafs = new ArrayList<Leaf>();
        }
        leafs.addAll(leafsTmp);
    }

    public FeatureName getFeatureName() {
        return FeatureName.MPLS;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("P2mpLeafList [leafListName=").append(leafListName).append(",leafs=").append(leafs).append("]");
        return builder.toString();
    }

    /**
     * Ignores the leaf collection, so two lists with the same name but different leaves compare
     * equal.
     */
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
        P2mpLeafList other = (P2mpLeafList) obj;
        return Objects.equals(leafListName, other.leafListName);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((leafListName == null) ? 0 : leafListName.hashCode());
        return result;
    }

    public String getLeafListName() {
        return leafListName;
    }

    public Collection<Leaf> getLeafs() {
        return leafs;
    }

    public void setLeafListName(String leafListName) {
        this.leafListName = leafListName;
    }

    /**
     * Stores the reference as given, with no copy, so later changes by the caller show through
     * getLeafs, and addLeafs writes into it.
     */
    public void setLeafs(Collection<Leaf> leafs) {
        this.leafs = leafs;
    }

    /**
     * 属性名 : leafListName 所属类 : P2mpLeafList
     */
    public static final String LEAF_LIST_NAME = "leafListName";

    /**
     * 属性名 : leafs 所属类 : P2mpLeafList
     */
    public static final String LEAFS = "leafs";

}
