/*
 * Describes one DWDM element. It holds ID, type, version and waveNum as BigInteger values, and
 * name, memo, vendor, location and creator as byte arrays. These start null.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject;

import com.huawei.trans.fasn.asn_util.asn_util.AsnDateTimeType;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 功能说明：DWDM网元信息结构
 */
@NiClass
public class AsnDWDMNEInfo extends BaseFStruct {
    public BigInteger dwdmNEID;
    public BigInteger type;
    public byte[] name;
    public byte[] memo;
    public byte[] vendorName;
    public byte[] locationName;
    public BigInteger version;
    public BigInteger waveNum;
    public byte[] neCreater;
    /**
     * neBuildTime is the only member created up front, so it is non-null on a new instance, unlike
     * its sibling fields.
     */
    public AsnDateTimeType neBuildTime = new AsnDateTimeType();

    public AsnDWDMNEInfo() {
    }

    public AsnDWDMNEInfo(AsnDWDMNEInfo other) {
        copy(other);
    }
}
