/*
 * Describes one decoupling alarm impact entry: board type, object and fb types, and port, path and
 * AEID lists. It has the same shape as the mapping entries in this package, but its list accessors
 * are named portList, pathList and aeid, so code that fills one kind of entry cannot reuse setter
 * calls written for the others.
 */
package sdinfo.pnpdatarecord;

import java.util.ArrayList;

/**
 * <p>Description: 解耦类告警影响表/ESAlmDecouplingSrcRec参数</p>
 *
 */
public class TEAlmDefaultValue_addDecouplingAlarmData {
	
	/**单板类型*/
	public int cpType;
	/**物理口*/
    public ArrayList<Integer> portList;
    /**路径*/
    public ArrayList<Integer> pathList;
    /**AEID*/
    public ArrayList<Integer> aeid;
    /**对象类型*/
    public int objType;
    /**fb类型*/
    public int fbType;
	public int getCpType() {
		return cpType;
	}
	public ArrayList<Integer> getPortList() {
		return portList;
	}
	public ArrayList<Integer> getPathList() {
		return pathList;
	}
	/**
	 * Returns the AEID list as stored, or null if it was never set.
	 */
	public ArrayList<Integer> getAeid() {
		return aeid;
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
	public void setPortList(ArrayList<Integer> portList) {
		this.portList = portList;
	}
	public void setPathList(ArrayList<Integer> pathList) {
		this.pathList = pathList;
	}
	public void setAeid(ArrayList<Integer> aeid) {
		this.aeid = aeid;
	}
	public void setObjType(int objType) {
		this.objType = objType;
	}
	public void setFbType(int fbType) {
		this.fbType = fbType;
	}
	
	
    
    
    
}
