/*
 * Pairs an int attrId with a PnPAttrValueRangeConditions object through plain accessors. The
 * conditions object is kept by reference, so changes made to it after setObjRange are seen by
 * getObjRange. It is null until set, and attrId starts at 0.
 */
package sdinfo.pnpdatarecord;

import sdinfo.PnPAttrValueRangeConditions;

/**
 *
 * TEPnPBasicAttrMgr/TEValueRangeMgr静态数据配置类<br>
 * TEValueRangeMgrObj::addValueRangeConditions<br>
 */
public class TEValueRangeMgr_addValueRangeConditions {
	/**PnP属性ID值*/
	public int attrId;
	/**PnP属性数值的配置条件*/
	public PnPAttrValueRangeConditions objRange;

	/** 获取PnP属性ID值*/
	public int getAttrId() {
		return attrId;
	}
	
	/** 获取PnP属性数值的配置条件*/
	public PnPAttrValueRangeConditions getObjRange() {
		return objRange;
	}
	
	/** 设置PnP属性ID值*/
	public void setAttrId(int attrId) {
		this.attrId = attrId;
	}
	/** 设置PnP属性数值的配置条件*/
	public void setObjRange(PnPAttrValueRangeConditions objRange) {
		this.objRange = objRange;
	}
}
