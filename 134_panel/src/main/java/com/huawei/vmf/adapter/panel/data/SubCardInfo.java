/*
 * Holds a sub-board's data on top of the entity fields kept by EntityInfo and writes it as one
 * self-closing subcard XML element. It is built either from a device type and version or by
 * copying an existing EntityInfo's values into the superclass constructor. When rendering,
 * containedIndex and parentPosition come from containerParentIn and containerParentRelPos if those
 * are set, and otherwise from the inherited entity values. The port map is only stored and handed
 * back; toXmlInfo does not read it, nor the subcard index, subcard position, chassis id or
 * sub-slot id.
 */
package com.huawei.vmf.adapter.panel.data;

import com.huawei.vmf.common.commonutil.CommonUtil;

import java.util.Map;

public class SubCardInfo extends EntityInfo {
    /**
     * Info map of the ports contained in the sub-board.
     */
    private Map<Integer, PortInfo> mapPortInfo;

    /**
     * Parent subcard index of current subcard.
     */
    private Integer containerParentIn;

    /**
     * Parent subcard location relative position of current subcard.
     */
    private Integer containerParentRelPos;

    /**
     * Alarm level of the subcard.
     */
    private Integer alarmLevel = 5;

    /**
     * Kept only for callers: toXmlInfo writes getEntIndex as the index attribute and never reads
     * this field, nor subcardPosition.
     */
    private Integer subcardIndex;

    /**
     * subcard position.
     */
    private String subcardPosition;

    /**
     * Subboard type
     */
    private String cardType;

    /**
     * Subboard abbreviation.
     */
    private String cardHardType;

    /**
     * port count contained in this subcard
     */
    private Integer portNum;

    /**
     * subcard init status.
     */
    private String initStatus;

    /**
     * EPLD version.
     */
    private String epldVersion;

    /**
     * Printed circuit board version.
     */
    private String pcbVersion;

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
     * Extended sub-slot ID.
     */
    private Integer extendSubSlotID = -1;

    /**
     * whether pic exists
     */
    private Boolean hasPic;

    /**
     * Chassis, slot and sub-slot ids start at 1, extendSubSlotID at -1 and alarmLevel at 5; every
     * other subcard field, including the port map, starts null.
     */
    public SubCardInfo(String devType, String devVersion) {
        super(devType, devVersion);
    }

    /**
     * Copies the entity's values positionally, so their order must match the superclass
     * constructor's parameter list; the subcard-specific fields keep their initializers.
     */
    public SubCardInfo(EntityInfo entityInfo) {

        super(
                entityInfo.getDevType(),
                entityInfo.getDevVersion(),
                entityInfo.getEntIndex(),
                entityInfo.getEntName(),
                entityInfo.getEntDescr(),
                entityInfo.getEntAlias(),
                entityInfo.getEntClass(),
                entityInfo.getEntType(),
                entityInfo.getEntContainedIn(),
                entityInfo.getStandbyStatus(),
                entityInfo.getEntParentRelPos(),
                entityInfo.getEntHardwarRev(),
                entityInfo.getEntFirmwareRev(),
                entityInfo.getEntSoftwareRev(),
                entityInfo.getEntPosition(),
                entityInfo.getEntAdminStatus(),
                entityInfo.getEntOperStatus(),
                entityInfo.getChassisIndex(),
                entityInfo.getIsResetable(),
                entityInfo.getIsSwitchable(),
                entityInfo.getEntMfgName(),
                entityInfo.getEntManufactureDate(),
                entityInfo.getEntIsFRU(),
                entityInfo.getEntBomId(),
                entityInfo.getEntBomEnDesc(),
                entityInfo.getEntModelName(),
                entityInfo.getEntSerialNum(),
                entityInfo.getEntAssetID()
        );

    }

