/*
 * Holds one dynamic tunnel's AsnTunnelKey, numeric index and byte-array name;
 * AsnPtnDynTunnelInfoList collects these entries.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_mplstunnel;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * [描述]:<br>
 * 动态隧道信息
 */

@NiClass
public class AsnPtnDynTunnelInfo extends BaseFStruct {
    public AsnPtnDynTunnelInfo() {
    }

    public AsnPtnDynTunnelInfo(AsnPtnDynTunnelInfo other) {
        this.copy(other);
    }

    /**
     * Built at construction, so the key object exists even before its fields are set.
     */
    public AsnTunnelKey dynTunnelKey = new AsnTunnelKey();
    public BigInteger dynTunnelIndex;
    public byte[] dynTunnelName;
}
