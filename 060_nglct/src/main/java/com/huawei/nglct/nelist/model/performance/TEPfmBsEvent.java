/*
 * Describes one performance event: its ID, name, type codes, threshold limits and unit, which
 * TEPfmEventsDataLoader fills field by field from XML attributes. isCounter classifies the event
 * first by ID range and then by main type. isUAT and isCSES each test a single code, and getPeName
 * builds the display label with the unit.
 */
package com.huawei.nglct.nelist.model.performance;

public class TEPfmBsEvent 
{
	
	private static final int ISUAT = 1;
	private static final int MIN_NONCOUNTER_VALUE = TEPfmConstants.TE_PFM_INDEX_BASE + 1;
    private static final int MAX_NONCOUNTER_VALUE = TEPfmConstants.TE_PFM_INDEX_BASE + 15;
    
    private static final int V_DEFLECT_MAX = 16210;
    private static final int V_DEFLECT_MIN = 16208;
    
	/**
	 * Integer fields start at -1 until loaded, so on a fresh object isUAT is false and isCounter
	 * reaches its default branch and returns false.
	 */
	public int				m_usEventID = -1;
	
	public String			m_strEventName = "";
		
	public int				m_groupID = -1;
	
	
	public int				m_usFBType = -1;
	
	public int				m_usMainType = -1;
	
	public int				m_usSubType = -1;
		
	public int				m_usExType = -1;
		
	public int				m_usThrType = -1;

	public int				m_usIsUAT = -1;
	
	public double			m_dMinThr15mLow;
	
	public double			m_dMaxThr15mLow;
	
	public double			m_dMinThr15mHigh;
	
	public double			m_dMaxThr15mHigh;
	
	public double			m_dMinThr24h;
	
	public double			m_dMaxThr24h;
	
	
	public double			m_dDefThr15mLow;
	
	
	public double			m_dDefThr15mHigh;
	
	
	public double			m_dDefThr24h;

	
	public double			m_dUnit;
	
	public String			m_strUnitName = "";

    public int				m_usFstType = -1;
    
	public String			m_strPMParameterName = "";
	
	
	/**
	 * Checks run in order and the first match wins. The ranges TEPEID_RSBBER..TEPEID_OSCSESR
	 * (16385..16399), 15423..15472 and V_DEFLECT_MIN..V_DEFLECT_MAX give false, the three listed
	 * ranges give true, and only after that does the main type decide. Example: ID 16390 with main
	 * type PFM_MNT_EC_RS returns false, while ID 15067 returns true whatever its main type.
	 */
	public boolean isCounter()
	{
		if( (m_usEventID >= TEPfmConstants.TEPEID_RSBBER) && (m_usEventID <= TEPfmConstants.TEPEID_OSCSESR) )
    	{
    		return false;
    	}
		
        if( (m_usEventID >= 15423) && (m_usEventID <= 15472) )
        {
        	return false;
        }
		
        if( (  ( (m_usEventID >= 14933) && (m_usEventID <= 14940) ) ||
                ( (m_usEventID >=15066) && (m_usEventID <= 15069))||
                (m_usEventID >=15219) && (m_usEventID <= 15230) ) 
        )
        {
        	return true;
        }
    	
    	if( (m_usEventID>=V_DEFLECT_MIN) && (m_usEventID<=V_DEFLECT_MAX) )
    	{
    		return false;
    	}
    	
    	// Main types not listed, such as PFM_MNT_OP_RCV (10) or PFM_MNT_ALL (0), are not counters.
    	switch( m_usMainType )
		{
		case TEPfmConstants.TEPfmBsMainType.PFM_MNT_EC_RS:
		case TEPfmConstants.TEPfmBsMainType.PFM_MNT_EC_MS:
		case TEPfmConstants.TEPfmBsMainType.PFM_MNT_EC_HVC:
		case TEPfmConstants.TEPfmBsMainType.PFM_MNT_EC_LVC:
		case TEPfmConstants.TEPfmBsMainType.PFM_MNT_EC_OTH:
		case TEPfmConstants.TEPfmBsMainType.PFM_MNT_EC_OSC:
		case TEPfmConstants.TEPfmBsMainType.PFM_MNT_EC_OTU:
		case TEPfmConstants.TEPfmBsMainType.PFM_MNT_EC_ODU:
		case TEPfmConstants.TEPfmBsMainType.PFM_MNT_PT_AU:
		case TEPfmConstants.TEPfmBsMainType.PFM_MNT_PT_TU:
		case TEPfmConstants.TEPfmBsMainType.PFM_MNT_FM_RS:
		case TEPfmConstants.TEPfmBsMainType.PFM_MNT_CNT_OTH:
		case TEPfmConstants.TEPfmBsMainType.PFM_MNT_IF:
		case TEPfmConstants.TEPfmBsMainType.PFM_MNT_FEC:
		case TEPfmConstants.TEPfmBsMainType.PFM_MNT_TCM:
			return true;
		default:
			return false;
		}
	}

	public boolean isUAT()
	{
		
		return (ISUAT == m_usIsUAT);
	}
	
	public boolean isCSES()
	{
		return (TEPfmConstants.TEPfmBsExType.PFM_EXT_CSES == m_usExType);
	}
	

	/**
	 * Returns the event name alone when the unit name is null, empty or only whitespace; otherwise
	 * it returns the name followed by the unit in parentheses, so name "X" and unit "ms" give
	 * "X(ms)".
	 */
	public String   getPeName()
	{
		
		return (null == this.m_strUnitName)||
               (this.m_strUnitName.length() == 0)||
               (this.m_strUnitName.trim().isEmpty()) ?
               this.m_strEventName : ( this.m_strEventName + "(" + this.m_strUnitName + ")" );
	}
	
	/**
	 * Gives only the event name, without the unit that getPeName adds.
	 */
	public String toString()
	{
		return m_strEventName;
	}

}
