package com.huawei.vmf.adapter.fservice.inventory.model.entity;

/**
 * <p>
 * 子插槽实体类.
 * </p>
 */
public class SubSlot extends Holder {

    /**
	 *serialversionuid
	 */
	private static final long serialVersionUID = 8412499372157600962L;

	/**
	 *槽位ID
	 */
	public static final String SLOT_ID = "slotID";
    /**
     * 	子槽位
     */
    public static final String SUBSLOT_ID = "subSlotID";

    /**
     * 	单板ID
     */
    private Integer boardID;
    
    /**
     * 槽位ID
     */
    private Integer slotID;

    /**
     * <p>
     *   无参构造方法
     * </p>
     */
    public SubSlot() {
        super();
    }

    /**
     * <p>
     *   含参构造方法
     * </p>
     * @param subSlot 源子槽位
     */
    public SubSlot(SubSlot subSlot) {
        super(subSlot);
        if (subSlot == null) {
            return;
        }
        // Only slot and board are copied here; chassis and other inherited state come from the
        // superclass copy.
        this.slotID = subSlot.getSlotID();
        this.boardID = subSlot.getBoardID();
    }

    /**
     * <p>
     * get boardID
     * </p>
     *
     * @return boardID Integer
     * @see #boardID
     */
    public final Integer getBoardID() {
        return boardID;
    }

    /**
     * <p>
     * get slotID
     * </p>
     *
     * @return slotID Integer
     * @see #slotID
     */
    public final Integer getSlotID() {
        return slotID;
    }

	/**
     * <p>
     * get sub slot id parent relative id(parent relative position index number).
     * </p>
     * @return sub slot id(parent relative position index number)
     */
    public Integer getSubSlotID() {
        // The sub-slot number is the position relative to the parent board, not a separate field.
        return parentRelPosition;
    }

    /**
     * <p>
     *   set parent(parent relative).
     * </p>
     * @param board the parent board
     */
    public void setParent(Board board) {
		// The parent is applied only when the board has a chassis ID; otherwise device, chassis,
		// slot and board stay unchanged.
		if (board != null && board.getChassisID() != null) {
			setDevID(board.getDevID());
            this.chassisID = board.getChassisID();
            this.slotID = board.getSlotID();
            // The board number stored here is the board's own position relative to its parent.
            this.boardID = board.getParentRelPosition();
        }
    }

    /**
     * <p>
     *   set sub slotID id
     * </p>
     * @param subSlotID subSlotID
     */
    public void setSubSlotID(Integer subSlotID) {
        // Writes the shared relative position, so getParentRelPosition returns the same value.
        this.parentRelPosition = subSlotID;

    }

    /*
     * @return 返回SubSlot对象信息的string值
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SubSlot [devID=");
        builder.append(getDevID());
        builder.append(", chassisID=");
        builder.append(chassisID);
        builder.append(", slotID=");
        builder.append(slotID);
        builder.append(", boardID=");
        builder.append(boardID);
        builder.append(", index=");
        builder.append(entIndex);
        builder.append(", name=");
        builder.append(name);
        builder.append("]");
        return builder.toString();
    }

	public void setBoardID(Integer boardID) {
		this.boardID = boardID;
	}

	public void setSlotID(Integer slotID) {
		this.slotID = slotID;
	}
}
