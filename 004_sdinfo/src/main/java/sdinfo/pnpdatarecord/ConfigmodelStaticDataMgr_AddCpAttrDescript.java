package sdinfo.pnpdatarecord;

import java.util.ArrayList;

import sdinfo.FunctionAttrDescrip;
import sdinfo.TENeCpInfo;

/**
 * <p>Description: 提供拼接单板所有属性冲突的解释信息的参数</p>
 */
public class ConfigmodelStaticDataMgr_AddCpAttrDescript {
	
	/** 单板类型 */
	public TENeCpInfo ne_cp_info;

	/** 单板属性冲突解释信息列表 */
	public ArrayList<FunctionAttrDescrip> lstAttrDescrip;

	/**
	* 返回 ne_cp_info 属性值
	* @return ne_cp_info 属性值
	*/
	public TENeCpInfo getNe_cp_info() {
	    // Returns the stored reference itself, so changes made through it show up in this
	    // parameter object. Null until a setter or direct field write assigns it.
	    return ne_cp_info;
	}

	/**
	* 返回 lstAttrDescrip 属性值
	* @return lstAttrDescrip 属性值
	*/
	public ArrayList<FunctionAttrDescrip> getLstAttrDescrip() {
	    // Returns the live list rather than a copy. Callers that add or remove entries change this
	    // object's contents.
	    return lstAttrDescrip;
	}

	/**
	* 设置 ne_cp_info 属性值
	* @param ne_cp_info ne_cp_info 属性值
	*/
	public void setNe_cp_info(TENeCpInfo ne_cp_info) {
	    // Stores the reference as given, with no copy and no null check. The public field can also
	    // be written directly, bypassing this setter.
	    this.ne_cp_info = ne_cp_info;
	}

	/**
	* 设置 lstAttrDescrip 属性值
	* @param lstAttrDescrip lstAttrDescrip 属性值
	*/
	public void setLstAttrDescrip(ArrayList<FunctionAttrDescrip> lstAttrDescrip) {
	    // Keeps the caller's list instance, so later edits to that list by the caller remain
	    // visible here.
	    this.lstAttrDescrip = lstAttrDescrip;
	}
}
