/*
 * Reply to a license detail request: a BigInteger result code, the maximum and current values as
 * byte arrays, and an optional AsnLicenseDetailRspSeqOf list of AsnPara parameters.
 */
package com.beldatra.imap.common.asn1.common.license;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 获取license详细信息
 *
 */
@NiClass
public class AsnLicenseDetailRsp extends BaseFStruct {

/**
 * 操作结果
 */    
    public BigInteger                    result;

/**
 * 最大值
 */
    public byte[]                    maxValue;

/**
 * 当前值
 */
    public byte[]                    curValue;

/**
 * 数组参数
 */
    @Optional(0)
    public AsnLicenseDetailRspSeqOf  arrayDetailInfo;
    
    public AsnLicenseDetailRsp() {
    }
    
    /**
     * Builds a duplicate of __val through the inherited copy method.
     */
    public AsnLicenseDetailRsp(final AsnLicenseDetailRsp __val) {
        copy(__val);
    }
}
