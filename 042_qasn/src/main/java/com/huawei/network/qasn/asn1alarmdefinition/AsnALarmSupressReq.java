package com.huawei.network.qasn.asn1alarmdefinition;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Northbound alarm suppression request: the user and, per NE, the alarms (by serial number) to suppress.
 */
@NiClass
public class AsnALarmSupressReq extends BaseFStruct {
    public BigInteger userID;
    /**
     * Starts empty rather than null, holding one entry per NE.
     */
    public AsnNeAlmInfoLst objList = new AsnNeAlmInfoLst();
}