    /**
     * The containedIndex and parentPosition locals are resolved first: a non-null
     * containerParentIn or containerParentRelPos wins over the inherited getEntContainedIn or
     * getEntParentRelPos value. Both land in an int, so the chosen value is unboxed before it is
     * written.
     */
    @Override
    public String toXmlInfo() {
        //if the attribute of the subCardInfo not set value, get value from the element of entityInfo.
        int containedIndex = this.getContainerParentIn() == null ?
                this.getEntContainedIn() : this.getContainerParentIn();
        // Example: with containerParentRelPos null and an entity relative position of 3,
        // parentPosition is 3; after setContainerParentRelPos(5) it is 5, whatever the entity
        // holds.
        int parentPosition = this.getContainerParentRelPos() == null ?
                this.getEntParentRelPos() : this.getContainerParentRelPos();

        // Values are added through StringBuffer.append, so Integers and Booleans print via
        // toString and a null getter result prints as null.
        StringBuffer buffer = new StringBuffer();
        buffer.append("<subcard ");
        //mandatory attributes
        //index,position,slotID,class,type,name,description,containedIndex,parentPosition,hardwareRev,
        //firmwareRev,softwareRevtype,operStatus,alarmLevel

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
        // Taken from the field, default 1; the chassis and sub-slot ids are not written at all.
        buffer.append(this.getSlotID());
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
        // Only the description goes through CommonUtil.encodeXml; every other attribute, including
        // names and versions, is inserted as its getter returns it.
        buffer.append(CommonUtil.encodeXml(this.getEntDescr()));
        buffer.append("\" ");

        //attribute: containedIndex
        buffer.append("containedIndex=\"");
        // The resolved local is written, not getEntContainedIn, so a set containerParentIn shows
        // up here.
        buffer.append(containedIndex);
        buffer.append("\" ");

        //attribute: parentPosition
        buffer.append("parentPosition=\"");
        buffer.append(parentPosition);
        buffer.append("\" ");

        //attribute: hardwareRev
        buffer.append("hardwareRev=\"");
        buffer.append(this.getEntHardwarRev());
        buffer.append("\" ");

        //attribute: firmwareRev
        buffer.append("firmwareRev=\"");
        buffer.append(this.getEntFirmwareRev());
        buffer.append("\" ");

        //attribute: softwareRevtype
        buffer.append("softwareRevtype=\"");
        // The attribute is spelled softwareRevtype and carries the software revision; readers of
        // this XML must look it up under that name.
        buffer.append(this.getEntSoftwareRev());
        buffer.append("\" ");

        //attribute: operStatus
        buffer.append("operStatus=\"");
        buffer.append(this.getEntOperStatus());
        buffer.append("\" ");

        //attribute: alarmLevel
        buffer.append("alarmLevel=\"");
        // Writes alarmLevel="5" unless setAlarmLevel changed it.
        buffer.append(this.getAlarmLevel());
        buffer.append("\" ");

        
        //optional attributes
        //hasPic,cardType,cardHardType,portNum,initStatus,epldVersion,pcbVersion,extendSubSlotID,hasAlarmLight,serialNum,isResetable
        
        //attribute: hasPic
        buffer.append("hasPic=\"");
        // hasPic starts null, so an unset value prints hasPic="null".
        buffer.append(this.getHasPic());
        buffer.append("\" ");

        //attribute: cardType
        buffer.append("cardType=\"");
        buffer.append(this.getCardType());
        buffer.append("\" ");

        //attribute: cardHardType
        buffer.append("cardHardType=\"");
        buffer.append(this.getCardHardType());
        buffer.append("\" ");

        //attribute: portNum
        buffer.append("portNum=\"");
        // Set independently of the port map; nothing here checks it against the map's size.
        buffer.append(this.getPortNum());
        buffer.append("\" ");

        //attribute: initStatus
        buffer.append("initStatus=\"");
        buffer.append(this.getInitStatus());
        buffer.append("\" ");

        //attribute: epldVersion
        buffer.append("epldVersion=\"");
        buffer.append(this.getEpldVersion());
        buffer.append("\" ");

        //attribute: pcbVersion
        buffer.append("pcbVersion=\"");
        buffer.append(this.getPcbVersion());
        buffer.append("\" ");

        //attribute: extendSubSlotID
        buffer.append("extendSubSlotID=\"");
        // Prints -1 unless setExtendSubSlotID was called.
        buffer.append(this.getExtendSubSlotID());
        buffer.append("\" ");

        //attribute: hasAlarmLight
        buffer.append("hasAlarmLight=\"");
        // A constant: every subcard is written with hasAlarmLight="false", whatever its state.
        buffer.append(false);
        buffer.append("\" ");

        //attribute: serialNum
        buffer.append("serialNum=\"");
        // serialNum and isResetable come from inherited getters; no field of this class feeds
        // them.
        buffer.append(this.getSerialNum());
        buffer.append("\" ");

        //attribute: isResetable
        buffer.append("isResetable=\"");
        buffer.append(this.getIsResetable());
        buffer.append("\" ");

        // Self-closing, so the ports in mapPortInfo are never nested here; the newline keeps
        // concatenated elements one per line.
        buffer.append("/>");
        buffer.append("\n");
        return buffer.toString();
    }

