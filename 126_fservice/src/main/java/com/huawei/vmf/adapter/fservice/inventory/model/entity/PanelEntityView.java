package com.huawei.vmf.adapter.fservice.inventory.model.entity;

/**
 * @description 设备面板实体视图，是端口相关的兼容类，携带端口的属性。
 */
public class PanelEntityView extends PhyEntity {

    /**
     * These string constants hold the property names used to address fields by name, matching the
     * field names declared below.
     */
    public static final String ADMIN_STATUS = "adminStatus";

    public static final String CHASSIS_ID = "chassisID";

    public static final String MO_INVPORTTYPE = "portTypeInvPortType";

    public static final String OPT_EQUIPPED = "opticalIsEquipped";

    public static final String OPT_TRANSMODE = "optTransMode";

    /**
     * 槽位id
     */
    public static final String SLOT_ID = "slotID";

    /**
     * 子槽位id
     */
    public static final String SUB_SLOT_ID = "subSlotID";

    /**
     * 扩展子槽位id
     */
    public static final String EXTEND_SUB_SLOT_ID = "extendSubSlotID";

    /**
     * <p>
     * serialVersionUID
     * </p>
     */
    private static final long serialVersionUID = -5482036275746429458L;

    /**
     * All attributes are boxed, so null means the value was never set and callers must check
     * before unboxing.
     */
    private Integer adminStatus;

    private Integer boardID;

    private Integer chassisID;

    private Integer direction;

    private Integer mediumType;

    private Integer opticalIsEquipped;

    private Integer optTransMode;

    private Integer portType;

    private Integer slotID;

    private Integer speed;

    // 子卡id
    private Integer subCardID;

    // 子卡类型名称
    private String subCardTypeName;

    private Integer subSlotID;

    // 扩展子槽位编号
    private Integer extendSubSlotID;

    // 为了兼容保留,端口逻辑类型
    private Integer svcType;

    // 为了兼容保留: 0:物理端口,1:逻辑端口
    private Integer isLogic = 0;

    /**
     * <p>
     * Port
     * </p>
     */
    public PanelEntityView() {
    }

    /**
     * <p>
     * Port
     * </p>
     *
     * @param port Port
     */
    public PanelEntityView(PanelEntityView port) {
        // The superclass copy runs first, so a null source still reaches super before the early
        // return here.
        super(port);
        if (port == null) {
            return;
        }
        // Only location, admin status, direction, service type and extended sub-slot are copied;
        // medium type, optical fields, port type, speed, sub-card type name and isLogic keep their
        // defaults in the copy.
        this.adminStatus = port.getAdminStatus();
        this.chassisID = port.getChassisID();
        this.slotID = port.getSlotID();
        this.boardID = port.getBoardID();
        this.subSlotID = port.getSubSlotID();
        this.subCardID = port.getSubCardID();
        this.direction = port.getDirection();
        this.svcType = port.getSvcType();
        this.extendSubSlotID = port.getExtendSubSlotID();
    }

    /**
     * <p>
     * toString
     * </p>
     *
     * @return String
     */
    @Override
    public String toString() {
        // Only the location identifiers are printed here; status and port attributes are left out,
        // and the superclass text follows the closing bracket.
        return "Port [boardID=" + this.boardID + ", chassisID=" + this.chassisID + ", slotID=" + this.slotID
                + ", subCardID=" + this.subCardID + ", subSlotID=" + this.subSlotID + "]" + super.toString();
    }

    /**
     * <p>
     * get adminStatus
     * </p>
     *
     * @return Integer adminStatus
     * @see #adminStatus
     */
    public Integer getAdminStatus() {
        return this.adminStatus;
    }

    /**
     * <p>
     * get boardID
     * </p>
     *
     * @return Integer boardID
     * @see #boardID
     */
    public Integer getBoardID() {
        return this.boardID;
    }

    /**
     * <p>
     * get chassisID
     * </p>
     *
     * @return Integer chassisID
     * @see #chassisID
     */
    public Integer getChassisID() {
        return this.chassisID;
    }

    public Integer getDirection() {
        return direction;
    }

