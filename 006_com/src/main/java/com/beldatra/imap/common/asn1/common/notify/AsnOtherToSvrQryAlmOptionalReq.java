/*
 * Optional alarm query in which both members are optional and start null. The full event query
 * condition takes index 0, and the list of database field names takes index 1.
 */
package com.beldatra.imap.common.asn1.common.notify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnOtherToSvrQryAlmOptionalReq extends BaseFStruct {
    @Optional(0) public AsnOtherToSvrQryAlmEventReq queryConditon;
    @Optional(1) public AsnOtherToSvrQryAlmOptionalReqSeqOf dbFieldNameList;

    public AsnOtherToSvrQryAlmOptionalReq() { }
    public AsnOtherToSvrQryAlmOptionalReq(AsnOtherToSvrQryAlmOptionalReq arg) { copy(arg); }
};
