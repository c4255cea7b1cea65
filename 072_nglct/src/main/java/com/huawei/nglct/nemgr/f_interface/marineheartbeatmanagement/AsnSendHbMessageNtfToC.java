/*
 * Notifies the client side of a heartbeat message of a given type for a plan and group, with a
 * text value carried as UTF-8 bytes.
 */
package com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

@NiClass
public class AsnSendHbMessageNtfToC extends BaseFStruct
{
    public AsnSendHbMessageNtfToC()
    {
    }

    /**
     * Converts the ints to BigInteger and encodes value as UTF-8. A null value throws
     * NullPointerException from getBytes.
     */
    public AsnSendHbMessageNtfToC(int type, int planId, int groupId, String value)
    {
        this.type = BigInteger.valueOf(type);
        this.planId = BigInteger.valueOf(planId);
        this.groupId = BigInteger.valueOf(groupId);
        this.value = value.getBytes(StandardCharsets.UTF_8);
    }

    public BigInteger type;

    public BigInteger planId;//全量时为0

    public BigInteger groupId;//全量时为0

    public byte[] value = "".getBytes(StandardCharsets.UTF_8);

}
