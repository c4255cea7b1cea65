/*
 * Response to SWSNCP creation: a single result, working and protecting cross-connect lists named
 * as in the request, and a list of SWSNCP entries that failed.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 
 * OTN网络创建SWSNCP响应
 * 
 */
@NiClass
public class AsnCreateSWSNCPRsp extends BaseFStruct {
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnWDMEXCList workXCList = new AsnWDMEXCList();
    public AsnWDMEXCList protectXCList = new AsnWDMEXCList();
    /**
     * Starts empty, so a response with no failures carries an empty list rather than null.
     */
    public AsnSWSNCPResultList failSWSNCPList = new AsnSWSNCPResultList();

    public AsnCreateSWSNCPRsp() {
    }

    public AsnCreateSWSNCPRsp(AsnCreateSWSNCPRsp asncreatesw) {
        this.copy(asncreatesw);
    }
}
