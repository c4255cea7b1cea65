/*
 * Gateway settings for NE creation, holding a gateway type, three optional fields indexed 0 to 2
 * and a nested AsnGateWay. AsnCreateSearchNE embeds this struct as its gateWaySetting.
 */
package com.huawei.trans.fasn.asn_search_create_ne.ems_datamgr_search_create_ne;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnGateWaySettingForCreateNe extends BaseFStruct
{
    public BigInteger gateWayType;
          @Optional(value = 0, tagClass = 2)
    public BigInteger belongedGNE;
          @Optional(value = 1, tagClass = 2)
    public byte[] belongedGNeName;
          @Optional(value = 2, tagClass = 2)
    public BigInteger nECom;
    /**
     * gateWayPara starts as an empty AsnGateWay, so it is never null on a new instance, even
     * though the optional fields above it start null.
     */
    public AsnGateWay gateWayPara = new AsnGateWay();

    public AsnGateWaySettingForCreateNe()
    {
        super();
    }

    public AsnGateWaySettingForCreateNe(final AsnGateWaySettingForCreateNe fstruct)
    {
        super();
        this.copy(fstruct);
    }
}
