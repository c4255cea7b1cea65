/*
 * Holds one historical performance record on top of the instance and indicator names kept by
 * PerformData. It adds a task name, value and validity flag, the start and end of the period it
 * covers, and chassis, board, subcard and port numbers. A copy constructor duplicates a record.
 * equals and hashCode define record identity for comparisons and hash-based collections: the
 * superclass check plus flag, value, names, task and both times. The location numbers play no part
 * in identity.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason.hispfm;

import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.PerformData;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class PfmHistoryData extends PerformData
{	
	private static final long	serialVersionUID	= -1179557210711227388L;
	private String taskName;
	private Long dataValue;
	private String dataValidFlag;
	//数据所在的时间段的开始
	private String startTime;
	//数据所在的时间段的结束
	private String endTime;
	private Integer chassis;
	private Integer board;
	private Integer subcard;
	private Integer port;
	
	public PfmHistoryData(){
		
	}
	
	/**
	 * Field-by-field copy that includes the inherited neid and the three names. The fields hold
	 * Strings, Longs and Integers, so both records can share the same references.
	 */
	public PfmHistoryData(PfmHistoryData data){
		this.taskName = data.taskName;
		this.dataValidFlag = data.dataValidFlag;
		this.dataValue = data.dataValue;
		this.startTime = data.startTime;
		this.endTime = data.endTime;
		this.chassis = data.chassis;
		this.board = data.board;
		this.subcard = data.subcard;
		this.port = data.port;
		this.neid = data.neid;
		this.setInstanceName(data.getInstanceName());
		this.setInstanceTypeName(data.getInstanceTypeName());
		this.setIndicatorName(data.getIndicatorName());
	}

	/**
	 * 
	 * To string.
	 *
	 * @return String
	 */
	@Override
    public String toString() {
		StringBuffer tmpStr = new StringBuffer();
		// The label inside the text is written as "PmsCurrentPMData". The times and location
		// numbers are left out of the text.
		tmpStr.append("PmsCurrentPMData [taskName = ");
		tmpStr.append(this.taskName);
		tmpStr.append(", instanceTypeName = ");
		tmpStr.append(this.getInstanceTypeName());
		tmpStr.append(", instanceName = ");
		tmpStr.append(this.getInstanceName());
		tmpStr.append(", indicatorName = ");
		tmpStr.append(this.getIndicatorName());
		tmpStr.append(", dataValue = ");
		tmpStr.append(this.dataValue);
		tmpStr.append(", dataValidFlag = ");
		tmpStr.append(this.dataValidFlag);
		tmpStr.append("]");
		return tmpStr.toString();
	}
	
	/**
	 * 
	 * To get feature name.
	 *
	 * @return FeatureName
	 */
	@Override
	public FeatureName getFeatureName() {
		// Every record reports the PM feature.
		return FeatureName.PM;
	}

	/**
	 * 
	 * To get task name.
	 *
	 * @return String
	 */
	public String getTaskName()
	{
		return taskName;
	}

	/**
	 * 
	 * To set task name.
	 *
	 * @param taskName
	 */
	public void setTaskName(String taskName)
	{
		this.taskName = taskName;
	}
	
	/**
	 * 
	 * To get data value.
	 *
	 * @return Long
	 */
	public Long getDataValue()
	{
		return dataValue;
	}

	/**
	 * 
	 * To set data value.
	 *
	 * @param dataValue
	 */
	public void setDataValue(Long dataValue)
	{
		this.dataValue = dataValue;
	}

	/**
	 * 
	 * To get data valid flag.
	 *
	 * @return
	 */
	public String getDataValidFlag()
	{
		return dataValidFlag;
	}
	
	/**
	 * 
	 * To set data valid flag.
	 *
	 * @param dataValidFlag
	 */
	public void setDataValidFlag(String dataValidFlag)
	{
		this.dataValidFlag = dataValidFlag;
	}

	/**
	 * 
	 * To get hash code.
	 *
	 * @return
	 */
	@Override
	public int hashCode()
	{
		final int prime = 31;
		// Starts from PerformData's hash and folds in each field with the multiplier 31, counting
		// null as 0. Times and location are left out. Records that are equal also agree on every
		// field hashed here, so they still get equal hash codes.
		int result = super.hashCode();
		result = prime * result + ((dataValidFlag == null) ? 0 : dataValidFlag.hashCode());
		result = prime * result + ((dataValue == null) ? 0 : dataValue.hashCode());
		result = prime * result + (( getIndicatorName() == null) ? 0 :  getIndicatorName().hashCode());
		result = prime * result + (( getInstanceName() == null) ? 0 :  getInstanceName().hashCode());
		result = prime * result + (( getInstanceTypeName() == null) ? 0 : getInstanceTypeName().hashCode());
		result = prime * result + ((taskName == null) ? 0 : taskName.hashCode());
		return result;
	}

	/**
	 * 
	 * To judge whether two data are equal.
	 *
	 * @return boolean
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj){
			return true;
		}
		
		// The superclass check runs first. The exact getClass comparison then means a subclass
		// instance never equals a PfmHistoryData.
		if (!super.equals(obj)){
			return false;
		}
		
		if (getClass() != obj.getClass()){
			return false;
		}
		
		PfmHistoryData other = (PfmHistoryData) obj;
		// Each field below follows the same rule: two nulls match, a null against a value does
		// not, and otherwise String or Long equals decides.
		if (dataValidFlag == null) {
			if (other.dataValidFlag != null) {
				return false;
			}
		} else if (!dataValidFlag.equals(other.dataValidFlag)) {
			return false;
		}
		
		if (dataValue == null) {
			if (other.dataValue != null) {
				return false;
			}
		} else if (!dataValue.equals(other.dataValue)) {
			return false;
		}
		
		if ( getIndicatorName() == null) {
			if ( other. getIndicatorName() != null) {
				return false;
			}
		} else if (! getIndicatorName().equals( other. getIndicatorName())) {
			return false;
		} 
		
		if ( getInstanceName() == null) {
			if ( other. getInstanceName() != null) {
				return false;
			}
		} else if (! getInstanceName().equals( other. getInstanceName())) {
			return false;
		} 
		

		if ( getInstanceTypeName() == null) {
			if ( other. getInstanceTypeName() != null) {
				return false;
			}
		} else if (! getInstanceTypeName().equals( other. getInstanceTypeName())) {
			return false;
		} 
		
		if (taskName == null) {
			if (other.taskName != null) {
				return false;
			}
		} else if (!taskName.equals(other.taskName)) {
			return false;
		}
		
		// startTime and endTime count toward equality but not toward hashCode. chassis, board,
		// subcard and port count toward neither.
		if( this.startTime == null)
		{
			if( other.startTime != null) {
				return false;
			}
		}
		else if( !this.startTime.equals( other.startTime)) {
				return false;
		}
		
		
		if( this.endTime == null)
		{
			if( other.endTime != null){
				return false;
			}
		}
		else if( !this.endTime.equals( other.endTime)){
				return false;
		}
		return true;
	}
	
	/**
     * set startTime
     *
     * @param startTime
     *            the startTime to set
     */
	public void setStartTime(String startTime) {
		// Start of the period the value covers, stored as given with no format check.
		this.startTime = startTime;
	}
	
    /**
     * get startTime
     *
     * @return the startTime
     */
	public String getStartTime() {
		return startTime;
	}
	
    /**
     * set endTime
     *
     * @param endTime
     *            the endTime to set
     */
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	
	/**
     * get endTime
     *
     * @return the endTime
     */
	public String getEndTime() {
		return endTime;
	}

	/**
     * set chassis
     * @param chassis
     */
	public void setChassis(Integer chassis) {
		this.chassis = chassis;
	}
	
	/**
     * get chassis
     * @return chassis
     */
	public Integer getChassis() {
		return chassis;
	}
	
	/**
     * set board
     * @param board
     */
	public void setBoard(Integer board){
		this.board = board;
	}
	
	/**
     * get board
     * @return board
     */
	public Integer getBoard(){
		return board;
	}
	
	/**
     * set subcard
     * @param subcard
     */
	public void setSubcard(Integer subcard) {
		this.subcard = subcard;
	}
	
	/**
     * get subcard
     * @return subcard
     */
	public Integer getSubcard() {
		return subcard;
	}
	
	/**
     * set port
     * @param port
     */
	public void setPort(Integer port){
		this.port = port;
	}
	
	/**
     * get port
     * @return port
     */
	public Integer getPort(){
		return port;
	}
}
