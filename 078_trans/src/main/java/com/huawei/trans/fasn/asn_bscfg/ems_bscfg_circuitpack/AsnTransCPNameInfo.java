/*
 * Groups five name fields, each stored as raw bytes and null until set; AsnTransSlotBoardInfo
 * embeds one of these in every entry.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnTransCPNameInfo extends BaseFStruct {

    public byte[] oneName;
    public byte[] neName;
    public byte[] shelfName;
    public byte[] bdName;
    public byte[] subBdName;

    public AsnTransCPNameInfo() {
    }

    public AsnTransCPNameInfo(AsnTransCPNameInfo rhs) {
        copy(rhs);
    }
}
