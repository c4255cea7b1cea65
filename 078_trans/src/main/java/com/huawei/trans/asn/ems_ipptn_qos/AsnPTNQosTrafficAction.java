/*
 * Holds one traffic action. Its required member is a class-of-service queue type, created as an
 * empty enum object. Five further members are marked @Optional with indices 0 to 4 in declaration
 * order and stay null until they are set or copied from src.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnPTNQosTrafficAction extends BaseFStruct {

    public AsnPTNQosCosQueueEnum iCosType = new AsnPTNQosCosQueueEnum();

    /**
     * Two fields share the type AsnPTNQosBandwidthLimitEnum and are told apart only by their
     * optional indices, 0 here and 4 for the egress limit.
     */
    @Optional(value = 0, tagClass = 2)
    public AsnPTNQosBandwidthLimitEnum poiBindwidthLimit;

    @Optional(value = 1, tagClass = 2)
    public AsnPTNQosCarInfo poCarInfo;

    @Optional(value = 2, tagClass = 2)
    public BigInteger poiCarPolicyID;


    /**
     * The policy name is kept as raw bytes, and no character encoding is applied in this class.
     */
    @Optional(value = 3, tagClass = 2)
    public byte[] postrCarPolicyName;

    @Optional(value = 4, tagClass = 2)
    public AsnPTNQosBandwidthLimitEnum poiEgressBindwidthLimit;

    public AsnPTNQosTrafficAction() {

    }

    /**
     * @param src - old value
     */
    public AsnPTNQosTrafficAction(AsnPTNQosTrafficAction src) {
        super();
        copy(src);
    }
}
