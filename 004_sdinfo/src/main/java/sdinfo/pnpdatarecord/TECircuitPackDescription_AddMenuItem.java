/*
 * Pairs a board type with its menu item entries, held as public fields with plain accessors.
 */
package sdinfo.pnpdatarecord;

import java.util.ArrayList;

import sdinfo.TEMenuItem;

/**
 * <p>Description: 单板类型对应菜单配置项</p>
 *
 */
public class TECircuitPackDescription_AddMenuItem {
	
	/**单板类型*/
	public int cpType;
	/**菜单项明细*/
	public ArrayList<TEMenuItem> items;
	public int getCpType() {
		return cpType;
	}
	public ArrayList<TEMenuItem> getItems() {
		return items;
	}
	public void setCpType(int cpType) {
		this.cpType = cpType;
	}
	/**
	 * Keeps the caller's list reference.
	 */
	public void setItems(ArrayList<TEMenuItem> items) {
		this.items = items;
	}
	
	
	}
