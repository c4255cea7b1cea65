package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice.lanservice;

/**
 * VB link port. This object contains the physical port information
 * of a VB link port.
 */
public class TELinkPortInfo implements Comparable {

    /**
     * Port IDs at or above this flag are VCTRUNKs; the VCTRUNK number is the ID minus the flag,
     * e.g. 32769 gives VCTRUNK1, while 5 gives PORT5.
     */
    private static final int VCTRUNK_FLAG = 0x8000;

    // N/A value String
    private static final String NA_VALUESTR = "65535";

    // bidirection VB link
    private static final String Bidirection_VBLink = "2WAY";
    // Hub
    private static final String HUBSPOKE_HUB = "HUB";
    // port enable "Y"
    private static final String PORT_ENABLED_Y = "Y";

    // String "PORT"
    private static final String STRING_PORT = "PORT";
    // String "VCTRUNK"
    private static final String STRING_VCTRUNK = "VCTRUNK";

    // link type of VB
    private String linkType = "";
    // virtual port number(VB port)
    private String lpNo = "";
    // port id
    private String portId = "0";
    // port name, like PORT1, PORT2, VCTRUNK1...
    private String portName = "0";

    // C-VLAN id
    private String cvlan = "-";
    // S-VLAN id
    private String svlan = "-";

    // port type, like UNI
    private String portType = "-";
    // indicate the port is an enable port or not, Y or -
    private String portEnable = "-";

    // port tag
    private String portTag = "-";
    // port default vlan
    private String defaultVlan = "-";
    // port vlan priority
    private String vlanPriority = "-";
    // port work mode
    private String workMode = "-";
    // HUB or Spoke.
    private String hubspoke = "-";
    // direction, like 2WAY
    private String direction = "-";

    /**
     * Used only by hashCode, which hashes the LP number alone; that stays consistent with equals,
     * because equal objects always share an LP number.
     */
    private static final int HASHCODE_MULTIPLIED = 37;

    private static final int HASHCODE_INITVALUE = 17;

    /**
     * set data for object.
     * 
     * @param lpNo
     *            String virtual port number(VB port)
     * @param portId
     *            String port id
     * @param linkType
     *            String link type
     * @param porttype
     *            String port type
     * @param cvlan
     *            String cvlan id
     * @param svlan
     *            String svlan id
     */
    public void setPortAttribute(String lpNo, String portId, String linkType,
            String porttype, String cvlan, String svlan) {
        // portId must be a decimal integer string or parseInt below throws NumberFormatException
        // after linkType, lpNo, portId and portType are already set.
        setLinkType(linkType);
        setLpNo(lpNo);
        setPortId(portId);
        // set port type
        setPortType(porttype);

        int id = Integer.parseInt(portId);
        // ids below VCTRUNK_FLAG are physical ports, the others VCTRUNKs
        String portname = ((id < VCTRUNK_FLAG) ? (STRING_PORT + (id))
                : (STRING_VCTRUNK + (id - VCTRUNK_FLAG)));
        setPortName(portname);

        // Only physical ports are marked enabled; VCTRUNK ports keep "-".
        String enable = ((id < VCTRUNK_FLAG) ? PORT_ENABLED_Y : "-");
        setPortEnable(enable);
        setDirection(Bidirection_VBLink);

        // Hub/Spoke attribute is always set to hub
        setHubspoke(HUBSPOKE_HUB);

        // a "-" C-VLAN id is stored as the N/A value
        String cvlanStr = ((("-").equals(cvlan)) ? NA_VALUESTR : cvlan);
        // The cvlan "-" becomes "65535", so a later equals or delPBLink match must use "65535",
        // not "-".
        setCVlan(cvlanStr);

        // a "-" S-VLAN id is stored as the N/A value
        String svlanStr = ((("-").equals(svlan)) ? NA_VALUESTR : svlan);
        setSVlan(svlanStr);
    }

    /**
     * all attributes set default.
     * 
     */
    public void clearAllAttribute() {
        // lpNo and hubspoke are left untouched, so the slot keeps its LP number and its place in
        // the VB list, and only becomes unassigned again with portId "0".
        this.linkType = "";
        this.portId = "0";
        this.portName = "0";
        this.cvlan = "-";
        this.svlan = "-";
        this.portType = "-";
        this.portEnable = "-";
        this.portTag = "-";
        this.defaultVlan = "-";
        this.vlanPriority = "-";
        this.workMode = "-";
        this.direction = "-";
    }

    /**
     * @return the direction
     */
    public String getDirection() {
        return this.direction;
    }

    /**
     * @param direction
     *            the direction to set
     */
    public void setDirection(String direction) {
        this.direction = direction;
    }

    /**
     * @return the hubspoke
     */
    public String getHubspoke() {
        return this.hubspoke;
    }

    /**
     * @param hubspoke
     *            the hubspoke to set
     */
    public void setHubspoke(String hubspoke) {
        this.hubspoke = hubspoke;
    }

    /**
     * @param portEnable
     *            the portEnable to set
     */
    public void setPortEnable(String portEnable) {
        this.portEnable = portEnable;
    }

