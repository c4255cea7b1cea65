/*
 * Package-private data holder pairing an NE id with an NE name, with no behaviour.
 */
package com.huawei.nglct.bscfg.equipment;

public class TEGneConnStateEvent
{
	/** 网元id*/
	int ulGneDevId;
	/** 网元名称*/
	String strNemgrName;
}
