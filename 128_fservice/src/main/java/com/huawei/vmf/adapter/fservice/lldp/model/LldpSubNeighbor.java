package com.huawei.vmf.adapter.fservice.lldp.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Objects;
import java.util.regex.Pattern;

import org.springframework.util.CollectionUtils;

/**
 * LLDP sub-neighbor table
 */
public class LldpSubNeighbor extends AbstractLldpMo {
    /**
     * LldpSubNeighbor holds one neighbor row; identity is the superclass fields plus nbIndex, and
     * the other fields do not take part in equality.
     */
    private static final long serialVersionUID = -9151330649445055861L;

    /**
     * Field Name: SEG
     * <p>
     * Description: The length of segment between ':'
     * </p>
     *
     */
    private static final int SEG = 2;

    public static final String CHASSIS_ID = "chassisId";

    public static final String CHASSIS_ID_SUBTYPE = "chassisIdSubtype";

    public static final String DISCOVERED_TIME = "discoveredTime";

    public static final String EXPIRED_TIME = "expiredTime";

    public static final String IREM_DEV_ID = "iremDevID";

    public static final String SUB_MANAGEMENT_ADDRESSS = "subManagementAddresss";

    public static final String NB_INDEX = "nbIndex";

    public static final String SYSTEM_CAPABILITIES_ENABLED = "systemCapabilitiesEnabled";

    public static final String SYSTEM_CAPABILITIES_SUPPORTED = "systemCapabilitiesSupported";

    public static final String SYSTEM_DESCRIPTION = "systemDescription";

    public static final String SYSTEM_NAME = "systemName";

    private String chassisId;

    private Integer chassisIdSubtype;

    private Date discoveredTime;

    private Integer expiredTime;

    private Integer iremDevID;

    /**
     * Null until the first non-empty add or an explicit set; callers reading the getter must allow
     * for null.
     */
    private Collection<SubManagementAddress> subManagementAddresss;

    private Long nbIndex;

    private String systemCapabilitiesEnabled;

    private String systemCapabilitiesSupported;

    private String systemDescription;

    private String systemName;

    /**
     * Values of chassisIdSubtype.
     *
     */
    public static final class CHASSIS_ID_SUBTYPE_ENUM {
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
     * Add one collection of SubManagementAddress record to the collection of subManagementAddresss
     *
     * @param subManagementAddresses
     *            The collection to be added.
     *
     */
    public void addSubManagementAddresss(Collection<SubManagementAddress> subManagementAddresses) {
        // Null or empty input leaves the field untouched, so an unset field stays null instead of
        // becoming an empty list.
        if (CollectionUtils.isEmpty(subManagementAddresses)) {
            return;
        }
        // The list is created lazily on the first real add, so a record without addresses keeps a
        // null collection.
        if (null == subManagementAddresss) {
            subManagementAddresss = new ArrayList<SubManagementAddress>();
        }

        // Appends rather than replaces; repeated calls accumulate, and duplicate entries are kept
        // as given.
        subManagementAddresss.addAll(subManagementAddresses);
    }

    /**
     * Compare the common fields.
     *
     * @param obj
     * @return Return the comparing result
     */
    @Override
    @SuppressWarnings("SIMPLIFIABLE_IF")
    public boolean equals(final Object obj) {
        // Superclass identity must match first; the cast below assumes that super.equals has
        // already returned false for any obj that is not a LldpSubNeighbor.
        if (!super.equals(obj)) {
            return false;
        }
        LldpSubNeighbor other = (LldpSubNeighbor) obj;
        // Only nbIndex is compared here; two rows differing in chassisId, times or names but
        // sharing nbIndex and superclass identity are equal.
        return Objects.equals(nbIndex, other.nbIndex);
    }

    /**
     * Mixes in exactly the field that equals compares, keeping equal objects at equal hash codes;
     * a null nbIndex contributes 0.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((nbIndex == null) ? 0 : nbIndex.hashCode());
        return result;
    }

    public void setChassisId(String chassisId) {
        // Only an exact 4-4-4 dash-grouped hex string, e.g. 00e0-fc12-3456, is rewritten to the
        // colon form 00:e0:fc:12:34:56; any other value, including one already in colon form, is
        // stored unchanged, and null stays null.
        if (chassisId != null && Pattern.compile("(\\d|[a-fA-F]){4}\\-(\\d|[a-fA-F]){4}\\-(\\d|[a-fA-F]){4}")
                .matcher(chassisId).matches()) {
            this.chassisId = convertChassisId(chassisId);
        } else {
            this.chassisId = chassisId;
        }
    }

    /**
     * Get discoveredTime
     *
     * @return discoveredTime
     */
    public Date getDiscoveredTime() {
        // Returns a copy, so a caller changing the returned Date cannot alter this record.
        if (discoveredTime != null) {
            return (Date) discoveredTime.clone();
        } else {
            return null;
        }
    }

    /**
     * Set discoveredTime
     *
     * @param discoveredTime
     *            The property to set
     */
    public void setDiscoveredTime(Date discoveredTime) {
        if (discoveredTime != null) {
            // Stores a copy, so later changes to the caller's Date do not reach this record.
            this.discoveredTime = (Date) discoveredTime.clone();
        } else {
            this.discoveredTime = null;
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

    public Integer getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(Integer expiredTime) {
        this.expiredTime = expiredTime;
    }

    public Integer getIremDevID() {
        return iremDevID;
    }

    public void setIremDevID(Integer iremDevID) {
        this.iremDevID = iremDevID;
    }

    /**
     * Returns the live collection, not a copy; changes through it affect this record.
     */
    public Collection<SubManagementAddress> getSubManagementAddresss() {
        return subManagementAddresss;
    }

    /**
     * Stores the given reference; a later addSubManagementAddresss appends into that same
     * collection.
     */
    public void setSubManagementAddresss(Collection<SubManagementAddress> subManagementAddresss) {
        this.subManagementAddresss = subManagementAddresss;
    }

    public Long getNbIndex() {
        return nbIndex;
    }

    public void setNbIndex(Long nbIndex) {
        this.nbIndex = nbIndex;
    }

    public String getSystemCapabilitiesEnabled() {
        return systemCapabilitiesEnabled;
    }

    public void setSystemCapabilitiesEnabled(String systemCapabilitiesEnabled) {
        this.systemCapabilitiesEnabled = systemCapabilitiesEnabled;
    }

    public String getSystemCapabilitiesSupported() {
        return systemCapabilitiesSupported;
    }

    public void setSystemCapabilitiesSupported(String systemCapabilitiesSupported) {
        this.systemCapabilitiesSupported = systemCapabilitiesSupported;
    }

    public String getSystemDescription() {
        return systemDescription;
    }

    public void setSystemDescription(String systemDescription) {
        this.systemDescription = systemDescription;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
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
        // Dashes are removed first so that the index counts hex digits only; the regex in
        // setChassisId guarantees exactly 12 digits here.
        char[] charArray = chassisId.replaceAll("-", "").toCharArray();
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < charArray.length; i++) {
            sb.append(charArray[i]);
            // A colon goes after each odd index, i.e. after every second digit: for 12 digits this
            // gives six pairs and one trailing colon.
            if (i % SEG != 0) {
                sb.append(':');
            }
        }

        // Drops the trailing colon, e.g. 69:69:69:69:69:69: left by the loop becomes
        // 69:69:69:69:69:69; the input is never empty here, so the length is at least 1.
        return sb.substring(0, sb.length() - 1);
    }

}
