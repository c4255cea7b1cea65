/*
 * Keeps the test records of one line of one network element in memory: ordinary records in a list
 * and at most one baseline record in its own field. Adding records and looking them up touch only
 * memory. clear, deleteBaseLine and an updateBaseLine that changes the name also delete the files
 * through TEASNFileDataMgr and their record entries through TEASNTestDataUtil, using this object's
 * neID.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.datamgr.imfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

class TEASNOneLineTestData {
	
	/** 网元id	 */
	private int neID = -1;
	/** lineID */
	private int lineID = -1;
	/** 测试文件列表, 不包含基准测试文件 */
	private List<TEASNOneTestData> fileList = null;
    /** 基准测试文件 */
	private TEASNOneTestData baseLineFile = null;
	
	/**
	 * 构造函数
	 */
	public TEASNOneLineTestData(int neID, int lineID){
		this.neID = neID;
		this.lineID = lineID;	
		this.fileList = new ArrayList<TEASNOneTestData>();
	}
	
	/**
	 * 删除该线路某测试记录
	 * @param fileName 文件名称
	 * @return 是否删除成功
	 */
	public boolean deleteTestRecord(String fileName){
		
		if(null == fileName || fileName.equals("")){
			return false;
		}
		
		Iterator<TEASNOneTestData> iter = fileList.iterator();
		TEASNOneTestData file = null;
		
		while(iter.hasNext()){
			file = iter.next();
			if(fileName.equals(file.getFileName())){
				// Only the first match in the list is removed, and only from memory; a baseline
				// name returns false here.
				iter.remove();	
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * 清除该线路测试记录
	 * 
	 */
	public void clear(){
		TEASNOneTestData file = null;
		String fileName = null;
		Iterator<TEASNOneTestData> iter = fileList.iterator();
		// Names are collected so that the record entries are removed in one deleteRecordFromFile
		// call after each file has been deleted on its own.
		List<String> deletingFileList = new ArrayList<String>( fileList.size() );
		while(iter.hasNext()){
			file = iter.next();
			fileName = file.getFileName();
			deletingFileList.add( fileName );
			TEASNFileDataMgr.getInstance().deleteFile( neID, fileName );
		}
		
		if( null != baseLineFile ){
			fileName = baseLineFile.getFileName();
			deletingFileList.add( fileName );
			TEASNFileDataMgr.getInstance().deleteFile( neID, fileName );
		}
		
		TEASNTestDataUtil.deleteRecordFromFile(neID, deletingFileList);
		fileList.clear();    
	
	}
	
	/**
	 * 删除lineID表示的测试纪录	
	 */
	public void deleteTestRecord() {
		
		/* 删除测试记录 */
		fileList.clear();
	}
	
	public void deleteBaseLine(){
		String fileName = null;
		TEASNOneTestData file = getBaseLineFile();
		if( null != file ){
			fileName = file.getFileName();
			TEASNFileDataMgr.getInstance().deleteFile( neID, fileName );
			TEASNTestDataUtil.deleteRecordFromFile(neID, fileName);
		}
		baseLineFile = null;
	}
	
	/**
	 * 获取该线路测试文件列表(包含基准文件)
	 * @return 测试记录列表
	 */
	public List<String> getAllTestRecord(){		
		List<String> fileNameList = new ArrayList<String>( fileList.size() );
		Iterator<TEASNOneTestData> iter = fileList.iterator();
		TEASNOneTestData file = null;		
		while(iter.hasNext()){
			file = iter.next();
			fileNameList.add( file.getFileName() );
		}
		
		file = getBaseLineFile();
		if( null != file ){
			fileNameList.add( file.getFileName() );
		}

		// Names are sorted in natural String order, so the baseline name lands wherever it sorts
		// rather than at the end.
		Collections.sort(fileNameList);
		return fileNameList;		
	}
	
	public TEASNOneTestData getTestRecordByFileName(String fileName ){
		// Any name containing "baseline" returns the current baseline even if the exact names
		// differ; fileName must not be null.
		if( fileName.indexOf( "baseline") != -1 ){
			return getBaseLineFile();
		}else{
			Iterator<TEASNOneTestData> iter = fileList.iterator();
			TEASNOneTestData file = null;
			while(iter.hasNext()){
				file = iter.next();
				if(fileName.equals(file.getFileName())){
					return file;
				}
		    }
			return null;
		}
		
	}
	
	public void updateBaseLine(String fileName){
		TEASNOneTestData fileTmp = getBaseLineFile();	
		if(null != fileTmp){
			String blFileName = fileTmp.getFileName();
			// A different name deletes the old baseline's file and record entry first; the same
			// name keeps the existing object.
			if( !fileName.equals(blFileName) ){
				deleteBaseLine();
			}
		}

		TEASNOneTestData file = null;		
		// 文件名以 "_" 分隔, 第三段为测试类型
		String[] attrs = fileName.split( "\\_" );
				
		// A new baseline is built only when none remains, and then the third "_" part must parse
		// as an int: "a_b_3_c" splits into a, b, 3, c and gives test type 3, while "a_b" throws
		// ArrayIndexOutOfBoundsException.
		if(null == baseLineFile){
			// 添加新的基准测试文件
			baseLineFile = new TEASNOneTestData(neID,lineID,Integer.parseInt(attrs[2]),true,fileName);					
		}
			
		file = baseLineFile;
		file.setFileName(fileName);		
	}
	
	public String getBaseLineFileName(){
		TEASNOneTestData file = getBaseLineFile();	
		return (null != file) ? file.getFileName() : null;
	}
	
	/**
	 * 添加测试纪录
	 * @return 是否添加成功
	 */
	public boolean addTestRecord(TEASNOneTestData testFile){
		
		if(null == testFile){
			return false;
		}
		
		String fName = testFile.getFileName();
		// A baseline replaces the current one without a fileExists check and without deleting the
		// old baseline's file.
		if(testFile.isBaseLine()){
			baseLineFile = testFile;
			return true;
		}
			
		if(!fileExists(fName)){
			fileList.add(testFile);
			return true;
		}
		
		return false;
	}
	
	/**
	 * 检测fileName文件是否存在
	 * @param fileName file
	 * @return trueOR false
	 */
	public boolean fileExists(String fileName) {		
		
		if(null == fileName){
			return false;
		}
		
		Iterator<TEASNOneTestData> iter = fileList.iterator();
		TEASNOneTestData file = null;
		
		while(iter.hasNext()){
			file = iter.next();
			if(fileName.equals(file.getFileName())){
				return true;
			}
		}
		
		// The baseline counts as existing too, so addTestRecord cannot add a list record that
		// shares its name.
		if(null != baseLineFile && fileName.equals(baseLineFile.getFileName())){
		    return true;
		}
		
		return false;
	}

	public TEASNOneTestData getBaseLineFile() {
		return baseLineFile;
	}

	public void setBaseLineFile(TEASNOneTestData baseLineFile) {
		this.baseLineFile = baseLineFile;
	}

	public int getLineID() {
		return lineID;
	}

	public void setLineID(int lineID) {
		this.lineID = lineID;
	}

	public int getNeID() {
		return neID;
	}

	public void setNeID(int neID) {
		this.neID = neID;
	}

	/**
	 * The hash follows the mutable list and baseline, so it changes whenever records are added or
	 * removed; TEASNOneTestData defines no equals of its own, so records compare by identity here
	 * and in equals.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((baseLineFile == null) ? 0 : baseLineFile.hashCode());
		result = prime * result
				+ ((fileList == null) ? 0 : fileList.hashCode());
		result = prime * result + lineID;
		result = prime * result + neID;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof TEASNOneLineTestData))
			return false;
		TEASNOneLineTestData other = (TEASNOneLineTestData) obj;
		if (baseLineFile == null) {
			if (other.baseLineFile != null)
				return false;
		} else if (!baseLineFile.equals(other.baseLineFile))
			return false;
		if (fileList == null) {
			if (other.fileList != null)
				return false;
		} else if (!fileList.equals(other.fileList))
			return false;
		if (lineID != other.lineID)
			return false;
		if (neID != other.neID)
			return false;
		return true;
	}	
	
}
