/*
 * Holds one tunnel's index, type, node type, ID, name, bandwidth, endpoints and direction in
 * package-private fields.
 */
package com.huawei.nglct.nemgr.ip.ptn.apsmgr;

public class TETunnelInfo {
	
	long tunnelIndex = -1;
    int tunnelType = 0;
    int nodeType = 0;
    
    int tunnelId = 0;
	String tunnelName = "";
    long bandwidth = 0;
    long srcNode = 0;
    
    long snkNode = 0;
    int direction = 0;
    
    TETunnelInfo(long tunnelIndex){
    	this.tunnelIndex = tunnelIndex;
    }

}
