/*
 * Holds a port's data on top of the entity fields kept by EntityInfo and renders it as one
 * self-closing port XML element. An instance comes either from a device type and version, with the
 * port fields at their defaults, or from an existing EntityInfo whose values are copied into the
 * superclass constructor. Setting the position also derives splitID from the text after the colon.
 * The medium type and transmission mode setters store the result of getNmsEnumValue rather than
 * the raw text. toXmlInfo reads all state through getters, so it reflects whatever the setters
 * last stored.
 */
package com.huawei.vmf.adapter.panel.data;

import com.huawei.vmf.common.commonutil.CommonUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PortInfo extends EntityInfo {

    /**
     * The raw text is not kept: getNmsEnumValue is called with the key "mediumTypeOfEthPort" and
     * whatever it returns is stored, and toXmlInfo later writes that value as the
     * ethPortMediumType attribute.
     */
    public void setMediumTypeOfEthPort(String mediumTypeOfEthPort) {
        this.mediumTypeOfEthPort = getNmsEnumValue("mediumTypeOfEthPort", mediumTypeOfEthPort);
    }

    /**
     * Same mapping as the medium type setter, keyed by "optTransMode"; until this runs the field
     * keeps its empty-string initializer, which toXmlInfo writes as optTransMode="".
     */
    public void setOptTransMode(String optTransMode) {
        this.optTransMode = getNmsEnumValue("optTransMode", optTransMode);
    }

    /**
     * MAC address of the port.
     */
    private String macAddress;

    /**
     * Maximum transmission unit (MTU).
     */
    private Integer mtu;

    /**
     * Speed of the port.
     */
    private Integer speed;

    /**
     * Duplex mode of the port.
     */
    private String duplex;

    /**
     * Loopback mode of the port.
     */
    private String loopbackMode;

    /**
     * Laser wave length.
     */
    private String laserWaveLength;

    /**
     * Fiber type.
     */
    private String fiberType;

    /**
     * Transmission distance.
     */
    private String transmitDistance;

    /**
     * Media type of the Ethernet interface.
     */
    private String mediumTypeOfEthPort;

    /**
     * Indicates whether the SFP or XFP is inserted into the chassis.
     */
    private Boolean sfpIsEquipped;

    /**
     * Transmission working mode of optical module.
     */
    private String optTransMode = "";

    /**
     * Name of the manufacturer of the optical module.
     */
    private String sfpMfgName;

    /**
     * Manufacturing date of the optical module.
     */
    private String sfpManufactureDate;

    /**
     * Uptime of the port.
     */
    private String lastUpTime;

    /**
     * Downtime of the port.
     */
    private String lastDownTime;

    /**
     * Written unchanged into the alarmLevel attribute; stays 5 unless setAlarmLevel is called.
     */
    private Integer alarmLevel = 5;

    /**
     * Chassis ID.
     */
    private Integer chassisID = 1;

    /**
     * Slot ID.
     */
    private Integer slotID = 1;

    /**
     * Sub-slot ID.
     */
    private Integer subSlotID = 1;

    /**
     * Port ID.
     */
    private Integer portID = 1;

    /**
     * Hardware type of the port.
     */
    private String portHardType = "";

    /**
     * Split ID, taken from the part of the position after the colon; -1 if there is none.
     */
    private Integer splitID = -1;

    /**
     * Appended to the XML as it is, without encodeXml, so a null value appears as the text null.
     */
    private String displayName;

    /**
     * Unlike displayName, passed through CommonUtil.encodeXml before it is written as the
     * ifDescription attribute.
     */
    private String ifDescription;

    /**
     * Used only by setEntPosition, to report a split id that is not a number.
     */
    private static final Logger logger = LoggerFactory.getLogger(PortInfo.class);

    /**
     * Only the device type and version reach the superclass. Every port field keeps its
     * initializer: chassis, slot, sub-slot and port ids are 1, splitID is -1 and alarmLevel is 5
     * until set.
     */
    public PortInfo(String devType, String devVersion) {
        super(devType, devVersion);
    }

    /**
     * The arguments are positional, so their order must match the superclass constructor's
     * parameter list; swapping two values of the same type would still compile and put them in the
     * wrong fields.
     */
    public PortInfo(EntityInfo ent) {
        super(ent.getDevType(),
                ent.getDevVersion(),
                ent.getEntIndex(),
                ent.getEntName(),
                ent.getEntDescr(),
                ent.getEntAlias(),
                ent.getEntClass(),
                ent.getEntType(),
                ent.getEntContainedIn(),
                ent.getStandbyStatus(),
                ent.getEntParentRelPos(),
                ent.getEntHardwarRev(),
                ent.getEntFirmwareRev(),
                ent.getEntSoftwareRev(),
                ent.getEntPosition(),
                ent.getEntAdminStatus(),
                ent.getEntOperStatus(),
                ent.getChassisIndex(),
                ent.getIsResetable(),
                ent.getIsSwitchable(),
                ent.getEntMfgName(),
                ent.getEntManufactureDate(),
                ent.getEntIsFRU(),
                ent.getEntBomId(),
                ent.getEntBomEnDesc(),
                ent.getEntModelName(),
                ent.getEntSerialNum(),
                ent.getEntAssetID()
        );
        // Java runs this class's field initializers, including splitID = -1, only after super(...)
        // returns, so the split id has to be derived here from the copied position. setEntPosition
        // calls contains on the position, so a null position throws.
        this.setEntPosition(ent.getEntPosition());
    }

    @Override
    public String toXmlInfo() {
        // Values go through StringBuffer.append, so Integers and Booleans print via toString and a
        // null getter result prints as null; attributes come out in the fixed order below.
        StringBuffer buffer = new StringBuffer();
        buffer.append("<port ");
        //mandatory attributes
        //index,position,slotID,subSlotID,class,type,name,description,containedIndex,parentPosition,operStatus,adminStatus,alarmLevel

        //attribute: index
        buffer.append("index=\"");
        buffer.append(this.getEntIndex());
        buffer.append("\" ");

        //attribute: position
        buffer.append("position=\"");
        buffer.append(this.getEntPosition());
        buffer.append("\" ");

        //attribute: slotID
        buffer.append("slotID=\"");
        // Taken from the field, which defaults to 1; it is not derived from the position string.
        buffer.append(this.getSlotID());
        buffer.append("\" ");

        //attribute: subSlotID
        buffer.append("subSlotID=\"");
        buffer.append(this.getSubSlotID());
        buffer.append("\" ");

        //attribute: class
        buffer.append("class=\"");
        buffer.append(this.getEntClass());
        buffer.append("\" ");

        //attribute: type
        buffer.append("type=\"");
        buffer.append(this.getEntType());
        buffer.append("\" ");

        //attribute: name
        buffer.append("name=\"");
        buffer.append(this.getEntName());
        buffer.append("\" ");

        //attribute: description
        buffer.append("description=\"");
        // Only this value and ifDescription are passed through CommonUtil.encodeXml; every other
        // attribute is inserted as its getter returns it.
        buffer.append(CommonUtil.encodeXml(this.getEntDescr()));
        buffer.append("\" ");

        //attribute: containedIndex
        buffer.append("containedIndex=\"");
        buffer.append(this.getEntContainedIn());
        buffer.append("\" ");

        //attribute: parentPosition
        buffer.append("parentPosition=\"");
        buffer.append(this.getEntParentRelPos());
        buffer.append("\" ");

        //attribute: operStatus
        buffer.append("operStatus=\"");
        buffer.append(this.getEntOperStatus());
        buffer.append("\" ");

        //attribute: adminStatus
        buffer.append("adminStatus=\"");
        buffer.append(this.getEntAdminStatus());
        buffer.append("\" ");

        //attribute: alarmLevel
        buffer.append("alarmLevel=\"");
        // For a port built without setAlarmLevel this writes alarmLevel="5".
        buffer.append(this.getAlarmLevel());
        buffer.append("\" ");

        
        //optional attributes
        //ethPortMediumType,sfpIsEquipped,optTransMode,displayName,ifDescription,portHardType
        
        //attribute: ethPortMediumType
        buffer.append(" ethPortMediumType=\"");
        buffer.append(this.getMediumTypeOfEthPort());
        buffer.append("\" ");

        //attribute: sfpIsEquipped
        buffer.append("sfpIsEquipped=\"");
        // A Boolean that was never set prints as null, giving sfpIsEquipped="null"; otherwise it
        // prints true or false.
        buffer.append(this.getSfpIsEquipped());
        buffer.append("\" ");

        //attribute: optTransMode
        buffer.append("optTransMode=\"");
        buffer.append(this.getOptTransMode());
        buffer.append("\" ");

        //attribute: displayName
        buffer.append("displayName=\"");
        buffer.append(this.getDisplayName());
        buffer.append("\" ");

        //attribute: ifDescription
        buffer.append("ifDescription=\"");
        buffer.append(CommonUtil.encodeXml(this.getIfDescription()));
        buffer.append("\" ");

        //attribute: portHardType
        buffer.append("portHardType=\"");
        // portHardType starts as an empty string, so an unset value writes portHardType="" rather
        // than null.
        buffer.append(this.getPortHardType());
        buffer.append("\" ");

        // The element is self-closing and carries no children; the trailing newline keeps
        // concatenated elements one per line.
        buffer.append("/>");
        buffer.append("\n");
        return buffer.toString();
    }

    @Override
    public final void setEntPosition(final String entPosition) {
        /**
         * The part of the position after the colon, e.g. "1" in "2-0-0-0:1", is the split id; it stays -1 if there
         * is no colon or the part is not a number.
         */
        super.setEntPosition(entPosition);
        // Reset first, so that a new position without a colon clears a split id derived from an
        // earlier position.
        this.splitID = -1;
        if (entPosition.contains(":")) {
            // Everything after the first colon is parsed: "2-0-0-0:1" gives 1, while "2-0-0-0:1:3"
            // yields "1:3", which fails and leaves -1. A trailing colon yields an empty string,
            // which also fails.
            String splitIdStr = entPosition.substring(entPosition.indexOf(":") + 1);
            try {
                // Integer.valueOf accepts a leading sign, so a position ending in ":-2" stores -2
                // rather than falling back.
                this.splitID = Integer.valueOf(splitIdStr);
            } catch (NumberFormatException e) {
                // The exception is swallowed after the unparsed text is logged, so callers never
                // see a failure, only splitID staying -1.
                logger.warn("parse string to integer exception, return default value:{}", splitIdStr);
            }
        }
    }

    public String getMacAddress() {
        return macAddress;
    }

    public Integer getMtu() {
        return mtu;
    }

    public Integer getSpeed() {
        return speed;
    }

    public String getDuplex() {
        return duplex;
    }

    public String getLoopbackMode() {
        return loopbackMode;
    }

    public String getLaserWaveLength() {
        return laserWaveLength;
    }

    public String getFiberType() {
        return fiberType;
    }

    public String getTransmitDistance() {
        return transmitDistance;
    }

    public String getMediumTypeOfEthPort() {
        return mediumTypeOfEthPort;
    }

    public Boolean getSfpIsEquipped() {
        return sfpIsEquipped;
    }

    public String getOptTransMode() {
        return optTransMode;
    }

    public String getSfpMfgName() {
        return sfpMfgName;
    }

    public String getSfpManufactureDate() {
        return sfpManufactureDate;
    }

    public String getLastUpTime() {
        return lastUpTime;
    }

    public String getLastDownTime() {
        return lastDownTime;
    }

    public Integer getAlarmLevel() {
        return alarmLevel;
    }

    public Integer getChassisID() {
        return chassisID;
    }

    public Integer getSlotID() {
        return slotID;
    }

    public Integer getSubSlotID() {
        return subSlotID;
    }

    public Integer getPortID() {
        return portID;
    }

    public String getPortHardType() {
        return portHardType;
    }

    /**
     * Reflects whichever of setEntPosition or setSplitID ran last.
     */
    public Integer getSplitID() {
        return splitID;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getIfDescription() {
        return ifDescription;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setMtu(Integer mtu) {
        this.mtu = mtu;
    }

    public void setSpeed(Integer speed) {
        this.speed = speed;
    }

    public void setDuplex(String duplex) {
        this.duplex = duplex;
    }

    public void setLoopbackMode(String loopbackMode) {
        this.loopbackMode = loopbackMode;
    }

    public void setLaserWaveLength(String laserWaveLength) {
        this.laserWaveLength = laserWaveLength;
    }

    public void setFiberType(String fiberType) {
        this.fiberType = fiberType;
    }

    public void setTransmitDistance(String transmitDistance) {
        this.transmitDistance = transmitDistance;
    }

    public void setSfpIsEquipped(Boolean sfpIsEquipped) {
        this.sfpIsEquipped = sfpIsEquipped;
    }

    public void setSfpMfgName(String sfpMfgName) {
        this.sfpMfgName = sfpMfgName;
    }

    public void setSfpManufactureDate(String sfpManufactureDate) {
        this.sfpManufactureDate = sfpManufactureDate;
    }

    public void setLastUpTime(String lastUpTime) {
        this.lastUpTime = lastUpTime;
    }

    public void setLastDownTime(String lastDownTime) {
        this.lastDownTime = lastDownTime;
    }

    public void setAlarmLevel(Integer alarmLevel) {
        this.alarmLevel = alarmLevel;
    }

    public void setChassisID(Integer chassisID) {
        this.chassisID = chassisID;
    }

    public void setSlotID(Integer slotID) {
        this.slotID = slotID;
    }

    public void setSubSlotID(Integer subSlotID) {
        this.subSlotID = subSlotID;
    }

    public void setPortID(Integer portID) {
        this.portID = portID;
    }

    public void setPortHardType(String portHardType) {
        this.portHardType = portHardType;
    }

    /**
     * Sets the split id without touching the position; a later setEntPosition replaces this value
     * with one parsed from the new position.
     */
    public void setSplitID(Integer splitID) {
        this.splitID = splitID;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setIfDescription(String ifDescription) {
        this.ifDescription = ifDescription;
    }

}
