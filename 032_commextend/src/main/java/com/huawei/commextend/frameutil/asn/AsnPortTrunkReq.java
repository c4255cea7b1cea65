/*
 * Request structure with an ip and a portList, both kept as raw bytes with no parsing or format
 * check in this class.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPortTrunkReq extends BaseFStruct {
    public byte[] ip;
    public byte[] portList;

    public AsnPortTrunkReq() {
    }

    public AsnPortTrunkReq(AsnPortTrunkReq arg) {
        this.copy(arg);
    }
}
