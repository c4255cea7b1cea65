package sdinfo.pnpdatarecord;

import java.util.ArrayList;

import sdinfo.TEFunction;
import sdinfo.TENeInfo;

/**
 * <p>Description: 设置所有网元类型属性信息的参数</p>
 */
public class ConfigmodelStaticDataMgr_AddNeAttrInfo {

	/** 网元类型 */
	public TENeInfo neInfo;
	
	/** 功能属性类列表 */
	public ArrayList<TEFunction> lstFunction;

	/**
	* 返回 neInfo 属性值
	* @return neInfo 属性值
	*/
	public TENeInfo getNeInfo() {
	    // Returns the stored reference. Null until it is assigned.
	    return neInfo;
	}

	/**
	* 返回 lstFunction 属性值
	* @return lstFunction 属性值
	*/
	public ArrayList<TEFunction> getLstFunction() {
	    // Returns the live list, so edits through the result alter this object.
	    return lstFunction;
	}

	/**
	* 设置 neInfo 属性值
	* @param neInfo neInfo 属性值
	*/
	public void setNeInfo(TENeInfo neInfo) {
	    // Stores the reference without copying it. Null is accepted.
	    this.neInfo = neInfo;
	}

	/**
	* 设置 lstFunction 属性值
	* @param lstFunction lstFunction 属性值
	*/
	public void setLstFunction(ArrayList<TEFunction> lstFunction) {
	    // Keeps the caller's list instance, so the two remain shared.
	    this.lstFunction = lstFunction;
	}
}
