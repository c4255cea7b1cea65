/*
 * Describes one parameter of an alarm object: its name, length, position, compatible position and
 * an optional text pattern. It is a plain mutable holder with no checks on its values, and it is
 * collected into TEAlmObjTypeData through addPara.
 */
package com.huawei.nglct.nelist.lpara;

public class TEAlmObjParaData {
	/**
	 * 参数名称
	 */
	private String paraName;
	/**
	 * 参数长度
	 */
	private int paraLen;
	/**
	 * 参数定位描述
	 */
	private int aidPos;
	/**
	 * 与网管侧单板参数兼容的位置
	 */
	private int qxBegin;
	/**
	 * 参数字符串动态变化时，描述如何将映射的值加入到公共参数中。
	 */
	private String  textpattern=null;
	
	
	/** 
	 * 构造函数
	 *  
	 */
	public TEAlmObjParaData() {
		// Leaves the name and text pattern null and every int field 0.
		super();
	}

	/**
	 * @param paraName
	 * @param paraLen
	 * @param aidPos
	 * @param qxBegin
	 */
	public TEAlmObjParaData(String paraName, int paraLen, int aidPos,
			int qxBegin) {
		super();
		// Sets only the four given fields, so textpattern stays null until setTextPattern is
		// called.
		this.paraName = paraName;
		this.paraLen = paraLen;
		this.aidPos = aidPos;
		this.qxBegin = qxBegin;
	}

	/**
	 * 用于获取paraLen成员变量的值.
	 */

	public int getParaLen() {
		return paraLen;
	}

	/**
	 * 设定成员变量paraLen的值.
	 */

	public void setParaLen(int paraLen) {
		this.paraLen = paraLen;
	}

	/**
	 * 用于获取paraName成员变量的值.
	 */

	public String getParaName() {
		return paraName;
	}

	/**
	 * 设定成员变量paraName的值.
	 */

	public void setParaName(String paraName) {
		this.paraName = paraName;
	}



	/**
	 * 用于获取aidPos成员变量的值.
	 */

	public int getAidPos() {
		return aidPos;
	}

	/**
	 * 设定成员变量aidPos的值.
	 */

	public void setAidPos(int aidPos) {
		this.aidPos = aidPos;
	}

	/**
	 * 用于获取qxBegin成员变量的值.
	 */

	public int getQxBegin() {
		return qxBegin;
	}

	/**
	 * 设定成员变量qxBegin的值.
	 */

	public void setQxBegin(int qxBegin) {
		this.qxBegin = qxBegin;
	}

	
	public String getTextPattern() 
	{
        // Null unless set, so callers must handle a parameter with no text pattern.
        return textpattern;
    }
	
	public void setTextPattern(String textpattern) 
	{
        this.textpattern = textpattern;
    }
}
