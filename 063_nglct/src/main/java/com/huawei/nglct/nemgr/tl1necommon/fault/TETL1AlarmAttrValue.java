/*
 * Holds the attributes of one alarm type: fault name, AID type, location, direction and level
 * codes, a service-affecting flag, the current AID and an AID list. Equality, hash code and
 * natural ordering all depend on faultName alone, so sorted collections order these objects by
 * name and hash sets keep one entry per name. getSlotID turns curAID into a slot number for a
 * given NE.
 */
package com.huawei.nglct.nemgr.tl1necommon.fault;

import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.nemanager.TETL1FaultUtil;

import java.util.ArrayList;

public class TETL1AlarmAttrValue implements Comparable
{
    private String faultName = "";

    private String aidType = "";

    /**
     * A value of -1 in location, direction, level, aeID and defaultLevel means not set yet.
     */
    private int location = -1;

    private int direction = -1;

    private int level = -1;

    private String affectService = "";

    private String curAID = "";
    
    private String condType = "";
    
    private ArrayList aidList = new ArrayList();    
    
    private int aeID = -1;
    
    private int defaultLevel = -1;

    public int getLevel()
    {
        return level;
    }

    /**
     * Stores the int that TETL1FaultUtil.getTL1AlarmLevel returns for the given level text.
     */
    public void setLevel(String _level)
    {
        level = TETL1FaultUtil.getTL1AlarmLevel(_level);
    }

    public ArrayList getAidList()
    {
        return aidList;
    }

    /**
     * Keeps the caller's list reference, so later changes made through either reference are seen
     * by both.
     */
    public void setAidList(ArrayList aidList)
    {
        this.aidList = aidList;
    }

    public String getAidType()
    {
        return aidType;
    }

    public void setAidType(String aidType)
    {
        this.aidType = aidType;
    }

    public String getCurAID()
    {
        return curAID;
    }

    public void setCurAID(String curAID)
    {
        this.curAID = curAID;
    }

    public int getDirection()
    {
        return direction;
    }

    public void setDirection(int direction)
    {
        this.direction = direction;
    }

    public String getFaultName()
    {
        return faultName;
    }

    public void setFaultName(String faultName)
    {
        this.faultName = faultName;
    }

    public String getAffectService()
    {
        return affectService;
    }

    /**
     * "SA", in any case, gives "Yes"; every other value gives "No". A null argument throws
     * NullPointerException. getAffectService reads the value back.
     */
    public void setService(String isService)
    {
        if (isService.equalsIgnoreCase("SA"))
        {
            affectService = "Yes";
        }
        else
        {
            affectService = "No";
        }

    }

    public int getLocation()
    {
        return location;
    }

    public void setLocation(int location)
    {
        this.location = location;
    }

	public int getDefaultLevel() {
		return defaultLevel;
	}

	public void setDefaultLevel(int defaultLevel) {
		this.defaultLevel = defaultLevel;
	}

	public String getCondType() {
		return condType;
	}

	public void setCondType(String condType) {
		this.condType = condType;
	}

	public int getAeID() {
		return aeID;
	}

	public void setAeID(int aeID) {
		this.aeID = aeID;
	}

	/**
	 * parseAID runs outside the try, so its exceptions propagate. Element 1 equal to -1 returns
	 * element 2 directly, e.g. {x,"-1","5"} gives 5. Otherwise "2" and "5" are joined as "2-5" and
	 * converted. A non-numeric or missing element gives -1.
	 */
	public int getSlotID(int neid)
	{
	    String[] strarr = TETL1CommonUtil.parseAID( this.curAID, neid );
	    try
	    {
	        if( Integer.parseInt( strarr[1] ) == -1 )
	        {
	            return Integer.parseInt( strarr[2] );
	        }
	        else
	        {
	            String aidstr = strarr[1] + "-" + strarr[2];
	            return TETL1CommonUtil.neShelfIDSlotIDToSlotIDNM( aidstr );
	        }
	    }
	    catch ( Exception e )
	    {
	        return -1;
	    }	    
	}
    
	//==========排序比较========================
	public int hashCode()
	{
		// The hash uses faultName only, which matches equals, so equal objects always hash alike.
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((faultName == null) ? 0 : faultName.hashCode());		
		return result;
	}

	/**
	 * Two objects are equal when their faultName values are equal or both null; all other fields
	 * are ignored.
	 */
	public boolean equals( Object obj )
	{
		if ( this == obj )
			return true;
		if ( obj == null )
			return false;
		
		if ( !(obj instanceof TETL1AlarmAttrValue ) )
			return false;
		TETL1AlarmAttrValue other = (TETL1AlarmAttrValue) obj;
		if ( faultName == null )
		{
			if ( other.faultName != null )
				return false;
		}
		else if ( !faultName.equals( other.faultName ) )
			return false;
		
		return true;
	}

	/**
	 * Lexicographic order by fault name. An argument of another type throws ClassCastException.
	 */
	public int compareTo( Object o )
	{
		TETL1AlarmAttrValue o1 = (TETL1AlarmAttrValue) o;

		return this.getFaultName().compareTo( o1.getFaultName() );
	}

}
