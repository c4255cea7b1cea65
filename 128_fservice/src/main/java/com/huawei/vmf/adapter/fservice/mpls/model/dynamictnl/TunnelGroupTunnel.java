/*
 * Integer codes used with a dynamic TE tunnel inside a tunnel group: path type (work 0, protect
 * 1), traffic state (in use 0, standby 1) and tunnel defect state (no defect 0, defect 1). All
 * fields and behaviour come from BaseTunnelGroupTunnel; this subclass adds only these three
 * constant holders and its own serialVersionUID.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl;

import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.BaseTunnelGroupTunnel;

/**
 * The Dynamic TE Tunnel Class In Tunnel Group
 */
public class TunnelGroupTunnel extends BaseTunnelGroupTunnel {
    private static final long serialVersionUID = 3214431689963567221L;

    /**
     * The Path type
     */
    public static final class PATH_TYPE_ENUM{
        private static final long serialVersionUID = 1L;
        /**
         * 工作路径
         */
        public static final Integer WORK_PATH = 0;
        /**
         * 保护路径
         */
        public static final Integer PROTECT_PATH = 1;
    }

    /**
     * The Traffic State
     */
    public static final class TRAFFIC_STATE_ENUM{
        private static final long serialVersionUID = 1L;
        /**
         * 使用中
         */
        public static final Integer INUSE = 0;
        /**
         * 备份
         */
        public static final Integer STANDBY = 1;
    }

    /**
     * The Tunnel State
     */
    public static final class TUNNEL_STATE_ENUM{
        private static final long serialVersionUID = 1L;
        /**
         * 无缺陷
         */
        public static final Integer NON_DEFECT = 0;
        /**
         * 有缺陷
         */
        public static final Integer IN_DEFECT = 1;
    }
}
