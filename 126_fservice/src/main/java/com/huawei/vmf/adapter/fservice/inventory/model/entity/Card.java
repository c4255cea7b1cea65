package com.huawei.vmf.adapter.fservice.inventory.model.entity;

/**
 * 
 * 接口卡
 *
 */
public abstract class Card extends PlaceableUnit {

    /**
     * Serialized form identifier. Changing it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = -1193641995587330726L;

    /**
     * slot position
     */
    public static final String SLOT_ID = "slotID";
    
    /**
     * the chassis id
     */
    public static final String CHASSIS_ID = "chassisID";

    /**
     * the uptime for card<br>
	 * 设备启动时间
     */
    protected String upTime;

    /**
     * the slot id for card<br>
	 * slot 号
     */
    protected Integer slotID;

    /**
     * the chassis id for card<br>
	 * 框号
     */
    protected Integer chassisID;

    
	/**
	 * 获取框号方式 true-供外部获取所有 false-供内部
	 */
	private boolean queryAllChassisID;
    
    /**
     * Instantiates a new card.
     */
    public Card() {
        super();
    }

    /**
     * Instantiates a new card.
     *
     * @param mo the mo
     */
    public Card(Card mo) {
        // The parent copy runs before this null check, so the whole chain tolerates a null source.
        super(mo);
        
        if (mo == null) {
            return;
        }
        
        this.upTime = mo.getUpTime();
        this.slotID = mo.getSlotID();
        this.chassisID = mo.getChassisID();
    }

    @Override
    public String toString() {
        // Card's fields are printed before the BasicEntity text, which is appended by
        // super.toString().
        return "Card [chassisID=" + chassisID + ", slotID=" + slotID + "]"
                + super.toString();
    }

    /**
     * Gets the up time.
     *
     * @return the up time
     */
    public String getUpTime() {
        return upTime;
    }

    
    /**
     * Gets the flag of querying all chassis
     *
     * @return the flag of query all chassis
     */
    public boolean isQueryAllChassisID() {
        return queryAllChassisID;
    }

	/**
     * Gets the slot id given by hardware
     *
     * @return the slot id
     */
    public Integer getSlotID() {
        return slotID;
    }

    /**
     * Gets the chassis id
     *
     * @return the chassis id
     */
    public Integer getChassisID() {
        return chassisID;
    }

    /**
     * Sets the up time.
     *
     * @param upTime the new up time
     */
    public void setUpTime(String upTime) {
        this.upTime = upTime;
    }

    /**
     * 
     * @param queryAllChassisID set the flag of query all chassis
     */
	public void setQueryAllChassisID(boolean queryAllChassisID) {
		this.queryAllChassisID = queryAllChassisID;
	}
	
	/**
     * Sets the slot id.
     *
     * @param slotID the new slot id
     */
    public void setSlotID(Integer slotID) {
        this.slotID = slotID;
    }

    /**
     * Sets the chassis id.
     *
     * @param chassisID the new chassis id
     */
    public void setChassisID(Integer chassisID) {
        this.chassisID = chassisID;
    }
}
