/*
 * Per-slot power record holding a slot ID, logical and physical type, power and rated power
 * values, standby enable, status and type, and a result that covers this slot alone.
 */
package com.huawei.trans.asn.config.power;

import com.huawei.trans.asn.common.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnCPPower extends BaseFStruct {
    /**
     * All numeric fields are BigInteger and null until set, so check them for null before calling
     * methods on them.
     */
    public BigInteger slotID;
    public BigInteger cpLogType;
    public BigInteger cpLogState;
    public BigInteger cpLogPower;
    public BigInteger cpLogRatedPower;
    public BigInteger cpPhyType;
    public BigInteger cpPhyPower;
    public BigInteger cpPhyRatedPower;
    public BigInteger cpStandByEnable;
    public BigInteger cpStandByStatus;
    public BigInteger cpStandByType;
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnCPPower() {}

    public AsnCPPower(AsnCPPower oSrc)
    {
         copy(oSrc);
    }
}
