/*
 * Result for one key when suppression settings are read. It holds an AsnfbKey, the event
 * suppression entries under that key, and an AsnSingleReturn status; AsnSuppressGetRsp collects
 * these results.
 */
package com.huawei.trans.fasn.asn_alarm.maintainstate;

import com.huawei.trans.fasn.asn_common.ems_common.AsnfbKey;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 
 *         屏蔽告警获取响应体.
 */
@NiClass
public class AsnFBSuppressSeqRet extends BaseFStruct {

    public AsnfbKey fbOID = new AsnfbKey();

    public AsnEventSuppressSeqOf suppressList = new AsnEventSuppressSeqOf();

    /**
     * Sits beside the data, so each key in a response carries its own status. Like the other two
     * fields, it is non-null after default construction.
     */
    public AsnSingleReturn retStru = new AsnSingleReturn();

    public AsnFBSuppressSeqRet() {
        super();
    }
    
    public AsnFBSuppressSeqRet(AsnFBSuppressSeqRet fbSuppressSeqRet) {
        copy(fbSuppressSeqRet);
    }
}
