/*
 * Response to grouping a cross-connect into an SWSNCP: the result, the resulting SWSNCP pair of
 * working and protecting structures, and a cross-connect list.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * <Description> 托管OTN交叉到SWSNCP群组响应<br>
 * 
 */
@NiClass
public class AsnEXC2SWSNCPRsp extends BaseFStruct {

    /**
     * 返回值
     */
    public AsnSingleReturn result = new AsnSingleReturn();

    /**
     * SWSNCP信息
     */
    public AsnSWSNCP swsncp = new AsnSWSNCP();

    /**
     * 工作交叉 s侧为工作交叉
     */
    public AsnWDMEXCList xcList = new AsnWDMEXCList();

    public AsnEXC2SWSNCPRsp() {
    }

    /**
     * Fills this response from another one through the inherited copy method.
     */
    public AsnEXC2SWSNCPRsp(AsnEXC2SWSNCPRsp asnEXC2SWSNCPRsp) {
        this.copy(asnEXC2SWSNCPRsp);
    }
}
