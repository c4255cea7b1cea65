/*
 * Holds the fields of one test record: element and line IDs, test type, date, baseline flag and
 * file name, with plain getters and setters. The holders in this package find records by file name
 * and route them by isBaseLine.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.datamgr.imfile;

/**
 * 一条测试记录对应的对象
 */
public class TEASNOneTestData {

	/** 网元id	 */
	private int neID = -1;
	/** lineID */
	private int lineID = -1;
	/** 测试类型 */
	private int testType = -1;	
	/** 测试时间  */
	private String date = null;
	/** 是否是基准文件 */
	private boolean isBaseLine = false;
	/** 文件名称 */
	private String fileName = null;	
	
	
	/**
	 * 构造函数
	 * @param lineID 
	 * @param testType 测试类型
	 * @param isBaseLine 是否是基准文件
	 */
	public TEASNOneTestData(int neID, int lineID, int testType, boolean isBaseLine) {
		// This constructor leaves fileName null, and the name searches call equals on the searched
		// name, so no search matches such a record.
		this.neID = neID;
		this.lineID = lineID;
		this.testType = testType;
		this.isBaseLine = isBaseLine;	
		
	}
	
	/**
	 * 构造函数
	 * @param lineID 
	 * @param testType 测试类型
	 * @param isBaseLine 是否是基准文件
	 * @param fileName 文件名称
	 */
	public TEASNOneTestData(int neID,int lineID, int testType, boolean isBaseLine, String fileName) {
		this.neID = neID;
		this.lineID = lineID;
		this.testType = testType;
		this.isBaseLine = isBaseLine;
		this.fileName = fileName;		
	}
	
	public int getNeID() {
		return neID;
	}

	public void setNeID(int neID) {
		this.neID = neID;
	}
	
	public int getLineID() {
		return lineID;
	}
	
	public void setLineID(int lineID) {
		this.lineID = lineID;
	}
	
	public int getTestType() {
		return testType;
	}

	public void setTestType(int testType) {
		this.testType = testType;
	}

	public String getDate() {
		return date;
	}

	/**
	 * The date is set only here, because neither constructor fills it.
	 */
	public void setDate(String date) {
		this.date = date;
	}

	public boolean isBaseLine() {
		return isBaseLine;
	}

	public void setBaseLine(boolean isBaseLine) {
		this.isBaseLine = isBaseLine;
	}
	
	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * No equals or hashCode is defined, so two records with the same fields still count as
	 * different in lists and in TEASNOneLineTestData.equals.
	 */
	@Override
	public String toString() {
		return "TESLMTestFile [neID=" + neID + ", lineID=" + lineID
				+ ", testType=" + testType + ", date=" + date
				+ ", isBaseLine=" + isBaseLine + ", fileName=" + fileName + "]";
	}
	
	
	
}
