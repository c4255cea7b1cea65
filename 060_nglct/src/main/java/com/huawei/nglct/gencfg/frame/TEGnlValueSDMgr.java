/*
 * Provides a singleton whose addUnitRecord accepts an attribute id and unit but keeps nothing.
 */
package com.huawei.nglct.gencfg.frame;

public class TEGnlValueSDMgr {
	private static TEGnlValueSDMgr instance = null;

	private TEGnlValueSDMgr() {
	}

	public static synchronized TEGnlValueSDMgr getInstance() {
		if (instance == null) {
			instance = new TEGnlValueSDMgr();
		}
		return instance;
	}

	public void addUnitRecord(int iAttrID, final TEGnlValueUnit unit) {

	}
}
