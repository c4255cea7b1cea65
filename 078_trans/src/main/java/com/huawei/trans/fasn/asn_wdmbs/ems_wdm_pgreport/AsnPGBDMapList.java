package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_pgreport;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 构造类型： SEQUENCE OF AsnPGBDMapUnit<p>
 */
@NiClass
public class AsnPGBDMapList extends BaseFStructList<AsnPGBDMapUnit> {

	/**
	 * Keeps the serialized form stable; changing this value makes instances written earlier
	 * unreadable.
	 */
	private static final long serialVersionUID = 626518131779675940L;

	/**
	 * 默认构造函数，对结构体成员初始化。
	 */
	public AsnPGBDMapList() {
	}

	/**
	 * 数据赋值构造函数。<br/>
	 * 通过已有的成员值
	 * 
	 * @param rval
	 *            STRUCT 对象实际值
	 */
	public AsnPGBDMapList(AsnPGBDMapList rval) {
		// The entries come from rval through the inherited copy.
		this.copy(rval);
	}

}
