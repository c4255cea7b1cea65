/*
 * Holds one bridge link port as string attributes plus an isActive flag. setPortAttribute fills
 * the link, lp number, port and direction in one call and derives the port name. Ordering and hash
 * codes both use lpNo parsed as an int, while equals stays identity from Object.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice;

public class TELinkPortInfo implements Comparable
{
	/**
	 * Port ids above this value are VC trunk ports; setPortAttribute names them by their id minus
	 * this value.
	 */
	private static final int PORT_NUMFLG = 32768;
	private static final int HASHCODE_MULTIPLIED = 0X25;
	private static final int HASHCODE_INITVALUE = 0X11;

	/*VB link ID*/
	private String linkid			= "0";	
	/*逻辑口编号*/
	private String  lpNo			= "";		
	/*端口ID*/
	private String  portId			= "0";
	
	/*设备端口名称*/
	private String  portName		= "0";
	
	/*端口类型*/
	private String  portType      = "-";
	/*端口是否使能*/
	private String  portEnable    = "-";
	/*配置方向*/
	private String  direction     = "-";
	/*hub/spoke状态*/
	private String  hubspoke      = "-";
	/*判断linkid是否有值 */
	private int     isActive      = 0XFF;

	/**
	 * Port name example: portId "32769" gives "VCTRUNK1", "12" gives "PORT12". A non-numeric
	 * portId throws NumberFormatException after linkid, lpNo and portId are already set. portType,
	 * portEnable and hubspoke are left unchanged.
	 */
	public void setPortAttribute( String linkid, String lpNo, String portId, String direction)
	{
	    setLinkid(linkid);
	    setLpNo(lpNo);
	    setPortId(portId);      
	    String portName = "0";
	    if(Integer.parseInt(portId) - PORT_NUMFLG > 0)
	    {
	    	portName = "VCTRUNK" + (Integer.parseInt(portId) - PORT_NUMFLG);
	    }
	    else
	    {
	    	portName = "PORT" + portId;
	    }
	    
	    setPortName(portName);             
	    setDirection(direction);     
	}
	
	public void clearAllAttribute()
	{
	    // Restores every field to its default except lpNo, which keeps its value.
	    this.linkid             = "0";	
	    this.portId             = "0";
	    this.portName           = "0";
	    this.portType           = "-";
	    this.portEnable         = "-";
	    this.direction          = "-";
	    this.hubspoke           = "-";
	    this.isActive      		= 0XFF;
	}
	
	public void setPortId(String portId)
	{
		this.portId = portId;
	}
	
	public String getDirection()
	{
		return this.direction;
	}
	
	public void setDirection(String direction)
	{
		this.direction = direction;
	}
	
	public String getHubspoke()
	{
		return this.hubspoke;
	}
	
	public void setHubspoke(String hubspoke)
	{
		this.hubspoke = hubspoke;
	}
	
	public String getPortEnable()
	{
		return this.portEnable;
	}
	
	public String getPortId()
	{
	    return portId;
	}
	
	public String getPortType()
	{
		return this.portType;
	}
	
	public void setPortType(String portType)
	{
		this.portType = portType;
	}
	public void  setPortEnable(String portEnable)
	{
	    this.portEnable =portEnable;
	}
	
	public int getIsActive()
	{
		// A linkid of "0" reports 0xFF regardless of the stored flag; TEDeleteVBBean deletes only
		// links reporting 1.
		if("0".equals(linkid))
		{
			return 0xFF;
		}
		return isActive;
	}
	
	@Override
	public int compareTo(Object obj)
	{
		// A null argument sorts as greater than this port (-1); otherwise the result is the
		// difference of the lp numbers, e.g. "3" against "7" gives -4. A non-numeric lpNo throws
		// NumberFormatException, and a non-TELinkPortInfo argument throws ClassCastException.
		if (obj==null)
		{
			return -1;
		}
		
		int comparablenum = 0;
		TELinkPortInfo compareport=(TELinkPortInfo)obj;
		comparablenum= Integer.parseInt(lpNo)-Integer.parseInt(compareport.getLpNo());
	
		return comparablenum;
	}
	
	  /** 覆盖hashCode方法 */  
	@Override
	public int hashCode()
	{
		int result=HASHCODE_INITVALUE;
		// Hash is 37 × 17 + lpNo, e.g. lpNo "2" gives 629 + 2 = 631; an empty or non-numeric lpNo
		// throws.
		result=HASHCODE_MULTIPLIED*result+Integer.parseInt(lpNo);
		
		return result;
	}
  
	@Override
	public boolean equals(Object obj)
	{
		return super.equals(obj);
	}
	
	public String getLinkid()
	{
		return linkid;
	}
	
	public void setLinkid(String linkid)
	{
		this.linkid = linkid;
	}
	
	public String getLpNo()
	{
		return lpNo;
	}
	
	public void setIsActive(int isActive)
	{
		this.isActive = isActive;
	}
	
	public void setLpNo(String lpNo)
	{
		this.lpNo = lpNo;
	}
	
	
	
	public void setPortName(String portName)
	{
		this.portName = portName;
	}
	
	public String getPortName()
	{
		return portName;
	}
	
	public String getStrPrpValue(String name)
	{
		// Returns one of five fields by name; any other name, including portType, gives an empty
		// string.
		if("linkid".equals(name))
			return linkid;
		else if("lpNo".equals(name))
			return lpNo;
		else if("portId".equals(name))
			return portId;
		else if("portName".equals(name))
			return portName;
		else if("direction".equals(name))
			return direction;
		else
			return "";
	}
}
