/*
 * Holds one cross-connect item read from the auto cross-connect configuration: the port it applies
 * to, the level as text, and the source and sink port and channel numbers. TEWdmAutoExcMgr fills
 * the package-private fields directly while parsing.
 */
package com.huawei.nglct.nelist.model.config.exc;

import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;

public class AutoExcItem {
    int exc_port;   
    String exc_level;   
    int srcPortNum; 
    int srcChannelNum;  
    int snkPortNum; 
    int snkChannelNum;
    
    /**
     * Each item fetches the shared interpreter when it is built; only getExc_level uses it.
     */
    SDXMLInterpreterMgr instance = SDXMLInterpreterMgr.getInstance();
   
    
	/**
	 * Shows exc_level as stored, not in the converted form getExc_level returns.
	 */
	@Override
	public String toString() {
		return   " exc_port=" + exc_port + " exc_level=" + exc_level
				+ " srcPortNum=" + srcPortNum + " srcChannelNum="
				+ srcChannelNum + " snkPortNum=" + snkPortNum
				+ " snkChannelNum=" + snkChannelNum;
	}

	/**
	 * Returns the interpreter's integer reading of the stored text, written back as a decimal
	 * string, not the raw attribute. A null result from parseInt would throw on unboxing.
	 */
	public String getExc_level() {
        return Integer.valueOf(instance.parseInt(exc_level)).toString();
    }

    public void setExc_level(String exc_level) {
        this.exc_level = exc_level;
    }

    public int getExc_port() {
        return exc_port;
    }

    public void setExc_port(int exc_port) {
        this.exc_port = exc_port;
    }

    public int getSnkChannelNum() {
        return snkChannelNum;
    }

    public void setSnkChannelNum(int snkChannelNum) {
        this.snkChannelNum = snkChannelNum;
    }

    public int getSnkPortNum() {
        return snkPortNum;
    }

    public void setSnkPortNum(int snkPortNum) {
        this.snkPortNum = snkPortNum;
    }

    public int getSrcChannelNum() {
        return srcChannelNum;
    }

    public void setSrcChannelNum(int srcChannelNum) {
        this.srcChannelNum = srcChannelNum;
    }

    public int getSrcPortNum() {
        return srcPortNum;
    }

    public void setSrcPortNum(int srcPortNum) {
        this.srcPortNum = srcPortNum;
    }
}
