/*
 * Menu entry that is itself a fastjson object with the keys menuID and hasRight, and it keeps the
 * same values in plain fields that the getters read. The constructor and both setters write the
 * field and then the matching key, so the two stay in step. A failed put is only logged.
 */
package com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah.json;

import com.alibaba.fastjson.JSONObject;
import com.huawei.nglct.cbb.log.TELogFactory;

import org.slf4j.Logger;

public class TEMenuObj extends JSONObject {
	private static final long serialVersionUID = 1L;
	private static Logger log = TELogFactory.getNormalLogger();
	private int menuID;
	private boolean hasRight;

	public TEMenuObj(int menuID, boolean hasRight) {
		super();
		this.menuID = menuID;		
		this.hasRight = hasRight;
		try {
			super.put("menuID", menuID);
			super.put("hasRight", hasRight);
		} catch (Exception e) {
			log.error("Exception failed = ",e);
		}
	}

	public void setMenuID(int menuID)
	{
		this.menuID = menuID;
		try {
			super.put("menuID", menuID);
		} catch (Exception e) {
			log.error("Exception failed = ",e);
		}
	}
	
	public boolean getHasRight()
	{
		return hasRight;
	}
	public void setHasRight(boolean hasRight)
	{
		this.hasRight = hasRight;
		try {
			super.put("hasRight", hasRight);
		} catch (Exception e) {
			log.error("Exception failed = ",e);
		}
	}
	
	public int getMenuID()
	{
		return menuID;
	}
}
