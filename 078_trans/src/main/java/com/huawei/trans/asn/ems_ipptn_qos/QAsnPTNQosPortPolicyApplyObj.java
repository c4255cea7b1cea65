/*
 * One port entry. oPortFDN and oPortMOC are raw byte arrays that stay null until assigned, and
 * errCode is an AsnSingleReturn held per entry rather than per reply.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class QAsnPTNQosPortPolicyApplyObj extends BaseFStruct {
    public byte[] oPortFDN;
    public byte[] oPortMOC;
    public AsnSingleReturn errCode = new AsnSingleReturn();

    public QAsnPTNQosPortPolicyApplyObj() {
    }

    public QAsnPTNQosPortPolicyApplyObj(QAsnPTNQosPortPolicyApplyObj src) {
        this.copy(src);
    }
}
