/*
 * Logical chassis entity holding a chassis ID and a chassis type code, with named type codes in
 * CHASSIS_TYPE_ENUM. Equality builds on LogicEntity's same-class and entIndex test and then also
 * requires equal device IDs and equal chassis IDs. Hashing adds the chassis ID to LogicEntity's
 * hash.
 */
package com.huawei.vmf.adapter.fservice.inventory.model.entity;

/**
 * LogicChassis object. <br>
 * 
 *
 */
public class LogicChassis extends LogicEntity
{
    /**
     * serialization uid
     */
    private static final long serialVersionUID = -5497476577726805386L;

    public static final String CHASSIS_ID = "chassisID";
    
    public static final String CHASSIS_TYPE = "chassisType";
    
    /**
     * Named Integer codes for chassisType; each name has its own value.
     */
    public static final class CHASSIS_TYPE_ENUM
    {
	    /**
         * SerialVersionUID
         */
        private static final long serialVersionUID = 1L;

		public static final Integer FNAME8090_CLUSTER_CENTRAL = 39903;
	    
	    public static final Integer FNAME8090_NE5000_EX = 39902;
	    
	    public static final Integer FNAME8090_UNKNOWN = 39900;
	    
	    public static final Integer FNAME8090_WHOLE = 39901;
	    
	    public static final Integer SHELF9800_U16 = 125501576;
	    
	    public static final Integer SHELF9800_U32 = 130547848;
	    
	    public static final Integer SHELF9800_U64 = 130613384;
	    
	    public static final Integer SHELF9600_U16 = 124977288;
	    
	    public static final Integer SHELF9600_U32 = 125894792;
	    
	    public static final Integer SHELF9600_U64 = 125960328;
    }
    
    protected Integer chassisID;

    protected Integer chassisType;

    public LogicChassis()
    {
        
    }

    /**
     * Lets the parent copy its state, then copies chassisType unless the source is null.
     */
    public LogicChassis(final LogicChassis mo)
    {
        super(mo);
        if (null == mo)
        {
            return;
        }
        chassisType = mo.getChassisType();
    }

    public final Integer getChassisType()
    {
        return chassisType;
    }

    /**
     * Adds chassisID onto LogicEntity's hash: base h and chassis 2 give 31 * h + 2, and a null
     * chassis adds 0.
     */
    @Override
    public int hashCode()
    {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((chassisID == null) ? 0 : chassisID.hashCode());
        return  result;
    }

    /**
     * Passes LogicEntity's equality first, then compares device IDs by int value and chassis IDs
     * by value.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        LogicChassis other = (LogicChassis) obj;
        // Null device ID equals only another null device ID.
        if (getDevID() == null ? other.getDevID() != null
            : other.getDevID() == null || getDevID().intValue() != other.getDevID().intValue())
        {
            return false;
        }
        // Chassis IDs 5 and 5 pass, 5 and null fail, and null and null pass.
        if (chassisID == null)
        {
            if (other.chassisID != null)
            {
                return false;
            }
        }
        else if (!chassisID.equals(other.chassisID))
        {
            return false;
        }
        return true;
    }

    /**
     * Prints the fixed label and parent text only, without chassisID or chassisType.
     */
    @Override
    public String toString()
    {
        return "LogicChassis []" + super.toString();
    }

    public void setChassisID(Integer chassisID)
    {
        this.chassisID = chassisID;
    }

    public void setChassisType(Integer chassisType)
    {
        this.chassisType = chassisType;
    }
    
    public Integer getChassisID()
    {
        return chassisID;
    }
    
}
