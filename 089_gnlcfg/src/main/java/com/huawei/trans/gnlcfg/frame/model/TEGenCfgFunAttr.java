/*
 * Plain holder for one function attribute's ID, managed object type, additional command, message
 * code, parameter list, group attribute IDs and a list of unsupported NE type values, filled
 * through setters.
 */
package com.huawei.trans.gnlcfg.frame.model;

import com.huawei.nglct.gencfg.TEGenCfgFunAttrParam;

import java.util.ArrayList;

public class TEGenCfgFunAttr {

	// 属性id
	private String attrId;

	// 管理对象
	private String objectType;
	//配置参数所下发的管理项
    private String additioncmd;

	// 消息标识
	private String ptcode;

	// 参数
	private ArrayList<TEGenCfgFunAttrParam> paramList = new ArrayList<TEGenCfgFunAttrParam>();

	// 分组属性id数组
	private ArrayList<String> groupAttrList = new ArrayList<String>();

	// 不支持的网元版本
	private ArrayList<Integer> notSupportNETypeList = new ArrayList<Integer>();
	
	public void setAdditionCmd(String additonCmd){
	    this.additioncmd = additonCmd;
	}
	
	public String getAdditionCmd(){
	    return this.additioncmd;
	}

	/**
	 * Recreates the parameter list if setParamList set it to null, so adding never meets a null
	 * list.
	 */
	public void addParam(TEGenCfgFunAttrParam param) {
		if (null == paramList) {
			paramList = new ArrayList<TEGenCfgFunAttrParam>();
		}
		paramList.add(param);
	}

	/**
	 * Uses the same lazy re-creation, so this getter never returns null. getParamList and
	 * getNotSupportNETypeList can return null after a null setter call.
	 */
	public ArrayList<String> getGroupAttrList() {
		if (null == groupAttrList) {
			groupAttrList = new ArrayList<String>();
		}
		return groupAttrList;
	}

	public String getAttrId() {
		return attrId;
	}

	public void setAttrId(String attrId) {
		this.attrId = attrId;
	}

	public String getObjectType() {
		return objectType;
	}

	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	public String getPtcode() {
		return ptcode;
	}

	public void setPtcode(String ptcode) {
		this.ptcode = ptcode;
	}

	public ArrayList<TEGenCfgFunAttrParam> getParamList() {
		return paramList;
	}

	/**
	 * Stores the caller's list by reference, so later changes to it show through getParamList.
	 */
	public void setParamList(ArrayList<TEGenCfgFunAttrParam> paramList) {
		this.paramList = paramList;
	}

	public void setGroupAttrList(ArrayList<String> groupAttrList) {
		this.groupAttrList = groupAttrList;
	}

    public ArrayList<Integer> getNotSupportNETypeList() {
	    return notSupportNETypeList;
    }

    public void setNotSupportNETypeList(ArrayList<Integer> notSupportNETypeList) {
	    this.notSupportNETypeList = notSupportNETypeList;
    }

}
