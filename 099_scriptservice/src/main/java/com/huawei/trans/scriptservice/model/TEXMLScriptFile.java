/*
 * Script file variant whose command writes always report failure and whose annotation writes do
 * nothing.
 */
package com.huawei.trans.scriptservice.model;

public class TEXMLScriptFile extends TEScriptFile {

	public TEXMLScriptFile() {
		super();
	}
	
	public boolean writeCommand(TEScriptCmd cmd){
		return false;
	}
	
	public void writeAnnotationCommand(TEScriptCmd cmd){
	}
}
