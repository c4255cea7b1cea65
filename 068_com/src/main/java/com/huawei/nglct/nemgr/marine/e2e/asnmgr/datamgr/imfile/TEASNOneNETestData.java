/*
 * Groups the per-line record holders of one network element in a Trove int map keyed by lineID,
 * and passes each call on to the TEASNOneLineTestData of that line. Lookups on an unknown line
 * return false, null or an empty list, or do nothing. addTestRecord and updateBaseLine create the
 * line entry on demand.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.datamgr.imfile;

import gnu.trove.map.hash.TIntObjectHashMap;

import java.util.ArrayList;
import java.util.List;

class TEASNOneNETestData {
	/** 网元id	 */
	private int neID = -1;	
	
	/** 测试文件数据  */
	private TIntObjectHashMap<TEASNOneLineTestData> fileDataMap = null;
	
	/**
	 * 构造函数
	 */
	public TEASNOneNETestData(int neID){
		
		this.neID = neID;
		fileDataMap = new TIntObjectHashMap<TEASNOneLineTestData>();
	}
	
	/**
	 * 删除lineID某测试记录
	 * @param lineID lineID
	 * @param fileName 文件名称
	 * @return 是否删除成功
	 */
	public boolean deleteTestRecord(int lineID, String fileName){
		
		TEASNOneLineTestData lineFileData = fileDataMap.get(lineID);
		if( null == lineFileData){
			return false;
		}
		
		return lineFileData.deleteTestRecord(fileName);		
	}
	
	/**
	 * 删除lineID表示的测试纪录	
	 * @param lineID lineID
	 */
	public void deleteTestRecord(int lineID) {
		
		TEASNOneLineTestData lineFileData = fileDataMap.get(lineID);
		if(null == lineFileData){
			return;
		}
		
		// 删除测试记录
		lineFileData.deleteTestRecord();
		// Only the in-memory list is emptied before the entry is dropped; unlike clear, this path
		// makes no file or record-entry deletion.
		fileDataMap.remove(lineID);    
	}
	
	/**
	 * 添加测试纪录
	 * @return 是否添加成功
	 */
	public boolean addTestRecord(TEASNOneTestData testFile){
		
		// testFile must not be null, because its line ID is read before any check.
		int lineID = testFile.getLineID();
		TEASNOneLineTestData lineFileData = fileDataMap.get(lineID);
		if( null == lineFileData){
			// A new line holder takes its neID from the record, not from this object.
			lineFileData = new TEASNOneLineTestData(testFile.getNeID(),lineID);
			fileDataMap.put(lineID, lineFileData);
		}
		
		return lineFileData.addTestRecord(testFile);
	}
	
	/**
	 * 获取lineID测试文件列表(包含基准文件)
	 * @param lineID lineID
	 * @return 测试记录列表
	 */
	public List<String> getAllTestRecord(int lineID){	
		
		TEASNOneLineTestData lineFileData = fileDataMap.get(lineID);
		if(null == lineFileData){
			// A fresh empty list is returned each time, so a caller may change it without
			// affecting anything here.
			return new ArrayList<String>();
		}
		
		return lineFileData.getAllTestRecord();		
	}
	
	public TEASNOneTestData getTestRecordByFileName(int lineID, String fileName){
		
		TEASNOneLineTestData lineFileData = fileDataMap.get(lineID);
		if(null != lineFileData){
			return lineFileData.getTestRecordByFileName(fileName);
		}
		
		return null;
	}	
	
	public void deleteBaseLine(int lineID){
		TEASNOneLineTestData lineFileData = fileDataMap.get(lineID);
		if(null == lineFileData){
			return;
		}
		lineFileData.deleteBaseLine();
	}
	
	public void updateBaseLine(int lineID,String fileName){
		
		TEASNOneLineTestData lineFileData = fileDataMap.get(lineID);
		if(null == lineFileData){
		    // Built with this object's neID, so a line can have a baseline without any ordinary
		    // records.
		    lineFileData = new TEASNOneLineTestData(neID,lineID);
			fileDataMap.put(lineID, lineFileData);
		}
		
		lineFileData.updateBaseLine(fileName);
	}
	
	public String getBaseLineName(int lineID){
		
		TEASNOneLineTestData lineFileData = fileDataMap.get(lineID);
		if(null == lineFileData){
		    return null;
		}
		
		return lineFileData.getBaseLineFileName();
	}
	
	public boolean fileExists(int lineID,String fileName){
		
		TEASNOneLineTestData lineFileData = fileDataMap.get(lineID);
		if(null != lineFileData){
		    return lineFileData.fileExists(fileName);
		}
		
		return false;
	}

	public void clear() {
		int[] keys = fileDataMap.keys();
		TEASNOneLineTestData lineFileData = null;
		// Each line deletes its files and record entries before the whole map is emptied.
		for(int key : keys){
			lineFileData = fileDataMap.get(key);
			lineFileData.clear();
		}
		
		fileDataMap.clear();
	}

	/**
	 * Trove's keys() returns a new array whose order is not defined.
	 */
	public int[] getLineIDData() {
		return fileDataMap.keys();
	}
	
}
