/*
 * Description of a dynamic board type. brdType, the byte-array brdName, portType, isBatch, portNum
 * and interfaceLvr are required, and four further fields are optional.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack;

import com.huawei.trans.fasn.asn_util.asn_util.AsnIntList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 
 *         动态型号信息.
 */
@NiClass
public class AsnDyncBrdType extends BaseFStruct {

    public BigInteger brdType;

    public byte[] brdName;

    public BigInteger portType;

    public BigInteger isBatch;

    public BigInteger portNum;

    public BigInteger interfaceLvr;

    /**
     * The optional fields are numbered 0 to 3 in declaration order and stay null after default
     * construction; interfaceLvrList is an AsnIntList that sits beside the single interfaceLvr
     * value.
     */
    @Optional(value = 0, tagClass = 2)
    public BigInteger addibleType;

    @Optional(value = 1, tagClass = 2)
    public BigInteger portDomain;

    @Optional(value = 2, tagClass = 2)
    public BigInteger boardType;

    @Optional(value = 3, tagClass = 2)
    public AsnIntList interfaceLvrList;

    public AsnDyncBrdType() {
        super();
    }
    
    public AsnDyncBrdType(AsnDyncBrdType asnDyncBrdType) {
        copy(asnDyncBrdType);
    }

}
