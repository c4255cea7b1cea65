/*
 * Carries a mapping's numeric id and its name as raw bytes, plus an error-return holder.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPTNQosMappingBase extends BaseFStruct {
    public BigInteger iMapID;// 标识
    public byte[] strName;// 名称
    public AsnSingleReturn errCode;

    /**
     * Allocates only errCode; iMapID and strName start null.
     */
    public AsnPTNQosMappingBase() {
        errCode = new AsnSingleReturn();
    }

    public AsnPTNQosMappingBase(AsnPTNQosMappingBase data) {
        this();
        copy(data);
    }
}
