/*
 * Describes one group of special attribute IDs that are supported, or not supported, together. The
 * group applies within an NE version range, for an NE optional feature, and with boards that must
 * exist. The long fields hold -1 until set.
 */
package com.huawei.nglct.nelist.model.configmodel;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 一组支持（或不支持）的特殊属性：属性ID及其生效的网元版本范围、网元可选特性和依存单板
 * 
 */
public class TESpecailAttr {

    /**
     * LinkedHashSet keeps the IDs in the order they were added and drops duplicates. There is no
     * setter, so callers fill this set through the live reference the getter returns.
     */
    private Set<String> attrList = new LinkedHashSet<String>();

    private long startVersion = -1;

    private long endVersion = -1;

    private long neOptFeatureId = -1;

    private List<Integer> dependExistBd = new ArrayList<Integer>();

    public Set<String> getAttrList() {
        return attrList;
    }

    public long getStartVersion() {
        return startVersion;
    }

    public void setStartVersion(long startVersion) {
        this.startVersion = startVersion;
    }

    public long getEndVersion() {
        return endVersion;
    }

    public void setEndVersion(long endVersion) {
        this.endVersion = endVersion;
    }

    public long getNeOptFeatureId() {
        return neOptFeatureId;
    }

    public void setNeOptFeatureId(long neOptFeatureId) {
        this.neOptFeatureId = neOptFeatureId;
    }

    /**
     * Returns the live list, so callers can add board types through it. The setter replaces the
     * reference rather than copying.
     */
    public List<Integer> getDependExistBd() {
        return dependExistBd;
    }

    public void setDependExistBd(List<Integer> dependExistBd) {
        this.dependExistBd = dependExistBd;
    }
}
