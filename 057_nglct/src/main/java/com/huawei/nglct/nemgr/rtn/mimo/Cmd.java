/*
 * Plain mutable holder for a command name and two arrays of output names. The constructor and
 * setters keep the given arrays by reference, so later changes to those arrays show through the
 * getters.
 */
package com.huawei.nglct.nemgr.rtn.mimo;

class Cmd{
	String cmdname;
	String[] cmdoutputname;
	String[] outputname;
	
	public Cmd(String cmdname, String[] cmdoutputname, String[] outputname) {
		super();
		this.cmdname = cmdname;
		this.cmdoutputname = cmdoutputname;
		this.outputname = outputname;
	}
	public String getCmdname() {
		return cmdname;
	}
	public void setCmdname(String cmdname) {
		this.cmdname = cmdname;
	}
	public String[] getCmdoutputname() {
		return cmdoutputname;
	}
	public void setCmdoutputname(String[] cmdoutputname) {
		this.cmdoutputname = cmdoutputname;
	}
	public String[] getOutputname() {
		return outputname;
	}
	public void setOutputname(String[] outputname) {
		this.outputname = outputname;
	}
}
