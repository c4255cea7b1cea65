/*
 * Describes a managed object by name, level and parameter list, with identity defined by the name
 * alone.
 */
package com.huawei.trans.gnlcfg.frame.model;

import java.util.ArrayList;

public class TEGenCfgObject {

	/**
	 * 管理对象名字
	 */
	private String objName;
	
	/**
	 * 对象层次级别
	 */
	private int level;
	
	/**
	 * 管理对象参数列表
	 */
	private ArrayList<String> paramList;

	/**
	 * Level and parameter list play no part in equality. The other object's name must be non-null,
	 * or the call throws.
	 */
	@Override
    public boolean equals(Object obj){
		
		if(obj==this){
			return true;
		}		
		
		if(!(obj instanceof TEGenCfgObject)){
			return false;
		}

		TEGenCfgObject gencfgobj = (TEGenCfgObject) obj;
				
		return gencfgobj.getObjName().equals(objName);
		
	}
	
	@Override
	public int hashCode(){
		
		// Each character computes result = result * 38 + char, with int overflow wrapping: "A"
		// gives 37 * 38 + 65 = 1471. A null objName throws here.
		int result = 37;
		int len = objName.length();
		for (int i = 0;i < len; i++) {
			result += result * 37 + objName.charAt(i);
		}
		
		return result;
		
	}

    public String getObjName() {
        return objName;
    }

    public int getLevel() {
        return level;
    }

    public ArrayList<String> getParamList() {
        return paramList;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setParamList(ArrayList<String> paramList) {
        this.paramList = paramList;
    }
}
