/*
 * Wraps a single int status code that is encoded as an enumeration, with the constants 1 and 2 for
 * the two states their comments name.
 */
package com.huawei.network.qasn.m_q_ip_diag;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * AsnDiagStatusEnum
 */

public class AsnDiagStatusEnum implements FStruct
{

    /**
     * value
     */
    public int value;

    //<p> not executin which undo
    public static final int NONEXECUTE = 1;
    //<p> already execute which apply
    public static final int EXECUTE = 2;

    /**
     * 默认的构造函数
     */
    public AsnDiagStatusEnum()
    {
    }

    /**
     * 带参数的构造函数
     * @param arg 新构造的变量的值
     */
    public AsnDiagStatusEnum(int arg)
    {

        // The value is stored as given, with no check that it matches NONEXECUTE or EXECUTE. The
        // default constructor leaves it at 0, which matches neither constant.
        value = arg;

    }

    /**
     * 带参数的构造函数
     * @param arg 新构造的变量的值
     */
    public AsnDiagStatusEnum(AsnDiagStatusEnum arg)
    {

        value = arg.value;

    }

    /** {@inheritDoc} */
    public void serialize(Encoder enc) throws FStruException
    {

        enc.serializeEnumeration(value);

    }

    /** {@inheritDoc} */
    public void deserialize(Decoder dec) throws FStruException
    {

        // Whatever number the decoder returns is kept without any range check.
        value = dec.deserializeEnumeration();

    }

    /** {@inheritDoc} */
    public void print(PrintStream os, int indent)
    {

        // The value is printed as a plain decimal, for example 2 rather than EXECUTE, and the
        // indent is ignored.
        os.print(value);

    }

    /** {@inheritDoc} */
    public void print(PrintStream os)
    {

        print(os, 0);

    }

    /** {@inheritDoc} */
    public String toString()
    {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();

    }
}
