package com.huawei.vmf.adapter.fservice.route.model.ospf;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * OSPFv3 area interface information
 *
 */
@Data
@EqualsAndHashCode(callSuper = true, of = {"areaId", "processId", "version", "ifName"})
@ToString(callSuper = true)
public class AreaInterfaceV3 extends VmfMO {

    /**
     * area id
     */
    public static final String AREA_ID = "areaId";

    /**
     * process id
     */
    public static final String PROCESS_ID = "processId";

    /**
     * version
     */
    public static final String VERSION = "version";

    /**
     * interface name
     */
    public static final String IF_NAME = "ifName";

    /**
     * config cost
     */
    public static final String CONFIG_COST = "configCost";

    /**
     * network type
     */
    public static final String NETWORK_TYPE = "networkType";

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -7356251337302486305L;

    /**
     * area id
     */
    private String areaId;

    /**
     * process id
     */
    private Long processId;

    /**
     * version
     */
    private final Integer version = OspfSiteV3.VERSIONENUM.VERSION_ENUM_3;

    /**
     * interface name
     */
    private String ifName;

    /**
     * config cost
     */
    private Long configCost;

    /**
     * network type
     */
    private Integer networkType;

    /**
     * network instance id
     */
    private Integer instanceID;

    /**
     * isBfdEnable
     */
    private Boolean bfdEnable;

    /**
     * BFD DetectMultiplierValue
     */
    private Integer bfdDetectMultiplierValue;

    /**
     * minTxInterval
     */
    private Long bfdMinTxInterval;

    /**
     * minRxInterval
     */
    private Long bfdMinRxInterval;

    /**
     * isFrrBinding
     */
    private Boolean frrBindingFlag;

    /**
     * Network Type enum
     */
    public static final class NETWORK_TYPE_ENUM {

        /**
         * broadcast
         */
        public static final Integer BROADCAST = 1;

        /**
         * NBMA
         */
        public static final Integer NBMA = 2;

        /**
         * P2P
         */
        public static final Integer POINT_TO_POINT = 4;

        /**
         * point to multipoint
         */
        public static final Integer POINT_TO_MULTIPOINT = 3;

        /**
         * point to multipoint non-broadcast
         */
        public static final Integer POINT_TO_MULTIPOINT_NONBROADCAST = 5;

        /**
         * loopback
         */
        public static final Integer LOOPBACK = 6;

        /**
         * serialVersionUID
         */
        private static final long serialVersionUID = 1L;

        /**
         * Private constructor: this class only holds network type codes and is never instantiated.
         * The codes are not in numeric order; point-to-point is 4 and point-to-multipoint is 3.
         */
        private NETWORK_TYPE_ENUM(){

        }

    }

    /**
     * get feature name
     *
     * @return FeatureName
     */
    @Override
    public FeatureName getFeatureName() {
        // OSPFv3 objects report the OSPFV3 feature, while the multi-topology classes in this
        // package report OSPFV2.
        return FeatureName.OSPFV3;

    }

    // The version field is final and fixed at OSPFv3, so this override drops any value passed in.
    // Equality and hashing use version, so an object can never be turned into a different version.
    public void setVersion(Integer version) {
        // do nothing
    }
}
