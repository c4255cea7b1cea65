/*
 * Returns an NE ID, an AsnMASlotInfoList named maPortList and an overall AsnSingleReturn result.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * [描述]:<br>
 * 查询OAM逻辑端口响应
 */

@NiClass
public class AsnGetOamLogicPortRsp extends BaseFStruct {
    public AsnGetOamLogicPortRsp() {
    }

    public AsnGetOamLogicPortRsp(AsnGetOamLogicPortRsp other) {
        // Takes over the values of other via the inherited copy method.
        this.copy(other);
    }

    public BigInteger neID;
    /**
     * Both the list and the result below are built at construction, while neID starts null.
     */
    public AsnMASlotInfoList maPortList = new AsnMASlotInfoList();
    public AsnSingleReturn result = new AsnSingleReturn();
}