    public Map<Integer, PortInfo> getMapPortInfo() {
        return mapPortInfo;
    }

    public Integer getContainerParentIn() {
        return containerParentIn;
    }

    public Integer getContainerParentRelPos() {
        return containerParentRelPos;
    }

    public Integer getAlarmLevel() {
        return alarmLevel;
    }

    public Integer getSubcardIndex() {
        return subcardIndex;
    }

    public String getSubcardPosition() {
        return subcardPosition;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardHardType() {
        return cardHardType;
    }

    public Integer getPortNum() {
        return portNum;
    }

    public String getInitStatus() {
        return initStatus;
    }

    public String getEpldVersion() {
        return epldVersion;
    }

    public String getPcbVersion() {
        return pcbVersion;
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

    public Integer getExtendSubSlotID() {
        return extendSubSlotID;
    }

    public Boolean getHasPic() {
        return hasPic;
    }

    /**
     * Keeps the caller's map itself, not a copy, so later changes the caller makes are visible
     * through getMapPortInfo; the map stays null until this is called.
     */
    public void setMapPortInfo(Map<Integer, PortInfo> mapPortInfo) {
        this.mapPortInfo = mapPortInfo;
    }

    /**
     * A non-null value overrides the entity's contained-in value in the containedIndex attribute;
     * setting null restores the fallback.
     */
    public void setContainerParentIn(Integer containerParentIn) {
        this.containerParentIn = containerParentIn;
    }

    /**
     * Same override rule, applied to the parentPosition attribute.
     */
    public void setContainerParentRelPos(Integer containerParentRelPos) {
        this.containerParentRelPos = containerParentRelPos;
    }

    public void setAlarmLevel(Integer alarmLevel) {
        this.alarmLevel = alarmLevel;
    }

    public void setSubcardIndex(Integer subcardIndex) {
        this.subcardIndex = subcardIndex;
    }

    public void setSubcardPosition(String subcardPosition) {
        this.subcardPosition = subcardPosition;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCardHardType(String cardHardType) {
        this.cardHardType = cardHardType;
    }

    public void setPortNum(Integer portNum) {
        this.portNum = portNum;
    }

    public void setInitStatus(String initStatus) {
        this.initStatus = initStatus;
    }

    public void setEpldVersion(String epldVersion) {
        this.epldVersion = epldVersion;
    }

    public void setPcbVersion(String pcbVersion) {
        this.pcbVersion = pcbVersion;
    }

    public void setChassisID(Integer chassisID) {
        this.chassisID = chassisID;
    }

    /**
     * Written as the slotID attribute; it is not derived from the position.
     */
    public void setSlotID(Integer slotID) {
        this.slotID = slotID;
    }

    public void setSubSlotID(Integer subSlotID) {
        this.subSlotID = subSlotID;
    }

    public void setExtendSubSlotID(Integer extendSubSlotID) {
        this.extendSubSlotID = extendSubSlotID;
    }

    public void setHasPic(Boolean hasPic) {
        this.hasPic = hasPic;
    }
}
