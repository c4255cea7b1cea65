package com.huawei.vmf.adapter.fservice.lldp.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Date;
import java.util.regex.Pattern;

/**
 * LLDP system information table.
 */
public class LldpSysInformation extends VmfMO {
    /**
     * LldpSysInformation describes the local LLDP system: chassis identity, management address and
     * capabilities.
     */
    private static final long serialVersionUID = -1980323778415147471L;

    /**
     * Field Name: SEG
     * <p>
     * Description: The length of segment between ':'
     * </p>
     *
     */
    private static final int SEG = 2;

    /**
     * The following constants are attribute keys and must match the field names below.
     */
    public static final String LLDP_UP_TIME = "lldpUpTime";

    public static final String CHASSIS_ID_SUBTYPE = "chassisIdSubtype";

    public static final String CHASSIS_ID = "chassisId";

    public static final String MAN_ADDR = "manAddr";

    public static final String MAN_ADDR_SUBTYPE = "manAddrSubtype";

    public static final String MAN_ADDR_OID = "manAddrOid";

    public static final String MAN_ADDR_IF_SUBTYPE = "manAddrIfSubtype";

    public static final String MAN_ADDR_IF_ID = "manAddrIfId";

    public static final String MAN_ADDR_LEN = "manAddrLen";

    public static final String SYS_DESC = "sysDesc";

    public static final String SYS_NAME = "sysName";

    public static final String SYS_CAP_SUPPORTED = "sysCapSupported";

    public static final String SYS_CAP_ENABLED = "sysCapEnabled";

    private Date lldpUpTime;

    private Integer chassisIdSubtype;

    /**
     * When the value is set through setChassisId, a 4-4-4 dash-grouped hex value is normalised to
     * colon pairs.
     */
    private String chassisId;

    private String manAddr;

    private Integer manAddrSubtype;

    private String manAddrOid;

    private Integer manAddrIfSubtype;

    private Integer manAddrIfId;

    /**
     * Kept as reported alongside manAddr; nothing here checks it against the actual address
     * length.
     */
    private Integer manAddrLen;

    private String sysDesc;

    private String sysName;

    private String sysCapSupported;

    private String sysCapEnabled;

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
     * Values of chassisIdSubtype.
     *
     */
    public static final class CHASSIS_ID_SUBTYPE_ENUM {
        /**
         * The constants below are the raw integers stored in chassisIdSubtype; they are not in
         * numeric order.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Field Name: CHASSIS_COMPONENT
         * <p>
         * Description: chassisComponent(1)-Represents a chassis identifier based on the value of entPhysicalAlias object
         * (defined in IETF RFC 2737) for a chassis component (i.e., an entPhysicalClass value of 'chassis(3)').
         * </p>
         *
         */
        public static final Integer CHASSIS_COMPONENT = 1;

        /**
         * Field Name: INTERFACE_ALIAS
         * <p>
         * Description: interfaceAlias(2) - Represents a chassis identifier based on the value of ifAlias object (defined
         * in IETF RFC 2863) for an interface on the containing chassis.
         * </p>
         *
         */
        public static final Integer INTERFACE_ALIAS = 2;

        /**
         * Field Name: INTERFACE_NAME
         * <p>
         * Description: interfaceName(6) - Represents a chassis identifier based on the value of ifName object (defined
         * in IETF RFC 2863) for an interface on the containing chassis.
         * </p>
         *
         */
        public static final Integer INTERFACE_NAME = 6;

        /**
         * Field Name: LOCAL
         * <p>
         * Description: local(7) - a locally assigned chassis identifier
         * </p>
         *
         */
        public static final Integer LOCAL = 7;

        /**
         * Field Name: MAC_ADDRESS
         * <p>
         * Description: macAddress(4) - Represents a chassis identifier based on a unicast source address (encoded in
         * network byte order and IEEE 802.3 canonical bit order), of a port on the containing chassis as defined in
         * IEEE Std 802-2001.
         * </p>
         *
         */
        public static final Integer MAC_ADDRESS = 4;

        /**
         * Field Name: NETWORK_ADDRESS
         * <p>
         * Description: networkAddress(5) - Represents a chassis identifier based on a network address, associated with
         * the containing chassis. The canonical representation uses an IANA AddressFamilyNumbers enumeration value for
         * the actual address type, followed by the actual network address value (encoded in network byte order).
         * </p>
         *
         */
        public static final Integer NETWORK_ADDRESS = 5;

        /**
         * Field Name: OTHER
         * <p>
         * Description: other(0) - Represents a chassis identifier based on some other entity.
         * </p>
         *
         */
        public static final Integer OTHER = 0;

        /**
         * Field Name: PORT_COMPONENT
         * <p>
         * Description: portComponent(3) - Represents a chassis identifier based on the value of entPhysicalAlias object
         * (defined in IETF RFC 2737) for a port or backplane component (i.e., an entPhysicalClass value of 'port(10)'
         * or 'backplane(4)') within the containing chassis.
         * </p>
         *
         */
        public static final Integer PORT_COMPONENT = 3;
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
         * Description: ifIndex(2) - the interface number is based on the ifIndex defined in IF-MIB
         * </p>
         *
         */
        public static final Integer IF_INDEX = 2;

