/*
 * Core attributes of one VSI on a device. The full VSI record uses it as its nested base and also
 * as the element type of its list of bound service VSIs. Enum and result members are created by
 * field initializers, so they are never null after either constructor. Big-integer and byte-array
 * fields start null.
 */
package com.huawei.vmf.adapter.ifm.model.asn.vpls;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilBool;
import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilResult;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.vmf.adapter.ifm.model.asn.AsnEmlAdminStateEnum;
import com.huawei.vmf.adapter.ifm.model.asn.AsnEmlNEOperTypeEnum;
import com.huawei.vmf.adapter.ifm.model.asn.AsnEmlRunStateEnum;

import java.math.BigInteger;

@NiClass
public class AsnEmlVplsVsiBase extends BaseFStruct{
    public BigInteger iDevID;
    public byte[] strVsiName;
    public AsnEmlVplsVsiTypeEnum iVsiType = new AsnEmlVplsVsiTypeEnum();
    public byte[] strVsiID;
    public AsnEmlVplsVsiEncapTypeEnum iEncapType = new AsnEmlVplsVsiEncapTypeEnum();
    public BigInteger iMtu;
    public AsnEmlAdminStateEnum iAdminState = new AsnEmlAdminStateEnum();
    public AsnEmlRunStateEnum iOperState = new AsnEmlRunStateEnum();
    public byte[] strTunnelPolicy;
    public AsnEmlNEOperTypeEnum iOperFlag = new AsnEmlNEOperTypeEnum();
    public AsnDmsUtilResult oOperResultFlag = new AsnDmsUtilResult();
    public BigInteger iDeployStatus;
    public byte[] strVsiRd;
    /**
     * This is the only optional member here, tagged with index 0. It starts null because, unlike
     * the enum members, it has no default instance.
     */
    @Optional(0)
    public AsnDmsUtilBool poisEtreeEnable;
    public byte[] strDescription;
    public byte[] strVplsID;

    public AsnEmlVplsVsiBase()
    {
        super();
    }
    
    public AsnEmlVplsVsiBase(AsnEmlVplsVsiBase objcopy)
    {
        super();
        // Java runs the field initializers after super() returns, so the eager enum and result
        // instances exist before the inherited copy fills fields from objcopy.
        this.copy(objcopy);
    }
}
