/*
 * Holds one object's values for a general setting: its TEGenObjectID, a list of TEGenValue, a lock
 * state, an operation-log flag with its log content, and flags for saving to the database and
 * setting to the NE. clone first copies every field through Object.clone, then replaces the object
 * ID, the log parameters and each list element with their own clones in a new ArrayList, so list
 * membership in a clone can change without touching the original. getNEID delegates to the object
 * ID, so objectID must be set before it is called.
 */
package com.huawei.nglct.nemgr.necommon.gencfg;

import com.huawei.nglct.db.jni.dbservice.bean.TELogPara;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用参数设置的时候的每个设备上每条业务上的参数的详细信息，包括 业务参数，objectID等
 * 
 */
public class TEGenAttrObjectValue implements Cloneable {
	
	private TEGenObjectID objectID;

	private List<TEGenValue> attrIDList;
	/** mitLockType  读写锁定状态
	             1 解锁可设
	             2 解锁不可设
	             3 锁定
	          */
	private byte mitLockType = 1;
	/**是否需要保存运维日志 ，为true需要保存*/
	private boolean isNeedLog;
	/**运维日志内容*/
	private TELogPara logPara;
	/**是否需要保存数据库 ，为false标识无效，或只用来作为下发类型，*/
	private boolean isNeedSaveDB = true;
	/**是否需要设置到网元，为false表示不设置到网元，只用来保存即可*/
	private boolean isNeedSetToNE = true;
	
	public boolean isNeedOperationLog(){
		return this.isNeedLog;
	}
	public void setIsNeedLog(boolean isNeedLog){
		this.isNeedLog = isNeedLog;
	}
	/**
	 * objectID must be non-null here.
	 */
	public int getNEID(){
		return this.getObjectID().getNEID();
	}
	/**
	 * @return the isNeedSaveDB
	 */
	public boolean isNeedSaveDB() {
		return isNeedSaveDB;
	}
	/**
	 * @param isNeedSaveDB the isNeedSaveDB to set
	 */
	public void setNeedSaveDB(boolean isNeedSaveDB) {
		this.isNeedSaveDB = isNeedSaveDB;
	}
	/**
	 * @return the isNeedSetToNE
	 */
	public boolean isNeedSetToNE() {
		return isNeedSetToNE;
	}
	/**
	 * @param isNeedSetToNE the isNeedSetToNE to set
	 */
	public void setNeedSetToNE(boolean isNeedSetToNE) {
		this.isNeedSetToNE = isNeedSetToNE;
	}
	
	public TEGenAttrObjectValue clone() {
		TEGenAttrObjectValue genAttrObj = null;
		try {
			 // This shallow copy already carries the primitive flags and the lock type; the steps
			 // below swap only the reference fields.
			 genAttrObj = (TEGenAttrObjectValue)super.clone();
			 
			 
			 if(null != objectID){
				 genAttrObj.objectID = objectID.clone();
			 }
			
			 if(null != logPara){
				 genAttrObj.logPara = (TELogPara)logPara.clone();
			 }
			 if(null != attrIDList){
				 // The copy is always an ArrayList, whatever list type the original held.
				 genAttrObj.attrIDList = new ArrayList<TEGenValue>();
				 int len = attrIDList.size();
				 for(int i=0; i<len; i++){
					 genAttrObj.attrIDList.add(attrIDList.get(i).clone());
				 }
			 }
			 
		} catch (Exception e) {
			// Any failure during copying surfaces as an unchecked InternalError, so callers of
			// clone need not catch a checked exception.
			throw new InternalError();
		}
		return genAttrObj;
	}
	
	@Override
	public String toString() {
		String str =  "TEGenAttrObjectValue [objectID=" + objectID
				+ ", attrIDList=" + attrIDList + ", mitLockType=" + mitLockType;
		// mitLockType is always printed, but the log part appears only when logging is on and
		// logPara is set; the closing bracket is added on both branches.
		if(isNeedLog && logPara!= null){
			str += ", logPara="+logPara.toString() +"]";
		}else{
			str += "]";
		}
		return str;
	}
	public TEGenObjectID getObjectID() {
		return objectID;
	}
	public void setObjectID(TEGenObjectID objectID) {
		this.objectID = objectID;
	}
	public List<TEGenValue> getAttrIDList() {
		return attrIDList;
	}
	public void setAttrIDList(List<TEGenValue> attrIDList) {
		this.attrIDList = attrIDList;
	}
	public byte getMitLockType() {
		return mitLockType;
	}
	public void setMitLockType(byte mitLockType) {
		this.mitLockType = mitLockType;
	}
	
	
	public TELogPara getLogPara() {
		return logPara;
	}
	public void setLogPara(TELogPara logPara) {
		this.logPara = logPara;
	}
	
	

}
