/*
 * Communication constants: a marker value of -2 for a timer that is not initialized, and the NE
 * TCP/IP port.
 */
package com.huawei.nglct.cbb.necommu;

public class TECommuConstants 
{
	 public static final int c_iUnInitialTimer = -2;
	    
	 /**
	  * NE建立TCP/IP连接时的端口。
	  */
	 public static final int c_usTcpIpPort = 1400;
}
