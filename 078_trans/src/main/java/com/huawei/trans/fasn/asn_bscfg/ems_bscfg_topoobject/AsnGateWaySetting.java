/*
 * Gateway settings, made of a gateWayType followed by eight fields marked Optional. The Optional
 * fields mix BigInteger values such as the GNE address, port and baud rate with two byte arrays.
 * Every field starts null, and the copy constructor hands its argument to the inherited copy
 * method.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 功能说明：网关设置结构类型
 */
@NiClass
public class AsnGateWaySetting extends BaseFStruct {
    public BigInteger gateWayType;
    /**
     * Tag values run 0 through 7 in declaration order, all in tagClass 2. Each number is used
     * once, so a new Optional field needs an unused value.
     */
    @Optional(value = 0, tagClass = 2)
    public BigInteger belongedGNE;
    @Optional(value = 1, tagClass = 2)
    public BigInteger nECom;
    @Optional(value = 2, tagClass = 2)
    public BigInteger gneIpAddress;
    @Optional(value = 3, tagClass = 2)
    public BigInteger gneIpPort;
    @Optional(value = 4, tagClass = 2)
    public BigInteger gneToNMCom;
    @Optional(value = 5, tagClass = 2)
    public BigInteger comBaudrate;
    @Optional(value = 6, tagClass = 2)
    public byte[] tp4GNEAddress;
    @Optional(value = 7, tagClass = 2)
    public byte[] tp4GNESAP;

    public AsnGateWaySetting() {
    }

    public AsnGateWaySetting(AsnGateWaySetting other) {
        copy(other);
    }
}