    /**
     * @return the portEnable
     */
    public String getPortEnable() {
        return this.portEnable;
    }

    /**
     * get port ID.
     * 
     * @return String portId
     */
    public String getPortId() {
        return this.portId;
    }

    /**
     * set port ID.
     * 
     * @param portId
     *            String port id
     */
    public void setPortId(String portId) {
        this.portId = portId;
    }

    /**
     * @param portName
     *            the portName to set
     */
    public void setPortName(String portName) {
        this.portName = portName;
    }

    /**
     * @return the portName
     */
    public String getPortName() {
        return this.portName;
    }

    /**
     * get port type.
     * 
     * @return the portType
     */
    public String getPortType() {
        return this.portType;
    }

    /**
     * set port type.
     * 
     * @param portType
     *            the portType to set
     */
    public void setPortType(String portType) {
        this.portType = portType;
    }

    /**
     * get link port LP no.
     * 
     * @return String LP no
     */
    public String getLpNo() {
        return this.lpNo;
    }

    /**
     * set link port LP no.
     * 
     * @param lpNo
     *            String LP no
     */
    public void setLpNo(String lpNo) {
        this.lpNo = lpNo;
    }

    /**
     * get C-VLAN id.
     * 
     * @return String cvlan
     */
    public String getCVlan() {
        return this.cvlan;
    }

    /**
     * set C-VLAN.
     * 
     * @param cvlan
     *            String
     */
    public void setCVlan(String cvlan) {
        this.cvlan = cvlan;
    }

    /**
     * get s-vlan.
     * 
     * @return String s-vlan
     */
    public String getSVlan() {
        return this.svlan;
    }

    /**
     * set S-vlan.
     * 
     * @param svlan
     */
    public void setSVlan(String svlan) {
        this.svlan = svlan;
    }

    /**
     * Get default vlan.
     * 
     * @return String default vlan
     */
    public String getDefaultVlan() {
        return this.defaultVlan;
    }

    /**
     * Set default vlan.
     * 
     * @param defaultVlan
     *            String
     */
    public void setDefaultVlan(String defaultVlan) {
        this.defaultVlan = defaultVlan;
    }

    /**
     * get port tag.
     * 
     * @return String port tag
     */
    public String getPortTag() {
        return this.portTag;
    }

    /**
     * set port tag.
     * 
     * @param portTag
     *            String port tag
     */
    public void setPortTag(String portTag) {
        this.portTag = portTag;
    }

    /**
     * get vlan priority.
     * 
     * @return String vlan priority
     */
    public String getVlanPriority() {
        return this.vlanPriority;
    }

    /**
     * Set vlan priority.
     * 
     * @param vlanPriority
     *            String vlan priority string
     */
    public void setVlanPriority(String vlanPriority) {
        this.vlanPriority = vlanPriority;
    }

    /**
     * get work mode.
     * 
     * @return String work mode
     */
    public String getWorkMode() {
        return this.workMode;
    }

    /**
     * set work mode.
     * 
     * @param workMode
     *            String work mode string
     */
    public void setWorkMode(String workMode) {
        this.workMode = workMode;
    }

    /**
     * Compare with passed-in obj by LP no.
     * 
     * @param obj
     *            Object
     * @return int
     */
    public int compareTo(Object obj) {
        // Null sorts before this object; the result is the numeric LP difference, so both LP
        // numbers must parse as integers or sorting throws.
        if (obj == null) {
            return -1;
        }
        TELinkPortInfo compareport = (TELinkPortInfo) obj;
        // LP numbers such as 28673 are small enough that this subtraction cannot overflow.
        int comparablenum = (Integer.parseInt(lpNo))
                - (Integer.parseInt(compareport.getLpNo()));
        return comparablenum;
    }

    /**
     * Is same with object: equal LP no, port id, C-VLAN and S-VLAN.
     * 
     * @param anObject
     *            Object
     * @return boolean
     */
    public boolean equals(Object anObject) {
        if (this == anObject) {
            return true;
        }
        if (anObject instanceof TELinkPortInfo) {
            TELinkPortInfo anotherObj = (TELinkPortInfo) anObject;
            String lpNo = anotherObj.getLpNo();
            String portId = anotherObj.getPortId();
            String cvlan = anotherObj.getCVlan();
            String svlan = anotherObj.getSVlan();
            // Two entries on the same LP and port but with different VLANs are distinct, which
            // allows several PB links on one LP.
            if ((this.lpNo.equals(lpNo)) && (this.portId.equals(portId))
                    && (this.cvlan.equals(cvlan))
                    && (this.svlan.equals(svlan))) {
                return true;
            }
        }
        return false;
    }

    /** 
     * get Hash code.
     * 
     * @return int
     */
    public int hashCode() {
        int result = HASHCODE_INITVALUE;
        // Both lpNo values must be numeric; the default empty lpNo makes hashCode throw
        // NumberFormatException.
        result = HASHCODE_MULTIPLIED * result + Integer.parseInt(this.lpNo);

        return result;
    }

    /**
     * @return the linkType
     */
    public String getLinkType() {
        return this.linkType;
    }

    /**
     * @param linkType
     *            the linkType to set
     */
    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

}
