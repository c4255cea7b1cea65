/*
 * Describes one traffic classifier. It holds a BigInteger id and order, an action enum, a
 * rule-relation enum, raw rule bytes, a nested traffic action and an error code. Members of object
 * type start as fresh empty instances, while id, iOrder and strRuleInfo start as null.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPTNQosTrafficClassifier extends BaseFStruct {

    public BigInteger id;

    public AsnPTNQosActionEnum iAction = new AsnPTNQosActionEnum();

    /**
     * Its value is meant to be AsnPTNQosRuleRelationEnum.ANDREL (1) or ORREL (2) and is 0 until it
     * is set.
     */
    public AsnPTNQosRuleRelationEnum iRuleRelation = new AsnPTNQosRuleRelationEnum();

    public byte[] strRuleInfo;

    public BigInteger iOrder;

    public AsnPTNQosTrafficAction oTrafficAction = new AsnPTNQosTrafficAction();

    public AsnSingleReturn errCode = new AsnSingleReturn();

    public AsnPTNQosTrafficClassifier() {

    }

    /**
     * @param src - old value
     */
    public AsnPTNQosTrafficClassifier(AsnPTNQosTrafficClassifier src) {
        super();
        copy(src);
    }
}
