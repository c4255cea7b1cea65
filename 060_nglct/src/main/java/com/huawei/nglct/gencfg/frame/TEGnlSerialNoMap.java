/*
 * Keeps a singleton table from serial number to the TEGenKey registered under it. registerSerialNo
 * stores the given key object itself, replacing any earlier one. getIDBySerialNo copies attrID,
 * attrName and objectID into a caller-supplied key and returns 0 on a hit. On a miss it returns a
 * nonzero code and leaves the caller's key untouched.
 */
package com.huawei.nglct.gencfg.frame;

import gnu.trove.TIntObjectHashMap;

/**
 * AttrID/AttrName/objectID的映射表
 * 
 */

public class TEGnlSerialNoMap {
	private static TEGnlSerialNoMap instance = null;
	private TIntObjectHashMap<TEGenKey> m_mapSerialNo = new TIntObjectHashMap<TEGenKey>();

	private TEGnlSerialNoMap() {
	}

	public static synchronized TEGnlSerialNoMap getInstance() {
		if (null == instance) {
			instance = new TEGnlSerialNoMap();
		}

		return instance;
	}

	public int getIDBySerialNo(int ulSerialNo, TEGenKey keyID) {
		int ret = 0;

		if (m_mapSerialNo.containsKey(ulSerialNo)) {
			TEGenKey tmpKey = m_mapSerialNo.get(ulSerialNo);
			keyID.attrID = tmpKey.attrID;
			keyID.attrName = tmpKey.attrName;
			keyID.objectID = tmpKey.objectID;
		} else
			ret = 1090646016;

		return ret;
	}

	public void registerSerialNo(int ulSerialNo, TEGenKey keyID) {
		m_mapSerialNo.put(ulSerialNo, keyID);
	}
}
