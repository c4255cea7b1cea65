/*
 * Route policy model: a deployable MO with a name and its nodes, reported under the RTP feature.
 * The nodes can be replaced as a whole with setRoutePolicyNodes or extended with
 * addRoutePolicyNodes.
 */
package com.huawei.vmf.adapter.fservice.route.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import java.util.ArrayList;
import java.util.Collection;

/**
 * 路由策略（可部署：deployStatus）
 */
public class RoutePolicy extends DeployableMO {
    private static final long serialVersionUID = 1568706021052040571L;

    /**
     * Equals the field name "name", for code that refers to attributes by name.
     */
    public static final String NAME = "name";

    private String name;
    private Collection<RoutePolicyNode> routePolicyNodes;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.RTP;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Collection<RoutePolicyNode> getRoutePolicyNodes() {
        return routePolicyNodes;
    }

    public void setRoutePolicyNodes(Collection<RoutePolicyNode> routePolicyNodes) {
        this.routePolicyNodes = routePolicyNodes;
    }

    /**
     * A null argument leaves the field as it is. A null field first becomes a new ArrayList.
     * Duplicates are kept, and a collection passed to setRoutePolicyNodes that rejects additions
     * makes addAll throw.
     */
    public void addRoutePolicyNodes(Collection<RoutePolicyNode> value) {
        if (null == value) {
            return;
        }
        if (null == routePolicyNodes) {
            routePolicyNodes = new ArrayList<RoutePolicyNode>();
        }
        routePolicyNodes.addAll(value);
    }
}
