/*
 * Root container node of a feature's metadata tree. Its type is always CONTAINER, its qualified,
 * class and schema names are all the feature string, and its xpath is that string after a leading
 * slash. Child metadata is kept in the order addMetaInfo receives it, and the namespace is set
 * only through setNamespace.
 */
package com.huawei.vmf.adapter.mediation.relax.meta.impl;

import com.huawei.vmf.adapter.mediation.relax.Relax;
import com.huawei.vmf.adapter.mediation.relax.meta.MetaInfo;
import com.huawei.vmf.adapter.mediation.relax.meta.MetaVisitor;

import java.util.ArrayList;
import java.util.List;

/**
 * 元数据FeatureInfo
 *
 */
public class FeatureMeta implements MetaInfo {
    private final String feature;

    // 子元数据信息
    private final List<MetaInfo> childMetas;

    // 名字空间
    private String namespace = null;

    public FeatureMeta(String feature) {
        this.feature = feature;
        this.childMetas = new ArrayList<>();
    }

    @Override
    public Relax.RelaxType getType() {
        return Relax.RelaxType.CONTAINER;
    }

    @Override
    public String getQName() {
        return feature;
    }

    @Override
    public String getName() {
        return feature;
    }

    /**
     * E.g. a feature named "demo" gives the xpath "/demo".
     */
    public String getXpath() {
        return "/" + feature;
    }

    public String getXName() {
        return feature;
    }

    /**
     * Returns the backing list itself, so callers can change it; addMetaInfo does not reject
     * duplicates.
     */
    @Override
    public List<MetaInfo> getChildMetas() {
        return this.childMetas;
    }

    @Override
    public void addMetaInfo(MetaInfo metaInfo) {
        childMetas.add(metaInfo);
    }

    public <T> T accept(MetaVisitor<T> visitor) {
        return visitor.visit(this);
    }

    @Override
    public String getNamespace() {
        return this.namespace;
    }

    @Override
    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }
}
