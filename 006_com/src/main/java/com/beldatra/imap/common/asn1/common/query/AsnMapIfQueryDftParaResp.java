/*
 * Response struct for the default SNMP parameter query, in which iResult holds the return code and
 * oSnmpPara the list of AsnDefaultSnmpPara entries. iResult starts null, while oSnmpPara starts as
 * an empty list, so readers can iterate it without a null check right after default construction.
 */
package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 默认Snmp参数查询的响应。
 */
@NiClass
public class AsnMapIfQueryDftParaResp extends BaseFStruct {
    /**
     * 操作返回码。
     */
    public BigInteger iResult;

    /**
     * Snmp参数链表。
     */
    public AsnMapIfQueryDftParaRespSeqOf oSnmpPara = new AsnMapIfQueryDftParaRespSeqOf();

    /**
     * 默认的构造函数。
     */
    public AsnMapIfQueryDftParaResp() {
    }

    /**
     * 拷贝构造函数。
     *
     * @param aiAsnMapIfQueryDftParaResp 被拷贝的对象
     **/
    public AsnMapIfQueryDftParaResp(AsnMapIfQueryDftParaResp aiAsnMapIfQueryDftParaResp) {
        // oSnmpPara is already a new empty list when the inherited copy runs, because field
        // initializers come first.
        copy(aiAsnMapIfQueryDftParaResp);
    }
}
