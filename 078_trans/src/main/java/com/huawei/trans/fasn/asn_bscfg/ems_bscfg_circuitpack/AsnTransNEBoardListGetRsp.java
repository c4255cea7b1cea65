/*
 * Response returning a slotBdList of AsnTransSlotBoardInfo entries together with an
 * AsnSingleReturn result; both are constructed with the instance, so neither is null on a new
 * object.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnTransNEBoardListGetRsp extends BaseFStruct {

    public AsnTransSlotBoardInfoList slotBdList = new AsnTransSlotBoardInfoList();
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnTransNEBoardListGetRsp() {
    }

    public AsnTransNEBoardListGetRsp(AsnTransNEBoardListGetRsp rhs) {
        copy(rhs);
    }
}
