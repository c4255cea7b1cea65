/*
 * One port entry for applying a mapping: iSlotID and iPortID locate the port, iPacketType and
 * iEnableState hold the packet type and enable state, and errCode reports this entry's outcome.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass()
public class AsnPTNDSMappingApplyObj extends BaseFStruct {
    public BigInteger iSlotID;
    public BigInteger iPortID;
    public AsnPTNQosPacketTypeEnum iPacketType = new AsnPTNQosPacketTypeEnum();
    public BigInteger iEnableState;
    /**
     * Starts as an empty AsnSingleReturn rather than null, unlike the BigInteger fields above.
     */
    public AsnSingleReturn errCode = new AsnSingleReturn();

    public AsnPTNDSMappingApplyObj() {
    }

    public AsnPTNDSMappingApplyObj(AsnPTNDSMappingApplyObj arg) {
        super.copy(arg);
    }

}
