package com.huawei.vmf.adapter.fservice.route.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Model object for one topology inside a VRF. The VRF name, address family and topology name
 * identify it; the routes list is carried with it but does not identify it.
 */
public class Topology extends VmfMO {

    private static final long serialVersionUID = 8501389813407004231L;

    /** topoAfType 取值枚举 */
    public static final class AF_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        /** IPV4UNICAST */
        public static final Integer IPV4UNICAST = 0;
        /** IPV6UNICAST */
        public static final Integer IPV6UNICAST = 1;
    }
    
    /** topoAfType 字段标识 */
    public static final String AF_TYPE = "afType";
    /** topoVrfName 字段标识 */
    public static final String VRF_NAME = "vrfName";
    /** topoName 字段标识 */
    public static final String TOPO_NAME_FIELD = "topologyName";
    /** Routes 字段标识 */
    public static final String ROUTES_FIELD = "routes";

    /** topoafType **/
    private Integer afType;

    /** topoVrfName **/
    private String vrfName;
    
    /** topoName **/
    private String topologyName;

    /** topoRoutes **/
    private Collection<Route> routes = null;

    /**
     * add Routes
     * @param routes
     */
    public void addRoutes(Collection<Route> routes) {
        // The routes list starts as null and is created on the first add. So getRoutes returns
        // null until routes are added or set.
        if (null == this.routes) {
            this.routes = new ArrayList<Route>();
        }
        // Appends to whatever collection is held, including one passed to setRoutes, so that
        // collection must accept additions. Passing null here throws a NullPointerException from
        // addAll, even after the list has been created.
        this.routes.addAll(routes);
    }
    

    /* (non-Javadoc)
     * @see com.huawei.vmf.adapter.fservice.model.VmfMO#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the inherited hash so device-level identity is included. Routes are left out
        // to match equals, since equal objects must give equal hashes.
        int result = super.hashCode();
        result = prime * result + ((afType == null) ? 0 : afType.hashCode());
        result = prime * result
                + ((topologyName == null) ? 0 : topologyName.hashCode());
        result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
        return result;
    }

    /* (non-Javadoc)
     * @see com.huawei.vmf.adapter.fservice.model.VmfMO#toString()
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName());
        builder.append("[devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", vrfName=");
        builder.append(vrfName);
        builder.append(", afType=");
        builder.append(afType);
        builder.append(", topologyName=");
        builder.append(topologyName);
        builder.append("]");
        return builder.toString();
    }

    /* (non-Javadoc)
     * @see com.huawei.vmf.adapter.fservice.model.VmfMO#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // The inherited check runs first. It covers the identity fields the parent holds, and this
        // method then compares only the topology's own key fields.
        if (!super.equals(obj))
            return false;
        // Exact class match, not instanceof, so a subclass never equals a Topology. This keeps
        // equals symmetric.
        if (getClass() != obj.getClass())
            return false;
        final Topology other = (Topology) obj;

        // Null-safe comparison: two null afType values count as equal. The same pattern applies to
        // topologyName and vrfName below.
        if (afType == null) {
            if (other.afType != null)
                return false;
        }
        else if (!afType.equals(other.afType))
            return false;

        if (topologyName == null) {
            if (other.topologyName != null)
                return false;
        }
        else if (!topologyName.equals(other.topologyName))
            return false;

        if (vrfName == null) {
            if (other.vrfName != null)
                return false;
        }
        else if (!vrfName.equals(other.vrfName))
            return false;
        return true;
    }

     public Topology() {
     }

    public FeatureName getFeatureName() {
        // Tags topologies as belonging to the RM feature, the same as UniAf, which holds them.
        return FeatureName.RM;
    }

    /**
     * 获取 topoAfType 值
     *
     * @return Returns the afType.
     */
    public Integer getAfType() {
        return afType;
    }

    /**
     * 获取 topoVrfName 值
     *
     * @return Returns the vrfName.
     */
    public String getVrfName() {
        return vrfName;
    }

    /**
     * 获取 topoName 值
     *
     * @return Returns the topoName.
     */
    public String getTopologyName() {
        return topologyName;
    }

    /**
     * 获取 TopologyRoutes 值
     *
     * @return Returns the TopologyRoutes.
     */
    public Collection<Route> getRoutes() {
        return routes;
    }

    /**
     * 设置 topoAfType 值
     *
     * @param afType The afType to set.
     */
    public void setAfType(Integer afType) {
        this.afType = afType;
    }

    /**
     * 设置 topoVrfName 值
     *
     * @param vrfName The vrfName to set.
     */
    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }

    /**
     * 设置 TopologyName 值
     *
     * @param topologyName The topologyName to set.
     */
    public void setTopologyName(String topologyName) {
        this.topologyName = topologyName;
    }

    /**
     * 设置 TopologyRoutes 值
     *
     * @param routes The routes to set.
     */
    public void setRoutes(Collection<Route> routes) {
        this.routes = routes;
    }

}
