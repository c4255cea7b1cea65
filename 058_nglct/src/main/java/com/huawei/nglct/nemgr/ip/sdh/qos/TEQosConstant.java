/*
 * Integer codes for the QoS beans; TENewFlowBean uses PORTFLOW, PORTVLANFLOW and EXP_TYPE, value
 * 4, as flowtype case labels.
 */
package com.huawei.nglct.nemgr.ip.sdh.qos;

public class TEQosConstant {
		public static final int L4G_BOARD  = 927;	
		public static final int SIMPLE_TYPE = 1;
		public static final int VLAN_TYPE = 2;
		public static final int IPTOS_TYPE = 3;
		public static final int DSCP_TYPE = 5;
		public static final int EXP_TYPE = 4;
		
		public static final int PORTFLOW = 1;
		public static final int PORTVLANFLOW = 2;
}
