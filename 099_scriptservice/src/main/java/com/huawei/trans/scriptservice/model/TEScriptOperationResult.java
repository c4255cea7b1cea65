/*
 * Holds one element/module operation outcome, ordered by neID and then moduleID, so (1,5) compares
 * after (1,3) with the result 2.
 */
package com.huawei.trans.scriptservice.model;

public class TEScriptOperationResult {
	public int neID;
	public int moduleID;
	public int errorCode;
	
	public int compareTo(Object object){
		TEScriptOperationResult src = (TEScriptOperationResult)object;
		if (neID != src.neID) {
			return neID - src.neID;
		}
		return moduleID - src.moduleID;
	}
}
