/*
 * Response carrying a result list, a start time and an integer period, in that element order. The
 * two nested members start as empty instances, while period stays null until something assigns it.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * SEQUENCE {
 *     resultList AsnASNReturnList,
 *     startTime  AsnDateTime,
 *     period     INTEGER
 *     }
 */
@NiClass
public class AsnASNGetPeriodTestRsp extends BaseFStruct {
    /** Element index 0 */
    public AsnASNReturnList resultList = new AsnASNReturnList();

    /** Element index 1 */
    public AsnDateTime startTime = new AsnDateTime();

    /** Element index 2 */
    public BigInteger period;

    public AsnASNGetPeriodTestRsp() {
    }

    public AsnASNGetPeriodTestRsp(AsnASNGetPeriodTestRsp src) {
        this.copy(src);
    }
}
