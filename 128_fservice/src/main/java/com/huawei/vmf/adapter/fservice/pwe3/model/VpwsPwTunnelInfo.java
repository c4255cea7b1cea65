/*
 * Model of one VPWS PW tunnel entry that extends BaseVpwsPwTunnelInfo with a table of Integer
 * tunnel-type codes and a readable toString. The nested constants cover each code from 0 to 14
 * exactly once, with INVALID as 0, but they are declared out of numeric order, so look a code up
 * by name rather than by position. toString reports two identifiers through inherited getters and
 * four fields that must be accessible in the superclass.
 */
package com.huawei.vmf.adapter.fservice.pwe3.model;

/**
 * VPWS PW隧道政策。
 */
public class VpwsPwTunnelInfo extends BaseVpwsPwTunnelInfo {

    private static final long serialVersionUID = 9144807431791042433L;

    /**
     * <p>Title: TUNNEL_TYPE枚举类<p>
     * <p>Description: TUNNEL_TYPE枚举类<p>
     */
    public static final class TUNNEL_TYPE_ENUM {
        
        private static final long serialVersionUID = 1L;

        /**
         * BGP隧道类型枚举值
         */
        public static final Integer BGP = 2;

        /**
         * BGP本地私网隧道枚举值
         */
        public static final Integer BGP_LOCAL_IFNET = 12;

        /**
         * GRE隧道类型枚举值
         */
        public static final Integer GRE = 5;

        /**
         * 非法隧道类型枚举值
         */
        public static final Integer INVALID = 0;

        /**
         * LDP隧道类型枚举值
         */
        public static final Integer LDP = 1;

        /**
         * LDP6隧道类型枚举值
         */
        public static final Integer LDP6 = 13;

        /**
         * SUB_GROUP隧道类型枚举值
         */
        public static final Integer SUB_GROUP = 9;

        /**
         * SUB_TE隧道类型枚举值
         */
        public static final Integer SUB_TE = 8;

        /**
         * TE隧道类型枚举值
         */
        public static final Integer TE = 3;

        /**
         * 静态LSP隧道类型枚举值
         */
        public static final Integer STATIC_LSP = 4;

        /**
         * 隧道组隧道类型枚举值
         */
        public static final Integer TNL_GROUP = 7;

        /**
         * 6over4隧道标识
         */
        public static final Integer TUNNEL_TYPE_ENUM_6OVER4 = 10;

        /**
         * 6to4隧道标识
         */
        public static final Integer TUNNEL_TYPE_ENUM_6TO4 = 11;

        /**
         * UNI隧道类型枚举值
         */
        public static final Integer UNI = 6;

        /**
         * SRBE隧道类型枚举值
         */
        public static final Integer SRBE_LSP = 14;

    }
    
    /**
     * <p>Description:  重载toString方法<p>
     * 
     */
    @Override
    public String toString() {

        // Fields are printed in a fixed order inside brackets after the class name, giving text of
        // the form "VpwsPwTunnelInfo [devID=..., vrID=..., instanceName=..., instanceType=...,
        // pwRole=..., tunnelKey=...]".
        StringBuilder builder = new StringBuilder();
        builder.append("VpwsPwTunnelInfo [devID=");
        // devID and vrID are read through getters, while the four later values are read straight
        // from inherited fields, so renaming those fields in the base class breaks this method.
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", instanceName=");
        // StringBuilder.append writes a null reference as the text null, so an unset instanceName
        // prints as "instanceName=null" rather than throwing.
        builder.append(this.instanceName);
        builder.append(", instanceType=");
        builder.append(this.instanceType);
        builder.append(", pwRole=");
        builder.append(this.pwRole);
        builder.append(", tunnelKey=");
        builder.append(this.tunnelKey);
        builder.append("]");
        return builder.toString();
    }
    
}
