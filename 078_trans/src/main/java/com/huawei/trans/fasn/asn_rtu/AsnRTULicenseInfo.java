/*
 * One board's RTU license record: board serial number and name as raw bytes, RTU type and current
 * state, consumed and unconsumed counts, and the consumption window as two date-time values. It
 * also holds slot, port and net ID, plus an optional name-value list.
 */
package com.huawei.trans.fasn.asn_rtu;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnDateTimeType;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnRTULicenseInfo extends BaseFStruct {

    public byte[] boardSN;
    public byte[] boardName;
    public BigInteger rtuType;
    public BigInteger curState;
    public BigInteger consumeRTUNum;
    public BigInteger unConsumeRTUNum;
    public AsnDateTimeType beginConsumeTime = new AsnDateTimeType();
    public AsnDateTimeType endConsumeTime = new AsnDateTimeType();
    public BigInteger slotID;
    public BigInteger portID;
    public byte[] netID;
    @Optional(value = 0, tagClass = 2)
    public AsnNVSList nvlist;

    public AsnRTULicenseInfo() {
    }

    public AsnRTULicenseInfo(AsnRTULicenseInfo arg) {
        copy(arg);
    }
}
