/*
 * Holds one TEAttrDesc reference with a setter and getter; the object is stored as passed and is
 * null until set.
 */
package sdinfo.pnpdatarecord;

import sdinfo.TEAttrDesc;

/**
 *
 * TEPNPDataMgr静态数据配置类<br>
 * TEGnlAttrMgrObj::AddAttrDesc<br>
 */
public class TEGnlAttrMgr_AddAttrDesc {
	/**属性名称描述*/
	public TEAttrDesc attrDesc;
	/** 设置属性名称描述*/
	public void setAttrDesc(TEAttrDesc attrDesc){
		this.attrDesc = attrDesc;
	}
	/**获取属性名称描述*/
	public TEAttrDesc getAttrDesc(){
		return attrDesc;
	}
}
