/*
 * Describes one port by its number, type, level, name and addible type, with an optional
 * virtual-port flag and an optional virtual-port map list.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata;

import com.huawei.trans.fasn.asn_common.ems_common.AsnVPortMapInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnPortDynData extends BaseFStruct {
    public BigInteger portNo;
    public BigInteger portType;
    public BigInteger portILevel;
    public byte[] name;
    public BigInteger addibleType;
    /**
     * Optional member with tag 0 in tag class 2, and as a primitive boolean it is false at
     * construction.
     */
    @Optional(value = 0, tagClass = 2)
    public boolean isVirPort;
    /**
     * Separate field from isVirPort that also starts false.
     */
    public boolean _isVirPort = false;
    /**
     * Optional member with tag 1 in tag class 2, and unlike the list fields in other structs it
     * has no initializer, so it stays null until set.
     */
    @Optional(value = 1, tagClass = 2)
    public AsnVPortMapInfoList vPortMapInfoList;



    public AsnPortDynData() {
        super();
    }

    public AsnPortDynData(final AsnPortDynData arg) {
        super();
        copy(arg);
    }



}
