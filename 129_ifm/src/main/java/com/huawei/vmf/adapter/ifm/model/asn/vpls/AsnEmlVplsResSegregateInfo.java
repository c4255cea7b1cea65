/*
 * Describes one per-interface VSI record with a peer IP, CIR, PIR and flow queue, plus an
 * operation flag, result and deploy status; the constructor allocates only the flag and the
 * result.
 */
package com.huawei.vmf.adapter.ifm.model.asn.vpls;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilResult;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.vmf.adapter.ifm.model.asn.AsnEmlNEOperTypeEnum;

import java.math.BigInteger;

/**
 * AsnEmlVplsResSegregateInfo 流量隔离
 * AsnEmlVplsResSegregateInfo
 * 
 */
@NiClass
public class AsnEmlVplsResSegregateInfo extends BaseFStruct {
    public BigInteger iDevID;

    public byte[] strIfName;

    public byte[] strVsiName;

    public byte[] strPeerIP;

    /**
     * The names look numeric, but CIR and PIR are stored as byte arrays like the string fields.
     */
    public byte[] iCir;

    public byte[] iPir;

    public byte[] strFlowQueue;

    public AsnEmlNEOperTypeEnum iOperFlag;

    public AsnDmsUtilResult oOperResultFlag;

    public BigInteger iDeployStatus;

    public AsnEmlVplsResSegregateInfo()
    {
        super();
        iOperFlag = new AsnEmlNEOperTypeEnum();
        oOperResultFlag = new AsnDmsUtilResult();
    }

    public AsnEmlVplsResSegregateInfo(AsnEmlVplsResSegregateInfo other)
    {
        // this() runs first so the flag and result exist before copy(other) runs.
        this();
        this.copy(other);
    }

}
