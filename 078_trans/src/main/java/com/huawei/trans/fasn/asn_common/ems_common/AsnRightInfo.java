/*
 * Associates a right code with a list of command codes and two object type IDs; objectTID and
 * objectSTID are held as BigInteger, and cmdList starts empty.
 */
package com.huawei.trans.fasn.asn_common.ems_common;

import com.huawei.trans.fasn.asn_util.asn_util.AsnIntList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnRightInfo extends BaseFStruct {
    public BigInteger rightCode; // t_Long
    public AsnIntList cmdList = new AsnIntList(); // l_Int
    public BigInteger objectTID; // t_Int
    public BigInteger objectSTID; // t_Int

    public AsnRightInfo() {

    }

    public AsnRightInfo(AsnRightInfo in) {
        copy(in);
    }
}
