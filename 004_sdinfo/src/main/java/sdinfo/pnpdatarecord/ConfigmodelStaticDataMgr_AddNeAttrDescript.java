package sdinfo.pnpdatarecord;

import java.util.ArrayList;

import sdinfo.FunctionAttrDescrip;
import sdinfo.TENeInfo;

/**
 * <p>Description: 提供拼接网元所有属性冲突的解释信息的参数</p>
 */
public class ConfigmodelStaticDataMgr_AddNeAttrDescript  {
	
	/** 网元类型 */
	public TENeInfo neInfo;
	
	/** 网元属性冲突解释信息列表 */
	public ArrayList<FunctionAttrDescrip> lstFuncAttrDesc;

	/**
	* 返回 neInfo 属性值
	* @return neInfo 属性值
	*/
	public TENeInfo getNeInfo() {
	    // Returns the stored reference. Null until it is assigned through the setter or the public
	    // field.
	    return neInfo;
	}

	/**
	* 返回 lstFuncAttrDesc 属性值
	* @return lstFuncAttrDesc 属性值
	*/
	public ArrayList<FunctionAttrDescrip> getLstFuncAttrDesc() {
	    // Returns the live list, not a copy. Modifying it changes what this object carries.
	    return lstFuncAttrDesc;
	}

	/**
	* 设置 neInfo 属性值
	* @param neInfo neInfo 属性值
	*/
	public void setNeInfo(TENeInfo neInfo) {
	    // Stores the reference as given. Null is accepted without a check.
	    this.neInfo = neInfo;
	}

	/**
	* 设置 lstFuncAttrDesc 属性值
	* @param lstFuncAttrDesc lstFuncAttrDesc 属性值
	*/
	public void setLstFuncAttrDesc(ArrayList<FunctionAttrDescrip> lstFuncAttrDesc) {
	    // Shares the caller's list instance. Later changes by the caller are seen here.
	    this.lstFuncAttrDesc = lstFuncAttrDesc;
	}
}
