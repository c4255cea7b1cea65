package com.huawei.nglct.nemgr.marine.e2e.script;

import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStationNEPO;

/**
 * Holds a station NE PO together with the physical type, physical ID and NE name, which are the
 * inputs that getLogicNEID needs.
 */
class TEMarineStationNEWithName {
	
	private TEMarineStationNEPO nepo;
	
	private int nePhyType;
	
	private int nePhyID;
	private  String neName;
	
	public TEMarineStationNEWithName() {
	
	
}
	/**
	 * getter.
	 * @return nepo
	 */
	public TEMarineStationNEPO getNepo() {
		return nepo;
	}
	/**
	 * setter.
	 * @param nepo
	 */
	public void setNepo(TEMarineStationNEPO nepo) {
		this.nepo = nepo;
	}
	/**
	 * getter.
	 * @return int .
	 */
	public int getNePhyType() {
		return nePhyType;
	}
	
	/**
	 * setter.
	 * @param nePhyType
	 */
	public void setNePhyType(int nePhyType) {
		this.nePhyType = nePhyType;
	}
	/**
	 * getter.
	 * @return int.
	 */
	public int getNePhyID() {
		return nePhyID;
	}
	/**
	 * setter.
	 * @param nePhyID
	 */
	public void setNePhyID(int nePhyID) {
		this.nePhyID = nePhyID;
	}
	/**
	 *getter.
	 * @return neName.
	 */
	public String getNeName() {
		return neName;
	}
	/**
	 * setter.
	 * @param neName
	 */
	public void setNeName(String neName) {
		this.neName = neName;
	}
	

	
}
