/*
 * Response pairing protected cross-connects with the XCBD entries they occupy, alongside a total
 * result, a list of cross-connects whose query failed, and a reserved name–value list.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetXCOccupiedXCBDRsp extends BaseFStruct {
    /**
     * 总结果
     */
    public AsnSingleReturn totalResult = new AsnSingleReturn();
    /**
     * 需要保护的非SWSNCP池的的被保护交叉ID和占用交叉BD列表
     */
    public AsnWDMEXCandXCBDList xcAndxcBDlist = new AsnWDMEXCandXCBDList();

    /**
     * 查询错误的EXC列表
     */
    public AsnWDMEXCResultList xcErrorList = new AsnWDMEXCResultList();
    /**
     * NVList，预留可扩展
     */
    public AsnNVSList nvList = new AsnNVSList();

    /**
     * All four fields start as empty objects, so a caller can append to any of them without a null
     * check.
     */
    public AsnGetXCOccupiedXCBDRsp() {
    }

    public AsnGetXCOccupiedXCBDRsp(AsnGetXCOccupiedXCBDRsp asnGetXCOccupiedXCBDRsp) {
        this.copy(asnGetXCOccupiedXCBDRsp);
    }
}
