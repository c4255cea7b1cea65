/*
 * Wraps one BigInteger and overrides serialize and deserialize so that only that integer is
 * written and read; three constants give the known values 1, 2 and 3, and value stays null after
 * the no-argument constructor.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;

/**
 * 定义其它结构 AsnTopoDevTypeInt
 */
@NiClass
public class AsnTopoDevTypeInt extends BaseFStruct
{
    public static final BigInteger ISNMP = BigInteger.valueOf(1);
    public static final BigInteger IMML = BigInteger.valueOf(2);
    public static final BigInteger IXML = BigInteger.valueOf(3);

    public BigInteger value;

    public AsnTopoDevTypeInt()
    {
    }

    /**
     * Stores the given reference as is; for example new AsnTopoDevTypeInt(IMML) sets value to 2,
     * which serialize then writes as the integer 2.
     */
    public AsnTopoDevTypeInt(BigInteger arg)
    {
        this.value = arg;
    }

    public AsnTopoDevTypeInt(AsnTopoDevTypeInt arg)
    {
        copy(arg);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException
    {
        enc.serializeInteger(value);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException
    {
        value = dec.deserializeInteger();
    }
}
