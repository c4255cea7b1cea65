/*
 * Request structure holding a user ID and a service type kept as UTF-8 bytes, with String
 * accessors converting in both directions.
 */
package com.huawei.u2000.framework.asn1;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.nio.charset.StandardCharsets;

/**
 * Function get ON UUID
 *
 */
@NiClass
public class AsnGetSysUUIDReq extends BaseFStruct {
    public int userID;

    public byte[] serviceType;

    public AsnGetSysUUIDReq()
    {}

    public AsnGetSysUUIDReq(final AsnGetSysUUIDReq arg)
    {
        copy(arg);
    }

    public String getServiceType() {
        return (serviceType == null)?
               null : new String(serviceType, StandardCharsets.UTF_8);
    }

    public void setServiceType(final String serviceType) {
        // A null argument is ignored, so any earlier bytes stay in place rather than being
        // cleared.
        if (serviceType != null) {
            this.serviceType = serviceType.getBytes(StandardCharsets.UTF_8);
        }
    }
}
