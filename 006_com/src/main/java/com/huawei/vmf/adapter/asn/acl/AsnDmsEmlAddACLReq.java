/*
 * Request to add an access-control entry for a device, carrying the user ID, device ID, port and
 * the device IP address as raw bytes.
 */
package com.huawei.vmf.adapter.asn.acl;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * AddACL请求asn结构体
 *
 */
@NiClass
public class AsnDmsEmlAddACLReq extends BaseFStruct {
    public BigInteger iUserID;

    public BigInteger iDevID;

    public BigInteger iPort;

    public byte[] strDevIpAddress;

    public AsnDmsEmlAddACLReq()
    {}

    public AsnDmsEmlAddACLReq(final AsnDmsEmlAddACLReq arg)
    {
        copy(arg);
    }

}
