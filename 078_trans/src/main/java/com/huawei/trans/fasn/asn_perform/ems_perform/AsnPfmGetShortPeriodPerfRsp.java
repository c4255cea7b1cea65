/*
 * Reply to a short-period performance request that gives user and mission IDs, a begin time and
 * period, a list of performance object values and a return result.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.trans.fasn.asn_util.asn_util.AsnDateTimeType;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPfmGetShortPeriodPerfRsp extends BaseFStruct
{
    public BigInteger userID;
    public BigInteger missionID;
    /**
     * beginTime, the value list and result are created eagerly, so only userID, missionID and
     * period can be null on a new reply.
     */
    public AsnDateTimeType beginTime= new AsnDateTimeType();
    public BigInteger period;
    public AsnPfmGetShortPeriodPerfRspSeqOf perfObjValueList = new AsnPfmGetShortPeriodPerfRspSeqOf();
    public AsnSingleReturn result = new AsnSingleReturn();
    
    public AsnPfmGetShortPeriodPerfRsp(){}

    public AsnPfmGetShortPeriodPerfRsp(final AsnPfmGetShortPeriodPerfRsp v)
    {
        this.copy(v);
    }
}