    /**
     * <p>
     * get mediumType
     * </p>
     *
     * @return Integer mediumType
     * @see #mediumType
     */
    public Integer getMediumType() {
        return this.mediumType;
    }

    public Integer getOpticalIsEquipped() {
        return opticalIsEquipped;
    }

    public Integer getOptTransMode() {
        return optTransMode;
    }

    public Integer getPortType() {
        return portType;
    }

    /**
     * <p>
     * get slotID
     * </p>
     *
     * @return Integer slotID
     * @see #slotID
     */
    public Integer getSlotID() {
        return this.slotID;
    }

    public Integer getSpeed() {
        return speed;
    }

    /**
     * <p>
     * get subCardID
     * </p>
     *
     * @return Integer subCardID
     * @see #subCardID
     */
    public Integer getSubCardID() {
        return this.subCardID;
    }

    public String getSubCardTypeName() {
        return subCardTypeName;
    }

    /**
     * <p>
     * get subSlotID
     * </p>
     *
     * @return Integer subSlotID
     * @see #subSlotID
     */
    public Integer getSubSlotID() {
        return this.subSlotID;
    }

    public Integer getExtendSubSlotID() {
        return extendSubSlotID;
    }

    /**
     * <p>
     * get svcType
     * </p>
     *
     * @return Integer svcType
     * @see #svcType
     */
    public Integer getSvcType() {
        return this.svcType;
    }

    /**
     * <p>
     * get isLogic
     * </p>
     *
     * @return Integer isLogic
     * @see #isLogic
     */
    public Integer getIsLogic() {
        return this.isLogic;
    }

    /**
     * <p>
     * set adminStatus
     * </p>
     *
     * @param adminStatus Integer
     */
    public void setAdminStatus(Integer adminStatus) {
        this.adminStatus = adminStatus;
    }

    /**
     * <p>
     * set boardID
     * </p>
     *
     * @param boardID Integer
     */
    public void setBoardID(Integer boardID) {
        this.boardID = boardID;
    }

    /**
     * <p>
     * set chassisID
     * </p>
     *
     * @param chassisID Integer
     */
    public void setChassisID(Integer chassisID) {
        this.chassisID = chassisID;
    }

    /**
     * <p>
     * set direction
     * </p>
     *
     * @param direction Integer
     */
    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    /**
     * <p>
     * set mediumType
     * </p>
     *
     * @param mediumType Integer
     */
    public void setMediumType(Integer mediumType) {
        this.mediumType = mediumType;
    }

    public void setOpticalIsEquipped(Integer opticalIsEquipped) {
        this.opticalIsEquipped = opticalIsEquipped;
    }

    public void setOptTransMode(Integer optTransMode) {
        this.optTransMode = optTransMode;
    }

    public void setPortType(Integer portType) {
        this.portType = portType;
    }

    /**
     * <p>
     * set slotID
     * </p>
     *
     * @param slotID Integer
     */
    public void setSlotID(Integer slotID) {
        this.slotID = slotID;
    }

    public void setSpeed(Integer speed) {
        this.speed = speed;
    }

    /**
     * <p>
     * set subCardID
     * </p>
     *
     * @param subCardID Integer
     */
    public void setSubCardID(Integer subCardID) {
        this.subCardID = subCardID;
    }

    public void setSubCardTypeName(String subCardTypeName) {
        this.subCardTypeName = subCardTypeName;
    }

    /**
     * <p>
     * set subSlotID
     * </p>
     *
     * @param subSlotID Integer
     */
    public void setSubSlotID(Integer subSlotID) {
        this.subSlotID = subSlotID;
    }

    public void setExtendSubSlotID(Integer extendSubSlotID) {
        this.extendSubSlotID = extendSubSlotID;
    }

    /**
     * <p>
     * set svcType
     * </p>
     *
     * @param svcType Integer
     */
    public void setSvcType(Integer svcType) {
        this.svcType = svcType;
    }

    /**
     * <p>
     * set isLogic
     * </p>
     *
     * @param isLogic Integer
     */
    public void setIsLogic(Integer isLogic) {
        this.isLogic = isLogic;
    }
}
