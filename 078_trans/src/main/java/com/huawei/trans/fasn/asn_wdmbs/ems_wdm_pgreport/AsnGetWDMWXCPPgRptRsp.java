/*
 * Bundles a single-return result, a list of WXCP protection group reports and a list of per-group
 * report errors; all three start as empty objects.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_pgreport;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 获取波分带XC保护组的上报信息。
 *
 */
@NiClass
public class AsnGetWDMWXCPPgRptRsp extends BaseFStruct {

    public AsnSingleReturn result = new AsnSingleReturn();

	 /**
	 * 获取到的保护组信息值对列表<br/>
	 * 字段名称： wxcpRptList<br/>
	 * { SEQUENCE OF AsnWdmWXCPPgRpt }<p>
	 */
    public AsnWdmWXCPPgRptList wxcpRptList = new AsnWdmWXCPPgRptList();

    /**
     * Each entry pairs an NE ID, group number and group type with its own report result, kept
     * apart from the overall result field.
     */
    public AsnWdmWXCPRptErrList resultList = new AsnWdmWXCPRptErrList();

    /**
     * 默认构造函数，对可选结构体成员初始化。
     */
    public AsnGetWDMWXCPPgRptRsp() {
        super();
    }

    /**
     * 数据赋值构造函数。<br/>
     * 通过已有的成员值
     */
    public AsnGetWDMWXCPPgRptRsp(AsnGetWDMWXCPPgRptRsp rval) {
        this.copy(rval);
    }
}
