/*
 * Defines the stored record that ties a port to a virtual port ID and type, and lets the record
 * write its own changes. The port is identified by chassis, slot, sub-slot, physical port and time
 * slot. Most setters append the property's name constant to the inherited modPropList before
 * storing the value. save() passes this object with that list as a modify record to a DAO merge.
 * equals and hashCode compare a fixed subset of fields, which TEQueryVPortMappingOnV8 relies on
 * when matching reply records against stored ones.
 */
package com.huawei.nglct.nemgr.otn.service.vpportmapping;

import com.huawei.core.basemo.model.BaseMO;
import com.huawei.core.util.errorcode.Result;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.transaction.Context;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Description: MO mapping a port to its time slot group.
 */
public class TEPort2TimeSlotGroup extends BaseMO {
	
	private final Logger logger = LoggerFactory.getLogger(TEPort2TimeSlotGroup.class);

    private static final long serialVersionUID = 8070076738490210605L;
    
    /**
     * Each constant is the field's own name as a string; for example, SLOT_ID is "slotID". The
     * setters add these constants to modPropList, and save() hands that list to the change record.
     */
    public static final String CHASSIS_ID = "chassisID";

    public static final String SLOT_ID = "slotID";

    public static final String SUBSLOT_ID = "subSlotID";

    public static final String BING_OBJ = "bingObj";

    public static final String PHYPORT_ID = "phyPortID";

    public static final String TIME_SLOT = "timeSlot";

    public static final String VPORT_ID = "vPortID";

    public static final String VPORT_TYPE = "vPortType";

    public static final String GFP_TYPE = "gfpType";
    
    private int chassisID;

    private int slotID;

    private int subSlotID;

    private int bingObj;

    private int phyPortID;

    private int timeSlot;

    private int vPortID;

    private int vPortType;

    private byte gfpType;
    
    /**
     * workTimeSlot and the three adjustTs fields below have setters that leave modPropList
     * unchanged. They are also excluded from equals and hashCode.
     */
    private int workTimeSlot;
    
    private int adjustTsPhase;
    
    private int adjustTsMode;
    
    private int adjustTsFinish; 
    
    public void setSlotID(int slotID) {
		modPropList.add(SLOT_ID);
    	this.slotID = slotID;
    }

    public void setSubSlotID(int subSlotID) {
		modPropList.add(SUBSLOT_ID);
    	this.subSlotID = subSlotID;
    }

    public void setBingObj(int bingObj) {
		modPropList.add(BING_OBJ);
    	this.bingObj = bingObj;
    }

    public void setPhyPortID(int phyPortID) {
		modPropList.add(PHYPORT_ID);
    	this.phyPortID = phyPortID;
    }

    public void setTimeSlot(int timeSlot) {
		modPropList.add(TIME_SLOT);
    	this.timeSlot = timeSlot;
    }

	public int getvPortID() {
		return vPortID;
	}

	public void setvPortID(int vPortID) {
		modPropList.add(VPORT_ID);
		this.vPortID = vPortID;
	}

	public int getvPortType() {
		return vPortType;
	}

	public void setvPortType(int vPortType) {
		modPropList.add(VPORT_TYPE);
		this.vPortType = vPortType;
	}
	
	public void setGfpType(byte gfpType) {
		modPropList.add(GFP_TYPE);
		this.gfpType = gfpType;
	}
	
	/**
	 * Combines the base hash with the same eight fields that equals compares, using a
	 * multiply-by-31 chain. gfpType, workTimeSlot and the adjustTs fields are not included, so
	 * objects that differ only in those fields hash alike.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + bingObj;
		result = prime * result + chassisID;
		result = prime * result + phyPortID;
		result = prime * result + slotID;
		result = prime * result + subSlotID;
		result = prime * result + timeSlot;
		result = prime * result + vPortID;
		result = prime * result + vPortType;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// super.equals must hold first, so matching values in the fields below are not enough on
		// their own.
		if (!super.equals(obj)) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		// Example: two records that pass super.equals and match in all eight fields but differ in
		// gfpType count as equal. Code that calls contains or remove on lists of these records
		// therefore treats them as the same mapping.
		TEPort2TimeSlotGroup other = (TEPort2TimeSlotGroup) obj;
		if (bingObj != other.bingObj) {
			return false;
		}
		if (chassisID != other.chassisID) {
			return false;
		}
		if (phyPortID != other.phyPortID) {
			return false;
		}
		if (slotID != other.slotID) {
			return false;
		}
		if (subSlotID != other.subSlotID) {
			return false;
		}
		if (timeSlot != other.timeSlot) {
			return false;
		}
		if (vPortID != other.vPortID) {
			return false;
		}
		if (vPortType != other.vPortType) {
			return false;
		}
		return true;
	}

	/**
	 * Writes the recorded property changes in a fresh context and then publishes them. It returns
	 * a success result, or one carrying the VMFException's error code when the merge fails. In the
	 * failure case, no notification is sent.
	 */
	public Result<Object> save() {
		Context ctx = new Context();
		IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
		ctx.addChangeRecord(TEPort2TimeSlotGroup.class).addModify(this, modPropList);
		Result<Object> iret = Result.SUCESS();
		
		try {
			logger.debug("Save db for TEPort2TimeSlotGroup with " + modPropList.toString());
			dao.merge(TEPort2TimeSlotGroup.class, false);
		} catch (VMFException e) {
			iret.setErrcode(e.getErrorCode());
			logger.error("", e);
			return iret;
		}
		
		// Publishing happens only after a successful merge.
		MOChangePublisher.getInstance().notifyChanges(ctx);
		return iret;
	}

    public int getChassisID() {
        return chassisID;
    }

    /**
     * Unlike the setters above, this one does not add CHASSIS_ID to modPropList, so the modify
     * record built by a later save() does not list it.
     */
    public void setChassisID(int chassisID) {
        this.chassisID = chassisID;
    }

    public int getSlotID() {
        return slotID;
    }

    public int getSubSlotID() {
        return subSlotID;
    }

    public int getBingObj() {
        return bingObj;
    }

    public int getPhyPortID() {
        return phyPortID;
    }

    public int getTimeSlot() {
        return timeSlot;
    }

    public byte getGfpType() {
        return gfpType;
    }

	public int getWorkTimeSlot() {
		return workTimeSlot;
	}

	public void setWorkTimeSlot(int workTimeSlot) {
		this.workTimeSlot = workTimeSlot;
	}

	public int getAdjustTsPhase() {
		return adjustTsPhase;
	}

	public void setAdjustTsPhase(int adjustTsPhase) {
		this.adjustTsPhase = adjustTsPhase;
	}

	public int getAdjustTsMode() {
		return adjustTsMode;
	}

	public void setAdjustTsMode(int adjustTsMode) {
		this.adjustTsMode = adjustTsMode;
	}

	public int getAdjustTsFinish() {
		return adjustTsFinish;
	}

	public void setAdjustTsFinish(int adjustTsFinish) {
		this.adjustTsFinish = adjustTsFinish;
	}
    
}
