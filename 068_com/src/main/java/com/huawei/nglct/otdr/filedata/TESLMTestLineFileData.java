/*
 * Keeps the test files of one line on one network element: a list of ordinary records plus at most
 * one inner baseline (testMode 1) and one outer baseline (testMode 2). Records come in through
 * addTestRecord, which routes baselines to their slot and keeps other names unique across the list
 * and both slots. deleteTestRecord and addTestRecord change only memory. clear, deleteBaseLine,
 * updateBaseLine, deleteLineSelf and the make methods also delete files on disk through
 * TESLMFileDataMgr and/or update stored records through TESLMOTDRDataMgr, keyed by neID and, for
 * property writes, by indexID.
 */
package com.huawei.nglct.otdr.filedata;

import com.huawei.nglct.otdr.TESLMFileDataMgr;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class TESLMTestLineFileData {
	
	/**
	 * 网元ID
	 */
	private int neID = -1;
	
	/**
	 * 线路序号
	 */
	private int indexID = -1;
	
	/**
	 * 测试记录文件列表（不含基线）
	 */
	private List<TESLMTestFile> fileList = null;
	
	/**
	 * 内基线
	 */
	private TESLMTestFile inBaseLineFile = null;
	
	/**
	 * 外基线
	 */
	private TESLMTestFile outBaseLineFile = null;
	
	public TESLMTestLineFileData(int neId, int lineId) {
		neID = neId;
		indexID = lineId;
		fileList = new ArrayList<TESLMTestFile>();
	}
	
	/**
	 * 从列表中移除测试记录
	 * @param fileName 文件名
	 * @return 是否移除成功
	 */
	public boolean deleteTestRecord( String fileName ) {
		// Only the in-memory list is searched, and only the first match is removed. The file on
		// disk, its stored record and the baselines are left alone.
		if (null == fileName || fileName.equals("")) {
			return false;
		}
		
		Iterator<TESLMTestFile> iter = fileList.iterator();
		TESLMTestFile file = null;
		while (iter.hasNext()) {
			file = iter.next();
			String fname = file.getFileName();
			if ( fileName.equals(fname) ) {
				// 从列表中移除
				iter.remove();
				
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 从硬盘和配置文件中删除所有测试记录及基线，并清空列表
	 * 
	 */
	public void clear() {
		TESLMTestFile file = null;
		String fileName = null;
		Iterator<TESLMTestFile> iter = fileList.iterator();
		// Room for every list entry plus the two baselines.
		List<String> deletingFileList = new ArrayList<String>(fileList.size()+2);
		while (iter.hasNext()) {
			file = iter.next();
			fileName = file.getFileName();
			// Names are gathered so that all stored records can be removed in one call after the
			// disk deletions.
			deletingFileList.add(fileName);
			// 从硬盘移除
			TESLMFileDataMgr.instance().deleteFile(this.neID, fileName);
		}
		// inbaseline
		if (null != inBaseLineFile ) {
			fileName = inBaseLineFile.getFileName();
			deletingFileList.add(fileName);
			// 从硬盘移除
			TESLMFileDataMgr.instance().deleteFile(this.neID, fileName);
		}
		// outbaseline
		if (null != outBaseLineFile ) {
			fileName = outBaseLineFile.getFileName();
			deletingFileList.add(fileName);
			// 从硬盘移除
			TESLMFileDataMgr.instance().deleteFile(this.neID, fileName);
		}
		// 从配置文件中删除这些记录
		TESLMOTDRDataMgr.deleteRecordFromFile(neID,  deletingFileList);
		
		fileList.clear();
		inBaseLineFile = null;
		outBaseLineFile = null;
	}
	
	/**
	 * 
	 * 将所有记录及基线标记为临时文件并写回配置文件，然后清空列表
	 * 硬盘上的文件不在此删除
	 *
	 */
	public void deleteLineSelf(){
		TESLMTestFile  file = null;
		Iterator<TESLMTestFile> iter = fileList.iterator();
		while (iter.hasNext() ) {
			file = iter.next();
			makeFileTmp( file);
		}
		if (null != inBaseLineFile ) {
			makeFileTmp(inBaseLineFile);
		}
		if (null != outBaseLineFile) {
			makeFileTmp( outBaseLineFile);
		}
		// Only the list is emptied. inBaseLineFile and outBaseLineFile keep their objects, which
		// now have setTmp(true) applied.
		fileList.clear();
	}
	
	private void makeFileTmp(TESLMTestFile file ) {
		if ( null == file) {
			return;
		}
		
		// The flag is set before the state is read, so the values sent to makeTmpFile are read
		// after this change; the other flags go out unchanged.
		file.setTmp(true);
		TESLMTestFileProperty state = file.getState();
		int testType = file.getTestType();
		String fileName = file.getFileName();
		boolean isBaseLine =   state.isBaseLIne();
		boolean isSaved = state.isSaved();
		boolean isTmp = state.isTmp();
		boolean isComplete = state.isComplete();
		boolean isRefLine = state.isRefLine();
		TESLMOTDRDataMgr.makeTmpFile(neID, indexID , testType, fileName , isBaseLine, isSaved, isTmp, isComplete, isRefLine);
	}
	
	
	/**
	 * 删除基线
	 * @param testMode
	 */
	public void deleteBaseLine(int testMode) {
		String fileName =null;
		// A testMode other than 1 or 2 finds no file and clears neither slot, so nothing happens.
		TESLMTestFile file =getBaseLineFile0( testMode);
		if (null != file) {
			// 删除基线文件
			fileName = file.getFileName();
			// The file is removed from disk, then its stored record. The slot below is cleared
			// even when no baseline was set.
			TESLMFileDataMgr.instance().deleteFile(neID, fileName);
			// 在配置文件中删除
			TESLMOTDRDataMgr.deleteRecordFromFile(this.neID, fileName);
		}
		
		// 集合中置空
		if (2 == testMode) {
			outBaseLineFile = null;
		}else if (1 == testMode) {
			inBaseLineFile = null;
		}
	}
	
	
	/**
	 * 通过文件获取文件对象
	 * @param fileName 文件名
	 * @return
	 */
	public TESLMTestFile getTestRecordByFileName( int testMode , String fileName) {
		// 基线的文件名中有  _baseline 字符串
		if (fileName.indexOf("_baseline")!=-1) {
			// Any name containing "_baseline" returns the current baseline of testMode without
			// comparing names. For example, "x_baseline" with mode 1 returns inBaseLineFile
			// whatever its name. A null fileName throws NullPointerException.
			return getBaseLineFile0( testMode);
		}
		
		// Names containing "_refline" always give null here, even when such a record is in the
		// list.
		if (fileName.indexOf("_refline")!=-1) {
			return null;
		}
		
		TESLMTestFile file = null;
		Iterator<TESLMTestFile> iter = fileList.iterator();
		while (iter.hasNext()) {
			file = iter.next();
			// A record must match both testMode and name.
			if (file.getTestMode() != testMode) {
				continue;
			}
			if ( fileName.equals( file.getFileName() ) ) {
				return file;
			}
		}
		
		return null;
	}
	
	/**
	 * 
	 * @param testMode 1 内基线，2 外基线
	 * @param fileName 基线文件名
	 */
	public void updateBaseLine(int testMode, String fileName) {
		boolean isInSvr = false;
		// Maps testMode to a slot: 2 is outer and 1 is inner. Any other mode returns with no
		// change.
		if ( 2 == testMode ) {
			isInSvr = false;
		}else if ( 1==testMode ) {
			isInSvr = true;
		}else {
			return;
		}
		// 原基线文件名不同时删除旧基线
		TESLMTestFile fileTmp = getBaseLineFile0( testMode);
		if ( null != fileTmp) {
			String blFileName = fileTmp.getFileName();
			// A different name deletes the old baseline from disk and from the stored records and
			// empties its slot, so a new TESLMTestFile(true) is built below. The same name keeps
			// the existing object. A null fileName throws here when a baseline exists.
			if (! fileName.equals(blFileName ) ) {
				// 删除旧基线
				this.deleteBaseLine( testMode );
			}
		}
		
		TESLMTestFile file = null;
		
		// 内基线
		if (isInSvr) {
			if (null == inBaseLineFile) {
				inBaseLineFile =  new TESLMTestFile(true);
			}
			file = inBaseLineFile;
		}else { // 外基线
			if (null == outBaseLineFile) {
				outBaseLineFile =  new TESLMTestFile(true);
			}
			file = outBaseLineFile;
		}
		
		// Only the name is set; nothing is written to disk or to the stored records here.
		file.setFileName( fileName);
	}
	
	/**
	 * 获取基线文件名
	 * @return
	 */
	public String getBaseLineFileName(int testMode) {
		TESLMTestFile file = getBaseLineFile0( testMode);
		return ( null != file ) ? file.getFileName() : null;
	}
	
	
	/**
	 * 将文件标示成已保存的文件
	 * 
	 */
	public void makeTestRecordSaved( int testMode, String fileName) {
		Iterator<TESLMTestFile> iter = fileList.iterator();
		TESLMTestFile file = null;
		TESLMTestFileProperty state = null;
		while (iter.hasNext()) {
			file = iter.next();
			if (file.getTestMode() != testMode) {
				continue;
			}
			// The loop goes on after a match, so every entry with the same mode and name is
			// updated.
			if ( fileName.equals( file.getFileName() ) ) {
				file.setSaved( true);
				
				// 文件配置写回文件 
				state = file.getState();
				int testType = file.getTestType();
				boolean isBaseLine =   state.isBaseLIne();
				boolean isSaved = state.isSaved();
				boolean isTmp = state.isTmp();
				boolean isComplete = state.isComplete();
				boolean isRefLine = state.isRefLine() ;
				// The flags are read back after setSaved and sent with neID and indexID, so the
				// stored record matches memory.
				TESLMOTDRDataMgr.refreshFileProperty(neID, indexID , testType, file.getFileName(), isBaseLine, isSaved, isTmp, isComplete, isRefLine);
			}
		}
		
	}
	
	/**
	 * 将文件标示成参照线
	 * 
	 */
	public void makeTestRecordRefLine( int testMode, String fileName) {
		Iterator<TESLMTestFile> iter = fileList.iterator();
		TESLMTestFile file = null;
		TESLMTestFileProperty state = null;
		while (iter.hasNext()) {
			file = iter.next();
			if (file.getTestMode() != testMode) {
				continue;
			}
			if ( fileName.equals( file.getFileName() ) ) {
				// Same write-back as makeTestRecordSaved, but it sets the reference-line flag; the
				// saved flag is not touched.
				file.setRefLine( true);
				
				// 文件配置写回文件 
				state = file.getState();
				int testType = file.getTestType();
				boolean isBaseLine =   state.isBaseLIne();
				boolean isSaved = state.isSaved();
				boolean isTmp = state.isTmp();
				boolean isComplete = state.isComplete();
				boolean isRefLine = state.isRefLine() ;
				TESLMOTDRDataMgr.refreshFileProperty(neID, indexID , testType, file.getFileName(), isBaseLine, isSaved, isTmp, isComplete, isRefLine);
			}
		}
		
	}
    
    /**
     * 添加测试记录，基线记录按测试模式放入内/外基线
     * 
     * @param recFile 测试记录
     * @return
     */
    public boolean addTestRecord( TESLMTestFile recFile ) {
    	if (null == recFile) {
    		return false;
    	}
    	
    	String fName = recFile.getFileName();
		// A baseline replaces the slot for its mode with no duplicate check, and the file it
		// replaces is not deleted. A baseline whose mode is not 1 or 2 is rejected.
		if ( recFile.isBaseLIne() )  {
			int fileTestMode = recFile.getTestMode();
			if ( 1 == fileTestMode) { // inner base line 
				inBaseLineFile = recFile;
			}else if ( 2 == fileTestMode ) { // out base line
				outBaseLineFile = recFile;
			}else  {
				return false;
			}
			return true;
		}
    	
		// Other records are added only if their name is in neither the list nor a baseline slot,
		// so a duplicate returns false. A null name passes this check.
		if ( !fileExists(fName)  ) {
			fileList.add( recFile );
    		return true;
    	}
		return false;
    }
    
    
    /**
     * Saved records of one mode, sorted in plain string order, so a name starting "10_" comes
     * before one starting "2_".
     */
    public List<String> getHistoryTestRecord(int testMode) {
    	List<String> fileNameList = new ArrayList<String>(fileList.size());
    	TESLMTestFile file = null;
    	Iterator<TESLMTestFile> iter = fileList.iterator();
    	while (iter.hasNext()) {
    			file = iter.next();
    			if (file.getTestMode() != testMode) {
    				continue;
    			}
    			
    			if (file.isSaved()) {
    				fileNameList.add(file.getFileName());
    			}
    	}
    	
    	Collections.sort( fileNameList);
    	return fileNameList;
    }
    
    public List<String> getRefLineRecord(int testMode) {
    	List<String> fileNameList = new ArrayList<String>(fileList.size());
    	TESLMTestFile file = null;
    	Iterator<TESLMTestFile> iter = fileList.iterator();
    	while (iter.hasNext()) {
    			file = iter.next();
    			if (file.getTestMode() != testMode) {
    				continue;
    			}
    			
    			if (file.isRefLine()) {
    				fileNameList.add(file.getFileName());
    			}
    	}
    	
    	Collections.sort( fileNameList);
    	return fileNameList;
    }
    
    /**
     * 获取未保存的文件列表
     * @return
     */
    public List<String> getUnsavedTestRecord() {
    	// Unlike the history and reference-line lists, this includes records of every test mode.
    	List<String> fileNameList = new ArrayList<String>();
    	TESLMTestFile file = null;
    	Iterator<TESLMTestFile> iter = fileList.iterator();
    	while (iter.hasNext()) {
    		file = iter.next();
    		if (!file.isSaved()) {
    			fileNameList.add(file.getFileName());
    		}
    	}
    	
    	Collections.sort( fileNameList);
    	return fileNameList;
    }
    
    
    
    /**
     * 判断文件是否已存在
     * @param fileName
     * @return
     */
    public boolean fileExists( String fileName) {
    	// A null name counts as absent.
    	if (null == fileName) {
    		return false;
    	}
    	
    	String fName = null;
    	TESLMTestFile file = null;
		Iterator<TESLMTestFile> iter = fileList.iterator();
		while (iter.hasNext()) {
			file = iter.next();
			fName = file.getFileName();
			if (fileName.equals(fName)) {
				return true;
			}
		}
		
		if (null != inBaseLineFile ) {
			fName = inBaseLineFile.getFileName();
			if (fileName.equals(fName)) {
				return true;
			}
		}
		
		if (null != outBaseLineFile ) {
			fName = outBaseLineFile.getFileName();
			if (fileName.equals(fName)) {
				return true;
			}
		}
		return false;
    }
    
    
    private TESLMTestFile getBaseLineFile0( int testMode) {
    	TESLMTestFile file = null;
    	// Only modes 2 and 1 have a slot; any other value gives null.
    	if (2 == testMode) {
    		file = outBaseLineFile;
    	}else if (1 == testMode) {
    		file = inBaseLineFile;
		}
		return file;
    }

	/**
	 * @return the inBaseLineFile
	 */
	public TESLMTestFile getInBaseLineFile() {
		return inBaseLineFile;
	}

	/**
	 * @param inBaseLineFile the inBaseLineFile to set
	 */
	public void setInBaseLineFile(TESLMTestFile inBaseLineFile) {
		this.inBaseLineFile = inBaseLineFile;
	}

	/**
	 * @return the outBaseLineFile
	 */
	public TESLMTestFile getOutBaseLineFile() {
		return outBaseLineFile;
	}

	/**
	 * @param outBaseLineFile the outBaseLineFile to set
	 */
	public void setOutBaseLineFile(TESLMTestFile outBaseLineFile) {
		this.outBaseLineFile = outBaseLineFile;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int PRIME = 31;
		int result = 1;
		// The hash includes the list and the baselines, so it changes whenever records are added,
		// removed or replaced. equals compares the same fields, with the list compared element by
		// element in order.
		result = PRIME * result
				+ ((fileList == null) ? 0 : fileList.hashCode());
		result = PRIME
				* result
				+ ((inBaseLineFile == null) ? 0 : inBaseLineFile.hashCode());
		result = PRIME * result + indexID;
		result = PRIME * result + neID;
		result = PRIME
				* result
				+ ((outBaseLineFile == null) ? 0 : outBaseLineFile.hashCode());
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TESLMTestLineFileData other = (TESLMTestLineFileData) obj;
		if (fileList == null) {
			if (other.fileList != null)
				return false;
		} else if (!fileList.equals(other.fileList))
			return false;
		if (inBaseLineFile == null) {
			if (other.inBaseLineFile != null)
				return false;
		} else if (!inBaseLineFile.equals(other.inBaseLineFile))
			return false;
		if (indexID != other.indexID)
			return false;
		if (neID != other.neID)
			return false;
		if (outBaseLineFile == null) {
			if (other.outBaseLineFile != null)
				return false;
		} else if (!outBaseLineFile.equals(other.outBaseLineFile))
			return false;
		return true;
	}

	/**
	 * @return the indexID
	 */
	public int getIndexID() {
		return indexID;
	}

	/**
	 * @param indexID the indexID to set
	 */
	public void setIndexID(int indexID) {
		this.indexID = indexID;
	}

	/**
	 * @return the neID
	 */
	public int getNeID() {
		return neID;
	}

	/**
	 * @param neID the neID to set
	 */
	public void setNeID(int neID) {
		this.neID = neID;
	}
    
}
