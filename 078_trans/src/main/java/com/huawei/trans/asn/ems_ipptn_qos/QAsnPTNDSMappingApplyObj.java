/*
 * One DS-mapping apply object. It holds a port FDN and a port MOC as raw bytes, which start as
 * null, a packet-type enum and an error code, which both start as empty objects.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class QAsnPTNDSMappingApplyObj extends BaseFStruct {

    public byte[] oPortFDN;

    public byte[] oPortMOC;

    public AsnPTNQosPacketTypeEnum iPacketType = new AsnPTNQosPacketTypeEnum();

    public AsnSingleReturn errCode = new AsnSingleReturn();

    public QAsnPTNDSMappingApplyObj() {

    }

    /**
     * @param src - old value
     */
    public QAsnPTNDSMappingApplyObj(QAsnPTNDSMappingApplyObj src) {
        super();
        copy(src);
    }
}
