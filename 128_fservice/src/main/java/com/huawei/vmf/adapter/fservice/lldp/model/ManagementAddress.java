package com.huawei.vmf.adapter.fservice.lldp.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * ManagementAddress is one management address of a neighbor, tied to that neighbor by nbIndex.
 */
public class ManagementAddress extends VmfMO {

    private static final long serialVersionUID = -6342842907036551097L;

    /**
     * The following constants are attribute keys and must match the field names below.
     */
    public static final String NB_INDEX = "nbIndex";

    public static final String MAN_ADDR_SUBTYPE = "manAddrSubtype";

    public static final String MAN_ADDR_LEN = "manAddrLen";

    public static final String MAN_ADDR = "manAddr";

    public static final String IF_NAME = "ifName";

    public static final String MAN_ADDR_IF_SUBTYPE = "manAddrIfSubtype";

    public static final String MAN_ADDR_IF_ID = "manAddrIfId";

    public static final String MAN_ADDR_OID = "manAddrOid";

    private String ifName;

    private String manAddr;

    private Integer manAddrIfId;

    private Integer manAddrIfSubtype;

    private Integer manAddrLen;

    private String manAddrOid;

    private Integer manAddrSubtype;

    /**
     * Links this address to the LldpSubNeighbor with the same nbIndex and is part of equality.
     */
    private Long nbIndex;

    /**
     * @Title getFeatureName
     * @Description get VmfMO's feature name
     * @return a FeatureName value
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.LLDP;
    }

    /**
     * Values of manAddrIfSubtype.
     *
     */
    public static final class MAN_ADDR_IF_SUBTYPE_ENUM {
        /**
         * The constants below are the raw integers stored in manAddrIfSubtype.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Field Name: IF_INDEX
         * <p>
         * Description: ifIndex(2)-the interface number is based on the ifIndex defined in IF-MIB
         * </p>
         *
         */
        public static final Integer IF_INDEX = 2;

        /**
         * Field Name: OTHER
         * <p>
         * Description: other(0) - this interface name is based on the alternate interface naming convention specified
         * for the associated instance of subtype portComponent(3) defined in the LLDP specification.
         * </p>
         *
         */
        public static final Integer OTHER = 0;

        /**
         * Field Name: SYSTEM_PORT_NUMBER
         * <p>
         * Description: systemPortNumber(3)-this interface number corresponds to the interface number defined by
         * dot1dBasePort object for a bridge port.
         * </p>
         *
         */
        public static final Integer SYSTEM_PORT_NUMBER = 3;

        /**
         * Field Name: UNKNOWN
         * <p>
         * Description: unknown(1)
         * </p>
         *
         */
        public static final Integer UNKNOWN = 1;
    }

    /**
     * Values of manAddrSubtype.
     *
     */
    public static final class MAN_ADDR_SUBTYPE_ENUM {
        /**
         * The constants below are the raw integers stored in manAddrSubtype.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Field Name: APPLE_TALK
         * <p>
         * Description: apple talk
         * </p>
         *
         */
        public static final Integer APPLE_TALK = 12;

        /**
         * Field Name: AS_NUMBER
         * <p>
         * Description: AS Number
         * </p>
         *
         */
        public static final Integer AS_NUMBER = 18;

        /**
         * Field Name: BANYAN_VINES
         * <p>
         * Description: Banyan Vines
         * </p>
         *
         */
        public static final Integer BANYAN_VINES = 14;

        /**
         * Field Name: BBN1822
         * <p>
         * Description: BBN 1822
         * </p>
         *
         */
        public static final Integer BBN1822 = 5;

        /**
         * Field Name: DECNET_IV
         * <p>
         * Description: DECnet IV
         * </p>
         *
         */
        public static final Integer DECNET_IV = 13;

        /**
         * Field Name: DISTINGUISHED_NAME
         * <p>
         * Description: Distinguished Name
         * </p>
         *
         */
        public static final Integer DISTINGUISHED_NAME = 17;

        /**
         * Field Name: DNS
         * <p>
         * Description: DNS
         * </p>
         *
         */
        public static final Integer DNS = 16;

        /**
         * Field Name: E163
         * <p>
         * Description: E.163
         * </p>
         *
         */
        public static final Integer E163 = 7;

        /**
         * Field Name: E164
         * <p>
         * Description: E.164 (="SMDS, Frame relay, ATM")
         * </p>
         *
         */
        public static final Integer E164 = 8;

        /**
         * Field Name: E164WITH_NSAP
         * <p>
         * Description: ATM Forum's AESA format of an E.164 address (E.164 + NSAP)
         * </p>
         *
         */
        public static final Integer E164WITH_NSAP = 15;

        /**
         * Field Name: F69
         * <p>
         * Description: F.69 (= "Telex")
         * </p>
         *
         */
        public static final Integer F69 = 9;

        /**
         * Field Name: FIBRE_CHANNEL_WWN
         * <p>
         * Description: Fibre Channel World-Wide Node Name
         * </p>
         *
         */
        public static final Integer FIBRE_CHANNEL_WWN = 23;

