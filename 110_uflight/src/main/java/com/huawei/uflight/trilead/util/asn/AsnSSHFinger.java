/*
 * Holds one network element's SSH fingerprint record as public fields: the element ID, a device
 * IP, and byte arrays for known and unknown fingerprints.
 */
package com.huawei.uflight.trilead.util.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnSSHFinger extends BaseFStruct {
    /**
     * 网元ID
     */
    public BigInteger neid;

    /**
     * 终端IP
     */
    public byte[] devip;

    /** 存储已知指纹信息的字符串
     */
    public byte[] knownFinger;

    /** 存储未知指纹信息的字符串
     */
    public byte[] unknownFinger;

    public AsnSSHFinger(){

    }

    /**
     * Fills this record from another through the inherited copy method.
     */
    public AsnSSHFinger(AsnSSHFinger copyFrom) {
        copy(copyFrom);
    }
}
