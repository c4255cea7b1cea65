/*
 * Response structure holding a result code and a system UUID kept as UTF-8 bytes, with String
 * accessors converting in both directions.
 */
package com.huawei.u2000.framework.asn1;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.nio.charset.StandardCharsets;

/**
 * DMS Return ON UUID
 *
 */
@NiClass
public class AsnGetSysUUIDRsp extends BaseFStruct {
    public int result;

    public byte[] sysUUID;

    public AsnGetSysUUIDRsp()
    {}

    public AsnGetSysUUIDRsp(final AsnGetSysUUIDRsp arg)
    {
        copy(arg);
    }

    public String getSysUUID() {
        return (sysUUID == null)?
               null : new String(sysUUID, StandardCharsets.UTF_8);
    }

    public void setSysUUID(final String sysUUID) {
        // Null input leaves the field unchanged, so a UUID cannot be cleared through this setter.
        if (sysUUID != null) {
            this.sysUUID = sysUUID.getBytes(StandardCharsets.UTF_8);
        }
    }
}
