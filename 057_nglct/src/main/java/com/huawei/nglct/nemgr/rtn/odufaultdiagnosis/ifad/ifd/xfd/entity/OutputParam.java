/*
 * Carries six string settings for one output value. They are filled from a dom4j element in parse,
 * copied from another instance in copy, or set through the constructor or setters. No field is
 * checked or converted, so any attribute missing from the element stays null.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.ifd.xfd.entity;

import org.dom4j.Element;

/**
 *                                                                                                         
 * 数据实体. 
 *                                                        
 */
public class OutputParam {
	
    private String name;
	private String ResultType;
	private String regex;
	private String tableName;
	private String colName;
	private String x;
	
	public OutputParam(){
		
	}
	
	public OutputParam(String name,String resultType,String regex,String tableName,String colName,String x){
		this.name=name;
		this.ResultType=resultType;
		this.regex=regex;
		this.tableName=tableName;
		this.colName=colName;
		this.x=x;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getResultType() {
		return ResultType;
	}

	public void setResultType(String resultType) {
		ResultType = resultType;
	}

	public String getRegex() {
		return regex;
	}

	public void setRegex(String regex) {
		this.regex = regex;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getColName() {
		return colName;
	}

	public void setColName(String colName) {
		this.colName = colName;
	}

	public String getX() {
		return x;
	}

	public void setX(String x) {
		this.x = x;
	}
	
	/**
	 * xml解析
	 * @param item: 待解析的原始数据
	 * @return
	 */
	public static OutputParam parse(Element item) {
		// Null input gives null, not an empty parameter.
		if (item == null) {
			return null;
		}
		
		OutputParam entity = new OutputParam();
		entity.setName(item.attributeValue("name"));
		entity.setResultType(item.attributeValue("ResultType"));
		// regex is filled from the attribute named Prefix, not one named regex, so the XML must
		// use Prefix for this value.
		entity.setRegex(item.attributeValue("Prefix"));
		entity.setTableName(item.attributeValue("tableName"));
		entity.setColName(item.attributeValue("colName"));
		entity.setX(item.attributeValue("x"));
		return entity;
	}

	@Override
	public String toString() {
		return "OutputParam [name=" + name + ", ResultType=" + ResultType
				+ ", regex=" + regex + ", tableName=" + tableName + ", colName="
				+ colName + ", x=" + x + "]";
	}
	
	/**
	 * Overwrites all six fields with the other instance's values, sharing the same String
	 * references; passing null throws NullPointerException on the first getter, before any field
	 * changes.
	 */
	public void copy(OutputParam outputParam) {
		this.name = outputParam.getName();
		this.colName = outputParam.getColName();
		this.ResultType = outputParam.getResultType();
		this.regex = outputParam.getRegex();
		this.x = outputParam.getX();
		this.tableName = outputParam.getTableName();
	}
}
