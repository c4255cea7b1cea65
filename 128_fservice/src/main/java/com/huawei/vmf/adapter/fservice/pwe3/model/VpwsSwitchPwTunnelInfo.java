/*
 * Describes one tunnel entry, the element type of VpwsSwitchPw's tunnel list, and adds only
 * identity and text output to its parent: equals and hashCode extend the parent's with tunnelKey,
 * and toString prints inherited identity fields. It also carries its own table of tunnel type
 * codes.
 */
package com.huawei.vmf.adapter.fservice.pwe3.model;

import java.util.Objects;

public class VpwsSwitchPwTunnelInfo extends BaseVpwsPwTunnelInfo {
    private static final long serialVersionUID = -1374949078717772190L;

    public VpwsSwitchPwTunnelInfo() {
        super();
    }

    /**
     * Reads the inherited instanceName, pwRole, instanceType and tunnelKey fields directly, plus
     * the parent's devID and vrID getters; nothing else appears.
     */
    @Override
    public String toString() {
        StringBuilder section = new StringBuilder();
        section.append("VpwsSwitchPwTunnelnfo [devID=");
        section.append(getDevID());
        section.append(", vrID=");
        section.append(getVrID());
        section.append(", instanceName=");
        section.append(instanceName);
        section.append(", pwRole=");
        section.append(pwRole);
        section.append(", instanceType=");
        section.append(instanceType);
        section.append(", tunnelKey=");
        section.append(tunnelKey);
        section.append("]");
        return section.toString();
    }

    /**
     * Same names and codes as VpwsSwitchPw's tunnel type table plus SRBE_LSP as 14, so codes 0 to
     * 14 each appear once.
     */
    public static final class TUNNEL_TYPE_ENUM {
        public static final Integer BGP = 2;

        public static final Integer BGP_LOCAL_IFNET = 12;

        public static final Integer GRE = 5;

        public static final Integer LDP = 1;

        public static final Integer LDP6 = 13;

        public static final Integer INVALID = 0;

        public static final Integer STATIC_LSP = 4;

        public static final Integer SUB_TE = 8;

        public static final Integer SUB_GROUP = 9;

        public static final Integer TE = 3;

        public static final Integer TNL_GROUP = 7;

        public static final Integer TUNNEL_TYPE_ENUM_6TO4 = 11;

        public static final Integer TUNNEL_TYPE_ENUM_6OVER4 = 10;

        public static final Integer UNI = 6;

        public static final Integer SRBE_LSP = 14;

        private static final long serialVersionUID = 1L;
    }

    /**
     * Folds the parent hash once with tunnelKey, using 0 when it is null: parent hash h and key
     * hash k give 31h + k.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ( (tunnelKey == null) ? 0 : tunnelKey.hashCode());
        return result;
    }

    /**
     * Two entries the parent accepts as equal still differ if their tunnelKey values differ, and
     * the exact class check keeps subclass instances unequal to this class.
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
        VpwsSwitchPwTunnelInfo other = (VpwsSwitchPwTunnelInfo)obj;
        return Objects.equals(tunnelKey, other.tunnelKey);
    }

}
