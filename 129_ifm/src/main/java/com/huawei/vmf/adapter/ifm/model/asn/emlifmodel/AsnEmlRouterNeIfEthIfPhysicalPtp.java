/*
 * Holds the physical-port settings of an Ethernet interface as a framework structure: enum-typed
 * fields, numeric BigInteger fields, one byte array and three optional nested structures.
 * AsnEmlRouterNeIfEthInfo holds it as its optional physical part, so one instance describes the
 * physical side of one interface record.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodel;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum.AsnEmlRouterNeIfCheckModeEnum;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum.AsnEmlRouterNeIfDuplexEnum;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum.AsnEmlRouterNeIfFluxSpeedEnum;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum.AsnEmlRouterNeIfMediumModeEnum;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum.AsnEmlRouterNeIfStatusEnum;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum.AsnEmlRouterNeIfTypeEnum;

@NiClass
public class AsnEmlRouterNeIfEthIfPhysicalPtp extends BaseFStruct
{
    public AsnEmlRouterNeIfEthIfPhysicalPtp()
    {
    }

    /**
     * Copy constructor that hands the source to the inherited copy(src), so BaseFStruct decides
     * what is copied and how deeply, not this class.
     */
    public AsnEmlRouterNeIfEthIfPhysicalPtp(AsnEmlRouterNeIfEthIfPhysicalPtp src)
    {
        copy(src);
    }

    /**
     * Enum fields are created up front, so they are non-null on a new object; the BigInteger and
     * byte[] fields start null and must be set before they are read.
     */
    public AsnEmlRouterNeIfTypeEnum iEthType = new AsnEmlRouterNeIfTypeEnum(); 

    public AsnEmlRouterNeIfDuplexEnum iDuplex = new AsnEmlRouterNeIfDuplexEnum(); 

    public java.math.BigInteger iCombPortType;

    public AsnEmlRouterNeIfFluxSpeedEnum iSpeed = new AsnEmlRouterNeIfFluxSpeedEnum(); 

    public byte[] iSpeedValue;

    public AsnEmlRouterNeIfStatusEnum iNegotiation = new AsnEmlRouterNeIfStatusEnum(); 

    public AsnEmlRouterNeIfMediumModeEnum iMediumMode = new AsnEmlRouterNeIfMediumModeEnum(); 

    public AsnEmlRouterNeIfCheckModeEnum iCheckMode = new AsnEmlRouterNeIfCheckModeEnum(); 

    public java.math.BigInteger iTransferMode;

    public java.math.BigInteger iPortDelayTime;

    public java.math.BigInteger iPortUpHoldTime;

    public java.math.BigInteger iPortDownHoldTime;

    public java.math.BigInteger iNegotiationMode;

    public java.math.BigInteger iFlowControl;

    /**
     * The optional members carry indices 0 to 2 in declaration order and start null until a caller
     * assigns them.
     */
    @Optional(0)
    public AsnEmlRouterNeIfSpendByte poSpendByte;

    @Optional(1)
    public AsnEmlRouterNeIfTrapThreshold poTrapThresholdError;

    @Optional(2)
    public AsnEmlRouterNeIfTransAlarm poTransAlarm;
}
