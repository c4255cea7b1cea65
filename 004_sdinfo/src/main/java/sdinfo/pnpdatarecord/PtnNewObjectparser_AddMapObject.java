/*
 * Holds one port mapping entry for a board type: three integer lists (port, path and ObjectID)
 * plus an object type and a function block type. Each getter or setter only reads or assigns one
 * field, with no checks and no copying, so unset lists stay null and unset ints stay 0.
 */
package sdinfo.pnpdatarecord;

import java.util.ArrayList;

/**
 * <p>Description: 新端口映射表参数</p>
 *
 */

public class PtnNewObjectparser_AddMapObject {

	/**单板类型*/
    public int cpType;
    /**物理端口属性*/
    public ArrayList<Integer> portlist;
    /**物理端口路径属性*/
    public ArrayList<Integer> pathlist;
    /**ObjectID*/
    public ArrayList<Integer> aeidlist;
    /**对象的属性*/
    public int objType;
    /**功能块类型*/
    public int fbType;
	public int getCpType() {
		return cpType;
	}
	/**
	 * Returns the stored list itself, so changes made through it alter this entry.
	 */
	public ArrayList<Integer> getPortlist() {
		return portlist;
	}
	public ArrayList<Integer> getPathlist() {
		return pathlist;
	}
	public ArrayList<Integer> getAeidlist() {
		return aeidlist;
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
	public void setPortlist(ArrayList<Integer> portlist) {
		this.portlist = portlist;
	}
	public void setPathlist(ArrayList<Integer> pathlist) {
		this.pathlist = pathlist;
	}
	public void setAeidlist(ArrayList<Integer> aeidlist) {
		this.aeidlist = aeidlist;
	}
	public void setObjType(int objType) {
		this.objType = objType;
	}
	public void setFbType(int fbType) {
		this.fbType = fbType;
	}
    
    
}
