/*
 * Holds one reply to the power-consumption query: a list of per-element power entries, where this
 * reply sits among the packages of a split answer, and one overall result code.
 */
package com.huawei.trans.asn.config.power;

import com.huawei.trans.asn.common.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询网元功耗信息返回
 */
@NiClass
public class AsnQueryPowConsumptRsp extends BaseFStruct {

    public AsnNEPowConsumptList nePowConsumptList = new AsnNEPowConsumptList();// RF_UNLIMITED_LIST
    /**
     * Read together with totalPackageNo to place the reply in a split answer, for example package
     * 2 of 3.
     */
    public int curPackageNo;// LONG_INFO 当前包序号
    public int totalPackageNo;// LONG_INFO 总包数
    public AsnSingleReturn result = new AsnSingleReturn();// DRSCODE_STRUCT

    /**
     * Default constructor.
     */
    public AsnQueryPowConsumptRsp() {
    }

    /**
     * Copy constructor.
     *
     * @param arg
     *            AsnQueryPowConsumptRsp
     */
    public AsnQueryPowConsumptRsp(AsnQueryPowConsumptRsp arg) {
        copy(arg);
    }

}
