/*
 * Describes one static MAC entry: device, interface, VSI, MAC address and type, iPeVid and iCeVid,
 * and an operation flag, result and deploy status. Only iOperFlag and oOperResultFlag are
 * allocated by the constructor. The remaining fields, including the optional peer IP and VC ID,
 * start null.
 */
package com.huawei.vmf.adapter.ifm.model.asn.vpls;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilResult;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.vmf.adapter.ifm.model.asn.AsnEmlNEOperTypeEnum;

import java.math.BigInteger;

/**
 * AsnEmlVplsMacAddressStaticInfo mac地址静态信息
 * AsnEmlVplsMacAddressStaticInfo
 * 
 */
@NiClass
public class AsnEmlVplsMacAddressStaticInfo extends BaseFStruct {
    public BigInteger iDevID;

    public byte[] strIfName;

    public byte[] strVsiName;

    public byte[] strMacAddress;

    public BigInteger iMacType; // mac类型

    public BigInteger iPeVid;

    public BigInteger iCeVid;

    public AsnEmlNEOperTypeEnum iOperFlag; // NE 操作类型

    public AsnDmsUtilResult oOperResultFlag; // 操作结果

    public BigInteger iDeployStatus;

    @Optional(0)
    public byte[] postrPeerIP;

    @Optional(1)
    public byte[] postrVcID;

    public AsnEmlVplsMacAddressStaticInfo()
    {
        super();
        iOperFlag = new AsnEmlNEOperTypeEnum();
        oOperResultFlag = new AsnDmsUtilResult();
    }

    public AsnEmlVplsMacAddressStaticInfo(AsnEmlVplsMacAddressStaticInfo other)
    {
        // this() allocates the flag and result objects before copy(other) runs.
        this();
        this.copy(other);
    }

}
