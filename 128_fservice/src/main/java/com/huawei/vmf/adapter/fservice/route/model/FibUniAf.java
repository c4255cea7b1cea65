/*
 * Groups forwarding routes for one VRF name, address family and position into a container that is
 * itself a VmfMO subclass. Routes enter through setFibRoutes, which replaces the collection, or
 * through addFibRoutes, which appends and creates an ArrayList the first time. Identity covers
 * only the three grouping fields plus inherited state, never the routes. No method copies or
 * checks the grouping fields against the routes it holds, so keeping them consistent is the
 * caller's job.
 */
package com.huawei.vmf.adapter.fservice.route.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class FibUniAf extends VmfMO {

    private static final long serialVersionUID = -2970585545054068408L;

    public static final String AF_TYPE = "afType";

    public static final String FIB_ROUTES = "fibRoutes";

    public static final String POSITION = "position";

    public static final String VRF_NAME = "vrfName";

    /**
     * Address-family codes, 0 for IPv4 unicast and 1 for IPv6 unicast; setAfType accepts any
     * Integer.
     */
    public static final class AF_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer IPV4UNICAST = 0;

        public static final Integer IPV6UNICAST = 1;

    }

    private Integer afType;

    /**
     * Null until assigned; getFibRoutes returns this live collection or null.
     */
    private Collection<FibRoute> fibRoutes;

    private String position;

    private String vrfName;

    public FibUniAf() {
    }

    /**
     * Null or empty input returns at once, so no empty list is allocated. Otherwise routes are
     * appended in order, duplicates included, into the stored collection, which may be one the
     * caller passed to setFibRoutes.
     */
    public void addFibRoutes(Collection<FibRoute> routes) {
        if (CollectionUtils.isEmpty(routes)) {
            return;
        }

        if (null == this.fibRoutes) {
            this.fibRoutes = new ArrayList<FibRoute>();
        }

        this.fibRoutes.addAll(routes);
    }

    /**
     * Two containers with the same VRF name, address family and position are equal even when their
     * route lists differ.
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

        FibUniAf other = (FibUniAf) obj;
        return Objects.equals(this.vrfName, other.vrfName)
                && Objects.equals(this.afType, other.afType)
                && Objects.equals(this.position, other.position);
    }

    public FeatureName getFeatureName() {
        return FeatureName.FIB;
    }

    /**
     * Uses the same three fields as equals, in the same order; for super hash s with all three
     * null the result is 31^3*s, that is 29791*s.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.vrfName == null) ? 0 : this.vrfName.hashCode());
        result = prime * result + ((this.afType == null) ? 0 : this.afType.hashCode());
        result = prime * result + ((this.position == null) ? 0 : this.position.hashCode());
        return result;
    }

    /**
     * Routes are not printed, only the inherited devID and vrID and the three grouping fields.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append("[");
        builder.append("devID=");
        builder.append(getDevID());
        builder.append(", ");
        builder.append("vrID=");
        builder.append(getVrID());
        builder.append(", ");
        builder.append("vrfName=");
        builder.append(this.vrfName);
        builder.append(", ");
        builder.append("afType=");
        builder.append(this.afType);
        builder.append(", ");
        builder.append("position=");
        builder.append(this.position);
        builder.append("]");
        return builder.toString();
    }

    public Integer getAfType() {
        return afType;
    }

    public Collection<FibRoute> getFibRoutes() {
        return fibRoutes;
    }

    public String getPosition() {
        return position;
    }

    public String getVrfName() {
        return vrfName;
    }

    public void setAfType(Integer item) {
        this.afType = item;
    }

    public void setFibRoutes(Collection<FibRoute> item) {
        this.fibRoutes = item;
    }

    public void setPosition(String item) {
        this.position = item;
    }

    public void setVrfName(String item) {
        this.vrfName = item;
    }

}
