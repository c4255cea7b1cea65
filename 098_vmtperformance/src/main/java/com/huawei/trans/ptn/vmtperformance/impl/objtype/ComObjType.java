/*
 * Holds a plain value object for one statistics instance: its type name, instance name,
 * description and indicator name, read and written only through getters and setters. No method
 * checks or derives a value, so each field holds whatever the constructor or last setter stored.
 */
package com.huawei.trans.ptn.vmtperformance.impl.objtype;

public class ComObjType
{

	/**
	 * 实例类型名
	 */
	private String instanceTypeName;
	private String instanceName;
	
	/**
	 * 描述
	 */
	private String instanceDesc;
	
	private String indicatorName; 
	
	
	/**
	 * Sets the three descriptive fields only; indicatorName stays null until setIndicatorName is
	 * called.
	 */
	public ComObjType(String instanceTypeName,String instanceName,String instanceDesc) {
		this.instanceTypeName=instanceTypeName;
		this.instanceName=instanceName;
		this.instanceDesc=instanceDesc;		
	}
	
	public ComObjType() {
		
	}
	public String getInstanceTypeName() {
		return instanceTypeName;
	}

	public String getInstanceName() {
		return instanceName;
	}

	public String getInstanceDesc() {
		return instanceDesc;
	}

	public String getIndicatorName() {
		return indicatorName;
	}
	
	public void setInstanceTypeName(String instanceTypeName) {
		this.instanceTypeName = instanceTypeName;
	}

	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}

	public void setInstanceDesc(String instanceDesc) {
		this.instanceDesc = instanceDesc;
	}
	public void setIndicatorName(String indicatorName) {
		this.indicatorName = indicatorName;
	}

}
