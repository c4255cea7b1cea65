/*
 * Holds one script line outcome, ordered by file name lexicographically and then by line number
 * within the same file.
 */
package com.huawei.trans.scriptservice.model;

public class TEScriptResult {
	public String fileName = "";
	public int line;
	public int errorCode;
	
	public int compareTo(Object object){
		TEScriptResult src = (TEScriptResult)object;
		int fileCompared = fileName.compareTo(src.fileName);
		if (fileCompared == 0) {
			return line - src.line;
		}
		return fileCompared;
	}
}
