/*
 * Describes one port attribute by attribute id, port number, electrical/optical type and path, and
 * holds a map of unsupported NE versions used to decide whether a given NE type and version
 * supports it. equals and hashCode agree on attrId, port, path and fbtype, while compareTo orders
 * by port, fbtype and path. isSupportNE picks the version list for the NE type, falling back to
 * key 0, and isSupportVer matches the NE version against exact entries or inclusive "min-max"
 * ranges. clone is the shallow Object.clone, so a copy shares the board mode list and the
 * unsupported map with its source.
 */
package com.huawei.nglct.nelist.model.gencfg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TEGenCfgPortAttribute implements Comparable, Cloneable
{

    /**
     * 属性ID
     */
    private String attrId;
    
    /**
     * 端口号
     */
    private int port;
    
    /**
     * 电或光类型0,电类型1，光类型
     */
    private int fbtype;
    
    /**
     * E1通道号，以太网口无。
     */
    private int path;
    
    /**
     * 这个属性是有关串口用的数据
     */
    private String tl1PortMode;

	/**
	 * 这个属性是有关串口用的数据
	 */
	private List<String> tl1boardModeList;
    
    /**
     * 对应属性不支持的范围列表键值列表
     * key是网元类型，如果key为0，表示适用于所有网元
     * value是不支持的范围
     */
    private HashMap unSupportMap;
    
	public int getPath()
	{
		return path;
	}

    
    /**
     * unSupportMap is left null here, which isSupportNE treats as supported for every NE type and
     * version.
     */
    public TEGenCfgPortAttribute()
    {
        attrId = "";
        port = 1;
        fbtype = 30; //0 电口 1 光口 30 other
        path = 1;
        tl1PortMode = "";
		tl1boardModeList = new ArrayList<String>();
    }
    
    
    
    
	public String getTl1PortMode()
	{
		return tl1PortMode;
	}



	public void setTl1PortMode(String tl1PortMode)
	{
		this.tl1PortMode = tl1PortMode;
	}



	/**
	 * Returns the live list, so changes made by a caller are seen by this object and by any clone
	 * of it.
	 */
	public List<String> getTl1BoardModeList()
	{
		return tl1boardModeList;
	}



	/**
	 * Stores the given reference as is; a null list is accepted and then returned by
	 * getTl1BoardModeList.
	 */
	public void setTl1BoardMode(List<String> tl1boardModeList)
	{
		this.tl1boardModeList = tl1boardModeList;
	}



	public int getPort()
    {
        return port;
    }
    
    public void setAttrId(String attrId)
    {
        this.attrId = attrId;
    }
    
    /**
     * E1通道号，以太网口无。
     * @param path
     */
    public void setPath(int path)
    {
        this.path = path;
    }
    
    public void setPort(int port)
    {
        this.port = port;
    }
    
    public String getAttrId()
    {
        return attrId;
    }

    public int getFbtype()
    {
        return fbtype;
    }

    public void setFbtype(int fbtype)
    {
        this.fbtype = fbtype;
    }

    public HashMap getUnSupportMap()
    {
        return unSupportMap;
    }

    public void setUnSupportMap(HashMap unSupportMap)
    {
        this.unSupportMap = unSupportMap;
    }

	@Override
	public boolean equals(Object obj)
	{
		// Null and foreign types are rejected before the cast below; attrId is dereferenced with
		// equals, so it must not be null on this object.
		if ( obj == null )
		{
			return false;
		}
		if (!(obj instanceof TEGenCfgPortAttribute))
		{
			return false;
		}
		if ( this == obj )
		{
			return true;
		}
		TEGenCfgPortAttribute tmpObj = (TEGenCfgPortAttribute) obj;
		if ( this.port != tmpObj.port || this.path != tmpObj.path 
				|| ! this.attrId.equals(tmpObj.attrId) 
				|| this.fbtype != tmpObj.fbtype)
		{
			return false;
		}
		return true;
	}


	/**
	 * Built from the same four fields that equals compares, so objects that are equal always hash
	 * alike; the TL1 fields and unSupportMap take no part.
	 */
	@Override
	public int hashCode()
	{
		final int prime = 31;
        int result = 1;
        result = prime * result + ((attrId == null) ? 0 : attrId.hashCode());
        result = prime * result + fbtype;
        result = prime * result + path;
        result = prime * result + port;
        return result;
	}


	/**
	 * Orders by port, then fbtype, then path; attrId is ignored, and equal port, fbtype and path
	 * return 0, as in the 089 copy.
	 */
	@Override
	public int compareTo(Object o)
	{
		// A null argument sorts before this object; any argument that is not a
		// TEGenCfgPortAttribute throws ClassCastException at the cast below.
		if ( null == o )
		{
			return 1;
		}
		TEGenCfgPortAttribute portAttrObj = (TEGenCfgPortAttribute) o;
		if ( this.port > portAttrObj.port )
		{
			return 1;
		}
		if ( this.port < portAttrObj.port )
		{
			return -1;
		}
		if ( this.fbtype > portAttrObj.fbtype )
		{
			return 1;
		}
		if ( this.fbtype < portAttrObj.fbtype )
		{
			return -1;
		}
		if ( this.path > portAttrObj.path )
		{
			return 1;
		}
		if ( this.path < portAttrObj.path )
		{
			return -1;
		}
		return 0;
	}


	/**
	 * super.clone copies field references only, so tl1boardModeList and unSupportMap are shared;
	 * the class implements Cloneable, so the catch branch is not reached from Object.clone.
	 */
	@Override
	public Object clone() 
	{
		try 
		{
			return super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new InternalError();
		}
	}


	/**
	 * Returns true at once when the map is null or has neither key 0 nor neType; the int keys are
	 * autoboxed, so the map keys must be Integer and its values String[], or the cast below
	 * throws. The neType entry wins over key 0, e.g. with {0: ["V100"], 5: ["V200"]}, type 5 and
	 * version "V100", only ["V200"] is checked and the result is true.
	 */
	public boolean isSupportNE(int neType, String neVersion)
	{
		boolean isSupport = true;
		if ( null == this.unSupportMap || (! this.unSupportMap.containsKey(0) && ! this.unSupportMap.containsKey(neType)) )
		{
			return isSupport; 
		}
		String[] allUnSupportVer = (String[]) this.unSupportMap.get(neType);
		if ( allUnSupportVer == null )
		{
			allUnSupportVer = (String[]) this.unSupportMap.get(0);
		}
		
		isSupport = isSupportVer(allUnSupportVer, neVersion);
		return isSupport;
	}
	
	/**
	 * A null list means no restriction; the first entry that matches marks the version unsupported
	 * and ends the loop.
	 */
	private boolean isSupportVer(String[] allUnSupportVer, String neVersion)
	{
		boolean isSupport = true;
		if ( null == allUnSupportVer )
		{
			return isSupport;
		}
		int len = allUnSupportVer.length;
		for ( int i = 0 ; i < len; i++ )
		{
			String tmpVer = allUnSupportVer[i];
			// An entry without '-' is one exact version, matched with equals.
			if ( tmpVer.indexOf('-') < 0 )
			{
				if ( tmpVer.equals(neVersion) )
				{
					isSupport = false;
					break;
				}
				continue;
			}
			
			// A range entry "min-max" uses the first two pieces of the split as inclusive bounds
			// compared with String.compareTo, e.g. "V100-V200" against "V150" gives 1 and -1, so
			// the NE is unsupported; the comparison is lexicographic, so "V9" sorts after "V10".
			String[] tmpVerList = tmpVer.split("-");
			String minVer = tmpVerList[0];
			String maxVer = tmpVerList[1];

			if ( neVersion.compareTo(minVer) >= 0 && neVersion.compareTo(maxVer) <= 0 )
			{
				isSupport = false;
				break;
			}

		}
		return isSupport;
	}
}
