/*
 * One Pw entry: the oPwFDN and oPwMOC byte arrays, an AsnPTNQosPWPolicyApplyObj detail record and
 * a per-entry errCode. The two objects are created eagerly, while the arrays start null.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class QAsnPTNQosPwPolicyApplyObj extends BaseFStruct {
    public byte[] oPwFDN;
    public byte[] oPwMOC;
    public AsnPTNQosPWPolicyApplyObj pwInfo = new AsnPTNQosPWPolicyApplyObj();
    public AsnSingleReturn errCode = new AsnSingleReturn();

    public QAsnPTNQosPwPolicyApplyObj() {
    }

    public QAsnPTNQosPwPolicyApplyObj(QAsnPTNQosPwPolicyApplyObj src) {
        this.copy(src);
    }
}
