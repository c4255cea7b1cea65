/*
 * Carries one performance mapping entry: a board type, object and function block types, and port,
 * path and PEID lists, where the path list lines up one to one with the port list. The accessors
 * only read or assign fields, and nothing checks that the lists have equal length.
 */
package sdinfo.pnpdatarecord;

import java.util.ArrayList;

/**
 * <p>Description: 性能映射表记录项</p>
 *
 */

public class PtnNewObjectparser_AddPfmMapObject {
	/**单板类型*/
	public int cpType;
	/**板卡物理端口列表*/
	public ArrayList<Integer> portlist;
	/**板卡物理端口路径列表，和物理端口号对应一致*/
	public ArrayList<Integer> pathlist;
	/**PEID列表*/
	public ArrayList<Integer> peidlist;
	/**映射对象类型*/
	public int objType;
	/**功能块类型*/
	public int fbType;
	public int getCpType() {
		return cpType;
	}
	public ArrayList<Integer> getPortlist() {
		return portlist;
	}
	public ArrayList<Integer> getPathlist() {
		return pathlist;
	}
	public ArrayList<Integer> getPeidlist() {
		return peidlist;
	}
	public int getObjType() {
		return objType;
	}
	public int getFbType() {
		return fbType;
	}
	public void setCpType(int cpType) {
		this.cpType = cpType;
	}
	/**
	 * Stores the caller's list by reference, so later edits to that list show up here.
	 */
	public void setPortlist(ArrayList<Integer> portlist) {
		this.portlist = portlist;
	}
	public void setPathlist(ArrayList<Integer> pathlist) {
		this.pathlist = pathlist;
	}
	public void setPeidlist(ArrayList<Integer> peidlist) {
		this.peidlist = peidlist;
	}
	public void setObjType(int objType) {
		this.objType = objType;
	}
	public void setFbType(int fbType) {
		this.fbType = fbType;
	}
    
    
}
