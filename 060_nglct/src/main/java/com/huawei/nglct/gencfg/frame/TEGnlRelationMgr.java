/*
 * Returns the fixed sequence 0xFFFF for every attribute id, whatever the argument.
 */
package com.huawei.nglct.gencfg.frame;

public class TEGnlRelationMgr {
	public static int getSequenceByID(int iAttrID) {
		return 0xFFFF;
	}
}
