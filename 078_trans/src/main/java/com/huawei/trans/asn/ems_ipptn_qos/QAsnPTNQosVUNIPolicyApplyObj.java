/*
 * One VUNI entry holding only plain values: two BigInteger IDs and five byte arrays, strVlanList
 * among them. Every field starts null, and unlike the port and Pw entries it has no errCode.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class QAsnPTNQosVUNIPolicyApplyObj extends BaseFStruct {
    public BigInteger iEthSrvID;
    public byte[] oEthSrvFDN;
    public byte[] oEthSrvMOC;
    public BigInteger iVUniID;
    public byte[] oPortFDN;
    public byte[] oPortMOC;
    public byte[] strVlanList;

    public QAsnPTNQosVUNIPolicyApplyObj() {
    }

    public QAsnPTNQosVUNIPolicyApplyObj(QAsnPTNQosVUNIPolicyApplyObj src) {
        this.copy(src);
    }
}
