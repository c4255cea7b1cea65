/*
 * Describes one interface bound to a VSI on a device: its identifiers, two nested lists of
 * suppression and traffic-policy entries, state enums, an operation flag and result, OAM settings
 * and six optional extras. The constructor allocates every non-optional list, enum and result
 * field, so those are never null on a new instance. BigInteger, byte[] and @Optional reference
 * fields start null.
 */
package com.huawei.vmf.adapter.ifm.model.asn.vpls;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilResult;
import com.huawei.network.qasn.m_q_ip_dmf.AsnEnumResAdminStatus;
import com.huawei.network.qasn.m_q_ip_dmf.AsnEnumResOperStatus;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.vmf.adapter.ifm.model.asn.AsnEmlNEOperTypeEnum;
import com.huawei.vmf.adapter.ifm.model.asn.AsnEmlPwe3IsEnableEnum;
import com.huawei.vmf.adapter.ifm.model.asn.AsnEmlPwe3OamMappingEthEnum;

import java.math.BigInteger;

/**
 * AsnEmlVplsIfInfo
 * AsnEmlVplsIfInfo
 * 
 */
@NiClass
public class AsnEmlVplsIfInfo extends BaseFStruct {
    public BigInteger iDevID;

    public byte[] strIfName;

    public byte[] strVsiName;

    public BigInteger iIfType; // 接口类型

    /**
     * Despite the QinQ name, this holds AsnEmlVplsIfSuppressionInfo entries, each with a cast
     * type, CIR and CBS byte values and a bound type.
     */
    public AsnEmlVplsIfSuppressionInfoList lstVplsQinQIfInfo;

    public AsnEmlVplsIfTrafficPolicyInfoList lstVplsTrafficPolicyInfo;

    public AsnEmlPwe3IsEnableEnum iEnableHub;

    public AsnEnumResOperStatus iRunState;

    public AsnEnumResAdminStatus iAdminState;

    public AsnEmlNEOperTypeEnum iOperFlag; // NE 操作类型

    public AsnDmsUtilResult oOperResultFlag; // 操作结果

    public BigInteger iDeployStatus;

    public AsnEmlPwe3OamMappingEthEnum iOamEthMode;

    public byte[] str1agMD;

    public byte[] str1agMA;

    /**
     * tagClass = 2 is given on every optional index from 0 to 5 in this struct; the other structs
     * here omit it.
     */
    @Optional(value = 0, tagClass = 2)
    public byte[] poSerialNum;

    @Optional(value = 1, tagClass = 2)
    public AsnEmlVplsIfLoopDetectInfo poLoopDetectInfo;

    /**
     * This is a primitive boolean, so unlike the other optional fields it cannot be null, and an
     * unset instance reads false.
     */
    @Optional(value = 2, tagClass = 2)
    public boolean poisBpduEnable;

    /**
     * Unannotated companion of poisBpduEnable; the constructor sets it to false explicitly, which
     * is the same as Java's default.
     */
    public boolean _poisBpduEnable;

    @Optional(value = 3, tagClass = 2)
    public BigInteger poiAccessPort;

    @Optional(value = 4, tagClass = 2)
    public BigInteger poiMultiLeafSingle;

    @Optional(value = 5, tagClass = 2)
    public BigInteger poiLoadBalance;

    public AsnEmlVplsIfInfo()
    {
        super();
        _poisBpduEnable = false;
        lstVplsQinQIfInfo = new AsnEmlVplsIfSuppressionInfoList();
        lstVplsTrafficPolicyInfo = new AsnEmlVplsIfTrafficPolicyInfoList();
        iEnableHub = new AsnEmlPwe3IsEnableEnum();
        iRunState = new AsnEnumResOperStatus();
        iAdminState = new AsnEnumResAdminStatus();
        iOperFlag = new AsnEmlNEOperTypeEnum();
        oOperResultFlag = new AsnDmsUtilResult();
        iOamEthMode = new AsnEmlPwe3OamMappingEthEnum();
    }

    public AsnEmlVplsIfInfo(AsnEmlVplsIfInfo other)
    {
        // this() comes first so the eight nested objects exist before copy(other) runs.
        this();
        this.copy(other);
    }

}
