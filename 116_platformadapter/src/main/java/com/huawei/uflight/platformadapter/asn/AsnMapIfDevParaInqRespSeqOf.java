/*
 * Typed BaseFStructList of AsnDevSnmpPara elements, used as the oSnmpPara field of
 * AsnMapIfDevParaInqResp. The copy constructor delegates to the inherited copy method.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * SNMP parameter set
 *
 */
@NiClass
public class AsnMapIfDevParaInqRespSeqOf extends BaseFStructList<AsnDevSnmpPara> {

    private static final long serialVersionUID = -1912164879043356087L;

    public AsnMapIfDevParaInqRespSeqOf() {}

    public AsnMapIfDevParaInqRespSeqOf(AsnMapIfDevParaInqRespSeqOf arg) {
        this.copy(arg);
    }
}