        /**
         * Field Name: OTHER
         * <p>
         * Description: other( 0) - this interface name is based on the alternate interface naming convention specified
         * for the associated instance of subtype portComponent(3) defined in the LLDP specification
         * </p>
         *
         */
        public static final Integer OTHER = 0;

        /**
         * Field Name: SYSTEM_PORT_NUMBER
         * <p>
         * Description: systemPortNumber(3) -this interface number corresponds to the interface number defined by
         * dot1dBasePort object for a bridge port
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
         * The constants below are the raw integers stored in manAddrSubtype; the field itself
         * accepts any Integer, including values not listed.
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
     * <p>
     * Title: convertChassisId
     * </p>
     *
     * <p>
     * Description: convert a dash-separated hexadecimal chassisId string into colon-separated pairs, like this: modify
     * 6969-6969-6969 to 69:69:69:69:69:69
     * </p>
     *
     * @param chassisId
     *            dash-separated hexadecimal chassisId string
     * @return String converted chassisId in colon-separated form
     */
    private static String convertChassisId(String chassisId) {
        // Removes dashes so the index counts hex digits only; setChassisId calls this only after
        // its regex confirms 12 hex digits.
        char[] charArray = chassisId.replaceAll("-", "").toCharArray();
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < charArray.length; i++) {
            sb.append(charArray[i]);
            // A colon is added after each odd index, so each pair of digits ends with a colon, the
            // last one included.
            if (i % SEG != 0) {
                sb.append(':');
            }
        }

        // Strips the final colon, e.g. 6969-6969-6969 becomes 69:69:69:69:69:69; input is never
        // empty here, so length minus one is valid.
        return sb.substring(0, sb.length() - 1);
    }

    /**
     * Get lldpUpTime
     *
     * @return lldpUpTime
     */
    public Date getLldpUpTime() {
        // Hands out a copy so callers cannot change the stored up time through the returned Date.
        if (lldpUpTime != null) {
            return (Date) lldpUpTime.clone();
        } else {
            return null;
        }
    }

    public void setChassisId(String chassisId) {
        // Only exactly three dash-separated groups of four hex digits are converted; anything
        // else, including null, is stored as given.
        if (null != chassisId && Pattern.compile("(\\d|[a-fA-F]){4}\\-(\\d|[a-fA-F]){4}\\-(\\d|[a-fA-F]){4}")
                .matcher(chassisId).matches()) {
            this.chassisId = convertChassisId(chassisId);
        } else {
            this.chassisId = chassisId;
        }
    }

    /**
     * Set lldpUpTime
     *
     * @param lldpUpTime
     *            The property to set
     */
    public void setLldpUpTime(Date lldpUpTime) {
        if (lldpUpTime != null) {
            // Copies the argument so later changes to the caller's Date do not change this record.
            this.lldpUpTime = (Date) lldpUpTime.clone();
        } else {
            this.lldpUpTime = null;
        }
    }

    public String getChassisId() {
        return chassisId;
    }

    public Integer getChassisIdSubtype() {
        return chassisIdSubtype;
    }

    public void setChassisIdSubtype(Integer chassisIdSubtype) {
        this.chassisIdSubtype = chassisIdSubtype;
    }

    public String getManAddr() {
        return manAddr;
    }

    public void setManAddr(String manAddr) {
        this.manAddr = manAddr;
    }

    public Integer getManAddrIfId() {
        return manAddrIfId;
    }

    public void setManAddrIfId(Integer manAddrIfId) {
        this.manAddrIfId = manAddrIfId;
    }

    public Integer getManAddrIfSubtype() {
        return manAddrIfSubtype;
    }

    public void setManAddrIfSubtype(Integer manAddrIfSubtype) {
        this.manAddrIfSubtype = manAddrIfSubtype;
    }

    public Integer getManAddrLen() {
        return manAddrLen;
    }

    public void setManAddrLen(Integer manAddrLen) {
        this.manAddrLen = manAddrLen;
    }

    public String getManAddrOid() {
        return manAddrOid;
    }

    public void setManAddrOid(String manAddrOid) {
        this.manAddrOid = manAddrOid;
    }

    public Integer getManAddrSubtype() {
        return manAddrSubtype;
    }

    public void setManAddrSubtype(Integer manAddrSubtype) {
        this.manAddrSubtype = manAddrSubtype;
    }

    public String getSysCapEnabled() {
        return sysCapEnabled;
    }

    public void setSysCapEnabled(String sysCapEnabled) {
        this.sysCapEnabled = sysCapEnabled;
    }

    public String getSysCapSupported() {
        return sysCapSupported;
    }

    public void setSysCapSupported(String sysCapSupported) {
        this.sysCapSupported = sysCapSupported;
    }

    public String getSysDesc() {
        return sysDesc;
    }

    public void setSysDesc(String sysDesc) {
        this.sysDesc = sysDesc;
    }

    public String getSysName() {
        return sysName;
    }

    public void setSysName(String sysName) {
        this.sysName = sysName;
    }
}
