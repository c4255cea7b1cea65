package sdinfo.pnpdatarecord;

import java.util.ArrayList;

import sdinfo.TEFunction;
import sdinfo.TENeCpInfo;

/**
 * <p>Description: 设置所有单板类型属性信息的参数</p>
 */
public class ConfigmodelStaticDataMgr_AddCpAttrInfo {

	/** 单板类型 */
	public TENeCpInfo ne_cp_info;
	
	/** 功能属性类列表 */
	public ArrayList<TEFunction> lstFunction;

	/**
	* 返回 ne_cp_info 属性值
	* @return ne_cp_info 属性值
	*/
	public TENeCpInfo getNe_cp_info() {
	    // Returns the stored reference. Null until it is assigned.
	    return ne_cp_info;
	}

	/**
	* 返回 lstFunction 属性值
	* @return lstFunction 属性值
	*/
	public ArrayList<TEFunction> getLstFunction() {
	    // Returns the live list, so edits through the result alter this object. Null unless set.
	    return lstFunction;
	}

	/**
	* 设置 ne_cp_info 属性值
	* @param ne_cp_info ne_cp_info 属性值
	*/
	public void setNe_cp_info(TENeCpInfo ne_cp_info) {
	    // Stores the reference without copying or validating it. A null value is accepted.
	    this.ne_cp_info = ne_cp_info;
	}

	/**
	* 设置 lstFunction 属性值
	* @param lstFunction lstFunction 属性值
	*/
	public void setLstFunction(ArrayList<TEFunction> lstFunction) {
	    // Keeps the caller's list instance, so the caller and this object share one list.
	    this.lstFunction = lstFunction;
	}
}
