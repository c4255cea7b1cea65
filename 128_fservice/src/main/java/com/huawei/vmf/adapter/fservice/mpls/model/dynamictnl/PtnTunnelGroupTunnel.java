/*
 * Adds identity rules and code tables to the member-tunnel model whose fields and getters are
 * inherited from BaseTunnelGroupTunnel. Two members are equal when the superclass agrees and the
 * device ID, VR ID, working tunnel name and path type all match. The nested classes give the codes
 * for path type, traffic state and tunnel state.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl;

import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.BaseTunnelGroupTunnel;

import java.util.Objects;

public class PtnTunnelGroupTunnel extends BaseTunnelGroupTunnel {
    private static final long serialVersionUID = -16773880041433942L;

    /**
     * 枚举类型 : PATH_TYPE 所属属性 : pathType names : [1, 0]
     */
    public static final class PATH_TYPE_ENUM {
        /**
         * Path type codes: 0 working path, 1 protection path. The working and protection members
         * of one group therefore differ through getPathType and compare unequal.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Work Path
         */
        public static final java.lang.Integer WORK_PATH = 0;

        /**
         * Protect Path
         */
        public static final java.lang.Integer PROTECT_PATH = 1;
    }

    /**
     * 枚举类型 : TRAFFIC_STATE 所属属性 : trafficState names : [1, 0]
     */
    public static final class TRAFFIC_STATE_ENUM {
        private static final long serialVersionUID = 1L;

        /**
         * Inuse
         */
        public static final java.lang.Integer INUSE = 0;

        /**
         * Standby
         */
        public static final java.lang.Integer STANDBY = 1;
    }

    /**
     * 枚举类型 : TUNNEL_STATE 所属属性 : tunnelState names : [1, 0]
     */
    public static final class TUNNEL_STATE_ENUM {
        private static final long serialVersionUID = 1L;

        /**
         * not in defect
         */
        public static final java.lang.Integer NON_DEFECT = 0;

        /**
         * in defect
         */
        public static final java.lang.Integer IN_DEFECT = 1;
    }

    /**
     * After the superclass check and an exact class match, compares the device ID, VR ID, working
     * tunnel name and path type through the inherited getters, null equal to null.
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
        PtnTunnelGroupTunnel other = (PtnTunnelGroupTunnel) obj;
        return Objects.equals(this.getDevID(), other.getDevID()) && Objects.equals(this.getVrID(), other.getVrID())
                && Objects.equals(this.getWorkTnlName(), other.getWorkTnlName())
                && Objects.equals(this.getPathType(), other.getPathType());
    }

    /**
     * Adds working tunnel name and path type to the superclass hash; device and VR ID are not
     * added here. With superclass hash h, a null name and path type 1, the result is 31*(31*h+0)+1
     * = 961*h+1.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.getWorkTnlName() == null) ? 0 : this.getWorkTnlName().hashCode());
        result = prime * result + ((this.getPathType() == null) ? 0 : this.getPathType().hashCode());
        return result;
    }
}
