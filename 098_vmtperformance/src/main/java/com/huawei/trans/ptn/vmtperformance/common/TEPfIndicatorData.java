/*
 * Mutable holder for one performance indicator's id, name, description, type, count type, unit,
 * group and subgroup ids, threshold unit, value bounds and two value expressions, exposed through
 * getters and setters with no validation or other logic.
 */
package com.huawei.trans.ptn.vmtperformance.common;

public class TEPfIndicatorData {
	/**
	 * Numeric fields default to -1 and string fields to empty strings, not null, until a setter
	 * runs; a setter given null stores null.
	 */
	private int indicatorId = -1;
	private String indicatorNames = "";
	private String indicatorDescriptions = "";
	private String indicatorTypes = "";
	private String indicatorCountTypes = "";
	private String indicatorUnits = "";
	private int indicatorGroupId = -1;
	private int indicatorSubGroupId = -1;
	private String thresholdUnits = "";
	/**
	 * Bounds are longs with -1 as the unset default, so a real bound of -1 cannot be told apart
	 * from an unset one by value alone.
	 */
	private long indicatorMaxValues = -1;
	private long indicatorMinValues = -1;
	/**
	 * The up and down expressions are kept as plain strings; nothing in this class parses or
	 * evaluates them.
	 */
	private String upDataValuesExp = "";
	private String downDataValuesExp = "";

	public int getIndicatorID() {
		return indicatorId;
	}

	/**
	 * Accessors use the ID and singular spelling while the fields are named indicatorId and
	 * indicatorNames; each plural field holds a single value.
	 */
	public void setIndicatorID(int indicatorID)
	{
		indicatorId = indicatorID;
	}

	public String getIndicatorName() {
		return indicatorNames;
	}

	public void setIndicatorName(String indicatorName)
	{
		indicatorNames = indicatorName;
	}

	public String getIndicatorDesc() {
		return indicatorDescriptions;
	}

	public void setIndicatorDesc(String indicatorDesc)
	{
		indicatorDescriptions = indicatorDesc;
	}

	public String getIndicatorType()
	{
		return indicatorTypes;
	}

	public void setIndicatorType(String indicatorType)
	{
		indicatorTypes = indicatorType;
	}

	public String getIndicatorUnit() {
		return indicatorUnits;
	}

	public void setIndicatorUnit(String indicatorUnit)
	{
		indicatorUnits = indicatorUnit;
	}

	public int getIndicatorGroupID() {
		return indicatorGroupId;
	}

	public void setIndicatorGroupID(int indicatorGroupID) {
		indicatorGroupId = indicatorGroupID;
	}

	public long getIndicatorMaxValue() {
		return indicatorMaxValues;
	}

	public void setIndicatorMaxValue(long indicatorMaxValue) {
		indicatorMaxValues = indicatorMaxValue;
	}

	public long getIndicatorMinValue() {
		return indicatorMinValues;
	}

	public void setIndicatorMinValue(long indicatorMinValue) {
		this.indicatorMinValues = indicatorMinValue;
	}

	public String getIndicatorCountType() {
		return indicatorCountTypes;
	}

	public void setIndicatorCountType(String indicatorCountType) {
		indicatorCountTypes = indicatorCountType;
	}

	public int getIndicatorSubGroupID() {
		return indicatorSubGroupId;
	}

	public void setIndicatorSubGroupID(int indicatorSubGroupID) {
		this.indicatorSubGroupId = indicatorSubGroupID;
	}

	public String getThresholdUnit() {
		return thresholdUnits;
	}

	public void setThresholdUnit(String thresholdUnit) {
		this.thresholdUnits = thresholdUnit;
	}

	public String getUpDataValueExp() {
		return upDataValuesExp;
	}

	public void setUpDataValueExp(String upDataValueExp) {
		this.upDataValuesExp = upDataValueExp;
	}

	public String getDownDataValueExp() {
		return downDataValuesExp;
	}

	public void setDownDataValueExp(String downDataValueExp) {
		this.downDataValuesExp = downDataValueExp;
	}
}
