/*
 * Holds, for one card index, two last-change markers kept as strings, one for status and one for
 * the entity; ChassisInfo keeps these in a map keyed by index.
 */
package com.huawei.vmf.adapter.panel.data;

/**
 * get  Card Changes information<br>
 * 
 */
public class CardChangesInfo
{
	private String index;
    private String statusLastChange;
    private String entityLastChange;
    
	
	/**
	 * Starts every field at the empty string rather than null, so getters on a default instance
	 * return non-null values until a setter passes null.
	 */
	public CardChangesInfo()
    {
        super();
        index ="";
        statusLastChange ="";
        entityLastChange="";
        
    }
	
	/**
     * construction with provide values.<br>
     * 
     * @param index - cardInfo index.
     * @param statusLastChange - statusLastChange.
     * @param entityLastChange - entityLastChange.
     */
    public CardChangesInfo(String index,String statusLastChange,String entityLastChange)
    {
        // Values are stored as given, so null arguments stay null, unlike in the default
        // constructor.
        this.index = index;
        this.statusLastChange = statusLastChange;
        this.entityLastChange = entityLastChange;
       
    }

   
    /**
     * @return the index.
     */
    public String getIndex()
    {
        return index;
    }
	public String getStatusLastChange()
    {
        return statusLastChange;
    }
	public String getEntityLastChange()
    {
        return entityLastChange;
    }
	
	public void setIndex(String index)
    {
        this.index = index;
    }
    
	/**
     * @param statusLastChange
     */
    public void setStatusLastChange(String statusLastChange)
    {
        this.statusLastChange = statusLastChange;
    }
    
	/**
     * @param entityLastChange
     */
    public void setEntityLastChange(String entityLastChange)
    {
        this.entityLastChange = entityLastChange;
    }
	
}