        /**
         * Field Name: FIBRE_CHANNEL_WWPN
         * <p>
         * Description: 8 octet World-Wide Port Number of FiberChannel interface
         * </p>
         *
         */
        public static final Integer FIBRE_CHANNEL_WWPN = 22;

        /**
         * Field Name: GWID
         * <p>
         * Description: 8 octet Gateway identifier
         * </p>
         *
         */
        public static final Integer GWID = 24;

        /**
         * Field Name: HDLC
         * <p>
         * Description: (8-bit multidrop)
         * </p>
         *
         */
        public static final Integer HDLC = 4;

        /**
         * Field Name: IPV4
         * <p>
         * Description: IP version 4
         * </p>
         *
         */
        public static final Integer IPV4 = 1;

        /**
         * Field Name: IPV6
         * <p>
         * Description: IP version 6
         * </p>
         *
         */
        public static final Integer IPV6 = 2;

        /**
         * Field Name: IPX
         * <p>
         * Description: IPX
         * </p>
         *
         */
        public static final Integer IPX = 11;

        /**
         * Field Name: MAC
         * <p>
         * Description: 802 media plus Ethernet "canonical format"
         * </p>
         *
         */
        public static final Integer MAC = 6;

        /**
         * Field Name: NSAP
         * <p>
         * Description: NSAP
         * </p>
         *
         */
        public static final Integer NSAP = 3;

        /**
         * Field Name: OTHER
         * <p>
         * Description: Other
         * </p>
         *
         */
        public static final Integer OTHER = 0;

        /**
         * Field Name: X121
         * <p>
         * Description: X.121
         * </p>
         *
         */
        public static final Integer X121 = 10;

        /**
         * Field Name: XTP_NATIVE_MODE_XTP
         * <p>
         * Description: XTP native mode XTP
         * </p>
         *
         */
        public static final Integer XTP_NATIVE_MODE_XTP = 21;

        /**
         * Field Name: XTP_OVER_IPV4
         * <p>
         * Description: XTP over IPv4
         * </p>
         *
         */
        public static final Integer XTP_OVER_IPV4 = 19;

        /**
         * Field Name: XTP_OVER_IPV6
         * <p>
         * Description: XTP over IPv6
         * </p>
         *
         */
        public static final Integer XTP_OVER_IPV6 = 20;
    }

    /**
     * Compare the common fields.
     *
     * @param obj
     * @return Return the comparing result
     */
    @Override
    public boolean equals(final Object obj) {
        // Same reference is equal without further checks.
        if (this == obj)
            return true;

        if (!super.equals(obj))
            return false;

        // Exact class match is required, so subclasses never equal a ManagementAddress or each
        // other across types.
        if (getClass() != obj.getClass())
            return false;

        ManagementAddress other = (ManagementAddress) obj;

        // Identity is ifName, nbIndex, manAddrSubtype and manAddr; manAddrLen, manAddrOid and the
        // interface subtype and id are ignored, so records differing only in those are equal.
        return Objects.equals(ifName, other.ifName) && Objects.equals(nbIndex, other.nbIndex)
                && Objects.equals(manAddrSubtype, other.manAddrSubtype) && Objects.equals(manAddr, other.manAddr);
    }

    /**
     * Hashes the same four fields that equals compares, so equal objects share a hash code; each
     * null field counts as 0.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        result = prime * result + ((nbIndex == null) ? 0 : nbIndex.hashCode());
        result = prime * result + ((manAddrSubtype == null) ? 0 : manAddrSubtype.hashCode());
        result = prime * result + ((manAddr == null) ? 0 : manAddr.hashCode());
        return result;
    }

    public String getIfName() {
        return ifName;
    }

    public String getManAddr() {
        return manAddr;
    }

    public Integer getManAddrIfId() {
        return manAddrIfId;
    }

    public Integer getManAddrIfSubtype() {
        return manAddrIfSubtype;
    }

    public Integer getManAddrLen() {
        return manAddrLen;
    }

    public String getManAddrOid() {
        return manAddrOid;
    }

    public Integer getManAddrSubtype() {
        return manAddrSubtype;
    }

    public Long getNbIndex() {
        return nbIndex;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setManAddr(String manAddr) {
        this.manAddr = manAddr;
    }

    public void setManAddrIfId(Integer manAddrIfId) {
        this.manAddrIfId = manAddrIfId;
    }

    public void setManAddrIfSubtype(Integer manAddrIfSubtype) {
        this.manAddrIfSubtype = manAddrIfSubtype;
    }

    public void setManAddrLen(Integer manAddrLen) {
        this.manAddrLen = manAddrLen;
    }

    public void setManAddrOid(String manAddrOid) {
        this.manAddrOid = manAddrOid;
    }

    public void setManAddrSubtype(Integer manAddrSubtype) {
        this.manAddrSubtype = manAddrSubtype;
    }

    public void setNbIndex(Long nbIndex) {
        this.nbIndex = nbIndex;
    }
}
