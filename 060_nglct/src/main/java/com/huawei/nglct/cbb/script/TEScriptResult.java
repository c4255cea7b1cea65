/*
 * One script error at a file line, ordered by file name and then by line number.
 */
package com.huawei.nglct.cbb.script;

public class TEScriptResult implements Comparable{

	@Override
	public int compareTo(Object o) {
		TEScriptResult another = (TEScriptResult)o;
		// fileName defaults to "", so a result whose name was never set sorts before named files.
		int fileCompared = this.fileName.compareTo(another.fileName);
		if(fileCompared == 0){
			return this.line-another.line;
		}else{
			return fileCompared;
		}
	}
	public String fileName = "";
	public int line;
	public int errorCode;
}
