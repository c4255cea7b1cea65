/*
 * Short-period performance request naming the user, the mission, the performance objects to read
 * and the period; the object list starts empty while the three BigInteger fields start null.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPfmGetShortPeriodPerfReq extends BaseFStruct
{
    public BigInteger userID;
    public BigInteger missionID;
    public AsnPfmGetShortPeriodPerfReqSeqOf perfObjList = new AsnPfmGetShortPeriodPerfReqSeqOf();
    public BigInteger period;
    
    public AsnPfmGetShortPeriodPerfReq(){}

    public AsnPfmGetShortPeriodPerfReq(final AsnPfmGetShortPeriodPerfReq v)
    {
        this.copy(v);
    }
}
