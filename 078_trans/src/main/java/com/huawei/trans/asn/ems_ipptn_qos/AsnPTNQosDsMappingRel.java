/*
 * Relates one PHB code to CVLAN, SVLAN, SVLAN DEI, DSCP and EXP values, each held as raw bytes,
 * with an error-return holder.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPTNQosDsMappingRel extends BaseFStruct {
    public AsnPTNQosPHBEnum iPHB;// PHB
    public byte[] strCVLAN;
    public byte[] strSVLAN;
    public byte[] strDEISVLAN;
    public byte[] strDSCP;
    public byte[] strEXP;
    public AsnSingleReturn errCode;

    /**
     * Only iPHB and errCode are allocated; the five byte-array fields start null.
     */
    public AsnPTNQosDsMappingRel() {
        iPHB = new AsnPTNQosPHBEnum();// PHB
        errCode = new AsnSingleReturn();
    }

    public AsnPTNQosDsMappingRel(AsnPTNQosDsMappingRel data) {
        this();
        copy(data);
    }
}
