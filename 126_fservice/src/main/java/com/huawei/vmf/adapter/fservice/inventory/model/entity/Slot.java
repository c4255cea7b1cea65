package com.huawei.vmf.adapter.fservice.inventory.model.entity;

/**
 * <p>
 *   插槽实体类.
 * </p>
 */
public class Slot extends Holder {

    /**
	 *serialversionuid
	 */
	private static final long serialVersionUID = 8112053503332504716L;
	
	/**
	 * 槽位ID
	 */
	public static final String SLOT_ID = "slotID";

    /**
     * <p>
     *   无参构造函数
     * </p>
     */
    public Slot() {
        super();
    }

    /**
     * <p>
     *   带参构造函数
     * </p>
     * @param slot    initial parameter
     */
    public Slot(Slot slot) {      
        super(slot);
        if (slot == null) {
            return;
        }
    }

    /**
     * <p>
     *   get slot id parent relative(parent relative position index number).
     * </p>
     * @return slot id (parent relative position index number)
     */
    public Integer getSlotID() {
        // The slot number is not a separate field; it is the position relative to the parent
        // chassis.
        return parentRelPosition;
    }

    /**
     * <p>
     *   set parent.
     * </p>
     * @param chassis    the parent
     */
    public void setParent(Chassis chassis) {
        // The parent is applied only when the chassis has a relative position; otherwise device
        // and chassis IDs are left unchanged.
        if (chassis != null && chassis.getParentRelPosition() != null) {
           setDevID(chassis.getDevID());
            // The chassis number stored here is the chassis's own position relative to its parent.
            this.chassisID = chassis.getParentRelPosition();
        }
    }

    /**
     * <p>
     *   set slot id .
     * </p>
     * @param slotID    (parent relative position index number)
     */
    public void setSlotID(Integer slotID) {
        // Writes the shared relative position, so this also changes what getParentRelPosition
        // returns.
        this.parentRelPosition = slotID;
    }

    /**
     * <p>
     *   toString .
     * </p>
     * @return Slot information
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Slot [devID=");
        builder.append(getDevID());
        builder.append(", chassisID=");
        builder.append(getChassisID());
        builder.append(", slotID=");
        builder.append(getParentRelPosition());
        builder.append(", slotIndex=");
        builder.append(getEntIndex());
        builder.append(", name=");
        builder.append(getName());
        builder.append(", entPosition=");
        builder.append(getEntPosition());
        builder.append("]");
        return builder.toString();
    }
}
