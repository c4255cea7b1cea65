package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_pgreport;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 构造类型： SEQUENCE OF AsnPGErrDetail<p>
 */
@NiClass
public class AsnPGErrDetailList extends BaseFStructList<AsnPGErrDetail> {

    /**
     * Keeps the serialized form stable; changing this value makes instances written earlier
     * unreadable.
     */
    private static final long serialVersionUID = 4450226732096174289L;

	/**
	 * 默认构造函数，对结构体成员初始化。
	 */
	public AsnPGErrDetailList() {
	}

	/**
	 * 数据赋值构造函数。<br/>
	 * 通过已有的成员值
	 * 
	 * @param rval
	 *            STRUCT 对象实际值
	 */
	public AsnPGErrDetailList(AsnPGErrDetailList rval) {
		// The entries come from rval through the inherited copy.
		this.copy(rval);
	}

}
