/*
 * Response with an error code and an AsnRightInfo list; the list starts empty, so reading it
 * before it is filled yields no entries instead of null.
 */
package com.huawei.trans.fasn.asn_common.ems_common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetCmdcodeRightMapRsp extends BaseFStruct {
    public BigInteger errCode; // t_Long
    public AsnRightInfoList rightList = new AsnRightInfoList(); // l_RightInfo

    public AsnGetCmdcodeRightMapRsp() {

    }

    public AsnGetCmdcodeRightMapRsp(AsnGetCmdcodeRightMapRsp in) {
        copy(in);
    }
}
