/*
 * Port-info reply made of a result plus an AsnPTNQosPortList. Both are created with the instance,
 * so a fresh reply reads as non-null.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class QAsnPTNQueryPortInfoRsp extends BaseFStruct {
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnPTNQosPortList oPortInfoList = new AsnPTNQosPortList();

    public QAsnPTNQueryPortInfoRsp() {
    }

    public QAsnPTNQueryPortInfoRsp(QAsnPTNQueryPortInfoRsp src) {
        this.copy(src);
    }
}
